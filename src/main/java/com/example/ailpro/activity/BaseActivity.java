/*
 * Shared base activity plus a set of static helpers. Every screen that extends it gets two things
 * in onCreate: a guard that closes a duplicate launcher start, and a translucent, tinted status
 * bar on API 19 and up. The static helpers cover screen metrics and dp conversion, several bitmap
 * rescaling variants built on Matrix.postScale and Bitmap.createBitmap, and JSON parsing of server
 * replies that carry a top-level "users" array. They also cover query-string lookups, emoticon
 * markup turned into HTML spans, and preference-backed first-launch and per-day checks. login and
 * sendPayResult build request URLs and hand them to HttpTask with callback objects, and login
 * leaves its parameters and the loaded user in static fields shared by the whole process.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.example.ailpro.log.MyApplication;
import com.example.ailpro.model.LocationEntity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.LabelMapper;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.StatusBarHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.ConfirmDialog;
import com.wmlover.R;

import cn.txplay.util.StringCipher;
import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseActivity extends Activity
{
	/**
	 * Tag strings passed to Logger.log here and in subclasses such as CarkPayActivity; they are
	 * public, static and not final, so any class can read them.
	 */
	public static String logTag = "BaseActivity";
	public static String testTag = "TestTAG";
	public static String locationTag = "Location";
	public static String appTag = "Ailpro";
	public static String downloadImageTag = "downimage";
	public static String jsonTag = "JsonTag";
	public static String errorTag = "errortag";
	public static String TAG = "TAG";
	public static String debugTag = "DebugTag";
	public static String requestTag = "RequestTag";

	/**
	 * Written only by login: currentUser holds whatever UserInfo.getInstance returned, and
	 * requestParams holds the parameters of the latest login request.
	 */
	static SignUtil requestParams;
	static UserInfo currentUser;
	static boolean initialized = false;

	/**
	 * Reads the pixel width from the context's resource display metrics; scaleBitmapToScreenWidth
	 * uses it as its target width.
	 */
	public static int getScreenWidth(Context context)
	{
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context)
	{
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Converts dp to pixels, rounding to nearest by adding 0.5 before the int cast; e.g. 10 dp at
	 * density 1.5 gives 15.0 + 0.5 = 15.5, truncated to 15, and 3 dp gives 4.5 + 0.5 = 5.
	 */
	public static int dip2px(Context context, float dipValue)
	{
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Sends a login request for the stored user, or, when UserInfo.getInstance returns null, opens
	 * RegisterActivity and finishes the calling screen. The context must be an Activity whose
	 * Application is MyApplication, since both casts rely on it, and that application's
	 * locationEntity must not be null because its fields are read directly.
	 */
	public static void login(Context context)
	{
		LocationEntity loc = new LocationEntity();
		loc = ((MyApplication) ((Activity) context).getApplication()).locationEntity;

		currentUser = UserInfo.getInstance(context);
		if(currentUser == null)
		{
			Intent toRegister = new Intent(context, RegisterActivity.class);

			context.startActivity(toRegister);
			((Activity) context).finish();
			return;
		}
		Logger.log(logTag, "getUsername----" + currentUser.getUsername());
		// The pairs put here are joined with "&" into the query string of the login request;
		// provider is always sent as an empty value.
		requestParams = new SignUtil(context);
		requestParams.put("username", currentUser.getUsername());
		requestParams.put("password", currentUser.getPassword());

		requestParams.put("channel", AppUtils.getUmengChannel(context));
		requestParams.put("latitude", loc.getLatitude());
		requestParams.put("longitude", loc.getLongitude());
		requestParams.put("country", loc.getConuntry());
		requestParams.put("area", loc.getProvince());
		requestParams.put("locality", loc.getCity());
		requestParams.put("provider", "");
		requestParams.put("address", loc.getAddress());
		try
		{
			// Only exceptions raised while building the URL or starting the request reach the
			// catch, which shows a network-error toast; the login reply itself is handled by
			// LoginResultCallback.
			String url = "http://app.example/index.php?c=Login&" + requestParams.join("&");

			new HttpTask(new LoginResultCallback(context), context).request(url);
		}
		catch (Exception e)
		{
			ToastUtil.show("网络异常，请检查网络...");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// When this activity is not the root of its task but was started by a MAIN intent with the
		// LAUNCHER category, the app is already running beneath it, so finishing returns the user
		// to the existing screen instead of stacking a second copy. The return keeps the status
		// bar setup from running on a finishing activity.
		if (!isTaskRoot())
		{
			Intent mainIntent = getIntent();
			String action = mainIntent.getAction();
			if ((mainIntent.hasCategory(Intent.CATEGORY_LAUNCHER)) && (action.equals(Intent.ACTION_MAIN)))
			{
				finish();
				return;
			}
		}
		// FLAG_TRANSLUCENT_STATUS exists from API 19; it is OR-ed into the current flags so the
		// others stay set, and StatusBarHelper is then given the titleBg color for the status bar
		// area.
		if (Build.VERSION.SDK_INT >= 19)
		{
			Window window = getWindow();
			WindowManager.LayoutParams layoutParams = window.getAttributes();
			layoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | layoutParams.flags);
			window.setAttributes(layoutParams);

			StatusBarHelper tintManager = new StatusBarHelper(this);

			tintManager.enableTint();
			tintManager.setTintResource(R.color.titleBg);
		}
	}

	/**
	 * Scales to the screen width while keeping the aspect ratio. The new height is h * screenWidth
	 * / w in integer math, so a 400x300 bitmap on a 1080-pixel-wide screen becomes 1080x810, while
	 * 333x250 gives 270000 / 333 = 810 after truncation.
	 */
	public static Bitmap scaleBitmapToScreenWidth(Bitmap bitmap, Context context)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();

		int tScreenWidth = getScreenWidth(context);
		int newH = (int) (h * (tScreenWidth) / w);
		Logger.log(testTag, "width图片原始宽度：" + String.valueOf(w));
		Logger.log(testTag, "height图片原始高度：" + String.valueOf(h));

		Matrix matrix = new Matrix();
		// 设置图片的缩放比
		matrix.postScale((tScreenWidth) / ((float) w), newH / ((float) h));

		Bitmap newbm = null;
		try
		{
			// 建立新的bitmap，其内容是对原bitmap的缩放后的图
			newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		}
		catch (OutOfMemoryError e)
		{
			// On OutOfMemoryError a collection is requested and the error is only logged, so the
			// caller gets null and must check for it.
			System.gc();
			Logger.log(testTag, "OutOfMemoryError");
		}
		return newbm;
	}

	/**
	 * Height-fitting counterpart: newW = w * new_height / h in integer math, e.g. 400x300 to
	 * height 150 gives 200x150. The outer catch turns any Exception, such as the
	 * ArithmeticException from a zero source height, into null, and an OutOfMemoryError from
	 * createBitmap also ends in null.
	 */
	public static Bitmap scaleBitmapToHeight(Bitmap bitmap, int new_height)
	{
		try
		{
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			int newW = w * (new_height) / h;
			float scaleWidth = (float) newW / w;
			float scaleHeight = ((float) new_height) / h;

			Matrix matrix = new Matrix();
			matrix.postScale(scaleWidth, scaleHeight);

			Bitmap newbm = null;
			try
			{
				// 建立新的bitmap，其内容是对原bitmap的缩放后的图
				newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
			}
			catch (OutOfMemoryError e)
			{
				System.gc();
				Logger.log(testTag, "OutOfMemoryError");
			}
			return newbm;
		}
		catch (Exception e)
		{
			return null;
		}
	}

	/**
	 * Stretches to exactly new_width x new_height with separate horizontal and vertical factors,
	 * so the aspect ratio is not kept. It has no OutOfMemoryError handling, so that error reaches
	 * the caller.
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, int new_width, int new_height)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float scaleWidth = ((float) new_width) / w;
		float scaleHeight = ((float) new_height) / h;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		// 建立新的bitmap，其内容是对原bitmap的缩放后的图
		return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
	}

	/**
	 * Width-fitting version with an explicit target: newH = h * new_width / w, truncated, e.g.
	 * 300x200 to width 150 gives 150x100; returns null on OutOfMemoryError.
	 */
	public static Bitmap scaleBitmapToWidth(Bitmap bitmap, int new_width)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int newH = h * (new_width) / w;
		float scaleWidth = ((float) new_width) / w;
		float scaleHeight = ((float) newH) / h;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		Bitmap newbm = null;
		try
		{
			// 建立新的bitmap，其内容是对原bitmap的缩放后的图
			newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		}
		catch (OutOfMemoryError e)
		{
			System.gc();
			Logger.log(testTag, "OutOfMemoryError");
		}
		return newbm;
	}

	/**
	 * Same stretch as scaleBitmap, plus logging of the sizes before and after scaling.
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int new_width, int new_height)
	{
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		float scaleWidth = ((float) new_width) / w;
		float scaleHeight = ((float) new_height) / h;

		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);

		// 建立新的bitmap，其内容是对原bitmap的缩放后的图
		Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
		Logger.log(logTag, "width前：" + w);
		Logger.log(logTag, "height前：" + h);
		Logger.log(logTag, "width后：" + newbm.getWidth());
		Logger.log(logTag, "height后：" + newbm.getHeight());
		return newbm;
	}

	/**
	 * Builds a UserInfo for every entry of the "users" array, mapping job and marriage codes
	 * through LabelMapper. For the comma-separated school, hobby and special fields only the first
	 * code is mapped, e.g. hobby "3,7" uses "3". A JSONException stops the loop but keeps the
	 * entries built so far. Only the entry at postion is returned, and an out-of-range postion
	 * yields an empty UserInfo rather than an exception.
	 */
	public static UserInfo getUserInfo(String jsonStr, int postion)
	{
		List jsonList = new ArrayList();
		try
		{
			JSONObject jsonobj = new JSONObject(jsonStr);
			JSONArray jsonArray = new JSONArray(jsonobj.getString("users"));

			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject job = new JSONObject(jsonArray.getString(i));
				UserInfo uInfo = new UserInfo();
				uInfo.setUid(job.getString("uid"));
				uInfo.setJob(LabelMapper.getJobLabel(job.getString("job")));
				uInfo.setMarriage(LabelMapper.getMaritalStatusLabel(job.getString("marriage")));
				uInfo.setSchool(LabelMapper.getEducationLabel(job.getString("school").split(",")[0]));
				uInfo.setHobby(LabelMapper.getHobbyLabel(job.getString("hobby").split(",")[0]));
				uInfo.setSpecial(LabelMapper.getTraitLabel(job.getString("special").split(",")[0]));
				uInfo.setFilename(job.getString("filename"));

				jsonList.add(uInfo);

			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		if (postion < 0 || postion >= jsonList.size())
			return new UserInfo();
		return (UserInfo) jsonList.get(postion);
	}

	/**
	 * Replaces tokens [/imgbqNN], for NN from 01 to 79, with <img src='imgbqNN'/> tags and lets
	 * Html.fromHtml load them through HtmlImageGetter; e.g. "hi[/imgbq05]" becomes "hi<img
	 * src='imgbq05'/>". Any exception returns the original content as plain text.
	 */
	public static CharSequence parseEmoticons(String content, Context mContext)
	{
		String str = content;
		try
		{
			String fileName = "";
			for (int i = 1; i < 80; i++)
			{
				// Numbers below 10 are zero-padded, so 5 matches the token [/imgbq05].
				if (i < 10)
					fileName = "0" + i;
				else
					fileName = i + "";
				if (str.indexOf("[/imgbq" + fileName + "]") >= 0)
				{
					str = str.replace("[/imgbq" + fileName + "]", "<img src='" + "imgbq" + fileName + "'/>");
				}
			}
			// fromHtml interprets every tag in the text, not only the emoticon tags inserted
			// above, so markup typed into a message is rendered as well.
			CharSequence mSpanned = Html.fromHtml(str, new HtmlImageGetter(mContext), null);
			return mSpanned;
		}
		catch (Exception e)
		{
		}
		return content;
	}

	/**
	 * Returns the value of the first letter= pair in an &-separated string, e.g.
	 * "vip=1&letter=abc" gives "abc", or "" when no pair has that name. The -1 limit keeps a
	 * trailing empty value, so "letter=" yields "" rather than a one-element array, and
	 * "letter=a=b" yields only "a".
	 */
	public static String parseLetterParam(String in)
	{
		String[] tmpStr = in.split("&");
		for (int i = 0; i < tmpStr.length; i++)
		{

			String[] key = tmpStr[i].split("=", -1);
			if (key[0].equals("letter"))
			{
				return key[1];
			}
		}
		return "";

	}

	/**
	 * Same lookup as parseLetterParam for the name vip; e.g. "letter=x&vip=2" gives "2".
	 */
	public static String parseVipParam(String in)
	{
		String[] tmpStr = in.split("&");
		for (int i = 0; i < tmpStr.length; i++)
		{

			String[] key = tmpStr[i].split("=", -1);
			if (key[0].equals("vip"))
			{
				return key[1];
			}
		}
		return "";

	}

	/** Asks before leaving on the back key, and returns whether the key was back, which it consumes. */
	public static boolean confirmExitOnBack(Activity context, int keyCode, KeyEvent event)
	{
		// The dialog opens only on ACTION_DOWN, so a press and release shows it once, while the
		// return value is true for both events of the back key.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
		{

			new ConfirmDialog(context, "确认退出应用吗？", new EverydayCheckCallback(context), "退出应用");
		}
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	/**
	 * Joins the uid of every "users" entry with commas, then cuts the last character, which is
	 * always the comma after the final uid; e.g. uids 12 and 34 give "12,34". Malformed JSON or no
	 * users give "", and a failure partway keeps the uids read before it.
	 */
	public static String getidstr(String jsonStr)
	{
		Logger.log(logTag, "getidstr:---" + jsonStr);

		StringBuilder idstr = new StringBuilder();
		try
		{
			JSONObject jsonobj = new JSONObject(jsonStr);
			JSONArray jsonArray = new JSONArray(jsonobj.getString("users"));

			for (int i = 0; i < jsonArray.length(); i++)
			{
				JSONObject job = new JSONObject(jsonArray.getString(i));
				idstr.append(job.getString("uid"));
				idstr.append(",");
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		if (idstr.length() == 0)
			return "";
		return idstr.toString().substring(0, idstr.toString().length() - 1);
	}

	/**
	 * Reports a payment outcome. The transaction id is encrypted with StringCipher and joined with
	 * the result code into a query; the stored user's session is prefixed to that query and the
	 * whole is passed through SignUtil.sign. The signed string is appended to the PayResult URL
	 * for HttpTask, and the reply goes to UserInfoCallback2. UserInfo.getInstance must return a
	 * user here, because its session is read without a check.
	 */
	public static void sendPayResult(Context context, String response, String mEKey)
	{
		StringCipher eCode = new StringCipher("ENCRYPTION_KEY_PLACEHOLDER");
		mEKey = eCode.encrypt(mEKey);

		String params = "transactionID=" + mEKey + "&resultCode=" + response;
		HttpTask payResult = new HttpTask(new UserInfoCallback2(context), context);
		StringBuilder requestUrl = new StringBuilder().append("http://app.example/index.php?c=Payment&a=PayResult");
		UserInfo uInfo = UserInfo.getInstance(context);
		String session = SignUtil.sign(uInfo.getSession() + "&" + params);
		String url = requestUrl + session;
		payResult.request(url);
	}

	/**
	 * Compares today's date, formatted yyyy-MM-dd in the default time zone, with the string stored
	 * under "everyday"; any other stored value, including an earlier day's, gives true. The method
	 * never writes the key, so it keeps returning true until the key holds today's string.
	 */
	public static boolean isNewDay(Context context)
	{
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
		String currentDay = sdf2.format(System.currentTimeMillis());

		String day = PrefsHelper.getPref(context, "everyday");

		if (!day.equals(currentDay))
			return true;
		else
		{
			return false;
		}
	}

	/**
	 * True only when resultNo reads as "1"; getString also turns a numeric 1 into "1", so both
	 * forms pass. Invalid JSON or a missing resultNo prints the stack trace and gives false.
	 */
	public static boolean isResultOk(String jsonStr)
	{
		boolean result = false;
		try
		{
			JSONObject jObj = new JSONObject(jsonStr);
			if (jObj.getString("resultNo").equals("1"))
			{
				result = true;
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reports true only while first_app is empty, and stores a marker at that point, so every
	 * later call returns false; calling it merely to inspect the state uses up the first-launch
	 * answer.
	 */
	public static boolean isFirstLaunch(Context context)
	{
		if (AppUtils.isEmpty(PrefsHelper.getPref(context, "first_app")))
		{
			PrefsHelper.putStringPref(context, "first_app", "first");
			return true;
		}
		return false;
	}

	/**
	 * Looks up a drawable id by resource name through reflection on R.drawable. Any failure, such
	 * as an unknown name, returns 0, which Android never assigns as a resource id.
	 */
	public static int getDrawableResId(String imgName)
	{
		int resid = 0;
		try
		{
			Field field = R.drawable.class.getField(imgName);
			resid = Integer.parseInt(field.get(null).toString());
		}
		catch (Exception e1)
		{
		}
		return resid;
	}

	/**
	 * Posts a MessageSender built around the same handler, to run after delay milliseconds on that
	 * handler's thread.
	 */
	public static void runDelayed(Handler handler, int delay)
	{
		handler.postDelayed(new MessageSender(handler), delay);
	}
}
