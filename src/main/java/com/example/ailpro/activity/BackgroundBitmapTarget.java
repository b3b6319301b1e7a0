package com.example.ailpro.activity;

import android.graphics.Bitmap;

import com.example.ailpro.util.BitmapHelper;

final class BackgroundBitmapTarget extends com.a.a.h.b.g
{
    final MsgActivity activity;

    BackgroundBitmapTarget(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void a(Object resource, com.a.a.h.a.d transition)
    {
        Bitmap bitmap = (Bitmap)resource;
        if (bitmap != null)
            try
            {
                if (MsgActivity.applyBitmapAlpha(bitmap, 30) != null)
                    activity.window.setBackgroundDrawable(BitmapHelper.toDrawable(MsgActivity.applyBitmapAlpha(bitmap, 100), activity));
            }
            catch (Exception e) {}
    }
}
