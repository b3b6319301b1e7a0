/*
 * Dialog callback that toggles the chat partner's blacklist state: it ignores the dialog result
 * and, based on activity.blackList, sends either a removal or an addition request with the partner
 * uid through the session-aware request helper.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

final class BlacklistToggleCallback
        implements TextResultCallback
{
    final MsgActivity activity;

    BlacklistToggleCallback(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onResult(String result)
    {
        if (activity.blackList.equals("1"))
            activity.actionUrl = "http://app.chatapp.example/index.php?c=User&a=BlacklistDel";
        else
            activity.actionUrl = "http://app.chatapp.example/index.php?c=User&a=BlacklistAdd";
        activity.actionParams = "uid=" + activity.toUid;
        MsgActivity.requestWithSession(activity, activity.actionUrl, activity.actionParams);
    }
}
