package com.example.ailpro.dynamic;

import android.view.View;

/**
 * Forwards a click on one image to the owner's listener with that image's fixed list index; the
 * listener is read at click time, so it may be set after the views exist.
 */
final class ImageClickListener implements View.OnClickListener{
	
	final MultiImageView owner;
	
	private final int position;
	

	ImageClickListener(MultiImageView multiImageView, int arrayIndex) {
		owner = multiImageView;
		position=arrayIndex;
		
	}

	@Override
	public final void onClick(View v) {
		if(owner.listener!=null){
			owner.listener.onImageClick(position);
		}
		
	}

}
