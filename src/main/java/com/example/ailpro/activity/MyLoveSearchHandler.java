/*
 * Receives picker results for the search form and writes each into its text field, choosing the
 * field by message code; codes without a case are ignored.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

final class MyLoveSearchHandler extends Handler
{
	final MyLoveSearchActivity activity;

	MyLoveSearchHandler(MyLoveSearchActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) 
	{
		switch(msg.what)
		{
			case 1:
				// Code 1 carries "label-value". For example, "A-12" shows A and stores 12 as
				// selectedProvince; text without a hyphen throws ArrayIndexOutOfBoundsException.
				activity.textProvince.setText(msg.obj.toString().split("-")[0]);
				activity.selectedProvince = msg.obj.toString().split("-")[1];
				break;
			case 2:
				activity.textAge.setText(msg.obj.toString());
				break;
			case 3:
				activity.textHeight.setText(msg.obj.toString());
				break;
			case 7:
				activity.textSchool.setText(msg.obj.toString());
				break;
			case 8:
				activity.textCar.setText(msg.obj.toString());
				break;
			case 10:
				activity.textOther.setText(msg.obj.toString());
				break;
			case 11:
				activity.textFaith.setText(msg.obj.toString());
				break;
			case 77:
				activity.textProperty.setText(msg.obj.toString());
				break;
			default:
				break;
		}
	}
}
