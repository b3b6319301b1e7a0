/*
 * Handles long presses on album grid items. Position 0 opens the same popup as a tap. Any other
 * position stores that image's id in the activity's imagePath and then shows ActionDialog2 with
 * the activity's handler.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.ActionDialog2;
import com.example.ailpro.view.PopupMenuView;

import cn.txplay.util.Logger;

final class PhoneManagerItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final PhoneManagerActivity activity;
	PhoneManagerItemLongClickListener(PhoneManagerActivity activity) {
		this.activity = activity;
	}
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		Logger.log(BaseActivity.testTag, "position:---" + position);
        if (position != 0) {
        	activity.imagePath = activity.albumAdapter.getImage(position).getId();
            new ActionDialog2(activity,activity.handler);
        } else {
            new PopupMenuView(activity, null, 22);
        }
		// Returning true consumes the long press, so a normal click does not also fire.
		return true;
	}
}
