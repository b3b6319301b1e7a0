/*
 * Shows the first search-power entry from a reply. If ResponseParser.parseSearchPowerList returns
 * at least one item, topLayout becomes visible. priceText then shows the service days plus a fixed
 * suffix, and benefitText shows the end time.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.model.SearchPower;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.parser.ResponseParser;

import java.util.List;

final class YuanFbaoPowerCallback implements ResponseCallback
{

    YuanFbaoPowerCallback(YuanFbaoActivity yuanfbaoactivity)
    {
        activity = yuanfbaoactivity;
    }

    @Override
    public final void onResponse(String s)
    {
        List list = ResponseParser.parseSearchPowerList(s);
        // An empty list leaves topLayout's visibility unchanged. Only the first entry is ever
        // used.
        if(list.size() > 0)
        {
            activity.topLayout.setVisibility(View.VISIBLE);
            activity.priceText.setText(String.valueOf(((SearchPower)list.get(0)).getServiceDay())+"\u5929");
            activity.benefitText.setText(((SearchPower)list.get(0)).getEnd_time());
        }
    }

    final YuanFbaoActivity activity;
}
