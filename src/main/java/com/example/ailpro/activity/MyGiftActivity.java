/*
 * Hosts a two-page ViewPager of gift lists, with GiftListFragment first and GiftFragment second,
 * and two text tabs above it. selectTab restyles the tabs for a page index. It is called on start
 * and from onPageSelected, so swiping keeps the tabs in step. Tab and back taps go to
 * MyGiftClickListener. On API 19 and above the status bar is made translucent and tinted.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.fragment.GiftFragment;
import com.example.ailpro.fragment.GiftListFragment;
import com.example.ailpro.main.MainPagerAdapter;
import com.example.ailpro.util.StatusBarHelper;

import java.util.ArrayList;

public class MyGiftActivity extends FragmentActivity implements ViewPager.OnPageChangeListener{
    ViewPager pager;
    private ArrayList fragments;
    private ArrayList tabs = new ArrayList();
    private View.OnClickListener tabClickListener = new MyGiftClickListener(this);
    private ImageView backButton;
    private TextView tabOne,tabTwo;
    /**
     * Resets every tab to white text on the LoveHeart colour. It then gives the selected tab
     * LoveHeart text and its rounded selected shape, and makes the other tab transparent. Only
     * positions 0 and 1 get a shape, and tabs must hold at least position+1 entries or get throws.
     */
    final void selectTab(int position) {
        for(int i = 0; i < tabs.size(); ++i) {
            ((TextView)tabs.get(i)).setTextColor(Color.WHITE);
            ((TextView)tabs.get(i)).setBackgroundColor(this.getResources().getColor(R.color.LoveHeart));
        }
        ((TextView)tabs.get(position)).setTextColor(this.getResources().getColor(R.color.LoveHeart));
        switch(position) {
        case 0:
            ((TextView)tabs.get(0)).setBackgroundResource(R.drawable.category_shape_left_selected);
            ((TextView)tabs.get(1)).setBackgroundColor(Color.TRANSPARENT);
            break;
        case 1:
            ((TextView)tabs.get(1)).setBackgroundResource(R.drawable.category_shape_right_selected);
            ((TextView)tabs.get(0)).setBackgroundColor(Color.TRANSPARENT);
            break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mygift);
        backButton = (ImageView)findViewById(R.id.back_btn);
        tabOne = (TextView)findViewById(R.id.tab_one);
        tabTwo = (TextView)findViewById(R.id.tab_two);
        // The tab order in this list must match the fragment order below, because onPageSelected
        // passes page positions straight to selectTab as tab indices.
        this.tabs.add(tabOne);
        this.tabs.add(tabTwo);
        this.tabOne.setOnClickListener(this.tabClickListener);
        this.tabTwo.setOnClickListener(this.tabClickListener);
        this.backButton.setOnClickListener(this.tabClickListener);
        pager = (ViewPager)findViewById(R.id.tabpager);
        this.fragments = new ArrayList();
        GiftListFragment fragment = GiftListFragment.newInstance();
        GiftFragment fragment2 = GiftFragment.newInstance();
        this.fragments.add(fragment);
        this.fragments.add(fragment2);
        this.pager.setAdapter(new MainPagerAdapter(this.getSupportFragmentManager(), this.fragments));
        // selectTab(0) is called directly because setting the current item here cannot reach a
        // page listener that is registered only afterwards.
        this.pager.setCurrentItem(0);
        this.selectTab(0);
        this.pager.setOnPageChangeListener(this);
        
        // FLAG_TRANSLUCENT_STATUS exists from API 19 and lets content draw under the status bar.
        // The helper then paints a LoveHeart tint there.
        if (Build.VERSION.SDK_INT >= 19){
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= bits;
            window.setAttributes(winParams);

            StatusBarHelper helper=new StatusBarHelper(this);
            helper.enableTint();
            helper.setTintResource(R.color.LoveHeart);
        }

    }
    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }
    @Override
    public void onPageSelected(int position) {
        selectTab(position);
    }
}
