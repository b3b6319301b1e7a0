/*
 * Handles clicks on a chat message whose tag holds |-separated parts. Part 0 is a media path:
 * audio paths play through ChatAdapter.playVoice for message types "2" and "10". Any other tag
 * that contains the ****** mask opens VipPtActivity.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.View.OnClickListener;

import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.util.AppUtils;

final class VoicePlayClickListener implements OnClickListener {

	final ChatAdapter adapter;

	private final ChatMsgEntity entity;

	private final ChatViewHolder holder;

	VoicePlayClickListener(ChatAdapter adapter, ChatMsgEntity entity,
			ChatViewHolder holder) {
		this.adapter = adapter;
		this.entity = entity;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {

		// Takes the part before the first |, so "p|x|1" gives p.
		String mDest = (v.getTag().toString().split("\\|")[0]);

		if (AppUtils.isAudioFile(mDest)) {

			// Only types "2" and "10" play. Audio paths on any other type do nothing.
			if (entity.getType().equals("2")
					|| entity.getType().equals("10")) {
				// Any failure, such as a background that is not an AnimationDrawable and so throws
				// ClassCastException, is swallowed silently, and nothing plays.
				try {
					AnimationDrawable voiceAnimation = (AnimationDrawable) holder.voiceImage
							.getBackground();
					// The animation starts only when a third part exists and is not "0". "p|x|1"
					// starts it; "p|x" and "p|x|0" leave it stopped.
					if (v.getTag().toString().split("\\|").length > 2
							&& !v.getTag().toString().split("\\|")[2].equals("0")) {
						voiceAnimation.start();
					}
					// Clearing the image resource stops it from drawing over the animated
					// background.
					holder.voiceImage.setImageResource(0);

					ChatAdapter.playVoice(adapter, mDest, holder.voiceImage,
							voiceAnimation, entity);

				} catch (Exception e) {
				}

			}
		} else {

			// masked content leads to the VIP page
			if (v.getTag().toString().indexOf("******") >= 0) {
				adapter.context.startActivity(new Intent(adapter.context,
						VipPtActivity.class));
			}
		}

	}
}
