/*
 * Receives the fling callbacks raised by FlingTouchListener and FlingAnimatorListener for a
 * SwipeFlingAdapterView and reads the view's adapter or item click listener fields for each event.
 */
package com.example.ailpro.image;

final class AdapterFlingCallback implements FlingCallback {
    final SwipeFlingAdapterView adapterView;

    AdapterFlingCallback(SwipeFlingAdapterView swipeFlingAdapterView) {
        adapterView = swipeFlingAdapterView;
    }

    @Override
    public final void onFlingFinished() {
        // FlingAnimatorListener calls this before onSwipedLeft or onSwipedRight, so the card is
        // already out of the view's list when the direction callback runs.
        adapterView.removeViewFromList();
        FlingAdapter adapter = adapterView.adapter;
    }

    @Override
    public final void onSwipedLeft() {
        FlingAdapter adapter = adapterView.adapter;
    }

    @Override
    public final void onSwipedRight() {
        FlingAdapter adapter = adapterView.adapter;
    }

    @Override
    public final void onClick() {
        if (adapterView.itemClickListener != null) {
            ItemClickListener itemClickListener = adapterView.itemClickListener;
        }
    }

    @Override
    public final void onMove() {
        FlingAdapter adapter = adapterView.adapter;
    }

}
