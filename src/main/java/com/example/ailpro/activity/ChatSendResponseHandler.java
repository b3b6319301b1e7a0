/*
 * Handles the server's reply to a chat send. When resultNo is "1", it builds a local message
 * entity of type "7" from the returned question id and text, appends it to the activity's list and
 * scrolls to the end. Otherwise it opens the write-message screen if resultInfo says the service
 * is not enabled, or shows resultInfo in a one-button dialog. Malformed JSON or a missing key only
 * prints a stack trace, so the list is left unchanged.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.txplay.util.HttpCallback;
import cn.txplay.util.Logger;

import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.AlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

final class ChatSendResponseHandler
        implements HttpCallback
{
    final MsgActivity activity;

    ChatSendResponseHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        Logger.log(BaseActivity.logTag, "返回数据：----" + response);
        try
        {
            JSONObject data = new JSONObject(response);
            if (data.getString("resultNo").equals("1"))
            {
                ChatMsgEntity entity = new ChatMsgEntity();
                // The entity is stamped with the device's current time rather than a server time,
                // and its sender uid is the current user's.
                entity.setCreate_time(AppUtils.getCurrentDateTime());
                entity.setType("7");
                entity.setFrom_uid(activity.currentUser.getUid());
                entity.setFrom_name(activity.toName);
                entity.setId(data.getString("questionID"));
                entity.setContent(data.getString("question"));
                Logger.log(BaseActivity.logTag, "contString：----" + data.getString("question"));
                activity.messages.add(entity);
                activity.messageAdapter.notifyDataSetChanged();
                // Selecting the last row keeps the newly appended message in view.
                activity.messageList.setSelection(activity.messageList.getCount() - 1);
            }
            else
            {
                String msg = data.getString("resultInfo");
                int idx = msg.indexOf("未开通该服务");
                if (idx >= 0)
                    activity.startActivity(new Intent(activity, WriteMsgActivity.class));
                else
                    new AlertDialog(activity, new NoOpDialogCallback(this), "温馨提示", data.getString("resultInfo"), "知道了", 1);
            }
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
    }
}
