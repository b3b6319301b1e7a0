/*
 * Shows the user's own talk posts in a ViewPager holding a single TalkFragment, with a back
 * button, a publish button and a two-colour tab underline. Opening it sets the new-dynamics count
 * in UserInfo to "0" and saves that to the talk_id preference, the count that FjFragmentActivity's
 * hint reads on resume. On KitKat and later it also makes the status bar translucent and tints it
 * with the theme colour.
 */
package com.example.ailpro.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.ailpro.activity.TalkFragment;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.StatusBarHelper;
import com.wmlover.R;

import java.util.ArrayList;

public class MyDynamicActivity extends FragmentActivity implements OnPageChangeListener{
	ViewPager viewPager;
	private ArrayList fragments;
	
	private LinearLayout dynamicTab;
	private LinearLayout topicTab;
	private LinearLayout nearbyTab;
	private View indicatorLeft;
	private View indicatorRight;
	private ImageView actionButton;
	private ImageView backButton;
	
	/**
	 * Picks the underline colours from the index modulo the page count; with the one page added in
	 * onCreate every index maps to 0, so the left indicator stays highlighted.
	 */
	final void updateIndicator(int index){
		if(index % fragments.size() == 0){
			indicatorLeft.setBackgroundColor(Color.parseColor("#ff7a7a"));
			indicatorRight.setBackgroundColor(Color.parseColor("#e5e5e5"));
		} else if(index % fragments.size() == 1){
			indicatorLeft.setBackgroundColor(Color.parseColor("#e5e5e5"));
			indicatorRight.setBackgroundColor(Color.parseColor("#ff7a7a"));
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_dynamic);
		
		backButton = (ImageView)findViewById(R.id.back_button);
		actionButton = (ImageView)findViewById(R.id.publish);
		backButton.setOnClickListener(tabClickListener);
		actionButton.setOnClickListener(tabClickListener);
		
		dynamicTab = (LinearLayout)findViewById(R.id.tab_dynamic);
		topicTab = (LinearLayout)findViewById(R.id.tab_topic_title);
		nearbyTab = (LinearLayout)findViewById(R.id.tab_nearby_title);
		indicatorLeft = (View)findViewById(R.id.tab_selected_indicator);
		indicatorRight = (View)findViewById(R.id.tab_unselected_indicator);
		
		indicatorLeft.setBackgroundColor(Color.parseColor("#ff7a7a"));
		indicatorRight.setBackgroundColor(Color.parseColor("#e5e5e5"));
		
		dynamicTab.setOnClickListener(tabClickListener);
		topicTab.setOnClickListener(tabClickListener);
		
		// Marks all new dynamics as seen, both in UserInfo and in the talk_id preference.
		UserInfo.getInstance(getApplicationContext()).setTalkid("0");
		PrefsHelper.putStringPref(getApplicationContext(), "talk_id", UserInfo.getInstance(getApplicationContext()).getTalkid());

		viewPager = (ViewPager)findViewById(R.id.view_pager);
		fragments = new ArrayList();
		fragments.add(TalkFragment.newInstance());
		final MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(this);
		updateIndicator(0);
		
		// The translucent status bar flag needs KitKat or later; the helper is then given the
		// theme colour as its tint.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {  
	        Window win = getWindow();  
	        WindowManager.LayoutParams winParams = win.getAttributes();  
	        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;  
	        winParams.flags |= bits;  
	        win.setAttributes(winParams);  
			StatusBarHelper statusHelper = new StatusBarHelper(this);
			statusHelper.enableTint();
			statusHelper.setTintResource(R.color.theme_color);
        }
    }
	
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

	/**
	 * Shared by the back button, the publish button and the first two tabs; the nearby tab gets no
	 * listener.
	 */
	private View.OnClickListener tabClickListener = new MyDynamicClickListener(this);

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Position 1 hides the publish button; any other position shows it.
		updateIndicator(position % fragments.size());
		if(position == 1) {
			actionButton.setVisibility(View.GONE);
		} else {
			actionButton.setVisibility(View.VISIBLE);
		}
	}
	
}
