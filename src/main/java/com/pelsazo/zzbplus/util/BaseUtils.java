/*
 * Static helpers for an Android app: date and time formatting, reading values from an asset
 * properties file, Base64-to-bitmap decoding and bitmap effects, number formatting for display,
 * image downscaling, bitmap saving, file copying, and building a login URL. The helpers share no
 * mutable state. autoLogin builds its URL from getLocalProperty lookups, and getPictrue reads an
 * image's bounds before handing them to getUploadPhoto, which then decodes and scales it. The date
 * helpers format with SimpleDateFormat or Calendar in the default zone, except that getDateBwttun
 * reads today's date through Time in GMT+8.
 */
package com.pelsazo.zzbplus.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.format.Time;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

public class BaseUtils {

	private static final String TAG = "BaseUtils";
	public static final String MENU_WEB_TITLE = "menu_web_title";
	public static final String MENU_WEB_TITLE_C_FLAG = "menu_web_title_c_flag";
	public static final String MENU_CUSTOMER_DATA = "menu_customer_data";
	public static final String MENU_LATEST_DATA = "menu_latest_data";


	/**
	 * Uses the long display duration.
	 */
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
	}

	// 获取格式化日期
	public static String getDate(long time, String format) {

		// The pattern comes from the caller, and the instant is formatted in the default time
		// zone.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		return sdf.format(calendar.getTime());
	}

	// 获取本地property返回相关url
	public static String getLocalProperty(String key, Context context) {

		// client_config.properties is reloaded from assets on every call. A failed open is only
		// logged, so the lookup below then sees an empty Properties and returns null.
		AssetManager assetManager = context.getResources().getAssets();
		Properties properties = new Properties();
		InputStream in = null;
		try {
			in = assetManager.open("client_config.properties");
			properties.load(in);
		} catch (IOException e) {
			Log.d(TAG, "Failed to open http_config property file");
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		String url = properties.getProperty(key);
		if (url == null) {
			return null;
		}
		try {
			// Properties.load reads the stream as ISO-8859-1, so turning those chars back into
			// bytes and decoding them as UTF-8 recovers values that were written in UTF-8 in the
			// file.
			url = new String(url.getBytes("ISO-8859-1"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return null;
		}
		return url;
	}

	// 转换String to icon
	public static Bitmap convertStringToIcon(String st) {

		Bitmap bitmap = null;
		try {
			// Malformed Base64 or a null input is caught and returns null. BitmapFactory also
			// returns null for bytes that are not an image.
			byte[] bitmapArray = Base64.decode(st, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
		} catch (Exception e) {
			return null;
		}
		return bitmap;
	}

	// 圆角位图：按短边缩放到左上角的圆形区域
	public static Bitmap toRoundBitmap(Bitmap bitmap) {

		Bitmap newbitmap = null;
		try {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			// size is the shorter side, e.g. 300x200 gives 200.
			int size;
			if (width > height) {
				size = height;
			} else {
				size = width;
			}

			// The output keeps the full source dimensions, so for a non-square source everything
			// outside the top-left size-by-size circle stays transparent.
			newbitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(newbitmap);

			final Paint paint = new Paint();
			paint.setAntiAlias(true);
			final RectF rectF = new RectF(0, 0, size, size);

			// Radii of half the side turn the square into a circle, which then serves as the mask
			// for SRC_IN below.
			canvas.drawRoundRect(rectF, size / 2, size / 2, paint);

			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
			// SRC_IN keeps source pixels only where the circle was drawn. Because the whole bitmap
			// is scaled into the square, a non-square source is squashed rather than cropped.
			canvas.drawBitmap(bitmap, null, rectF, paint);
		} catch (Exception e) {
			// On failure the partly drawn bitmap, or null if allocation failed, is returned.
			e.printStackTrace();
		}

		return newbitmap;
	}

	// 设置位图的倒影效果
	public static Bitmap createReflectionBitmap(Bitmap originalImage) {

		final int reflectionGap = 4;
		int width = originalImage.getWidth();
		int height = originalImage.getHeight();
		Matrix matrix = new Matrix();
		matrix.preScale(1, -1);

		// The -1 Y scale flips the bottom half of the source, e.g. for 100x200 rows 100 to 199
		// become a mirrored strip 100 rows high.
		Bitmap reflectionImage = Bitmap.createBitmap(originalImage, 0, height / 2, width, height / 2, matrix, false);
		// Output height is the source height plus half, e.g. 200 + 100 = 300.
		Bitmap bitmap = Bitmap.createBitmap(width, (height + height / 2), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(originalImage, 0, 0, null);
		Paint defaultPaint = new Paint();
		// The gap under the original is filled with a default Paint, which is opaque black.
		canvas.drawRect(0, height, width, height + reflectionGap, defaultPaint);

		canvas.drawBitmap(reflectionImage, 0, height + reflectionGap, null);

		Paint paint = new Paint();
		// The gradient runs from alpha 0x70 at the original's bottom edge to fully transparent.
		// With DST_IN it fades the reflection already drawn instead of painting colour.
		LinearGradient shader = new LinearGradient(0, originalImage.getHeight(), 0, bitmap.getHeight() + reflectionGap, 0x70ffffff,
				0x00ffffff, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		// Set the Transfer mode to be porter duff and destination in
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// Draw a rectangle using the paint with our linear gradient
		canvas.drawRect(0, height, width, bitmap.getHeight() + reflectionGap, paint);

		return bitmap;
	}

	// 自动登录
	public static String autoLogin(String tag, Context context) {

		// Builds a query of the device IMEI and the stored com, part and key values, each
		// URL-encoded with the platform default charset. Missing preferences become empty strings.
		SharedPreferences userinfo = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
		String strs = "imei=" + URLEncoder.encode(PhoneInfo.getIMEI(context)) + "&com="
				+ URLEncoder.encode(userinfo.getString("com", "")) + "&part="
				+ URLEncoder.encode(userinfo.getString("part", "")) + "&key="
				+ URLEncoder.encode(userinfo.getString("key", ""));
		// 跳转地址
		if (tag != null && tag.length() > 0) {
			// The redirect target is appended only when tag is non-empty.
			strs = strs + "&url=" + URLEncoder.encode(tag);
		}
		// The plain query is transformed by MD.decode in ENCODE mode and then URL-encoded again
		// before being appended.
		strs = MD.decode(strs, "YOUR_ENCODE_KEY", "ENCODE");
		strs = URLEncoder.encode(strs);
		strs = strs.replace("\n", "");
		// The final URL is the URL and mx properties followed by the encoded query. A missing
		// property concatenates as the text null.
		tag = BaseUtils.getLocalProperty("URL", context) + BaseUtils.getLocalProperty("mx", context) + strs;
		return tag;
	}

	public static String TimeStamp2Date() {

		Date date = new Date();

		// Fourteen digits, year through seconds, with no separators.
		SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyyMMddHHmmss");
		String retStrFormatNowDate = sdFormatter.format(date);

		return retStrFormatNowDate;
	}

	public static String TimeStamp2Date2() {

		Date date = new Date();

		SimpleDateFormat sdFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String retStrFormatNowDate = sdFormatter.format(date);

		return retStrFormatNowDate;
	}

	public static Date String2Date(String strDate) throws ParseException {
		// parse reads only the leading part that matches the pattern, so trailing text such as a
		// time is ignored. The result is midnight in the default zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd ");

		return simpleDateFormat.parse(strDate);
	}

	// 获取指定日期是星期几
	public static String getWeekOfDate(Date date) {
		String[] weekDays = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an array
		// index starting at Sunday.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;

		}
		return weekDays[w];
	}

	// 获取指定日期是星期几
	public static String getWeek(Date date) {
		String[] weekDays = { "星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六" };
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// Same mapping as getWeekOfDate, but with full weekday names.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;

		}
		return weekDays[w];
	}

	public static String getDay(long l) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d = new Date(l);
		String date = sdf.format(d);
		return date;
	}

	public static String TimeStamp2Date(long times) {

		Date date = new Date(times);

		// This overload takes milliseconds and returns only the hour and minute in 24-hour form.
		SimpleDateFormat sdFormatter = new SimpleDateFormat("HH:mm");

		String retStrFormatNowDate = sdFormatter.format(date);

		return retStrFormatNowDate;
	}

	// 参数: date:格式为2010-08-23 时间
	// 功能：计算当前时间的日期与date差了多少天
	public static int getDateBwttun(String date) throws ParseException {
		int days = -1;

		// Today's date is taken in GMT+8, while both parses below use the default zone. The two
		// values are therefore compared as calendar days at midnight.
		Time t = new Time("GMT+8");
		t.setToNow(); // 取得系统时间。
		int year = t.year;
		int month = t.month + 1;
		int day = t.monthDay;
		String dateString = year + "-" + month + "-" + day;

		SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");

		// An empty input returns -1 before any parsing. A null input throws.
		if (date.equals("")) {
			return days;
		}

		Date d1 = mFormat.parse(dateString);

		Date d2 = mFormat.parse(date);

		// The absolute difference makes past and future dates both positive. Adding 1,000,000 ms
		// before the integer division keeps small shortfalls from dropping a day, e.g. three days
		// apart gives (259,200,000 + 1,000,000) / 86,400,000 = 3.
		long diff = (Math.abs(d2.getTime() - d1.getTime()) + 1000000l) / (24 * 60 * 60 * 1000);

		if (diff < 0) {
			diff = 0 - diff;
		}

		return (int) diff;
	}

	public static String getDate() {

		String imeiString = "";

		// Builds the date with no zero padding, e.g. month 3 and day 5 give year-3-5, the same
		// shape getDateBwttun builds for today.
		Calendar c = Calendar.getInstance();

		imeiString = c.get(Calendar.YEAR) + "-";
		int month = c.get(Calendar.MONTH) + 1;
		imeiString += month + "-";
		int day = c.get(Calendar.DAY_OF_MONTH);
		imeiString += day;

		return imeiString;
	}

	// 将数字转换为中文表述
	public static String getCnStr(String str) {
		// Input that cannot be parsed after thousands commas are removed yields 0元.
		String tmpStr = "0元";
		Double d = 0d;

		try {
			d = Double.parseDouble(str.replace(",", ""));
		} catch (Exception e) {
			return tmpStr;
		}

		// The formatter uses the default locale and keeps at most one decimal, e.g. 12345 gives
		// 1.2万, 500 gives 5百 and 50 gives 50元. Negative values match no branch and keep 0元.
		DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
		df.setMaximumFractionDigits(1);

		if (d > 9950) {
			tmpStr = df.format(d / 10000) + "万";
		} else if (d > 995) {
			tmpStr = df.format(d / 1000) + "千";
		} else if (d > 95) {
			tmpStr = df.format(d / 100) + "百";
		} else if (d >= 0) {
			tmpStr = df.format(d) + "元";
		}
		// Grouping separators added by the locale format are removed.
		return tmpStr.replace(",", "");
	}

	// 保留两位小数
	public static String getTwopoint(String values) {

		// Always shows two decimals. A non-numeric string throws NumberFormatException, since
		// nothing here catches it.
		DecimalFormat decimalFormat = new DecimalFormat("0.00");

		decimalFormat.setMaximumFractionDigits(2);
		String tt = decimalFormat.format(Double.parseDouble(values));
		tt = tt.replace(",", "");

		return tt;

	}

	// 保留n位小数
	public static String getpoint(String values, int length) {

		String string = "0";

		// Lengths 1 to 4 select that many fixed decimals. Any other length rounds to an integer,
		// e.g. getpoint("2.345", 0) gives 2.
		switch (length) {
		case 1:
			string = "0.0";
			break;

		case 2:
			string = "0.00";
			break;

		case 3:
			string = "0.000";
			break;

		case 4:
			string = "0.0000";
			break;

		default:
			string = "0";
			break;
		}

		DecimalFormat decimalFormat = new DecimalFormat(string);

		String tt = decimalFormat.format(Double.parseDouble(values));
		tt = tt.replace(",", "");

		return tt;

	}

	// 转化为整数
	public static String getpoint(String values) {

		String string = "0";

		// DecimalFormat rounds half-even, e.g. 2.5 becomes 2 and 3.5 becomes 4.
		DecimalFormat decimalFormat = new DecimalFormat(string);

		String tt = decimalFormat.format(Double.parseDouble(values));
		tt = tt.replace(",", "");

		return tt;

	}

	// Max_Width 最短边长度
	// zl 质量
	public static void getPictrue(int Max_Width, int zl, String path, String newpath) {

		// newpath is treated as a directory and created first. getUploadPhoto appends the source
		// file name directly to it, so it needs a trailing separator.
		File fp = new File(newpath);
		if (!fp.exists()) {
			fp.mkdirs();
		}

		BitmapFactory.Options options = new BitmapFactory.Options();
		// This decode only fills in the dimensions in options and returns no bitmap.
		// getUploadPhoto decodes the file again.
		options.inJustDecodeBounds = true;

		Bitmap bm = null;
		bm = BitmapFactory.decodeFile(path, options);

		getUploadPhoto(options, bm, Max_Width, zl, path, newpath);
	}

	public static void getUploadPhoto(BitmapFactory.Options options, Bitmap bm, int Max_Width, int zl, String path, String newpath) {
		// The sample size is computed for a pixel budget of 1.5 times Max_Width squared, e.g. 800
		// gives 1200 x 800 = 960,000 pixels.
		options.inSampleSize = ImageUtil.computeSampleSize(options, -1, (int) (3f * Max_Width / 2f) * Max_Width);
		options.inJustDecodeBounds = false;
		bm = BitmapFactory.decodeFile(path, options);

		float realWidth = bm.getWidth();
		float realHeight = bm.getHeight();
		Bitmap bm2 = null;
		// The shorter side is scaled to Max_Width and the longer side keeps the aspect ratio, e.g.
		// 4000x3000 with 800 gives 1066x800.
		if (realWidth > realHeight) {
			bm2 = Bitmap.createScaledBitmap(bm, (int) (Max_Width * (realWidth / realHeight)), Max_Width, false);
		} else {
			bm2 = Bitmap.createScaledBitmap(bm, Max_Width, (int) (Max_Width * (realHeight / realWidth)), false);
		}
		try {
			// The output keeps the source file name under newpath and overwrites any file with
			// that name.
			File f = new File(newpath + path.substring(path.lastIndexOf("/") + 1));
			FileOutputStream out = new FileOutputStream(f);
			// The stream is flushed and closed only when compression succeeds.
			if (bm2.compress(Bitmap.CompressFormat.JPEG, zl, out)) {
				out.flush();
				out.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to write upload photo", e);
		}

		// 回收bm2
		if (bm2 != null && !bm2.isRecycled()) {
			bm2.recycle();
		}

	}

	public static void saveMyBitmap(String path, String fileName, Bitmap bmp2) throws IOException {

		File fp = new File(path);
		if (!fp.exists()) {
			fp.mkdirs();
		}

		// path is joined directly to fileName, so it needs a trailing separator. A failed open is
		// rethrown to the caller, while flush and close failures are only printed.
		File f = new File(path + fileName);
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(f);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw e;
		}
		// Always JPEG at quality 100, whatever extension fileName has.
		bmp2.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void copyFile(String oldPath, String path, String filename) {
		try {
			File fp = new File(path);
			if (!fp.exists()) {
				fp.mkdirs();
			}
			int byteread = 0;
			int bytesum = 0;

			InputStream inStream = new FileInputStream(oldPath);
			// Unlike saveMyBitmap, this inserts a separator between path and filename.
			FileOutputStream fs = new FileOutputStream(path + "/" + filename);
			// Copies in 1444-byte chunks and prints the running byte total after each one. Any
			// failure is printed and swallowed, so callers cannot tell whether the copy finished.
			byte[] buffer = new byte[1444];
			while ((byteread = inStream.read(buffer)) != -1) {
				bytesum += byteread;
				System.out.println(bytesum);
				fs.write(buffer, 0, byteread);
			}
			inStream.close();
			fs.close();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	// 根据时间戳，格式化时间
	public static String times(String timestamp) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒");
		long time = Long.valueOf(timestamp);
		// The timestamp is in seconds: it is parsed as an int and multiplied by 1000 as a long,
		// e.g. 1 gives 1000 ms. Values outside int range throw NumberFormatException.
		int temp = Integer.parseInt(timestamp);
		time = temp * 1000L;

		return sdf.format(new Date(time));

	}

	// 根据时间戳，格式化时间
	public static String times(String timestamp, String gs) {
		SimpleDateFormat sdf = new SimpleDateFormat(gs);
		long time = Long.valueOf(timestamp);
		// Same seconds-based conversion as times(String), using the caller's pattern.
		int temp = Integer.parseInt(timestamp);
		time = temp * 1000L;

		return sdf.format(new Date(time));

	}

}
