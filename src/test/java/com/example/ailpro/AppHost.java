package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import com.example.ailpro.activity.GiftShopActivity;
import com.example.ailpro.activity.Info_DetailsActivity;
import com.example.ailpro.activity.TestMainActivity;
import com.example.ailpro.activity.TuiJianActivity;
import com.example.ailpro.activity.WriteMsgActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.push.BindService;
import com.example.ailpro.view.wheel.AddressPicker;

import apiserver.ApiServer;

/**
 * Runs the app in Robolectric against the stand-in API server: the server starts once on a free
 * port and the JVM's proxy settings point the app's http and https requests at it; https clients
 * trust the server's own certificate. Each test is a new start of the app on a device; what it
 * started is closed after it. Below: the steps that several tests take through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

	static ApiServer server;

	/** The activities that the host started in this test, closed after it. */
	static final List<ActivityController<? extends Activity>> controllers = new ArrayList<ActivityController<? extends Activity>>();

	static ServiceController<BindService> pushService;

	/** A member of the site (the stand-in server's first woman, 晓雨). */
	static final String MEMBER = "10001";

	@BeforeClass
	public static void startServer() throws Exception {
		if (server == null) {
			server = ApiServer.start(0);
			for (String scheme : new String[] { "http", "https" }) {
				System.setProperty(scheme + ".proxyHost", "127.0.0.1");
				System.setProperty(scheme + ".proxyPort", String.valueOf(server.port()));
			}
		}
	}

	@Before
	public void resetServer() throws Exception {
		ApiServer.reset();
		// Set per test: the sandbox installs its TLS provider after @BeforeClass.
		KeyStore trusted = KeyStore.getInstance("PKCS12");
		InputStream in = ApiServer.class.getResourceAsStream(ApiServer.KEYSTORE);
		trusted.load(in, "apiserver".toCharArray());
		in.close();
		TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		trust.init(trusted);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, trust.getTrustManagers(), null);
		HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
	}

	/**
	 * A new process of the app, as each start on a device is: the app's statics that tests change
	 * are at their first values (no account read yet, the address pickers on their first rows).
	 */
	@Before
	public void newProcess() {
		UserInfo.cleanInfo(RuntimeEnvironment.getApplication());
		AddressPicker.provinceIndex = AddressPicker.cityIndex = AddressPicker.districtIndex = 0;
	}

	/** Binding the push service gives its binder, as a device's system would (Robolectric gives none). */
	@Before
	public void bindableServices() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		pushService = Robolectric.buildService(BindService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BindService.class),
				pushService.get().onBind(null));
	}

	/** The app's task runs, as on a device while its screens show (the push service asks for the top one). */
	@Before
	public void appTaskRuns() {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), TestMainActivity.class);
		shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
				.setTasks(Collections.singletonList(task));
	}

	/**
	 * Closes what the test started, so that none of its threads (a chat's polling, the push
	 * service's) reaches the next test: the activities, the push service, and its polling threads,
	 * which would poll once more after their 15 s sleep. The requests under way are let finish
	 * (their answers are dropped with this test's main thread); the gallery is emptied.
	 */
	@After
	public void closeWhatTheTestStarted() throws Exception {
		for (int i = controllers.size() - 1; i >= 0; i--) {
			controllers.get(i).close();
		}
		controllers.clear();
		pushService.destroy();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			for (StackTraceElement frame : thread.getStackTrace()) {
				if (frame.getClassName().equals("com.example.ailpro.push.PushPollingTask")) {
					thread.interrupt();
					thread.join(5000);
					break;
				}
			}
		}
		final CountDownLatch answered = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(answered::countDown);
		answered.await(30, TimeUnit.SECONDS);
		MediaStoreRows.rows = null;
	}

	/** Starts the activity that the manifest's launcher intent names. */
	public static Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return start(intent);
	}

	/** Builds, creates, starts and resumes the activity that the intent names. */
	@SuppressWarnings("unchecked")
	public static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
		controllers.add(controller);
		return controller.setup().get();
	}

	/** The controller of an activity that the host started: a user leaves it or comes back to it. */
	public static ActivityController<? extends Activity> controller(Activity activity) {
		for (ActivityController<? extends Activity> controller : controllers) {
			if (controller.get() == activity) {
				return controller;
			}
		}
		return null;
	}

	/** The activity that the app started last since the previous call, started in its turn, or null. */
	public static Activity next(Activity from) throws Exception {
		Intent intent = null;
		for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null;) {
			intent = started;
		}
		return intent == null ? null : start(intent);
	}

	/** Waits for the next activity that the given one starts (after a server's answer, say), or null. */
	public static Activity opened(final Activity from) throws Exception {
		final Activity[] opened = new Activity[1];
		waitUntil(() -> (opened[0] = next(from)) != null);
		return opened[0];
	}

	/** Clicks the view with the id, and waits for the activity that it opens. */
	public static Activity open(Activity from, int id) throws Exception {
		from.findViewById(id).performClick();
		return opened(from);
	}

	/**
	 * Lets the main thread run, its clock going forward and the server's answers arriving, until
	 * the check holds (at most some 10 s of the app's time).
	 */
	public static boolean waitUntil(Check check) throws Exception {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (check.holds()) {
				return true;
			}
			Thread.sleep(10);
		}
		return false;
	}

	public interface Check {
		boolean holds() throws Exception;
	}

	/** Runs what the main thread has queued. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Draws the window frame by frame, as a device does: scrolls and flings move on and end. */
	public static void frames(Activity activity) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 40; i++) {
			activity.getWindow().getDecorView().draw(new Canvas(bitmap));
			waitUntil(() -> true);
		}
	}

	/** The user is back on the screen: it resumes. */
	public static void resume(Activity activity) {
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
	}

	/**
	 * Registers a new account as a first launch does: the registration screen, "我是男生" (sex 1)
	 * or "我是女生" (sex 2), the age dialog's 确定. Returns the screen that registration opens.
	 */
	public static Activity register(boolean man) throws Exception {
		return register(next(launch()), man);
	}

	/** The same on the registration screen given. */
	public static Activity register(Activity register, boolean man) throws Exception {
		register.findViewById(man ? R.id.name_layout : R.id.birth_layout).performClick();
		click(dialog(), "确定");
		waitUntil(() -> user() != null);
		return opened(register);
	}

	/** Registers an account, then launches the app again: the stored account logs in. */
	public static Activity signIn(boolean man) throws Exception {
		register(man);
		return relaunch();
	}

	/** Launches the app again: the stored account logs in; the screen that the login opens. */
	public static Activity relaunch() throws Exception {
		return opened(launch());
	}

	/** The account signed in on this phone, as the app stores it; use(account) picks it up again. */
	public static String account() {
		return user().toJsonString();
	}

	/** Another phone, or a fresh install: none of the app's stored data is there. */
	public static void freshInstall() {
		RuntimeEnvironment.getApplication().getSharedPreferences("ail_sharepreferences", 0).edit().clear().commit();
		UserInfo.cleanInfo(RuntimeEnvironment.getApplication());
	}

	/** Picks up the phone where this account is signed in: it is the app's stored account. */
	public static void use(String account) {
		new UserInfo(account).saveUserInfo(RuntimeEnvironment.getApplication());
	}

	/** Registers an account on another phone; this one is then a fresh install. Its stored account. */
	public static String otherPhone(boolean man) throws Exception {
		register(man);
		String account = account();
		freshInstall();
		return account;
	}

	/** The uid of a stored account. */
	public static String uid(String account) {
		return new UserInfo(account).getUid();
	}

	/** The account that the app holds, or null. */
	public static UserInfo user() {
		return UserInfo.getInstance(RuntimeEnvironment.getApplication());
	}

	public static String uid() {
		return user().getUid();
	}

	/**
	 * The main screen, past the daily picks that a login may show first: their 一键打招呼, once
	 * its answer is in (its toast comes late otherwise).
	 */
	public static Activity main(Activity opened) throws Exception {
		if (opened instanceof TuiJianActivity) {
			ShadowToast.reset();
			opened.findViewById(R.id.btn_send_ok).performClick();
			assertTrue(waitUntil(() -> ShadowToast.getTextOfLatestToast() != null));
			opened = next(opened);
		}
		assertEquals(TestMainActivity.class, opened.getClass());
		return opened;
	}

	/**
	 * The screen of the main screen's current tab (TestMainActivity's TabHost), started from its
	 * tab's intent: Robolectric's TabHost starts no activities of its own.
	 */
	public static Activity tab(Activity main) throws Exception {
		android.widget.TabHost tabs = (android.widget.TabHost) main.findViewById(R.id.tabhost);
		return start(shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent());
	}

	/** Taps the main screen's tab button (R.id.f_tab_…): the screen of the tab it shows. */
	public static Activity tab(Activity main, int button) throws Exception {
		main.findViewById(button).performClick();
		return tab(main);
	}

	/** Registers a man with the coins, logs in again (the login brings the balance): the 我的 tab. */
	public static Activity mine(int coins) throws Exception {
		register(true);
		if (coins > 0) {
			ApiServer.addMoney(uid(), coins);
		}
		return tab(main(relaunch()), R.id.f_tab_wd);
	}

	/**
	 * Turns a wheel picker (view.wheel.TosGallery) to the item at position and lets it come to
	 * rest, as a user's fling does: its listener hears the choice. (A fling itself never ends
	 * under Robolectric's paused clock: the wheel's scroller reads a clock that stands still.)
	 */
	public static void pick(View wheel, int position) throws Exception {
		com.example.ailpro.view.wheel.TosGallery gallery = (com.example.ailpro.view.wheel.TosGallery) wheel;
		gallery.setSelection(position);
		java.lang.reflect.Field listener = com.example.ailpro.view.wheel.TosGallery.class
				.getDeclaredField("wheelChangedListener");
		listener.setAccessible(true);
		((com.example.ailpro.view.wheel.OnWheelChangedListener) listener.get(gallery)).onSelected(gallery);
	}

	/** Clicks the first visible view under root whose text is the given one. */
	public static boolean click(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return false;
		}
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root.performClick();
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				if (click(((ViewGroup) root).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The first view under root, shown or not, whose text is the given one, or null. */
	public static View find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
			return root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			View found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The row or cell of a list or grid that has a view with the text, or null. */
	public static View item(View list, String text) {
		for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
			if (find(((ViewGroup) list).getChildAt(i), text) != null) {
				return ((ViewGroup) list).getChildAt(i);
			}
		}
		return null;
	}

	/** The text of the activity's text view with the id. */
	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Types the text into the activity's text field with the id. */
	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The activity's name and the texts its window shows. */
	public static String screen(Activity activity) {
		return activity.getClass().getSimpleName() + texts(activity.getWindow().getDecorView());
	}

	/** The texts that the view and the shown views in it show, each after " | ". */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		texts(view, out);
		return out.toString();
	}

	private static void texts(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** Waits until the activity's screen shows each of the texts. */
	public static boolean shows(final Activity activity, final String... texts) throws Exception {
		return waitUntil(() -> {
			String screen = screen(activity);
			for (String text : texts) {
				if (!screen.contains(text)) {
					return false;
				}
			}
			return true;
		});
	}

	/** The window of the latest dialog. */
	public static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	/** The texts that the latest dialog shows. */
	public static String dialogTexts() {
		return texts(dialog());
	}

	/** The content of the latest popup window. */
	public static View popup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	/** Waits until the latest dialog is showing and one of its texts is the given one. */
	public static boolean dialogShows(final String text) throws Exception {
		return waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& find(dialog(), text) != null);
	}

	/** Waits for a dialog that offers the text, and clicks it. */
	public static void choose(final String text) throws Exception {
		assertTrue(text, waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().isShowing()
				&& click(dialog(), text)));
	}

	/** Waits until the latest toast is the text. */
	public static boolean toast(final String text) throws Exception {
		return waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Waits until the latest toast begins with the text. */
	public static boolean toastBegins(final String text) throws Exception {
		return waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(text));
	}

	/** Opens the profile of the account uid, called name, and waits until it has loaded. */
	public static Activity profile(String uid, String name) throws Exception {
		Activity details = start(new Intent(RuntimeEnvironment.getApplication(), Info_DetailsActivity.class)
				.putExtra("uid", uid));
		assertTrue(shows(details, name));
		next(details);
		return details;
	}

	/** Opens the member's profile and its 发私信: the chat with the member, loaded. */
	public static Activity chatWith(String uid, String name) throws Exception {
		Activity details = profile(uid, name);
		details.findViewById(R.id.message_layout).performClick();
		Activity chat = next(details);
		assertTrue(loaded(chat, null));
		return chat;
	}

	/** Waits for the chat's messages to be (re)loaded: the list gets another adapter than before. */
	public static boolean loaded(Activity chat, final Adapter before) throws Exception {
		final ListView list = (ListView) chat.findViewById(R.id.refresh_list);
		return waitUntil(() -> list.getAdapter() != null && list.getAdapter() != before);
	}

	/** Waits until one of the chat's messages (its list's rows, all of them) shows the text. */
	public static boolean hasMessage(Activity chat, final String text) throws Exception {
		final ListView list = (ListView) chat.findViewById(R.id.refresh_list);
		return waitUntil(() -> {
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				if (texts(list.getAdapter().getView(i, null, list)).contains(text)) {
					return true;
				}
			}
			return false;
		});
	}

	/** From the service page that a chat opened: buys a month by phone card; the test's own call pays it. */
	public static void buyLetterService(Activity write) throws Exception {
		assertEquals(WriteMsgActivity.class, write.getClass());
		Activity pay = open(write, R.id.pay_two_layout);
		type(pay, R.id.serialInput, "12345678901234567");
		type(pay, R.id.passwordInput, "1234567890123456789");
		Activity order = open(pay, R.id.addCardButton);
		assertNotNull(order);
		assertTrue(shows(order, "您的订单已提交成功"));
		assertTrue(ApiServer.setPaid(ApiServer.lastTransaction(uid())));
	}

	/** This phone's account greets the account uid, called name, from its profile. */
	public static void greet(String uid, String name) throws Exception {
		profile(uid, name).findViewById(R.id.hi_button).performClick();
		assertTrue(toast("打招呼成功"));
	}

	/** The main screen's search tab, once its list shows the member. */
	public static Activity searchTab(Activity main, String member) throws Exception {
		Activity search = tab(main, R.id.f_tab_fx);
		assertTrue(screen(search), shows(search, member));
		return search;
	}

	/** 我的 tab, 礼物商城. */
	public static Activity shop(Activity main) throws Exception {
		Activity shop = open(tab(main, R.id.f_tab_wd), R.id.LinearLayoutMyGift);
		assertEquals(GiftShopActivity.class, shop.getClass());
		return shop;
	}

	/** Taps the shop's first gift (一见钟情, 3 coins) and its dialog's 购买. */
	public static void buyFirstGift(Activity shop) {
		GridView grid = (GridView) shop.findViewById(R.id.gift_grid);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		assertTrue(dialogTexts().contains("一见钟情"));
		assertTrue(dialogTexts().contains("3恋币"));
		ShadowToast.reset();
		assertTrue(click(dialog(), "购买"));
	}

	static final int[] KEYS = { R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6,
			R.id.key7, R.id.key8, R.id.key9 };
	static final int[] PAD = { R.id.t_zeroText, R.id.t_oneText, R.id.t_twoText, R.id.t_threeText, R.id.t_fourText,
			R.id.t_fiveText, R.id.t_sixText, R.id.t_sevenText, R.id.t_eightText, R.id.t_nineText };

	/** From the account screen: the pay password needs a bound phone; then it is set by typing it twice. */
	public static void setPayPassword(Activity account, String password) throws Exception {
		payMenu(account, R.id.first_option_button);
		Activity set = opened(account);
		assertTrue(screen(set), screen(set).contains("设置支付密码"));
		keys(set, password);
		assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
		keys(set, password);
		Activity phone = opened(set);
		assertTrue(toast("请先绑定手机"));
		bindPhone(phone, "13900139000");

		payMenu(account, R.id.first_option_button);
		Activity again = opened(account);
		keys(again, password);
		keys(again, "000000");
		assertEquals("两次的密码输入不一致，请重新输入！", ShadowToast.getTextOfLatestToast());
		keys(again, password);
		keys(again, password);
		assertTrue(toast("支付密码设置成功"));
		assertEquals("1", user().getPay_password());
	}

	/** Picks an entry of the account screen's pay password menu (its "更多" button). */
	public static void payMenu(Activity account, int option) {
		account.findViewById(R.id.more_button).performClick();
		ShadowDialog.getLatestDialog().findViewById(option).performClick();
	}

	/** Presses the digits on the pay password screen's keypad. */
	private static void keys(Activity screen, String digits) {
		for (char digit : digits.toCharArray()) {
			screen.findViewById(KEYS[digit - '0']).performClick();
			idle();
		}
	}

	/** Types on the PIN pad dialog that asks for the pay password. */
	public static void pad(String digits) {
		Dialog keypad = ShadowDialog.getLatestDialog();
		for (char digit : digits.toCharArray()) {
			keypad.findViewById(PAD[digit - '0']).performClick();
			idle();
		}
	}

	/** Binds a phone number through the verification screen, with the code the server texted. */
	private static void bindPhone(Activity phone, final String mobile) throws Exception {
		assertEquals(com.example.ailpro.activity.PhoneRelActivity.class, phone.getClass());
		type(phone, R.id.mobile_edit, mobile);
		phone.findViewById(R.id.code_button).performClick();
		assertTrue(waitUntil(() -> ApiServer.lastSms(mobile) != null));
		type(phone, R.id.code_edit, ApiServer.lastSms(mobile).replaceAll("[^0-9]", ""));
		phone.findViewById(R.id.submit_text).performClick();
		assertTrue(waitUntil(() -> "1".equals(user().getMobile_no_achieve())));
	}

	/** The phone's media store, as the gallery app fills it: one row per photo (its file, album id and name). */
	public static class MediaStoreRows extends ContentProvider {
		static MatrixCursor rows;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor copy = new MatrixCursor(rows.getColumnNames());
			for (rows.moveToPosition(-1); rows.moveToNext();) {
				copy.addRow(new Object[] { rows.getString(0), rows.getString(1), rows.getString(2) });
			}
			return copy;
		}

		public String getType(Uri uri) {
			return "image/jpeg";
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	/** Writes a picture of the size (one colour) to the file as a JPEG, as a camera does. */
	public static File picture(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.rgb(200, 120, 40));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	/** A photo in the gallery: its picture at the path on the SD card, its folder its album. */
	public static void galleryPhoto(String path, int width, int height) throws Exception {
		if (MediaStoreRows.rows == null) {
			MediaStoreRows.rows = new MatrixCursor(new String[] { MediaStore.Images.Media.DATA,
					MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME });
			Robolectric.setupContentProvider(MediaStoreRows.class, MediaStore.AUTHORITY);
		}
		File file = picture(new File(Environment.getExternalStorageDirectory(), path), width, height);
		String album = file.getParentFile().getName();
		MediaStoreRows.rows.addRow(new Object[] { file.getPath(), album, album });
	}

	/** Answers the app's gallery pick with a photo of the size. */
	public static void pickFromGallery(Activity activity, int width, int height) throws Exception {
		galleryPhoto("DCIM/picked.jpg", width, height);
		Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
		shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1")));
	}
}
