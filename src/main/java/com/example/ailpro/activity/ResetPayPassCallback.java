/*
 * Handles the pay-password reset reply from MyAccountHandler code 3. Success sets RESULT_OK,
 * finishes the account screen and toasts a confirmation; any other result toasts the server's
 * resultInfo.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;

import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ResetPayPassCallback
  implements ResponseCallback
{
  final MyAccountHandler handler;

  ResetPayPassCallback(MyAccountHandler handler)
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
        Intent intent = new Intent();
        // The empty Intent only marks success for a caller that started this screen for a result.
        this.handler.activity.setResult(Activity.RESULT_OK, intent);
        this.handler.activity.finish();
        ToastUtil.show("重置成功,稍后会以短信方式发至你绑定手机");
        return;
      }
      ToastUtil.show(json.getString("resultInfo"));
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // An unparseable reply toasts a generic retry message instead.
      ToastUtil.show("重置失败,请稍后重试");
    }
  }
}
