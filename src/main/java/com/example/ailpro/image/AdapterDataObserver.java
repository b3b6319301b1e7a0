/*
 * Turns adapter data-set changes and invalidations into a layout request on the swipe view, so the
 * view lays out its cards again whenever the adapter reports new or invalid data.
 */
package com.example.ailpro.image;

import android.database.DataSetObserver;

final class AdapterDataObserver extends DataSetObserver {
    final SwipeFlingAdapterView adapterView;

    private AdapterDataObserver(SwipeFlingAdapterView swipeFlingAdapterView) {
        adapterView = swipeFlingAdapterView;
    }

    AdapterDataObserver(SwipeFlingAdapterView swipeFlingAdapterView, byte b) {
        this(swipeFlingAdapterView);
    }

    @Override
    public final void onChanged() {
        adapterView.requestLayout();
    }

    @Override
    public final void onInvalidated() {
        adapterView.requestLayout();
    }
}
