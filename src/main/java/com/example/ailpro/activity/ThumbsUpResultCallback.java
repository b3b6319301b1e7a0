/*
 * Shows a server reply for one item view. resultInfo is toasted first, and then on resultNo "1"
 * the image under R.id.whiteListIcon changes to the dt_loves drawable.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class ThumbsUpResultCallback
  implements ResponseCallback
{
  final DtContentActivity activity;
  private final View view;
  
  ThumbsUpResultCallback(DtContentActivity dtContentActivity, View v)
  {
    activity = dtContentActivity;
    view = v;
  }
  
  public final void onResponse(String result)
  {
    try
    {
      // A reply without resultInfo throws before the resultNo check, so the icon stays unchanged.
      JSONObject jsonObject = new JSONObject(result);
      ToastUtil.show(jsonObject.getString("resultInfo"));
      if (jsonObject.getString("resultNo").equals("1")) {
        ((ImageView)view.findViewById(R.id.whiteListIcon)).setImageResource(R.drawable.dt_loves);
      }
      return;
    }
    catch (JSONException jsonException)
    {
      jsonException.printStackTrace();
    }
  }
}
