/*
 * Watches the comment input and switches the send button's background between two drawables: huise
 * when the text is empty, zise otherwise.
 */
package com.example.ailpro.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.ailpro.R;

final class SearchInputWatcher implements TextWatcher {
	
	final TalkFragment owner;
	
	SearchInputWatcher(TalkFragment owner){
		this.owner = owner;
	}
	@Override
    public final void afterTextChanged(Editable s) {
    	if(s.toString().equals("")){
    		owner.sendButton.setBackgroundResource(R.drawable.huise);
    	}else{
    		owner.sendButton.setBackgroundResource(R.drawable.zise);
    	}
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    	// This callback and afterTextChanged apply the same rule, so each edit sets the same
    	// background twice. Whitespace-only text counts as non-empty.
    	if(s.toString().equals("")){
    		owner.sendButton.setBackgroundResource(R.drawable.huise);
    	}else{
    		owner.sendButton.setBackgroundResource(R.drawable.zise);
    	}
    }
}
