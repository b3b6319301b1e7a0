/*
 * Handles the order response in ChoosePayStyleActivity. When resultNo is "1", it opens
 * OrderDesActivity for the activity's remitItemId with a quantity of "1" and an empty pay type.
 * Other results, and JSON errors, which are only printed, leave the screen unchanged.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class PayOrderCallback
	implements ResponseCallback
{
	final ChoosePayStyleActivity activity;

	PayOrderCallback(ChoosePayStyleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(String result)
	{
		try
		{
			// The result is parsed and its "resultNo" read in one expression; a missing key throws
			// JSONException and ends in the catch.
			if (new JSONObject(result).getString(
					"resultNo").equals("1"))
			{
				Intent intent = new Intent(this.activity,
						OrderDesActivity.class);
				intent.putExtra("itemid", this.activity.remitItemId);
				// Quantity and pay type are fixed strings here; only the item id comes from the
				// activity.
				intent.putExtra("num", "1");
				intent.putExtra("paytype", "");
				this.activity.startActivity(intent);
			}
		}
		catch (JSONException jsonException)
		{
			jsonException.printStackTrace();
		}
	}
}
