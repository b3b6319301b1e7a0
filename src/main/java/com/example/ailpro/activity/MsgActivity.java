/*
 * Drives a one-to-one chat screen. It loads paged message history for the partner id, sends text,
 * question and voice messages, toggles an emoji and sticker pager, and handles press-to-talk
 * recording with a slide-to-cancel zone. Every server call goes through HttpTask with a query
 * built from the user session plus parameters, mostly passed through SignUtil.sign, and each reply
 * goes to a separate handler class that receives this activity. The static helpers take the
 * activity as an argument so those handler and listener classes can reach its fields and views.
 * Recording state is shared between onTouchEvent, the timer Handler given to VoiceRecorder and the
 * posted runnables, and each path that ends a recording calls resetRecordingUi before setting
 * recordState back to 1.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.adapter.ChatAdapter;
import com.example.ailpro.fragment.FragmentListAdapter;
import com.example.ailpro.fragment.GridFragment;
import com.example.ailpro.fragment.GridFragment2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.DotIndicator;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.StatusBarHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.BlackListDialog;
import com.example.ailpro.view.DropdownListView;
import com.example.ailpro.view.BlacklistDialog;
import com.example.ailpro.view.ChoiceDialog2;
import com.example.ailpro.view.VoiceRecorder;
import com.wmlover.R;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MsgActivity extends FragmentActivity implements View.OnClickListener,
        AbsListView.OnScrollListener {

    Window window;
    private ImageView photoButton, voiceButton, actionIcon;
    String toUid = null;
    String toName;
    String nickname;
    String avatarUrl;
    String extraInfo;
    String extraKey;
    private ArrayList pages;
    RelativeLayout questionLayout;
    private ImageView backIcon, vipIcon, emojiIcon, cancelIcon;
    ImageView inputModeIcon, volumeIcon;
    TextView titleText;
    private TextView settingsText;
    DropdownListView messageList;
    Button sendButton;
    private TextWatcher inputWatcher = new MsgInputWatcher(this);
    EditText inputEdit;
    TextView recordButton;
    private ViewPager emojiPager;
    private ImageView slideIcon;
    RelativeLayout emojiPanel;
    DotIndicator loadMoreHelper;
    LinearLayout recordingLayout, voiceLayout, tipLayout;
    private LinearLayout slideHintLayout;
    View recordPanel;
    TextView timerText;
    TextView messagesButton;
    LinearLayout actionLayout;
    LinearLayout hintLayout;
    private ViewGroup footerContainer;
    private int i = 0;
    /**
     * True once the list's last row has been seen; onScrollStateChanged uses it to load the next
     * page when scrolling stops, then clears it. It starts true, so the first change to the idle
     * state loads a page.
     */
    private boolean scrollAtEnd = true;
    /**
     * Zero-based page number sent as page= in GetMsg; onRestart resets it to 0 and each scroll
     * that settles at the end increments it.
     */
    int pageIndex = 0;
    String typeFilter = "";
    String draft = "";
    String extraDraft = "";
    /**
     * Set by startPolling when it launches its background thread and cleared in onDestroy.
     */
    boolean polling = true;
    /**
     * Static, so the three-second throttle in pollNewMessages is shared by every instance of this
     * activity in the process, not kept per conversation.
     */
    public static long lastPollTime = System.currentTimeMillis();
    int msgType = 0;
    String sessionFlag = "1";

    ChatAdapter messageAdapter;
    boolean fetchingMore = false;

    VoiceRecorder voiceRecorder2;
    private long startVoiceT;
    long endVoiceT;

    /**
     * Set when a release comes less than one whole second after the press; clearTooShort resets
     * it.
     */
    boolean tooShort = false;
    boolean recording = false;

    Handler uiHandler = new Handler();
    String imageCheck = "";
    private TextView hintText;
    UserInfo currentUser;
    List messages = new ArrayList();
    List history = new ArrayList();
    String extraText;
    String actionUrl = "";
    String actionParams = "";

    /**
     * Receives numeric codes from this activity (10, 20, 50), from the adapter and from both emoji
     * grid fragments; the request-1 result posts 50 after storing payPassword.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new MsgActivityHandler(this);

    String blackList;
    String whiteList;

    String recordStamp;

    /**
     * Posted three seconds after recording starts; resetRecordingUi removes it so it cannot fire
     * after the recording ends.
     */
    Runnable startTask = new UpdateTimerRunnable(MsgActivity.this);

    /**
     * 1 means idle and ready for a new press, 2 means a recording is in progress; onTouchEvent
     * only starts on ACTION_DOWN in state 1 and only finishes on ACTION_UP in state 2.
     */
    int recordState = 1;
    /**
     * Recorded audio is uploaded only while this holds "1"; the release path tests it with equals
     * and stopRecordingAndSend with endsWith.
     */
    String audioPermission = "1";
    boolean pressing = false;//默认没有按下

    /**
     * Set to 0 when recording starts and to 22 on release; the first timer tick is queued only
     * while it is in the 0 to 18 range.
     */
    int recordSeconds = 0;

    /**
     * Filled from the password screen result in onActivityResult for requests 1 and 2.
     */
    String payPassword = "";
    String itemId = "", itemNum = "", money = "", content = "";

    private Runnable stopTimeoutTask = new RefreshRunnable2(MsgActivity.this);
    /**
     * Passed to VoiceRecorder in onCreate and also sent message 3 one second after a recording
     * starts, so both the recorder and the touch code report through it.
     */
    Handler timerHandler = new CountdownHandler(MsgActivity.this);

    /**
     * Requests SendReceive for toUid with the session appended directly; this query is not passed
     * through SignUtil.sign.
     */
    static void sendReceive(MsgActivity activity) {
        new HttpTask(new SendReceiveResponseHandler(activity), activity)
                .request("http://api.datingapp.example/index.php?c=MsgBox&a=SendReceive"
                        + UserInfo.getInstance(activity).getSession() + "&toUid=" + activity.toUid);
    }

    /**
     * Sets fetchingMore and polling before starting a new thread running TickLoopRunnable; each
     * call starts another thread, and onDestroy clears polling.
     */
    static void startPolling(MsgActivity activity) {
        activity.fetchingMore = true;
        activity.polling = true;
        new Thread(new TickLoopRunnable(activity)).start();
    }

    static void clearTooShort(MsgActivity activity) {
        activity.tooShort = false;
    }

    // 按音量等级切换录音图标
    static void updateVolumeIcon(MsgActivity activity, double level) {
        // The level is truncated to int and mapped in pairs onto seven icons (0-1 level1, 2-3
        // level2, up to 10-11 level6); for example 4.7 truncates to 4 and shows level3. Anything
        // 12 or above, and any negative value, falls to the default level7.
        switch ((int) level) {
            case 0:
            case 1:
                activity.volumeIcon.setImageResource(R.drawable.volume_level1);
                break;
            case 2:
            case 3:
                activity.volumeIcon.setImageResource(R.drawable.volume_level2);
                break;
            case 4:
            case 5:
                activity.volumeIcon.setImageResource(R.drawable.volume_level3);
                break;
            case 6:
            case 7:
                activity.volumeIcon.setImageResource(R.drawable.volume_level4);
                break;
            case 8:
            case 9:
                activity.volumeIcon.setImageResource(R.drawable.volume_level5);
                break;
            case 10:
            case 11:
                activity.volumeIcon.setImageResource(R.drawable.volume_level6);
                break;
            default:
                activity.volumeIcon.setImageResource(R.drawable.volume_level7);
                break;
        }
    }

    /**
     * Builds session&page=N&toUid=uid, signs it and requests GetMsg; the reply goes to
     * MsgListResponseHandler, whereas loadPage sends the same query but routes the reply to
     * ProfileResponseHandler.
     */
    static void loadMessages(MsgActivity activity, String uid, int page) {
        String queryString = SignUtil.sign(new StringBuilder(String.valueOf(UserInfo.getInstance(activity).getSession()))
                .append("&page=").append(page).append("&toUid=").append(uid).toString());
        new HttpTask(new MsgListResponseHandler(activity), activity)
                .request("http://api.datingapp.example/index.php?c=MsgBox&a=GetMsg" + queryString);
    }

    /**
     * Static bridge to the private postRequest so helper classes can send a session-prefixed,
     * signed request.
     */
    static void requestWithSession(MsgActivity activity, String url, String params) {
        activity.postRequest(url, params);
    }

    static void startUnionPay(MsgActivity activity, String tn) {
        com.unionpay.a.a(activity, MsgActivity.class, tn, "");
    }

    /**
     * Resolves the drawable id by reflection on the R.drawable field called name, decodes it,
     * scales it to a 20dp square and appends it to the input as an ImageSpan over the inserted
     * text. If no such field exists, or anything else throws, the stack trace is printed and
     * nothing is appended.
     */
    static void insertEmoji(MsgActivity activity, String name) {
        try {
            new Random().nextInt(5);
            int resId = Integer.parseInt(R.drawable.class.getDeclaredField("" + name).get(null).toString());
            Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
            ImageSpan span = new ImageSpan(activity,
                    BaseActivity.scaleBitmap(bitmap, BaseActivity.dip2px(activity, 20.0F),
                            BaseActivity.dip2px(activity, 20.0F)));
            SpannableString string = new SpannableString("" + name + "]");
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not join
            // the image span.
            string.setSpan(span, 0, 10, 33);
            activity.inputEdit.append(string);
            Logger.debug(BaseActivity.testTag, "seteditimage--" + activity.inputEdit.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes a recording without a release gesture: it restores the button, stops the recorder
     * via resetRecordingUi, records endVoiceT and returns to state 1. Unlike the release path in
     * onTouchEvent, it applies no minimum-length check and uploads through
     * VoiceUploadRetryRunnable on a new thread.
     */
    static void stopRecordingAndSend(MsgActivity activity) {
        activity.recordButton.setBackgroundResource(R.drawable.mic_btn_bg);
        activity.recordButton.setText("");
        Logger.debug("SystemClock", "stop:---1111111");
        activity.voiceLayout.setVisibility(View.GONE);
        activity.resetRecordingUi();
        activity.endVoiceT = System.currentTimeMillis();
        activity.recordState = 1;
        activity.recordPanel.setVisibility(View.GONE);
        if (activity.audioPermission.endsWith("1")) {
            new Thread(new VoiceUploadRetryRunnable(activity)).start();
        } else {
            ToastUtil.show("请先开启录音权限");
        }
    }

    /**
     * A request is sent only if more than 3000 ms have passed since lastPollTime. For example,
     * calls made 0, 2000 and 3500 ms after the last poll send only the 3500 ms one, which then
     * becomes the new lastPollTime. It uses currentUser's session, which onCreate sets.
     */
    static void pollNewMessages(MsgActivity activity) {
        if (System.currentTimeMillis() - lastPollTime > 3000L) {
            lastPollTime = System.currentTimeMillis();
            new HttpTask(new ErrorMessageHandler(activity), activity)
                    .request("http://api.datingapp.example/index.php?c=MsgBox&a=GetNewMsg"
                            + SignUtil.sign(new StringBuilder(String.valueOf(activity.currentUser.getSession()))
                            .append("&toUid=").append(activity.toUid).toString()));
        }
    }

    /**
     * Empty text only shows a toast and sends nothing. The text is encoded with Uri.encode before
     * being added as content, then the whole query, session included, is signed.
     */
    static void sendTextMessage(MsgActivity activity, String text) {
        if (text.length() > 0) {
            String queryString = SignUtil.sign(new StringBuilder(String.valueOf(UserInfo.getInstance(activity).getSession()))
                    .append("&toUid=").append(activity.toUid).append("&content=").append(Uri.encode(text)).toString());
            new HttpTask(new SimpleResultHandler(activity), activity)
                    .request("http://api.datingapp.example/index.php?c=MsgBox&a=SendMsg" + queryString);
        } else {
            ToastUtil.show("发送内容不能为空");
        }
    }

    /**
     * Removes the token that ends at the cursor: the text before the cursor is searched for the
     * last occurrence of the marker, and everything from there to the cursor is deleted. Nothing
     * happens at position 0 or when the field is empty.
     */
    static void deleteEmojiBeforeCursor(MsgActivity activity) {
        int selectionStart = activity.inputEdit.getSelectionStart();
        if (selectionStart > 0) {
            String text = activity.inputEdit.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                String before = text.substring(0, selectionStart);
                int lastIndexOf = before.lastIndexOf("");
                if (lastIndexOf >= 0) {
                    CharSequence sequence = before.subSequence(lastIndexOf, selectionStart);
                    Logger.debug(BaseActivity.testTag, "" + sequence);
                    activity.inputEdit.getEditableText().delete(lastIndexOf, selectionStart);
                } else {
                    // Here before.length() equals selectionStart, so this removes exactly the one
                    // character before the cursor.
                    activity.inputEdit.getEditableText().delete(before.length() - 1, selectionStart);
                }
            }
        }
    }

    /**
     * Runs only when typeFilter is not "1" and the adapter has a last message. An auto_type of
     * "10" shows actionLayout; otherwise a last message neither from toUid nor of type "9" hides
     * it, and anything else shows it. A last message of type "8" then hides it regardless, and
     * questionLayout and hintLayout end up hidden in every branch.
     */
    static void updateActionViews(MsgActivity activity) {
        if (!activity.typeFilter.equals("1") && activity.messageAdapter.getLastMessage() != null) {
            if (activity.messageAdapter.getLastMessage().getAuto_type().equals("10")) {
                activity.actionLayout.setVisibility(View.VISIBLE);
                activity.questionLayout.setVisibility(View.GONE);
                activity.hintLayout.setVisibility(View.GONE);
            } else if (!activity.messageAdapter.getLastMessage().getFrom_uid().equals(activity.toUid)
                    && !activity.messageAdapter.getLastMessage().getType().equals("9")) {
                activity.actionLayout.setVisibility(View.GONE);
                activity.questionLayout.setVisibility(View.GONE);
                activity.hintLayout.setVisibility(View.GONE);
            } else {
                activity.actionLayout.setVisibility(View.VISIBLE);
                activity.questionLayout.setVisibility(View.GONE);
                activity.hintLayout.setVisibility(View.GONE);
            }
            if (activity.messageAdapter.getLastMessage().getType().equals("8")) {
                activity.actionLayout.setVisibility(View.GONE);
                activity.questionLayout.setVisibility(View.GONE);
                activity.hintLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends SendQuestion for toUid with a signed session query; ChatSendResponseHandler handles
     * the reply.
     */
    static void sendQuestion(MsgActivity activity) {
        new HttpTask(new ChatSendResponseHandler(activity), activity)
                .request("http://api.datingapp.example/index.php?c=MsgBox&a=SendQuestion"
                        + SignUtil.sign(new StringBuilder(String.valueOf(UserInfo.getInstance(activity).getSession()))
                        .append("&toUid=").append(activity.toUid).toString()));
    }

    /**
     * Cancels both pending runnables first so neither fires after the recorder is stopped, then
     * resets the volume icon to its lowest level.
     */
    final void resetRecordingUi() {
        uiHandler.removeCallbacks(stopTimeoutTask);
        uiHandler.removeCallbacks(startTask);
        voiceRecorder2.stopRecording();
        volumeIcon.setImageResource(R.drawable.volume_level1);
    }

    /**
     * alpha is a percentage: 50 becomes 50*255/100 = 127 in integer math. Every pixel keeps its
     * RGB bits and gets that alpha byte, and a new ARGB_8888 bitmap is returned; a null input is
     * returned as is.
     */
    public static Bitmap applyBitmapAlpha(Bitmap bmp, int alpha) {
        if (bmp == null)
            return bmp;
        int[] pixels = new int[bmp.getWidth() * bmp.getHeight()];

        bmp.getPixels(pixels, 0, bmp.getWidth(), 0, 0, bmp.getWidth(),
                bmp.getHeight());
        alpha = alpha * 255 / 100;
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (pixels[i] & 0xFFFFFF) | (alpha << 24);
        }
        return Bitmap.createBitmap(pixels, bmp.getWidth(), bmp.getHeight(),
                Bitmap.Config.ARGB_8888);
    }

    /**
     * Prefixes params with the session and "&", signs the result and appends it to url;
     * RefreshAfterResultHandler handles the reply. For example, params "uid=5" gives url +
     * sign(session + "&uid=5").
     */
    private void postRequest(String url, String params) {
        Logger.debug(BaseActivity.logTag, "toUid：----" + toUid);
        HttpTask httpTask = new HttpTask(
                new RefreshAfterResultHandler(MsgActivity.this), MsgActivity.this);
        String queryString = UserInfo.getInstance(MsgActivity.this)
                .getSession()
                + "&"
                + params;
        queryString = SignUtil.sign(queryString);
        url += queryString;
        httpTask.request(url);
    }

    @Override
    protected void onActivityResult(final int requestCode,
                                    final int resultCode, Intent data) {

        // Request 2 stores the returned password and at once starts PayPassActivity as request 1,
        // whose result stores the password again and posts message 50 to messageHandler. Any other
        // code treats the data as a payment result and forwards pay_result, with the saved
        // transactionid, to BaseActivity.sendPayResult. A null intent ends each case without
        // action.
        switch (requestCode) {

            case 1:
                if (data == null) {
                    break;
                }
                String str = data.getExtras().getString("pass");
                payPassword = str;
                messageHandler.sendEmptyMessage(50);
                break;
            case 2:
                if (data == null) {
                    break;
                }
                payPassword = data.getExtras().getString("pass");
                Intent intent = new Intent(this, PayPassActivity.class);
                startActivityForResult(intent, 1);

                break;

            default:
                Logger.debug(BaseActivity.testTag, "onActivityResult:--" + requestCode);
                Logger.debug(BaseActivity.testTag, "resultCode:--" + resultCode);
                Logger.debug(BaseActivity.testTag, "onActivityResult:--" + requestCode);
                if (data == null) {
                    return;
                }
                final String result = data.getExtras().getString("pay_result");
                final String orderNo = PrefsHelper.getPref(this, "transactionid");
                BaseActivity.sendPayResult(this, result, orderNo);

                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_chat);

        // On API 19 and up the status bar is made translucent and tinted purple through
        // StatusBarHelper.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            // 透明状态栏
            Window window = getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(layoutParams);


            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.enableTint();
            statusBarHelper.setTintResource(R.color.app_purple); //状态栏颜色
        }
        window = getWindow();
        Drawable drawable = BitmapHelper.loadDrawable(this, R.drawable.msg_default, 1);

        window.setBackgroundDrawable(drawable);

        currentUser = UserInfo.getInstance(MsgActivity.this);

        imageCheck = UserInfo.getimagecheck(MsgActivity.this);
        // The partner id comes from the intent, falling back to the saved to_uid preference. It is
        // saved back so that a later launch without the extra reuses it.
        toUid = getIntent().getStringExtra("toUid");
        if (AppUtils.isEmpty(toUid)) {
            toUid = PrefsHelper.getPref(this, "to_uid");
        }
        PrefsHelper.putStringPref(this, "to_uid", toUid);

        // extraInfo, toName and extraKey are not assigned earlier in this method, so the adapter
        // receives whatever the fields hold at this point.
        messageAdapter = new ChatAdapter(MsgActivity.this,
                null, toUid, extraInfo, toName,
                extraKey, imageCheck, messageHandler, sessionFlag);
        photoButton = (ImageView) findViewById(R.id.imageView_phone);
        voiceButton = (ImageView) findViewById(R.id.audiovoicebutton);
        actionIcon = (ImageView) findViewById(R.id.action_icon);
        photoButton.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        actionIcon.setOnClickListener(this);
        messagesButton = (TextView) findViewById(R.id.text_messagebox);
        messagesButton.setOnClickListener(this);
        // setOnClickListener replaces the previous listener, so BackClickListener, not this
        // activity, handles clicks on this view.
        messagesButton.setOnClickListener(new BackClickListener(this));
        // The unread count is shown only when it is not "0".
        if (!currentUser.getMessages().equals("0")) {
            messagesButton.setText("" + currentUser.getMessages() + ")");
            messagesButton.setVisibility(View.VISIBLE);
        } else {
            messagesButton.setVisibility(View.GONE);
        }
        titleText = (TextView) findViewById(R.id.action_bar_title);
        titleText.setText(toName);
        questionLayout = (RelativeLayout) findViewById(R.id.question_layout);

        footerContainer = (ViewGroup) findViewById(R.id.load_more_view_container);
        actionLayout = (LinearLayout) findViewById(R.id.action_layout);

        actionLayout.setOnClickListener(new PayTypeClickListener(this));
        sendButton = (Button) findViewById(R.id.send_send);
        sendButton.setOnClickListener(new SendClickListener(this));
        messageList = (DropdownListView) findViewById(R.id.refresh_list);
        slideIcon = (ImageView) findViewById(R.id.slide_icon);
        recordButton = (TextView) findViewById(R.id.richang_button);
        slideIcon.setOnClickListener(this);

        inputModeIcon = (ImageView) findViewById(R.id.input_mode_icon);

        volumeIcon = (ImageView) findViewById(R.id.volume_icon);
        recordPanel = findViewById(R.id.recordPanel);
        timerText = (TextView) findViewById(R.id.timer_text);
        hintText = (TextView) findViewById(R.id.hint_text);
        volumeIcon = (ImageView) findViewById(R.id.volume_icon);
        cancelIcon = (ImageView) findViewById(R.id.vip_mark_under);
        voiceLayout = (LinearLayout) findViewById(R.id.voice_layout);
        slideHintLayout = (LinearLayout) findViewById(R.id.slide_hint_layout);
        recordingLayout = (LinearLayout) findViewById(R.id.recording_layout);
        tipLayout = (LinearLayout) findViewById(R.id.tip_layout);
        // The recorder reports through timerHandler, which onTouchEvent also uses for the
        // one-second tick.
        voiceRecorder2 = new VoiceRecorder(timerHandler);
        inputEdit = (EditText) findViewById(R.id.content_edit);

        inputEdit.addTextChangedListener(inputWatcher);

        inputEdit.setOnTouchListener(new HidePanelTouchListener(this));

        inputEdit.setOnEditorActionListener(new MsgEditorActionListener(this));
        inputModeIcon.setOnClickListener(new InputToggleClickListener(this));

        recordButton.setOnTouchListener(new NoOpTouchListener2(this));

        messageList.setOnTouchListener(new PanelHideTouchListener(this));
        messageList.setOnRefreshListener(new PageIncrementListener(this));


        backIcon = (ImageView) findViewById(R.id.back_icon);
        settingsText = (TextView) findViewById(R.id.settings_text);
        settingsText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        backIcon.setImageResource(R.drawable.back_icon);
        settingsText.setText("");
        emojiPanel = (RelativeLayout) findViewById(R.id.emoji_panel);
        emojiIcon = (ImageView) findViewById(R.id.record_switch_icon);
        emojiIcon.setOnClickListener(new WriteMsgClickListener(this));
        hintLayout = (LinearLayout) findViewById(R.id.hint_layout);

        // Requests page 0 of the history before the emoji pager is set up.
        loadPage(pageIndex);
        emojiPager = (ViewPager) findViewById(R.id.setting_sticker_viewPage);
        pages = new ArrayList();
        GridFragment gridFragment = GridFragment.newInstance("", messageHandler);
        GridFragment2 stickerGridFragment = GridFragment2.newInstance("2",
                messageHandler);

        pages.add(gridFragment);
        pages.add(stickerGridFragment);
        // Two pages, the emoji grid and the sticker grid, both post selections to messageHandler;
        // the DotIndicator below is built with 2 dots to match.
        emojiPager.setAdapter(new FragmentListAdapter(
                getSupportFragmentManager(), pages));
        emojiPager.setCurrentItem(0);
        emojiPager.setOnPageChangeListener(new PageChangeListener(this));
        loadMoreHelper = new DotIndicator(
                this,
                (LinearLayout) footerContainer,
                2,
                R.drawable.round_selected,
                R.drawable.round_unselected);
        vipIcon = (ImageView) findViewById(R.id.vip_icon_msg);
        vipIcon.setOnClickListener(this);
        Glide.with(MsgActivity.this).load(Integer.valueOf(R.drawable.app_vip_icon))
                .dontAnimate().into(vipIcon);

        View bannerView = findViewById(R.id.banner_view);
        PrefsHelper.setupBanner(MsgActivity.this, bannerView);

    }

    /**
     * SHOW_FORCED asks the input method to show even though the user did not explicitly request
     * it.
     */
    public static void showKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(
                INPUT_METHOD_SERVICE)).showSoftInput(view,
                InputMethodManager.SHOW_FORCED);
    }

    @Override
    protected void onDestroy() {
        // Clears the flag set by startPolling before the activity is torn down.
        polling = false;
        super.onDestroy();
    }

    /**
     * Requests GetMsg for page index of the conversation with toUid, signing
     * session&page=index&toUid=...; replies go to ProfileResponseHandler.
     */
    public final void loadPage(int index) {
        HttpTask httpTask = new HttpTask(new ProfileResponseHandler(this),
                this);
        String queryString = "&page=" + index + "&toUid=" + toUid;
        queryString = UserInfo.getInstance(this).getSession() + queryString;
        queryString = SignUtil.sign(queryString);
        httpTask.request("http://api.datingapp.example/index.php?c=MsgBox&a=GetMsg"
                + queryString);
    }

    @Override
    protected void onRestart() {
        // Returning to this activity restarts the history from page 0.
        pageIndex = 0;
        loadPage(pageIndex);
        super.onRestart();
    }

    /**
     * 1 adds toUid to the white list through postRequest, 2 opens a report dialog for toName, and
     * 3 opens the blacklist dialog with the current blackList value; other values do nothing.
     */
    public final void onMenuItem(int item) {
        switch (item) {
            case 1:
                actionUrl = "http://api.datingapp.example/index.php?c=WhiteList&a=Add";
                actionParams = "uid=" + toUid;
                postRequest(actionUrl, actionParams);
                break;
            case 2:
                new ChoiceDialog2(MsgActivity.this, toName, new ReportUserCallback(
                        MsgActivity.this));
                break;
            case 3:
                new BlackListDialog(MsgActivity.this,
                        new BlacklistToggleCallback(MsgActivity.this),
                        blackList);
                break;
            default:
                break;
        }
    }

    public static void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(INPUT_METHOD_SERVICE);
        // Skips hiding when the input method manager reports no active input.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    protected void onResume() {
        // The background image address is read from preferences. When it is empty nothing is
        // loaded and the window keeps the background set in onCreate; otherwise Glide loads it as
        // a bitmap into BackgroundBitmapTarget, using msg_default on error.
        String backImg = PrefsHelper.getPref(MsgActivity.this, "http://lovedown.txplay.cn/upload/asset/msg_back_1.png");
        if (AppUtils.isEmpty(backImg)) {
            backImg = "";
        }
        if (!AppUtils.isEmpty(backImg)) {
            Glide.with(MsgActivity.this)
                    .load(backImg)
                    .asBitmap()
                    .error(R.drawable.msg_default)
                    .into(new BackgroundBitmapTarget(this));
        }
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Switches to text input by hiding the record button and clearing recording, then
            // toggles the emoji panel; when opening, the panel is sized to the full screen width
            // and 150dp high.
            case R.id.imageView_phone:
                hideKeyboard(v);
                loadMoreHelper.selectDot(msgType);
                recordButton.setVisibility(View.GONE);
                inputEdit.setVisibility(View.VISIBLE);
                recording = false;

                inputModeIcon.setImageResource(R.drawable.input_mode_btn_selector);
                if (emojiPager.getVisibility() == View.VISIBLE) {
                    emojiPanel.setVisibility(View.GONE);
                    emojiPager.setVisibility(View.GONE);

                } else {
                    emojiPanel.setVisibility(View.VISIBLE);
                    emojiPager.setVisibility(View.VISIBLE);

                    emojiPanel.setLayoutParams(new LinearLayout.LayoutParams(
                            new ViewGroup.LayoutParams(BaseActivity
                                    .getScreenWidth(MsgActivity.this),
                                    BaseActivity.dip2px(getApplicationContext(),
                                            150.0F))));
                }

                break;
            case R.id.slide_icon:
                new BlacklistDialog(MsgActivity.this, messageHandler, blackList, whiteList);
                break;
            case R.id.audiovoicebutton:
                // Hands this action to messageHandler as message 20 with "0".
                messageHandler.obtainMessage(20, "0").sendToTarget();
                break;
            case R.id.action_icon:
                // Hands this action to messageHandler as message 10 with "2".
                messageHandler.obtainMessage(10, "2").sendToTarget();

                break;

            case R.id.settings_text:
                // Opens the chat settings with the partner id, name and the current black and
                // white list values.
                Intent chatInfoIntent = new Intent(this, MsgSetActivity.class);
                chatInfoIntent.putExtra("toUid", toUid);
                chatInfoIntent.putExtra("to_name", toName);
                chatInfoIntent.putExtra("", extraInfo);
                chatInfoIntent.putExtra("black", blackList);
                chatInfoIntent.putExtra("white", whiteList);
                startActivity(chatInfoIntent);
                break;
            case R.id.back_icon:
                finish();
                break;

            case R.id.vip_icon_msg:
                startActivity(new Intent(MsgActivity.this, VipZsActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Marks that the last row is visible; an empty list never counts.
        if ((firstVisibleItem + visibleItemCount) == totalItemCount
                && totalItemCount != 0) {
            scrollAtEnd = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll that settles at the end loads the next page. The flag is cleared after every
        // state change, so onScroll must see the last row again before another load.
        if (scrollAtEnd && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            pageIndex++;
            loadPage(pageIndex);
        }
        scrollAtEnd = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Storage is checked first: with no external storage directory, every touch only shows a
        // toast and returns false.
        messageList.setVisibility(View.VISIBLE);
        if (!Environment.getExternalStorageDirectory().exists()) {
            ToastUtil.show("No SDCard");
        } else {
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && emojiPanel.getVisibility() == View.VISIBLE) {
                emojiPanel.setVisibility(View.GONE);
            }

            /**
             * 按住说话
             */
            if (recording) {
                // Press-to-talk handling runs only in voice input mode; the window positions of
                // the record button and of voiceLayout, the cancel zone, are read again on each
                // event.
                System.out.println("1");
                int[] locationforcutcontainer = new int[2];
                recordButton.getLocationInWindow(locationforcutcontainer);
                int y1 = locationforcutcontainer[1];
                int x1 = locationforcutcontainer[0];
                int[] loc = new int[2];
                voiceLayout.getLocationInWindow(loc);
                int top = loc[1];
                int left = loc[0];

                if (event.getAction() == MotionEvent.ACTION_DOWN
                        && recordState == 1) {
                    if (!Environment.getExternalStorageDirectory().exists()) {
                        ToastUtil.show("No SDCard");
                        return false;
                    }
                    int screenHeight = BaseActivity.getScreenHeight(this);
                    // Integer math: on a 1920-pixel screen the threshold is 1920/10*4 = 768, so a
                    // press below that point closes the emoji panel and pager.
                    if (event.getY() > (screenHeight / 10 * 4)) {
                        emojiPanel.setVisibility(View.GONE);
                        emojiPager.setVisibility(View.GONE);
                    }
                    // Recording starts only when the press is below and to the right of the record
                    // button's top-left corner.
                    if ((event.getY() > y1) && (event.getX() > x1)) {

                        emojiPanel.setVisibility(View.GONE);
                        recordButton.setBackgroundResource(R.drawable.mic_btn_bg);
                        recordButton.setText("");
                        recordPanel.setVisibility(View.VISIBLE);
                        recordingLayout.setVisibility(View.VISIBLE);
                        voiceLayout.setVisibility(View.GONE);
                        tipLayout.setVisibility(View.GONE);

                        uiHandler.postDelayed(new FallbackViewRunnable(this), 300);

                        // The start time in milliseconds also serves as the recording's stamp, and
                        // endVoiceT minus it later gives the length.
                        startVoiceT = System.currentTimeMillis();
                        recordStamp = startVoiceT + "";
                        // 开始录音
                        voiceRecorder2.startRecording(recordStamp);
                        uiHandler.postDelayed(startTask, 3 * 1000);
                        recordState = 2;
                        recordSeconds = 0;

                        pressing = true;//按下
                        timerText.setText("00:00");

                        // Queues the first timer tick (message 3) one second out; recordSeconds
                        // was just set to 0, so this always runs here.
                        if (recordSeconds >= 0 && recordSeconds < 19) {//录音19秒之前
                            Message message = timerHandler.obtainMessage(3);
                            timerHandler.sendMessageDelayed(message, 1000);
                        }

                    }


                } else if (event.getAction() == MotionEvent.ACTION_UP
                        && recordState == 2) {
                    System.out.println("4");
                    // 22 lies outside the 0 to 18 range used for queuing ticks.
                    recordSeconds = 22;

                    pressing = false;//松开

                    recordButton.setBackgroundResource(R.drawable.mic_btn_bg);
                    recordButton.setText("");
                    // A release inside voiceLayout cancels: the recorder is stopped and nothing is
                    // uploaded.
                    if ((event.getY() >= top)
                            && (event.getY() <= top + voiceLayout.getHeight())
                            && (event.getX() >= left)
                            && (event.getX() <= left + voiceLayout.getWidth())) {

                        recordPanel.setVisibility(View.GONE);
                        // 停止录音
                        Logger.debug("SystemClock", "stop:---22222222");
                        resetRecordingUi();

                        recordState = 1;
                    } else {
                        voiceLayout.setVisibility(View.GONE);
                        // 停止录音
                        resetRecordingUi();
                        endVoiceT = System.currentTimeMillis();
                        recordState = 1;
                        // The length is in whole seconds, truncated. A 900 ms press gives 0 and is
                        // rejected as too short, with the tip shown for 500 ms; a 1500 ms press
                        // gives 1 and is uploaded on a new thread.
                        int recordTime = (int) ((endVoiceT - startVoiceT) / 1000);
                        // 录音时间
                        if (recordTime <= 0) {
                            tooShort = true;
                            recordingLayout.setVisibility(View.GONE);
                            voiceLayout.setVisibility(View.GONE);
                            tipLayout.setVisibility(View.VISIBLE);
                            uiHandler.postDelayed(new HideViewsRunnable(this), 500);
                            return false;

                        } else {
                            recordPanel.setVisibility(View.GONE);
                            if (audioPermission.equals("1")) {
                                new Thread(new VoiceUploadRunnable(this)).start();
                            } else {
                                ToastUtil.show("请先开启录音权限");
                            }

                        }

                    }
                }
                // Runs for every event while in voice mode, so moving into or out of the cancel
                // zone switches the hint between release-to-cancel, with the cancel icon, and
                // slide-up-to-cancel.
                if ((event.getY() >= top)
                        && (event.getY() <= top + voiceLayout.getHeight())
                        && (event.getX() >= left)
                        && (event.getX() <= left + voiceLayout.getWidth())) {
                    slideHintLayout.setVisibility(View.GONE);
                    hintText.setText("松开手指，取消发送");
                    hintText.setBackgroundResource(R.drawable.tip_cancel_bg);
                    cancelIcon.setVisibility(View.VISIBLE);
                } else {
                    hintText.setText("手指上划，取消发送");
                    slideHintLayout.setVisibility(View.VISIBLE);
                    hintText.setBackgroundResource(0);
                    cancelIcon.setVisibility(View.GONE);
                }
            }
            // Events that pass the storage check always end in the default handling, whatever the
            // recording code did.
            return super.onTouchEvent(event);
        }
        return false;
    }
}
