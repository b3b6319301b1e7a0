/*
 * Receives a type string. When it equals "1", today's date is stored under the "everyday"
 * preference and the activity closes. Any other value changes neither.
 */
package com.example.ailpro.activity;

import android.app.Activity;

import cn.txplay.util.Logger;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.PrefsHelper;

import java.text.SimpleDateFormat;

final class EverydayCheckCallback
    implements TextResultCallback
{

    EverydayCheckCallback(Activity activity1)
    {
        activity = activity1;
    }

    @Override
    public final void onResult(String s)
    {
        try
        {
            Logger.log(BaseActivity.logTag, (new StringBuilder("type----")).append(s).toString());
            if(s.equals("1"))
            {
                // Only the day is kept, as yyyy-MM-dd in the device's default time zone. The
                // string s is reused to hold that date.
                s = (new SimpleDateFormat("yyyy-MM-dd")).format(Long.valueOf(System.currentTimeMillis()));
                PrefsHelper.putStringPref(activity, "everyday", s);
                activity.finish();
            }
            return;
        }
        catch(Exception exception)
        {
            // A null type string throws at the equals call and lands here, so nothing is stored.
            exception.printStackTrace();
        }
    }

    private final Activity activity;
}
