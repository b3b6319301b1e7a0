/*
 * Handles a reply for ZhengYouActivity. It dismisses the loading dialog, and when resultNo is "1"
 * it replaces the activity's userInfo with UserInfo.getInstance(s) and saves it. In either case it
 * then toasts resultInfo.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class ZhengYouLoginCallback
    implements ResponseCallback
{

    ZhengYouLoginCallback(ZhengYouActivity zhengyouactivity)
    {
        activity = zhengyouactivity;
    }

    @Override
    public final void onResponse(String s)
    {
        try
        {
            // Dismissing before parsing means the loading dialog closes even when the reply is not
            // valid JSON.
            LoadingDialogHelper.dismissLoading();
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.getString("resultNo").equals("1"))
            {
                // The field is reassigned, so code in the activity that reads userInfo afterwards
                // gets the new object.
                activity.userInfo = UserInfo.getInstance(s);
                activity.userInfo.saveUserInfo(activity);
            }
            ToastUtil.show(jsonobject.getString("resultInfo"));
            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    final ZhengYouActivity activity;

}
