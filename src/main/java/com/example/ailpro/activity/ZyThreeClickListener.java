/*
 * Click listener that, once answerText holds the loaded response, puts extra "zy" = "3" on
 * nextIntent and starts it; until then clicks are ignored.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.util.AppUtils;

final class ZyThreeClickListener implements View.OnClickListener {


	final Requset_More_ZyActivity activity;
	
	ZyThreeClickListener(Requset_More_ZyActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
		if (!AppUtils.isEmpty(activity. answerText)) {
			activity. nextIntent.putExtra("zy", "3");
			activity. startActivity(activity. nextIntent);
		}
	}

}
