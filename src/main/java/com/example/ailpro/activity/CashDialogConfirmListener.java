/*
 * Serves as the confirm-button listener for CashResultCallback's dialog; its onClick body is empty
 * and it only keeps the parent callback.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

final class CashDialogConfirmListener
  implements SweetAlertDialog.OnSweetClickListener
{
  final CashResultCallback parent;
  
  CashDialogConfirmListener(CashResultCallback cashResultCallback)
  {
    parent = cashResultCallback;
  }
  
  public final void onClick(SweetAlertDialog dialog) {}
}
