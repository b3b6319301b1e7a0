package com.example.ailpro.activity;

import android.view.View;

/**
 * Click listener that stores this answer's code in zyValue and submits it: "6" when sexValue is
 * "1", and "30" for any other value.
 */
final class XgFiveClickListener implements View.OnClickListener {


	final Requset_More_XgActivity activity;

	XgFiveClickListener(Requset_More_XgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {

		// sexValue must be non-null, because equals is called on it.
		if (activity. sexValue.equals("1")) {
			activity. zyValue = "6";
		} else {
			activity. zyValue = "30";
		}

		Requset_More_XgActivity.submitAnswers(activity, activity. zyValue);

	}

}
