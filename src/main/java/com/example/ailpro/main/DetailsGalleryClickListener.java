/*
 * Opens the details gallery for a tapped view whose tag holds a comma-separated list of image
 * paths and a position, joined by "#". The parsed paths replace the activity's photoList, and that
 * list is passed on with the position.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DetailsGalleryActivity;

import java.util.ArrayList;

final class DetailsGalleryClickListener implements View.OnClickListener {
	DetailsGalleryClickListener(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;

	@Override
	public final void onClick(View view) {
		activity.photoList = new ArrayList<String>();
		
		String[] paths = view.getTag().toString().split("#")[0].split(",");
		for(int i=0; i<paths.length; i++) {
			activity.photoList.add(paths[i]);
		}
		
		Intent intent = new Intent(activity, DetailsGalleryActivity.class);
		intent.putExtra("imagelist", activity.photoList);
		intent.putExtra("position", view.getTag().toString().split("#")[1]);
		activity.startActivity(intent);
	}
}
