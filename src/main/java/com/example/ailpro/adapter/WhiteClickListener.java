/*
 * Sends a white-list request about a talk's author when the row's white area is tapped, computing
 * the next count from its label text; WhiteResponseCallback applies the result.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

final class WhiteClickListener implements View.OnClickListener {
    final TalkAdapter2 adapter;

    WhiteClickListener(TalkAdapter2 adapter)
    {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View view)
    {
        // The position comes from the String tag that getView puts on whiteLayout.
        int position = Integer.parseInt(view.getTag().toString());
        Boolean whiteFlag = true;
        TextView whiteText = (TextView)view.findViewById(R.id.item_list_white_text);//textView变色 值改变,icon图更新
        String whitestr = whiteText.getText().toString();
        String white = whitestr.replace("心动", "");
        // The word 心动 shown for a zero count is stripped, and an empty result counts as 0. So "心动"
        // becomes 1 and "3" becomes 4.
        int count = Integer.parseInt( white.equals("")? "0": white);
        count++;
        // whiteFlag is set true just above, so the Add endpoint is what gets stored in the
        // adapter's shared whiteUrl.
        if(whiteFlag){
            adapter.whiteUrl = "http://api.social.example/index.php?c=WhiteList&a=Add";
        }else{
            adapter.whiteUrl = "http://api.social.example/index.php?c=WhiteList&a=Del";
        }
        // The signed query names the talk author's uid, not the talk id, so the request concerns
        // the user rather than the post.
        new HttpTask(new WhiteResponseCallback(adapter,position,whiteText,count,view),adapter.context)
                .request((new StringBuilder(String.valueOf(adapter.whiteUrl))).append(SignUtil.sign((new StringBuilder(String.valueOf(UserInfo.getInstance(adapter.context).getSession()))).append("&uid=").append((((Talk)adapter.talks.get(position)).getUid())).toString())).toString());
    }


}
