/*
 * Walks through the matchmaking screens as one or two members: heart cards and their flip side,
 * the three lists of my hearts, events, the matchmaker's web pages and a member's posts.
 * Two-member tests create one account on another phone, sign in the other, and switch with
 * login(), which relaunches the app for the chosen account. Helpers reach views by child position
 * (front card, its picture, pager pages), so they depend on the layouts' order. The matchmaker
 * tests read the page the web view loaded straight from its URL and call the page's JavaScript
 * interface directly, as a tapped link would.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.ChoosePayStyleActivity;
import com.example.ailpro.activity.HnPhoneActivity;
import com.example.ailpro.activity.HongLiangActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.MiLianActivity;
import com.example.ailpro.activity.MsgActivity;
import com.example.ailpro.activity.MyXdActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.activity.XdActivity;
import com.example.ailpro.activity.XdHdongActivity;
import com.example.ailpro.activity.ZhangfuDetailsActivity;
import com.example.ailpro.main.XdFragmentActivity2;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.web.AppJsInterface;

import apiserver.ApiServer;

/** Heart cards, my hearts, visitors, events, account details, matchmaker pages, a member's posts. */
public class MatchmakingTest extends AppHost {

	/** Launches the app on the phone where the account is signed in: its main screen. */
	static Activity login(String account) throws Exception {
		use(account);
		return main(relaunch());
	}

	/** Taps the front heart card's picture: the member's profile. */
	static Activity profileOfFrontCard(Activity cards) throws Exception {
		// The container's first child is taken as the front card, and the fourth child of its
		// first child as the picture that opens the profile.
		ViewGroup panel = (ViewGroup) ((ViewGroup) cards.findViewById(R.id.container)).getChildAt(0);
		((ViewGroup) panel.getChildAt(0)).getChildAt(3).performClick();
		Activity profile = next(cards);
		assertEquals(Info_DetailsActivity.class, profile.getClass());
		return profile;
	}

	/** The flip side of the heart tab: the "xd2" tab that the title bar's flip button turns to. */
	static Activity flipCards(Activity main) throws Exception {
		((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("xd2");
		Activity flip = tab(main);
		assertEquals(XdFragmentActivity2.class, flip.getClass());
		return flip;
	}

	/** Card i of the flip cards, once the pager has shown it. */
	static View card(Activity flip, int i) throws Exception {
		// Lets frames run first so the pager has laid out its card views; before that the child
		// may not exist.
		frames(flip);
		return ((ViewGroup) flip.findViewById(R.id.pager)).getChildAt(i);
	}

	static Activity myHearts(Activity main) throws Exception {
		Activity hearts = open(tab(main, R.id.f_tab_wd), R.id.linearWdBtnInfoXd);
		assertEquals(MyXdActivity.class, hearts.getClass());
		return hearts;
	}

	/** Taps the tab of my hearts and gives the names it lists. */
	static String list(Activity hearts, int tab) throws Exception {
		// Tab 0, 1 or 2 selects tab_1, tab_2 or tab_3; any other index throws
		// ArrayIndexOutOfBoundsException.
		hearts.findViewById(new int[] { R.id.tab_1, R.id.tab_2, R.id.tab_3 }[tab]).performClick();
		ViewPager pager = (ViewPager) hearts.findViewById(R.id.viewpager);
		assertEquals(tab, pager.getCurrentItem());
		// The condition is never true, so this waits the helper's full time, letting the tab's
		// list load; its result is ignored.
		waitUntil(() -> false);
		StringBuilder names = new StringBuilder();
		ListView rows = (ListView) pager.getChildAt(tab).findViewById(R.id.id_white_listView);
		for (int i = 0; i < rows.getCount(); i++) {
			if (rows.getItemAtPosition(i) instanceof UserInfo) {
				names.append(((UserInfo) rows.getItemAtPosition(i)).getNickname()).append(';');
			}
		}
		// Each name ends with ';': one member named 会员7 gives "会员7;", an empty list gives "".
		return names.toString();
	}

	@Test
	public void heartCardsOpenAChatAndAProfile() throws Exception {
		Activity main = main(signIn(true));
		assertTrue(screen(main).startsWith("TestMainActivity | 心动"));
		Activity cards = tab(main);
		assertEquals(XdHdongActivity.class, cards.getClass());
		assertTrue(shows(cards, "静怡  38岁"));
		// Clicks the first view on the screen showing 聊天, which opens a chat with the front card's
		// member, 静怡.
		click(cards.getWindow().getDecorView(), "聊天");
		frames(cards);
		Activity chat = next(cards);
		assertEquals(MsgActivity.class, chat.getClass());
		assertTrue(shows(chat, "静怡"));
		// After the chat opened, 思思 is the card in front; 不喜欢 below moves on to 婉清.
		assertTrue(screen(cards).contains("思思  29岁"));
		click(cards.getWindow().getDecorView(), "不喜欢");
		frames(cards);
		assertTrue(screen(cards).contains("婉清  36岁"));
		assertTrue(shows(profileOfFrontCard(cards), "婉清"));

		ListView hearts = (ListView) start(new Intent(main, XdActivity.class)).findViewById(R.id.list_view);
		assertTrue(waitUntil(() -> hearts.getAdapter() != null && hearts.getAdapter().getItem(0) instanceof UserInfo));
		UserInfo first = (UserInfo) hearts.getAdapter().getItem(0);
		View row = hearts.getAdapter().getView(0, null, hearts);
		// Each row shows the member's height with "cm" appended and the city she lives in.
		assertEquals(first.getHeight() + "cm", ((TextView) row.findViewById(R.id.height)).getText().toString());
		assertEquals(first.getLive_city(), ((TextView) row.findViewById(R.id.city)).getText().toString());
	}

	@Test
	public void likesAndVisitsShowOnTheOtherSide() throws Exception {
		String man = otherPhone(true);
		String manName = "会员" + uid(man);
		Activity main = main(signIn(false));
		String womanName = "会员" + uid();
		// She looks at his profile from the heart cards, greets him and likes him on the flip cards.
		Activity cards = tab(main, R.id.f_tab_xd);
		assertTrue(shows(cards, manName));
		assertTrue(shows(profileOfFrontCard(cards), manName));
		Activity flip = flipCards(main);
		assertTrue(shows(flip, manName));
		// The flip side's first card is his; its greet button works once, and the second tap is
		// told the greeting was already sent.
		View him = card(flip, 0);
		him.findViewById(R.id.uidLayout).performClick();
		assertTrue(toast("已成功打招呼"));
		him.findViewById(R.id.uidLayout).performClick();
		assertTrue(toast("已经打过招呼了"));
		him.findViewById(R.id.mhLayout).performClick();
		assertTrue(toast("已加入白名单"));
		Activity hearts = myHearts(main);
		// Her liking shows in tab 0 only; the mutual tab 1 and tab 2, of those who like her, stay
		// empty.
		assertEquals(manName + ";", list(hearts, 0));
		assertEquals("", list(hearts, 1));
		assertEquals("", list(hearts, 2));

		// He finds her among his visitors and among those who like him, both behind VIP.
		main = login(man);
		Activity mine = tab(main, R.id.f_tab_wd);
		ViewGroup visitors = (ViewGroup) mine.findViewById(R.id.layoutWdtbRightArtwork);
		// His visitor area holds exactly one entry, hers, and opening it needs VIP.
		assertTrue(waitUntil(() -> visitors.getChildCount() == 1));
		visitors.getChildAt(0).performClick();
		assertEquals(VipPtActivity.class, opened(mine).getClass());
		assertEquals(VipPtActivity.class, open(mine, R.id.linearLayoutMyZjFk).getClass());
		hearts = open(mine, R.id.linearWdBtnInfoXd);
		assertEquals(womanName + ";", list(hearts, 2));
		// Child 1 of the third page's list is taken as her row; its avatar is locked behind VIP.
		View row = ((ViewGroup) ((ViewGroup) hearts.findViewById(R.id.viewpager)).getChildAt(2)
				.findViewById(R.id.id_white_listView)).getChildAt(1);
		assertTrue(row.findViewById(R.id.lock_icon).isShown());
		row.findViewById(R.id.avatar).performClick();
		assertEquals(VipPtActivity.class, opened(hearts).getClass());
		// He likes her back: each is the other's mutual heart.
		flip = flipCards(main);
		assertTrue(shows(flip, womanName));
		card(flip, 0).findViewById(R.id.mhLayout).performClick();
		assertTrue(toast("已加入白名单"));
		assertEquals(womanName + ";", list(myHearts(main), 1));
	}

	@Test
	public void anEventTakesOneEnrolmentPerMember() throws Exception {
		Activity events = open(tab(main(signIn(true)), R.id.f_tab_wd), R.id.linearWdBtnInfoHd);
		assertTrue(shows(events, "周末户外徒步交友"));
		ListView list = (ListView) events.findViewById(R.id.pull_list);
		// Clicks position 0 with no view, enough to fire the list's item listener.
		list.performItemClick(null, 0, 0);
		Activity details = next(events);
		assertTrue(shows(details, "已报名：男士：0名"));
		View enrol = details.findViewById(R.id.object_button_list);
		// Before enrolling, the button uses its default drawable, read back from the shadow.
		assertEquals(R.drawable.active_btn_default, shadowOf(enrol.getBackground()).getCreatedFromResId());
		enrol.performClick();
		Activity form = opened(details);
		form.findViewById(R.id.enroll_submit).performClick();
		// Submitting an empty form is refused at the name first.
		assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
		type(form, R.id.main_name, "张三");
		type(form, R.id.main_idcard, "110101199001011234");
		type(form, R.id.main_phone, "13800138000");
		form.findViewById(R.id.enroll_submit).performClick();
		assertTrue(toast("报名成功"));
		// A second submit by the same member is refused, and the count grows by exactly one.
		form.findViewById(R.id.enroll_submit).performClick();
		assertTrue(toast("您已报名该活动"));
		list.performItemClick(null, 0, 0);
		assertTrue(shows(next(events), "已报名：男士：1名"));
	}

	/** The page that a matchmaker screen's web view loaded, as the server serves it. */
	static String page(Activity matchmaker) throws Exception {
		// The URL comes from the web view's shadow, then the page is fetched again with
		// URL.openStream and decoded as UTF-8; readAllBytes needs Java 9 or later.
		String url = shadowOf((WebView) matchmaker.findViewById(R.id.webView)).getLastLoadedUrl();
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** The page's script calls the app's "Global" object, as a tap on one of its links does. */
	static void link(Activity matchmaker, int what, String data) {
		((AppJsInterface) shadowOf((WebView) matchmaker.findViewById(R.id.webView)).getJavascriptInterface("Global"))
				.send(what, data);
	}

	@Test
	public void aMatchmakerIsCalledOnceThePhoneIsVerified() throws Exception {
		Activity cards = tab(main(signIn(true)));
		assertTrue(shows(cards, "静怡"));
		Activity profile = profileOfFrontCard(cards);
		assertTrue(shows(profile, "申请红娘牵线"));
		Activity phone = open(profile, R.id.hong_liang);
		assertEquals(HnPhoneActivity.class, phone.getClass());
		EditText number = (EditText) phone.findViewById(R.id.input);
		// A ten-digit number is refused before any code is sent.
		number.setText("1380013800");
		phone.findViewById(R.id.btn_get_code).performClick();
		assertEquals("输入正确手机号码", ShadowToast.getTextOfLatestToast());
		number.setText("13800138000");
		phone.findViewById(R.id.btn_get_code).performClick();
		assertTrue(waitUntil(() -> ApiServer.lastSms("13800138000") != null));
		// All non-digits are stripped from the last SMS to the number, leaving the code.
		String code = ApiServer.lastSms("13800138000").replaceAll("[^0-9]", "");
		// Waits until the button shows only digits, the countdown, before tapping it again and
		// entering the code.
		assertTrue(waitUntil(() -> text(phone, R.id.btn_get_code).matches("\\d+")));
		phone.findViewById(R.id.btn_get_code).performClick();
		type(phone, R.id.check_code_input, code);
		Activity matchmaker = open(phone, R.id.btn_verify);
		assertTrue(dialogShows("红娘召唤成功"));
		assertEquals("1", user().getMobile_no_achieve());
		assertEquals(HongLiangActivity.class, matchmaker.getClass());
		// matches() needs the whole page to fit, and . excludes line breaks, so the three texts
		// must appear in this order with no line break in the page.
		assertTrue(page(matchmaker), page(matchmaker).matches(".*我的红娘申请.*静怡.*待开通红娘服务.*"));
	}

	@Test
	public void theMatchmakersPageTakesARequestAndSellsItsService() throws Exception {
		Activity page = open(tab(main(signIn(true)), R.id.f_tab_wd), R.id.linearWdBtnInfoHl2);
		assertEquals(HongLiangActivity.class, page.getClass());
		// Group 1 captures a name up to the full-width comma and group 2 the '1,digits' argument
		// that the link passes to Global.send with code 88.
		Matcher request = Pattern.compile("<li>([^，]*)，\\d+岁　<a href=\"javascript:Global.send\\(88,'(1,\\d+)'\\)\">")
				.matcher(page(page));
		assertTrue(page(page), request.find());
		// Calls send(88, ...) as that link would, which opens the requests page.
		link(page, 88, request.group(2));
		Activity requests = opened(page);
		assertTrue(page(requests), page(requests).contains("<li>" + request.group(1) + "　"));
		assertTrue(page(requests).contains("待开通红娘服务"));
		// Code 134 with data 134 opens the payment choice screen, which receives 134 as itemid.
		link(requests, 134, "134");
		Activity pay = opened(requests);
		assertEquals(ChoosePayStyleActivity.class, pay.getClass());
		assertEquals("134", pay.getIntent().getStringExtra("itemid"));

		// a link to the page's own site opens in the view; one to another site opens in the browser
		WebView view = (WebView) page.findViewById(R.id.webView);
		// Appending &page=2 keeps the URL on the page's own site, so the client loads it in the
		// view.
		String own = shadowOf(view).getLastLoadedUrl() + "&page=2";
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, own);
		assertEquals(own, shadowOf(view).getLastLoadedUrl());
		// A URL on another site leaves the view's last URL unchanged and starts an activity
		// carrying it as data.
		shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example/");
		assertEquals(own, shadowOf(view).getLastLoadedUrl());
		assertEquals("http://elsewhere.example/", shadowOf(page).getNextStartedActivity().getDataString());
	}

	@Test
	public void herPostsOpenFromHerProfileAndTakeAComment() throws Exception {
		String man = otherPhone(true);
		Activity main = main(signIn(false));
		String womanName = "会员" + uid();
		// From the f_tab_fj tab, action_button opens the publish screen; the post is sent by
		// clicking 发表.
		main.findViewById(R.id.f_tab_fj).performClick();
		Activity publish = open(main, R.id.action_button);
		type(publish, R.id.text_content_input, "周末去爬山");
		click(publish.getWindow().getDecorView(), "发表");
		assertTrue(waitUntil(publish::isFinishing));

		Activity cards = tab(login(man), R.id.f_tab_xd);
		assertTrue(shows(cards, womanName));
		Activity profile = profileOfFrontCard(cards);
		assertTrue(shows(profile, "连线聊天"));
		Activity posts = open(profile, R.id.player_icon_01);
		assertEquals(MiLianActivity.class, posts.getClass());
		assertTrue(shows(posts, "周末去爬山"));
		View post = ((ViewGroup) posts.findViewById(R.id.list_view)).getChildAt(0);
		post.findViewById(R.id.item_list_reply_layout).performClick();
		// Returns at once; it sits between opening the reply bar and tapping send.
		waitUntil(() -> true);
		posts.findViewById(R.id.send).performClick();
		assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
		post.findViewById(R.id.item_list_reply_layout).performClick();
		waitUntil(() -> true);
		type(posts, R.id.bottom_sent_editTxt, "一起去");
		posts.findViewById(R.id.send).performClick();
		assertTrue(toast("评论成功"));
		assertTrue(screen(posts).contains(":一起去"));
	}
}
