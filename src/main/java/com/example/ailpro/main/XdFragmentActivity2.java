/*
 * Activity that shows users as cards in an SlViewPager. onCreate requests page 0, and the reply
 * goes to XdListCallback together with a mode value. refreshCards inflates one card_xd view for
 * each entry of batchItems and adds it to cardPanel. The static helpers addWhiteList and sayHi
 * send signed requests, and each routes its reply to its own result callback.
 */
package com.example.ailpro.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PowerChecker;
import com.example.ailpro.view.LoadingDialogHelper;
import com.example.ailpro.xdimg.SlViewPager;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XdFragmentActivity2 extends Activity {

	/**
	 * The users to render in the next refreshCards call; each call adds one card per entry and
	 * does not remove cards added earlier.
	 */
	List batchItems = new ArrayList();
	List nextBatch = new ArrayList();
	List loadedItems = new ArrayList();
	/**
	 * addWhiteList indexes this list by position to find the uid of the tapped card.
	 */
	List<UserInfo> cards = new ArrayList<UserInfo>();
	/**
	 * Keyed by uid; a uid is stored with true the first time it is added to the white list.
	 */
	HashMap whiteListStates = new HashMap();
	int pageNumber = 0;
	int selectedIndex = 0;
	SlViewPager cardPanel;
	
	Context context;
	
	@SuppressLint("HandlerLeak")
	Handler handler = new XdPageHandler(this);
	
	/**
	 * For page 0 a cancellable loading dialog is shown first; mode is passed to XdListCallback
	 * along with the reply.
	 */
	final void requestPage(int page, int mode)
	{
		if(page==0)
		{
			LoadingDialogHelper.showLoadingWithCancel(this, "拼命加载中...", true);
		}
		// The session string is appended directly, followed by &page= and the page number.
		String str = "http://app.datingapp.example/index.php?c=User&a=UserListHeart"+UserInfo.getInstance(this).getSession()+"&page="+page;
		HttpTask ht = new HttpTask(new XdListCallback(this, mode), this);
		ht.execute(str);
	}
	
	// 标记该用户已加入白名单并提交到服务器
	static void addWhiteList(XdFragmentActivity2 activity, View view, String uid, int position)
	{
		Logger.log(BaseActivity.logTag, "position------" + position);
		// A uid is stored only when absent, so repeated taps keep the existing entry.
		if(activity.whiteListStates.get(((UserInfo)activity.cards.get(position)).getUid()) == null)
		{
			activity.whiteListStates.put(((UserInfo)activity.cards.get(position)).getUid(), true);
		}
		Logger.log(BaseActivity.logTag, "position------" + ((UserInfo)activity.cards.get(position)).getUid());
		// The heart icon on the tapped card switches to the selected drawable before the request
		// is sent, not after a reply.
		view.findViewById(R.id.xd_heart_icon).setBackgroundResource(R.drawable.white_icon_selected);
		Logger.log(BaseActivity.logTag, "mShow------" + activity.whiteListStates.get(Integer.valueOf(position)));
		// The session plus the uid is signed and appended; the reply goes to XdResultInfoCallback.
		new HttpTask(new XdResultInfoCallback(activity), activity.context)
				.execute("http://app.datingapp.example/index.php?c=WhiteList&a=Add"
						+ SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&uid=" + uid));
	}
	
	// 向该用户打招呼
	static void sayHi(XdFragmentActivity2 activity, String uid)
	{
		// Sends a signed greeting request for uid; the reply goes to XdResultInfoAltCallback.
		new HttpTask(new XdResultInfoAltCallback(activity), activity)
				.execute("http://app.datingapp.example/index.php?c=MsgBox&a=Hi"
						+ SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&toUid=" + uid));
	}
	
	public final void refreshCards()
	{		
		// Cards are appended to cardPanel in list order, one per batchItems entry.
		for(int i = 0; i<batchItems.size(); i++)
		{
			View card = LayoutInflater.from(context).inflate(R.layout.card_xd, null);
			ImageView photoIV = ((ImageView)card.findViewById(R.id.iv_avatar_card));
			photoIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
			TextView nicknameTV = (TextView)card.findViewById(R.id.tv_nickname_card);
			TextView ageTV = (TextView)card.findViewById(R.id.tv_age_card);
			TextView stateTV = (TextView)card.findViewById(R.id.tv_state_card);
			TextView wCountTV = (TextView)card.findViewById(R.id.tv_whited_card);
			nicknameTV.setText(((UserInfo)batchItems.get(i)).getNickname());
			ageTV.setText(((UserInfo)batchItems.get(i)).getAge_max()+"岁");
			// The tag and the loaded image both use the URL with ".jpg" replaced by "_thum3.jpg",
			// so a.jpg becomes a_thum3.jpg.
			photoIV.setTag(((UserInfo)batchItems.get(i)).getImgurl().replace(".jpg", "_thum3.jpg"));
			
			// Online status shows only when PowerChecker grants LEVEL_4. An online value of "1"
			// shows the online label and background, and any other value the offline ones.
			if(PowerChecker.checkPermission(context, PowerChecker.LEVEL_4))
			{
				if(((UserInfo)batchItems.get(i)).getOnline().equals("1"))
				{
					stateTV.setText("在线");
					stateTV.setBackgroundResource(R.drawable.state_online_bg);
				}else
				{
					stateTV.setText("离线");
					stateTV.setBackgroundResource(R.drawable.state_offline_bg);
				}
				stateTV.setVisibility(View.VISIBLE);
			}else
			{
				stateTV.setVisibility(View.GONE);
			}
			
						
			wCountTV.setText(((UserInfo)batchItems.get(i)).getWhited());
			ImageLoaderHelper.displayImage(((UserInfo)batchItems.get(i)).getImgurl().replace(".jpg", "_thum3.jpg"), photoIV, R.drawable.bg4);
			cardPanel.addView(card);
		}
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xd_card2);
		// The activity itself serves as context for inflating cards and for the HttpTask in
		// addWhiteList.
		context = this;
		cardPanel = (SlViewPager)findViewById(R.id.pager);
		cardPanel.setListener(new XdItemListener(this));
		requestPage(pageNumber, 0);
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {		
		// Returns true when BaseActivity.confirmExitOnBack consumes the key; otherwise the default
		// key handling runs.
		return BaseActivity.confirmExitOnBack(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}

}
