/*
 * Shows a centred dialog with year, month and day wheels and sends the chosen date to a Handler.
 * Each show() reloads the three lists from MenuFactory, marks and scrolls to the items at the
 * static yearIndex, monthIndex and dayIndex, and attaches BirthdayWheelListener, which updates
 * those indexes as wheels move. The constructor does not reset the indexes, so during the
 * process's life a new dialog reopens at the last date picked in any instance. The confirm view
 * joins the three selected names with "-" and sends the text with what 2.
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
import com.example.ailpro.model.Menu;
import com.example.ailpro.util.MenuFactory;

import java.util.ArrayList;
import java.util.List;

public final class BirthdayPickerDialog implements View.OnClickListener
{

	/**
	 * Must be a valid position in the MenuFactory year list, or show() throws when it marks that
	 * item.
	 */
	public static int yearIndex = 91;
    public static int monthIndex = 0;
    public static int dayIndex = 0;
	
    Dialog dialog;
    List yearItems = new ArrayList();
    List monthItems = new ArrayList();
    List dayItems = new ArrayList();
    WheelView yearWheel = null;
    WheelView monthWheel = null;
    WheelView dayWheel = null;
    private LinearLayout confirmLayout;
    private MenuAdapter yearAdapter;
    private MenuAdapter monthAdapter;
    private MenuAdapter dayAdapter;
    Context context;
    private Handler handler;
	private OnWheelChangedListener wheelListener = new BirthdayWheelListener(this);
	
	public BirthdayPickerDialog(Context ctx, Handler targetHandler)
	{
		this.context = ctx;
		this.handler = targetHandler;
	}
	
    final void clearYearSelection()
    {
        for (int i = 0; i < this.yearItems.size(); i++)
              ((Menu)this.yearItems.get(i)).setIscheck(false);
    }
	
    final void clearMonthSelection()
    {
        for (int i = 0; i < this.monthItems.size(); i++)
               ((Menu)this.monthItems.get(i)).setIscheck(false);
    }
     
    final void clearDaySelection()
    {
        for (int i = 0; i < this.dayItems.size(); i++)
              ((Menu)this.dayItems.get(i)).setIscheck(false);
    }

    public final void show()
    {
    	// The lists are rebuilt on every show, so check flags from an earlier showing are dropped.
    	this.yearItems = MenuFactory.getYearOptions();
    	this.monthItems = MenuFactory.getMonthOptions();
    	this.dayItems = MenuFactory.getDayOptions();

    	this.dialog = new Dialog(this.context, R.style.dialog);
    	this.dialog.setContentView(R.layout.birthday_dialog);

    	TextView tv = (TextView)this.dialog.findViewById(R.id.title_txt);
    	tv.setText("生日");

    	Window window = this.dialog.getWindow();
    	WindowManager.LayoutParams layoutParams = window.getAttributes();
    	window.setGravity(Gravity.CENTER);
    	layoutParams.x = 0;
    	layoutParams.y = 0;
    	// The width is 90% of the screen, so a 1080 px wide screen gives 972 px.
    	layoutParams.width = (int)(0.9D * BaseActivity.getScreenWidth(this.context));
    	layoutParams.alpha = 1.0F;
    	window.setAttributes(layoutParams);
    	this.dialog.setCanceledOnTouchOutside(true);

    	this.confirmLayout = ((LinearLayout)this.dialog.findViewById(R.id.top_right_msg));
    	this.confirmLayout.setOnClickListener(this);

    	this.dayWheel = ((WheelView)this.dialog.findViewById(R.id.wheel3dw));
    	this.monthWheel = ((WheelView)this.dialog.findViewById(R.id.wheel3mw));
    	this.yearWheel = ((WheelView)this.dialog.findViewById(R.id.wheel3yw));

    	this.dayWheel.setOnWheelChangedListener(this.wheelListener);
    	this.monthWheel.setOnWheelChangedListener(this.wheelListener);
    	this.yearWheel.setOnWheelChangedListener(this.wheelListener);

    	this.dayWheel.setSoundEffectsEnabled(true);
    	this.monthWheel.setSoundEffectsEnabled(true);
    	this.yearWheel.setSoundEffectsEnabled(true);

    	this.dayAdapter = new MenuAdapter(this.context);
    	this.dayWheel.setAdapter(this.dayAdapter);

    	this.monthAdapter = new MenuAdapter(this.context);
    	this.monthWheel.setAdapter(this.monthAdapter);

    	this.yearAdapter = new MenuAdapter(this.context);
    	this.yearWheel.setAdapter(this.yearAdapter);

        // All three lists are cleared before marking, so each wheel ends with one checked item.
        clearYearSelection();
        clearMonthSelection();
        clearDaySelection();

        ((Menu)this.yearItems.get(yearIndex)).setIscheck(true);
        ((MenuAdapter)this.yearWheel.getAdapter()).setItems(yearItems); //更新利用新数据

        ((Menu)this.monthItems.get(monthIndex)).setIscheck(true);
        ((MenuAdapter)this.monthWheel.getAdapter()).setItems(this.monthItems);  //更新利用新数据

        ((Menu)this.dayItems.get(dayIndex)).setIscheck(true);
        ((MenuAdapter)this.dayWheel.getAdapter()).setItems(this.dayItems);  //更新利用新数据

        // The wheels are positioned only after setItems, so every adapter already holds its list.
        this.dayWheel.setSelection(dayIndex);
        this.monthWheel.setSelection(monthIndex);
        this.yearWheel.setSelection(yearIndex);

    	this.dialog.show();
    }

	@Override
	public void onClick(View v)
	{
		// Only the confirm view is handled.
		switch (v.getId())
		{
		case R.id.top_right_msg:

			String year = ((Menu)this.yearItems.get(yearIndex)).getName();
			String month = ((Menu)this.monthItems.get(monthIndex)).getName();
			String day = ((Menu)this.dayItems.get(dayIndex)).getName();

			Logger.log(BaseActivity.testTag, "name:---" + month + "--" + day);

			String yearId = ((Menu)this.yearItems.get(yearIndex)).getId();
			String monthId = ((Menu)this.monthItems.get(monthIndex)).getId();
			String dayId = ((Menu)this.dayItems.get(dayIndex)).getId();

			// The dialog is dismissed before the result is sent.
			this.dialog.dismiss();

			// The what value 2 is how the receiving handler recognises a birthday result. obj is
			// the year, month and day names joined with "-".
			this.handler.obtainMessage(2, year + "-" + month + "-" + day).sendToTarget();

			break;

		}

	}

}
