/*
 * Shows the user's own photos from UserInfo's image list in a ViewPager, with a "position/total"
 * label. The user can delete the current photo after a confirm dialog or make it the head image;
 * both go through signed requests. initViews builds one ImageView per image, and refresh simply
 * reruns it. currentImageId tracks the photo on screen so both actions apply to it.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.main.ImageViewPagerAdapter;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ConfirmDialog;
import com.wmlover.R;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

public class ImageGalleryActivity extends Activity implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	private ViewPager viewPager;

	private ImageView[] imageViews;
	private TextView indexView;
	/**
	 * -1 means the position has not been read yet. The first initViews takes it from the
	 * "position" extra as a 1-based index; later runs use 1, or 0 when there are no images.
	 */
	private int position = -1;
	TextView deleteView;
	TextView setHeadView;

	UserInfo userInfo;
	private SignUtil helper;
	/**
	 * The id of the image on screen, used by both delete and set-head. It is updated on each page
	 * change.
	 */
	String currentImageId;
	int imageCount = 0;

	/**
	 * Sends the session and image id signed together. UserInfoRefreshCallback handles the reply.
	 */
	static void deleteImage(ImageGalleryActivity activity, String imageId) {
		HttpTask task = new HttpTask(new UserInfoRefreshCallback(activity),
				activity);
		task.request("http://upload.example/index.php?c=UserImg&a=ImgDel"
				+ SignUtil.sign(UserInfo.getInstance(activity)
						.getSession() + "" + imageId));
	}

	private void initViews() {
		try {
			deleteView = (TextView) findViewById(R.id.textView_delete_image);
			setHeadView = (TextView) findViewById(R.id.textView_set_head_image);

			deleteView.setOnClickListener(this);
			setHeadView.setOnClickListener(this);

			viewPager = (ViewPager) findViewById(R.id.viewPager);
			userInfo = UserInfo.getInstance(this);
			helper = new SignUtil(this);

			// With no images the activity finishes, but the rest of this method still runs.
			imageCount = userInfo.getImagelist().size();

			if (imageCount == 0) {
				finish();
			}

			indexView = (TextView) findViewById(R.id.textView_image_position);
			// For example, an extra of "3" with 5 images shows "3/5" and opens pager index 2.
			position = (position == -1) ? Integer.parseInt(this.getIntent()
					.getStringExtra("position"))
					: ((imageCount > 0) ? 1 : 0);

			indexView.setText(position + "/" + imageCount);

			imageViews = new ImageView[imageCount];
			// Each image view gets a GalleryCloseListener and loads its file URL, with image_empty
			// as the placeholder.
			for (int i = 0; i < imageCount; i++) {
				ImageView zoomedImage = new ImageView(this);
				imageViews[i] = zoomedImage;
				zoomedImage.setOnClickListener(new GalleryCloseListener(this));

				String imageUrl = ((Image) userInfo.getImagelist().get(i))
						.getFilename();

				ImageLoaderHelper.displayImage(imageUrl, zoomedImage,
						R.drawable.image_empty);
			}

			ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(
					imageViews);

			viewPager.setAdapter(adapter);
			viewPager.setOnPageChangeListener(this);

			// Converts the 1-based position to the 0-based pager index. A position of 0 leaves the
			// pager on its first page and currentImageId unset.
			if (position > 0 && userInfo.getImagelist().size() > 0) {
				viewPager.setCurrentItem(position - 1);
				currentImageId = ((Image) userInfo.getImagelist()
						.get(position - 1)).getId();
			}
		} catch (Exception e) {
		}
	}

	public final void refresh() {
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.textView_delete_image:
			// With no images, both actions only show a toast and send nothing.
			if (this.imageCount == 0) {
				ToastUtil.show("");
				return;
			}
			// Deletion waits for the confirm dialog, whose result goes to ImageGalleryPayCallback.
			new ConfirmDialog(this,
					"\u786e\u5b9a\u8981\u5220\u9664\u8fd9\u4e2a\u56fe\u7247\u5417\uff1f",
					new ImageGalleryPayCallback(this), "");
			break;

		case R.id.textView_set_head_image:
			if (this.imageCount == 0) {
				ToastUtil.show("");
				return;
			} else {

				String imageId = this.currentImageId;
				// Uses the id of the page currently shown, and UserInfoCallback handles the reply.
				HttpTask task = new HttpTask(new UserInfoCallback(this), this);
				task.request("http://api.example/index.php?c=UserImg&a=ImgSetHead"
						+ SignUtil.sign(UserInfo.getInstance(this)
								.getSession() + "" + imageId));
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image);
		initViews();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int pagePosition, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Pager positions are 0-based while the label is 1-based, so page 0 shows "1/n".
		indexView.setText((position + 1) + "/" + imageCount);

		currentImageId = ((Image) userInfo.getImagelist().get(position))
				.getId();
	}

}
