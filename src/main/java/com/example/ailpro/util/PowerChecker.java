/*
 * Decides whether the current user may use a feature by combining item flags stored on the user.
 * checkPermission maps a requested level to one or more group checks in hasLevelPower, and each
 * group ORs together item checks in hasItemPower. An item counts only when UserInfo reports "1"
 * for it. checkPermission must start every chain, because it loads the static userInfo that
 * hasItemPower reads. Each method catches its own exceptions and answers false, so failures read
 * as no permission.
 */
package com.example.ailpro.util;

import android.content.Context;

import com.example.ailpro.model.UserInfo;

public final class PowerChecker {
	/**
	 * Level codes for checkPermission; LEVEL_20 has no case there, so passing it yields false.
	 */
	public static int LEVEL_1 = 1;
	public static int LEVEL_2 = 2;
	public static int LEVEL_3 = 3;
	public static int LEVEL_4 = 4;
	public static int LEVEL_5 = 5;
	public static int LEVEL_8 = 8;
	public static int LEVEL_9 = 9;
	public static int LEVEL_20 = 20;
	public static int LEVEL_99 = 99;
	public static int LEVEL_100 = 100;
	public static int LEVEL_101 = 101;
	public static int LEVEL_102 = 102;

	/**
	 * Static state written on each checkPermission call and read by hasItemPower, so every caller
	 * shares the last user loaded.
	 */
	static Context context;
	static UserInfo userInfo;

	/**
	 * 判断用户是否拥有功能权限check
	 * 
	 * @param act
	 * @param levelId
	 * @return boolean
	 */
	public static boolean checkPermission(Context act, int levelId) {
		boolean result = false;
		try {
			context = act;
			userInfo = UserInfo.getInstance(act);

			// Some levels accept an alternative group. Level 1 also passes with group 101, levels
			// 8, 3, 5, 9 and 99 also pass with the vip group 102, and level 4 is granted through
			// group 100 or 102. For example, level 4 returns true if item "41" or "vip" is "1".
			// Unlisted levels fall to default and return false.
			switch (levelId) {
			case 1:
				if (hasLevelPower(1) || hasLevelPower(101))
					return true;
				else
					return false;
			case 2:
				if (hasLevelPower(2))
					return true;
				else
					return false;
			case 11:
				if (hasLevelPower(11))
					return true;
				else
					return false;
			case 12:
				if (hasLevelPower(12))
					return true;
				else
					return false;
			case 8:
				if (hasLevelPower(8) || hasLevelPower(102))
					return true;
				else
					return false;
			case 3:
			case 5:
			case 9:
			case 99:
				if (hasLevelPower(99) || hasLevelPower(102))
					return true;
				else
					return false;
			case 4:
				if (hasLevelPower(100) || hasLevelPower(102))
					return true;
				else
					return false;
			case 100:
				if (hasLevelPower(100))
					return true;
				else
					return false;
			case 101:
				if (hasLevelPower(101))
					return true;
				else
					return false;
			case 102:
				if (hasLevelPower(102))
					return true;
				else
					return false;
			default:
				break;
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * 判断等级/组别的权限
	 * 
	 * @param levelId
	 * @return boolean
	 */
	private static boolean hasLevelPower(int levelId) {
		boolean result = false;
		try {
			// Each case is a plain OR, so the first flagged item decides and the remaining items
			// are not looked up.
			switch (levelId) {
			case 1:
				if (hasItemPower("14") || hasItemPower("15")
						|| hasItemPower("16") || hasItemPower("79")
						|| hasItemPower("85") || hasItemPower("86")
						|| hasItemPower("87") || hasItemPower("88")
						|| hasItemPower("106") || hasItemPower("107")
						|| hasItemPower("115") || hasItemPower("116")
						|| hasItemPower("117") || hasItemPower("138")
						|| hasItemPower("139") || hasItemPower("140")
						|| hasItemPower("150") || hasItemPower("151")
						|| hasItemPower("157") || hasItemPower("158")
						|| hasItemPower("159") || hasItemPower("151")
						|| hasItemPower("151") || hasItemPower("163")
						|| hasItemPower("164"))
					result = true;
				else
					result = false;
				break;
			case 2:
				if (hasItemPower("50") || hasItemPower("51")
						|| hasItemPower("52") || hasItemPower("82")
						|| hasItemPower("97") || hasItemPower("98")
						|| hasItemPower("103") || hasItemPower("104")
						|| hasItemPower("124") || hasItemPower("125")
						|| hasItemPower("126") || hasItemPower("127")
						|| hasItemPower("128") || hasItemPower("147")
						|| hasItemPower("148") || hasItemPower("149")
						|| hasItemPower("155") || hasItemPower("156"))
					result = true;
				else
					result = false;
				break;
			case 8:
				if (hasItemPower("33") || hasItemPower("34")
						|| hasItemPower("78"))
					result = true;
				else
					result = false;
				break;
			case 11:
				if (hasItemPower("129") || hasItemPower("130")
						|| hasItemPower("131") || hasItemPower("132")
						|| hasItemPower("133"))
					result = true;
				else
					result = false;
				break;
			case 12:
				if (hasItemPower("134") || hasItemPower("135")
						|| hasItemPower("136"))
					result = true;
				else
					result = false;
				break;
			case 10:
				if (hasItemPower("105"))
					result = true;
				else
					result = false;
				break;
			case 99:
				if (hasItemPower("25") || hasItemPower("26")
						|| hasItemPower("76") || hasItemPower("77"))
					result = true;
				else
					result = false;
				break;
			case 100:
				if (hasItemPower("41") || hasItemPower("42")
						|| hasItemPower("43") || hasItemPower("80")
						|| hasItemPower("89") || hasItemPower("90")
						|| hasItemPower("91") || hasItemPower("92")
						|| hasItemPower("108") || hasItemPower("109")
						|| hasItemPower("110") || hasItemPower("118")
						|| hasItemPower("119") || hasItemPower("120")
						|| hasItemPower("141") || hasItemPower("142")
						|| hasItemPower("119") || hasItemPower("143")
						|| hasItemPower("152") || hasItemPower("153"))
					result = true;
				else
					result = false;
				break;
			case 101:
				if (hasItemPower("44") || hasItemPower("45")
						|| hasItemPower("46") || hasItemPower("81")
						|| hasItemPower("93") || hasItemPower("94")
						|| hasItemPower("95") || hasItemPower("96")
						|| hasItemPower("111") || hasItemPower("112")
						|| hasItemPower("113") || hasItemPower("121")
						|| hasItemPower("122") || hasItemPower("123")
						|| hasItemPower("137") || hasItemPower("144")
						|| hasItemPower("145") || hasItemPower("146")
						|| hasItemPower("154"))
					result = true;
				else
					result = false;
				break;
			case 102:
				// Group 102 rests on the single item key "vip" rather than a numeric id.
				if (hasItemPower("vip"))
					result = true;
				else
					result = false;
				break;
			// Unknown group ids fall through with result still false.
			default:
				break;
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	/**
	 * Only the exact string "1" counts. A null userInfo, a null item value or any other exception
	 * gives false.
	 */
	private static boolean hasItemPower(String itemId) {
		boolean result = false;
		try {
			if (userInfo.getItemPower(itemId).equals("1"))
				result = true;
			else
				result = false;

		} catch (Exception e) {
			result = false;
		}
		return result;
	}

}
