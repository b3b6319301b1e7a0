/*
 * Checks for an app update on the main thread. A what-1 message carries JSON whose updateInfo
 * field is itself a JSON string holding version, notice and filename; the update dialog gets an
 * UpdateDownloadCallback over that inner object.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.txplay.util.Logger;

import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.ConfirmDialog;

import org.json.JSONObject;

final class SetUpdateHandler extends Handler {
	
	final SetActivity activity;
	
	SetUpdateHandler(SetActivity sa)
	{
		this.activity = sa;
		
	}

	@Override
	public final void handleMessage(Message msg)
	{		
		switch (msg.what)
		{
		case 1:
			try {
				Logger.log(BaseActivity.testTag, "mHandler：----" + msg.obj.toString());
				final JSONObject obj = new JSONObject(msg.obj.toString());
				JSONObject obj_2 = new JSONObject(obj.getString("updateInfo"));
				double netVersion = Double.parseDouble(obj_2.getString("version"));
				Logger.log(BaseActivity.testTag, "net-version：----" + netVersion);	
				Logger.log(BaseActivity.testTag, "app-version：----" + AppUtils.getVersion(activity));	
				final double appVersion = AppUtils.getVersion(activity);
				// 如果网络版本大于当前版本 弹出升级对话框
				if ((netVersion) > appVersion) {
					new ConfirmDialog(activity, obj_2.getString("notice"),
							new UpdateDownloadCallback(this,obj_2), (byte) 0);

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		default:
			break;

		}
	}

}
