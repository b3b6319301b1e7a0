/*
 * Opens ImageGridActivity for the tapped album, passing its Item list as the Serializable extra
 * "imagelist". It then finishes the album list.
 */
package com.example.ailpro.pic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 点击一个相册: 打开它的图片列表选图, 本界面随之关闭
 */
final class TestItemClickListener implements AdapterView.OnItemClickListener {

	final TestPicActivity activity;

	TestItemClickListener(TestPicActivity act) {
		activity = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		intent.putExtra("imagelist", ((ImageManager.Bucket) activity.imageList.get(position)).items);
		activity.startActivity(intent);
		activity.finish();
	}
}
