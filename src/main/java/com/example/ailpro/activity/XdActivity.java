/*
 * Paged list screen. onCreate adds a footer with a progress view and requests page 0 from the user
 * list endpoint, sending the signed session with &page=N. The two scroll callbacks share
 * canLoadMore: onScroll raises it when the last row is visible. onScrollStateChanged, once
 * scrolling goes idle, increments page, shows the footer progress and requests that page.
 * XdDataCallback receives each reply.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import java.util.ArrayList;
import java.util.List;

public class XdActivity extends BaseActivity implements OnScrollListener {
	ListView listView;
	private ImageView rightButton, backButton;
	private View footerView,footerProgress;
	private TextView footerText;
	List items = new ArrayList();
	int total = 0;
	private boolean canLoadMore = true;
	/**
	 * Index of the last requested page; it starts at 0 and is only advanced in
	 * onScrollStateChanged, before that page's request.
	 */
	private int page=0;
	@SuppressLint("HandlerLeak")
	Handler handler = new XdHandler(this);

	private void loadPage(int page) {
		new HttpTask(new XdDataCallback(this), this).request("http://app.chatapp.example/index.php?c=User&a=UserListHeart"
                + SignUtil.sign(new StringBuilder(
                        String.valueOf(UserInfo.getInstance(this)
                                .getSession())).append("&page=").append(page)
                        .toString()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_xd);
        listView = (ListView) findViewById(R.id.list_view);
		backButton = (ImageView) findViewById(R.id.title_back);
		rightButton = (ImageView) findViewById(R.id.title_right);
		backButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);
		 footerView = ((LayoutInflater) this
						.getSystemService(
								          "layout_inflater"))
							.inflate(R.layout.list_footer,
									null);
				// 获取footer布局中的组件对象
				footerProgress = footerView
						.findViewById(R.id.footer_progress);
				footerText = (TextView) footerView
						.findViewById(R.id.footer_text);
		listView.addFooterView(footerView);
		footerView.setEnabled(false);
        loadPage(page);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		 // 当滚到最后一行
		if (listView.getVisibility() == View.VISIBLE) { 
			// For example, first visible 5 with 10 visible and 15 in total means the last row is
			// on screen; an empty list (total 0) never qualifies.
			if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
				canLoadMore = true;
			}
		}
	
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 判断是否已经没有滚动,即中断,并且可以下一页加载
		if (listView.getVisibility() == View.VISIBLE) {

			if (canLoadMore && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
				
				page++;
				footerView.setVisibility(View.VISIBLE);
				footerProgress.setVisibility(View.VISIBLE);
				
				loadPage(page);
			}
			// Cleared on every state change while the list is visible, so a single reach of the
			// bottom starts at most one load.
			canLoadMore = false;
		}
	}
}
