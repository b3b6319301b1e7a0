/*
 * Opens HuatiContentActivity for the topic at the position captured when this listener was made.
 * The topic list and context are read through the owning HuatiListener's activity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

final class HuatiItemClickListener implements View.OnClickListener {

	private final int position;
	final HuatiListener owner;
	
	HuatiItemClickListener(HuatiListener owner, int position){
		this.owner = owner;
		this.position = position;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent(owner.activity.context, HuatiContentActivity.class);
		// The id is read when the click happens, so it comes from whatever topics list the
		// activity holds at that moment.
		intent.putExtra("id", owner.activity.topics.get(position).getId());
		owner.activity.startActivity(intent);
	}

}
