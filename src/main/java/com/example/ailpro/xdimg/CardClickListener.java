/*
 * Routes clicks inside a CardSlidePanel. A tap on a card image reports the panel's current index
 * to its card event listener. A tap on another view swipes the top card out, with a type chosen by
 * which button was pressed. If the panel has no cards, or the swipe throws, the panel is reset
 * instead.
 */
package com.example.ailpro.xdimg;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.example.ailpro.activity.BaseActivity;

import cn.txplay.util.Logger;

final class CardClickListener implements View.OnClickListener {
    final CardSlidePanel panel;

    CardClickListener(CardSlidePanel panel) {
        this.panel = panel;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onClick(View view) {
        if (view instanceof ImageView) {
            // A card scaled to 0.92 or less ignores the tap, the same threshold CardDragCallback
            // uses for dragging.
            if (panel.cardEventListener != null && view.getScaleX() > 0.92f) {
                panel.cardEventListener.onCardClick(panel.currentIndex);
            }
        } else if (panel.cards.size() > 0) {
            try {
                panel.prepareSwipe();
                // Stays -1 for any clicked view other than the three buttons, and is passed to
                // swipeCard unchanged.
                int type = -1;
                if (view == panel.nopeButton) {
                    type = 0;
                } else if (view == panel.likeButton) {
                    type = 1;
                } else if (view == panel.superLikeButton) {
                    type = 2;
                }

                panel.swipeCard(type);
            } catch (Exception e) {
                Logger.log(BaseActivity.TAG,"1111111111");
                panel.resetPanel();
            }
        } else {
            Logger.log(BaseActivity.TAG,"2222222222");
            panel.resetPanel();
        }
    }
}
