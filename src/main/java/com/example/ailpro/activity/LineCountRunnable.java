/*
 * Shows moreContentText only when monologText runs past three lines, and hides it otherwise.
 */
package com.example.ailpro.activity;

import android.view.View;

final class LineCountRunnable implements Runnable {
    final Info_DetailsActivity info_DetailsActivity;

    LineCountRunnable(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void run() {
        // getLineCount returns 0 before the TextView has a layout, so running this too early
        // always hides the text.
        if (this.info_DetailsActivity.monologText.getLineCount() > 3) {
            this.info_DetailsActivity.moreContentText.setVisibility(View.VISIBLE);
        } else {
            this.info_DetailsActivity.moreContentText.setVisibility(View.GONE);
        }
    }
}
