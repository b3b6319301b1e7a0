/*
 * Shows a paged white list of users fetched with the "WhiteList&a=List" action, with a loader
 * footer, an empty-state image and pull-to-refresh. loadPage sends a signed request for the
 * current page. UserListCallback stores the parsed users in items and messages WhiteListHandler,
 * which builds or updates the adapter or shows the empty image. Pull-to-refresh resets page to 0,
 * and stopping a scroll at the end requests the next page. Row taps open chat through
 * MsgItemClickListener.
 */
package com.example.ailpro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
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

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 白名单.
 */
public final class WhiteListFragment extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    View rootView;
    View footerView;
    ImageView emptyImage;
    /**
     * Static and overwritten by each newInstance call; nothing in this class reads it.
     */
    static Handler parentHandler;
    /**
     * Replaced, not appended to, by each response, so it holds only the latest page.
     */
    List items = new ArrayList();
    int page = 0;
    /**
     * Starts at 10 and is overwritten with each response's size by UserListCallback.
     */
    int pageSize = 10;
    /**
     * Null until WhiteListHandler builds it for a non-empty first page. MsgItemClickListener reads
     * it on taps.
     */
    UserAdapter adapter;

    ListView listView;
    @SuppressLint("HandlerLeak")
    Handler handler = new WhiteListHandler(this);

    SwipeRefreshLayout refreshLayout;

    public static WhiteListFragment newInstance(Handler handler) {
        WhiteListFragment fragment = new WhiteListFragment();
        parentHandler = handler;
        return fragment;
    }

    /**
     * 加载页面.
     */
    private void loadPage() {
        HttpTask httpTask = new HttpTask(new UserListCallback(this), getActivity());
        UserInfo userInfo = UserInfo.getInstance(getActivity());
        // Signed the same way as in MyWhiteListFragment: session plus "&page=N" through
        // SignUtil.sign, appended after the action.
        String request = "http://server.example/index.php?c="
                + "WhiteList&a=List"
                + SignUtil
                .sign(userInfo.getSession()
                        + "&page" + "=" + (page) + "");
        httpTask.request(request);
        // Cleared again by WhiteListHandler when the response arrives.
        refreshLayout.setRefreshing(false);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.white_list, container, false);

        LayoutInflater lInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, which is why the InflateParams lint warning is suppressed.
        footerView = lInflater.inflate(R.layout.list_loader, null);
        listView = (ListView) rootView.findViewById(R.id.id_white_listView);
        listView.setOnScrollListener(this);
        // This footer is the row that MsgItemClickListener skips and that WhiteListHandler hides
        // after each response.
        listView.addFooterView(footerView);

        emptyImage = (ImageView) rootView.findViewById(R.id.id_empty);

        Glide.with(this).load(Integer.valueOf(R.drawable.ic_empty))
                .dontAnimate().into(emptyImage);
        listView.setOnItemClickListener(new MsgItemClickListener(this));

        refreshLayout = (SwipeRefreshLayout) rootView
                .findViewById(R.id.id_swipe_ly);

        refreshLayout.setColorScheme(R.color.holo_orange_light, R.color.holo_orange_light, R.color.holo_orange_light, R.color.holo_orange_light);
        refreshLayout.setOnRefreshListener(this);
        // page keeps its value across view recreation, so a new view reloads the last reached
        // page.
        loadPage();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes WhiteListHandler build a new adapter instead of calling setUsers.
        page = 0;
        loadPage();

    }

    /**
     * Set by onScroll when the end is visible and consumed by onScrollStateChanged when scrolling
     * stops.
     */
    private boolean loadingMore;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount != 0) {
            loadingMore = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // page is incremented before loadPage so the request asks for the next page. If the last
        // response was empty, further scrolls only toast until a refresh resets the page. For
        // example, after page 3 returns no users, scrolling shows the toast.
        if (loadingMore && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (items.size() > 0) {
                page++;
                loadPage();
                footerView.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show("到底了.....");
            }
        }
        loadingMore = false;
    }
}
