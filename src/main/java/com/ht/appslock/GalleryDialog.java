/*
 * Shows a non-cancelable alert about invalid password attempts as soon as the activity starts, and
 * adds four banner ads behind it. Either button calls clear_sp, which resets the "invalidperson"
 * value in the "PREFS" store to "0", and then closes the activity. OK also shows a custom toast
 * and opens an image viewer on the device's images, with a fallback message when no viewer exists.
 * The dialog comes from onCreateDialog through the activity's showDialog mechanism, keyed by
 * EXIT_ALERT_DIALOG.
 */
package com.ht.appslock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class GalleryDialog extends Activity
{
	String str_ad="YOUR_AD_UNIT_ID";
	
	SharedPreferences sp;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallerydialog);
		
		// Other code must use the same "PREFS" name for the counter reset to take effect.
		sp=getSharedPreferences("PREFS", MODE_PRIVATE);
		
		// showDialog makes the activity call onCreateDialog with this id the first time and manage
		// the dialog afterwards.
		showDialog(EXIT_ALERT_DIALOG);
		ads();
	}
	
	/**
	 * The only id onCreateDialog handles; any other id yields null.
	 */
	private final int EXIT_ALERT_DIALOG=0;
	
@Override
public Dialog onCreateDialog(int ad_di)
{
	Dialog dialog=null;
	switch(ad_di)
	{
	
	case EXIT_ALERT_DIALOG:
	{
		AlertDialog.Builder ab=new AlertDialog.Builder(GalleryDialog.this); 
		// The dialog closes only through its two buttons, and each of them resets the counter.
		ab.setCancelable(false);
		ab.setTitle("Invalid Password Attempts");//sets the title of the dialog
		ab.setMessage("View Gallery for captured attempts");//sets the text of the dialog
		ab.setIcon(R.drawable.icon);//sets the icon of the dialog
		 
		ab.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{   
			@Override
			public void onClick(DialogInterface di, int which) 
			{
				// Clears the stored count first, so it is reset even when no viewer is found.
				clear_sp();
				new ToastCustomized(getApplicationContext(), "Open AppsLock Album");
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The device's images with their MIME type, so the system chooses which image
				// viewer to open, also among those that ask for a data scheme.
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				try
				{
					startActivity(intent);
				}
				catch (ActivityNotFoundException e)
				{
					new ToastCustomized(getApplicationContext(), "No image viewer found");
				}
				// Finishes in both outcomes; a started viewer runs as its own activity.
				GalleryDialog.this.finish();
			}
		});
		
		ab.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{    
			@Override
			public void onClick(DialogInterface di, int which)
			{
				clear_sp();
				GalleryDialog.this.finish();
			}
		});
		   
		dialog=ab.create();
		break;

		}
	default:
	
		dialog=null;
		
		}
	return dialog;
	
}

/**
 * Stores "0" as a string under "invalidperson"; commit writes synchronously, so the value is saved
 * before the caller finishes the activity.
 */
public void clear_sp()
{
	SharedPreferences.Editor spedit=sp.edit();
	spedit.putString("invalidperson", "0");
	spedit.commit();
}

/**
 * Same banner chain as in AppDetails: linearLayout1 here, then ads2 through ads4 fill layouts 2 to
 * 4.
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
