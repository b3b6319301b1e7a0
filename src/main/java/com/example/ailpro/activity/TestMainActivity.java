/*
 * Hosts the app's main screen as an ActivityGroup whose TabHost embeds six activities by tag.
 * Bottom-tab clicks switch the tag, then call selectTab(1–5) to set the title, tab-bar visibility,
 * highlight and header controls. Static views and Messengers are shared with static helpers such
 * as refreshMessageBadge and notifyService. onDestroy releases those statics only when they belong
 * to this instance. onCreate also picks the start tab from Counter.count, runs a version check,
 * registers a card broadcast receiver and binds BindService. onResume refreshes the message and xd
 * badges.
 */
package com.example.ailpro.activity;

import android.app.ActivityGroup;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.main.FjFragmentActivity;
import com.example.ailpro.main.MsgFragmentActivity;
import com.example.ailpro.main.SearchFragmentActivity;
import com.example.ailpro.main.WdFragmentActivity;
import com.example.ailpro.main.XdFragmentActivity2;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.options.Counter;
import com.example.ailpro.push.BindService;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.StatusBarHelper;
import com.example.ailpro.view.ActionPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class TestMainActivity extends ActivityGroup implements
		View.OnClickListener {

	private ImageView backButton;
	private LinearLayout menuButton;
	private LinearLayout xdPanel;
	private TextView titleView;
	private TextView actionText;

	private RelativeLayout fjTab;
	private RelativeLayout fxTab;
	private RelativeLayout xdTab;
	private RelativeLayout msgTab;
	private RelativeLayout wdTab;
	private ImageView fjIcon;
	private ImageView fxIcon;
	private ImageView msgIcon;
	private ImageView xdIcon;
	private ImageView wdIcon;
	private TextView fjLabel;
	private TextView fxLabel;
	private TextView xdLabel;
	private TextView msgLabel;
	private TextView wdLabel;
	ImageView rightButton;
	ImageView publishIcon;
	ImageView menuIndicator;
	/**
	 * Static so the static refreshMessageBadge can reach it. onDestroy nulls it only when it
	 * belongs to the instance being destroyed.
	 */
	private static TextView messageBadge;
	ImageView updateBadge;
	/**
	 * Public statics, nulled in onDestroy under the same ownership check as messageBadge.
	 */
	public static ImageView xdBadge;
	public static LinearLayout contentLayout;
	TabHost tabHost;
	LinearLayout tabBar;
	ActionPopupWindow menuPopup;
	/**
	 * onCreate fills both lists in the order fj, fx, xd, msg, wd, and highlightTab indexes them by
	 * that order.
	 */
	private List tabIcons = new ArrayList();
	private List tabLabels = new ArrayList();
	/**
	 * When true, the xd tab button opens the "xd2" page instead of "xd".
	 */
	boolean xdSwitch = false;
	boolean reloadPending = false;
	/**
	 * Set to false at the start of onDestroy.
	 */
	boolean alive = true;
	private Handler messageHandler = new TestMainHandler(this);
	/**
	 * replyMessenger wraps messageHandler and is created in onCreate. notifyService sends through
	 * serviceMessenger.
	 */
	static Messenger serviceMessenger;
	static Messenger replyMessenger;

	public ServiceConnection serviceConnection = new MessengerServiceConnection(
			this);

	private BroadcastReceiver cardReceiver = new CardBroadcastReceiver(this);

	/**
	 * Sends message what=1 with an empty-string object and sets replyTo, so replies come back to
	 * messageHandler. serviceMessenger must already be set, and only RemoteException is caught.
	 */
	public static void notifyService() {
		Message msg = Message.obtain(null, 1, "");
		msg.replyTo = replyMessenger;
		try {
			serviceMessenger.send(msg);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Indices 1 to 5 stand for fj, fx, xd, msg, wd. The first chain sets the title and shows the
	 * tab bar for 1–3 or hides it for 4–5. The switch highlights tab index-1 and sets up the
	 * header controls. Example: selectTab(4) sets the title 消息, hides tabBar, highlights index 3
	 * and hides rightButton, xdPanel and actionText. Any other value changes nothing.
	 */
	private void selectTab(int index) {
		if (index == 1) {
			titleView.setText("发现");
			tabBar.setVisibility(View.VISIBLE);
		} else if (index == 2) {
			titleView.setText("搜索");
			tabBar.setVisibility(View.VISIBLE);
		} else if (index == 3) {
			tabBar.setVisibility(View.VISIBLE);
			titleView.setText("心动");
		} else if (index == 4) {
			titleView.setText("消息");
			tabBar.setVisibility(View.GONE);
		} else if (index == 5) {
			titleView.setText("我的");
			tabBar.setVisibility(View.GONE);
		}

		switch (index) {
		case 1:
			highlightTab(0);
			rightButton.setVisibility(View.VISIBLE);
			actionText.setVisibility(View.GONE);
			xdPanel.setVisibility(View.GONE);
			rightButton.setImageResource(R.drawable.ic_release_button);
			rightButton.setOnClickListener(new PublishClickListener(this));
			break;
		case 2:
			highlightTab(1);
			rightButton.setVisibility(View.INVISIBLE);
			actionText.setVisibility(View.GONE);
			xdPanel.setVisibility(View.GONE);
			break;
		// rightButton is hidden here yet still gets the flip image and TabSwitchClickListener. The
		// visible control is xdPanel, whose publishIcon gets XdClickListener.
		case 3:
			highlightTab(2);
			rightButton.setVisibility(View.GONE);
			xdPanel.setVisibility(View.VISIBLE);
			actionText.setVisibility(View.GONE);
			rightButton.setImageResource(R.drawable.ic_flip_button);
			publishIcon.setImageResource(R.drawable.ic_next_button);
			publishIcon.setOnClickListener(new XdClickListener(this));
			rightButton
					.setOnClickListener(new TabSwitchClickListener(this));
			break;
		case 4:
			highlightTab(3);
			rightButton.setVisibility(View.GONE);
			xdPanel.setVisibility(View.GONE);
			actionText.setVisibility(View.GONE);
			break;
		case 5:
			highlightTab(4);
			rightButton.setVisibility(View.GONE);
			xdPanel.setVisibility(View.GONE);
			actionText.setVisibility(View.GONE);
			break;
		}

	}

	static void markReloadPending(TestMainActivity activity) {
		activity.reloadPending = true;
	}

	/**
	 * Clears selection on every icon and label, then selects the pair at index. index must be 0–4
	 * with both lists filled, or get throws.
	 */
	private void highlightTab(int index) {
		for (int i = 0; i < tabIcons.size(); i++) {
			((ImageView) tabIcons.get(i)).setSelected(false);
			((TextView) tabLabels.get(i)).setSelected(false);
		}

		((ImageView) tabIcons.get(index)).setSelected(true);
		((TextView) tabLabels.get(index)).setSelected(true);
	}

	// Shows the update badge when a newer version has been flagged
	static void refreshUpdateBadge(TestMainActivity activity) {
		// Any stored value other than "1" hides the badge.
		if (PrefsHelper.getPref(activity, "version").equals("1")) {
			activity.updateBadge.setVisibility(View.VISIBLE);
		} else {
			activity.updateBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * Reads the unread count from UserInfo through the application context, so no activity
	 * reference is needed. Empty or "0" hides the badge, and any other value is shown as its text.
	 * The catch swallows every exception, including a null messageBadge after the owning activity
	 * is destroyed.
	 */
	static void refreshMessageBadge() {
		try {
			String messages = UserInfo.getInstance(
					MyApplication.getAppContext()).getMessages();
			if (!AppUtils.isEmpty(messages)) {
				messageBadge.setText(messages);
				if (messages.equals("") || messages.equals("0")) {
					messageBadge.setVisibility(View.GONE);
				} else {
					messageBadge.setVisibility(View.VISIBLE);
				}
			} else {
				messageBadge.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.f_tab_fj:
			tabHost.setCurrentTabByTag("fj");
			selectTab(1);
			break;
		case R.id.f_tab_fx:
			tabHost.setCurrentTabByTag("fx");

			selectTab(2);
			break;
		case R.id.f_tab_xd:
			// The xd button picks one of two hosted pages by xdSwitch, and both use selectTab(3).
			if (xdSwitch) {
				tabHost.setCurrentTabByTag("xd2");
			} else {
				tabHost.setCurrentTabByTag("xd");
			}
			selectTab(3);
			break;
		case R.id.f_tab_msg:
			tabHost.setCurrentTabByTag("msg");
			selectTab(4);
			break;
		case R.id.f_tab_wd:
			tabHost.setCurrentTabByTag("wd");
			selectTab(5);
			break;
		case R.id.action_button_layout:
			// The arrow indicator is shown before the popup opens.
			menuIndicator.setVisibility(View.VISIBLE);
			menuPopup.showPopup(v);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_layout);
		// Created first so replyMessenger exists before BindService is bound at the end of
		// onCreate.
		replyMessenger = new Messenger(messageHandler);
		contentLayout = (LinearLayout) findViewById(R.id.content_layout);
		tabBar = (LinearLayout) findViewById(R.id.f_btn_bar2);
		xdPanel = (LinearLayout) findViewById(R.id.xd_panel);
		updateBadge = (ImageView) findViewById(R.id.menu_update_badge);
		xdBadge = (ImageView) findViewById(R.id.self_card_update_badge);
		backButton = (ImageView) findViewById(R.id.go_back_button);
		menuButton = (LinearLayout) findViewById(R.id.action_button_layout);
		menuButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.page_title);
		rightButton = (ImageView) findViewById(R.id.action_button);
		messageBadge = (TextView) findViewById(R.id.msg_badge);
		// Called right after messageBadge is assigned, since it reads that static field.
		refreshMessageBadge();
		publishIcon = (ImageView) findViewById(R.id.publish_icon);
		menuIndicator = (ImageView) findViewById(R.id.action_arrow);
		backButton.setImageResource(R.drawable.ic_action_picture_refresh);
		
		fjTab = (RelativeLayout) findViewById(R.id.f_tab_fj);
		fjTab.setOnClickListener(this);
		fxTab = (RelativeLayout) findViewById(R.id.f_tab_fx);
		fxTab.setOnClickListener(this);
		xdTab = (RelativeLayout) findViewById(R.id.f_tab_xd);
		xdTab.setOnClickListener(this);
		msgTab = (RelativeLayout) findViewById(R.id.f_tab_msg);
		msgTab.setOnClickListener(this);
		wdTab = (RelativeLayout) findViewById(R.id.f_tab_wd);
		wdTab.setOnClickListener(this);
		fjIcon = (ImageView) findViewById(R.id.f_btn_fj);
		fxIcon = (ImageView) findViewById(R.id.f_btn_fx);
		xdIcon = (ImageView) findViewById(R.id.f_btn_xd);
		msgIcon = (ImageView) findViewById(R.id.f_btn_msg);
		wdIcon = (ImageView) findViewById(R.id.f_btn_wd);
		tabIcons.add(fjIcon);
		tabIcons.add(fxIcon);
		tabIcons.add(xdIcon);
		tabIcons.add(msgIcon);
		tabIcons.add(wdIcon);
		fjLabel = (TextView) findViewById(R.id.f_fj_tab);
		fxLabel = (TextView) findViewById(R.id.f_fx_tab);
		xdLabel = (TextView) findViewById(R.id.f_xd_tab);
		msgLabel = (TextView) findViewById(R.id.f_msg_tab);
		wdLabel = (TextView) findViewById(R.id.f_wd_tab);
		tabLabels.add(fjLabel);
		tabLabels.add(fxLabel);
		tabLabels.add(xdLabel);
		tabLabels.add(msgLabel);
		tabLabels.add(wdLabel);
		actionText = (TextView) findViewById(R.id.any_action_string);
		tabHost = (TabHost) findViewById(R.id.tabhost);

		// setup(LocalActivityManager) is needed because each tab's content is an Intent that
		// starts an activity inside this ActivityGroup.
		tabHost.setup();
		tabHost.setup(this.getLocalActivityManager());
		// "xd" is added first, so it stays the current tab unless the Counter check below picks
		// another.
		TabHost.TabSpec specXd = tabHost.newTabSpec("xd").setIndicator("xd")
				.setContent(new Intent(this, XdHdongActivity.class));
		tabHost.addTab(specXd);

		TabHost.TabSpec specFx = tabHost.newTabSpec("fx").setIndicator("fx")
				.setContent(new Intent(this, SearchFragmentActivity.class));
		tabHost.addTab(specFx);
		TabHost.TabSpec specMsg = tabHost
				.newTabSpec("msg")
				.setIndicator("msg")
				.setContent(new Intent(this, MsgFragmentActivity.class));
		tabHost.addTab(specMsg);
		TabHost.TabSpec specFj = tabHost.newTabSpec("fj").setIndicator("fj")
				.setContent(new Intent(this, FjFragmentActivity.class));
		tabHost.addTab(specFj);
		TabHost.TabSpec specWd = tabHost.newTabSpec("wd").setIndicator("wd")
				.setContent(new Intent(this, WdFragmentActivity.class));
		tabHost.addTab(specWd);
		TabHost.TabSpec specXd2 = tabHost.newTabSpec("xd2").setIndicator("xd2")
				.setContent(new Intent(this, XdFragmentActivity2.class));
		tabHost.addTab(specXd2);

		// Sets the xd title and controls up front, so a Counter value outside 0–4 still leaves a
		// consistent xd screen.
		selectTab(3);
		// Counter.count selects the start tab and is reset to 0: 0 is xd, 1 fx, 2 fj, 3 msg, 4 wd.
		// Example: a count of 3 opens "msg" and calls selectTab(4).
		if (Counter.count == 0) {
			tabHost.setCurrentTabByTag("xd");
			Counter.count = 0;
			selectTab(3);
		} else if (Counter.count == 1) {
			tabHost.setCurrentTabByTag("fx");
			Counter.count = 0;
			selectTab(2);
		} else if (Counter.count == 3) {
			tabHost.setCurrentTabByTag("msg");
			Counter.count = 0;
			selectTab(4);
		} else if (Counter.count == 2) {
			tabHost.setCurrentTabByTag("fj");
			Counter.count = 0;
			selectTab(1);
		} else if (Counter.count == 4) {
			tabHost.setCurrentTabByTag("wd");
			Counter.count = 0;
			selectTab(5);
		}
		// A three-entry menu; MenuItemClickListener gets the selections and MenuDismissListener
		// the popup's dismissal.
		menuPopup = new ActionPopupWindow(this);
		menuPopup.addAction(new ActionItem(this, "我的账户",
				R.drawable.ic_action_admin));
		menuPopup.addAction(new ActionItem(this, "会员服务",
				R.drawable.ic_action_best));
		menuPopup.addAction(new ActionItem(this, "设置",
				R.drawable.ic_action_setting));
		menuPopup.setOnActionSelectedListener(new MenuItemClickListener(this));
		menuPopup.setOnDismissListener(new MenuDismissListener(this));
		// On API 19 and above, the status bar is made translucent and tinted through
		// StatusBarHelper.
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			// 透明状态栏
			WindowManager.LayoutParams layoutParams = window
					.getAttributes();
			layoutParams.flags = layoutParams.flags
					| WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(layoutParams);

			StatusBarHelper statusBar = new StatusBarHelper(this);
			statusBar.enableTint();
			statusBar.setTintResource(R.color.status_bar_color);
		}

		// Version check with the session appended; VersionCheckCallback gets the response.
		HttpTask testTask = new HttpTask(new VersionCheckCallback(this), this);
		testTask.request("http://app.matchapp.example/index.php?c=Login&a=CheckUpdate"
				+ UserInfo.getInstance(this).getSession());

		// The "card.broadcast" receiver stays registered from here until onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("card.broadcast");
		registerReceiver(cardReceiver, intentFilter);
		Intent intent = new Intent();
		// Binds BindService with BIND_AUTO_CREATE, with connection callbacks going to
		// serviceConnection.
		intent.setClass(this, BindService.class);
		this.bindService(intent, serviceConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		alive = false;
		unregisterReceiver(cardReceiver);
		// Each static is cleared only when its view's context is this instance, so views owned by
		// a newer TestMainActivity stay in place.
		if (messageBadge != null && messageBadge.getContext() == this) {
			messageBadge = null;
		}
		if (xdBadge != null && xdBadge.getContext() == this) {
			xdBadge = null;
		}
		if (contentLayout != null && contentLayout.getContext() == this) {
			contentLayout = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.log(BaseActivity.testTag, "TestMain--onResume---"
				+ UserInfo.getInstance(this).getMessages());

		refreshMessageBadge();
		// Runs on every resume: pref "XD" equal to "1" shows the xd badge, and any other value
		// hides it.
		if (PrefsHelper.getPref(TestMainActivity.this, "XD").equals("1")) {
			xdBadge.setVisibility(View.VISIBLE);
		} else {
			xdBadge.setVisibility(View.GONE);
		}
	}

}
