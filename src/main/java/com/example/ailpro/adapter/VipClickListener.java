/*
 * Opens the VIP screen. getView attaches it to talk text that contains the six-asterisk marker.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.VipPtActivity;

final  class VipClickListener implements View.OnClickListener {
    final TalkAdapter2 adapter;

    VipClickListener(TalkAdapter2 adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        adapter.context.startActivity(new Intent(adapter.context, VipPtActivity.class));
    }
}
