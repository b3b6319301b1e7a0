/*
 * Drags one card view with the finger and decides on release whether it flies off to the left,
 * flies off to the right, or springs back. The constructor records the card's start position, its
 * size and its parent's width. onTouch moves the card by each pointer delta and tilts it according
 * to how far it has moved horizontally. On ACTION_UP it compares the card's centre with thresholds
 * at a quarter of the parent width. A swipe-out animates along the drag line using projectY and
 * finishes through FlingAnimatorListener. The drag position and last touch point are cleared only
 * on spring-back.
 */
package com.example.ailpro.image;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import cn.txplay.util.Logger;

public class FlingTouchListener implements View.OnTouchListener {
    private static final String TAG = FlingTouchListener.class.getSimpleName();

    /**
     * Start position and size are captured once. Spring-back returns the card here, and the
     * rotation and click distance are measured from objectX. Below API 11 the start position stays
     * at 0.
     */
    private final float objectX;
    private final float objectY;
    private final int objectH;
    private final int objectW;
    /**
     * Parent width at construction; the thresholds and the rotation scale are derived from it.
     */
    private final int parentWidth;
    final FlingCallback flingListener;

    /**
     * Tilt in degrees given to the constructor. While dragging, a move of half the parent width
     * from the start gives exactly this tilt.
     */
    private float bounceBackRotation;
    /**
     * X of the last recorded touch in event coordinates. Together with lastTouchY it turns each
     * ACTION_MOVE into a delta.
     */
    private float leaveExitRotation;
    private float lastTouchY;
    /**
     * These hold the card's current absolute position in parent coordinates, not an offset. A
     * value of 0 makes ACTION_DOWN read the position again from the view.
     */
    private float translationX;
    private float translationY;
    /**
     * Set from where the finger first touched. The upper half of the card gives directionLeft and
     * the lower half gives directionRight, which flips the sign of the tilt.
     */
    private int exiSswipeDirection;
    /**
     * Holds -1 while no gesture is active.
     */
    private int activePointerId = -1;
    private View exiSswipeObject = null;
    private final float halfCardWidth;
    private final int directionLeft = 0;
    private final int directionRight = 1;

    final Object dataObject;

    private final Object lock = new Object();
    boolean animating = false;
    /**
     * Used only by getExitDistance.
     */
    private float cos45 = (float) Math.cos(Math.toRadians(45));

    /**
     * Call this after the card is laid out and attached, because its size comes from getWidth and
     * getHeight and its parent is cast to ViewGroup.
     */
    @SuppressLint("NewApi")
    public FlingTouchListener(View frame, Object itemAtPosition, float rotation_degrees, FlingCallback flingCallback) {
        this.exiSswipeObject = frame;

        // getX and getY exist only from API 11, so older devices use 0 as the start position.
        if (Build.VERSION.SDK_INT >= 11) {
            this.objectX = frame.getX();
            this.objectY = frame.getY();
        } else {
            this.objectX = 0;
            this.objectY = 0;
        }

        this.objectH = frame.getHeight();
        this.objectW = frame.getWidth();
        this.halfCardWidth = objectW / 2f;
        this.dataObject = itemAtPosition;
        this.parentWidth = ((ViewGroup) exiSswipeObject.getParent()).getWidth();
        this.bounceBackRotation = rotation_degrees;
        this.flingListener = flingCallback;
    }

    // y on the line through the start position and the current position
    private float projectY(int x) {
        // Example: start (100,200) and current (300,260) give slope 0.3 and intercept 170, so
        // projectY(600) returns 350.
        float a[] = { objectX, translationX };
        float b[] = { objectY, translationY };
        LineEquation l = new LineEquation(a, b);
        return (float) l.getSlope() * x + (float) l.getIntercept();
    }

    @SuppressLint("NewApi")
    private void animateSwipeOut(boolean left, float targetY) {
        // Set before the animation starts; FlingAnimatorListener clears it when the animation
        // ends.
        animating = true;
        final float targetX;
        // The target puts the card fully off-screen plus a margin. Going left, x = -objectW -
        // margin, so the right edge passes 0. Going right, x = parentWidth + margin.
        if (left) {
            targetX = -objectW - getExitDistance();
        } else {
            targetX = parentWidth + getExitDistance();
        }

        if (Build.VERSION.SDK_INT >= 12) { // Use ViewPropertyAnimator
            ViewPropertyAnimator animator =
                exiSswipeObject.animate()
                .setDuration(100)
                .setInterpolator(new AccelerateInterpolator())
                .x(targetX)
                .y(targetY)
                .setListener(new FlingAnimatorListener(this, left));
            // The final tilt scales with the distance from the start X to the parent's right edge;
            // with objectX at 0 it is twice bounceBackRotation. The direction flip and the
            // left/right choice then set its sign.
            float rotation = (bounceBackRotation * 2f * (parentWidth - objectX)) / parentWidth;
            if (exiSswipeDirection == directionRight) {
                rotation *= -1f;
            }
            animator.rotation(left ? -rotation : rotation);
        }
    }

    /**
     * These test the card's centre, its left edge plus half its width, against the thresholds.
     * Example: with a parent width of 1080 the thresholds are 270 and 810, so a 400-wide card
     * counts as past left when translationX is below 70 and past right when it is above 610.
     */
    private boolean isPastLeftThreshold() {
        return translationX + halfCardWidth < getLeftThreshold();
    }

    private boolean isPastRightThreshold() {
        return translationX + halfCardWidth > getRightThreshold();
    }

    private float getLeftThreshold() {
        return parentWidth / 4f;
    }

    private float getRightThreshold() {
        return parentWidth * 3 / 4f;
    }

    /**
     * The width divided by cos 45° minus the width, about 0.414 times objectW; a 400 px card gets
     * about 166 px.
     */
    private float getExitDistance() {
        return objectW / cos45 - objectW;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "NewApi"})
    public boolean onTouch(View view, MotionEvent event) {
        // Masking removes the pointer index bits, so multi-pointer actions match the cases below.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:

            // The pointer id is passed to getX and getY. If that throws, the down position is not
            // recorded, but the parent is still told not to intercept.
            activePointerId = event.getPointerId(0);
            float downX = 0f;
            float downY = 0f;

            boolean ok = true;
            try {
                downX = event.getX(activePointerId);
                downY = event.getY(activePointerId);
            } catch (IllegalArgumentException iae) {
                Logger.error(TAG, "Exception in onTouch(view, event) : " + activePointerId, iae);
                ok = false;
            }

            if (ok) {
                leaveExitRotation = downX;
                lastTouchY = downY;

                // The running position is read from the view on the first touch and after a
                // spring-back reset.
                if (translationX == 0 && Build.VERSION.SDK_INT >= 11) {
                    translationX = exiSswipeObject.getX();
                }

                if (translationY == 0 && Build.VERSION.SDK_INT >= 11) {
                    translationY = exiSswipeObject.getY();
                }

                // objectH / 2 uses integer division, and the result is compared with the touch Y
                // in event coordinates.
                if (downY < objectH / 2) {
                    exiSswipeDirection = directionLeft;
                } else {
                    exiSswipeDirection = directionRight;
                }
            }

            // Keeps the parent from intercepting the drag until UP or CANCEL releases it.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            break;

        case MotionEvent.ACTION_POINTER_DOWN:
            break;

        case MotionEvent.ACTION_POINTER_UP:
            // Extracts the index of the lifting pointer. If that pointer was the tracked one,
            // tracking moves to whichever of the first two pointers remains.
            final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
            final int pointerId = event.getPointerId(pointerIndex);
            if (pointerId == activePointerId) {
                final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                activePointerId = event.getPointerId(newPointerIndex);
            }
            break;

        case MotionEvent.ACTION_MOVE:

            final int moveIndex = event.findPointerIndex(activePointerId);
            final float xMove = event.getX(moveIndex);
            final float yMove = event.getY(moveIndex);

            // The delta from the last recorded touch is added to the running position; e.g. a last
            // X of 150 and a new X of 170 move the card 20 px right. The recorded touch point is
            // not updated here.
            final float dx = xMove - leaveExitRotation;
            final float dy = yMove - lastTouchY;

            translationX += dx;
            translationY += dy;

            // The tilt grows linearly with horizontal distance from the start. Example: a 15°
            // setting, a 1080 parent and a 270 px move give 7.5°.
            float rotation = (2f * bounceBackRotation * (translationX - objectX)) / parentWidth;

            if (exiSswipeDirection == directionRight) {
                rotation *= -1f;
            }

            // Position and tilt are applied only on API 11 and later, but the invalidate below
            // runs on every level.
            if (Build.VERSION.SDK_INT >= 11) {
                exiSswipeObject.setX(translationX);
                exiSswipeObject.setY(translationY);
                exiSswipeObject.setRotation(rotation);
            }
            exiSswipeObject.postInvalidate();

            final FlingCallback callback = flingListener;
            if (!isPastLeftThreshold() && !isPastRightThreshold()) {
                final float currentX = translationX;
                final float halfWidth = halfCardWidth;
                getLeftThreshold();
                getRightThreshold();
                getLeftThreshold();
            }
            // onMove fires on every move event, whether or not a threshold has been crossed.
            callback.onMove();
            break;

        case MotionEvent.ACTION_UP:
            activePointerId = -1;

            // The left threshold is checked first. The exit Y is projected on the drag line at x =
            // -objectW for a left swipe and at x = parentWidth for a right swipe.
            if (isPastLeftThreshold()) {
                animateSwipeOut(true,projectY(-objectW));
                flingListener.onMove();
            } else if (isPastRightThreshold()) {
                animateSwipeOut(false,projectY(parentWidth));
                flingListener.onMove();
            } else {
                // The distance is measured before the reset. The card then animates back to its
                // start with an overshoot and its tilt is cleared.
                final float translateDis = Math.abs(translationX - objectX);
                translationX = 0;
                translationY = 0;
                leaveExitRotation = 0;
                lastTouchY = 0;
                if (Build.VERSION.SDK_INT >= 12) {
                    exiSswipeObject.animate().setDuration(200).setInterpolator(new OvershootInterpolator(1.5f)).x(objectX).y(objectY).rotation(0);
                }
                flingListener.onMove();
                // Horizontal travel under 4 px counts as a tap and reports onClick after onMove.
                if (translateDis < 4) {
                    final Object clickedData = dataObject;
                    flingListener.onClick();
                }
            }
            view.getParent().requestDisallowInterceptTouchEvent(false);
            break;
        // Cancel only releases the pointer and the parent; the card and the translation fields
        // stay where they are.
        case MotionEvent.ACTION_CANCEL:
            activePointerId = -1;
            view.getParent().requestDisallowInterceptTouchEvent(false);
            break;
        }
        // The event is always consumed, so the rest of the gesture keeps arriving here.
        return true;
    }

}
