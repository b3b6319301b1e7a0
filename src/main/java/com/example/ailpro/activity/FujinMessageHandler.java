/*
 * Applies each page of nearby users, delivered as message what 1, to FujinActivity's list. It
 * stops the refresh spinner, ends the load-more state, and then either installs or updates the
 * adapter. The page counter it reads is set back to 0 by FujinRefreshListener and raised by one by
 * LoadMoreListener.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.UserAdapter;

import java.util.List;

final class FujinMessageHandler
  extends Handler
{
  final FujinActivity activity;
  
  FujinMessageHandler(FujinActivity fujinActivity)
  {
    activity = fujinActivity;
  }
  
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 1: 
      activity.refreshLayout.setRefreshing(false);
      activity.listView.onLoadComplete();
      // users is replaced by this page's list, not merged with earlier pages.
      activity.users = ((List)message.obj);
      if (activity.users.size() > 0)
      {
        activity.listView.setCanLoadMore(true);
        activity.refreshButton.setVisibility(View.GONE);
        // first page creates the adapter, later pages are appended
        if (activity.page == 0)
        {
          activity.adapter = new UserAdapter(activity, activity.users, 0);
          activity.listView.setAdapter(activity.adapter);
        }
        else
        {
          activity.adapter.setUsers(activity.users);
        }
      }
      else
      {
        // An empty page stops further load-more requests, and the refresh button appears only when
        // it is page 0.
        activity.listView.setCanLoadMore(false);
        if (activity.page == 0) {
          activity.refreshButton.setVisibility(View.VISIBLE);
        }
      }
      activity.adapter.notifyDataSetChanged();
      break;
    default: 
      break;
    }
  }
}
