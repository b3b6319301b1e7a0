/*
 * Opens ActiveDetailsActivity when a row is tapped, passing the getId() of the Xiang at the
 * captured position in adapter.items as the "id" extra.
 */
package com.example.ailpro.adapter;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.ActiveDetailsActivity;
import com.example.ailpro.model.Xiang;

final class ActiveClickListener implements View.OnClickListener{
	final ActiveListAdapter adapter;
	private final int position;

	ActiveClickListener(ActiveListAdapter adapter, int position){//初始化参数
		this.adapter = adapter;
		this.position = position;//列表和数据项位置
	}

	@Override
	public void onClick(View v) {
		Intent it=new Intent(this.adapter.context,ActiveDetailsActivity.class);
		// The position is fixed when the listener is built, so it must still index the same item
		// in adapter.items when the tap happens.
		it.putExtra("id", ((Xiang) adapter.items.get(position)).getId());
		adapter.context.startActivity(it);
	}
}
