/*
 * Dialog callback that does nothing when the dialog returns; ChatSendResponseHandler passes it to
 * its informational error dialog.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

final class NoOpDialogCallback
        implements TextResultCallback
{
    final ChatSendResponseHandler activity;

    NoOpDialogCallback(ChatSendResponseHandler chatSendResponseHandler)
    {
        this.activity = chatSendResponseHandler;
    }

    @Override
    public final void onResult(String result)
    {
    }
}
