/*
 * Keeps the send button's background in step with the input field: one drawable while the text is
 * empty, another once it has any content.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.txplay.util.Logger;

import com.example.ailpro.R;

final class MsgInputWatcher
        implements TextWatcher
{
    final MsgActivity activity;

    MsgInputWatcher(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable s)
    {
        Logger.log(BaseActivity.testTag, "afterTextChanged-s:---" + s);
        // afterTextChanged and onTextChanged apply the same empty check, so both set the same
        // drawable for a given text and either order of calls gives the same result.
        boolean empty = s.toString().equals("");
        if (empty)
        {
            activity.sendButton.setBackgroundResource(R.drawable.bg_enter);
        }
        else
        {
            activity.sendButton.setBackgroundResource(R.drawable.bg_enter_call);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        boolean empty = s.toString().equals("");
        if (empty)
        {
            activity.sendButton.setBackgroundResource(R.drawable.bg_enter);
        }
        else
        {
            activity.sendButton.setBackgroundResource(R.drawable.bg_enter_call);
        }
    }
}
