/*
 * Reads and writes values in one private SharedPreferences file named "ail_sharepreferences". It
 * uses that file to remember a stored user-list count and whether the banner was closed. The put
 * helpers commit synchronously, so a value written by setupBanner's click handler is already saved
 * when getPref next runs.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.example.ailpro.R;

public final class PrefsHelper {
	public static String topicKey = "topicstring";

	public static int getNextUserListId(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				"ail_sharepreferences", Context.MODE_PRIVATE);
		// A missing count reads as 0, so the first id is 1; after setUserListCount(context, 5) it
		// returns 6.
		return sp.getInt("ail_userlist_count", 0) + 1;
	}

	public static String getPref(Context context, String str) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"ail_sharepreferences", Context.MODE_PRIVATE);
		if (sharedPreferences == null) {
			return "";
		} else {
			return sharedPreferences.getString(str, "");
		}
	}

	public static void setupBanner(final Context context, final View view) {
		// Only the exact value "0" hides the banner; an absent key reads as "" and leaves it
		// visible. The view must contain an ImageView with id close_banner.
		if (PrefsHelper.getPref(context, "banner").equals("0"))
			view.setVisibility(View.GONE);
		else
			view.setVisibility(View.VISIBLE);

		((ImageView) view.findViewById(R.id.close_banner))
				.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						// Stores "0" before hiding, so the banner stays hidden on later screens
						// and launches.
						PrefsHelper.putStringPref(context, "banner", "0");
						view.setVisibility(View.GONE);
						
					}
				});
	}

	public static void putIntPref(Context context, String key, int value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ail_sharepreferences", Context.MODE_PRIVATE).edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putStringPref(Context context, String key, String value) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"ail_sharepreferences", Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	public static void setUserListCount(Context context, int length) {
		PrefsHelper.putIntPref(context, "ail_userlist_count",
				length);
	}
}
