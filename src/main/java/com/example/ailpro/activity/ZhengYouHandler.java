/*
 * Writes picker results into ZhengYouActivity's fields from obj. Codes 2, 3, 7 and 88 show obj as
 * text in the age, height, school and income views. Code 222 carries two parts joined by "-".
 * Other codes return without effect.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class ZhengYouHandler extends Handler
{

    ZhengYouHandler(ZhengYouActivity zhengyouactivity)
    {
        activity = zhengyouactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 3: // '\003'
            activity.heightText.setText(message.obj.toString());
            return;

        case 2: // '\002'
            activity.ageText.setText(message.obj.toString());
            return;

        case 7: // '\007'
            activity.schoolText.setText(message.obj.toString());
            return;

        case 222: 
            (activity.provinceText).setText(message.obj.toString().split("-")[0]);
            activity.province = message.obj.toString().split("-")[1];
            return;

        case 88: // 'X'
            activity.incomeText.setText(message.obj.toString());
            break;
        }
    }

    final ZhengYouActivity activity;

}
