/*
 * Warns about a 25-character limit on an HBaoActivity text field.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.util.ToastUtil;

final class MaxLengthTextWatcher
  implements TextWatcher
{
  final HBaoActivity activity;
  
  MaxLengthTextWatcher(HBaoActivity hBaoActivity)
  {
    activity = hBaoActivity;
  }
  
  public final void afterTextChanged(Editable editable)
  {
    // The text is not cut. Every edit that leaves 25 or more characters shows the toast again,
    // starting with the 25th character.
    if (editable.length() >= 25) {
      ToastUtil.show("不能输入超过25个字");
    }
  }
  
  public final void beforeTextChanged(CharSequence s, int paramInt1, int paramInt2, int paramInt3) {}
  
  public final void onTextChanged(CharSequence s, int paramInt1, int paramInt2, int paramInt3) {}
}
