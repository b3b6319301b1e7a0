/*
 * Handles BirthdayPickerDialog's three wheels independently. For the wheel that moved, it clears
 * that list's check flags, marks the item at the new position, refreshes the adapter so the row
 * redraws highlighted, re-selects the position and records it in the dialog's static index. No
 * branch changes another wheel's list.
 */
package com.example.ailpro.view.wheel;

import cn.txplay.util.Logger;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

/**
 * Birthday wheel listener.
 */
final class BirthdayWheelListener implements OnWheelChangedListener
{
	final BirthdayPickerDialog owner;

	BirthdayWheelListener(BirthdayPickerDialog birthDayPickerDialog)
	{
		this.owner = birthDayPickerDialog;
	}

	public final void onSelected(TosGallery jogWheel)
	{
		// Adapter position of the moved wheel, used directly as an index into its list.
		int pos = jogWheel.getSelectedItemPosition();//新滚轮的数字
		Logger.log(BaseActivity.testTag, "pos:---" + pos);
		
		if (jogWheel == this.owner.yearWheel)
		{
			this.owner.clearYearSelection();
			Menu menu = (Menu)this.owner.yearItems.get(pos);
			menu.setIscheck(true);
			((MenuAdapter) this.owner.yearWheel.getAdapter()).setItems(this.owner.yearItems); // 更新利用新数据
			this.owner.yearWheel.setSelection(pos);
			// Read by show() and onClick, and kept across dialog instances because it is static.
			BirthdayPickerDialog.yearIndex = pos;
		}
		else if (jogWheel == this.owner.monthWheel)
		{
			this.owner.clearMonthSelection();
			Menu menu = (Menu)this.owner.monthItems.get(pos);
			menu.setIscheck(true);
			((MenuAdapter) this.owner.monthWheel.getAdapter()).setItems(this.owner.monthItems); // 更新利用新数据

			this.owner.monthWheel.setSelection(pos);
			BirthdayPickerDialog.monthIndex = pos;
		}
		else if (jogWheel == this.owner.dayWheel)
		{
			this.owner.clearDaySelection();
			Menu menu = (Menu)this.owner.dayItems.get(pos);
			menu.setIscheck(true);
			((MenuAdapter)this.owner.dayWheel.getAdapter()).setItems(this.owner.dayItems); // 更新利用新数据

			this.owner.dayWheel.setSelection(pos);
			BirthdayPickerDialog.dayIndex = pos;
		}
	}
}
