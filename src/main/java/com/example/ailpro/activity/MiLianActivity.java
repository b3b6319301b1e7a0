/*
 * Shows a paged list of talk items for the user whose uid comes in the launching intent, together
 * with a reply bar, an emoji panel and a comment sender. onCreate wires the views, puts two emoji
 * grid fragments in a ViewPager that share this activity's handler, then requests page 0.
 * Pull-to-refresh resets the page index to 0, and stopping a scroll at the bottom of the list
 * requests the next page. Network replies go to callback objects built with this activity, and the
 * static helpers take the activity as a parameter and work directly on its fields such as
 * commentInput and loadingMore.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.adapter.TalkAdapter2;
import com.example.ailpro.fragment.FragmentListAdapter;
import com.example.ailpro.fragment.GridFragment;
import com.example.ailpro.fragment.GridFragment2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.DotIndicator;
import com.example.ailpro.util.StatusBarHelper;
import com.example.ailpro.util.ToastUtil;
import com.wmlover.R;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MiLianActivity extends FragmentActivity implements SwipeRefreshLayout.OnRefreshListener,
		View.OnClickListener, AbsListView.OnScrollListener {
	/**
	 * Read when send is pressed and sent as the talkID parameter; no method in this class assigns
	 * it.
	 */
	String talkId;
	private String uid, toName;
	private TextView titleView;
	ListView listView;
	LinearLayout replyLayout;
	private ImageView emojiButton;
	ImageView avatarView;
	EditText commentInput;
	View footerView;
	/**
	 * Zero-based page index passed to loadPage; onRefresh resets it to 0 and each bottom-of-list
	 * load adds one.
	 */
	int page = 0;
	RelativeLayout emojiLayout;
	/**
	 * loadingMore is raised by onScroll when the last row is visible and cleared by
	 * onScrollStateChanged after every scroll-state change.
	 */
	boolean loadingMore, firstLoad = true;
	TalkAdapter2 talkAdapter;
	/**
	 * Only its size is read here: while it is empty, reaching the bottom shows a toast instead of
	 * requesting another page.
	 */
	List talks = new ArrayList<>();
	List commentList = new ArrayList<>();
	Context context;
	private TextWatcher textWatcher = new InputBackgroundWatcher2(this);
	private ImageView backButton;
	private ViewGroup indicatorContainer;
	private ViewPager viewPager;
	private ArrayList fragments;
	DotIndicator pageIndicator;
	/**
	 * Passed to both emoji grid fragments when they are created.
	 */
	Handler handler = new MiLianMessageHandler(this);
	Button sendButton;
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Sent as commentID with each comment and set back to "0" after every send attempt, whether or
	 * not anything was sent.
	 */
	String commentId = "0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// 设置沉浸式状态栏
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			WindowManager.LayoutParams winParams = window.getAttributes();
			// The translucent status flag needs API 19, hence the guard; the helper then tints the
			// area behind the status bar with the primary colour.
			int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			winParams.flags |= bits;
			window.setAttributes(winParams);
			StatusBarHelper statusBarHelper = new StatusBarHelper(this);
			statusBarHelper.enableTint();
			statusBarHelper.setTintResource(R.color.colorPrimary);
		}
		Intent intent = getIntent();
		uid = intent.getStringExtra("uid");
		toName = intent.getStringExtra("to_name");
		setContentView(R.layout.activity_milian);
		titleView = (TextView) findViewById(R.id.head_title);
		titleView.setText(toName + "");
		backButton = (ImageView) findViewById(R.id.button_exit);
		backButton.setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.img_avatar);
		Glide.with(this).load(Integer.valueOf(R.drawable.img_head_default)).dontAnimate().into(avatarView);
		avatarView.setOnClickListener(this);
		replyLayout = (LinearLayout) findViewById(R.id.reply_layout);
		emojiButton = (ImageView) findViewById(R.id.button_emoji);
		emojiButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.send);
		sendButton.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.bottom_sent_editTxt);
		emojiLayout = (RelativeLayout) findViewById(R.id.emoji_layout);
		listView = (ListView) findViewById(R.id.list_view);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(new MiLianItemClickListener(this));
		listView.setOnTouchListener(new HideOnTouchListener(this));
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		indicatorContainer = (ViewGroup) findViewById(R.id.dotcontainer);
		fragments = new ArrayList();
		// Both pages get the same handler, so a pick on either page is delivered through
		// MiLianMessageHandler.
		GridFragment fragment1 = GridFragment.newInstance("", handler);
		GridFragment2 fragment2 = GridFragment2.newInstance("2", handler);
		fragments.add(fragment1);
		fragments.add(fragment2);
		viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new MiLianPageChangeListener(this));
		// The dot count is taken from fragments.size(), so it matches the two pages added above.
		pageIndicator = new DotIndicator(this, (LinearLayout) indicatorContainer, fragments.size(), R.drawable.point_on,
				R.drawable.point_n);

		commentInput.addTextChangedListener(textWatcher);
		commentInput.setOnTouchListener(new PanelTouchListener(this));
		// The footer is shown again by onScrollStateChanged just before each next-page request.
		footerView = LayoutInflater.from(context).inflate(R.layout.footer_item, null);
		listView.addFooterView(footerView);
		swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		swipeRefreshLayout.setColorScheme(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
		// The spinner is turned on here, and loadPage turns it off as soon as the request is
		// queued, not when the reply arrives.
		swipeRefreshLayout.setRefreshing(true);
		swipeRefreshLayout.setOnRefreshListener(this);
		loadPage(page);
	}

	private void loadPage(int page) {
		String url = "http://app.lovechat.example/index.php?c=Talk&a=GetTalk";
		// The session, uid and page are signed as one query tail; for uid 42 and page 1, sign
		// receives the session followed by "&uid=42&page=1".
		url += SignUtil.sign(UserInfo.getInstance(this).getSession() + "&uid=" + uid + "&page=" + page);
		// MiLianCallback handles the reply off this method, so loadPage returns before any data is
		// loaded.
		new HttpTask(new MiLianCallback(this), this).execute(url);
		swipeRefreshLayout.setRefreshing(false);
	}

	// 关闭软键盘
	public static void hideKeyboard(View v) {
		// Uses the window token of the given view, so any view attached to this activity works;
		// the isActive check skips the call when no input method is active.
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	// 在输入框中插入表情图片
	static void setEditImage(MiLianActivity activity, String name) {
		// Looks up the drawable field named by name through reflection, scales it to a 20dp square
		// and appends it to commentInput as an ImageSpan; any failure is caught and printed,
		// leaving the input unchanged.
		try {
			new Random().nextInt(5);
			// An unknown name makes getDeclaredField throw NoSuchFieldException, which lands in
			// the catch below.
			int resId = Integer.parseInt(R.drawable.class.getDeclaredField("" + name).get(null).toString());
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
			ImageSpan span = new ImageSpan(activity.context,
					BaseActivity.zoomBitmap(bitmap, BaseActivity.dip2px(activity.context, 20.0F),
							BaseActivity.dip2px(activity.context, 20.0F)));
			SpannableString string = new SpannableString("" + name + "]");
			string.setSpan(span, 0, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.commentInput.append(string);
			Logger.log(BaseActivity.TAG, "seteditimage--" + activity.commentInput.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Clears the flag that onScroll raises, for callers outside this class.
	 */
	static void resetLoadingMore(MiLianActivity activity) {
		activity.loadingMore = false;
	}

	// 删除光标前的表情
	static void deleteEmoji(MiLianActivity activity) {
		int selectionStart = activity.commentInput.getSelectionStart();
		// With the cursor at the start there is nothing before it to delete.
		if (selectionStart > 0) {
			String text = activity.commentInput.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				// Only text before the cursor is searched, so text after the cursor is never
				// removed.
				String before = text.substring(0, selectionStart);
				int lastIndex = before.lastIndexOf("");
				if (lastIndex >= 0) {
					CharSequence sequence = before.subSequence(lastIndex, selectionStart);
					Logger.log(BaseActivity.TAG, "" + sequence);
					activity.commentInput.getEditableText().delete(lastIndex, selectionStart);
				} else {
					// Removes the single character just before the cursor, since before.length() -
					// 1 equals selectionStart - 1.
					activity.commentInput.getEditableText().delete(before.length() - 1, selectionStart);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_exit:
				this.finish();
				break;
			case R.id.button_emoji:
				// The keyboard is hidden first so it and the emoji panel are not open at once; a
				// second tap hides the panel.
				hideKeyboard(v);
				if (emojiLayout.getVisibility() == View.VISIBLE) {
					emojiLayout.setVisibility(View.GONE);
				} else {
					emojiLayout.setVisibility(View.VISIBLE);
					// Each time the panel opens it is resized to the full screen width and 150dp
					// height, replacing the height given in the layout.
					emojiLayout.setLayoutParams(
							new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
									BaseActivity.getScreenWidth(context), BaseActivity.dip2px(context, 150.0F))));
				}
				break;
			case R.id.send:
				// 发送评论
				String talkID = talkId;
				String content = commentInput.getText().toString();
				String commentID = commentId;
				// Empty text only shows a toast; either way the input, hint, reply bar and
				// commentId are reset below.
				if (content.length() > 0) {
					String url = "http://app.lovechat.example/index.php?c=Talk&a=Comment";
					// The content is Uri-encoded so characters such as & or spaces cannot split
					// the query; "a&b" is sent as a%26b.
					String params = "&talkID=" + talkID + "&content=" + Uri.encode(content) + "&commentID=" + commentID;
					params = SignUtil.sign(UserInfo.getInstance(this).getSession() + params);
					// The callback gets the content and comment id as sent, because the input and
					// commentId are cleared right after this line, before any reply.
					new HttpTask(new MiLianResponseCallback(this, content, commentID), context).execute(url + params);
				} else {
					ToastUtil.show("发送内容不能为空");
				}
				// 清空评论
				commentInput.setText("");
				commentInput.setHint("");
				replyLayout.setVisibility(View.GONE);
				hideKeyboard(v);
				// 初始化回复的commentId
				commentId = "0";
				break;
		}
	}

	@Override
	public void onRefresh() {
		page = 0;
		loadPage(page);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// True when the last adapter row, footer included, is on screen: first 10 + visible 5 =
		// total 15. A total of 0 is excluded so an empty list does not set the flag.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount != 0) {
			loadingMore = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A page is requested only once scrolling settles at the bottom; the flag is then cleared
		// on every state change, so each settle at the bottom requests at most one page.
		if (loadingMore && scrollState == SCROLL_STATE_IDLE) {
			if (talks.size() > 0) {
				footerView.setVisibility(View.VISIBLE);
				page++;
				loadPage(page);
			} else {
				ToastUtil.show("到底儿了……");
			}
		}
		loadingMore = false;
	}

}
