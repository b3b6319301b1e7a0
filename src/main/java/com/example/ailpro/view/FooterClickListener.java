/*
 * Click on the list footer that asks the XListView to load more items.
 */
package com.example.ailpro.view;

import android.view.View;

//OnClickListener，点击底部时加载更多
final class FooterClickListener implements View.OnClickListener {
	final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onClick(View view) {
		listView.loadMore();
	}
}
