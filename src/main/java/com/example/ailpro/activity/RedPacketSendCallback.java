/*
 * Handles the red-packet send reply. On resultNo "1" it stores user data built from the reply and
 * closes HBaoActivity; resultInfo is toasted for any JSON reply.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

final class RedPacketSendCallback
  implements ResponseCallback
{
  final HBaoMessageHandler parent;
  
  RedPacketSendCallback(HBaoMessageHandler handler)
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
        // UserInfo.getInstance receives the reply text here rather than a Context, and the result
        // is saved through the activity before finish.
        UserInfo.getInstance(result).saveUserInfo(parent.activity);
        parent.activity.finish();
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
