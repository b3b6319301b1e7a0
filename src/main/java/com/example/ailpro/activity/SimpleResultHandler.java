/*
 * Handles a generic action response. When resultNo is "1", it returns to the first page, reloads
 * it and toasts resultInfo. Otherwise it opens the write-message screen when resultInfo says the
 * service is not enabled, or just toasts resultInfo.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.txplay.util.HttpCallback;

import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class SimpleResultHandler
        implements HttpCallback
{
    final MsgActivity activity;

    SimpleResultHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        try
        {
            JSONObject data = new JSONObject(response);
            String resultNo = data.getString("resultNo");
            if (resultNo.equals("1"))
            {
                // Resetting pageIndex to 0 before the reload means later page increments count up
                // from the first page again.
                activity.pageIndex = 0;
                activity.loadPage(activity.pageIndex);
                ToastUtil.show(data.getString("resultInfo"));
            }
            else
            {
                String msg = data.getString("resultInfo");
                int idx = msg.indexOf("未开通该服务");
                if (idx >= 0)
                    activity.startActivity(new Intent(activity, WriteMsgActivity.class));
                else
                    ToastUtil.show(data.getString("resultInfo"));
            }
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }
}
