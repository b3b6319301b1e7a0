/*
 * Builds and shows a one-button confirmation dialog inside the constructor and reports the
 * confirmation as the string "1" to a TextResultCallback. The second argument fills the title view
 * and the fourth fills the message view. A button click reaches onClick, which dismisses the
 * dialog before calling back.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.AppUtils;

public final class ConfirmDialog2 implements View.OnClickListener
{
  Context context;
  Dialog dialog;
  String message = "";
  TextView messageView;
  TextView okButton;
  TextView titleView;
  TextResultCallback callback;
  String title;

  public ConfirmDialog2(Context ctx, String paramString1, TextResultCallback textResultCallback, String paramString2)
  {
    this.callback = textResultCallback;
    this.context = ctx;
    this.title = paramString1;
    this.message = paramString2;
    this.dialog = new Dialog(this.context);
    Window window = this.dialog.getWindow();
    window.setBackgroundDrawableResource(17170445);
    this.dialog.requestWindowFeature(1);
    // Touches outside the window do not cancel it, so the confirm button is the way through to the
    // callback.
    this.dialog.setCanceledOnTouchOutside(false);
    this.dialog.setContentView(R.layout.dialog_confirm2);
    this.messageView = ((TextView)this.dialog.findViewById(R.id.dialog_title));
    // An empty message leaves the layout's own text in place.
    if (!AppUtils.isEmpty(this.message))
      this.messageView.setText(this.message);
    this.okButton = ((TextView)this.dialog.findViewById(R.id.btn_confirm));
    this.titleView = ((TextView)this.dialog.findViewById(R.id.txt_title));
    this.titleView.setText(this.title);
    this.okButton.setOnClickListener(this);
    this.dialog.show();
  }

  @Override
  public void onClick(View v)
  {
    // Any view other than the confirm button returns at default, while btn_confirm falls out of
    // the switch to the dismiss and callback.
    switch (v.getId())
    {
    default:
      return;
    case R.id.btn_confirm:
    }
    this.dialog.dismiss();
    this.callback.onResult("1");
  }
}
