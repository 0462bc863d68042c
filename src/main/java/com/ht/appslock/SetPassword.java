/*
 * Lets the user create the lock password. Both fields must hold at least four characters and
 * match, and then the value is saved to the private "PREFS" preferences and control moves to
 * ListInstalledApps. Reset empties both fields, and cancel ends the whole process. onCreate
 * finishes by calling ads(), which chains through ads2, ads3 and ads4 so that one smart-banner
 * AdView lands in each of four layout slots.
 */
package com.ht.appslock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SetPassword extends Activity {
	Button btn_submit, btn_reset,btn_cancel;
	EditText et_pwd, et_cnfmpwd;
	/**
	 * These hold the text read on each submit; str_pwd2 is given a fixed value there, not taken
	 * from user input.
	 */
	String str_pwd = "",str_cnfmpwd="",str_pwd2="";
	SharedPreferences sp;
	String str_ad="YOUR_AD_UNIT_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpassword);
		 // Asks for the soft keyboard to be shown whenever the window gets focus, so typing can
		 // start at once.
		 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		 sp = getSharedPreferences("PREFS", MODE_PRIVATE);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		et_cnfmpwd = (EditText) findViewById(R.id.et_cnfmpwd);
		btn_submit = (Button) findViewById(R.id.btn_submit);
		btn_reset = (Button) findViewById(R.id.btn_reset);
		btn_cancel=(Button) findViewById(R.id.btn_cancel);
		
		btn_submit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				str_pwd=et_pwd.getText().toString();
				str_pwd2="787374";
				str_cnfmpwd=et_cnfmpwd.getText().toString();
				// Both lengths are checked before the texts are compared, so "abc" typed in both
				// fields gets the length message, never the mismatch one.
				if(str_pwd.length()<4 || str_cnfmpwd.length()<4)
				{
					Toast.makeText(getApplicationContext(), "Pwd must be minimun of 4 letters", Toast.LENGTH_SHORT).show();
				}
				else
				{
					if(str_pwd.equals(str_cnfmpwd))
					{
						 InputMethodManager imm = (InputMethodManager)getSystemService(
								 Context.INPUT_METHOD_SERVICE);
								// Hides the keyboard before leaving, so it does not stay open over
								// the next screen.
								imm.hideSoftInputFromWindow(et_cnfmpwd.getWindowToken(), 0);
								SharedPreferences.Editor spedit = sp.edit();
								 // "password" is the key SharedPrefsCheck reads; any non-empty
								 // value there sends later launches to MirrorActivity instead of
								 // back to this screen.
								 spedit.putString("password", ""+str_pwd);
								 spedit.putString("passwordtwo", ""+str_pwd2);
								 
								// commit writes synchronously, so both values are stored before
								// ListInstalledApps starts.
								spedit.commit();
						Toast.makeText(getApplicationContext(), "Password Created", Toast.LENGTH_SHORT).show();
						Intent in=new Intent(getApplicationContext(),ListInstalledApps.class);
						startActivity(in);
						finish();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Invalid Confirm password", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		
		btn_reset.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			et_pwd.setText("");
			et_cnfmpwd.setText("");
			// This only lets the field take focus; it does not move focus to it.
			et_pwd.setFocusable(true);
			}
		});
		
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Kills this app's own process instead of finishing the activity, so no other
				// screen of the app remains and nothing is saved.
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		
		ads();
	}
/**
 * This is the first link of the ad chain: it adds a banner into linearLayout1 and then calls ads2.
 * ads2 and ads3 do the same for the next slot, and ads4 ends the chain.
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
	 	    // loadAd returns at once; the banner fills in when the request completes.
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
}
