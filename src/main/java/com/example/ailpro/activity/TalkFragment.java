/*
 * Shows a pull-to-refresh, paged feed of talk posts with an inline comment box and a two-page
 * emoji panel. loadTalks sends a signed GetTalk request for one page, and TalkResultCallback
 * receives the reply. The scroll callbacks ask for the next page when the list comes to rest at
 * its end while moreItems is non-empty. setEditImage, deleteEmoji and resetLoading are static and
 * take the fragment as an argument. Sending a comment posts the text with the current talkId and
 * commentId, then resets the box.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.bumptech.glide.Glide;
import com.example.ailpro.adapter.TalkAdapter;
import com.example.ailpro.fragment.FragmentListAdapter;
import com.example.ailpro.fragment.GridFragment2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.pic.PublishedActivity;
import com.example.ailpro.util.DotIndicator;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;
import com.wmlover.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class TalkFragment extends Fragment implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, AbsListView.OnScrollListener {	
    /**
     * Target comment for a reply; "0" is the value restored after every send.
     */
    String commentId = "0";
    Button sendButton;
    EditText commentEditText;
	SwipeRefreshLayout refreshLayout;
    RelativeLayout commentLayout;
	ListView talkList;
	LinearLayout headerLayout,footerLayout;
	DotIndicator emojiPanel;
	private ArrayList pages;
	private ViewPager viewPager;
	private ViewGroup indicatorGroup;
	TalkAdapter talkAdapter;
	String talkId;
	private ImageView emojiButton;
	ImageView publishButton;
	/**
	 * onScroll sets loading when the last row is visible, and onScrollStateChanged consumes it.
	 * page is the zero-based page index sent to GetTalk.
	 */
	boolean firstPage = true, loading = false;
	int page = 0;
	List talkItems = new ArrayList(), replyItems = new ArrayList();
	private UserInfo userInfo;
	/**
	 * onScrollStateChanged fetches another page only while moreItems is non-empty.
	 */
	List moreItems = new ArrayList(),extraItems = new ArrayList();
	@SuppressLint("HandlerLeak")
	Handler handler = new TalkMessageHandler(this);
	private TextWatcher  commentWatcher = new SearchInputWatcher(this);

	public static TalkFragment newInstance() {
		return new TalkFragment();
	}

	/**
	 * The session, uid and page query is passed through SignUtil.sign before being appended. The
	 * refresh spinner is cleared right after request is called, not when the reply arrives.
	 */
	private void loadTalks(int page) {
		HttpTask task = new HttpTask(
				new TalkResultCallback(this),
				getActivity());

		task
				.request("http://api.example/index.php?c=Talk&a=GetTalk"
						+ SignUtil.sign(userInfo.getSession() + "&uid="
								+ userInfo.getUid() + "&page=" + page));
		refreshLayout.setRefreshing(false);
	}

	public static void hideSoftKeyboard(View view) {
		final InputMethodManager imm = (InputMethodManager) view.getContext()
				.getSystemService(            
						Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
		}
	}

	// Appends the emoji image with the given index to the comment box as a "[/imgbq..]" tag
	static void setEditImage(TalkFragment fragment, String index) {
		try {
			new Random().nextInt(5);
			// The drawable id is found by reflection on the R.drawable field named "imgbq" plus
			// index. An index with no such field throws, and the catch skips the whole insert.
			int resId = Integer.parseInt(R.drawable.class.getDeclaredField("imgbq" + index).get(null).toString());
			Bitmap bitmap = BitmapFactory.decodeResource(fragment.getResources(), resId);
			ImageSpan span = new ImageSpan(fragment.getActivity(),
					BaseActivity.zoomBitmap(bitmap, BaseActivity.dip2px(fragment.getActivity(), 20.0F),
							BaseActivity.dip2px(fragment.getActivity(), 20.0F)));
			SpannableString text = new SpannableString("[/imgbq" + index + "]");
			// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The span covers characters 0 to 10,
			// which for a two-digit index such as "[/imgbq12]" is the whole tag, so the image is
			// drawn in place of its text.
			text.setSpan(span, 0, 10, 33);
			fragment.commentEditText.append(text);
			Logger.log(BaseActivity.debugTag, "seteditimage--" + fragment.commentEditText.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static void resetLoading(TalkFragment fragment) {
		fragment.loading = false;
	}

	// Deletes the last emoji tag before the cursor, or a single character if there is none
	static void deleteEmoji(TalkFragment fragment) {
		int selectionStart = fragment.commentEditText.getSelectionStart();
		if (selectionStart > 0) {
			String content = fragment.commentEditText.getText().toString();
			if (!TextUtils.isEmpty(content)) {
				String beforeCursor = content.substring(0, selectionStart);
				// Example: for "hi[/imgbq12]" with the cursor at 12, tagStart is 2 and the first
				// "]" after it is at 11, which equals 12 - 1, so characters 2 to 12 go as one
				// emoji. After an ordinary character, only that character is deleted.
				int tagStart = beforeCursor.lastIndexOf("[/imgbq");
				if (tagStart >= 0 && beforeCursor.indexOf("]", tagStart) == selectionStart - 1) {
					CharSequence tag = beforeCursor.subSequence(tagStart, selectionStart);
					Logger.log(BaseActivity.debugTag, "cscscs--" + tag);
					fragment.commentEditText.getEditableText().delete(tagStart, selectionStart);
				} else {
					fragment.commentEditText.getEditableText().delete(beforeCursor.length() - 1, selectionStart);
				}
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_send: {
			// The ids are copied before the reset below, so the request and ReplyResultCallback
			// keep the values current when send was tapped.
			String talkID = talkId;
			String comment = commentEditText.getText().toString();
			String commentID = commentId;
			if (comment.length() > 0) {
				// The comment is Uri-encoded before signing, so characters such as & or = in it
				// cannot split the query.
				String str = SignUtil.sign(UserInfo.getInstance(getActivity())
						.getSession()
						+ "&talkID="
						+ talkID
						+ "&content="
						+ Uri.encode(comment)
						+ "&commentID=" + commentID);
				HttpTask satask = new HttpTask(
						new ReplyResultCallback(this,comment,commentID),
						getActivity());

				satask.request("http://api.example/index.php?c=Talk&a=Comment" + str);
			} else {
				ToastUtil.show("发送内容不能为空");
			}
			// The box, hint, commentId and emoji panel are reset even when the comment was empty
			// and nothing was sent.
			commentEditText.setText("");
			commentEditText.setHint("");
			commentId = "0";
			commentLayout.setVisibility(View.GONE);
			hideSoftKeyboard(view);
			break;
		}
		case R.id.btn_emoji:
			hideSoftKeyboard(view);
			// Toggles the emoji panel; opening it forces its size to the screen width by 150dp.
			if (commentLayout.getVisibility() == View.VISIBLE)
				commentLayout.setVisibility(View.GONE);
			else {
				commentLayout.setVisibility(View.VISIBLE);
				commentLayout.setLayoutParams(new LinearLayout.LayoutParams(
						new ViewGroup.LayoutParams(BaseActivity.getScreenWidth(getActivity()),
								BaseActivity.dip2px(getActivity(), 150.0F))));
			}
			break;
		case R.id.btn_publish:
			startActivity(new Intent(getActivity(),
					PublishedActivity.class));
			break;

		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// userInfo must be set here, because loadTalks at the end of this method reads its session
		// and uid.
		userInfo = UserInfo.getInstance(getActivity());
		View v = inflater.inflate(R.layout.fragment_talk, container, false);
		headerLayout = (LinearLayout) v.findViewById(R.id.talk_ll);
		emojiButton = (ImageView) v.findViewById(R.id.btn_emoji);
		publishButton = (ImageView) v.findViewById(R.id.btn_publish);

		Glide.with(this).load(R.drawable.gif).dontAnimate().into(publishButton);
		
		emojiButton.setOnClickListener(this);
		publishButton.setOnClickListener(this);
		sendButton = (Button) v.findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		commentEditText = (EditText) v.findViewById(R.id.ed_dynamic_comment);
		commentLayout = (RelativeLayout) v.findViewById(R.id.ly_emoji_panel);
		talkList = (ListView) v.findViewById(R.id.lv_feeds);
		talkList.setOnScrollListener(this);
		talkList.setOnTouchListener(new HideListOnTouchListener(this));
		viewPager = (ViewPager) v.findViewById(R.id.viewpager);
		indicatorGroup = (ViewGroup) v.findViewById(R.id.vp_tab_group);
		pages = new ArrayList();
		// Both pages get this fragment's handler and ids "1" and "2"; the DotIndicator below is
		// built for the same count of 2.
		GridFragment2 firstPage = GridFragment2.newInstance("1",handler);
		GridFragment2 secondPage = GridFragment2.newInstance("2",handler);
		pages.add(firstPage);
		pages.add(secondPage);

		viewPager.setAdapter(new FragmentListAdapter(
				getChildFragmentManager(), pages));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
		emojiPanel = new DotIndicator(getActivity(),
				(LinearLayout) indicatorGroup, 2, R.drawable.tab_page_dot,
				R.drawable.tab_page_dot_curr);
		commentEditText.addTextChangedListener(commentWatcher);
		commentEditText
				.setOnTouchListener(new DismissOnTouchListener(this));
		View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer, null);
		footerLayout = (LinearLayout) footerView.findViewById(R.id.rt_loading);
		talkList.addFooterView(footerView);
		refreshLayout = (SwipeRefreshLayout) v
				.findViewById(R.id.refresh_layout);
		refreshLayout.setColorScheme(R.color.blue, R.color.blue, R.color.blue, R.color.blue);
		refreshLayout.setRefreshing(true);
		refreshLayout.setOnRefreshListener(this);
		loadTalks(page);
		return v;
	}

	@Override
	public final void onRefresh() {
		page = 0;
		loadTalks(page);
	}

	@Override
	public final void onResume() {
		// A "new_talk" preference of "1" forces a reload from page 0 and is then set to "0", so
		// each flag triggers one reload.
		if (PrefsHelper.getPref(getActivity(),"new_talk").equals("1")) {
			page = 0;
			loadTalks(page);
			PrefsHelper.putStringPref(getActivity(), "new_talk", "0");
		}
		super.onResume();
	}

	@Override
	public final void onScroll(AbsListView listView,
			int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: 10 rows visible from index 40 of 50 gives 40 + 10 == 50, so the end is reached.
		// An empty list never sets loading.
		if ((firstVisibleItem + visibleItemCount == totalItemCount)
				&& totalItemCount != 0)
			loading = true;
	}

	@Override
	public final void onScrollStateChanged(AbsListView listView, int scrollState) {
		// Scroll state 0 is SCROLL_STATE_IDLE, so paging waits until scrolling stops at the
		// bottom. loading is cleared either way, so each stop at the end sends at most one
		// request.
		if (loading && scrollState == 0) {
			if (moreItems.size() > 0) {
				footerLayout.setVisibility(View.VISIBLE);
				page++;
				loadTalks(page);
			}else{
			       ToastUtil.show("到底儿了……");
			}
 		}
		loading = false;
	}
}
