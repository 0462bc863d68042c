/*
 * Settings screen for the lock. The toggle starts or cancels the alarm through
 * AlarmManagerBroadcastReceiver and records the choice in b_appslock, which decides where back
 * leads. Change-password sets the static chagepwd flag to 1 and opens MirrorActivity, and
 * precautions opens PrecautionsActivity; both finish this screen. The back button and the hardware
 * back key both go through onbackmethod. onCreate ends by chaining ads() through ads4 to place
 * four banners.
 */
package com.ht.appslock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SettingsAppLock extends Activity {
	Button btn_chagepwd,btn_precautions;
	
	
	private AlarmManagerBroadcastReceiver alarm;
	Context context;
	ToggleButton tb_appslock;
	
	/**
	 * Starts true, so back leads to ListInstalledApps until the toggle is switched off.
	 */
	boolean b_appslock=true;
	/**
	 * Static, so the value 1 stays visible to other classes after this activity finishes; nothing
	 * in this class sets it back to 0.
	 */
	public static int chagepwd=0;
	String str_ad="YOUR_AD_UNIT_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settingsapplock);
		context=getApplicationContext();
		tb_appslock=(ToggleButton) findViewById(R.id.tb_sound);
		
		tb_appslock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				Log.e("isChecked",""+isChecked);
				// A new receiver object is made on each change, so SetAlarm and a later
				// CancelAlarm run on different instances.
				alarm = new AlarmManagerBroadcastReceiver();
				if (isChecked) {
					if (alarm != null) {
						// Uses the application context captured in onCreate, not the activity.
						alarm.SetAlarm(context);
					} else {
						Toast.makeText(context, "Alarm is null", Toast.LENGTH_SHORT)
								.show();
					}
					new ToastCustomized(getApplicationContext(), "Enabled");
				} else {
					alarm.CancelAlarm(context);
					new ToastCustomized(getApplicationContext(), "Disabled");
				}
				// Recorded after the alarm call, so onbackmethod sees the latest choice.
				b_appslock=isChecked;
			}
		});
		
		btn_chagepwd=(Button) findViewById(R.id.btn_chagepwd);
		btn_chagepwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				chagepwd=1;
				Intent in1 = new Intent(getApplicationContext(),
						MirrorActivity.class);
				startActivity(in1);
				finish();
			}
		});
		
		Button btn_back=(Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onbackmethod();
			}
		});
		btn_precautions=(Button) findViewById(R.id.btn_precautions);
		btn_precautions.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in1 = new Intent(getApplicationContext(),
						PrecautionsActivity.class);
				startActivity(in1);
				finish();
			}
		});
		
		ads();
	}
	
	/**
	 * With the lock on, this returns to the app list. With it off, it only closes this screen and
	 * shows a "Disabled" toast on the way out.
	 */
	public void onbackmethod() {
		if(b_appslock){
			Intent in = new Intent(getApplicationContext(),
					ListInstalledApps.class);
			startActivity(in);
			finish();}
			else
			{
				finish();
				new ToastCustomized(getApplicationContext(), "Disabled");
			}
	}
	/**
	 * First link of the ad chain: it fills linearLayout1 and then calls ads2, which leads on to
	 * ads3 and ads4 for the remaining three slots.
	 */
	public void ads(){
		Log.e("ads","ads");
				 RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout1);

		 	    // Create a AdView object and add it the view hierarchy.
		 	    AdView adView2 = new AdView(this);
		 	    adView2.setAdUnitId(str_ad);
		 	    adView2.setAdSize(AdSize.SMART_BANNER);
		 	    layout_add2.addView(adView2);
		 	    
		 	    // Initiate a generic request to load it with an ad.
		 	    AdRequest request2 = new AdRequest.Builder().build();
		 	    adView2.loadAd(request2);
		 	    
		 	   ads2();
			}
	public void ads2(){
		Log.e("ads","ads");
				 RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout2);

		 	    // Create a AdView object and add it the view hierarchy.
		 	    AdView adView2 = new AdView(this);
		 	    adView2.setAdUnitId(str_ad);
		 	    adView2.setAdSize(AdSize.SMART_BANNER);
		 	    layout_add2.addView(adView2);
		 	    
		 	    // Initiate a generic request to load it with an ad.
		 	    AdRequest request2 = new AdRequest.Builder().build();
		 	    adView2.loadAd(request2);
		 	    ads3();
			}

	public void ads3(){
		Log.e("ads","ads");
				 RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout3);

		 	    // Create a AdView object and add it the view hierarchy.
		 	    AdView adView2 = new AdView(this);
		 	    adView2.setAdUnitId(str_ad);
		 	    adView2.setAdSize(AdSize.SMART_BANNER);
		 	    layout_add2.addView(adView2);
		 	    
		 	    // Initiate a generic request to load it with an ad.
		 	    AdRequest request2 = new AdRequest.Builder().build();
		 	    adView2.loadAd(request2);
		 	    ads4();
			}

	public void ads4(){
		Log.e("ads","ads");
		 RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout4);

		 	    // Create a AdView object and add it the view hierarchy.
		 	    AdView adView2 = new AdView(this);
		 	    adView2.setAdUnitId(str_ad);
		 	    adView2.setAdSize(AdSize.SMART_BANNER);
		 	    layout_add2.addView(adView2);
		 	    
		 	    // Initiate a generic request to load it with an ad.
		 	    AdRequest request2 = new AdRequest.Builder().build();
		 	    adView2.loadAd(request2);
		}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is acted on; the method returns false for every key, including back,
		// and never calls the superclass.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			onbackmethod();
		}
		return false;
	}
}
