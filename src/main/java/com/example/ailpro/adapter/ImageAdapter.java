/*
 * Backs a photo grid whose first cell is a fixed add-photo tile and whose other cells show the
 * thumbnail of the Image at that position. Every cell is a square sized from the screen width. A
 * badge appears on images whose ischeck is not "1". Cells are recycled through ImageViewHolder
 * tags.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Image;
import com.example.ailpro.util.BitmapHelper;

import java.util.List;

public final class ImageAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    /**
     * Holds the last bound image's filename with ".jpg" replaced by "_thum.jpg", so a.jpg becomes
     * a_thum.jpg.
     */
    String lastThumbName;
    public List images;
    Context context;
    int thumbSize = 0;

    public ImageAdapter(Context ctx, List images) {
        this.inflater = (LayoutInflater) ctx.getSystemService("layout_inflater");
        // Example: a 1080px screen where dip2px returns 30 for 10dp gives 1080/4 - 30 = 240px per
        // side. The integer division drops any remainder.
        this.thumbSize = (BaseActivity.getScreenWidth(ctx) / 4) - BaseActivity.dip2px(ctx, 10.0f);
        // The list is kept by reference. Position 0 is the add tile, so the list needs an entry
        // there even though getView never reads that entry.
        this.images = images;
        this.context = ctx;
    }

    @Override
    public final int getCount() {
        return this.images.size();
    }

    public final Image getImage(int position) {
        return (Image) this.images.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder viewHolder = null;

        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.picker_item, null);
            viewHolder = new ImageViewHolder(this);
            viewHolder.badge = (TextView) convertView.findViewById(R.id.badge);
            viewHolder.thumbnail = (ImageView) convertView.findViewById(R.id.picker_item_thumbnail);
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.picker_item_thumbnail_container);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder) convertView.getTag();
        }

        // Set on every bind so that recycled cells keep the square size.
        viewHolder.container.setLayoutParams(new AbsListView.LayoutParams(this.thumbSize, this.thumbSize));
        if (position == 0) {
            viewHolder.thumbnail.setImageResource(R.drawable.picker_add_bg);
            viewHolder.badge.setVisibility(View.GONE);
            viewHolder.container.setBackgroundResource(R.drawable.photo_background);
        } else {
            viewHolder.thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!((Image) this.images.get(position)).getIscheck().equals("1")) {
                viewHolder.badge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.badge.setVisibility(View.GONE);
            }
            this.lastThumbName = ((Image) this.images.get(position)).getFilename().replace(".jpg", "_thum.jpg");
            // The thumbnail name comes from BitmapHelper.getThumbnailName with 0 and is loaded
            // resized to thumbSize.
            ImageLoaderHelper.displayImageResized(BitmapHelper.getThumbnailName(((Image) this.images.get(position)).getFilename(), 0), viewHolder.thumbnail, thumbSize);
        }
        return convertView;
    }

    @Override
    public final Object getItem(int i) {
        return getImage(i);
    }
}
