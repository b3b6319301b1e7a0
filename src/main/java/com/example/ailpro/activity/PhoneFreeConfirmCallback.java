/*
 * Closes the activity held by the parent PhoneFreeCallback when the dialog answers "0"; any other
 * answer leaves it open.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

/** 话费免单确认，关闭界面 */
final class PhoneFreeConfirmCallback implements TextResultCallback {
    /** 父级 */
    final PhoneFreeCallback parent;

    PhoneFreeConfirmCallback(PhoneFreeCallback parent) {
        this.parent = parent;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResult(String temp) {
        if (temp.equals("0")) {
            parent.activity.finish();
        }
    }
}
