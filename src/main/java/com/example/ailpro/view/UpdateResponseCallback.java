/*
 * Forwards the raw response string to the checker's handler as message what 1, so parsing and UI
 * work happen on that handler's thread.
 */
package com.example.ailpro.view;

import cn.txplay.util.ResponseCallback;

final class UpdateResponseCallback
  implements ResponseCallback
{
  final UpdateChecker checker;

  UpdateResponseCallback(UpdateChecker updateChecker)
  {
    this.checker = updateChecker;
  }

  @Override
  public final void onResponse(String result)
  {
    this.checker.handler.obtainMessage(1, result).sendToTarget();
  }
}
