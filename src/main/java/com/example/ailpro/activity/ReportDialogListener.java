/*
 * Result listener for the report confirmation dialog; it holds the ReportResultCallback but does
 * nothing when the dialog returns.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

final class ReportDialogListener
  implements TextResultCallback
{
  final ReportResultCallback callback;

  ReportDialogListener(ReportResultCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onResult(String text)
  {
  }
}
