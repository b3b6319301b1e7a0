/*
 * Applies the server reply to a white-list request. It records the position in the adapter's
 * whiteFlags and shows the server message. On success it updates the clicked row's views directly,
 * then every talk by the same nickname, and finally asks the list to rebind.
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

final class WhiteResponseCallback  implements ResponseCallback {
    final TalkAdapter2 adapter;
    private final int count;
    private final View itemView;
    private final int position;
    private final TextView whiteText;

    WhiteResponseCallback(TalkAdapter2 adapter, int position, TextView whiteText,
                          int count, View itemView)
    {
        this.adapter = adapter;
        this.position = position;
        this.whiteText = whiteText;
        this.count = count;
        this.itemView = itemView;
    }

    @Override
    public void onResponse(String s)
    {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // The flag is stored as soon as the reply parses, whatever resultNo turns out to be.
            adapter.whiteFlags.put(""+position, true);
            ToastUtil.show(jsonObject.getString("resultInfo"));
            // A missing resultInfo throws before this check, which skips the update entirely.
            if(jsonObject.getString("resultNo").equals("1")){
                ((Talk)adapter.talks.get(position)).setIswhite("1");
                whiteText.setText((new StringBuilder()).append(count).toString());
                whiteText.setTextColor(Color.parseColor("#ff7a7a"));
                ((Talk)adapter.talks.get(position)).setWhited((new StringBuilder()).append(count).toString());

                ((ImageView)itemView.findViewById(R.id.item_list_white_image)).setImageResource(R.drawable.praise_hover);
                // Talks are matched by nickname, including the clicked one. If talks 0 and 3 share
                // a nickname and count is 4, both get whited "4" and iswhite "1".
                for(int k=0;k<adapter.talks.size();k++){
                    if(((Talk)adapter.talks.get(position)).getNickname().equals(((Talk)adapter.talks.get(k)).getNickname())){//所有同一user的动态的爱心值和爱心状态要变化
                        ((Talk)adapter.talks.get(k)).setWhited((new StringBuilder()).append(count).toString());
                        ((Talk)adapter.talks.get(k)).setIswhite("1");
                    }
                }
                // Only the clicked row's views were changed directly; the rebind redraws the other
                // matching rows from their updated models.
                adapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
