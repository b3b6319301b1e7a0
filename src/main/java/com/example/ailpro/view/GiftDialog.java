/*
 * Shows a popup for one gift, looked up by giftIndex in MessageData: its name, its price with a
 * currency suffix, and an animated image. The action button compares the user's money from
 * UserInfo with a price from AppUtils. If the money falls short, a ConfirmDialog offers a recharge
 * through RechargeCallback and the gift popup stays open. Otherwise what 70 with obj "userId,1"
 * goes to the caller's Handler and the popup closes.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.MessageData;

public final class GiftDialog extends Dialog implements OnClickListener{
	Context context;
	private Handler handler;
	Dialog dialog;
	int giftIndex;
	String userId;
	private Button actionButton;
	private TextView closeView;
	private TextView priceView;
	private TextView giftNameView;
	private int mode = 0;
	GifView gifView;
	public GiftDialog(Context ctx, Handler h, String userId, int giftIndex, int mode)
	{
		super(ctx);
		context = ctx;
		handler = h;
		this.userId = userId;
		// giftIndex indexes the price and drawable lists below, so it must be within their range.
		this.giftIndex = giftIndex;
		this.mode = mode;
		dialog = new Dialog(context,R.style.DialogTheme);
		dialog.setContentView(R.layout.fullscreen_gift);
		Window dialogWindow = dialog.getWindow();
		giftNameView = (TextView) dialog.findViewById(R.id.giftName);
		giftNameView.setText(MessageData.getPhraseByIndex(giftIndex));
		closeView = (TextView) dialog.findViewById(R.id.close);
		closeView.setOnClickListener(this);
		priceView = (TextView) dialog.findViewById(R.id.price);
		priceView.setText(MessageData.getCountList().get(giftIndex) + "恋币");
		actionButton = (Button) dialog.findViewById(R.id.action_button);
		gifView = (GifView) dialog.findViewById(R.id.gif_view);
		gifView.setGifResource((Integer) MessageData.getDrawableIds().get(giftIndex));
		actionButton.setOnClickListener(this);
		if(this.mode == 0)
			actionButton.setText("送给TA");
		else
			actionButton.setText("购买");
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		// Width is 80% and height 60% of the screen, truncated: a 1080 by 1920 screen gives 864 by
		// 1152.
		lp.width = (int)(BaseActivity.getScreenWidth(context) * 0.8);
		lp.height = (int) (BaseActivity.getScreenHeight(context) * 0.6);
		dialogWindow.setAttributes(lp);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_button:
			// Integer.parseInt throws NumberFormatException if the user id or the stored money is
			// not a plain integer.
			int price = AppUtils.getProductPrice(Integer.parseInt(this.userId));
			if(Integer.parseInt(UserInfo.getInstance(context).getMoney()) < price)
			{
				// The ConfirmDialog is handed this popup so that a confirmed recharge can close it
				// before opening the account screen.
				new ConfirmDialog(context, "您的恋币不足，是否要充值？",new RechargeCallback(this), "提示");
			}
			else
			{
				if(mode == 0)
				handler.obtainMessage(70, this.userId + "," + "1").sendToTarget();
				else
				handler.obtainMessage(70, this.userId + "," + "1").sendToTarget();	
				dialog.dismiss();
			}
			break;
		case R.id.close:
			dialog.dismiss();
			break;
		}
	}
}
