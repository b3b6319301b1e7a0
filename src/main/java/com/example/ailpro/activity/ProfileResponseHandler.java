/*
 * Handles the chat-load response, which carries both the message history and the partner's
 * settings. It parses the messages first. If the service is not enabled, it opens the
 * write-message screen and closes this one. Otherwise it copies the partner's flags, nickname and
 * other fields into the activity, sets the title, sends what 0 to the message handler and starts
 * polling unless more pages are being fetched.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import cn.txplay.util.HttpCallback;

import com.example.ailpro.parser.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

final class ProfileResponseHandler
        implements HttpCallback
{
    final MsgActivity activity;

    ProfileResponseHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        // Messages are parsed with the current toName, before this response's nickname overwrites
        // it below.
        activity.messages = ResponseParser.parseChatMessages(response, activity.toName);
        try
        {
            JSONObject json = new JSONObject(response);
            String key = json.getString("resultInfo");
            int code = key.indexOf("未开通该服务");
            if (code >= 0)
            {
                activity.startActivity(new Intent(activity, WriteMsgActivity.class));
                activity.finish();
            }
            else
            {
                activity.blackList = json.getString("black");
                activity.whiteList = json.getString("white");
                activity.toName = json.getString("nickname");
                activity.extraInfo = json.getString("filename");
                activity.extraKey = json.getString("ischeck");
                activity.sessionFlag = json.getString("msg_border");
                activity.typeFilter = json.getString("haveLetter");
                activity.titleText.setText(activity.toName);
                activity.messageHandler.sendEmptyMessage(0);
                if (!activity.fetchingMore)
                    MsgActivity.startPolling(activity);
            }
        }
        catch (JSONException exception)
        {
            exception.printStackTrace();
        }
    }
}
