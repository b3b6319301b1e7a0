/*
 * Shows the list of events of type 1 under a fixed header title. onCreate binds a plain ListView
 * and requests the list with the session and the type, and ActiveListCallback handles the reply.
 * onClick only handles the home button, which closes the screen.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.txplay.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.adapter.ActiveListAdapter;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ActiveListActivity extends BaseActivity implements OnClickListener {

	private ImageView btn_home;
	private TextView header_title;

	ListView listView;

	/**
	 * Package-visible, as are listView and activities. This class never creates the adapter
	 * itself.
	 */
	ActiveListAdapter adapter;

	List activities = new ArrayList();

	/**
	 * Selects this list in the request. ActiveActivity sends 0 and the details screen sends 2.
	 */
	int type = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.active_list);

		btn_home = (ImageView) findViewById(R.id.header_btn_home);
		btn_home.setOnClickListener(this);

		// =============列表界面===============

		listView = (ListView) findViewById(R.id.pull_list);
		header_title = (TextView) findViewById(R.id.header_title);
		header_title.setText("相亲活动");

		HttpTask task = new HttpTask(new ActiveListCallback(this), this);
		task.request("http://server.example/index.php?c=Activity&a=XiangQing"
				+ UserInfo.getInstance(this).getSession() + "&type=" + type);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.header_btn_home:
			finish();
			break;
		}

	}

}
