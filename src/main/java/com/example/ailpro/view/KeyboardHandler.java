/*
 * Processes key messages from PasswordKeyboardDialog on the handler's thread, filling six digit
 * slots left to right and clearing them right to left. A digit goes into the first empty slot and
 * marks that slot's view as pressed; "#" empties the last filled slot. When the sixth slot fills,
 * the six digits are joined into the owner's password and sent to the owner's resultHandler as
 * what 2. All slots and views are then reset so entry starts over. All state lives in the owner
 * dialog's fields.
 */
package com.example.ailpro.view;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

import cn.txplay.util.Logger;

final class KeyboardHandler extends Handler {
	final PasswordKeyboardDialog owner;

	KeyboardHandler(  PasswordKeyboardDialog owner) {
		this.owner=owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		// Only what 5 is handled; any other message is ignored.
		case 5:
			Logger.log(BaseActivity.logTag, "handle："+"----");
			String digit = msg.obj.toString();
			if (!digit.equals("#")) {
				// Slots fill strictly in order. A full set resets within the same message, so the
				// next digit always lands in slot 1.
				if (!owner.slot1Filled) {
					owner.digit1 = digit;
					owner.slot1Filled = true;
					owner.digitView1
							.setBackgroundResource(R.drawable.dialpad_key_background_pressed_small);
				} else if (!owner.slot2Filled) {
					owner.digit2 = digit;
					owner.slot2Filled = true;
					owner.digitView2
							.setBackgroundResource(R.drawable.dialpad_key_background_pressed_small);
				} else if (!owner.slot3Filled) {
					owner.digit3 = digit;
					owner.slot3Filled = true;
					owner.digitView3
							.setBackgroundResource(R.drawable.dialpad_key_background_pressed_small);
				} else if (!owner.slot4Filled) {
					owner.digit4 = digit;
					owner.slot4Filled = true;
					owner.digitView4
							.setBackgroundResource(R.drawable.dialpad_key_background_pressed_small);
				} else if (!owner.slot5Filled) {
					owner.digit5 = digit;
					owner.slot5Filled = true;
					owner.digitView5
							.setBackgroundResource(R.drawable.dialpad_key_background_pressed_small);
				} else if (!owner.slot6Filled) {
					owner.digit6 = digit;
					owner.slot6Filled = true;
					owner.digitView6
							.setBackgroundResource(R.drawable.dialpad_key_background_pressed_small);
				}
				// Checked after every digit, so this is true only on the message that fills slot
				// 6.
				if (owner.slot1Filled && owner.slot2Filled && owner.slot3Filled
						&& owner.slot4Filled && owner.slot5Filled
						&& owner.slot6Filled) {
					// For the keys 1, 2, 3, 4, 5, 6 the password is "123456"; every digit field
					// has been set by the time all six slots are full.
					owner.password = owner.digit1 + owner.digit2 + owner.digit3
							+ owner.digit4 + owner.digit5
							+ owner.digit6;
					Logger.log(BaseActivity.logTag, "密码：" + "--");
					owner.resultHandler.obtainMessage(2,
							owner.password).sendToTarget();
					// The reset happens after the message is created, so the sent string is
					// unaffected by clearing the fields.
					owner.digit1 =owner.digit2 =owner.digit3 = owner.digit4 = owner.digit5 =owner.digit6 ="";
					owner.slot1Filled =owner.slot2Filled =owner.slot3Filled = owner.slot4Filled = owner.slot5Filled =owner.slot6Filled = false;
					owner.digitView1
					.setBackgroundResource(R.drawable.dialpad_key_background_small);
	                owner.digitView2
		                    .setBackgroundResource(R.drawable.dialpad_key_background_small);
	                owner.digitView3
		                    .setBackgroundResource(R.drawable.dialpad_key_background_small);
	                owner.digitView4
		                    .setBackgroundResource(R.drawable.dialpad_key_background_small);
	                owner.digitView5
		                    .setBackgroundResource(R.drawable.dialpad_key_background_small);
	                owner.digitView6
		             .setBackgroundResource(R.drawable.dialpad_key_background_small);
				}
			} else {
				
				// Deletion scans from slot 6 down; a "#" with no filled slots changes nothing.
				if (owner.slot6Filled) {
					owner.digit6 = "";
					owner.slot6Filled = false;
					owner.digitView6
							.setBackgroundResource(R.drawable.dialpad_key_background_small);
				} else if (owner.slot5Filled) {
					owner.digit5 = "";
					owner.slot5Filled = false;
					owner.digitView5
							.setBackgroundResource(R.drawable.dialpad_key_background_small);
				} else if (owner.slot4Filled) {
					owner.digit4 = "";
					owner.slot4Filled = false;
					owner.digitView4
							.setBackgroundResource(R.drawable.dialpad_key_background_small);
				} else if (owner.slot3Filled) {
					owner.digit3 = "";
					owner.slot3Filled = false;
					owner.digitView3
							.setBackgroundResource(R.drawable.dialpad_key_background_small);
				} else if (owner.slot2Filled) {
					owner.digit2 = "";
					owner.slot2Filled = false;
					owner.digitView2
							.setBackgroundResource(R.drawable.dialpad_key_background_small);
				} else if (owner.slot1Filled) {
					owner.digit1 = "";
					owner.slot1Filled = false;
					owner.digitView1
							.setBackgroundResource(R.drawable.dialpad_key_background_small);
				}
			}
			break;
		}
	}
}
