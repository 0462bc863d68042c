/*
 * Reports whether a network is connected by asking ConnectivityManager for the active network.
 */
package com.ht.appslock;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class IntentStatus {
	// true when a network is connected
	public boolean networkStatus(Context cg) {
		ConnectivityManager cm = (ConnectivityManager) cg
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}
}
