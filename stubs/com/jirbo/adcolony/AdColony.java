/* Stand-in for the AdColony SDK (an ad service, not rebuilt here): each call is logged. */
package com.jirbo.adcolony;

import android.app.Activity;
import android.util.Log;

public class AdColony {

    private static final String TAG = "AdColony";

    public static void resume(Activity activity) {
        Log.i(TAG, "resume " + activity.getLocalClassName());
    }

    public static void pause() {
        Log.i(TAG, "pause");
    }
}
