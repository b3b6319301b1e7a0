/*
 * Backs a grid of menu tiles built from parallel arrays, where each tile shows icons[i] above
 * labels[i]. Tiles are recycled through MenuViewHolder tags, and the icon is resized on every
 * bind.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

public final class MenuAdapter extends BaseAdapter {
    Context context;
    int[] icons;
    String[] labels;

    public MenuAdapter(Context context, String[] labels, int[] icons) {
        this.context = context;
        this.labels = labels;
        this.icons = icons;
    }

    @Override
    public final int getCount() {
        // The row count follows icons, so labels must be at least as long or getView throws
        // ArrayIndexOutOfBoundsException.
        return this.icons.length;
    }

    /**
     * No item objects or ids are exposed: every position returns null here and 0 from getItemId.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new MenuViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(R.layout.category_thumb, null);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.category_thumb_icon);
            viewHolder.label = (TextView) convertView.findViewById(R.id.category_thumb_lable);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MenuViewHolder) convertView.getTag();
        }
        // The square icon side is a quarter of the screen width minus 15dp. For example, a 720px
        // screen where dip2px returns 30 gives 720/4 - 30 = 150px.
        int width = (BaseActivity.getScreenWidth(this.context) / 4) - BaseActivity.dip2px(this.context, 15.0f);
        viewHolder.icon.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        viewHolder.icon.setImageResource(this.icons[position]);
        viewHolder.label.setText(this.labels[position]);
        return convertView;
    }
}
