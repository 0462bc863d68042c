/*
 * Constructing one immediately shows a long, screen-centred toast; the object itself needn't be
 * kept.
 */
package com.ht.appslock;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastCustomized 
{
	Context cg;
	String str_g;
	ToastCustomized(Context cl, String str)
	{
		cg=cl;
		str_g=str;
		toastCustom();
	}
public void toastCustom()
{
	Toast toast=Toast.makeText(cg,str_g,Toast.LENGTH_LONG);
	toast.setGravity(Gravity.CENTER, 0, 0);
	toast.show();
	
}
}
