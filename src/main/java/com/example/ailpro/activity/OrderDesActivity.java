/*
 * Shows the "order submitted" screen after a payment, with the product name from the itemid extra
 * as the title. The result line and notice text depend on the paytype extra. The next-step button
 * sets Counter.count and restarts TestMainActivity as a fresh task, while back simply closes the
 * screen.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.options.Counter;
import com.example.ailpro.util.AppUtils;

public class OrderDesActivity extends BaseActivity implements View.OnClickListener {

    private ImageView buttonBack;

    private TextView textTitle;

    TextView textNotice;

    TextView textResult;

    String noticeText;

    TextView buttonNext;

    private String itemId = "1";

    private String payType = "7";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_des);
        // These extras replace the field defaults outright. A missing extra leaves the field null
        // rather than "1" or "7".
        itemId = getIntent().getStringExtra("itemid");
        payType = getIntent().getStringExtra("paytype");
        // Any exception during setup, such as parseInt on a non-numeric itemid, is swallowed, and
        // the screen keeps whatever was set before the failure.
        try {
            buttonBack = (ImageView) findViewById(R.id.img_back);
            buttonBack.setOnClickListener(this);
            textTitle = (TextView) findViewById(R.id.text_title);
            buttonNext = (TextView) findViewById(R.id.next_step);
            textNotice = (TextView) findViewById(R.id.text_notice);
            textResult = (TextView) findViewById(R.id.text_result);
            int id = Integer.parseInt(itemId);
            textTitle.setText(AppUtils.getProductName(id));
            buttonNext.setOnClickListener(this);
            // Pay types "6" and "7" show the bank-call notice with a fixed character range colored
            // red. Type "10" shows the same notice uncolored under a different heading. Every
            // other type gets the general "order received" notice.
            if (payType.equals("6")||payType.equals("7")){
                noticeText = "请等待接听银联电话020-96585/0731-952123,并按语音提示进行操作。" +
                        "如果2分钟内未接到银联来电,该银行卡也许不支持,请返回更换其他银行的银行卡再支付,支付成功后请查看管理员消息。";
                textResult.setText("订单已提交");
                SpannableStringBuilder spannableString = new SpannableStringBuilder(noticeText);
                spannableString.setSpan
                        (new ForegroundColorSpan(Color.parseColor("#ff7a7a")),56,82,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                textNotice.setText(spannableString);
            }else if (payType.equals("10")){
                noticeText = "请等待接听银联电话020-96585/0731-952123,并按语音提示进行操作。" +
                        "如果2分钟内未接到银联来电,该银行卡也许不支持,请返回更换其他银行的银行卡再支付,支付成功后请查看管理员消息。";
                textResult.setText("恭喜您提交成功");
                textNotice.setText(noticeText.trim());
            }else{
                noticeText = "您的订单已提交成功,我司将会在收到款的第一时间为你开通服务并以短信的方式和管理员消息通知您," +
                        "如有疑问请咨询服务热线020-00000000.";
                textResult.setText("提交成功");
                textNotice.setText(noticeText.trim());
            }

        }catch (Exception e){
        }

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.next_step:
                // Counter.count is set to 3 before TestMainActivity starts, so that screen can
                // read it when it opens.
                Counter.count = 3;
                intent = new Intent(this,TestMainActivity.class);
                // On API 11 and above, CLEAR_TASK together with NEW_TASK empties the back stack,
                // so back cannot return to the payment screens. Older versions only get NEW_TASK.
                intent.addFlags(Build.VERSION.SDK_INT >= 11? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK:Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.safe_layout:
                startActivity(new Intent(this, SafeCenterActivity.class));
                break;
            case R.id.help_layout:
                startActivity(new Intent(this, HelpCenterActivity.class));
                break;
        }
    }
}
