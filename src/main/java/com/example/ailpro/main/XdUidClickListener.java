/*
 * Calls XdFragmentActivity2.sayHi for the card's user, looking up the uid in cards by the captured
 * position at click time.
 */
package com.example.ailpro.main;

import android.view.View;

final class XdUidClickListener implements View.OnClickListener {
	XdUidClickListener(XdItemListener handler, int position) {
		this.handler = handler;
		this.position = position;
	}
	
	final XdItemListener handler;
	private final int position;

	@Override
	public final void onClick(View view) {
		XdFragmentActivity2.sayHi(handler.handler, handler.handler.cards.get(position).getUid());
	}
}
