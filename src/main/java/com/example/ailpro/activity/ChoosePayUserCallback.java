/*
 * Handles a server reply for ChoosePayStyleActivity by parsing it as JSON. When resultNo is "1",
 * the whole string is loaded into the activity's userInfo and saved with the activity's context.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;

final class ChoosePayUserCallback
    implements ResponseCallback
{

    ChoosePayUserCallback(ChoosePayStyleActivity choosepaystyleactivity)
    {
        activity = choosepaystyleactivity;
    }

    @Override
    public final void onResponse(String s)
    {
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.getString("resultNo").equals("1"))
            {
                activity.userInfo.setUserInfo(s);
                activity.userInfo.saveUserInfo(activity.context);
            }
            // The resultInfo toast shows on both success and failure. A parse error or a missing
            // key skips both the save and the toast.
            ToastUtil.show(jsonobject.getString("resultInfo"));
            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    final ChoosePayStyleActivity activity;

}
