/*
 * Handles taps on a red-packet row by reading the comma-joined tag that ChatAdapter.getView sets.
 * For packets from someone else it opens a RedPacketDialog with the adapter's context and handler;
 * for the local user's own packets it shows a toast instead.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.RedPacketDialog;

final class RedPacketClickListener implements View.OnClickListener {
    RedPacketClickListener(ChatAdapter adapter1) {
        adapter = adapter1;
    }

    @Override
    public final void onClick(View view)
    {
        try
        {
            String s1 = view.getTag().toString();
            // Field 6 of the tag is the sender uid; a tag ending in ",1001" while adapter.uid is
            // "1001" skips the dialog.
            if(!s1.split(",")[6].equals(adapter.uid))
            {
                (new RedPacketDialog(adapter.context, adapter.handler)).showRedPacket(view.getTag().toString());
            } else
            {
                ToastUtil.show("\u4E0D\u80FD\u9886\u53D6\u81EA\u5DF1\u7684\u7EA2\u5305!");
                return;
            }
        }
        catch(Exception exception)
        {
            // A null tag, or one with fewer than seven fields, throws, and the tap is ignored.
            return;
        }
    }

    /**
     * Gives access to the adapter's uid, context and handler.
     */
    final ChatAdapter adapter;
}
