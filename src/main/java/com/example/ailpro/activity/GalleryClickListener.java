/*
 * When an image is tapped in Info_DetailsActivity, opens DetailsGalleryActivity at that image's
 * position and passes the activity's filenames as the image list.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

final class GalleryClickListener implements View.OnClickListener {
    final Info_DetailsActivity info_DetailsActivity;
    private final int position;

    GalleryClickListener(Info_DetailsActivity info_DetailsActivity, int i) {
        this.info_DetailsActivity = info_DetailsActivity;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // The resumed flag is cleared before starting, so extra taps do nothing until something
        // sets it back to true. Only one gallery is started per cycle.
        if (this.info_DetailsActivity.resumed) {
            this.info_DetailsActivity.resumed = false;
            Intent intent = new Intent(this.info_DetailsActivity, DetailsGalleryActivity.class);
            intent.putExtra("imagelist", this.info_DetailsActivity.filenames);
            // The position travels as a String, so 2 becomes "2". The receiver must read it with a
            // string getter.
            intent.putExtra("position", new StringBuilder(String.valueOf(this.position)).toString());
            this.info_DetailsActivity.startActivity(intent);
        }
    }
}
