/*
 * Shows the device's installed non-system apps in a list and lets the user mark packages as
 * locked, keeping the marked package names in a lock list that is read from and written back to
 * shared preferences. onCreate reads the saved list, binds the views, sets the lock images of
 * three fixed system packages, builds the list and starts a background task that loads launcher
 * icons and then redraws the rows. A tap toggles a row's package in the lock list; a long press
 * fills static detail fields and opens the details activity, after which onRestart may apply one
 * toggle. onPause saves the deduplicated list unless positionflag marks a long-press trip, onStop
 * sets an alarm, and onDestroy ends the process unless another screen of the app was opened. The
 * back key opens a non-cancelable options dialog, and banner and interstitial ads are requested at
 * start.
 */
package com.ht.appslock;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ListInstalledApps extends Activity {
	private List<App> mApps; // List of installed apps in the device.
	private ListView mAppsList; // The listview which contains all installed
								// apps.
	private AppListAdapter mAdapter; // Adapter for the listview.
	/**
	 * Details of the app last tapped or long-pressed, written as strings by app_details and
	 * intent_app; str_dateinstalled keeps its previous value when the package lookup fails.
	 */
	public static String str_title = "", str_packname = "",
			str_versionname = "", str_versioncode = "", str_apppath = "",
			str_appsize = "", str_dateinstalled = "";
	/**
	 * positionflag is 1 from a long press until the next onResume, which makes onPause skip
	 * saving; position_list is the row last tapped or long-pressed and is reused by onRestart.
	 */
	public static int positionflag = 0, position_list;
	/**
	 * Passed to loadInstalledApps, so packages carrying FLAG_SYSTEM are left out of the list.
	 */
	private static final boolean INCLUDE_SYSTEM_APPS = false;
	String str_packages_from_sp = "";
	/**
	 * Lock list of package names, read from the preferences in addpackagestoarraylist and toggled
	 * by taps; onPause passes it through hashset to drop duplicates before saving.
	 */
	ArrayList<String> al_add_pakcage = new ArrayList<String>();
	/**
	 * Scratch set used only in onPause to drop duplicate names; emptied again after each use.
	 */
	HashSet hashset = new HashSet();
	/**
	 * Shared by every LoadIconsTask run to hold the icon of the app being processed.
	 */
	Drawable ico = null;
	ImageView lockicon_packageinstaller, lockicon_settings, lockicon_googleplay;
	LinearLayout lyt_packageinstaller, lyt_settings, lyt_googleplay,
			lyt_parent_advanced;
	Button btn_lyt_visiblity, btn_precautions;
	/**
	 * The lock list as one string with a leading comma per entry, for example ",a,b", rebuilt
	 * after each toggle; on start it holds the saved value without its first comma.
	 */
	public static String str_checkpackages_sp = "";
	/**
	 * flag_check is 1 when the toggled package was found in the lock list at index al_posi and 2
	 * when it was not.
	 */
	int flag_check = 0, al_posi;
	String str_package, str_package_sp = "";
	SharedPreferences sp;
	/**
	 * Set to 1 before leaving for the precautions or settings screen so that onDestroy does not
	 * end the process.
	 */
	int flag_settings_screen = 0;
	String str_app_link;
	/**
	 * Id passed to showDialog by the back key and matched in onCreateDialog.
	 */
	private final int EXIT_ALERT_DIALOG = 0;
    private InterstitialAd interstitialAds;

	private AlarmManagerBroadcastReceiver alarm;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listapps);
		str_package = getApplicationContext().getPackageName();
		// Store link to this app's own package, used as the text of the share message.
		str_app_link = "https://play.google.com/store/apps/details?id=" + str_package;
		Log.e("str_package", "" + str_package);
		// Reset because the field is static and may still hold 1 from a previous instance of the
		// activity.
		positionflag = 0;
		addpackagestoarraylist();
		initializeUi();
		// Must run after addpackagestoarraylist, which fills the lock list, and after
		// initializeUi, which binds the icon views.
		packge_imageview("com.android.packageinstaller", lockicon_packageinstaller);
		packge_imageview("com.android.settings", lockicon_settings);
		packge_imageview("com.android.vending", lockicon_googleplay);
		// Builds the list and attaches all list and button listeners, so it needs the views bound
		// by initializeUi.
		listview_operations();	
		new ToastCustomized(ListInstalledApps.this,"Long Press on any App for Advanced Options");
		// ads chains into ads2, ads3 and ads4, adding one banner to each of four containers.
		ads();
		ads_interstitials();
	}

	String str_ad = "YOUR_BANNER_AD_UNIT_ID";
	String adUnitId="YOUR_INTERSTITIAL_AD_UNIT_ID";

	/**
	 * Adds a smart banner to the container linearLayout1 and requests an ad for it, then continues
	 * with ads2.
	 */
	public void ads() {
		Log.e("ads", "ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout1);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);
		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
		ads2();
	}

	/**
	 * Same as ads for the container linearLayout2, then continues with ads3.
	 */
	public void ads2() {
		Log.e("ads", "ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout2);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);
		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
		ads3();
	}

	/**
	 * Same as ads for the container linearLayout3, then continues with ads4.
	 */
	public void ads3() {
		Log.e("ads", "ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout3);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);
		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
		ads4();
	}

	/**
	 * Last step of the banner chain, for the container linearLayout4.
	 */
	public void ads4() {
		Log.e("ads", "ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout4);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);
		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
	}

	/**
	 * Only looks up views; it must run before any listener or icon call that uses these fields.
	 */
	public void initializeUi() {
		mAppsList = (ListView) findViewById(R.id.appslist);
		lockicon_packageinstaller = (ImageView) findViewById(R.id.lockicon_packageinstaller);
		lockicon_settings = (ImageView) findViewById(R.id.lockicon_settings);
		lockicon_googleplay = (ImageView) findViewById(R.id.lockicon_googleplay);
		lyt_packageinstaller = (LinearLayout) findViewById(R.id.lyt_packageinstaller);
		lyt_settings = (LinearLayout) findViewById(R.id.lyt_settings);
		lyt_googleplay = (LinearLayout) findViewById(R.id.lyt_googleplay);
		lyt_parent_advanced = (LinearLayout) findViewById(R.id.lyt_parent_advanced);
		btn_lyt_visiblity = (Button) findViewById(R.id.btn_lyt_visiblity);
		btn_precautions = (Button) findViewById(R.id.btn_precautions);
	}

	private void listview_operations() {
		// Loaded on the UI thread; each App's size is read from the length of its APK file.
		mApps = loadInstalledApps(INCLUDE_SYSTEM_APPS);
		mAdapter = new AppListAdapter(getApplicationContext());
		mAdapter.setListItems(mApps);
		mAppsList.setAdapter(mAdapter);
		// Icons are loaded off the UI thread; until the task ends every row shows the standard
		// image.
		new LoadIconsTask().execute(mApps.toArray(new App[] {}));
		applistonclick();
		advanced_linearlayout_operations();
	}


	private void applistonclick() {
		mAppsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Stored for onRestart, then the tap toggles the lock state of this row's package.
				position_list = position;
				applist_click(position);
			}
		});

		mAppsList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Marks the coming pause as a trip to the details screen so onPause does not save
				// the list then.
				positionflag = 1;
				position_list = position;
				intent_app(position);
				// Returning true consumes the long press so no click follows it.
				return true;
			}
		});

		mAppsList.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				Log.e("onScrollStateChanged", "onScrollStateChanged");
				// Any change of scroll state collapses the advanced panel and resets its button to
				// the open image.
				btn_lyt_visiblity.setBackgroundResource(R.drawable.open);
				lyt_parent_advanced.setVisibility(View.GONE);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				Log.e("onScroll", "onScroll");
			}

		});
	}

	private void advanced_linearlayout_operations() {

		// The three fixed system packages get the same toggle as list rows, each updating its own
		// icon view.
		lyt_packageinstaller.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				advancedpackage_click("com.android.packageinstaller",
						lockicon_packageinstaller);
			}
		});

		lyt_settings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				advancedpackage_click("com.android.settings", lockicon_settings);
			}
		});

		lyt_googleplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				advancedpackage_click("com.android.vending", lockicon_googleplay);
			}
		});

		// A long press on a fixed package only shows a message; no details screen is opened for
		// it.
		lyt_packageinstaller.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				new ToastCustomized(getApplicationContext(), "Long Press UnAvailable for This App");
				return true;
			}
		});

		lyt_settings.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				new ToastCustomized(getApplicationContext(), "Long Press UnAvailable for This App");
				return true;
			}
		});

		lyt_googleplay.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				new ToastCustomized(getApplicationContext(), "Long Press UnAvailable for This App");
				return true;
			}
		});

		btn_lyt_visiblity.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Toggles the advanced panel, with the button showing the close image while the
				// panel is visible.
				if (lyt_parent_advanced.getVisibility() == View.VISIBLE) {
					btn_lyt_visiblity.setBackgroundResource(R.drawable.open);
					lyt_parent_advanced.setVisibility(View.GONE);
				} else {
					btn_lyt_visiblity.setBackgroundResource(R.drawable.close);
					lyt_parent_advanced.setVisibility(View.VISIBLE);
				}
			}
		});

		btn_precautions.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Set before finish so onDestroy leaves the process running for the precautions
				// screen.
				flag_settings_screen = 1;
				Intent in_appdetails = new Intent(getApplicationContext(),
						PrecautionsActivity.class);
				startActivity(in_appdetails);
				finish();

			}
		});
	}

	/**
	 * Toggles one fixed package in the lock list and updates its icon: the scan sets flag_check to
	 * 1 and stops at an equal name, otherwise it ends at 2. A found name is removed and shown
	 * unlocked; a missing one is appended and shown locked. For example, with [a,
	 * com.android.settings], tapping settings finds index 1, removes it, leaves [a] and rebuilds
	 * the string as ",a".
	 */
	public void advancedpackage_click(String str_advanced_pkgs,
			ImageView imageview) {
		if ((al_add_pakcage.size()) > 0) {
			for (int i = 0; i < al_add_pakcage.size(); i++) {
				if (str_advanced_pkgs.equals(al_add_pakcage.get(i))) {
					Log.e("ssssssssssssssssss", "ssssssssssssssssss");
					str_checkpackages_sp = "";
					al_posi = i;
					flag_check = 1;
					break;
				}
				flag_check = 2;
				str_checkpackages_sp = "";
				Log.e("nnnnnnnnnnnnnnnnnn", "nnnnnnnnnnnnnn");
			}
		} else {
			flag_check = 2;
			str_checkpackages_sp = "";
			Log.e("nnnnnnnnnnnnnnnnnn", "nnnnnnnnnnnnnn");
		}
		Log.e("flag_check", "" + flag_check);
		if (flag_check == 1) {
			if (al_add_pakcage.size() > 0) {
				al_add_pakcage.remove(al_posi);
				Log.e("al_add_pakcage.size", "if (al_add_pakcage.size()>0) {");

			} else {
				al_add_pakcage.add(str_advanced_pkgs);
				Log.e("else", "else");
			}
			imageview.setImageResource(R.drawable.unlock_green);
		} else {
			al_add_pakcage.add(str_advanced_pkgs);
			imageview.setImageResource(R.drawable.lock_yellow);
		}
		// Rebuilds str_checkpackages_sp from the value emptied above, one leading comma per entry
		// in list order.
		for (String str : al_add_pakcage) {
			str_checkpackages_sp += "," + str;
		}
	}

	/**
	 * Shows the locked image when the package is in the lock list, otherwise the unlocked one.
	 */
	public void packge_imageview(String str_advanced_pkgs, ImageView imageview) {
		if (al_add_pakcage.contains(str_advanced_pkgs)) {
			imageview.setImageResource(R.drawable.lock_yellow);
		} else {
			imageview.setImageResource(R.drawable.unlock_green);
		}
	}

	/**
	 * Reads the saved lock list, stored with one leading comma per entry; an empty value leaves
	 * the list empty. Example: ",com.a,com.b" loses its first character to "com.a,com.b" and
	 * splits into [com.a, com.b].
	 */
	public void addpackagestoarraylist() {
		// Kept in sp for onPause, which writes the list back under the same key.
		sp = getSharedPreferences("PREFS", MODE_PRIVATE);
		str_packages_from_sp = sp.getString("packages", "");
		Log.e("str_packages_from_sp", "" + str_packages_from_sp);
		if (str_packages_from_sp.length() > 0) {
			str_packages_from_sp = str_packages_from_sp.substring(1,
					str_packages_from_sp.length());
			str_checkpackages_sp = str_packages_from_sp;
			String[] str_ary = str_packages_from_sp.split(",");
			for (int i = 0; i < str_ary.length; i++) {
				al_add_pakcage.add(str_ary[i]);
			}
		}
	}

	/**
	 * Looks up the App in the given row, fills the static detail fields from it and returns its
	 * package name. The install date is the last-modified time of the APK file at the package
	 * manager's sourceDir; if the package is no longer found, the stack trace is logged and the
	 * date field keeps its old value.
	 */
	public String app_details(int position) {
		Log.e("position", "" + position);
		App app = (App) mAppsList.getItemAtPosition(position);
		PackageManager pm = getApplicationContext().getPackageManager();
		Date date = null;
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(
					app.getPackageName(), 0);
			String appFile = appInfo.sourceDir;
			long installed = new File(appFile).lastModified();
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(installed);
			date = cal.getTime();
			str_dateinstalled = "" + date;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		str_title = app.getTitle();
		str_packname = app.getPackageName();
		str_versionname = app.getVersionName();
		str_versioncode = "" + app.getVersionCode();
		str_apppath = app.getInstallDir();
		str_appsize = "" + app.getInstallSize();
		return str_packname;

	}

	/**
	 * Fills the same static detail fields as app_details for the long-pressed row, then opens the
	 * details activity; because positionflag is already 1, the pause that follows does not save
	 * the lock list.
	 */
	public void intent_app(int position) {
		Log.e("position", "" + position);
		App app = (App) mAppsList.getItemAtPosition(position);
		PackageManager pm = getApplicationContext().getPackageManager();
		Date date = null;
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(
					app.getPackageName(), 0);
			String appFile = appInfo.sourceDir;
			long installed = new File(appFile).lastModified();
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(installed);
			date = cal.getTime();
			str_dateinstalled = "" + date;

		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		str_title = app.getTitle();
		str_packname = app.getPackageName();
		str_versionname = app.getVersionName();
		str_versioncode = "" + app.getVersionCode();
		str_apppath = app.getInstallDir();
		str_appsize = "" + app.getInstallSize();
		Log.e("str_packname",""+str_packname);
		Intent in_appdetails = new Intent(getApplicationContext(),
				AppDetails.class);
		startActivity(in_appdetails);

	}

	/**
	 * Toggles the tapped row's package in the lock list in the same way as advancedpackage_click,
	 * then reruns LoadIconsTask, whose onPostExecute calls notifyDataSetChanged so the row's lock
	 * image is redrawn from the list. app_details is called again for each compared entry and for
	 * the add, each time refreshing the static detail fields.
	 */
	public void applist_click(int position) {
		if ((al_add_pakcage.size()) > 0) {
			for (int i = 0; i < al_add_pakcage.size(); i++) {
				if (app_details(position).equals(al_add_pakcage.get(i))) {
					Log.e("ssssssssssssssssss", "ssssssssssssssssss");
					str_checkpackages_sp = "";
					al_posi = i;
					flag_check = 1;
					break;
				}
				flag_check = 2;
				str_checkpackages_sp = "";
				Log.e("nnnnnnnnnnnnnnnnnn", "nnnnnnnnnnnnnn");
			}
		} else {
			flag_check = 2;
			str_checkpackages_sp = "";
			Log.e("nnnnnnnnnnnnnnnnnn", "nnnnnnnnnnnnnn");
		}
		Log.e("flag_check", "" + flag_check);
		if (flag_check == 1) {
			if (al_add_pakcage.size() > 0) {
				al_add_pakcage.remove(al_posi);
			} else {
				al_add_pakcage.add(app_details(position));
			}
		} else {
			al_add_pakcage.add(app_details(position));
		}
		for (String str : al_add_pakcage) {
			str_checkpackages_sp += "," + str;
		}
		new LoadIconsTask().execute(mApps.toArray(new App[] {}));

	}

	/**
	 * Builds one App per installed package (system apps only when includeSysApps is true), with its
	 * label, version, APK path, formatted size and description. A missing description becomes "".
	 */
	private List<App> loadInstalledApps(boolean includeSysApps) {
		List<App> apps = new ArrayList<App>();
		PackageManager packageManager = getPackageManager();
		List<PackageInfo> packs = packageManager.getInstalledPackages(0);

		// Packages are visited in the order the package manager returns them, and that order
		// becomes the list order.
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			ApplicationInfo applicationInfo = p.applicationInfo;
			// Only the FLAG_SYSTEM bit is tested, so with includeSysApps false any package
			// carrying it is skipped.
			if (!includeSysApps && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
				continue;
			}

			App app = new App();
			app.setTitle(p.applicationInfo.loadLabel(packageManager).toString());
			app.setPackageName(p.packageName);

			app.setVersionName(p.versionName);
			app.setVersionCode(p.versionCode);
			app.setInstallDir(p.applicationInfo.sourceDir);
			app.setInstallSize(calculateSize(app.getInstallDir()));
			CharSequence description = p.applicationInfo
					.loadDescription(packageManager);
			app.setDescription(description != null ? description.toString()
					: "");
			apps.add(app);
		}

		return apps;
	}

	/**
	 * Formats the APK size in the largest unit it exceeds, dividing by 1024 per level; a missing
	 * file gives "0 Bytes". Example: 3,145,728 bytes exceeds 0x100000 but not 0x40000000, so it
	 * becomes 3.0 and prints "3 MB"; 1,500 bytes prints "1.46 KB".
	 */
	private String calculateSize(String installPath) {
		File file = new File(installPath);
		double size = 0;
		String unit = "Bytes";
		if (file.exists()) {
			size = file.length();
			// Comparisons are strict, so a file of exactly 1024 bytes stays "1024 Bytes".
			if (size > 0x40000000) {
				size /= 0x40000000;
				unit = "GB";
			} else if (size > 0x100000) {
				size /= 0x100000;
				unit = "MB";
			} else if (size > 0x400) {
				size /= 0x400;
				unit = "KB";
			}
		}

		return new DecimalFormat("###.##").format(size) + " " + unit;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Cleared on every return to the screen so the next pause saves again.
		positionflag = 0;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void onPause() {
		super.onPause();
		if (positionflag == 0) {
			// Passing through hashset drops duplicate names; the order written back is the set's
			// iteration order, not the tap order.
			hashset.addAll(al_add_pakcage);
			al_add_pakcage.clear();
			al_add_pakcage.addAll(hashset);
			hashset.clear();
			str_package_sp = "";
			for (String str : al_add_pakcage) {
				str_package_sp += "," + str;

			}
			Log.e("onpause str_package_sp", "" + str_package_sp);
			SharedPreferences.Editor spedit = sp.edit();
			// Stored in the same leading-comma form that addpackagestoarraylist strips on the next
			// start; commit writes synchronously.
			spedit.putString("packages", "" + str_package_sp);
			spedit.commit();

		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// On returning from AppDetails with flag_lock set to 1, the app last long-pressed
		// (position_list) is toggled as though it had been tapped, once.
		if (AppDetails.flag_lock == 1) {
			applist_click(position_list);
			AppDetails.flag_lock = 0;
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// A new receiver is created on every stop and its SetAlarm is called with the application
		// context.
		alarm = new AlarmManagerBroadcastReceiver();

		final Context context = getApplicationContext();
		if (alarm != null) {
			alarm.SetAlarm(context);
		} else {
			Toast.makeText(context, "Alarm is null", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process unless flag_settings_screen was set for the precautions or
		// settings screen, so other exits, such as the dialog's exit button, end it.
		if (flag_settings_screen == 0) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	/**
	 * Loads launcher icons for the given apps on a background thread, hands the map to the
	 * adapter, then refreshes the list on the UI thread in onPostExecute.
	 */
	private class LoadIconsTask extends AsyncTask<App, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			Log.e("5555", "5555");
		}

		@Override
		protected Void doInBackground(App... apps) {
			Map<String, Drawable> icons = new HashMap<String, Drawable>();
			String pkgName;
			PackageManager manager = getApplicationContext()
					.getPackageManager();
			for (App app : apps) {
				pkgName = app.getPackageName();
				// Cleared for each app, so one without a launch intent gets no icon from the app
				// before it and its row shows the standard image.
				ico = null;
				try {
					Intent i = manager.getLaunchIntentForPackage(pkgName);
					// Sometimes the app may not have a launch intent, so we
					// have to handle that case as well.
					if (i != null) {
						ico = manager.getActivityIcon(i);
					}
				} catch (PackageManager.NameNotFoundException e) {
					Log.e("ERROR", "Unable to find icon for package '" + pkgName + "': " + e.getMessage());
				}
				// Null is stored for a package without a launch intent or whose lookup failed; the
				// adapter then uses the standard image.
				icons.put(app.getPackageName(), ico);
			}
			// The adapter gets the new map here, but the list is only told to redraw in
			// onPostExecute, on the UI thread.
			mAdapter.setIcons(icons);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Log.e("6666", "6666");
			mAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		// The dialog that the back key asks for in onKeyDown.
		case EXIT_ALERT_DIALOG:
			dialog = new Dialog(this);
			dialog.setContentView(R.layout.custom_dialog);
			dialog.setTitle("Apps Lock Options");
			dialog.setCancelable(false);
			Button btn_exit = (Button) dialog.findViewById(R.id.btn_exit);
			final Dialog dialog1 = dialog;
			btn_exit.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					// Finishes with flag_settings_screen still 0, so onDestroy ends the process.
					finish();

				}
			});

			Button btn_settings = (Button) dialog.findViewById(R.id.btn_settings);
			btn_settings.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Set first so the process survives the finish below while the settings
					// activity starts in a new task with CLEAR_TOP.
					flag_settings_screen = 1;
					dialog1.dismiss();
					Intent in_settings = new Intent(getApplicationContext(),
							SettingsAppLock.class);
					in_settings.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					in_settings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(in_settings);
					finish();
				}
			});

			Button button_share = (Button) dialog.findViewById(R.id.button_share);
			button_share.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					shareViaEmail();
				}
			});

			Button button_ourapps = (Button) dialog.findViewById(R.id.button_ourapps);
			button_ourapps.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					// Opens a market search for the publisher's apps, then closes this screen.
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:\"Northwind Sample Studio\""));
					startActivity(goToMarket);
					finish();
				}
			});

			Button btn_ratting = (Button) dialog.findViewById(R.id.btn_ratting);
			btn_ratting.setOnClickListener(new Button.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog1.dismiss();
					// Opens this package's own store page for rating, then closes this screen.
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + str_package));
					startActivity(goToMarket);
					finish();
					new ToastCustomized(getApplicationContext(),"Thanks For Providing Ratting");
				}
			});
			break;
		default:
			break;
		}
		return dialog;
	}

	/**
	 * Adapter over the App list whose rows show the title, the launcher icon or a standard image,
	 * and a lock image chosen from the activity's lock list.
	 */
	public class AppListAdapter extends BaseAdapter {
		private List<App> mApps;
		private Map<String, Drawable> mIcons;
		private LayoutInflater mInflater;
		private Drawable mStdImg;
		String str_lock = "unlock";

		public AppListAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			// Standard image for rows whose icon is not loaded yet or could not be found.
			mStdImg = context.getResources().getDrawable(R.drawable.icon);
		}

		@Override
		public int getCount() {
			// setListItems must be called before the adapter is attached, as mApps starts null.
			return mApps.size();
		}

		@Override
		public Object getItem(int position) {
			return mApps.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public void setListItems(List<App> list) {
			mApps = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			AppViewHolder holder;
			// Rows are recycled: a new row is inflated only when no old view is given, and its
			// child views are cached in a holder stored as the tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.row, null);
				holder = new AppViewHolder();
				holder.mTitle = (TextView) convertView
						.findViewById(R.id.apptitle);
				holder.mIcon = (ImageView) convertView
						.findViewById(R.id.appicon);
				holder.lockicon = (ImageView) convertView
						.findViewById(R.id.lockicon);

				convertView.setTag(holder);
			} else {
				holder = (AppViewHolder) convertView.getTag();
			}

			App app = mApps.get(position);
			holder.setTitle(app.getTitle());
			// Falls back to the standard image until the icon map is set and whenever its entry
			// for the package is null.
			if ((mIcons != null) && (mIcons.get(app.getPackageName()) != null)) {
				holder.setIcon(this.mIcons.get(app.getPackageName()));
			} else
				holder.setIcon(this.mStdImg);

			// Lock state is decided by exact membership in the lock list.
			if (al_add_pakcage.contains(app.getPackageName())) {
				holder.setcheckbox(getResources().getDrawable(
						R.drawable.lock_yellow));
			} else {
				holder.setcheckbox(getResources().getDrawable(
						R.drawable.unlock_green));
			}
			return convertView;
		}

		public void setIcons(Map<String, Drawable> icons) {
			mIcons = icons;
		}

		public Map<String, Drawable> getIcons() {
			return mIcons;
		}

		/**
		 * Holds a row's child views so recycled rows skip findViewById.
		 */
		public class AppViewHolder {
			private TextView mTitle;
			private ImageView mIcon, lockicon;

			public void setTitle(String title) {
				mTitle.setText(title);

			}

			public void setIcon(Drawable img) {
				// A null drawable leaves the current image in place.
				if (img != null)
					mIcon.setImageDrawable(img);
			}

			public void setcheckbox(Drawable img) {
				lockicon.setImageDrawable(img);
			}
		}
	}

	/**
	 * Opens a chooser for a send intent whose text carries str_app_link; if no app can handle it,
	 * a short toast is shown.
	 */
	public void shareViaEmail() {
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
				new String[] { "" });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Apps Lock App");
		emailIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Hi \n Just click on below this link to get this good app \n" + str_app_link);
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(getApplicationContext(),
					"There are no email clients installed.", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the options dialog; the method returns false for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showDialog(EXIT_ALERT_DIALOG);
		}
		return false;
	}

	/**
	 * Loads one interstitial ad and shows it as soon as it finishes loading; load failures and
	 * closes are only logged.
	 */
	public void ads_interstitials() {
		Log.e("ads_interstitials", "ads_interstitials");
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(adUnitId);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAds.loadAd(adRequest);
		interstitialAds.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Log.e("onAdClosed", "onAdClosed");

			}

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.e("onAdLoaded", "onAdLoaded");
				if (interstitialAds.isLoaded()) {
					interstitialAds.show();
				}
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				Log.e("onAdFailedToLoad", "onAdFailedToLoad");
			}
		});
	}
}
