/*
 * Robolectric tests for the settings and precautions screens, driven through inherited helpers.
 * One test walks the lock toggle through disable, enable and disable, checking each toast and the
 * scheduled alarms. The other checks where each back, settings and precautions button leads. It
 * also checks the precautions button on the installed-apps list.
 */
package com.ht.appslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings and precautions screens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAppLockTest extends AppTestSupport {
	@Test
	public void toggleEnablesAndDisablesTheLockService() {
		SettingsAppLock s = start(SettingsAppLock.class);
		ToggleButton tb = (ToggleButton) s.findViewById(R.id.tb_sound);
		// The toggle starts checked, so the first click disables the service.
		assertTrue(tb.isChecked());
		click(tb);
		assertEquals("Disabled", toast());
		click(tb);
		assertEquals("Enabled", toast());
		// Enabling must schedule exactly one alarm, and the next disable must cancel it.
		assertEquals(1, alarms().getScheduledAlarms().size());
		click(tb);
		assertTrue(alarms().getScheduledAlarms().isEmpty());
		// With the service disabled, back finishes the screen without starting another.
		click(s, R.id.btn_back);
		assertTrue(s.isFinishing());
		assertNull(nextStarted());
		assertEquals("Disabled", toast());
	}

	@Test
	public void backOpensTheListAndPrecautionsLeadBothWays() {
		SettingsAppLock s = start(SettingsAppLock.class);
		click(s, R.id.btn_back);
		assertEquals(ListInstalledApps.class.getName(), nextClass());
		// A new screen is started for each button, so every navigation check begins from its own
		// instance.
		click(start(SettingsAppLock.class), R.id.btn_precautions);
		assertEquals(PrecautionsActivity.class.getName(), nextClass());
		PrecautionsActivity p = start(PrecautionsActivity.class);
		click(p, R.id.btn_back);
		assertEquals(ListInstalledApps.class.getName(), nextClass());
		click(start(PrecautionsActivity.class), R.id.btn_settings);
		assertEquals(SettingsAppLock.class.getName(), nextClass());
		click(start(ListInstalledApps.class), R.id.btn_precautions);
		assertEquals(PrecautionsActivity.class.getName(), nextClass());
	}
}
