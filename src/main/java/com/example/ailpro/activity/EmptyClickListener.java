/*
 * A click listener tied to an Info_DetailsActivity. Its onClick is empty, so any view it is set on
 * ignores taps.
 */
package com.example.ailpro.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    final Info_DetailsActivity info_DetailsActivity;

    EmptyClickListener(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onClick(View v) {
    }
}
