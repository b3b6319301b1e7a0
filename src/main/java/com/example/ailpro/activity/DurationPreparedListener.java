/*
 * When the media player is prepared, writes the clip's length in seconds, to one decimal place,
 * into the activity's statusText.
 */
package com.example.ailpro.activity;

import android.media.MediaPlayer;

final class DurationPreparedListener implements MediaPlayer.OnPreparedListener {
    final Info_DetailsActivity info_DetailsActivity;

    DurationPreparedListener(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Integer division by 100 drops the sub-tenth part first: 12345 ms gives 123, then 12.3,
        // shown as "12.3s".
        this.info_DetailsActivity.statusText.setText(String.valueOf(((float) (mediaPlayer.getDuration() / 100)) / 10.0f) + "s");
    }
}
