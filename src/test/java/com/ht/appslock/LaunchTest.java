package com.ht.appslock;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the activity that the manifest declares
 * MAIN/LAUNCHER, as Android does, and prints the screen that comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestSupport {
	private Activity launch() throws Exception {
		// The manifest's MAIN/LAUNCHER entry, as the home screen would start it.
		Intent in = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		startNext(in);
		// The launcher activity only forwards, so the screen the user sees is the second one
		// started.
		Activity screen = startNext();
		System.out.println("Screen that comes up: " + screen.getClass().getName() + "\n" + screenText(screen));
		return screen;
	}

	@Test
	public void freshInstallOpensCreatePassword() throws Exception {
		assertEquals(SetPassword.class, launch().getClass());
	}

	@Test
	public void savedPasswordOpensLockScreen() throws Exception {
		// A saved password leads to the lock screen instead of password creation.
		prefs().edit().putString("password", "abcd").commit();
		assertEquals(MirrorActivity.class, launch().getClass());
	}
}
