/*
 * Launches the app from its welcome screen and checks where it hands over: registration on a first
 * launch or with no stored account, the recommendation screen when the stored account signs in,
 * and login with the server's message when it is refused. In each handover test the welcome screen
 * is left finishing. The main screen's back key is checked to ask for confirmation instead of
 * finishing.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.LoginActivity;
import com.example.ailpro.activity.RegisterActivity;
import com.example.ailpro.activity.TuiJianActivity;
import com.example.ailpro.activity.WelcomeActivity;
import com.example.ailpro.model.UserInfo;

import apiserver.ApiServer;

public class LaunchTest extends AppHost {

	@Test
	public void firstLaunchGoesToRegistration() throws Exception {
		Activity welcome = launch();
		assertTrue(welcome instanceof WelcomeActivity);
		assertTrue(welcome.isFinishing());
		Activity register = next(welcome);
		assertEquals(RegisterActivity.class, register.getClass());
	}

	@Test
	public void storedAccountLogsInAfterTheSplash() throws Exception {
		Activity opened = signIn(true);
		assertEquals(TuiJianActivity.class, opened.getClass());
		assertEquals("追女必杀技，见美女就打招呼", text(opened, R.id.item_invite_tip));
	}

	@Test
	public void backOnTheMainScreenAsksBeforeLeaving() throws Exception {
		Activity tab = tab(main(signIn(true)));
		// A full press, down then up, is sent to the tab's activity.
		tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(dialogShows("确认退出应用吗？"));
		assertFalse(tab.isFinishing());
	}

	@Test
	public void refusedStoredAccountGoesToLoginWithTheServersReason() throws Exception {
		final Activity questions = register(false);
		waitUntil(() -> text(questions, R.id.result_zy_desc).length() > 0);
		// The app still stores the account just registered, while the reset server answers its
		// login with an error.
		ApiServer.reset();
		Activity welcome = launch();
		assertEquals(LoginActivity.class, opened(welcome).getClass());
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void launchWithoutStoredAccountAfterTheFirstGoesToRegistration() throws Exception {
		register(true);
		// The account was registered, so this launch is not the first; with the stored account
		// cleared it still leads to registration.
		UserInfo.cleanInfo(RuntimeEnvironment.getApplication());
		Activity welcome = launch();
		assertEquals(RegisterActivity.class, next(welcome).getClass());
		assertTrue(welcome.isFinishing());
	}
}
