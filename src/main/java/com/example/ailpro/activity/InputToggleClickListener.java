/*
 * Toggles the chat input between voice and text mode, using activity.recording as the current-mode
 * flag. Each click first hides the keyboard and closes the emoji panel if it is open. In voice
 * mode the record button takes the text field's place, and the mode icon changes to match the
 * active mode.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

final class InputToggleClickListener
        implements View.OnClickListener
{
    final MsgActivity activity;

    InputToggleClickListener(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        MsgActivity.hideKeyboard(v);
        if (activity.emojiPanel.getVisibility() == View.VISIBLE)
            activity.emojiPanel.setVisibility(View.GONE);
        if (activity.recording)
        {
            activity.recordButton.setVisibility(View.GONE);
            activity.inputEdit.setVisibility(View.VISIBLE);
            activity.recording = false;
            activity.inputModeIcon.setImageResource(R.drawable.input_mode_btn_selector);
        }
        else
        {
            activity.recordButton.setVisibility(View.VISIBLE);
            activity.inputEdit.setVisibility(View.GONE);
            activity.inputModeIcon.setImageResource(R.drawable.input_mode_btn_bbx);
            activity.recording = true;
        }
    }
}
