/*
 * Robolectric tests that drive the account screens the way a user would. The tests cover
 * registration on first launch with its agreement, logging out and back into either of two saved
 * accounts, logins refused for missing fields or a wrong password, and the update check in the
 * settings. Screens are reached through helpers inherited from AppHost, and ApiServer.setRelease
 * decides what the update check finds. settings and nameAndPassword carry the navigation shared by
 * the tests: through the main menu to SetActivity, and from there to the account screens.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.activity.RegisterActivity;
import com.example.ailpro.activity.RegisterXyActivity;
import com.example.ailpro.activity.Requset_More_ZyActivity;
import com.example.ailpro.activity.SetActivity;
import com.example.ailpro.activity.UpdataLoginPassActivity;
import com.example.ailpro.activity.UserInfoActivity;
import com.example.ailpro.model.ActionItem;
import com.example.ailpro.model.UserInfo;

import apiserver.ApiServer;

public class AccountTest extends AppHost {

	@Test
	public void registrationShowsTheAgreementAndOpensTheQuestionnaire() throws Exception {
		// The first screen after launch must be registration.
		Activity register = next(launch());
		assertEquals(RegisterActivity.class, register.getClass());
		// Clicking location_layout is what opens the agreement screen.
		register.findViewById(R.id.location_layout).performClick();
		Activity agreement = next(register);
		assertEquals(RegisterXyActivity.class, agreement.getClass());
		assertTrue(screen(agreement).contains("注册协议"));
		assertTrue(screen(agreement).contains(agreement.getString(R.string.registerxy_text)));
		// Going back finishes only the agreement and leaves registration open under it.
		agreement.findViewById(R.id.back_button).performClick();
		assertTrue(agreement.isFinishing());
		assertTrue(!register.isFinishing());

		// Clicking birth_layout and confirming the dialog completes registration.
		register.findViewById(R.id.birth_layout).performClick();
		click(dialog(), "确定");
		Activity questions = opened(register);
		assertTrue(dialogTexts().contains("恭喜你，注册成功!"));
		assertEquals(Requset_More_ZyActivity.class, questions.getClass());
		// The sex passed to the questionnaire must match the saved account's.
		assertEquals("2", questions.getIntent().getStringExtra("sex"));
		UserInfo account = user();
		assertEquals("2", account.getSex());
		// The saved birthday is January 1 of the current year minus 24.
		assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 24 + "-01-01", account.getBirthday());
		assertTrue(register.isFinishing());
	}

	@Test
	public void logOutThenLogInWithEitherSavedAccount() throws Exception {
		// A woman registers on this phone and logs out, then a man registers from the login screen
		Activity set = settings(main(signIn(false)));
		String[] her = nameAndPassword(set);
		set.findViewById(R.id.logoutLayout).performClick();
		// The second account is registered from the login screen's switch to registration.
		register(open(next(set), R.id.login_switch_layout), true);
		set = settings(main(relaunch()));
		String[] his = nameAndPassword(set);
		// His account is tried first, then hers, so each login follows a session of the other
		// account.
		for (String[] account : new String[][] { his, her }) {
			set.findViewById(R.id.logoutLayout).performClick();
			final Activity login = next(set);
			assertEquals(LoginActivity.class, login.getClass());
			// After logging out no user is stored.
			assertNull(user());

			// The saved accounts drop down under the login name: both stay after each login.
			click(login.findViewById(R.id.register_sethost_host), "▼");
			ListView saved = (ListView) popup();
			assertEquals(2, saved.getCount());
			// The row is found by name, so the test does not depend on the order of the saved
			// accounts.
			int row = account[0].equals(saved.getAdapter().getItem(0)) ? 0 : 1;
			saved.performItemClick(null, row, row);
			assertTrue(screen(login).contains(account[0]));
			// The password is typed into the field with the id login_username.
			type(login, R.id.login_username, account[1]);
			click(login.getWindow().getDecorView(), "登录");
			Activity main = opened(login);
			assertTrue(dialogTexts().contains("登录成功!"));
			set = settings(main(main));
			// The settings must now show the account that was chosen.
			assertEquals(account[0], nameAndPassword(set)[0]);
		}
	}

	@Test
	public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
		Activity set = settings();
		set.findViewById(R.id.logoutLayout).performClick();
		final Activity login = next(set);
		// With both fields empty, login is refused with a toast asking for the login name.
		click(login.getWindow().getDecorView(), "登录");
		assertEquals("请输入登录名", ShadowToast.getTextOfLatestToast());
		click(login.findViewById(R.id.register_sethost_host), "▼");
		((ListView) popup())
				.performItemClick(null, 0, 0);
		click(login.getWindow().getDecorView(), "登录");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
		type(login, R.id.login_username, "wrong-password");
		click(login.getWindow().getDecorView(), "登录");
		assertTrue(toast("登录失败！"));
		// A refused login opens no screen and stores no user.
		assertNull(next(login));
		assertNull(user());
	}

	@Test
	public void updateCheckTellsWhetherANewerVersionIsOut() throws Exception {
		Activity set = settings();
		set.findViewById(R.id.checkUpdateLayout).performClick();
		// With no newer release set, the check reports that the version is already the latest.
		assertTrue(toast("已经是最新版本！"));

		ApiServer.setRelease("1.1", "新版本：聊天更流畅", "http://download.example/app.apk");
		set.findViewById(R.id.checkUpdateLayout).performClick();
		// The release note appears in a dialog, which is waited for rather than assumed.
		assertTrue(waitUntil(() -> dialogTexts().contains("新版本：聊天更流畅")));
		click(dialog(), "立即升级");
		// Upgrading starts a view intent for the release's download link.
		Intent download = shadowOf(set).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://download.example/app.apk", download.getDataString());
		// The settings screen marks the newer version when it opens again.
		Activity again = start(new Intent(set, SetActivity.class));
		assertEquals(android.view.View.VISIBLE, again.findViewById(R.id.newversionview).getVisibility());
	}

	/** Signs in and opens the settings from the main screen's menu. */
	private static Activity settings() throws Exception {
		return settings(main(signIn(true)));
	}

	/** The settings, from the main screen's menu. */
	private static Activity settings(Activity main) throws Exception {
		main.findViewById(R.id.action_button_layout).performClick();
		ListView items = (ListView) popup().findViewById(R.id.list_actions);
		// The third menu entry (index 2) must be the settings.
		assertEquals("设置", ((ActionItem) items.getAdapter().getItem(2)).mTitle);
		items.performItemClick(null, 2, 2);
		Activity set = next(main);
		assertEquals(SetActivity.class, set.getClass());
		return set;
	}

	/** The login name and password that the settings' account screens show. */
	private static String[] nameAndPassword(Activity set) throws Exception {
		set.findViewById(R.id.userInfoLayout).performClick();
		Activity info = next(set);
		assertEquals(UserInfoActivity.class, info.getClass());
		info.findViewById(R.id.right_text).performClick();
		Activity change = next(info);
		assertEquals(UpdataLoginPassActivity.class, change.getClass());
		// The password shown on the change screen must be 6 characters long.
		assertEquals(6, text(change, R.id.info_left).length());
		// The name is read from the info screen and the password from the change screen.
		return new String[] { text(info, R.id.tv_username), text(change, R.id.info_left) };
	}
}
