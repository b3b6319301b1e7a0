/*
 * Callbacks for a selected card position and for the panel running empty.
 */
package com.example.ailpro.xdimg;

public interface CardSlideListener {
    void onCardSelected(int position);
    void onPanelEmpty();
}
