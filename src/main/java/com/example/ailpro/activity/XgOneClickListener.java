package com.example.ailpro.activity;

import android.view.View;

/**
 * Click listener that stores this answer's code in zyValue and submits it: "2" when sexValue is
 * "1", and "20" otherwise.
 */
final class XgOneClickListener implements View.OnClickListener {

	final Requset_More_XgActivity activity;

	XgOneClickListener(Requset_More_XgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		// sexValue must be non-null, because equals is called on it.
		if (activity. sexValue.equals("1")) {
			activity. zyValue = "2";
		} else {
			activity. zyValue = "20";
		}

		Requset_More_XgActivity.submitAnswers(activity, activity. zyValue);

	}

}
