package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_WczlActivity;

/**
 * Tells that a contact is shown only to users whose profile is complete, and offers to open the
 * profile form.
 */
public final class ProfileCompleteDialog implements View.OnClickListener {
	private final Context context;
	private final Dialog dialog;

	public ProfileCompleteDialog(Context context) {
		this.context = context;
		dialog = AlertDialog.showQuestion(context, "资料完善度达到100%才能查看联系方式", this, "取消", "去完善");
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		if (Integer.valueOf(1).equals(view.getTag()))
			context.startActivity(new Intent(context, Info_WczlActivity.class));
	}
}
