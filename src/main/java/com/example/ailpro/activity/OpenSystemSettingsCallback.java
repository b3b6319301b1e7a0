/*
 * A result of "1" launches the com.android.settings Settings activity by explicit class name, and
 * any other result is ignored.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.d.TextResultCallback;

final class OpenSystemSettingsCallback implements TextResultCallback {

		final WelcomeActivity owner;
		
		OpenSystemSettingsCallback(WelcomeActivity activity){
			this.owner = activity;
		}
		
		@Override
		public final void onResult(String result) {
			try {
				if (result.equals("1")) {
					Intent intent = new Intent();
					intent.setClassName("com.android.settings",
							"com.android.settings.Settings");
					owner.startActivity(intent);
				}
			} catch (Exception e) {
				// Any exception is caught and printed, so the owner keeps running. This includes
				// no matching activity or a null result.
				e.printStackTrace();
			}
		}

	}
