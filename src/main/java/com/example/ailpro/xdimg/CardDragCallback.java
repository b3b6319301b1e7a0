/*
 * Drag policy for a CardSlidePanel. It decides which card view may be dragged and forwards slide
 * progress to the panel so the panel can reposition cards. It dismisses a released card when its
 * position in the panel's card view list allows. Child order and swipe indices pass through
 * unchanged.
 */
package com.example.ailpro.xdimg;

import android.annotation.SuppressLint;
import android.view.View;

final class CardDragCallback extends ViewDragCallback {
    final CardSlidePanel panel;

    private CardDragCallback(CardSlidePanel panel) {
        this.panel = panel;
    }
    CardDragCallback(CardSlidePanel cardSlidePanel, byte i) {
        this(cardSlidePanel);
    }
    @Override
    public final int getSwipeDirections() {
        return 256;
    }

    @Override
    public final int getOrderedChildIndex(int index) {
        return index;
    }

    @Override
    public final void onViewReleased(View releasedChild) {
        // A listed view at position p is dismissed only when p + 2 does not exceed the list size,
        // so position 0 needs at least two views.
        int index = panel.cardViews.indexOf(releasedChild) + 2;
        if (index <= panel.cardViews.size()) {
            panel.dismissCard(releasedChild);
        }
    }

    @Override
    public final void onViewSlideProgress(View changedView, float slideProgress) {
        panel.updateCardPosition(changedView,slideProgress);
    }

    @Override
    public final int getSwipeIndex(int index) {
        return index;
    }

    @SuppressLint("NewApi")
    @Override
    public final boolean canDragView(View view) {
        // topView is never draggable, even when cards are present.
        if(view == panel.topView){
            return false;
        }
        if(panel.cards != null && panel.cards.size() != 0){
            if(view.getVisibility() != View.VISIBLE){
                return false;
            }
            if(view.getScaleX() <= 0.92f){
                return false;
            }
            if(panel.locked){
                return false;
            }

            // Only the first view in the list passes this check, or a view not in it, where
            // indexOf gives -1.
            int index = panel.cardViews.indexOf(view);
            if (index <= 0) {
                return true;
            }
        }
        return false;
    }
}
