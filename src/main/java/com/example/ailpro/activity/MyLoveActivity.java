/*
 * Shows a list backed by AdImageAdapter under a titled header. The more button is hidden, and the
 * back arrow, the only registered click target, closes the activity.
 */
package com.example.ailpro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.adapter.AdImageAdapter;

public class MyLoveActivity extends BaseActivity implements View.OnClickListener{
    private ImageView backButton,moreButton;
    private TextView titleView;
    private ListView listView;
    AdImageAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylove);
        moreButton = (ImageView)findViewById(R.id.more_button);
        backButton = (ImageView)findViewById(R.id.back_button);
        // GONE removes the more button from the layout instead of only making it invisible, so it
        // takes no space.
        moreButton.setVisibility(View.GONE);
        backButton.setImageResource(R.drawable.arrow_left);
        backButton.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.title_text);
        titleView.setText("我的梦中情人");
        listView=(ListView)findViewById(R.id.live_list);
        adapter=new AdImageAdapter(this);
        listView.setAdapter(adapter);
    }
    @Override
    public void onClick(View v) {
        // Only the back button is registered, so this is the sole case.
        switch(v.getId()){
        case R.id.back_button:
            finish();
            break;
        }
    }
}
