/*
 * Routes each launch by the stored password. A non-empty "password" opens MirrorActivity and sets
 * applock_check to 1; otherwise SetPassword opens. Either way this activity finishes without a
 * layout.
 */
package com.ht.appslock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class SharedPrefsCheck extends Activity {
	String str_sp_check="";
	SharedPreferences sp;
	public static int applock_check=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sp = getSharedPreferences("PREFS", MODE_PRIVATE);
		  // The default "" sends a missing key down the SetPassword branch.
		  str_sp_check=sp.getString("password", "");
		  if(str_sp_check.length()>0)
		  {
			  Intent in1 = new Intent(getApplicationContext(),
						MirrorActivity.class);
					startActivity(in1);
					applock_check=1;
					finish();
		  }
		  else
		  {
			  Intent in1=new Intent(getApplicationContext(),SetPassword.class);
			  startActivity(in1);
			  finish();
		  }
	}
}
