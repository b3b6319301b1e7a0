/*
 * Posted to the view's handler so the VerticalScrollTextView redraw runs on that handler's thread.
 */
package com.example.ailpro.view;

final class InvalidateRunnable implements Runnable {
	final VerticalScrollTextView view;

	InvalidateRunnable(VerticalScrollTextView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.invalidate();
	}
}
