/*
 * Supplies a list of exactly three identical ad rows, each inflated from live_ad_layout. Rows
 * carry an AdViewHolder2 tag so that recycled views are returned as they are, and no item objects
 * are exposed.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.ailpro.R;

public final class AdAdapter extends BaseAdapter {
    private String TAG;
    private LayoutInflater inflater;

    public AdAdapter(Context context) {
        this.TAG = "AdImageAdater";
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final int getCount() {
        // The count is constant, so the list always shows three rows whatever data exists.
        return 3;
    }

    @Override
    public final Object getItem(int position) {
        // There is no backing data, so every position returns null.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AdViewHolder2 viewHolder;
        // Only a fresh inflate gets a new holder; a recycled view keeps the holder it was tagged
        // with.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.live_ad_layout, null);
            viewHolder = new AdViewHolder2(this);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AdViewHolder2) convertView.getTag();
        }
        return convertView;
    }
}
