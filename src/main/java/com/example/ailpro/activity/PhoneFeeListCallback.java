/*
 * Parses the phone-fee list response and, when resultNo is "1", turns each list entry into a
 * Sentence for the scroll notice, then starts scrolling. The raw response is logged whether or not
 * parsing succeeds.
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

final class PhoneFeeListCallback implements ResponseCallback {

	final ReMenActivity activity;
	
	PhoneFeeListCallback(ReMenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String result) {
		
		JSONObject obj;
	
		
		try {
			obj = new JSONObject(result);

			// Any other resultNo leaves the scroll notice as it was; malformed JSON is caught
			// below and only printed.
			if (obj.getString("resultNo").equals("1")) {
				JSONArray person = new JSONArray(
						obj.getString("list"));

				List<Sentence> sentences = new ArrayList<Sentence>();

				for (int i = 0; i < person.length(); i++) {

					JSONObject per = new JSONObject(
							person.getString(i));

					// The entry's index becomes the Sentence id, so {"nickname":"A","money":"5"}
					// at index 0 gives id 0, name "[A]" and text with amount 5.
					Sentence sentence = new Sentence(i, "[" + per.getString("nickname") + "]",
							"刚刚领取了" + per.getString("money") + "元话费");
					sentences.add(i, sentence);
				}
				
				
				activity. scrollNotice.setSentences(sentences);
				activity. scrollNotice.startScroll();

			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		Logger.log(BaseActivity.testTag,"GetPhoneFeeList:---" + result);
	}

}
