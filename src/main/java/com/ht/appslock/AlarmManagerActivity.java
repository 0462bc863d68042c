package com.ht.appslock;

/**
 * Holds the lock service's state; nothing starts it as a screen.
 */
public class AlarmManagerActivity {
	// 1 while a lock screen that AlarmManagerBroadcastReceiver opened is up
	public static int flag_sp = 0;
}
