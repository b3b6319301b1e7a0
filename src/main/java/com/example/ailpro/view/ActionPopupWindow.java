/*
 * Builds a focusable popup holding a list of actions and shows it below an anchor view. Callers
 * add ActionItem objects with addAction, set a selection listener, then call showPopup. The
 * adapter and click listener read items, context and listener straight from this object.
 */
package com.example.ailpro.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.ActionItem;

import java.util.ArrayList;

// 对消息窗口的操作选项类
public final class ActionPopupWindow extends PopupWindow {
	protected final int offset = 10;//偏移值
	Context context;//上下文环境类
	private Rect anchorRect;
	private final int[] location;
	private int gravity;

	private int screenWidth;//屏幕宽度
	private int screenHeight;
	
	private ListView listView;
	/**
	 * Set by addAction and cleared by showPopup, so the list adapter is rebuilt only when items
	 * were added since the last show.
	 */
	private boolean needsRefresh; 
	ArrayList items;//保存操作选项的容器
	OnActionSelectedListener listener;

	public ActionPopupWindow(Context context) {
		anchorRect = new Rect();
		location = new int[2];
		gravity = 0;
		items = new ArrayList();
		this.context = context;
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		screenWidth = BaseActivity.getScreenWidth(this.context);
		screenHeight = BaseActivity.getScreenHeight(this.context);
		setWidth(LayoutParams.WRAP_CONTENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		// A non-null background is what lets the outside-touch setting close the popup when the
		// user taps outside it.
		setBackgroundDrawable(new BitmapDrawable());
		setContentView(LayoutInflater.from(this.context)
				.inflate(R.layout.popupwindows_item, null));
		listView = (ListView) getContentView().findViewById(
				R.id.list_actions);
		listView.setOnItemClickListener(new ActionItemClickListener(this));
	}

	public final void showPopup(View view) {
		view.getLocationOnScreen(location);
		anchorRect.set(location[0], location[1],
				location[0] + view.getWidth(), location[1]
						+ view.getHeight());
		if (needsRefresh) {
			needsRefresh = false;
			listView.setAdapter(new ActionAdapter(this));
		}

		// Gravity 0 places the popup by screen coordinates: x is fixed at 20 and y is the anchor's
		// bottom edge, so an anchor at y=300 with height 50 puts the popup at y=350.
		showAtLocation(view, gravity, 20,anchorRect.bottom );
	}

	public final void addAction(ActionItem action) {
		if (action != null) {
			items.add(action);
			needsRefresh = true;
		}
	}
	
	public final void setOnActionSelectedListener(
			OnActionSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public final void setOnDismissListener(
			android.widget.PopupWindow.OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}
}
