package com.example.ailpro.activity;

import com.example.ailpro.callback.DialogCallback;

final class NoOpDialogCallback
        implements DialogCallback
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
