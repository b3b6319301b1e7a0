/*
 * Asks for confirmation before deleting the talk at its position, showing a ConfirmDialog whose
 * result goes to a DeleteConfirmCallback that carries this listener and the position.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.view.ConfirmDialog;

final class DeleteTalkClickListener implements View.OnClickListener {
    final TalkAdapter adapter;
    private final int position;

    DeleteTalkClickListener(TalkAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        new ConfirmDialog(this.adapter.context, "确认删除该动态吗？",
                new DeleteConfirmCallback(this, this.position), "删除");
    }
}
