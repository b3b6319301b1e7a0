package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.wheel.AddressPicker;
import com.example.ailpro.view.wheel.AgeHeightPickerDialog;
import com.example.ailpro.view.wheel.OptionWheelDialog;

/**
 * Handles clicks on this screen's fields.
 */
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
        // Each picker reports its choice back through activity.handler. Unlisted view ids do
        // nothing.
        switch(view.getId())
        {
        case 2131230886: 
            activity.finish();
            break;

        case 2131231036: 
            ZhengYouActivity.saveConditions(activity);
            break;

        case 2131231364: 
            (new AgeHeightPickerDialog(activity, activity.handler, ZhengYouActivity.optionTwo)).show();
            break;

        case 2131231368: 
            (new AgeHeightPickerDialog(activity, activity.handler, ZhengYouActivity.optionThree)).show();
            break;

        case 2131231250: 
            (new OptionWheelDialog(activity, activity.handler, ZhengYouActivity.optionSeven)).show();
            break;

        case 2131231369: 
            (new OptionWheelDialog(activity, activity.handler, ZhengYouActivity.optionEighty)).show();
            break;

        case 2131231366: 
            (new AddressPicker(activity, activity.handler)).loadData(222);
            break;

        default:
            return;
        }
    }

    final ZhengYouActivity activity;
}
