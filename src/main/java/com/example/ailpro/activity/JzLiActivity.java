/*
 * Shows the competitiveness ranking. onCreate requests page 0 of TopList with the signed session,
 * and the reply goes to TopListCallback. bindHeader writes the user's own rank, gift count and
 * activity into one line. A tap on a ranking row opens Info_DetailsActivity for that row's uid.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;
import com.example.ailpro.R;
import com.example.ailpro.adapter.TopListAdapter;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 竞争力：我的排名和前五名
 *
 */
public class JzLiActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private ImageView backImage;
	private TextView titleText;
	TextView rankText;
	View loadingView;
	ListView listView;
	/**
	 * levels holds the ranking entries; adapter stays null until a reply sets it, and onItemClick
	 * reads it.
	 */
	List levels = new ArrayList();
	TopListAdapter adapter;
	/**
	 * Page number sent with each TopList request, starting at 0.
	 */
	int page = 0;

	@SuppressLint("HandlerLeak")
	Handler handler = new TopListHandler(this);

	// 显示自己的排名、礼物和活跃度
	static void bindHeader(JzLiActivity activity, JSONObject json) {
		// A null header object leaves the rank text as it was.
		if (json == null) {
			return;
		}
		// optString gives an empty string for a missing key, so {"rank":"3"} shows rank 3 with
		// empty gift and activity values.
		activity.rankText.setText("我的排名：" + json.optString("rank") + "　礼物："
				+ json.optString("gift") + "　活跃：" + json.optString("activity"));
	}

	private void loadPage() {
		// The page parameter is appended to the session string before the whole string goes
		// through SignUtil.sign.
		new HttpTask(new TopListCallback(this), this)
				.request("http://app.matchmaker.example/index.php?c=User&a=TopList"
						+ SignUtil.sign(UserInfo.getInstance(this).getSession()
								+ "&page=" + this.page));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_jzli);
		backImage = ((ImageView) findViewById(R.id.back_image));
		backImage.setOnClickListener(this);
		titleText = ((TextView) findViewById(R.id.title_text));
		titleText.setText("竞争力");
		rankText = (TextView) findViewById(R.id.my_rank);
		loadingView = findViewById(R.id.loading_view);
		listView = (ListView) findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
		loadPage();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, Info_DetailsActivity.class);
		// The tapped row's TopLevel uid is passed as the "uid" extra.
		intent.putExtra("uid", this.adapter.getItem(position).getUid());
		startActivity(intent);
	}
}
