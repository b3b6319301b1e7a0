/*
 * Confirm listener attached to dialogs that XlRelHandler builds; it stores that handler, and its
 * onClick body runs no code.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

final class XlRelDialogClickListener
    implements SweetAlertDialog.OnSweetClickListener
{

    XlRelDialogClickListener(XlRelHandler xlrelhandler)
    {
        dialogHandler = xlrelhandler;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetalertdialog)
    {
    }

    private final XlRelHandler dialogHandler;
}
