/*
 * Walks three sets of screens: the settings reached from the main screen's action menu, the chat
 * settings reached from a member's chat, and the photo manager on the 我的 tab. Results are checked
 * through the screens' joined texts, toasts, dialogs, saved preferences and UserInfo. chat() is
 * the shared start for the two chat tests. image reads one entry of the stored image list, which
 * the photo test inspects after each upload, head change and deletion.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.ImageGalleryActivity;
import com.example.ailpro.activity.PhoneManagerActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.model.Image;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.PrefsHelper;

/** Settings and help: account password, about, safe centre, help centre, chat look, photo manager. */
public class SettingsTest extends AppHost {

	@Test
	public void settingsOpenHelpSafetyAndChangeThePassword() throws Exception {
		Activity main = main(signIn(true));
		// The action button opens a menu, and its entry at position 2, the third, opens settings.
		main.findViewById(R.id.action_button_layout).performClick();
		((ListView) popup()
				.findViewById(R.id.list_actions)).performItemClick(null, 2, 2);
		Activity set = next(main);

		set.findViewById(R.id.aboutLayout).performClick();
		Activity about = next(set);
		about.findViewById(R.id.item_safe).performClick();
		Activity safe = next(about);
		click(safe.getWindow().getDecorView(), "酒托");
		String article = screen(next(safe));
		// A screen reads as its activity name followed by its texts, so the article is checked for
		// its screen, its title and a word from its body.
		assertTrue(article, article.startsWith("SafeCenterDetailActivity | 酒托 | "));
		assertTrue(article, article.contains("酒吧"));

		about.findViewById(R.id.item_help).performClick();
		Activity help = next(about);
		click(help.getWindow().getDecorView(), "账户密码");
		Activity questions = next(help);
		((ListView) questions.findViewById(R.id.list)).performItemClick(null, 1, 1);
		// Position 1 is the second question, and its answer page shows the category, the question
		// and an answer that mentions entering a new password.
		String answer = screen(next(questions));
		assertTrue(answer, answer.startsWith("HelpCenterDetailActivity | 账户密码 | 如何修改密码？ | "));
		assertTrue(answer, answer.contains("输入新密码"));
		ListView list = (ListView) questions.findViewById(R.id.list);
		// The last question sits at count minus one; its answer is matched by pattern because it
		// runs on past the words checked.
		list.performItemClick(null, list.getCount() - 1, list.getCount() - 1);
		String phoneAnswer = screen(next(questions));
		assertTrue(phoneAnswer, phoneAnswer.matches("HelpCenterDetailActivity \\| 账户密码 \\| 以前注册的恋人手机号码不用了.*手机认证.*"));

		set.findViewById(R.id.userInfoLayout).performClick();
		Activity account = next(set);
		click(account.getWindow().getDecorView(), "修改");
		Activity password = next(account);
		type(password, R.id.info_right, "12345");
		click(password.getWindow().getDecorView(), "完成");
		// Five characters is one short of the six-character minimum, so the change is refused.
		assertEquals("密码最少6位", ShadowToast.getTextOfLatestToast());
		type(password, R.id.info_right, "secret88");
		click(password.getWindow().getDecorView(), "完成");
		assertTrue(toast("密码修改成功"));
		// The account screen then shows the new password as the current one.
		assertTrue(screen(password).contains("当前密码 | secret88"));

		// the stored account logs in with the new password on the next start
		assertEquals(TestMainActivity.class, relaunch().getClass());
	}

	/** Signs in and opens the chat with a member (晓雨) from the member's profile. */
	static Activity chat() throws Exception {
		signIn(true);
		// The chat is opened with the named member from that member's profile, as the account just
		// signed in.
		return chatWith(MEMBER, "晓雨");
	}

	@Test
	public void chatSettingsLikeReportAndBlock() throws Exception {
		Activity chat = chat();
		chat.findViewById(R.id.settings_text).performClick();
		Activity settings = next(chat);
		assertTrue(screen(settings).startsWith("MsgSetActivity | 聊天设置"));

		settings.findViewById(R.id.option1_lv).performClick();
		assertTrue(toast("已加入白名单"));

		settings.findViewById(R.id.option2_lv).performClick();
		idle();
		android.view.View report = dialog();
		// Submitting with no reason chosen is refused with a toast; once 资料虚假 is chosen,
		// submitting leads to the report centre dialog.
		click(report, "提交");
		assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
		click(report, "资料虚假");
		click(report, "提交");
		assertTrue(dialogShows("举报中心"));

		settings.findViewById(R.id.option3_lv).performClick();
		idle();
		click(dialog(), "确定");
		assertTrue(toast("已加入黑名单"));
	}

	@Test
	public void chatBackgroundAndBubbleAreChosen() throws Exception {
		Activity chat = chat();
		chat.findViewById(R.id.settings_text).performClick();
		Activity settings = next(chat);

		settings.findViewById(R.id.msgbg_lv).performClick();
		final Activity backgrounds = next(settings);
		final GridView grid = (GridView) backgrounds.findViewById(R.id.gift_gvw);
		// The grid fills after a load, so the test waits for more than two cells to be sure
		// position 2 exists.
		assertTrue(waitUntil(() -> grid.getChildCount() > 2));
		grid.getChildAt(2).findViewById(R.id.container).performClick();
		assertTrue(waitUntil(backgrounds::isFinishing));
		// Choosing the third background, at position 2, stores "2" as chat_tag and saves that
		// background's image under the key read below.
		assertEquals("2", PrefsHelper.getPref(chat, "chat_tag"));
		assertTrue(PrefsHelper.getPref(chat, "http://lovedown.txplay.cn/upload/asset/msg_back_1.png")
				.endsWith("msg_back_3.png"));

		chat.findViewById(R.id.settings_text).performClick();
		settings = next(chat);
		settings.findViewById(R.id.qipao_lv).performClick();
		final Activity bubbles = next(settings);
		final GridView bubbleGrid = (GridView) bubbles.findViewById(R.id.gift_gvw);
		assertTrue(waitUntil(() -> bubbleGrid.getChildCount() > 1));
		bubbleGrid.getChildAt(1).findViewById(R.id.container).performClick();
		// The second bubble costs coins the account lacks, so a top-up prompt shows and the picker
		// stays open. The first bubble, at position 0, is applied at once.
		assertTrue(dialogShows("您的恋币不足，是否要充值？"));
		assertFalse(bubbles.isFinishing());
		bubbleGrid.getChildAt(0).findViewById(R.id.container).performClick();
		assertTrue(bubbles.isFinishing());
		assertTrue(toast("设置成功"));
		assertEquals("1", UserInfo.getInstance(chat).getMsg_border());
	}

	@Test
	public void photoManagerSetsTheHeadAndDeletes() throws Exception {
		// External storage is reported as mounted before the crop screen picks and saves photos.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Activity mine = mine(0);
		mine.findViewById(R.id.linearWdBtnPhoto).performClick();
		click(popup(), "从相册选择");
		Activity crop = next(mine);
		// Two photos are uploaded, 200 and then 300 pixels wide. The dialogs are reset on each
		// pass so that the checks concern that pass's dialog.
		for (int i = 0; i < 2; i++) {
			ShadowDialog.reset();
			click(crop.getWindow().getDecorView(), "选择图片");
			pickFromGallery(crop, 200 + i * 100, 200);
			click(crop.getWindow().getDecorView(), "上传");
			assertTrue(dialogShows("恭喜你，上传成功!"));
			// it closes after a second, before the next photo is picked
			assertTrue(waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
		}
		final UserInfo me = UserInfo.getInstance(crop);
		String first = image(me, 0).getId();
		String second = image(me, 1).getId();
		// The first upload becomes the head photo.
		assertEquals("1", image(me, 0).getIshead());

		resume(mine);
		mine.findViewById(R.id.linearWdBtnPhoto).performClick();
		Activity album = next(mine);
		assertEquals(PhoneManagerActivity.class, album.getClass());
		GridView grid = (GridView) album.findViewById(R.id.gridview);
		// Two photos give three cells in the manager grid.
		assertEquals(3, grid.getAdapter().getCount());

		// Grid position 2 opens the gallery on the second photo. 设为头像 moves the head flag to it
		// while the list order stays the same.
		grid.performItemClick(null, 2, 2);
		Activity gallery = next(album);
		assertEquals(ImageGalleryActivity.class, gallery.getClass());
		click(gallery.getWindow().getDecorView(), "设为头像");
		assertTrue(toast("设置成功"));
		assertEquals(second, image(me, 1).getId());
		assertEquals("1", image(me, 1).getIshead());
		assertEquals("0", image(me, 0).getIshead());

		// the album's long-press 设为头像 makes the first photo the head again
		ShadowToast.reset();
		// The long-press listener is called directly at position 1, which makes the first stored
		// photo the head. Grid positions therefore run one ahead of the image list: position 1 is
		// image 0 and position 2 is image 1.
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
		click(dialog(), "设为头像");
		assertTrue(toast("设置成功"));
		assertEquals("1", image(me, 0).getIshead());
		assertEquals("0", image(me, 1).getIshead());

		// the gallery shows the first photo again: it is the one deleted
		click(gallery.getWindow().getDecorView(), "删除");
		click(dialog(), "确定");
		// Deleting finishes in the background. The list shrinks to one, and the remaining entry is
		// the second photo.
		assertTrue(waitUntil(() -> me.getImagelist().size() == 1));
		assertEquals(second, image(me, 0).getId());
		assertFalse(first.equals(image(me, 0).getId()));

		resume(album);
		// After resuming, the grid holds the remaining photo plus its extra cell, so position 1 is
		// that photo.
		assertEquals(2, grid.getAdapter().getCount());
		grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 1);
		click(dialog(), "删除图片");
		idle();
		click(dialog(), "确定");
		// This deletion empties the image list, leaving the grid with only its extra cell.
		assertTrue(waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && me.getImagelist().isEmpty()));
		assertEquals(1, ((GridView) album.findViewById(R.id.gridview)).getAdapter().getCount());
	}

	static Image image(UserInfo user, int index) {
		// The image list is read without an element type, so each entry is cast to Image.
		return (Image) user.getImagelist().get(index);
	}
}
