/*
 * On pull to refresh, restarts FujinActivity from page 0 and reloads the users.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class FujinRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final FujinActivity activity;
  
  FujinRefreshListener(FujinActivity fujinActivity)
  {
    activity = fujinActivity;
  }
  
  public final void onRefresh()
  {
    activity.page = 0;
    activity.loadUsers();
    // StopRefreshRunnable hides the spinner after one second whether or not the reply has arrived.
    new Handler().postDelayed(new StopRefreshRunnable(this), 1000L);
  }
}
