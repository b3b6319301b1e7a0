/*
 * Applies a successful login-password change locally. The password view shows the decrypted new
 * password, the input is cleared, and the user record is updated and saved. resultInfo is toasted
 * whatever the outcome.
 */
package com.example.ailpro.activity;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

final class UpdatePasswordCallback implements ResponseCallback {
	
	final UpdataLoginPassActivity owner;
	
	private final String password;
	
	UpdatePasswordCallback(UpdataLoginPassActivity activity, String password){
		this.owner = activity;
		this.password = password;
	}
	@Override
	public final void onResponse(String result) {
		try {
			JSONObject response = new JSONObject(result);
			if(response.getString("resultNo").equals("1")){
				// The stored password is in cipher form: it is decrypted only for display and
				// saved to userInfo unchanged.
				owner.passwordView.setText(owner.cipher.decrypt(password));
				owner.passwordInput.setText("");
				owner.userInfo.setPassword(password);
				LoginActivity.saveUser(owner.userInfo.getUid(), UserInfo.getInstance(owner).toJsonString(), owner);
				owner.userInfo.saveUserInfo(owner);
			}
			ToastUtil.show(response.getString("resultInfo"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
