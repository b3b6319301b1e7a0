/*
 * Gesture listener whose only override decides when a scroll counts.
 */
package com.example.ailpro.xdimg;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CardSlidePanel panel;

    ScrollGestureListener(CardSlidePanel cardSlidePanel) {
        panel = cardSlidePanel;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Claims the scroll only when this step's summed X and Y distance exceeds 5 pixels, e.g. 3
        // + 3 = 6 counts but 2 + 2 does not.
        return Math.abs(distanceY) + Math.abs(distanceX) > 5f;
    }
}
