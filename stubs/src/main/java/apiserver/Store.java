/*
 * Stand-in for the app's API server (a small replacement program written for this project): the
 * in-memory data (accounts, sessions, messages, posts, topics, events, gifts, orders, uploaded
 * files) and the service catalogue that tells which timed service an item buys. A fresh store holds
 * a few members, topics and events, as a running site would.
 */
package apiserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Store {

	static final String IMAGE_BASE = "http://img.example/upload/";
	static final long DAY = 24L * 60 * 60 * 1000;

	/** The items on sale (gifts, chat bubbles, timed services): id, price in coins, days a service lasts. */
	static final Map<String, int[]> ITEMS = new HashMap<String, int[]>();
	static {
		int[][] items = {
				{ 6, 3, 0 }, { 7, 5, 0 }, { 8, 5, 0 }, { 9, 5, 0 }, { 10, 8, 0 }, { 11, 10, 0 }, { 12, 10, 0 },
				{ 67, 8, 0 }, { 83, 5, 0 }, { 57, 5, 0 }, { 58, 5, 0 }, { 59, 5, 0 }, { 60, 5, 0 }, { 61, 5, 0 },
				{ 14, 50, 30 }, { 15, 100, 90 }, { 16, 150, 180 }, { 25, 60, 90 }, { 26, 100, 180 }, { 33, 60, 90 },
				{ 34, 90, 180 }, { 41, 60, 30 }, { 42, 120, 90 }, { 43, 200, 180 }, { 44, 100, 30 }, { 45, 220, 90 },
				{ 46, 350, 180 }, { 50, 30, 3 }, { 51, 50, 7 }, { 52, 100, 15 }, { 76, 30, 30 }, { 77, 150, 365 },
				{ 78, 30, 30 }, { 79, 220, 365 }, { 80, 300, 365 }, { 81, 500, 365 }, { 82, 180, 30 }, { 85, 98, 30 },
				{ 86, 198, 90 }, { 87, 298, 180 }, { 88, 498, 365 }, { 89, 98, 30 }, { 90, 198, 90 }, { 91, 298, 180 },
				{ 92, 498, 365 }, { 93, 178, 30 }, { 94, 338, 90 }, { 95, 498, 180 }, { 96, 798, 365 }, { 97, 100, 7 },
				{ 98, 180, 15 }, { 103, 50, 3 }, { 104, 300, 30 }, { 105, 50, 30 }, { 106, 100, 30 }, { 107, 200, 90 },
				{ 108, 50, 15 }, { 109, 100, 30 }, { 110, 200, 90 }, { 111, 100, 15 }, { 112, 150, 30 }, { 113, 300, 90 },
				{ 115, 50, 7 }, { 116, 300, 180 }, { 117, 400, 365 }, { 118, 50, 7 }, { 119, 300, 180 }, { 120, 400, 365 },
				{ 121, 80, 7 }, { 122, 400, 180 }, { 123, 500, 365 }, { 124, 50, 15 }, { 125, 100, 30 }, { 126, 200, 90 },
				{ 127, 300, 180 }, { 128, 400, 365 }, { 129, 50, 15 }, { 130, 100, 30 }, { 131, 200, 90 },
				{ 132, 300, 180 }, { 133, 400, 365 }, { 134, 2399, 90 }, { 135, 3999, 180 }, { 136, 5999, 180 },
				{ 137, 200, 30 }, { 138, 50, 30 }, { 139, 100, 90 }, { 140, 200, 180 }, { 141, 50, 30 }, { 142, 100, 90 },
				{ 143, 200, 180 }, { 144, 100, 30 }, { 145, 200, 90 }, { 146, 300, 180 }, { 147, 50, 30 },
				{ 148, 100, 90 }, { 149, 200, 180 }, { 150, 150, 90 }, { 151, 250, 365 }, { 152, 150, 180 },
				{ 153, 200, 365 }, { 154, 400, 365 }, { 155, 150, 180 }, { 156, 200, 365 }, { 157, 60, 30 },
				{ 158, 150, 180 }, { 159, 200, 365 }, { 163, 80, 30 }, { 164, 120, 90 } };
		for (int[] item : items) {
			ITEMS.put(String.valueOf(item[0]), new int[] { item[1], item[2] });
		}
	}

	/**
	 * Timed services (power groups) and the items that buy them; the app's PowerChecker reads the
	 * same groups from the account's itemPower.
	 */
	static final Map<String, List<String>> GROUPS = new LinkedHashMap<String, List<String>>();
	static {
		GROUPS.put("1", Arrays.asList("14", "15", "16", "79", "85", "86", "87", "88", "106", "107", "115", "116",
				"117", "138", "139", "140", "150", "151", "157", "158", "159", "163", "164"));
		GROUPS.put("2", Arrays.asList("50", "51", "52", "82", "97", "98", "103", "104", "124", "125", "126", "127",
				"128", "147", "148", "149", "155", "156"));
		GROUPS.put("8", Arrays.asList("33", "34", "78"));
		GROUPS.put("10", Arrays.asList("105"));
		GROUPS.put("11", Arrays.asList("129", "130", "131", "132", "133"));
		GROUPS.put("12", Arrays.asList("134", "135", "136"));
		GROUPS.put("99", Arrays.asList("25", "26", "76", "77"));
		GROUPS.put("100", Arrays.asList("41", "42", "43", "80", "89", "90", "91", "92", "108", "109", "110", "118",
				"119", "120", "141", "142", "143", "152", "153"));
		GROUPS.put("101", Arrays.asList("44", "45", "46", "81", "93", "94", "95", "96", "111", "112", "113", "121",
				"122", "123", "137", "144", "145", "146", "154"));
		GROUPS.put("102", Arrays.asList("vip"));
	}

	/** Profile fields kept per account, with the value of a new account ("0" for coded fields). */
	static final Map<String, String> PROFILE = new LinkedHashMap<String, String>();
	static {
		for (String name : new String[] { "birthday", "car_img", "create_time", "device_id", "hobby", "idcard_img1",
				"idcard_img2", "login_time", "mobile", "monolog", "monolog_file", "msg_back", "nickname",
				"pay_account_ID", "pay_account_name", "pay_account_no", "pay_account_phone", "pay_type",
				"property_img", "qq", "school_img", "sex", "special", "weixin" }) {
			PROFILE.put(name, "");
		}
		for (String name : new String[] { "age_max", "age_min", "blood_type", "car_achieve", "charm", "close",
				"height", "height_max", "height_min", "house", "idcard_achieve", "income", "income_min", "job", "kid",
				"live_city", "live_county", "live_parent", "live_province", "loves_type", "marriage",
				"mobile_no_achieve", "native_city", "native_province", "property_achieve", "province", "school",
				"school_achieve", "school_min", "weight", "yidi" }) {
			PROFILE.put(name, "0");
		}
		PROFILE.put("msg_border", "1");
	}

	static Store data = new Store();

	static void reset() {
		synchronized (Store.class) {
			data = new Store();
		}
	}

	static final class User {
		final String uid;
		final Map<String, String> f = new LinkedHashMap<String, String>(PROFILE);
		String username;
		String password;
		String payPassword;
		String session = "";
		/** Photos: {id, url, ishead, ischeck}. */
		final List<String[]> images = new ArrayList<String[]>();
		double latitude;
		double longitude;
		final Set<String> items = new LinkedHashSet<String>();
		final Map<String, Integer> itemNum = new LinkedHashMap<String, Integer>();
		final Map<String, Long> powerEnd = new HashMap<String, Long>();
		int money;
		int score;
		String scoreDay = "";
		long lastSeen;
		final Set<String> white = new LinkedHashSet<String>();
		final Map<String, String> whiteTime = new HashMap<String, String>();
		final Set<String> black = new LinkedHashSet<String>();
		final Set<String> hi = new LinkedHashSet<String>();
		/** Visitors by uid with the time of their last visit, latest last. */
		final LinkedHashMap<String, String> visitors = new LinkedHashMap<String, String>();
		/** Account movements: {what, amount, time}. */
		final List<String[]> ledger = new ArrayList<String[]>();
		final Set<String> noticesSeen = new HashSet<String>();
		final Map<String, String> verifyCodes = new HashMap<String, String>();
		String answers = "";

		User(String uid) {
			this.uid = uid;
		}

		boolean hasPower(String group) {
			Long end = powerEnd.get(group);
			return end != null && end.longValue() > System.currentTimeMillis();
		}

		String headUrl() {
			for (String[] image : images) {
				if (image[2].equals("1")) {
					return image[1];
				}
			}
			return "";
		}

		int age() {
			String birthday = f.get("birthday");
			try {
				return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.split("-")[0]);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	/** Anything kept with an id of its own. */
	static class Record {
		String id;
	}

	static final class Msg extends Record {
		String from;
		String to;
		String type;
		String content;
		String money = "0";
		String status = "0";
		String autoType = "";
		String time;
		boolean read;
		boolean pushed;
	}

	static final class Comment extends Record {
		String uid;
		String talkId;
		String commentId;
		String toNickname;
		String content;
		String time;
	}

	static final class Talk extends Record {
		String uid;
		String title = "";
		String content;
		String topicId = "";
		final List<String> imgs = new ArrayList<String>();
		String time;
		final Set<String> praisers = new LinkedHashSet<String>();
		final List<Comment> comments = new ArrayList<Comment>();
		int haveNew;
	}

	static final class Topic extends Record {
		String title;
		String content;
		String img;
		String time;
		final Set<String> praisers = new LinkedHashSet<String>();
	}

	static final class Event extends Record {
		String title;
		String banner;
		String activityTime;
		String location;
		String mans;
		String women;
		String remark;
		String signEnd;
		/** Enrolled uid to {name, idcard, phone}. */
		final Map<String, String[]> enrolled = new LinkedHashMap<String, String[]>();
	}

	static final class Order extends Record {
		String uid;
		String type;
		String itemId;
		int num;
		boolean paid;
		boolean phoneFeeClaimed;
		String time;
	}

	/** A gift given: {from, to, itemID, num, content, time}. */
	final List<String[]> gifts = new ArrayList<String[]>();
	final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, User> sessions = new HashMap<String, User>();
	final List<Msg> messages = new ArrayList<Msg>();
	final List<Talk> talks = new ArrayList<Talk>();
	final List<Topic> topics = new ArrayList<Topic>();
	final List<Event> events = new ArrayList<Event>();
	final List<Order> orders = new ArrayList<Order>();
	/** Phone fee handed out: {nickname, money, time}. */
	final List<String[]> phoneFees = new ArrayList<String[]>();
	/** Reports about users and crash reports: {kind, from, subject, text, time}. */
	final List<String[]> reports = new ArrayList<String[]>();
	/** Cash-out requests: {uid, coins, paid out, bank, time}. */
	final List<String[]> cashRequests = new ArrayList<String[]>();
	/** Matchmaker requests: {from, to, time}. */
	final List<String[]> matchRequests = new ArrayList<String[]>();
	final Map<String, byte[]> files = new HashMap<String, byte[]>();
	/** The last text sent to each phone number. */
	final Map<String, String> sms = new HashMap<String, String>();
	String releaseVersion = "1.0";
	String releaseNotice = "";
	String releaseUrl = "";
	private int nextUid = 10001;
	private int nextId = 1;

	private Store() {
		String[][] members = {
				{ "2", "晓雨", "1995", "163", "2", "1", "14,18" }, { "2", "小雪", "1992", "160", "3", "1", "6" },
				{ "2", "婉清", "1990", "168", "2", "2", "13,5" }, { "2", "思思", "1997", "158", "1", "1", "17" },
				{ "2", "静怡", "1988", "165", "3", "3", "18" }, { "1", "子轩", "1991", "178", "2", "1", "17,5" },
				{ "1", "浩然", "1989", "175", "3", "2", "4" }, { "1", "俊杰", "1994", "180", "2", "1", "18,13" },
				{ "1", "宇航", "1986", "172", "4", "3", "14" }, { "1", "明轩", "1993", "176", "1", "1", "6,17" } };
		for (int i = 0; i < members.length; i++) {
			String[] m = members[i];
			User user = newUser(m[0], m[2] + "-06-01", randomDigits(8));
			user.f.put("nickname", m[1]);
			user.f.put("height", m[3]);
			user.f.put("school", m[4]);
			user.f.put("income", m[4]);
			user.f.put("job", m[5]);
			user.f.put("marriage", "1");
			user.f.put("hobby", m[6]);
			user.f.put("monolog", "你好，我是" + m[1] + "，希望在这里遇见对的人。");
			user.f.put("live_province", i % 2 == 0 ? "1" : "37");
			user.latitude = 39.9 + i * 0.01;
			user.longitude = 116.4 + i * 0.01;
			user.images.add(new String[] { newId(), placeholder("member" + user.uid, m[0].equals("2") ? 0xE07090 : 0x5080D0),
					"1", "1" });
		}
		addTopic("你理想中的另一半是什么样子？", "说说你心中的那个TA。");
		addTopic("第一次约会去哪里最好？", "分享你的约会好去处。");
		addEvent("周末户外徒步交友", "城郊森林公园", 7);
		addEvent("单身读书分享会", "市图书馆报告厅", 14);
	}

	User newUser(String sex, String birthday, String password) {
		User user = new User(String.valueOf(nextUid++));
		user.username = user.uid;
		user.password = password;
		user.f.put("sex", sex);
		user.f.put("birthday", birthday);
		user.f.put("create_time", now());
		user.f.put("nickname", "会员" + user.uid);
		users.put(user.uid, user);
		return user;
	}

	/** A new session token for the account; earlier ones stay valid (other devices, background polls). */
	String newSession(User user) {
		user.session = UUID.randomUUID().toString().replace("-", "");
		sessions.put(user.session, user);
		return user.session;
	}

	String newId() {
		return String.valueOf(nextId++);
	}

	private void addTopic(String title, String content) {
		Topic topic = new Topic();
		topic.id = newId();
		topic.title = title;
		topic.content = content;
		topic.img = placeholder("topic" + topic.id, 0x70B070);
		topic.time = now();
		topics.add(topic);
	}

	private void addEvent(String title, String location, int inDays) {
		Event event = new Event();
		event.id = newId();
		event.title = title;
		event.location = location;
		event.banner = placeholder("event" + event.id, 0xF0A040);
		event.activityTime = day(System.currentTimeMillis() + inDays * DAY) + " 14:00";
		event.signEnd = day(System.currentTimeMillis() + (inDays - 1) * DAY) + " 23:59:59";
		event.mans = "20";
		event.women = "20";
		event.remark = title + "，地点：" + location + "。";
		events.add(event);
	}

	Order newOrder(User user, String type, String itemId, int num) {
		Order order = new Order();
		order.id = "T" + System.currentTimeMillis() + newId();
		order.uid = user.uid;
		order.type = type;
		order.itemId = itemId;
		order.num = Math.max(num, 1);
		order.time = now();
		orders.add(order);
		return order;
	}

	String lastOrder(String uid) {
		for (int i = orders.size() - 1; i >= 0; i--) {
			if (orders.get(i).uid.equals(uid)) {
				return orders.get(i).id;
			}
		}
		return null;
	}

	/**
	 * Marks the order paid: the item is owned, counted, and its timed service runs its length longer.
	 * An order paid with coins (type 1) takes its price from the account, and is refused when they fall short.
	 */
	boolean grant(String id) {
		Order order = byId(orders, id);
		if (order == null || order.paid) {
			return false;
		}
		User user = users.get(order.uid);
		int[] item = ITEMS.get(order.itemId);
		long cost = !order.type.equals("1") ? 0 : item == null ? Long.MAX_VALUE : (long) item[0] * order.num;
		if (cost > user.money) {
			return false;
		}
		user.money -= cost;
		order.paid = true;
		user.items.add(order.itemId);
		Integer held = user.itemNum.get(order.itemId);
		user.itemNum.put(order.itemId, (held == null ? 0 : held.intValue()) + order.num);
		for (Map.Entry<String, List<String>> group : GROUPS.entrySet()) {
			if (group.getValue().contains(order.itemId)) {
				Long end = user.powerEnd.get(group.getKey());
				long from = Math.max(System.currentTimeMillis(), end == null ? 0 : end.longValue());
				user.powerEnd.put(group.getKey(), from + (item == null ? 0 : item[1]) * DAY * order.num);
			}
		}
		user.ledger.add(new String[] { "购买服务" + order.itemId + "×" + order.num, cost > 0 ? "-" + cost : "0", now() });
		return true;
	}

	User user(String uid) {
		return uid == null ? null : users.get(uid);
	}

	/** The record with this id in the list, or null. */
	static <T extends Record> T byId(List<T> list, String id) {
		for (T record : list) {
			if (record.id.equals(id)) {
				return record;
			}
		}
		return null;
	}

	/** A one-colour picture of the site's own (a member's photo, a topic or event banner); its URL. */
	private String placeholder(String name, int rgb) {
		files.put(name + ".jpg", solidImage(rgb));
		return IMAGE_BASE + name + ".jpg";
	}

	/** Stores an uploaded file under a new name with the given extension and returns its URL. */
	String saveFile(byte[] bytes, String extension) {
		String name = UUID.randomUUID().toString().replace("-", "") + extension;
		files.put(name, bytes);
		return IMAGE_BASE + name;
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	static String day(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(millis));
	}

	static String randomDigits(int count) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < count; i++) {
			digits.append((int) (Math.random() * 10));
		}
		return digits.toString();
	}

	/** A small image of one colour (0xRRGGBB), as PNG bytes. */
	static byte[] solidImage(int rgb) {
		int size = 60;
		byte[] rows = new byte[size * (1 + 3 * size)];
		for (int i = 0; i < rows.length; i++) {
			int column = i % (1 + 3 * size);
			rows[i] = column == 0 ? 0 : (byte) (rgb >> (8 * (2 - (column - 1) % 3)));
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			ByteBuffer header = ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2);
			chunk(out, "IHDR", header.array());
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			DeflaterOutputStream deflater = new DeflaterOutputStream(packed);
			deflater.write(rows);
			deflater.close();
			chunk(out, "IDAT", packed.toByteArray());
			chunk(out, "IEND", new byte[0]);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
		byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
		CRC32 crc = new CRC32();
		crc.update(typeBytes);
		crc.update(data);
		out.write(ByteBuffer.allocate(4).putInt(data.length).array());
		out.write(typeBytes);
		out.write(data);
		out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
