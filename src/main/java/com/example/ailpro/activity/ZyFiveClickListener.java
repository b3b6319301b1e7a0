package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.util.AppUtils;

/**
 * Click listener that, once answerText holds the loaded response, puts extra "zy" = "5" on
 * nextIntent and starts it; until then clicks are ignored.
 */
final class ZyFiveClickListener implements View.OnClickListener {


	final Requset_More_ZyActivity activity;
	
	ZyFiveClickListener(Requset_More_ZyActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
		if (!AppUtils.isEmpty(activity. answerText)) {
			activity. nextIntent.putExtra("zy", "5");
			activity. startActivity(activity. nextIntent);
		}
	}

}
