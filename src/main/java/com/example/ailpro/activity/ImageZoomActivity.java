/*
 * Shows one image, given as a URL in the "image" intent extra, stretched to fill its view, and
 * closes the screen when the image is tapped.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.example.ailpro.log.ImageLoaderHelper;
import com.wmlover.R;

public class ImageZoomActivity extends BaseActivity implements
		View.OnClickListener {

	Context context;

	private ImageView imageView;

	private String imageUrl;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zoomedImage:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;

		setContentView(R.layout.activity_imagezoom);

		imageUrl = getIntent().getStringExtra("image");

		imageView = (ImageView) findViewById(R.id.zoomedImage);

		// FIT_XY stretches the image to the view bounds without keeping its aspect ratio.
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// image_empty is shown until the image from the URL loads.
		ImageLoaderHelper.displayImage(imageUrl, imageView,
				R.drawable.image_empty);

		imageView.setOnClickListener(this);

	}

}
