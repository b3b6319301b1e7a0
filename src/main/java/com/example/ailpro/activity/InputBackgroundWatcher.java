/*
 * Keeps the send button's background in step with the comment text: grey while it is empty, active
 * once any character is present.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.R;

final class InputBackgroundWatcher
  implements TextWatcher
{
  final DtContentActivity activity;
  
  InputBackgroundWatcher(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final void afterTextChanged(Editable editable)
  {
    // Only an exactly empty string counts as empty, so a single space switches the button to the
    // active background.
    if (editable.toString().equals("")) {
      activity.sendButton.setBackgroundResource(R.drawable.grey_btn_default);
    } else {
      activity.sendButton.setBackgroundResource(R.drawable.active_btn_default);
    }
  }
  
  public final void beforeTextChanged(CharSequence s, int paramInt1, int paramInt2, int paramInt3) {}
  
  /**
   * onTextChanged and afterTextChanged apply the same rule, so the button is updated twice for
   * each edit.
   */
  public final void onTextChanged(CharSequence s, int paramInt1, int paramInt2, int paramInt3)
  {
    if (s.toString().equals("")) {
      activity.sendButton.setBackgroundResource(R.drawable.grey_btn_default);
    } else {
      activity.sendButton.setBackgroundResource(R.drawable.active_btn_default);
    }
  }
}
