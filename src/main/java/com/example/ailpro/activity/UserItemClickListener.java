/*
 * Opens MsgActivity for the tapped user in FujinActivity's list, passing their uid, nickname and
 * image URL as the toUid, to_name and imgurl extras.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.model.UserInfo;

final class UserItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FujinActivity activity;
  
  UserItemClickListener(FujinActivity fujinActivity)
  {
    activity = fujinActivity;
  }
  
  public final void onItemClick(AdapterView<?> parent, View v, int paramInt, long paramLong)
  {
    Intent intent = new Intent(activity, MsgActivity.class);
    // Every adapter item must be a UserInfo or the cast throws; the position indexes the adapter
    // directly.
    intent.putExtra("toUid", ((UserInfo)activity.adapter.getItem(paramInt)).getUid());
    intent.putExtra("to_name", ((UserInfo)activity.adapter.getItem(paramInt)).getNickname());
    intent.putExtra("imgurl", ((UserInfo)activity.adapter.getItem(paramInt)).getImgurl());
    activity.startActivity(intent);
  }
}
