package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

final class ScrollHandler extends Handler {
   final PickerView picker;
   
   ScrollHandler(PickerView pickerView)
   {
      picker = pickerView;
   }

   public final void handleMessage(Message message)
   {

      // Within 2 of zero it snaps to 0. Otherwise it steps 2 toward zero, keeping the sign: 5 → 3
      // → 1 → 0.
      if(Math.abs(picker.scrollOffset) < 2.0F)
      {
         picker.scrollOffset = 0.0F;
         // The scroll has settled: the task ends and the item now in the centre is reported.
         if(picker.scrollTask != null)
         {
            picker.scrollTask.cancel();
            PickerView.clearScrollTask(picker);
            PickerView.notifyItemSelected(picker);
         }
      } else
      {
        picker.scrollOffset = picker.scrollOffset - (picker.scrollOffset / Math.abs(picker.scrollOffset)) * 2F;
      }
      picker.invalidate();
   }
}
