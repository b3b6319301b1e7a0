/*
 * Parses a search-power list and shows the first entry's end time in p1EndText, with a grey
 * prefix. An empty list hides the text.
 */
package com.example.ailpro.main;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.SearchPower;
import com.example.ailpro.parser.ResponseParser;

import java.util.List;

import cn.txplay.util.ResponseCallback;

final class SearchPowerCallback implements ResponseCallback {
	SearchPowerCallback(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;

	@Override
	public final void onResponse(String result) {
        List<SearchPower> userList = ResponseParser.parseSearchPowerList(result);
        if(userList.size()>0) {
			activity.p1EndText.setVisibility(View.VISIBLE);
			
			// Only the first entry's end time is used. The text goes through parseEmoticons before
			// styling, so any emoticon codes in it become images.
			SpannableStringBuilder builderSpan = new SpannableStringBuilder(BaseActivity.parseEmoticons("截止"+userList.get(0).getEnd_time(), activity));
			// Only characters 0 and 1, the fixed two-character prefix, turn #999999 grey, while
			// the time keeps the default color. With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at
			// index 2 would also be grey.
			builderSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			activity.p1EndText.setText(builderSpan);
		}else {
			activity.p1EndText.setVisibility(View.GONE);
		}
    }
}
