/*
 * Opens the detail screen for a tapped row in ActiveActivity's list, passing the row item's id
 * along as the "id" extra.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.model.Xiang;

final class ActiveItemClickListener
		implements AdapterView.OnItemClickListener
{
	final ActiveActivity activity;

	ActiveItemClickListener(ActiveActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View v,
			int paramInt, long paramLong)
	{
		// Taps are ignored while the activity's list is empty, so the adapter is never asked for
		// an item that does not exist.
		if (this.activity.activities.size() != 0)
		{
			Intent intent = new Intent(this.activity,
					ActiveDetailsActivity.class);
			// The adapter item at the tapped position is cast to Xiang, and its id becomes the
			// "id" extra for ActiveDetailsActivity.
			intent.putExtra("id",
					((Xiang) this.activity.activeAdapter.getItem(paramInt)).getId());
			this.activity.startActivity(intent);
		}
	}
}
