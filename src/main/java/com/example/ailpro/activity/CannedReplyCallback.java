/*
 * Turns a picker result into chat text and sends it through MsgActivity.sendTextMessage.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

final class CannedReplyCallback
        implements TextResultCallback
{
    final MsgActivity activity;

    CannedReplyCallback(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result)
    {
        String message;
        // Codes "1" to "4" pick fixed Chinese greeting phrases, and any other result string is
        // sent as the message unchanged.
        if (result.equals("1"))
            message = "你平时都喜欢做什么？大家交流下~";
        else if (result.equals("2"))
            message = "觉得你人挺好的，有空聊会吗？";
        else if (result.equals("3"))
            message = "收到信息请尽快回复我哦～";
        else if (result.equals("4"))
            message = "有机会我们可以交流下,彼此会更加熟悉！";
        else
            message = result;
        MsgActivity.sendTextMessage(activity, message);
    }
}
