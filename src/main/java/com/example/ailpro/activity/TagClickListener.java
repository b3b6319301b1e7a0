/*
 * Maps each detail row of Info_WczlActivity to its picker. The native-place row loads an
 * AddressPicker with type 3, and each of the eleven other rows opens an AttributeWheelDialog with
 * its own type from 6 to 16. Every picker is given basicLogHandler, so the chosen value returns to
 * the activity as a message with that type; unlisted ids do nothing.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
import com.example.ailpro.view.wheel.AddressPicker;
import com.example.ailpro.view.wheel.AttributeWheelDialog;

/**
 * Opens the picker of a personal-detail row. The pickers answer basicLogHandler with their type
 * as the message code: 3 for the native place, 6 to 16 for the AttributeWheelDialog lists.
 */
final class TagClickListener implements View.OnClickListener {

	final Info_WczlActivity activity;

	TagClickListener(Info_WczlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The type number is the only thing that tells the handler which row a value belongs to,
		// so each row must keep its own distinct number.
		switch (view.getId()) {
		case R.id.schoolRow:
			// 老家: province and city only
			new AddressPicker(activity, activity.basicLogHandler).loadData(3);
			break;
		case R.id.tagRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 6);
			break;
		case R.id.jobRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 7);
			break;
		case R.id.incomeRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 8);
			break;
		case R.id.charmRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 9);
			break;
		case R.id.marriageRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 10);
			break;
		case R.id.houseRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 11);
			break;
		case R.id.yidiRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 12);
			break;
		case R.id.lovesTypeRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 13);
			break;
		case R.id.closeRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 14);
			break;
		case R.id.liveParentRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 15);
			break;
		case R.id.kidRow:
			new AttributeWheelDialog(activity, activity.basicLogHandler, 16);
			break;
		default:
			break;
		}
	}
}
