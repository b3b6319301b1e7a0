package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class CashBankCallback
  implements ResponseCallback
{
  final GetCashActivity activity;
  
  CashBankCallback(GetCashActivity paramGetCashActivity)
  {
    activity = paramGetCashActivity;
  }
  
  /**
   * Entries are appended to records in key order. records is never cleared here, so a second
   * successful reply adds the same entries again. A missing key ends the loop and keeps the
   * entries read so far.
   */
  public final void onResponse(String paramString)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.getString("resultNo").equals("1"))
      {
        JSONObject bankObject = localJSONObject.getJSONObject("cashBank");
        // entry count is taken from the comma-separated text of the object; keys are "1".."n"
        String[] banks = localJSONObject.getString("cashBank").split(",");
        int j = banks.length;
        int i = 0;
        while (i < j)
        {
          activity.records.add(bankObject.getString(i + 1 + ""));
          i += 1;
        }
        return;
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
