package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class CashTaxCallback
  implements ResponseCallback
{
  final GetCashActivity activity;
  
  CashTaxCallback(GetCashActivity paramGetCashActivity)
  {
    activity = paramGetCashActivity;
  }
  
  /**
   * cashRate keeps its previous value unless resultNo is "1". cashTax must be numeric text,
   * because Double.parseDouble throws NumberFormatException, which passes this catch.
   */
  public final void onResponse(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getString("resultNo").equals("1")) {
        activity.cashRate = Double.parseDouble(localJSONObject.getString("cashTax"));
      }
      return;
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
