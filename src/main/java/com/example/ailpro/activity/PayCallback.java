/*
 * Handles the reply to the item purchase started by handler code 70. On resultNo "1" it refreshes
 * and saves the current user from the reply, logging the item count before and after, then posts
 * code 40 so the gift is sent.
 */
package com.example.ailpro.activity;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class PayCallback
  implements ResponseCallback
{
  final MsgActivityHandler handler;

  PayCallback(MsgActivityHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void onResponse(String response)
  {
    try
    {
      if (new JSONObject(response).getString("resultNo").equals("1"))
      {
        Logger.log(BaseActivity.testTag, "更新前：----" + this.handler.activity.currentUser.getItemNum());
        this.handler.activity.currentUser.setUserInfo(response);
        this.handler.activity.currentUser.saveUserInfo(this.handler.activity);
        Logger.log(BaseActivity.testTag, "更新后：----" + this.handler.activity.currentUser.getItemNum());
        // Code 40 reuses the itemId and itemNum that code 70 already stored on the activity.
        this.handler.activity.messageHandler.sendEmptyMessage(40);
      }
      // Other result codes do nothing, and a malformed reply only prints its stack trace.
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
