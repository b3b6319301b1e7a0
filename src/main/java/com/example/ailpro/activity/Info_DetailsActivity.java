/*
 * Shows another member's profile page and the actions that can be taken on it. onCreate binds
 * every view, makes this activity the click listener for most of them, shows a loading dialog and
 * requests the member's data by the "uid" intent extra. showUserInfo then fills the views from the
 * userInfo field and finishes by calling initPhotoPager, so userInfo must be set before it runs.
 * Taps go through the single onClick switch by view id, while handleAction stages actionUrl and
 * postData, which postRequest then sends. One MediaPlayer is shared between fetching the voice
 * clip's duration and playing it, and is released in onDestroy.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.main.RelativeLayoutPagerAdapter;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.DotIndicator;
import com.example.ailpro.util.LabelMapper;
import com.example.ailpro.util.PowerChecker;
import com.example.ailpro.util.ProfileUtil;
import com.example.ailpro.util.StatusBarHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.BlackListDialog;
import com.example.ailpro.view.ChoiceDialog2;
import com.example.ailpro.view.GridPickerDialog;
import com.example.ailpro.view.LoadingDialogHelper;
import com.example.ailpro.view.BlacklistDialog;
import com.example.ailpro.view.ProfileCompleteDialog;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.xdimg.PredicateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the pager listener so page changes can move the dot indicator, and the click listener
 * so one onClick handles every registered view.
 */
public class Info_DetailsActivity extends Activity implements ViewPager.OnPageChangeListener, View.OnClickListener {
	LinearLayout expandLayout, collapseLayout,detailLayout;
	TextView   expandText, collapseText;
	
	RelativeLayout checkLayout;
	TextView qqText, weixinText, mobileText;
	TextView hiText;
	TextView qqLockText, weixinLockText, mobileLockText;
	private ImageView backImage;
	ImageView favoriteImage;
	ImageView hiImage ;
	TextView signText;
	TextView monologText;
	TextView dynamicText;
	TextView statusText;
	TextView loginTimeText;
	TextView provinceText;
	TextView ageText;
	TextView heightText;
	
	private TextView playMonologText;
	TextView nicknameText;
	TextView weightText;
	TextView onlineText;
	private PredicateLayout tagContainer;
	
	private ViewPager photoPager;
	private RelativeLayout[] pageViews;
	private LinearLayout hongLiangLayout, finishLayout, pageLayout, miLianLayout;
	LinearLayout phoneLayout, hiddenPhoneLayout;
	private LinearLayout dataLayout, photoLayout, infoLayout, userLayout;
	LinearLayout voiceLayout, messageLayout;
	LinearLayout moreLayout, blockLayout;
	TextView schoolText, jobText,incomeText, marriageText, yidiText, kidText;
	TextView lovesTypeText, charmText, liveParentText, chatText;
	AnimationDrawable voiceAnimation;
	private ImageView checkIcon;
	 String tempPath,tempUrl;
	private DotIndicator pageIndicator;
	LinearLayout hiButtonLayout;
	private ViewGroup indicatorContainer;
	UserInfo userInfo;
	UserInfo currentUser;
	List extraList,photoList;
	ImageView whiteIcon, closeIcon;
	 
	 TextView moreContentText;
	CircleImageView avatarImage;
	ImageView moneyIcon, vipIcon, letterIcon, schoolIcon,idcardIcon,voiceIcon;
	String money, vip, letter, schoolAchieve,idcardAchieve,headImageUrl;
	RelativeLayout contentLayout;
	/**
	 * Used only as the tag for the Logger call at the end of onCreate.
	 */
	private final String TAG = "Info_DetailsActivity";
	/**
	 * Filled from the "uid" intent extra in onCreate and appended to the profile request URL.
	 */
	String targetUid = "";
	/**
	 * Source list for initPhotoPager; each element is cast to Image, and an empty list produces a
	 * single blank page.
	 */
	List imageList = new ArrayList();
	/**
	 * Staged by handleAction for the whitelist and blacklist actions; postRequest puts actionUrl
	 * in front of the session string.
	 */
	String actionUrl = "", postData = "";
	/**
	 * Receives each image filename in page order, so position i matches page i and the index given
	 * to that page's GalleryClickListener. Entries are only appended, never cleared.
	 */
	ArrayList filenames = new ArrayList();
	 boolean resumed = true;
	 /**
	  * Shared by the duration prefetch in showUserInfo and the playback in onClick; it is released
	  * in onDestroy, so it must not be touched after that.
	  */
	 MediaPlayer monologPlayer = new MediaPlayer();
	  boolean monologCompleted = false;
	  int monologDuration = 0;

	 /**
	  * Handed to GridPickerDialog and BlacklistDialog in onClick.
	  */
	 @SuppressLint("HandlerLeak") Handler handler = new InfoDetailsHandler(this);

	/**
	 * Screen width read in onCreate; both the pager and each photo page are made imageSize by
	 * imageSize, i.e. square. It stays 0 until onCreate sets it.
	 */
	private int imageSize = 0;
	/**
	 * Builds one square page per image, adds an overlay layout to each page, collects the
	 * filenames and sets the avatar. If several images have ishead "1", the last one wins: with
	 * three images where only the second is flagged, the avatar shows the second filename.
	 */
	final void initPhotoPager() {
		if (imageList.size() > 0) {
			pageViews = new RelativeLayout[imageList.size()];
			for (int i = 0; i < imageList.size(); i++) {
				RelativeLayout relativeLayout = new RelativeLayout(Info_DetailsActivity.this);
				relativeLayout.setLayoutParams(
						new RelativeLayout.LayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize)));
				relativeLayout.removeAllViews();
				ImageView view = new ImageView(Info_DetailsActivity.this);
				view.setTag(Integer.valueOf(i));
				view.setScaleType(ImageView.ScaleType.CENTER_CROP);
				view.setLayoutParams(new RelativeLayout.LayoutParams(new LinearLayout.LayoutParams(imageSize, imageSize)));
				relativeLayout.addView(view);
				// getIscheck must not be null here. The value "0" adds the check icon aligned to
				// the page's left edge; any other value adds an empty overlay.
				String isCheckUrl=((Image)imageList.get(i)).getIscheck();
				if(!isCheckUrl.equals("0")){
					// The checkLayout field is replaced on every pass, so after the loop it refers
					// to the last page's overlay.
					checkLayout = new RelativeLayout(Info_DetailsActivity.this);
				}else{
					checkLayout = new RelativeLayout(Info_DetailsActivity.this);
					checkIcon = new ImageView(Info_DetailsActivity.this);
					checkIcon.setImageResource(R.drawable.check_icon);
					checkLayout.addView(checkIcon);
					RelativeLayout.LayoutParams mParams = 
							new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					mParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					checkLayout.setLayoutParams(mParams);
				}
				relativeLayout.addView(checkLayout);
				pageViews[i] = relativeLayout;
				filenames.add(((Image)imageList.get(i)).getFilename());
				// The index i is both the view tag and the listener argument, which ties a tap
				// back to filenames.get(i).
				view.setOnClickListener(new GalleryClickListener(this, i));
				// Pages show the thumbnail variant from BitmapHelper with argument 3, while the
				// avatar below loads the plain filename. The placeholder shows until loading
				// completes.
				ImageLoaderHelper.displayImage(BitmapHelper.getThumbnailName(((Image)imageList.get(i)).getFilename(), 3),view,R.drawable.downloading_image);
				
				if(((Image)imageList.get(i)).getIshead().equals("1")){
		
					headImageUrl=((Image)imageList.get(i)).getFilename();//头像
					ImageLoaderHelper.displayImage(headImageUrl,avatarImage,R.drawable.default_avatar);
					 
				}
			}
		} else {
			// With no images the pager still gets one page holding an empty ImageView, so the
			// adapter is never empty.
			pageViews = new RelativeLayout[1];
			RelativeLayout relativeLayout = new RelativeLayout(Info_DetailsActivity.this);
			relativeLayout.addView(new ImageView(Info_DetailsActivity.this));
			pageViews[0] = relativeLayout;
		}
		photoPager.setAdapter(new RelativeLayoutPagerAdapter(pageViews));
		// Registering this activity routes page changes to onPageSelected, which moves the dot
		// indicator.
		photoPager.setOnPageChangeListener(this);
		photoPager.setCurrentItem(0);
		// The dot count is imageList.size(), so with no images the indicator is built with zero
		// dots even though the pager holds one page.
		pageIndicator = new DotIndicator(this
				, (LinearLayout)indicatorContainer
				, imageList.size()
				, R.drawable.pager_indicator_bg_select
				, R.drawable.pager_indicator_bg_normal);

	}

	/**
	 * Expects userInfo to be non-null with non-null string fields: every equals call and split
	 * below would throw otherwise. money and the birthday year go through Integer.parseInt, so
	 * non-numeric values throw NumberFormatException. For example, birthday "1990-05-01" splits to
	 * "1990" and is passed to ProfileUtil.getYearsAgo(1990).
	 */
	void showUserInfo() {
		// Without LEVEL_4 the plain phoneLayout is shown, and tapping it opens the VIP screen;
		// with LEVEL_4 the other layout and the last login time are shown instead.
		if (!PowerChecker.checkPermission(this, PowerChecker.LEVEL_4)) {
			phoneLayout.setVisibility(View.VISIBLE);
			hiddenPhoneLayout.setVisibility(View.GONE);
		} else {
			phoneLayout.setVisibility(View.GONE);
			hiddenPhoneLayout.setVisibility(View.VISIBLE);
			loginTimeText.setText(userInfo.getLogin_time());
		}
		nicknameText.setText(userInfo.getNickname());
		signText.setText("");
		// A device_id of "1" picks a fixed chat line; any other value has AppUtils build it from
		// the whole profile.
		if (userInfo.getDevice_id().equals("1")) {
			chatText.setText("Ta想和异性聊天");
		} else {
			chatText.setText(AppUtils.buildChatTitle(userInfo));
		}
		// "0" marks an unset height and gives a blank text; otherwise the unit is appended, so
		// "170" shows "170cm". Weight follows the same rule with "kg".
		if (userInfo.getHeight().equals("0")) {
			heightText.setText("");
		} else {
			heightText.setText(userInfo.getHeight() + "cm");
		}
		if (userInfo.getWeight().equals("0")) {
			weightText.setText("");
		} else {
			weightText.setText(userInfo.getWeight() + "kg");
		}
		// For a masked monolog, each "******" gets a four-character hint appended after it. Spans
		// are set only at the first occurrence: start to start+6 covers the mask and start+6 to
		// start+10 covers the hint. With "ab******", start is 2, the mask spans 2 to 8 and the
		// hint spans 8 to 12. Taps then go to VipOpenClickListener.
		if (AppUtils.isEmpty(userInfo.getMonolog())) {
			monologText.setText(getResources().getString(R.string.no_monolog));
		} else if (userInfo.getMonolog().indexOf("******") >= 0) {
			// hidden part of the monolog gets a "tap to view" hint
			String monolog = userInfo.getMonolog().replace("******", "******点击查看");
			int start = monolog.indexOf("******");
			SpannableStringBuilder builder = new SpannableStringBuilder(monolog);
			builder.setSpan(new ForegroundColorSpan(Color.parseColor("#5594B3")), start, start + 6,
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")), start + 6, start + 10,
					Spanned.SPAN_INCLUSIVE_INCLUSIVE);
			monologText.setText(builder);
			monologText.setOnClickListener(new VipOpenClickListener(this));
		} else {
			monologText.setText(userInfo.getMonolog());
			monologText.setOnClickListener(new EmptyClickListener(this));
		}
		// Queued on the view rather than run at once, so it runs after the text set above has been
		// applied.
		monologText.post(new LineCountRunnable(this));
		// hobby and special are comma-separated codes, each mapped to a label and added as a tag.
		// An empty string still splits to one element "", so one label lookup runs for it.
		// tagContainer is never cleared here, so every call appends another set of tags.
		String[] hobbies = userInfo.getHobby().split(",");
		for (int i = 0; i < hobbies.length; i++) {
			addTag(LabelMapper.getHobbyLabel(hobbies[i]));
		}
		String[] specials = userInfo.getSpecial().split(",");
		for (int i = 0; i < specials.length; i++) {
			addTag(LabelMapper.getTraitLabel(specials[i]));
		}
		// The voice icon's background must be an AnimationDrawable; the voice_layout click starts
		// and stops this reference.
		voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
		if (userInfo.getWhite().equals("1")) {
			whiteIcon.setBackgroundResource(R.drawable.white_icon_selected);
		} else {
			whiteIcon.setBackgroundResource(R.drawable.white_icon_normal);
		}
		if (PowerChecker.checkPermission(this, PowerChecker.LEVEL_4)) {
			blockLayout.setVisibility(View.GONE);
			onlineText.setVisibility(View.VISIBLE);
		} else {
			blockLayout.setVisibility(View.VISIBLE);
			onlineText.setVisibility(View.GONE);
		}
		if (userInfo.getOnline().equals("1")) {
			onlineText.setText("在线");
			onlineText.setBackgroundResource(R.drawable.online_bg);
		} else {
			onlineText.setText("离线");
			onlineText.setBackgroundResource(R.drawable.offline_bg);
		}
		// Loads the clip in the background only to learn its duration. Any exception, such as a
		// missing file, is printed and ignored; voiceLayout is hidden below when the file name is
		// empty.
		try {
			monologPlayer.reset();
			monologPlayer.setDataSource(userInfo.getMonolog_file());
			monologPlayer.prepareAsync();
			monologPlayer.setOnPreparedListener(new DurationPreparedListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A non-zero count is shown with a suffix, e.g. "12" gives "12条动态"; "0" falls back to a
		// fixed label.
		if (!userInfo.getTalk_num().equals("0")) {
			dynamicText.setText(userInfo.getTalk_num() + "条动态");
		} else {
			dynamicText.setText("交友圈");
		}
		if (AppUtils.isEmpty(userInfo.getMonolog_file())) {
			voiceLayout.setVisibility(View.GONE);
		} else {
			voiceLayout.setVisibility(View.VISIBLE);
		}
		// An isHi of "1" switches both the icon and the button background to their done state.
		if (userInfo.getIsHi().equals("1")) {
			hiImage.setImageResource(R.drawable.icon_hi_done);
			hiButtonLayout.setBackgroundResource(R.drawable.hi_button_done_bg);
		} else {
			hiImage.setImageResource(R.drawable.icon_hi);
			hiButtonLayout.setBackgroundResource(R.drawable.hi_button_bg);
		}
		provinceText.setText(AppUtils.getProvinceName(userInfo.getLive_province()));
		ageText.setText(ProfileUtil.getYearsAgo(Integer.parseInt(userInfo.getBirthday().split("-")[0])) + "岁");
		schoolText.setText(LabelMapper.getEducationLabel(userInfo.getSchool()));
		incomeText.setText(LabelMapper.getIncomeLabel(userInfo.getIncome()));
		jobText.setText(LabelMapper.getJobLabel(userInfo.getJob()));
		marriageText.setText(LabelMapper.getMaritalStatusLabel(userInfo.getMarriage()));
		yidiText.setText(LabelMapper.getAbilityLabel(userInfo.getYidi()));
		kidText.setText(LabelMapper.getDesireLabel(userInfo.getKid()));
		lovesTypeText.setText(LabelMapper.getCharacterLabel(userInfo.getLoves_type()));
		charmText.setText(LabelMapper.getBodyFeatureLabel(userInfo.getCharm()));
		liveParentText.setText(LabelMapper.getWillingnessLabel(userInfo.getLive_parent()));
		money = userInfo.getMoney();
		vip = userInfo.getVip();
		letter = userInfo.getLetter();
		schoolAchieve = userInfo.getSchool_achieve();
		idcardAchieve = userInfo.getIdcard_achieve();
		// money is parsed as an integer: "0" or a negative value hides the icon, and any positive
		// value shows it.
		if (Integer.parseInt(money) > 0) {
			moneyIcon.setVisibility(View.VISIBLE);
		} else {
			moneyIcon.setVisibility(View.GONE);
		}
		if (vip.equals("1")) {
			vipIcon.setVisibility(View.VISIBLE);
		} else {
			vipIcon.setVisibility(View.GONE);
		}
		if (letter.equals("1")) {
			letterIcon.setVisibility(View.VISIBLE);
		} else {
			letterIcon.setVisibility(View.GONE);
		}
		if (schoolAchieve.equals("1")) {
			schoolIcon.setVisibility(View.VISIBLE);
		} else {
			schoolIcon.setVisibility(View.GONE);
		}
		if (idcardAchieve.equals("1")) {
			idcardIcon.setVisibility(View.VISIBLE);
		} else {
			idcardIcon.setVisibility(View.GONE);
		}
		// With LEVEL_4, "0" for QQ and an empty string for WeChat and mobile show the unfilled
		// label. Without it all three are masked and the lock labels are shown; onClick sends
		// those to openVip.
		if (PowerChecker.checkPermission(this, PowerChecker.LEVEL_4)) {
			qqText.setText(userInfo.getQq().equals("0") ? "未填写" : userInfo.getQq());
			weixinText.setText(userInfo.getWeixin().equals("") ? "未填写" : userInfo.getWeixin());
			mobileText.setText(userInfo.getMobile().equals("") ? "未填写" : userInfo.getMobile());
			qqLockText.setVisibility(View.GONE);
			weixinLockText.setVisibility(View.GONE);
			mobileLockText.setVisibility(View.GONE);
		} else {
			qqText.setText("******");
			weixinText.setText("******");
			mobileText.setText("******");
			qqLockText.setVisibility(View.VISIBLE);
			weixinLockText.setVisibility(View.VISIBLE);
			mobileLockText.setVisibility(View.VISIBLE);
		}
		// Runs last, after avatarImage and the other views are bound, because it also sets the
		// avatar.
		initPhotoPager();
	}
	
  
	/**
	 * Only stops playback; the play branch in onClick resets and re-prepares the player each time,
	 * so it can start again after this.
	 */
	void stopPlayVoice() {
		monologPlayer.stop();
	}

	/**
	 * Margins and padding are raw pixels and the text size is in sp; each tag is white text on
	 * tag_bg, added to the wrapping tag container.
	 */
	private void addTag(String label) {
		TextView tagTxt = new TextView(Info_DetailsActivity.this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.setMargins(5, 5, 5, 5);
		tagTxt.setText(label);
		tagTxt.setPadding(10, 2, 10, 2);
		tagTxt.setBackgroundResource(R.drawable.tag_bg);
		tagTxt.setTextColor(Color.parseColor("#FFFFFF"));
		tagTxt.setTextSize(14);
		tagContainer.addView(tagTxt, lp);
	}

	/**
	 * The request URL is actionUrl, then the session string, then "&" and the signed form of
	 * postArgs. mode is passed on to BlacklistWhitelistCallback; handleAction passes 1 for the
	 * whitelist toggle. Any exception while building or sending shows a network-error toast.
	 */
	final void postRequest(String postArgs, int mode) {
		try {
			HttpTask task = new HttpTask(new BlacklistWhitelistCallback(this, mode), this);
			task.request(actionUrl + UserInfo.getInstance(this).getSession() + "&" + SignUtil.sign(postArgs));
		} catch (Exception e) {
			ToastUtil.show("网络异常，请检查网络...");
		}
	}
	private void openVip() {
		startActivity(new Intent(this, VipPtActivity.class));
	}
	/**
	 * Sends the greeting as a GET with toUid appended after the session; ImageStateCallback
	 * receives the reply.
	 */
	private void sendHi(String toUid) {
		try {
			HttpTask task = new HttpTask(new  ImageStateCallback(this), this);
			task.request("http://server.example/index.php?c=MsgBox&a=Hi" + UserInfo.getInstance(this).getSession() + "&toUid="+toUid);
		} catch (Exception e) {
			ToastUtil.show("网络异常，请检查网络...");
		}
	}
	 /**
	  * Code 1 chooses the whitelist delete or add endpoint from the current white flag, shows a
	  * cancellable loading dialog and posts at once. Code 2 opens the report-reason dialog. Code 3
	  * chooses the blacklist endpoint from the black flag and stages postData but sends nothing;
	  * it only opens BlackListDialog. Other codes do nothing.
	  */
	 public final void handleAction(int msg_id) {
	       switch(msg_id) {
	       case 1:
	           if(userInfo.getWhite().equals("1")){
	               actionUrl = "http://app.service.example/index.php?c=WhiteList&a=Del";
	           } else{
	               actionUrl = "http://app.service.example/index.php?c=WhiteList&a=Add";
	           }
	           postData = "uid=" + userInfo.getUid();
	          LoadingDialogHelper.showLoadingWithCancel(this, "正在提交...", true);
	           postRequest(postData,1);
	            break;
	        case 2:
	             new ChoiceDialog2(this, userInfo.getNickname(),new ReportReasonCallback(this));
	            break;
	        case 3:
	            if(userInfo.getBlack().equals("1")) {
	                 actionUrl = "http://app.service.example/index.php?c=User&a=BlacklistDel";
	            } else{
	                 actionUrl = "http://app.service.example/index.php?c=User&a=BlacklistAdd";
	           }
	          postData = "uid=" + userInfo.getUid();
	            new  BlackListDialog( this, new ReportSubmitCallback(this),userInfo.getBlack());
	            break;
	         }
	      }
	      
	     /**
	      * Dispatches by view id; most branches check userInfo for null first because the profile
	      * arrives asynchronously after onCreate.
	      */
	     @Override 
	      public void onClick(View view) {		
			switch (view.getId()){
			case R.id.back_icon://返回
				finish();	
				break;
			case R.id.view_contact_text:
				// info_finish is parsed as an integer, and only exactly 100 reveals finishLayout
				// and hides the view-contact text; any other value opens ProfileCompleteDialog.
				if(Integer.parseInt(UserInfo.getInstance(this).getInfo_finish())==100){
					finishLayout.setVisibility(View.VISIBLE);
					playMonologText.setVisibility(View.GONE);
				}else{new ProfileCompleteDialog(this);}
				break;
			case R.id.hi_button://打招呼
				if(userInfo!=null){
					// If the label still reads the greeting text, the greeting is sent directly.
					// Otherwise it is sent only with LEVEL_1 permission; without that permission
					// WriteMsgActivity opens instead.
					if(hiText.getText().equals("打招呼")){
						sendHi(userInfo.getUid());
					}else{
						if (!PowerChecker.checkPermission(this, PowerChecker.LEVEL_1)) {
							Intent intent = new Intent(this, WriteMsgActivity.class);
							startActivity(intent);
						}else{
							sendHi(userInfo.getUid());	
						}
					} 
				}
				break;
			// Always calls the add endpoint whatever the current white flag, unlike handleAction
			// code 1, which toggles.
			case R.id.white_icon_df://加白名单
				if(userInfo!=null){
					String toUid = userInfo.getUid();
					try {
						 WhiteListCallback whiteListJsonCallback = new WhiteListCallback(this);
						HttpTask task = new HttpTask(whiteListJsonCallback, this);
						task.request("http://server.example/index.php?c=WhiteList&a=Add" + UserInfo.getInstance(this).getSession() + "&uid=" + toUid);
					} catch (Exception e) {
						ToastUtil.show("网络异常，请检查网络...");
					}}
				break;
			case R.id.message_layout://发私信
				if(userInfo!=null){
					Intent intent = new Intent(this, MsgActivity.class);
					intent.putExtra("toUid", userInfo.getUid());
					// headImageUrl stays null when no image was flagged as the head image.
					intent.putExtra("imgurl", headImageUrl);
					intent.putExtra("to_name", userInfo.getNickname());
					startActivity(intent);}
				break;
			// All three lock labels lead to the VIP screen.
			case R.id.white_lock:
			case R.id.weixin_lock:
			case R.id.mobile_lock:
				this.openVip();
				break;
			// Clearing the foreground image lets the animated background show. prepare() runs
			// synchronously on the UI thread until the clip is ready. The completion listener is
			// attached after start(). On any failure the animation stops, the play icon is
			// restored and a toast is shown.
			case R.id.voice_layout://播放语音
				voiceIcon.setImageResource(0);
				voiceAnimation.start();
				String voiceUrl=userInfo.getMonolog_file();
				try {
					if(monologPlayer.isPlaying()){
						monologPlayer.stop();	
					}
					monologPlayer.reset();
					monologPlayer.setDataSource(voiceUrl);
					monologPlayer.prepare();
					monologPlayer.start();
					monologPlayer.setOnCompletionListener(new MediaCompletionListener(this));
				} catch (Exception e) {
					 e.printStackTrace();
					 voiceAnimation.stop();
					 voiceIcon.setImageResource(R.drawable.voice_icon_play);
					 ToastUtil.show("语音播放失败，请检查网络...");
				}	
				break;
			case R.id.hong_liang:	//申请红娘
				// Permission 11 opens HongLiangActivity with type "5". Otherwise a current user
				// whose mobile_no_achieve is "0" is sent to HnPhoneActivity with the target uid.
				// Only when neither applies is the type=3 request sent. The break statements
				// inside the branches leave the switch early.
				if (PowerChecker.checkPermission(this, 11)) {
					Intent intent = new Intent(this, HongLiangActivity.class);
					intent.putExtra("type", "5");
					startActivity(intent);
					break;
				} else {
					if ((this.currentUser).getMobile_no_achieve().equals("0")) {
						Intent intent = new Intent(this, HnPhoneActivity.class);
						intent.putExtra("uid", this.userInfo.getUid());
						startActivity(intent);
						break;
					} 
					HongLiangOpenCallback hongLiangOpenCallback = new HongLiangOpenCallback(this);
					HttpTask task = new HttpTask(hongLiangOpenCallback, this);
					task.request("http://server.example/index.php?c=Index&a=HongLiang"+UserInfo.getInstance(this).getSession()+"&type=3&uid="+userInfo.getUid());
				}
				break;
			case R.id.personal_method:
				// Constructing the dialog is the whole action; the handler is passed in and the
				// local reference is not used afterwards.
				GridPickerDialog gridPickerDialog =new GridPickerDialog(Info_DetailsActivity.this,handler);
				break;
			case R.id.player_icon_01://连线聊天
				if(userInfo!=null){
					Intent intent = new Intent(this, MiLianActivity.class);
					intent.putExtra("uid", userInfo.getUid());
					intent.putExtra("to_name", userInfo.getNickname());
					startActivity(intent);
				}
				break;
			case R.id.online_vip_layout:
				this.openVip();
				break;
			case R.id.phone_layout:
				this.openVip();
				break;
			case R.id.retract_icon:
				finish();
				break;
			// favoriteImage is set to GONE in onCreate, so this branch runs only after something
			// makes it visible.
			case R.id.favorite_icon:
				if(userInfo!=null){
					BlacklistDialog blockDialog = new BlacklistDialog(this,handler,userInfo.getBlack(),userInfo.getWhite());}
				break;
			case R.id.text_expand_all:
				// Raising the limit to 100 lines shows effectively the whole monolog, and the
				// expand link is then hidden.
				monologText.setMaxLines(100);
				moreContentText.setVisibility(TextView.GONE);
				break;
			default:
				
				break;
		}
	}

	/**
	 * Binds the views and listeners, then sends the profile request last, so every view field is
	 * set before any response can arrive.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_details);
		// On API 19 and above the status bar is made translucent and tinted with the red color
		// resource.
		if(Build.VERSION.SDK_INT>=19){
			Window window = this.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | lp.flags);
			window.setAttributes(lp);
			StatusBarHelper statusBarHelper1 = new StatusBarHelper(this);
	          statusBarHelper1.enableTint();
			statusBarHelper1.setTintResource(R.color.red);
		}
		// 照片自适应
		this.currentUser = UserInfo.getInstance(Info_DetailsActivity.this);
		this.imageSize = BaseActivity.getScreenWidth(Info_DetailsActivity.this);
		this.targetUid = getIntent().getStringExtra("uid");
		// Created up front so both fields are non-null before initPhotoPager replaces them per
		// page.
		this.checkIcon = new ImageView(Info_DetailsActivity.this);
		this.checkLayout = new RelativeLayout(Info_DetailsActivity.this);
		signText = (TextView) findViewById(R.id.signature);
		backImage = (ImageView) findViewById(R.id.back_icon);
		backImage.setOnClickListener(this);
		favoriteImage = (ImageView) findViewById(R.id.favorite_icon);
		favoriteImage.setOnClickListener(this);
		favoriteImage.setVisibility(View.GONE);
		provinceText = (TextView) findViewById(R.id.source_area_txt);
		hiText = (TextView) findViewById(R.id.hi_txt);
		ageText = (TextView) findViewById(R.id.age_text);
		dynamicText = (TextView) findViewById(R.id.dynamic_text);
		heightText = (TextView) findViewById(R.id.heightTxt);
		onlineText = (TextView) findViewById(R.id.online_text);
		statusText = (TextView) findViewById(R.id.status_text);
		playMonologText = (TextView) findViewById(R.id.view_contact_text);
		playMonologText.setOnClickListener(this);
		nicknameText = (TextView) findViewById(R.id.nick_text);
		monologText = (TextView) findViewById(R.id.monolog_text);
		weightText = (TextView) findViewById(R.id.weightTxt);
		whiteIcon = (ImageView) findViewById(R.id.white_icon_df);// 加白名单
		closeIcon = (ImageView) findViewById(R.id.retract_icon);
		hiImage = (ImageView) findViewById(R.id.icon_praise_df);
		voiceIcon = (ImageView) findViewById(R.id.voice_icon);
				
		
		whiteIcon.setOnClickListener(this);
		closeIcon.setOnClickListener(this);
		
		photoPager = (ViewPager) findViewById(R.id.photo_pager);
		if (photoPager != null) {
			// The pager is sized as a square of screen width to match the pages built in
			// initPhotoPager.
			photoPager.setLayoutParams( new RelativeLayout.LayoutParams(imageSize, imageSize));
		}
		indicatorContainer = (ViewGroup) findViewById(R.id.indicator_container);
		tagContainer = (PredicateLayout) findViewById(R.id.tag_container);
		tagContainer.setHorizontalSpacing(15.0F);
		tagContainer.setVerticalSpacing(10.0F);
		avatarImage = (CircleImageView) findViewById(R.id.avatar_image);
		expandLayout = (LinearLayout) findViewById(R.id.expand_layout);
		
		pageLayout = (LinearLayout) findViewById(R.id.page_layout);
		dataLayout = (LinearLayout) findViewById(R.id.data_layout);
		voiceLayout = (LinearLayout) findViewById(R.id.voice_layout);
		photoLayout = (LinearLayout) findViewById(R.id.layout_gallery);
		infoLayout = (LinearLayout) findViewById(R.id.info_layout);
		userLayout = (LinearLayout) findViewById(R.id.user_layout);
		finishLayout=(LinearLayout) findViewById(R.id.finish_layout);
		
		hiddenPhoneLayout = (LinearLayout) findViewById(R.id.lock_layout);
		phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
		hiButtonLayout = (LinearLayout) findViewById(R.id.hi_button);
		miLianLayout = (LinearLayout) findViewById(R.id.player_icon_01);
		blockLayout = (LinearLayout) findViewById(R.id.online_vip_layout);
		hongLiangLayout = (LinearLayout) findViewById(R.id.hong_liang);
		messageLayout = (LinearLayout) findViewById(R.id.message_layout);
		moreLayout = (LinearLayout) findViewById(R.id.personal_method);
		
		messageLayout.setOnClickListener(this);
		moreLayout.setOnClickListener(this);
		miLianLayout.setOnClickListener(this);
		hongLiangLayout.setOnClickListener(this);
		blockLayout.setOnClickListener(this);
		hiButtonLayout.setOnClickListener(this);
		voiceLayout.setOnClickListener(this);
		// Hidden at start; showUserInfo decides which of the two phone layouts is visible.
		hiddenPhoneLayout.setVisibility(View.GONE);
		
		schoolText = (TextView) findViewById(R.id.school_text);
		jobText = (TextView) findViewById(R.id.job_text);
		incomeText = (TextView) findViewById(R.id.income_text);
		marriageText = (TextView) findViewById(R.id.marriage_text);
		yidiText = (TextView) findViewById(R.id.yidi_text);//异地恋
		chatText = (TextView) findViewById(R.id.chat_text);
		loginTimeText = (TextView) findViewById(R.id.latest_login_time);
		kidText = (TextView) findViewById(R.id.kid_text);
		lovesTypeText = (TextView) findViewById(R.id.loves_type_text);
		charmText = (TextView) findViewById(R.id.charm_text);
		liveParentText = (TextView) findViewById(R.id.live_parent_text);
		moreContentText = (TextView) findViewById(R.id.text_expand_all);
		moreContentText.setOnClickListener(this);
		moneyIcon = (ImageView) findViewById(R.id.open_vip_hong_liang);
		vipIcon = (ImageView) findViewById(R.id.open_vip_card);
		letterIcon = (ImageView) findViewById(R.id.open_vip_letter);
		schoolIcon = (ImageView) findViewById(R.id.open_vip_school_achieve);
		idcardIcon = (ImageView) findViewById(R.id.open_vip_Mobile_achieve);
		contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
		phoneLayout.setOnClickListener(this);
		expandLayout = (LinearLayout) findViewById(R.id.expand_layout);
		expandLayout.setOnClickListener(this);
		collapseLayout = (LinearLayout) findViewById(R.id.collapse_layout);
		detailLayout = (LinearLayout) findViewById(R.id.detail_layout);
		expandText= (TextView) findViewById(R.id.expand_text);
		collapseText= (TextView) findViewById(R.id.collapse_text);
		// expand_layout is hidden and detail_layout shown, so the details start out fully visible.
		expandLayout.setVisibility(View.GONE);
		detailLayout.setVisibility(View.VISIBLE);	
		qqText = (TextView) findViewById(R.id.white_text);
		weixinText = (TextView) findViewById(R.id.weixin_text);
		mobileText = (TextView) findViewById(R.id.mobile_text);
		qqLockText = (TextView) findViewById(R.id.white_lock);
		weixinLockText = (TextView) findViewById(R.id.weixin_lock);
		mobileLockText = (TextView) findViewById(R.id.mobile_lock);
		qqLockText.setOnClickListener(this);
		weixinLockText.setOnClickListener(this);
		mobileLockText.setOnClickListener(this);		
		 String url = "http://server.example/index.php?c=User&a=GetUserInfo" + UserInfo.getInstance(this).getSession() + "&uid=" + targetUid;	
		 // Shown before the request so the screen is covered while the profile loads; the user can
		 // cancel it.
		 LoadingDialogHelper.showLoadingWithCancel(this, "拼命加载中...", true);
		try {
			HttpTask imageListTask = new HttpTask(new ImageListCallback(this), this);
			imageListTask.request(url);
		} catch (Exception e) {
			ToastUtil.show("网络异常，请检查网络...");
		}
		// Logs the endpoint and uid without the session string.
		Logger.log(TAG, "Info_DetailsActivityhttp://server.example/index.php?c=User&a=GetUserInfo" + "&uid=" + targetUid);
	}
@Override
protected void onDestroy() {	
	// Clears the image loader's in-memory cache and releases the media player; the player must not
	// be touched after release.
	com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearMemoryCache();
	monologPlayer.release();
	super.onDestroy();
}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int index) {
		// index is the newly selected page; the matching dot is marked as selected.
		pageIndicator.selectDot(index);		
	}
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onResume() {
		// Only ever set to true in the code shown here, as is its initial value.
		this.resumed=true;
		super.onResume();
	}
}
