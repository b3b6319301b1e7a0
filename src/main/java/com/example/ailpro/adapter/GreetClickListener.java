/*
 * Sends a greeting request for the user at the stored GreetAdapter position. It appends the
 * current session and that user's uid to the query, and GreetCallback handles the reply.
 */
package com.example.ailpro.adapter;

import android.view.View;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.HttpTask;

final class GreetClickListener implements View.OnClickListener {
    final GreetAdapter adapter;
    private final int position;

    GreetClickListener(GreetAdapter greetAdapter, int position) {
        this.adapter = greetAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        try {
            new HttpTask(new GreetCallback(this.adapter, this.position), this.adapter.context)
                    .request("http://api.datingapp.example/index.php?c=MsgBox&a=Hi" + UserInfo.getInstance(this.adapter.context).getSession() + "&toUid=" + ((UserInfo) this.adapter.users.get(this.position)).getUid());
        } catch (Exception e) {
            // Any exception while building or starting the request shows a network-error toast
            // instead of crashing.
            ToastUtil.show("网络异常，请检查网络...");
        }
    }
}
