/*
 * Drives the message centre tab on the main screen, using a second account that greets the
 * signed-in member. The tests check that the greeting reaches the inbox behind the letter service,
 * that contact and notice rows open a chat or the phone verification screen, and that the push
 * service's scheduled alarm raises a notification. Tests switch accounts with use, so each
 * greeting is sent as the other phone and read back as the member. clickRow is the shared way to
 * press a row by its visible text inside the tab's pager.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.example.ailpro.activity.PhoneRelActivity;
import com.example.ailpro.push.BindService;

/** The message centre: inbox, contacts, notices; the push service and its notification. */
public class MessageCentreTest extends AppHost {

	/** Clicks the row that shows the text, in the list (of one of the centre's tabs) under view. */
	static boolean clickRow(View view, String text) {
		// A ListView's rows are built from its adapter rather than read from its children, so rows
		// that are off screen or not yet laid out are still found. The first row whose texts
		// contain the text is clicked, and the result of that click is returned.
		if (view instanceof ListView) {
			ListView rows = (ListView) view;
			for (int i = 0; i < rows.getCount(); i++) {
				View row = rows.getAdapter().getView(i, null, rows);
				if (texts(row).contains(text)) {
					return rows.performItemClick(row, i, i);
				}
			}
		}
		// If the text is not found there, the search recurses into each child of a ViewGroup in
		// order and stops at the first hit. A view with no matching row below it yields false.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (clickRow(((ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void inboxShowsWhoWroteAndItsLettersNeedTheService() throws Exception {
		String her = otherPhone(false);
		String herUid = uid(her);
		Activity opened = signIn(true);
		String him = account();
		String hisUid = uid();
		use(her);
		// The greeting is sent while her account is in use and names him by the 会员 prefix plus his
		// uid; control then returns to his account.
		greet(hisUid, "会员" + hisUid);
		use(him);

		Activity main = main(opened);
		Activity centre = tab(main, R.id.f_tab_msg);
		assertTrue(shows(centre, "会员" + herUid));
		assertTrue(clickRow(centre.findViewById(R.id.view_pager), "会员" + herUid));
		// The first click on her row leads to buying the letter service, not to the chat. Only on
		// the second visit does the same row open the chat with her greeting.
		buyLetterService(next(centre));

		centre = tab(main, R.id.f_tab_msg);
		assertTrue(shows(centre, "会员" + herUid));
		assertTrue(clickRow(centre.findViewById(R.id.view_pager), "会员" + herUid));
		Activity chat = next(centre);
		assertTrue(loaded(chat, null));
		assertTrue(hasMessage(chat, "会员" + herUid + "向你打了个招呼"));
	}

	@Test
	public void contactsAreThoseWrittenToAndNoticesOpenWhatTheProfileLacks() throws Exception {
		Activity main = main(signIn(true));
		Activity centre = tab(main, R.id.f_tab_msg);
		centre.findViewById(R.id.text_contacts).performClick();
		assertTrue(shows(centre, "晓雨"));
		assertTrue(clickRow(centre.findViewById(R.id.view_pager), "晓雨"));
		Activity chat = next(centre);
		assertTrue(loaded(chat, null));
		assertTrue(screen(chat).contains("晓雨"));
		assertTrue(hasMessage(chat, "向你打了个招呼"));

		centre.findViewById(R.id.text_notices).performClick();
		assertTrue(shows(centre, "完成手机认证，提升你的诚信等级"));
		assertTrue(clickRow(centre.findViewById(R.id.view_pager), "手机认证"));
		assertEquals(PhoneRelActivity.class, next(centre).getClass());
	}

	@Test
	public void pushServiceNotifiesANewMessageAndTheInboxShowsIt() throws Exception {
		String her = otherPhone(false);
		String herUid = uid(her);
		Activity main = main(signIn(true));
		String him = account();
		String hisUid = uid();
		final Activity centre = tab(main, R.id.f_tab_msg);
		// Waiting for the empty view first means the inbox has loaded with no conversations, so
		// the absence check below is not passing just because nothing has loaded yet.
		assertTrue(waitUntil(() -> centre.findViewById(R.id.empty).isShown()));
		use(her);
		greet(hisUid, "会员" + hisUid);
		use(him);
		assertFalse(screen(centre).contains("会员" + herUid));

		// the push service's alarm goes off while the app's screen is on top
		AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
		// The next scheduled alarm's pending intent is unwrapped to the intent it carries, and
		// BindService is started with it as though the alarm had fired.
		Intent alarm = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
		Robolectric.buildService(BindService.class, alarm).create().startCommand(0, 1);

		final NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(waitUntil(() -> shadowOf(notifications).getAllNotifications().size() > 0));
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		// The notification's remote view is inflated against the main screen, and its texts are
		// compared as one joined string: sender first, then the new-message tag.
		assertEquals(" | 会员" + herUid + " | [新消息]", texts(notification.contentView.apply(main, null)));
		assertTrue(shows(centre, "会员" + herUid));
	}
}
