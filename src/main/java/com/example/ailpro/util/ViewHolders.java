package com.example.ailpro.util;

import android.util.SparseArray;
import android.view.View;

/**
 * View holder kept in a list row's tag: each child looked up once by id is cached there, so a
 * recycled row does not search its views again.
 */
public final class ViewHolders {

	@SuppressWarnings("unchecked")
	public static View findView(View row, int id) {
		SparseArray<View> holder = (SparseArray<View>) row.getTag();
		if (holder == null) {
			holder = new SparseArray<View>();
			row.setTag(holder);
		}
		View child = holder.get(id);
		if (child == null) {
			child = row.findViewById(id);
			holder.put(id, child);
		}
		return child;
	}
}
