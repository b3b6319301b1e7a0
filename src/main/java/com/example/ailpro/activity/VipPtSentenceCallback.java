/*
 * Builds VipPtActivity's scrolling ticker from a list response. When resultNo is "1", each element
 * of the "list" array becomes a Sentence, and scrollText is given the list and started. The raw
 * response is logged in every case, including parse failures.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.Sentence;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

final class VipPtSentenceCallback implements ResponseCallback{

		final VipPtActivity owner;
		VipPtSentenceCallback(VipPtActivity activity){
			this.owner = activity;
		}
		@Override
		public final void onResponse(String result) {
			try {
				JSONObject resultObj = new JSONObject(result);
				if (resultObj.getString("resultNo").equals("1")) {
					// The "list" value is read as a string and parsed again, so it can arrive as a
					// JSON array or as its text form.
					JSONArray list = new JSONArray(resultObj.getString("list"));
					List<Sentence> list2 = new ArrayList<Sentence>();
					for (int i = 0; i < list.length(); i++) {
						JSONObject user = new JSONObject(list.getString(i));
						// Each Sentence gets its index, the nickname in square brackets, and fixed
						// text around the money value. For example, element 0 with nickname "A"
						// gives id 0 and "[A]".
						list2.add(
								i,
								new Sentence(i, "[" + user.getString("nickname")
										+ "]", "\u521a\u521a\u9886\u53d6\u4e86"
										+ user.getString("money") + "\u5143\u8bdd\u8d39"));
					}
					owner.scrollText.setSentences(list2);
					owner.scrollText.startScroll();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Logger.log(BaseActivity.testTag, "GetPhoneFeeList:---" + result);
		}
		
	}
