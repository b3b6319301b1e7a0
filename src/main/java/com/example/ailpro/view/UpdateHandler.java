/*
 * Receives the raw update response as message what 1 and compares the server version with the
 * installed one. It records the outcome in the "version" preference, then either prompts for the
 * update or, when manualCheck is set, shows a toast that the app is current.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.Logger;

import org.json.JSONObject;

final class UpdateHandler
  extends Handler
{
  final UpdateChecker checker;

  UpdateHandler(UpdateChecker checker)
  {
    this.checker = checker;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch(message.what)
    {
    default:
      return;
    case 1:
      try
      {
        Logger.log(BaseActivity.logTag, "mHandler：----" + message.obj.toString());
        JSONObject jsonObject = new JSONObject(message.obj.toString());
        // updateInfo arrives as a JSON string nested inside the response, so it is parsed a second
        // time.
        JSONObject updateInfo = new JSONObject(jsonObject.getString("updateInfo"));
        double netVersion = Double.parseDouble(updateInfo.getString("version"));
        Logger.log(BaseActivity.logTag, "net-version：----" + netVersion);
        Logger.log(BaseActivity.logTag, "app-version：----" + AppUtils.getVersion(UpdateChecker.appContext));
        // The versions are compared as doubles, e.g. server "1.3" against an installed 1.2 prompts
        // and stores "1", while an equal or lower version stores "0".
        if (netVersion > AppUtils.getVersion(UpdateChecker.appContext))
        {
          PrefsHelper.putStringPref(UpdateChecker.appContext, "version", "1");
          new ConfirmDialog(UpdateChecker.appContext, updateInfo.getString("notice"), new UpdateConfirmCallback(this, updateInfo));
          return;
        }
        PrefsHelper.putStringPref(UpdateChecker.appContext, "version", "0");
        if (checker.manualCheck > 0)
          ToastUtil.show("已经是最新版本！");
        return;
      }
      catch (Exception e)
      {
        // Any failure, such as bad JSON, a missing key or a non-numeric version, is printed and
        // the message is dropped.
        e.printStackTrace();
        return;
      }
    }
  }
}
