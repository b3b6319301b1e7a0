/*
 * Closes the DetailsGalleryActivity it was built with when the bound view is clicked.
 */
package com.example.ailpro.activity;

import android.view.View;

final class CloseClickListener
	implements View.OnClickListener
{
	final DetailsGalleryActivity activity;

	CloseClickListener(DetailsGalleryActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
	}
}
