/*
 * Routes clicks on ZhengYouActivity's views by id. back_btn closes the activity, and text_back
 * calls ZhengYouActivity.saveConditions. The age, height, xl, car and pro rows open picker
 * dialogs. Each picker is given activity.handler, so any result it sends arrives there. Unknown
 * ids return without effect.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.view.wheel.AddressPicker;
import com.example.ailpro.view.wheel.AgeHeightPickerDialog;
import com.example.ailpro.view.wheel.OptionWheelDialog;

final class ZhengYouClickListener
    implements android.view.View.OnClickListener
{

    ZhengYouClickListener(ZhengYouActivity zhengyouactivity)
    {
        activity = zhengyouactivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch(view.getId())
        {
        case R.id.back_btn: 
            activity.finish();
            break;

        case R.id.text_back: 
            ZhengYouActivity.saveConditions(activity);
            break;

        case R.id.layout_age: 
            (new AgeHeightPickerDialog(activity, activity.handler, ZhengYouActivity.optionTwo)).show();
            break;

        case R.id.layout_height: 
            (new AgeHeightPickerDialog(activity, activity.handler, ZhengYouActivity.optionThree)).show();
            break;

        case R.id.layout_xl: 
            (new OptionWheelDialog(activity, activity.handler, ZhengYouActivity.optionSeven)).show();
            break;

        case R.id.layout_car: 
            (new OptionWheelDialog(activity, activity.handler, ZhengYouActivity.optionEighty)).show();
            break;

        case R.id.layout_pro: 
            (new AddressPicker(activity, activity.handler)).loadData(222);
            break;

        default:
            return;
        }
    }

    final ZhengYouActivity activity;
}
