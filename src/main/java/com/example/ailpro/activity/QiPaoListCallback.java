/*
 * Logs the QiPao list response, parses it into the activity's list and installs a new
 * BorderAdapter on the grid, replacing any adapter set before.
 */
package com.example.ailpro.activity;

import com.example.ailpro.adapter.BorderAdapter;
import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

final class QiPaoListCallback
  implements ResponseCallback
{
  final MsgQiPaoActivity activity;

  QiPaoListCallback(MsgQiPaoActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResponse(String response)
  {
    Logger.log(MsgQiPaoActivity.logTag, "Response" + response);
    this.activity.list = ResponseParser.parseQiPaoList(response);
    // A new adapter is built for each response instead of updating the old one.
    this.activity.adapter = new BorderAdapter(this.activity, this.activity.list);
    this.activity.gridView.setAdapter(this.activity.adapter);
  }
}
