package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.txplay.util.StringCipher;

import com.example.ailpro.R;
import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.model.UserInfo;

import java.util.List;

/**
 * The accounts saved on this phone, for the drop-down of the login name: getItem gives the login
 * name of a row; its delete key forgets the account and clears the password box.
 */
public final class UserListAdapter extends BaseListAdapter {
	EditText passwordEdit;
	StringCipher cipher = new StringCipher("CHANGE_ME_16BYTE");

	public UserListAdapter(Context context, List users, EditText passwordEdit) {
		super(context, users);
		this.passwordEdit = passwordEdit;
	}

	@Override
	public final Object getItem(int position) {
		return this.cipher.decrypt(((UserInfo) this.items.get(position)).getUsername());
	}

	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(R.layout.item_login_user, null);
		}
		((TextView) convertView.findViewById(R.id.name)).setText((String) getItem(position));
		convertView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				passwordEdit.setText("");
				LoginActivity.removeUser(context, ((UserInfo) items.get(position)).getUid());
			}
		});
		return convertView;
	}
}
