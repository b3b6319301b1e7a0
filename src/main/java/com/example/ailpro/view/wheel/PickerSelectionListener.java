/*
 * Keeps a TwoLevelPicker's two wheels in step. Choosing in the first wheel marks that item, stores
 * its position in firstIndex, replaces the second list with MenuFactory.getWeightOptionsAbove for
 * that position, and resets the second selection to 0. Choosing in the second wheel only marks the
 * item and stores secondIndex.
 */
package com.example.ailpro.view.wheel;

import cn.txplay.util.Logger;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.util.MenuFactory;

import java.util.ArrayList;

final class PickerSelectionListener implements OnWheelChangedListener {

	final TwoLevelPicker owner;
	
	PickerSelectionListener(TwoLevelPicker picker) {
		owner = picker;
	}

	public final void onSelected(TosGallery wheelView) {

		int currentItem = wheelView.getSelectedItemPosition();
		Logger.log(BaseActivity.testTag, "pos:---" + currentItem);
		if (wheelView == owner.firstWheel) {
			owner.clearFirstSelection();
			((Menu) owner.firstItems.get(currentItem)).setIscheck(true);
			((MenuAdapter) owner.firstWheel.getAdapter()).setItems(owner.firstItems);
			owner.firstWheel.setSelection(currentItem);
			TwoLevelPicker.firstIndex = currentItem;

			owner.secondItems = new ArrayList();

			owner.secondItems = MenuFactory.getWeightOptionsAbove(currentItem);
			owner.clearSecondSelection();
			// The second selection restarts at 0 after every first-wheel change, so the new list
			// must be non-empty because its first item is marked at once.
			TwoLevelPicker.secondIndex = 0;
			((Menu) owner.secondItems.get(0)).setIscheck(true);
			((MenuAdapter) owner.secondWheel.getAdapter()).setItems(owner.secondItems);
			owner.secondWheel.setSelection(0);

		} else if (wheelView == owner.secondWheel) {
			owner.clearSecondSelection();
			((Menu) owner.secondItems.get(currentItem)).setIscheck(true);
			((MenuAdapter) owner.secondWheel.getAdapter()).setItems(owner.secondItems);
			owner.secondWheel.setSelection(currentItem);
			TwoLevelPicker.secondIndex = currentItem;
		}
	}
	
}
