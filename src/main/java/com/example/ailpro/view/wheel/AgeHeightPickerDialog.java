/*
 * Shows a centred dialog with two wheels for picking a range of ages or heights, chosen by mode,
 * and reports the pick to a Handler. show() builds the views, fills both wheels from MenuOptions,
 * and marks and scrolls to the items at the static firstIndex and secondIndex.
 * AgeHeightWheelListener then updates those indexes and the second list as the wheels move. The
 * confirm view joins the two selected names as "first-second", dismisses the dialog and sends the
 * text with what set to mode.
 */
package com.example.ailpro.view.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.options.MenuOptions;

import java.util.ArrayList;
import java.util.List;

public final class AgeHeightPickerDialog implements View.OnClickListener
{
	 /**
	  * Static, so shared by every instance. The constructor resets both to 0, and onClick reads
	  * them to find the selected items.
	  */
	 public static int firstIndex = 0;
     public static int secondIndex = 0;
     TextView titleView;
     TextView unitView;
     Dialog dialog;
     /**
      * Empty until show() replaces them. The listener later swaps secondItems for a narrowed list.
      */
     List firstItems = new ArrayList();
     List secondItems = new ArrayList();
     WheelView firstWheel;
     WheelView secondWheel = null;
     Context context;
     private LinearLayout confirmLayout;
     private MenuAdapter firstAdapter;
     private MenuAdapter secondAdapter;
     private Handler handler;
     /**
      * Created during field initialisation with this dialog as its owner. One instance serves both
      * wheels and tells them apart by reference.
      */
     private OnWheelChangedListener wheelListener = new AgeHeightWheelListener(this);
     /**
      * Compared with SearchActivity.ageMode and heightMode to choose the lists, and reused as the
      * what of the result message.
      */
     int mode;

     public AgeHeightPickerDialog(Context ctx, Handler targetHandler, int paramInt)
     {
       this.context = ctx;
       this.handler = targetHandler;
       this.mode = paramInt;
       // Each new dialog starts with both wheels on their first item.
       firstIndex = 0;
       secondIndex = 0;
     }

     final void clearFirstSelection()
     {
       for (int i = 0; i < this.firstItems.size(); i++)
         ((Menu)this.firstItems.get(i)).setIscheck(false);
     }

     final void clearSecondSelection()
     {
       for (int i = 0; i < this.secondItems.size(); i++)
         ((Menu)this.secondItems.get(i)).setIscheck(false);
     }

	public void show()
	{
		// A new Dialog is built on every call to show().
		this.dialog = new Dialog(this.context, R.style.dialog);
		this.dialog.setContentView(R.layout.age_height_dialog);
		Window window = this.dialog.getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		layoutParams.x = 0;
		layoutParams.y = 0;
		// The width is 80% of the screen, so a 1080 px wide screen gives 864 px.
		layoutParams.width = (int)(0.8D * BaseActivity.getScreenWidth(this.context));
		layoutParams.alpha = 1.0F;
		window.setAttributes(layoutParams);
		this.dialog.setCanceledOnTouchOutside(true);

		this.titleView = ((TextView)this.dialog.findViewById(R.id.title_txt));
		this.unitView = ((TextView)this.dialog.findViewById(R.id.unit_txt));
		this.confirmLayout = ((LinearLayout)this.dialog.findViewById(R.id.top_right_msg));
		this.confirmLayout.setOnClickListener(this);
		this.firstWheel = ((WheelView)this.dialog.findViewById(R.id.first_wheel));
		this.firstWheel.setOnWheelChangedListener(this.wheelListener);
		this.secondWheel = ((WheelView)this.dialog.findViewById(R.id.second_wheel));
		this.secondWheel.setOnWheelChangedListener(this.wheelListener);
		// If mode matches neither value, the lists stay empty on the first show and the
		// get(firstIndex) call below throws IndexOutOfBoundsException.
		if (this.mode == SearchActivity.ageMode)
		{
			// Both wheels start with the full age list. Only moving the first wheel narrows the
			// second one.
			this.firstItems = MenuOptions.fullAgeOptions();
			this.secondItems = MenuOptions.fullAgeOptions();
			this.titleView.setText("年龄");
			this.unitView.setText("岁");
		}
         else if (this.mode == SearchActivity.heightMode)
         {
           this.firstItems = MenuOptions.heightRangeOptions();
           this.secondItems = MenuOptions.heightRangeOptions();
           this.titleView.setText("身高");
           this.unitView.setText("cm");
         }
        
         this.firstWheel.setSoundEffectsEnabled(true);
         this.firstAdapter = new MenuAdapter(this.context);
         this.firstWheel.setAdapter(this.firstAdapter);
         this.secondAdapter = new MenuAdapter(this.context);
         this.secondWheel.setSoundEffectsEnabled(true);
         this.secondWheel.setAdapter(this.secondAdapter);
         // Clearing before marking leaves exactly one checked item, which MenuAdapter draws larger
         // and darker.
         clearFirstSelection();
         ((Menu)this.firstItems.get(firstIndex)).setIscheck(true);
         ((MenuAdapter)this.firstWheel.getAdapter()).setItems(this.firstItems); // 更新利用新数据

         // The wheel is positioned after setItems so that it already has items to select.
         this.firstWheel.setSelection(firstIndex);

         clearSecondSelection();
         ((Menu)this.secondItems.get(secondIndex)).setIscheck(true);
         ((MenuAdapter)this.secondWheel.getAdapter()).setItems(this.secondItems); // 更新利用新数据

         this.secondWheel.setSelection(secondIndex);

         this.dialog.show();
	}

	 public void onClick(View v)
     {
       // Only the confirm view is handled, and any other id does nothing.
       switch (v.getId())
       {
       case R.id.top_right_msg:

         String name = ((Menu)this.firstItems.get(firstIndex)).getName() 
        		 + "-" 
        		 + ((Menu)this.secondItems.get(secondIndex)).getName();
         Logger.log(BaseActivity.testTag, "name:---" + name);

         String id = ((Menu)this.firstItems.get(firstIndex)).getIndex() + "";
         Logger.log(BaseActivity.testTag, "id:---" + id);
         
         // The dialog is dismissed before the result is sent.
         this.dialog.dismiss();
         
         // The receiving handler tells age from height by what. With selected names "20" and "30",
         // obj is "20-30".
         this.handler.obtainMessage(this.mode,name).sendToTarget();
         break;
       }
     }
}
