/*
 * Drives the card stack. onCardSelected records the selected index, starts paging on the last card
 * and wires the card's three buttons. onPanelEmpty opens the details of the selected card's user.
 * Paging uses the prefetched nextBatch when it has entries; otherwise it requests the page with
 * type 0, which XdListCallback and XdPageHandler then display.
 */
package com.example.ailpro.main;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.example.ailpro.R;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.xdimg.CardSlideListener;

import java.util.ArrayList;

final class XdItemListener implements CardSlideListener {
	XdItemListener(XdFragmentActivity2 activity) {
		this.handler = activity;
	}
	
	final XdFragmentActivity2 handler;

	@Override
	public final void onPanelEmpty() { 
		// selectedIndex comes from the latest onCardSelected. A card with an empty uid opens
		// nothing.
		if(!AppUtils.isEmpty(handler.cards.get(handler.selectedIndex).getUid())) {
			Intent intent = new Intent(handler, Info_DetailsActivity.class);
			intent.putExtra("uid", handler.cards.get(handler.selectedIndex).getUid());
			handler.startActivity(intent);
		}
	}
	
	@Override
	public final void onCardSelected(int index) {
		handler.selectedIndex = index;
		
		// on the last card the next page is requested
		if(handler.cards.size()-1 == index) {
			// Example: with 10 cards, selecting index 9 matches size-1. pageNumber is incremented
			// before either request, so that request is for the new page.
			handler.pageNumber++;
			
			if(handler.nextBatch.size()>0) {
				// The prefetched list moves into batchItems and nextBatch is reset. If the next
				// prefetch has not arrived by the next last card, the type 0 path is taken.
				handler.batchItems = handler.nextBatch;
				handler.nextBatch = new ArrayList<UserInfo>();
				
				// After refreshCards, the batch is appended to cards, and a type 1 request
				// prefetches the next batch.
				handler.refreshCards();
				handler.cards.addAll(handler.batchItems);
				handler.requestPage(handler.pageNumber, 1);
			}else {
				handler.requestPage(handler.pageNumber, 0);
			}
		}
		
		// The card's view is looked up by the same index as cards. New listeners are set on every
		// selection and replace the earlier ones.
		View view = handler.cardPanel.getChildAt(index);
		((LinearLayout) view.findViewById(R.id.uidLayout)).setOnClickListener(new XdUidClickListener(this, index));
		
		LinearLayout mhLayout = (LinearLayout) view.findViewById(R.id.mhLayout);
		mhLayout.setOnClickListener(new XdLayoutClickListener(this, mhLayout, index));
		
		((LinearLayout) view.findViewById(R.id.messageLayout)).setOnClickListener(new XdMessageClickListener(this, index));
	}
}
