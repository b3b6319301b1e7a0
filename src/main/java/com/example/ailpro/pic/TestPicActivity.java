/*
 * Picker screen that loads the device's image list from the ImageManager singleton into an
 * ImagePickAdapter grid and passes taps to a TestItemClickListener.
 */
package com.example.ailpro.pic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.example.ailpro.R;

import java.util.List;

/**
 *   本地图片拉取界面，显示所有的本地图片
 *
 */
public class TestPicActivity extends Activity {
	
	/** 显示所有图片的GV */
	GridView gridView;
	/** 图片Adapter */

	ImagePickAdapter gridAdapter;
	/** 从图片管理器获取本地路径 */
	ImageManager imageManager;
	List imageList;
	/** 占位图 */
	public static Bitmap placeholderBitmap;

	/**
	 * 关闭当前Activity
	 */
	public void onFinish(View view) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);

		// 初始化图片管理器，并拿到本地图片
		imageManager = ImageManager.getInstance();
		imageManager.init(this.getApplicationContext());
		imageList = imageManager.getImageList();
		// 拿到占位图
		placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder_2);

		gridView = (GridView) findViewById(R.id.grid_show);
		gridAdapter = new ImagePickAdapter(this, imageList);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new TestItemClickListener(this));
	}
}
