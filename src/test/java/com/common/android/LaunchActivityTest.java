/*
 * Launches AppActivity under Robolectric and checks what a launch sets up. It covers the
 * first-install flag, the version event, ads preparation, and analytics and ad SDK calls at each
 * lifecycle step. It also checks the multiple-touch flag. RunningApp clears the singletons before
 * each test, so each test starts as a new process.
 */
package com.common.android;

import android.content.Context;
import android.content.Intent;

import com.common.android.systemfunction.PPSystemFunction;
import com.fenvabex.schoolparty.AppActivity;
import com.fenvabex.schoolparty.RunningApp;

import org.cyderix.libray.ads.PPAdsLauncher;
import org.cyderix.libray.ads.PPAdsManager;
import org.cyderix.libray.ads.util.AdsTools;
import org.cyderix.libray.analyticssdk.PPAnalyticsInfo;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

public class LaunchActivityTest extends RunningApp {

    @Test
    public void firstLaunchIsRecordedAndStartsAdsAndAnalytics() {
        AppActivity first = launch();
        assertTrue(first.isFirstTimeLaunch);
        // The default of true means this passes only if the launch wrote false under the key.
        assertFalse(first.getSharedPreferences(LaunchActivity.FIRST_INSTALL_LAUNCH, Context.MODE_PRIVATE)
                .getBoolean(LaunchActivity.FIRST_INSTALL_LAUNCH, true));
        // The version event joins the app versions and the ads library version with one more "|".
        assertTrue(events().contains("App_info_Version Value="
                + PPAnalyticsInfo.getAllVersions(first) + "|" + AdsTools.getVersion()));
        assertEquals("versionName:1.0|versionCode:1", PPAnalyticsInfo.getAllVersions(first));
        assertTrue(PPAdsManager.getInstance().nativeEnvironmentPrepared);

        // Ads debug mode follows AppActivity.getDebugMode(): interstitials log only in debug mode.
        PPAdsManager.getInstance().preload(3569);
        assertTrue(logs("org.cyderix.libray.ads.PPInterstitialAds").contains("CydeRixLog preload Interstitial ads."));

        controller.pause().stop().destroy();
        // A second activity in the same process reads the saved false, so it is not a first
        // launch.
        assertFalse(Robolectric.buildActivity(AppActivity.class).create().get().isFirstTimeLaunch);
    }

    @Test
    public void lifecycleStepsReachAnalyticsAndTheAdSdks() {
        launch();
        // The first start after launch only clears the launcher's flag.
        assertEquals(Arrays.asList("onResume AppActivity"), logs("Chartboost"));
        controller.pause().stop();
        // restart takes the activity back through onRestart and onStart, which starts a second
        // session cycle.
        controller.restart();
        controller.resume().pause().stop().destroy();
        idleMainLooper();

        // subList(1, ...) drops the first event, so the remaining ones must be exactly two session
        // cycles and one destroy.
        assertEquals(Arrays.asList("Session_start Value=start", "Session_resume Value=resume",
                "Session_pause Value=pause", "Session_stop Value=stop", "Session_start Value=start",
                "Session_resume Value=resume", "Session_pause Value=pause", "Session_stop Value=stop",
                "Session_destroy Value=destroy"), events().subList(1, events().size()));
        assertEquals(Arrays.asList("onResume AppActivity", "onPause AppActivity", "onStop AppActivity",
                "onStart AppActivity", "onResume AppActivity", "onPause AppActivity", "onStop AppActivity",
                "onDestroy AppActivity"), logs("Chartboost"));
        // The rewarded video gets no stop call, and only the last step destroys it.
        assertEquals(Arrays.asList("resume", "pause", "resume", "pause", "destroy"), logs("RewardedVideoAd"));
        assertEquals(Arrays.asList("resume AppActivity", "pause", "resume AppActivity", "pause"), logs("AdColony"));
        assertEquals(Arrays.asList("onResume", "onPause", "onResume", "onPause"), logs("PPMoreGameCenetr"));

        new PPAdsLauncher(activity).finalizei();
        // With its receiver released, the launcher no longer hears this broadcast, so Chartboost
        // still has the eight entries checked above.
        activity.sendBroadcast(new Intent(PPAdsLauncher.ACTION_FILTER).putExtra("life_circle", PPAdsLauncher.LIFE_STOP));
        idleMainLooper();
        assertEquals(8, logs("Chartboost").size());
    }

    @Test
    public void multipleTouchFollowsTheSystemFunctionFlags() {
        AppActivity app = launch();
        assertTrue(app.isMultipleTouch());
        // 6 is binary 110, which lacks MULTIPLE_TOUCH (1 << 5 = 32), so isMultipleTouch turns
        // false.
        PPSystemFunction.setup(app, 6);
        assertFalse(app.isMultipleTouch());
    }
}
