/*
 * Supplies drawables for image tags in Html text. The source string is mapped to a resource id by
 * BaseActivity.getDrawableResId, and the drawable is sized to a square 20 dp on each side.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class HtmlImageGetter
    implements android.text.Html.ImageGetter
{

    HtmlImageGetter(Context context1)
    {
        context = context1;
    }

    @Override
    public final Drawable getDrawable(String s)
    {
        Drawable drawable = context.getResources().getDrawable(BaseActivity.getDrawableResId(s));
        // Both sides use the same dip2px value; without bounds the drawable would have no size in
        // the text.
        drawable.setBounds(0, 0, BaseActivity.dip2px(context, 20F), BaseActivity.dip2px(context, 20F));
        return drawable;
    }

    private final Context context;
}
