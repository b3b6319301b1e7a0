/*
 * Runs HBaoActivity's red-packet actions from handler messages. what 2 sends a red packet, with
 * the reply going to RedPacketSendCallback. what 3 asks the server to reset the pay password, and
 * what 10 handles the reply to that reset, which PasswordResetCallback posts back.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.StringCipher;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class HBaoMessageHandler
  extends Handler
{
  final HBaoActivity activity;
  
  HBaoMessageHandler(HBaoActivity hBaoActivity)
  {
    activity = hBaoActivity;
  }
  
  public final void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    case 2: 
      {
        // send the red packet; message obj is the pay password
        activity.extra = msg.obj.toString();
        // The pay password is encrypted with a StringCipher built from a fixed key string before
        // it is put into the query.
        StringCipher encryptor = new StringCipher("YOUR_16_CHAR_KEY");
        Logger.log(BaseActivity.logTag, "handle：----");
        // The content goes through Uri.encode so characters such as & or spaces cannot split the
        // query; recipientId and amount are inserted as they are.
        String str = "toUid=" + activity.recipientId + "&money=" + activity.amount + "&content=" + Uri.encode(activity.message) + "&payPassword=" + encryptor.encrypt(activity.extra);
        Logger.log(BaseActivity.logTag, "params：----");
        // The session string, "&" and the parameters are signed as one string and appended to the
        // send URL.
        new HttpTask(new RedPacketSendCallback(this), activity).request("https://api.service.example/index.php?c=Payment&a=SendRedPacket" + SignUtil.sign(UserInfo.getInstance(activity).getSession() + "&" + str));
        break;
      }
    case 3: 
      // The reset request carries only the session string, without SignUtil, and its reply returns
      // through PasswordResetCallback as what 10.
      new HttpTask(new PasswordResetCallback(this), activity).request("https://api.service.example/index.php?c=Payment&a=ResetPayPassword" + UserInfo.getInstance(activity).getSession());
      break;
    case 10: 
      // result of the pay password reset
      try
      {
        // obj must be JSON text. Otherwise the exception is logged and a failure toast appears.
        JSONObject jsonObject = new JSONObject(msg.obj.toString());
        if (jsonObject.getString("resultNo").equals("1"))
        {
          Intent intent = new Intent();
          // The caller gets a success result before this screen closes.
          activity.setResult(Activity.RESULT_OK, intent);
          activity.finish();
          // This toast is shown after finish. Reply codes other than "1" show the server's
          // resultInfo instead.
          ToastUtil.show("重置成功,稍后会以短信方式发至你绑定手机");
          break;
        }
        ToastUtil.show(jsonObject.getString("resultInfo"));
        break;
      }
      catch (JSONException jsonException)
      {
        jsonException.printStackTrace();
        ToastUtil.show("重置失败,请稍后重试");
        break;
      }
    default: 
      break;
    }
  }
}
