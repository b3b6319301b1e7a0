/*
 * Applies the server reply to a praise request. On success it marks the talk as praised, stores
 * the incremented count in the model, and repaints the clicked row's icon, number and color; it
 * then shows the server's message.
 */
package com.example.ailpro.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.R;
import com.example.ailpro.model.Talk;
import com.example.ailpro.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class  PraiseResponseCallback implements ResponseCallback {
    final TalkAdapter2 adapter;
    /**
     * Already incremented by the click listener; it is shown as-is on success.
     */
    private final int count;
    private final View itemView;
    private final int position;
    private final TextView praise;

    PraiseResponseCallback(TalkAdapter2 adapter, int position, View itemView,
                           TextView praise, int count)
    {
        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
        this.praise = praise;
        this.count = count;
    }

    @Override
    public void onResponse(String s)
    {
        try {
            JSONObject jsonobject = new JSONObject(s);
            // resultInfo is read before the success check, so a reply without it throws
            // JSONException and skips both the update and the toast.
            String resultInfo = jsonobject.getString("resultInfo");

            // Only resultNo "1" changes state, and both the model and the views are updated so a
            // later rebind shows the same values. Any other value only shows the message.
            if(jsonobject.getString("resultNo").equals("1")){
                ((Talk)adapter.talks.get(position)).setIspraise("1");
                ((ImageView)itemView.findViewById(R.id.item_list_praise_image)).setImageResource(R.drawable.dt_praise_hover);
                praise.setText((new StringBuilder()).append(count).toString());
                ((Talk)adapter.talks.get(position)).setPraises((new StringBuilder()).append(count).toString());
                praise.setTextColor(Color.parseColor("#ff7a7a"));
            }
            ToastUtil.show(resultInfo);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
