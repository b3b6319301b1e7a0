/*
 * Keeps the two wheels of AgeHeightPickerDialog in step as a range. When the first wheel moves,
 * this listener marks the new item, records firstIndex, and replaces the second list with
 * MenuOptions entries starting from that position, then puts the second wheel back on its first
 * item. When the second wheel moves, it only marks the item and records secondIndex.
 */
package com.example.ailpro.view.wheel;

import cn.txplay.util.Logger;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.options.MenuOptions;

/**
 * Age and height wheel listener.
 */
final class AgeHeightWheelListener implements OnWheelChangedListener
{
	final AgeHeightPickerDialog owner;

	AgeHeightWheelListener(AgeHeightPickerDialog ageHeightPickerDialog)
	{
		this.owner = ageHeightPickerDialog;
	}

	public final void onSelected(TosGallery jogWheel)
	{    	
		// Position in the moved wheel's adapter, used as an index into that wheel's list.
		int pos = jogWheel.getSelectedItemPosition();// 新滚轮的数字
		Logger.log(BaseActivity.testTag, "pos:---" + pos);
		
     	if (jogWheel == this.owner.firstWheel)
		{
			this.owner.clearFirstSelection();
			Menu firstMenu = (Menu)this.owner.firstItems.get(pos);
			firstMenu.setIscheck(true);
			((MenuAdapter) this.owner.firstWheel.getAdapter()).setItems(this.owner.firstItems); // 更新利用新数据	

			this.owner.firstWheel.setSelection(pos);
			AgeHeightPickerDialog.firstIndex = pos;

			if (this.owner.mode == SearchActivity.ageMode)
			{
				// The second list is rebuilt from pos, so the old secondIndex may no longer fit
				// it, which is why it is reset to 0 below.
				this.owner.secondItems = MenuOptions.ageOptionsFrom(pos);
			}
			else if (this.owner.mode == SearchActivity.heightMode)
			{
				this.owner.secondItems = MenuOptions.heightOptionsFrom(pos);
			}

			this.owner.clearSecondSelection();
			// Throws if MenuOptions returns an empty list for this position.
			Menu secondMenu = (Menu)this.owner.secondItems.get(0);
			secondMenu.setIscheck(true);
			((MenuAdapter)this.owner.secondWheel.getAdapter()).setItems(this.owner.secondItems); // 更新利用新数据
			this.owner.secondWheel.setSelection(0);
			AgeHeightPickerDialog.secondIndex = 0;
		}
		 
		if (jogWheel == this.owner.secondWheel)
		{
			this.owner.clearSecondSelection();
			Menu secondMenu = (Menu)this.owner.secondItems.get(pos);
			secondMenu.setIscheck(true);
			
		    ((MenuAdapter)this.owner.secondWheel.getAdapter()).setItems(this.owner.secondItems); // 更新利用新数据
		    this.owner.secondWheel.setSelection(pos);
		    // Read by the dialog's onClick to build the result text.
		    AgeHeightPickerDialog.secondIndex = pos;
		}
	}
  }
