package com.ht.appslock;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

/**
 * The lock service: a repeating alarm brings this receiver the app in front, and a locked app
 * gets the lock screen over it.
 */
public class AlarmManagerBroadcastReceiver extends BroadcastReceiver {
	// milliseconds between two checks of the app in front
	private static final long INTERVAL = 1000 * 3;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences sp = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE);
		// Saved by ListInstalledApps as ",pkg1,pkg2"
		String str_packages = sp.getString("packages", "");
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks only for the top task. An empty list, which happens when no task is visible, leaves
		// nothing to check.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks.isEmpty()) {
			return;
		}
		String str_top = tasks.get(0).topActivity.getPackageName();
		Log.e("str_top", "" + str_top);
		// The lock screen is Apps Lock's own, so Apps Lock in front changes nothing.
		if (str_top.equals(context.getPackageName())) {
			return;
		}
		// The package that the last lock screen came up over. MirrorActivity ends its process
		// when it pauses, so it is kept in PREFS: while that package stays in front after the
		// right password it is not locked again; once another app is in front it is forgotten.
		String str_lockedpackage = sp.getString("lockedpackage", "");
		// The split of ",pkg1,pkg2" gives a leading empty item. Whole names are compared, so a
		// locked "com.example.mailbox" never matches "com.example.mail".
		if (!Arrays.asList(str_packages.split(",")).contains(str_top)) {
			// Only an app outside the lock list clears the remembered package, and the write
			// happens only when one is stored.
			if (str_lockedpackage.length() > 0) {
				sp.edit().putString("lockedpackage", "").commit();
			}
		} else if (!str_top.equals(str_lockedpackage)
				&& AlarmManagerActivity.flag_sp == 0) {
			AlarmManagerActivity.flag_sp = 1;
			// commit() writes synchronously, so the next alarm reads this package even if the
			// process ends first.
			sp.edit().putString("lockedpackage", str_top).commit();
			Intent in = new Intent(context, MirrorActivity.class);
			// The receiver's context is not an activity, so starting one needs NEW_TASK.
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(in);
		}
	}

	public void SetAlarm(Context context) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		// The same PendingIntent replaces an alarm that is already set.
		am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),
				INTERVAL, alarmIntent(context));
	}

	public void CancelAlarm(Context context) {
		AlarmManager am = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
		am.cancel(alarmIntent(context));
	}

	private PendingIntent alarmIntent(Context context) {
		Intent intent = new Intent(context, AlarmManagerBroadcastReceiver.class);
		// Request code 0 and an equal intent give SetAlarm and CancelAlarm matching
		// PendingIntents, which is what lets cancel find the alarm.
		return PendingIntent.getBroadcast(context, 0, intent, 0);
	}
}
