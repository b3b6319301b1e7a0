/*
 * Handles messages on the handler's thread and dispatches on message.what. Case 0 carries a talk
 * page response, 101 and 102 edit emoji in the input, and 103 and 104 choose what a reply targets.
 * For a talk page, the activity's page field decides the outcome: page 0 builds a new adapter,
 * later pages append to it. replyToId and talkId are left on the activity, where the later send
 * can read them.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.adapter.TalkAdapter2;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.parser.ResponseParser;

final class FjMessageHandler extends Handler {
	FjMessageHandler(FjFragmentActivity activity) {
		this.activity = activity;
	}
	
	final FjFragmentActivity activity;

    @Override
    public final void handleMessage(Message message) {
    	switch(message.what)
    	{
    	case 0:
        	// The spinner and the load-more footer are reset before parsing, so they stop even
        	// when the page turns out empty.
        	activity.refreshView.setRefreshing(false);
        	activity.talkList.onLoadComplete();
        	
            String responseString = message.obj.toString();
        	
        	activity.talkItems = ResponseParser.parseTalkList(responseString);

        	if(activity.talkItems.size()>0) {
        		activity.talkList.setCanLoadMore(true);
            	activity.avatarImage.setVisibility(View.GONE);
                if(activity.page==0) {
                	activity.talkAdapter = new TalkAdapter2(activity.context, activity.talkItems, activity.commentBar, activity.handler);
                	activity.talkList.setAdapter(activity.talkAdapter);
                	activity.talkAdapter.setListView(activity.talkList);
                	// A first page of fewer than 10 talks, for example 7, is taken as the whole
                	// list, so the no-more footer shows at once while load-more stays enabled.
                	if(activity.talkItems.size()<10) activity.talkList.showNoMoreData();
                }else {
                	activity.talkAdapter.appendTalks(activity.talkItems);
                }
        	}else {
        		// An empty later page only stops load-more. An empty first page also shows the
        		// no-more footer and avatarImage in place of the list.
        		activity.talkList.setCanLoadMore(false);
            	
            	if(activity.page==0) {
            		activity.talkList.showNoMoreData();
            		activity.avatarImage.setVisibility(View.VISIBLE);
            	}
        	}
        	
        	break;
    	case 101:
    		FjFragmentActivity.insertEmoji(activity, message.obj.toString());
    		
    		break;
    	case 102:
    		message.obj.toString();
    		FjFragmentActivity.deleteEmoji(activity);
    		
    		break;
    	case 103:
    		// Case 103 is a reply to a talk itself, so the target comment id resets to "0" and the
    		// hint is cleared. obj is the adapter position as a string, for example "2", which
    		// picks that item's talk id.
    		activity.replyToId = "0";
        	activity.inputEditText.setHint("");
        	
        	int i = Integer.parseInt(message.obj.toString());
        	activity.talkId = ((Talk) activity.talkAdapter.getItem(i)).getId();

    		break;
    	case 104:
    		// Case 104 carries a Comment object, so the reply targets that comment and the talk it
    		// belongs to, and the hint names the commenter.
    		Comment comment = (Comment) message.obj;
    		activity.inputEditText.setHint("回复"+comment.getNickname()+"：");
    		activity.replyToId = comment.getId();
        	activity.talkId = comment.getTalk_id();
    		break;
    	default:
    		break;
    	}
        
    }
}
