/*
 * Sends a praise request for a talk. It reads the row position from the clicked view's tag and
 * predicts the new count from the label text, then hands both to PraiseResponseCallback2.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;
import com.example.ailpro.R;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;

/**
 * 监听赞点击事件
 */
final class PraiseClickListener3 implements View.OnClickListener{
	final TalkAdapter3 adapter;

	PraiseClickListener3(TalkAdapter3 adapter){
		this.adapter = adapter;
	}
	@Override
	public void onClick(final View v){
		int position = Integer.parseInt(v.getTag().toString());
		TextView countView = (TextView)v.findViewById(R.id.praise_count_view);
		// The label reads "赞" when the count is zero, so stripping it leaves "", which becomes 0.
		// For example, "赞" gives 1 and "12" gives 13.
		String count = countView.getText().toString().replace("赞", "");
		if(count.equals(""))
			count = "0";
		int cots = Integer.parseInt(count);
		cots = cots + 1;
		new HttpTask(new PraiseResponseCallback2(adapter,  position,  v,  countView, cots), adapter.context).request("http://app.example/index.php?c=Talk&a=Praise" + SignUtil.sign(UserInfo.getInstance(adapter.context).getSession() + "&talkID=" + ((Talk)this.adapter.talks.get(position)).getId()));
	}
}
