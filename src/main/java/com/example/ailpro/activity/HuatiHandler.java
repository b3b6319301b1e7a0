package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.parser.ResponseParser;
import com.example.ailpro.view.LoadingDialogHelper;

final class HuatiHandler extends Handler {

	final HuatiActivity activity;
	
	HuatiHandler(HuatiActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Only code 1 is handled: it closes the loading dialog, parses msg.obj into topics,
			// and passes them to addTopicViews.
			case 1:
				LoadingDialogHelper.dismissLoading();
				String data = msg.obj.toString();
				activity.topics = ResponseParser.parseTopicList(data);
				HuatiActivity.addTopicViews(activity, activity.topics);
				break;
		}

	}
	
}
