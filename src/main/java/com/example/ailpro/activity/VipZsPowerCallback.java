/*
 * Shows the user's current service period on VipZsActivity. Only the first parsed power entry is
 * used: its service days, with a fixed suffix, and its end time fill the two hint texts.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.SearchPower;
import com.example.ailpro.parser.ResponseParser;

import java.util.List;

import cn.txplay.util.ResponseCallback;

final class VipZsPowerCallback implements ResponseCallback{

		final VipZsActivity owner;
		
		VipZsPowerCallback(VipZsActivity activity){
			this.owner = activity;
		}
		@Override
		public final void onResponse(String result) {
			// The parser's list is used directly, so it must not be null.
			List<SearchPower> powerList = ResponseParser.parseSearchPowerList(result);
			// Shows only the first entry. An empty list leaves headerLayout's visibility unchanged.
			if (powerList.size() > 0) {
				owner.headerLayout.setVisibility(View.VISIBLE);
				owner.firstHintText.setText(powerList.get(0).getServiceDay() + "\u5929");
				owner.secondHintText.setText(powerList.get(0).getEnd_time());
			}
		}
	}
