/*
 * Applies topic page replies and reply-input events to HuatiContentActivity's views. For code 0
 * the same reply string is parsed twice. One parse gives a Topic for the header, praise state and
 * praiser avatars; the other gives a talk list that replaces the rows on page 0 or is appended to
 * them on later pages. Codes 103 and 104 set commentId and replyTargetId before setCommentMode;
 * CollectCallback later reads commentId.
 */
package com.example.ailpro.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.ailpro.R;
import com.example.ailpro.adapter.TalkAdapter3;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Topic;
import com.example.ailpro.parser.ResponseParser;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.LoadingDialogHelper;

final class HuatiContentHandler extends Handler {

	final HuatiContentActivity activity;
	
	HuatiContentHandler(HuatiContentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// Codes: 0 renders a loaded page, 101 inserts a face, 102 deletes one, 103 replies by
		// list position, and 104 replies to a Comment.
		switch (msg.what) {
			case 0:
				LoadingDialogHelper.dismissLoading();
				activity.footerView.setVisibility(View.GONE);
				// Clears avatars left from an earlier load before the praise list below adds its
				// own. Without this, each reload would stack duplicate avatars.
				activity.shareLayout.removeAllViews();
				String content = msg.obj.toString();

				Topic topic = ResponseParser.parseTopic(content);
				activity.timeView.setText(topic.getTitle());
				activity.nameView.setText(topic.getContent());
				activity.contentView.setText(topic.getComments());
				activity.praiseCountView.setText(topic.getPraises());
				// Only the flag "1" highlights the count, icon and reply count; nothing here
				// resets them for other values.
				if(topic.getIspraise().equals("1")){
					activity.praiseCountView.setTextColor(Color.parseColor("#ff7a7a"));
					activity.iconView.setImageResource(R.drawable.praise_image_hover);
					activity.replyCountView.setTextColor(Color.parseColor("#ff7a7a"));
				}
				ImageLoaderHelper.displayImage(topic.getImg_file(), activity.headImage, R.drawable.default_logo);
				ImageLoaderHelper.displayImage(topic.getImg_file(), activity.avatarView, R.drawable.default_logo);
				// Width is the screen width less 20dp, and height is that width plus 30dp. For
				// example, on a 1080px screen where dip2px gives 60 and 90, the image is 1020 by
				// 1110.
				int screenWidth = BaseActivity.getScreenWidth(activity.context) - BaseActivity.dip2px(activity.context, 20);	 
				LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(screenWidth, screenWidth + BaseActivity.dip2px(activity.context, 30));
				activity.headImage.setLayoutParams(linearParams);
				
				activity.dataList = ResponseParser.parseTalkList(content);
				if (activity.dataList.size() > 0) {
					// Page 0 replaces items and builds a fresh TalkAdapter3 bound to this handler.
					// Later pages append to the same items list and only notify the adapter.
					if (activity.pageIndex == 0) {
						activity.items = activity.dataList;
						activity.adapter = new TalkAdapter3(activity.context, activity.items, activity.bottomBar, activity.handler);
						activity.listView.setAdapter(activity.adapter);
					} else {
						activity.items.addAll(activity.dataList);
						activity.adapter.notifyDataSetChanged();
					}
				} else {
					// An empty first page removes the adapter; an empty later page leaves the rows
					// already shown.
					if (activity.pageIndex == 0) {
						activity.listView.setAdapter(null);
					}
				}
				
				if(topic.getPraiseList().size() > 0){
					activity.replyLayout.setVisibility(View.VISIBLE);
					for(int i = 0 ; i < topic.getPraiseList().size() ; i++){
						View shareView = LayoutInflater.from(activity).inflate(R.layout.share_view, null);
						CircleImageView image = (CircleImageView)shareView.findViewById(R.id.image_view);
						ImageLoaderHelper.displayImage(topic.getPraiseList().get(i).getFilename(), image, R.drawable.default_image_small);
						activity.shareLayout.addView(shareView);
					}
				}
				else {
					activity.replyLayout.setVisibility(View.GONE);
				}
				break;
			// 插入表情
			case 101:
				HuatiContentActivity.insertFace(activity, msg.obj.toString());
				break;
			// 删除表情
			case 102:
				msg.obj.toString();
				HuatiContentActivity.deleteFace(activity);
				break;
			// 回复
			case 103:
				// Code 103 sets commentId to "0" and targets the talk's own id, whereas 104 takes
				// both ids from the Comment in msg.obj.
				activity.commentId = "0";
				// msg.obj carries a row position as text; a non-number or a position outside items
				// throws here.
				int position = Integer.parseInt(msg.obj.toString());
				activity.inputEdit.setHint("回复" + activity.items.get(position).getNickname() + "：");
				activity.replyTargetId = activity.items.get(position).getId();
				HuatiContentActivity.setCommentMode(activity);
				break;
			case 104:
				Comment item = (Comment)msg.obj;
				activity.inputEdit.setHint("回复" + item.getNickname() + "：");
				activity.commentId = item.getId();
				activity.replyTargetId = item.getTalk_id();
				HuatiContentActivity.setCommentMode(activity);
				break;
		}

	}
}
