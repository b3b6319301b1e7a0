/*
 * Offers three pay-password actions: a server-side reset request, the UpdataPayPassActivity screen
 * for changing the password, and adding a password through a NicknameDialog2 created with a
 * PassManagerCallback. The static addPayPassword takes the activity and the plain password, so
 * code outside the instance, such as a callback, can send a new password. Reset results go to
 * PassResetCallback and add results to PayPasswordSetCallback.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;
import cn.txplay.util.StringCipher;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.NicknameDialog2;

public class PassManagerActivity extends BaseActivity implements View.OnClickListener {

    private ImageView buttonBack;

    private TextView textTitle;

    LinearLayout layoutResetPassword,layoutUpdatePassword,layoutAddPassword;

    UserInfo userInfo;

    // Sends the new pay password, encrypted, to the server
    static void addPayPassword(PassManagerActivity activity, String password) {
        // The password is encrypted with StringCipher and a fixed key before it is put in the URL.
        // The session and the encrypted value are then signed with SignUtil.sign. HttpTask gets a
        // null context here, unlike the reset call, which passes the activity. The callback still
        // receives the plain password.
        StringCipher encryptor = new StringCipher("PAY_PASSWORD_KEY");
        new HttpTask(new PayPasswordSetCallback(activity, password), null)
                .execute("http://api.example/index.php?c=Payment&a=AddPayPassword"
                + SignUtil.sign(UserInfo.getInstance(activity).getSession()
                + "&payPassword=" + encryptor.encrypt(password)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password_manager);

        userInfo = UserInfo.getInstance(this);
        Logger.log(logTag,"info--"+userInfo.toString());
        buttonBack = (ImageView) findViewById(R.id.img_back);
        buttonBack.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.text_title);
        textTitle.setText("密码管理");

        layoutResetPassword = (LinearLayout) findViewById(R.id.layout_reset_password);
        layoutUpdatePassword = (LinearLayout) findViewById(R.id.layout_update_password);
        layoutAddPassword = (LinearLayout) findViewById(R.id.layout_add_pay_password);

        layoutResetPassword.setOnClickListener(this);
        layoutUpdatePassword.setOnClickListener(this);
        layoutAddPassword.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.layout_reset_password:
                // A reset sends only the session, appended unsigned, with no password parameter.
                new HttpTask(new PassResetCallback(this),this).
                        execute("http://api.example/index.php?c=Payment&a=ResetPayPassword"+ UserInfo.getInstance(this).getSession());
                break;
            case R.id.layout_update_password:
                startActivity(new Intent(this,UpdataPayPassActivity.class));
                break;
            case R.id.layout_add_pay_password:
                new NicknameDialog2(this,new PassManagerCallback(this));
                break;
        }
    }
}
