/*
 * Static helpers for the ad code: a screen-size check, reading a manifest meta-data value, a
 * version string joining this SDK's and bundled SDKs' versions, and the display density.
 */
package org.cyderix.libray.ads.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class AdsTools {

	public static final String SDK_VESION = "V1.2.2";
	
	
	@SuppressLint("NewApi")
	public static boolean isTablet(Context context) {
		// The screen layout's size bits are masked out and compared, so only large or xlarge
		// screens count as tablets and normal or small ones return false.
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
	    boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
	    
	    return (xlarge || large); 
	}
	
	public static String getMetaData(Context context, String key){

		String metaData = null;

		try{
			// Reads the app's own manifest meta-data; a missing bundle, key or package yields null
			// rather than an exception.
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle bundle = info.metaData;

			Object value = bundle == null ? null : bundle.get(key);
			if(value!=null){
				// Any value type, such as a number or boolean, is returned in its string form.
				metaData = value.toString();
			}
		}catch(PackageManager.NameNotFoundException e){

		}

		return metaData;

    }
	
	public static String  getVersion(){
		// Builds name:version pairs joined by '|', as in
		// AdsSDK:V1.2.2|Chartboost:...|Admob:...|Adcolony:..., with no trailing separator.
		StringBuilder version = new StringBuilder("AdsSDK:");
		version.append(SDK_VESION).append("|");
		version.append("Chartboost:").append(Chartboost.getSDKVersion()).append("|");
		version.append("Admob:").append(GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE).append("|");
		version.append("Adcolony:").append("v2.3.5");
		
		return version.toString();
	}
	
	public static float getDensity(Context ctx) {
	    DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
	    return dm.density;
	} 
}
