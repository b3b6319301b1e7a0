/*
 * Handles taps on GridPickerDialog's grid. It looks up how many of the tapped item the user holds,
 * then either reports the item as used or opens a GiftDialog for it. In both cases it closes the
 * picker, using the owner's context, handler and inner dialog.
 */
package com.example.ailpro.view;

import android.view.View;
import android.widget.AdapterView;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.MessageData;

/**
 * The tapped position indexes MessageData.getMessageIds(), so the adapter's item order must match
 * that list.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {
	final  GridPickerDialog dialog;
    GridItemClickListener(GridPickerDialog  dialog){
    	this.dialog=dialog;
    }
	
	@Override
	public final   void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// getItemNum returns text that is parsed as an int, so non-numeric text throws
		// NumberFormatException.
		int num=Integer.parseInt(UserInfo.getInstance(dialog.context).getItemNum(""+ MessageData.getMessageIds().get(position)));
		if(num>0){
			// Sends what 60 with "id,1"; for item id 7 the payload is "7,1".
			dialog.handler.obtainMessage(60, MessageData.getMessageIds().get(position)+",1").sendToTarget();
		}else{
			// A count of zero or less opens a GiftDialog instead, with the item id, its position
			// and 0.
			GiftDialog gd=new GiftDialog(dialog.context, dialog.handler,""+MessageData.getMessageIds().get(position),position,0);
		}
		dialog.dialog.dismiss();
	}
}
