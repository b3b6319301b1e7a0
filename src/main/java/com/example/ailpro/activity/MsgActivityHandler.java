/*
 * Dispatches each Message by its what code to one step of the chat screen: showing loaded or older
 * messages, appending polled ones, reacting to menu, emoji and result replies, and starting gift,
 * red packet and payment requests. It reads and writes MsgActivity's fields (messages,
 * messageAdapter, itemId, itemNum, pageIndex, currentUser) directly, so some codes depend on
 * earlier ones. Codes 30, 60 and 70 store itemId and itemNum, which code 40 later reads. HTTP
 * replies come back through PayCallback, UpdateUserCallback and SendRedPacketCallback, which hold
 * this handler to reach the activity.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.ChatAdapter;
import com.example.ailpro.model.ChatMsgEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.parser.ResponseParser;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.MessageData;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.StringCipher;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class MsgActivityHandler extends Handler
{
	 final MsgActivity activity;
	
	MsgActivityHandler(MsgActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		switch(msg.what)
		{
			// Code 0 builds a fresh ChatAdapter for the first page (pageIndex 0) or for an empty
			// list. Later pages that have messages are prepended to the existing adapter instead.
			case 0:
				try
				{
					if(activity.messages.size()>0)
					{
						if(activity.pageIndex==0)
						{
							activity.messageAdapter = new ChatAdapter(activity, activity.messages,activity.toUid,activity.extraInfo,activity.toName,activity.extraKey,activity.imageCheck,activity.messageHandler,activity.sessionFlag);
							activity.messageList.setAdapter(activity.messageAdapter);
						}
						else
						{
							activity.messageAdapter.prependMessages(activity.messages);
						}
					}
					else
					{
							// With no messages the action layout is hidden before the empty
							// adapter is set.
							activity.actionLayout.setVisibility(View.GONE);
							activity.messageAdapter = new ChatAdapter(activity, activity.messages,activity.toUid,activity.extraInfo,activity.toName,activity.extraKey,activity.imageCheck,activity.messageHandler,activity.sessionFlag);
							activity.messageList.setAdapter(activity.messageAdapter);
					}
					
					activity.messageAdapter.notifyDataSetChanged();
					activity.messageList.setSelection(activity.messageList.getBottom());
					activity.messageList.setVisibility(View.VISIBLE);
					MsgActivity.updateActionViews(activity);
					
				}
				catch(Exception e)
				{
					// Any exception while rebuilding the list is logged and swallowed, so the
					// handler keeps running.
					Logger.log(BaseActivity.logTag, "handle："+"----"+e);
					e.printStackTrace();
					
				}
				break;
			// In code 5, msg.obj holds a menu index as text; parseInt throws on a non-numeric
			// value, and that exception is not caught here.
			case 5:
				Logger.log(BaseActivity.logTag, "handle："+"----"+msg.obj);
				activity.onMenuItem(Integer.parseInt(msg.obj.toString()));
				break;
			// Code 10 sends the question whatever msg.obj holds; msg.obj is only logged.
			case 10:
				Logger.log(BaseActivity.logTag, "handle："+"----"+msg.obj);
				MsgActivity.sendQuestion(activity);
				break;
			// In code 20, a typeFilter of "1" opens HBaoActivity for this partner; any other value
			// opens WriteMsgActivity.
			case 20:
				if(activity.typeFilter.equals("1"))
				{
					Intent intent= new Intent(activity,HBaoActivity.class);
					intent.putExtra("to_uid", activity.toUid);
					activity.startActivity(intent);
				}
				else
				{
					activity.startActivity(new Intent(activity,WriteMsgActivity.class));
				}
				break;
			case 30:
				Logger.log(BaseActivity.logTag, "handle："+"----"+msg.obj);
				// msg.obj is "itemId,itemNum"; for example, "12,3" gives itemId "12" and itemNum
				// "3". A value without a comma throws ArrayIndexOutOfBoundsException.
				activity.itemId = msg.obj.toString().split(",")[0];
				activity.itemNum = msg.obj.toString().split(",")[1];
				PrefsHelper.putStringPref(activity, "paytype", "2");
				PayHelper.startPay(activity,activity.itemId,activity.itemNum);
				break;	
			case 40:
				Logger.log(BaseActivity.logTag, "handle："+"----"+msg.obj);
				// Code 40 signs the session plus recipient, item, count and the item's message
				// text from MessageData, then appends the signed string to the SendGift URL;
				// UpdateUserCallback handles the reply.
				String sendgift_encode = SignUtil.sign(UserInfo.getInstance(activity).getSession()+"&toUid="+activity.toUid+"&itemID="+activity.itemId+"&num="+activity.itemNum+"&content="+MessageData.getMessageByCode(activity.itemId));
				new HttpTask(new UpdateUserCallback(this),activity).request("http://app.datingsite.example/index.php?c=MsgBox&a=SendGift"+sendgift_encode);
				break;
			// Code 50 sends a red packet using money, content and payPassword set on the activity
			// beforehand. Content is URL-encoded before the whole parameter string is signed with
			// the session, and SendRedPacketCallback handles the reply.
			case 50:
				// the pay password is sent encrypted
				StringCipher encryptor =new StringCipher("YOUR_PAY_KEY_HERE");
				Logger.log(BaseActivity.logTag, "handle："+"----"+msg.obj);
				String params = "toUid="+activity.toUid+"&money="+activity.money+"&content="+Uri.encode(activity.content)+"&payPassword="+encryptor.encrypt(activity.payPassword);
				String encode = SignUtil.sign(UserInfo.getInstance(activity).getSession()+"&"+params);
				new HttpTask(new SendRedPacketCallback(this),activity).request("http://app.datingsite.example/index.php?c=Payment&a=SendRedPacket"+encode);
				break;
			// Code 60 stores the item and count from "id,num" and goes straight to the gift
			// request by posting 40.
			case 60:
				activity.itemId = msg.obj.toString().split(",")[0];
				activity.itemNum = msg.obj.toString().split(",")[1];
				activity.messageHandler.sendEmptyMessage(40);
				break;
			// Code 70 buys the item first through the pay endpoint with type=1. PayCallback posts
			// 40 only when that purchase succeeds, so the gift follows the payment.
			case 70:
				activity.itemId = msg.obj.toString().split(",")[0];
				activity.itemNum = msg.obj.toString().split(",")[1];
				String pay_params ="type=1&itemID="+activity.itemId+"&num="+activity.itemNum; 
				String pay_encode = SignUtil.sign(UserInfo.getInstance(activity).getSession()+"&"+pay_params);
				new HttpTask(new PayCallback(this),activity).request("http://app.datingsite.example/index.php?c=Payment&a=pay"+pay_encode);
				break;
			case 100:		
				// Code 100 resets to the first page and reloads it.
				activity.pageIndex = 0;
				activity.loadPage(activity.pageIndex);
				break;
			case 101:
				MsgActivity.insertEmoji(activity, msg.obj.toString());
				break;	
			case 102:
				MsgActivity.deleteEmojiBeforeCursor(activity);
				break;	
			// Code 2 inserts older messages at the front of messages after the refresh stops.
			// Selecting list.size() keeps the previously first row in view; for example, 20 new
			// items select position 20.
			case 2:
				activity.messageList.stopRefresh();
				List<ChatMsgEntity> list = (List<ChatMsgEntity>)msg.obj;
				activity.messages.addAll(0, list);
				if(list.size()>0)
				{
					activity.messageList.setSelection(list.size());
				}
				else 
				{
					activity.messageList.setSelection(activity.messageList.getFirstVisiblePosition());
				}
				break;
			case 103:
				// In code 103, msg.obj is a raw chat response. Any new messages are appended and
				// scrolled to. Then the private-message button shows the count from getMessages,
				// or hides when that count is "0".
				List<ChatMsgEntity> new_messages = ResponseParser.parseChatMessages(msg.obj.toString(),activity.toName);
				if(new_messages.size() > 0)
				{
					activity.messages.addAll(new_messages);  
					activity.messageAdapter.notifyDataSetChanged();
					activity.messageList.setSelection(activity.messageList.getBottom());
				}
				activity.currentUser = UserInfo.getInstance(activity);
				if(!activity.currentUser.getMessages().equals("0"))
				{
					activity.messagesButton.setText("私信("+activity.currentUser.getMessages()+")");
					activity.messagesButton.setVisibility(View.VISIBLE);
				}
				else
				{
					activity.messagesButton.setVisibility(View.GONE);
				}
				MsgActivity.updateActionViews(activity);
				break;	
			// In code 1, msg.obj is a JSON reply. If resultInfo contains the marker text,
			// WriteMsgActivity opens. Otherwise the reply's content is added as a type "2" message
			// from the current user and shown at the end of the list.
			case 1:
				try
				{
					JSONObject res = new JSONObject(msg.obj.toString());
					if(res.getString("resultInfo").indexOf("未开通该服务")>=0)
					{
						activity.startActivity(new Intent(activity,WriteMsgActivity.class));
					}
					else
					{
						Logger.log(BaseActivity.testTag, "voice+==="+msg.obj.toString());
						activity.recordStamp = res.getString("content");
						// history is replaced with a one-item list each time, so addMessages
						// receives only this new entry.
						activity.history = new ArrayList<ChatMsgEntity>();
						ChatMsgEntity entity = new ChatMsgEntity();
						entity.setCreate_time(AppUtils.getCurrentDateTime());
						entity.setFrom_uid(activity.currentUser.getUid());
						entity.setFrom_name(activity.toName);
						entity.setType("2");
						entity.setContent(activity.recordStamp);
						activity.history.add(entity);
						activity.messageAdapter.addMessages(activity.history);
						activity.messageList.setVisibility(View.VISIBLE);
						activity.messageAdapter.notifyDataSetChanged();
						// getCount() - 1 selects the last row; for example, 15 rows select
						// position 14.
						activity.messageList.setSelection(activity.messageList.getCount() - 1);
						ToastUtil.show(res.getString("resultInfo"));
					}
				}
				catch(JSONException e)
				{
					e.printStackTrace();
				}
				break;
			case 10000:
				// Code 10000 hands the text of msg.obj to MsgActivity.startUnionPay.
				MsgActivity.startUnionPay(activity, msg.obj.toString());
				break;
			default:
				break;
		}
	}
}
