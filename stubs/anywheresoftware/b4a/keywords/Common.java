// Stand-in for B4A's keywords (anywheresoftware.b4a.keywords.Common): the built-in subs and objects this app calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Locale;

public class Common {
	public static final boolean True = true, False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Fixed at 1 here; B4A sets Density from the device's display metrics.
	 */
	public static float Density = 1;
	private static ProgressDialog progressDialog;

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}

		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return Arrays.asList(BA.applicationContext.getAssets().list("")).contains(fileName);
			return new java.io.File(dir, fileName).exists();
		}

		public static InputStream OpenInput(String dir, String fileName) throws IOException {
			if (dir.equals(getDirAssets()))
				return BA.applicationContext.getAssets().open(fileName);
			return new FileInputStream(new java.io.File(dir, fileName));
		}

		public static List ListFiles(String dir) throws IOException {
			List list = new List();
			list.Initialize();
			String[] names = dir.equals(getDirAssets()) ? BA.applicationContext.getAssets().list("") : new java.io.File(dir).list();
			for (String name : names)
				list.Add(name);
			return list;
		}

		public static List ReadList(String dir, String fileName) throws IOException {
			List list = new List();
			list.Initialize();
			BufferedReader reader = new BufferedReader(new InputStreamReader(OpenInput(dir, fileName), "UTF-8"));
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				list.Add(line);
			reader.close();
			return list;
		}

		public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
			InputStream in = OpenInput(dirSource, fileSource);
			OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget));
			byte[] buffer = new byte[8192];
			for (int n = in.read(buffer); n > 0; n = in.read(buffer))
				out.write(buffer, 0, n);
			in.close();
			out.close();
		}

		public static boolean Delete(String dir, String fileName) {
			return new java.io.File(dir, fileName).delete();
		}

		public static void MakeDir(String parent, String dir) {
			new java.io.File(parent, dir).mkdirs();
		}
	}

	public static class Application {
		public static String getPackageName() {
			return BA.applicationContext.getPackageName();
		}

		public static int getVersionCode() throws PackageManager.NameNotFoundException {
			return BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		}

		public static String getLabelName() {
			return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
		}
	}

	public static class DateTime {
		public static long getNow() {
			return System.currentTimeMillis();
		}
	}

	public static class Regex {
		public static String[] Split(String pattern, String text) {
			return java.util.regex.Pattern.compile(pattern).split(text);
		}
	}

	public static class Colors {
		public static int ARGB(int alpha, int red, int green, int blue) {
			return android.graphics.Color.argb(alpha, red, green, blue);
		}
	}

	public static class Bit {
		public static int Or(int n1, int n2) {
			return n1 | n2;
		}
	}

	public static class Gravity {
		public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
				LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT;
	}

	public static class KeyCodes extends anywheresoftware.b4a.keywords.constants.KeyCodes {
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static void LogImpl(String line, String message, int color) {
		android.util.Log.i("B4A", message);
	}

	public static String NumberToString(double value) {
		return BA.NumberToString(value);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat format = java.text.NumberFormat.getInstance(Locale.US);
		format.setMinimumIntegerDigits(minimumIntegers);
		format.setMaximumFractionDigits(maximumFractions);
		format.setMinimumFractionDigits(minimumFractions);
		format.setGroupingUsed(groupingUsed);
		return format.format(number);
	}

	private static View screen(BA ba) {
		BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		return ba.vg != null ? ba.vg : activityBA != null ? activityBA.vg : null;
	}

	public static int PerXToCurrent(float percent, BA ba) {
		View v = screen(ba);
		int width = v != null && v.getWidth() > 0 ? v.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		return (int) (percent * width / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		View v = screen(ba);
		int height = v != null && v.getHeight() > 0 ? v.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		return (int) (percent * height / 100);
	}

	public static int DipToCurrent(int length) {
		return (int) (length * BALayout.getDeviceScale());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
		CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
		bitmap.Initialize(dir, fileName);
		return bitmap;
	}

	public static Object Sender(BA ba) {
		return ba.sharedProcessBA.sender;
	}

	public static Exception LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}

	/** Starts an activity given by its module name, its class or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else if (activity instanceof Class)
			intent = new Intent(BA.applicationContext, (Class<?>) activity);
		else
			intent = new Intent(BA.applicationContext, Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(intent);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns at once; B4A's Msgbox is modal and returns only after the dialog closes.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setPositiveButton("تایید", null).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void Sleep(final BA ba, final BA.ResumableSub sub, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					sub.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static void ExitApplication() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
