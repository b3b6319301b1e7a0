/*
 * Forwards the pay-password reset reply to HBaoActivity's handler as what 10, so the JSON is
 * parsed on the handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class PasswordResetCallback
  implements ResponseCallback
{
  final HBaoMessageHandler parent;
  
  PasswordResetCallback(HBaoMessageHandler hBaoMessageHandler)
  {
    parent = hBaoMessageHandler;
  }
  
  public final void onResponse(String result)
  {
    parent.activity.handler.obtainMessage(10, result).sendToTarget();
  }
}
