/*
 * On a media player error it releases the adapter's player and logs the event.
 */
package com.example.ailpro.adapter;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnErrorListener;

import cn.txplay.util.Logger;

final class PlayerErrorListener implements OnErrorListener {

	final ChatAdapter adapter;

	PlayerErrorListener(ChatAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean onError(MediaPlayer player, int what, int extra) {
		adapter.player.release();
		Logger.log("else", "elsecak" + "+onError");
		// Returning false reports the error as not handled, so MediaPlayer then calls its
		// completion listener, if one is set.
		return false;
	}

}
