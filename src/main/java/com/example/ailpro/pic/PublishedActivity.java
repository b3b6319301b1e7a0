/*
 * Editing screen for a new post with text and up to nine images. The picked images live in
 * BitmapLoader's static lists, which the adapter, preview and publish classes share, so
 * clearSelectedImages resets them when a post is sent or abandoned. A photo's target path is
 * stored first and added to the list only after the camera returns successfully, and onRestart
 * then redraws the grid. Publishing, exit confirmation and menu actions run through listener
 * objects and the PublishHandler.
 */
package com.example.ailpro.pic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.txplay.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishedActivity extends BaseActivity {

	/**编辑内容*/
	EditText contentEdit;

	/**显示图片的GridView*/
	private GridView gridView;
	/**显示图片的GridView的适配器*/
	PublishImageAdapter imageAdapter;

	ImageView addImageView;
	/**发表按钮上的文字*/
	private TextView publishButton;
	String topicId;
	/**待发表的图片的存储路径*/
	List imagePaths = new ArrayList();
	/**待发表的图片后台对应的键*/
	List imageKeys = new ArrayList();

	/** 清空内存中保存的已选图片信息 */
	static void clearSelectedImages() {
		// Resets every shared selection holder in one place, including the preview index and
		// ImageSaver's state.
		BitmapLoader.bitmaps.clear();
		BitmapLoader.paths.clear();
		BitmapLoader.selectedPosition = 0;
		ImageSaver.clear();
	}

	/**
	 *  弹出对话框，确认是否退出此次编辑
	 *  */
	final void confirmExit(){
		new ConfirmDialog(PublishedActivity.this, "退出此次编辑？", new ExitConfirmListener(this), "确认");
	}
	/**拍照保存的照片路径*/
	private String pendingPhotoPath = "";

	public final void takePhoto() {

		Intent imageCapture = new Intent("android.media.action.IMAGE_CAPTURE");
		// The path is saved in pendingPhotoPath before launch because onActivityResult reads it
		// from this field; the file name is the current time in milliseconds.
		imageCapture.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(pendingPhotoPath = Environment.getExternalStorageDirectory().getPath()
						+ "/" + String.valueOf(System.currentTimeMillis()) + ".jpg")));
		startActivityForResult(imageCapture, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 0:
			// Nine is the limit, so a cancelled capture or a full list leaves the selection
			// unchanged.
			if ((BitmapLoader.paths.size() < 9) && (resultCode == RESULT_OK)) {
				// 在照片路径中存入当前拍好照片的路径
				BitmapLoader.paths.add(pendingPhotoPath);	
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publishing_layout);
		// The topic id is read once here, and PublishTask later adds it to the upload address.
		topicId = PrefsHelper.getPref(this, PrefsHelper.topicKey);
		Logger.debug(BaseActivity.logTag, "topicid---" + topicId);

		// 初始化editBox和imageview
		contentEdit = (EditText) findViewById(R.id.text_content_input);
		addImageView = (ImageView) findViewById(R.id.publishing_upload_photo);

		gridView = (GridView) findViewById(R.id.all_publishing_photo);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// 初始化GridView的Adapter
		imageAdapter = new PublishImageAdapter(this, this);
		// 刷新Adapter
		imageAdapter.refresh();
		// 为GridView设置Adapter
		gridView.setAdapter(imageAdapter);
		// GridItem点击事件监听
		gridView.setOnItemClickListener(new GridItemClickListener(this));

		// 点击后弹出退出确认
		addImageView.setOnClickListener(new BackClickListener(this));

		// 为发表按钮加一个点击监听
		publishButton = (TextView) findViewById(R.id.publishing_publishstate);
		publishButton.setOnClickListener(new PublishClickListener(this));
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new PublishHandler(this);

	// 返回键弹出退出确认
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 reacts only to the first key-down of a held key, so only one dialog
		// opens.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			confirmExit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onRestart() {
		// Coming back from the picker or the camera restarts this activity, and refresh picks up
		// the changed lists.
		imageAdapter.refresh();
		super.onRestart();
	}
}
