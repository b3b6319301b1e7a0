/*
 * Collects a name, ID card number and phone number to enroll in one event, and submits them.
 * onCreate reads the event id from the intent and binds the form. onClick checks the three fields
 * in order. When all are filled, it encrypts each value with the StringCipher field, signs the
 * joined parameters with SignUtil.sign and sends them with the session, type 3 and the id.
 * ActiveEnterCallback handles the reply.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;
import cn.txplay.util.StringCipher;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

public class ActiveEnterActivity extends BaseActivity implements
		OnClickListener {

	private ImageView btn_home;
	private TextView header_title;

	private Button buttonEnroll;

	private EditText edName;
	private EditText edIdCard;
	private EditText edPhone;

	/**
	 * A single cipher instance for this activity, used for all three submitted fields.
	 */
	StringCipher sGoosins = new StringCipher("CIPHER_KEY_16CHR");

	String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enroll);

		id = getIntent().getStringExtra("id");

		// =============顶部=================

		btn_home = (ImageView) findViewById(R.id.header_btn_home);
		btn_home.setOnClickListener(this);

		header_title = (TextView) findViewById(R.id.header_title);
		header_title.setText("活动");

		buttonEnroll = (Button) findViewById(R.id.enroll_submit);
		buttonEnroll.setOnClickListener(this);

		edName = (EditText) findViewById(R.id.main_name);

		edIdCard = (EditText) findViewById(R.id.main_idcard);

		edPhone = (EditText) findViewById(R.id.main_phone);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.header_btn_home:
			finish();
			break;
		case R.id.enroll_submit:

			// Values are trimmed first, so input made only of spaces reaches isEmpty as an empty
			// string.
			String activeName = edName.getText().toString().trim();
			String activeIdCard = edIdCard.getText().toString().trim();
			String activePhone = edPhone.getText().toString().trim();

			// Checks run in form order and stop at the first empty field. Each click therefore
			// shows at most one toast, and nothing is sent until all three fields are filled.
			if (AppUtils.isEmpty(activeName)) {
				ToastUtil.show("请输入您的真实姓名");
			} else if (AppUtils.isEmpty(activeIdCard)) {
				ToastUtil.show("请输入您的身份证号");
			} else if (AppUtils.isEmpty(activePhone)) {
				ToastUtil.show("请输入您的手机号");
			} else {

				// Each value is encrypted on its own before joining. Only this joined string is
				// signed; the session, type and id are added outside the signed part.
				String params = "&name=" + sGoosins.encrypt(activeName) + "&idcard="
						+ sGoosins.encrypt(activeIdCard) + "&phone="
						+ sGoosins.encrypt(activePhone);

				HttpTask task = new HttpTask(new ActiveEnterCallback(this),
						this);
				task.request("http://server.example/index.php?c=Activity&a=XiangQing"
						+ UserInfo.getInstance(this).getSession() + "&type=3"
						+ "&id=" + id + SignUtil.sign(params));

			}

			break;
		}

	}

}
