/*
 * Click listener that sends every click, from whatever view, to PublishedActivity.confirmExit, so
 * leaving the editor is always confirmed first.
 */
package com.example.ailpro.pic;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final PublishedActivity activity;
	
	BackClickListener(PublishedActivity act){
		activity = act;
	}
	
	@Override
	public final void onClick(View v) {
		activity.confirmExit();
	}

}
