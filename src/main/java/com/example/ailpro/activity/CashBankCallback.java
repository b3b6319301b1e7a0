/*
 * Fills GetCashActivity.records with the bank entries from a server reply whose resultNo is "1";
 * other replies add nothing. Entries are appended and never cleared here, so each call adds to the
 * list.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class CashBankCallback
  implements ResponseCallback
{
  final GetCashActivity activity;
  
  CashBankCallback(GetCashActivity getCashActivity)
  {
    activity = getCashActivity;
  }
  
  public final void onResponse(String result)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.getString("resultNo").equals("1"))
      {
        JSONObject bankObject = jsonObject.getJSONObject("cashBank");
        // entry count is taken from the comma-separated text of the object; keys are "1".."n"
        String[] banks = jsonObject.getString("cashBank").split(",");
        int j = banks.length;
        int i = 0;
        while (i < j)
        {
          // i + 1 is added as a number before the string join, so i = 0 reads key "1". A missing
          // key throws, and the entries added before it stay in records.
          activity.records.add(bankObject.getString(i + 1 + ""));
          i += 1;
        }
        return;
      }
    }
    catch (JSONException jsonException)
    {
      jsonException.printStackTrace();
    }
  }
}
