/*
 * Lets the user pick a gallery picture, saves a sampled copy under a random index and shows it in
 * the crop view. The upload and proceed buttons are handled by separate listener classes that get
 * this activity. Uploads run through an async HTTP task whose result callback is also built with
 * this activity. The isPolling flag keeps startPolling from starting a second thread while it is
 * set, and delayHandler closes the alert dialog when it gets message 0.
 */
package com.example.ailpro.cropimage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import cn.txplay.util.HttpAsyncTask;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapCache;
import com.example.ailpro.pic.ImageSaver;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

/**
 * 上传头像：选择图片，取中间的正方形上传，然后进入资料问答
 *
 */
public class CropImageActivity extends BaseActivity implements View.OnClickListener {

	CropImageView cropView;
	// 本地副本的文件名
	String imageIndex;
	// 每次上传的编号
	String requestId;
	// 已发起上传的编号，未上传时为空
	String uploadedId = "";
	/**
	 * Set by startPolling and cleared by stopPolling. While it is true, startPolling starts no
	 * further thread.
	 */
	boolean isPolling = false;
	SweetAlertDialog alertDialog;

	@SuppressLint("HandlerLeak")
	Handler uploadHandler = new UploadHandler(this);

	// 提示框显示一秒后关闭
	@SuppressLint("HandlerLeak")
	Handler delayHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only message 0 closes the dialog, and only when one has been made; other messages
			// are ignored.
			if (msg.what == 0 && alertDialog != null) {
				alertDialog.dismiss();
			}
		}
	};

	final void startPolling() {
		if (!isPolling) {
			isPolling = true;
			new Thread(new PollingRunnable(this)).start();
		}
	}

	final void stopPolling() {
		isPolling = false;
	}

	// 以Base64上传头像，结果交给uploadHandler
	final void uploadImgesToServer(String name, String image) {
		// The request id is recorded as sent before the request goes out, so from here on
		// uploadedId equals the current requestId.
		uploadedId = requestId;
		new HttpAsyncTask(new UploadResultCallback(this)).execute(
				"http://appup.example/index.php?c=UserImg&a=UploadBase64"
						+ UserInfo.getInstance(this).getSession(), "post",
				"upimg=" + image + "&upimgName=" + name);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 2 is the one onClick uses for the picker. A cancelled pick, or one with no data,
		// leaves the shown picture and imageIndex unchanged.
		if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
			// The file path is read from the DATA column of the first row the query returns.
			cursor.moveToFirst();
			String imgPath = cursor.getString(cursor.getColumnIndex(proj[0]));
			cursor.close();
			try {
				Bitmap bitmap = BitmapCache.decodeSampled(imgPath);
				String index = AppUtils.generateRandomId();
				ImageSaver.saveBitmap(bitmap, index);
				cropView.setImageBitmap(bitmap);
				// The index is stored only after the save and the display have both succeeded, so
				// a failure keeps the earlier index.
				imageIndex = index;
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show("图片读取失败，请重新选择");
			}
		}
	}

	/**
	 * Only the pick button uses this activity as its listener, so every click here opens the
	 * gallery picker with request code 2.
	 */
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, 2);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_crop_image);
		cropView = (CropImageView) findViewById(R.id.crop_view);
		findViewById(R.id.pick_button).setOnClickListener(this);
		findViewById(R.id.upload_button).setOnClickListener(new UploadClickListener(this));
		findViewById(R.id.proceed_button).setOnClickListener(new ProceedClickListener(this));
	}
}
