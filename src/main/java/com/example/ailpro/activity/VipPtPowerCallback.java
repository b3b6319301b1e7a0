package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.SearchPower;
import com.example.ailpro.parser.ResponseParser;

import java.util.List;

import cn.txplay.util.ResponseCallback;

final class VipPtPowerCallback implements ResponseCallback{

		final VipPtActivity owner;
		
		VipPtPowerCallback(VipPtActivity activity){
			this.owner = activity;
		}
		@Override
		public final void onResponse(String result) {
			List<SearchPower> powerList = ResponseParser
					.parseSearchPowers(result);
			// Shows only the first entry. An empty list leaves powerLayout's visibility unchanged.
			if (powerList.size() > 0) {
				owner.powerLayout.setVisibility(View.VISIBLE);
				owner.serviceDayText.setText(powerList.get(0).getServiceDay()
						+ "\u5929");
				owner.endTimeText.setText(powerList.get(0).getEnd_time());
			}
		}
	}
