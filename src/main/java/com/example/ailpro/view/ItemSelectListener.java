/*
 * Selection callback for ChoiceDialog. It stores the picked text on the owning dialog and writes
 * the position of the first equal entry in ChoiceDialog.getItems() to the static
 * ChoiceDialog.index. It then logs that index, the picker's selectedIndex and the text.
 */
package com.example.ailpro.view;

import com.example.ailpro.activity.BaseActivity;

import cn.txplay.util.Logger;

final class ItemSelectListener implements SelectionCallback {
   final ChoiceDialog choiceDialog;
   
   ItemSelectListener(ChoiceDialog owner)
   {
      choiceDialog = owner;
   }

   public final void onSelect(String s)
   {
      choiceDialog.mcontString = s;
      // With duplicate items the first match wins. If nothing matches, index keeps its previous
      // value.
      for(int i = 0; i < ChoiceDialog.getItems().size(); i++)
      {
         // Matching uses String.equals, so case and whitespace must match exactly.
         if(!((String)ChoiceDialog.getItems().get(i)).equals(s))
            continue;
         ChoiceDialog.index = i;
         break;
      }

      Logger.log(BaseActivity.logTag, (new StringBuilder("index----")).append(ChoiceDialog.index).toString());
      Logger.log(BaseActivity.logTag, (new StringBuilder("Selected----")).append(choiceDialog.picker.selectedIndex).toString());
      Logger.log(BaseActivity.logTag, (new StringBuilder("mcontString----")).append(choiceDialog.mcontString).toString());
   }
}
