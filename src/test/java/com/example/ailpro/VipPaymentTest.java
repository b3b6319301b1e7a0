/*
 * Buys VIP and diamond VIP through the app's pay screens and checks each purchase against the API
 * server, using ApiServer.lastTransaction, setPaid and lastSms. Billing payments (Alipay, WeChat,
 * prepaid card, bank card) only create an order, which stays unpaid until the test calls setPaid.
 * Coin payments succeed or fail at once against the balance of the account logged in at that
 * moment. mine(n) opens the account page with a starting coin balance: after a 100-coin purchase
 * from mine(150), the account page shows 50. Whether Alipay or WeChat counts as installed is set
 * through Robolectric's shadow package manager.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.ChoosePayStyleActivity;
import com.example.ailpro.activity.OrderDesActivity;
import com.example.ailpro.activity.PayConfigActivity;
import com.example.ailpro.activity.SetActivity;
import com.example.ailpro.main.WdFragmentActivity;

import apiserver.ApiServer;

/** Buying VIP and other items runs to billing, which leaves the order unpaid until the test pays it. */
public class VipPaymentTest extends AppHost {

	@Test
	public void vipPurchaseStaysUnpaidUntilTheOrderIsPaid() throws Exception {
		Activity my = mine(0);
		Activity vip = open(my, R.id.linearLayoutMyVip);
		Activity choose = open(vip, R.id.btn_option1);
		assertEquals(ChoosePayStyleActivity.class, choose.getClass());
		assertTrue(screen(choose), screen(choose).contains("普通VIP半个月 | 50元"));
		Activity agreement = open(choose, R.id.cardAgrLink1);
		assertTrue(screen(agreement).contains("用户支付协议 | " + agreement.getString(R.string.payxy_text)));

		PackageInfo alipay = new PackageInfo();
		alipay.packageName = "com.eg.android.AlipayGphone";
		choose.findViewById(R.id.alipayToggleRow).performClick();
		choose.findViewById(R.id.alipayButton).performClick();
		// Before Alipay is installed, the pay button stops at a toast and sends no order at all,
		// as the null transaction shows.
		assertEquals("请先安装支付宝客户端再进行支付！", ShadowToast.getTextOfLatestToast());
		assertNull(ApiServer.lastTransaction(uid()));
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
		choose.findViewById(R.id.alipayButton).performClick();
		// With Alipay installed the order is created but never paid, so the result check reports
		// "订单未支付".
		assertTrue(toast("订单未支付"));
		String order = ApiServer.lastTransaction(uid());
		assertNotNull(order);

		Activity fee = open(open(my, R.id.linearWdBtnInfoRecharge), R.id.phone_free_lv);
		type(fee, R.id.phone_edit, "13800138000");
		fee.findViewById(R.id.getfee_button).performClick();
		// An account with no paid order has no phone fee to claim.
		assertTrue(toast("您还没有可领取的话费，开通服务即可领取"));

		// Paying the order through the server unlocks both the VIP state and the phone fee. The
		// option bought is the half-month plan, hence "15天".
		assertTrue(ApiServer.setPaid(order));
		Activity paid = open(my, R.id.linearLayoutMyVip);
		assertTrue(waitUntil(() -> paid.findViewById(R.id.vip_title_bar).getVisibility() == View.VISIBLE));
		assertEquals("15天", text(paid, R.id.first_hint_text));
		// The fee screen opened before payment is clicked again. This time the claim succeeds and
		// an SMS about the fee goes to the number typed earlier.
		fee.findViewById(R.id.getfee_button).performClick();
		assertTrue(dialogShows("我们将在两个工作日之内向您的手机充值，并发送短信提示您，请注意查收！"));
		assertTrue(ApiServer.lastSms("13800138000").contains("话费"));
	}

	@Test
	public void coinPaymentNeedsTheBalanceAndGrantsTheItemForItsOwnLength() throws Exception {
		// 150 coins can buy the 100-coin half-month diamond VIP but not the 200 option. The
		// balance left is 150 − 100 = 50, checked at the end.
		Activity my = mine(150);
		Activity service = open(my, R.id.textViewMore);
		Activity diamond = open(service, R.id.member_vip_zs_layout);
		assertTrue(screen(diamond), screen(diamond).contains("购买钻石VIP服务"));
		Activity dear = open(diamond, R.id.layout_option3);
		assertTrue(screen(dear), screen(dear).contains("钻石VIP3个月 | 200元"));
		dear.findViewById(R.id.cardPayButton).performClick();
		assertEquals("您的恋币不足，请先充值！", ShadowToast.getTextOfLatestToast());
		// A refused coin payment leaves no transaction behind.
		assertNull(ApiServer.lastTransaction(uid()));

		Activity cheap = open(diamond, R.id.btn_option1);
		assertTrue(screen(cheap), screen(cheap).contains("钻石VIP半个月 | 100元"));
		cheap.findViewById(R.id.cardPayButton).performClick();
		assertTrue(toast("购买成功"));
		Activity paid = open(service, R.id.member_vip_zs_layout);
		assertTrue(waitUntil(() -> paid.findViewById(R.id.vip_title_bar).getVisibility() == View.VISIBLE));
		assertEquals("15天", text(paid, R.id.first_hint_text));
		assertEquals("50", text(open(my, R.id.linearWdBtnInfoRecharge), R.id.money_tv));
	}

	@Test
	public void coinPaymentChecksTheBalanceOfTheAccountLoggedInNow() throws Exception {
		// The first account gets 150 coins and is then logged out. The account registered next
		// starts with none, so the 100-coin purchase must be refused even though the earlier
		// account could afford it.
		mine(150);
		Activity set = start(new Intent(RuntimeEnvironment.getApplication(), SetActivity.class));
		set.findViewById(R.id.logoutLayout).performClick();
		register(open(next(set), R.id.login_switch_layout), true);
		Activity my = start(new Intent(RuntimeEnvironment.getApplication(), WdFragmentActivity.class));
		Activity cheap = open(open(open(my, R.id.textViewMore), R.id.member_vip_zs_layout), R.id.btn_option1);
		cheap.findViewById(R.id.cardPayButton).performClick();
		assertEquals("您的恋币不足，请先充值！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void weChatCardAndBankPaymentsSubmitOrdersThatWaitForPayment() throws Exception {
		Activity choose = open(open(mine(0), R.id.linearLayoutMyVip), R.id.layout_option2);
		PackageInfo weChat = new PackageInfo();
		weChat.packageName = "com.tencent.mm";
		// WeChat is installed before its button is clicked, so the payment gets past the client
		// check.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
		choose.findViewById(R.id.wechatToggleRow).performClick();
		choose.findViewById(R.id.wechatButton).performClick();
		// The order goes to WeChat's pay service and, signed by the server, to WeChat (not installed here).
		assertTrue(waitUntil(() -> !ShadowLog.getLogsForTag("WXAPI").isEmpty()));
		String weChatOrder = ApiServer.lastTransaction(uid());

		choose.findViewById(R.id.cardToggleRow).performClick();
		type(choose, R.id.serialInput, "111122223333");
		type(choose, R.id.passwordInput, "4444555566");
		choose.findViewById(R.id.addCardRowButton).performClick();
		android.widget.LinearLayout cards = (android.widget.LinearLayout) choose.findViewById(R.id.cardListContainer);
		cards.getChildAt(0).performClick();
		// Clicking the added card row removes it. The unchanged last transaction shows that adding
		// or removing rows sends no order.
		assertEquals(0, cards.getChildCount());
		assertEquals(weChatOrder, ApiServer.lastTransaction(uid()));
		choose.findViewById(R.id.addCardButton).performClick();
		// The inputs are empty again after the row was added, so the add button asks for a serial
		// number.
		assertEquals("请输入序列号", ShadowToast.getTextOfLatestToast());
		type(choose, R.id.serialInput, "123456789012");
		type(choose, R.id.passwordInput, "9876543210");
		Activity card = open(choose, R.id.addCardButton);
		assertEquals(OrderDesActivity.class, card.getClass());
		assertTrue(screen(card), screen(card).contains("普通VIP1个月 | 提交成功"));
		String cardOrder = ApiServer.lastTransaction(uid());
		// Each payment creates its own order, so the card order differs from the WeChat one.
		assertTrue(!weChatOrder.equals(cardOrder));

		choose.findViewById(R.id.bankToggleRow).performClick();
		// The bank grid fills in asynchronously, so the first bank is picked only once the grid
		// has items.
		assertTrue(waitUntil(() -> ((android.widget.GridView) choose.findViewById(R.id.bankGrid1)).getCount() > 0));
		choose.findViewById(R.id.bankNameText1).performClick();
		android.widget.GridView banks = (android.widget.GridView) choose.findViewById(R.id.bankGrid1);
		banks.performItemClick(null, 0, 0);
		type(choose, R.id.cardNoInput1, "6222020200112233445");
		type(choose, R.id.phoneInput1, "13800138000");
		type(choose, R.id.idNoInput1, "110101199001011234");
		type(choose, R.id.nameInput1, "张三");
		Activity bank = open(choose, R.id.submitButton1);
		assertTrue(screen(bank), screen(bank).contains("订单已提交"));
		String bankOrder = ApiServer.lastTransaction(uid());

		// The card is now the account's pay account: the next purchase offers to pay with it.
		relaunch();
		Activity my = start(new Intent(RuntimeEnvironment.getApplication(), WdFragmentActivity.class));
		// layout_option4 is the six-month plan. The bank card was kept as the pay account, so the
		// purchase opens PayConfigActivity showing the card number instead of asking for a card
		// again.
		Activity confirm = open(open(my, R.id.linearLayoutMyVip), R.id.layout_option4);
		assertEquals(PayConfigActivity.class, confirm.getClass());
		assertTrue(screen(confirm), screen(confirm).contains("普通VIP6个月"));
		assertTrue(screen(confirm), screen(confirm).contains("6222020200112233445"));
		assertTrue(screen(open(confirm, R.id.button_confirm)).contains("订单已提交"));
		// Every order the test created, including the one from the confirmation screen, must be
		// accepted by setPaid.
		for (String order : new String[] { weChatOrder, cardOrder, bankOrder, ApiServer.lastTransaction(uid()) }) {
			assertTrue(ApiServer.setPaid(order));
		}
	}
}
