/*
 * Sends a praise request for a talk when its praise area is tapped. It computes the new count from
 * the label text and leaves the view update to PraiseResponseCallback.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

final class PraiseClickListener2   implements View.OnClickListener {
    final TalkAdapter2 adapter;

    PraiseClickListener2(TalkAdapter2 adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view)
    {
        // The row position comes from the String tag that getView sets on praiseLayout, so this
        // listener works only on views tagged that way.
        int position = Integer.parseInt(view.getTag().toString());
        TextView praise = (TextView)view.findViewById(R.id.item_list_praise_text);
        String praiseStr = praise.getText().toString();
        // getView shows the word 赞 when the count is "0", so stripping it leaves an empty string,
        // which is read as 0. After the increment "赞" gives 1 and "7" gives 8.
        int count = Integer.parseInt(praiseStr.replace("赞", "").equals("") ? "0" : praiseStr.replace("赞", ""));
        count++;
        // The query (session, then &talkID= and the talk id) goes through SignUtil.sign and is
        // appended to the praise endpoint. The callback receives the precomputed count.
        new HttpTask(new PraiseResponseCallback(adapter ,position,view,praise,count),adapter.context)
                .request((new StringBuilder("http://api.social.example/index.php?c=Talk&a=Praise")).append(SignUtil.sign((new StringBuilder(String.valueOf(UserInfo.getInstance(adapter.context).getSession()))).append("&talkID=").append((((Talk)adapter.talks.get(position)).getId())).toString())).toString());
    }
}
