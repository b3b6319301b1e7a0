/*
 * Stand-in for the app's API server (a small replacement program written for this project): the
 * router and the actions. Each request is routed by its c and a parameters; its signature (the
 * last "sign", the md5 of a run of the parameters just before it and the shared key) and its
 * session ("session", the token the login and register answers give) are checked as the app's
 * requests carry them. Answers are {"resultNo":"1"|"0","resultInfo":"...", ...} with the fields
 * the app's screens read. A payment with the account's coins (type 1) is paid at once when they
 * suffice; the other types are billing: the order stays unpaid until a test's own call
 * (ApiServer.setPaid) pays it.
 */
package apiserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import apiserver.Store.Comment;
import apiserver.Store.Event;
import apiserver.Store.Msg;
import apiserver.Store.Order;
import apiserver.Store.Talk;
import apiserver.Store.Topic;
import apiserver.Store.User;
import cn.txplay.util.HashUtils;
import cn.txplay.util.StringCipher;

final class Api {

	/** The signing key; the same as the app's cn.txplay.util.SignUtil.KEY. */
	static final String SIGN_KEY = "stand-in-sign-key";
	/** Key of the account screens (account info, login and pay password changes). */
	static final String ACCOUNT_KEY = "CHANGE_ME_16BYTE";
	/** Key of the bank card that the pay screen sends. */
	static final String PAY_CARD_KEY = "YOUR_CIPHER_KEY";
	/** Key of the login screen, cash-out and red packets. */
	static final String LOGIN_KEY = "YOUR_16_CHAR_KEY";
	static final String CASH_TAX = "0.65";
	static final int DAILY_SCORE = 10;
	static final int PHONE_FEE = 10;
	static final int PAGE_SIZE = 20;
	static final String[] BANKS = { "中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "平安银行", "交通银行", "中信银行",
			"兴业银行", "光大银行", "中国民生银行", "中国邮政储蓄银行", "浦发银行", "广发银行", "华夏银行", "农商银行", "广州银行", "招商银行" };
	/** Truth-game questions: the question, then the answers to pick from. */
	static final String[][] QUESTIONS = { { "你理想中的约会是什么样的？", "看电影", "一起旅行", "在家做饭" },
			{ "你最看重另一半的哪一点？", "性格", "外貌", "上进心" }, { "你相信一见钟情吗？", "相信", "不相信", "要看缘分" } };
	static final String[] PROFILE_PARTS = { "nickname", "birthday", "height", "weight", "income", "school", "job",
			"marriage", "live_province", "house", "hobby", "special", "monolog", "native_province", "kid",
			"loves_type", "charm", "yidi", "close", "live_parent", "blood_type" };
	static final List<String> NOT_EDITABLE = Arrays.asList("sex", "create_time", "login_time", "mobile_no_achieve",
			"idcard_achieve", "car_achieve", "property_achieve", "school_achieve", "idcard_img1", "idcard_img2",
			"car_img", "property_img", "school_img", "monolog_file", "pay_account_ID", "pay_account_name",
			"pay_account_no", "pay_account_phone", "pay_type");

	private final Request r;
	private final Store s = Store.data;
	private User me;
	/** What the client glued to the session token (the photo gallery's id). */
	private String sessionTail = "";
	/** The member a message goes to, once refusal() let it through. */
	private User to;

	private Api(Request r) {
		this.r = r;
		String token = r.get("session");
		me = s.sessions.get(token);
		if (me == null && token.length() > 32) {
			me = s.sessions.get(token.substring(0, 32));
			sessionTail = token.substring(32);
		}
		if (me != null) {
			me.lastSeen = System.currentTimeMillis();
		}
	}

	/** {status, content type, body} for the request. */
	static Object[] answer(Request request) {
		if (request.path.startsWith("/upload/")) {
			return file(request.path.substring("/upload/".length()));
		}
		Object result;
		String bad = checkSign(request.query);
		if (bad != null) {
			result = fail(bad);
		} else {
			result = new Api(request).route(request.get("c"), request.get("a"));
		}
		if (result instanceof String) {
			return new Object[] { 200, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8) };
		}
		return new Object[] { 200, "application/json; charset=utf-8",
				Json.write(result).getBytes(StandardCharsets.UTF_8) };
	}

	/** null when the request carries no signature or a right one, else why it is refused. */
	static String checkSign(List<String[]> query) {
		int sign = -1;
		int first = 0;
		for (int i = 0; i < query.size(); i++) {
			String name = query.get(i)[0];
			if (name.equals("sign")) {
				sign = i;
			} else if ((name.equals("c") || name.equals("a")) && sign < 0) {
				first = i + 1;
			}
		}
		if (sign < 0) {
			return null;
		}
		for (int start = first; start < sign; start++) {
			StringBuilder plain = new StringBuilder();
			for (int i = start; i < sign; i++) {
				plain.append(i > start ? "&" : "").append(query.get(i)[0]).append('=').append(query.get(i)[1]);
			}
			if (HashUtils.md5(plain + SIGN_KEY).equals(query.get(sign)[1])) {
				return null;
			}
		}
		return "签名错误：sign与参数不符";
	}

	private Object route(String c, String a) {
		String action = c + "/" + a;
		if (action.equals("Login/")) {
			return login();
		} else if (action.equals("Register/")) {
			return register();
		} else if (action.equals("Login/CheckUpdate")) {
			return ok("").add("updateInfo",
					Json.object("version", s.releaseVersion, "notice", s.releaseNotice, "filename", s.releaseUrl));
		} else if (action.equals("Index/ReportError")) {
			s.reports.add(new String[] { "error", me == null ? "" : me.uid, r.get("tag"),
					r.get("appVersion") + "\n" + r.get("content"), Store.now() });
			return ok("已收到");
		}
		if (me == null) {
			return action.equals("Index/HongLiang") && !r.has("uid") ? html("红娘", "<p>请先登录</p>")
					: fail("请先登录：session无效或已过期");
		}
		switch (action) {
		case "Index/GetPush":
			return getPush();
		case "Index/GetRegister":
			int num = 0;
			for (User user : s.users.values()) {
				num += user.f.get("sex").equals(me.f.get("sex")) ? 0 : 1;
			}
			return ok("").add("num", String.valueOf(num));
		case "Index/HongLiang":
			return hongLiang();
		case "User/GetUserInfo":
			return getUserInfo();
		case "User/UpdateInfo":
			return updateInfo();
		case "User/Answer":
			me.answers = r.get("answers") + "|" + r.get("users");
			// The questionnaire after registering answers, in order, the account's job, marriage,
			// education, hobby and personality codes.
			String[] picked = r.get("answers").split(",");
			String[] parts = { "job", "marriage", "school", "hobby", "special" };
			for (int i = 0; i < parts.length && i < picked.length; i++) {
				me.f.put(parts[i], picked[i]);
			}
			return ok("提交成功");
		case "User/GetAnswer":
			List<User> asking = discover();
			return ok("").add("users", items(asking.subList(0, Math.min(5, asking.size()))));
		case "User/EditPassword":
			return editPassword();
		case "User/UserListSearch":
		case "User/UserListSearch2":
		case "User/UserListSearch3":
		case "User/UserListNear":
		case "User/UserListHeart":
			return userList(a);
		case "User/VisitList":
			return visitList();
		case "User/TopList":
			return topList();
		case "User/BlacklistAdd":
		case "User/BlacklistDel":
			return blacklist(a.equals("BlacklistAdd"));
		case "User/ReportUser":
			if (s.user(r.get("uid")) == null) {
				return fail("用户不存在");
			}
			s.reports.add(new String[] { "user", me.uid, r.get("uid"), r.get("reason") + "#" + r.get("remark"),
					Store.now() });
			return ok("举报成功");
		case "UserImg/UploadBase64":
			return uploadPhoto();
		case "UserImg/ImgDel":
		case "UserImg/ImgSetHead":
			return photo(a.equals("ImgDel"));
		case "UserFaith/SendVerifyCode":
			return sendVerifyCode();
		case "UserFaith/VerifyMobile":
			return verifyMobile();
		case "UserFaith/UploadIDCardBase64":
			return uploadFaith("idcard");
		case "UserFaith/UploadCarBase64":
			return uploadFaith("car");
		case "UserFaith/UploadPropertyBase64":
			return uploadFaith("property");
		case "UserFaith/UploadSchoolBase64":
			return uploadFaith("school");
		case "MsgBox/":
		case "MsgBox/GetContact":
			return conversations(a.equals(""));
		case "MsgBox/GetMsg":
			return getMsg();
		case "MsgBox/GetNewMsg":
			return getNewMsg();
		case "MsgBox/SendMsg":
			return sendMsg();
		case "MsgBox/SendVoice":
			return sendVoice();
		case "MsgBox/SendGift":
			return sendGift();
		case "MsgBox/SendQuestion":
			return sendQuestion();
		case "MsgBox/SendReceive":
			return sendReceive();
		case "MsgBox/Hi":
			return hi();
		case "MsgBox/Answer":
			return answerQuestion();
		case "Notice/":
			return notices();
		case "Talk/":
		case "Talk/GetTalk":
		case "Talk/GetMyTopic":
			return talkList(a);
		case "Talk/PubTalk":
			return pubTalk();
		case "Talk/DelTalk":
			return delTalk();
		case "Talk/Comment":
			return comment();
		case "Talk/GetComment":
			return getComment();
		case "Talk/Praise":
			return praise();
		case "Talk/PraiseTopic":
			return praiseTopic();
		case "Talk/Topic":
			return topic();
		case "Talk/TopicList":
			List<Object> topicList = new ArrayList<Object>();
			for (Topic topic : page(s.topics)) {
				topicList.add(topicView(topic));
			}
			return ok("").add("list", topicList);
		case "UserGift/sendGiftList":
		case "UserGift/receiveGiftList":
			return giftList(a.equals("sendGiftList"));
		case "WhiteList/Add":
		case "WhiteList/Del":
			return whitelist(a.equals("Add"));
		case "WhiteList/List":
		case "WhiteList/ListMe":
		case "WhiteList/ListEach":
			return whiteList(a);
		case "Setting/GetMsgBackList":
		case "Setting/GetMsgBorderList":
			List<Object> styles = new ArrayList<Object>();
			boolean back = a.equals("GetMsgBackList");
			for (int i = 1; i <= 6; i++) {
				styles.add(Json.object(back ? "image" : "list_image",
						Store.IMAGE_BASE + "asset/" + (back ? "msg_back_" : "msg_border_") + i + ".png"));
			}
			return ok("").add("list", styles);
		case "Setting/SetMsgBorder":
			return setMsgBorder();
		case "Score/GetCan":
			return ok("").add("scoreCan", me.scoreDay.equals(Store.day(System.currentTimeMillis())) ? "0" : "1");
		case "Score/Get":
			return getScore();
		case "Activity/XiangQing":
			return xiangQing();
		case "Activity/GetPhoneFee":
			return getPhoneFee();
		case "Activity/GetPhoneFeeList":
			List<Object> fees = new ArrayList<Object>();
			for (int i = s.phoneFees.size() - 1; i >= 0 && fees.size() < PAGE_SIZE; i--) {
				fees.add(Json.object("nickname", s.phoneFees.get(i)[0], "money", s.phoneFees.get(i)[1]));
			}
			return ok("").add("list", fees);
		case "Payment/pay":
			return pay();
		case "Payment/getResult":
			return payResult(r.get("transactionID"));
		case "Payment/PayResult":
			String id = decrypt(r.get("transactionID"), "ENCRYPTION_KEY_PLACEHOLDER");
			return payResult(id == null ? r.get("transactionID") : id);
		case "Payment/PayBank":
			StringBuilder payBank = new StringBuilder();
			for (int i = 0; i < BANKS.length; i++) {
				payBank.append(i > 0 ? "&" : "").append(i + 1).append('=').append(BANKS[i]);
			}
			return ok("").add("payBank", payBank.toString());
		case "Payment/PaymentList":
			List<Object> ledger = new ArrayList<Object>();
			List<String[]> entries = new ArrayList<String[]>(me.ledger);
			Collections.reverse(entries);
			for (String[] entry : page(entries)) {
				ledger.add(Json.object("nickname", entry[0], "money", entry[1], "create_time", entry[2]));
			}
			return ok("").add("users", ledger);
		case "Payment/WeiXinSign":
			return ok("").add("sign", HashUtils.md5("noncestr=" + r.get("noncestr") + "&package=Sign=WXPay&prepayid="
					+ r.get("prepayid") + "&timestamp=" + r.get("timestamp") + "&key=" + SIGN_KEY).toUpperCase());
		case "Payment/SendRedPacket":
			return sendRedPacket();
		case "Payment/HandleRedPacket":
			return handleRedPacket();
		case "Payment/Remit":
			Order remit = s.newOrder(me, "remit", r.get("item_id"), 1);
			return ok("汇款信息已提交，款项到账后为您开通服务").add("transactionID", remit.id);
		case "Payment/getPowerStat":
			List<Object> powers = new ArrayList<Object>();
			String group = r.get("powerID");
			if (me.hasPower(group)) {
				long end = me.powerEnd.get(group).longValue();
				powers.add(Json.object("end_time", Store.day(end), "serviceDay",
						String.valueOf((end - System.currentTimeMillis() + Store.DAY - 1) / Store.DAY)));
			}
			return ok("").add("list", powers);
		case "Payment/AddPayPassword":
		case "Payment/EditPayPassword":
		case "Payment/ResetPayPassword":
			return payPassword(a);
		case "Payment/Cash":
			return cash();
		case "Payment/CashBank":
			Map<String, Object> cashBank = new LinkedHashMap<String, Object>();
			for (int i = 0; i < BANKS.length; i++) {
				cashBank.put(String.valueOf(i + 1), BANKS[i]);
			}
			return ok("").add("cashBank", cashBank);
		case "Payment/CashTax":
			return ok("").add("cashTax", CASH_TAX);
		default:
			return fail("没有这个接口：c=" + c + "&a=" + a);
		}
	}

	// ---- answers ----

	@SuppressWarnings("serial")
	static final class Answer extends LinkedHashMap<String, Object> {
		Answer add(String name, Object value) {
			put(name, value);
			return this;
		}

		/** Puts the account's fields at the top level, as the screens that take the account read them. */
		Answer account(Api api) {
			putAll(api.self(api.me));
			return this;
		}
	}

	static Answer ok(String info) {
		return new Answer().add("resultNo", "1").add("resultInfo", info);
	}

	static Answer fail(String info) {
		return new Answer().add("resultNo", "0").add("resultInfo", info);
	}

	private <T> List<T> page(List<T> all) {
		int size = number(r.get("size"), PAGE_SIZE);
		int from = Math.max(number(r.get("page"), 0), 0) * size;
		return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(all.size(), from + size));
	}

	static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	// ---- account views ----

	/** The fields every view of an account shares. */
	private Map<String, Object> base(User u) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("uid", u.uid);
		m.putAll(u.f);
		m.put("filename", u.headUrl());
		m.put("imgurl", u.headUrl());
		m.put("money", String.valueOf(u.money));
		m.put("score", String.valueOf(u.score));
		boolean vip = false;
		for (String group : Store.GROUPS.keySet()) {
			vip |= u.hasPower(group);
		}
		m.put("vip", vip ? "1" : "0");
		m.put("letter", flag(letter(u)));
		m.put("info_finish", String.valueOf(infoFinish(u)));
		m.put("online", flag(System.currentTimeMillis() - u.lastSeen < 10 * 60 * 1000L));
		int talkNum = 0;
		for (Talk talk : s.talks) {
			talkNum += talk.uid.equals(u.uid) ? 1 : 0;
		}
		m.put("talk_num", String.valueOf(talkNum));
		m.put("whited", String.valueOf(admirers(u).size()));
		m.put("hongliang", "0");
		m.put("isPayHL", "0");
		return m;
	}

	/** The caller's own account, as login and the account-changing actions answer it. */
	Map<String, Object> self(User u) {
		Map<String, Object> m = base(u);
		StringCipher cipher = new StringCipher(ACCOUNT_KEY);
		m.put("username", cipher.encrypt(u.username));
		m.put("password", cipher.encrypt(u.password));
		m.put("session", u.session);
		m.put("pay_password", flag(u.payPassword != null));
		List<Object> images = new ArrayList<Object>();
		for (String[] image : u.images) {
			images.add(Json.object("id", image[0], "filename", image[1], "ishead", image[2], "ischeck", image[3]));
		}
		m.put("imagelist", images);
		m.put("imgs", String.valueOf(u.images.size()));
		Map<String, Object> powerStat = new LinkedHashMap<String, Object>();
		for (String group : new String[] { "1", "2", "100", "101" }) {
			List<Object> list = new ArrayList<Object>();
			if (u.hasPower(group)) {
				list.add(Json.object("endDate", Store.day(u.powerEnd.get(group).longValue())));
			}
			powerStat.put("p" + group, list);
		}
		m.put("powerStat", powerStat);
		StringBuilder itemNum = new StringBuilder();
		for (Map.Entry<String, Integer> held : u.itemNum.entrySet()) {
			itemNum.append(itemNum.length() > 0 ? "," : "").append(held.getKey()).append('=').append(held.getValue());
		}
		m.put("itemNum", itemNum.toString());
		StringBuilder itemPower = new StringBuilder();
		for (String item : u.items) {
			boolean timed = false;
			boolean running = false;
			for (Map.Entry<String, List<String>> group : Store.GROUPS.entrySet()) {
				if (group.getValue().contains(item)) {
					timed = true;
					running |= u.hasPower(group.getKey());
				}
			}
			itemPower.append(itemPower.length() > 0 ? "," : "").append(item).append('=')
					.append(flag(!timed || running));
		}
		m.put("itemPower", itemPower.toString());
		int unread = 0;
		for (Msg msg : s.messages) {
			unread += msg.to.equals(u.uid) && !msg.read ? 1 : 0;
		}
		m.put("messages", String.valueOf(unread));
		int newNotices = 0;
		for (String[] notice : noticesOf(u)) {
			newNotices += u.noticesSeen.contains(notice[0]) ? 0 : 1;
		}
		m.put("notices", String.valueOf(newNotices));
		String talkid = "0";
		for (Talk talk : s.talks) {
			if (talk.uid.equals(u.uid) && talk.haveNew > 0) {
				talkid = talk.id;
			}
		}
		m.put("talkid", talkid);
		return m;
	}

	/** Another account as the caller sees it: private data left out, contact data hidden without the service. */
	private Map<String, Object> other(User t) {
		Map<String, Object> m = base(t);
		for (String name : new String[] { "pay_account_ID", "pay_account_name", "pay_account_no", "pay_account_phone",
				"pay_type", "idcard_img1", "idcard_img2", "car_img", "property_img", "school_img" }) {
			m.remove(name);
		}
		if (!seesContacts(me) && !t.uid.equals(me.uid)) {
			for (String name : new String[] { "qq", "weixin", "mobile" }) {
				if (t.f.get(name).length() > 0) {
					m.put(name, "******");
				}
			}
			m.put("monolog", mask(t.f.get("monolog")));
		}
		m.put("white", flag(me.white.contains(t.uid)));
		m.put("black", flag(me.black.contains(t.uid)));
		m.put("isHi", flag(me.hi.contains(t.uid)));
		return m;
	}

	/** An entry of a user list: the account, its age under age_max and its head thumbnail (or "0") under imgs. */
	private Map<String, Object> item(User t) {
		Map<String, Object> m = other(t);
		m.put("age_max", String.valueOf(t.age()));
		String head = t.headUrl();
		m.put("imgs", head.length() == 0 ? "0" : head.replace(".jpg", "_thum.jpg"));
		return m;
	}

	private List<Object> items(List<User> users) {
		List<Object> list = new ArrayList<Object>();
		for (User user : users) {
			list.add(item(user));
		}
		return list;
	}

	static String flag(boolean value) {
		return value ? "1" : "0";
	}

	static boolean letter(User u) {
		return u.hasPower("1") || u.hasPower("101");
	}

	static boolean seesContacts(User u) {
		return u.hasPower("100") || u.hasPower("102");
	}

	/** Hides runs of five or more digits (phone, QQ numbers). */
	static String mask(String text) {
		return text.replaceAll("[0-9０-９]{5,}", "******");
	}

	static int infoFinish(User u) {
		int filled = u.images.isEmpty() ? 0 : 1;
		for (String name : PROFILE_PARTS) {
			String value = u.f.get(name);
			filled += value.length() > 0 && !value.equals("0") ? 1 : 0;
		}
		return filled * 100 / (PROFILE_PARTS.length + 1);
	}

	private List<User> admirers(User u) {
		List<User> list = new ArrayList<User>();
		for (User user : s.users.values()) {
			if (user.white.contains(u.uid)) {
				list.add(user);
			}
		}
		return list;
	}

	/** Members of the other sex that the caller may meet: neither side has blacklisted the other. */
	private List<User> discover() {
		List<User> list = new ArrayList<User>();
		for (User user : s.users.values()) {
			if (!user.f.get("sex").equals(me.f.get("sex")) && !me.black.contains(user.uid)
					&& !user.black.contains(me.uid)) {
				list.add(0, user);
			}
		}
		return list;
	}

	/** Reminders of what the account still lacks: {type, title, text}; the type is the screen to open. */
	private List<String[]> noticesOf(User u) {
		List<String[]> list = new ArrayList<String[]>();
		if (infoFinish(u) < 100) {
			list.add(new String[] { "1", "完善资料", "你的资料完成度为" + infoFinish(u) + "%，完善资料更容易遇到心仪的人" });
		}
		if (u.images.isEmpty()) {
			list.add(new String[] { "2", "上传照片", "上传一张清晰的照片作为头像吧" });
		}
		String[][] checks = { { "mobile_no_achieve", "3", "手机认证" }, { "idcard_achieve", "4", "身份认证" },
				{ "property_achieve", "6", "房产认证" }, { "car_achieve", "7", "车辆认证" }, { "school_achieve", "8", "学历认证" } };
		for (String[] check : checks) {
			if (u.f.get(check[0]).equals("0")) {
				list.add(new String[] { check[1], check[2], "完成" + check[2] + "，提升你的诚信等级" });
			}
		}
		if (u.f.get("monolog_file").length() == 0) {
			list.add(new String[] { "9", "语音介绍", "录一段语音介绍，让大家听到你的声音" });
		}
		return list;
	}

	// ---- login and accounts ----

	private Object login() {
		String name = decrypt(r.get("username"), LOGIN_KEY, ACCOUNT_KEY);
		String password = decrypt(r.get("password"), LOGIN_KEY, ACCOUNT_KEY);
		User user = null;
		for (User candidate : s.users.values()) {
			if (candidate.username.equals(name == null ? r.get("username") : name)) {
				user = candidate;
			}
		}
		if (user == null || !(user.password.equals(password) || user.password.equals(r.get("password")))) {
			return fail("用户名或密码错误");
		}
		me = user;
		s.newSession(me);
		me.lastSeen = System.currentTimeMillis();
		me.f.put("login_time", Store.now());
		locate();
		List<User> recommended = new ArrayList<User>();
		for (User other : discover()) {
			if (!me.hi.contains(other.uid) && recommended.size() < 6) {
				recommended.add(other);
			}
		}
		Answer answer = ok("登录成功").account(this);
		return answer.add("mrjx", recommended.isEmpty() ? new ArrayList<Object>()
				: Json.object("users", items(recommended)));
	}

	private Object register() {
		String sex = r.get("sex").equals("2") ? "2" : "1";
		int age = number(r.get("age"), 25);
		me = s.newUser(sex, (Calendar.getInstance().get(Calendar.YEAR) - age) + "-01-01", Store.randomDigits(6));
		s.newSession(me);
		me.lastSeen = System.currentTimeMillis();
		me.f.put("login_time", Store.now());
		locate();
		return ok("注册成功").account(this);
	}

	private void locate() {
		try {
			me.latitude = Double.parseDouble(r.get("latitude"));
			me.longitude = Double.parseDouble(r.get("longitude"));
		} catch (NumberFormatException e) {
			// the client had no location
		}
	}

	private Object getUserInfo() {
		User target = s.user(r.get("uid"));
		if (target == null) {
			return fail("用户不存在");
		}
		if (target != me) {
			target.visitors.remove(me.uid);
			target.visitors.put(me.uid, Store.now());
		}
		Map<String, Object> profile = other(target);
		List<Object> images = new ArrayList<Object>();
		for (String[] image : target.images) {
			images.add(Json.object("id", image[0], "filename", image[1], "ishead", image[2], "ischeck", image[3]));
		}
		profile.put("imgs", images);
		Answer answer = ok("");
		answer.putAll(profile);
		return answer;
	}

	private Object updateInfo() {
		// An empty value leaves the field as it is: the profile screen sends its personality and
		// hobby lists empty on its final save once an earlier save has taken them.
		for (String[] param : r.params) {
			if (Store.PROFILE.containsKey(param[0]) && !NOT_EDITABLE.contains(param[0]) && param[1].length() > 0) {
				me.f.put(param[0], param[1]);
			}
		}
		Object[] voice = r.files.get("monolog_file");
		if (voice != null) {
			me.f.put("monolog_file", s.saveFile((byte[]) voice[1], ".amr"));
		}
		return ok("保存成功").account(this);
	}

	private Object editPassword() {
		String old = decrypt(r.get("old"), ACCOUNT_KEY);
		String password = decrypt(r.get("new"), ACCOUNT_KEY);
		if (old == null || !old.equals(me.password)) {
			return fail("原密码错误");
		}
		if (password == null || password.length() < 6) {
			return fail("密码最少6位");
		}
		me.password = password;
		return ok("密码修改成功");
	}

	private Object blacklist(boolean add) {
		User target = s.user(r.get("uid"));
		if (target == null || target == me) {
			return fail("用户不存在");
		}
		if (add) {
			me.black.add(target.uid);
			me.white.remove(target.uid);
			return ok("已加入黑名单");
		}
		me.black.remove(target.uid);
		return ok("已移出黑名单");
	}

	private Object whitelist(boolean add) {
		User target = s.user(r.get("uid"));
		if (target == null || target == me) {
			return fail("用户不存在");
		}
		if (add) {
			if (!me.white.add(target.uid)) {
				return fail("已经在白名单中");
			}
			me.whiteTime.put(target.uid, Store.now());
			return ok("已加入白名单");
		}
		me.white.remove(target.uid);
		return ok("已移出白名单");
	}

	/** List: whom I like; ListMe: who likes me; ListEach: whom I like and who likes me back. */
	private Object whiteList(String action) {
		boolean mine = !action.equals("ListMe");
		List<User> users = new ArrayList<User>();
		if (mine) {
			for (String uid : me.white) {
				if (action.equals("List") || s.user(uid).white.contains(me.uid)) {
					users.add(0, s.user(uid));
				}
			}
		} else {
			users = admirers(me);
		}
		List<Object> list = new ArrayList<Object>();
		for (User user : page(users)) {
			Map<String, Object> entry = item(user);
			entry.put("create_time", mine ? me.whiteTime.get(user.uid) : user.whiteTime.get(me.uid));
			list.add(entry);
		}
		return ok("").add("users", list);
	}

	private Object userList(String action) {
		List<User> users = discover();
		if (action.equals("UserListSearch")) {
			if (r.get("lever").equals("3") && !me.hasPower("8") && !me.hasPower("102")) {
				return fail("您未开通该服务：高级搜索");
			}
			List<User> found = new ArrayList<User>();
			for (User user : users) {
				if (matches(user)) {
					found.add(user);
				}
			}
			users = found;
		} else if (action.equals("UserListSearch3")) {
			users = byType(users, r.get("type"));
		} else if (action.equals("UserListNear")) {
			Collections.sort(users, new Comparator<User>() {
				@Override
				public int compare(User a, User b) {
					return Double.compare(distance(a), distance(b));
				}
			});
		} else if (action.equals("UserListHeart")) {
			List<User> unliked = new ArrayList<User>();
			for (User user : users) {
				if (!me.white.contains(user.uid)) {
					unliked.add(user);
				}
			}
			users = unliked;
		}
		List<Object> list = items(page(users));
		if (action.equals("UserListSearch") || action.equals("UserListSearch2")) {
			// the search grid reads whited as "I like this member", the heart cards as the admirer count
			for (Object entry : list) {
				((Map<String, Object>) entry).put("whited", ((Map<String, Object>) entry).get("white"));
			}
		}
		return ok("").add("users", list);
	}

	/** Whether the member meets the search conditions sent (0 or missing means any). */
	private boolean matches(User u) {
		if (!r.get("province").equals("0") && r.has("province") && !u.f.get("live_province").equals(r.get("province"))) {
			return false;
		}
		int[][] ranges = { { number(r.get("age_min"), 0), number(r.get("age_max"), 0), u.age() },
				{ number(r.get("height_min"), 0), number(r.get("height_max"), 0), number(u.f.get("height"), 0) } };
		for (int[] range : ranges) {
			if ((range[0] > 0 && range[2] < range[0]) || (range[1] > 0 && range[2] > range[1])) {
				return false;
			}
		}
		String[][] verified = { { "faith_id", "idcard_achieve" }, { "faith_car", "car_achieve" },
				{ "faith_property", "property_achieve" } };
		for (String[] check : verified) {
			if (number(r.get(check[0]), 0) > 0 && !u.f.get(check[1]).equals("1")) {
				return false;
			}
		}
		return number(u.f.get("school"), 0) >= number(r.get("school_min"), 0)
				&& number(u.f.get("income"), 0) >= number(r.get("income_min"), 0);
	}

	/** The lists by kind: 7 newest, 8 same city, 9 born in the nineties, 10 most liked, 11 car and house. */
	private List<User> byType(List<User> users, String type) {
		List<User> list = new ArrayList<User>();
		for (User user : users) {
			String year = user.f.get("birthday").split("-")[0];
			if (type.equals("7") || type.equals("10")
					|| (type.equals("8") && user.f.get("live_province").equals(me.f.get("live_province"))
							&& (me.f.get("live_city").equals("0") || user.f.get("live_city").equals(me.f.get("live_city"))))
					|| (type.equals("9") && year.startsWith("199"))
					|| (type.equals("11") && user.f.get("car_achieve").equals("1")
							&& user.f.get("property_achieve").equals("1"))) {
				list.add(user);
			}
		}
		if (type.equals("10")) {
			Collections.sort(list, new Comparator<User>() {
				@Override
				public int compare(User a, User b) {
					return admirers(b).size() - admirers(a).size();
				}
			});
		}
		return list;
	}

	private double distance(User u) {
		if (u.latitude == 0 && u.longitude == 0) {
			return Double.MAX_VALUE;
		}
		double dy = u.latitude - me.latitude;
		double dx = (u.longitude - me.longitude) * Math.cos(Math.toRadians(me.latitude));
		return dx * dx + dy * dy;
	}

	private Object visitList() {
		List<String> uids = new ArrayList<String>(me.visitors.keySet());
		Collections.reverse(uids);
		List<Object> list = new ArrayList<Object>();
		for (String uid : page(uids)) {
			Map<String, Object> entry = item(s.user(uid));
			entry.put("create_time", me.visitors.get(uid));
			list.add(entry);
		}
		return ok("").add("users", list);
	}

	private Object topList() {
		List<User> users = new ArrayList<User>(s.users.values());
		final Map<String, int[]> scores = new LinkedHashMap<String, int[]>();
		for (User user : users) {
			scores.put(user.uid, new int[2]);
		}
		for (String[] gift : s.gifts) {
			scores.get(gift[1])[0] += number(gift[3], 1);
		}
		for (Msg msg : s.messages) {
			scores.get(msg.from)[1]++;
		}
		for (Talk talk : s.talks) {
			scores.get(talk.uid)[1]++;
			for (Comment comment : talk.comments) {
				scores.get(comment.uid)[1]++;
			}
		}
		Collections.sort(users, new Comparator<User>() {
			@Override
			public int compare(User a, User b) {
				int[] x = scores.get(a.uid);
				int[] y = scores.get(b.uid);
				return x[0] != y[0] ? y[0] - x[0] : y[1] - x[1];
			}
		});
		List<Object> top = new ArrayList<Object>();
		for (User user : users.subList(0, Math.min(5, users.size()))) {
			top.add(Json.object("uid", user.uid, "nickname", user.f.get("nickname"), "filename", user.headUrl(), "gift",
					String.valueOf(scores.get(user.uid)[0]), "activity", String.valueOf(scores.get(user.uid)[1])));
		}
		return ok("").add("top5", top).add("rank", String.valueOf(users.indexOf(me) + 1))
				.add("gift", String.valueOf(scores.get(me.uid)[0])).add("activity", String.valueOf(scores.get(me.uid)[1]));
	}

	// ---- photos and verification ----

	private Object uploadPhoto() {
		byte[] image = base64(r.get("upimg"));
		if (image.length == 0) {
			return fail("图片为空");
		}
		me.images.add(new String[] { s.newId(), s.saveFile(image, ".jpg"), flag(me.images.isEmpty()), "1" });
		return ok("上传成功").account(this);
	}

	private Object photo(boolean delete) {
		String id = r.has("id") ? r.get("id") : sessionTail;
		String[] photo = null;
		for (String[] image : me.images) {
			if (image[0].equals(id)) {
				photo = image;
			}
		}
		if (photo == null) {
			return fail("照片不存在");
		}
		if (delete) {
			me.images.remove(photo);
			if (photo[2].equals("1") && !me.images.isEmpty()) {
				me.images.get(0)[2] = "1";
			}
			return ok("删除成功").account(this);
		}
		for (String[] image : me.images) {
			image[2] = flag(image == photo);
		}
		return ok("设置成功").account(this);
	}

	private Object sendVerifyCode() {
		String mobile = r.get("mobile");
		if (!mobile.matches("1[0-9]{10}")) {
			return fail("手机号码不正确");
		}
		String code = Store.randomDigits(6);
		me.verifyCodes.put(mobile, code);
		s.sms.put(mobile, "您的验证码是" + code);
		return ok("验证码已发送");
	}

	private Object verifyMobile() {
		String mobile = r.get("mobile");
		String code = me.verifyCodes.get(mobile);
		if (code == null || !code.equals(r.get("code"))) {
			return fail("验证码错误");
		}
		me.verifyCodes.remove(mobile);
		me.f.put("mobile", mobile);
		me.f.put("mobile_no_achieve", "1");
		return ok("手机认证成功").account(this);
	}

	/** A verification photo (two for the ID card) stored for review: the state becomes "2", under review. */
	private Object uploadFaith(String kind) {
		String[] parts = kind.equals("idcard") ? new String[] { "upimg1", "upimg2" } : new String[] { "upimg" };
		for (int i = 0; i < parts.length; i++) {
			byte[] image = base64(r.get(parts[i]));
			if (image.length == 0) {
				return fail("图片为空");
			}
			me.f.put(kind + "_img" + (parts.length > 1 ? String.valueOf(i + 1) : ""), s.saveFile(image, ".jpg"));
		}
		me.f.put(kind + "_achieve", "2");
		return ok("上传成功，等待审核").account(this);
	}

	static byte[] base64(String text) {
		try {
			return Base64.getMimeDecoder().decode(text.trim());
		} catch (IllegalArgumentException e) {
			return new byte[0];
		}
	}

	// ---- messages ----

	private Msg newMessage(User from, String to, String type, String content) {
		Msg msg = new Msg();
		msg.id = s.newId();
		msg.from = from.uid;
		msg.to = to;
		msg.type = type;
		msg.content = content;
		msg.time = Store.now();
		s.messages.add(msg);
		return msg;
	}

	private List<Msg> conversation(String other) {
		List<Msg> list = new ArrayList<Msg>();
		for (Msg msg : s.messages) {
			if ((msg.from.equals(me.uid) && msg.to.equals(other)) || (msg.from.equals(other) && msg.to.equals(me.uid))) {
				list.add(msg);
			}
		}
		return list;
	}

	private Map<String, Object> messageView(Msg msg) {
		String content = msg.type.equals("1") && !msg.from.equals(me.uid) && !seesContacts(me) ? mask(msg.content)
				: msg.content;
		User from = s.user(msg.from);
		return Json.object("id", msg.id, "type", msg.type, "content", content, "create_time", msg.time, "from_uid",
				msg.from, "from_name", from.f.get("nickname"), "status", msg.status, "money", msg.money, "auto_type",
				msg.autoType);
	}

	/** The inbox (partners who wrote to the caller) or the contacts (partners the caller wrote to). */
	private Object conversations(boolean inbox) {
		final Map<String, String> latest = new LinkedHashMap<String, String>();
		Map<String, Integer> unread = new LinkedHashMap<String, Integer>();
		for (Msg msg : s.messages) {
			String partner = inbox ? (msg.to.equals(me.uid) ? msg.from : null) : (msg.from.equals(me.uid) ? msg.to : null);
			if (partner != null) {
				latest.remove(partner);
				latest.put(partner, msg.time);
			}
			if (msg.to.equals(me.uid) && !msg.read) {
				Integer count = unread.get(msg.from);
				unread.put(msg.from, count == null ? 1 : count + 1);
			}
		}
		List<String> partners = new ArrayList<String>(latest.keySet());
		Collections.reverse(partners);
		List<Object> list = new ArrayList<Object>();
		for (String uid : page(partners)) {
			Map<String, Object> entry = item(s.user(uid));
			entry.put("to_uid", uid);
			entry.put("have_new", String.valueOf(unread.containsKey(uid) ? unread.get(uid) : 0));
			entry.put("create_time", latest.get(uid));
			list.add(entry);
		}
		return ok("").add("users", list).add("haveLetter", flag(letter(me)));
	}

	private Object getMsg() {
		User other = s.user(r.get("toUid"));
		if (other == null) {
			return fail("用户不存在");
		}
		List<Msg> all = conversation(other.uid);
		int page = Math.max(number(r.get("page"), 0), 0);
		int to = Math.max(all.size() - page * PAGE_SIZE, 0);
		List<Object> list = new ArrayList<Object>();
		for (Msg msg : all.subList(Math.max(to - PAGE_SIZE, 0), to)) {
			list.add(messageView(msg));
		}
		for (Msg msg : all) {
			msg.read |= msg.to.equals(me.uid);
		}
		String head = "";
		for (String[] image : other.images) {
			head = image[2].equals("1") ? image[3] : head;
		}
		return ok("").add("list", list).add("black", flag(me.black.contains(other.uid)))
				.add("white", flag(me.white.contains(other.uid))).add("nickname", other.f.get("nickname"))
				.add("filename", other.headUrl()).add("ischeck", head).add("msg_border", me.f.get("msg_border"))
				.add("haveLetter", flag(letter(me)));
	}

	private Object getNewMsg() {
		List<Object> list = new ArrayList<Object>();
		for (Msg msg : conversation(r.get("toUid"))) {
			if (msg.to.equals(me.uid) && !msg.read) {
				msg.read = true;
				list.add(messageView(msg));
			}
		}
		return ok("").add("list", list);
	}

	/**
	 * null when the caller may send to toUid (then kept in to), else the refusal; writing (letters,
	 * voice, questions) needs the letter service.
	 */
	private Answer refusal(boolean writing) {
		to = s.user(r.get("toUid"));
		if (to == null || to == me) {
			return fail("用户不存在");
		}
		if (to.black.contains(me.uid)) {
			return fail("对方已将你加入黑名单");
		}
		return writing && !letter(me) ? fail("您未开通该服务：写信") : null;
	}

	private Object sendMsg() {
		Msg question = Store.byId(s.messages, r.get("questionID"));
		boolean reply = question != null && question.to.equals(me.uid);
		Answer refused = refusal(!reply);
		if (refused != null) {
			return refused;
		}
		if (r.get("content").trim().length() == 0) {
			return fail("发送内容不能为空");
		}
		if (reply) {
			question.status = "1";
		}
		newMessage(me, to.uid, "1", r.get("content"));
		return ok("发送成功");
	}

	private Object sendVoice() {
		Answer refused = refusal(true);
		if (refused != null) {
			return refused;
		}
		Object[] voice = r.files.get("upvoice");
		if (voice == null || ((byte[]) voice[1]).length == 0) {
			return fail("语音为空");
		}
		byte[] bytes = (byte[]) voice[1];
		String content = s.saveFile(bytes, ".amr") + "|" + bytes.length + "|" + amrSeconds(bytes);
		newMessage(me, to.uid, "2", content);
		return ok("发送成功").add("content", content);
	}

	/** Length in seconds of an AMR-NB recording (20 ms frames), 0 when it is no such file. */
	static int amrSeconds(byte[] bytes) {
		int[] frameSizes = { 13, 14, 16, 18, 20, 21, 27, 32, 6, 1, 1, 1, 1, 1, 1, 1 };
		String header = "#!AMR\n";
		if (bytes.length < header.length() || !new String(bytes, 0, header.length(), StandardCharsets.ISO_8859_1).equals(header)) {
			return 0;
		}
		int frames = 0;
		for (int at = header.length(); at < bytes.length; at += frameSizes[(bytes[at] >> 3) & 0x0f]) {
			frames++;
		}
		return Math.round(frames * 0.02f);
	}

	private Object sendGift() {
		Answer refused = refusal(false);
		if (refused != null) {
			return refused;
		}
		String item = r.get("itemID");
		int num = Math.max(number(r.get("num"), 1), 1);
		Integer held = me.itemNum.get(item);
		if (held == null || held.intValue() < num) {
			return fail("礼物数量不足，请先购买");
		}
		me.itemNum.put(item, held.intValue() - num);
		newMessage(me, to.uid, "3", item + "|" + r.get("content"));
		s.gifts.add(new String[] { me.uid, to.uid, item, String.valueOf(num), r.get("content"), Store.now() });
		return ok("赠送成功").account(this);
	}

	private Object sendQuestion() {
		Answer refused = refusal(true);
		if (refused != null) {
			return refused;
		}
		int asked = 0;
		for (Msg msg : conversation(to.uid)) {
			asked += msg.type.equals("7") && msg.from.equals(me.uid) ? 1 : 0;
		}
		String[] question = QUESTIONS[asked % QUESTIONS.length];
		StringBuilder content = new StringBuilder(question[0]);
		for (int i = 1; i < question.length; i++) {
			content.append('|').append(question[i]);
		}
		Msg msg = newMessage(me, to.uid, "7", content.toString());
		return ok("发送成功").add("questionID", msg.id).add("question", msg.content);
	}

	private Object answerQuestion() {
		Msg question = Store.byId(s.messages, r.get("questionID"));
		if (question == null || !question.to.equals(me.uid)) {
			return fail("问题不存在");
		}
		if (r.get("content").length() == 0) {
			return fail("请选择答案");
		}
		question.status = "1";
		newMessage(me, question.from, "1", question.content.split("\\|")[0] + " " + r.get("content"));
		return ok("回答已发送");
	}

	private Object sendReceive() {
		Answer refused = refusal(true);
		if (refused != null) {
			return refused;
		}
		String text = me.f.get("nickname") + "已查看了你的来信";
		Msg msg = newMessage(me, to.uid, "9", text);
		msg.autoType = "9";
		return ok("").add("receive", text);
	}

	private Object hi() {
		int greeted = 0;
		for (String uid : r.get("toUid").split(",")) {
			User other = s.user(uid.trim());
			if (other != null && other != me && !other.black.contains(me.uid) && me.hi.add(other.uid)) {
				newMessage(me, other.uid, "8", me.f.get("nickname") + "向你打了个招呼|你好[你好，很高兴认识你]|回个招呼[嗨，你好呀]");
				greeted++;
			}
		}
		return greeted > 0 ? ok("打招呼成功") : fail("已经打过招呼了");
	}

	private Object getPush() {
		Msg push = null;
		for (Msg msg : s.messages) {
			if (push == null && msg.to.equals(me.uid) && !msg.read && !msg.pushed) {
				push = msg;
			}
		}
		Map<String, Object> account = self(me);
		Answer answer = ok("").add("update",
				Json.object("messages", account.get("messages"), "notices", account.get("notices")));
		if (push == null) {
			return answer.add("push", "");
		}
		push.pushed = true;
		User from = s.user(push.from);
		String text = push.type.equals("1") ? mask(push.content) : push.type.equals("2") ? "[语音]" : "[新消息]";
		// the notification's picture: the sender's head photo, else the site's default head of the sex
		String img = from.headUrl().length() > 0 ? from.headUrl()
				: Store.IMAGE_BASE + "asset/default_head_" + from.f.get("sex") + ".png";
		return answer.add("push", Json.object("id", push.id, "uid", push.from, "receive_uid", push.to, "title",
				from.f.get("nickname"), "content", text, "img", img, "create_time", push.time, "status",
				push.status));
	}

	private Object notices() {
		List<Object> list = new ArrayList<Object>();
		for (String[] notice : noticesOf(me)) {
			me.noticesSeen.add(notice[0]);
			list.add(Json.object("nickname", notice[1], "monolog", notice[2], "create_time", me.f.get("create_time"),
					"charm", notice[0]));
		}
		return ok("").add("users", page(list));
	}

	// ---- gifts ----

	private Object giftList(boolean sent) {
		List<Object> list = new ArrayList<Object>();
		List<String[]> gifts = new ArrayList<String[]>(s.gifts);
		Collections.reverse(gifts);
		List<String[]> mine = new ArrayList<String[]>();
		for (String[] gift : gifts) {
			if (gift[sent ? 0 : 1].equals(me.uid)) {
				mine.add(gift);
			}
		}
		for (String[] gift : page(mine)) {
			User other = s.user(gift[sent ? 1 : 0]);
			list.add(Json.object("item_id", gift[2], "nickname", other.f.get("nickname"), "filename", other.headUrl(),
					"content", gift[4], "create_time", gift[5], "idcard", other.f.get("idcard_achieve"), "propterty",
					other.f.get("property_achieve"), "school_achieve", other.f.get("school_achieve"), "uid", other.uid));
		}
		return ok("").add("list", list);
	}

	// ---- posts ----

	private Map<String, Object> talkView(Talk t) {
		User poster = s.user(t.uid);
		List<Object> comments = new ArrayList<Object>();
		for (Comment comment : t.comments) {
			comments.add(commentView(comment));
		}
		List<Object> praises = new ArrayList<Object>();
		for (String uid : t.praisers) {
			praises.add(Json.object("filename", s.user(uid).headUrl()));
		}
		StringBuilder imgs = new StringBuilder();
		for (String img : t.imgs) {
			imgs.append(imgs.length() > 0 ? "," : "").append(img);
		}
		return Json.object("id", t.id, "uid", t.uid, "nickname", poster.f.get("nickname"), "filename",
				poster.headUrl(), "title", t.title, "content", t.content, "imgs", imgs.toString(), "create_time",
				t.time, "income", String.valueOf(t.praisers.size() + t.comments.size()), "ischeck", "1", "ispraise",
				flag(t.praisers.contains(me.uid)), "iswhite", flag(me.white.contains(t.uid)), "praises",
				String.valueOf(t.praisers.size()), "comments", String.valueOf(t.comments.size()), "whited",
				String.valueOf(admirers(poster).size()), "have_new", t.uid.equals(me.uid) ? String.valueOf(t.haveNew)
						: "0", "commentList", comments, "praiseList", praises);
	}

	private Map<String, Object> commentView(Comment c) {
		return Json.object("id", c.id, "uid", c.uid, "talk_id", c.talkId, "comment_id", c.commentId, "nickname",
				s.user(c.uid).f.get("nickname"), "to_nickname", c.toNickname, "content", c.content, "create_time",
				c.time);
	}

	private Map<String, Object> topicView(Topic t) {
		int talks = 0;
		for (Talk talk : s.talks) {
			talks += talk.topicId.equals(t.id) ? 1 : 0;
		}
		List<Object> praises = new ArrayList<Object>();
		for (String uid : t.praisers) {
			praises.add(Json.object("filename", s.user(uid).headUrl()));
		}
		return Json.object("id", t.id, "title", t.title, "content", t.content, "img_file", t.img, "comments",
				String.valueOf(talks), "praises", String.valueOf(t.praisers.size()), "ispraise",
				flag(t.praisers.contains(me.uid)), "praiseList", praises);
	}

	/** The feed (posts outside topics), one member's posts, or the caller's posts in topics; newest first. */
	private Object talkList(String action) {
		List<Object> list = new ArrayList<Object>();
		List<Talk> talks = new ArrayList<Talk>();
		for (int i = s.talks.size() - 1; i >= 0; i--) {
			Talk talk = s.talks.get(i);
			boolean wanted;
			if (action.equals("GetTalk")) {
				wanted = r.get("uid").length() == 0 || talk.uid.equals(r.get("uid"));
			} else if (action.equals("GetMyTopic")) {
				wanted = talk.uid.equals(me.uid) && talk.topicId.length() > 0;
			} else {
				wanted = talk.topicId.length() == 0;
			}
			if (wanted && !me.black.contains(talk.uid) && !s.user(talk.uid).black.contains(me.uid)) {
				talks.add(talk);
			}
		}
		for (Talk talk : page(talks)) {
			list.add(talkView(talk));
		}
		return ok("").add("list", list);
	}

	private Object pubTalk() {
		Talk talk = new Talk();
		for (Object[] file : r.files.values()) {
			if (((byte[]) file[1]).length > 0) {
				talk.imgs.add(s.saveFile((byte[]) file[1], ".jpg"));
			}
		}
		talk.content = r.get("content");
		if (talk.content.trim().length() == 0 && talk.imgs.isEmpty()) {
			return fail("发布内容不能为空");
		}
		String topicId = r.get("topicID");
		if (topicId.length() > 0 && !topicId.equals("null") && Store.byId(s.topics, topicId) == null) {
			return fail("话题不存在");
		}
		talk.topicId = Store.byId(s.topics, topicId) == null ? "" : topicId;
		talk.id = s.newId();
		talk.uid = me.uid;
		talk.time = Store.now();
		s.talks.add(talk);
		return ok("发布成功");
	}

	private Object delTalk() {
		Talk talk = Store.byId(s.talks, r.get("talkID"));
		if (talk == null || !talk.uid.equals(me.uid)) {
			return fail("动态不存在");
		}
		s.talks.remove(talk);
		return ok("删除成功");
	}

	private Object comment() {
		Talk talk = Store.byId(s.talks, r.get("talkID"));
		if (talk == null) {
			return fail("动态不存在");
		}
		if (r.get("content").trim().length() == 0) {
			return fail("评论内容不能为空");
		}
		Comment comment = new Comment();
		comment.id = s.newId();
		comment.uid = me.uid;
		comment.talkId = talk.id;
		comment.commentId = r.get("commentID");
		comment.toNickname = "";
		for (Comment earlier : talk.comments) {
			if (earlier.id.equals(comment.commentId)) {
				comment.toNickname = s.user(earlier.uid).f.get("nickname");
			}
		}
		comment.content = r.get("content");
		comment.time = Store.now();
		talk.comments.add(comment);
		if (!talk.uid.equals(me.uid)) {
			talk.haveNew++;
		}
		return ok("评论成功");
	}

	private Object getComment() {
		Talk talk = Store.byId(s.talks, r.get("talkID"));
		if (talk == null) {
			return fail("动态不存在");
		}
		if (talk.uid.equals(me.uid)) {
			talk.haveNew = 0;
		}
		List<Object> list = new ArrayList<Object>();
		for (Comment comment : page(talk.comments)) {
			list.add(commentView(comment));
		}
		return ok("").add("list", list);
	}

	private Object praise() {
		Talk talk = Store.byId(s.talks, r.get("talkID"));
		if (talk == null) {
			return fail("动态不存在");
		}
		return talk.praisers.add(me.uid) ? ok("点赞成功") : fail("你已经赞过了");
	}

	private Object praiseTopic() {
		Topic topic = Store.byId(s.topics, r.get("topicID"));
		if (topic == null) {
			return fail("话题不存在");
		}
		return topic.praisers.add(me.uid) ? ok("点赞成功") : fail("你已经赞过了");
	}

	private Object topic() {
		Topic topic = Store.byId(s.topics, r.get("topicID"));
		if (topic == null) {
			return fail("话题不存在");
		}
		List<Talk> talks = new ArrayList<Talk>();
		for (int i = s.talks.size() - 1; i >= 0; i--) {
			if (s.talks.get(i).topicId.equals(topic.id)) {
				talks.add(s.talks.get(i));
			}
		}
		List<Object> list = new ArrayList<Object>();
		for (Talk talk : page(talks)) {
			list.add(talkView(talk));
		}
		Answer answer = ok("");
		answer.putAll(topicView(topic));
		return answer.add("list", list);
	}

	// ---- settings, points, events ----

	private Object setMsgBorder() {
		int border = number(r.get("msg_border"), 0);
		if (border < 1 || border > 6) {
			return fail("气泡不存在");
		}
		if (border > 1 && !me.items.contains(String.valueOf(55 + border))) {
			return fail("请先购买该气泡");
		}
		me.f.put("msg_border", String.valueOf(border));
		return ok("设置成功").account(this);
	}

	private Object getScore() {
		String today = Store.day(System.currentTimeMillis());
		if (me.scoreDay.equals(today)) {
			return fail("今天已经领取过积分了");
		}
		me.scoreDay = today;
		me.score += DAILY_SCORE;
		return ok("领取成功，积分+" + DAILY_SCORE).account(this);
	}

	private Map<String, Object> eventView(Event e) {
		int mans = 0;
		for (String uid : e.enrolled.keySet()) {
			mans += s.user(uid).f.get("sex").equals("1") ? 1 : 0;
		}
		return Json.object("id", e.id, "title", e.title, "banner", e.banner, "activity_time", e.activityTime,
				"location", e.location, "mans", e.mans, "women", e.women, "sign_mans", String.valueOf(mans),
				"sign_women", String.valueOf(e.enrolled.size() - mans), "remark", e.remark, "files", e.banner,
				"sign_etime", e.signEnd);
	}

	/** type 0 or 1: the events; 2: one event (id); 3: enrol in it (name, idcard, phone, encrypted). */
	private Object xiangQing() {
		String type = r.get("type");
		if (type.equals("0") || type.equals("1") || type.length() == 0) {
			List<Object> list = new ArrayList<Object>();
			for (Event event : page(s.events)) {
				list.add(eventView(event));
			}
			return ok("").add("list", list);
		}
		Event event = Store.byId(s.events, r.get("id"));
		if (event == null) {
			return fail("活动不存在");
		}
		if (type.equals("2")) {
			Answer answer = ok("");
			answer.putAll(eventView(event));
			return answer;
		}
		String key = "CIPHER_KEY_16CHR";
		String name = decrypt(r.get("name"), key);
		String idcard = decrypt(r.get("idcard"), key);
		String phone = decrypt(r.get("phone"), key);
		if (name == null || idcard == null || phone == null || name.length() == 0) {
			return fail("报名信息有误");
		}
		if (event.enrolled.containsKey(me.uid)) {
			return fail("您已报名该活动");
		}
		if (Store.now().compareTo(event.signEnd) > 0) {
			return fail("报名已截止");
		}
		event.enrolled.put(me.uid, new String[] { name, idcard, phone });
		return ok("报名成功");
	}

	private Object getPhoneFee() {
		String mobile = r.get("mobile");
		if (!mobile.matches("1[0-9]{10}")) {
			return fail("手机号码不正确");
		}
		for (Order order : s.orders) {
			if (order.uid.equals(me.uid) && order.paid && !order.phoneFeeClaimed) {
				order.phoneFeeClaimed = true;
				s.phoneFees.add(new String[] { me.f.get("nickname"), String.valueOf(PHONE_FEE), Store.now() });
				s.sms.put(mobile, "您领取的" + PHONE_FEE + "元话费将在两个工作日内到账");
				return ok("领取成功");
			}
		}
		return fail("您还没有可领取的话费，开通服务即可领取");
	}

	// ---- payments ----

	private Object pay() {
		String item = r.get("itemID");
		if (item.length() == 0) {
			return fail("请选择商品");
		}
		String type = r.get("type");
		Order order = s.newOrder(me, type, item, number(r.get("num"), 1));
		// A bank card that pays (types 6 to 8) is kept as the account's pay account; the next
		// payment of that type may leave the card out and use it.
		String accountNo = decrypt(r.get("account_no"), PAY_CARD_KEY);
		if (type.matches("[678]") && accountNo != null) {
			me.f.put("pay_account_no", accountNo);
			me.f.put("pay_account_name", String.valueOf(decrypt(r.get("account_name"), PAY_CARD_KEY)));
			me.f.put("pay_account_phone", String.valueOf(decrypt(r.get("account_phone"), PAY_CARD_KEY)));
			me.f.put("pay_account_ID", String.valueOf(decrypt(r.get("account_ID"), PAY_CARD_KEY)));
			me.f.put("pay_type", type);
		}
		if (type.equals("1")) {
			if (!s.grant(order.id)) {
				s.orders.remove(order);
				return fail("您的恋币不足，请先充值！");
			}
			return ok("购买成功").account(this);
		}
		return ok("订单已生成").add("transactionID", order.id).add("payStr",
				"transactionID=" + order.id + "&itemID=" + order.itemId + "&num=" + order.num + "&type=" + type);
	}

	private Object payResult(String id) {
		Order order = Store.byId(s.orders, id);
		if (order == null || !order.uid.equals(me.uid)) {
			return fail("订单不存在").add("payStr", "").add("transactionID", id);
		}
		if (!order.paid) {
			return fail("订单未支付").add("payStr", "").add("transactionID", id);
		}
		return ok("支付成功").account(this);
	}

	private Object payPassword(String action) {
		if (action.equals("AddPayPassword")) {
			String password = decrypt(r.get("payPassword"), "PLACEHOLDER_KEY_", "PAY_PASSWORD_KEY");
			if (!me.f.get("mobile_no_achieve").equals("1")) {
				return fail("请先绑定手机");
			}
			if (me.payPassword != null) {
				return fail("已设置支付密码，请使用修改支付密码");
			}
			if (password == null || !password.matches("[0-9]{6}")) {
				return fail("支付密码须为6位数字");
			}
			me.payPassword = password;
			return ok("支付密码设置成功").account(this);
		}
		if (action.equals("EditPayPassword")) {
			String old = decrypt(r.get("old"), ACCOUNT_KEY);
			String password = decrypt(r.get("new"), ACCOUNT_KEY);
			if (me.payPassword == null) {
				return fail("尚未设置支付密码");
			}
			if (old == null || !old.equals(me.payPassword)) {
				return fail("原支付密码错误");
			}
			if (password == null || password.length() < 6) {
				return fail("新密码最少6位");
			}
			me.payPassword = password;
			return ok("支付密码修改成功");
		}
		if (!me.f.get("mobile_no_achieve").equals("1")) {
			return fail("请先绑定手机");
		}
		me.payPassword = Store.randomDigits(6);
		s.sms.put(me.f.get("mobile"), "您的新支付密码是" + me.payPassword);
		return ok("新支付密码已发送至绑定手机").account(this);
	}

	private Object sendRedPacket() {
		Answer refused = refusal(false);
		if (refused != null) {
			return refused;
		}
		if (me.payPassword == null) {
			return fail("请先设置支付密码");
		}
		String password = decrypt(r.get("payPassword"), LOGIN_KEY, "YOUR_PAY_KEY_HERE");
		if (!me.payPassword.equals(password)) {
			return fail("支付密码错误");
		}
		int money = number(r.get("money"), 0);
		if (money <= 0) {
			return fail("请输入红包金额");
		}
		if (money > me.money) {
			return fail("余额不足，请先充值");
		}
		me.money -= money;
		me.ledger.add(new String[] { "发红包给" + to.f.get("nickname"), "-" + money, Store.now() });
		Msg msg = newMessage(me, to.uid, "4", r.get("content"));
		msg.money = String.valueOf(money);
		return ok("红包已发送").account(this);
	}

	private Object handleRedPacket() {
		Msg msg = Store.byId(s.messages, r.get("msgid"));
		if (msg == null || !msg.type.equals("4") || !msg.to.equals(me.uid)) {
			return fail("红包不存在");
		}
		if (!msg.status.equals("0")) {
			return fail("红包已领取");
		}
		msg.status = "1";
		int money = number(msg.money, 0);
		me.money += money;
		User from = s.user(msg.from);
		me.ledger.add(new String[] { "领取" + from.f.get("nickname") + "的红包", "+" + money, Store.now() });
		if (r.get("content").length() > 0) {
			newMessage(me, from.uid, "1", r.get("content"));
		}
		return ok("领取成功，" + money + "恋币已存入账户").account(this);
	}

	private Object cash() {
		int price = number(r.get("price"), 0);
		if (price <= 0) {
			return fail("请输入提现金额");
		}
		if (price > me.money) {
			return fail("余额不足");
		}
		String name = decrypt(r.get("account_name"), LOGIN_KEY);
		String accountNo = decrypt(r.get("account_no"), LOGIN_KEY);
		String phone = decrypt(r.get("account_phone"), LOGIN_KEY);
		int bank = number(r.get("account_bank"), 0);
		if (name == null || accountNo == null || phone == null || bank < 1 || bank > BANKS.length) {
			return fail("银行卡信息有误");
		}
		me.money -= price;
		String paidOut = String.format("%.2f", price * Double.parseDouble(CASH_TAX));
		s.cashRequests.add(new String[] { me.uid, String.valueOf(price), paidOut,
				BANKS[bank - 1] + " " + r.get("account_area"), Store.now() });
		me.ledger.add(new String[] { "提现到" + BANKS[bank - 1], "-" + price, Store.now() });
		return ok("提现申请已提交，预计到账" + paidOut + "元").account(this);
	}

	// ---- matchmaker pages ----

	private Object hongLiang() {
		if (r.has("uid")) {
			User target = s.user(r.get("uid"));
			s.matchRequests.add(new String[] { me.uid, target == null ? "" : target.uid, Store.now() });
			return ok("红娘已收到你的申请，将尽快与你联系");
		}
		StringBuilder body = new StringBuilder();
		if (r.get("type").equals("5")) {
			body.append("<h3>我的红娘申请</h3><ul>");
			for (String[] request : s.matchRequests) {
				if (request[0].equals(me.uid)) {
					User target = s.user(request[1]);
					body.append("<li>").append(target == null ? "红娘推荐" : escape(target.f.get("nickname")))
							.append("　").append(request[2]).append("　").append(me.hasPower("12") ? "红娘服务中" : "待开通红娘服务")
							.append("</li>");
				}
			}
			body.append("</ul>");
		} else {
			body.append("<h3>红娘为你推荐</h3><ul>");
			List<User> users = discover();
			for (User user : users.subList(0, Math.min(6, users.size()))) {
				body.append("<li>").append(escape(user.f.get("nickname"))).append("，").append(user.age())
						.append("岁　<a href=\"javascript:Global.send(88,'1,").append(user.uid)
						.append("')\">请红娘牵线</a></li>");
			}
			body.append("</ul>");
		}
		body.append("<h3>红娘服务</h3>");
		for (String item : Store.GROUPS.get("12")) {
			body.append("<p><a href=\"javascript:Global.send(").append(item).append(",'").append(item)
					.append("')\">开通红娘服务 ").append(item).append("</a></p>");
		}
		return html("红娘", body.toString());
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
				+ "</body></html>";
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	// ---- files ----

	/** An uploaded file; thumbnail names (x_thum.jpg, x_thum2.jpg ...) give the file itself. */
	static Object[] file(String name) {
		byte[] bytes = Store.data.files.get(name.replaceAll("_thum[0-9]?(\\.[A-Za-z0-9]+)$", "$1"));
		if (bytes == null && name.startsWith("asset/")) {
			bytes = Store.solidImage(name.contains("border") ? 0xF6C1D0 + name.hashCode() % 32 : 0xD8E8F0
					+ name.hashCode() % 32);
		}
		if (bytes == null) {
			return new Object[] { 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8) };
		}
		String type = name.endsWith(".amr") ? "audio/amr"
				: bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' ? "image/png"
						: bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8 ? "image/jpeg"
								: "application/octet-stream";
		return new Object[] { 200, type, bytes };
	}

	// ---- crypto ----

	/** The text that one of the keys encrypted with the app's cipher, or null when none of them gives readable text. */
	static String decrypt(String hex, String... keys) {
		for (String key : keys) {
			String text = new StringCipher(key).decrypt(hex);
			if (text != null && !text.matches("(?s).*[\\x00-\\x1f\\ufffd].*")) {
				return text;
			}
		}
		return null;
	}
}
