/*
 * Turns the background-list HTTP response into the activity's list, wraps it in a new MsgBgAdapter
 * and sets that adapter on the grid, replacing any earlier one.
 */
package com.example.ailpro.activity;

import com.example.ailpro.adapter.MsgBgAdapter;
import com.example.ailpro.parser.ResponseParser;

import cn.txplay.util.ResponseCallback;

final class BgListCallback
  implements ResponseCallback
{
  final MsgBgActivity activity;

  BgListCallback(MsgBgActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onResponse(String response)
  {
    this.activity.list = ResponseParser.parseMsgBgList(response);
    // The adapter is built after the list is assigned, so it receives the freshly parsed list.
    this.activity.adapter = new MsgBgAdapter(this.activity, this.activity.list);
    this.activity.gridView.setAdapter(this.activity.adapter);
  }
}
