/*
 * On message 3, stops the pull-to-refresh and load-more indicators, then hands activity.items to
 * an adapter according to the current page. Any other code returns without effect.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.adapter.UserAdapter;

final class ZjFkListHandler extends Handler
{

    ZjFkListHandler(ZjFkListActivity zjfklistactivity)
    {
        activity = zjfklistactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 3: // '\003'
            // Both indicators stop before the empty check, so an empty page still ends them but
            // leaves the list and adapter untouched.
            activity.refreshLayout.setRefreshing(false);
            activity.listView.stopLoadMore();
            if(activity.items.size() <= 0)
            {
                return;
            }
            // Page 0 gets a new adapter. Any other page updates the existing
            // one.
            if(activity.page == 0)
            {
                activity.adapter = new UserAdapter(activity, activity.items, 0);
                activity.listView.setAdapter(activity.adapter);
                return;
            } else
            {
                // On later pages the adapter created for page 0 receives the new items.
                activity.adapter.setUsers(activity.items);
                return;
            }
        }
    }

    final ZjFkListActivity activity;

}
