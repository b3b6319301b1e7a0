/*
 * Handles a tap on GiftFragment's empty image: resets the static Counter.count to 0, opens
 * MyXdActivity and finishes the hosting activity.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.MyXdActivity;
import com.example.ailpro.options.Counter;

final class MyXdClickListener implements View.OnClickListener {
	final GiftHandler handler;

	MyXdClickListener(GiftHandler giftHandler) {
		this.handler = giftHandler;
	}

	@Override
	public final void onClick(View view) {
		Counter.count = 0;
		Intent i = new Intent(this.handler.fragment.getActivity(),
				MyXdActivity.class);
		this.handler.fragment.startActivity(i);
		// Because the activity is finished, Back from MyXdActivity does not return to this screen.
		this.handler.fragment.getActivity().finish();
	}
}
