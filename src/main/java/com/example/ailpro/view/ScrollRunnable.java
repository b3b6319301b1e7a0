/*
 * Background loop that steps VerticalScrollTextView through its sentences while the view's running
 * flag is false. Each pass selects a sentence, posts the redraw runnable and sleeps; a -1 result
 * ends the loop.
 */
package com.example.ailpro.view;

final class ScrollRunnable implements Runnable {
	final VerticalScrollTextView view;
	long delay;
	int index;

	ScrollRunnable(VerticalScrollTextView view) {
		this.view = view;
		delay = 1000;
		index = 0;
	}

	@Override
	public final void run() {
		for (;;) {
			if (!view.running) {
				long characters = view.selectIndex(index);
				// delay accumulates rather than resets: from 1000, returns of 20 then 30 give
				// sleeps of 1020 and then 1050.
				delay += characters;
				view.handler.post(view.scrollRunnable);
				if(characters != -1L ) {
					try {
						Thread.sleep(delay);
						index++;
						// Wraps back to the first sentence after the last one.
						if (index == view.getSentences().size()) {
							index = 0;
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					break;
				}
			}else {
				break;
			}
		}
	}
}
