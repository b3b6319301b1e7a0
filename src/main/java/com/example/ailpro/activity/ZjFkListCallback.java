/*
 * Parses a reply into the activity's items, stores the count in pageSize, and sends message 3 so
 * the activity's handler can update the list.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.parser.ResponseParser;

final class ZjFkListCallback
    implements ResponseCallback
{

    ZjFkListCallback(ZjFkListActivity zjfklistactivity)
    {
        activity = zjfklistactivity;
    }

    @Override
    public final void onResponse(String s)
    {
        activity.items = ResponseParser.parseUserList(s);
        activity.pageSize = activity.items.size();
        activity.handler.sendEmptyMessage(3);
    }

    final ZjFkListActivity activity;

}
