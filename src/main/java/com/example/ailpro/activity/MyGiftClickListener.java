package com.example.ailpro.activity;

import android.view.View;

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
    case 2131230886:
      this.activity.finish();
      return;
    case 2131231310:
      this.activity.selectTab(0);
      this.activity.pager.setCurrentItem(0);
      return;
    case 2131231312:
      this.activity.selectTab(1);
      this.activity.pager.setCurrentItem(1);
      return;
    default:
      return;
    }
  }
}
