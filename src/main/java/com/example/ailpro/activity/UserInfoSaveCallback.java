/*
 * Builds a UserInfo from the reply through UserInfo.getInstance(s). If that yields an object whose
 * resultNo is "1", it is saved and the supplied handler receives empty message 0. Otherwise
 * nothing happens.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.os.Handler;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;

final class UserInfoSaveCallback
    implements ResponseCallback
{

    UserInfoSaveCallback(Context context1, Handler handler1)
    {
        context = context1;
        handler = handler1;
    }

    @Override
    public final void onResponse(String s)
    {
        UserInfo userinfo = UserInfo.getInstance(s);
        // A failed or missing result sends no message, so the handler is never told about it.
        if(userinfo != null && userinfo.getResultNo().equals("1"))
        {
            userinfo.saveUserInfo(context);
            handler.sendEmptyMessage(0);
        }
    }

    private final Context context;
    private final Handler handler;
}
