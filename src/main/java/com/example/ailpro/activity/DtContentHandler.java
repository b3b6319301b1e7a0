package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.parser.JsonParser;
import com.example.ailpro.view.LoadingDialogHelper;

import java.util.List;

final class DtContentHandler extends Handler
{
  final DtContentActivity activity;

  DtContentHandler(DtContentActivity paramDtContentActivity)
  {
    this.activity = paramDtContentActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 0:
    {
      LoadingDialogHelper.dismissLoading();
      List localList = JsonParser.parseComments(paramMessage.obj.toString());
      DtContentActivity.showComments(this.activity, localList);
      // 满一页时继续加载下一页
      if (localList.size() >= 20)
      {
        this.activity.page = (1 + this.activity.page);
        DtContentActivity.loadComments(this.activity, this.activity.page);
        break;
      }
      LoadingDialogHelper.dismissLoading();
      break;
    }
    case 101:
      DtContentActivity.showError(this.activity, paramMessage.obj.toString());
      break;
    case 102:
      paramMessage.obj.toString();
      DtContentActivity.onRequestFailed(this.activity);
      break;
    default:
      break;
    }
  }
}
