/*
 * Opens the full-screen gallery from a tapped image in DtContentActivity. The stored string holds
 * comma-separated image URLs, then "#", then the tapped position. The URL list is rebuilt into the
 * activity's items on each click and sent, with the position, to DetailsGalleryActivity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class ImageClickListener
	implements View.OnClickListener
{
	final DtContentActivity activity;
	/**
	 * Expected form is "url1,url2,...#position"; both halves are read on click.
	 */
	private final String imageUrls;

	ImageClickListener(DtContentActivity activity, String imageUrls)
	{
		this.activity = activity;
		this.imageUrls = imageUrls;
	}

	@Override
	public final void onClick(View v)
	{
		// A new list replaces the activity's items on every click, so URLs from an earlier tap do
		// not build up.
		this.activity.items = new ArrayList();
		// Only the part before "#" is split on commas. For example, "a.jpg,b.jpg#1" gives the
		// items a.jpg and b.jpg.
		String[] arrayOfString = this.imageUrls.split("#")[0].split(",");
		for (int i = 0; i < arrayOfString.length; i++)
			this.activity.items.add(arrayOfString[i]);
		Intent intent = new Intent(this.activity,
				DetailsGalleryActivity.class);
		intent.putExtra("imagelist", this.activity.items);
		String[] arrayOfString1 = this.imageUrls.split("#");
		// The text after "#" is passed as a String extra, not an int, so "a.jpg,b.jpg#1" sends
		// "1".
		intent.putExtra("position", arrayOfString1[1]);
		this.activity.startActivity(intent);
	}
}
