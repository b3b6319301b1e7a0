/*
 * Exercises app-wide behaviour through AppHost's steps against the API server. A GPS fix set on
 * Robolectric's location manager must change the order of the nearby list. The crash handler's
 * private report step is called by reflection, and its server report, log file, restart alarm and
 * toast are checked. A crash log left on disk is sent at the next launch and emptied. The two
 * address pickers are read through their wheels' adapters. Each test registers or signs in first,
 * because the crash reports must carry that account's uid.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.FujinActivity;
import com.example.ailpro.activity.Info_WczlActivity;
import com.example.ailpro.activity.WelcomeActivity;
import com.example.ailpro.activity.ZhengYouActivity;
import com.example.ailpro.log.MyApplication;
import com.example.ailpro.util.ErrorLogFile;
import com.example.ailpro.view.wheel.TosGallery;

import apiserver.ApiServer;

/** The location sent with requests, crash reports, the address pickers on the city data asset. */
public class AppWideTest extends AppHost {

	/** The address picker that the tap opens, once its city data is read. */
	static Dialog picker() throws Exception {
		// Polls because the picker appears only once its city data is read; a dialog without the
		// province wheel's id is some other dialog, so waiting on that id skips it.
		assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(R.id.wheel1_province) != null));
		return ShadowDialog.getLatestDialog();
	}

	/** The name that the wheel shows at the position. */
	static String item(Dialog picker, int wheel, int position) {
		TosGallery gallery = (TosGallery) picker.findViewById(wheel);
		// Asks the adapter for a new view instead of reading the wheel's children, so rows not
		// laid out on screen can be read too; e.g. position 0 of the conditions picker's province
		// wheel gives "不限".
		return ((TextView) gallery.getAdapter().getView(position, null, gallery)).getText().toString();
	}

	@Test
	public void theDevicesLocationGoesWithRegistrationAndSortsNearbyMembers() throws Exception {
		// The fix is the last known location, so no location update has to arrive; reading it
		// takes both permissions granted and the GPS provider enabled.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// Where the member 思思 lives: she is neither the newest member nor the nearest to no location.
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(39.93);
		here.setLongitude(116.43);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

		// The check below needs 思思 listed before 静怡, an order that the comment above ties to this
		// location being used.
		Activity nearby = open(tab(main(signIn(true)), R.id.f_tab_fj), R.id.tab_nearby);
		assertEquals(FujinActivity.class, nearby.getClass());
		assertTrue(shows(nearby, "思思"));
		assertTrue(screen(nearby), screen(nearby).startsWith("FujinActivity | 附近的人 | ") && screen(nearby)
				.indexOf("思思") < screen(nearby).indexOf("静怡"));
	}

	/**
	 * The crash handler's report step (uncaughtException would end the process after it): the log
	 * is written and sent with the session, the app says it restarts and sets the alarm to start
	 * again.
	 */
	@Test
	public void aCrashIsLoggedReportedAndTheAppRestarts() throws Exception {
		main(signIn(true));
		String uid = uid();
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The report step is called directly because uncaughtException would end the process after
		// it; the test expects it to return TRUE.
		Method report = MyApplication.class.getDeclaredMethod("handleCrash", Throwable.class);
		report.setAccessible(true);
		assertEquals(Boolean.TRUE, report.invoke(app, new IllegalStateException("boom")));
		assertTrue(waitUntil(() -> ApiServer.lastReport("error") != null));
		String[] sent = ApiServer.lastReport("error");
		assertEquals(uid, sent[0]);
		assertEquals("boom--null--boom", sent[1]);
		// The third field holds the stack trace; it names this test method because the exception
		// was created here.
		assertTrue(sent[2], sent[2].contains("AppWideTest.aCrashIsLoggedReportedAndTheAppRestarts"));
		assertTrue(ErrorLogFile.readErrorLog().startsWith("tag=boom--null--boom&appVersion="));
		boolean restarts = false;
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
			Intent start = shadowOf(alarm.operation).getSavedIntent();
			// Any scheduled alarm counts if its PendingIntent starts an activity whose component
			// is WelcomeActivity; |= keeps a match found on an earlier alarm.
			restarts |= shadowOf(alarm.operation).isActivity()
					&& start.getComponent().getClassName().equals(WelcomeActivity.class.getName());
		}
		assertTrue(restarts);
		assertTrue(waitUntil(() -> "抱歉，由于出现未知错误，应用即将重启。".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void aStoredCrashLogIsSentAtTheNextStartAndDeleted() throws Exception {
		register(true);
		String uid = uid();
		// Written in the same tag=…&appVersion=…&content=… form that the crash handler writes; the
		// server gets the tag alone, and the version and content joined by a newline.
		ErrorLogFile.writeErrorLog("tag=disk full&appVersion=1.0&content=at Foo.bar(Foo.java):1");
		launch();
		assertTrue(waitUntil(() -> ApiServer.lastReport("error") != null));
		String[] sent = ApiServer.lastReport("error");
		assertEquals(uid, sent[0]);
		assertEquals("disk full", sent[1]);
		assertEquals("1.0\nat Foo.bar(Foo.java):1", sent[2]);
		assertEquals("", ErrorLogFile.readErrorLog());
	}

	@Test
	public void thePartnersRegionIsPickedFromTheCityDataAndShownWhereItIsUsed() throws Exception {
		Activity main = main(signIn(true));
		Activity conditions = open(tab(main, R.id.f_tab_wd), R.id.LinearLayoutMyZy);
		assertEquals(ZhengYouActivity.class, conditions.getClass());
		conditions.findViewById(R.id.layout_pro).performClick();
		Dialog picker = picker();
		// In this picker row 0 is "不限", so position 2 comes out as 上海 after confirming; the
		// profile's picker below shows 浙江 at the same position.
		assertEquals("不限", item(picker, R.id.wheel1_province, 0));
		pick(picker.findViewById(R.id.wheel1_province), 2);
		picker.findViewById(R.id.confirm_button).performClick();
		assertTrue(shows(conditions, "地区 | 上海"));
		conditions.findViewById(R.id.text_back).performClick();
		// Leaving with back saves the conditions; the search tab reads the saved region, so the
		// last check waits for it to be shown.
		assertTrue(toast("保存成功"));
		Activity search = tab(main, R.id.f_tab_fx);
		TextView region = (TextView) search.findViewById(R.id.address_text);
		assertTrue(waitUntil(() -> region.getText().toString().equals("上海")));
	}

	@Test
	public void theAddressPickerFollowsTheChosenProvinceDownToTheDistrict() throws Exception {
		Activity profile = open(tab(main(signIn(true)), R.id.f_tab_wd), R.id.linearWdBtnBrowse);
		assertEquals(Info_WczlActivity.class, profile.getClass());
		profile.findViewById(R.id.info_wczl_nativeybtn).performClick();
		Dialog picker = picker();
		// Picking province 2 refills the city wheel, where row 1 is 宁波市; picking that city refills
		// the districts, where row 1 is 江北区; confirming joins the three names with "-".
		pick(picker.findViewById(R.id.wheel1_province), 2);
		assertEquals("浙江", item(picker, R.id.wheel1_province, 2));
		assertEquals("宁波市", item(picker, R.id.wheel2_city, 1));
		pick(picker.findViewById(R.id.wheel2_city), 1);
		assertEquals("江北区", item(picker, R.id.wheel3_district, 1));
		pick(picker.findViewById(R.id.wheel3_district), 1);
		picker.findViewById(R.id.confirm_button).performClick();
		assertTrue(shows(profile, "居住地 | 浙江-宁波市-江北区"));
	}
}
