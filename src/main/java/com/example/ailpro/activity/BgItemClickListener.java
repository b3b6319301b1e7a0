/*
 * Item-click listener for the MsgBgActivity grid; it keeps the activity reference but takes no
 * action when an item is clicked.
 */
package com.example.ailpro.activity;

import android.view.View;
import android.widget.AdapterView;

final class BgItemClickListener
  implements AdapterView.OnItemClickListener
{
  final MsgBgActivity activity;

  BgItemClickListener(MsgBgActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
  }
}
