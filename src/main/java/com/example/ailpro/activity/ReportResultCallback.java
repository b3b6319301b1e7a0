/*
 * Handles replies to requests sent from the settings screen. The server's resultInfo is toasted
 * for any parseable reply, and only a successful ReportUser request also opens a confirmation
 * dialog.
 */
package com.example.ailpro.activity;

import com.example.ailpro.view.AlertDialog;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportResultCallback
  implements ResponseCallback
{
  final MsgSetActivity activity;
  /**
   * The request URL, kept so that success can be told apart by endpoint.
   */
  private final String url;

  ReportResultCallback(MsgSetActivity activity, String url)
  {
    this.activity = activity;
    this.url = url;
  }

  @Override
  public final void onResponse(String response)
  {
    try
    {
      JSONObject json = new JSONObject(response);
      // Both checks must hold. A successful reply to any other URL is toasted but shows no dialog.
      if ((json.getString("resultNo").equals("1")) && (this.url.equals("http://app.datingsite.example/index.php?c=User&a=ReportUser")))
      {
        new AlertDialog(this.activity, new ReportDialogListener(this), "举报中心", "举报已反馈到示例网，如经核实，我们将会做出相应的处理，感谢您对示例网搭建安全严肃的交友平台做出的努力", "返回", 0);
      }
      ToastUtil.show(json.getString("resultInfo"));
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
