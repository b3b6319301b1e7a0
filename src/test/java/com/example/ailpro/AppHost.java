package com.example.ailpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.example.ailpro.model.UserInfo;

import apiserver.ApiServer;

/**
 * Runs the app in Robolectric against the stand-in API server: the server starts once on a free
 * port and the JVM's proxy settings point the app's http and https requests at it; https clients
 * trust the server's own certificate.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

	static ApiServer server;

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

	/** Binding the push service gives its binder, as a device's system would (Robolectric gives none). */
	@Before
	public void bindableServices() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new android.content.ComponentName(app, com.example.ailpro.push.BindService.class),
				Robolectric.buildService(com.example.ailpro.push.BindService.class).create().get().onBind(null));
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
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity that the app started last since the previous call, started in its turn, or null. */
	public static Activity next(Activity from) throws Exception {
		Intent intent = null;
		for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null;) {
			intent = started;
		}
		return intent == null ? null : start(intent);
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

	/**
	 * Registers a new account as a first launch does: the registration screen, "我是男生" (sex 1)
	 * or "我是女生" (sex 2), the age dialog's 确定. Returns the screen that registration opens.
	 */
	public static Activity register(boolean man) throws Exception {
		Activity register = next(launch());
		register.findViewById(man ? R.id.name_layout : R.id.birth_layout).performClick();
		click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
		waitUntil(new Check() {
			public boolean holds() {
				return UserInfo.getInstance(RuntimeEnvironment.getApplication()) != null;
			}
		});
		final Activity[] opened = new Activity[1];
		waitUntil(new Check() {
			public boolean holds() throws Exception {
				return (opened[0] = next(register)) != null;
			}
		});
		return opened[0];
	}

	/** Registers an account, then launches the app again: the stored account logs in. */
	public static Activity signIn(boolean man) throws Exception {
		register(man);
		final Activity welcome = launch();
		final Activity[] opened = new Activity[1];
		waitUntil(new Check() {
			public boolean holds() throws Exception {
				return (opened[0] = next(welcome)) != null;
			}
		});
		return opened[0];
	}

	/** The account signed in on this phone, as the app stores it; use(account) picks it up again. */
	public static String account() {
		return UserInfo.getInstance(RuntimeEnvironment.getApplication()).toJsonString();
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

	/**
	 * The screen of the main screen's current tab (TestMainActivity's TabHost), started from its
	 * tab's intent: Robolectric's TabHost starts no activities of its own.
	 */
	public static Activity tab(Activity main) throws Exception {
		android.widget.TabHost tabs = (android.widget.TabHost) main.findViewById(R.id.tabhost);
		return start(shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent());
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

	public interface Check {
		boolean holds() throws Exception;
	}

	/** The activity's name and the texts its window shows. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder(activity.getClass().getSimpleName());
		texts(activity.getWindow().getDecorView(), out);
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
}
