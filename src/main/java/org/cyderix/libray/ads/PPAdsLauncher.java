/*
 * Passes the host activity's lifecycle on to the Chartboost and AdMob rewarded-video SDKs through
 * a broadcast. initialize registers a static receiver for ACTION_FILTER and starts MobileAds with
 * the id stored under admob_app_id. LaunchActivity then broadcasts a life_circle extra from each
 * lifecycle step, and the receiver calls the matching SDK method. A static first-launch flag makes
 * the first START broadcast, and any RESUME that comes before it, skip Chartboost.
 */
package org.cyderix.libray.ads;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.MobileAds;

import org.cyderix.libray.ads.util.AdsTools;

public class PPAdsLauncher {

    public static final String ACTION_FILTER = "org.cyderix.broadcast.life_cricle";

    public static final String LIFE_RESUME = "onResume";
    public static final String LIFE_PAUSE = "onPause";
    public static final String LIFE_STOP = "onStop";
    public static final String LIFE_START = "onStart";
    public static final String LIFE_DESTROY = "onDestroy";

    /**
     * Shared by the whole process: the first START broadcast clears it, and nothing sets it again.
     */
    private static boolean isInitLaunch = true;
    private static boolean isDebug = false;

    /**
     * The Activity casts rely on the receiver having been registered through an Activity context,
     * which LaunchActivity supplies via initAdsSDK(this).
     */
    private static BroadcastReceiver lifeCircleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String lifeCircle = intent.getStringExtra("life_circle");

            if (PPAdsLauncher.LIFE_RESUME.equals(lifeCircle)) {
                // Chartboost.onResume is skipped until the first START has been seen; the AdMob
                // rewarded instance is resumed either way.
                if (!PPAdsLauncher.isInitLaunch) {
                    Chartboost.onResume((Activity) context);
                }
                MobileAds.getRewardedVideoAdInstance(context).resume(context);
                Log.i(this.getClass().getName(), "CydeRix lifeCircleReceiver receive onResume.");
            } else if (PPAdsLauncher.LIFE_PAUSE.equals(lifeCircle)) {
                Chartboost.onPause((Activity) context);
                MobileAds.getRewardedVideoAdInstance(context).pause(context);
                Log.i(this.getClass().getName(), " lifeCircleReceiver receive onPause.");
            } else if (PPAdsLauncher.LIFE_START.equals(lifeCircle)) {
                if (PPAdsLauncher.isInitLaunch == true) {
                    PPAdsLauncher.isInitLaunch = false;
                } else {
                    Chartboost.onStart((Activity) context);
                    Log.i(this.getClass().getName(), "CydeRix lifeCircleReceiver receive onStart.");
                }
            } else if (PPAdsLauncher.LIFE_STOP.equals(lifeCircle)) {
                Chartboost.onStop((Activity) context);
                Log.i(this.getClass().getName(), "CydeRix lifeCircleReceiver receive onStop.");
            } else if (PPAdsLauncher.LIFE_DESTROY.equals(lifeCircle)) {
                Chartboost.onDestroy((Activity) context);
                MobileAds.getRewardedVideoAdInstance(context).destroy(context);
                Log.i(this.getClass().getName(), "CydeRix lifeCircleReceiver receive onDestroy.");
            }
        }
    };

    public static void initialize(Context applicationContext) {
        // Any broadcast sent before this registration is not received.
        applicationContext.registerReceiver(lifeCircleReceiver, new IntentFilter(ACTION_FILTER));

        new PPAdsLauncher(applicationContext);

        String appid = AdsTools.getMetaData(applicationContext, "admob_app_id");
        // The app id is read through AdsTools.getMetaData under the key admob_app_id.
        MobileAds.initialize(applicationContext, appid);
    }

    public void finalizei() {
        // Unregisters the shared static receiver from the context stored by the constructor.
        context.unregisterReceiver(lifeCircleReceiver);
    }

    private Context context;

    public PPAdsLauncher(Context context) {
        this.context = context;
    }

}
