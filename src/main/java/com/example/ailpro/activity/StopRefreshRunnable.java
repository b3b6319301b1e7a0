/*
 * Ends FujinActivity's refresh spinner; FujinRefreshListener posts it one second after a refresh
 * starts.
 */
package com.example.ailpro.activity;

final class StopRefreshRunnable
  implements Runnable
{
  final FujinRefreshListener parent;
  
  StopRefreshRunnable(FujinRefreshListener fujinRefreshListener)
  {
    parent = fujinRefreshListener;
  }
  
  public final void run()
  {
    parent.activity.refreshLayout.setRefreshing(false);
  }
}
