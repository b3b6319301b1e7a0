/*
 * Drives the chat screen through whole journeys on AppHost helpers. send() types and taps without
 * waiting, so each test checks its effect with next(), hasMessage() or a toast. Actions behind the
 * letter service keep one order: the first tap opens a purchase screen, buyLetterService() buys,
 * back() returns, and the same tap is repeated. Two-member tests switch the stored account with
 * use() and reopen or poll the other chat to see what arrived.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.model.UserInfo;

import apiserver.ApiServer;

/**
 * Chat: letters behind the letter service, greetings and their free replies, new messages by
 * polling, truth questions, the chat's menu, gifts, voice recording and red packets. Two phones are
 * played by one app: each keeps its stored account (account(), use()).
 */
public class ChatTest extends AppHost {

	/** Leaves the chat: the screen is closed and its polling for new messages stops. */
	static void close(Activity chat) {
		// Runs the rest of the lifecycle through the activity's controller; the greeting test
		// calls it before switching accounts so her chat stops running while his is checked.
		controller(chat).close();
	}

	/** Comes back to the chat from another screen. */
	static void back(Activity chat) throws Exception {
		// The adapter held before the return is handed to loaded() as the reference for the list
		// as it was.
		Adapter before = ((ListView) chat.findViewById(R.id.refresh_list)).getAdapter();
		// The order Android runs when a stopped activity returns to the front, so the chat's
		// restart, start and resume work runs here.
		controller(chat).pause().stop().restart().start().resume();
		assertTrue(loaded(chat, before));
	}

	/** Clicks the text in the chat's messages (on the newest row that shows it). */
	static boolean clickMessage(Activity chat, String text) {
		ListView list = (ListView) chat.findViewById(R.id.refresh_list);
		// Last row first, so the newest row showing the text is the one clicked; each row is built
		// fresh by getView with no view to reuse.
		for (int i = list.getAdapter().getCount() - 1; i >= 0; i--) {
			if (click(list.getAdapter().getView(i, null, list), text)) {
				return true;
			}
		}
		return false;
	}

	static void send(Activity chat, String text) {
		type(chat, R.id.content_edit, text);
		chat.findViewById(R.id.send_send).performClick();
	}

	@Test
	public void lettersNeedTheServiceThenReachTheMember() throws Exception {
		signIn(true);
		Activity chat = chatWith(MEMBER, "晓雨");
		assertTrue(screen(chat).contains("晓雨"));

		send(chat, "你好，晓雨");
		Activity write = next(chat);
		assertTrue(shows(write, "购买畅聊宝服务"));
		buyLetterService(write);

		back(chat);
		send(chat, "你好，晓雨");
		assertTrue(hasMessage(chat, "你好，晓雨"));
		assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void greetingIsAnsweredFreeAndTheAnswerArrivesByPolling() throws Exception {
		String her = otherPhone(false);
		String herUid = uid(her);
		signIn(true);
		String him = account();
		String hisUid = uid();

		greet(herUid, "会员" + herUid);
		Activity his = chatWith(herUid, "会员" + herUid);

		use(her);
		Activity hers = chatWith(hisUid, "会员" + hisUid);
		assertTrue(hasMessage(hers, "回个招呼"));
		// Clicking the offered 你好 sends her reply free, and it shows in her own chat first.
		assertTrue(clickMessage(hers, "你好"));
		assertTrue(hasMessage(hers, "你好，很高兴认识你"));
		close(hers);

		use(him);
		// His chat was left open, so the reply can only have come in by its polling.
		assertTrue(hasMessage(his, "你好，很高兴认识你"));

		// a question needs the service; answering it is free
		assertTrue(his.findViewById(R.id.action_layout).isShown());
		// Without the service this tap opens a purchase screen; once bought, the same tap opens
		// the questions and action_icon sends one.
		his.findViewById(R.id.action_layout).performClick();
		buyLetterService(next(his));
		back(his);
		his.findViewById(R.id.action_layout).performClick();
		his.findViewById(R.id.action_icon).performClick();
		assertTrue(hasMessage(his, "你理想中的约会是什么样的？"));

		use(her);
		// Her chat was closed above, so it is opened again to see his question with its answer
		// choices.
		hers = chatWith(hisUid, "会员" + hisUid);
		assertTrue(clickMessage(hers, "一起旅行"));
		assertTrue(hasMessage(hers, "你理想中的约会是什么样的？ 一起旅行"));
	}

	@Test
	public void menuLikesAndBlocksTheMember() throws Exception {
		signIn(true);
		final Activity chat = chatWith(MEMBER, "晓雨");
		chat.findViewById(R.id.slide_icon).performClick();
		choose("心动");
		assertTrue(toast("已加入白名单"));

		chat.findViewById(R.id.slide_icon).performClick();
		choose("拉黑");
		// Taken before 确定 so loaded() can see the list refill after the block.
		Adapter before = ((ListView) chat.findViewById(R.id.refresh_list)).getAdapter();
		choose("确定");
		assertTrue(loaded(chat, before));
		chat.findViewById(R.id.slide_icon).performClick();
		assertTrue(dialogTexts().contains("取消拉黑"));
	}

	@Test
	public void aHeldGiftIsSentFromTheChatWithItsWords() throws Exception {
		register(true);
		String me = uid();
		// Credits 100 coins on the server before relaunching, so the first gift can be bought.
		ApiServer.addMoney(me, 100);
		buyFirstGift(shop(main(relaunch())));
		assertTrue(toast("购买成功"));

		Activity chat = chatWith(MEMBER, "晓雨");
		chat.findViewById(R.id.record_switch_icon).performClick();
		buyLetterService(next(chat));
		back(chat);
		chat.findViewById(R.id.record_switch_icon).performClick();
		GridView picker = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.end_gridView);
		picker.performItemClick(picker.getChildAt(0), 0, 0);
		assertTrue(hasMessage(chat, "赠予你，我的心，望能珍惜"));
		ListView list = (ListView) chat.findViewById(R.id.refresh_list);
		// The row one above the newest is the gift's, whose animated picture must be visible.
		View gift = list.getAdapter().getView(list.getAdapter().getCount() - 2, null, list);
		assertEquals(View.VISIBLE, gift.findViewById(R.id.gif_view).getVisibility());
	}

	@Test
	public void aPressShorterThanASecondRecordsNoVoice() throws Exception {
		signIn(true);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		final Activity chat = chatWith(MEMBER, "晓雨");
		chat.findViewById(R.id.input_mode_icon).performClick();
		View button = chat.findViewById(R.id.richang_button);
		assertTrue(button.isShown());
		assertTrue(!chat.findViewById(R.id.content_edit).isShown());

		int[] at = new int[2];
		button.getLocationInWindow(at);
		// Touches land 5 pixels inside the button's corner and go through the activity, which
		// routes them to the button.
		chat.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		assertTrue(chat.findViewById(R.id.recordPanel).isShown());
		assertEquals("00:00", text(chat, R.id.timer_text));
		// Released 10 ms after the press, well under a second, hence the too-short warning.
		chat.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
		assertTrue(texts(chat.findViewById(R.id.recordPanel)).contains("说话时间太短"));
		assertTrue(waitUntil(() -> !chat.findViewById(R.id.recordPanel).isShown()));
	}

	@Test
	public void aRedPacketSentFromTheChatIsClaimedInTheOtherChat() throws Exception {
		Activity account = open(mine(100), R.id.linearWdBtnInfoRecharge);
		// This pay password is what pad() enters later to confirm the red packet.
		setPayPassword(account, "123456");
		String him = account();
		String hisUid = uid();
		// A second install signs in the other member; use() switches between the two stored
		// accounts.
		freshInstall();
		signIn(false);
		String her = account();
		String herUid = uid();

		use(him);
		Activity his = chatWith(herUid, "会员" + herUid);
		his.findViewById(R.id.audiovoicebutton).performClick();
		buyLetterService(opened(his));
		back(his);
		his.findViewById(R.id.audiovoicebutton).performClick();
		Activity packet = opened(his);
		type(packet, R.id.hb_amount_input, "30");
		type(packet, R.id.hb_message_input, "节日快乐&平安");
		packet.findViewById(R.id.btn_hb_submit).performClick();
		pad("123456");
		assertTrue(toast("红包已发送"));

		use(her);
		Activity hers = chatWith(hisUid, "会员" + hisUid);
		assertTrue(hasMessage(hers, "节日快乐&平安"));
		ListView list = (ListView) hers.findViewById(R.id.refresh_list);
		// The newest row in her chat is the packet; tapping it opens the dialog that shows 30.00.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).findViewById(R.id.red_packet_layout)
				.performClick();
		assertTrue(dialogShows("30.00"));
		choose("留言");
		assertTrue(toast("领取成功，30恋币已存入账户"));
		assertEquals("30", UserInfo.getInstance(hers).getMoney());
		assertTrue(hasMessage(hers, "领取了红包"));
	}
}
