package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.util.ToastUtil;

/**
 * Submits the chosen specials and hobbies once both are picked; the reply (ProfileClearCallback)
 * moves on to the detail tab.
 */
final class LoveDoneClickListener implements View.OnClickListener {

	final Info_WczlActivity activity;

	LoveDoneClickListener(Info_WczlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.loveFilled == 1 && activity.traitFilled == 1) {
			activity.submitSpecialHobby(Info_WczlActivity.joinKeys(activity.selectedSpecials),
					Info_WczlActivity.joinKeys(activity.selectedHobbies));
		} else {
			ToastUtil.show("请先完善个性爱好资料");
		}
	}
}
