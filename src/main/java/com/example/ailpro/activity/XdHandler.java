/*
 * On message 0, wraps the activity's items in a new ProfileListAdapter and sets it on listView;
 * every other code returns at once.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.adapter.ProfileListAdapter;

final class XdHandler extends Handler
{

    XdHandler(XdActivity xdactivity)
    {
        activity = xdactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 0: // '\0'
            break;
        }
        // A null items list leaves whatever adapter is already set in place.
        if(activity.items != null)
        {
            ProfileListAdapter profilelistadapter = new ProfileListAdapter(activity, activity.items);
            activity.listView.setAdapter(profilelistadapter);
        }
    }

    final XdActivity activity;

}
