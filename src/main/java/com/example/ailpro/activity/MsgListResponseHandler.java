/*
 * Parses the message-list response into chat entities, using the partner's name, and hands the
 * list to the activity's message handler as what 2 so it is applied on that handler's thread.
 */
package com.example.ailpro.activity;

import cn.txplay.util.HttpCallback;

import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.parser.ResponseParser;

import java.util.List;

final class MsgListResponseHandler
        implements HttpCallback
{
    final MsgActivity activity;

    MsgListResponseHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResponse(String response)
    {
        List<ChatMsgEntity> result = ResponseParser.parseChatMessages(response, activity.toName);
        activity.messageHandler.obtainMessage(2, result).sendToTarget();
    }
}
