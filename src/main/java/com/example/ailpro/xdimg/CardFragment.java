package com.example.ailpro.xdimg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

import cn.txplay.util.HttpTask;

/**
 * Heart cards: users from the heart list, page by page, in a CardSlidePanel. While one page is
 * on show the next one waits in pendingList.
 */
public class CardFragment extends Fragment {
	CardSlidePanel cardPanel;
	List<UserInfo> userList = new ArrayList<UserInfo>();
	List<UserInfo> pendingList = new ArrayList<UserInfo>();
	// The page last asked for
	int pageIndex = 0;

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// 1: userList holds a new page to show; the page after it is fetched to wait
			if (msg.what == 1) {
				LoadingDialogHelper.dismissLoading();
				cardPanel.setData(userList);
				if (userList.size() > 0) {
					pageIndex++;
					requestCards(pageIndex, 1);
				}
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		cardPanel = new CardSlidePanel(getActivity());
		cardPanel.setCardEventListener(new CardEventHandler(this));
		requestCards(pageIndex, 0);
		return cardPanel;
	}

	/**
	 * Mode 1 only keeps the page in pendingList; any other mode shows it when it arrives.
	 */
	final void requestCards(int page, int mode) {
		if (page == 0 && mode == 0)
			LoadingDialogHelper.showLoadingWithCancel(getActivity(), "拼命加载中...", true);
		new HttpTask(new DataLoadCallback(this, mode), getActivity()).request(
				"http://app.datingapp.example/index.php?c=User&a=UserListHeart"
						+ UserInfo.getInstance(getActivity()).getSession() + "&page=" + page);
	}
}
