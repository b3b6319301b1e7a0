/*
 * Next button of a ChoiceDialog. It moves the shared static index forward, wrapping from the last
 * item to the first (with 3 items, 2 becomes 0), and selects that item's string in the dialog's
 * picker.
 */
package com.example.ailpro.view;

import android.view.View;

import com.example.ailpro.activity.BaseActivity;

import cn.txplay.util.Logger;

//点击下一个时更新后面的项目，包括picker界面
//监听用户点击事件，对于不同视图元素的事件给予不同的响应
final class NextClickListener implements View.OnClickListener {
	final ChoiceDialog owner;

	NextClickListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		++ChoiceDialog.index;
		if (ChoiceDialog.index == ChoiceDialog.getItems().size()) {
			ChoiceDialog.index = 0;
		}
		Logger.log(BaseActivity.logTag, "index----" + ChoiceDialog.index);
		owner.picker.setSelectedItem((String) ChoiceDialog.getItems().get(ChoiceDialog.index));
		Logger.log(BaseActivity.logTag, "Selected----"+ owner.picker.selectedIndex);
	}
}
