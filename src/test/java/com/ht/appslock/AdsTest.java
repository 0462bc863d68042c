/*
 * Robolectric checks on ad placement: every screen in the list is started in turn and must hold
 * exactly one AdView in each of four layout containers, and ListInstalledApps must have built its
 * interstitial once set up.
 */
package com.ht.appslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Every screen places its banners, and the list asks for an interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest extends AppTestSupport {
	@Test
	public void everyScreenPlacesFourBannersThatTakeNoRoom() {
		Class<?>[] screens = { SetPassword.class, MirrorActivity.class, ListInstalledApps.class,
				AppDetails.class, GalleryDialog.class, PrecautionsActivity.class, SettingsAppLock.class };
		for (Class<?> c : screens) {
			Activity a = start(c.asSubclass(Activity.class));
			for (int id : new int[] { R.id.linearLayout1, R.id.linearLayout2, R.id.linearLayout3, R.id.linearLayout4 }) {
				ViewGroup container = (ViewGroup) a.findViewById(id);
				// The screen's simple name is the failure message, so a miss tells which screen
				// lacks a banner.
				assertEquals(c.getSimpleName(), 1, container.getChildCount());
				View banner = container.getChildAt(0);
				assertTrue(banner instanceof AdView);
				assertEquals(0, banner.getHeight());
			}
		}
	}

	@Test
	public void listAsksForAnInterstitial() throws Exception {
		// Reached by reflection whatever the field's access; null means no interstitial was built.
		Field f = ListInstalledApps.class.getDeclaredField("interstitialAds");
		f.setAccessible(true);
		assertNotNull(f.get(start(ListInstalledApps.class)));
	}
}
