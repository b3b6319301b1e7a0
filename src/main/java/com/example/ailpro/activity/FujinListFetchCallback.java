/*
 * Parses a user list reply and hands it to FujinActivity's handler as message what 1, which
 * FujinMessageHandler turns into list updates.
 */
package com.example.ailpro.activity;

import java.util.List;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.parser.ResponseParser;

final class FujinListFetchCallback
  implements ResponseCallback
{
  final FujinActivity activity;
  
  FujinListFetchCallback(FujinActivity fujinActivity)
  {
    activity = fujinActivity;
  }
  
  public final void onResponse(String result)
  {
    List list = ResponseParser.parseUserList(result);
    // Posting through the handler moves the view updates onto the handler's thread.
    activity.handler.obtainMessage(1, list).sendToTarget();
  }
}
