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
	public final void onResponse(String paramString)
	{
		try
		{
			if (new JSONObject(paramString).getString(
					"resultNo").equals("1"))
			{
				Intent localIntent = new Intent(this.activity,
						OrderDesActivity.class);
				localIntent.putExtra("itemid", this.activity.remitItemId);
				localIntent.putExtra("num", "1");
				localIntent.putExtra("paytype", "");
				this.activity.startActivity(localIntent);
			}
		}
		catch (JSONException localJSONException)
		{
			localJSONException.printStackTrace();
		}
	}
}
