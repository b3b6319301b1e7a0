/*
 * Passes the raw server reply to DtContentActivity's handler as message what 0 with the text as
 * obj, leaving the parsing to that handler.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class HandlerForwardCallback
  implements ResponseCallback
{
  final DtContentActivity activity;
  
  HandlerForwardCallback(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final void onResponse(String result)
  {
    activity.handler.obtainMessage(0, result).sendToTarget();
  }
}
