/*
 * Tests AlarmManagerBroadcastReceiver against Robolectric's shadow ActivityManager and
 * AlarmManager: a helper makes one chosen package the only running task and fires the scheduled
 * alarm, and the main test takes a locked app from its first lock screen through the right
 * password to a relock after another app came to front. A second test checks that setting the
 * alarm twice leaves one and cancelling leaves none.
 */
package com.ht.appslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The alarm-driven lock service. */
@RunWith(RobolectricTestRunner.class)
public class LockServiceTest extends AppTestSupport {
	/** Puts pkg in front and lets the lock service's alarm go off once. */
	private static void inFrontWhenTheAlarmFires(String pkg) {
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(pkg, pkg + ".Main");
		ActivityManager am = (ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE);
		shadowOf(am).setTasks(Collections.singletonList(task));
		// Firing delivers the alarm's PendingIntent, so onReceive reads this task as the app in
		// front.
		alarms().fireAlarm(alarms().peekNextScheduledAlarm());
		idle();
	}

	@Test
	public void lockedAppGetsTheLockScreenUntilTheRightPassword() throws Exception {
		prefs().edit().putString("password", "abcd").putString("invalidperson", "0").commit();
		installApp("com.example.mail", "Mail", 10);
		installApp("com.example.maps", "Maps", 10);
		ActivityController<ListInstalledApps> list = Robolectric.buildActivity(ListInstalledApps.class).setup();
		ListView appslist = (ListView) list.get().findViewById(R.id.appslist);
		appslist.performItemClick(null, positionOf(appslist, "com.example.mail"), 0);
		list.pause().stop();
		// Leaving the list is expected to have set exactly one repeating alarm for the service.
		assertEquals(1, alarms().getScheduledAlarms().size());

		inFrontWhenTheAlarmFires("com.example.maps");
		inFrontWhenTheAlarmFires(app().getPackageName());
		// Maps is not locked and Apps Lock holds its own lock screen, so neither brings one up.
		assertNull(nextStarted());

		inFrontWhenTheAlarmFires("com.example.mail");
		Intent in = nextStarted();
		assertEquals(MirrorActivity.class.getName(), in.getComponent().getClassName());
		assertTrue((in.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		MirrorActivity lock = (MirrorActivity) startNext(in);
		type(lock, R.id.et_password, "abcd");
		click(lock, R.id.btn_submit);
		assertTrue(lock.isFinishing());

		// The unlocked app stays usable while it stays in front, even in a new process.
		inFrontWhenTheAlarmFires("com.example.mail");
		// Clearing flag_sp gives the state of a new process, so only the saved lockedpackage keeps
		// Mail from being locked again.
		AlarmManagerActivity.flag_sp = 0;
		inFrontWhenTheAlarmFires("com.example.mail");
		assertNull(nextStarted());

		// Left and come back to: locked again.
		inFrontWhenTheAlarmFires("com.android.launcher");
		// The launcher is not in the list, so it clears lockedpackage and Mail then counts as
		// newly opened.
		inFrontWhenTheAlarmFires("com.example.mail");
		assertEquals(MirrorActivity.class.getName(), nextClass());
	}

	@Test
	public void setAlarmReplacesItselfAndCancelAlarmLeavesNone() {
		AlarmManagerBroadcastReceiver alarm = new AlarmManagerBroadcastReceiver();
		alarm.SetAlarm(app());
		alarm.SetAlarm(app());
		// Both calls use the same PendingIntent, so the second replaces the first.
		assertEquals(1, alarms().getScheduledAlarms().size());
		alarm.CancelAlarm(app());
		assertTrue(alarms().getScheduledAlarms().isEmpty());
	}
}
