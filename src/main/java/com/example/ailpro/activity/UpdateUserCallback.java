/*
 * Handles the gift reply from handler code 40. On resultNo "1" it saves the updated user from the
 * reply, sends the item's chat text as a message and reloads the current page. resultInfo is
 * toasted for any parseable reply.
 */
package com.example.ailpro.activity;

import com.example.ailpro.util.MessageData;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateUserCallback
  implements ResponseCallback
{
  final MsgActivityHandler handler;

  UpdateUserCallback(MsgActivityHandler handler)
  {
    this.handler = handler;
  }

  @Override
  public final void onResponse(String response)
  {
    try
    {
      JSONObject json = new JSONObject(response);
      if (json.getString("resultNo").equals("1"))
      {
        this.handler.activity.currentUser.setUserInfo(response);
        this.handler.activity.currentUser.saveUserInfo(this.handler.activity);
        Logger.log(BaseActivity.testTag, "更新后：----" + this.handler.activity.currentUser.getItemNum());
        // itemId still holds the value stored by handler code 30, 60 or 70, so the message text
        // matches the gift just sent.
        MsgActivity.sendTextMessage(this.handler.activity, MessageData.getMessageByCode(this.handler.activity.itemId));
        this.handler.activity.loadPage(this.handler.activity.pageIndex);
      }
      ToastUtil.show(json.getString("resultInfo"));
      return;
    }
    catch (JSONException e)
    {
      // An unparseable reply only prints a stack trace.
      e.printStackTrace();
    }
  }
}
