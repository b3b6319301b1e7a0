/*
 * Click handler for the activity details screen that opens the enrollment screen with the shown
 * item's id, but only when the details activity allows enrollment and its id is not empty.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

final class ActiveEnterClickListener
        implements View.OnClickListener
{
    final ActiveDetailsActivity activity;

    ActiveEnterClickListener(ActiveDetailsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        if (activity.enroll && !com.example.ailpro.util.AppUtils.isEmpty(activity.id))
        {
            Intent enrollIntent = new Intent(activity, ActiveEnterActivity.class);
            enrollIntent.putExtra("id", activity.id);
            activity.startActivity(enrollIntent);
        }
    }
}
