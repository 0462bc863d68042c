/*
 * Shows details of one installed app, taken from ListInstalledApps' static fields, and offers
 * buttons to launch it, uninstall it, put a home-screen shortcut for it and toggle its lock state.
 * onCreate fills the text views from those statics and wires the listeners. It then calls
 * button_settext to derive the starting lock state from the stored comma-separated package list,
 * and ads to add banners. The lock button only flips its label and records in flag_lock whether
 * the state now differs from the starting one; nothing in this class writes the list. The ads
 * methods chain, each adding one banner and calling the next, so that four layouts are filled.
 */
package com.ht.appslock;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Arrays;

public class AppDetails extends Activity
{
	/**
	 * Ad unit id given to every banner built by ads through ads4.
	 */
	String str_ad="YOUR_AD_UNIT_ID";
	
	TextView tv_apptitle,tv_packagename,tv_versionname,tv_versioncode,tv_appdescription,
	tv_apppath,tv_appsize,tv_appinstalleddate;
	
	
	
	
	Button btn_launch,btn_unistall,btn_homeshortcut,btn_lock;
	
	/**
	 * Mirror of the lock button's label, read by the lock listener; null until button_settext runs
	 * at the end of onCreate.
	 */
	String str_btntext;
	/**
	 * 1 when the package was in the locked list when the screen opened, 2 otherwise; set only by
	 * button_settext.
	 */
	int flag_var;
	
	int appiconid;
	/**
	 * Static, so other classes can read it after this screen closes. It is reset to 0 on every
	 * onCreate; after a press of the lock button it is 1 when the app's lock state now differs
	 * from the one it had when the screen opened, and 0 when a press returns it to that state.
	 */
	public static int flag_lock=0;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.appdetails);
		
		// Reset because the field is static and would otherwise keep the value left by an earlier
		// visit to this screen.
		flag_lock=0;
		
		tv_apptitle=(TextView)findViewById(R.id.tv_apptitle);
		tv_packagename=(TextView)findViewById(R.id.tv_packagename);
		tv_versionname=(TextView)findViewById(R.id.tv_versionname);
		tv_versioncode=(TextView)findViewById(R.id.tv_versioncode);
		tv_appdescription=(TextView)findViewById(R.id.tv_appdescription);
		tv_apppath=(TextView)findViewById(R.id.tv_apppath);
		tv_appsize=(TextView)findViewById(R.id.tv_appsize);
		tv_appinstalleddate=(TextView)findViewById(R.id.tv_appinstalleddate);
		
		tv_apptitle.setText(ListInstalledApps.str_title);
		tv_packagename.setText(ListInstalledApps.str_packname);
		tv_versionname.setText(ListInstalledApps.str_versionname);
		tv_versioncode.setText(ListInstalledApps.str_versioncode);
		tv_apppath.setText(ListInstalledApps.str_apppath);
		tv_appsize.setText(ListInstalledApps.str_appsize);
		tv_appinstalleddate.setText(ListInstalledApps.str_dateinstalled);
		
	
		btn_launch=(Button)findViewById(R.id.btn_launch);
		btn_unistall=(Button)findViewById(R.id.btn_unistall);
		btn_homeshortcut=(Button)findViewById(R.id.btn_homeshortcut);
		btn_lock=(Button)findViewById(R.id.btn_lock);
		
		btn_launch.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Null when the package has no launcher activity; that case goes to the else
				// branch.
				Intent i =getPackageManager().getLaunchIntentForPackage(ListInstalledApps.str_packname);
				if (i != null) {
				try
				{
					startActivity(i);
				}
			
				catch (ActivityNotFoundException e) 
				{
					Toast.makeText(getApplicationContext(), "Error launching app", Toast.LENGTH_SHORT).show();
				}
				}
				else 
				{
					try
					{
						// no launch intent: try the package name as an intent action
						Intent i1 = new Intent(ListInstalledApps.str_packname);						
						startActivity(i1);
					}
			
					catch (ActivityNotFoundException e)
					{
						Toast.makeText(getApplicationContext(), "Error launching app", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		btn_unistall.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				// Hands the package to the system uninstaller; the screen finishes at once,
				// without waiting for the result.
				Intent intent = new Intent(Intent.ACTION_DELETE);	
				intent.setData(Uri.parse("package:"+ListInstalledApps.str_packname));
				startActivity(intent);
				AppDetails.this.finish();
				
			}
		});
		
		btn_homeshortcut.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				otherappshortcut(ListInstalledApps.str_packname);
				
			}
		});
		
		btn_lock.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				
				// Worked case: the app is locked at open, so flag_var is 1 and the label is
				// "Unlock". One press switches to "Lock" and sets flag_lock to 1 (changed); a
				// second press goes back to "Unlock" and sets flag_lock to 0.
				if(str_btntext.equals("Unlock"))
				{
					btn_lock.setText("Lock");
					str_btntext="Lock";
					if(flag_var==1)
					{
						
						flag_lock=1;
					}
					else
					{
						
						flag_lock=0;
					}
				}
				else
				{
					btn_lock.setText("Unlock");
					str_btntext="Unlock";
					// Going from "Lock" to "Unlock", the state differs from the start exactly when
					// the app was unlocked at open (flag_var 2).
					flag_lock=flag_var==1?0:1;
				}
			}
		});
	
		button_settext();
		ads();
	}
	
	public void button_settext()
	{
		// An exact match on an entry of the stored comma-separated list.
		if(Arrays.asList(ListInstalledApps.str_checkpackages_sp.split(",")).contains(ListInstalledApps.str_packname))
		{
			// Example: with the list "a,b,c" and package "b" this branch runs, while package "bb"
			// would fall to the else.
			flag_var=1;
			btn_lock.setText("Unlock");
		}
		else
		{
			flag_var=2;
			btn_lock.setText("Lock");	
		}
		
		// Reads the label back, so str_btntext starts equal to what the button shows.
		str_btntext=btn_lock.getText().toString().trim();
		
	}
	
	/**
	 * Icon bitmap of the last shortcut built, kept as a field.
	 */
	Bitmap newbit;
	private void otherappshortcut(String packagename)
	{
		try 
		{
			Log.e("packagename",""+packagename);
			
			// If there is no launch intent, getComponent throws, and the catch below says that no
			// shortcut is made.
			ComponentName component = getPackageManager().getLaunchIntentForPackage(packagename).getComponent();
			String classname=component.getClassName();
			Log.e("classname", ""+classname);

			// Target of the shortcut: a MAIN intent aimed at the app's launcher component, carried
			// inside the broadcast.
			Intent shortcutIntent= new Intent();
			shortcutIntent.setAction(Intent.ACTION_MAIN);
			shortcutIntent.setComponent(component);
			
			Intent intent = new Intent();
			intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, ListInstalledApps.str_title); 
			
			PackageManager pm = getApplicationContext().getPackageManager();
			Intent mainInt = null;
			Drawable ico=null;
			mainInt = pm.getLaunchIntentForPackage(packagename);
			// A missing launch intent has already thrown above; a non-bitmap icon throws in the
			// cast below. Both cases end in the catch.
			ico = pm.getActivityIcon(mainInt);
			
			BitmapDrawable bmd = (BitmapDrawable) ico;
			newbit = bmd.getBitmap();
			intent.putExtra(Intent.EXTRA_SHORTCUT_ICON,newbit);
			// Launcher install-shortcut broadcast; this code gets no reply, so the catch covers
			// only errors raised before sending.
			intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
			getApplicationContext().sendBroadcast(intent);
		}
		catch(Exception exp)
		{
			Toast.makeText(getApplicationContext(), "Error creating shortcut", Toast.LENGTH_SHORT).show();
		}	
	}
	
	
	/**
	 * Adds a smart banner to linearLayout1, then calls ads2, which chains on to ads3 and ads4, so
	 * one call fills all four layouts in order. Each id must exist in the appdetails layout, or
	 * findViewById returns null and addView throws.
	 */
	public void ads()
	{
		Log.e("ads","ads");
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
	 * Same as ads for linearLayout2, then continues the chain.
	 */
	public void ads2()
	{
		Log.e("ads","ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout2);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);
		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
		ads3();
	}
	
	public void ads3()
	{
		Log.e("ads","ads");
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
	 * Last link of the chain; fills linearLayout4 and calls nothing further.
	 */
	public void ads4()
	{
		Log.e("ads","ads");
		RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout4);
		AdView adView2 = new AdView(this);
		adView2.setAdUnitId(str_ad);
		adView2.setAdSize(AdSize.SMART_BANNER);
		layout_add2.addView(adView2);
		AdRequest request2 = new AdRequest.Builder().build();
		adView2.loadAd(request2);
	}


}
