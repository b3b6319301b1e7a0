/*
 * Shows a registered-user count from a JSON reply in the activity's textThree. When resultNo is
 * "1", one of two fixed texts is chosen by the activity's sex field and num is inserted, then the
 * number is styled with spans. The plain text is written first and read back into a
 * SpannableStringBuilder, so the spans apply to exactly the text on screen.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class WriteMsgCountListener implements ResponseCallback
{

    WriteMsgCountListener(WriteMsgActivity writemsgactivity)
    {
        activity = writemsgactivity;
    }

    @Override
    public final void onResponse(String s)
    {
        Logger.log(BaseActivity.testTag, (new StringBuilder("result:---")).append(s).toString());
        try
        {
            JSONObject jsonobject = new JSONObject(s);
            if(jsonobject.getString("resultNo").equals("1"))
            {
                // A sex of "1" picks the first text; any other value, including empty, picks the
                // second.
                if(activity.sex.equals("1"))
                    activity.textThree.setText((new StringBuilder("\u622A\u6B62\u5F53\u524D,\u672C\u7AD9\u5DF2\u6709")).append(jsonobject.getString("num")).append("\u4F4D\u5973\u7528\u6237\u6CE8\u518C").toString());
                else
                    activity.textThree.setText((new StringBuilder("\u622A\u6B62\u5F53\u524D,\u672C\u7AD9\u5DF2\u6709")).append(jsonobject.getString("num")).append("\u4F4D\u7537\u7528\u6237\u6CE8\u518C").toString());
                // The count starts after the 9-character prefix
                SpannableStringBuilder spannablestringbuilder = new SpannableStringBuilder(activity.textThree.getText().toString());
                // For num "128", the underline covers indexes 9 to 12. Flag 33 is
                // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not underlined.
                spannablestringbuilder.setSpan(new UnderlineSpan(), 9, 9 + jsonobject.getString("num").length(), 33);
                // The size span ends at 10 + length, so for "128" it covers 9 to 13, one character
                // past the number.
                spannablestringbuilder.setSpan(new AbsoluteSizeSpan(BaseActivity.dip2px(activity, 20F)), 9, 10 + jsonobject.getString("num").length(), 33);
                // Flag 34 is SPAN_EXCLUSIVE_INCLUSIVE, so the color also extends over text
                // inserted at the end of the span.
                spannablestringbuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")), 9, 10 + jsonobject.getString("num").length(), 34);
                activity.textThree.setText(spannablestringbuilder);
            }
            return;
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }

    final WriteMsgActivity activity;

}
