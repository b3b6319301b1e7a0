/*
 * Passes the tag of the clicked view, as a string, to ChoosePayStyleActivity.removeCardEntry
 * together with the activity it was built with.
 */
package com.example.ailpro.activity;

import android.view.View;

final class PayStyleClickListener
		implements View.OnClickListener
{
	final ChoosePayStyleActivity activity;

	PayStyleClickListener(ChoosePayStyleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		// The view must carry a tag, since its toString result is the value handed on.
		ChoosePayStyleActivity.removeCardEntry(activity, v.getTag().toString());
	}
}
