/*
 * Shows a full-width dialog anchored at the bottom with two wheels whose item lists come from
 * MenuFactory, then sends the chosen pair to a caller's Handler. show builds the dialog and marks
 * the items at the static firstIndex and secondIndex, which persist across instances.
 * PickerSelectionListener updates these indices and swaps the second list as the first wheel
 * moves. onClick reads the items at both indices and posts their names joined by a hyphen, with
 * the mode as the message's what.
 */
package com.example.ailpro.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.util.MenuFactory;

import java.util.ArrayList;
import java.util.List;

public final class TwoLevelPicker implements View.OnClickListener {

	/**
	 * Static, so every picker shares them and reopens on the last choice; show reads items at both
	 * positions, so they must be in range for the current lists.
	 */
	public static int firstIndex = 0;
	public static int secondIndex = 0;

	Context context;
	private Handler handler;

	private LinearLayout confirmButton;

	List firstItems = new ArrayList();
	List secondItems = new ArrayList();

	private MenuAdapter firstAdapter;
	private MenuAdapter secondAdapter;
	Dialog dialog;
	WheelView firstWheel = null;
	WheelView secondWheel = null;
	private int mode;
	private OnWheelChangedListener wheelListener = new PickerSelectionListener(this);

	public TwoLevelPicker(Context context, Handler handler, int mode) {
		this.context = context;
		this.handler = handler;
		this.mode = mode;
		firstItems = MenuFactory.getValueOptions();
		// The second list starts as the full weight options; the listener replaces it after a
		// first-wheel change.
		secondItems = MenuFactory.getWeightOptions();
	}

	final void clearFirstSelection() {
		for (int i = 0; i < firstItems.size(); i++) {
			((Menu) firstItems.get(i)).setIscheck(false);
		}
	}

	final void clearSecondSelection() {
		for (int i = 0; i < secondItems.size(); i++) {
			((Menu) secondItems.get(i)).setIscheck(false);
		}
	}

	public final void show() {
		dialog = new Dialog(context, R.style.new_circle_progress);
		dialog.setContentView(R.layout.address_dialog_picker);

		Window win = dialog.getWindow();
		WindowManager.LayoutParams params = win.getAttributes();
		// Anchored at the bottom left with x and y at 0 and the full screen width, so it spans the
		// bottom edge.
		win.setGravity(Gravity.BOTTOM | Gravity.LEFT);
		params.x = 0;
		params.y = 0;
		params.width = BaseActivity.getScreenWidth(context);
		params.alpha = 1.0F;
		win.setAttributes(params);
		dialog.setCanceledOnTouchOutside(true);
		this.confirmButton = ((LinearLayout) dialog.findViewById(R.id.confirm_button));
		this.confirmButton.setOnClickListener(this);
		this.firstWheel = ((WheelView) dialog.findViewById(R.id.province_wheel));
		this.secondWheel = ((WheelView) dialog.findViewById(R.id.city_wheel));
		
		firstWheel.setOnWheelChangedListener(wheelListener);
		secondWheel.setOnWheelChangedListener(wheelListener);
		firstWheel.setSoundEffectsEnabled(true);
		secondWheel.setSoundEffectsEnabled(true);
		
		this.firstAdapter = new MenuAdapter(context);
		firstWheel.setAdapter(firstAdapter);
		this.secondAdapter = new MenuAdapter(context);
		secondWheel.setAdapter(secondAdapter);
		
		// Flags are cleared before marking, so each list ends with one checked item.
		clearFirstSelection();
		clearSecondSelection();
		
		((Menu) secondItems.get(secondIndex)).setIscheck(true);
		
		((MenuAdapter) firstWheel.getAdapter()).setItems(firstItems);
		((Menu) firstItems.get(firstIndex)).setIscheck(true);
		((MenuAdapter) secondWheel.getAdapter()).setItems(secondItems);
		
		// setSelection follows setItems so the wheels have items at the stored positions.
		firstWheel.setSelection(firstIndex);
		secondWheel.setSelection(secondIndex);
		
		dialog.show();
	}

	public final void onClick(View v) {
		String valueStr;
		String weightStr;
		switch (v.getId()) {
			case R.id.confirm_button:
				valueStr = ((Menu) firstItems.get(firstIndex)).getName();
				weightStr = ((Menu) secondItems.get(secondIndex)).getName();
				
				dialog.dismiss();
				// A first name X and second name Y give obj "X-Y"; the dialog is dismissed before
				// sending.
				handler.obtainMessage(mode,valueStr +"-"+ weightStr).sendToTarget();
		}
	}


}
