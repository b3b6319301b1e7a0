package com.example.ailpro.activity;

import android.widget.CompoundButton;

/**
 * Keeps the selected specials and hobbies in step with the check boxes. A box's id name
 * chk_1_N is special N and chk_2_N is hobby N.
 */
final class TraitCheckedListener implements CompoundButton.OnCheckedChangeListener {

	final Info_WczlActivity activity;

	TraitCheckedListener(Info_WczlActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean checked) {
		String[] name = activity.getResources().getResourceEntryName(button.getId()).split("_");
		int number = Integer.parseInt(name[2]);
		if (name[1].equals("1")) {
			Info_WczlActivity.toggleSpecial(activity, number, checked);
		} else {
			Info_WczlActivity.toggleHobby(activity, number, checked);
		}
	}
}
