/*
 * Handles the gift screen's back button and its two tab headers. Back finishes the activity, and
 * each tab highlights itself via selectTab and moves the pager to the same page index.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;

final class MyGiftClickListener
  implements View.OnClickListener
{
  final MyGiftActivity activity;

  MyGiftClickListener(MyGiftActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    case R.id.back_btn:
      this.activity.finish();
      return;
    case R.id.tab_one:
      this.activity.selectTab(0);
      this.activity.pager.setCurrentItem(0);
      return;
    case R.id.tab_two:
      this.activity.selectTab(1);
      this.activity.pager.setCurrentItem(1);
      return;
    // Clicks from any other view are ignored.
    default:
      return;
    }
  }
}
