/*
 * Shows the chat-bubble picker. It inflates a grid and requests the bubble list, passing the reply
 * to QiPaoListCallback along with this activity. Unlike the background picker, it sets no grid
 * item listener here, and it keeps the UserInfo instance in a field. Back closes the screen.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.BorderAdapter;
import com.example.ailpro.model.UserInfo;

import cn.txplay.util.HttpTask;

import java.util.List;

public class MsgQiPaoActivity extends BaseActivity implements View.OnClickListener {
    private TextView titleView;
    private ImageView backButton;
    GridView gridView;
    BorderAdapter adapter;
    List list;
    UserInfo userInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgqipao);
        userInfo = UserInfo.getInstance(this);
        backButton = (ImageView)findViewById(R.id.title_back);
        backButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText("聊天气泡");
        gridView = (GridView)findViewById(R.id.gift_gvw);
        HttpTask task = new HttpTask(new QiPaoListCallback(this),this);
        // As in the background picker, the session is appended directly after the action
        // parameter.
        task.request("http://app.chatapp.example/index.php?c=Setting&a=GetMsgBorderList"+UserInfo.getInstance(this).getSession());
    }
    @Override
    public void onClick(View v) {
        // The back arrow is the only view wired to this listener.
        switch(v.getId()){
        case R.id.title_back:
            finish();
            break;
        }
    }
}
