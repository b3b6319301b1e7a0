/*
 * One-shot layout hook for ViewFlow. Once layout completes, it unregisters flow.layoutListener
 * with the removal method that matches the API level, then applies flow.selectedPosition through
 * setSelection.
 */
package com.example.ailpro.view;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ViewFlow flow;

	GlobalLayoutListener(ViewFlow viewFlow) {
		this.flow = viewFlow;
	}

	@Override
	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		if (Build.VERSION.SDK_INT >= 16) {
			flow.getViewTreeObserver().removeOnGlobalLayoutListener(
					flow.layoutListener);
		} else {
			flow.getViewTreeObserver().removeGlobalOnLayoutListener(
					flow.layoutListener);
		}
		flow.setSelection(flow.selectedPosition);
	}
}
