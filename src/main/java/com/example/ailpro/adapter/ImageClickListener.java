/*
 * Opens the gallery for a talk's images; the string it holds is the comma-separated image list,
 * then "#", then the index of the clicked image.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DetailsGalleryActivity;

import java.util.ArrayList;

final class ImageClickListener implements View.OnClickListener {
    final TalkAdapter adapter;
    private final String imageUrls;

    ImageClickListener(TalkAdapter adapter, String str) {
        this.adapter = adapter;
        this.imageUrls = str;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        this.adapter.imageList = new ArrayList();
        // For "a.jpg,b.jpg#1" this puts a.jpg and b.jpg into a fresh adapter imageList, and the
        // "position" extra is the String "1", not an int.
        String[] split = this.imageUrls.split("#")[0].split(",");
        while (i < split.length) {
            this.adapter.imageList.add(split[i]);
            i++;
        }
        Intent intent = new Intent(this.adapter.context,
                DetailsGalleryActivity.class);
        intent.putExtra("imagelist", adapter.imageList);
        intent.putExtra("position", this.imageUrls.split("#")[1]);
        this.adapter.context.startActivity(intent);
    }
}
