/*
 * Screen that shows a grid of the images passed in through the "imagelist" extra. It wires the
 * cancel, item-select and finish actions to listener objects built around this activity.
 */
package com.example.ailpro.pic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.example.ailpro.R;

import java.util.List;

public class ImageGridActivity extends Activity {

	/** 显示所有图片的GV */
	GridView gridView;
	/** 图片Adapter */
	ImageGridAdapter adapter;
	/** 完成按钮 */
	Button confirmButton;
	/** 图片管理器 */
	ImageManager imageManager;
	List imageList;
	TextView cancelView;
	@SuppressLint("HandlerLeak")
	Handler handler = new GridHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);

		// 初始化图片管理器
		imageManager = ImageManager.getInstance();
		imageManager.init(this.getApplicationContext());

		// The list comes only from the intent, so a missing extra yields null here.
		imageList = (List) getIntent().getSerializableExtra("imagelist");

		// 取消文字的点击监听
		cancelView = (TextView) findViewById(R.id.send_back2);
		cancelView.setOnClickListener(new CancelClickListener(this));

		gridView = (GridView) findViewById(R.id.grid_show);
		// A transparent selector removes the default highlight on tapped cells.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageGridAdapter(this, imageList, handler);
		gridView.setAdapter(adapter);
		adapter.setCallback(new AdapterCallback(this));
		gridView.setOnItemClickListener(new GridItemSelectListener(this));

		// 完成按钮的点击监听
		confirmButton = (Button) findViewById(R.id.finish_choose);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}
}
