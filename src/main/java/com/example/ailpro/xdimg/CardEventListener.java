/*
 * Callbacks reporting a card's index when it is shown, dismissed with a type, or clicked.
 */
package com.example.ailpro.xdimg;

public interface CardEventListener {
    void onCardShow(int index);
    void onCardDismiss(int index,int type);
    void onCardClick(int index);
}
