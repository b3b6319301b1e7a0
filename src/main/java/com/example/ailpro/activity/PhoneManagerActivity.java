/*
 * Shows the user's photo album in a grid and rebuilds it each time the screen is shown. loadImages
 * reads the image list stored in UserInfo and puts a placeholder entry in front of it. It then
 * installs a new ImageAdapter and new click and long-click listeners on the grid. The handler is
 * public so that other code can post to this activity.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.ImageAdapter;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import cn.txplay.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册管理
 */
public class PhoneManagerActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView titleText;
	private ImageView backButton;
	
	private GridView photoGrid;
	String imagePath;
	/**
	 * This list is a raw, untyped ArrayList. loadImages builds its own typed list instead of using
	 * it.
	 */
	ArrayList imageList = new ArrayList();
	ImageAdapter albumAdapter;

	@SuppressLint("HandlerLeak")
	public Handler handler = new PhoneManagerHandler(this);

	/**
	 * onResume reloads the grid so that album changes made on other screens show up. On first
	 * launch this runs right after onCreate, so the grid is built twice.
	 */
	@Override
	protected void onResume() {
		loadImages();
		super.onResume();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phonemanager);
		
		backButton = (ImageView) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("相册管理");

		photoGrid = (GridView) findViewById(R.id.gridview);
		loadImages();
		
	}
	
	// 第一格为占位项，其后是用户相册中的图片
	void loadImages() {
		UserInfo userInfo = UserInfo.getInstance(PhoneManagerActivity.this);
		Logger.log(appTag, "imgslist:---" + userInfo.getImagelist().size());
		ArrayList images = userInfo.getImagelist();
		List<Image> imageLists = new ArrayList<Image>();
		// Position 0 always holds this placeholder, with every field set to "image". As a result,
		// grid position p (for p greater than or equal to 1) maps to entry p-1 of the user's image
		// list. For example, tapping position 3 refers to the user's third image, at index 2.
		Image image = new Image();
		image.setId("image");
		image.setIshead("image");
		image.setIscheck("image");
		image.setFilename("image");
		imageLists.add(image);
		for (int i = 0; i < images.size(); i++) {
			Logger.log(appTag, i +"url+onresome:---" + ((Image)images.get(i)).getFilename());
			// The list entries are cast to Image, so the list stored in UserInfo must contain only
			// Image objects.
			imageLists.add((Image) images.get(i));
		}
		
		// Each call replaces the adapter and both listeners, so the listeners always see the newly
		// built list.
		albumAdapter = new ImageAdapter(this, imageLists);
		photoGrid.setAdapter(albumAdapter);

		photoGrid.setOnItemClickListener(new PhoneManagerItemClickListener(this));

		photoGrid.setOnItemLongClickListener(new PhoneManagerItemLongClickListener(this));
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}

}
