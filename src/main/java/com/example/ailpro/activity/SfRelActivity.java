/*
 * Builds an identity verification screen where the user supplies a front and a back ID card image
 * and submits both to the server. onActivityResult is the only place frontBitmap and backBitmap
 * are set. It fills them either from a fixed file on external storage or from a picked content
 * Uri, and saves each under a fresh random name. onClick checks the review status stored in
 * UserInfo and requires both bitmaps. It then Base64-encodes the two images and posts them through
 * HttpAsyncTask, whose result goes to IdentityResultCallback.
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
import android.provider.MediaStore.MediaColumns;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpAsyncTask;
import cn.txplay.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapCache;
import com.example.ailpro.pic.ImageSaver;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ChoiceDialog3;
import com.example.ailpro.view.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

public class SfRelActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	TextView submitButton;
	private TextView titleView;

	private LinearLayout frontPickerLayout;
	private LinearLayout backPickerLayout;
	private ImageView frontImageView;
	private ImageView backImageView;

	/**
	 * Only onActivityResult sets these. The server images shown in onCreate leave them null, so a
	 * submission always needs two newly chosen pictures.
	 */
	private Bitmap frontBitmap;
	private Bitmap backBitmap;
	String srcPathUrlKey = "srcpathurl";
	/**
	 * Random ids from AppUtils.generateRandomId. Each is used as the ImageSaver file name, and
	 * with ".JPEG" appended, as the upload name sent with the image.
	 */
	String frontFileName;
	String backFileName;
	/**
	 * Each submit that passes the checks appends the two saved-file paths and the matching part
	 * names upimg1 and upimg2.
	 */
	List imagePaths = new ArrayList();
	List partNames = new ArrayList();
	
	UserInfo userInfo;
	boolean pending = false;

	/**
	 * Given to ChoiceDialog3 when a picker area is tapped.
	 */
	@SuppressLint("HandlerLeak")
	Handler resultHandler = new IdentityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_nops_rel);
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.go_back_button);
		backButton.setImageResource(R.drawable.ic_back_button);
		backButton.setOnClickListener(this);
		submitButton = (TextView) findViewById(R.id.action_button);
		submitButton.setText("提交");
		submitButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("身份认证");

		frontPickerLayout = (LinearLayout) findViewById(R.id.nops_picture_picker_front);
		frontImageView = (ImageView) findViewById(R.id.nops_picture_front);
		frontPickerLayout.setOnClickListener(this);

		backPickerLayout = (LinearLayout) findViewById(R.id.nops_picture_picker_back);
		backImageView = (ImageView) findViewById(R.id.nops_picture_back);
		backPickerLayout.setOnClickListener(this);

		// Shows any previously uploaded card images from UserInfo URLs. This only fills the
		// ImageViews, not the bitmaps.
		if (!AppUtils.isEmpty(userInfo.getIdcard_img1())) {
			ImageLoaderHelper.displayImage(userInfo.getIdcard_img1(), frontImageView, 0);
		}
		if (!AppUtils.isEmpty(userInfo.getIdcard_img2())) {
			ImageLoaderHelper.displayImage(userInfo.getIdcard_img2(), backImageView, 0);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Codes 1 and 3 read a fixed file on external storage: image.jpg for the front and
		// image2.jpg for the back. The next branch handles codes 2 and 4.
		if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 3)) {
			// When external storage is not mounted, the result is only logged and no image
			// changes.
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				Logger.log("TestFile", "SD card is not avaiable/writeable right now.");
			} else {
				if (requestCode == 1) {
					try {
						// Decodes the image, assigns a new random name, displays it and saves a
						// copy. A failure is printed, and any steps already done stay in effect.
						frontBitmap = BitmapCache.decodeSampled(Environment.getExternalStorageDirectory() + "/image.jpg");
						frontFileName = AppUtils.generateRandomId();
						frontImageView.setImageBitmap(frontBitmap);
						ImageSaver.saveBitmap(frontBitmap, frontFileName + "");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					try {
						backBitmap = BitmapCache.decodeSampled(Environment.getExternalStorageDirectory() + "/image2.jpg");
						backFileName = AppUtils.generateRandomId();
						backImageView.setImageBitmap(backBitmap);
						ImageSaver.saveBitmap(backBitmap, backFileName + "");
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		} else if (resultCode == RESULT_OK && (requestCode == 2 || requestCode == 4) && data != null) {

			// Codes 2 (front) and 4 (back) resolve the returned Uri to a file path through the
			// MediaStore DATA column, then decode from that path.
			Uri uri = data.getData();

			String[] proj = new String[] { MediaColumns.DATA };
			Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
			try {
			cursor.moveToFirst();
			String imagePath = cursor.getString(cursor.getColumnIndex(proj[0]));

			if (requestCode == 2) {
				try {
					frontBitmap = BitmapCache.decodeSampled(imagePath);
					frontFileName = AppUtils.generateRandomId();
					frontImageView.setImageBitmap(frontBitmap);
					ImageSaver.saveBitmap(frontBitmap, frontFileName + "");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					backBitmap = BitmapCache.decodeSampled(imagePath);
					backFileName = AppUtils.generateRandomId();
					backImageView.setImageBitmap(backBitmap);
					ImageSaver.saveBitmap(backBitmap, backFileName + "");
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
			} finally {
				// Runs in finally so the cursor is released even if reading the column throws.
				cursor.close();
			}
		} else if (resultCode != RESULT_CANCELED) {
			// Reached for any other result that is not a cancel. For example, RESULT_OK with
			// requestCode 2 and null data lands here and closes the screen.
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.go_back_button:
			finish();
			break;
		case R.id.action_button:
			// An idcard_achieve value of "2" blocks the submit before the image checks run.
			if(userInfo.getIdcard_achieve().equals("2")){
				ToastUtil.show("审核中，请勿重复提交！");
			}else if (frontBitmap == null) {
				ToastUtil.show("请上传身份证正面");
			} else if (backBitmap == null) {
				ToastUtil.show("请上传身份证反面");
			} else {
				// The dialog is shown before the request starts, and nothing in this method
				// dismisses it.
				LoadingDialogHelper.showLoadingWithCancel(this, LoadingDialogHelper.loadingMessage, true);
				imagePaths.add(ImageSaver.savePath + frontFileName + ".JPEG");
				imagePaths.add(ImageSaver.savePath + backFileName + ".JPEG");

				partNames.add("upimg1");
				partNames.add("upimg2");
				// Both images travel in the POST body as Base64 strings next to their ".JPEG"
				// names. The user session is appended to the URL.
				String base64String1 = BitmapHelper.bitmapToBase64(frontBitmap);
				String base64String2 = BitmapHelper.bitmapToBase64(backBitmap);
				String fName1 = frontFileName + ".JPEG";
				String fName2 = backFileName + ".JPEG";
				try {
					// Any exception thrown while starting the task is swallowed.
					new HttpAsyncTask(new IdentityResultCallback(this)).execute(
							"http://appup.matchapp.example/index.php?c=UserFaith&a=UploadIDCardBase64"
									+ UserInfo.getInstance(this).getSession(),
							"post", "&upimg1=" + base64String1 + "&upimg2=" + base64String2 + "&upimg1Name=" + fName1
									+ "&upimg2Name=" + fName2);
				} catch (Exception e) {

				}

			}
			break;
		case R.id.nops_picture_picker_front:
			// ChoiceDialog3 gets resultHandler plus 0 for the front picker or 2 for the back
			// picker.
			new ChoiceDialog3(this, resultHandler, 0);
			break;
		case R.id.nops_picture_picker_back:
			new ChoiceDialog3(this, resultHandler, 2);
			break;
		default:
			break;
		}
	}

}
