/*
 * Fills ZhangfuDetailsActivity's list from a reply when resultNo is "1". The parsed items replace
 * activity.items. On page 0 a new ZhangfuListAdapter is built, and either the list or emptyText is
 * shown depending on the count. Later pages pass the items to the existing adapter's updateItems.
 */
package com.example.ailpro.activity;

import android.view.View;

import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.adapter.ZhangfuListAdapter;
import com.example.ailpro.parser.ResponseParser;

final class ZhangfuDetailsCallback
    implements ResponseCallback
{

    ZhangfuDetailsCallback(ZhangfuDetailsActivity zhangfudetailsactivity)
    {
        activity = zhangfudetailsactivity;
    }

    @Override
    public final void onResponse(String s)
    {
        try
        {
            if((new JSONObject(s)).getString("resultNo").equals("1"))
            {
                activity.items = ResponseParser.parseUserList(s);
                // Later pages rely on the adapter created for page 0. If that adapter was never
                // set, the call throws and the error is caught below.
                if(activity.page == 0)
                {
                    activity.adapter = new ZhangfuListAdapter(activity, activity.items);
                    activity.listView.setAdapter(activity.adapter);
                    // Visibility is only toggled on page 0, so an empty later page leaves the
                    // current views as they are.
                    if(activity.items.size() > 0)
                    {
                        activity.listView.setVisibility(View.VISIBLE);
                        activity.emptyText.setVisibility(View.GONE);
                    } else
                    {
                        activity.listView.setVisibility(View.GONE);
                        activity.emptyText.setVisibility(View.VISIBLE);
                    }
                } else
                {
                    activity.adapter.updateItems(activity.items);
                    return;
                }
            }
        }
        catch(Exception exception)
        {
            // Bad JSON, a missing resultNo or any UI error ends here, and the views stay
            // unchanged.
            exception.printStackTrace();
        }
    }

    final ZhangfuDetailsActivity activity;

}
