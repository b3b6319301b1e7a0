/*
 * Shows a paged list of users fetched with the "WhiteList&a=ListMe" action. The list has a header
 * with two count fields, a loader footer, pull-to-refresh and a button that opens JzLiActivity.
 * loadPage signs the session and current page, then hands the URL to HttpTask with
 * MyWhiteListCallback. Pull-to-refresh resets page to 0, and stopping a scroll at the end moves to
 * the next page. parentHandler is static, so the handler from the latest newInstance call is
 * shared by all instances.
 */
package com.example.ailpro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.JzLiActivity;
import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的白名单.
 */
public final class MyWhiteListFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {

    View rootView;

    ImageView jzliButton;

    View footerView;

    UserAdapter adapter;

    private boolean loadingMore;

    List items = new ArrayList();
    int page = 0;
    UserInfo userInfo;

    private View headerView;

    static Handler parentHandler;

    ListView listView;

    TextView fansCountText;
    TextView followCountText;

    @SuppressLint("HandlerLeak")
    Handler handler = new ListResultHandler(this);

    SwipeRefreshLayout refreshLayout;

    public static MyWhiteListFragment newInstance(Handler handler) {
        MyWhiteListFragment fragment = new MyWhiteListFragment();
        parentHandler = handler;
        return fragment;
    }

    /**
     * 加载页面.
     */
    private void loadPage() {
        HttpTask httpTask = new HttpTask(new MyWhiteListCallback(this), getActivity());
        UserInfo userInfo = UserInfo.getInstance(getActivity());
        // The session plus "&page=N" goes through SignUtil.sign, and whatever it returns is
        // appended right after the action. For page 2 the signed input is the session followed by
        // "&page=2".
        String request = "http://server.example/index.php?c="
                + "WhiteList&a=ListMe"
                + SignUtil
                .sign(userInfo.getSession()
                        + "&page" + "=" + page
                        + "");
        httpTask.request(request);
        // The spinner is cleared right after request() returns, not when the response is handled.
        refreshLayout.setRefreshing(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getArguments();
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Footer and header are inflated without a parent because ListView attaches them through
        // addFooterView and addHeaderView.
        footerView = layoutInflater.inflate(R.layout.list_loader, null);
        headerView = layoutInflater.inflate(R.layout.my_white_list_header, null);

        userInfo = UserInfo.getInstance(getActivity());
        rootView = inflater.inflate(R.layout.my_white_list, container, false);

        listView = (ListView) rootView
                .findViewById(R.id.id_white_listView);
        listView.setOnScrollListener(this);
        listView.addFooterView(footerView);
        // Because a header is added, ListView click positions are shifted by one: the first user
        // row is position 1, not 0. Both views are added before any adapter is set, which older
        // Android versions require for headers.
        listView.addHeaderView(headerView);
        jzliButton = (ImageView) rootView.findViewById(R.id.id_jzli);

        // Glide loads the drawable by its boxed resource id, and dontAnimate skips the fade-in.
        Glide.with(this).load(Integer.valueOf(R.drawable.ic_center_jzli_btn))
                .dontAnimate().into(jzliButton);

        jzliButton.setOnClickListener(this);

        fansCountText = (TextView) headerView.findViewById(R.id.id_fens_count);
        followCountText = (TextView) headerView.findViewById(R.id.id_follow_count);

        listView.setOnItemClickListener(new MsgItemClickListener2(this));

        refreshLayout = (SwipeRefreshLayout) rootView
                .findViewById(R.id.id_swipe_ly);

        refreshLayout.setColorScheme(R.color.holo_orange_light, R.color.holo_orange_light, R.color.holo_orange_light, R.color.holo_orange_light);
        refreshLayout.setOnRefreshListener(this);
        // page is not reset here, so if the view is recreated it loads whatever page the fragment
        // last reached.
        loadPage();
        return rootView;
    }

    @Override
    public void onRefresh() {
        page = 0;
        loadPage();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // True once the last row, the footer included, is on screen. For example, first 5 plus 6
        // visible equals a total of 11. The non-zero check excludes an empty list.
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount != 0) {
            loadingMore = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // The end-of-list flag is acted on only when scrolling comes to rest, so a fling past the
        // end issues one request rather than one per onScroll call.
        if (loadingMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

            // Further pages are requested only while items is non-empty. Otherwise only the
            // bottom-of-list toast appears.
            if (items.size() > 0) {
                footerView.setVisibility(View.VISIBLE);
                page++;
                loadPage();
            } else {
                ToastUtil.show("到底了.....");
            }

        }
        // Cleared on every state change, so a new load needs the end to be reached again.
        loadingMore = false;
    }

    @Override
    public void onClick(View v) {
        // Only the jzli button is handled; any other view id falls through.
        switch (v.getId()) {
            case R.id.id_jzli:
                startActivity(new Intent(getActivity(), JzLiActivity.class));
                break;

            default:
                break;
        }
    }
}
