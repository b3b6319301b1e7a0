/*
 * Shows a centered wheel dialog for one search or profile option type and sends the confirmed
 * choice to the caller's Handler. The constructor only stores the context, handler and type; each
 * show builds a new Dialog, picks the option list and title for the type, checks the remembered
 * item and centres the wheel on it. OptionWheelScrollListener moves the check and writes the
 * static selectedPosition as the wheel settles, and onClick copies that into position so the next
 * show reopens on the same item.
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
import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.activity.ZhengYouActivity;
import com.example.ailpro.model.Menu;
import com.example.ailpro.options.MenuOptions;

import java.util.ArrayList;
import java.util.List;

public final class OptionWheelDialog implements View.OnClickListener {
	
	/**
	 * Static, so every OptionWheelDialog and the scroll listener share one value.
	 */
	public static int selectedPosition = 0;
	WheelView wheelView = null;
	Context context;
	private Handler handler;
	List items = new ArrayList();
	TextView titleView;
	private LinearLayout confirmButton;
	Dialog dialog;
	int type;
	private OnWheelChangedListener scrollListener = new OptionWheelScrollListener(
			this);
	private MenuAdapter adapter;
	// This dialog's own last confirmed position, restored into the shared field on show.
	private int position = 0;

	public OptionWheelDialog(Context context, Handler handler, int type) {
		this.context = context;
		this.handler = handler;
		this.type = type;
		// Resetting the shared position to 0 here is overwritten by show, which copies in this
		// dialog's own position.
		selectedPosition = 0;
	}

	final void clearChecks() {
		for (int j = 0; j < items.size(); j++) {
			Menu m = (Menu) items.get(j);
			m.setIscheck(false);
		}
	}

	public final void show() {
		dialog = new Dialog(context, R.style.new_circle_progress);
		dialog.setContentView(R.layout.wheel_option_dialog);
		Window dialogWindow = dialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setGravity(Gravity.CENTER);
		lp.x = 0; // 新位置X坐标
		lp.y = 0; // 新位置Y坐标
		// 80 percent of the screen width, truncated, e.g. 720 gives 576.
		lp.width = (int) (BaseActivity.getScreenWidth(context) * 0.8); // 宽度
		lp.alpha = 1.0f; // 透明度
		dialogWindow.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		titleView = (TextView) dialog.findViewById(R.id.dialog_title);
		confirmButton = (LinearLayout) dialog
				.findViewById(R.id.wheelLinConfirm);
		confirmButton.setOnClickListener(this);

		wheelView = (WheelView) dialog.findViewById(R.id.wv);
		// The listener compares the wheel it hears from against wheelView, which this line has
		// just replaced with the new dialog's wheel.
		wheelView.setOnWheelChangedListener(scrollListener);
		// 年龄
		if (type == SearchActivity.AGE) {
			items = MenuOptions.ageOptions();
			titleView.setText("年龄");
		}
		// 身高
		else if (type == SearchActivity.HEIGHT) {
			items = MenuOptions.heightOptions();
			titleView.setText("身高");
		}
		// 实名认证
		else if (type == SearchActivity.REAL_NAME) {
			items = MenuOptions.yesNoOptions();
			titleView.setText("实名认证");
		}

		// 房子
		else if (type == SearchActivity.HOUSE) {
			items = MenuOptions.yesNoOptions();
			titleView.setText("是否有房");
		}

		// 车
		else if (type == SearchActivity.CAR) {
			items = MenuOptions.yesNoOptions();
			titleView.setText("是否有车");
		}

		// 学历
		else if (type == SearchActivity.EDUCATION) {
			items = MenuOptions.educationOptions();
			titleView.setText("学历");
		}

		// 身高
		else if (type == Info_WczlActivity.PROVINCE_TAB) {
			items = MenuOptions.heightCmOptions();
			titleView.setText("身高");
		}

		// 体重
		else if (type == Info_WczlActivity.CITY_TAB) {
			items = MenuOptions.weightOptions();
			titleView.setText("体重");
		}

		// 血型
		else if (type == Info_WczlActivity.COUNTY_TAB) {
			items = MenuOptions.bloodTypeOptions();
			titleView.setText("血型");
		}
		// 距离范围
		else if (type == SearchActivity.DISTANCE) {
			items = MenuOptions.distanceOptions();
			titleView.setText("距离");
		}

		// 照片数量
		else if (type == SearchActivity.PHOTO_COUNT) {
			items = MenuOptions.photoCountOptions();
			titleView.setText("照片数量");
		}

		// 登录时间
		else if (type == SearchActivity.LOGIN_TIME) {
			items = MenuOptions.dayRangeOptions();
			titleView.setText("登录时间");
		}

		// 收入
		else if (type == ZhengYouActivity.optionEighty) {
			items = MenuOptions.optionsForType(ZhengYouActivity.optionEighty,
					context);
			titleView.setText("收入");
		}
		wheelView.setSoundEffectsEnabled(true);
		// A new adapter is made on each show; it is handed the list only after the check flags are
		// set.
		adapter = new MenuAdapter(context);
		wheelView.setAdapter(adapter);
		// Clear every check first so only the restored item is marked; position must lie inside
		// the list chosen above.
		clearChecks();
		selectedPosition = position;
		Menu mentmp = (Menu) items.get(selectedPosition);
		mentmp.setIscheck(true);
		((MenuAdapter) wheelView.getAdapter())
				.setItems(items);
		// Centres the wheel on the restored item.
		wheelView.setSelection(selectedPosition);
		dialog.show();
	}

	@Override
	public final void onClick(View v) {
		String name;
		switch (v.getId()) {
		case R.id.wheelLinConfirm:
			// Reads the static position last written by the scroll listener, or the one show
			// restored if the wheel never moved.
			position = selectedPosition;
			name = ((Menu) items.get(selectedPosition)).getName();
			Logger.log(BaseActivity.testTag, "name:---" + name);
			Logger.log(BaseActivity.testTag,
					"id:---" + ((Menu) items.get(selectedPosition)).getIndex());
			dialog.dismiss();
			// what carries the type and obj the chosen name, letting one Handler serve several
			// option dialogs.
			handler.obtainMessage(type, name).sendToTarget();
			break;
		}
	}
	
	

}
