/*
 * Opens CompeteActivity when the empty-list image is tapped, then finishes the hosting activity.
 * It reaches the fragment through the SentGiftHandler that attached it.
 */
package com.example.ailpro.fragment;

import android.content.Intent;
import android.view.View;

import com.example.ailpro.activity.CompeteActivity;

final class CompeteClickListener implements View.OnClickListener {
	final SentGiftHandler handler;

	CompeteClickListener(SentGiftHandler sentgifthandler) {
		handler = sentgifthandler;
	}

	@Override
	public final void onClick(View view) {
		Intent i = new Intent(this.handler.fragment.getActivity(),
				CompeteActivity.class);
		this.handler.fragment.startActivity(i);
		this.handler.fragment.getActivity().finish();
	}
}
