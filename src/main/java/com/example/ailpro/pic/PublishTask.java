/*
 * Runs on the thread started by PublishClickListener and uploads the text together with the
 * activity's image paths and keys in one request. The session and topic id are added to the
 * address, and the reply goes to PublishResponseListener.
 */
package com.example.ailpro.pic;

import com.example.ailpro.model.UserInfo;

import cn.txplay.util.HttpUploader;

final class PublishTask implements Runnable {

	private final String content;
	final PublishClickListener clickListener;

	PublishTask(PublishClickListener clickL, String content) {
		this.clickListener = clickL;
		this.content = content;
	}

	@Override
	public void run() {
		new HttpUploader().upload("http://upload.example/index.php?c=Talk&a=PubTalk"

				+ UserInfo.getInstance(clickListener.activity).getSession()

				+ "&topicID=" + clickListener.activity.topicId,
				clickListener.activity.imagePaths,
				clickListener.activity.imageKeys, "content",
				content, new PublishResponseListener(this));
	}
}
