/*
 * Handles a tap in bankGrid2 of ChoosePayStyleActivity. The tapped position's entry in bankList2
 * becomes submitParam2, and the same position in bankList1 is shown in bankNameText2. The grid is
 * then hidden and its arrow reset.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.txplay.util.Logger;
import com.example.ailpro.R;

final class CreditBankItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    CreditBankItemClickListener(ChoosePayStyleActivity choosepaystyleactivity)
    {
        activity = choosepaystyleactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Logger.log(BaseActivity.testTag, (new StringBuilder("bankidLsit:---")).append((String)activity.bankList2.get(i)).toString());
        // The log call reads bankList2 first, so a position past its end throws before
        // submitParam2 changes. Both lists must line up by index.
        activity.submitParam2 = (String)activity.bankList2.get(i);
        (activity.bankNameText2).setText((CharSequence)activity.bankList1.get(i));
        activity.bankGrid2.setVisibility(View.GONE);
        (activity.bankGridArrow2).setImageResource(R.drawable.down_arrow);
    }

    final ChoosePayStyleActivity activity;
}
