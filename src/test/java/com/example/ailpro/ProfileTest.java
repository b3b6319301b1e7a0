/*
 * Covers the member's own profile: the questionnaire after registering, completing the profile in
 * its basic, love and detail parts, the self-introduction with its length limit, and the partner
 * requirements. Each is checked on screen, in the stored UserInfo, and where it matters on a
 * freshly started screen. myRow reaches a screen from the 我的 tab, and pick and scroll drive the
 * picker dialogs and their wheels. press clicks the nearest clickable view around a text, because
 * labels often sit inside clickable rows.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.IntroductionActivity;
import com.example.ailpro.activity.Requset_More_XgActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.ZhengYouActivity;
import com.example.ailpro.model.UserInfo;

public class ProfileTest extends AppHost {

	@Test
	public void questionnaireAfterRegisteringFillsTheProfile() throws Exception {
		final Activity job = register(false);
		// The job question's description fills in once its data has loaded; pressing an answer
		// before then could find nothing.
		assertTrue(waitUntil(() -> text(job, R.id.result_zy_desc).length() > 0));
		press(job, "私营业主");
		// Each answer opens the next question's screen, in the order job, marriage, school, hobby,
		// personality.
		Activity marriage = next(job);
		press(marriage, "离异");
		Activity school = next(marriage);
		press(school, "大专");
		Activity hobby = next(school);
		press(hobby, "养小动物");
		Activity personality = next(hobby);
		assertEquals(Requset_More_XgActivity.class, personality.getClass());
		// The sex chosen at registration travels through the questions: a woman is offered these.
		assertTrue(screen(personality).endsWith("理智 | 温柔 | 孝顺 | 顾家 | 可爱"));
		press(personality, "理智");
		assertEquals(TestMainActivity.class, opened(personality).getClass());

		// At the next start the stored account logs in again and the profile holds the answers.
		Activity profile = myRow(relaunch(), R.id.linearWdBtnBrowse);
		assertEquals(Info_WczlActivity.class, profile.getClass());
		assertEquals("大专", text(profile, R.id.field_school));
		assertEquals("私营业主", text(profile, R.id.field_job));
		assertEquals("离异", text(profile, R.id.marriage));
		assertTrue(checkBox(profile, "理智").isChecked());
		assertTrue(checkBox(profile, "养小动物").isChecked());
		assertFalse(checkBox(profile, "温柔").isChecked());
	}

	@Test
	public void completingTheProfileSavesEachPartOnTheServer() throws Exception {
		final Activity profile = myRow(signIn(true), R.id.linearWdBtnBrowse);
		// A fresh account has four of the eight basic fields. Pressing 完成 before the rest are
		// filled is refused with a toast.
		assertEquals("4/8", text(profile, R.id.basic_count));
		press(profile, "完成");
		assertEquals("请先完善基本资料", ShadowToast.getTextOfLatestToast());
		// These four pickers are confirmed at their initial choices, which fills the missing four
		// and brings the count to 8/8.
		pick(profile, R.id.info_wczl_livePLayout);
		pick(profile, R.id.info_wczl_liveCLayout);
		pick(profile, R.id.info_wczl_liveDLayout);
		pick(profile, R.id.info_wczl_nativeybtn);
		assertEquals("8/8", text(profile, R.id.basic_count));
		// The shown height is kept to compare with the stored value, which lacks the cm unit.
		String height = text(profile, R.id.height);
		profile.findViewById(R.id.basic_done).performClick();
		// Saving the basic part reveals the love section, so waiting for it shows that the save
		// finished.
		assertTrue(waitUntil(() -> profile.findViewById(R.id.love_information).isShown()));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals(height, UserInfo.getInstance(profile).getHeight() + "cm");

		checkBox(profile, "幽默").performClick();
		checkBox(profile, "旅游").performClick();
		assertEquals("2/2", text(profile, R.id.love_count));
		profile.findViewById(R.id.love_done).performClick();
		assertTrue(waitUntil(() -> profile.findViewById(R.id.trait_information).isShown()));
		// The chosen traits are stored as codes rather than labels, and a single code is kept for
		// each field after these choices.
		assertEquals("11", UserInfo.getInstance(profile).getSpecial());
		assertEquals("18", UserInfo.getInstance(profile).getHobby());

		profile.findViewById(R.id.personal_done).performClick();
		// The detail part needs all twelve rows filled; submitting earlier is refused.
		assertEquals("请完善资料再提交", ShadowToast.getTextOfLatestToast());
		for (int row : new int[] { R.id.schoolRow, R.id.tagRow, R.id.jobRow, R.id.incomeRow, R.id.charmRow,
				R.id.marriageRow, R.id.houseRow, R.id.yidiRow, R.id.lovesTypeRow, R.id.closeRow, R.id.liveParentRow,
				R.id.kidRow }) {
			pick(profile, row);
		}
		assertEquals("12/12", text(profile, R.id.trait_count));
		String job = text(profile, R.id.field_job);
		profile.findViewById(R.id.personal_done).performClick();
		assertTrue(waitUntil(() -> profile.isFinishing()));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		UserInfo saved = UserInfo.getInstance(profile);
		// The stored job is a code; LabelMapper turns it back into the label the screen showed.
		assertEquals(job, com.example.ailpro.util.LabelMapper.getJobLabel(saved.getJob()));
		// Both values must differ from "0" to show that the pickers' choices reached the stored
		// profile.
		assertFalse(saved.getKid().equals("0") || saved.getNative_province().equals("0"));
		assertEquals("11", saved.getSpecial());

		// Back on the filled-in profile, only its details are saved again (老家 comes back blank).
		final Activity again = start(new Intent(profile, Info_WczlActivity.class));
		again.findViewById(R.id.love_upload).performClick();
		again.findViewById(R.id.trait_upload).performClick();
		pick(again, R.id.schoolRow);
		again.findViewById(R.id.personal_done).performClick();
		assertTrue(waitUntil(() -> again.isFinishing()));
	}

	@Test
	public void selfIntroductionIsSavedAndLimitedTo240Characters() throws Exception {
		Activity main = signIn(true);
		final Activity intro = myRow(main, R.id.linearWdBtnIntelligence);
		assertEquals(IntroductionActivity.class, intro.getClass());
		EditText content = (EditText) intro.findViewById(R.id.content_edit);
		// The text is 241 copies of one character, one over the limit, and the counter follows the
		// text as it is set.
		content.setText(new String(new char[241]).replace('\0', '话'));
		assertEquals("241", text(intro, R.id.char_count));
		intro.findViewById(R.id.title_right_text).performClick();
		assertEquals("超过字数限制", ShadowToast.getTextOfLatestToast());
		assertFalse(intro.isFinishing());

		content.setText("喜欢旅行和读书，希望遇到真诚的你");
		// The counter counts each character, the Chinese comma included: seven before the comma,
		// one for it and eight after make 16.
		assertEquals("16", text(intro, R.id.char_count));
		intro.findViewById(R.id.title_right_text).performClick();
		assertTrue(waitUntil(() -> intro.isFinishing()));
		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		assertEquals("喜欢旅行和读书，希望遇到真诚的你", UserInfo.getInstance(intro).getMonolog());
		Activity again = start(new Intent(intro, IntroductionActivity.class));
		// A new screen loads the saved text into the editor.
		assertEquals("喜欢旅行和读书，希望遇到真诚的你", text(again, R.id.content_edit));
	}

	@Test
	public void partnerRequirementsAreSavedAndShownAgain() throws Exception {
		Activity main = signIn(true);
		final Activity wanted = myRow(main, R.id.LinearLayoutMyZy);
		assertEquals(ZhengYouActivity.class, wanted.getClass());
		assertEquals("不限-不限", text(wanted, R.id.age_text));
		wanted.findViewById(R.id.layout_age).performClick();
		Dialog ages = ShadowDialog.getLatestDialog();
		// Only the first wheel is turned, so the upper age bound stays at 不限, which is stored as
		// "0" below.
		scroll(ages.findViewById(R.id.first_wheel), "18");
		press(ages.getWindow().getDecorView(), "确定");
		assertEquals("18-不限", text(wanted, R.id.age_text));
		wanted.findViewById(R.id.layout_xl).performClick();
		Dialog schools = ShadowDialog.getLatestDialog();
		scroll(schools.findViewById(R.id.wv), "高中及中专");
		press(schools.getWindow().getDecorView(), "确定");
		assertEquals("高中及中专", text(wanted, R.id.s_text));
		press(wanted, "保存");
		assertTrue(toast("保存成功"));
		UserInfo saved = UserInfo.getInstance(wanted);
		assertEquals("18", saved.getAge_min());
		assertEquals("0", saved.getAge_max());
		assertEquals("1", saved.getSchool_min());

		Activity again = start(new Intent(wanted, ZhengYouActivity.class));
		assertEquals("18-不限", text(again, R.id.age_text));
		assertEquals("高中及中专", text(again, R.id.s_text));
	}

	/** From the screen signing in opened, through the main screen's "我的" tab, the screen its row opens. */
	private static Activity myRow(Activity signedIn, int row) throws Exception {
		Activity mine = tab(main(signedIn), R.id.f_tab_wd);
		mine.findViewById(row).performClick();
		return next(mine);
	}

	/** Opens a row's picker and confirms the choice it opens on. */
	private static void pick(Activity screen, int row) throws Exception {
		// The latest dialog is remembered so that the wait ends only when a new one, the row's
		// picker, appears after the click's queued work has run.
		final Dialog before = ShadowDialog.getLatestDialog();
		screen.findViewById(row).performClick();
		assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != before));
		// 确定 is pressed without moving the wheel, which keeps the picker's initial choice.
		press(dialog(), "确定");
	}

	/** Taps an item of a picker's wheel, which turns it into the middle; the wheel's clock runs between frames. */
	private static void scroll(View wheel, String item) {
		// idle first lets the wheel lay out, so its items have positions to tap.
		idle();
		View view = find(wheel, item);
		// The tap lands at the centre of the item's bounds, taken from its own left and top.
		float x = view.getLeft() + view.getWidth() / 2f;
		float y = view.getTop() + view.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// Down and up at the same point, 50 ms apart, make a tap rather than a drag.
		wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// Queued main-looper tasks run one at a time, with the clock moved 16 ms, about one frame,
		// before each so the wheel's animation sees time pass. The loop stops when the queue is
		// empty or after 500 frames, which is 8000 ms, so an animation that never settles cannot
		// hang the test.
		for (int frame = 0; frame < 500 && !shadowOf(Looper.getMainLooper()).isIdle(); frame++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(16));
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
	}

	/** Clicks what a user touches to press the text: the view showing it or the row around it. */
	private static void press(Activity screen, String text) {
		press(screen.getWindow().getDecorView(), text);
	}

	private static void press(View root, String text) {
		View view = find(root, text);
		// The search climbs from the view showing the text to the first ancestor with a click
		// listener, such as the row around a label.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
		// idle lets the click's posted work, such as opening the next screen, run before
		// returning.
		idle();
	}

	private static CheckBox checkBox(Activity screen, String text) {
		// The text is expected to be the check box's own label, so the view found is the box
		// itself.
		return (CheckBox) find(screen.getWindow().getDecorView(), text);
	}
}
