/*
 * Shows one post (a Talk passed as the serializable "talk" extra) with its comments, and lets the
 * user like it, add or remove its poster from a white list, and write comments or replies with
 * emoji. onCreate binds the views, builds a two-page emoji grid pager with a matching dot
 * indicator, then shows a loading dialog and asks for comment page 0. Each network action builds a
 * signed URL and hands the response to its own callback object that is given this activity.
 * showTalk appends comment rows and fills in the post body, counts and images. replyToId is shared
 * state: it stays "0" unless changed, and sendButton sends it as the commentID.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;
import com.example.ailpro.fragment.FragmentListAdapter;
import com.example.ailpro.fragment.GridFragment;
import com.example.ailpro.fragment.GridFragment2;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.DisplayUtil;
import com.example.ailpro.util.DotIndicator;
import com.example.ailpro.util.StatusBarHelper;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingDialogHelper;
import com.example.ailpro.xdimg.PredicateLayout;
import com.wmlover.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * @name DtContentActivity
 * 动态查看详情
 */
public class DtContentActivity extends FragmentActivity implements View.OnClickListener {
	ArrayList items = new ArrayList();

	// 当前查看的动态
	Talk talk;

	// 评论列表页数
	int page = 0;
	
	// 回复的评论ID
	String replyToId = "0";
	
	// 上下文
	Context context;
	
	// 发布者头像
	CircleImageView avatarView;
	
	// 表情按钮
	private ImageView emojiToggle;

	// 标题
	private TextView titleView;

	// 昵称
	TextView nicknameView ;
	
	// 时间
	TextView timeView;
	
	// 内容
	TextView contentView;
	
	// 图片区域
	PredicateLayout imageLayout;

	// 点赞三闪
	LinearLayout praiseLayout;
	
	// 评论三闪
	LinearLayout commentLayout;

	// 白名单二闪
	LinearLayout whiteListLayout;

	// 赞数量
	TextView praiseCountView;

	// 评论数量
	TextView commentCountView;
	
	// 2闪的图标
	private ImageView commentIcon;
	private ImageView whiteListIcon;
	private ImageView moreIcon;

	// 白名单数量
	TextView whiteListCountView;

	// 白名单加入或移除的链接
	String whiteListUrl;

	// 无评论内容
	TextView noCommentView;

	// 评论列表
	LinearLayout commentList;
	
	// 顶部滚动条
	private ScrollView scrollView;
	
	// 评论的输入框
	EditText commentInput;

	// 表情面板
	RelativeLayout emojiPanel;

	// 评论发送按钮
	Button sendButton;
	
	// 输入框的监听器
	private TextWatcher inputWatcher;

	/**
	 * One handler instance is passed to both emoji fragments in onCreate, so their messages reach
	 * this activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new DtContentHandler(this);

	// 点点点
	DotIndicator indicator;

	// 伸缩点点点的容器
	private ViewGroup indicatorContainer;

	// ViewPager放置一个ArrayList的fragment
	private ArrayList fragments;
	/**
	 * Holds the two emoji grid pages; its adapter's page order matches the fragments list.
	 */
	private ViewPager fragmentPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dt_content);

		// Kept so showTalk and insertEmoji can inflate rows and convert dp values against this
		// activity.
		context = this;

		// The extra must be present: every request and showTalk dereference talk without a null
		// check.
		talk = (Talk) getIntent().getSerializableExtra("talk");
		
		// 主滚动条
		scrollView = (ScrollView) findViewById(R.id.scrollView);

		// 标题
		titleView = (TextView) findViewById(R.id.page_title);
		titleView.setText("");
		// 昵称
		nicknameView = (TextView) findViewById(R.id.nickname);

		// 发布动态的用户头像
		avatarView = (CircleImageView) findViewById(R.id.userAvatar);
		
		// 三闪的图标
		commentIcon = (ImageView) findViewById(R.id.commentIcon);
		whiteListIcon = (ImageView) findViewById(R.id.whiteListIcon);
		moreIcon = (ImageView) findViewById(R.id.moreIcon);

		// 3闪//
		praiseLayout = (LinearLayout) findViewById(R.id.praiseLayout);
		commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
		whiteListLayout = (LinearLayout) findViewById(R.id.whiteListLayout);

		// 昵称
		nicknameView = (TextView) findViewById(R.id.nickname);
		// 时间
		timeView = (TextView) findViewById(R.id.tunetime);

		// 正文部分
		contentView = (TextView) findViewById(R.id.txContent);

		// 图片排列
		imageLayout = (PredicateLayout) findViewById(R.id.txImgBox);

		// 3个闪的数量
		praiseCountView = (TextView) findViewById(R.id.praiseCount);
		commentCountView = (TextView) findViewById(R.id.commentCount);
		whiteListCountView = (TextView) findViewById(R.id.whiteListCount);

		// 无评论显示
		noCommentView = (TextView) findViewById(R.id.noComment);

		// 评论列表
		commentList = (LinearLayout) findViewById(R.id.commentList);
		// Clears any rows in the layout so the rows added by showTalk are the only comments
		// listed; it is not cleared again, so later calls to showTalk append below earlier rows.
		commentList.removeAllViews();

		// 评论输入框和表情面板
		commentInput = (EditText) findViewById(R.id.commentInput);
		emojiPanel = (RelativeLayout) findViewById(R.id.emoji_panel);

		// 表情输入按钮
		emojiToggle = (ImageView) findViewById(R.id.toggle_emoji);
		emojiToggle.setOnClickListener(this);

		// 评论发送按钮
		sendButton = (Button) findViewById(R.id.sendButton);
		sendButton.setOnClickListener(this);

		// ViewPager放置一个ArrayList的fragment
		fragmentPager = (ViewPager) findViewById(R.id.emojivpg_vp);
		indicatorContainer = (ViewGroup) this.findViewById(R.id.llytwithvgroup_ll);
		fragments = new ArrayList(); // 用于存放Fragment的数组
		GridFragment fragment1 = GridFragment.newInstance("", handler);
		GridFragment2 fragment2 = GridFragment2.newInstance("2", handler);
		
		fragments.add(fragment1);
		// Index 0 is the first emoji grid and index 1 the second; the pager and indicator both
		// rely on this order.
		fragments.add(fragment2);
		
		
		FragmentListAdapter fragmentPageAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
		fragmentPager.setAdapter(fragmentPageAdapter);
		// Opens the emoji panel on its first page.
		fragmentPager.setCurrentItem(0);
		fragmentPager.setOnPageChangeListener(new PagerPageChangeListener(this));
		// The dot count of 2 has to match the two fragments added above, or the indicator would
		// not line up with the pages.
		indicator = new DotIndicator(this, (LinearLayout) indicatorContainer, 2, R.drawable.btn_point, R.drawable.btn_point_yellow);

		inputWatcher = new InputBackgroundWatcher(this);
		commentInput.addTextChangedListener(inputWatcher);

		// Touches on the input and on the scroll view go to separate listeners that are given this
		// activity.
		commentInput.setOnTouchListener(new HideCommentBoxTouchListener(this));

		scrollView.setOnTouchListener(new HideCommentBoxAndClickTouchListener(this));

		// The loading dialog is raised before the first comment request in the next line.
		LoadingDialogHelper.showLoadingWithCancel(this, "", true);

		// page is still 0 here, so the first page of comments is requested.
		loadComments(page);

		// 状态栏沉浸
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上才有
			Window window = getWindow();
			WindowManager.LayoutParams winParams = window.getAttributes();
			winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(winParams);
			// 状态栏颜色
			StatusBarHelper s=new StatusBarHelper(DtContentActivity.this);
			s.enableTint();
			s.setTintResource(R.color.dark_red);
		}
	}

	// 显示键盘
	public final void showCommentInput(View v) {
		// SHOW_FORCED asks the input method to show the keyboard for this view.
		InputMethodManager showImm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		showImm.showSoftInput(v, InputMethodManager.SHOW_FORCED);

		// The emoji panel is hidden so it and the keyboard do not both take up the bottom of the
		// screen.
		emojiPanel.setVisibility(View.GONE);
	}

	/**
	 * 评论列表获取
	 * 
	 * @param page
	 *            当前获取第几页数据
	 */
	void loadComments(int page) {
		// The session and query parameters go through SignUtil.sign, and its result is appended to
		// the endpoint URL.
		String userSession = UserInfo.getInstance(this).getSession();
		String url = "http://api.app.example/index.php?c=Talk&a=GetComment" + SignUtil.sign(userSession + "&talkID=" + talk.getId() + "&page=" + page);
		// The comment response goes to this callback, which is given the activity.
		HandlerForwardCallback fwdCallback = new HandlerForwardCallback(this);
		new HttpTask(fwdCallback, this).request(url);
	}

	/**
	 * 点赞，成功后的数量为当前显示数量加一
	 * 
	 * @param view
	 */
	void onActionRefreshClick(View view) {
		// Reads the count currently shown on the clicked layout rather than the Talk model.
		String countText = ((TextView) view.findViewById(R.id.praiseCount)).getText().toString().replace("", "");
		// showTalk shows a zero count as blank text, so blank is read as 0: "" becomes 1 and "7"
		// becomes 8; any other non-numeric text makes parseInt throw.
		int newCount = Integer.parseInt(countText.equals("") ? "0" : countText) + 1;
		String url = "http://api.app.example/index.php?c=Talk&a=Praise" + SignUtil.sign(UserInfo.getInstance(this).getSession() + "&talkID=" + talk.getId());
		// The precomputed count and the clicked view are handed to the callback, so the callback
		// can display the new count.
		new HttpTask(new LikeResultCallback(this, view, newCount), this).request(url);
	}

	/**
	 * 加入或移除白名单
	 * 
	 * @param add
	 *            true为加入，false为移除
	 * @param view
	 */
	void onActionClick(Boolean add, View view) {
		// add is a boxed Boolean, so unboxing a null here throws a NullPointerException.
		if (add) {
			// The chosen endpoint is kept in the field, so it holds the last add-or-remove choice
			// after the call.
			whiteListUrl = "http://api.app.example/index.php?c=WhiteList&a=Add";
		} else {
			whiteListUrl = "http://api.app.example/index.php?c=WhiteList&a=Del";
		}
		// Signs the poster's uid, not the talk id, because the white list applies to the user.
		String url = whiteListUrl + SignUtil.sign(UserInfo.getInstance(this).getSession() + "&uid=" + talk.getUid());
		new HttpTask(new ThumbsUpResultCallback(this, view), this).request(url);
	}

	/**
	 * 在输入框中插入表情图片
	 * 
	 * @param name
	 *            表情图片的资源名
	 */
	void insertEmoji(String name) {
		try {
			new Random().nextInt(5);
			// 按名称反射查找表情的资源ID
			int resId = Integer.parseInt(R.drawable.class.getDeclaredField("" + name).get(null).toString());
			Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
			ImageSpan span = new ImageSpan(this,
					BaseActivity.zoomBitmap(bitmap, BaseActivity.dip2px(context, 20.0F), BaseActivity.dip2px(context, 20.0F)));
			SpannableString emoji = new SpannableString("" + name + "]");
			emoji.setSpan(span, 0, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// Appending always puts the emoji at the end of the text, wherever the cursor is.
			commentInput.append(emoji);
			Logger.info(BaseActivity.TAG, "seteditimage--" + commentInput.getText().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 显示评论列表和动态内容
	 * 
	 * @param comments
	 */
	void showTalk(List comments) {
		int size = comments.size();
		// With no comments, the no-comment view keeps its layout visibility and only the post
		// fields below are filled.
		if (size > 0) {
			noCommentView.setVisibility(View.GONE);
			for (int i = 0; i < size; i++) {
				Comment comment = (Comment) comments.get(i);
				View itemView = LayoutInflater.from(context).inflate(R.layout.comment_listitem, null);
				TextView itemText = (TextView) itemView.findViewById(R.id.comment_content);
				LinearLayout itemLayout = (LinearLayout) itemView.findViewById(R.id.comment_item);
				// A comment_id of "0" marks a top-level comment, shown as nickname, colon and
				// content; any other value is a reply and also shows the target's nickname.
				if (comment.getComment_id().equals("0")) {
					String text = comment.getNickname() + ":" + comment.getContent();
					SpannableStringBuilder builder = new SpannableStringBuilder(BaseActivity.parseEmoticons(text, context));
					// The colour span covers characters 0 up to the nickname's length, so only the
					// author's name is tinted.
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0,
							comment.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					itemText.setText(builder);
				} else {
					String text = comment.getNickname() + "" + comment.getTo_nickname() + ":" + comment.getContent();
					SpannableStringBuilder builder = new SpannableStringBuilder(BaseActivity.parseEmoticons(text, context));
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0,
							comment.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					builder.setSpan(new ForegroundColorSpan(Color.parseColor("")),
							comment.getNickname().length() + 2,
							comment.getNickname().length() + 2 + comment.getTo_nickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
					itemText.setText(builder);
				}
				commentList.addView(itemView);
				// Each row's listener is given its own Comment, so a tap knows which comment it
				// was on.
				itemLayout.setOnClickListener(new ReplyClickListener(this, comment));
			}
		}
		// The post fields below are filled whether or not any comments came back.
		nicknameView.setText(talk.getNickname());
		timeView.setText(talk.getCreate_time());
		if (AppUtils.isEmpty(talk.getContent())) {
			contentView.setVisibility(View.GONE);
		} else {
			contentView.setVisibility(View.VISIBLE);
			contentView.setText(BaseActivity.parseEmoticons(talk.getContent(), context));
		}
		// A count of "0" is shown as blank text; onActionRefreshClick relies on this when it reads
		// the count back.
		praiseCountView.setText(talk.getPraises().equals("0") ? "" : talk.getPraises());
		commentCountView.setText(talk.getComments().equals("0") ? "" : talk.getComments());
		whiteListCountView.setText(talk.getWhited().equals("0") ? "" : talk.getWhited());
		// These listeners are set again on every call to showTalk, replacing the previous ones.
		praiseLayout.setOnClickListener(new ActionRefreshClickListener(this));
		whiteListLayout.setOnClickListener(new ActionClickListener(this));
		commentLayout.setOnClickListener(new CommentFocusClickListener(this));
		ImageLoaderHelper.displayImage(talk.getFilename(), avatarView, R.drawable.img_head_default);
		avatarView.setOnClickListener(new OpenDetailsClickListener(this));
		Logger.info(BaseActivity.TAG, "images:--" + talk.getImgs());
		if (!AppUtils.isEmpty(talk.getImgs())) {
			// imgs is a comma-separated list of image URLs; for example "a,b,c" gives three
			// images.
			String[] images = talk.getImgs().split(",");
			// Removing the old views stops repeated calls from showing the images twice.
			imageLayout.removeAllViews();
			imageLayout.setHorizontalSpacing(5.0F);
			imageLayout.setVerticalSpacing(5.0F);
			for (int i = 0; i < images.length; i++) {
				ImageView imageView = new ImageView(this);
				LinearLayout.LayoutParams params;
				// One image is loaded at its own size through BitmapScaleCallback; two or more are
				// placed in square cells a third of DisplayUtil.getContentWidth(this, 90) wide, so
				// a 900 px content width gives 300 px cells.
				switch (images.length) {
				case 1:
					// 单张图片按原尺寸显示
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(images[i], imageView, ImageLoaderHelper.buildOptions(R.drawable.txplay_default_image), new BitmapScaleCallback(this, imageView));
					params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					break;
				default:
					params = new LinearLayout.LayoutParams(DisplayUtil.getContentWidth(this, 90) / 3,
							DisplayUtil.getContentWidth(this, 90) / 3);
					ImageLoaderHelper.displayImage(images[i], imageView, R.drawable.txplay_default_image);
					break;
				}
				// The 5 px right margin matches the 5-unit horizontal spacing set on the layout
				// above.
				params.setMargins(0, 0, 5, 0);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The tag carries the whole list plus the tapped index, for example "a,b,c#1" for
				// the second image.
				String imageTag = talk.getImgs() + "#" + i;
				imageView.setOnClickListener(new ImageClickListener(this, imageTag));
				imageLayout.addView(imageView, params);
			}
		}
	}

	/**
	 * 删除光标前的一个表情或字符
	 */
	void deleteEmoji() {
		int selectionStart = commentInput.getSelectionStart();
		// Nothing is deleted when the cursor is at the start of the input.
		if (selectionStart > 0) {
			String text = commentInput.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				String before = text.substring(0, selectionStart);
				// Searches only the text before the cursor for the emoji marker, so an emoji after
				// the cursor is never touched.
				int lastIndexOf = before.lastIndexOf("");
				if (lastIndexOf >= 0) {
					CharSequence sequence = before.subSequence(lastIndexOf, selectionStart);
					Logger.info(BaseActivity.TAG, "" + sequence);
					// When the marker is found, everything from it up to the cursor is deleted in
					// one step, removing the whole emoji code.
					commentInput.getEditableText().delete(lastIndexOf, selectionStart);
				} else {
					// before.length() - 1 equals selectionStart - 1, so only the single character
					// before the cursor is removed.
					commentInput.getEditableText().delete(before.length() - 1, selectionStart);
				}
			}
		}
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param v
	 */
	public static void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the input method reports it is active.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toggle_emoji:
			// The keyboard is hidden first so it does not cover the emoji panel.
			hideKeyboard(v);
			
			if (emojiPanel.getVisibility() == View.VISIBLE) {
				emojiPanel.setVisibility(View.GONE);
			} else {
				emojiPanel.setVisibility(View.VISIBLE);

				// When opened, the panel is sized to the full screen width and 150 dp high.
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new LinearLayout.LayoutParams(BaseActivity.getScreenWidth(this), BaseActivity.dip2px(getApplicationContext(), 150.0F)));
				emojiPanel.setLayoutParams(params);
			}

			break;

		case R.id.sendButton:
			LoadingDialogHelper.showLoadingWithCancel(this, "", true);

			String talkId = talk.getId();
			String content = commentInput.getText().toString();
			// replyToId is "0" unless it has been changed.
			String commentId = replyToId;

			if (content.length() > 0) {
				// Uri.encode keeps spaces, ampersands and emoji in the content from breaking the
				// query before it is signed.
				String url = "http://api.app.example/index.php?c=Talk&a=Comment" + SignUtil.sign(UserInfo.getInstance(this).getSession() + "&talkID=" + talkId + "&content=" + Uri.encode(content) + "&commentID=" + commentId);
				// The response goes to ReloadCommentsCallback, which is given this activity.
				HttpTask task = new HttpTask(new ReloadCommentsCallback(this), this);
				task.request(url);
			} else {
				ToastUtil.show("发送内容不能为空");
			}
			// These steps run whether or not a request was sent, so an empty send also clears the
			// input and hides the keyboard.
			hideKeyboard(v);
			commentInput.setText("");
			commentInput.setHint("");
			break;

		default:
			break;
		}
	}

}
