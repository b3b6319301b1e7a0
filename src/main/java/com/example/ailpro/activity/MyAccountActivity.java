/*
 * Shows the user's coin balance and score and starts recharges. initViews binds every view and
 * listener and copies money and score from the UserInfo singleton. It runs in both onCreate and
 * onResume, so the balance is read again each time the screen comes back into view. Each preset
 * row, and the custom-amount button, stores paytype "5" in preferences and then calls
 * PayHelper.startPay with "1" and the amount as a string. The more button opens MenuDialog with
 * MyAccountHandler.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.MenuDialog;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener{
    TextView moneyView,scoreView;
    private TextView titleView,detailsLink,pointsLink;
    private ImageView backButton,moreButton;
    EditText amountEdit;
    LinearLayout recharge30Layout,recharge50Layout,recharge100Layout,recharge500Layout,phoneFreeLayout;
    Button payButton;
    UserInfo userInfo;
    @SuppressLint("HandlerLeak")
    private Handler handler=new MyAccountHandler(this);
    private void initViews(){
        userInfo = UserInfo.getInstance(this);
        backButton = (ImageView)findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText("我的账户");
        moneyView = (TextView)findViewById(R.id.money_tv);
        moneyView.setText(userInfo.getMoney());
        scoreView = (TextView)findViewById(R.id.score_tv);
        moneyView.setText(userInfo.getMoney());
        scoreView.setText(userInfo.getScore());
        moreButton = (ImageView)findViewById(R.id.more_button);
        moreButton.setOnClickListener(this);
        moreButton.setImageResource(R.drawable.icon_more);
        backButton.setImageResource(R.drawable.arrow_left);
        detailsLink = (TextView)findViewById(R.id.zhangfu_link);
        detailsLink.setOnClickListener(this);
        pointsLink = (TextView)findViewById(R.id.jifen_link);
        pointsLink.setOnClickListener(this);
        detailsLink.setText(Html.fromHtml("<u>查看明细</u>"));
        pointsLink.setText(Html.fromHtml("<u>积分领取</u>"));
        payButton = (Button)findViewById(R.id.charge_btn);
        payButton.setOnClickListener(this);
        amountEdit = (EditText)findViewById(R.id.money_et);
        recharge30Layout = (LinearLayout)findViewById(R.id.recharge30_lv);
        recharge50Layout = (LinearLayout)findViewById(R.id.recharge50_lv);
        recharge100Layout = (LinearLayout)findViewById(R.id.recharge100_lv);
        recharge500Layout = (LinearLayout)findViewById(R.id.recharge500_lv);
        recharge30Layout.setOnClickListener(this);
        recharge50Layout.setOnClickListener(this);
        recharge100Layout.setOnClickListener(this);
        recharge500Layout.setOnClickListener(this);
        phoneFreeLayout = (LinearLayout)findViewById(R.id.phone_free_lv);
        phoneFreeLayout.setOnClickListener(this);
        // The phone input type brings up a numeric keypad, but the charge button still parses the
        // text before use.
        amountEdit.setInputType(InputType.TYPE_CLASS_PHONE);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.phone_free_lv:
            Intent it = new Intent(this, PhoneFreeActivity.class);
            startActivity(it);
            break;
        case R.id.jifen_link:
            startActivity(new Intent(this, IntegralActivity.class));
            break;
        case R.id.zhangfu_link:
            Intent it2 = new Intent(this, ZhangfuDetailsActivity.class);
            startActivity(it2);
            break;
        case R.id.back_button:
              finish();  
            break;
        case R.id.more_button:
            new MenuDialog(this,handler);
            break;    
        case R.id.recharge30_lv:
              // Each preset writes the pay type before starting the payment, so the preference is
              // already set when startPay runs. The four presets differ only in amount.
              PrefsHelper.putStringPref(this, "paytype", "5");
            PayHelper.startPay(this, "1", "30");
            break;
        case R.id.recharge50_lv:
              PrefsHelper.putStringPref(this, "paytype", "5");
            PayHelper.startPay(this, "1", "50");
            break;
        case R.id.recharge100_lv:
              PrefsHelper.putStringPref(this, "paytype", "5");
            PayHelper.startPay(this, "1", "100");
            break;
        case R.id.recharge500_lv:
              PrefsHelper.putStringPref(this, "paytype", "5");
            PayHelper.startPay(this, "1", "500");
            break;
        case R.id.charge_btn:
            // The custom amount is checked in order: empty, not an integer, then below 30. Each
            // failure shows a toast and returns without paying.
            String amount = amountEdit.getText().toString();
            if(AppUtils.isEmpty(amount)){
                ToastUtil.show("请输入充值恋币数量");
                return;
            }
            int amountValue;
            try {
                amountValue = Integer.parseInt(amount);
            } catch (NumberFormatException e) {
                ToastUtil.show("请输入充值恋币数量");
                return;
            }
            // Example: "25" parses to 25 and is rejected, while "30" passes.
            if(amountValue<30){
                ToastUtil.show("30起充值恋币");
                return;
            }
              PrefsHelper.putStringPref(this, "paytype", "5");
            // The original text, not the parsed int, is passed on, so "030" passes the check as 30
            // and is sent as "030".
            PayHelper.startPay(this, "1", amount);
            break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myaccount);
        initViews();
    }
    @Override
    protected void onResume() {
        // initViews runs before super.onResume and reassigns all views and listeners, which
        // refreshes money and score. On first launch it therefore runs twice, once from onCreate
        // and once here.
        initViews();
        super.onResume();
    }
}
