/*
 * Dismisses the current loading dialog on message 0; other message codes are ignored.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

final class DismissHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 0) {
			LoadingDialogHelper.dismissLoading();
		}
	}
}
