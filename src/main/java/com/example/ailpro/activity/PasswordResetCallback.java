package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

final class PasswordResetCallback
  implements ResponseCallback
{
  final HBaoMessageHandler parent;
  
  PasswordResetCallback(HBaoMessageHandler paramHBaoMessageHandler)
  {
    parent = paramHBaoMessageHandler;
  }
  
  /**
   * Forwards the raw reply as message 10, so HBaoMessageHandler parses it on its own thread.
   */
  public final void onResponse(String paramString)
  {
    parent.activity.handler.obtainMessage(10, paramString).sendToTarget();
  }
}
