/*
 * Parses each poll response on the service's resultHandler. It first forwards the raw text to the
 * bound client, then requires resultNo "1". An "update" field refreshes and saves the user info
 * and broadcasts when the messages value changes. A "push" field fills a new pushModel and, if
 * there is an image, starts the notification through loadImage.
 */
package com.example.ailpro.push;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.txplay.util.Logger;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.PushModel;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;

import org.json.JSONObject;

final class PushMessageHandler extends Handler {
    final BindService service;

    PushMessageHandler(BindService service) {
        super();
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                try {
                    // obj is the raw response string posted by PushCallback.
                    String result = msg.obj.toString();
                    // The client gets the raw text before parsing, so it receives it even if the
                    // JSON below fails.
                    if(service.replyMessenger != null){
                        Message msg2 = Message.obtain(null, 1);
                        msg2.obj = result;
                        service.replyMessenger.send(msg2);
                    }
                    JSONObject json = new JSONObject(result);
                    // Any other resultNo is ignored; a missing key throws and lands in the catch.
                    if (json.getString("resultNo").equals("1")) { // 成功
                        String sUserInfo = json.getString("update");
                        if(!AppUtils.isEmpty(sUserInfo)) {
                            if(service.userInfo == null)
                                service.userInfo = UserInfo.getInstance(service);
                            service.userInfo.setUserInfo(sUserInfo);
                            service.userInfo.saveUserInfo(service);

                            String currentMessages = service.userInfo.getMessages();
                            // A broadcast goes out only on change; for example, "" to "3" sends
                            // one, and a second "3" sends none.
                            if(!service.lastMessages.equals(currentMessages)) {
                                service.lastMessages = currentMessages;
                                Intent intent = new Intent("newmsg.broadcast");
                                service.sendBroadcast(intent);
                            }
                        }
                        String push = json.getString("push");
                        if(!AppUtils.isEmpty(push)){
                            JSONObject jsonPush = new JSONObject(push);
                            service.pushModel = new PushModel();
                            service.pushModel.setContent(jsonPush.getString("content"));
                            service.pushModel.setCreate_time(jsonPush.getString("create_time"));
                            service.pushModel.setId(jsonPush.getString("id"));
                            // "cdn" in the image URL is replaced by "appup" before the URL is
                            // turned into a thumbnail name.
                            service.pushModel.setImg(BitmapHelper.getThumbnailName(jsonPush.getString("img").replace("cdn", "appup"), 0));
                            service.pushModel.setReceive_uid(jsonPush.getString("receive_uid"));
                            service.pushModel.setStatus(jsonPush.getString("status"));
                            service.pushModel.setTitle(jsonPush.getString("title"));
                            service.pushModel.setUid(jsonPush.getString("uid"));

                            Logger.log(BaseActivity.testTag, "setImg:---" + service.pushModel.getImg());

                            // With an empty image value no notification is posted, since loadImage
                            // is the only path to one.
                            if(!AppUtils.isEmpty(service.pushModel.getImg())) {
                                service.loadImage();
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse or send failure abandons only this response; the next poll is
                    // handled afresh.
                    e.printStackTrace();
                }
                break;
        }
    }
}
