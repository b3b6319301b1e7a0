/*
 * Builds and immediately shows a centered dialog holding a wheel of options for one attribute
 * type, then reports the confirmed choice back to the caller's Handler. The options come from
 * MenuOptions for the type, one Menu is marked checked, and the wheel's adapter is filled with the
 * list. AttributeWheelScrollListener moves the check mark and writes the static selectedPosition
 * as the wheel settles, and the confirm click reads that position.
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
import com.example.ailpro.options.MenuOptions;

import java.util.ArrayList;
import java.util.List;

public final class AttributeWheelDialog implements View.OnClickListener
{

    public AttributeWheelDialog(Context context1, Handler handler1, int i)
    {
        wheelView = null;
        items = new ArrayList();
        scrollListener = new AttributeWheelScrollListener(this);
        context = context1;
        handler = handler1;
        type = i;
        // The static position is reset, so every new dialog opens on the first option; the list
        // must hold at least one item for the get below.
        selectedPosition = 0;
        items = MenuOptions.optionsForType(type, context);
        dialog = new Dialog(context, R.style.new_circle_progress);
        dialog.setContentView(R.layout.wheel_option_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.x = 0;
        lp.y = 0;
        // Width is 80 percent of the screen width, truncated: 1080 pixels gives 864.
        lp.width = (int)((double)BaseActivity.getScreenWidth(context) * 0.80000000000000004D);
        lp.alpha = 1.0F;
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        confirmButton = (LinearLayout)dialog.findViewById(R.id.wheelLinConfirm);
        confirmButton.setOnClickListener(this);
        titleView = (TextView)dialog.findViewById(R.id.dialog_title);
        wheelView = (WheelView)dialog.findViewById(R.id.wv);
        wheelView.setOnWheelChangedListener(scrollListener);
        // The title depends on type; 7 and 77 share one title, as do 8 and 88, and any other type
        // leaves the layout's own title.
        switch(type)
        {
        case 1: // '\001'
            titleView.setText("\u5E74\u9F84");
            break;

        case 2: // '\002'
            titleView.setText("\u661F\u5EA7");
            break;

        case 3: // '\003'
            titleView.setText("\u8EAB\u9AD8");
            break;

        case 4: // '\004'
            titleView.setText("\u4F53\u91CD");
            break;

        case 5: // '\005'
            titleView.setText("\u8840\u578B");
            break;

        case 6: // '\006'
            titleView.setText("\u5B66\u5386");
            break;

        case 7: // '\007'
        case 77: // 'M'
            titleView.setText("\u804C\u4E1A");
            break;

        case 8: // '\b'
        case 88: // 'X'
            titleView.setText("\u6536\u5165");
            break;

        case 9: // '\t'
            titleView.setText("\u9B45\u529B\u90E8\u4F4D");
            break;

        case 10: // '\n'
            titleView.setText("\u5A5A\u59FB\u72B6\u51B5");
            break;

        case 11: // '\013'
            titleView.setText("\u4F4F\u623F\u60C5\u51B5");
            break;

        case 12: // '\f'
            titleView.setText("\u63A5\u53D7\u5F02\u5730\u604B");
            break;

        case 13: // '\r'
            titleView.setText("\u559C\u6B22\u7684\u5F02\u6027");
            break;

        case 14: // '\016'
            titleView.setText("\u63A5\u53D7\u4eb2\u5bc6\u884c\u4e3a");
            break;

        case 15: // '\017'
            titleView.setText("\u548c\u7236\u6bcd\u540c\u4f4f");
            break;

        case 16: // '\020'
            titleView.setText("\u662f\u5426\u8981\u5c0f\u5b69");
            break;
        }
        wheelView.setSoundEffectsEnabled(true);
        adapter = new MenuAdapter(context);
        wheelView.setAdapter(adapter);
        // Uncheck every option before marking the current one, so only one Menu carries the check.
        clearChecks();
        Menu mentmp = (Menu)items.get(selectedPosition);
        mentmp.setIscheck(true);
        ((MenuAdapter)wheelView.getAdapter()).setItems(items);
        wheelView.setSelection(selectedPosition);
        dialog.show();
    }

    /**
     * Unchecks all options in items; callers set the wanted one afterwards.
     */
    final void clearChecks()
    {
        for(int j = 0; j < items.size(); j++)
        {
            Menu m = (Menu)items.get(j);
            m.setIscheck(false);
        }

    }

    @Override
    public final void onClick(View v)
    {
        switch(v.getId())
        {
        // The id used to find confirmButton, so only that view's clicks are
        // handled.
        case R.id.wheelLinConfirm: 
            // Reads the static position, which is the last one the scroll listener stored, or 0 if
            // the wheel never moved.
            String name = ((Menu)items.get(selectedPosition)).getName();
            Logger.log(BaseActivity.testTag, (new StringBuilder()).append("name:---").append(name).toString());
            Logger.log(BaseActivity.testTag, (new StringBuilder()).append("id:---").append(((Menu)items.get(selectedPosition)).getIndex()).toString());
            dialog.dismiss();
            // The message's what is the dialog type and its obj the chosen name, so one Handler
            // can tell several dialogs apart.
            handler.obtainMessage(type, name).sendToTarget();
            break;
        }
    }

    Dialog dialog;
    WheelView wheelView;
    List items;
    private LinearLayout confirmButton;
    Context context;
    private Handler handler;
    TextView titleView;
    int type;
    /**
     * Static, so it is shared by every instance and written by the scroll listener.
     */
    public static int selectedPosition = 0;
    private OnWheelChangedListener scrollListener;
    private MenuAdapter adapter;
}
