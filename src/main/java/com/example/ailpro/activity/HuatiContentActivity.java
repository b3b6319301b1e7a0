/*
 * Shows one topic's talk thread in a ListView. Its header shows the post with praise, reply and
 * share controls, and its footer is shown while more rows load. A two-page face-picker pager sits
 * above a bottom input panel for posting. onCreate reads the topic id, wires the views and loads
 * page 0 through loadPage, and HuatiContentCallback receives each page. The static helpers let the
 * handler, callbacks and listeners edit the input, reply mode and page index from outside the
 * activity.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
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

import com.example.ailpro.adapter.TalkAdapter3;
import com.example.ailpro.fragment.FragmentListAdapter;
import com.example.ailpro.fragment.GridFragment;
import com.example.ailpro.fragment.GridFragment2;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.DotIndicator;
import com.example.ailpro.util.StatusBarHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingDialogHelper;
import com.wmlover.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

public class HuatiContentActivity extends FragmentActivity implements
		View.OnClickListener, AbsListView.OnScrollListener {

	Context context;

	private TextView titleView;
	private ViewPager viewPager;
	private ImageView backButton;
	private ImageView toggleButton;
	private LinearLayout praiseLayout;
	LinearLayout replyLayout;
	ImageView iconView;
	CircleImageView avatarView;
	TextView praiseCountView;
	private LinearLayout replyButton;
	LinearLayout shareLayout;
	EditText inputEdit;
	ImageView headImage;
	TextView timeView;
	TextView nameView;
	TextView contentView;
	TextView replyCountView;
	/**
	 * Set on each send: the Comment endpoint in comment mode, the PubTalk upload endpoint
	 * otherwise.
	 */
	private String requestUrl;
	Button sendButton;
	DotIndicator pageIndicator;
	ListView listView;
	private ViewGroup indicatorContainer;
	LinearLayout bottomBar;
	RelativeLayout inputPanel;
	TalkAdapter3 adapter;
	private ArrayList fragments;

	private String topicId;
	/**
	 * The id sent with a post: talkID in comment mode, topicID otherwise. The reply button sets it
	 * back to topicId.
	 */
	String replyTargetId;

	/**
	 * The page last requested. Each load-more increments it, and resetPage sets it back to 0.
	 */
	int pageIndex = 0;
	/**
	 * Sent as commentID in comment mode. It starts at "0".
	 */
	String commentId = "0";
	/**
	 * 0 posts a new talk to the topic and 1 comments on a talk. setCommentMode sets 1; each send
	 * and each reply-button press reset it to 0.
	 */
	int replyMode = 0;

	List<Talk> items = new ArrayList<Talk>();

	View footerView;
	/**
	 * This is dereferenced in onScrollStateChanged, so it has to be assigned before the first
	 * scroll-state change.
	 */
	List dataList;

	private View headerView;

	/**
	 * The same handler is passed to both face-grid fragments created in onCreate.
	 */
	Handler handler = new HuatiContentHandler(this);
	/**
	 * onScroll sets this when the last row is on screen, and the next scroll-state change reads
	 * and clears it.
	 */
	private boolean loadingMore = false;
	private TextWatcher inputWatcher = new CommentTextWatcher(this);

	private void loadPage(int page) {
		// Each page request opens a cancellable loading dialog, and HuatiContentCallback receives
		// the response.
		LoadingDialogHelper.showLoadingWithCancel(context, "", true);
		HttpTask task = new HttpTask(new HuatiContentCallback(this), context);
		// Session, topic id and page are signed together. For example, topic 12 page 1 signs the
		// session followed by "&topicID=12&page=1".
		String url = "http://api.example/index.php?c=Talk&a=Topic"
				+ SignUtil.sign(UserInfo.getInstance(context).getSession()
						+ "&topicID=" + topicId + "&page=" + page);
		task.request(url);
	}

	public static void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The hide call is skipped when the input method manager reports no active input.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	/**
	 * Gives code outside this activity access to the private loadPage.
	 */
	static void requestPage(HuatiContentActivity activity, int page) {
		activity.loadPage(page);
	}

	// Looks up the face drawable by field name and appends it to the input as an image span
	static void insertFace(HuatiContentActivity activity, String faceName) {
		// The face name is resolved by reflection as a static int field of R.drawable. An unknown
		// name throws, the exception is caught below, and the input is left unchanged.
		try {
			new Random().nextInt(5);
			int resId = Integer.parseInt(R.drawable.class
					.getDeclaredField("" + faceName).get(null).toString());
			// The decoded bitmap is scaled to 20 by 20 dp before it is wrapped in the span.
			Bitmap bitmap = BitmapFactory.decodeResource(
					activity.getResources(), resId);
			ImageSpan span = new ImageSpan(activity.context,
					BaseActivity.scaleBitmap(bitmap,
							BaseActivity.dip2px(activity.context, 20.0F),
							BaseActivity.dip2px(activity.context, 20.0F)));
			SpannableString string = new SpannableString("" + faceName + "]");
			string.setSpan(span, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// The span is appended at the end of the text, not at the cursor.
			activity.inputEdit.append(string);
			Logger.log(BaseActivity.TAG, "seteditimage--"
					+ activity.inputEdit.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Removes the face before the cursor, or a single character if there is none
	static void deleteFace(HuatiContentActivity activity) {
		// Nothing is deleted when the cursor is at position 0 or the text is empty.
		int selectionStart = activity.inputEdit.getSelectionStart();
		if (selectionStart > 0) {
			String text = activity.inputEdit.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				String before = text.substring(0, selectionStart);
				int lastIndexOf = before.lastIndexOf("");
				if (lastIndexOf >= 0) {
					CharSequence sequence = before.subSequence(lastIndexOf,
							selectionStart);
					Logger.log(BaseActivity.TAG, "" + sequence);
					activity.inputEdit.getEditableText().delete(lastIndexOf,
							selectionStart);
				} else {
					// This branch removes the single character before the cursor. For example,
					// with the cursor at 5 it deletes the range 4 to 5.
					activity.inputEdit.getEditableText().delete(
							before.length() - 1, selectionStart);
				}
			}
		}
	}

	/**
	 * Makes the next send post a comment carrying commentId instead of a new talk.
	 */
	static void setCommentMode(HuatiContentActivity activity) {
		activity.replyMode = 1;
	}

	/**
	 * Only resets the paging counter; it does not request data.
	 */
	static void resetPage(HuatiContentActivity activity) {
		activity.pageIndex = 0;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;

		case R.id.toggleInputPanel:
			// The keyboard is hidden on every toggle, whether the panel opens or closes.
			hideKeyboard(v);
			if (inputPanel.getVisibility() == View.VISIBLE) {
				inputPanel.setVisibility(View.GONE);
			} else {
				inputPanel.setVisibility(View.VISIBLE);
				// On opening, the panel is sized to the full screen width and 150 dp high.
				inputPanel.setLayoutParams(new LinearLayout.LayoutParams(
						new ViewGroup.LayoutParams(
								BaseActivity.getScreenWidth(context),
								BaseActivity.dip2px(getApplicationContext(),
										150.0F))));
			}
			break;

		case R.id.linearLayout_zan:
			String param = topicId;
			String params = "c=Talk&a=PraiseTopic" + SignUtil
					.sign(UserInfo.getInstance(context).getSession()
							+ "&topicID=" + param);
			View view = praiseLayout;
			// The praise count shown in the header is parsed and incremented before the request,
			// so that text must be a plain integer. PraiseCallback gets the view and the new
			// count, for example 5 when 4 was shown.
			TextView tv = (TextView) view.findViewById(R.id.textView_praise);
			int zanNum = Integer.parseInt(tv.getText().toString()) + 1;
			HttpTask task = new HttpTask(
					new PraiseCallback(this, view, zanNum), context);
			String url = "http://api.example/index.php?" + params;
			task.request(url);
			break;

		case R.id.button_reply:
			// Puts the input back into new-talk mode aimed at this topic and clears the text.
			replyMode = 0;
			replyTargetId = topicId;
			inputEdit.setHint("");
			inputEdit.setText("");
			break;
		case R.id.button_send:
			String target = replyTargetId;
			String text = inputEdit.getText().toString();
			String qs = null;
			int mode = replyMode;
			// The mode picks the endpoint and query. Mode 1 with target "7", text "hi" and
			// commentId "0" gives "&talkID=7&content=hi&commentID=0". Any other mode posts to
			// PubTalk with topicID set to the target and an empty upimg1.
			switch (mode) {
			case 1:
				requestUrl = "http://api.example/index.php?c=Talk&a=Comment";
				qs = "&talkID=" + target + "&content=" + Uri.encode(text) + "&commentID="
						+ commentId;
				break;
			default:
				requestUrl = "http://upload.example/index.php?c=Talk&a=PubTalk";
				qs = "&content=" + Uri.encode(text) + "&upimg1=&topicID=" + target;
				break;
			}
			// Empty text sends nothing and only shows a toast. Otherwise CollectCallback receives
			// the mode and text along with the result.
			if (text.length() > 0) {
				HttpTask task1 = new HttpTask(new CollectCallback(this, mode,
						text), this);
				String replyUrl1 = requestUrl
						+ SignUtil.sign(UserInfo.getInstance(this)
								.getSession() + qs);
				task1.request(replyUrl1);
			} else {
				ToastUtil.show("\u53d1\u9001\u5185\u5bb9\u4e0d\u80fd\u4e3a\u7a7a");
			}

			// Runs whether or not a request was sent: it clears the input, hides the panel and
			// keyboard, and returns to new-talk mode.
			inputEdit.setHint("");
			inputEdit.setText("");
			inputPanel.setVisibility(View.GONE);
			hideKeyboard(v);
			replyMode = 0;
			break;

		default:
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huatiwomen);
		context = this;

		// Header and footer are inflated first because many views below are looked up inside
		// headerView rather than in the activity layout.
		headerView = LayoutInflater.from(this).inflate(
				R.layout.header_talk_detail, null);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.layout_light_footer, null);

		backButton = (ImageView) findViewById(R.id.button_back);

		toggleButton = (ImageView) findViewById(R.id.toggleInputPanel);
		toggleButton.setOnClickListener(this);

		backButton.setOnClickListener(this);

		headImage = (ImageView) headerView.findViewById(R.id.imageView_avatar);

		titleView = (TextView) findViewById(R.id.title);
		timeView = (TextView) headerView.findViewById(R.id.textView_time);
		nameView = (TextView) headerView.findViewById(R.id.name);
		contentView = (TextView) headerView.findViewById(R.id.textView_content);

		praiseCountView = (TextView) headerView
				.findViewById(R.id.textView_praise);

		avatarView = (CircleImageView) headerView
				.findViewById(R.id.avatarView1);

		praiseLayout = (LinearLayout) headerView
				.findViewById(R.id.linearLayout_zan);
		praiseLayout.setOnClickListener(this);

		replyLayout = (LinearLayout) headerView
				.findViewById(R.id.linearLayout_reply);

		bottomBar = (LinearLayout) findViewById(R.id.bottomBar);
		replyButton = (LinearLayout) headerView.findViewById(R.id.button_reply);
		shareLayout = (LinearLayout) headerView
				.findViewById(R.id.linearLayout_share);

		replyButton.setOnClickListener(this);

		inputEdit = (EditText) findViewById(R.id.comment_edit_text);
		sendButton = (Button) findViewById(R.id.button_send);
		sendButton.setOnClickListener(this);

		replyCountView = (TextView) headerView.findViewById(R.id.textView_zan);
		iconView = (ImageView) headerView.findViewById(R.id.imageView_reply);

		inputPanel = (RelativeLayout) findViewById(R.id.sendInputPanel);

		listView = (ListView) findViewById(R.id.listView);

		viewPager = (ViewPager) findViewById(R.id.hotImages);
		indicatorContainer = (ViewGroup) findViewById(R.id.indicatorContainer);

		// Both face-grid fragments share this activity's handler. The DotIndicator below is built
		// with 2 dots to match the two fragments.
		fragments = new ArrayList();

		GridFragment fragment1 = GridFragment.newInstance("", handler);
		GridFragment2 fragment2 = GridFragment2.newInstance("2", handler);

		fragments.add(fragment1);
		fragments.add(fragment2);

		viewPager.setAdapter(new FragmentListAdapter(
				getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PagePageChangeListener(this));

		pageIndicator = new DotIndicator(this,
				(LinearLayout) indicatorContainer,
				2, R.drawable.icon_point_unselect,
				R.drawable.icon_point_select);

		listView.setOnTouchListener(new HuatiHideKeyboardListener(this));
		listView.setOnScrollListener(this);

		inputEdit.addTextChangedListener(inputWatcher);

		inputEdit.setOnTouchListener(new HuatiTouchOutsideListener(this));

		// ListView before API 19 accepts header views only before setAdapter, so these calls must
		// stay ahead of any adapter assignment.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);

		titleView.setText("");
		inputEdit.setHint("");

		// The topic id comes from the intent and becomes the default reply target before the first
		// page is requested.
		topicId = getIntent().getStringExtra("");
		replyTargetId = topicId;

		loadPage(pageIndex);

		// On API 19 and up, the status bar is made translucent and tinted with holo_blue_light
		// through StatusBarHelper.
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			WindowManager.LayoutParams attrs = window.getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(attrs);
			StatusBarHelper statusBarHelper = new StatusBarHelper(this);
			statusBarHelper.enableTint();
			statusBarHelper.setTintResource(R.color.holo_blue_light);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The condition is true when the last row, counting header and footer, is visible. For
		// example, first 5 plus 5 visible equals a total of 10. A list with no rows never sets the
		// flag.
		if ((firstVisibleItem + visibleItemCount) == totalItemCount
				&& totalItemCount != 0) {
			loadingMore = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// More rows load only when scrolling comes to rest (state 0 is idle) after the end was
		// reached and dataList is non-empty. Then the footer is shown, pageIndex advances and that
		// page is requested.
		if (loadingMore && scrollState == 0 && dataList.size() > 0) {
			footerView.setVisibility(View.VISIBLE);
			pageIndex++;
			loadPage(pageIndex);
		}
		// The flag is cleared on every state change, so a later stop away from the end does not
		// trigger a load.
		loadingMore = false;
	}
}
