/*
 * Decides where the app goes once the welcome animation ends. A first launch calls createShortcut
 * when hasShortcut is false, then opens RegisterActivity and finishes. Any later launch hands off
 * to BaseActivity.login.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.animation.Animation;

final class WelcomeAnimationListener implements Animation.AnimationListener {
		final WelcomeActivity owner;
		
		WelcomeAnimationListener(WelcomeActivity activity){
			this.owner = activity;
		}

		@Override
		public final void onAnimationEnd(Animation animation) {
			if (BaseActivity.isFirstLaunch(owner)) {
				if (!owner.hasShortcut()) {
					owner.createShortcut();
				}
				Intent intent = new Intent(owner, RegisterActivity.class);
				owner.startActivity(intent);
				owner.finish();
			} else {
				// Unlike the first-launch branch, owner.finish() is not called here.
				BaseActivity.login(owner);
			}
		}

		@Override
		public final void onAnimationRepeat(Animation animation) {
		}

		@Override
		public final void onAnimationStart(Animation animation) {
		}
	}
