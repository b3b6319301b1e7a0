/*
 * Shows the saved user's score and lets the user claim points. A tap on the claim button sends a
 * request signed with the session; when resultNo is "1", the whole reply replaces the saved user
 * info, which is persisted and its score shown again. The server's resultInfo is toasted on
 * success and on refusal, and a reply that is not JSON is only logged.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.HttpTask;
import cn.txplay.util.ResponseCallback;
import cn.txplay.util.SignUtil;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

/**
 * 我的积分：显示积分，领取可领的积分
 *
 */
public class IntegralActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backImage;
	private TextView titleText;
	TextView scoreText;
	private Button getButton;
	/**
	 * The shared UserInfo from getInstance, read in onCreate and updated by the claim reply.
	 */
	UserInfo userInfo;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image:
			finish();
			break;
		case R.id.get_score:
			LoadingDialogHelper.showLoadingWithCancel(this, LoadingDialogHelper.loadingMessage, true);
			new HttpTask(new ResponseCallback() {
				@Override
				public void onResponse(String result) {
					// The dialog is dismissed before parsing, so a malformed reply still closes
					// it.
					LoadingDialogHelper.dismissLoading();
					try {
						JSONObject json = new JSONObject(result);
						// 领取成功时返回最新的用户信息
						if (json.getString("resultNo").equals("1")) {
							// setUserInfo takes the full reply text, so a successful reply carries
							// the updated user fields, score included.
							userInfo.setUserInfo(result);
							userInfo.saveUserInfo(IntegralActivity.this);
							scoreText.setText(userInfo.getScore());
						}
						ToastUtil.show(json.getString("resultInfo"));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}, this).request("http://server.example/index.php?c=Score&a=Get"
					+ SignUtil.sign(UserInfo.getInstance(this).getSession()));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_integral);
		userInfo = UserInfo.getInstance(this);
		backImage = ((ImageView) findViewById(R.id.back_image));
		backImage.setOnClickListener(this);
		titleText = ((TextView) findViewById(R.id.title_text));
		titleText.setText("我的积分");
		scoreText = (TextView) findViewById(R.id.score);
		scoreText.setText(userInfo.getScore());
		getButton = (Button) findViewById(R.id.get_score);
		getButton.setOnClickListener(this);
	}
}
