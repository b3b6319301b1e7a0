/*
 * Sends a report about the chat partner once the reason prompt returns. The returned text is split
 * into reason and remark, then the ReportUser request is sent through the activity.
 */
package com.example.ailpro.activity;

import android.net.Uri;

import com.example.ailpro.d.TextResultCallback;

import cn.txplay.util.Logger;

final class ReportCallback
  implements TextResultCallback
{
  final MsgSetActivity activity;

  ReportCallback(MsgSetActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResult(String reason)
  {
    Logger.log(BaseActivity.logTag, "getval：----" + reason);
    // The remark stays empty when the text has no '#'.
    String remark = "";
    // the value may carry a remark after '#'
    if (reason.indexOf("#") >= 0)
    {
      // A limit of -1 keeps a trailing empty part, so "3#" still yields "" as parts[1]. Text after
      // a second '#' is dropped; for example, "3#a#b" gives remark "a".
      String[] parts = reason.split("#", -1);
      Logger.log(BaseActivity.logTag, "getval：----" + parts[0]);
      Logger.log(BaseActivity.logTag, "getval：----" + parts[1]);
      String reasonPart = parts[0];
      remark = parts[1];
      reason = reasonPart;
    }
    this.activity.url = "http://app.datingsite.example/index.php?c=User&a=ReportUser";
    // Only the remark is URL-encoded; reason goes into the query as is.
    this.activity.params = ("uid=" + this.activity.toUid + "&reason=" + reason + "&remark=" + Uri.encode(remark));
    this.activity.sendRequest(this.activity.url, this.activity.params);
  }
}
