/*
 * On a tap in the gift list, records the tapped gift's uid in selectedUid and constructs a
 * GridPickerDialog given the fragment's handler.
 */
package com.example.ailpro.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.view.GridPickerDialog;

final class UidPickListener implements AdapterView.OnItemClickListener {
    final GiftFragment fragment;

    UidPickListener(GiftFragment giftFragment) {
        fragment = giftFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        fragment.selectedUid = fragment.adapter.getGift(position).getUid();
        // Only the constructor is called here, and the instance is not kept.
        new GridPickerDialog(fragment.getActivity(), fragment.handler);
    }
}
