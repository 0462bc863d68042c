/*
 * Robolectric tests for the password-creation screen, using inherited helpers to start it, type
 * into its fields, click its buttons and read back toasts, preferences and launched activities. A
 * matching password of at least four characters must be stored under "password" and open the
 * installed-apps list. Short or mismatched entries must toast and store nothing.
 */
package com.ht.appslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** Creating the password, and its rules. */
@RunWith(RobolectricTestRunner.class)
public class SetPasswordTest extends AppTestSupport {
	/**
	 * Each call starts a new SetPassword, so several submits in one test never share field text.
	 */
	private SetPassword submit(String pwd, String cnfmpwd) {
		SetPassword a = start(SetPassword.class);
		type(a, R.id.et_pwd, pwd);
		type(a, R.id.et_cnfmpwd, cnfmpwd);
		click(a, R.id.btn_submit);
		return a;
	}

	@Test
	public void matchingPasswordIsSavedAndOpensTheList() {
		SetPassword a = submit("abcd", "abcd");
		assertEquals("abcd", prefs().getString("password", ""));
		assertEquals(ListInstalledApps.class.getName(), nextClass());
		assertTrue(a.isFinishing());
	}

	@Test
	public void shortOrDifferentPasswordIsRefused() {
		submit("abc", "abc");
		assertEquals("Pwd must be minimun of 4 letters", toast());
		submit("abcd", "abce");
		assertEquals("Invalid Confirm password", toast());
		// The "" default means nothing was stored after either refused submit.
		assertEquals("", prefs().getString("password", ""));
		assertNull(nextStarted());
	}

	@Test
	public void resetEmptiesBothFieldsAndCancelEndsTheProcess() {
		SetPassword a = start(SetPassword.class);
		type(a, R.id.et_pwd, "abcd");
		type(a, R.id.et_cnfmpwd, "abcd");
		click(a, R.id.btn_reset);
		assertEquals("", ((EditText) a.findViewById(R.id.et_pwd)).getText().toString());
		assertEquals("", ((EditText) a.findViewById(R.id.et_cnfmpwd)).getText().toString());
		click(a, R.id.btn_cancel);
		// Cancel must kill the app's own process, which ShadowProcess records instead of ending
		// the test.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
