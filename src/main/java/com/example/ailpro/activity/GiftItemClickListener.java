package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.util.MessageData;
import com.example.ailpro.view.GiftDialog;

final class GiftItemClickListener
  implements AdapterView.OnItemClickListener
{
  final GiftShopActivity activity;
  
  GiftItemClickListener(GiftShopActivity giftShopActivity)
  {
    activity = giftShopActivity;
  }
  
  /**
   * Opens a GiftDialog for the code at the clicked position, given mHandler. The list order must
   * match MessageData.getMessageIds().
   */
  public final void onItemClick(AdapterView<?> parent, View v, int paramInt, long paramLong)
  {
    new GiftDialog(activity, activity.mHandler, MessageData.getMessageIds().get(paramInt) + "", paramInt, 1);
  }
}
