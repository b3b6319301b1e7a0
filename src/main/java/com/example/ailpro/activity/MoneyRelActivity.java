/*
 * Lets the user choose one photo, read either from image.jpg on external storage (request codes 1
 * and 3) or from a returned content Uri (codes 2 and 4), preview it, save a copy under a random
 * name, and upload it Base64-encoded. The pick dialog receives the shared handler.
 * onActivityResult fills photo and imageName, and the complete button uploads only when photo is
 * set and the stored property image value is not "2". An existing property image from UserInfo is
 * shown when the screen opens.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapCache;
import com.example.ailpro.pic.ImageSaver;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.view.ChoiceDialog3;
import com.example.ailpro.view.LoadingDialogHelper;
import com.wmlover.R;

import cn.txplay.util.HttpAsyncTask;
import cn.txplay.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class MoneyRelActivity extends BaseActivity implements View.OnClickListener {
	TextView submitView;
	private ImageView backButton;
	private TextView nameView;
	UserInfo userInfo;
	private LinearLayout pickPhotoLayout;
	private ImageView photoView;
	/**
	 * Null until an image is decoded in onActivityResult; the upload checks it first.
	 */
	private Bitmap photo;
	/**
	 * Random id that names both the saved copy and the uploaded file, each with a .JPEG suffix.
	 */
	String imageName;

	/**
	 * Each upload tap with a photo appends the saved file path here and the field name "upimg" to
	 * uploadNames.
	 */
	List uploadPaths = new ArrayList();
	List uploadNames = new ArrayList();
	@SuppressLint("HandlerLeak")
	Handler handler = new MoneyRelHandler(this);

	@Override
	protected void onActivityResult(int requestCode,
									int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 读取SD卡上保存的 image.jpg
		if (resultCode == RESULT_OK
				&& (requestCode == 1
				|| requestCode == 3)) {
			// Without mounted storage the file cannot be read, so the result is only logged and
			// the previous photo stays.
			if (!Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				Logger.log("TestFile",
						"SD card is not avaiable/writeable right now.");
			} else {
				try {
					// Codes 1 and 3 both read the same fixed path, image.jpg, at the root of
					// external storage.
					photo = BitmapCache.decodeSampled(Environment
							.getExternalStorageDirectory() + "/image.jpg");
					// A new id on every pick, so an earlier saved copy keeps its own file name.
					imageName = AppUtils.generateRandomId();
					photoView.setImageBitmap(photo);
					ImageSaver.saveBitmap(photo, imageName + "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else if ((requestCode == 2 || requestCode == 4) && resultCode == RESULT_OK && intent != null) {
			// 从所选图片的Uri中取图片路径
			Uri selectedImage = intent.getData();
			// The MediaStore DATA column turns the Uri into a file path, so the same sampled
			// decoder can be used.
			String[] filePathColumn = {MediaStore.Images.Media.DATA};
			Cursor cursor = getContentResolver().query(
					selectedImage, filePathColumn, null, null, null);
			cursor.moveToFirst();

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = cursor.getString(columnIndex);

			try {
				photo = BitmapCache.decodeSampled(picturePath);
				imageName = AppUtils.generateRandomId();
				photoView.setImageBitmap(photo);
				ImageSaver.saveBitmap(photo, imageName + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Closed after the try so it is released even when decoding or saving fails.
			cursor.close();
		} else if (resultCode != RESULT_CANCELED) {
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button_exit:
				finish();
				break;
			case R.id.complete:
				// A stored property image value of "2" blocks a new upload with a toast.
				if (userInfo.getProperty_img().equals("2")) {
					ToastUtil.show("");
				} else if (photo != null) {
					LoadingDialogHelper.showLoadingWithCancel(this,
							LoadingDialogHelper.loadingMessage, true);
					uploadPaths.add(ImageSaver.savePath + imageName + ".JPEG");
					uploadNames.add("upimg");

					// The photo goes inline in the POST body as Base64 under upimg, with its file
					// name in upimgName.
					String image = BitmapHelper.bitmapToBase64(photo);
					String name = imageName + ".JPEG";
					String path = "upimg=" + image + "&upimgName=" + name;
					try {
						// The session string is appended directly to the URL; the second array
						// element selects POST and the third is the body.
						new HttpAsyncTask(new MoneyRelMessageSender(MoneyRelActivity.this))
								.execute(new String[]{
										"http://appup.lovechat.example/index.php?c=UserFaith&a=UploadPropertyBase64" + UserInfo
												.getInstance(MoneyRelActivity.this).getSession(), "post", path});
					} catch (Exception e) {
						ToastUtil.show("");
					}

				} else {
					ToastUtil.show("");
				}
				break;
			case R.id.btn_pick_photo:
				new ChoiceDialog3(MoneyRelActivity.this, handler);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.money_rel);
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.button_exit);
		backButton.setImageResource(R.drawable.btn_back);
		backButton.setOnClickListener(this);
		submitView = (TextView) findViewById(R.id.complete);
		submitView.setText("");
		submitView.setOnClickListener(this);
		nameView = (TextView) findViewById(R.id.head_title);
		nameView.setText("");
		pickPhotoLayout = (LinearLayout) findViewById(R.id.btn_pick_photo);
		photoView = (ImageView) findViewById(R.id.img_photo);
		pickPhotoLayout.setOnClickListener(this);
		// Shows the stored property image when UserInfo already has one.
		if (!AppUtils.isEmpty(userInfo.getProperty_img()))
			ImageLoaderHelper.displayImage(userInfo.getProperty_img(), photoView, 0);
	}
}
