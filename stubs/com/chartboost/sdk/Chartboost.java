/* Stand-in for the Chartboost SDK (an ad service, not rebuilt here): each call is logged. */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

public class Chartboost {

    private static final String TAG = "Chartboost";

    /**
     * In this stub the result is a fixed string, whereas the Chartboost SDK returns its version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity.getLocalClassName());
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity.getLocalClassName());
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity.getLocalClassName());
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity.getLocalClassName());
    }
}
