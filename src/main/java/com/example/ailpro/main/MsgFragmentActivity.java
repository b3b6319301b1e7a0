/*
 * Hosts three swipeable pages, notices, messages and contacts, behind a three-part tab header, and
 * opens on the messages page. tabViews is filled in the same order as the pages, so one index
 * selects both a page and its tab, and highlightTab restyles the header whenever onPageSelected
 * fires. Opening the notices page clears the notice count in UserInfo and hides its dot, while
 * onResume shows the dot again when that count is not "0". A "version" preference of "1" shows an
 * update badge, and initPopupMenu builds the three-item menu.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.ActionPopupWindow;
import com.wmlover.R;

import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class MsgFragmentActivity extends FragmentActivity implements OnPageChangeListener{
	ViewPager viewPager;
	private ArrayList pages;
	/**
	 * Tab views in page order: notices, messages, contacts.
	 */
	private ArrayList tabViews = new ArrayList();
	
	private ImageView noticeDot;
	private ImageView versionBadge;
	
	private TextView tabMessages;
	private TextView tabContacts;
	private TextView tabNotices;
	
	private LinearLayout titleBar;
	LinearLayout tabLayout;
	ImageView menuButton;
	
	/**
	 * Static, so shared by every instance; each of the three slots starts 3000 ms before the class
	 * was initialized.
	 */
	public static long[] lastRefreshTimes = new long[] { System.currentTimeMillis() - 3000,
        System.currentTimeMillis() - 3000, System.currentTimeMillis() - 3000 };

	/**
	 * Static per-tab values shared by every instance, all starting at 1.
	 */
	public static int[] tabStates = new int[] { 1, 1, 1 };
    ActionPopupWindow popupMenu;

	/**
	 * Handed to NoticeFragment so the notices page can send messages to this activity.
	 */
	private Handler handler = new ActivityHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tab_topic);
		
		titleBar = (LinearLayout)findViewById(R.id.tab_dynamic);
		tabLayout = (LinearLayout)findViewById(R.id.title_layout);
		menuButton = (ImageView)findViewById(R.id.menu_button);
        noticeDot = (ImageView) findViewById(R.id.intact_user);
        versionBadge = (ImageView) findViewById(R.id.new_version);
		
		tabMessages = (TextView)findViewById(R.id.text_messages);
		tabContacts = (TextView)findViewById(R.id.text_contacts);
		tabNotices = (TextView)findViewById(R.id.text_notices);
		
		tabViews.add(tabNotices);
		tabViews.add(tabMessages);
		tabViews.add(tabContacts);
		
		tabMessages.setOnClickListener(tabClickListener);
		tabContacts.setOnClickListener(tabClickListener);
		tabNotices.setOnClickListener(tabClickListener);
		tabLayout.setOnClickListener(tabClickListener);

		viewPager = (ViewPager)findViewById(R.id.view_pager);
		pages = new ArrayList();
		pages.add(NoticeFragment.newInstance(this.handler));
		pages.add(MessageFragment.newInstance());
		pages.add(ContactFragment.newInstance());
		final MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), pages);
		viewPager.setAdapter(adapter);
		// The page listener is only set further down, so this setCurrentItem does not reach
		// onPageSelected and highlightTab is called by hand.
		viewPager.setCurrentItem(1);
		highlightTab(1);
		// A limit of 3 keeps all three pages alive while off screen.
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(this);

        if(PrefsHelper.getPref(MsgFragmentActivity.this, "version").equals("1")) {
        	versionBadge.setVisibility(View.VISIBLE);
        } else {
        	versionBadge.setVisibility(View.GONE);
        }
    }

    private android.view.View.OnClickListener tabClickListener = new TabClickListener(this);
		
	/**
	 * Resets every tab to white text on the theme colour, then gives the selected one
	 * theme-coloured text and a left, middle or right background and makes the other two
	 * transparent. An index outside 0 to 2 throws from tabViews.get before the switch.
	 */
	final void highlightTab(int index){
		for(int i = 0; i < tabViews.size(); i++) {
			((TextView)tabViews.get(i)).setTextColor(Color.WHITE);
			((TextView)tabViews.get(i)).setBackgroundColor(getResources().getColor(R.color.theme_color));
		}
		((TextView)tabViews.get(index)).setTextColor(getResources().getColor(R.color.theme_color));
		switch(index) {
		case 0:
			((TextView)tabViews.get(0)).setBackgroundResource(R.drawable.tab_on_left);
			((TextView)tabViews.get(1)).setBackgroundColor(Color.TRANSPARENT);
			((TextView)tabViews.get(2)).setBackgroundColor(Color.TRANSPARENT);
			break;
		case 1:
			((TextView)tabViews.get(1)).setBackgroundResource(R.drawable.tab_on_mid);
			((TextView)tabViews.get(0)).setBackgroundColor(Color.TRANSPARENT);
			((TextView)tabViews.get(2)).setBackgroundColor(Color.TRANSPARENT);
			break;
		case 2:
			((TextView)tabViews.get(2)).setBackgroundResource(R.drawable.tab_on_right);
			((TextView)tabViews.get(1)).setBackgroundColor(Color.TRANSPARENT);
			((TextView)tabViews.get(0)).setBackgroundColor(Color.TRANSPARENT);
			break;
		}
	}

	/**
	 * 创建右上角弹出菜单
	 */
	static void initPopupMenu(MsgFragmentActivity activity) {
		// Builds a new popup on each call with account, membership and settings entries, handing
		// selection and dismissal to MenuItemSelectListener and PopupDismissListener.
		activity.popupMenu = new ActionPopupWindow(activity);
		activity.popupMenu.addAction(new ActionItem(activity, "我的账户", R.drawable.menu_account));
		activity.popupMenu.addAction(new ActionItem(activity, "会员服务", R.drawable.menu_vip));
		activity.popupMenu.addAction(new ActionItem(activity, "设置", R.drawable.menu_settings));
		activity.popupMenu.setOnActionSelectedListener(new MenuItemSelectListener(activity));
		activity.popupMenu.setOnDismissListener(new PopupDismissListener(activity));
	}
    
    @Override
    protected void onDestroy() {
        Logger.log(BaseActivity.TAG, "MsgFragmentActivity:----onDestroy");
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	return BaseActivity.confirmExitOnBack(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }

	/**
	 * PageChangeListener滑动分页
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override 
	public void onPageSelected(int position) {
		// Viewing the notices page counts as reading them: the count is stored as "0" and the dot
		// hidden before the tab is restyled.
		if(position == 0) {
			if(noticeDot != null) {
				final UserInfo instance = UserInfo.getInstance(this);
				instance.setNotices("0");
				noticeDot.setVisibility(View.GONE);
			}
		}
		highlightTab(position);
	}

	@Override
	protected void onResume() {
		// Shows the dot when the stored count is not "0"; a "0" count leaves the dot's visibility
		// as it was, so hiding is left to onPageSelected.
		if(!UserInfo.getInstance(this).getNotices().equals("0")) {
			if(noticeDot != null) {
				noticeDot.setVisibility(View.VISIBLE);
			} else {
				noticeDot.setVisibility(View.GONE);
			}
		}
		super.onResume();
	}

}
