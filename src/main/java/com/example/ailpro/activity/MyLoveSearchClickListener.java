/*
 * Click handler for the search form. Each field row opens a picker dialog that reports its choice
 * to the activity's handler under a per-field code, the back button finishes, and text_back runs
 * the search. The literal codes 11, 8, 77 and 10 passed here match cases in MyLoveSearchHandler
 * that fill the matching text field, so changing a code here means changing it there too.
 */
package com.example.ailpro.activity;

import android.view.View;

import com.example.ailpro.R;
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
    // Unlisted views are ignored; placing the default label first does not stop Java from matching
    // the other cases.
    default:
      return;
    case R.id.back_btn:
      this.activity.finish();
      return;
    case R.id.text_back:
      // The view with id text_back triggers the search instead of going back.
      MyLoveSearchActivity.search(this.activity);
      return;
    case R.id.layout_faith:
      new OptionWheelDialog(this.activity, this.activity.handler, 11).show();
      return;
    case R.id.layout_xl:
      new OptionWheelDialog(this.activity, this.activity.handler, MyLoveSearchActivity.CODE_SEVEN).show();
      return;
    case R.id.layout_age:
      new OptionWheelDialog(this.activity, this.activity.handler, MyLoveSearchActivity.CODE_TWO).show();
      return;
    case R.id.layout_pro:
      // The province row uses AddressPicker rather than a wheel dialog with a code;
      // MyLoveSearchHandler's case 1 expects its result as "text-value".
      new AddressPicker(this.activity, this.activity.handler).loadData(1);
      return;
    case R.id.layout_height:
      new OptionWheelDialog(this.activity, this.activity.handler, MyLoveSearchActivity.CODE_THREE).show();
      return;
    case R.id.layout_car:
      new AttributeWheelDialog(this.activity, this.activity.handler, 8);
      return;
    case R.id.layout_property:
      new AttributeWheelDialog(this.activity, this.activity.handler, 77);
      return;
    case R.id.layout_lx:
      new AttributeWheelDialog(this.activity, this.activity.handler, 10);
      return;
    }
  }
}
