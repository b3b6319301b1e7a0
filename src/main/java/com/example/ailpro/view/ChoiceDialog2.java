/*
 * Builds the report dialog on AlertDialog's shared panel: one radio button per REASONS entry, plus
 * a remark field. It shows the dialog at once. onClick handles both buttons and tells them apart
 * by the index tag that addButtons sets, 0 for cancel and 1 for submit.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.util.ToastUtil;

/**
 * Report form for a user: one reason to choose and an optional remark. Submitting reports
 * "reason#remark", or only the reason when the remark is empty.
 */
public final class ChoiceDialog2 implements View.OnClickListener {
	private static final String[] REASONS = { "广告骚扰", "色情低俗", "欺诈骗钱", "资料虚假", "其他" };

	private final TextResultCallback callback;
	private final Dialog dialog;
	private final RadioGroup reasonGroup;
	private final EditText remarkEdit;

	public ChoiceDialog2(Context context, String nickname, TextResultCallback callback) {
		this.callback = callback;
		dialog = new Dialog(context);
		LinearLayout panel = AlertDialog.createPanel(dialog);
		AlertDialog.addText(panel, "举报 " + nickname, 18, Color.rgb(0x33, 0x33, 0x33));
		reasonGroup = new RadioGroup(context);
		for (int i = 0; i < REASONS.length; i++) {
			RadioButton button = new RadioButton(context);
			// Ids start at 1, so RadioGroup's -1 for "nothing checked" falls below every reason,
			// and id - 1 indexes REASONS.
			button.setId(i + 1);
			button.setText(REASONS[i]);
			button.setTextColor(Color.rgb(0x66, 0x66, 0x66));
			reasonGroup.addView(button);
		}
		panel.addView(reasonGroup);
		remarkEdit = new EditText(context);
		remarkEdit.setHint("补充说明（选填）");
		panel.addView(remarkEdit);
		AlertDialog.addButtons(panel, this, "取消", "提交");
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public final void onClick(View view) {
		// Any tag other than 1 closes the dialog with no report.
		if (!Integer.valueOf(1).equals(view.getTag())) {
			dialog.dismiss();
			return;
		}
		int checked = reasonGroup.getCheckedRadioButtonId();
		// With no reason chosen, the dialog stays open and only a toast is shown.
		if (checked < 1) {
			ToastUtil.show("请选择举报原因");
			return;
		}
		String remark = remarkEdit.getText().toString().trim();
		dialog.dismiss();
		// Checked id 2 with remark "spam" reports "色情低俗#spam"; with an empty remark it reports
		// just "色情低俗".
		callback.onResult(REASONS[checked - 1] + (remark.length() > 0 ? "#" + remark : ""));
	}
}
