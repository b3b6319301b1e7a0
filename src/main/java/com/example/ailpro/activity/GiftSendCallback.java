/*
 * Handles the reply to the send-gift request built for message 40 in GiftShopMessageHandler. It
 * refreshes the stored user when resultNo is "1" and toasts resultInfo for any JSON reply.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;

final class GiftSendCallback
  implements ResponseCallback
{
  final GiftShopMessageHandler parent;
  
  GiftSendCallback(GiftShopMessageHandler handler)
  {
    parent = handler;
  }
  
  public final void onResponse(String result)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.getString("resultNo").equals("1"))
      {
        // getItemNum is logged before setUserInfo overwrites the user data with the reply, so the
        // log shows the value from before the update.
        Logger.log(BaseActivity.testTag, "更新前：----" + parent.activity.userInfo.getItemNum());
        parent.activity.userInfo.setUserInfo(result);
        parent.activity.userInfo.saveUserInfo(parent.activity);
        parent.activity.initViews();
      }
      ToastUtil.show(jsonObject.getString("resultInfo"));
      return;
    }
    catch (JSONException jsonException)
    {
      jsonException.printStackTrace();
    }
  }
}
