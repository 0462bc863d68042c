/*
 * Drives ListInstalledApps with two fake apps installed before each test, Mail of 1024 bytes and
 * Maps of 1536 bytes. Taps toggle a row's lock icon, pausing saves the locked packages to PREFS as
 * a comma-led list, and a saved list is read back on start. The advanced panel of fixed apps, long
 * press into AppDetails and back, size formatting, the launcher icon fallback and the back-key
 * options dialog are checked too. open() builds a new screen each time and keeps its controller so
 * later lifecycle steps can be driven.
 */
package com.ht.appslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.List;

/** The app list, its advanced panel, the details screen and the list options. */
@RunWith(RobolectricTestRunner.class)
public class ListInstalledAppsTest extends AppTestSupport {
	/**
	 * Kept so tests can drive pause, stop, restart and resume on the same list screen.
	 */
	private ActivityController<ListInstalledApps> controller;
	private ListInstalledApps list;
	private ListView appslist;

	@Before
	public void installApps() throws Exception {
		installApp("com.example.mail", "Mail", 1024);
		installApp("com.example.maps", "Maps", 1536);
	}

	private void open() {
		controller = Robolectric.buildActivity(ListInstalledApps.class).setup();
		list = controller.get();
		appslist = (ListView) list.findViewById(R.id.appslist);
		// Lets anything the screen posted while starting run before the list is read.
		idle();
	}

	private int position(String pkg) {
		return positionOf(appslist, pkg);
	}

	private void tap(String pkg) {
		appslist.performItemClick(null, position(pkg), 0);
		idle();
	}

	private void longPress(String pkg) {
		int pos = position(pkg);
		appslist.getOnItemLongClickListener().onItemLongClick(appslist, null, pos, pos);
	}

	private static int drawableOf(View v) {
		// getCreatedFromResId yields the R.drawable id the image came from, so icons compare as
		// ids.
		return shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
	}

	private int lockIconOf(String pkg) {
		// A fresh row is built from the adapter and its title checked against the item first, so a
		// row bound to the wrong app fails here.
		View row = appslist.getAdapter().getView(position(pkg), null, appslist);
		assertEquals(((App) appslist.getItemAtPosition(position(pkg))).getTitle(),
				((TextView) row.findViewById(R.id.apptitle)).getText().toString());
		return drawableOf(row.findViewById(R.id.lockicon));
	}

	@Test
	public void tapLocksAndUnlocksAndTheListIsSavedOnLeaving() {
		open();
		assertEquals(R.drawable.unlock_green, lockIconOf("com.example.mail"));
		tap("com.example.mail");
		tap("com.example.maps");
		// Mail tapped once is locked; Maps tapped twice is back to unlocked.
		assertEquals(R.drawable.lock_yellow, lockIconOf("com.example.mail"));
		tap("com.example.maps");
		assertEquals(R.drawable.unlock_green, lockIconOf("com.example.maps"));
		controller.pause();
		// Only pausing saves, and each locked package is written with a leading comma, so one
		// locked app gives ",com.example.mail".
		assertEquals(",com.example.mail", prefs().getString("packages", ""));
	}

	@Test
	public void savedLockListIsReadBack() {
		// com.android.settings is one of the fixed apps in the advanced panel, so one saved list
		// sets both list rows and panel icons.
		prefs().edit().putString("packages", ",com.example.mail,com.android.settings").commit();
		open();
		assertEquals(R.drawable.lock_yellow, lockIconOf("com.example.mail"));
		assertEquals(R.drawable.unlock_green, lockIconOf("com.example.maps"));
		assertEquals(R.drawable.lock_yellow, drawableOf(list.findViewById(R.id.lockicon_settings)));
		assertEquals(R.drawable.unlock_green, drawableOf(list.findViewById(R.id.lockicon_googleplay)));
	}

	@Test
	public void systemAppsAreLeftOut() {
		PackageInfo p = new PackageInfo();
		p.packageName = "com.example.system";
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
		shadowOf(app().getPackageManager()).installPackage(p);
		open();
		// Proves the list did fill, so the miss below is not due to an empty list.
		position("com.example.mail");
		try {
			position("com.example.system");
		} catch (AssertionError expected) {
			return;
		}
		throw new AssertionError("system app listed");
	}

	@Test
	public void advancedPanelLocksTheFixedApps() {
		open();
		View panel = list.findViewById(R.id.lyt_parent_advanced);
		assertEquals(View.GONE, panel.getVisibility());
		click(list, R.id.btn_lyt_visiblity);
		assertEquals(View.VISIBLE, panel.getVisibility());
		click(list, R.id.lyt_packageinstaller);
		click(list, R.id.lyt_googleplay);
		// The package installer row clicked twice ends unlocked and the googleplay row clicked
		// once ends locked, which pausing saves as ",com.android.vending".
		click(list, R.id.lyt_packageinstaller);
		assertEquals(R.drawable.unlock_green, drawableOf(list.findViewById(R.id.lockicon_packageinstaller)));
		assertEquals(R.drawable.lock_yellow, drawableOf(list.findViewById(R.id.lockicon_googleplay)));
		// Long press on a fixed row is consumed and answered only with a toast.
		assertTrue(list.findViewById(R.id.lyt_settings).performLongClick());
		assertEquals("Long Press UnAvailable for This App", toast());
		// Starting to scroll the app list folds the panel away again.
		shadowOf(appslist).getOnScrollListener().onScrollStateChanged(appslist,
				AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		assertEquals(View.GONE, panel.getVisibility());
		controller.pause();
		assertEquals(",com.android.vending", prefs().getString("packages", ""));
	}

	@Test
	public void detailsShowTheAppAndTheirLockIsCarriedBack() throws Exception {
		open();
		longPress("com.example.maps");
		// Paused and stopped as when the details cover the list, so restart().resume() below
		// replays the return from them.
		controller.pause().stop();
		AppDetails details = (AppDetails) startNext();
		String text = screenText(details);
		// Title, package, versionName, versionCode, the 1536-byte size as 1.5 KB, and an install
		// path ending in .apk.
		for (String s : new String[] { "Maps", "com.example.maps", "1.0", "7", "1.5 KB", ".apk" }) {
			assertTrue(s + " in " + text, text.contains(s));
		}
		Button lock = (Button) details.findViewById(R.id.btn_lock);
		click(lock);
		// One click locks Maps, and the button then offers Unlock.
		assertEquals("Unlock", lock.getText().toString());
		controller.restart().resume();
		assertEquals(R.drawable.lock_yellow, lockIconOf("com.example.maps"));
		// a later return, not from the details, changes nothing
		controller.pause().stop().restart().resume();
		assertEquals(R.drawable.lock_yellow, lockIconOf("com.example.maps"));

		// Unlock, then Lock again: the app stays locked.
		longPress("com.example.maps");
		controller.pause().stop();
		details = (AppDetails) startNext();
		click(details, R.id.btn_lock);
		// Maps is already locked, so the first click unlocks it and the second locks it again.
		click(details, R.id.btn_lock);
		controller.restart().resume();
		assertEquals(R.drawable.lock_yellow, lockIconOf("com.example.maps"));
	}

	/** Gives the app a launcher activity with an icon. */
	private static ComponentName addLauncher(String pkg, String cls) throws Exception {
		ComponentName main = new ComponentName(pkg, cls);
		ShadowPackageManager spm = shadowOf(app().getPackageManager());
		spm.addActivityIfNotPresent(main);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		spm.addIntentFilterForActivity(main, filter);
		spm.addActivityIcon(main, new BitmapDrawable(app().getResources(),
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		return main;
	}

	@Test
	public void appWithoutALaunchIntentShowsTheStandardIcon() throws Exception {
		addLauncher("com.example.mail", "com.example.mail.Main");
		open();
		View row = appslist.getAdapter().getView(position("com.example.maps"), null, appslist);
		assertEquals(R.drawable.icon, drawableOf(row.findViewById(R.id.appicon)));
	}

	@Test
	public void detailsTellALockedAppFromOneWhoseNameBeginsWithIt() throws Exception {
		// A saved com.example.mailbox must not make com.example.mail count as locked, as a plain
		// prefix or substring match on the saved string would.
		prefs().edit().putString("packages", ",com.example.mailbox").commit();
		open();
		longPress("com.example.mail");
		AppDetails details = (AppDetails) startNext();
		assertEquals("Lock", ((Button) details.findViewById(R.id.btn_lock)).getText().toString());
	}

	@Test
	public void detailsLaunchUninstallAndMakeAShortcut() throws Exception {
		// a launcher activity in a subpackage
		ComponentName main = addLauncher("com.example.maps", "com.example.maps.ui.Main");
		open();
		longPress("com.example.maps");
		AppDetails details = (AppDetails) startNext();
		click(details, R.id.btn_launch);
		// Launch must start the launcher component itself, even though its class sits in a
		// subpackage.
		assertEquals(main, nextStarted().getComponent());
		click(details, R.id.btn_homeshortcut);
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		// The shortcut is the last broadcast sent, carrying the app's label and its launch
		// component.
		Intent shortcut = sent.get(sent.size() - 1);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("Maps", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(main, ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent());
		click(details, R.id.btn_unistall);
		Intent uninstall = nextStarted();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:com.example.maps", uninstall.getDataString());
		// Uninstall asks for ACTION_DELETE on package:com.example.maps and closes the details
		// screen.
		assertTrue(details.isFinishing());
	}

	@Test
	public void sizeTakesTheLargestUnitItExceeds() throws Exception {
		installApp("com.example.b", "B", 0x100000);
		installApp("com.example.c", "C", 0x100001);
		installApp("com.example.d", "D", 0x60000000);
		open();
		String[][] cases = { { "com.example.mail", "1024 Bytes" }, { "com.example.maps", "1.5 KB" },
				{ "com.example.b", "1024 KB" }, { "com.example.c", "1 MB" }, { "com.example.d", "1.5 GB" } };
		for (String[] c : cases) {
			longPress(c[0]);
			// The formatted size is read from a static on ListInstalledApps after each long press.
			assertEquals(c[1], ListInstalledApps.str_appsize);
		}
	}

	private Dialog options() {
		// Back is sent to onKeyDown directly; the options dialog it opens is the latest dialog.
		list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void backOffersTheListOptions() {
		open();
		click(options().findViewById(R.id.button_share));
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(Intent.ACTION_SEND,
				((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		click(options().findViewById(R.id.btn_settings));
		assertEquals(SettingsAppLock.class.getName(), nextClass());
		// The screen is opened afresh before each remaining option.
		open();
		click(options().findViewById(R.id.button_ourapps));
		assertTrue(nextStarted().getData().toString().startsWith("market://search"));
		open();
		click(options().findViewById(R.id.btn_ratting));
		assertEquals("market://details?id=com.ht.appslock", nextStarted().getData().toString());
		open();
		Dialog d = options();
		click(d.findViewById(R.id.btn_exit));
		assertFalse(d.isShowing());
		// Exit both dismisses the dialog and finishes the list.
		assertTrue(list.isFinishing());
	}
}
