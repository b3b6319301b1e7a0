/*
 * Opens the talk detail activity for the talk at a fixed position, passing the Talk model as a
 * Serializable extra under "talk".
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.DtContentActivity;

import java.io.Serializable;

final class TalkContentClickListener  implements View.OnClickListener {
    final TalkAdapter2 adapter;
    private final int position;
    
    TalkContentClickListener(TalkAdapter2 adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(adapter.context,DtContentActivity.class);
        // The cast selects putExtra(String, Serializable) and throws ClassCastException at run
        // time if the Talk object is not Serializable.
        intent.putExtra("talk",(Serializable)adapter.talks.get(position));
        adapter.context.startActivity(intent);
    }
}
