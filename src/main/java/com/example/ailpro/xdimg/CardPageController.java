package com.example.ailpro.xdimg;

import android.widget.Scroller;

/**
 * Scrolls an SlViewPager from page to page and remembers the page it goes to.
 */
final class CardPageController {
	final SlViewPager pager;
	final Scroller scroller;
	int currentPage;

	CardPageController(SlViewPager pager) {
		this.pager = pager;
		scroller = new Scroller(pager.getContext());
	}

	void scrollToPage(int page) {
		currentPage = Math.max(0, Math.min(page, pager.getChildCount() - 1));
		int dx = currentPage * pager.pageWidth() - pager.getScrollX();
		scroller.startScroll(pager.getScrollX(), 0, dx, 0, Math.min(Math.abs(dx), 400));
		pager.pageRequested = true;
		pager.invalidate();
	}
}
