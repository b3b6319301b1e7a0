package com.example.ailpro.xdimg;

import android.widget.Scroller;

/**
 * Scrolls an SlViewPager from page to page, one step with each display frame, and tells the
 * pager's listener the page it came to.
 */
final class CardPageController implements Runnable {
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
		pager.removeCallbacks(this);
		pager.postOnAnimation(this);
	}

	@Override
	public void run() {
		if (scroller.computeScrollOffset()) {
			pager.scrollTo(scroller.getCurrX(), 0);
			pager.postOnAnimation(this);
		} else {
			pager.onPageReached(currentPage);
		}
	}
}
