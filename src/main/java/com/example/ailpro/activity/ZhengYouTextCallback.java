/*
 * Shows the part of a result string before the first "-" in provinceText; for "abc-12" that is
 * "abc".
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

final class ZhengYouTextCallback
    implements TextResultCallback
{

    ZhengYouTextCallback(ZhengYouActivity zhengyouactivity)
    {
        activity = zhengyouactivity;
    }

    @Override
    public final void onResult(String s)
    {
        (activity.provinceText).setText(s.split("-")[0]);
    }

    final ZhengYouActivity activity;
}
