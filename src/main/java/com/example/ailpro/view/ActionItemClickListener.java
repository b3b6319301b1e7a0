/*
 * Handles taps on the popup's action list. It closes the popup first, then, if a listener is set,
 * reports the tapped row's position to it.
 */
package com.example.ailpro.view;

import android.view.View;
import android.widget.AdapterView;

//监听操作选项的点击
final class ActionItemClickListener implements AdapterView.OnItemClickListener {
	final ActionPopupWindow popup;

	ActionItemClickListener(ActionPopupWindow popupWindow) {
		popup = popupWindow;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		popup.dismiss();
		if (popup.listener != null) {
			OnActionSelectedListener listener = popup.listener;
			popup.items.get(position);
			listener.onItemSelected(position);
		}
	}
}
