/*
 * Handles the reply to the gift payment request that GiftShopMessageHandler sends for message 70.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;

final class GiftPayCallback
  implements ResponseCallback
{
  final GiftShopMessageHandler parent;
  
  GiftPayCallback(GiftShopMessageHandler handler)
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
        // On success the whole reply text becomes the stored user info, is saved, and initViews
        // redraws the screen. resultInfo is toasted for every JSON reply.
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
