/*
 * Starts playback once the player reports that it has finished preparing. It starts
 * adapter.player, not the player passed in.
 */
package com.example.ailpro.adapter;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;

final class PlayerPreparedListener implements OnPreparedListener {

	final ChatAdapter adapter;

	PlayerPreparedListener(ChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onPrepared(MediaPlayer p) {
		adapter.player.start();
	}

}
