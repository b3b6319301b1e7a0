/*
 * Handles the reply to the red packet request from handler code 50. The reply is logged, a
 * resultNo of "1" reloads the current page, and the server's resultInfo is toasted in either case.
 */
package com.example.ailpro.activity;

import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SendRedPacketCallback
  implements ResponseCallback
{
  final MsgActivityHandler handler;

  SendRedPacketCallback(MsgActivityHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void onResponse(String response)
  {
    Logger.log(BaseActivity.logTag, "：----" + response);
    try
    {
      JSONObject json = new JSONObject(response);
      if (json.getString("resultNo").equals("1"))
        this.handler.activity.loadPage(this.handler.activity.pageIndex);
      ToastUtil.show(json.getString("resultInfo"));
      return;
    }
    catch (JSONException e)
    {
      // A malformed reply only prints a stack trace and shows no toast.
      e.printStackTrace();
    }
  }
}
