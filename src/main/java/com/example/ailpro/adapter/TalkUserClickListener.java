/*
 * Handles a tap on a talk's avatar. The current user's own talk leads to the main screen; any
 * other author leads to that user's profile screen.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.options.Counter;

//点击动态主人 跳转
final class TalkUserClickListener implements View.OnClickListener {
    final TalkAdapter2 adapter;
    private final int position;

    TalkUserClickListener(TalkAdapter2 adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        // Ownership is decided by comparing the talk's uid with the logged-in uid from UserInfo.
        if(((Talk)adapter.talks.get(position)).getUid().equals(UserInfo.getInstance(adapter.context).getUid())){
            // Sets the shared static Counter.count to 4 before the activity starts, so the value
            // is already in place when it launches.
            Counter.count = 4;
            Intent intent2 = new Intent(adapter.context, TestMainActivity.class);
            adapter.context.startActivity(intent2);
        }else{
            Intent intent = new Intent(adapter.context, Info_DetailsActivity.class);
            // The author's uid is the only extra passed.
            intent.putExtra("uid", ((Talk)adapter.talks.get(position)).getUid());
            adapter.context.startActivity(intent);
        }

    }

}
