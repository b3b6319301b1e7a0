/*
 * Applies the server's reply to a heart request. Once the response parses, it records the position
 * in requestedMap and shows resultInfo. On resultNo "1" it updates the tapped row's label and icon
 * and marks the Talk. It then copies the new count and flag to every talk with a matching nickname
 * and refreshes the list.
 */
package com.example.ailpro.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.R;
import com.example.ailpro.model.Talk;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

//响应对白马请求的回调
final class WhiteResponseCallback2 implements ResponseCallback{
	private final View itemView;
	private final int position;
	private final TextView countView;
	private final int count;
	final TalkAdapter3 adapter;

	/**
	 * 白马响应的回调
	 * @param adapter 适配器
	 * @param position 动态位置
	 * @param countView 心动个数
	 * @param count 心动数量
	 * @param itemView 被点击的界面项
	 */
	WhiteResponseCallback2(TalkAdapter3 adapter, int position,
			TextView countView, int count, View itemView) {//初始化参数
		this.adapter=adapter;
		this.position = position;
		this.countView = countView;
		this.count = count;
		this.itemView = itemView;
	}

	@Override
	public void onResponse(String response) {
		JSONObject jsonObject;
		try{
			jsonObject = new JSONObject(response);
			// The position is recorded before resultNo is checked, so failed replies are also
			// marked; a reply that fails to parse marks nothing.
			this.adapter.requestedMap.put(new StringBuilder(String.valueOf(this.position)).toString(), true);
			ToastUtil.show(jsonObject.getString("resultInfo"));
			if(jsonObject.getString("resultNo").equals("1")){//json返回结果为1时
				((Talk)this.adapter.talks.get(this.position)).setIswhite("1");//用户执行“心动”操作
				this.countView.setText(new StringBuilder(String.valueOf(this.count)).toString());
				this.countView.setTextColor(Color.parseColor("#ff7a7a"));//变为粉色
				((Talk)this.adapter.talks.get(this.position)).setWhited(new StringBuilder(String.valueOf(this.count)).toString());//心动个数加一
				((ImageView)this.itemView.findViewById(R.id.white_icon)).setImageResource(R.drawable.icon_whited);
				// Matching is by nickname, so every talk with that nickname, including the tapped
				// one, gets the same count. For example, three talks by one author all show 8
				// after one heart.
				for(int i = 0;i < this.adapter.talks.size();i++){//遍历动态
					if(((Talk)this.adapter.talks.get(this.position)).getNickname().equals(((Talk)this.adapter.talks.get(i)).getNickname())){
						((Talk)this.adapter.talks.get(i)).setWhited(new StringBuilder(String.valueOf(this.count)).toString());
						((Talk)this.adapter.talks.get(i)).setIswhite("1");
					}
				}
				// getView rebuilds every row from the updated Talk data, so the direct view edits
				// above are replaced by the same values.
				this.adapter.notifyDataSetChanged();//刷新列表
			}
		}catch (JSONException e){
			e.printStackTrace();
		}
	}
}
