/*
 * Handles messages for DtContentActivity on the thread that owns the handler. A what of 0 carries
 * a comment-list response: it is parsed and shown, and a full page triggers loading of the next
 * page. A what of 101 inserts emoji text into the activity, and 102 deletes an emoji.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.parser.ResponseParser;
import com.example.ailpro.view.LoadingDialogHelper;

import java.util.List;

final class DtContentHandler extends Handler
{
  final DtContentActivity activity;

  DtContentHandler(DtContentActivity dtContentActivity)
  {
    this.activity = dtContentActivity;
  }

  @Override
  public final void handleMessage(Message message)
  {
    switch (message.what)
    {
    case 0:
    {
      // The loading dialog is dismissed before parsing, so it is gone even when a further page
      // request follows.
      LoadingDialogHelper.dismissLoading();
      List list = ResponseParser.parseCommentList(message.obj.toString());
      this.activity.showTalk(list);
      // 满一页时继续加载下一页
      if (list.size() >= 20)
      {
        this.activity.page = (1 + this.activity.page);
        this.activity.loadComments(this.activity.page);
        break;
      }
      LoadingDialogHelper.dismissLoading();
      break;
    }
    case 101:
      // For 101, the message object's text is the emoji content handed to insertEmoji.
      this.activity.insertEmoji(message.obj.toString());
      break;
    case 102:
      message.obj.toString();
      this.activity.deleteEmoji();
      break;
    default:
      break;
    }
  }
}
