package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Age picker shown by the constructor: the picker scrolls through the ages, the arrows step one
 * age, and confirming posts what 10 with the age text (for example "24岁") to the handler. index
 * is kept between dialogs.
 */
public final class ChoiceDialog {
	private static final List items = new ArrayList();
	// Position in getItems() of the age on show
	static int index = 6;

	Dialog dialog;
	Handler handler;
	PickerView picker;
	String mcontString;

	public ChoiceDialog(Context context, Handler handler) {
		this.handler = handler;
		dialog = new Dialog(context);
		LinearLayout panel = AlertDialog.createPanel(dialog);
		AlertDialog.addText(panel, "年龄", 18, Color.rgb(0x33, 0x33, 0x33));
		TextView prevView = AlertDialog.addText(panel, "▲", 18, Color.rgb(0x99, 0x99, 0x99));
		prevView.setOnClickListener(new PrevClickListener(this));
		picker = new PickerView(context);
		// The picker turns its own list round, so it gets a copy
		picker.setItems(new ArrayList(getItems()));
		picker.setSelectedItem((String) getItems().get(index));
		picker.setOnItemSelectedListener(new ItemSelectListener(this));
		panel.addView(picker, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				BaseActivity.dip2px(context, 180)));
		TextView nextView = AlertDialog.addText(panel, "▼", 18, Color.rgb(0x99, 0x99, 0x99));
		nextView.setOnClickListener(new NextClickListener(this));
		AlertDialog.addButtons(panel, new ConfirmClickListener(this), "确定");
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	static List getItems() {
		if (items.isEmpty()) {
			for (int age = 18; age <= 70; age++)
				items.add(age + "岁");
		}
		return items;
	}
}
