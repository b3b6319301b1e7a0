/*
 * Parses a reply into the activity's items with ResponseParser.parseUserList, records the count in
 * total, and sends message 0 to the activity's handler.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.parser.ResponseParser;

final class XdDataCallback implements ResponseCallback
{

    XdDataCallback(XdActivity xdactivity)
    {
        activity = xdactivity;
    }

    @Override
    public final void onResponse(String s)
    {
        activity.items = ResponseParser.parseUserList(s);
        activity.total = activity.items.size();
        activity.handler.sendEmptyMessage(0);
    }

    final XdActivity activity;

}
