/*
 * Closes the image grid without adding its chosen paths to the shared BitmapLoader selection.
 */
package com.example.ailpro.pic;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final ImageGridActivity activity;

	CancelClickListener(ImageGridActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
