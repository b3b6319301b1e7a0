/*
 * Login screen plus static helpers that keep saved accounts in preference slots "ail_userlist0",
 * "ail_userlist1" and so on. Each slot holds one user's JSON string, and an empty string marks a
 * free or deleted slot. saveUser rewrites an existing account in its own slot or appends a new
 * slot. removeUser blanks a slot and rebuilds the account dropdown. The dropdown and username
 * field are static so the static removeUser can reach them, which needs onCreate to have set them
 * first.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.UserListAdapter;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.DropEditText;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends Activity {

	static DropEditText accountInput;
	static EditText usernameEdit;
	SignUtil requestParams;

	private LinearLayout switchLayout;
	private Button loginButton;
	private TextView forgetText;
	View panel;

	@SuppressLint("HandlerLeak")
	public Handler loginHandler = new LoginHandler(this);

	/**
	 * Reads slots 0 through getNextUserListId inclusive and skips blank ones. For example, with
	 * next id 3, keys 0–3 are read; if slot 1 is blank, the returned list has three users, and
	 * their list positions no longer match slot numbers.
	 */
	private static List<UserInfo> loadUserList(Context context) {
		List<UserInfo> dataList = new ArrayList<UserInfo>();
		int count = PrefsHelper.getNextUserListId(context);
		Logger.log(BaseActivity.logTag, "count---" + count);
		for (int i = 0; i < count + 1; i++) {
			Logger.log(BaseActivity.logTag, "USERLIST_KEY---ail_userlist" + i);
			String result = PrefsHelper.getPref(context, "ail_userlist" + i);
			Logger.log(BaseActivity.logTag, "result---" + result);
			if (!result.equals("")) {
				UserInfo currentUser = new UserInfo(result);
				dataList.add(currentUser);
			}
		}
		return dataList;
	}

	/**
	 * Stops at the first slot whose stored uid matches; any exception, including one from the
	 * static views not yet being set, is only logged.
	 */
	public static void removeUser(Context context, String uid) {
		try {
			Logger.log(BaseActivity.logTag, "DelData--uid-" + uid);
			List<UserInfo> dataList = new ArrayList<UserInfo>();
			int count = PrefsHelper.getNextUserListId(context);
			Logger.log(BaseActivity.logTag, "count---" + count);
			for (int i = 0; i < count + 1; i++) {
				String result = PrefsHelper.getPref(context, "ail_userlist" + i);
				if (!result.equals("")) {
					UserInfo currentUser = new UserInfo(result);
					if (uid.equals(currentUser.getUid())) {
						Logger.log(BaseActivity.logTag, "count---ail_userlist" + i);
						PrefsHelper.putStringPref(context, "ail_userlist" + i, "");
						// 如果当前登陆用户是删除用户 清空保存的当前用户
						UserInfo info = UserInfo.getInstance(context);
						if (info != null) {
							if (uid.equals(info.getUid())) {
								Logger.log(BaseActivity.logTag, "equals-------------");
								// Clearing the current user keeps a deleted account from staying
								// signed in.
								UserInfo.cleanInfo(context);
							}
						}
						// The dropdown is rebuilt from the slots that remain, so the deleted
						// account disappears from it at once.
						UserListAdapter adapter = new UserListAdapter(context,
								loadUserList(context), usernameEdit);
						accountInput.setAdapter(adapter);
						adapter.notifyDataSetChanged();
						return;
					}
				}
			}
		} catch (Exception e) {
			Logger.log(BaseActivity.logTag, "DelData--error-" + e);
		}
	}

	public static void saveUser(String uid, String jsonString, Context context) {
		// 保存到多个用户信息
		boolean isCover = false;

		List<UserInfo> dataList = new ArrayList<UserInfo>();
		// keys holds the slot number of each entry in dataList. For example, if slots 0 and 2 are
		// filled, dataList has two users and keys is [0, 2], so a uid matching the second user
		// rewrites slot 2.
		List<Integer> keys = new ArrayList<Integer>();
		int count = PrefsHelper.getNextUserListId(context);
		Logger.log(BaseActivity.logTag, "count---" + count);
		for (int i = 0; i < count + 1; i++) {
			Logger.log(BaseActivity.logTag, "USERLIST_KEY---ail_userlist" + i);
			String result = PrefsHelper.getPref(context, "ail_userlist" + i);
			Logger.log(BaseActivity.logTag, "result---" + result);
			if (!result.equals("")) {
				UserInfo currentUser = new UserInfo(result);
				dataList.add(currentUser);
				keys.add(i);
			}
		}
		Logger.log(BaseActivity.logTag, "dataList---" + dataList.size());
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i) != null) {
				Logger.log(BaseActivity.logTag, "uid---" + uid);
				Logger.log(BaseActivity.logTag, "getUid---" + dataList.get(i).getUid());
				if (uid.equals(dataList.get(i).getUid())) {
					Logger.log(BaseActivity.logTag, "USERLIST_KEY---ail_userlist" + keys.get(i));
					// removeUser first blanks the slot and clears the current user if the uid is
					// theirs; the same slot is then refilled with the new JSON, so the account
					// keeps its position.
					removeUser(context, uid);
					PrefsHelper.putStringPref(context, "ail_userlist" + keys.get(i),
							jsonString);
					isCover = true;
				}
			}
		}
		// No match means a new account: its JSON goes into the slot at the next id, then
		// setUserListCount is called with getNextUserListId.
		if (!isCover) {
			int ListCount = PrefsHelper.getNextUserListId(context);
			PrefsHelper.putStringPref(context, "ail_userlist" + ListCount,
					jsonString);
			PrefsHelper.setUserListCount(context,
					PrefsHelper.getNextUserListId(context));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_layout);

		panel = this.findViewById(R.id.login_panel);

		// 切换注册学习按钮
		switchLayout = (LinearLayout) findViewById(R.id.login_switch_layout);

		// 登录按钮
		loginButton = (Button) findViewById(R.id.loginpg_loginbtn);
		accountInput = (DropEditText) findViewById(R.id.register_sethost_host);
		usernameEdit = (EditText) findViewById(R.id.login_username);

		// The adapter is attached only when at least one saved account exists; the list is read
		// from preferences again to build it.
		if (loadUserList(this).size() > 0) {
			UserListAdapter adapter = new UserListAdapter(this,
					loadUserList(this), usernameEdit);
			accountInput.setAdapter(adapter);
		}

		switchLayout.setOnClickListener(new RegisterClickListener(this));

		forgetText = (TextView) findViewById(R.id.login_forget);
		
		forgetText.setOnClickListener(new SmsDialogClickListener(this));
		
		loginButton.setOnClickListener(new LoginClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// If confirmExitOnBack returns true the key is consumed; otherwise normal key handling
		// runs.
		return BaseActivity.confirmExitOnBack(this, keyCode, event) || super.onKeyDown(keyCode, event);
	}
	
}
