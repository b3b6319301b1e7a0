/*
 * Opens DtContentActivity for the talk at its position, passing the Talk as a Serializable extra
 * named "talk"; the cast throws ClassCastException if the element does not implement Serializable.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DtContentActivity;

import java.io.Serializable;

final class OpenTalkClickListener implements View.OnClickListener {
    final TalkAdapter adapter;
    private final int position;

    OpenTalkClickListener(TalkAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, DtContentActivity.class);
        intent.putExtra("talk", (Serializable) adapter.talkList.get(this.position));
        this.adapter.context.startActivity(intent);
    }
}
