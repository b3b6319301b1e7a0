/*
 * Handles a praise response for one row: when resultNo is "1" it turns the row's heart image red
 * and writes the passed number into the row's praise count text, and in every case that parses it
 * toasts resultInfo.
 */
package com.example.ailpro.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;

final class PraiseCallback implements ResponseCallback {
    final TalkAdapter adapter;
    private final View itemView;
    /**
     * PraiseClickListener passes the incremented praise count here, not a list index, and that
     * number is what the text shows.
     */
    private final int position;

    PraiseCallback(TalkAdapter adapter, View view, int i) {
        this.adapter = adapter;
        this.itemView = view;
        this.position = i;
    }

    @Override
    public final void onResponse(String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.getString("resultNo").equals("1")) {
                ((ImageView) this.itemView.findViewById(R.id.praises_img))
                        .setImageResource(R.drawable.love_red);
            }
            if (jSONObject.getString("resultNo").equals("1")) {
                ((TextView) this.itemView.findViewById(R.id.praises_num))
                        .setText(new StringBuilder(String.valueOf(
                                this.position)).toString());
            }
            ToastUtil.show(jSONObject.getString("resultInfo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
