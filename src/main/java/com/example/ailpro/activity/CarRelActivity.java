/*
 * Screen for submitting a car photo for verification. Tapping the picture area opens ChoiceDialog3
 * with uploadHandler, and the chosen image returns through onActivityResult. Request codes 1 and 3
 * read image.jpg from the external storage root, codes 2 and 4 resolve a picked Uri to a file
 * path, and both paths decode the image with BitmapCache, show it and save a copy under a fresh
 * random name. Submitting Base64-encodes carBitmap and posts it with the session to the upload
 * endpoint, with the reply going to CarRelSendCallback. A car_img value of "2" blocks
 * resubmission, and a non-empty car_img is loaded into the preview on create.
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

import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.BitmapCache;
import com.example.ailpro.pic.ImageSaver;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ChoiceDialog3;
import com.example.ailpro.view.LoadingDialogHelper;
import com.wmlover.R;

import cn.txplay.util.HttpAsyncTask;
import cn.txplay.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class CarRelActivity extends BaseActivity implements OnClickListener
{

	private ImageView backButton;//返回键
	@SuppressLint("HandlerLeak")
	Handler uploadHandler = new CarRelHandler(this);
	TextView submitButton;
	private TextView titleText;
	UserInfo userInfo;
	private LinearLayout carPicLayout;
	private ImageView carImage;
	/**
	 * Each submit adds one path and one type here; nothing in this class clears these lists, so
	 * repeated submits keep appending.
	 */
	List uploadFiles = new ArrayList();
	List uploadTypes = new ArrayList();
	/**
	 * Random name from AppUtils.generateRandomId for the latest picked image; it is the save name,
	 * and with .JPEG appended, the uploaded file name.
	 */
	String imageName;
	/**
	 * Stays null until an image has been decoded; the submit branch checks it before uploading.
	 */
	private Bitmap carBitmap;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		super.onActivityResult(requestCode, resultCode, data);

		// External storage must be mounted before image.jpg is read from its root; otherwise the
		// result is only logged and the preview stays unchanged.
		if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 3))
		{
			// 判断SD卡是否可用
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			{
				Logger.log("TestFile", "SD card is not avaiable/writeable right now.");
				return;
			}
			try
			{
				carBitmap = BitmapCache.decodeSampled(Environment.getExternalStorageDirectory() + "/image.jpg");

				imageName = AppUtils.generateRandomId();

				carImage.setImageBitmap(carBitmap);
				ImageSaver.saveBitmap(carBitmap, imageName + "");
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}

		}
		else if ((requestCode == 2 || requestCode == 4) && resultCode == RESULT_OK && data != null)
		{
			// The picked Uri is turned into a file path by reading the MediaStore DATA column of
			// the first row, so the decode below works on a path, as in the other branch.
			Uri imgUri = data.getData();

			String[] proj =
			{ MediaStore.Images.Media.DATA };

			Cursor cursor = getContentResolver().query(imgUri, proj, null, null, null);

			cursor.moveToFirst();

			int column_index = cursor.getColumnIndex(proj[0]);

			String imgPath = cursor.getString(column_index);

			try
			{
				carBitmap = BitmapCache.decodeSampled(imgPath);
				imageName = AppUtils.generateRandomId();
				carImage.setImageBitmap(carBitmap);
				ImageSaver.saveBitmap(carBitmap, imageName + "");
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			cursor.close();
		}
		else if (resultCode != RESULT_CANCELED)
		{
			finish();
		}

	}

	@Override
	public void onClick(View arg0)
	{
		switch (arg0.getId())
		{
		case R.id.head_left:
			finish();
			break;
		case R.id.pic_layout:
			new ChoiceDialog3(this, uploadHandler);
			break;
		case R.id.head_right:
			// A car_img of "2" is treated as pending review, so a second submit is refused with a
			// toast.
			if (userInfo.getCar_img().equals("2"))
			{
				ToastUtil.show("审核中，请勿重复提交！");
			}
			else
			{
				if (carBitmap != null)
				{
					LoadingDialogHelper.showLoadingWithCancel(this, LoadingDialogHelper.loadingMessage, true);
					uploadFiles.add(ImageSaver.savePath + imageName + ".JPEG");
					uploadTypes.add("upimg");

					String pic = BitmapHelper.bitmapToBase64(carBitmap);
					String picName = imageName + ".JPEG";

					try
					{
						// HttpAsyncTask gets three strings: the endpoint with the session
						// appended, the method "post", and a form body holding the Base64 bitmap
						// and its name. The catch only covers starting the task; the reply goes to
						// CarRelSendCallback.
						new HttpAsyncTask(new CarRelSendCallback(this)).execute(new String[]
						{ "http://appup.example/index.php?c=UserFaith&a=UploadCarBase64" + UserInfo.getInstance(this).getSession(), "post", "upimg=" + pic + "&upimgName=" + picName });
					}
					catch (Exception e)
					{
						ToastUtil.show("网络异常，请检查网络...");
					}
				}
				else
				{
					ToastUtil.show("请选择图片");
				}

			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_rel);

		// userInfo is loaded once here, so the car_img check in onClick sees the value from when
		// the screen was created.
		userInfo = UserInfo.getInstance(this);
		backButton = (ImageView) findViewById(R.id.head_left);
		backButton.setImageResource(R.drawable.back_selector);
		backButton.setOnClickListener(this);
		submitButton = (TextView) findViewById(R.id.head_right);
		submitButton.setText("提交");
		submitButton.setOnClickListener(this);

		titleText = (TextView) findViewById(R.id.head_tv);
		titleText.setText("车辆认证");

		carPicLayout = (LinearLayout) findViewById(R.id.pic_layout);

		carImage = (ImageView) findViewById(R.id.screenshot);

		carPicLayout.setOnClickListener(this);

		if (!AppUtils.isEmpty(userInfo.getCar_img()))
			ImageLoaderHelper.displayImage(userInfo.getCar_img(), carImage, 0);
	}
}
