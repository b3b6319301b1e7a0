/*
 * Reacts to GetCashActivity messages: what 0 closes the screen, what 3 fills in the bank details,
 * and what 5 shows record text.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import cn.txplay.util.Logger;

final class GetCashMessageHandler
  extends Handler
{
  final GetCashActivity activity;
  
  GetCashMessageHandler(GetCashActivity getCashActivity)
  {
    activity = getCashActivity;
  }
  
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0: 
      activity.finish();
      break;
    case 3: 
      {
        // value is a '-' separated list of fields
        String str = message.obj.toString();
        Logger.log(BaseActivity.logTag, "--val--" + str);
        // The text needs at least six fields or the index throws. For example, "A-B-C-D-E-F" gives
        // taxInfo B, bankInfo D and bankList F, and shows "A-C" in black.
        activity.taxInfo = str.split("-")[1];
        activity.bankInfo = str.split("-")[3];
        activity.bankList = str.split("-")[5];
        activity.bankAreaView.setText(str.split("-")[0] + "-" + str.split("-")[2]);
        activity.bankAreaView.setTextColor(Color.parseColor("#000000"));
        break;
      }
    case 5: 
      activity.recordView.setText(message.obj.toString());
      break;
    default: 
      break;
    }
  }
}
