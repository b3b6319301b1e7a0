/*
 * Handles a tap in remitBankGrid of ChoosePayStyleActivity. The tapped position goes through
 * AppUtils.getPhonePrefix into remitItemId, and that position's label from remitBankList is shown
 * in remitBankText. The grid then collapses and its arrow is reset.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.txplay.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.util.AppUtils;

final class HkBankItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    HkBankItemClickListener(ChoosePayStyleActivity choosepaystyleactivity)
    {
        activity = choosepaystyleactivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // Unlike the other bank grids, the stored id is derived from the position itself, not read
        // from a parallel list.
        activity.remitItemId = AppUtils.getPhonePrefix(i);
        Logger.log(BaseActivity.testTag, (new StringBuilder("arg2:--")).append(i).append("--").append("hk_bank_id:---").append(activity.remitItemId).toString());
        (activity.remitBankText).setText((CharSequence)activity.remitBankList.get(i));
        activity.remitBankGrid.setVisibility(View.GONE);
        (activity.remitArrow).setImageResource(R.drawable.down_arrow);
    }

    final ChoosePayStyleActivity activity;
}
