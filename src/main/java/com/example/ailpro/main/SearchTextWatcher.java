/*
 * Switches the send button between the normal and pressed backgrounds depending on whether the
 * input text is empty.
 */
package com.example.ailpro.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.R;

final class SearchTextWatcher implements TextWatcher {
	SearchTextWatcher(FjFragmentActivity activity) {
		this.activity = activity;
	}
	
	final FjFragmentActivity activity;
	
    @Override
    public final void afterTextChanged(Editable editable) {
    	String inputStr = editable.toString();
    	if(inputStr.equals("")) {
    		activity.sendButton.setBackgroundResource(R.drawable.im_send_normal);
    	}else {
    		activity.sendButton.setBackgroundResource(R.drawable.im_send_press);
    	}
    }
    
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {        
    }
    
    @Override
    public final void onTextChanged(CharSequence s, int starts, int before, int count) {
    	// Example: deleting the last character leaves "", which restores im_send_normal.
    	String inputStr = s.toString();
    	if(inputStr.equals("")) {
    		activity.sendButton.setBackgroundResource(R.drawable.im_send_normal);
    	}else {
     		activity.sendButton.setBackgroundResource(R.drawable.im_send_press);
    	}
    }
}
