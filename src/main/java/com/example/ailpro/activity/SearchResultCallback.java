/*
 * Handles the search reply. On resultNo "1" it stores the raw reply under "ail_search_result",
 * sets Counter.count to 3, restarts TestMainActivity in a fresh task and then finishes the search
 * screen. Other results and malformed replies show no message.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;

import com.example.ailpro.options.Counter;
import com.example.ailpro.util.PrefsHelper;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SearchResultCallback
  implements ResponseCallback
{
  final MyLoveSearchActivity activity;

  SearchResultCallback(MyLoveSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  @SuppressLint({"InlinedApi"})
  public final void onResponse(String response)
  {
    try
    {
      if (new JSONObject(response).getString("resultNo").equals("1"))
      {
        PrefsHelper.putStringPref(this.activity, "ail_search_result", response);
        Counter.count = 3;
        Intent intent = new Intent(this.activity, TestMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_ACTIVITY_CLEAR_TASK exists from API 11; below that, the intent is started for a
        // result with request code 1 instead.
        if (Build.VERSION.SDK_INT >= 11)
          this.activity.startActivity(intent);
        else
          this.activity.startActivityForResult(intent, 1);
        this.activity.finish();
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
