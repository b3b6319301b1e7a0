/*
 * Passes the text that a dialog returns straight to PassManagerActivity.addPayPassword together
 * with the owning activity, with no checks of its own.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

/** 回调处理 */
final class PassManagerCallback implements TextResultCallback {
    final PassManagerActivity activity;

    PassManagerCallback(PassManagerActivity activity) {
        this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResult(String type) {
    	PassManagerActivity.addPayPassword(activity, type);
    }
}
