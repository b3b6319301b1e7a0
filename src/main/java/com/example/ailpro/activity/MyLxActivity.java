/*
 * Lets the user edit their QQ, WeChat and mobile contact details, prefilled from the cached
 * UserInfo, and saves all three in one HttpTask request whose result goes to SaveUserInfoCallback.
 */
package com.example.ailpro.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.HttpTask;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

public class MyLxActivity extends BaseActivity implements View.OnClickListener {

    private ImageView buttonBack;

    private TextView textTitle;

    private EditText editQq,editWeixin,editMobile;

    private LinearLayout buttonSubmit;

    UserInfo userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_lx);
        userInfo = UserInfo.getInstance(this);

        buttonBack = (ImageView) findViewById(R.id.img_back);
        buttonBack.setOnClickListener(this);
        textTitle = (TextView) findViewById(R.id.text_title);
        textTitle.setText("我的联系方式");

        editQq = (EditText) findViewById(R.id.edit_qq);
        editWeixin = (EditText) findViewById(R.id.edit_weixin);
        editMobile = (EditText) findViewById(R.id.edit_phone);
        buttonSubmit = (LinearLayout) findViewById(R.id.button_save);
        buttonSubmit.setOnClickListener(this);

        // A stored QQ value of "0" is shown as an empty field rather than as the digit.
        editQq.setText(userInfo.getQq().equals("0")?"":userInfo.getQq());
        editWeixin.setText(userInfo.getWeixin());
        editMobile.setText(userInfo.getMobile());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back:
                finish();
                break;
            case R.id.button_save:
                String qq = editQq.getText().toString();
                String weixin = editWeixin.getText().toString();
                String mobile = editMobile.getText().toString();
                // The save is refused only when all three fields are empty. If any one is filled,
                // all three are sent, and the empty ones go as empty parameters.
                if (AppUtils.isEmpty(qq)&&AppUtils.isEmpty(weixin)&&AppUtils.isEmpty(mobile)){
                    ToastUtil.show("至少输入一个！");
                    return;
                }
                // Each value is passed through Uri.encode so that spaces, "&" or "=" in user input
                // can't break the query string. The session string is appended to the URL
                // unsigned.
                new HttpTask(new SaveUserInfoCallback(this),this).
                        execute("http://update.example/index.php?c=User&a=UpdateInfo"+userInfo.getSession()+"&qq="+Uri.encode(qq)
                        +"&weixin="+Uri.encode(weixin)+"&mobile="+Uri.encode(mobile));
                break;
        }
    }

}
