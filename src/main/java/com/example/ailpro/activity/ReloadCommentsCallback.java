/*
 * After a comment action succeeds, rebuilds DtContentActivity's comment list from the first page
 * and toasts the server's resultInfo.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.util.ToastUtil;

final class ReloadCommentsCallback
  implements ResponseCallback
{
  final DtContentActivity activity;
  
  ReloadCommentsCallback(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final void onResponse(String result)
  {
    try
    {
      JSONObject jsonObject = new JSONObject(result);
      if (jsonObject.getString("resultNo").equals("1"))
      {
        // Existing rows are removed and page is reset to 0 before loading, so the list restarts
        // instead of growing on top of the old rows.
        activity.commentList.removeAllViews();
        activity.page = 0;
        activity.loadComments(activity.page);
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
