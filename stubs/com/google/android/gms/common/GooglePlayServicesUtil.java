/* Stand-in for Google Play services (not served here): only the version code that the ads
 * library reports. */
package com.google.android.gms.common;

public final class GooglePlayServicesUtil {

    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 1;

    private GooglePlayServicesUtil() {
    }
}
