/*
 * Turns packaged image resources into bitmaps and drawables, and handles a few small image
 * lookups. The three loaders share one recipe. Each decodes a raw resource with RGB_565 and
 * purgeable options and closes the stream in finally through closeQuietly. On OutOfMemoryError it
 * requests garbage collection and logs instead of throwing, so callers must expect null results.
 * loadDrawable hands its bitmap to toDrawable. The remaining helpers encode bitmaps as Base64 JPEG
 * text, pick chat-bubble backgrounds and derive thumbnail file names.
 */
package com.example.ailpro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.txplay.util.Logger;

public final class BitmapHelper {

	public static Bitmap loadDefaultBitmap(Context context, int width,
			int height) {
		Bitmap bm = null;
		Options opt = new Options();
		// RGB_565 stores two bytes per pixel instead of four, halving memory but dropping alpha.
		// Purgeable and input-shareable let the system discard pixel data and decode it again from
		// the kept input.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = context.getResources().openRawResource(
				R.drawable.pt_vip_banner);
		try {
			bm = BitmapFactory.decodeStream(is, null, opt);
		} catch (OutOfMemoryError e) {
			System.gc();
			Logger.log(BaseActivity.testTag, "OutOfMemoryError");
		} finally {
			closeQuietly(is);
		}
		// If decoding ran out of memory, bm is still null here and is passed to scaleBitmap as is.
		bm = BaseActivity.scaleBitmap(bm, width, height);
		return bm;
	}

	public static Bitmap loadBitmap(Context context, int resurceId) {
		Bitmap bm = null;

		Options opt = new Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = null;
		try {
			is = context.getResources().openRawResource(resurceId);
			// Any OutOfMemoryError below is swallowed, so a failed decode makes the method return
			// null rather than throw.
			if (is != null)
				bm = BitmapFactory.decodeStream(is, null, opt);
		} catch (OutOfMemoryError e) {
			System.gc();
			Logger.log(BaseActivity.testTag, "OutOfMemoryError");
		} finally {
			closeQuietly(is);
		}
		return bm;
	}

	public static Drawable loadDrawable(Context context, int resurceId,
			int resizeModel) {
		Bitmap bm = null;
		Drawable drawable = null;

		Options opt = new Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		InputStream is = null;
		try {
			is = context.getResources().openRawResource(resurceId);
			if (is != null)
				bm = BitmapFactory.decodeStream(is, null, opt);

			// resizeModel picks the scaling: 0 fits the screen width, 2 scales to width 300, and
			// any other value, for example 1, keeps the decoded size.
			if (resizeModel == 0)
				drawable = toDrawable(BaseActivity
						.scaleBitmapToScreenWidth(bm, context), context);
			else if (resizeModel == 2)
				drawable = toDrawable(BaseActivity.scaleBitmapToWidth(bm, 300), context);
			else
				drawable = toDrawable(bm, context);

		} catch (OutOfMemoryError e) {
			System.gc();
			Logger.log(BaseActivity.testTag, "OutOfMemoryError");
		} finally {
			closeQuietly(is);
		}
		return drawable;
	}

	/**
	 * Closing errors are printed and dropped so the callers' finally blocks never throw; a null
	 * stream is skipped.
	 */
	private static void closeQuietly(InputStream is) {
		if (is == null)
			return;
		try {
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static Drawable toDrawable(Bitmap bitmap, Context context) {
		Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		return drawable;
	}

	/** Returns a drawable resource id for the given gender and code. */
	public static int getBackgroundResId(int gender, String code) {
		// Gender 1 selects a right-side bubble and any other gender a left-side one. Codes "1" to
		// "6" choose the variant, and anything else keeps variant 1, e.g. gender 0 with code "9"
		// gives qipao1_left. A null code throws NullPointerException.
		int drawable = R.drawable.qipao1_right;
		if (gender == 1) {
			if (code.equals("1")) {
				drawable = R.drawable.qipao1_right;
			} else if (code.equals("2")) {
				drawable = R.drawable.qipao2_right;
			} else if (code.equals("3")) {
				drawable = R.drawable.qipao3_right;
			} else if (code.equals("4")) {
				drawable = R.drawable.qipao4_right;
			} else if (code.equals("5")) {
				drawable = R.drawable.qipao5_right;
			} else if (code.equals("6")) {
				drawable = R.drawable.qipao6_right;
			}
		} else {
			drawable = R.drawable.qipao1_left;
			if (code.equals("2")) {
				drawable = R.drawable.qipao2_left;
			} else if (code.equals("3")) {
				drawable = R.drawable.qipao3_left;
			} else if (code.equals("4")) {
				drawable = R.drawable.qipao4_left;
			} else if (code.equals("5")) {
				drawable = R.drawable.qipao5_left;
			} else if (code.equals("6")) {
				drawable = R.drawable.qipao6_left;
			}
		}
		return drawable;
	}

	public static String bitmapToBase64(Bitmap bitmap) {

		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				// Quality 100 asks for the highest JPEG quality, and Base64.DEFAULT wraps the
				// encoded text with line breaks. A null bitmap skips all of this and the method
				// returns null.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

				baos.flush();
				baos.close();

				// toByteArray still works after close, because closing a ByteArrayOutputStream has
				// no effect; the second flush and close in finally likewise change nothing.
				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public static String getThumbnailName(String fileName, int number) {

		String thumbnailName = "";
		switch (number) {
		case 0:
			// String.replace swaps every ".jpg" in the name, e.g. "a.jpg" with number 2 becomes
			// "a_thum2.jpg". Names without ".jpg" come back unchanged, and number 0 or any value
			// outside 1 to 4 uses plain "_thum".
			thumbnailName = fileName.replace(".jpg", "_thum" + ".jpg");
			break;
		case 1:
			thumbnailName = fileName.replace(".jpg", "_thum1" + ".jpg");
			break;
		case 2:
			thumbnailName = fileName.replace(".jpg", "_thum2" + ".jpg");
			break;
		case 3:
			thumbnailName = fileName.replace(".jpg", "_thum3" + ".jpg");
			break;
		case 4:
			thumbnailName = fileName.replace(".jpg", "_thum4" + ".jpg");
			break;
		default:
			thumbnailName = fileName.replace(".jpg", "_thum" + ".jpg");
		}
		return thumbnailName;
	}
}
