package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.SearchActivity;
import com.example.ailpro.activity.VipPtActivity;
import com.example.ailpro.main.SsFragmentActivity;
import com.example.ailpro.model.UserInfo;

/** The day's recommendations, the search tab and its filter, nearby, lists by kind (the top list: TrustTest). */
public class DiscoverTest extends AppHost {

	static final int YEAR = Calendar.getInstance().get(Calendar.YEAR);
	/** The ages of 晓雨 (born 1995) and 小雪 (1992), two of the server's members. */
	static final String AGES = (YEAR - 1995) + "-" + (YEAR - 1992);

	/** Picks the ages of 晓雨 to 小雪 in the age wheels that the row opens. */
	static void pickAges(Activity screen, int row) throws Exception {
		screen.findViewById(row).performClick();
		Dialog ages = ShadowDialog.getLatestDialog();
		pick(ages.findViewById(R.id.first_wheel), YEAR - 1995 - 17);
		pick(ages.findViewById(R.id.second_wheel), 4);
		ages.findViewById(R.id.top_right_msg).performClick();
		assertTrue(screen(screen), shows(screen, AGES));
	}

	@Test
	public void searchTabListsWomenAndFiltersThemByAge() throws Exception {
		final Activity search = searchTab(main(signIn(true)), "晓雨");
		assertTrue(shows(search, "晓雨", "小雪", "婉清", "思思", "静怡"));
		assertFalse(screen(search).contains("子轩"));

		search.findViewById(R.id.toggle_filter_layout).performClick();
		pickAges(search, R.id.age_layout);
		search.findViewById(R.id.filter_confirm_button).performClick();
		assertTrue(waitUntil(() -> !screen(search).contains("婉清")));
		assertTrue(shows(search, "晓雨", "小雪"));
		assertFalse(screen(search).contains("思思"));
	}

	@Test
	public void verifiedMembersFilterNeedsSeniorSearch() throws Exception {
		Activity search = searchTab(main(signIn(true)), "婉清");
		search.findViewById(R.id.toggle_filter_layout).performClick();
		search.findViewById(R.id.faith_id_layout).performClick();
		search.findViewById(R.id.filter_confirm_button).performClick();
		assertEquals(VipPtActivity.class, next(search).getClass());
		assertTrue(shows(search, "婉清", "思思"));
	}

	/** No screen of the app opens the lists by kind; the test opens the most liked (type 10). */
	@Test
	public void listByKindShowsTheMostLikedFirst() throws Exception {
		Activity main = main(signIn(true));
		Activity search = searchTab(main, "思思");
		item(search.findViewById(R.id.gridview), "思思").findViewById(R.id.sign).performClick();
		assertTrue(toast("已加入白名单"));

		Activity list = start(new Intent(main, SsFragmentActivity.class).putExtra("type", "10"));
		assertTrue(screen(list), shows(list, "女神", "晓雨", "小雪", "婉清", "思思", "静怡"));
		assertTrue(screen(list).indexOf("思思") < screen(list).indexOf("静怡"));
	}

	/** Only a click on a view that the search tab never shows opens this screen; the test opens it. */
	@Test
	public void searchScreenKeepsTheConditionsForTheSearchTab() throws Exception {
		final Activity conditions = start(new Intent(main(signIn(true)), SearchActivity.class));
		conditions.findViewById(R.id.text_back).performClick();
		assertEquals("请最少选择一个条件搜索", ShadowToast.getTextOfLatestToast());

		pickAges(conditions, R.id.layout_age);
		conditions.findViewById(R.id.text_back).performClick();
		assertTrue(waitUntil(() -> UserInfo.getInstance(conditions).getAge_min().equals(String.valueOf(YEAR - 1995))));
		Activity search = tab(next(conditions));
		search.findViewById(R.id.toggle_filter_layout).performClick();
		assertTrue(screen(search), screen(search).contains(AGES + "岁"));
	}
}
