/*
 * Previous button of a ChoiceDialog. It moves the shared static index back, wrapping from the
 * first item to the last (with 3 items, 0 becomes 2), and selects that item's string in the
 * dialog's picker.
 */
package com.example.ailpro.view;

import android.view.View;

import com.example.ailpro.activity.BaseActivity;

import cn.txplay.util.Logger;

//点击上一个时更新项目，包括picker界面
//监听用户点击事件，对于不同视图元素的事件给予不同的响应
final class PrevClickListener implements View.OnClickListener {
	final ChoiceDialog owner;

	PrevClickListener(ChoiceDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		--ChoiceDialog.index;
		
		if (ChoiceDialog.index == -1) {
			ChoiceDialog.index = ChoiceDialog.getItems().size() - 1;
		}
		Logger.log(BaseActivity.logTag, "index----" + ChoiceDialog.index);
		owner.picker.setSelectedItem((String) ChoiceDialog.getItems().get(ChoiceDialog.index));
		Logger.log(BaseActivity.logTag, "Selected----"
				+ owner.picker.selectedIndex);
	}
}
