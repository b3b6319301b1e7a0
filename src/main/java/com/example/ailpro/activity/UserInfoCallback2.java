/*
 * Handles a JSON reply. When resultNo is "1", it loads the whole reply into the UserInfo instance
 * for the stored context, saves it and calls PayHelper.refresh. Whenever parsing succeeds, it then
 * toasts resultInfo.
 */
package com.example.ailpro.activity;

import android.content.Context;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoCallback2 implements ResponseCallback
{

    UserInfoCallback2(Context context1)
    {
        context = context1;
    }

    @Override
    public final void onResponse(String s)
    {
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.getString("resultNo").equals("1"))
            {
                UserInfo userinfo = UserInfo.getInstance(context);
                userinfo.setUserInfo(s);
                userinfo.saveUserInfo(context);
                // Refresh is called only after the save has run, and only on success.
                PayHelper.refresh(context);
            }
            ToastUtil.show(jsonobject.getString("resultInfo"));
            return;
        }
        catch(JSONException jsonexception)
        {
            // Malformed JSON or a missing resultNo or resultInfo key lands here, and no toast is
            // shown.
            jsonexception.printStackTrace();
        }
    }

    private final Context context;
}
