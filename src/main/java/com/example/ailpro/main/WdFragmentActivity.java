/*
 * Builds the signed-in user's own profile screen from the cached UserInfo singleton and keeps it
 * current. onCreate binds every view and registers this activity as the shared click listener. It
 * then calls updateViews, which paints the contact icons, power end dates, achievement stamps,
 * photo strip and avatar. onResume repaints and starts several signed HttpTask requests whose
 * results go to the callback objects passed in. The static helpers loadMyTopic, showMyTopic and
 * showTalk take the activity explicitly and fill the latest-talk card. onClick routes each tap to
 * another screen, and the tag on photoLayout picks between the upload menu and the photo manager.
 */
package com.example.ailpro.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.ActiveActivity;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.activity.GiftShopActivity;
import com.example.ailpro.activity.HongLiangActivity;
import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.IntegralActivity;
import com.example.ailpro.activity.IntroductionActivity;
import com.example.ailpro.activity.LevelRelActivity;
import com.example.ailpro.activity.MemberServiceActivity;
import com.example.ailpro.activity.MyAccountActivity;
import com.example.ailpro.activity.MyLxActivity;
import com.example.ailpro.activity.MyXdActivity;
import com.example.ailpro.activity.PhoneManagerActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.activity.VipZsActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.activity.YuanFbaoActivity;
import com.example.ailpro.activity.ZhengYouActivity;
import com.example.ailpro.activity.ZjFkListActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.PowerChecker;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.PopupMenuView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener itself, so every view registered with setOnClickListener(this)
 * ends up in the single onClick switch, keyed by view id.
 */
public class WdFragmentActivity extends Activity implements View.OnClickListener {

	LinearLayout introLayout;
	LinearLayout giftShopLayout;
	LinearLayout vipAccountLayout;
	LinearLayout writeMsgLayout;

	LinearLayout infoLayout;
	LinearLayout levelLayout;

	LinearLayout xdLayout;
	LinearLayout phoneManagerLayout;
	LinearLayout topLeftLayout;
	LinearLayout topRightLayout;
	TextView nicknameText;
	LinearLayout zhengYouLayout;

	LinearLayout profileLayout;
	LinearLayout photoLayout, zjFkLayout;
	LinearLayout talkLayout;
	LinearLayout talkImagesLayout;
	LinearLayout talkEmptyLayout;
	LinearLayout activeLayout, hongLiangFiveLayout;

	LinearLayout vipZsLayout;
	LinearLayout vipPtLayout;
	LinearLayout yuanFbaoLayout;
	LinearLayout integralLayout;
	CircleImageView avatarImage;

	TextView emptyImageText;
	List<UserInfo> talkList = new ArrayList<UserInfo>();
	List<UserInfo> topicList = new ArrayList<UserInfo>();
	/**
	 * Raw list replaced from UserInfo on every updateViews; its elements are cast to Image, so
	 * anything else stored here makes the photo loop throw.
	 */
	ArrayList imageList = new ArrayList();
	ArrayList<String> photoList = new ArrayList<String>();
	TextView talkContentText;
	TextView talkTimeText;
	TextView moreText;
	TextView talkNameText;
	TextView talkStatusText;
	UserInfo userInfo;

	ImageView dynamicIcon;
	LinearLayout hongLiangLayout;
	LinearLayout lxLayout;
	/**
	 * Static, so one reference is shared by every instance; onDestroy clears it only when the view
	 * belongs to the instance being destroyed.
	 */
	static ImageView xdBadge;

	ImageView qqIcon;
	ImageView weixinIcon;
	ImageView realNameIcon;
	ImageView permissionIcon;
	ImageView schoolIcon;
	ImageView idCardIcon;
	ImageView moneyIcon;
	TextView p101EndText;
	TextView p100EndText;
	TextView p1EndText;
	TextView p2EndText;
	ImageView backgroundImage;
	ImageView mobileIcon;
	ImageView talkBadge, messageIcon;
	/**
	 * Shared across instances like xdBadge and cleared the same way in onDestroy; updateViews
	 * loads the remote image into it with Glide.
	 */
	static ImageView hongLiangImage;
	LinearLayout hongLiangTypeTwoLayout;
	/**
	 * Copied from UserInfo in updateViews: money is parsed as an int, and schoolAchieve and
	 * idCardAchieve are compared with "1" to pick coloured or grey stamps.
	 */
	String money;
	String vip;
	String letter;
	String schoolAchieve;
	String idCardAchieve;

	private String logTag = "WdFragmentActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_wd);

		// Every lookup below must finish before updateViews at the end, because updateViews
		// dereferences these fields without null checks.
		xdBadge = (ImageView) findViewById(R.id.imageViewWdmbShapeRoundRedPoint);
		moneyIcon = (ImageView) findViewById(R.id.imageViewWdB1Stamp);
		realNameIcon = (ImageView) findViewById(R.id.imageViewWdB2Stamp);
		permissionIcon = (ImageView) findViewById(R.id.imageViewWdB3Stamp);
		schoolIcon = (ImageView) findViewById(R.id.imageViewWdB4Stamp);
		idCardIcon = (ImageView) findViewById(R.id.imageViewWdB5Stamp);
		backgroundImage = (ImageView) findViewById(R.id.imageViewWdmbSurfaceBg);
		talkBadge = (ImageView) findViewById(R.id.imageViewUserInfoShapeRound);
		messageIcon = (ImageView) findViewById(R.id.imageViewMessageInfoShapeRound);
		introLayout = (LinearLayout) findViewById(R.id.linearWdBtnIntelligence);
		introLayout.setOnClickListener(this);

		giftShopLayout = (LinearLayout) findViewById(R.id.LinearLayoutMyGift);
		giftShopLayout.setOnClickListener(this);
		vipAccountLayout = (LinearLayout) findViewById(R.id.linearWdBtnInfoRecharge);
		vipAccountLayout.setOnClickListener(this);

		writeMsgLayout = (LinearLayout) findViewById(R.id.linearWdBtnMatchmaking);
		writeMsgLayout.setOnClickListener(this);

		infoLayout = (LinearLayout) findViewById(R.id.linearWdBtnBrowse);
		infoLayout.setOnClickListener(this);
		levelLayout = (LinearLayout) findViewById(R.id.linearWdBtnLevel);
		levelLayout.setOnClickListener(this);

		xdLayout = (LinearLayout) findViewById(R.id.linearWdBtnInfoXd);
		phoneManagerLayout = (LinearLayout) findViewById(R.id.linearWdBtnPhoto);
		xdLayout.setOnClickListener(this);
		phoneManagerLayout.setOnClickListener(this);
		topLeftLayout = (LinearLayout) findViewById(R.id.layoutWdtbLeftArtwork);
		topRightLayout = (LinearLayout) findViewById(R.id.layoutWdtbRightArtwork);
		zjFkLayout = (LinearLayout)findViewById(R.id.linearLayoutMyZjFk);
		zjFkLayout.setOnClickListener(this);
		nicknameText = (TextView) findViewById(R.id.textViewWdmbNickname);
		xdLayout = (LinearLayout) findViewById(R.id.linearWdBtnInfoXd);
		xdLayout.setOnClickListener(this);
		vipZsLayout = (LinearLayout) findViewById(R.id.LinearLayoutMyVipZs);
		vipZsLayout.setOnClickListener(this);
		vipPtLayout = (LinearLayout) findViewById(R.id.linearLayoutMyVip);
		vipPtLayout.setOnClickListener(this);
		yuanFbaoLayout = (LinearLayout) findViewById(R.id.linearLayoutMyYb);

		yuanFbaoLayout.setOnClickListener(this);

		profileLayout = (LinearLayout) findViewById(R.id.linearWdBtnEdit);

		profileLayout.setOnClickListener(this);
		zhengYouLayout = (LinearLayout) findViewById(R.id.LinearLayoutMyZy);
		zhengYouLayout.setOnClickListener(this);
		avatarImage = (CircleImageView) findViewById(R.id.circleImageViewWdmbAvatar);

		integralLayout = (LinearLayout) findViewById(R.id.LinearLayoutMyJbb);
		integralLayout.setOnClickListener(this);

		hongLiangLayout = (LinearLayout) findViewById(R.id.linearWdBtnInfoHl);

		photoLayout = (LinearLayout) findViewById(R.id.LinearLayoutMyPhotos);
		// Starts as "number" so that getTag() in onClick is never null; updateViews switches it to
		// "def" when the user has no photos.
		photoLayout.setTag("number");
		photoLayout.setOnClickListener(this);
		// Empties both top artwork containers so that no children from the layout file remain.
		topLeftLayout.removeAllViews();
		topRightLayout.removeAllViews();
		emptyImageText = (TextView) findViewById(R.id.textViewImageEmpty);

		p101EndText = (TextView)findViewById(R.id.textViewP101End);
		p100EndText = (TextView)findViewById(R.id.textViewP100End);
		p1EndText = (TextView)findViewById(R.id.textViewP1End);
		p2EndText = (TextView)findViewById(R.id.textViewP2End);
		talkLayout = (LinearLayout) findViewById(R.id.WdListItemWdMyTalk);

		talkLayout.setOnClickListener(this);
		talkImagesLayout = (LinearLayout) findViewById(R.id.layoutWdListItemImages);
		talkEmptyLayout = (LinearLayout) findViewById(R.id.layoutWdListItemEmptyImage);
		talkContentText = (TextView) findViewById(R.id.textViewItemContent);
		talkNameText = (TextView) findViewById(R.id.textViewItemNickname);
		talkStatusText = (TextView) findViewById(R.id.textViewItemStatus);
		talkTimeText = (TextView) findViewById(R.id.textViewItemTime);
		moreText = (TextView) findViewById(R.id.textViewMore);
		// Html.fromHtml turns the u tag into an underline span, so the text looks like a link.
		moreText.setText(Html.fromHtml("<u>更多</u>"));
		dynamicIcon = (ImageView)findViewById(R.id.imageViewWdmbDynamic);
		dynamicIcon.setOnClickListener(this);
		moreText.setOnClickListener(this);
		// The talk card stays hidden and the empty placeholder stays shown until showTalk has data
		// to fill it.
		talkLayout.setVisibility(View.GONE);
		talkEmptyLayout.setVisibility(View.VISIBLE);
		lxLayout = (LinearLayout) findViewById(R.id.linearLayoutMyLx);
		lxLayout.setOnClickListener(this);

		qqIcon = (ImageView) findViewById(R.id.imageViewWdB7Stamp);
		weixinIcon = (ImageView) findViewById(R.id.imageViewWdB8Stamp);
		mobileIcon = (ImageView) findViewById(R.id.imageViewWdB0Stamp);
		hongLiangTypeTwoLayout = (LinearLayout) findViewById(R.id.linearWdBtnInfoHl2);
		activeLayout = (LinearLayout) findViewById(R.id.linearWdBtnInfoHd);
		hongLiangFiveLayout = (LinearLayout) findViewById(R.id.linearWdBtnInfoHl5);
		hongLiangImage = (ImageView) findViewById(R.id.imageViewWdB9Stamp);
		hongLiangTypeTwoLayout.setOnClickListener(this);
		activeLayout.setOnClickListener(this);
		hongLiangImage.setOnClickListener(this);
		hongLiangFiveLayout.setOnClickListener(this);
		

		// First paint from cached data; onResume calls updateViews again each time the screen
		// returns.
		updateViews();
	}

	@Override
	protected void onDestroy() {
		// Compares contexts so that a newer instance, which has already stored its own views in
		// these static fields, keeps them when an older instance is destroyed.
		if (xdBadge != null && xdBadge.getContext() == this) {
			xdBadge = null;
		}
		if (hongLiangImage != null && hongLiangImage.getContext() == this) {
			hongLiangImage = null;
		}
		super.onDestroy();
	}

	private void updateViews() {
		// Stored in the field because onResume reads userInfo.getUid() after updateViews has run.
		userInfo = UserInfo.getInstance(this);
		
		try {
			// A QQ value of "0" greys the icon; a null value throws, and the catch below leaves
			// all three contact icons as they were.
			if(userInfo.getQq().equals("0")){
				qqIcon.setImageResource(R.drawable.profile_qq_item_grey);
			}else {
				qqIcon.setImageResource(R.drawable.profile_qq_item);
			}
			if(AppUtils.isEmpty(userInfo.getWeixin())) {
				weixinIcon.setImageResource(R.drawable.profile_weixin_item_grey);
			}else {
				weixinIcon.setImageResource(R.drawable.profile_weixin_item);
			}
			if(AppUtils.isEmpty(userInfo.getMobile())) {
				mobileIcon.setImageResource(R.drawable.pro_phone_icon_grey);
			}else {
				mobileIcon.setImageResource(R.drawable.pro_phone_icon_color);
			}
		} catch (Exception e) {
			// missing contact data leaves the icons as they are
		}

		imageList = userInfo.getImagelist();
		money = userInfo.getMoney();
		vip = userInfo.getVip();
		letter = userInfo.getLetter();
		schoolAchieve = userInfo.getSchool_achieve();
		idCardAchieve = userInfo.getIdcard_achieve();
		nicknameText.setText(userInfo.getNickname());

		try {
			// Expects an object holding arrays p101, p100, p1 and p2; a missing key throws
			// JSONException and skips every step after it, so later end-date texts keep their old
			// state.
			JSONObject jsonObject = new JSONObject(userInfo.getPowerStat());

			JSONArray arrayZp = jsonObject.getJSONArray("p101");
			int photoLen = arrayZp.length();
			JSONArray arrayHq = jsonObject.getJSONArray("p100");
			int imgLen = arrayHq.length();
			JSONArray arrayVip = jsonObject.getJSONArray("p1");
			int vipLen = arrayVip.length();
			JSONArray arrayXdj = jsonObject.getJSONArray("p2");
			int xdjLen = arrayXdj.length();
			if(photoLen>0){
				p101EndText.setVisibility(View.VISIBLE);
				// Only the first element's endDate is shown; the text is the two-character prefix
				// followed by that date.
				SpannableStringBuilder stringBuilder4 = new SpannableStringBuilder(BaseActivity.parseEmoticons("截止"+arrayZp.getJSONObject(0).getString("endDate"), this));
				// The grey span covers indexes 0 to 2, so only the two-character prefix is
				// coloured, for example the prefix in prefix+"2020-01-01" and not the date.
				stringBuilder4.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				p101EndText.setText(stringBuilder4);
			}else{
				p101EndText.setVisibility(View.GONE);
			}
			if(imgLen>0){
				p100EndText.setVisibility(View.VISIBLE);
				SpannableStringBuilder stringBuilder4 = new SpannableStringBuilder(BaseActivity.parseEmoticons("截止"+arrayHq.getJSONObject(0).getString("endDate"), this));
				stringBuilder4.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				p100EndText.setText(stringBuilder4);
			}else{
				p100EndText.setVisibility(View.GONE);
			}
			if (vipLen>0) {
				p1EndText.setVisibility(View.VISIBLE);
				SpannableStringBuilder stringBuilder4 = new SpannableStringBuilder(BaseActivity.parseEmoticons("截止"+arrayVip.getJSONObject(0).getString("endDate"), this));
				stringBuilder4.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				p1EndText.setText(stringBuilder4);
			}else {
				// An empty p1 array does not hide p1EndText; instead it starts a getPowerStat
				// request through setPowerStat.
				setPowerStat();
			}
			if (xdjLen>0) {
				p2EndText.setVisibility(View.VISIBLE);
				SpannableStringBuilder stringBuilder4 = new SpannableStringBuilder(BaseActivity.parseEmoticons("截止"+arrayXdj.getJSONObject(0).getString("endDate"), this));		
				stringBuilder4.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				p2EndText.setText(stringBuilder4);
			}else{
				p2EndText.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// This sits outside any try, so money must hold a decimal integer string: "5" gives the
		// exp_h stamp, "0" or "-1" gives coin_h, and a non-numeric value throws
		// NumberFormatException.
		if (Integer.parseInt(money) > 0) {
			moneyIcon.setImageResource(R.drawable.exp_h);
		} else {
			moneyIcon.setImageResource(R.drawable.coin_h);
		}

		// Either LEVEL_100 or LEVEL_101 is enough for the coloured stamp.
		if(PowerChecker.checkPermission(this, PowerChecker.LEVEL_100) || PowerChecker.checkPermission(this, PowerChecker.LEVEL_101) ){
			realNameIcon.setImageResource(R.drawable.phone_hq);
		}else{
			realNameIcon.setImageResource(R.drawable.ipone_h);
		}
		if (PowerChecker.checkPermission(this, PowerChecker.LEVEL_1)) {
			permissionIcon.setImageResource(R.drawable.pay_write_h);
		} else {
			permissionIcon.setImageResource(R.drawable.pay_write_b);
		}

		// Also outside any try, so schoolAchieve and idCardAchieve must be non-null here.
		if (schoolAchieve.equals("1")) {
			schoolIcon.setImageResource(R.drawable.pro_school_icon_color);
		} else {
			schoolIcon.setImageResource(R.drawable.pro_school_icon_grey);
		}
		if (idCardAchieve.equals("1")) {
			idCardIcon.setImageResource(R.drawable.mem_ident);
		} else {
			idCardIcon.setImageResource(R.drawable.mem_ident_grey);
		}

		try {
			// Any exception inside this block is caught below, so a failure partway through the
			// loop leaves the strip holding only the photos added so far.
			if (imageList.size() > 0) {
				photoLayout.removeAllViews();
				photoLayout.setTag("number");

				// Caps the strip at the first four entries: a list of 7 still renders indexes 0 to
				// 3.
				int len = imageList.size();
				// show at most four photos
				if (len >= 4)
					len = 4;
				for (int i = 0; i < len; i++) {
					Image image = (Image) imageList.get(i);
					// Only an entry whose ishead is "1" drives the avatar and background; each
					// entry, head or not, still gets a thumbnail.
					if (image.getIshead().equals("1")) {

						if (!AppUtils.isEmpty(image.getFilename())) {
							avatarImage.setTag(image.getIscheck());
							if (!AppUtils.isEmpty(image.getFilename())) {
								// The file name is changed by replacing ".jpg" with "_thum3.jpg",
								// so "a/p.jpg" becomes "a/p_thum3.jpg" for both the background and
								// the avatar.
								ImageLoaderHelper.displayImage(image
										.getFilename().replace(".jpg", "_thum3.jpg"),
										backgroundImage,
										R.drawable.bg_profile_default);
								ImageLoaderHelper.displayImage(image
										.getFilename().replace(".jpg", "_thum3.jpg"),
										avatarImage, R.drawable.avatar_normal);
								// ImageView.setAlpha(int) takes 0 to 255, so 60 dims the blurred
								// background to about a quarter of full opacity.
								backgroundImage.setAlpha(60);
							}
							// An ischeck of "0" sets the avatar's haslock flag; the else branch
							// near the end of updateViews resets it when there are no photos.
							if (image.getIscheck().equals("0")) {
								avatarImage.haslock = true;
								avatarImage.quality = 1;
							}
						} else {
							// A head entry with no file name falls back to the default background,
							// made fully transparent with alpha 0.
							backgroundImage
									.setBackgroundDrawable(BitmapHelper
											.loadDrawable(this,
													R.drawable.bg_profile_default, 1));
							backgroundImage.setAlpha(0);
						}
					}

					RelativeLayout relativeLayout = new RelativeLayout(
							getApplicationContext());

					ImageView imageView = new ImageView(getApplicationContext());

					imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					// Each thumbnail is a square one fifth of the screen width: on a
					// 1080-pixel-wide screen that is 216 by 216.
					RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
							new LinearLayout.LayoutParams(BaseActivity.getScreenWidth(this) / 5,
									BaseActivity.getScreenWidth(this) / 5));
					imageView.setLayoutParams(params2);
					// Uses the thumbnail name produced by BitmapHelper.getThumbnailName with
					// variant 0 rather than the _thum3 name used for the avatar.
					ImageLoaderHelper.displayImage(
							BitmapHelper.getThumbnailName(image.getFilename(),
									0), imageView,
							R.drawable.user_detail_photo_loading);
					relativeLayout.setPadding(0, 0, 10, 0);
					relativeLayout.addView(imageView);

					RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.WRAP_CONTENT,
							RelativeLayout.LayoutParams.WRAP_CONTENT);
					countParams.addRule(RelativeLayout.CENTER_IN_PARENT);
					// The overlay text is always set empty, so the label occupies the cell without
					// showing anything.
					TextView countText = new TextView(getApplicationContext());
					countText.setTextColor(Color.parseColor("#ffffff"));
					countText.setLayoutParams(countParams);

					if (!image.getIscheck().equals("1"))
						;
					countText.setText("");
					relativeLayout.addView(countText);

					// Passes the loop index i, so a tap opens the gallery at that photo's position
					// within the first four.
					imageView.setOnClickListener(new ImageGalleryOpenListener(
							this, i));
					photoLayout.addView(relativeLayout);
				}

			} else {

				// Clears any lock set while photos existed, so a user who deletes every photo no
				// longer sees the locked avatar.
				if (avatarImage != null) {
					avatarImage.haslock = false;
					avatarImage.quality = 1;
				}
				photoLayout.removeAllViews();
				backgroundImage.setBackgroundDrawable(BitmapHelper
						.loadDrawable(this, R.drawable.bg_profile_default, 1));
				backgroundImage.setAlpha(0);

				ImageView imageView = new ImageView(getApplicationContext());
				// The add button is a square one quarter of the screen width, for example 270
				// pixels on a 1080-pixel-wide screen.
				imageView.setLayoutParams(new LinearLayout.LayoutParams(BaseActivity.getScreenWidth(this)
						/ 4, BaseActivity.getScreenWidth(this) / 4));
				emptyImageText.setVisibility(View.GONE);
				// "def" marks the empty state, so the photo button opens the upload menu
				photoLayout.setTag("def");
				imageView.setImageResource(R.drawable.icon_add_photos);
				imageView.setOnClickListener(new ShowDialogClickListener(this));
				photoLayout.addView(imageView);
				avatarImage.setImageResource(R.drawable.avatar_normal);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The same spinner drawable serves as placeholder and error image, and dontAnimate stops
		// Glide from cross-fading into the image view.
		Glide.with(this).load(userInfo.getHongliang()).dontAnimate().error(R.drawable.spinner_04_outer_holo).placeholder(R.drawable.spinner_04_outer_holo).into(hongLiangImage);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If confirmExitOnBack consumes the key it returns true and the default handling is
		// skipped; otherwise the normal Activity behaviour runs.
		return BaseActivity.confirmExitOnBack(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Logger.log(BaseActivity.TAG, "wdfragmentactivity:" + "-----" + "onResume");
			
		// Must run before the requests below, because the GetTalk URL reads the userInfo field
		// that updateViews sets.
		updateViews();
		// Each request is signed with SignUtil over the session plus its query, and page=0 asks
		// for the first page; the response goes to the callback object given to HttpTask.
		new HttpTask(new UserListCallback(this), this)
		.execute("http://server.example/index.php?c=User&a=VisitList"
				+ SignUtil.sign(UserInfo.getInstance(this).getSession()
						+ "&page=0"));
		Logger.log(
				logTag,
				logTag
				+"dbghttp://server.example/index.php?c=User&a=VisitList");
		// size=1 with the user's uid asks for a single talk entry, matching the one-item card on
		// this screen.
		new HttpTask(new WdResultCallback(this), this)
		.execute("http://server.example/index.php?c=Talk&a=GetTalk"
				+ SignUtil.sign(UserInfo.getInstance(this)
						.getSession()
						+ "&page=0&uid="
						+ userInfo.getUid()
						+ "&size=1"));

		new HttpTask(new TopUserListCallback(this), this)
		.execute("http://server.example/index.php?c=WhiteList&a=List"
				+ SignUtil.sign(UserInfo.getInstance(this).getSession()
						+ "&page=0"));

		// Any talk id other than "0" shows the red dot on the talk entry.
		if (!UserInfo.getInstance(this).getTalkid().equals("0")) {
			talkBadge.setVisibility(View.VISIBLE);
		} else {
			talkBadge.setVisibility(View.GONE);
		}

		// The XD preference is "1" while there is something unseen; tapping the xd entry writes
		// "0", so the dot stays hidden on later resumes.
		if (PrefsHelper.getPref(this, "XD").equals("1")) {
			xdBadge.setVisibility(View.VISIBLE);
		} else {
			xdBadge.setVisibility(View.GONE);
		}

		
		// Unlike the other requests, this one appends the session string directly instead of
		// passing it through SignUtil.sign.
		new HttpTask(new ScoreCanCallback(this), this)
		.execute("http://server.example/index.php?c=Score&a=GetCan"
				+ UserInfo.getInstance(this).getSession());
		
		
	}

	@Override
	public void onClick(View v) {
		// Ids with no matching case, such as views that never registered this listener, fall
		// through and do nothing.
		switch (v.getId()) {
		case R.id.linearLayoutMyZjFk:
			// Without LEVEL_99 the tap opens the VIP purchase screen instead of the list.
			if(PowerChecker.checkPermission(this, PowerChecker.LEVEL_99)){
				startActivity(new Intent(WdFragmentActivity.this, ZjFkListActivity.class));
			}else{
				startActivity(new Intent(WdFragmentActivity.this, VipPtActivity.class));
			}
			
			break;
		case R.id.linearLayoutMyLx:
			startActivity(new Intent(WdFragmentActivity.this,
					MyLxActivity.class));
			break;
		// The HongLiangActivity entries differ only in the type extra: "2" here, "5" for the Hl5
		// entry and "1" for the stamp image.
		case R.id.linearWdBtnInfoHl2:
			Intent intent_hong2 = new Intent(WdFragmentActivity.this,
					HongLiangActivity.class);
			intent_hong2.putExtra("type", "2");
			startActivity(intent_hong2);

			break;
		case R.id.linearWdBtnInfoHl5:
			Intent intent_hong5 = new Intent(WdFragmentActivity.this,
					HongLiangActivity.class);
			intent_hong5.putExtra("type", "5");
			startActivity(intent_hong5);

			break;

		case R.id.WdListItemWdMyTalk:

			startActivity(new Intent(WdFragmentActivity.this,
					MyDynamicActivity.class));

			break;
		case R.id.LinearLayoutMyJbb:
			startActivity(new Intent(WdFragmentActivity.this,
					IntegralActivity.class));

			break;
		case R.id.linearWdBtnInfoHd:
			Intent intent = new Intent(WdFragmentActivity.this, ActiveActivity.class);

			startActivity(intent);
			break;
		case R.id.textViewMore:
			startActivity(new Intent(WdFragmentActivity.this,
					MemberServiceActivity.class));
			break;
		case R.id.imageViewWdmbDynamic:
			startActivity(new Intent(WdFragmentActivity.this,
					MyDynamicActivity.class));
			break;
		case R.id.imageViewWdB9Stamp:
			Intent hongliang = new Intent(WdFragmentActivity.this,
					HongLiangActivity.class);
			hongliang.putExtra("type", "1");
			startActivity(hongliang);
			break;
		case R.id.linearWdBtnPhoto:

			// "def" is set by updateViews only when the user has no photos, so the tap opens the
			// PopupMenuView for uploading; otherwise it opens the photo manager.
			if (photoLayout.getTag().toString().equals("def")) {
				new PopupMenuView(this, null, 0);
			} else {
				startActivity(new Intent(WdFragmentActivity.this,
						PhoneManagerActivity.class));
			}
			break;

		case R.id.linearWdBtnInfoRecharge:
			startActivity(new Intent(WdFragmentActivity.this,
					MyAccountActivity.class));
			break;
		case R.id.linearWdBtnLevel:
			startActivity(new Intent(WdFragmentActivity.this,
					LevelRelActivity.class));
			break;
		case R.id.linearWdBtnInfoXd:
			startActivity(new Intent(WdFragmentActivity.this,
					MyXdActivity.class));
			// Clears both the stored flag and the visible dot, so the next onResume does not show
			// the badge again.
			if (xdBadge != null) {
				PrefsHelper.putStringPref(this, "XD", "0");
				xdBadge.setVisibility(View.GONE);
			}
			break;
		case R.id.linearWdBtnIntelligence:
			startActivity(new Intent(WdFragmentActivity.this,
					IntroductionActivity.class));
			break;
		case R.id.LinearLayoutMyGift:
			startActivity(new Intent(WdFragmentActivity.this,
					GiftShopActivity.class));
			break;
		case R.id.LinearLayoutMyVipZs:
			startActivity(new Intent(WdFragmentActivity.this,
					VipZsActivity.class));
			break;
		case R.id.LinearLayoutMyZy:
			startActivity(new Intent(WdFragmentActivity.this,
					ZhengYouActivity.class));
			break;
		case R.id.linearLayoutMyYb:
			startActivity(new Intent(WdFragmentActivity.this,
					YuanFbaoActivity.class));
			break;
		case R.id.linearLayoutMyVip:
			startActivity(new Intent(WdFragmentActivity.this,
					VipPtActivity.class));
			break;
		case R.id.linearWdBtnBrowse:
			startActivity(new Intent(WdFragmentActivity.this,
					Info_WczlActivity.class));
			break;
		case R.id.linearWdBtnMatchmaking:
			Intent intent_to = new Intent();
			intent_to.setClass(WdFragmentActivity.this, WriteMsgActivity.class);
			startActivity(intent_to);
			break;

		// Opens the same PopupMenuView as the photo entry does in its empty state.
		case R.id.linearWdBtnEdit:
			new PopupMenuView(this, null, 0);
			break;
		}
	}
	
	/**
	 * Called from updateViews only when the p1 array is empty; powerID=10 is appended after the
	 * signed part of the URL, not inside it.
	 */
	private void setPowerStat() {
		UserInfo userInfo = UserInfo.getInstance(this);
		String url = "http://server.example/index.php?c=Payment&a=getPowerStat"
				+ SignUtil.sign(userInfo.getSession())
				+ "&powerID=10";
		HttpTask httpTask = new HttpTask(new SearchPowerCallback(this), this);
		httpTask.execute(url);
	}

	/**
	 * Static and package-level, so it needs the activity passed in; it fetches one topic (size=1)
	 * from page 0 and hands the response to WdTalkResultCallback.
	 */
	static void loadMyTopic(WdFragmentActivity activity) {
		new HttpTask(new WdTalkResultCallback(activity), activity)
		.execute("http://server.example/index.php?c=Talk&a=GetMyTopic"
				+ SignUtil.sign(UserInfo.getInstance(activity).getSession()
						+ "&page=0&size=1"));
	}

	/**
	 * The list must hold at least one Talk, because only index 0 is read; the image row is hidden
	 * since a topic shows text only.
	 */
	static void showMyTopic(WdFragmentActivity activity, List list) {
		activity.talkImagesLayout.setVisibility(View.GONE);
		Talk talk = (Talk) list.get(0);
		activity.talkTimeText.setText(talk.getCreate_time());
		// Joins the title and content with three spaces, so title "Hi" and content "there" give
		// "Hi   there".
		String text = talk.getTitle() + "   " + talk.getContent();
		SpannableStringBuilder stringBuilder = new SpannableStringBuilder(BaseActivity.parseEmoticons(text, activity));
		// highlight the title part
		stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")), 0, talk.getTitle().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		activity.talkContentText.setText(stringBuilder);
	}

	/**
	 * Reads index 0 of talkItems, so that list must be filled and non-empty before this runs, or
	 * get(0) throws.
	 */
	static void showTalk(WdFragmentActivity activity) {
		int count = 3;
		activity.talkImagesLayout.setVisibility(View.VISIBLE);
		Talk talk = (Talk) activity.talkItems.get(0);
		activity.talkContentText.setText(talk.getContent());
		activity.talkTimeText.setText(talk.getCreate_time());
		// An empty imgs string splits into one empty element, which is why the check below tests
		// imgs[0] rather than the array length.
		String[] imgs = talk.getImgs().split(",");
		activity.talkImagesLayout.removeAllViews();
		if (AppUtils.isEmpty(talk.getContent())) {
			activity.talkContentText.setVisibility(View.GONE);
		} else {
			activity.talkContentText.setVisibility(View.VISIBLE);
		}
		if (!AppUtils.isEmpty(imgs[0])) {
			// at most three thumbnails, a single one is shown larger
			if (imgs.length <= 3) {
				count = imgs.length;
			}
			for (int i = 0; i < count; i++) {
				ImageView imageView = new ImageView(activity);
				// A single image is drawn at 100 dp square, while two or more are drawn at 70 dp
				// each.
				imageView.setLayoutParams(imgs.length == 1
						? new LinearLayout.LayoutParams(BaseActivity.dip2px(activity, 100.0F),
								BaseActivity.dip2px(activity, 100.0F))
						: new LinearLayout.LayoutParams(BaseActivity.dip2px(activity, 70.0F),
								BaseActivity.dip2px(activity, 70.0F)));
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setPadding(0, 0, 5, 0);
				// The tag is the whole comma list plus "#" and the index, for example "a,b,c#1",
				// so the click listener can rebuild the list and the starting position.
				imageView.setTag(talk.getImgs() + "#" + i);
				imageView.setOnClickListener(new DetailsGalleryClickListener(activity));
				ImageLoaderHelper.displayImage(imgs[i], imageView, R.drawable.common_icon);
				activity.talkImagesLayout.addView(imageView);
				activity.talkLayout.setVisibility(View.VISIBLE);
				activity.talkEmptyLayout.setVisibility(View.GONE);
			}
			// Returns early because the loop has already made the card visible; the lines below
			// handle a talk with no images.
			return;
		}
		activity.talkLayout.setVisibility(View.VISIBLE);
		activity.talkEmptyLayout.setVisibility(View.GONE);
	}

	/**
	 * Field initializers run when the instance is constructed, before onCreate, so both handlers
	 * already hold this activity before any view exists.
	 */
	Handler userRefreshHandler = new WdUserListHandler(this);
	Handler talkRefreshHandler = new WdTalkListHandler(this);
	/**
	 * Read by showTalk at index 0; it starts empty, so showTalk must not run before it is filled.
	 */
	List<Talk> talkItems = new ArrayList<Talk>();
}
