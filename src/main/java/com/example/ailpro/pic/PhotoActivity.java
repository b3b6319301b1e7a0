/*
 * Full-screen preview that pages through the currently selected bitmaps. onCreate copies
 * BitmapLoader's shared bitmap and path lists into this activity's own lists. It then wraps each
 * bitmap in a black-backed ImageView that fills the page, gives those views to a GuidePagerAdapter
 * and opens the page named by the "ID" extra. The three buttons and the page-change listener
 * receive this activity so they can work on its lists and index.
 */
package com.example.ailpro.pic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.ailpro.R;
import com.example.ailpro.adapter.GuidePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoActivity extends Activity {
	
	/**图片显示ViewPager*/
	ViewPager viewPager;
	/**ViewPager中每页的图片控件集合*/
	ArrayList pageViews = null;
	/**页面控件适配器*/
	GuidePagerAdapter pagerAdapter;
	/**界面控件*/
	RelativeLayout rootLayout;
	/**当前图片下标*/
	int pageIndex;
	/**要预览的图片下标*/
	public int selectedPosition;
	/**本地拉取的所有图片的BitMap集合*/
	public List bitmaps = new ArrayList();
	/**本地拉取的所有图片的路径集合*/
	public List paths = new ArrayList();
	public List cachedBitmaps = new ArrayList();

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.photolist);

		rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
		rootLayout.setBackgroundColor(0x70000000);


		// 拉取所有的图片
		for (int i = 0; i < BitmapLoader.bitmaps.size(); i++) {
			// These are shallow snapshots: later changes to BitmapLoader's lists don't change
			// these lists, but the Bitmap objects themselves are shared.
			bitmaps.add(BitmapLoader.bitmaps.get(i));
		}

		for (int i = 0; i < BitmapLoader.paths.size(); i++) {
			paths.add(BitmapLoader.paths.get(i));
		}
		
		// 记录你想看的哪一张图片
		selectedPosition = BitmapLoader.selectedPosition;

		// 按钮
		Button alterBtn = (Button) this.findViewById(R.id.send_photo);
		alterBtn.setOnClickListener(new ButtonOneClickListener(this));
		Button cancelBtn = (Button) this.findViewById(R.id.left_btn);
		cancelBtn.setOnClickListener(new ButtonTwoClickListener(this));
		Button deleteBtn = (Button) this.findViewById(R.id.right_btn);
		deleteBtn.setOnClickListener(new ButtonThreeClickListener(this));

		// 数据集和适配器，显示图片
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// 给ViewPager加入当前图片索引变更监听
		viewPager.setOnPageChangeListener(pageChangeListener);

		// 加载数据集
		for (int i = 0; i < bitmaps.size(); i++) {
			Bitmap bitmap = (Bitmap) bitmaps.get(i);
			// pageViews is created on the first bitmap, so with no bitmaps it is still null when
			// it is passed to the adapter.
			if (pageViews == null) {
				pageViews = new ArrayList();
			}
			ImageView imageView = new ImageView(this);
			// 为这个图片设置一个底色
			imageView.setBackgroundColor(0xff000000);
			imageView.setImageBitmap(bitmap);
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			imageView.setLayoutParams(params);
			pageViews.add(imageView);
		}

		pagerAdapter = new GuidePagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		
		// GridItemClickListener sends the tapped grid position as "ID", and without that extra the
		// pager starts at page 0.
		int index = getIntent().getIntExtra("ID", 0);
		
		//根据前一个Activity传送过来的数据，定位到当前看哪一张
		viewPager.setCurrentItem(index);
	

	}
	
	/**
	 * Field initializers run at construction, so this listener exists before onCreate registers
	 * it.
	 */
	private ViewPager.OnPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
}
