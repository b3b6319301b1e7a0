/*
 * Builds and shows a separately styled Dialog that holds a grid of products, sized to 85% of the
 * screen width and 70% of the screen height. Taps on the grid go to GridItemClickListener, which
 * reads this object's context, handler and dialog fields. The constructor sets those fields before
 * the dialog is shown. This outer Dialog is not itself shown; the constructor alone displays the
 * inner one.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.adapter.ProductGridAdapter;

public final class GridPickerDialog extends Dialog implements
		View.OnClickListener {
	private GridView gridView;
	Context context;
	Dialog dialog;
	Handler handler;
	ProductGridAdapter adapter;
	public GridPickerDialog(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		// The inner dialog carries the CustomDialog style and the grid layout; all display and
		// dismissal go through it.
		dialog = new Dialog(this.context,R.style.CustomDialog);
		dialog.setContentView(R.layout.gift_gridview);
		Window window = dialog.getWindow();
		gridView = (GridView) dialog.findViewById(R.id.end_gridView);
		
		adapter = new ProductGridAdapter(this.context);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(
			new GridItemClickListener(this)
		);

		WindowManager.LayoutParams layoutParams = window
				.getAttributes();
		layoutParams.x = 0;
		layoutParams.y = 0;
		// On a 1080 x 1920 screen the dialog is 918 wide and 1344 tall, because the cast truncates
		// the scaled values.
		layoutParams.width = (int) (BaseActivity
				.getScreenWidth(this.context) * 0.85);
		layoutParams.height = (int) (BaseActivity.getScreenHeight(this.context) * 0.7);
		window.setAttributes(layoutParams);

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public final void onClick(View view) {
		// Both handled ids dismiss the inner dialog; any other id is ignored.
		switch (view.getId()) {
		case R.id.t_cancelButton:
			dialog.dismiss();
			break;
		case R.id.t_expressLayout:
			dialog.dismiss();
			break;
		}

	}
}
