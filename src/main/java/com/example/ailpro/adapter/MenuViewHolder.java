/*
 * Caches one menu row's icon and label, with the MenuAdapter that created it.
 */
package com.example.ailpro.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder {
    final MenuAdapter adapter;
    ImageView icon;
    TextView label;

    MenuViewHolder(MenuAdapter adapter) {
        this.adapter = adapter;
    }
}
