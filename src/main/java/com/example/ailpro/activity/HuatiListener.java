/*
 * Tracks the selected card in HuatiActivity. It opens the topic screen either from the selected
 * card's button or when the card panel runs out.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.xdimg.CardSlideListener;

final class HuatiListener implements CardSlideListener{

	final HuatiActivity activity;
	
	HuatiListener(HuatiActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onPanelEmpty() {
		Intent intent = new Intent(activity.context, HuatiContentActivity.class);
		intent.putExtra("id", activity.topics.get(activity.index).getId());
		activity.startActivity(intent);
	}
	
	@Override
	public void onCardSelected(int index) {
		// index is stored first so that onPanelEmpty opens the most recently selected topic.
		// viewPager must have a child at this index, or the lookup below fails.
		activity.index = index;		
		((TextView)activity.viewPager.getChildAt(index).findViewById(R.id.display_button)).setOnClickListener(new HuatiItemClickListener(this, index));
	}

}
