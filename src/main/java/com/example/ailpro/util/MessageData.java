/*
 * Holds fixed tables for gift messages: numeric message types, drawable ids, preset message texts,
 * counts and short phrases. Every getter builds a new list on each call. The tables are tied
 * together by position: getMappedCode turns a type into an index into getDrawableIds, and
 * getMessageByCode maps a string code to an index into its own text list.
 */
package com.example.ailpro.util;

import java.util.ArrayList;
import java.util.List;

import com.example.ailpro.R;

public final class MessageData {

	/**
	 * Maps a message type to its drawable resource id; other types are used
	 * directly as the list index.
	 */
	public static int getMappedCode(int type) {
		int index = type;
		// Unmapped types pass through as the index, so only those values 0 to 8 work. For example,
		// 8 maps to 3, giving msg_gift4, while 20 is not mapped and throws
		// IndexOutOfBoundsException.
		switch (type) {
		case 6:
		case 13:
			index = 0;
			break;
		case 7:
			index = 1;
			break;
		case 83:
			index = 2;
			break;
		case 8:
			index = 3;
			break;
		case 9:
			index = 4;
			break;
		case 10:
			index = 5;
			break;
		case 12:
			index = 7;
			break;
		case 67:
			index = 8;
			break;
		case 11:
			index = 6;
			break;
		}
		return ((Integer) getDrawableIds().get(index)).intValue();
	}

	/**
	 * Returns the nine message types that both getMappedCode and getMessageByCode recognise, as a
	 * raw list of Integer.
	 */
	public static List getMessageIds() {
		List messageIds = new ArrayList();
		messageIds.add(Integer.valueOf(6));
		messageIds.add(Integer.valueOf(7));
		messageIds.add(Integer.valueOf(83));
		messageIds.add(Integer.valueOf(8));
		messageIds.add(Integer.valueOf(9));
		messageIds.add(Integer.valueOf(10));
		messageIds.add(Integer.valueOf(12));
		messageIds.add(Integer.valueOf(67));
		messageIds.add(Integer.valueOf(11));
		return messageIds;
	}

	public static String getMessageByCode(String code) {
		List messageList = new ArrayList();
		messageList.add("赠予你，我的心，望能珍惜");
		messageList.add("相守是一种承诺，赠您一支红玫瑰，代表我的心中只有你 Only You。");
		messageList.add("希望与您泛起激情的爱，愿得一人心，白首不相离。");
		messageList.add("相知是一种宿命，心灵的交汇让我有诉不尽的浪漫情怀，盼望与你相识相知相牺。");
		messageList
				.add("你的微笑曾那么顽固地垄断我每个美梦.希望我的这一声生日祝福能占有你一整天。");
		messageList
				.add("据说左手的无名指有一根血管直接与心脏联系，那是代表我爱你到心里，情愿为你的爱而受戒。");
		messageList.add("与你相遇，方知情深意重，想要用这辆婚车把你载回我们的家，同时也让我们的爱回家。");
		messageList.add("我能想到最浪漫的事，就是和你在同一屋檐下一起慢慢变老。");
		messageList.add("我想你陪我一起走过这世间的风雨，你愿意成为我永远的现在么?");
		// map the message code to its position in the list
		int index;
		// parseInt throws NumberFormatException for a non-numeric code, and any unlisted number
		// falls back to the first message. For example, "83" picks the last text at index 8.
		switch (Integer.parseInt(code)) {
		case 6:
			index = 0;
			break;
		case 7:
			index = 1;
			break;
		case 8:
			index = 2;
			break;
		case 9:
			index = 3;
			break;
		case 10:
			index = 4;
			break;
		case 11:
			index = 5;
			break;
		case 12:
			index = 6;
			break;
		case 67:
			index = 7;
			break;
		case 83:
			index = 8;
			break;
		default:
			index = 0;
			break;
		}
		return (String) messageList.get(index);
	}

	/** Drawable resource ids. */
	public static List<Integer> getDrawableIds() {
		// Nine entries at positions 0 to 8, which are the indexes getMappedCode produces.
		List<Integer> faceDrawableIds = new ArrayList<Integer>();
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift2));
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift3));
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift1));
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift4));
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift5));
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift6));
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift7));
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift8));
		faceDrawableIds.add(Integer.valueOf(R.drawable.msg_gift9));
		return faceDrawableIds;
	}

	public static List getCountList() {
		// Nine integer counts returned as a raw list, one per position 0 to 8.
		List messageCountList = new ArrayList();
		messageCountList.add(Integer.valueOf(3));
		messageCountList.add(Integer.valueOf(5));
		messageCountList.add(Integer.valueOf(5));
		messageCountList.add(Integer.valueOf(5));
		messageCountList.add(Integer.valueOf(5));
		messageCountList.add(Integer.valueOf(8));
		messageCountList.add(Integer.valueOf(10));
		messageCountList.add(Integer.valueOf(8));
		messageCountList.add(Integer.valueOf(10));
		return messageCountList;
	}

	public static String getPhraseByIndex(int i) {
		List phraseList = new ArrayList();
		phraseList.add("一见钟情");
		phraseList.add("爱你到永久");
		phraseList.add("求交往");
		phraseList.add("浪漫情怀");
		phraseList.add("生日快乐");
		phraseList.add("永恒的爱");
		phraseList.add("追爱雪橇");
		phraseList.add("爱的城堡");
		phraseList.add("爱的旅途");
		// i must be 0 to 8, or get throws IndexOutOfBoundsException.
		return (String) phraseList.get(i);
	}
}
