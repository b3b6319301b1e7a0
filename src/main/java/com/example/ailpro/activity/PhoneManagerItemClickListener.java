/*
 * Handles taps on album grid items. Position 0 opens a PopupMenuView with code 22, and any other
 * position opens ImageGalleryActivity with that position.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.PopupMenuView;

import cn.txplay.util.Logger;

final class PhoneManagerItemClickListener implements
		AdapterView.OnItemClickListener {
	final PhoneManagerActivity activity;
	PhoneManagerItemClickListener(PhoneManagerActivity activity) {
		this.activity = activity;
	}
    /** {@inheritDoc} */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.log(BaseActivity.testTag, "position:---" + position);
        if (position != 0) {
        	Intent intent = new Intent(activity, ImageGalleryActivity.class);
            // Sent as text, so the receiving screen has to read a String extra, not an int;
            // position 3 arrives as "3".
            intent.putExtra("position", position+"");
            activity.startActivity(intent);
        } else {
            new PopupMenuView(activity, null, 22);
        }
    }
}
