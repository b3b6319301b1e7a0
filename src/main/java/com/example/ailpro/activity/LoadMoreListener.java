/*
 * Loads the next page of nearby users by raising FujinActivity.page by one and calling loadUsers,
 * so FujinMessageHandler updates the existing adapter instead of creating one.
 */
package com.example.ailpro.activity;

import com.example.ailpro.view.OnLoadMoreListener;

final class LoadMoreListener
  implements OnLoadMoreListener
{
  final FujinActivity activity;
  
  LoadMoreListener(FujinActivity fujinActivity)
  {
    activity = fujinActivity;
  }
  
  public final void onLoadMore()
  {
    activity.page += 1;
    activity.loadUsers();
  }
}
