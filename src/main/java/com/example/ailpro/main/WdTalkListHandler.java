/*
 * Loads in two steps. Message 0 carries the talk list, which is stored in talkItems before
 * loadMyTopic requests the user's own topics. Message 1 carries those topics, and the handler
 * chooses which list to show. Case 1 compares against talkItems, so it depends on case 0 having
 * run first.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.ailpro.model.Talk;
import com.example.ailpro.parser.ResponseParser;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.LoadingDialogHelper;

import java.util.List;

final class WdTalkListHandler extends Handler {
	WdTalkListHandler(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;

    @Override
    public final void handleMessage(Message message) {
    	switch(message.what)
    	{
    	case 0:
    		LoadingDialogHelper.dismissLoading();
    		
    		String responseString = message.obj.toString();
        	
        	activity.talkItems = ResponseParser.parseTalkList(responseString);
        	// The second request is made only after talkItems is set, which keeps case 1 from
        	// reading a stale list.
        	WdFragmentActivity.loadMyTopic(activity);
    		
    		break;
    	case 1:
    		List<Talk> moreTalkList = ResponseParser.parseTalkList(message.obj.toString());
	    	// There are four cases: only talkItems has entries, only the topics do, both do
	    	// (compared by date), or neither does.
	    	if(moreTalkList.size()==0 && activity.talkItems.size()>0) {
	    		activity.talkLayout.setVisibility(View.VISIBLE);
	    	    activity.talkEmptyLayout.setVisibility(View.GONE);
	    	    WdFragmentActivity.showTalk(activity);
			}else if(moreTalkList.size()>0 && activity.talkItems.size()==0 ) {
				activity.talkLayout.setVisibility(View.VISIBLE);
	    	    activity.talkEmptyLayout.setVisibility(View.GONE);
	    	    WdFragmentActivity.showMyTopic(activity, moreTalkList);
			}else if(moreTalkList.size()>0 && activity.talkItems.size()>0) {
				activity.talkLayout.setVisibility(View.VISIBLE);
	    	    activity.talkEmptyLayout.setVisibility(View.GONE);
					
	    	    // the list whose first talk is more recent is shown
	        	boolean isAfter = AppUtils.isAfter(activity.talkItems.get(0).getCreate_time(), moreTalkList.get(0).getCreate_time());
	        		
	        	// Only the first element of each list is compared. When isAfter is true the talks
	        	// are shown, otherwise the topics.
	        	if(isAfter) {
	        		WdFragmentActivity.showTalk(activity);
	    		}else {
	    			WdFragmentActivity.showMyTopic(activity, moreTalkList);
	    		}
			}else {
				// With both lists empty, the content layout is hidden and the empty-state layout
				// is shown.
				activity.talkLayout.setVisibility(View.GONE);
	    	    activity.talkEmptyLayout.setVisibility(View.VISIBLE);
			}
    		
    		break;
    	default:
    		break;
    	}
    }
}
