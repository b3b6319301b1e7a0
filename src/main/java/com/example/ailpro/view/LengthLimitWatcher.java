/*
 * Shows a warning toast after every edit that leaves the reply field at 25 characters or more. It
 * does not trim the text, so the send path in RedPacketDialog does the actual rejecting.
 */
package com.example.ailpro.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.util.ToastUtil;

final class LengthLimitWatcher
  implements TextWatcher
{
  final RedPacketDialog redPacketDialog;

  LengthLimitWatcher(RedPacketDialog dialog)
  {
    this.redPacketDialog = dialog;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    if (editable.length() >= 25)
      ToastUtil.show("不能输入超过25个字");
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence s, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
