/*
 * Keeps the logged-in account as one process-wide cached UserInfo backed by a single
 * SharedPreferences entry, and also serves as the row type for user lists. JSON comes in through
 * setUserInfo, which reflects over the declared non-static String fields, so each field name must
 * equal its server key. toJsonString writes the same fields back out, so a stored account reads
 * back the same way through getInstance(Context). getInstance(String) merges into the cached
 * object instead of replacing it, and only saveUserInfo writes it to preferences; cleanInfo
 * empties both the preference and the cache.
 */
package com.example.ailpro.model;

import android.content.Context;

import com.example.ailpro.util.PrefsHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息：当前登录的账号（保存在 SharedPreferences 里），也是服务器返回的用户列表的一项。
 * Each String field takes the value of the JSON key with the same name; "imagelist" is an array
 * of photos {id, filename, ishead, ischeck}. The server answers login and register with these
 * keys at the top level, next to resultNo and resultInfo, and "session" is the token that
 * getSession() appends to every request.
 */
public class UserInfo {

	/** Preference key of the stored current account. */
	private static final String KEY = "ail_userinfo";

	/** The current account, loaded once from the preferences. */
	private static UserInfo currentUser;

	/**
	 * Every String field starts as "", so getters give "" rather than null for keys the server
	 * never sent. The field name is the JSON key, so renaming a field breaks both parsing and
	 * already-stored accounts.
	 */
	private String age_max = "";
	private String age_min = "";
	private String birthday = "";
	private String black = "";
	private String blood_type = "";
	private String car_achieve = "";
	private String car_img = "";
	private String charm = "";
	private String close = "";
	private String create_time = "";
	private String device_id = "";
	private String filename = "";
	private String have_new = "";
	private String height = "";
	private String height_max = "";
	private String height_min = "";
	private String hobby = "";
	private String hongliang = "";
	private String house = "";
	private String idcard_achieve = "";
	private String idcard_img1 = "";
	private String idcard_img2 = "";
	private String imgs = "";
	private String imgurl = "";
	private String income = "";
	private String income_min = "";
	private String info_finish = "";
	private String isHi = "";
	private String isPayHL = "";
	/**
	 * Raw id=count list, read one entry at a time through valueOf by getItemNum(String); the
	 * no-argument getter returns the whole string.
	 */
	private String itemNum = "";
	private String itemPower = "";
	private String job = "";
	private String kid = "";
	private String letter = "";
	private String live_city = "";
	private String live_county = "";
	private String live_parent = "";
	private String live_province = "";
	private String login_time = "";
	private String loves_type = "";
	private String marriage = "";
	private String messages = "";
	private String mobile = "";
	private String mobile_no_achieve = "";
	private String money = "";
	private String monolog = "";
	private String monolog_file = "";
	private String mrjx = "";
	private String msg_back = "";
	private String msg_border = "";
	private String native_city = "";
	private String native_province = "";
	private String nickname = "";
	private String notices = "";
	private String online = "";
	private String password = "";
	private String pay_account_ID = "";
	private String pay_account_name = "";
	private String pay_account_no = "";
	private String pay_account_phone = "";
	private String pay_password = "";
	private String pay_type = "";
	private String powerStat = "";
	private String property_achieve = "";
	private String property_img = "";
	private String province = "";
	private String qq = "";
	/**
	 * Copied from whichever answer was merged last, because login and register put it at the top
	 * level, and toJsonString stores it along with everything else.
	 */
	private String resultInfo = "";
	private String resultNo = "";
	private String school = "";
	private String school_achieve = "";
	private String school_img = "";
	private String school_min = "";
	private String score = "";
	/**
	 * Sent exactly as held by getSession; before any login answer it is "", which gives
	 * "&session=" with an empty value.
	 */
	private String session = "";
	private String sex = "";
	private String special = "";
	private String talk_num = "";
	private String talkid = "";
	private String to_uid = "";
	private String uid = "";
	private String username = "";
	private String vip = "";
	private String weight = "";
	private String weixin = "";
	private String white = "";
	private String whited = "";
	private String yidi = "";
	/**
	 * Replaced wholesale whenever an answer carries imagelist. toJsonString writes it back as an
	 * array of objects, so the stored copy parses the same way.
	 */
	private ArrayList<Image> imagelist = new ArrayList<Image>();

	/**
	 * Used by getInstance(String) when no account is cached yet; every field stays "" until
	 * setUserInfo runs.
	 */
	public UserInfo() {
	}

	/** A separate copy parsed from stored or received JSON (such as an entry of the account list). */
	public UserInfo(String json) {
		// A malformed string only prints the error and leaves an instance with "" fields and an
		// empty imagelist. This constructor never touches currentUser, so list rows stay separate
		// from the current account.
		try {
			setUserInfo(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The stored current account, or null when no account has been saved (or it was cleared).
	 */
	public static UserInfo getInstance(Context context) {
		// Preferences are read only while nothing is cached. Later calls return the same object
		// until cleanInfo clears it or saveUserInfo replaces it.
		if (currentUser == null) {
			String json = PrefsHelper.getPref(context, KEY);
			// cleanInfo writes "", so an empty stored value means no account is logged in.
			if (json.equals("")) {
				return null;
			}
			// Since currentUser is null here, the merging overload builds a fresh object and
			// caches it. A stored string that no longer parses yields null and leaves the cache
			// empty.
			currentUser = getInstance(json);
		}
		return currentUser;
	}

	/**
	 * Takes a server answer into the current account (a new one when none is loaded) and returns
	 * it, or null when the answer is not a JSON object. Only saveUserInfo stores it.
	 */
	public static UserInfo getInstance(String json) {
		// Merging in place means every holder of the current account sees the new values at once.
		UserInfo user = currentUser == null ? new UserInfo() : currentUser;
		try {
			user.setUserInfo(json);
		} catch (JSONException e) {
			e.printStackTrace();
			// The cache reference is unchanged on failure. However, if the exception came from
			// imagelist after the String fields were already copied, those copied values stay in
			// the cached object.
			return null;
		}
		// The object is cached even when it is new, so a login answer becomes the in-memory
		// current account before saveUserInfo writes it to preferences.
		currentUser = user;
		return user;
	}

	/**
	 * Takes over every key the answer holds; fields it does not name keep their values, so a
	 * partial update (such as the push service's message counts) leaves the session alone.
	 */
	public void setUserInfo(String json) throws JSONException {
		// Throws JSONException when the text is not a JSON object, and no field has changed at
		// that point.
		JSONObject object = new JSONObject(json);
		// getDeclaredFields returns only this class's own fields. The checks exclude the static
		// KEY and currentUser and the non-String imagelist.
		for (Field field : UserInfo.class.getDeclaredFields()) {
			// isNull is true both for a missing key and for JSON null, so neither one overwrites a
			// field. For example, {"uid":"5","session":null} sets uid to "5" and keeps the old
			// session.
			if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())
					&& !object.isNull(field.getName())) {
				try {
					// Android's getString turns numbers into text, so {"vip":1} stores "1".
					// Private fields can be set here because the reflective caller is UserInfo
					// itself.
					field.set(this, object.getString(field.getName()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		if (!object.isNull("imagelist")) {
			// Android's getString turns a stored array into its text, and that text is parsed
			// again here. This accepts the array either as real JSON or as a string holding one.
			JSONArray array = new JSONArray(object.getString("imagelist"));
			// A new list rather than clearing the old one, so a list already returned by
			// getImagelist keeps the previous photos.
			imagelist = new ArrayList<Image>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject item = array.getJSONObject(i);
				Image image = new Image();
				// optString gives "" for a missing key, so a partial photo entry still yields an
				// Image.
				image.setId(item.optString("id"));
				image.setFilename(item.optString("filename"));
				image.setIshead(item.optString("ishead"));
				image.setIscheck(item.optString("ischeck"));
				imagelist.add(image);
			}
		}
	}

	/**
	 * Produces the shape setUserInfo reads back: every instance String field under its own name,
	 * plus imagelist as an array of {id, filename, ishead, ischeck}. Any exception is rethrown
	 * unchecked.
	 */
	public String toJsonString() {
		JSONObject object = new JSONObject();
		try {
			for (Field field : UserInfo.class.getDeclaredFields()) {
				if (field.getType() == String.class && !Modifier.isStatic(field.getModifiers())) {
					object.put(field.getName(), field.get(this));
				}
			}
			JSONArray array = new JSONArray();
			for (Image image : imagelist) {
				JSONObject item = new JSONObject();
				item.put("id", image.getId());
				item.put("filename", image.getFilename());
				item.put("ishead", image.getIshead());
				item.put("ischeck", image.getIscheck());
				array.put(item);
			}
			object.put("imagelist", array);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return object.toString();
	}

	/** Stores this account and makes it the current one. */
	public void saveUserInfo(Context context) {
		// Writes the JSON first and then caches this instance, so getInstance(Context) afterwards
		// returns this very object without reading preferences.
		PrefsHelper.putStringPref(context, KEY, toJsonString());
		currentUser = this;
	}

	/** Forgets the current account (logout); getInstance(Context) answers null afterwards. */
	public static void cleanInfo(Context context) {
		// Stores "" instead of removing the key, and getInstance(Context) treats that value as
		// having no account.
		PrefsHelper.putStringPref(context, KEY, "");
		currentUser = null;
	}

	/**
	 * Request parameters that identify the logged-in account; callers append them right after
	 * the action, e.g. "...&a=Hi" + getSession() + "&toUid=5".
	 */
	public String getSession() {
		return "&session=" + session;
	}

	/** The current account's head photo, or "" when it has none. */
	public static String getimageurl(Context context) {
		Image head = getHeadImage(context);
		return head == null ? "" : head.getFilename();
	}

	/** Review state of the current account's head photo ("1" passed), or "" when it has none. */
	public static String getimagecheck(Context context) {
		Image head = getHeadImage(context);
		return head == null ? "" : head.getIscheck();
	}

	/**
	 * Loads the current account if needed, then returns the first photo whose ishead is exactly
	 * "1". For photos with ishead "0", "1", "1" it returns the second photo; with no account or no
	 * such photo it returns null.
	 */
	private static Image getHeadImage(Context context) {
		UserInfo user = getInstance(context);
		if (user != null) {
			for (Image image : user.imagelist) {
				if ("1".equals(image.getIshead())) {
					return image;
				}
			}
		}
		return null;
	}

	/** Value for one id in a list such as "57=1,58=0"; "0" when the id is not listed. */
	private static String valueOf(String list, String id) {
		// Splits on commas, then on "="; it trims key and value, skips pieces that do not give
		// exactly two parts (such as "a" or "a=b=c"), and returns the first match. For example, "
		// 3 = 2, 4=5" with id "4" gives "5", and an empty list gives "0".
		for (String pair : list.split(",")) {
			String[] parts = pair.split("=");
			if (parts.length == 2 && parts[0].trim().equals(id)) {
				return parts[1].trim();
			}
		}
		return "0";
	}

	/** Number of the gift or prop with this id that the user holds. */
	public String getItemNum(String id) {
		// Unlisted ids count as "0", the same as holding none.
		return valueOf(itemNum, id);
	}

	/** "1" when the user owns the chat style with this id. */
	public String getItemPower(String id) {
		// The same lookup over itemPower, so an id that is not listed reads as not owned.
		return valueOf(itemPower, id);
	}

	/**
	 * Returns the live list. setUserInfo replaces it rather than changing it.
	 */
	public ArrayList<Image> getImagelist() {
		return imagelist;
	}

	public String getAge_max() {
		return age_max;
	}

	public String getAge_min() {
		return age_min;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getBlack() {
		return black;
	}

	public void setBlack(String black) {
		this.black = black;
	}

	public String getBlood_type() {
		return blood_type;
	}

	public void setBlood_type(String blood_type) {
		this.blood_type = blood_type;
	}

	public String getCar_achieve() {
		return car_achieve;
	}

	public String getCar_img() {
		return car_img;
	}

	public String getCharm() {
		return charm;
	}

	public void setCharm(String charm) {
		this.charm = charm;
	}

	public String getClose() {
		return close;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDevice_id() {
		return device_id;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getHave_new() {
		return have_new;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getHeight_max() {
		return height_max;
	}

	public String getHeight_min() {
		return height_min;
	}

	public String getHobby() {
		return hobby;
	}

	public void setHobby(String hobby) {
		this.hobby = hobby;
	}

	public String getHongliang() {
		return hongliang;
	}

	public String getHouse() {
		return house;
	}

	public void setHouse(String house) {
		this.house = house;
	}

	public String getIdcard_achieve() {
		return idcard_achieve;
	}

	public String getIdcard_img1() {
		return idcard_img1;
	}

	public String getIdcard_img2() {
		return idcard_img2;
	}

	public String getImgs() {
		return imgs;
	}

	public String getImgurl() {
		return imgurl;
	}

	public String getIncome() {
		return income;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public String getIncome_min() {
		return income_min;
	}

	public String getInfo_finish() {
		return info_finish;
	}

	public String getIsHi() {
		return isHi;
	}

	public void setIsHi(String isHi) {
		this.isHi = isHi;
	}

	public String getIsPayHL() {
		return isPayHL;
	}

	public String getItemNum() {
		return itemNum;
	}

	public String getItemPower() {
		return itemPower;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getKid() {
		return kid;
	}

	public void setKid(String kid) {
		this.kid = kid;
	}

	public String getLetter() {
		return letter;
	}

	public String getLive_city() {
		return live_city;
	}

	public void setLive_city(String live_city) {
		this.live_city = live_city;
	}

	public String getLive_county() {
		return live_county;
	}

	public void setLive_county(String live_county) {
		this.live_county = live_county;
	}

	public String getLive_parent() {
		return live_parent;
	}

	public void setLive_parent(String live_parent) {
		this.live_parent = live_parent;
	}

	public String getLive_province() {
		return live_province;
	}

	public void setLive_province(String live_province) {
		this.live_province = live_province;
	}

	public String getLogin_time() {
		return login_time;
	}

	public String getLoves_type() {
		return loves_type;
	}

	public void setLoves_type(String loves_type) {
		this.loves_type = loves_type;
	}

	public String getMarriage() {
		return marriage;
	}

	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}

	public String getMessages() {
		return messages;
	}

	public String getMobile() {
		return mobile;
	}

	public String getMobile_no_achieve() {
		return mobile_no_achieve;
	}

	public String getMoney() {
		return money;
	}

	public String getMonolog() {
		return monolog;
	}

	public String getMonolog_file() {
		return monolog_file;
	}

	public String getMrjx() {
		return mrjx;
	}

	public String getMsg_back() {
		return msg_back;
	}

	public String getMsg_border() {
		return msg_border;
	}

	public void setMsg_border(String msg_border) {
		this.msg_border = msg_border;
	}

	public String getNative_city() {
		return native_city;
	}

	public void setNative_city(String native_city) {
		this.native_city = native_city;
	}

	public String getNative_province() {
		return native_province;
	}

	public void setNative_province(String native_province) {
		this.native_province = native_province;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getNotices() {
		return notices;
	}

	public void setNotices(String notices) {
		this.notices = notices;
	}

	public String getOnline() {
		return online;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getPay_account_ID() {
		return pay_account_ID;
	}

	public String getPay_account_name() {
		return pay_account_name;
	}

	public String getPay_account_no() {
		return pay_account_no;
	}

	public String getPay_account_phone() {
		return pay_account_phone;
	}

	public String getPay_password() {
		return pay_password;
	}

	public void setPay_password(String pay_password) {
		this.pay_password = pay_password;
	}

	public String getPay_type() {
		return pay_type;
	}

	public String getPowerStat() {
		return powerStat;
	}

	public String getProperty_achieve() {
		return property_achieve;
	}

	public String getProperty_img() {
		return property_img;
	}

	public String getProvince() {
		return province;
	}

	public String getQq() {
		return qq;
	}

	public String getResultInfo() {
		return resultInfo;
	}

	public String getResultNo() {
		return resultNo;
	}

	public String getSchool() {
		return school;
	}

	public void setSchool(String school) {
		this.school = school;
	}

	public String getSchool_achieve() {
		return school_achieve;
	}

	public String getSchool_img() {
		return school_img;
	}

	public String getSchool_min() {
		return school_min;
	}

	public String getScore() {
		return score;
	}

	public String getSex() {
		return sex;
	}

	public String getSpecial() {
		return special;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public String getTalk_num() {
		return talk_num;
	}

	public String getTalkid() {
		return talkid;
	}

	public void setTalkid(String talkid) {
		this.talkid = talkid;
	}

	public String getTo_uid() {
		return to_uid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUsername() {
		return username;
	}

	public String getVip() {
		return vip;
	}

	public String getWeight() {
		return weight;
	}

	public void setWeight(String weight) {
		this.weight = weight;
	}

	public String getWeixin() {
		return weixin;
	}

	public String getWhite() {
		return white;
	}

	public void setWhite(String white) {
		this.white = white;
	}

	public String getWhited() {
		return whited;
	}

	public void setWhited(String whited) {
		this.whited = whited;
	}

	public String getYidi() {
		return yidi;
	}

	public void setYidi(String yidi) {
		this.yidi = yidi;
	}
}
