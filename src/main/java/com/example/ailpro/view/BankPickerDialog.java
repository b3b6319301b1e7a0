/*
 * Shows a bank list in a separate styled dialog that is built and displayed as soon as this object
 * is constructed, and reports the chosen bank back through the caller's Handler. The constructor
 * inflates the layout, binds the given list to a BankListAdapter, sets the title, sizes the window
 * and shows it. Item clicks go to a BankItemClickListener that holds this object, and
 * onBankSelected closes the inner dialog and posts the value.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.BankListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class BankPickerDialog extends Dialog{
	Context context;
	Handler handler;
	BankListAdapter adapter;
	Dialog dialog;
	/**
	 * The initial empty list is replaced in the constructor by bankList, which is what the adapter
	 * receives.
	 */
	private List items = new ArrayList();
	ListView listView;
	private TextView titleView;

	public BankPickerDialog(Context context, Handler handler, List bankList) {
		super(context);
		this.context = context;
		this.handler = handler;
		this.items = bankList;
		// All UI lives in this inner Dialog, not in the Dialog this class extends, and both show
		// and dismiss act on it.
		this.dialog = new Dialog(this.context, R.style.loading_dialog);
		this.dialog.setContentView(R.layout.general_dialog5);
		Window window = this.dialog.getWindow();
		titleView = (TextView) this.dialog.findViewById(R.id.txt_hint_message);
		listView = (ListView) this.dialog.findViewById(R.id.lstv_bank);
		adapter = new BankListAdapter(this.context, this.items);
		listView.setAdapter(adapter);
		titleView.setText("选择银行");

		listView.setOnItemClickListener(new BankItemClickListener(this));
		
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;//设置x坐标
		params.y = 0;//设置y坐标
		// The window is 80% of the screen each way, e.g. a 1080x1920 screen gives 864x1536, and
		// the int cast drops fractions.
		params.width = (int)(BaseActivity.getScreenWidth(this.context) * 0.8); //设置宽度
		params.height = (int)(BaseActivity.getScreenHeight(this.context) * 0.8); //设置高度
		params.alpha = 0.9f;// 设置透明度
		window.setAttributes(params);
		this.dialog.setCanceledOnTouchOutside(true); // 点边界可取消
		this.dialog.show();
	}

	// 关闭对话框并回传所选银行
	void onBankSelected(String value) {
		this.dialog.dismiss();
		// Dismiss runs before posting, so the list is gone by the time the handler gets message
		// what 5 with the bank string as obj.
		this.handler.obtainMessage(5, value).sendToTarget();
	}
}
