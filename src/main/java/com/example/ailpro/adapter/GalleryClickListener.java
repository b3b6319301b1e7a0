/*
 * Opens the gallery activity when an image in a talk's image grid is tapped, passing the talk's
 * full URL list and the tapped index.
 */
package com.example.ailpro.adapter;

import android.content.Intent;

import com.example.ailpro.activity.DetailsGalleryActivity;
import com.example.ailpro.dynamic.ImageClickCallback;

import java.util.ArrayList;

final class GalleryClickListener  implements  ImageClickCallback {
    final TalkAdapter2 adapter;
    private final ArrayList imageList;

    GalleryClickListener(TalkAdapter2 adapter, ArrayList imageList)
    {
        this.adapter = adapter;
        this.imageList = imageList;
    }

    @Override
    public void onImageClick(int position)
    {
        Intent intent2 = new Intent(adapter.context, DetailsGalleryActivity.class);
        intent2.putExtra("imagelist", imageList);
        // The index travels as a String extra, so the receiver must read it as text; a tap on the
        // third image sends "2".
        intent2.putExtra("position", ""+position);
        adapter.context.startActivity(intent2);
    }

}
