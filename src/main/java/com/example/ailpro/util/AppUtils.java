/*
 * Static Android helpers grouped around one app: reading package metadata (version, package name,
 * channel) from the PackageManager, building and comparing "yyyy-MM-dd HH:mm:ss" time strings,
 * fixed lookup tables that turn product, province, bank and carrier codes into display text or
 * prices, input checks (phone, numeric, empty), and a fire-and-forget request path. The only
 * shared state is the executor field, which every requestAsync call submits to. buildChatTitle
 * depends on getProvinceName and isEmpty. The other methods are independent, and none needs to be
 * called in any particular order.
 */
package com.example.ailpro.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import cn.txplay.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.d.TextResponseCallback;
import com.example.ailpro.model.UserInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * 工具包
 */
@SuppressLint("SimpleDateFormat")
public final class AppUtils {

	/**
	 * One pool shared by every requestAsync call, so at most five tasks run at once and later ones
	 * wait in the pool's unbounded queue; nothing in this class shuts it down.
	 */
	private static ExecutorService executor = Executors.newFixedThreadPool(5);

	/**
	 * Parses the manifest versionName as a double, so "1.2" yields 1.2, but "1.2.3", a non-numeric
	 * name or a missing package falls into the catch and yields the initial 1.0.
	 */
	public static Double getVersion(Context context) {
		Double versionCode = 1.0;
		try {
			// 取得当前应用的版本号
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = Double.parseDouble(info.versionName);
			Logger.info("VersionInfo", "versionName:---" + info.versionName);
			Logger.info("VersionInfo", "versioncode:---" + versionCode);
		} catch (Exception e) {
			Logger.error("VersionInfo", "Exception", e);
		}
		return versionCode;
	}

	/**
	 * Builds "year-month-day hour:min:sec" from the device clock in the default time zone.
	 */
	public static String getCurrentDateTime() {
		Calendar c = Calendar.getInstance();
		String year = String.valueOf(c.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based, so January is 0 and needs the +1.
		int monthValue = c.get(Calendar.MONTH) + 1;
		String month = monthValue < 10 ? "0" + monthValue : String.valueOf(monthValue);
		// Only the month is zero-padded. At 9:07:03 on March 5 the result contains "-03-5 9:7:3",
		// so these strings vary in length and do not sort as text.
		String day = String.valueOf(c.get(Calendar.DAY_OF_MONTH));
		String hour = String.valueOf(c.get(Calendar.HOUR_OF_DAY));
		String mins = String.valueOf(c.get(Calendar.MINUTE));
		String second = String.valueOf(c.get(Calendar.SECOND));

		StringBuffer sbBuffer = new StringBuffer();
		sbBuffer.append(year + "-" + month + "-" + day + " " + hour + ":"
				+ mins + ":" + second);
		return sbBuffer.toString();
	}

	// 根据商品编号获取商品名称
	public static String getProductName(int pid) {
		// Any id without a case, such as 2 or 999, returns this empty string. Several ids share
		// one name, for example 106, 138, 157 and 163 all give "畅聊宝1个月".
		String productName = "";
		switch (pid) {
		case 1:
			productName = "恋币";
			break;

		case 6:
			productName = "一见钟情";
			break;

		case 7:
			productName = "爱你到永久";
			break;

		case 8:
			productName = "浪漫情怀";
			break;

		case 9:
			productName = "你俬我俬";
			break;

		case 10:
			productName = "永恒的爱";
			break;

		case 11:
			productName = "爱的旅途";
			break;

		case 12:
			productName = "爱的城堡";
			break;

		case 13:
			productName = "无限礼物包月";
			break;

		case 14:
			productName = "畅聊宝包月";
			break;

		case 15:
			productName = "畅聊宝包季";
			break;

		case 16:
			productName = "畅聊宝包半年";
			break;

		case 25:
			productName = "恋人特权包季";
			break;

		case 26:
			productName = "恋人特权包半年";
			break;

		case 33:
			productName = "高级搜索包季";
			break;

		case 34:
			productName = "高级搜索包半年";
			break;

		case 41:
			productName = "普通VIP包月";
			break;

		case 42:
			productName = "普通VIP包季";
			break;

		case 43:
			productName = "普通VIP包半年";
			break;

		case 44:
			productName = "钻石VIP包月";
			break;

		case 45:
			productName = "钻石VIP包季";
			break;

		case 46:
			productName = "钻石VIP包半年";
			break;

		case 47:
			productName = "送红包";
			break;

		case 48:
			productName = "领取红包";
			break;

		case 49:
			productName = "退回红包";
			break;

		case 50:
			productName = "缘分宝3天";
			break;

		case 51:
			productName = "缘分宝7天";
			break;

		case 52:
			productName = "缘分宝15天";
			break;

		case 55:
			productName = "提现";
			break;

		case 57:
			productName = "聊天气泡-绿色爱情";
			break;

		case 58:
			productName = "聊天气泡-真爱物语";
			break;

		case 59:
			productName = "聊天气泡-媚眼朦胧";
			break;

		case 60:
			productName = "聊天气泡-求带走";
			break;

		case 61:
			productName = "聊天气泡-真情相拥";
			break;

		case 62:
			productName = "每日登陆";
			break;

		case 63:
			productName = "每日发动态";
			break;

		case 64:
			productName = "每日分享";
			break;

		case 65:
			productName = "每日抛绣球";
			break;

		case 66:
			productName = "首次发动态";
			break;

		case 67:
			productName = "追爱雪橇";
			break;

		case 68:
			productName = "最近访客包季";
			break;

		case 69:
			productName = "查看在线状态包季";
			break;

		case 70:
			productName = "上线提醒包季";
			break;

		case 71:
			productName = "查看心动状态包季";
			break;

		case 72:
			productName = "最近访客包半年";
			break;

		case 73:
			productName = "查看在线状态包半年";
			break;

		case 74:
			productName = "上线提醒包半年";
			break;

		case 75:
			productName = "查看心动状态包半年";
			break;

		case 76:
			productName = "恋人特权包月";
			break;

		case 77:
			productName = "恋人特权包年";
			break;

		case 78:
			productName = "高级搜索包月";
			break;

		case 79:
			productName = "畅聊宝包年";
			break;

		case 80:
			productName = "普通VIP包年";
			break;

		case 81:
			productName = "钻石VIP包年";
			break;

		case 82:
			productName = "缘分宝30天";
			break;

		case 83:
			productName = "求交往";
			break;

		case 84:
			productName = "提现审核退回";
			break;

		case 85:
			productName = "畅聊宝1个月";
			break;

		case 86:
			productName = "畅聊宝3个月";
			break;

		case 87:
			productName = "畅聊宝6个月";
			break;

		case 88:
			productName = "畅聊宝1年";
			break;

		case 89:
			productName = "普通VIP1个月";
			break;

		case 90:
			productName = "普通VIP3个月";
			break;

		case 91:
			productName = "普通VIP6个月";
			break;

		case 92:
			productName = "普通VIP1年";
			break;

		case 93:
			productName = "钻石VIP1个月";
			break;

		case 94:
			productName = "钻石VIP3个月";
			break;

		case 95:
			productName = "钻石VIP6个月";
			break;

		case 96:
			productName = "钻石VIP1年";
			break;

		case 97:
			productName = "缘分宝7天";
			break;

		case 98:
			productName = "缘分宝15天";
			break;

		case 103:
			productName = "缘分宝3天";
			break;

		case 104:
			productName = "缘份宝30天";
			break;

		case 105:
			productName = "畅聊宝试用1个月";
			break;

		case 106:
			productName = "畅聊宝1个月";
			break;

		case 107:
			productName = "畅聊宝3个月";
			break;

		case 108:
			productName = "普通VIP半个月";
			break;

		case 109:
			productName = "普通VIP1个月";
			break;

		case 110:
			productName = "普通VIP3个月";
			break;

		case 111:
			productName = "钻石VIP半个月";
			break;

		case 112:
			productName = "钻石VIP1个月";
			break;

		case 113:
			productName = "钻石VIP3个月";
			break;

		case 114:
			productName = "缘分宝3天";
			break;

		case 115:
			productName = "畅聊宝1个星期";
			break;

		case 116:
			productName = "畅聊宝6个月";
			break;

		case 117:
			productName = "畅聊宝12个月";
			break;

		case 118:
			productName = "普通VIP1个星期";
			break;

		case 119:
			productName = "普通VIP6个月";
			break;

		case 120:
			productName = "普通VIP12个月";
			break;

		case 121:
			productName = "钻石VIP1个星期";
			break;

		case 122:
			productName = "钻石VIP6个月";
			break;

		case 123:
			productName = "钻石VIP12个月";
			break;

		case 124:
			productName = "红人榜半个月";
			break;

		case 125:
			productName = "红人榜1个月";
			break;

		case 126:
			productName = "红人榜3个月";
			break;

		case 127:
			productName = "红人榜6个月";
			break;

		case 128:
			productName = "红人榜12个月";
			break;

		case 129:
			productName = "红娘牵线优先联系服务半个月";
			break;

		case 130:
			productName = "红娘牵线优先联系服务1个月";
			break;

		case 131:
			productName = "红娘牵线优先联系服务3个月";
			break;

		case 132:
			productName = "红娘牵线优先联系服务6个月";
			break;

		case 133:
			productName = "红娘牵线优先联系服务12个月";
			break;

		case 134:
			productName = "高级红娘会员3个月";
			break;

		case 135:
			productName = "铂金红娘会员6个月";
			break;

		case 136:
			productName = "至尊红娘会员6个月";
			break;

		case 137:
			productName = "钻石VIP1个月";
			break;

		case 138:
			productName = "畅聊宝1个月";
			break;

		case 139:
			productName = "畅聊宝3个月";
			break;

		case 140:
			productName = "畅聊宝6个月";
			break;

		case 141:
			productName = "普通VIP1个月";
			break;

		case 142:
			productName = "普通VIP3个月";
			break;

		case 143:
			productName = "普通VIP6个月";
			break;

		case 144:
			productName = "钻石VIP1个月";
			break;

		case 145:
			productName = "钻石VIP3个月";
			break;

		case 146:
			productName = "钻石VIP6个月";
			break;

		case 147:
			productName = "红人榜1个月";
			break;

		case 148:
			productName = "红人榜3个月";
			break;

		case 149:
			productName = "红人榜6个月";
			break;

		case 150:
			productName = "畅聊宝3个月";
			break;

		case 151:
			productName = "畅聊宝12个月";
			break;

		case 152:
			productName = "普通VIP6个月";
			break;

		case 153:
			productName = "普通VIP12个月";
			break;

		case 154:
			productName = "钻石VIP12个月";
			break;

		case 155:
			productName = "红人榜6个月";
			break;

		case 156:
			productName = "红人榜12个月";
			break;

		case 157:
			productName = "畅聊宝1个月";
			break;

		case 158:
			productName = "畅聊宝6个月";
			break;

		case 159:
			productName = "畅聊宝12个月";
			break;

		case 160:
			productName = "普通VIP1个月";
			break;

		case 161:
			productName = "钻石VIP1个月";
			break;

		case 162:
			productName = "红人榜1个月";
			break;

		case 163:
			productName = "畅聊宝1个月";
			break;

		case 164:
			productName = "畅聊宝3个月";
			break;
		default:
			break;
		}

		return productName;
	}

	// 动态生成聊天界面名称方法
	public static String buildChatTitle(UserInfo user) {
		// A province or age bound of "0" means unset. A null field throws here, because equals is
		// called on the getter's result.
		String loc = "";

		if (user.getProvince().equals("0")) {
			loc = "";
		} else {
			// getProvinceName parses the id with Integer.parseInt, so a non-numeric province
			// throws NumberFormatException. An unknown numeric id gives "", which leaves loc as
			// just "在".
			loc = "在" + getProvinceName(user.getProvince());
		}

		String age = "";
		// Both bounds "0" drops the age text; one bound "0" makes the range open on that side.
		// Example: min "20", max "0" gives "年龄在20以上".
		if (user.getAge_min().equals("0") && user.getAge_max().equals("0")) {
			age = "";
		} else if (user.getAge_min().equals("0")) {
			age = "年龄在" + user.getAge_max() + "以下";
		} else if (user.getAge_max().equals("0")) {
			age = "年龄在" + user.getAge_min() + "以上";
		} else {
			age = "年龄在" + user.getAge_min() + "~" + user.getAge_max();
		}

		// The comma is added only when both parts are present. Province "1" with ages "20"/"30"
		// traces to "Ta想和在北京,年龄在20~30的异性聊天".
		if (!AppUtils.isEmpty(loc) && !isEmpty(age)) {
			loc = loc + ",";
		}

		String title = "Ta想和" + loc + age + "的异性聊天";

		// With neither part present, the shorter fixed title replaces the one built just above.
		if (isEmpty(loc) && isEmpty(age)) {
			title = "Ta想和异性聊天";
		}

		return title;
	}

	/**
	 * Returns at once; the FileDownloader built from the url and callback runs later on a pool
	 * thread, so the caller must not expect the callback before this method returns.
	 */
	public static void requestAsync(String url, TextResponseCallback callback) {
		Logger.debug(BaseActivity.testTag, "_urlStr:--" + url);
		FileDownloader task = new FileDownloader(url, callback);
		executor.execute(task);
	}

	// 判断指定包名的应用是否已安装
	public static boolean isPackageInstalled(Context context, String packname) {
		boolean isPkValid = false;
		// Scans every installed package linearly and compares names case-insensitively, stopping
		// at the first match.
		List<PackageInfo> packinfos = context.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packinfos.size(); i++) {
			String packName = packinfos.get(i).packageName;
			if (packName.equalsIgnoreCase(packname)) {
				isPkValid = true;
				break;
			}
		}
		return isPkValid;
	}

	// 验证电话号码是否合法
	public static boolean isPhoneNumber(String phoneNum) {
		// Null or "" returns false here, before matches could throw on null.
		if (TextUtils.isEmpty(phoneNum)) {
			return false;
		}

		// matches needs the whole string to fit: 11 digits, a leading 1, then 3, 5, 7 or 8.
		// "13800000000" passes; "14700000000" and "+8613800000000" fail.
		return phoneNum.matches("[1][3578]\\d{9}");
	}

	// 判断两个时间相差是否不少于五分钟
	@SuppressLint("SimpleDateFormat")
	public static boolean isFiveMinutesApart(String dbDate, String currentDate) {
		boolean isTrue = false;
		// Both strings must use the same 24-hour pattern; a new formatter is made per call, so no
		// SimpleDateFormat is shared across threads.
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		try {
			Date dateTime1 = dateFormat.parse(dbDate);
			Date dateTime2 = dateFormat.parse(currentDate);
			// The difference is signed: dbDate must be at least five minutes after currentDate, so
			// an earlier dbDate always gives false.
			long intervalMilli = dateTime1.getTime() - dateTime2.getTime();
			// Integer division truncates toward zero, so 4 min 59 s becomes 4 and returns false,
			// while exactly 5 min returns true.
			long xx = intervalMilli / 1000 / 60;
			if (xx >= 5)
				isTrue = true;
			else
				isTrue = false;

		} catch (Exception exception) {
		}
		// A parse failure is swallowed and leaves isTrue false, so bad input is indistinguishable
		// from "less than five minutes".
		return isTrue;
	}

	public static int getProductPrice(int productCode) {
		// Codes with an empty case (7, 8, 9, 57 to 63, 83) break out and keep this 5. Codes with
		// no case at all, such as 13, go to default and get 1.
		int price = 5;
		switch (productCode) {
		case 1:
			price = 1;
			break;

		case 6:
			price = 3;
			break;

		case 7:
			break;

		case 8:
			break;

		case 9:
			break;

		case 10:
			price = 8;
			break;

		case 11:
			price = 10;
			break;

		case 12:
			price = 10;
			break;

		case 14:
			price = 50;
			break;

		case 15:
			price = 100;
			break;

		case 16:
			price = 150;
			break;

		case 25:
			price = 60;
			break;

		case 26:
			price = 100;
			break;

		case 33:
			price = 60;
			break;

		case 34:
			price = 90;
			break;

		case 41:
			price = 60;
			break;

		case 42:
			price = 120;
			break;

		case 43:
			price = 200;
			break;

		case 44:
			price = 100;
			break;

		case 45:
			price = 220;
			break;

		case 46:
			price = 350;
			break;

		case 47:
			price = 1;
			break;

		case 48:
			price = 1;
			break;

		case 49:
			price = 1;
			break;

		case 50:
			price = 30;
			break;

		case 51:
			price = 50;
			break;

		case 52:
			price = 100;
			break;

		case 55:
			price = 1;
			break;

		case 57:
			break;

		case 58:
			break;

		case 59:
			break;

		case 60:
			break;

		case 61:
			break;

		case 62:
			break;

		case 63:
			break;

		case 64:
			price = 80;
			break;

		case 65:
			price = 50;
			break;

		case 66:
			price = 50;
			break;

		case 67:
			price = 8;
			break;

		case 68:
			price = 30;
			break;

		case 69:
			price = 30;
			break;

		case 70:
			price = 30;
			break;

		case 71:
			price = 30;
			break;

		case 72:
			price = 50;
			break;

		case 73:
			price = 50;
			break;

		case 74:
			price = 50;
			break;

		case 75:
			price = 50;
			break;

		case 76:
			price = 30;
			break;

		case 77:
			price = 150;
			break;

		case 78:
			price = 30;
			break;

		case 79:
			price = 220;
			break;

		case 80:
			price = 300;
			break;

		case 81:
			price = 500;
			break;

		case 82:
			price = 180;
			break;

		case 83:
			break;

		case 84:
			price = 1;
			break;

		case 85:
			price = 98;
			break;

		case 86:
			price = 198;
			break;

		case 87:
			price = 298;
			break;

		case 88:
			price = 498;
			break;

		case 89:
			price = 98;
			break;

		case 90:
			price = 198;
			break;

		case 91:
			price = 298;
			break;

		case 92:
			price = 498;
			break;

		case 93:
			price = 178;
			break;

		case 94:
			price = 338;
			break;

		case 95:
			price = 498;
			break;

		case 96:
			price = 798;
			break;

		case 97:
			price = 100;
			break;

		case 98:
			price = 180;
			break;

		case 103:
			price = 50;
			break;

		case 104:
			price = 300;
			break;

		case 105:
			price = 50;
			break;

		case 106:
			price = 100;
			break;

		case 107:
			price = 200;
			break;

		case 108:
			price = 50;
			break;

		case 109:
			price = 100;
			break;

		case 110:
			price = 200;
			break;

		case 111:
			price = 100;
			break;

		case 112:
			price = 150;
			break;

		case 113:
			price = 300;
			break;

		case 114:
			price = 50;
			break;

		case 115:
			price = 50;
			break;

		case 116:
			price = 300;
			break;

		case 117:
			price = 400;
			break;

		case 118:
			price = 50;
			break;

		case 119:
			price = 300;
			break;

		case 120:
			price = 400;
			break;

		case 121:
			price = 80;
			break;

		case 122:
			price = 400;
			break;

		case 123:
			price = 500;
			break;

		case 124:
			price = 50;
			break;

		case 125:
			price = 100;
			break;

		case 126:
			price = 200;
			break;

		case 127:
			price = 300;
			break;

		case 128:
			price = 400;
			break;

		case 129:
			price = 50;
			break;

		case 130:
			price = 100;
			break;

		case 131:
			price = 200;
			break;

		case 132:
			price = 300;
			break;

		case 133:
			price = 400;
			break;

		case 134:
			price = 2399;
			break;

		case 135:
			price = 3999;
			break;

		case 136:
			price = 5999;
			break;

		case 137:
			price = 200;
			break;

		case 138:
			price = 50;
			break;

		case 139:
			price = 100;
			break;

		case 140:
			price = 200;
			break;

		case 141:
			price = 50;
			break;

		case 142:
			price = 100;
			break;

		case 143:
			price = 200;
			break;

		case 144:
			price = 100;
			break;

		case 145:
			price = 200;
			break;

		case 146:
			price = 300;
			break;

		case 147:
			price = 50;
			break;

		case 148:
			price = 100;
			break;

		case 149:
			price = 200;
			break;

		case 150:
			price = 150;
			break;

		case 151:
			price = 250;
			break;

		case 152:
			price = 150;
			break;

		case 153:
			price = 200;
			break;

		case 154:
			price = 400;
			break;

		case 155:
			price = 150;
			break;

		case 156:
			price = 200;
			break;

		case 157:
			price = 60;
			break;

		case 158:
			price = 150;
			break;

		case 159:
			price = 200;
			break;

		case 160:
			price = 60;
			break;

		case 161:
			price = 120;
			break;

		case 162:
			price = 60;
			break;

		case 163:
			price = 80;
			break;

		case 164:
			price = 120;
			break;

		default:
			price = 1;
			break;
		}

		return price;
	}

	/**
	 * 判断字符串是否为空
	 * */
	public static Boolean isEmpty(String str) {
		// Treats null, whitespace-only text and the exact literal "null" as empty. " null " with
		// spaces counts as non-empty, because the "null" comparison uses the untrimmed string. The
		// Boolean result is auto-unboxed where callers use it in conditions.
		if (str != null && !str.trim().equals("") && !"null".equals(str)
				&& str.trim().length() > 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 生成编号：十位时间加随机数
	 */
	public static String generateRandomId() {
		// Ten digits of month, day, hour, minute and second, with no year, from the default-locale
		// clock.
		String str = new SimpleDateFormat("MMddHHmmss", Locale.getDefault())
				.format(new Date());
		Random random = new Random();
		// nextInt(Integer.MAX_VALUE) gives 0 up to MAX_VALUE-1, appended without padding, so ids
		// are 11 to 20 characters long and two calls within one second can collide only if their
		// random parts match.
		str += random.nextInt(Integer.MAX_VALUE);
		return str;
	}

	/**
	 * Returns the package name read back from PackageInfo, or "" if the lookup throws.
	 */
	public static String getAppPackageName(Context context) {
		String versionCode = "";
		try {
			// 取得当前应用的包名
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = info.packageName;
		} catch (Exception e) {
			Logger.error("VersionInfo", "Exception", e);
		}
		return versionCode;
	}

	// 传入时间对比，dbDate比currentDate的时间大返回true，反之返回false
	public static boolean isAfter(String dbDate, String currentDate) {
		long intervalMilli = 0;
		boolean isAfter = false;
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		try {
			Date dateTime1 = dateFormat.parse(dbDate);
			Date dateTime2 = dateFormat.parse(currentDate);
			// Strictly later wins: equal timestamps give 0 and therefore false.
			intervalMilli = dateTime1.getTime() - dateTime2.getTime();
			if (intervalMilli > 0) {
				isAfter = true;
			} else {
				isAfter = false;
			}
		} catch (ParseException exception) {
			// On a parse failure the trace is printed and the method falls through with false.
			exception.printStackTrace();
		}
		return isAfter;
	}

	public static Boolean isAudioFile(String path) {
		// A substring test, not a suffix test, so "x.mp3.bak" counts as audio and ".MP3" in upper
		// case does not; a null path throws NullPointerException.
		if (path.contains(".amr") || path.contains(".mp3"))
			return true;
		return false;

	}

	// 获取当前系统时间
	public static String getCurrentDate() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINESE);
		// DateFormat.format accepts a Number as epoch milliseconds, so the long is formatted
		// directly without building a Date.
		return df.format(System.currentTimeMillis());
	}

	// get手机通信号前几位
	public static String getPhonePrefix(int checkedId) {
		// Ids 0 to 18 each select one prefix; any other id returns this "141", the same value as
		// id 4.
		String phonePrefix = "141";

		switch (checkedId) {
		case 0:
			phonePrefix = "138";
			break;

		case 1:
			phonePrefix = "139";
			break;

		case 2:
			phonePrefix = "158";
			break;

		case 3:
			phonePrefix = "159";
			break;

		case 4:
			phonePrefix = "141";
			break;

		case 5:
			phonePrefix = "142";
			break;

		case 6:
			phonePrefix = "152";
			break;

		case 7:
			phonePrefix = "153";
			break;

		case 8:
			phonePrefix = "147";
			break;

		case 9:
			phonePrefix = "148";
			break;

		case 10:
			phonePrefix = "155";
			break;

		case 11:
			phonePrefix = "156";
			break;

		case 12:
			phonePrefix = "144";
			break;

		case 13:
			phonePrefix = "145";
			break;

		case 14:
			phonePrefix = "146";
			break;

		case 15:
			phonePrefix = "154";
			break;
		case 16:
			phonePrefix = "134";
			break;
		case 17:
			phonePrefix = "135";
			break;
		case 18:
			phonePrefix = "136";
			break;
		}
		return phonePrefix;
	}

	/**
	 * 格式化聊天时间
	 */
	public static String formatChatTime(String str_input, String currenttime) {
		// Four formatters are created per call; the input and the reference time must both match
		// the first pattern, or the catch returns "".
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat smf = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat smf2 = new SimpleDateFormat("HH:mm");
		SimpleDateFormat smf3 = new SimpleDateFormat("E HH:mm");
		String out = null;
		try {
			Date input = format.parse(str_input);
			Date current = format.parse(currenttime);
			// 86400000 is one day and 604800000 is seven days in milliseconds. The sign is input
			// minus currenttime, so any input earlier than currenttime is non-positive and passes
			// both limits.
			long intervalMilli = input.getTime() - current.getTime(); // 输入的时间减去传入的当前时间
			if (intervalMilli <= 86400000
					&& smf.format(input).equals(smf.format(new Date()))) {
				out = smf2.format(input);
			} else if (intervalMilli <= 604800000) {
				// "E" is the weekday in the default locale, and any "周" in that text is rewritten
				// as "星期".
				out = smf3.format(input).replace("周", "星期");
			} else {
				out = str_input;
			}
		} catch (Exception e) {
			out = "";
		}
		return out;
	}

	// 检测网络连接
	public static boolean isNetworkConnected(Context ctx) {
		boolean netstate = false;
		ConnectivityManager connectivity = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			// Walks every network the ConnectivityManager reports and returns true on the first
			// one in state CONNECTED. Each one checked is printed to standard output first.
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					System.out.println(i + "===状态===" + info[i].getState());
					System.out
							.println(i + "===类型===" + info[i].getTypeName());
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						netstate = true;
						break;
					}
				}
			}
		}
		return netstate;

	}

	/**
	 * 判断字符串是否为空或为“不限”
	 * */
	public static Boolean isEmptyOrUnlimited(String str) {
		// Same rules as isEmpty, plus the exact string "不限", which is treated as no value. A
		// padded " 不限 " is not matched, because the comparison is untrimmed.
		if (str != null && !str.trim().equals("") && !"null".equals(str)
				&& str.trim().length() > 0 && !str.equals("不限")) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * 获取三天以后的日期
	 */
	public static String getDateAfterThreeDays() {
		String format = "yyyy年MM月dd日";
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Calendar calendar = Calendar.getInstance();
		// Calendar.add carries across month and year ends, so the 30th of a 31-day month plus 3
		// becomes the 2nd of the next month.
		calendar.add(Calendar.DATE, 3);
		return sdf.format(calendar.getTime());

	}

	// 获取umeng发布渠道
	public static String getUmengChannel(Context context) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// Bundle.getString returns null for a missing UMENG_CHANNEL key, and the + "" turns that
		// into the text "null" rather than a null reference.
		String channelName = appInfo.metaData.getString("UMENG_CHANNEL") + "";
		// Removes every occurrence of "ail", not only a leading one: "ail01" becomes "01".
		channelName = channelName.replace("ail", "");
		return channelName;
	}

	// get 省份编号获取省份名
	public static String getProvinceName(String provinceNo) {
		String proName = "";
		// Ids are sparse, not sequential, and follow this fixed table. A non-numeric string throws
		// NumberFormatException, and an unmatched number returns "".
		switch (Integer.parseInt(provinceNo)) {
		case 1:
			proName = "北京";
			break;
		case 19:
			proName = "天津";
			break;
		case 37:
			proName = "上海";
			break;

		case 56:
			proName = "重庆";
			break;
		case 96:
			proName = "河北";
			break;
		case 280:
			proName = "山西";
			break;
		case 411:
			proName = "内蒙古";
			break;
		case 526:
			proName = "辽宁";
			break;
		case 642:
			proName = "吉林";
			break;
		case 712:
			proName = "黑龙江";
			break;
		case 859:
			proName = "江苏";
			break;
		case 973:
			proName = "浙江";
			break;
		case 1075:
			proName = "安徽";
			break;
		case 1197:
			proName = "福建";
			break;
		case 1291:
			proName = "江西";
			break;
		case 1409:
			proName = "山东";
			break;
		case 1563:
			proName = "河南";
			break;
		case 1739:
			proName = "湖北";
			break;

		case 1921:
			proName = "湖南";
			break;
		case 2058:
			proName = "广东";
			break;

		case 2255:
			proName = "广西";
			break;

		case 2379:
			proName = "海南";
			break;

		case 2582:
			proName = "四川";
			break;
		case 2787:
			proName = "云南";
			break;
		case 2933:
			proName = "贵州";
			break;
		case 3031:
			proName = "陕西";
			break;
		case 3149:
			proName = "甘肃";
			break;

		case 3259:
			proName = "宁夏";
			break;
		case 3287:
			proName = "青海";
			break;
		case 3339:
			proName = "新疆";
			break;
		case 3491:
			proName = "西藏";
			break;
		case 3573:
			proName = "台湾";
			break;
		case 3600:
			proName = "香港";
			break;
		case 3622:
			proName = "澳门";
			break;

		}
		return proName;
	}

	// 获取银行名字
	public static List getBankNames() {
		// Seventeen names in the same order as the codes 1 to 17 in getBankCode, so a list
		// position plus one equals that bank's code.
		List bList = new ArrayList<String>();
		bList.add("中国工商银行");
		bList.add("中国农业银行");
		bList.add("中国银行");
		bList.add("中国建设银行");
		bList.add("平安银行");
		bList.add("交通银行");
		bList.add("中信银行");
		bList.add("兴业银行");
		bList.add("光大银行");
		bList.add("中国民生银行");
		bList.add("中国邮政储蓄银行");
		bList.add("浦发银行");
		bList.add("广发银行");
		bList.add("华夏银行");
		bList.add("农商银行");
		bList.add("广州银行");
		bList.add("招商银行");
		return bList;
	}

	// 根据银行名字获取银行编号
	public static String getBankCode(String bankName) {
		String bankCode = "1";
		// Substring tests run in order and the first hit wins, so "招商银行信用卡中心" gives "17". Text
		// matching none of them, including "", keeps the default "1", and a null name throws.
		if (bankName.indexOf("中国工商银行") >= 0) {
			bankCode = "1";
		} else if (bankName.indexOf("中国农业银行") >= 0) {
			bankCode = "2";
		} else if (bankName.indexOf("中国银行") >= 0) {
			bankCode = "3";
		} else if (bankName.indexOf("中国建设银行") >= 0) {
			bankCode = "4";
		} else if (bankName.indexOf("平安银行") >= 0) {
			bankCode = "5";
		} else if (bankName.indexOf("交通银行") >= 0) {
			bankCode = "6";
		} else if (bankName.indexOf("中信银行") >= 0) {
			bankCode = "7";
		} else if (bankName.indexOf("兴业银行") >= 0) {
			bankCode = "8";
		} else if (bankName.indexOf("光大银行") >= 0) {
			bankCode = "9";
		} else if (bankName.indexOf("中国民生银行") >= 0) {
			bankCode = "10";
		} else if (bankName.indexOf("中国邮政储蓄银行") >= 0) {
			bankCode = "11";
		} else if (bankName.indexOf("浦发银行") >= 0) {
			bankCode = "12";
		} else if (bankName.indexOf("广发银行") >= 0) {
			bankCode = "13";
		} else if (bankName.indexOf("华夏银行") >= 0) {
			bankCode = "14";
		} else if (bankName.indexOf("农商银行") >= 0) {
			bankCode = "15";
		} else if (bankName.indexOf("广州银行") >= 0) {
			bankCode = "16";
		} else if (bankName.indexOf("招商银行") >= 0) {
			bankCode = "17";
		}

		return bankCode;
	}

	public static List getProductList() {
		// Display strings only; the price is part of the text, and nothing here links an entry to
		// a product id.
		List bList = new ArrayList<String>();
		bList.add("畅聊宝 1个月 50元");
		bList.add("畅聊宝 3个月 100元");
		bList.add("畅聊宝 6个月 150元");
		bList.add("畅聊宝 12个月 200元");
		bList.add("普通VIP 1个月 50元");
		bList.add("普通VIP 3个月 100元");
		bList.add("普通VIP 6个月 150元");
		bList.add("普通VIP 12个月 200元");
		bList.add("红人榜 1个月 50元");
		bList.add("红人榜 3个月 100元");
		bList.add("红人榜 6个月 150元");
		bList.add("红人榜 12个月 200元");
		bList.add("钻石VIP 1个月 100元");
		bList.add("钻石VIP 3个月 200元");
		bList.add("钻石VIP 6个月 300元");
		bList.add("钻石VIP 12个月 400元");
		bList.add("高级红娘会员 3个月 2999元");
		bList.add("铂金红娘会员 6个月 3999元");
		bList.add("至尊红娘会员 6个月 5999元");
		return bList;
	}

	// get运营商名字
	public static String getCarrierName(String carrier) {
		// Comparison is exact and case-sensitive. Any unmatched code, like "SZX" itself, yields
		// 中国移动, and a null carrier throws.
		String carrierName = "中国移动";

		if (carrier.equals("UNICOM")) {
			carrierName = "中国联通";
		} else if (carrier.equals("SZX")) {
			carrierName = "中国移动";
		} else if (carrier.equals("TELECOM")) {
			carrierName = "中国电信";
		}
		return carrierName;
	}
	
	//正则表达式 判断是否为数字
	public static boolean isNumeric(String str){  
	       // The dot is escaped and optional, so an optional '-', digits, and an optional decimal
	       // part match: "3.5" returns true and "12abc" returns false. A null argument
	       // throws from matcher.
	       Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");  
	       // The pattern is compiled on every call. The digits after the dot are optional, so "5."
	       // is accepted, while ".5", "+5" and "" are rejected.
	       return pattern.matcher(str).matches();     
	  }
}
