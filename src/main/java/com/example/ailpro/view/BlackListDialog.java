package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.ailpro.d.TextResultCallback;

/**
 * Asks before a user is put on or taken off the blacklist; blacklisted "1" means the user is on it
 * now. Confirming reports "1", cancelling reports nothing.
 */
public final class BlackListDialog implements View.OnClickListener {
	private final TextResultCallback callback;
	private final Dialog dialog;

	public BlackListDialog(Context context, TextResultCallback callback, String blacklisted) {
		this.callback = callback;
		dialog = AlertDialog.showQuestion(context, "1".equals(blacklisted) ? "确定将TA移出黑名单吗？"
				: "拉黑后将不再收到TA的消息，确定拉黑吗？", this, "取消", "确定");
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		if (Integer.valueOf(1).equals(view.getTag()))
			callback.onResult("1");
	}
}
