/*
 * Acts on the answer to the update prompt. Only the result "1" does anything: the update entry's
 * filename is then opened as a URI with a VIEW intent from the shared UpdateChecker context.
 */
package com.example.ailpro.view;

import android.content.Intent;
import android.net.Uri;

import com.example.ailpro.d.TextResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class UpdateConfirmCallback implements TextResultCallback
{
  private final JSONObject updateInfo;
  final UpdateHandler handler;

  UpdateConfirmCallback(UpdateHandler handler, JSONObject updateInfo)
  {
    this.handler = handler;
    this.updateInfo = updateInfo;
  }

  @Override
  public final void onResult(String result)
  {
    try
    {
      if (result.equals("1"))
      {
        UpdateChecker checker = this.handler.checker;
        String link = this.updateInfo.getString("filename");
        if (link != null)
        {
          // Failures to start the activity are printed and swallowed; a missing filename key ends
          // in the outer catch the same way.
          try
          {
            Intent startIntent = new Intent("android.intent.action.VIEW");
            startIntent.setData(Uri.parse(link));
            UpdateChecker.appContext.startActivity(startIntent);
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        }
      }
    }
    catch (JSONException jsonException)
    {
      jsonException.printStackTrace();
    }
  }
}
