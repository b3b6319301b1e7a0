/*
 * Application subclass that sets up process-wide services at startup and handles uncaught crashes.
 * onCreate registers it as the default uncaught-exception handler and stores the context
 * statically. It also creates the location client with a LocationReceiver that fills
 * locationEntity, and initialises the global image loader that ImageLoaderHelper needs. On a
 * crash, handleCrash shows a toast on its own thread, writes and uploads a report, and schedules
 * the launcher activity through AlarmManager. uncaughtException then waits and kills the process.
 */
package com.example.ailpro.log;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.baidu.location.h_2;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ErrorLogFile;

import java.io.File;

public class MyApplication extends Application implements
		Thread.UncaughtExceptionHandler {
	/**
	 * Set in onCreate; getAppContext returns null before then.
	 */
	static Context appContext;

	public LocationReceiver locationListener;
	public h_2 locationClient;
	public Vibrator vibrator;
	private Thread.UncaughtExceptionHandler defaultUncaughtHandler;
	/**
	 * Created in the constructor so it exists before onCreate; LocationReceiver overwrites its
	 * fields.
	 */
	public LocationEntity locationEntity;

	public MyApplication() {
		super();
		this.locationEntity = new LocationEntity();
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * Uses the cause's stack if there is one, otherwise the throwable's own. Each frame is written
	 * as class.method(file):line, followed by the frame's toString. An empty trace gives an empty
	 * string.
	 */
	public static String getStackTraceString(Throwable throwable) {
		StringBuffer buffer = new StringBuffer();
		Throwable source = throwable.getCause() != null ? throwable
				.getCause() : throwable;
		StackTraceElement[] stackTrace = source.getStackTrace();
		// The loop ends only through the return, once i reaches the array length.
		for (int i = 0;; i++) {
			if (i >= stackTrace.length)
				return buffer.toString();
			buffer.append(stackTrace[i].getClassName()
					+ "." + stackTrace[i].getMethodName() + "("
					+ stackTrace[i].getFileName() + "):"
					+ stackTrace[i].getLineNumber()
					+ "\n" + stackTrace[i].toString() + "\n");
		}
	}

	// Reports the crash and schedules a restart of the app.
	private boolean handleCrash(Throwable ex) {
		Logger.error(BaseActivity.logTag, ex);
		if (ex == null)
			return false;
		try {
			// Started before the report work, so the notice does not wait on it.
			new RestartThread(this).start();
			// The report body carries the exception's message, its cause's message and its
			// localized message, then the app version and the full stack text.
			String content = "tag=" + ex.getMessage() + "--"
					+ (ex.getCause() != null ? ex.getCause().getMessage() : null) + "--"
					+ ex.getLocalizedMessage() + "&appVersion="
					+ AppUtils.getVersion(appContext) + "&content="
					+ getStackTraceString(ex);
			ErrorLogFile.writeErrorLog(content);
			// The session and content are signed and appended to the report address.
			// ReportResultCallback receives the reply.
			HttpTask task = new HttpTask(new ReportResultCallback(), appContext);
			task.execute(
					"http://reports.example/index.php?c=Index&a=ReportError"
							+ SignUtil.sign(UserInfo.getInstance(appContext)
									.getSession() + "&" + content));
			// The alarm relaunches the launcher activity 4 s from now, after the process has been
			// killed. FLAG_CANCEL_CURRENT replaces any earlier pending restart.
			Intent intent = this.getPackageManager()
					.getLaunchIntentForPackage(this.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			PendingIntent restartIntent = PendingIntent.getActivity(
					this, 0, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
			AlarmManager mgr = (AlarmManager) this
					.getSystemService(Context.ALARM_SERVICE);
			mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 4000,
					restartIntent);
		} catch (Exception e) {
		}
		return true;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(this);
		this.defaultUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler();
		appContext = getApplicationContext();
		// Setup failures here are ignored, so any field not yet assigned stays null.
		try {
			this.locationClient = new h_2(
					getApplicationContext());
			this.locationListener = new LocationReceiver(
					this);
			this.locationClient.b(this.locationListener);
			this.vibrator = ((Vibrator) getApplicationContext()
					.getSystemService("vibrator"));
		} catch (Exception e) {
		}
		// Cache lives in the app's own cache directory. LIFO ordering loads the newest requests
		// first, and the weak memory cache lets the GC reclaim bitmaps. Only one size per URI is
		// kept in memory, and the disk cache is unlimited and uses hash-code file names.
		File imageLoaderCache = StorageUtils.getOwnCacheDirectory(this, "imageloader/Cache");
		ImageLoaderConfiguration imageLoaderConfig = new ImageLoaderConfiguration.Builder(
				this)
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.diskCache(new UnlimitedDiskCache(imageLoaderCache))
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.imageDownloader(new BaseImageDownloader(this))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.build();
		ImageLoader.getInstance().init(imageLoaderConfig);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// The 3 s sleep gives the toast and report threads time to run before the process is
		// killed.
		if (handleCrash(ex) || this.defaultUncaughtHandler == null) {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Logger.error(BaseActivity.logTag, "error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		} else {
			this.defaultUncaughtHandler.uncaughtException(thread, ex);
		}
	}
}
