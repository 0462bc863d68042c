// Stand-in for the Google Mobile Ads interstitial (see README): no ad is ever served, so it never
// reports loaded and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest request) {
	}

	public boolean isLoaded() {
		// Always false in this stub, unlike the library, which reports loaded ads.
		return false;
	}

	public void show() {
	}
}
