/*
 * Builds a row of a single-line text field and an arrow label, plus a popup list that uses the
 * adapter given to setAdapter. Tapping the arrow opens the popup under the row; picking a row
 * writes that item's text into the field and closes the popup.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.ailpro.activity.BaseActivity;

/**
 * Text box with a drop-down arrow. The arrow opens a list from the adapter under the box; choosing
 * a row puts that row's item into the box.
 */
public class DropEditText extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener {
	private final EditText input;
	private final PopupWindow popup;
	private final ListView listView;

	public DropEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		input = new EditText(context);
		input.setSingleLine(true);
		input.setBackgroundDrawable(null);
		// Width 0 with weight 1 lets the field take all the space the arrow leaves.
		addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		TextView arrow = new TextView(context);
		arrow.setText("▼");
		arrow.setTextColor(Color.GRAY);
		int padding = BaseActivity.dip2px(context, 10);
		arrow.setPadding(padding, padding, padding, padding);
		arrow.setOnClickListener(this);
		addView(arrow);
		listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		listView.setOnItemClickListener(this);
		// The last argument makes the popup focusable, so it takes input while it is open. The
		// transparent background set next lets an outside touch close it.
		popup = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	public Editable getInputText() {
		return input.getText();
	}

	public void setAdapter(ListAdapter adapter) {
		listView.setAdapter(adapter);
	}

	@Override
	public void onClick(View view) {
		if (listView.getAdapter() == null || listView.getAdapter().getCount() == 0)
			return;
		// The popup is as wide as the whole row, field plus arrow, measured at the time of the
		// tap.
		popup.setWidth(getWidth());
		popup.showAsDropDown(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// String.valueOf writes the item's toString, or the text "null" for a null item. The
		// cursor then moves to the end.
		input.setText(String.valueOf(parent.getItemAtPosition(position)));
		input.setSelection(input.length());
		popup.dismiss();
	}
}
