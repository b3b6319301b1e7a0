/*
 * Education-certificate upload screen. onCreate shows any image already on file. Tapping the photo
 * area opens ChoiceDialog3 with this activity's handler, and the chosen image comes back through
 * onActivityResult, which decodes it, shows it and saves a copy under a new random name.
 * Submitting base64-encodes that bitmap and posts it together with its name; XlRelSendCallback
 * receives the reply.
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
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapCache;
import com.example.ailpro.pic.ImageSaver;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ChoiceDialog3;
import com.example.ailpro.view.LoadingDialogHelper;
import cn.txplay.util.Logger;
import cn.txplay.util.HttpAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class XlRelActivity extends BaseActivity implements OnClickListener {
	private ImageView backButton;
	UserInfo userInfo;
	private TextView titleText;
	TextView submitButton;
	private LinearLayout pickLayout;
	private ImageView photoView;
	private Bitmap bitmap;
	List imagePaths = new ArrayList();
	List imageTypes = new ArrayList();
	String imageName;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new XlRelHandler(this);

	/**
	 * Results other than OK are ignored. Codes 1 and 3 read image.jpg from the external storage
	 * root, but only when storage is mounted. Codes 2 and 4 resolve the returned URI to a file
	 * path through the MediaStore DATA column. Any other code, or 2 and 4 without data, finishes
	 * the activity, and decode or save errors are only printed.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
			case 3:
				// 判断存储卡是否可以用，可用进行存储
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					try {
						bitmap = BitmapCache.decodeSampled(
								Environment.getExternalStorageDirectory()
										+ "/image.jpg");
						// A new name is drawn for each chosen image, and submit builds the upload
						// name from it, so the image that is shown, saved and uploaded is the same
						// one.
						imageName = AppUtils.generateRandomId();
						photoView.setImageBitmap(bitmap);
						ImageSaver.saveBitmap(bitmap,imageName+"");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Logger.log("TestFile",
							"SD card is not avaiable/writeable right now.");
				}
				break;
			case 2:
			case 4: // 如果是直接从相册获取

				if (data != null) {
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(uri, proj, null,
							null, null);
					cursor.moveToFirst();
					String path = cursor
							.getString(cursor
									.getColumnIndex(MediaStore.Images.Media.DATA));
					try {
						bitmap = BitmapCache.decodeSampled(path);
						imageName = AppUtils.generateRandomId();
						photoView.setImageBitmap(bitmap);
						ImageSaver.saveBitmap(bitmap,imageName+"");
					} catch (Exception e) {
						e.printStackTrace();
					}
					cursor.close();
				} else {
					finish();
				}
				break;

			default:
				finish();
				break;
			}

		} else {

			return;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_back:
			finish();
			break;
		case R.id.title_right:
			// getSchool_img must be non-null here; the value "2" blocks a repeat submission with
			// an under-review toast.
			if(userInfo.getSchool_img().equals("2")){
				ToastUtil.show("审核中，请勿重复提交！");
			}else {
			if (bitmap != null) {
				LoadingDialogHelper.showLoadingWithCancel(XlRelActivity.this,
						LoadingDialogHelper.loadingMessage, true); 
				// Each submit appends to imagePaths and imageTypes. The upload sends the base64
				// bitmap and a name ending in .JPEG as POST fields, and any exception thrown while
				// starting the task is swallowed.
				imagePaths.add(ImageSaver.savePath + imageName + ".JPEG");
				imageTypes.add("upimg");
				String bitmapStr = BitmapHelper.bitmapToBase64(bitmap);
				String imgName = imageName+".JPEG";
				try {
					new HttpAsyncTask(new XlRelSendCallback(XlRelActivity.this)).execute("http://appup.chatapp.example/index.php?c=UserFaith&a=UploadSchoolBase64"
							+ UserInfo.getInstance(this).getSession(), "post",
							"&upimg=" + bitmapStr + "&upimgName=" + imgName);
					} catch (Exception exception) {
					}
				
			}else {
				ToastUtil.show("请选择图片");
			}}
			break;
		case R.id.school_photo_layout:
			new ChoiceDialog3(this, handler);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_xl_rel);
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.title_back);
		backButton.setImageResource(R.drawable.btn_back_dark);
		backButton.setOnClickListener(this);
		submitButton = (TextView) findViewById(R.id.title_right);
		submitButton.setText("提交");
		submitButton.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("学历认证");
		pickLayout = (LinearLayout) findViewById(R.id.school_photo_layout);
		photoView = (ImageView) findViewById(R.id.school_photo);
		pickLayout.setOnClickListener(this);
		// An existing image value is displayed through ImageLoaderHelper; submit compares this
		// same field to "2".
		if(!AppUtils.isEmpty(userInfo.getSchool_img())){
			ImageLoaderHelper.displayImage(userInfo.getSchool_img(), photoView, 0);
		}
			
	}

}
