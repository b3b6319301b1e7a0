/*
 * Stand-in for the maker's helper library cn.txplay.util, written for this project: logging through
 * android.util.Log, one level per method.
 */
package cn.txplay.util;

import android.util.Log;

public final class Logger {

	private Logger() {
	}

	public static void log(String tag, String message) {
		Log.v(tag, String.valueOf(message));
	}

	public static void debug(String tag, String message) {
		Log.d(tag, String.valueOf(message));
	}

	public static void info(String tag, String message) {
		Log.i(tag, String.valueOf(message));
	}

	public static void warn(String tag, String message) {
		Log.w(tag, String.valueOf(message));
	}

	public static void error(String tag, String message) {
		Log.e(tag, String.valueOf(message));
	}

	public static void error(String tag, Throwable error) {
		Log.e(tag, String.valueOf(error), error);
	}

	public static void error(String tag, String message, Throwable error) {
		Log.e(tag, String.valueOf(message), error);
	}
}
