/*
 * Parses the notice list reply into NoticeFragment.notices and posts message 1, so PageHandler
 * updates the list on its thread.
 */
package com.example.ailpro.main;

import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

final class ListResponseCallback implements ResponseCallback {
	final NoticeFragment fragment;

	ListResponseCallback(NoticeFragment fragment2) {
		this.fragment = fragment2;
	}

	@Override
	public final void onResponse(String result) {
		this.fragment.notices = ResponseParser
				.parseUserList(result);
		this.fragment.handler.sendEmptyMessage(1);
	}
}
