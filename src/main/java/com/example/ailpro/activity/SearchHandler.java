package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class SearchHandler extends Handler {
	
	final SearchActivity activity;
	
	SearchHandler(final SearchActivity sa)
	{
		this.activity = sa;
	}
	
	@Override
	public final void handleMessage(Message message) 
	{
		switch (message.what) {
        case 8:
        	activity.optionText8.setText(message.obj.toString());
        	break;
        case 222:
        	 if ( message.obj.toString().equals("不限-0-不限-0-不限-0") ) {
             	activity.addressText
                     .setText("不限");
             }else {
             	activity.addressText
                 .setText(message.obj.toString().split("-")[0]);
            }
             
             activity.addressCode=message.obj.toString().split("-")[1];
            break;
        case 2:
        	activity.optionText2
        			.setText(message.obj.toString());         
            break;
        case 3:
        	activity.optionText3
            .setText(message.obj.toString());           
            break;
        case 4:
        	activity.optionText4
            .setText(message.obj.toString());      
            break;

        case 5:
        	activity.optionText5
            .setText(message.obj.toString());      
            break;
        case 6:
        	activity.optionText6
            .setText(message.obj.toString());           
            
            break;
        case 7:
        	activity.optionText7
        	.setText(message.obj.toString());          
            break;
        case 9:
        	activity.optionText9
        	.setText(message.obj.toString());
        break;
        case 20:
        	activity.optionText20
        	.setText(message.obj.toString());
        break;
        case 21:
        	activity.optionText21
        	.setText(message.obj.toString());        	
        break;
    }
}
}
