/*
 * Opens VipPtActivity from Info_DetailsActivity on every tap, with no extras and no check on the
 * activity's state.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

final class VipOpenClickListener implements View.OnClickListener {
    final Info_DetailsActivity info_DetailsActivity;

    VipOpenClickListener(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onClick(View v) {
        this.info_DetailsActivity.startActivity(new Intent(this.info_DetailsActivity, VipPtActivity.class));
    }
}
