/*
 * Answers a swipe-to-refresh gesture on ActiveActivity by scheduling a RefreshRunnable one second
 * later instead of doing work inside onRefresh.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;

final class ActiveRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final ActiveActivity activity;
  
  ActiveRefreshListener(ActiveActivity activeActivity)
  {
    activity = activeActivity;
  }
  
  public final void onRefresh()
  {
    // The Handler binds to the calling thread's Looper, so onRefresh must run on a thread that has
    // one.
    new Handler().postDelayed(new RefreshRunnable(this), 1000L);
  }
}
