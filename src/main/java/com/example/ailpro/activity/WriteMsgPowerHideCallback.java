/*
 * Shows the first power entry's service days and end time in WriteMsgActivity's price layout. If
 * the parsed list is empty, it hides priceLayout rather than making another request.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.SearchPower;
import com.example.ailpro.parser.ResponseParser;

import java.util.List;

import cn.txplay.util.ResponseCallback;

final class WriteMsgPowerHideCallback implements ResponseCallback{

		final WriteMsgActivity owner;
		
		WriteMsgPowerHideCallback(WriteMsgActivity activity){
			this.owner = activity;
		}
		@Override
		public final void onResponse(String result) {
				List<SearchPower> powerList = ResponseParser.parseSearchPowerList(result);
				// An empty list hides the price layout, where WriteMsgPowerCallback asks for
				// power 10 instead.
				if (powerList.size() > 0) {
					// Only the first entry is shown, and any further entries are ignored.
					owner.priceLayout.setVisibility(View.VISIBLE);
					owner.textOne.setText(powerList.get(0).getServiceDay() + "\u5929");
					owner.textTwo.setText(powerList.get(0).getEnd_time());
				}else{
					owner.priceLayout.setVisibility(View.GONE);
				}
		}
	}
