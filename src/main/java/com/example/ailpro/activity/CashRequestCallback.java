/*
 * Sends the cash request once a prior step reports the text "1". The URL is the session string
 * followed by GetCashActivity.signedParams, and the reply goes to CashResultCallback.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.model.UserInfo;

import cn.txplay.util.HttpTask;

final class CashRequestCallback
  implements TextResultCallback
{
  final GetCashActivity activity;
  
  CashRequestCallback(GetCashActivity getCashActivity)
  {
    activity = getCashActivity;
  }
  
  public final void onResult(String paramString)
  {
    try
    {
      // Any other text does nothing, and a null argument throws inside the try and is only
      // printed.
      if (paramString.equals("1")) {
        new HttpTask(new CashResultCallback(this), activity).request("https://api.service.example/index.php?c=Payment&a=Cash" + UserInfo.getInstance(activity).getSession() + activity.signedParams);
      }
      return;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
