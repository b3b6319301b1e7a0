package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.view.wheel.AddressPicker;
import com.example.ailpro.view.wheel.AttributeWheelDialog;
import com.example.ailpro.view.wheel.OptionWheelDialog;

final class MyLoveSearchClickListener
  implements View.OnClickListener
{
  final MyLoveSearchActivity activity;

  MyLoveSearchClickListener(MyLoveSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    switch (view.getId())
    {
    default:
      return;
    case 2131230886:
      this.activity.finish();
      return;
    case 2131231036:
      MyLoveSearchActivity.search(this.activity);
      return;
    case 2131231209:
      new OptionWheelDialog(this.activity, this.activity.handler, 11).show();
      return;
    case 2131231250:
      new OptionWheelDialog(this.activity, this.activity.handler, MyLoveSearchActivity.CODE_SEVEN).show();
      return;
    case 2131231364:
      new OptionWheelDialog(this.activity, this.activity.handler, MyLoveSearchActivity.CODE_TWO).show();
      return;
    case 2131231366:
      new AddressPicker(this.activity, this.activity.handler).loadData(1);
      return;
    case 2131231368:
      new OptionWheelDialog(this.activity, this.activity.handler, MyLoveSearchActivity.CODE_THREE).show();
      return;
    case 2131231369:
      new AttributeWheelDialog(this.activity, this.activity.handler, 8);
      return;
    case 2131231371:
      new AttributeWheelDialog(this.activity, this.activity.handler, 77);
      return;
    case 2131231372:
      new AttributeWheelDialog(this.activity, this.activity.handler, 10);
      return;
    }
  }
}
