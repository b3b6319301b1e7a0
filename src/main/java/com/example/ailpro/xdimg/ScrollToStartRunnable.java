/*
 * Runnable that scrolls the held CardPageController back to page 0 whenever it runs.
 */
package com.example.ailpro.xdimg;

final class ScrollToStartRunnable implements Runnable {
    final CardPageController controller;

    ScrollToStartRunnable(CardPageController cardPageController) {
        controller = cardPageController;
    }

    @Override
    public final void run() {
        controller.scrollToPage(0);
    }
}
