/*
 * Walks a signed-in man through another member's profile. searchTab and profile bring each test to
 * the loaded search grid and then to 晓雨's details screen. toastOnce and menu carry out the steps
 * on that screen. Each test signs in again through searchTab, so the greeting, whitelist and
 * blacklist states it checks are only those its own steps create. Toasts are matched one at a time
 * and cleared after each match, so a repeated text has to be shown again to pass.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.DetailsGalleryActivity;
import com.example.ailpro.main.SearchFragmentActivity;
import com.example.ailpro.model.UserInfo;

/** A member's profile, her photos, greeting, following, blacklisting and reporting her. */
public class UserProfileTest extends AppHost {

	/** Signs in as a man who greets none of the day's recommendations; the search tab, loaded. */
	static Activity searchTab() throws Exception {
		Activity recommended = signIn(true);
		// Each of the six recommendation checks is clicked before the greet-all button. If 晓雨 were
		// greeted here, the first hi_button click in the profile test would get "已经打过招呼了" instead
		// of "打招呼成功".
		for (int id : new int[] { R.id.check_item1, R.id.check_item2, R.id.check_item3, R.id.check_item4,
				R.id.check_item5, R.id.check_item6 }) {
			recommended.findViewById(id).performClick();
		}
		click(recommended.getWindow().getDecorView(), "一键打招呼");
		return searchTab(next(recommended), "晓雨");
	}

	/** Opens the member's profile from the search grid and waits for it to load. */
	static Activity profile(Activity search, String nickname) throws Exception {
		item(search.findViewById(R.id.gridview), nickname).findViewById(R.id.thumb_5).performClick();
		final Activity details = next(search);
		// The favorite icon turns visible once the profile has loaded. menu() clicks that icon to
		// open the action sheet, so callers can rely on it being there.
		assertTrue(waitUntil(() -> details.findViewById(R.id.favorite_icon).getVisibility() == View.VISIBLE));
		return details;
	}

	/** Waits for the toast's text, and clears it for the next one. */
	static void toastOnce(String text) throws Exception {
		assertTrue(text, toast(text));
		// Without the reset, the second "已加入白名单" check could pass on the toast left over from the
		// first.
		ShadowToast.reset();
	}

	/** Picks the option in the profile's action sheet. */
	static void menu(Activity details, String option) throws Exception {
		details.findViewById(R.id.favorite_icon).performClick();
		choose(option);
	}

	@Test
	public void profileShowsTheMemberTakesAGreetingAndAFollow() throws Exception {
		Activity search = searchTab();
		String uid = UserInfo.getInstance(search).getUid();
		Activity details = profile(search, "晓雨");
		assertTrue(screen(details), shows(details, "晓雨", "163cm", "北京", "读书", "旅游", "未婚"));
		// The uid read before and after opening the profile must match, so viewing another member
		// leaves the signed-in account unchanged.
		assertEquals(uid, UserInfo.getInstance(details).getUid());

		details.findViewById(R.id.hi_button).performClick();
		toastOnce("打招呼成功");
		details.findViewById(R.id.hi_button).performClick();
		toastOnce("已经打过招呼了");

		details.findViewById(R.id.white_icon_df).performClick();
		toastOnce("已加入白名单");
		menu(details, "取消心动");
		toastOnce("已移出白名单");
		menu(details, "心动");
		toastOnce("已加入白名单");

		details.findViewById(R.id.photo_pager).findViewWithTag(Integer.valueOf(0)).performClick();
		Activity gallery = next(details);
		assertEquals(DetailsGalleryActivity.class, gallery.getClass());
		// The gallery counter reads 1/1, so the member shown has exactly one photo.
		assertTrue(shows(gallery, "1/1"));
	}

	@Test
	public void blacklistedMemberLeavesTheSearchList() throws Exception {
		final Activity search = searchTab();
		Activity details = profile(search, "晓雨");
		menu(details, "拉黑");
		choose("确定");
		toastOnce("已加入黑名单");
		menu(details, "取消拉黑");
		// Cancelling the confirmation leaves her blacklisted, yet the dialog must still have asked
		// the question.
		choose("取消");
		assertTrue(dialogTexts().contains("确定将TA移出黑名单吗？"));

		((SearchFragmentActivity) search).onRefresh();
		// The refresh reloads the grid asynchronously. 晓雨 must drop out while 小雪 stays, so an
		// empty grid would not pass.
		assertTrue(waitUntil(() -> !screen(search).contains("晓雨")));
		assertTrue(shows(search, "小雪"));
	}

	@Test
	public void reportNeedsAReasonAndContactsNeedACompleteProfile() throws Exception {
		Activity details = profile(searchTab(), "晓雨");
		menu(details, "举报");
		choose("提交");
		// Submitting with no reason chosen is refused. After a reason is picked the report goes
		// through and the report centre dialog is still open.
		toastOnce("请选择举报原因");
		click(dialog(), "广告骚扰");
		choose("提交");
		toastOnce("举报成功");
		assertTrue(dialogTexts().contains("举报中心"));

		details.findViewById(R.id.view_contact_text).performClick();
		assertTrue(dialogTexts().contains("资料完善度达到100%才能查看联系方式"));
		// The finish layout stays hidden, so nothing on this screen lets an incomplete profile
		// past the contacts gate.
		assertEquals(View.GONE, details.findViewById(R.id.finish_layout).getVisibility());
	}
}
