/*
 * On click, calls addWhiteList with the clicked layout, the card's position and the uid read from
 * cards at click time.
 */
package com.example.ailpro.main;

import android.view.View;
import android.widget.LinearLayout;

final class XdLayoutClickListener implements View.OnClickListener {
	XdLayoutClickListener(XdItemListener handler, LinearLayout layout, int position) {
		this.handler = handler;
		this.layout = layout;
		this.position = position;
	}
	
	final XdItemListener handler;
	private final LinearLayout layout;
	private final int position;

	@Override
	public final void onClick(View view) {
		XdFragmentActivity2.addWhiteList(handler.handler, layout, handler.handler.cards.get(position).getUid(), position);
	}
}
