/*
 * Turns a ranking response into list rows. For message 1 it hides the loading view and parses the
 * top5 array into a fresh levels list of TopLevel items. On page 0 it binds the header from the
 * same JSON and sets a new TopListAdapter; later pages pass the list to updateItems.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.TopListAdapter;
import com.example.ailpro.model.TopLevel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TopListHandler extends Handler {
	final JzLiActivity activity;

	TopListHandler(JzLiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.activity.loadingView.setVisibility(View.GONE);
			JSONObject json = null;
			try {
				json = new JSONObject((String) msg.obj);
				this.activity.levels = new ArrayList<TopLevel>();
				JSONArray array = json.getJSONArray("top5");
				for (int i = 0; i < array.length(); i++) {
					TopLevel level = new TopLevel();
					JSONObject o = array.getJSONObject(i);
					level.setUid(o.getString("uid"));
					level.setNickname(o.getString("nickname"));
					level.setFilename(o.getString("filename"));
					level.setGift(o.getString("gift"));
					level.setActivity(o.getString("activity"));
					this.activity.levels.add(level);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// If the reply is not valid JSON, json stays null, levels keeps its previous value,
			// and both are still used below. A bad entry stops parsing but keeps the items read
			// before it.
			if (this.activity.page == 0) {
				JzLiActivity.bindHeader(this.activity, json);
				this.activity.adapter = new TopListAdapter(this.activity,
						this.activity.levels);
				this.activity.listView.setAdapter(this.activity.adapter);
			} else {
				this.activity.adapter.updateItems(this.activity.levels);
			}
			break;
		}
	}
}
