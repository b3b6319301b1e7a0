/*
 * Restores a voice message's idle icon when playback ends: it stops the playing animation and
 * picks the icon by side and border code. ChatAdapter.playVoice registers it for normal completion
 * and also calls it directly when starting playback fails.
 */
package com.example.ailpro.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.example.ailpro.R;
import com.example.ailpro.model.ChatMsgEntity;

final class VoiceCompletionListener implements android.media.MediaPlayer.OnCompletionListener {
    VoiceCompletionListener(ChatAdapter adapter, AnimationDrawable drawable, ChatMsgEntity entity, ImageView imageView) {
        this.adapter = adapter;
        this.drawable = drawable;
        this.entity = entity;
        this.imageView = imageView;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer)
    {
        // Stops the animation on every path before the icon is chosen.
        drawable.stop();
        // The partner's messages always get the incoming icon, whatever the border.
        if(!adapter.uid.equals(entity.getFrom_uid()))
        {
            imageView.setImageResource(R.drawable.msg_voice_comming);
            return;
        }
        // Own messages get the green icon for borders 3, 4 and 6 and the default own icon
        // otherwise, using the border read when the adapter was built.
        if(adapter.selfMsgBorder.equals("3") || adapter.selfMsgBorder.equals("4") || adapter.selfMsgBorder.equals("6"))
        {
            imageView.setImageResource(R.drawable.msg_voice_green);
            return;
        } else
        {
            imageView.setImageResource(R.drawable.msg_voice_mine);
            return;
        }
    }

    private final AnimationDrawable drawable;
    private final ChatMsgEntity entity;
    final ChatAdapter adapter;
    private final ImageView imageView;
}
