// Stand-in for the Google Mobile Ads banner (see README): no ad is ever served, so the banner
// is an empty view that takes no room in its container.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Always zero size here, unlike the library banner, which takes room.
		setMeasuredDimension(0, 0);
	}
}
