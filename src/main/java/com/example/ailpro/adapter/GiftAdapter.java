/*
 * Renders a list of Gift records in row_gift_in rows, with a mode that chooses between
 * received-gift wording and the other wording plus a visible privilege name. Each row shows the
 * nickname, a phrase found by mapping the gift's item id to a phrase index, the content and time,
 * a gif chosen from the item id, three icons switched by "1" flags and an avatar image.
 * appendGifts grows the list and refreshes the widget.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Gift;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.MessageData;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GifView;

import java.util.ArrayList;
import java.util.List;

public final class GiftAdapter extends BaseAdapter {
	/**
	 * After construction this is the caller's own list reference, so additions made by appendGifts
	 * are visible to the caller.
	 */
	List gifts = new ArrayList();
	Context context;
	private LayoutInflater inflater;
	/**
	 * Any value other than 1 takes the privilege-name branch in getView.
	 */
	private int mode = 1; // 1：收到的礼物
	UserInfo userInfo;

	public GiftAdapter(Context context, List gifts, int mode) {
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.gifts = gifts;
		this.mode = mode;
		userInfo = UserInfo.getInstance(this.context);
	}

	public final Gift getGift(int position) {
		return (Gift) this.gifts.get(position);
	}

	/**
	 * Null replaces the list with a new empty one, so every current gift disappears at the
	 * refresh; otherwise the gifts are added at the end.
	 */
	public final void appendGifts(List receivedgifts) {
		if (receivedgifts != null) {
			gifts.addAll(receivedgifts);
		} else {
			gifts = new ArrayList();
		}
		notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return this.gifts.size();
	}

	@Override
	public final Object getItem(int position) {
		return getGift(position);
	}

	@Override
	public final long getItemId(int arg0) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup arg2) {
		GiftViewHolder giftViewHolder;
		// Views are looked up only when a row is first inflated and are then kept in the tag;
		// recycled rows reuse that holder, so every field below has to be set again on each call.
		if (convertView == null) {
			giftViewHolder = new GiftViewHolder(this);
			convertView = this.inflater
					.inflate(R.layout.row_gift_in, null);
			giftViewHolder.privilegeName = (TextView) convertView.findViewById(R.id.privilege_name);
			giftViewHolder.nickname = (TextView) convertView.findViewById(R.id.nickname);
			giftViewHolder.receiveTitle = (TextView) convertView.findViewById(R.id.receive_title);
			giftViewHolder.phrase = (TextView) convertView.findViewById(R.id.newstatus_phrase);
			giftViewHolder.content = (TextView) convertView.findViewById(R.id.tv_content);
			giftViewHolder.time = (TextView) convertView.findViewById(R.id.tv_time);
			giftViewHolder.vipIcon = (ImageView) convertView.findViewById(R.id.is_vip);
			giftViewHolder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
			giftViewHolder.provinceIcon = (ImageView) convertView.findViewById(R.id.iv_province);
			giftViewHolder.studyIcon = (ImageView) convertView.findViewById(R.id.iv_study);
			giftViewHolder.identityIcon = (ImageView) convertView.findViewById(R.id.iv_Identity);
			giftViewHolder.gifView = (GifView) convertView.findViewById(R.id.gv_gif);
			giftViewHolder.nameLayout = (LinearLayout) convertView
					.findViewById(R.id.ly_name);
			giftViewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.civ_avatar);
			convertView.setTag(giftViewHolder);
		} else {
			giftViewHolder = (GiftViewHolder) convertView.getTag();
		}

		// Mode 1 hides the privilege name, and the receive title text changes with the mode as
		// well.
		if (mode == 1) {
			giftViewHolder.privilegeName.setVisibility(View.GONE);
			giftViewHolder.receiveTitle.setText("送您的礼物");
		} else {
			giftViewHolder.privilegeName.setVisibility(View.VISIBLE);
			giftViewHolder.receiveTitle.setText("的礼物");
		}
		giftViewHolder.nickname.setText(((Gift) this.gifts.get(position)).getNickname());
		TextView phraseView = giftViewHolder.phrase;
		// map the gift item id to its phrase index
		int phraseIndex = Integer.parseInt(((Gift) this.gifts.get(position)).getItem_id());
		// Ids 6 and 13 give index 0; 7 gives 1, 83 gives 2, 8 gives 3, 9 gives 4, 10 gives 5, 11
		// gives 6, 12 gives 7 and 67 gives 8; any other id passes through as its own index, so id
		// 5 stays 5.
		if (phraseIndex != 6 && phraseIndex != 13) {
			if (phraseIndex == 7) {
				phraseIndex = 1;
			} else if (phraseIndex == 8) {
				phraseIndex = 3;
			} else if (phraseIndex == 9) {
				phraseIndex = 4;
			} else if (phraseIndex == 10) {
				phraseIndex = 5;
			} else if (phraseIndex == 11) {
				phraseIndex = 6;
			} else if (phraseIndex == 12) {
				phraseIndex = 7;
			} else if (phraseIndex == 67) {
				phraseIndex = 8;
			} else if (phraseIndex == 83) {
				phraseIndex = 2;
			}
		} else {
			phraseIndex = 0;
		}
		phraseView.setText(MessageData.getPhraseByIndex(phraseIndex));
		giftViewHolder.content.setText(((Gift) this.gifts.get(position)).getContent());
		giftViewHolder.time.setText(((Gift) this.gifts.get(position)).getCreate_time());
		// The gif comes from the raw item id through getMappedCode, not from the remapped phrase
		// index.
		giftViewHolder.gifView.setGifResource(MessageData.getMappedCode(Integer
				.parseInt(((Gift) this.gifts.get(position))
						.getItem_id())));
		// 1：vip状态
		if (((Gift) this.gifts.get(position)).getPropterty().equals("1")) {
			giftViewHolder.vipIcon.setVisibility(View.VISIBLE);
		} else {
			giftViewHolder.vipIcon.setVisibility(View.GONE);
		}
		
		// 1 认证
		if (((Gift) this.gifts.get(position)).getIdcard().equals("1")) {
			giftViewHolder.identityIcon.setVisibility(View.VISIBLE);
		} else {
			giftViewHolder.identityIcon.setVisibility(View.GONE);
		}
		//1学历
		if (((Gift) this.gifts.get(position)).getSchool_achieve()
				.equals("1")) {
			giftViewHolder.studyIcon.setVisibility(View.VISIBLE);
		} else {
			giftViewHolder.studyIcon.setVisibility(View.GONE);
		}
		ImageLoaderHelper.displayImage(
				((Gift) this.gifts.get(position)).getFilename(),
				giftViewHolder.avatar, R.drawable.default_avatar);
		return convertView;
	}
}
