/*
 * Stores the cash tax rate from a server reply into GetCashActivity.cashRate when resultNo is "1";
 * otherwise the earlier rate is left as it was.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class CashTaxCallback
  implements ResponseCallback
{
  final GetCashActivity activity;
  
  CashTaxCallback(GetCashActivity getCashActivity)
  {
    activity = getCashActivity;
  }
  
  public final void onResponse(String result)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.getString("resultNo").equals("1")) {
        // A cashTax that is not a number throws NumberFormatException, which is not a
        // JSONException and so passes out of this method.
        activity.cashRate = Double.parseDouble(jsonObject.getString("cashTax"));
      }
      return;
    }
    catch (JSONException jsonException)
    {
      jsonException.printStackTrace();
    }
  }
}
