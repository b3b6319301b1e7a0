/*
 * Handles the server answer to a red packet reply. A resultNo of "1" stores the whole response as
 * user info and saves it. In every parsed case resultInfo is shown as a toast, and the dialog is
 * dismissed with message 100 sent to its handler.
 */
package com.example.ailpro.view;

import org.json.JSONException;
import org.json.JSONObject;

import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

final class RedPacketResponseCallback
  implements ResponseCallback
{
  final RedPacketDialog redPacketDialog;

  RedPacketResponseCallback(RedPacketDialog paramRedPacketDialog)
  {
    this.redPacketDialog = paramRedPacketDialog;
  }

  @Override
  public final void onResponse(String result)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.getString("resultNo").equals("1"))
      {
        this.redPacketDialog.userInfo.setUserInfo(result);
        this.redPacketDialog.userInfo.saveUserInfo(this.redPacketDialog.context);
      }
      ToastUtil.show(jsonObject.getString("resultInfo"));
      this.redPacketDialog.dialog.dismiss();
      this.redPacketDialog.handler.sendEmptyMessage(100);
    }
    catch (JSONException jsonException)
    {
      // A body that is not JSON, or that lacks resultNo or resultInfo, still dismisses the dialog
      // and sends 100, but shows no toast.
      jsonException.printStackTrace();
      this.redPacketDialog.dialog.dismiss();
      this.redPacketDialog.handler.sendEmptyMessage(100);
    }
  }
}
