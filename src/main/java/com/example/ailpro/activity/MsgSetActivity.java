/*
 * Runs the chat settings screen for the peer given by the toUid and to_name extras. onCreate reads
 * the peer's black and white flags from the intent and the saved background and bubble choices
 * from UserInfo, then draws the switches and preview images. Taps on the three option rows are
 * posted to MsgSetHandler as messages instead of acting at once, and handleOption carries out each
 * option. The background and bubble rows open their picker screens and close this one.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.BlackListDialog;
import com.example.ailpro.view.ChoiceDialog2;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

public class MsgSetActivity extends BaseActivity implements View.OnClickListener{
    private TextView titleView;
    private ImageView backButton;
    LinearLayout bgLayout,qipaoLayout,option1Layout,option2Layout,option3Layout;
    ImageView blackIcon,whiteIcon,bgImage,borderImage;
    String url = "";
    String params = "";
    String toUid;
    String toName;
    /**
     * The switch icons treat only "1" as on. onCreate replaces these defaults with the intent
     * extras, which may be null.
     */
    String blackFlag = "0";
    private String whiteFlag = "0";
    String imgUrl = "";
    /**
     * Hold the numbers of the chosen background and bubble as strings. onCreate overwrites them
     * from UserInfo.
     */
    String msgBack = "0";
    String msgBorder = "0";
    boolean enabled = false;
    private Handler handler = new MsgSetHandler(this);

    /**
     * Any value other than "1" shows the closed switch. A null flag throws here.
     */
    final void refreshBlackIcon() {
        Logger.log(BaseActivity.testTag, "mblack:---"+this.blackFlag);
        if(blackFlag.equals("1")){
            this.blackIcon.setImageResource(R.drawable.switch_open);
        }
        else {
            this.blackIcon.setImageResource(R.drawable.switch_close);
        }
    }
    // The request url is followed by the encoded session and parameters
    void sendRequest(String paramString1, String paramString2)
    {
        Logger.log(BaseActivity.logTag, "toUid：----"+this.toUid);
        HttpTask httpTask = new HttpTask(new ReportResultCallback(this, paramString1), this);
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = paramString1;
        // Only the session and the parameters are signed, joined with "&". The base url is put in
        // front unsigned by the format call. Example: the WhiteList Add url with params uid=42
        // gives that url followed by sign(session&uid=42).
        arrayOfObject[1] = SignUtil.sign(UserInfo.getInstance(this).getSession() + "&" + paramString2);
        httpTask.request(String.format("%s%s", arrayOfObject));
    }
    private void refreshWhiteIcon() {
        if(this.whiteFlag.equals("1")){
            this.whiteIcon.setImageResource(R.drawable.switch_open);
        }
        else {
            this.whiteIcon.setImageResource(R.drawable.switch_close);
        }
    }
    /**
     * Acts on option 1, 2 or 3. Any other value does nothing.
     */
    public final void handleOption(int option) {
        switch(option) {
        case 1:
            // The endpoint is picked from the flag before it flips: "0" means Add and any other
            // value means Del. Example: whiteFlag "0" selects Add, the flag becomes "1", the
            // switch shows open, and the request sends uid=toUid.
            if(this.whiteFlag.equals("0"))
                this.url = "http://app.chatapp.example/index.php?c=WhiteList&a=Add";
            else
                this.url = "http://app.chatapp.example/index.php?c=WhiteList&a=Del";
            if(this.whiteFlag.equals("1"))
                whiteFlag = "0";
            else
                whiteFlag = "1";
            // The icon changes before the request is sent, so at that moment it shows the
            // requested state.
            refreshWhiteIcon();
            this.params = ("uid=" + this.toUid);
            sendRequest(this.url, this.params);
            break;
        case 2:
            // Report and blacklist open dialogs whose callbacks receive this activity. The
            // blacklist dialog also gets the current black flag.
            new ChoiceDialog2(this, this.toName, new ReportCallback(this));
            break;
        case 3:
            new BlackListDialog(this,new BlacklistCallback(this), this.blackFlag);
        default:
            break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgset);
        toUid = getIntent().getStringExtra("toUid");
        toName = getIntent().getStringExtra("to_name");
        imgUrl = getIntent().getStringExtra("imgurl");
        // A missing black or white extra leaves that flag null. The refresh calls in the try block
        // then throw, the catch swallows the error, and the preview images below are not set.
        blackFlag = getIntent().getStringExtra("black");
        whiteFlag = getIntent().getStringExtra("white");
        msgBack = UserInfo.getInstance(this).getMsg_back();
        msgBorder = UserInfo.getInstance(getApplicationContext()).getMsg_border();
        Logger.log(BaseActivity.testTag, "mblack:--" + blackFlag + "--white:--" + whiteFlag);
        backButton = (ImageView)findViewById(R.id.title_back);
        backButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText("聊天设置");
        bgLayout = (LinearLayout)findViewById(R.id.msgbg_lv);
        qipaoLayout = (LinearLayout)findViewById(R.id.qipao_lv);
        option1Layout = (LinearLayout)findViewById(R.id.option1_lv);
        option2Layout = (LinearLayout)findViewById(R.id.option2_lv);
        option3Layout = (LinearLayout)findViewById(R.id.option3_lv);
        bgLayout.setOnClickListener(this);
        option2Layout.setOnClickListener(this);
        option3Layout.setOnClickListener(this);
        option1Layout.setOnClickListener(this);
        bgLayout.setOnClickListener(this);
        qipaoLayout.setOnClickListener(this);
        blackIcon = (ImageView)findViewById(R.id.black_icon);
        whiteIcon = (ImageView)findViewById(R.id.white_icon);
        try {
            refreshBlackIcon();
            refreshWhiteIcon();
            bgImage = (ImageView)findViewById(R.id.msgbg_img);
            borderImage = (ImageView)findViewById(R.id.qipao_img);
        // Backgrounds "2" to "9" pick the matching drawable. "1" and any unknown value fall back
        // to msgback1.
        if(!msgBack.equals("1")){
            if(msgBack.equals("2"))
                bgImage.setImageResource(R.drawable.msgback2);
            else if(msgBack.equals("3"))
                bgImage.setImageResource(R.drawable.msgback3);
            else if(msgBack.equals("4"))
                bgImage.setImageResource(R.drawable.msgback4);
            else if(msgBack.equals("5"))
                bgImage.setImageResource(R.drawable.msgback5);
            else if(msgBack.equals("6"))
                bgImage.setImageResource(R.drawable.msgback6);
            else if(msgBack.equals("7"))
                bgImage.setImageResource(R.drawable.msgback7);
            else if(msgBack.equals("8"))
                bgImage.setImageResource(R.drawable.msgback8);
            else if(msgBack.equals("9"))
                bgImage.setImageResource(R.drawable.msgback9);
            else
                bgImage.setImageResource(R.drawable.msgback1);
        }
        else {
            bgImage.setImageResource(R.drawable.msgback1);
        }
        // Bubbles "1" to "6" pick their own drawable. Anything else shows msgborder1.
        if(msgBorder.equals("1"))
            borderImage.setImageResource(R.drawable.msgborder1);
        else if(msgBorder.equals("2"))
            borderImage.setImageResource(R.drawable.msgborder2);
        else if(msgBorder.equals("3"))
            borderImage.setImageResource(R.drawable.msgborder3);
        else if(msgBorder.equals("4"))
            borderImage.setImageResource(R.drawable.msgborder4);
        else if(msgBorder.equals("5"))
            borderImage.setImageResource(R.drawable.msgborder5);
        else if(msgBorder.equals("6"))
            borderImage.setImageResource(R.drawable.msgborder6);
        else
            borderImage.setImageResource(R.drawable.msgborder1);
        }
        catch(Exception exception){
            
        }
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.title_back:
            finish();
            break;
        // Each picker row starts its screen and finishes this one, so Back from the picker does
        // not return here.
        case R.id.msgbg_lv:
              Intent it2 = new Intent(MsgSetActivity.this, MsgBgActivity.class);
              startActivity(it2);
          finish();
          
            break;
        case R.id.qipao_lv:
            Intent it3 = new Intent(MsgSetActivity.this, MsgQiPaoActivity.class);
              startActivity(it3);
            finish();
            break;
        // message 5 carries the number of the chosen option
        case R.id.option1_lv:
            handler.obtainMessage(5, "1").sendToTarget();
            break;
        case R.id.option2_lv:
            handler.obtainMessage(5, "2").sendToTarget();
            break;
        case R.id.option3_lv:
            handler.obtainMessage(5, "3").sendToTarget();
            break;
        }
    }
    /**
     * Nothing is refreshed on resume. Switches and previews are drawn only in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
