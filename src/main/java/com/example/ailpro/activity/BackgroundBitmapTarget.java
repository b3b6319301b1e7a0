/*
 * Glide target that, once the image has loaded, sets it as the chat window's background after
 * passing it through MsgActivity.applyBitmapAlpha.
 */
package com.example.ailpro.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.example.ailpro.util.BitmapHelper;

final class BackgroundBitmapTarget extends SimpleTarget
{
    final MsgActivity activity;

    BackgroundBitmapTarget(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, GlideAnimation transition)
    {
        Bitmap bitmap = (Bitmap)resource;
        // Only a non-null bitmap is applied, and any exception thrown while converting or setting
        // it is swallowed, so the previous background stays in place.
        if (bitmap != null)
            try
            {
                if (MsgActivity.applyBitmapAlpha(bitmap, 30) != null)
                    activity.window.setBackgroundDrawable(BitmapHelper.toDrawable(MsgActivity.applyBitmapAlpha(bitmap, 100), activity));
            }
            catch (Exception e) {}
    }
}
