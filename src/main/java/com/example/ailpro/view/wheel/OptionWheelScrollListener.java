/*
 * Keeps an OptionWheelDialog's check mark and static selectedPosition in step with its wheel: when
 * the dialog's own wheel reports a selection, it unchecks all items, checks the one at the new
 * position, refills the adapter so rows redraw, recentres the wheel and stores the position.
 * Selections from any other wheel are ignored.
 */
package com.example.ailpro.view.wheel;

import cn.txplay.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.Menu;

final class OptionWheelScrollListener implements OnWheelChangedListener
{
    OptionWheelScrollListener(OptionWheelDialog optionwheeldialog)
    {
        this.owner = optionwheeldialog;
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
            OptionWheelDialog.selectedPosition = pos;
            return;
        } else
        {
            return;
        }
    }

    final OptionWheelDialog owner;
}
