/*
 * Runnable that calls scrollToNext on the held SlViewPager each time it runs.
 */
package com.example.ailpro.xdimg;

final class AutoScrollRunnable implements Runnable {
    final SlViewPager pager;

    AutoScrollRunnable(SlViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        pager.scrollToNext();
    }
}
