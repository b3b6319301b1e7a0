/*
 * Opens Info_DetailsActivity for the GreetAdapter user at the stored position and passes its uid.
 * The lookup runs at click time against the adapter's current users list, so it follows any change
 * to that list.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;

final class ProfileClickListener implements View.OnClickListener {
    final GreetAdapter adapter;
    private final int position;

    ProfileClickListener(GreetAdapter greetAdapter, int position) {
        this.adapter = greetAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, Info_DetailsActivity.class);
        intent.putExtra("uid", ((UserInfo) this.adapter.users.get(this.position)).getUid());
        this.adapter.context.startActivity(intent);
    }
}
