/*
 * Opens Info_DetailsActivity for the uid of DtContentActivity's talk, passed as the "uid" extra.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;

final class OpenDetailsClickListener
  implements View.OnClickListener
{
  final DtContentActivity activity;
  
  OpenDetailsClickListener(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final void onClick(View v)
  {
    Intent intent = new Intent(activity, Info_DetailsActivity.class);
    intent.putExtra("uid", activity.talk.getUid());
    activity.startActivity(intent);
  }
}
