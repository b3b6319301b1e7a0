/*
 * Shows a daily recommendation screen with up to six user avatars, each with a toggle, and sends a
 * greeting request to every user still selected. onCreate binds the views into two ordered lists,
 * marks every toggle as selected in checkedStates, and parses the recommended users from the
 * stored UserInfo. onClick flips a toggle's image and its state, or, for the send button, joins
 * the uids of the selected users and fires an HttpTask before moving on to TestMainActivity.
 * Position i in userList, avatarViews and checkViews always refers to the same user.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.parser.ResponseParser;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.ToastUtil;

import cn.txplay.util.HttpTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuiJianActivity extends BaseActivity implements View.OnClickListener {

	// header views
	private ImageView hiddenLeftIcon;
	private TextView titleText;
	private ImageView hiddenRightIcon;
	private TextView tipText;

	/**
	 * The six avatar slots, filled in order from userList.
	 */
	private ImageView avatar1;
	private ImageView avatar2;
	private ImageView avatar3;
	private ImageView avatar4;
	private ImageView avatar5;
	private ImageView avatar6;

	/**
	 * The six selection toggles; the toggle at index i in checkViews belongs to the user at index
	 * i in userList.
	 */
	private ImageView checkItem1;
	private ImageView checkItem2;
	private ImageView checkItem3;
	private ImageView checkItem4;
	private ImageView checkItem5;
	private ImageView checkItem6;

	private Button sendButton;

	/**
	 * Both lists are filled in slot order (1 to 6), so list index matches the user index used when
	 * loading avatars and building the uid list.
	 */
	private List avatarViews = new ArrayList();
	private List checkViews = new ArrayList();
	/**
	 * Keyed by the toggle ImageView itself, with a Boolean value that onClick unboxes directly.
	 */
	private Map checkedStates = new HashMap();

	private List userList;

	String defaultAvatarUrl = "http://cdn.sample-host.example/upload/picture/23a4a0bf74f35a0c1b19c50bec5deaf9.jpg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.tui_jian_activity);

		this.hiddenLeftIcon = (ImageView) this.findViewById(R.id.hidden_left);

		this.hiddenRightIcon = (ImageView) this.findViewById(R.id.hidden_right);
		this.hiddenRightIcon.setVisibility(View.GONE);
		this.hiddenLeftIcon.setVisibility(View.GONE);

		this.tipText = (TextView) this.findViewById(R.id.item_invite_tip);

		this.titleText = (TextView) this.findViewById(R.id.title_text);

		this.titleText.setText("每日精选推荐");

		this.avatar1 = (ImageView) this.findViewById(R.id.avatar1);
		this.avatar2 = (ImageView) this.findViewById(R.id.avatar2);
		this.avatar3 = (ImageView) this.findViewById(R.id.avatar3);

		this.avatar4 = (ImageView) this.findViewById(R.id.avatar4);
		this.avatar5 = (ImageView) this.findViewById(R.id.avatar5);
		this.avatar6 = (ImageView) this.findViewById(R.id.avatar6);

		this.checkItem1 = (ImageView) this.findViewById(R.id.check_item1);
		this.checkItem2 = (ImageView) this.findViewById(R.id.check_item2);
		this.checkItem3 = (ImageView) this.findViewById(R.id.check_item3);
		this.checkItem4 = (ImageView) this.findViewById(R.id.check_item4);
		this.checkItem5 = (ImageView) this.findViewById(R.id.check_item5);
		this.checkItem6 = (ImageView) this.findViewById(R.id.check_item6);

		// Every toggle starts as selected, so with no taps every recommended user is greeted; each
		// toggle needs an entry here because onClick unboxes the value without a null check.
		checkedStates.put(checkItem1, true);

		checkedStates.put(checkItem2, true);

		checkedStates.put(checkItem3, true);

		checkedStates.put(checkItem4, true);

		checkedStates.put(checkItem5, true);

		checkedStates.put(checkItem6, true);

		this.checkViews.add(checkItem1);
		this.checkViews.add(checkItem2);
		this.checkViews.add(checkItem3);

		this.checkViews.add(checkItem4);
		this.checkViews.add(checkItem5);
		this.checkViews.add(checkItem6);

		this.sendButton = (Button) this.findViewById(R.id.btn_send_ok);

		this.checkItem1.setOnClickListener(this);
		this.checkItem2.setOnClickListener(this);
		this.checkItem3.setOnClickListener(this);
		this.checkItem4.setOnClickListener(this);
		this.checkItem5.setOnClickListener(this);
		this.checkItem6.setOnClickListener(this);

		this.avatarViews.add(avatar1);
		this.avatarViews.add(avatar2);
		this.avatarViews.add(avatar3);

		this.avatarViews.add(avatar4);
		this.avatarViews.add(avatar5);
		this.avatarViews.add(avatar6);

		this.sendButton.setOnClickListener(this);

		// A sex value of "1" picks the first tip text; any other value picks the second.
		if (UserInfo.getInstance(this).getSex().equals("1")) {

			this.tipText.setText("追女必杀技，见美女就打招呼");

		} else {

			this.tipText.setText("撩汉必杀技，见帅哥就打招呼");

		}

		// The recommended users come from the mrjx string stored on the shared UserInfo instance,
		// not from a request made here.
		userList = ResponseParser.parseUserList(UserInfo.getInstance(this)
				.getMrjx());

		if (userList.size() > 0) {

			for (int i = 0; i < userList.size(); i++) {

				// User i is drawn into avatar slot i, with default_avatar shown as the
				// placeholder.
				ImageLoaderHelper.displayImage(((UserInfo) userList.get(i))
						.getFilename(), (ImageView) this.avatarViews.get(i),
						R.drawable.default_avatar);
			}
		}
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.btn_send_ok:

			// With an empty list no request is built, but the screen still moves on to
			// TestMainActivity below.
			if (userList.size() > 0) {

				StringBuffer sb = new StringBuffer();

				for (int i = 0; i < userList.size(); i++) {

					// checkViews.get(i) finds the toggle for user i, and checkedStates gives its
					// current state.
					boolean isChecked = (Boolean) checkedStates.get(checkViews
							.get(i));

					if (isChecked) {

						sb.append(((UserInfo) userList.get(i)).getUid() + ",");

					}
				}

				// Drops the trailing comma, e.g. uids 5 and 9 selected give "5,9," and then "5,9";
				// with nothing selected the buffer is empty and substring(0, 0) yields "".
				String toUid = sb.toString().substring(0,
						sb.length() > 0 ? sb.length() - 1 : 0);

				try {

					// The request carries the session and the joined toUid list, and its result
					// goes to InviteResultCallback.
					new HttpTask(new InviteResultCallback(this), this)
							.execute("http://app.sample-host.example/index.php?c=MsgBox&a=Hi"
									+ UserInfo.getInstance(this).getSession()
									+ "&toUid=" + toUid);

				} catch (Exception e) {

					// Only exceptions thrown while creating or starting the task reach this toast.
					ToastUtil.show("网络异常，请检查网络...");
				}
			}

			// Navigation and finish run after the send branch whatever its outcome, so this screen
			// is shown once per visit.
			startActivity(new Intent(this, TestMainActivity.class));

			this.finish();

			break;

		case R.id.check_item1:

			// Each toggle case follows the same pattern: a selected toggle switches to
			// cus_garden_03 and becomes false, and an unselected one switches back to
			// cus_garden_04 and becomes true.
			if ((Boolean) checkedStates.get(checkItem1)) {

				checkItem1.setImageResource(R.drawable.cus_garden_03);

				checkedStates.put(checkItem1, false);

			} else {

				checkItem1.setImageResource(R.drawable.cus_garden_04);

				checkedStates.put(checkItem1, true);
			}

			break;

		case R.id.check_item2:

			if ((Boolean) checkedStates.get(checkItem2)) {

				checkItem2.setImageResource(R.drawable.cus_garden_03);

				checkedStates.put(checkItem2, false);

			} else {

				checkItem2.setImageResource(R.drawable.cus_garden_04);

				checkedStates.put(checkItem2, true);
			}

			break;

		case R.id.check_item3:

			if ((Boolean) checkedStates.get(checkItem3)) {

				checkItem3.setImageResource(R.drawable.cus_garden_03);

				checkedStates.put(checkItem3, false);

			} else {

				checkItem3.setImageResource(R.drawable.cus_garden_04);

				checkedStates.put(checkItem3, true);
			}

			break;

		case R.id.check_item4:

			if ((Boolean) checkedStates.get(checkItem4)) {

				checkItem4.setImageResource(R.drawable.cus_garden_03);

				checkedStates.put(checkItem4, false);

			} else {

				checkItem4.setImageResource(R.drawable.cus_garden_04);

				checkedStates.put(checkItem4, true);
			}

			break;

		case R.id.check_item5:

			if ((Boolean) checkedStates.get(checkItem5)) {

				checkItem5.setImageResource(R.drawable.cus_garden_03);

				checkedStates.put(checkItem5, false);

			} else {

				checkItem5.setImageResource(R.drawable.cus_garden_04);

				checkedStates.put(checkItem5, true);
			}

			break;

		case R.id.check_item6:

			if ((Boolean) checkedStates.get(checkItem6)) {

				checkItem6.setImageResource(R.drawable.cus_garden_03);

				checkedStates.put(checkItem6, false);

			} else {

				checkItem6.setImageResource(R.drawable.cus_garden_04);

				checkedStates.put(checkItem6, true);
			}

			break;
		}
	}
}
