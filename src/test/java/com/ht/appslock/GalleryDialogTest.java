/*
 * Checks the dialog that GalleryDialog opens: with invalidperson preset to "3", either button must
 * write "0" back and finish the activity; OK must also start an image viewer, Cancel nothing.
 */
package com.ht.appslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The invalid-attempts dialog resets the counter. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDialogTest extends AppTestSupport {
	/**
	 * Shared body of both tests; button is an AlertDialog button constant such as BUTTON_POSITIVE.
	 */
	private GalleryDialog answer(int button) {
		prefs().edit().putString("invalidperson", "3").commit();
		GalleryDialog g = start(GalleryDialog.class);
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
		assertEquals("0", prefs().getString("invalidperson", ""));
		assertTrue(g.isFinishing());
		return g;
	}

	@Test
	public void okResetsTheCounterAndOpensAnImageViewer() throws Exception {
		// the only viewer, which asks for content: data
		ComponentName viewer = new ComponentName("com.example.gallery", "com.example.gallery.View");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("content");
		filter.addDataType("image/*");
		shadowOf(app().getPackageManager()).addActivityIfNotPresent(viewer);
		shadowOf(app().getPackageManager()).addIntentFilterForActivity(viewer, filter);
		// With checkActivities on, starting an intent that no registered activity resolves fails,
		// so the viewer intent must match this filter's content scheme and image type.
		shadowOf(app()).checkActivities(true);
		answer(AlertDialog.BUTTON_POSITIVE);
		Intent in = nextStarted();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("image/*", in.getType());
	}

	@Test
	public void cancelResetsTheCounter() {
		answer(AlertDialog.BUTTON_NEGATIVE);
		// No started intent at all proves that Cancel opens nothing.
		assertNull(nextStarted());
	}
}
