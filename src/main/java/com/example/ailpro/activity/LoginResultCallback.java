/*
 * Routes the user after a login response, which UserInfo.getInstance parses. The context must be
 * an Activity, because both parsed outcomes cast it to Activity and finish it after starting the
 * next screen.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

final class LoginResultCallback implements ResponseCallback {
		
		private final Context context;
		
		LoginResultCallback(Context context){
			this.context = context;
		}
		
		@Override
		public final void onResponse(String result) {
			UserInfo info = UserInfo.getInstance(result);
			if(info != null){
				if(info.getResultNo().equals("1")){//登陆成功
					info.saveUserInfo(context);
					// An empty mrjx, or the literal "[]", goes straight to TestMainActivity. Any
					// other value opens TuiJianActivity first.
					if(AppUtils.isEmpty(info.getMrjx()) || info.getMrjx().equals("[]")){
						context.startActivity(new Intent(context, TestMainActivity.class));
					}else{
						context.startActivity(new Intent(context, TuiJianActivity.class));
					}
					((Activity)context).finish();
				}else{//登陆失败
					context.startActivity(new Intent(context, LoginActivity.class));
					ToastUtil.show((info.getResultInfo()));
					((Activity)context).finish();
				}
			}else{
				// A response that does not parse only shows a toast, and the current activity
				// stays open.
				ToastUtil.show(R.string.auto_login_failed);
			}
		}
	}
