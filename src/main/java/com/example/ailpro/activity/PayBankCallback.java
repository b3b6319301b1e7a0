/*
 * Handles the bank-list response for ChoosePayStyleActivity. When resultNo is "1", the "payBank"
 * string of code=name pairs joined by "&" is split into two index-aligned lists on the activity,
 * and three grids get adapters over the name list. Any JSON error is printed and the screen is
 * left as it was.
 */
package com.example.ailpro.activity;

import org.json.JSONException;
import org.json.JSONObject;

import cn.txplay.util.ResponseCallback;
import com.example.ailpro.adapter.BankListAdapter;

final class PayBankCallback
	implements ResponseCallback
{
	final ChoosePayStyleActivity activity;

	PayBankCallback(ChoosePayStyleActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onResponse(String result)
	{
		try
		{
			// The loop counter is declared outside the loop because the for statement starts from
			// it.
			int i = 0;
			JSONObject jsonObject = new JSONObject(result);
			if (jsonObject.getString("resultNo").equals("1"))
			{
				// Example: "01=BankA&02=BankB" splits into "01=BankA" and "02=BankB". Each piece
				// is then split on "=", giving the code at index 0 and the name at index 1.
				String[] arrayOfString1 = jsonObject.getString(
						"payBank").split("&");
				for (; i < arrayOfString1.length; i++)
				{
					String[] arrayOfString2 = arrayOfString1[i].split("=");
					// 跳过邮储银行
					if (arrayOfString2[1].indexOf("邮储银行") == -1)
					{
						// Names go to bankList1 and codes to bankList2 in the same step, so index
						// i names the same bank in both lists. Entries are appended, and the lists
						// are not cleared here.
						this.activity.bankList1
								.add(arrayOfString2[1]);
						this.activity.bankList2
								.add(arrayOfString2[0]);
					}
				}
				// amountGrid, bankGrid1 and bankGrid2 each get their own BankListAdapter, and all
				// three are built over bankList1, the list of names.
				this.activity.amountGrid.setAdapter(new BankListAdapter(
						this.activity.context,
						this.activity.bankList1));
				this.activity.bankGrid1.setAdapter(new BankListAdapter(
						this.activity.context,
						this.activity.bankList1));
				this.activity.bankGrid2.setAdapter(new BankListAdapter(
						this.activity.context,
						this.activity.bankList1));
			}
		}
		catch (JSONException jsonException)
		{
			jsonException.printStackTrace();
		}
	}
}
