/*
 * When a list row is tapped, stores that gift's uid in the fragment's sessionId. It then opens a
 * GridPickerDialog, giving it the fragment's handler, and does not keep a reference to the dialog.
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.GridPickerDialog;

/**
 *显示选人对话框
 */
final class GiftItemClickListener implements AdapterView.OnItemClickListener {
	final GiftListFragment fragment;

	GiftItemClickListener(GiftListFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int position,
                                  long id) {
		fragment.sessionId = this.fragment.adapter.getGift(position).getUid();
		new GridPickerDialog(fragment.getActivity(), fragment.handler);
	}
}
