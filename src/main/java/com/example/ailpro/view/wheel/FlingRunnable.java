/*
 * Drives a TosGallery's fling and snap animations frame by frame with a Scroller, posting itself
 * to the gallery until the scroll ends. startFling and startUsingDistance set up the Scroller and
 * post the first frame; run turns each change in the Scroller's position into a clamped scroll of
 * the gallery along its vertical or horizontal axis. When the Scroller finishes, the gallery has
 * no items or shouldStopFling is set, finishFling stops the Scroller, snaps items into their slots
 * and tells the gallery the fling ended.
 */
package com.example.ailpro.view.wheel;

import android.widget.Scroller;

final class FlingRunnable implements Runnable
    {

        /**
         * Scroller position seen on the previous frame; each frame scrolls by the change since
         * then.
         */
        private int lastFlingX;
        private int lastFlingY;
        Scroller scroller;
		final TosGallery gallery;

        /**
         * Static entry that ends the fling without snapping into slots.
         */
        static void access$1500(FlingRunnable runnable)
        {
            runnable.finishFling(false);
        }

        private void finishFling(boolean flag)
        {
            TosGallery.access$1800(gallery);
            scroller.forceFinished(true);
            if(flag)
                gallery.scrollIntoSlots();
            gallery.onFlingEnded();
        }

        public final void stopFling()
        {
            // Removing the queued frame first keeps run from firing after the fling has been
            // ended.
            gallery.removeCallbacks(this);
            finishFling(false);
        }

        public final void startFling(int velocity)
        {
            if(velocity == 0)
                return;
            gallery.removeCallbacks(this);
            int initialX;
            int initialY;
            if(gallery.isVertical())
            {
                // A negative velocity starts at the top of the 0 to Integer.MAX_VALUE range so the
                // Scroller's position can fall, a positive one starts at 0 so it can rise.
                if(velocity < 0)
                    initialY = Integer.MAX_VALUE;
                else
                    initialY = 0;
                lastFlingY = initialY;
                scroller.fling(0, initialY, 0, velocity, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            } else
            {
                if(velocity < 0)
                    initialX = Integer.MAX_VALUE;
                else
                    initialX = 0;
                lastFlingX = initialX;
                scroller.fling(initialX, 0, velocity, 0, 0, Integer.MAX_VALUE, 0, Integer.MAX_VALUE);
            }
            gallery.post(this);
        }

        /**
         * Scrolls the gallery by distance pixels, as when an item is snapped into its slot.
         */
        public final void startUsingDistance(int distance)
        {
            if(distance == 0)
                return;
            gallery.removeCallbacks(this);
            lastFlingX = 0;
            lastFlingY = 0;
            if(gallery.isVertical())
                scroller.startScroll(0, 0, 0, -distance, gallery.animationDuration);
            else
                scroller.startScroll(0, 0, -distance, 0, gallery.animationDuration);
            gallery.post(this);
        }

        public final void notifyScrollState(int state)
        {
            // State 0 is never passed on; the listener gets no state value, only the call.
            if(state == 0)
            {
                return;
            } else
            {
                gallery.scrollStateListener.onScrollStateChanged();
                return;
            }
        }

        @Override
        public final void run()
        {
            int distance;
            int item;
            boolean more;
            if(gallery.isVertical())
            {
                if(gallery.itemCount == 0)
                {
                    finishFling(true);
                    return;
                }
                TosGallery.access$1900(gallery);
                Scroller scrollerx = scroller;
                more = scrollerx.computeScrollOffset();
                int scrollerY = scrollerx.getCurrY();
                int direction = lastFlingY - scrollerY;
                if(direction > 0)
                {
                    gallery.downTouchPosition = gallery.firstPosition;
                    // Each frame's step is capped at one pixel less than the padded content
                    // height, e.g. height 500 with 10 and 10 padding caps a step at 479.
                    distance = Math.min(-1 + (-gallery.getPaddingTop() + gallery.getHeight() - gallery.getPaddingBottom()), direction);
                } else
                {
                    // Scrolling the other way, the touch position is taken as the last visible
                    // child.
                    item = -1 + gallery.getChildCount();
                    gallery.downTouchPosition = item + gallery.firstPosition;
                    distance = Math.max(-(-1 + (gallery.getHeight() - gallery.getPaddingBottom() - gallery.getPaddingTop())), direction);
                }
                gallery.trackMotionScrollVertical(distance);
                // Keep posting frames while the Scroller still moves and the gallery has not asked
                // to stop.
                if(more && !gallery.shouldStopFling)
                {
                    lastFlingY = scrollerY;
                    gallery.post(this);
                    return;
                }
            } else
            {
                if(gallery.itemCount == 0)
                {
                    finishFling(true);
                    return;
                }
                TosGallery.access$1900(gallery);
                Scroller scrollerx = scroller;
                more = scrollerx.computeScrollOffset();
                int scrollerX = scrollerx.getCurrX();
                int direction = lastFlingX - scrollerX;
                if(direction > 0)
                {
                    gallery.downTouchPosition = gallery.firstPosition;
                    distance = Math.min(-1 + (-gallery.getPaddingLeft() + gallery.getWidth() - gallery.getPaddingRight()), direction);
                } else
                {
                    item = -1 + gallery.getChildCount();
                    gallery.downTouchPosition = item + gallery.firstPosition;
                    distance = Math.max(-(gallery.getWidth() - gallery.getPaddingRight() - gallery.getPaddingLeft() - 1), direction);
                }
                gallery.trackMotionScroll(distance);
                if(more && !gallery.shouldStopFling)
                {
                    lastFlingX = scrollerX;
                    gallery.post(this);
                    return;
                }
            }
            finishFling(true);
        }

		public FlingRunnable(TosGallery tosGallery) {
			gallery=tosGallery;
			scroller=new Scroller(gallery.getContext());
		}

    }
