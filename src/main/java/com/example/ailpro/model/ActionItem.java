/*
 * One popup menu entry. Its drawable is loaded from resources once, when the item is built, using
 * the context passed in.
 */
package com.example.ailpro.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 弹出菜单的一项：标题和图标。
 */
public class ActionItem {

	public Drawable mDrawable;
	public CharSequence mTitle;

	public ActionItem(Context context, CharSequence title, int drawableId) {
		this.mTitle = title;
		this.mDrawable = context.getResources().getDrawable(drawableId);
	}
}
