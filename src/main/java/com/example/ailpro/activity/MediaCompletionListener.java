/*
 * When voice playback completes, calls the activity's stopPlayVoice, stops voiceAnimation and
 * resets voiceIcon to the play drawable, putting the voice controls back to idle.
 */
package com.example.ailpro.activity;

import android.media.MediaPlayer;

import com.example.ailpro.R;

final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    final Info_DetailsActivity info_DetailsActivity;

    MediaCompletionListener(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.info_DetailsActivity.stopPlayVoice();
        this.info_DetailsActivity.voiceAnimation.stop();
        this.info_DetailsActivity.voiceIcon.setImageResource(R.drawable.voice_icon_play);
    }
}
