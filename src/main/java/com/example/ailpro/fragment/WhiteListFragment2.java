/*
 * Shows the users who are on each other's white list and reloads the whole list on every swipe
 * refresh. Each load asks for page 0 only; the session and page part passes through SignUtil.sign
 * before it is appended to the request. The response callback stops the spinner, builds a new
 * UserAdapter over the parsed users and shows the empty image when none come back. Tapping a row
 * opens a chat through MsgItemClickListener2.
 */
package com.example.ailpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.ResponseCallback;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.adapter.UserAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.parser.ResponseParser;

import java.util.List;

/**
 * 相互心动：我加了白名单、对方也加了我的人.
 */
public final class WhiteListFragment2 extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * This field is static, so every instance shares the handler from the latest newInstance call.
     */
    static Handler parentHandler;
    ImageView emptyImage;
    ListView listView;
    SwipeRefreshLayout refreshLayout;

    public static WhiteListFragment2 newInstance(Handler handler) {
        WhiteListFragment2 fragment = new WhiteListFragment2();
        parentHandler = handler;
        return fragment;
    }

    /**
     * 加载列表.
     */
    private void loadPage() {
        new HttpTask(new ResponseCallback() {
            @Override
            public void onResponse(String response) {
                refreshLayout.setRefreshing(false);
                List items = ResponseParser.parseUserList(response);
                // A new adapter replaces the old one on each load, so no rows from an earlier load
                // remain.
                listView.setAdapter(new UserAdapter(getActivity(), items, 0));
                // An empty parse result shows the empty image; any other size hides it.
                emptyImage.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }, getActivity()).request("http://server.example/index.php?c=WhiteList&a=ListEach"
                + SignUtil.sign(UserInfo.getInstance(getActivity()).getSession() + "&page=0"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.white_list, container, false);
        listView = (ListView) rootView.findViewById(R.id.id_white_listView);
        listView.setOnItemClickListener(new MsgItemClickListener2(this));
        emptyImage = (ImageView) rootView.findViewById(R.id.id_empty);
        emptyImage.setImageResource(R.drawable.ic_empty);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.id_swipe_ly);
        refreshLayout.setOnRefreshListener(this);
        // The first load starts as soon as the view is built; later loads come only from
        // onRefresh.
        loadPage();
        return rootView;
    }

    @Override
    public void onRefresh() {
        loadPage();
    }
}
