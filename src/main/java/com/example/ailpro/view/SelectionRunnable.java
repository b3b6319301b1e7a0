/*
 * Deferred call that scrolls the ViewFlow to its stored scrollPosition when run.
 */
package com.example.ailpro.view;

final class SelectionRunnable implements Runnable {
	final ViewFlow flow;

	SelectionRunnable(ViewFlow viewFlow) {
		flow = viewFlow;
	}

	@Override
	public final void run() {
		flow.scrollToPosition(flow.scrollPosition);
	}
}
