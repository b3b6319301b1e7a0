package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.MyGiftActivity;

import apiserver.ApiServer;

/** The gift shop, buying with coins (a payment), sending a gift, my gifts. */
public class GiftsTest extends AppHost {

	/** A member's profile, its 送礼物 and the picker's first gift. */
	static void giveFirstGift(Activity main, String to) throws Exception {
		Activity profile = start(new Intent(main, Info_DetailsActivity.class).putExtra("uid", to));
		profile.findViewById(R.id.personal_method).performClick();
		GridView picker = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.end_gridView);
		ShadowToast.reset();
		picker.performItemClick(picker.getChildAt(0), 0, 0);
	}

	/** 我的 tab, 礼物商城, 我的礼物. */
	static Activity myGifts(Activity main) throws Exception {
		Activity mine = open(shop(main), R.id.get_gift_layout);
		assertEquals(MyGiftActivity.class, mine.getClass());
		return mine;
	}

	@Test
	public void buyAGiftWithCoinsGiveItAndBothSeeItInMyGifts() throws Exception {
		String herPhone = otherPhone(false);
		String her = uid(herPhone);
		register(true);
		String me = uid();
		ApiServer.addMoney(me, 100);
		Activity main = main(relaunch());
		Activity shop = shop(main);
		assertTrue(shows(shop, "爱的旅途"));
		buyFirstGift(shop);
		// Coins pay at once: the gift is held and the balance is its price lower
		assertTrue(toast("购买成功"));
		assertEquals("97", text(open(tab(main, R.id.f_tab_wd), R.id.linearWdBtnInfoRecharge), R.id.money_tv));
		giveFirstGift(main, her);
		assertTrue(toastBegins("赠送成功"));
		final Activity sent = myGifts(main);
		sent.findViewById(R.id.tab_two).performClick();
		assertTrue(shows(sent, "会员" + her));
		assertTrue(screen(sent).contains("赠予你，我的心，望能珍惜"));

		use(herPhone);
		Activity received = myGifts(main(relaunch()));
		assertTrue(shows(received, "会员" + me));
		assertTrue(screen(received).contains("送您的礼物"));
		assertTrue(screen(received).contains("一见钟情"));
	}

	@Test
	public void tooFewCoinsBuyNothing() throws Exception {
		register(true);
		String me = uid();
		Activity shop = shop(main(relaunch()));
		buyFirstGift(shop);
		// No coins: the shop offers a recharge and orders nothing
		assertTrue(dialogTexts().contains("您的恋币不足，是否要充值？"));
		assertNull(ApiServer.lastTransaction(me));

		// The app still shows 5 coins after 3 of them went elsewhere: the server refuses the 3-coin gift
		ApiServer.addMoney(me, 5);
		Activity main = main(relaunch());
		ApiServer.addMoney(me, -3);
		buyFirstGift(shop(main));
		assertTrue(toast("您的恋币不足，请先充值！"));
		assertNull(ApiServer.lastTransaction(me));
		assertEquals("2", text(open(tab(main(relaunch()), R.id.f_tab_wd), R.id.linearWdBtnInfoRecharge), R.id.money_tv));
	}
}
