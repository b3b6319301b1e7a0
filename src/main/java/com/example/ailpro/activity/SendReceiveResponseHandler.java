/*
 * After a send, stores the response's "receive" value in activity.draft, reloads the current page,
 * shows the question and hint layouts, clears the input and keeps the soft keyboard hidden.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.view.WindowManager.LayoutParams;

import cn.txplay.util.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class SendReceiveResponseHandler
        implements HttpCallback
{
    final MsgActivity activity;

    SendReceiveResponseHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        try
        {
            JSONObject data = new JSONObject(response);
            // If the response has no "receive" key, getString throws and none of the UI updates
            // below run.
            activity.draft = data.getString("receive");
            activity.loadPage(activity.pageIndex);
            activity.questionLayout.setVisibility(View.VISIBLE);
            activity.hintLayout.setVisibility(View.VISIBLE);
            activity.inputEdit.setText("");
            activity.getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }
}
