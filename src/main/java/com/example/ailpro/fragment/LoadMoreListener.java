/*
 * Moves GiftFragment to its next page and calls loadGifts each time the list asks for more items.
 */
package com.example.ailpro.fragment;

import com.example.ailpro.view.OnLoadMoreListener;

final class LoadMoreListener implements OnLoadMoreListener {

    final GiftFragment fragment;

    LoadMoreListener(GiftFragment giftFragment) {
        fragment = giftFragment;
    }

    @Override
    public void onLoadMore() {
        fragment.page++;
        fragment.loadGifts();
    }
}
