/*
 * Shows a swipeable gallery of the images whose URLs arrive in the launching intent's "imagelist"
 * extra, opening at the page given by the "position" string extra. onCreate builds one
 * GalleryImageView per URL, starts loading each through ImageLoaderHelper, passes the array to
 * ImageViewPagerAdapter and registers the activity as the pager's page-change listener.
 * onPageSelected keeps the "current/total" counter in step, using the pageCount stored during
 * onCreate. Tapping any image goes to a CloseClickListener, and on KitKat or newer the status bar
 * is made translucent and tinted.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.txplay.util.Logger;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.main.ImageViewPagerAdapter;
import com.example.ailpro.util.StatusBarHelper;
import com.example.ailpro.view.GalleryImageView;
import com.wmlover.R;

import java.util.ArrayList;

/**
 * @name DetailsGalleryActivity
 * @Description 图片浏览处理
 */
public class DetailsGalleryActivity extends Activity implements
		ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private GalleryImageView[] imageViews;
	/**
	 * Set once in onCreate from the list size; onPageSelected uses it as the counter's
	 * denominator.
	 */
	int pageCount = 0;


	/**
	 * Zero-based start index taken from the intent; the counter shows it plus one.
	 */
	private int position;
	private TextView pageCounter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details_gallery);

		// 传递过来的浏览位置
		pageCounter = (TextView) findViewById(R.id.dt_gallery_counter);
		String pagerPositionint =getIntent().getStringExtra("position");
		// The extra must be a decimal integer string, since Integer.parseInt throws on null or
		// non-numeric text and onCreate would then fail.
		position=Integer.parseInt(pagerPositionint);
		Logger.debug(BaseActivity.logTag,"pagerPositionint:----"+position);

		Logger.debug(BaseActivity.logTag,"pagerPosition:----"+position);

		ArrayList<String> values= getIntent().getStringArrayListExtra("imagelist");

		viewPager = (ViewPager) findViewById(R.id.gallery_view_pager);

		pageCount = values.size();

		// For example, position 2 with five images shows "3/5".
		pageCounter.setText((position + 1) + "/" + values.size());

		// The array has the same length as the URL list, so pager page i always shows URL i.
		imageViews = new GalleryImageView[values.size()];
		for (int i = 0; i < values.size(); i++) {
			GalleryImageView imageView = new GalleryImageView(this);
			imageViews[i] = imageView;
			imageView.setOnClickListener(new CloseClickListener(this));
			ImageLoaderHelper.displayImage(values.get(i),imageView, R.drawable.empty);


		}

		viewPager.setAdapter(new ImageViewPagerAdapter(imageViews));
		viewPager.setOnPageChangeListener(this);
		// Called after the adapter is attached, so the requested page exists when the pager jumps
		// to it.
		viewPager.setCurrentItem(position);

		// 状态栏沉浸
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上才有
			Window window = getWindow();
			WindowManager.LayoutParams winParams = window.getAttributes();
			// OR-ing the flag keeps any other flags already set on the window.
			winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(winParams);
			// 状态栏颜色
			StatusBarHelper s=new StatusBarHelper(DetailsGalleryActivity.this);
			s.enableTint();
			s.setTintResource(R.color.tranblack);
		}

	}

	/**
	 * @see ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/**
	 * @see ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
	 */
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * @see ViewPager.OnPageChangeListener#onPageSelected(int)
	 */
	@Override
	public void onPageSelected(int position) {
		// The parameter shadows the field, so the field keeps the starting index while the counter
		// follows the selected page.
		pageCounter.setText((position + 1) + "/" + pageCount);
	}

}
