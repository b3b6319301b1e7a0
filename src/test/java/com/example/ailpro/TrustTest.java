/*
 * Runs the credibility screens from the 我的 tab. The tests cover phone verification by SMS code,
 * the two sides of the identity card and three other photo proofs, the refreshed statuses and star
 * rating, and the ranking. They also cover the refusals along the way and uploading a cropped head
 * photo. takePhoto answers each camera request by writing a picture to a file on external storage
 * and returning RESULT_OK. That is why every test first reports the storage as mounted.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.JzLiActivity;
import com.example.ailpro.activity.LevelRelActivity;
import com.example.ailpro.activity.Requset_More_ZyActivity;
import com.example.ailpro.cropimage.CropImageActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;

import apiserver.ApiServer;

/** Trust and verification: the credibility level, its five verifications, the ranking, the head photo upload. */
public class TrustTest extends AppHost {

	@Before
	public void sdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void verificationsRaiseTheCredibilityLevel() throws Exception {
		Activity mine = mine(0);
		mine.findViewById(R.id.linearWdBtnLevel).performClick();
		final Activity level = next(mine);
		assertEquals(LevelRelActivity.class, level.getClass());
		assertEquals("未认证", text(level, R.id.jzrel_phone_status));

		level.findViewById(R.id.jzrel_phone_lay).performClick();
		Activity phone = next(level);
		type(phone, R.id.mobile_edit, "13800138000");
		click(phone.getWindow().getDecorView(), "获取验证码");
		waitUntil(() -> ApiServer.lastSms("13800138000") != null);
		// The SMS the test server recorded for the number is stripped of everything except digits
		// to give the code.
		String code = ApiServer.lastSms("13800138000").replaceAll("[^0-9]", "");
		// The code button turns into a numeric countdown once the request has gone through.
		assertTrue(waitUntil(() -> text(phone, R.id.code_button).matches("\\d+")));
		phone.findViewById(R.id.code_button).performClick();
		type(phone, R.id.code_edit, code);
		click(phone.getWindow().getDecorView(), "提交");
		assertTrue(dialogShows("手机认证成功"));

		level.findViewById(R.id.jzrel_sf_lay).performClick();
		final Activity id = next(level);
		id.findViewById(R.id.nops_picture_picker_front).performClick();
		takePhoto(id, "image.jpg");
		id.findViewById(R.id.nops_picture_picker_back).performClick();
		takePhoto(id, "image2.jpg");
		// the two sides are named within the same second, so their names must still differ
		assertNotEquals(AppUtils.generateRandomId(), AppUtils.generateRandomId());
		click(id.getWindow().getDecorView(), "提交");
		assertTrue(dialogShows("上传成功，等待审核"));
		assertTrue(waitUntil(id::isFinishing));

		// The three remaining proofs share one flow, so the arrays give each proof's row, photo
		// picker and submit button at the same index.
		int[] screens = { R.id.jzrel_car_lay, R.id.jzrel_xl_lay, R.id.jzrel_money_lay };
		int[] pickers = { R.id.pic_layout, R.id.school_photo_layout, R.id.btn_pick_photo };
		int[] submits = { R.id.head_right, R.id.title_right, R.id.complete };
		for (int i = 0; i < screens.length; i++) {
			level.findViewById(screens[i]).performClick();
			Activity proof = next(level);
			proof.findViewById(pickers[i]).performClick();
			takePhoto(proof, "image.jpg");
			proof.findViewById(submits[i]).performClick();
			assertTrue(dialogShows("上传成功，等待审核"));
		}

		// pulling the level screen down signs in again and shows the account's states
		((LevelRelActivity) level).onRefresh();
		assertTrue(waitUntil(() -> text(level, R.id.jzrel_phone_status).equals("已认证")));
		assertEquals("审核中", text(level, R.id.jzrel_sf_status));
		assertEquals("审核中", text(level, R.id.jzrel_car_status));
		assertEquals("审核中", text(level, R.id.jzrel_xl_status));
		assertEquals("审核中", text(level, R.id.jzrel_money_status));
		// With the phone verified and the other four under review, the rating is exactly one star.
		assertEquals(1f, ((RatingBar) level.findViewById(R.id.jzrel_menu_ratingBar)).getRating(), 0f);

		level.findViewById(R.id.jzrel_jz_image).performClick();
		final Activity ranking = next(level);
		assertEquals(JzLiActivity.class, ranking.getClass());
		assertTrue(waitUntil(() -> text(ranking, R.id.my_rank).startsWith("我的排名：")));
		// five greetings sent at sign-in put the member first of the five shown
		assertTrue(text(ranking, R.id.my_rank).startsWith("我的排名：1　"));
		ListView top = (ListView) ranking.findViewById(R.id.listview);
		// The ranking lists five members.
		assertEquals(5, top.getAdapter().getCount());
		assertTrue(screen(ranking).contains(UserInfo.getInstance(ranking).getNickname()));
	}

	@Test
	public void refusedVerificationsSayWhy() throws Exception {
		Activity mine = mine(0);
		mine.findViewById(R.id.linearWdBtnLevel).performClick();
		Activity level = next(mine);

		level.findViewById(R.id.jzrel_phone_lay).performClick();
		Activity phone = next(level);
		type(phone, R.id.mobile_edit, "123");
		click(phone.getWindow().getDecorView(), "获取验证码");
		// "123" is not a valid phone number, so the code request is refused with a toast.
		assertEquals("输入正确手机号码", ShadowToast.getTextOfLatestToast());
		type(phone, R.id.mobile_edit, "13800138000");
		type(phone, R.id.code_edit, "000000");
		click(phone.getWindow().getDecorView(), "提交");
		assertTrue(dialogShows("验证码错误"));
		// After the wrong code, the stored phone verification flag stays "0".
		assertEquals("0", UserInfo.getInstance(phone).getMobile_no_achieve());

		level.findViewById(R.id.jzrel_sf_lay).performClick();
		Activity id = next(level);
		id.findViewById(R.id.nops_picture_picker_front).performClick();
		click(dialog(), "拍照");
		idle();
		Intent camera = shadowOf(id).getNextStartedActivityForResult().intent;
		shadowOf(id).getNextStartedActivity();
		// A cancelled camera result leaves the screen open with no front side chosen, so the front
		// is taken again below.
		shadowOf(id).receiveResult(camera, Activity.RESULT_CANCELED, null);
		assertFalse(id.isFinishing());
		id.findViewById(R.id.nops_picture_picker_front).performClick();
		takePhoto(id, "image.jpg");
		click(id.getWindow().getDecorView(), "提交");
		// Submitting with only the front side is refused.
		assertEquals("请上传身份证反面", ShadowToast.getTextOfLatestToast());
		id.findViewById(R.id.nops_picture_picker_back).performClick();
		takePhoto(id, "image2.jpg");
		click(id.getWindow().getDecorView(), "提交");
		assertTrue(dialogShows("上传成功，等待审核"));

		level.findViewById(R.id.jzrel_sf_lay).performClick();
		Activity second = next(level);
		click(second.getWindow().getDecorView(), "提交");
		// While the card is under review, a second submission is refused.
		assertEquals("审核中，请勿重复提交！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void headPhotoIsCroppedAndUploaded() throws Exception {
		Activity mine = mine(0);
		mine.findViewById(R.id.linearWdBtnEdit).performClick();
		View menu = popup();
		click(menu, "从相册选择");
		Activity crop = next(mine);
		assertEquals(CropImageActivity.class, crop.getClass());

		click(crop.getWindow().getDecorView(), "上传");
		// Uploading before any picture is chosen is refused.
		assertEquals("请选择图片或拍摄图片", ShadowToast.getTextOfLatestToast());

		click(crop.getWindow().getDecorView(), "选择图片");
		pickFromGallery(crop, 300, 200);
		click(crop.getWindow().getDecorView(), "上传");
		assertTrue(dialogShows("恭喜你，上传成功!"));
		UserInfo me = UserInfo.getInstance(crop);
		assertEquals(1, me.getImagelist().size());
		// The head photo's address now points to the server.
		assertTrue(UserInfo.getimageurl(crop).startsWith("http"));

		click(crop.getWindow().getDecorView(), "下一步");
		Activity questions = next(crop);
		assertEquals(Requset_More_ZyActivity.class, questions.getClass());
		// the questionnaire's last step picks its answers by the sex handed on
		assertEquals("1", questions.getIntent().getStringExtra("sex"));
	}

	/** Chooses 拍照 in the picture dialog; the camera writes its photo where the app asked. */
	static void takePhoto(Activity activity, String file) throws Exception {
		click(dialog(), "拍照");
		idle();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The same camera intent also sits in the started-activity queue; it is drained so that it
		// is not mistaken for the next screen.
		shadowOf(activity).getNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The picture, 320 by 240, is written under the given name in the external storage root.
		picture(new File(Environment.getExternalStorageDirectory(), file), 320, 240);
		// The result carries no data intent, only RESULT_OK for the camera request.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
	}
}
