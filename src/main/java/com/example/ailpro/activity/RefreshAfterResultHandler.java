/*
 * Shows the server's resultInfo as a toast whatever the outcome, then reloads the current page.
 * Unparseable JSON or a missing resultInfo key skips both the toast and the reload.
 */
package com.example.ailpro.activity;

import cn.txplay.util.HttpCallback;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class RefreshAfterResultHandler
        implements HttpCallback
{
    final MsgActivity activity;

    RefreshAfterResultHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        try
        {
            JSONObject json = new JSONObject(response);
            ToastUtil.show(json.getString("resultInfo"));
            activity.loadPage(activity.pageIndex);
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }
}
