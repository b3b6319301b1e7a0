/*
 * Applies the server's reply to a praise request. On resultNo "1" it marks the Talk as praised,
 * stores the precomputed count in both the Talk and the count label, switches the icon and colors
 * the label pink. Whenever the reply parses, it shows resultInfo as a toast. The views are edited
 * directly without notifyDataSetChanged, so the model updates are what keep the row right when
 * getView rebuilds it.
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

/**
 * 点赞响应的回调
 */
final class PraiseResponseCallback2 implements ResponseCallback{
	private final View itemView;//动态所处界面位置
	private final int position;//动态位置
	private final TextView praiseCountView;
	private final int praiseCount;
	final TalkAdapter3 adapter;

	/**
	 * 点赞响应回调函数
	 * @param adapter 适配器
	 * @param position 动态位置
	 * @param itemView 动态所处界面位置
	 * @param praiseCountView 点赞数控件
	 * @param praiseCount 点赞数值
	 */
	PraiseResponseCallback2(TalkAdapter3 adapter, int position, View itemView, 
			TextView praiseCountView, int praiseCount) {//初始化参数
		this.adapter = adapter;
		this.position = position;
		this.itemView = itemView;
		this.praiseCountView = praiseCountView;
		this.praiseCount = praiseCount;
	}

	@Override
	public void onResponse(String response) {
		JSONObject jsonObject;
		try{
			jsonObject = new JSONObject(response);
			// resultInfo is read before the result check, so a reply missing it throws
			// JSONException and even a successful praise is not applied.
			String resultInfo = jsonObject.getString("resultInfo");//返回请求结果
			if(jsonObject.getString("resultNo").equals("1")){
				((Talk)this.adapter.talks.get(this.position)).setIspraise("1");
				((ImageView)this.itemView.findViewById(R.id.praise_icon)).setImageResource(R.drawable.icon_praised);//改变点赞图标
				this.praiseCountView.setText(new StringBuilder(String.valueOf(this.praiseCount)).toString());
				((Talk)this.adapter.talks.get(this.position)).setPraises(new StringBuilder(String.valueOf(this.praiseCount)).toString());
				this.praiseCountView.setTextColor(Color.parseColor("#ff7a7a"));//改变点赞的颜色
			}
			ToastUtil.show(resultInfo);
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
}
