/*
 * Shows a paged, pull-to-refresh list of gifts, with an image in place of the list when there are
 * none. onCreateView wires the views and listeners, resets the page and issues the first request
 * through loadGifts. The response goes to the callback passed to HttpTask. Rendering, payment and
 * sending are then driven by messages to GiftHandler, which reads and writes this fragment's
 * fields directly. The package-private fields are the screen state that the handler and listener
 * classes share.
 */
package com.example.ailpro.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.txplay.util.HttpTask;
import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.adapter.GiftAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public final class GiftFragment extends Fragment {
    UserInfo userInfo;
    LoadMoreListView listView;
    GiftAdapter adapter;
    ImageView emptyImage;
    RefreshAndLoadMoreView refreshView;
    Handler handler;
    /**
     * Zero-based page index sent with each request. Page 0 makes GiftHandler rebuild the adapter;
     * any higher page makes it append.
     */
    int page;
    String emptyText;
    List gifts;
    String selectedUid; //选中的聊天对象的ID
    String itemId; //选中的礼物ID
    String giftCount; //礼物数量

    public GiftFragment() {
        page = 0;
        emptyText = "";
        gifts = new ArrayList();
        // A no-argument Handler binds to the Looper of the constructing thread, so its messages
        // are handled on that thread.
        handler = new GiftHandler(this);

    }

    public static GiftFragment newInstance() {
        return new GiftFragment();
    }

    final void loadGifts() {
        // The session string is appended as is, followed by the page; for example, page 2 ends the
        // URL with "&page=2".
        new HttpTask(new UserInfoLoadCallback(this), getActivity())
                .request("http://api.service.example/index.php?c=UserGift&a=sendGiftList" + UserInfo.getInstance(getActivity()).getSession() + "&page=" + this.page);
    }

    //加载布局文件
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_sent_gift, group, false);
        this.userInfo = UserInfo.getInstance(getActivity());
        this.listView = (LoadMoreListView) view.findViewById(R.id.list);
        this.emptyImage = (ImageView) view.findViewById(R.id.empty_gift_send);
        Glide.with(getActivity()).load(Integer.valueOf(R.drawable.ic_empty)).dontAnimate().into(this.emptyImage);
        this.refreshView = (RefreshAndLoadMoreView) view.findViewById(R.id.gift_swipe_refresh_layout);
        this.refreshView.setLoadMoreView(this.listView);
        this.listView.setRefreshView(this.refreshView);
        this.listView.setOnItemClickListener(new UidPickListener(this));//显示选人对话框
        this.refreshView.setOnRefreshListener(new RefreshListener(this));//刷新监听
        this.listView.setOnLoadMoreListener(new LoadMoreListener(this));//加载更多监听
        this.adapter = new GiftAdapter(getActivity(), gifts, 0);
        this.listView.setAdapter(adapter);
        // Resetting the page here makes every newly created view start from the first page.
        this.page = 0;
        this.loadGifts();
        return view;
    }
}
