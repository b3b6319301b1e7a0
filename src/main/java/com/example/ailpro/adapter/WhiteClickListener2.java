/*
 * Sends a heart request for the author of the talk whose position is stored in the clicked
 * layout's tag. It predicts the new count from the label and passes it to WhiteResponseCallback2.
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
 * 监听白马点击事件
 */
final class WhiteClickListener2 implements View.OnClickListener {
	final TalkAdapter3 adapter;

	WhiteClickListener2(TalkAdapter3 adapter) {//初始化参数
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = Integer.parseInt(v.getTag().toString());//获取动态位置
		Boolean iswhite = true;
		TextView countView = (TextView) v.findViewById(R.id.white_count_view);//心动个数控件
		// The label reads "心动" when the count is zero, so "心动" becomes 1 and "7" becomes 8.
		String count = countView.getText().toString().replace("心动", "");
		if (count.equals(""))
			count = "0";
		int cots = Integer.parseInt(count);
		cots = cots + 1;//心动个数加一
		// The chosen address is saved in the adapter's requestUrl before the request. The signed
		// query carries the talk author's uid, not the talk id.
		if (iswhite) {
			this.adapter.requestUrl = "http://app.example/index.php?c=WhiteList&a=Add";
		} else {
			this.adapter.requestUrl = "http://app.example/index.php?c=WhiteList&a=Del";
		}
		new HttpTask(new WhiteResponseCallback2(adapter, position, countView,
				cots, v), adapter.context).request(this.adapter.requestUrl
				+ SignUtil.sign(UserInfo.getInstance(adapter.context)
						.getSession()
						+ "&uid="
						+ ((Talk) this.adapter.talks.get(position)).getUid()));
	}
}
