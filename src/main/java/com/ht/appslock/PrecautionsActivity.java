package com.ht.appslock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Precautions screen. Back returns to the app list and Settings opens the lock settings. Both
 * buttons finish this activity, so it never stays on the back stack.
 */
public class PrecautionsActivity extends Activity {
	String str_ad="YOUR_AD_UNIT_ID";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.precatutionsactivity);
		Button btn_back=(Button) findViewById(R.id.btn_back);
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent in=new Intent(getApplicationContext(),ListInstalledApps.class);
				startActivity(in);
				finish();
			}
		});
		
		Button btn_settings=(Button) findViewById(R.id.btn_settings);
		btn_settings.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent in=new Intent(getApplicationContext(),SettingsAppLock.class);
						startActivity(in);
						finish();
					}
				});
		
		
		ads();
	}
	/**
	 * One call fills all four banner slots in order: linearLayout1 here, then ads2, ads3 and ads4
	 * for slots 2 to 4. Each id must be a RelativeLayout in this layout, or the cast throws. If an
	 * id is missing, the lookup returns null and addView throws.
	 */
	public void ads(){
		Log.e("ads","ads");
				 RelativeLayout layout_add2 = (RelativeLayout) findViewById(R.id.linearLayout1);

		 	    // Create a AdView object and add it the view hierarchy.
		 	    AdView adView2 = new AdView(this);
		 	    adView2.setAdUnitId(str_ad);
		 	    // Unit id and size must both be set before loadAd, or the ads library throws.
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
	
	/**
	 * Last link in the chain, so it calls no further method.
	 */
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
