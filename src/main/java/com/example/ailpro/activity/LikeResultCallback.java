/*
 * Updates one item's praise display after a like request. On resultNo "1" the icon under
 * R.id.praiseIcon switches to the hover image and R.id.praiseCount shows the count given at
 * construction. resultInfo is toasted for every JSON reply.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class LikeResultCallback
  implements ResponseCallback
{
  final DtContentActivity activity;
  private final View view;
  private final int count;
  
  LikeResultCallback(DtContentActivity dtContentActivity, View v, int paramInt)
  {
    activity = dtContentActivity;
    view = v;
    // count is displayed as passed in; this class adds nothing to it.
    count = paramInt;
  }
  
  public final void onResponse(String result)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.getString("resultNo").equals("1")) {
        ((ImageView)view.findViewById(R.id.praiseIcon)).setImageResource(R.drawable.dt_praise_hover);
      }
      if (jsonObject.getString("resultNo").equals("1")) {
        ((TextView)view.findViewById(R.id.praiseCount)).setText(count + "");
      }
      ToastUtil.show(jsonObject.getString("resultInfo"));
      return;
    }
    catch (JSONException jsonException)
    {
      jsonException.printStackTrace();
    }
  }
}
