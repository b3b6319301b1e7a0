package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class CashResultCallback
  implements ResponseCallback
{
  final CashRequestCallback parent;
  
  CashResultCallback(CashRequestCallback cashRequestCallback)
  {
    parent = cashRequestCallback;
  }
  
  /**
   * The dialog shows resultInfo for every JSON reply. Only resultNo "1" also passes the activity's handler and
   * 1000 ms to runDelayed. A non-JSON reply shows no dialog.
   */
  public final void onResponse(String result)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(result);
      new SweetAlertDialog(parent.activity, SweetAlertDialog.SUCCESS_TYPE).setTitleText("提现申请").setConfirmClickListener(new CashDialogConfirmListener(this)).setContentText(jsonObject.getString("resultInfo")).show();
      if (jsonObject.getString("resultNo").equals("1")) {
        BaseActivity.runDelayed(parent.activity.handler, 1000);
      }
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
