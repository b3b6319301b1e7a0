/*
 * Row tag for AdAdapter rows that holds only a reference to its adapter.
 */
package com.example.ailpro.adapter;

final class AdViewHolder2 {
    final AdAdapter adapter;

    AdViewHolder2(AdAdapter adAdapter) {
        this.adapter = adAdapter;
    }
}
