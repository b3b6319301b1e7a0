/*
 * Runs when a swipe-out animation started by FlingTouchListener ends. It reports the finished
 * fling first and then the swipe direction to the listener's callback.
 */
package com.example.ailpro.image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class FlingAnimatorListener extends AnimatorListenerAdapter {

    final FlingTouchListener outer;
    private final boolean swipeLeft;

    FlingAnimatorListener(FlingTouchListener v, boolean b) {
        outer = v;
        swipeLeft = b;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (swipeLeft) {
            outer.flingListener.onFlingFinished();
            Object data = outer.dataObject;
            outer.flingListener.onSwipedLeft();
        } else {
            outer.flingListener.onFlingFinished();
            Object data = outer.dataObject;
            outer.flingListener.onSwipedRight();
        }
        // Cleared only after both callbacks have run, so animating stays true while the card is
        // being removed.
        outer.animating = false;
    }
}
