/*
 * Tapping a notice row reads that user's charm as an integer and passes it to
 * NoticeFragment.startTargetActivity. A position equal to the adapter count is ignored.
 */
package com.example.ailpro.main;

import android.view.View;
import android.widget.AdapterView;

final class HeartItemClickListener implements AdapterView.OnItemClickListener {
	final NoticeFragment fragment;

	HeartItemClickListener(NoticeFragment noticeFragment) {
		this.fragment = noticeFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View v, int paramInt, long paramLong) {
		if (paramInt != this.fragment.adapter.getCount()) {
			// Integer.parseInt throws NumberFormatException when charm is not a decimal integer.
			int i = Integer
					.parseInt(this.fragment.adapter
							.getUser(paramInt)
							.getCharm());
			this.fragment.startTargetActivity(i);
		}
	}
}
