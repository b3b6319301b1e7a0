/*
 * Shows a paged feed of talk posts with an inline comment bar and an emoji picker, and links out
 * to the topic, nearby and own-dynamics screens. onCreate wires the views, builds a two-page emoji
 * ViewPager whose GridFragment2 pages share the activity's handler, binds TalkAdapter2 to the
 * talkItems list and requests page 0. Each page request is a signed URL sent through HttpTask with
 * a FjResultCallback, and the refresh and load-more listeners reach loadTalkPage through its
 * static accessor. The send button posts a comment built from the talkId and replyToId fields, and
 * onResume reloads from page 0 when the new_talk preference is "1".
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.bumptech.glide.Glide;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.FujinActivity;
import com.example.ailpro.activity.HuatiActivity;
import com.example.ailpro.adapter.TalkAdapter2;
import com.example.ailpro.fragment.FragmentListAdapter;
import com.example.ailpro.fragment.GridFragment2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.DotIndicator;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadMoreListView;
import com.example.ailpro.view.RefreshAndLoadMoreView;
import com.wmlover.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint({ "HandlerLeak", "ClickableViewAccessibility" })
public class FjFragmentActivity extends FragmentActivity implements View.OnClickListener{
	Context context;
	LoadMoreListView talkList;
	TalkAdapter2 talkAdapter;
	LinearLayout commentBar;
	RelativeLayout emojiPanel;
	private ImageView emojiButton;
	Button sendButton;

	RefreshAndLoadMoreView refreshView;
	ImageView avatarImage;
	DotIndicator dotIndicator;
	private ViewGroup dotContainer;
	private ViewPager viewPager;
	// Pages of the emoji ViewPager, each a GridFragment2 given the shared handler.
	private ArrayList pageFragments;
	EditText inputEditText;
	
	// Feed page index; onResume sets it back to 0 before a forced reload.
	int page = 0;
	boolean firstLoad = true;
	// Backing list handed to TalkAdapter2 in onCreate, so the adapter and this activity hold the
	// same list object.
	List talkItems = new ArrayList();
	// Sent as commentID with each comment and set back to "0" after every press of the send
	// button, whether or not anything was sent.
	String replyToId = "0";
	// Sent as talkID with each comment; unlike replyToId it is not reset after sending.
	String talkId = "0";
	// One handler instance is shared by both emoji pages and the talk adapter, so messages from
	// all of them arrive at the same FjMessageHandler.
	Handler handler = new FjMessageHandler(this);

	private LinearLayout topicTab;
	private LinearLayout topicLayout;
	private LinearLayout nearbyLayout;
	private View selectedIndicator;
	private View unselectedIndicator;
	private TextView newDynamicHint;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.fragment_fj_activity);

		newDynamicHint = (TextView) findViewById(R.id.new_dynamic);

		topicTab = (LinearLayout)findViewById(R.id.tab_dynamic);
		topicLayout = (LinearLayout)findViewById(R.id.tab_topic_title);
		nearbyLayout = (LinearLayout)findViewById(R.id.tab_nearby);
		selectedIndicator = (View)findViewById(R.id.tab_selected_indicator);
		unselectedIndicator = (View)findViewById(R.id.tab_unselected_indicator);

		selectedIndicator.setBackgroundColor(Color.parseColor("#ff7a7a"));
		unselectedIndicator.setBackgroundColor(Color.parseColor("#e5e5e5"));

		topicTab.setOnClickListener(this);

		topicLayout.setOnClickListener(this);
		nearbyLayout.setOnClickListener(this);
		
		commentBar = (LinearLayout)findViewById(R.id.key_hole);
		emojiButton = (ImageView)findViewById(R.id.talk_emoji);
		emojiButton.setOnClickListener(this);
		
		avatarImage = (ImageView)findViewById(R.id.avatar_image);
		avatarImage.setOnClickListener(this);
		Glide.with(this).load(Integer.valueOf(R.drawable.default_avatar))
				.dontAnimate().into(avatarImage);
		
		sendButton = (Button)findViewById(R.id.send_button);
		sendButton.setOnClickListener(this);
		
		inputEditText = (EditText)findViewById(R.id.bottom_sent_editTxt);
		
		emojiPanel = (RelativeLayout)findViewById(R.id.emoji_panel);
		
		talkList = (LoadMoreListView)findViewById(R.id.talk_list);
		talkList.setOnTouchListener(new HideKeyboardTouchListener(this));
		
		viewPager = (ViewPager)findViewById(R.id.emoji_scroll_view);
		dotContainer = (ViewGroup)findViewById(R.id.emoji_type_panel);
		pageFragments = new ArrayList();
		// The strings "1" and "2" are each page's argument; the dot indicator below is built with
		// a matching count of 2.
		pageFragments.add(GridFragment2.newInstance("1", handler));
		pageFragments.add(GridFragment2.newInstance("2", handler));
		final FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), pageFragments);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
		
		dotIndicator = new DotIndicator(context, (LinearLayout)dotContainer, 2,
				R.drawable.round_selected, R.drawable.round_unselected);
		
		inputEditText.addTextChangedListener(this.textWatcher);
		inputEditText.setOnTouchListener(new HideViewTouchListener(this));
		
		refreshView = (RefreshAndLoadMoreView)findViewById(R.id.refresh_view);
		// The refresh view and the list are linked both ways so each holds a reference to the
		// other.
		refreshView.setLoadMoreView(talkList);
		talkList.setRefreshView(refreshView);
		refreshView.setOnRefreshListener(new FjRefreshListener(this));
		talkList.setOnLoadMoreListener(new FjLoadMoreListener(this));
		
		talkAdapter = new TalkAdapter2(context, talkItems, commentBar, handler);
		talkList.setAdapter(talkAdapter);
		loadTalkPage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A true result from confirmExitOnBack consumes the key; otherwise normal key handling
        // runs.
        return BaseActivity.confirmExitOnBack(this, keyCode, event) || super.onKeyDown(keyCode, event);
    }
    
	private void loadTalkPage(int page) {
		String params = "&page=" + page;
		// The page number is appended to the session before signing, e.g. page 2 signs session +
		// "&page=2", and the URL is the base endpoint followed by whatever SignUtil returns.
		String sign = SignUtil.sign(UserInfo.getInstance(context).getSession() + params);
		String url = "http://app.chatsite.example/index.php?c=Talk" + sign;
		new HttpTask(new FjResultCallback(this), context).request(url);
	}

	// Static entry point that lets other classes holding the activity start a page load, since the
	// instance method is private.
	static void loadTalkPage(FjFragmentActivity activity, int page) {
		activity.loadTalkPage(page);
	}
	
	/*
	 * 实现点击隐藏键盘事件
	 */
    public static void hideKeyboard(View v){  
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
        // Only asks the input method manager to hide when it reports being active, using the
        // application window token of the given view.
        if (imm.isActive()) {  
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0 );  
        }
    }

	/*
	 * 在输入框中插入表情图片
	 */
	static void insertEmoji(FjFragmentActivity activity, String name) {
		try {
			new Random().nextInt(5);
			// Looks up the drawable id by field name through reflection, so an unknown name throws
			// and is caught below, leaving the input unchanged.
			int resId = Integer.parseInt(R.drawable.class.getDeclaredField("imgbq" + name).get(null).toString());
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
			ImageSpan span = new ImageSpan(activity.context,
					BaseActivity.zoomBitmap(bitmap, BaseActivity.dip2px(activity.context, 20.0F), BaseActivity.dip2px(activity.context, 20.0F)));
			SpannableString emojiText = new SpannableString("[/imgbq" + name + "]");
			// The span covers characters 0 to 10, which is the whole tag when the name has two
			// characters, e.g. "05" gives "[/imgbq05]"; flag 33 is
			// Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
			emojiText.setSpan(span, 0, 10, 33);
			activity.inputEditText.append(emojiText);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 删除光标前的表情，没有表情时删除一个字符
	 */
	static void deleteEmoji(FjFragmentActivity activity) {
		// Nothing happens when the caret is at position 0.
		int selectionStart = activity.inputEditText.getSelectionStart();
		if (selectionStart > 0) {
			String text = activity.inputEditText.getText().toString();
			if (!TextUtils.isEmpty(text)) {
				String before = text.substring(0, selectionStart);
				// A tag is removed whole only when the last "[/imgbq" before the caret is closed
				// by a "]" right at the caret: for "hi[/imgbq05]" with the caret at 12, start is 2
				// and "]" is at 11, so characters 2 to 12 are deleted.
				int start = before.lastIndexOf("[/imgbq");
				if (start >= 0 && before.indexOf("]", start) == before.length() - 1) {
					CharSequence emojiTag = before.subSequence(start, selectionStart);
					Logger.log(BaseActivity.TAG, "cscscs--" + emojiTag);
					activity.inputEditText.getEditableText().delete(start, selectionStart);
				} else {
					// Otherwise only the single character just before the caret is deleted.
					activity.inputEditText.getEditableText().delete(before.length() - 1, selectionStart);
				}
			}
		}
	}
	
    /*
     * 处理发送评论、表情面板和页面跳转的点击
     */
	@Override
	public void onClick(View v) {
		// Views registered with this listener but absent from the cases below, such as tab_dynamic
		// and the avatar, fall through with no action.
		switch(v.getId()){
		case R.id.send_button:
			// The talk id, text and reply target are read before the input and replyToId are
			// cleared further down.
			final String id = talkId;
			String text = inputEditText.getText().toString();
			String comId = replyToId;
			if(text.length() > 0){
				String params = UserInfo.getInstance(context).getSession() +
					"&talkID=" + id + "&content=" + Uri.encode(text) + "&commentID=" + comId;
				String sign = SignUtil.sign(params);
				String url = "http://app.chatsite.example/index.php?c=Talk&a=Comment" + sign;
				// The callback is given the sent text and reply id, because the input and
				// replyToId are cleared right after the request starts.
				new HttpTask(new ActionResultCallback(this, text, comId), context).request(url);
			} else {
				ToastUtil.show("发送内容不能为空");
			}
			// This cleanup runs for both the sent and the empty case: input, hint and comment bar
			// are cleared and the reply target goes back to "0".
			inputEditText.setText("");
			inputEditText.setHint("");
			commentBar.setVisibility(View.GONE);
			FjFragmentActivity.hideKeyboard(v);
			replyToId = "0";
			break;
		case R.id.talk_emoji:
			FjFragmentActivity.hideKeyboard(v);
			// Toggles the emoji panel; when shown it is resized to the full screen width and 150dp
			// high.
			if(emojiPanel.getVisibility() == View.VISIBLE){
				emojiPanel.setVisibility(View.GONE);
			} else {
				emojiPanel.setVisibility(View.VISIBLE);
				emojiPanel.setLayoutParams(new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
						BaseActivity.getScreenWidth(context), BaseActivity.dip2px(context, 150.0F))));
			}
			break;
		// The new-dynamics hint only gets this listener in onResume, when there are unread items.
		case R.id.new_dynamic:
			Intent intent = new Intent(this, MyDynamicActivity.class);
			startActivity(intent);
			break;
		case R.id.tab_topic_title:
			startActivity(new Intent(this, HuatiActivity.class));
			break;
		case R.id.tab_nearby:
			startActivity(new Intent(this, FujinActivity.class));
			break;
		}
	}
	
	// Field initializers run when the activity object is constructed, before onCreate, so the
	// watcher already exists when onCreate registers it.
	private TextWatcher textWatcher = new SearchTextWatcher(this);

	@Override
	protected void onResume() {
		super.onResume();
		// This local, holding the new-dynamics count from UserInfo, shadows the talkId field;
		// MyDynamicActivity sets that count back to "0".
		String talkId = UserInfo.getInstance(this).getTalkid();
		if(!talkId.equals("0")) {
			newDynamicHint.setVisibility(View.VISIBLE);
			newDynamicHint.setText("您有" + talkId + "条新动态");
			newDynamicHint.setOnClickListener(this);
		} else {
			newDynamicHint.setVisibility(View.GONE);
		}
		
		// A new_talk value of "1" reloads the feed from page 0, and the flag is then cleared so
		// the reload happens once.
		if(PrefsHelper.getPref(context, "new_talk").equals("1")) {
			page = 0;
			loadTalkPage(page);
			PrefsHelper.putStringPref(context, "new_talk", "0");
		}
	}
}
