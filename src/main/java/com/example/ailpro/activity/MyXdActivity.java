/*
 * Shows three list fragments in a swipeable ViewPager under a row of three tab TextViews, and
 * keeps the tab highlight matched to the visible page. Index i of tabViews corresponds to index i
 * of fragments, and selectTab relies on that order. Tab clicks go to TabClickListener, which gets
 * this activity, while swipes reach onPageSelected, which calls selectTab. All three fragments are
 * created with the same MyXdHandler, so they share one channel back to this activity.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.fragment.MyWhiteListFragment;
import com.example.ailpro.fragment.WhiteListFragment;
import com.example.ailpro.fragment.WhiteListFragment2;
import com.example.ailpro.main.MainPagerAdapter;
import com.example.ailpro.util.StatusBarHelper;

import java.util.ArrayList;

public class MyXdActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {

    private ImageView buttonBack;


    private TextView tabFirst,tabSecond,tabThird;

    /**
     * Holds tab_1, tab_2 and tab_3 in page order. selectTab indexes it directly by page position.
     */
    private ArrayList tabViews = new ArrayList();

    private View.OnClickListener clickListener = new TabClickListener(this);

    ViewPager viewPager;

    private ArrayList fragments;

    /**
     * Built before onCreate and handed to each fragment's newInstance.
     */
    private Handler handler = new MyXdHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_xd);
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= 19) {
            // On API 19 and above, the status bar is made translucent and then tinted with the
            // theme green through StatusBarHelper. This way the bar area matches the green tab row
            // instead of showing the content beneath it.
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(params);

            StatusBarHelper helper = new StatusBarHelper(this);
            helper.enableTint();
            helper.setTintResource(R.color.theme_green);
        }
        buttonBack = (ImageView) findViewById(R.id.img_left);
        buttonBack.setOnClickListener(clickListener);
        buttonBack.setImageResource(R.drawable.back);

        tabFirst = (TextView) findViewById(R.id.tab_1);
        tabSecond = (TextView) findViewById(R.id.tab_2);
        tabThird = (TextView) findViewById(R.id.tab_3);
        tabViews.add(tabFirst);
        tabViews.add(tabSecond);
        tabViews.add(tabThird);
        tabFirst.setOnClickListener(clickListener);
        tabSecond.setOnClickListener(clickListener);
        tabThird.setOnClickListener(clickListener);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragments = new ArrayList();
        WhiteListFragment whiteListFragment = WhiteListFragment.newInstance(this.handler);
        WhiteListFragment2 whiteListFragment2 = WhiteListFragment2.newInstance(this.handler);
        MyWhiteListFragment myWhiteListFragment = MyWhiteListFragment.newInstance(this.handler);
        fragments.add(whiteListFragment);
        fragments.add(whiteListFragment2);
        fragments.add(myWhiteListFragment);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this.fragments));
        viewPager.setCurrentItem(0);
        // A limit of 3 covers every page, so none of the three fragments is torn down when the
        // user moves between tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(this);
        // The page listener is attached after setCurrentItem(0), so it never fires for the first
        // page. Without this call, no tab would start highlighted.
        selectTab(0);
    }

    /**
     * Paints every tab as white text on green, then gives the chosen tab green text and a shaped
     * background: left, center or right for positions 0, 1 and 2. The other two tabs become
     * transparent. The position must be 0 to 2, because tabViews.get(position) runs before the
     * switch.
     */
    final void selectTab(int position) {
        for (int i = 0; i < this.tabViews.size(); ++i) {
            ((TextView) this.tabViews.get(i)).setTextColor(Color.WHITE);
            ((TextView) this.tabViews.get(i)).setBackgroundColor(getResources().getColor(R.color.theme_green));
        }

        ((TextView) this.tabViews.get(position)).setTextColor(getResources().getColor(R.color.theme_green));
        switch (position) {
            case 0:
                ((TextView) this.tabViews.get(0)).setBackgroundResource(R.drawable.tab_left_bg);
                ((TextView) this.tabViews.get(1)).setBackgroundColor(Color.TRANSPARENT);
                ((TextView) this.tabViews.get(2)).setBackgroundColor(Color.TRANSPARENT);
                return;
            case 1:
                ((TextView) this.tabViews.get(1)).setBackgroundResource(R.drawable.tab_center_bg);
                ((TextView) this.tabViews.get(0)).setBackgroundColor(Color.TRANSPARENT);
                ((TextView) this.tabViews.get(2)).setBackgroundColor(Color.TRANSPARENT);
                return;
            case 2:
                ((TextView) this.tabViews.get(2)).setBackgroundResource(R.drawable.tab_right_bg);
                ((TextView) this.tabViews.get(1)).setBackgroundColor(Color.TRANSPARENT);
                ((TextView) this.tabViews.get(0)).setBackgroundColor(Color.TRANSPARENT);
                return;
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The modulo keeps the index within the fragment count. With three pages, for example,
        // position 2 gives 2 % 3 = 2, so pages map one-to-one onto tabs.
        int tabIndex = position % fragments.size();
        selectTab(tabIndex);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
