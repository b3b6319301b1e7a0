package com.example.ailpro.activity;

final class StopRefreshRunnable
  implements Runnable
{
  final FujinRefreshListener parent;
  
  StopRefreshRunnable(FujinRefreshListener paramFujinRefreshListener)
  {
    parent = paramFujinRefreshListener;
  }
  
  /**
   * Stops the spinner. The handler also stops it when data arrives.
   */
  public final void run()
  {
    parent.activity.refreshLayout.setRefreshing(false);
  }
}
