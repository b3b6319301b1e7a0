package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;

final class GiftPayCallback
  implements ResponseCallback
{
  final GiftShopMessageHandler parent;
  
  GiftPayCallback(GiftShopMessageHandler paramGiftShopMessageHandler)
  {
    parent = paramGiftShopMessageHandler;
  }
  
  /**
   * On resultNo "1", the reply becomes the user info, is saved, and the views are rebuilt.
   * resultInfo is toasted on both success and failure.
   */
  public final void onResponse(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getString("resultNo").equals("1"))
      {
        parent.activity.userInfo.setUserInfo(paramString);
        parent.activity.userInfo.saveUserInfo(parent.activity);
        parent.activity.initViews();
      }
      ToastUtil.show(localJSONObject.getString("resultInfo"));
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
