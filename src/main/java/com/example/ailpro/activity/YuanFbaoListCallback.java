/*
 * Builds the sentences for YuanFbaoActivity's scrollText from a JSON reply. When resultNo is "1",
 * each entry of the list array becomes a Sentence, the set is handed to scrollText and scrolling
 * starts. The raw reply is logged afterwards whether or not parsing worked.
 */
package com.example.ailpro.activity;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import com.example.ailpro.model.Sentence;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class YuanFbaoListCallback
    implements ResponseCallback
{

    YuanFbaoListCallback(YuanFbaoActivity yuanfbaoactivity)
    {
        activity = yuanfbaoactivity;
    }

    @Override
    public final void onResponse(String s)
    {
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.getString("resultNo").equals("1"))
            {
                // The list value is read as a string and parsed again. This works when the server
                // sends a nested array or a JSON-encoded array string.
                JSONArray jsonarray = new JSONArray(jsonobject.getString("list"));
                ArrayList arraylist = new ArrayList();
                int i = 0;
                while(i < jsonarray.length()) 
                {
                    JSONObject jsonobject1 = new JSONObject(jsonarray.getString(i));
                    // Each Sentence gets index i, the nickname in brackets (for nickname "abc"
                    // that is "[abc]"), and a fixed text around the money value.
                    arraylist.add(i, new Sentence(i, (new StringBuilder("[")).append(jsonobject1.getString("nickname")).append("]").toString(), (new StringBuilder("\u521A\u521A\u9886\u53D6\u4E86")).append(jsonobject1.getString("money")).append("\u5143\u8BDD\u8D39").toString()));
                    i++;
                }
                // The sentences are set only after the whole loop. A bad entry therefore shows
                // nothing, while an empty list still replaces the sentences and starts the scroll.
                activity.scrollText.setSentences(arraylist);
                activity.scrollText.startScroll();
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
        Logger.log(BaseActivity.testTag, (new StringBuilder("GetPhoneFeeList:---")).append(s).toString());
    }

    final YuanFbaoActivity activity;

}
