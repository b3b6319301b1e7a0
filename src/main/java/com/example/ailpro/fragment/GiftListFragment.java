/*
 * Shows the received gifts with pull-to-refresh and load-more. loadGifts requests the page held in
 * page, and GiftListCallback, built with this fragment, handles the reply. The item click, refresh
 * and load-more listeners are separate classes that also get this fragment. The list and the
 * refresh layout are linked to each other before any listener is set or the first load starts.
 */
package com.example.ailpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.txplay.util.HttpTask;
import com.example.ailpro.R;
import com.example.ailpro.adapter.GiftAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收到的礼物；点一行可回赠礼物
 */
public final class GiftListFragment extends Fragment {
    UserInfo userInfo;
    LoadMoreListView listView;
    GiftAdapter adapter;
    View emptyView;
    RefreshAndLoadMoreView refreshLayout;
    Handler handler = new SentGiftHandler(this);
    /**
     * Page index sent with each request; a new fragment starts at 0.
     */
    int page = 0;
    List items = new ArrayList();
    String sessionId; //选中的送礼人的ID
    String pageUrl; //选中的礼物ID
    String listUrl; //礼物数量

    public static GiftListFragment newInstance() {
        return new GiftListFragment();
    }

    final void loadGifts() {
        new HttpTask(new GiftListCallback(this), getActivity())
                .request("http://api.service.example/index.php?c=UserGift&a=receiveGiftList" + UserInfo.getInstance(getActivity()).getSession() + "&page=" + this.page);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_sent_gift, group, false);
        this.userInfo = UserInfo.getInstance(getActivity());
        this.listView = (LoadMoreListView) view.findViewById(R.id.list);
        this.emptyView = view.findViewById(R.id.empty_gift_send);
        this.refreshLayout = (RefreshAndLoadMoreView) view.findViewById(R.id.gift_swipe_refresh_layout);
        this.refreshLayout.setLoadMoreView(this.listView);
        this.listView.setRefreshView(this.refreshLayout);
        this.listView.setOnItemClickListener(new GiftItemClickListener(this));
        this.refreshLayout.setOnRefreshListener(new RefreshListener2(this));
        this.listView.setOnLoadMoreListener(new GiftLoadMoreListener(this));
        // The adapter is built over items with a type argument of 1 and is set before the first
        // load.
        this.adapter = new GiftAdapter(getActivity(), items, 1);
        this.listView.setAdapter(adapter);
        // The first load runs as soon as the view exists, using page as it stands, which is 0 on a
        // new fragment.
        this.loadGifts();
        return view;
    }
}
