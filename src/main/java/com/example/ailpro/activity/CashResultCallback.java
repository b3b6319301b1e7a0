package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class CashResultCallback
  implements ResponseCallback
{
  final CashRequestCallback parent;
  
  CashResultCallback(CashRequestCallback paramCashRequestCallback)
  {
    parent = paramCashRequestCallback;
  }
  
  /**
   * The dialog shows resultInfo for every JSON reply. Only resultNo "1" also passes the activity's handler and
   * 1000 ms to runDelayed. A non-JSON reply shows no dialog.
   */
  public final void onResponse(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      new SweetAlertDialog(parent.activity, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提现申请").setConfirmClickListener(new CashDialogConfirmListener(this)).setContentText(localJSONObject.getString("resultInfo")).show();
      if (localJSONObject.getString("resultNo").equals("1")) {
        BaseActivity.runDelayed(parent.activity.handler, 1000);
      }
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
