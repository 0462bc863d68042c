package com.ht.appslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 12: the invalid-attempts dialog resets the counter. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDialogTest extends AppTestSupport {
	private GalleryDialog answer(int button) {
		prefs().edit().putString("invalidperson", "3").commit();
		GalleryDialog g = start(GalleryDialog.class);
		click(ShadowAlertDialog.getLatestAlertDialog().getButton(button));
		assertEquals("0", prefs().getString("invalidperson", ""));
		assertTrue(g.isFinishing());
		return g;
	}

	@Test
	public void okResetsTheCounterAndOpensAnImageViewer() {
		answer(AlertDialog.BUTTON_POSITIVE);
		Intent in = nextStarted();
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		assertEquals("image/*", in.getType());
	}

	@Test
	public void cancelResetsTheCounter() {
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertNull(nextStarted());
	}
}
