/*
 * On click, opens Requset_More_ZyActivity only when an upload id has been recorded, forwarding the
 * "sex" extra from the crop activity's own intent; the crop activity finishes either way.
 */
package com.example.ailpro.cropimage;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Requset_More_ZyActivity;

final class ProceedClickListener implements View.OnClickListener{
	
	final CropImageActivity activity;

	ProceedClickListener(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// uploadedId must be non-null here; an empty id skips the navigation and only finish()
		// runs.
		if (!activity.uploadedId.equals("")) {
			Intent intent = new Intent(activity, Requset_More_ZyActivity.class);
			intent.putExtra("sex", activity.getIntent().getStringExtra("sex"));
			activity.startActivity(intent);
		}
		
		activity.finish();
	}
	
}
