/*
 * Backs a chat list: it holds ChatMsgEntity messages and, in getView, builds one row per message.
 * Each row uses the left or right layout depending on whether the sender uid matches the local
 * user. Sub-views are then shown or hidden by the message's type code, and each type reads its
 * pipe-separated content string differently. Taps on options, red packets, avatars and bubbles are
 * handed to separate listener classes, which read the adapter's package-visible fields. The static
 * playVoice keeps one MediaPlayer in the adapter for voice playback.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import cn.txplay.util.Logger;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.MessageData;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GifView;

import java.util.ArrayList;
import java.util.List;

public final class ChatAdapter extends BaseAdapter {

	/**
	 * Messages in display order; getView casts each element to ChatMsgEntity. prependMessages and
	 * addMessages replace or extend this list.
	 */
	private List messages = new ArrayList();
	private String otherAvatarUrl;
	private LayoutInflater inflater;
	Context context;
	/**
	 * Voice player shared by all rows; playVoice replaces it on each call.
	 */
	MediaPlayer player;	
	/**
	 * uid is the local user's id and decides which side each row is on; selfMsgBorder is read once
	 * in the constructor. These, with context and handler, are package-visible because the
	 * listener classes read them.
	 */
	String sessionId, uid, selfMsgBorder;
	private String otherMsgBorder;
	private String otherName, avatarFlag, selfAvatarFlag;
	/**
	 * Bubble background resources for the two sides. getView recomputes the right one before it
	 * applies it further down in the same call.
	 */
	int selfBubbleRes = 0, otherBubbleRes = 1;
	/**
	 * parts holds the pipe-split content of the row being bound; each type branch reassigns it
	 * before use, so nothing carries over between rows.
	 */
	String[] parts;int viewType = 0;
	UserInfo user;
	Handler handler;
	/**
	 * otherMsgBorder and avatarFlag describe the chat partner. The local user's uid and border
	 * come from the UserInfo singleton and are read once here.
	 */
	public ChatAdapter(Context context, List messages, String sessionId,
			String otherAvatarUrl, String otherName, String avatarFlag,
			String selfAvatarFlag, Handler handler, String otherMsgBorder) {
		
		this.handler = handler;
		this.context = context;
		this.messages = messages;
		this.sessionId = sessionId;
		this.avatarFlag = avatarFlag;
		this.selfAvatarFlag = selfAvatarFlag;
		this.otherAvatarUrl = otherAvatarUrl;
		this.otherName = otherName;
		inflater = LayoutInflater.from(context);
		
		user = UserInfo.getInstance(context);
		selfMsgBorder = user.getMsg_border();
		uid = user.getUid();
		this.otherMsgBorder = otherMsgBorder;

	}

	// 播放语音文件
	static void playVoice(ChatAdapter adapter, String path, ImageView view,
			AnimationDrawable drawable, ChatMsgEntity entity) {
		// Every call replaces adapter.player with a new MediaPlayer. Playback starts in
		// PlayerPreparedListener once the async prepare finishes. An exception from setDataSource
		// stops the animation, restores the icon and says so.
		adapter.player = new MediaPlayer();
		try {
			if (adapter.player.isPlaying()) {
				adapter.player.stop();
			}
			adapter.player.reset();
			adapter.player.setDataSource(path);
			adapter.player.prepareAsync();
			Logger.log("else", "elsecak+prepare");
			adapter.player.setOnPreparedListener(new PlayerPreparedListener(adapter));
			Logger.log("else", "elsecak+playMusic");
			adapter.player.setOnErrorListener(new PlayerErrorListener(adapter));
			// Normal completion goes through the same listener as the failure path below, so the
			// idle icon comes back either way.
			adapter.player.setOnCompletionListener(new VoiceCompletionListener(adapter, drawable, entity, view));
		} catch (Exception e) {
			Logger.log("else", "elsecak+" + e);
			e.printStackTrace();
			new VoiceCompletionListener(adapter, drawable, entity, view).onCompletion(adapter.player);
			ToastUtil.show("语音播放失败，请检查网络...");
		}
	}
	
	/**
	 * Returns the newest message, or null when the list is empty.
	 */
	public ChatMsgEntity getLastMessage() {
		if (this.messages.size() > 0) {
			return (ChatMsgEntity) this.messages.get(messages.size() - 1);
		}
		return null;
	}


	@SuppressWarnings("unchecked")
	public void prependMessages(List list) {
		// Builds a new list with the incoming page first and the old messages after it: old [c, d]
		// plus list [a, b] gives [a, b, c, d]. A null list empties the adapter instead.
		try {
			List mPo = new ArrayList();
			if (list != null) {
				mPo = messages;
				messages = new ArrayList();
				messages.addAll(list);
				messages.addAll(mPo);
			} else {
				messages = new ArrayList();
			}
			notifyDataSetChanged();
		} catch (Exception e) {
		}
	}
	
	
	@SuppressWarnings("unchecked")
	public void addMessages(List list) {
		try {
			// Appends to the current list. If there is none, the caller's list itself becomes the
			// backing list, so later changes to it show here. A null argument empties the adapter.
			if (list != null) {
				if (messages != null) {
					messages.addAll(list);
				} else {
					messages = new ArrayList();
					messages = list;
				}

			} else {
				messages = new ArrayList();
			}
			notifyDataSetChanged();
		} catch (Exception e) {
		}
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they shift when prependMessages inserts older messages in front.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Builds the row in stages: side and layout, view lookup, red-packet tag and time header,
		// a branch on getType, then click handlers, avatar and bubble styling by side. A type that
		// matches no branch keeps the layout's default visibility.
		final ChatMsgEntity entity = (ChatMsgEntity) messages.get(position);
		View rowView = null;
		
		Logger.log(BaseActivity.testTag, "entityuid--"+entity.getFrom_uid());
		//对方消息
		if (!uid.equals(entity.getFrom_uid())) {	
				viewType = 0;
				rowView = inflater.inflate(R.layout.chatting_item_msg_text_left,null);
				otherBubbleRes =BitmapHelper.getBackgroundResId(0, otherMsgBorder);
				
		} else {   //自己消息
				viewType =1;
				rowView = inflater.inflate(R.layout.chatting_item_msg_text_right,null);
			    selfBubbleRes = BitmapHelper.getBackgroundResId(1, user.getMsg_border());
		}

		// A new holder is made for every row and stored as the row's tag.
		final ChatViewHolder holder = new ChatViewHolder();
		holder.statusLayout = (LinearLayout) rowView
				.findViewById(R.id.status_layout);
		holder.statusView = (TextView) rowView.findViewById(R.id.status_text);

		holder.infoView3 = (TextView) rowView
				.findViewById(R.id.chatting_tickcardtext3);
		holder.infoView2 = (TextView) rowView
				.findViewById(R.id.chatting_tickcardtext2);
		holder.infoView1 = (TextView) rowView
				.findViewById(R.id.chatting_tickcardtext1);
		holder.timeView = (TextView) rowView.findViewById(R.id.datetime);
		holder.contentView = (TextView) rowView.findViewById(R.id.textview);
		holder.timerView = (TextView) rowView.findViewById(R.id.ring_duration);
		holder.systemView = (TextView) rowView.findViewById(R.id.systemview);
		holder.optionsLayout = (LinearLayout) rowView
				.findViewById(R.id.options_layout);
		holder.bubbleLayout = (LinearLayout) rowView
				.findViewById(R.id.bubble_layout);
		holder.avatarView = (CircleImageView) rowView.findViewById(R.id.avatar);
		rowView.setTag(holder);
		holder.gifView = (GifView) rowView.findViewById(R.id.gif_view);
		// Clears option buttons so the type branches below start from an empty container.
		holder.optionsLayout.removeAllViews();

		holder.redPacketLayout = (LinearLayout) rowView
				.findViewById(R.id.red_packet_layout);
		holder.cardLayout = (LinearLayout) rowView.findViewById(R.id.card_view);
		holder.redPacketText = (TextView) rowView
				.findViewById(R.id.red_packet_text);
		holder.arrowView = (ImageView) rowView.findViewById(R.id.left_arrow);
		// voiceImage and arrowView are the same ImageView, so the arrow styling below also applies
		// to the voice icon.
		holder.voiceImage = holder.arrowView;
		holder.iconView = (ImageView) rowView.findViewById(R.id.barcodeImg);
		holder.extraLayout = (LinearLayout) rowView.findViewById(R.id.extra_layout); 

		holder.timeView.setText(entity.getCreate_time());// 设置消息时间

		//设置红包参数
		if (!uid.equals(entity.getFrom_uid())) {
			// Seven comma-joined fields: name, money, content, avatar URL, id, status, sender uid.
			// RedPacketClickListener reads index 6 as the sender, so this order must be kept and
			// fields must hold no commas.
			holder.redPacketLayout.setTag(otherName + "," + entity.getMoney()
					+ "," + entity.getContent() + "," + otherAvatarUrl + ","
					+ entity.getId() + "," + entity.getStatus() + ","+entity.getFrom_uid());
		} else {
			holder.redPacketLayout.setTag(user.getNickname() + ","
					+ entity.getMoney() + "," + entity.getContent() + ","
					+ UserInfo.getimageurl(context) + "," + entity.getId() + ","
					+ entity.getStatus() + ","+entity.getFrom_uid());
		}

		holder.redPacketLayout.setOnClickListener(new RedPacketClickListener(this));
		
		// 设置显示时间
		if (position > 0) {

			// The first row always shows the raw create_time set above. A later row shows a
			// formatted time only when AppUtils.isFiveMinutesApart returns true against the
			// previous row, and hides it otherwise.
			if (AppUtils.isFiveMinutesApart(entity.getCreate_time(),
					((ChatMsgEntity) messages.get(position - 1)).getCreate_time()) == true) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(AppUtils.formatChatTime(
						entity.getCreate_time(),
						((ChatMsgEntity) messages.get(position - 1)).getCreate_time()));

			} else {
				holder.timeView.setVisibility(View.GONE);
			}

		} else {
			holder.timeView.setVisibility(View.VISIBLE);
		}

		if (entity.getType().equals("2")) {// 语音消息

			holder.optionsLayout.setVisibility(View.GONE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.cardLayout.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.VISIBLE);
			holder.timerView.setVisibility(View.VISIBLE);
			// Voice content is pipe-separated, with the length in seconds as the third field.
			// Content without a pipe leaves the text at its layout default.
			if(entity.getContent().indexOf("|") >=0){
				
				parts = entity.getContent().split("\\|");
				
				if (parts.length > 2 && AppUtils.isNumeric(parts[2])) {
					float lengthOfAudio = Float.parseFloat(parts[2]);
					// Bubble width grows with length through ideographic spaces (U+3000): up to 1
					// s gives one, under 5 s two, under 10 s three, else four. For example a
					// length of 7 gives three spaces and a timer of 7s.
					if(lengthOfAudio <= 1.0){
						holder.contentView.setText("\u3000");
					}else if(lengthOfAudio > 1.0 && lengthOfAudio < 5){
					    holder.contentView.setText("\u3000\u3000");
					}else if(lengthOfAudio >= 5 && lengthOfAudio < 10){
					    holder.contentView.setText("\u3000\u3000\u3000");
					}else{
						holder.contentView.setText("\u3000\u3000\u3000\u3000");
					}
					// A length of exactly "0" leaves the timer text unset and sets two spaces.
					if(!parts[2].equals("0")){
						holder.timerView.setText(parts[2]+"s");
					}else{
						holder.contentView.setText("\u3000\u3000");
					}
					
				} else {
					holder.contentView.setText("\u3000\u3000");
				}
			}
			holder.bubbleLayout.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);

		} else if (entity.getType().equals("8")) {// 选择消息
			
			holder.bubbleLayout.setVisibility(View.VISIBLE);
			holder.arrowView.setVisibility(View.GONE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.timerView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.cardLayout.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.VISIBLE);		
			Logger.log(BaseActivity.logTag, "content:--" + entity.getContent());
			// Choice content: parts[0] is the prompt and each later part is label[value]. For
			// "Pick|Yes[1]|No[2]", two buttons show Yes and No, tagged "1,<id>" and "2,<id>".
			parts = entity.getContent().split("\\|");
			Logger.log(BaseActivity.logTag, "content:--" + parts[0]);
			holder.contentView.setText(parts[0]);

			try {
				for (int i = 1; i < parts.length; i++) {

					String temp = parts[i];
					// A part without both brackets throws here. The catch below then stops adding
					// buttons, but those already added remain.
					String sub = temp.substring(temp.indexOf("[") + 1,
							temp.indexOf("]"));

					TextView textView = new TextView(context);
					textView.setTag(sub + "," + entity.getId());
					textView.setBackgroundResource(R.drawable.bg_selector_chat_option);
					textView.setTextColor(Color.parseColor("#4c4c4c"));

					LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					textView.setPadding(15, 15, 15, 15);
					textView.setTextSize(14);
					textView.setAlpha(0.9f);
					textView.setLayoutParams(lp);
					int index = temp.indexOf("[");
					textView.setText(temp.substring(0, index));
					textView.setOnClickListener(new SendMsgClickListener(this));

					// A 7 dp spacer with transparent text, added between buttons but not after the
					// last one.
					TextView mText = new TextView(context);
					mText.setText(parts[parts.length - 1]);
					mText.setTextColor(Color.TRANSPARENT);
					LinearLayout.LayoutParams lpml = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							BaseActivity.dip2px(context, 7));

					mText.setLayoutParams(lpml);
					holder.optionsLayout.addView(textView);
					holder.optionsLayout.setPadding(14, 14, 14, 14);
					if (i < parts.length - 1) {
							 holder.optionsLayout.addView(mText);
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Only the partner's choice messages show their buttons; the sender's own copy hides
			// them.
			if (uid.equals(entity.getFrom_uid())) {
				holder.bubbleLayout.setVisibility(View.VISIBLE);
				holder.redPacketLayout.setVisibility(View.GONE);
				holder.optionsLayout.setVisibility(View.GONE);
			} else {
				holder.bubbleLayout.setVisibility(View.VISIBLE);
				holder.redPacketLayout.setVisibility(View.GONE);
				holder.optionsLayout.setVisibility(View.VISIBLE);
			}

			// An empty prompt hides the text bubble, leaving only the buttons.
			if (AppUtils.isEmpty(parts[0])) {
				holder.contentView.setVisibility(View.GONE);
			} else {
				holder.contentView.setVisibility(View.VISIBLE);
			}

		} else if (entity.getType().equals("7")) {// 训练消息
			
			holder.cardLayout.setVisibility(View.GONE);
			holder.timerView.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.bubbleLayout.setVisibility(View.VISIBLE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.VISIBLE);
			Logger.log(BaseActivity.logTag, "content:--" + entity.getContent());
			// Same button layout as type 8, but each part is shown whole and tagged part-id with a
			// hyphen, and the buttons show on both sides.
			parts = entity.getContent().split("\\|");

			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText("我们一起玩经典真心话吧：\n" + parts[0]);

			for (int i = 1; i < parts.length; i++) {

				TextView textView = new TextView(context);
				textView.setTag(parts[i] + "-" + entity.getId());
				textView.setText(parts[i]);
				textView.setTextColor(Color.parseColor("#4c4c4c"));
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				textView.setBackgroundResource(R.drawable.bg_selector_chat_option);
				textView.setPadding(15, 15, 15, 15);

				textView.setTextSize(14);
				textView.setAlpha(0.9f);
				textView.setLayoutParams(lp);
						textView.setOnClickListener(new AnswerClickListener(
								this));
				TextView mText = new TextView(context);
				mText.setText(parts[parts.length - 1]);
				mText.setTextColor(Color.TRANSPARENT);
				LinearLayout.LayoutParams lpml = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						BaseActivity.dip2px(context, 7));
				mText.setLayoutParams(lpml);
				holder.optionsLayout.addView(textView);
				holder.optionsLayout.setPadding(14, 14, 14, 14);
				if (i < parts.length - 1) {
					holder.optionsLayout.addView(mText);
				}
			}

		} else if (entity.getType().equals("4")) {// 红包消息

			holder.arrowView.setVisibility(View.GONE);
			holder.cardLayout.setVisibility(View.GONE);
			holder.timerView.setVisibility(View.GONE);
			holder.bubbleLayout.setVisibility(View.GONE);
			holder.redPacketLayout.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.GONE);
			// Empty content falls back to a fixed greeting.
			if (AppUtils.isEmpty(entity.getContent())) {
				holder.redPacketText.setText("很高兴认识你！");
			} else {
				holder.redPacketText.setText(entity.getContent());
			}
		
			// Status "1" shows the status line with the partner's name; other values leave the
			// layout default.
			if(entity.getStatus().equals("1")){
				holder.statusLayout.setVisibility(View.VISIBLE);
				holder.statusView.setText(otherName);
			}	
			
		} else if (entity.getType().equals("3")) {// 表情消息

			holder.cardLayout.setVisibility(View.GONE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.GONE);
			holder.timerView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.bubbleLayout.setVisibility(View.VISIBLE);

			// parts[0] must parse as an integer, which MessageData maps to the gif resource.
			parts = entity.getContent().split("\\|");
			Logger.log(BaseActivity.testTag, "----------" + Integer.parseInt(parts[0]));	

			holder.gifView.setGifResource(MessageData.getMappedCode(Integer.parseInt(parts[0])));
			holder.gifView.setVisibility(View.VISIBLE);

		} else if (entity.getType().equals("10")) {
			
			holder.cardLayout.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.VISIBLE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.VISIBLE);
			holder.timerView.setVisibility(View.VISIBLE);
			holder.bubbleLayout.setVisibility(View.VISIBLE);
			holder.contentView.setVisibility(View.VISIBLE);
			
			// Same label[value] parsing as type 8, but the bubble shows nine ideographic spaces
			// and the buttons show on both sides. Taps go to ChatSendClickListener with this row's
			// holder and entity.
			parts = entity.getContent().split("\\|");
			int indexNum = entity.getContent().indexOf("|");
			holder.contentView.setText("\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000");
			
			for (int i = 1; i < parts.length; i++) {
               
				String temp = parts[i];
				String sub = temp.substring(temp.indexOf("[") + 1,temp.indexOf("]"));

				TextView textView = new TextView(context);
				textView.setTag(sub + "," + entity.getId());
				textView.setBackgroundResource(R.drawable.bg_selector_chat_option);
				textView.setTextColor(Color.parseColor("#4c4c4c"));

				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				textView.setPadding(15, 15, 15, 15);
				textView.setTextSize(14);
				textView.setAlpha(0.9f);
				textView.setLayoutParams(lp);
				int index = temp.indexOf("[");
				textView.setText(temp.substring(0, index));
				textView.setOnClickListener(new ChatSendClickListener(this,holder,entity));

				TextView mText = new TextView(context);
				mText.setText(parts[parts.length - 1]);
				mText.setTextColor(Color.TRANSPARENT);
				LinearLayout.LayoutParams lpml = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						BaseActivity.dip2px(context, 7));

				mText.setLayoutParams(lpml);
				holder.optionsLayout.addView(textView);
				holder.optionsLayout.setPadding(14, 14, 14, 14);
				if (i < parts.length - 1) {
						 holder.optionsLayout.addView(mText);
				}
				
			}

		}else if (entity.getType().equals("9")) {

			// System notice: every bubble part, the avatar and the time header are hidden, and
			// only systemView shows the content.
			holder.cardLayout.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.GONE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.timerView.setVisibility(View.GONE);
			holder.bubbleLayout.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
			holder.avatarView.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);

			holder.systemView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.GONE);
			holder.systemView.setText(entity.getContent());
		
		}else if (entity.getType().equals("11")) { //推荐

			holder.cardLayout.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.GONE);
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.bubbleLayout.setVisibility(View.VISIBLE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.timerView.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			holder.iconView.setVisibility(View.VISIBLE);
			
			// Content is imageUrl|text, and both fields must be present.
			ImageLoaderHelper.displayImage(
					entity.getContent().split("\\|")[0], holder.iconView,
					R.drawable.recommend_placeholder);
			holder.contentView.setText(BaseActivity.parseEmoticons(entity.getContent().split("\\|")[1],context));
            holder.contentView.setTextColor(Color.BLACK);
		}else if (entity.getType().equals("12")) { //名品

			holder.cardLayout.setVisibility(View.VISIBLE);
			holder.arrowView.setVisibility(View.GONE);
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.bubbleLayout.setVisibility(View.VISIBLE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.timerView.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
            // Card fields come from content parts 1 to 5: the image URL, then four texts.
            ImageView mallIcon = (ImageView)holder.cardLayout.findViewById(R.id.right_img);
            TextView mall1 = (TextView)holder.cardLayout.findViewById(R.id.joyin_name);
            TextView mall2 = (TextView)holder.cardLayout.findViewById(R.id.chatting_tickcardtext1);
            TextView mall3 = (TextView)holder.cardLayout.findViewById(R.id.chatting_tickcardtext2);
            TextView mall4 = (TextView)holder.cardLayout.findViewById(R.id.chatting_tickcardtext3);
            
            mallIcon.setOnClickListener(new OpenDetailsClickListener(this,entity));
            
            try {	
            	Glide.with(context) //配置上下文
        		.load(entity.getContent().split("\\|")[1])      //设置图片路径
         		.placeholder(R.drawable.no_net).dontAnimate() //设置占位图片
         		.into(mallIcon);//图片加载放入的视图,在这里是ImageView的实例                                                                   
            	          
            // With fewer parts, the texts up to the missing one are set and the rest keep their
            // layout values, because the index error is caught.
            mall1.setText(entity.getContent().split("\\|")[2]);
            mall2.setText(entity.getContent().split("\\|")[3]);
            mall3.setText(entity.getContent().split("\\|")[4]);
            mall4.setText(entity.getContent().split("\\|")[5]);
            
            }catch(ArrayIndexOutOfBoundsException e){
            	
			}
            
		}else if (entity.getType().equals("1")) {// 文本消息

			holder.cardLayout.setVisibility(View.GONE);
			holder.arrowView.setVisibility(View.GONE);
			holder.avatarView.setVisibility(View.VISIBLE);
			holder.bubbleLayout.setVisibility(View.VISIBLE);
			holder.redPacketLayout.setVisibility(View.GONE);
			holder.timerView.setVisibility(View.GONE);
			holder.optionsLayout.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			// Every ****** gets a four-character label appended, and the first one is colored. For
			// "abc******" the stars start at index 3, so 3–9 is colored #5594B3 and 9–13, the
			// label, #ff7a7a.
			if(entity.getContent().indexOf("******")>=0){
				
				String mContent =  entity.getContent();

				String parsedContent = "" + BaseActivity.parseEmoticons(mContent.replace("******", "******点击查看"),context);
				
				int mIndx = parsedContent.indexOf("******");
				SpannableStringBuilder sys_str = new SpannableStringBuilder(parsedContent);
				sys_str.setSpan(new ForegroundColorSpan(Color.parseColor("#5594B3")),mIndx,mIndx+6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				sys_str.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")),mIndx+6,mIndx+10,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				holder.contentView.setText(sys_str);
		
			}else{
				holder.contentView.setText(BaseActivity.parseEmoticons(entity.getContent(),context));
			}
			holder.contentView.setTextColor(Color.BLACK);
			holder.contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			
		}
 
		// The raw content rides on the bubble's tag, and both sides then get a
		// VoicePlayClickListener built with the same arguments.
		holder.contentView.setTag(entity.getContent());
		
		if (!uid.equals(entity.getFrom_uid())) {
			// 对方消息点击事件
			holder.contentView
					.setOnClickListener(new VoicePlayClickListener(this, entity, holder));
		} else {
			holder.contentView
					.setOnClickListener(new VoicePlayClickListener(this, entity, holder));
		}

		// 头像
		if (!uid.equals(entity.getFrom_uid())) {
		    // Only the partner's avatar is clickable; the local user's image comes from
		    // UserInfo.getimageurl.
		    ImageLoaderHelper.displayImage(otherAvatarUrl, holder.avatarView, R.drawable.default_avatar);
		    holder.avatarView.setOnClickListener(new InfoClickListener(this));
				} else {
					ImageLoaderHelper.displayImage(UserInfo.getimageurl(context), holder.avatarView, R.drawable.default_avatar);
				}
		
		// 气泡样式、箭头框样式
		
		if (!uid.equals(entity.getFrom_uid())) {
			
			// Partner bubble: white text on borders 2, 3 and 5, dark text otherwise. The 20 dp
			// arrow gets left/top margins in dp by border: 4 and 5 give (15, 12), 3 gives (20,
			// 15), 2 gives (15, 9), 6 gives (15, 20), and any other gives (15, 6).
			holder.contentView.setBackgroundResource(otherBubbleRes);
			TextView textView = holder.contentView;
			ImageView arrawImage = holder.arrowView;
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					BaseActivity.dip2px(context, 20),BaseActivity.dip2px(context, 20));
			if (otherMsgBorder.equals("2") || otherMsgBorder.equals("3")
					|| otherMsgBorder.equals("5")) {
				textView.setTextColor(Color.parseColor("#ffffff"));
			} else {
				textView.setTextColor(Color.parseColor("#333333"));
			}

			if (otherMsgBorder.equals("4")) {
				
				params.setMargins(BaseActivity.dip2px(context, 15),
						BaseActivity.dip2px(context, 12), 0, 0);
			}else if(otherMsgBorder.equals("3")){

				params.setMargins(BaseActivity.dip2px(context, 20),
						BaseActivity.dip2px(context, 15), 0, 0);
				
			} else if (otherMsgBorder.equals("2")) {
				
				params.setMargins(BaseActivity.dip2px(context, 15),
						BaseActivity.dip2px(context, 9), 0, 0);
				
			} else if (otherMsgBorder.equals("6")) {
				
				params.setMargins(BaseActivity.dip2px(context, 15),
						BaseActivity.dip2px(context, 20), 0, 0);
			}else if(otherMsgBorder.equals("5")){
				
				params.setMargins(BaseActivity.dip2px(context, 15),
						BaseActivity.dip2px(context, 12), 0, 0);
				
			}else {
				
				params.setMargins(BaseActivity.dip2px(context, 15),
						BaseActivity.dip2px(context, 6), 0, 0);
				
			}
			arrawImage.setLayoutParams(params);

			// avatarFlag "0" (photo not yet reviewed) is the only value that grays the avatar.
			if (avatarFlag.equals("0")) {
				holder.avatarView.grayed = true;
			} else {
				holder.avatarView.grayed = false;
			}

		} else {

			holder.contentView.setBackgroundResource(selfBubbleRes);
			TextView textView = holder.contentView;
			ImageView arrawImage = holder.arrowView;
			
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					BaseActivity.dip2px(context, 20),BaseActivity.dip2px(context, 20));

			// Reads the border from UserInfo again rather than using the selfMsgBorder captured in
			// the constructor.
			String borderNum = UserInfo.getInstance(context).getMsg_border();

			// Own bubble: dark text on borders 4 and 6, white otherwise. Borders 3, 4 and 6 move
			// the arrow down 6 dp, give it a right margin of 20 raw pixels and use the left-corner
			// icon. Other borders keep the layout position and use the right-corner icon.
			if (borderNum.equals("4") || borderNum.equals("6")) {
				textView.setTextColor(Color.parseColor("#333333"));
			} else {
				textView.setTextColor(Color.parseColor("#ffffff"));
			}

			if (borderNum.equals("4")  
					|| borderNum.equals("6")) {

				params.setMargins(0, BaseActivity.dip2px(context, 6),20, 0);
				arrawImage.setLayoutParams(params);
				arrawImage.setBackgroundResource(R.drawable.iconfont_leftcorner);
				 
			} else if (borderNum.equals("3")) {
				
				params.setMargins(0, BaseActivity.dip2px(context, 6),20, 0);
				arrawImage.setLayoutParams(params);
				arrawImage.setBackgroundResource(R.drawable.iconfont_leftcorner);
			
			}else {

				arrawImage.setBackgroundResource(R.drawable.iconfont_rightcorner);
				
			}
		
			// Same graying rule as for the partner, using the local user's flag.
			if (selfAvatarFlag.equals("0")) {
				holder.avatarView.grayed = true;
			} else {
				holder.avatarView.grayed = false;
			}

		}

		return rowView;
	}

}
