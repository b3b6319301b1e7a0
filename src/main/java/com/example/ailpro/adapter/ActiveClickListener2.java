/*
 * Opens ActiveEnterActivity when a tagged view is clicked and passes the view's tag text as the
 * "id" extra. A view with no tag throws a NullPointerException on click.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.ActiveEnterActivity;

final class ActiveClickListener2 implements View.OnClickListener {
    ActiveClickListener2(ActiveListAdapter host) {
        this.host = host;
    }

    final ActiveListAdapter host;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.host.context, ActiveEnterActivity.class);
        intent.putExtra("id", new StringBuilder(String.valueOf(v.getTag().toString())).toString());
        this.host.context.startActivity(intent);
    }
}
