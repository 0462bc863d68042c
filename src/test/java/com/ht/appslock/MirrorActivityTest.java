/*
 * Tests MirrorActivity, the lock screen, with password "abcd" and zero invalid attempts saved
 * before each test and no camera registered. Right passwords open the list and, when attempts were
 * counted, GalleryDialog as well; wrong ones raise invalidperson, post notification 5 and save a
 * picture, from the front camera or from the rear one through Preview, into an AppsLock folder on
 * external storage. Also covered: a camera that cannot be opened, the clear, cancel and back
 * buttons, the rating prompt on the fifth submit, and changing the password from SettingsAppLock.
 */
package com.ht.appslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

/** The lock screen, and changing the password through it. */
@RunWith(RobolectricTestRunner.class)
public class MirrorActivityTest extends AppTestSupport {
	@Before
	public void savePassword() {
		prefs().edit().putString("password", "abcd").putString("invalidperson", "0").commit();
		// Cleared so each test registers only the camera it adds itself.
		ShadowCamera.clearCameraInfo();
	}

	private MirrorActivity submit(MirrorActivity a, String pwd) {
		type(a, R.id.et_password, pwd);
		click(a, R.id.btn_submit);
		return a;
	}

	@Test
	public void rightPasswordOpensTheListAndTheAttemptsDialogWhileAttemptsWereCounted() {
		SharedPrefsCheck.applock_check = 1;
		assertTrue(submit(start(MirrorActivity.class), "abcd").isFinishing());
		assertEquals(ListInstalledApps.class.getName(), nextClass());
		// With zero counted attempts only the list starts.
		assertNull(nextStarted());

		SharedPrefsCheck.applock_check = 1;
		// Two counted attempts make the right password start GalleryDialog as well as the list.
		prefs().edit().putString("invalidperson", "2").commit();
		submit(start(MirrorActivity.class), "abcd");
		// the latest first
		assertEquals(GalleryDialog.class.getName(), nextClass());
		assertEquals(ListInstalledApps.class.getName(), nextClass());
	}

	/** Where the lock screen saves its pictures. */
	private static File folder() {
		return new File(Environment.getExternalStorageDirectory(), "AppsLock");
	}

	private static void addCamera(int facing) {
		// Declares a camera feature and one camera, id 0, facing as given.
		shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		ShadowCamera.addCameraInfo(0, info);
	}

	/** The camera that the lock screen opened. */
	private static Camera camera(MirrorActivity a) throws Exception {
		// The rear path shows Preview and uses its camera; the front one is read by reflection
		// from mCam.
		if (a.preview_back != null) {
			return a.preview_back.camera;
		}
		Field f = MirrorActivity.class.getDeclaredField("mCam");
		f.setAccessible(true);
		return (Camera) f.get(a);
	}

	/**
	 * A wrong password: counted, notified and photographed, by the front or the rear camera; the
	 * picture goes to the media scanner, and the preview, which taking it stops, runs again.
	 */
	private void wrongPasswordTakesAPhoto(int facing) throws Exception {
		addCamera(facing);
		MirrorActivity a = submit(start(MirrorActivity.class), "wxyz");
		idle();
		// One wrong password raises invalidperson from "0" to "1".
		assertEquals("1", prefs().getString("invalidperson", ""));
		NotificationManager nm = (NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE);
		// Notification id 5 carries the warning text.
		Notification n = shadowOf(nm).getNotification(5);
		assertTrue(n.extras.getCharSequence(Notification.EXTRA_TEXT).toString()
				.startsWith("Wrong Password Entered"));
		assertEquals(1, folder().list().length);
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		Intent scan = sent.get(sent.size() - 1);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		// The last broadcast asks the media scanner to scan the one saved picture.
		assertEquals(folder().listFiles()[0].getPath(), scan.getData().getPath());
		// Taking a picture stops the preview, so it must be running again afterwards.
		assertTrue(shadowOf(camera(a)).isPreviewing());
		assertNull(nextStarted());
	}

	@Test
	public void wrongPasswordWithFrontCamera() throws Exception {
		wrongPasswordTakesAPhoto(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	@Test
	public void wrongPasswordWithRearCamera() throws Exception {
		wrongPasswordTakesAPhoto(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	@Test
	public void rearPreviewRunsAgainWhenThePictureCannotBeSaved() throws Exception {
		addCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
		// a file where the pictures' folder should be
		assertTrue(folder().createNewFile());
		// With the folder blocked the picture cannot be saved, yet the rear preview must still
		// restart.
		MirrorActivity a = submit(start(MirrorActivity.class), "wxyz");
		assertTrue(shadowOf(a.preview_back.camera).isPreviewing());
	}

	/** A camera that another app holds: opening it fails. */
	@Implements(Camera.class)
	public static class ShadowBusyCamera extends ShadowCamera {
		@Implementation
		protected static Camera open(int cameraId) {
			// Every open by camera id fails.
			throw new RuntimeException("Fail to connect to camera service");
		}
	}

	@Test
	@Config(shadows = ShadowBusyCamera.class)
	public void wrongPasswordIsCountedWhileAnotherAppHoldsTheCamera() {
		addCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
		submit(start(MirrorActivity.class), "wxyz");
		assertEquals("1", prefs().getString("invalidperson", ""));
		// list() is null for a missing folder, so this expects the folder made but holding no
		// picture.
		assertEquals(0, folder().list().length);
	}

	@Test
	public void clearEmptiesThePassword() {
		MirrorActivity a = start(MirrorActivity.class);
		type(a, R.id.et_password, "ab");
		click(a, R.id.btn_clear);
		assertEquals("", ((EditText) a.findViewById(R.id.et_password)).getText().toString());
	}

	@Test
	public void cancelAndBackAskToExit() {
		// Set as if the lock service had opened this screen, to show that leaving through Cancel
		// clears it.
		AlarmManagerActivity.flag_sp = 1;
		MirrorActivity a = start(MirrorActivity.class);
		click(a, R.id.btn_cancel);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		click(d.getButton(AlertDialog.BUTTON_POSITIVE));
		// Confirming exit goes to the home screen.
		assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
		assertEquals(0, AlarmManagerActivity.flag_sp);

		a = start(MirrorActivity.class);
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		// After Back, the dialog's negative button opens a market search instead.
		assertTrue(nextStarted().getData().toString().startsWith("market://search"));
	}

	@Test
	public void fifthSubmitAsksForARatingThenSubmitsWork() {
		MirrorActivity a = start(MirrorActivity.class);
		for (int i = 0; i < 4; i++) {
			submit(a, "wxyz");
		}
		// Four wrong submits bring no rating prompt.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		submit(a, "abcd");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		// The prompt shows on the fifth submit even with the right password, and the four misses
		// stay counted.
		assertEquals("4", prefs().getString("invalidperson", ""));
		click(d.getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("market://details?id=com.ht.appslock", nextStarted().getData().toString());
		// Rating stores "5" in rateapp; the next right password then starts GalleryDialog for the
		// counted misses, then the list.
		assertEquals("5", prefs().getString("rateapp", ""));
		submit(a, "abcd");
		assertEquals(GalleryDialog.class.getName(), nextClass());
		assertEquals(ListInstalledApps.class.getName(), nextClass());

		prefs().edit().putString("rateapp", "4").putString("invalidperson", "0").commit();
		a = submit(start(MirrorActivity.class), "abcd");
		// Starting from rateapp "4", the very first submit brings the prompt, and declining it
		// also stores "5".
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE));
		assertEquals("5", prefs().getString("rateapp", ""));
		// Once the prompt is answered, a wrong password keeps the screen and a right one finishes
		// it.
		assertFalse(submit(a, "wxyz").isFinishing());
		assertTrue(submit(a, "abcd").isFinishing());
	}

	@Test
	public void changePasswordAsksForTheOldOneFirst() throws Exception {
		SettingsAppLock s = start(SettingsAppLock.class);
		click(s, R.id.btn_chagepwd);
		// Change password in SettingsAppLock first opens the lock screen.
		MirrorActivity a = (MirrorActivity) startNext();
		submit(a, "abcd");
		// With the old password right, SetPassword is started next.
		assertEquals(SetPassword.class.getName(), nextClass());
	}
}
