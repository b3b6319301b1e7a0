/*
 * Row tag for advert pages that only keeps a reference to its adapter.
 */
package com.example.ailpro.adapter;

final class AdViewHolder {
    final AdImageAdapter adapter;
    AdViewHolder(AdImageAdapter adapter) {
        this.adapter = adapter;
    }
}
