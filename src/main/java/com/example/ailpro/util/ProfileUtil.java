/*
 * Small profile helpers: a year counted back from now, a zodiac-sign lookup, and mappings from
 * displayed education and income labels to numeric string codes.
 */
package com.example.ailpro.util;

import android.text.format.Time;

public final class ProfileUtil {
	public static String getYearsAgo(int years) {
		// The clock is read in the GMT+8 zone and only the year is used. The result is the current
		// year minus years as a decimal string, so 30 gives the year 30 years back.
		Time tt = new Time("GMT+8");
		tt.setToNow(); /* 取得系统时间 */
		Time time = tt;
		int year = time.year;
		int month = time.month;
		int date = time.monthDay;
		int minute = time.minute;
		int hour = time.hour;
		int sec = time.second;
		int currentYear = Integer.parseInt(new StringBuilder(String.valueOf(year))
				.toString());
		int resultYear = currentYear - years;
		String result = new StringBuilder(String.valueOf(resultYear)).toString();
		return result;
	}

	public static String getZodiacSign(int age, int months) {
		String consteStr = null;

		String constellationDict[] = { "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座",
				"双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座" };
		int contellationDays[] = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23,
				22 };
		// age must be 1 to 12. If months is below the cutoff at age-1, the sign at age-1 is used,
		// else the next one. For example, age 3 with months 10 compares against 21 and returns
		// entry 2. The thirteenth entry repeats the first, so age 12 past its cutoff wraps around.
		if (months < contellationDays[age - 1]) {
			consteStr = constellationDict[age - 1];
		} else {
			consteStr = constellationDict[age];
		}
		return consteStr;
	}

	public static String getEducationCode(String education) {
		// Unrecognised labels map to "0"; a null argument throws NullPointerException.
		String educationCode = "0";
		if (education.equals("高中及中专"))
			educationCode = "1";
		else if (education.equals("大专"))
			educationCode = "2";
		else if (education.equals("本科"))
			educationCode = "3";
		else if (education.equals("硕士及以上"))
			educationCode = "4";
		else if (education.equals("初中及以下"))
			educationCode = "5";
		return educationCode;
	}

	public static String getIncomeCode(String income) {
		// Same scheme as the education codes: five known labels give "1" to "5", anything else
		// gives "0".
		String code = "0";
		if (income.equals("小于2000元"))
			code = "1";
		else if (income.equals("2000-5000元"))
			code = "2";
		else if (income.equals("5000-10000元"))
			code = "3";
		else if (income.equals("10000-20000元"))
			code = "4";
		else if (income.equals("20000元以上"))
			code = "5";
		return code;
	}
}
