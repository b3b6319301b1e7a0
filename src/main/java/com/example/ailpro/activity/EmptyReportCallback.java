/*
 * The callback BlacklistWhitelistCallback passes to its report confirmation dialog. onResult
 * ignores the text, so closing the dialog does nothing more.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;

final class EmptyReportCallback implements TextResultCallback {
    final BlacklistWhitelistCallback callback;

    EmptyReportCallback(BlacklistWhitelistCallback blacklistWhitelistCallback) {
        this.callback = blacklistWhitelistCallback;
    }

    @Override
    public void onResult(String string) {
    }
}
