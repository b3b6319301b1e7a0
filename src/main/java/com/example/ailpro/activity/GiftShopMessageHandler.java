/*
 * Drives gift buying and sending for GiftShopActivity through message codes. Codes 30, 60 and 70
 * split an "a,b" payload into giftCategory and sendTo. Code 30 starts PayHelper, 70 calls the pay
 * endpoint with GiftPayCallback, and 60 stores the fields and then posts 40. Code 40 calls the
 * send-gift endpoint with GiftSendCallback; it reads no payload, so those fields must already be
 * set.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.MessageData;
import com.example.ailpro.util.PrefsHelper;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

final class GiftShopMessageHandler
  extends Handler
{
  final GiftShopActivity activity;
  
  GiftShopMessageHandler(GiftShopActivity giftShopActivity)
  {
    activity = giftShopActivity;
  }
  
  public final void handleMessage(Message msg)
  {
    Logger.log(BaseActivity.logTag, "mHandler:---" + msg.obj);
    // message obj holds "itemID,num"
    switch (msg.what)
    {
    case 30: 
      Logger.log(BaseActivity.logTag, "handle：----" + msg.obj);
      activity.giftCategory = msg.obj.toString().split(",")[0];
      activity.sendTo = msg.obj.toString().split(",")[1];
      PrefsHelper.putStringPref(activity, "paytype", "15");
      PayHelper.startPay(activity, activity.giftCategory, activity.sendTo);
      break;
    case 40: 
      {
        Logger.log(BaseActivity.logTag, "handle：----" + msg.obj);
        // pageTitle is sent as toUid and sendTo as num, and the content text comes from
        // MessageData for the gift code.
        String str = "toUid=" + activity.pageTitle + "&itemID=" + activity.giftCategory + "&num=" + activity.sendTo + "&content=" + MessageData.getMessageByCode(activity.giftCategory);
        new HttpTask(new GiftSendCallback(this), activity).request("https://api.service.example/index.php?c=MsgBox&a=SendGift" + SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&" + str));
        break;
      }
    case 60: 
      activity.giftCategory = msg.obj.toString().split(",")[0];
      activity.sendTo = msg.obj.toString().split(",")[1];
      // Sending 40 through mHandler runs the request on a later pass of the message loop, after
      // these fields are set.
      activity.mHandler.sendEmptyMessage(40);
      break;
    case 70: 
      {
        activity.giftCategory = msg.obj.toString().split(",")[0];
        activity.sendTo = msg.obj.toString().split(",")[1];
        // For example, payload "5,2" gives "type=1&itemID=5&num=2". This is signed together with
        // the session string and "&" as one string and appended to the URL.
        String str = "type=1&itemID=" + activity.giftCategory + "&num=" + activity.sendTo;
        new HttpTask(new GiftPayCallback(this), activity).request("https://api.service.example/index.php?c=Payment&a=pay" + SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&" + str));
        break;
      }
    default: 
      break;
    }
  }
}
