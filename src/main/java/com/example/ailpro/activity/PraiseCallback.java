/*
 * Applies a praise request's reply to the tapped row view and to HuatiContentActivity's icon and
 * reply count. It then shows the server's resultInfo as a toast.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class PraiseCallback implements ResponseCallback {

	private final View view;
	final HuatiContentActivity activity;
	private final int position;
	
	PraiseCallback(HuatiContentActivity activity, View view, int position){
		this.activity = activity;
		this.view = view;
		this.position = position;
	}
	
	@Override
	public void onResponse(String result) {
		try {
			JSONObject json = new JSONObject(result);
			// On success textView_praise shows the number passed in as position, so 5 displays "5".
			// The icon and reply count also turn highlighted.
			if (json.getString("resultNo").equals("1")) {
				((TextView)view.findViewById(R.id.textView_praise)).setText(position + "");
				((TextView)view.findViewById(R.id.textView_praise)).setTextColor(Color.parseColor("#ff7a7a"));
				activity.iconView.setImageResource(R.drawable.praise_image_hover);
				activity.replyCountView.setTextColor(Color.parseColor("#ff7a7a"));
			}
			// The toast shows for both outcomes. A bad reply or a missing resultNo or resultInfo
			// key skips it, and the error is only logged.
			ToastUtil.show(json.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		} 

	}

}
