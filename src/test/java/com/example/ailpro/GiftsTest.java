package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Job 9: the gift shop, buying with coins (a payment), sending a gift, my gifts. */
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
		// The coin payment is an order that stays unpaid until the billing side pays it
		assertTrue(toastBegins("恋币支付未完成"));
		assertTrue(ApiServer.setPaid(ApiServer.lastTransaction(me)));

		main = main(relaunch());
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
	public void aGiftIsGivenOnlyOnceItsOrderIsPaid() throws Exception {
		register(true);
		String me = uid();
		Activity shop = shop(main(relaunch()));
		buyFirstGift(shop);
		// No coins: the shop offers a recharge and orders nothing
		assertTrue(dialogTexts().contains("您的恋币不足，是否要充值？"));
		assertNull(ApiServer.lastTransaction(me));

		ApiServer.addMoney(me, 100);
		buyFirstGift(shop(main(relaunch())));
		assertTrue(toastBegins("恋币支付未完成"));
		// Unpaid, the gift is not the member's: the picker offers to buy it instead of giving it
		giveFirstGift(main(relaunch()), MEMBER);
		assertTrue(dialogTexts().contains("送给TA"));
		idle();
		assertFalse(ShadowToast.showedToast("赠送成功"));
	}
}
