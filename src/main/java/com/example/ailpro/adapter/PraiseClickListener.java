/*
 * Sends a praise request for one talk, signed over the session and talk id, and hands the response
 * to a PraiseCallback together with the clicked view and the next count.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

final class PraiseClickListener implements View.OnClickListener {
    final TalkAdapter adapter;
    private final int position;

    PraiseClickListener(TalkAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        StringBuilder stringBuilder = new StringBuilder(
                "http://app.service.example/index.php?c=Talk&a=Praise");
        // The view is the clicked praise layout, so praises_num has to be inside it; its text is
        // either the bare "赞" label that stands for zero or a number.
        String praises = ((TextView) view.findViewById(R.id.praises_num))
                .getText().toString().replace("赞", "");
        // An empty string left after stripping counts as 0, so "赞" gives 1 and "12" gives 13.
        int praise = Integer.parseInt(praises.equals("") ? "0" : praises) + 1;
        HttpTask httpTask = new HttpTask(new PraiseCallback(this.adapter, view,
                praise), this.adapter.context);
        UserInfo u = UserInfo.getInstance(this.adapter.context);
        stringBuilder.append(SignUtil.sign(new StringBuilder(String.valueOf(u.getSession()))
                .append("&talkID=")
                .append(((Talk) this.adapter.talkList.get(this.position))
                        .getId()).toString()));
        httpTask.request(stringBuilder.toString());
    }
}
