/*
 * Base for the app's Robolectric tests: a @Before hook resets the statics that app classes share
 * between screens, and static helpers start activities, replay the next requested intent as
 * Android would, click, type, read toasts and screen texts, and install fake packages with a
 * chosen APK size. Click helpers idle the main looper so posted work finishes before a check.
 */
package com.ht.appslock;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;

/** What the app's tests share: its static state reset, and a user's steps on its screens. */
public abstract class AppTestSupport {
	@Before
	public void resetStatics() {
		// Static fields can outlast one test in the same run, so each is set back to its starting
		// value before every test.
		SharedPrefsCheck.applock_check = 0;
		SettingsAppLock.chagepwd = 0;
		AlarmManagerActivity.flag_sp = 0;
		MirrorActivity.flag_cam = 0;
		ListInstalledApps.str_checkpackages_sp = "";
		AppDetails.flag_lock = 0;
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static SharedPreferences prefs() {
		return app().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
	}

	static <T extends Activity> T start(Class<T> c) {
		return start(c, new Intent(app(), c));
	}

	static <T extends Activity> T start(Class<T> c, Intent in) {
		// setup() takes the activity through create, start and resume, so what it returns is
		// already on screen.
		return Robolectric.buildActivity(c, in).setup().get();
	}

	/** The intent of the next activity that the app started, or null. */
	static Intent nextStarted() {
		// Each call takes the intent off Robolectric's queue, so the next call gives the one
		// started after it.
		return shadowOf(app()).getNextStartedActivity();
	}

	/** The class of the next activity that the app started, or null. */
	static String nextClass() {
		Intent in = nextStarted();
		return in == null ? null : in.getComponent().getClassName();
	}

	static ShadowAlarmManager alarms() {
		return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
	}

	/** Starts the activity that the app asked for next, as Android would. */
	static Activity startNext() throws Exception {
		return startNext(nextStarted());
	}

	static Activity startNext(Intent in) throws Exception {
		// The intent itself is passed on, so its extras and flags reach the started activity.
		return start(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void click(View v) {
		v.performClick();
		// Runs what the click posted to the main looper before the test checks the result.
		idle();
	}

	static void click(Activity a, int id) {
		click(a.findViewById(id));
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The texts that a screen shows, one a line. */
	static String screenText(Activity a) {
		StringBuilder sb = new StringBuilder();
		collect(a.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void collect(View v, StringBuilder sb) {
		// A hidden view drops out together with all its children.
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			TextView tv = (TextView) v;
			// An empty field shows its hint in brackets, so a blank box with hint Password gives
			// the line [Password].
			sb.append(tv.getText().length() > 0 ? tv.getText() : "[" + tv.getHint() + "]").append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}

	/** Where the list shows the app pkg. */
	static int positionOf(ListView list, String pkg) {
		for (int i = 0; i < list.getCount(); i++) {
			if (((App) list.getItemAtPosition(i)).getPackageName().equals(pkg)) {
				return i;
			}
		}
		// Thrown instead of returning -1, so a test can catch it to prove that a package is not
		// listed.
		throw new AssertionError(pkg + " not listed");
	}

	/** Installs an app whose APK has the given size. */
	static void installApp(String pkg, String label, long size) throws Exception {
		File apk = File.createTempFile(pkg, ".apk");
		apk.deleteOnExit();
		try (RandomAccessFile f = new RandomAccessFile(apk, "rw")) {
			// setLength fixes the file at exactly size bytes, so the app's size readout has a
			// known input, such as 1536 bytes for 1.5 KB.
			f.setLength(size);
		}
		PackageInfo p = new PackageInfo();
		p.packageName = pkg;
		// These version values are the ones the details test expects to see on screen.
		p.versionName = "1.0";
		p.versionCode = 7;
		p.applicationInfo = new android.content.pm.ApplicationInfo();
		p.applicationInfo.packageName = pkg;
		p.applicationInfo.sourceDir = apk.getAbsolutePath();
		p.applicationInfo.nonLocalizedLabel = label;
		shadowOf(app().getPackageManager()).installPackage(p);
	}
}
