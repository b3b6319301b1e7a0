/*
 * Keeps an AttributeWheelDialog's check mark and selected position in step with its wheel: when
 * the dialog's own wheel selects an item, it moves the check to that item, refills the adapter,
 * recentres the wheel and stores the position in the dialog's static field. Events from other
 * wheels are ignored.
 */
package com.example.ailpro.view.wheel;

import cn.txplay.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

final class AttributeWheelScrollListener implements OnWheelChangedListener
{
    AttributeWheelScrollListener(AttributeWheelDialog attributewheeldialog)
    {
        this.owner = attributewheeldialog;
    }

    @Override
    public final void onSelected(TosGallery wheel)
    {
        int pos = wheel.getSelectedItemPosition();
        Logger.log(BaseActivity.testTag, "pos:---" + pos);
        if(wheel == owner.wheelView)
        {
            owner.clearChecks();
            Menu mentmp = (Menu)owner.items.get(pos);
            mentmp.setIscheck(true);
            ((MenuAdapter)owner.wheelView.getAdapter()).setItems(owner.items);
            owner.wheelView.setSelection(pos);
            AttributeWheelDialog.selectedPosition = pos;
        }
    }

    final AttributeWheelDialog owner;
}
