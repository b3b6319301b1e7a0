package com.example.ailpro.parser;

import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Gift;
import com.example.ailpro.model.MsgBgList;
import com.example.ailpro.model.MsgBorderList;
import com.example.ailpro.model.SearchPower;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.Topic;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.model.Xiang;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the server's answers, JSON objects such as {"resultNo":"1","resultInfo":"...","list":[...]},
 * into model objects. Lists of UserInfo rows (users, contacts, notices, account details) come
 * under "users", every other list under "list", and the fields of a single item (a topic, an
 * event) stand at the top level of the answer. Each String field of a model takes the key of the
 * same name ("" when it is missing); each List field, declared List&lt;E&gt;, takes the array of
 * the same name item by item. An answer that can't be read gives an empty list.
 */
public final class ResponseParser {

	public static List<UserInfo> parseUserList(String json) {
		List<UserInfo> users = new ArrayList<UserInfo>();
		try {
			JSONArray array = new JSONObject(json).getJSONArray("users");
			for (int i = 0; i < array.length(); i++) {
				users.add(new UserInfo(array.getJSONObject(i).toString()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return users;
	}

	public static List<Talk> parseTalkList(String json) {
		return parseList(json, Talk.class);
	}

	public static List<Comment> parseCommentList(String json) {
		return parseList(json, Comment.class);
	}

	public static List<Topic> parseTopicList(String json) {
		return parseList(json, Topic.class);
	}

	/** The topic's fields stand at the top level, beside the list of its talks. */
	public static Topic parseTopic(String json) {
		return parseItem(json, Topic.class);
	}

	public static List<Gift> parseGiftList(String json) {
		return parseList(json, Gift.class);
	}

	public static List<SearchPower> parseSearchPowerList(String json) {
		return parseList(json, SearchPower.class);
	}

	public static List<MsgBgList> parseMsgBgList(String json) {
		return parseList(json, MsgBgList.class);
	}

	/** Chat bubble styles. */
	public static List<MsgBorderList> parseQiPaoList(String json) {
		return parseList(json, MsgBorderList.class);
	}

	public static List<Xiang> parseActiveList(String json) {
		return parseList(json, Xiang.class);
	}

	public static Xiang parseActiveDetails(String json) {
		return parseItem(json, Xiang.class);
	}

	/**
	 * Messages of one conversation. Each takes the conversation's name as from_name, as a message
	 * sent from this screen does.
	 */
	public static List<ChatMsgEntity> parseChatMessages(String json, String toName) {
		List<ChatMsgEntity> messages = parseList(json, ChatMsgEntity.class);
		for (int i = 0; i < messages.size(); i++) {
			messages.get(i).setFrom_name(toName);
		}
		return messages;
	}

	private static <T> List<T> parseList(String json, Class<T> type) {
		try {
			return toList(new JSONObject(json).getJSONArray("list"), type);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<T>();
		}
	}

	/** null when the answer can't be read. */
	private static <T> T parseItem(String json, Class<T> type) {
		try {
			return toItem(new JSONObject(json), type);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static <T> List<T> toList(JSONArray array, Class<T> type) throws Exception {
		List<T> items = new ArrayList<T>();
		for (int i = 0; i < array.length(); i++) {
			items.add(toItem(array.getJSONObject(i), type));
		}
		return items;
	}

	private static <T> T toItem(JSONObject object, Class<T> type) throws Exception {
		T item = type.newInstance();
		for (Field field : type.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers())) {
				continue;
			}
			field.setAccessible(true);
			if (field.getType() == String.class) {
				field.set(item, object.optString(field.getName()));
			} else if (field.getType() == List.class && object.has(field.getName())) {
				Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType())
						.getActualTypeArguments()[0];
				field.set(item, toList(object.getJSONArray(field.getName()), itemType));
			}
		}
		return item;
	}
}
