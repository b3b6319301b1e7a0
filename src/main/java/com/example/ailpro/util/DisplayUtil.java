package com.example.ailpro.util;

import android.content.Context;

import com.example.ailpro.activity.BaseActivity;

public final class DisplayUtil {

	/**
	 * Screen width in pixels less a margin given in dp, the room left for a row of content.
	 */
	public static int getContentWidth(Context context, int marginDp) {
		return BaseActivity.getScreenWidth(context) - BaseActivity.dip2px(context, marginDp);
	}
}
