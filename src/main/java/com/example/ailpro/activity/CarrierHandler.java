/*
 * Turns a carrier index, sent as message 1, into a carrier code and logs it; other message codes
 * are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import cn.txplay.util.Logger;

/** 当前绑定运营商处理 */
final class CarrierHandler extends Handler {
    final PayConfigActivity activity;
    
    CarrierHandler(PayConfigActivity activity) {
    	this.activity = activity;
    }

    /** {@inheritDoc} */
    @Override
    public final void handleMessage(Message msg) {
    	
    	if(msg.what == 1) {
    		  // msg.obj must hold decimal text from 0 to 3. Other text throws
    		  // NumberFormatException or IndexOutOfBoundsException on the handler's thread.
    		  int index = Integer.parseInt(msg.obj.toString());
    		  
    		  List<String> carkcon = new ArrayList<String>();
    		  
    		  // Slot 0 is an empty string, so index 1 maps to "UNICOM", 2 to "TELECOM" and 3 to
    		  // "JUNNET".
    		  carkcon.add("");
    		  carkcon.add("UNICOM");
    		  carkcon.add("TELECOM");
    		  carkcon.add("JUNNET");
    		  
    		  String cark = carkcon.get(index);
    		  
    		  Logger.log(BaseActivity.testTag, "cark-------" + cark );
    	}
    }
}
