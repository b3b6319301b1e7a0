/*
 * Shows a received red packet from a comma-separated description and lets the user send a reply
 * message to the server. showRedPacket splits the input, builds an inner styled dialog, wires the
 * buttons and the reply field's touch and length listeners, and picks the opened or unopened
 * layout from the status field. onClick handles closing, revealing the reply form and sending. The
 * send posts a signed request whose answer goes to RedPacketResponseCallback, which dismisses the
 * dialog and notifies the handler.
 */
package com.example.ailpro.view;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

public final class RedPacketDialog extends Dialog implements View.OnClickListener {
	Context context;
	Dialog dialog;
	LinearLayout optionsLayout;
	LinearLayout firstLayout;
	LinearLayout secondLayout;

	TextView nameView;
	TextView amountView;
	TextView replyView;
	TextView bottomMessageView;
	TextView promptView;
	TextView messageView;

	ImageView closeIcon;
	CircleImageView avatarView;
	ImageView editIcon;
	UserInfo userInfo;
	Handler handler;
	Button sendButton;
	EditText inputField;

	String name;
	String amount;
	String greeting;
	String avatarUrl;
	String msgId;
	String statusCode;

	public RedPacketDialog(Context context, Handler handler) {
		super(context);
		this.context = context;
		this.handler = handler;
		// This is fetched once here, and RedPacketResponseCallback writes the server reply into
		// this same object.
		userInfo = UserInfo.getInstance(context);
	}

	/**
	 * param must hold six comma-separated fields (name, amount, greeting, avatar URL, message id
	 * and status), or indexing throws ArrayIndexOutOfBoundsException. split keeps inner empty
	 * fields, so "n,10,,u,42,0" gives an empty greeting, but it drops trailing ones, so an empty
	 * status also throws.
	 */
	public final void showRedPacket(String param) {
		// 解包参数
		this.name = param.split(",")[0];
		this.amount = param.split(",")[1];
		this.greeting = param.split(",")[2];
		this.avatarUrl = param.split(",")[3];
		this.msgId = param.split(",")[4];
		this.statusCode = param.split(",")[5];

		// Each call builds a new inner dialog, and onClick and the response callback dismiss the
		// one built last.
		dialog = new Dialog(this.context, R.style.loading_dialog);
		dialog.setContentView(R.layout.general_dialog7);
		Window window = dialog.getWindow();

		// 初始化控件
		firstLayout = (LinearLayout) dialog.findViewById(R.id.layout_red_packet);
		secondLayout = (LinearLayout) dialog.findViewById(R.id.layout_red_root);
		nameView = (TextView) dialog.findViewById(R.id.txt_title);
		promptView = (TextView) dialog.findViewById(R.id.txt_sub_title);
		replyView = (TextView) dialog.findViewById(R.id.txt_reply_name);
		bottomMessageView = (TextView) dialog.findViewById(R.id.txt_message);
		avatarView = (CircleImageView) dialog.findViewById(R.id.civ_icon_red);
		closeIcon = (ImageView) dialog.findViewById(R.id.btn_close_red);
		editIcon = (ImageView) dialog.findViewById(R.id.btn_reply_red);
		optionsLayout = (LinearLayout) dialog.findViewById(R.id.layout_reply_root);
		messageView = (TextView) dialog.findViewById(R.id.txt_name_reply);
		amountView = (TextView) dialog.findViewById(R.id.txt_amount_reply);
		inputField = (EditText) dialog.findViewById(R.id.edt_reply);
		sendButton = (Button) dialog.findViewById(R.id.btn_reply);

		// 绑定事件
		editIcon.setOnClickListener(this);
		closeIcon.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		inputField.setOnTouchListener(new HintClearTouchListener(this));
		inputField.addTextChangedListener(new LengthLimitWatcher(this));

		// 刷新红包状态
		if (this.statusCode.equals("0")) {
			firstLayout.setVisibility(View.VISIBLE);
			replyView.setVisibility(View.GONE);
			secondLayout.setVisibility(View.GONE);
			promptView.setVisibility(View.VISIBLE);
			optionsLayout.setVisibility(View.VISIBLE);
		} else {
			firstLayout.setVisibility(View.GONE);
			secondLayout.setVisibility(View.VISIBLE);
			replyView.setVisibility(View.VISIBLE);
			promptView.setVisibility(View.GONE);
			optionsLayout.setVisibility(View.GONE);
		}

		// 刷新各种名字、金额
		nameView.setText(this.name);
		// An empty greeting is shown as the default text in both message views.
		messageView.setText(this.greeting.equals("") ? "很高兴认识你" : this.greeting);
		bottomMessageView.setText(this.greeting.equals("") ? "很高兴认识你" : this.greeting);
		// The amount is text with ".00" appended, e.g. "10" becomes "10.00".
		amountView.setText(this.amount + ".00");
		ImageLoaderHelper.displayImage(this.avatarUrl, avatarView, R.drawable.header); // 加载头像

		// 设置样式
		WindowManager.LayoutParams params = window.getAttributes();
		params.x = 0;// 设置x坐标
		params.y = 0;// 设置y坐标
		params.width = (int) (BaseActivity.getScreenWidth(this.context) * 0.8); // 设置宽度
		// The window is 80% of the screen width and 60% of its height, e.g. 1080x1920 gives
		// 864x1152.
		params.height = (int) (BaseActivity.getScreenHeight(this.context) * 0.6); // 设置高度
		params.alpha = 0.9f;// 设置透明度
		window.setAttributes(params);

		dialog.setCanceledOnTouchOutside(true); // 点边界可取消
		dialog.show();
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_close_red:
			dialog.dismiss();
			break;

		// Reveals the reply options and switches to the opened layout, the same state a non-"0"
		// status starts in, but with the options shown.
		case R.id.btn_reply_red:
			optionsLayout.setVisibility(View.VISIBLE);
			firstLayout.setVisibility(View.GONE);
			secondLayout.setVisibility(View.VISIBLE);
			replyView.setVisibility(View.VISIBLE);
			promptView.setVisibility(View.GONE);
			break;

		case R.id.btn_reply: // 留言
			String message = "";
			// An empty field falls back to the hint. HintClearTouchListener blanks the hint on
			// touch, so a field that was touched and left empty ends at the fixed thank-you text.
			if (AppUtils.isEmpty(inputField.getText().toString())) {
				message = inputField.getHint().toString();
			} else {
				message = inputField.getText().toString();
			}

			if (AppUtils.isEmpty(message)) {
				message = "谢谢你的赏赐哦~";
			}

			// 长度验证
			if (message.length() > 25) {
				ToastUtil.show("最大可输入25个字，请重新输入");
				return;
			}

			// 发送留言
			String params = "msgid=" + this.msgId + "&content=" + Uri.encode(message) + "&handle=get";
			new HttpTask(new RedPacketResponseCallback(this), context).request("http://app.datingapp.example/index.php?c=Payment&a=HandleRedPacket" + SignUtil.sign(UserInfo.getInstance(context).getSession() + "&" + params));
			break;
		default:
			break;
		}
	}

}
