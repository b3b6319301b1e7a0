/*
 * Confirm listener attached to each dialog that CarRelHandler builds; it stores that handler, and
 * its onClick body runs no code.
 */
package com.example.ailpro.activity;

import com.example.ailpro.sweetalert.SweetAlertDialog;

final class CarRelDialogClickListener
    implements SweetAlertDialog.OnSweetClickListener
{

    CarRelDialogClickListener(CarRelHandler carrelhandler)
    {
        dialogHandler = carrelhandler;
    }

    @Override
    public final void onClick(SweetAlertDialog sweetalertdialog)
    {
    }

    private final CarRelHandler dialogHandler;
}
