/*
 * Fills the activity-details screen when message 0 arrives. It refreshes the enroll button, loads
 * the banner into the poster view, and writes the title, time, place, head-count and sign-up text
 * views. It then appends one stretched image view per comma-separated entry of the files string to
 * the main container. All values are read from the activity's activity field, which must be
 * populated before the message is sent.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;

final class ActiveDetailsHandler extends Handler {
	final ActiveDetailsActivity activity;

	ActiveDetailsHandler(ActiveDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ActiveDetailsActivity.updateEnrollButton(this.activity);
			ImageLoaderHelper.displayImage(activity.activity.getBanner(),
					this.activity.imgPoster, R.drawable.living_pic_backdefault2);
			this.activity.textName.setText(activity.activity.getTitle());
			this.activity.textTime.setText(new StringBuilder("时间："+activity.activity.getActivity_time()).toString());
			this.activity.textAddress.setText("地点：" +activity.activity.getLocation());
			this.activity.textCount.setText(new StringBuilder(
					"活动人数：男士：" + activity.activity.getMans() + "名　女士："+ activity.activity.getWomen() + "名").toString());
			this.activity.textContact.setText(new StringBuilder(
					"已报名：男士：" + activity.activity.getSign_mans() + "名　女士："+ activity.activity.getSign_women() + "名").toString());
			this.activity.textCost.setText(activity.activity.getRemark());
			// One image view per comma-separated file URL
			for (int i = 0; i < activity.activity.getFiles().split(",").length; i++) {
				ImageView view = new ImageView(this.activity);
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				view.setAdjustViewBounds(true);
				// Adds a 5dp bottom gap under each image, converted to pixels for the device
				// density.
				view.setPadding(0, 0, 0, BaseActivity.dip2px(this.activity, 5.0F));
				ImageLoaderHelper.displayImage(activity.activity.getFiles()
						.split(",")[i], view, R.drawable.living_pic_backdefault2);
				this.activity.main_container.addView(view);
			}
			break;
		}
	}
}
