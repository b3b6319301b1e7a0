/*
 * Posts the introduction text as the monolog field to the update-info URL, with the session
 * appended and the activity's uid and token attached. UpdateInfoCallback handles the reply.
 */
package com.example.ailpro.activity;

import cn.txplay.util.FormRequest;

import com.example.ailpro.model.UserInfo;

final class UpdateInfoTask implements Runnable {
	final IntroductionActivity activity;

	UpdateInfoTask(IntroductionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new FormRequest().post(
				new StringBuilder(
						"http://appup.api-host.example/index.php?c=User&a=UpdateInfo")
						.append(UserInfo.getInstance(this.activity.context)
								.getSession()).toString(), this.activity.uid,
				this.activity.token, "monolog", this.activity.contentEdit
						.getText().toString(), new UpdateInfoCallback(this));
	}
}
