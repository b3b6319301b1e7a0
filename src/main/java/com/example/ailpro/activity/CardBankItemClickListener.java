/*
 * Handles a tap in a ChoosePayStyleActivity grid. It stores the tapped position's entry of
 * bankList2 in submitParam3 and shows the same position's name from bankList1 in bankNameText3. It
 * then hides amountGrid and resets its arrow icon.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.txplay.util.Logger;
import com.example.ailpro.R;

final class CardBankItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    CardBankItemClickListener(ChoosePayStyleActivity choosepaystyleactivity)
    {
        activity = choosepaystyleactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Position i indexes both lists, so bankList1 and bankList2 must keep the same order and
        // length. A position past either end throws IndexOutOfBoundsException.
        activity.submitParam3 = (String)activity.bankList2.get(i);
        Logger.log(BaseActivity.testTag, (new StringBuilder("bankidLsit:---")).append((String)activity.bankList2.get(i)).toString());
        (activity.bankNameText3).setText((CharSequence)activity.bankList1.get(i));
        activity.amountGrid.setVisibility(View.GONE);
        (activity.amountGridArrow).setImageResource(R.drawable.down_arrow);
    }

    final ChoosePayStyleActivity activity;
}
