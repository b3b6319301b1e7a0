/*
 * A load-more listener tied to an ActiveActivity. Its onLoadMore is empty, so paging requests have
 * no effect.
 */
package com.example.ailpro.activity;

import com.example.ailpro.view.OnLoadMoreListener;

final class ActiveCallback implements OnLoadMoreListener {
    final ActiveActivity activity;

    ActiveCallback(ActiveActivity activeActivity) {
        this.activity = activeActivity;
    }

    @Override
    public void onLoadMore() {
    }
}
