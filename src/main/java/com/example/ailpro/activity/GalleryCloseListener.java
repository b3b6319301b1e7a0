/*
 * Closes the image gallery screen by finishing its activity whenever the attached view is clicked.
 */
package com.example.ailpro.activity;

import android.view.View;

final class GalleryCloseListener implements View.OnClickListener {

	final ImageGalleryActivity activity;
	
	GalleryCloseListener(ImageGalleryActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}

}
