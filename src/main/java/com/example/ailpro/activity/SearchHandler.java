/*
 * Writes picker results into SearchActivity's text views on the main thread, one what code per
 * field, showing msg.obj's text as is. what 222 instead parses a dash-separated region string.
 */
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
        	activity.marriageView.setText(message.obj.toString());
        	break;
        case 222:
        	 // The region string alternates names and ids. For example, "A-12-B-34-C-56" shows "A"
        	 // and sets provinceId "12", while the all-unrestricted value shows just "不限" and sets
        	 // provinceId "0".
        	 if ( message.obj.toString().equals("不限-0-不限-0-不限-0") ) {
             	activity.regionView
                     .setText("不限");
             }else {
             	activity.regionView
                 .setText(message.obj.toString().split("-")[0]);
            }
             
             // Index 1 is read in both branches, so a value with no dash throws
             // ArrayIndexOutOfBoundsException here.
             activity.provinceId=message.obj.toString().split("-")[1];
            break;
        case 2:
        	activity.ageView
        			.setText(message.obj.toString());         
            break;
        case 3:
        	activity.heightView
            .setText(message.obj.toString());           
            break;
        case 4:
        	activity.faithView
            .setText(message.obj.toString());      
            break;

        case 5:
        	activity.propertyView
            .setText(message.obj.toString());      
            break;
        case 6:
        	activity.carView
            .setText(message.obj.toString());           
            
            break;
        case 7:
        	activity.schoolView
        	.setText(message.obj.toString());          
            break;
        case 9:
        	activity.occupationView
        	.setText(message.obj.toString());
        break;
        case 20:
        	activity.hobbyView
        	.setText(message.obj.toString());
        break;
        case 21:
        	activity.incomeView
        	.setText(message.obj.toString());        	
        break;
    }
}
}
