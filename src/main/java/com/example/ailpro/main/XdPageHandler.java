/*
 * Message 0 adds a fetched batch to cards, then requests the next page as a type 1 prefetch,
 * keeping one batch ahead. Message 10 only dismisses the loading dialog.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.view.LoadingDialogHelper;

final class XdPageHandler extends Handler {
	XdPageHandler(XdFragmentActivity2 activity) {
		this.activity = activity;
	}
	
	final XdFragmentActivity2 activity;

    @Override
    public final void handleMessage(Message message) {
    	switch(message.what)
    	{
    	case 0:
    		LoadingDialogHelper.dismissLoading();
    		
    		// An empty batch adds nothing, does not advance pageNumber and sends no prefetch.
    		if(activity.batchItems.size()>0) {
    	    	if(activity.pageNumber>0) {
    	    		activity.refreshCards();
    	    		
    				activity.cards.addAll(activity.batchItems);
    			}else {
    				activity.refreshCards();
    				
    				activity.cards.addAll(activity.batchItems);
    			}
    			
    			activity.pageNumber++;
    			// Example: after page 0 loads, pageNumber becomes 1 and page 1 is requested as a
    			// prefetch into nextBatch.
    			activity.requestPage(activity.pageNumber, 1);
    		}
    		
    		break;
    	case 10:
    		LoadingDialogHelper.dismissLoading();
    		
    		activity.loadedItems.size();
    		
    		break;
    	default:
    		break;
    	}
        
    }
}
