/*
 * Handles the active-details HTTP response. It closes the loading dialog, parses the body into the
 * activity's activity field, and then posts message 0 to the activity's handler, which does the UI
 * update.
 */
package com.example.ailpro.activity;

import com.example.ailpro.parser.ResponseParser;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.ResponseCallback;

final class ActiveDetailsCallback
  implements ResponseCallback
{
  final ActiveDetailsActivity activity;

  ActiveDetailsCallback(ActiveDetailsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResponse(String response)
  {
    LoadingDialogHelper.dismissLoading();
    this.activity.activity = ResponseParser.parseActiveDetails(response);
    this.activity.handler.obtainMessage(0).sendToTarget();
  }
}
