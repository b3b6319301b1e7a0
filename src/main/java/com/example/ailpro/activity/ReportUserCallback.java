package com.example.ailpro.activity;

import cn.txplay.util.LogUtil;

import com.example.ailpro.callback.DialogCallback;

final class ReportUserCallback
        implements DialogCallback
{
    final MsgActivity activity;

    ReportUserCallback(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result)
    {
        LogUtil.log(BaseActivity.logTag, "getval：----" + result);
        String remark = "";
        // the result may carry "reason#remark"
        if (result.indexOf("#") >= 0)
        {
            String[] parts = result.split("#");
            LogUtil.log(BaseActivity.logTag, "getval：----" + parts[0]);
            LogUtil.log(BaseActivity.logTag, "getval：----" + parts[1]);
            result = parts[0];
            remark = parts[1];
        }

        activity.actionUrl = "http://app.chatapp.example/index.php?c=User&a=ReportUser";
        activity.actionParams = "uid=" + activity.toUid + "&reason=" + result + "&remark=" + remark;
        MsgActivity.postRequest(activity, activity.actionUrl, activity.actionParams);
    }
}
