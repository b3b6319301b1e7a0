/*
 * Send button for the chat screen. With typeFilter "1" it sends the input text, clears the box,
 * and hides the emoji panel and the keyboard; otherwise it opens WriteMsgActivity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

final class SendClickListener
  implements View.OnClickListener
{
  final MsgActivity activity;

  SendClickListener(MsgActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.typeFilter.equals("1"))
    {
      // The text is read before setText clears the box, so these two steps must stay in this
      // order.
      MsgActivity.sendTextMessage(this.activity, this.activity.inputEdit.getText().toString());
      this.activity.inputEdit.setText("");
      this.activity.emojiPanel.setVisibility(View.GONE);
      MsgActivity.hideKeyboard(view);
      return;
    }
    this.activity.startActivity(new Intent(this.activity, WriteMsgActivity.class));
  }
}
