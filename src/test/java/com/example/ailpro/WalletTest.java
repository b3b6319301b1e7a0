/*
 * Works through the coin account screens reached from the mine page: balance and points, the pay
 * password, cash-out to a bank card, and sending a red packet. Each test opens the account screen
 * with a chosen starting balance through mine(n). Results are read both on screen and from the
 * account record that user() returns. setPayPassword sets a six-digit pay password, which the red
 * packet test then has to type on the pay pad; payMenu picks entries of the pay password menu.
 * Effects such as the SMS carrying a reset password are read back through ApiServer.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.HBaoActivity;
import com.example.ailpro.activity.TestMainActivity;

import apiserver.ApiServer;

/** The account, points, the pay password, cash out; and red packets, which take the pay password. */
public class WalletTest extends AppHost {

	@Test
	public void accountShowsBalanceAndPointsAreClaimedOnceADay() throws Exception {
		Activity my = mine(120);
		Activity account = open(my, R.id.linearWdBtnInfoRecharge);
		assertEquals("120", text(account, R.id.money_tv));
		assertEquals("0", text(account, R.id.score_tv));

		type(account, R.id.money_et, "20");
		account.findViewById(R.id.charge_btn).performClick();
		// Recharges start at 30 coins: 20 is refused with a toast, while 30 opens the pay method
		// screen for 30 yuan.
		assertEquals("30起充值恋币", ShadowToast.getTextOfLatestToast());
		type(account, R.id.money_et, "30");
		Activity recharge = open(account, R.id.charge_btn);
		assertTrue(screen(recharge), screen(recharge).contains("选择支付方式 | 恋币 | 30元"));

		Activity points = open(account, R.id.jifen_link);
		points.findViewById(R.id.get_score).performClick();
		assertTrue(toast("领取成功，积分+10"));
		// One daily claim adds 10 points. A second claim on the same day is refused, and user()
		// still holds 10.
		assertEquals("10", text(points, R.id.score));
		points.findViewById(R.id.get_score).performClick();
		assertTrue(toast("今天已经领取过积分了"));
		assertEquals("10", user().getScore());

		Activity details = open(account, R.id.zhangfu_link);
		// The starting 120 coins appear in the ledger as a recharge of +120 with a date and time.
		// The list loads asynchronously, hence the wait.
		assertTrue(waitUntil(() -> screen(details).matches(".*\\| 充值 \\| [-0-9: ]+ \\| \\+120.*")));
	}

	@Test
	public void payPasswordIsSetChangedAndResetWithoutTouchingTheLogin() throws Exception {
		Activity account = open(mine(0), R.id.linearWdBtnInfoRecharge);
		setPayPassword(account, "123456");

		payMenu(account, R.id.second_option_button);
		Activity change = opened(account);
		type(change, R.id.info_left, "111111");
		type(change, R.id.info_right, "654321");
		change.findViewById(R.id.btn_pay_confirm).performClick();
		// A wrong old pay password is refused, and the same screen is then retried with the right
		// one.
		assertTrue(toast("原支付密码错误"));
		type(change, R.id.info_left, "123456");
		change.findViewById(R.id.btn_pay_confirm).performClick();
		assertTrue(toast("支付密码修改成功"));
		// The account record holds "1" to flag that a pay password is set, not the new password
		// itself.
		assertEquals("1", user().getPay_password());

		// The relaunch has to end on TestMainActivity, which backs the test name's claim that
		// changing the pay password leaves the login as it was.
		assertEquals(TestMainActivity.class, relaunch().getClass());

		payMenu(account, R.id.third_option_button);
		assertTrue(toast("重置成功,稍后会以短信方式发至你绑定手机"));
		// The reset password is six digits, sent by SMS to the bound number 13900139000.
		assertTrue(ApiServer.lastSms("13900139000").matches("您的新支付密码是[0-9]{6}"));
	}

	@Test
	public void cashOutAsksForTheBankAndShowsWhatArrivesAfterTax() throws Exception {
		Activity account = open(mine(600), R.id.linearWdBtnInfoRecharge);
		Activity details = open(account, R.id.zhangfu_link);
		// The first commit hides this button; its click is the only way to the cash-out screen.
		Activity cash = open(details, R.id.title_right_text);
		assertEquals("600", text(cash, R.id.get_coin_balance));
		type(cash, R.id.get_coin_input, "400");
		cash.findViewById(R.id.confirm).performClick();
		// Cash-outs start at 500 coins, so 400 of the 600 balance is refused.
		assertEquals("提现恋币不能少于500", ShadowToast.getTextOfLatestToast());

		type(cash, R.id.get_coin_input, "500");
		type(cash, R.id.get_coin_card_input, "6222020200112233445");
		type(cash, R.id.get_coin_name, "张三");
		type(cash, R.id.get_coin_phone, "13900139000");
		cash.findViewById(R.id.get_coin_record).performClick();
		Dialog banks = ShadowDialog.getLatestDialog();
		// The bank list dialog loads its entries asynchronously, so the first bank is picked only
		// once the list has items.
		assertTrue(waitUntil(() -> ((android.widget.ListView) banks.findViewById(R.id.lstv_bank)).getCount() > 0));
		((android.widget.ListView) banks.findViewById(R.id.lstv_bank)).performItemClick(null, 0, 0);
		cash.findViewById(R.id.wheel_4_layout).performClick();
		// The area picker is a second dialog. Waiting for a newer dialog that has a confirm button
		// keeps the click out of the bank dialog.
		assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != banks
				&& ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null));
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
		// idle() runs the pending work, so the picked area is written to the field before the
		// field is checked.
		idle();
		assertTrue(screen(cash), ((TextView) cash.findViewById(R.id.get_coin_area_input)).length() > 0);

		cash.findViewById(R.id.confirm).performClick();
		// 500 coins pay out 325.00 yuan (500 × 0.65). The amount is shown first in the
		// confirmation dialog and again in the result.
		assertTrue(dialogShows("325.00元"));
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
		assertTrue(dialogShows("提现申请已提交，预计到账325.00元"));
		assertTrue(waitUntil(() -> cash.isFinishing()));
		Activity after = open(account, R.id.zhangfu_link);
		// The ledger records the full 500 coins taken, not the 325.00 paid out.
		assertTrue(waitUntil(() -> screen(after).contains("-500")));
	}

	@Test
	public void redPacketNeedsTheBalanceAndTheRightPayPassword() throws Exception {
		Activity account = open(mine(100), R.id.linearWdBtnInfoRecharge);
		setPayPassword(account, "123456");
		// The chat screen opens the red packet screen for the member it talks to.
		Intent intent = new Intent(account, HBaoActivity.class).putExtra("to_uid", "10001");
		Activity packet = start(intent);
		type(packet, R.id.hb_amount_input, "200");
		packet.findViewById(R.id.btn_hb_submit).performClick();
		// 200 coins exceed the 100 balance, so a recharge prompt appears and is dismissed.
		assertTrue(dialogShows("您的恋币不足，是否要充值？"));
		ShadowDialog.getLatestDialog().dismiss();

		type(packet, R.id.hb_amount_input, "30");
		type(packet, R.id.hb_message_input, "节日快乐");
		packet.findViewById(R.id.btn_hb_submit).performClick();
		pad("654321");
		assertTrue(toast("支付密码错误"));
		// A wrong pad entry is refused and takes no coins.
		assertEquals("100", user().getMoney());
		packet.findViewById(R.id.btn_hb_submit).performClick();
		pad("123456");
		assertTrue(toast("红包已发送"));
		assertTrue(packet.isFinishing());
		// The right password sends the 30-coin packet and closes the screen, leaving 100 − 30 =
		// 70.
		assertEquals("70", user().getMoney());
	}
}
