/*
 * Looks up a value for a score item in a JSON string whose "scoreCan" field holds comma-separated
 * key:value pairs.
 */
package com.example.ailpro.util;

import com.example.ailpro.activity.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.Logger;

public final class ScoreParser {

	public static String getScoreValue(String str1, String scoreItemId) {

		String textStr = scoreItemId;
		try {

			JSONObject mJson = new JSONObject(str1);
			String xxxxxString = mJson.getString("scoreCan");
			String[] arrayStr = xxxxxString.split(",");

			for (int i = 0; i < arrayStr.length; i++) {
				String[] str = arrayStr[i].split(":");
				// Keys match by substring, so id "b2" also matches a key "ab2"; with "a1:5,b2:7"
				// and id "b2" the result is "7". textStr takes the found value, and later entries
				// are compared against it. With no match or invalid JSON, the id itself is
				// returned.
				if (str[0].indexOf(textStr) >= 0) {
					textStr = str[1];
				}
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}
		Logger.log(BaseActivity.testTag, "index:--" + textStr);
		return textStr;
	}
}
