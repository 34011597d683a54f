package org.cyderix.libray.analyticssdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PPAnalyticsInfo {

	/**
	 * The app's versions as name:value pairs joined with "|", e.g. "versionName:1.0|versionCode:1",
	 * or "" when the package lookup fails.
	 */
	public static String getAllVersions(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return "versionName:" + info.versionName + "|versionCode:" + info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
