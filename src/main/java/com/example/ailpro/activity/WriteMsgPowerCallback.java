/*
 * Fills WriteMsgActivity's price layout from a power-list response, using only the first entry's
 * service days and end time. When the list is empty it calls requestPowerTen and leaves the layout
 * as it is.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.SearchPower;
import com.example.ailpro.parser.ResponseParser;

import java.util.List;

import cn.txplay.util.ResponseCallback;

final class WriteMsgPowerCallback implements ResponseCallback{

		final WriteMsgActivity owner;
		
		WriteMsgPowerCallback(WriteMsgActivity activity){
			this.owner = activity;
		}
		@Override
		public final void onResponse(String result) {
			
				// size() is called on the parser's result directly, so the parser must return a
				// list, not null.
				List<SearchPower> powerList = ResponseParser.parseSearchPowerList(result);
				// With an entry, the price layout shows it. With none, the state of power 10 is
				// requested instead.
				if (powerList.size() > 0) {
					owner.priceLayout.setVisibility(View.VISIBLE);
					owner.textOne.setText(powerList.get(0).getServiceDay() + "\u5929");
					owner.textTwo.setText(powerList.get(0).getEnd_time());
				}else{
					WriteMsgActivity.requestPowerTen(owner);
				}
		}
	}
