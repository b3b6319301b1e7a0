/*
 * Sends a report on the chat partner, using the dialog result as the reason plus an optional
 * remark, both URL-encoded.
 */
package com.example.ailpro.activity;

import android.net.Uri;

import cn.txplay.util.Logger;

import com.example.ailpro.d.TextResultCallback;

final class ReportUserCallback
        implements TextResultCallback
{
    final MsgActivity activity;

    ReportUserCallback(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result)
    {
        Logger.log(BaseActivity.logTag, "getval：----" + result);
        String remark = "";
        // the result may carry "reason#remark"
        if (result.indexOf("#") >= 0)
        {
            // Example: "spam#keeps messaging" gives reason "spam" and remark "keeps messaging".
            // The -1 limit keeps trailing empty parts, so "spam#" still gives two parts and an
            // empty remark; without "#", the remark stays "".
            String[] parts = result.split("#", -1);
            Logger.log(BaseActivity.logTag, "getval：----" + parts[0]);
            Logger.log(BaseActivity.logTag, "getval：----" + parts[1]);
            result = parts[0];
            remark = parts[1];
        }

        activity.actionUrl = "http://app.chatapp.example/index.php?c=User&a=ReportUser";
        activity.actionParams = "uid=" + activity.toUid + "&reason=" + Uri.encode(result) + "&remark=" + Uri.encode(remark);
        MsgActivity.requestWithSession(activity, activity.actionUrl, activity.actionParams);
    }
}
