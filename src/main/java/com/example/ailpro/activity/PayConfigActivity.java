/*
 * Confirms a purchase by showing the product, the total price and the bank account details stored
 * in UserInfo. Confirming hands the stored pay type, itemid and quantity to a new PaymentManager,
 * using the CarrierHandler field as its handler. Choosing another method opens
 * ChoosePayStyleActivity and forwards the same itemid and num extras.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;

public class PayConfigActivity extends BaseActivity implements View.OnClickListener {

    private ImageView buttonBack;

    TextView textAccountNo,textAccountPhone,textAccountName;
    String payAccountNo,payAccountName,payAccountPhone,payAccountId;
    String itemId,quantity;

    String payType;

    TextView buttonConfirm,buttonChooseStyle;

    UserInfo userInfo;

    TextView textItemName;

    TextView textTotal;

    private TextView textTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_config);

        // The account fields and pay type come from the cached UserInfo, not from the intent.
        userInfo = UserInfo.getInstance(this);
        payAccountNo = userInfo.getPay_account_no();
        payAccountName = userInfo.getPay_account_name();
        payAccountPhone = userInfo.getPay_account_phone();
        payAccountId = userInfo.getPay_account_ID();

        payType = userInfo.getPay_type();

        // Both extras are needed. itemid is compared and parsed as an int, and num is parsed as an
        // int for the total and the payment call.
        itemId = getIntent().getStringExtra("itemid");
        quantity = getIntent().getStringExtra("num");


        buttonBack = (ImageView) findViewById(R.id.img_back);
        buttonBack.setOnClickListener(this);

        textTitle = (TextView) findViewById(R.id.text_title);
        textTitle.setText("支付确认");

        textItemName = (TextView) findViewById(R.id.text_info);
        textAccountNo = (TextView) findViewById(R.id.text_no);
        textAccountPhone = (TextView) findViewById(R.id.text_phone);
        textAccountName = (TextView) findViewById(R.id.text_name);
        textTotal = (TextView) findViewById(R.id.text_total);
        // Only item "1" is multiplied by the quantity. With a price of 30 and num "3", for
        // example, it shows "90元". Every other item shows its single price regardless of num.
        if (itemId.equals("1")){
            textTotal.setText(AppUtils.getProductPrice(Integer.parseInt(itemId))*Integer.parseInt(quantity)+"元");
        }else {
            textTotal.setText(AppUtils.getProductPrice(Integer.parseInt(itemId))+"元");
        }

        textItemName.setText(AppUtils.getProductName(Integer.parseInt(itemId)));

        textAccountNo.setText(payAccountNo);
        textAccountPhone.setText(payAccountPhone);
        textAccountName.setText(payAccountName);

        buttonConfirm = (TextView) findViewById(R.id.button_confirm);
        buttonChooseStyle = (TextView) findViewById(R.id.button_choose_style);
        buttonConfirm.setOnClickListener(this);
        buttonChooseStyle.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        PaymentManager paymentManager;
        switch (view.getId()){
            case R.id.button_confirm:
                // A new PaymentManager is created on each click. init returns the manager, so the
                // pay call can be chained, and the five trailing parameters are passed as empty
                // strings.
                paymentManager = new PaymentManager();
                paymentManager.init(this,handler).payByBankAccount(payType,itemId,
                        Integer.parseInt(quantity),"","","","","");
                break;
            case R.id.button_choose_style:
                Intent intent = new Intent(this,ChoosePayStyleActivity.class);
                intent.putExtra("itemid",itemId);
                intent.putExtra("num",quantity);
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }


    /**
     * Although it is declared last, this field initializer runs at construction, before onCreate,
     * so the handler already exists when onClick passes it to init.
     */
    public Handler handler = new CarrierHandler(this);
}
