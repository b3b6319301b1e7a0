/*
 * Routes a tap on a border cell. The tag holds position + 1, so i - 1 recovers the position.
 * Positions 1 to 5 map to item ids 57 to 61: if the user's item power for that id is "0", the item
 * is bought first, otherwise the border is applied directly. Position 0 and any position above 5
 * fall to default and are applied without a purchase check.
 */
package com.example.ailpro.adapter;

import android.view.View;

import cn.txplay.util.Logger;

final class BorderClickListener implements View.OnClickListener {
	final BorderAdapter adapter;

	BorderClickListener(BorderAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		int i = Integer.parseInt(v.getTag().toString());

		Logger.debug(this.adapter.logTag, "getItemPower:----" + this.adapter.userInfo.getItemPower()
				+ "---[" + this.adapter.userInfo.getItemPower().indexOf("57=0") + "]");
		switch (i - 1) {
		case 1:
			if (this.adapter.userInfo.getItemPower("57").equals("0"))
				this.adapter.purchaseItem(v, "57");
			else {
				this.adapter.applyBorder(v);
			}
			break;
		case 2:
			if (this.adapter.userInfo.getItemPower("58").equals("0"))
				this.adapter.purchaseItem(v, "58");
			else {
				this.adapter.applyBorder(v);
			}
			break;
		case 3:
			if (this.adapter.userInfo.getItemPower("59").equals("0"))
				this.adapter.purchaseItem(v, "59");
			else {
				this.adapter.applyBorder(v);
			}
			break;
		case 4:
			if (this.adapter.userInfo.getItemPower("60").equals("0"))
				this.adapter.purchaseItem(v, "60");
			else {
				this.adapter.applyBorder(v);
			}
			break;
		case 5:
			if (this.adapter.userInfo.getItemPower("61").equals("0"))
				this.adapter.purchaseItem(v, "61");
			else {
				this.adapter.applyBorder(v);
			}
			break;
		default:
			this.adapter.applyBorder(v);
		}
	}
}
