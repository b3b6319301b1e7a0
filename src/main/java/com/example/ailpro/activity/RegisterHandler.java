package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * Message handler for the registration screen. Message 10 calls RegisterActivity.register with the
 * payload as text; message 0 dismisses any loading dialog, opens Requset_More_ZyActivity with the
 * chosen sex and finishes registration.
 */
final class RegisterHandler extends Handler {

	final RegisterActivity activity;
	
	RegisterHandler(RegisterActivity activity) {// 接受异步消息，修改UI
		this.activity=activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		switch (msg.what) {
		case 10:
			RegisterActivity.register(activity, msg.obj.toString());
			break;
		case 0: {
			// loadingDialog is only assigned when a dialog was shown, so it can still be null
			// here.
			if (activity. loadingDialog != null) {
				activity. loadingDialog.dismiss();
			}
			Intent intent = new Intent(activity, Requset_More_ZyActivity.class);
			intent.putExtra("sex",activity. sex);
			activity.startActivity(intent);
			activity.finish();
		}

			break;
		default:
			break;
		}
	}
}
