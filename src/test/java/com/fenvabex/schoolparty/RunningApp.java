package com.fenvabex.schoolparty;

import org.cyderix.libray.ads.PPAdsLauncher;
import org.cyderix.libray.ads.PPAdsManager;
import org.cyderix.libray.ads.PPBannerAds;
import org.cyderix.libray.ads.PPFullScreenAds;
import org.cyderix.libray.ads.PPInterstitialAds;
import org.cyderix.libray.ads.PPRewardAds;
import org.cyderix.libray.analyticssdk.PPAnalytics;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.shadows.ShadowLooper.idleMainLooper;
import static org.robolectric.util.ReflectionHelpers.setStaticField;

/**
 * Base of the tests: each starts with the process-wide ads and analytics singletons cleared, as
 * in a new process, and launches AppActivity as Android would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {

    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void newProcess() {
        setStaticField(PPAdsManager.class, "instance", null);
        setStaticField(PPBannerAds.class, "mInstance", null);
        setStaticField(PPInterstitialAds.class, "instance", null);
        setStaticField(PPRewardAds.class, "mInstance", null);
        setStaticField(PPFullScreenAds.class, "isAdsShowing", false);
        setStaticField(PPAdsLauncher.class, "isInitLaunch", true);
        setStaticField(PPAnalytics.class, "instance", null);
    }

    /**
     * Creates, starts and resumes AppActivity, then runs what that posted to the main thread.
     */
    protected AppActivity launch() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
        idleMainLooper();
        return activity;
    }

    /**
     * The messages logged under tag, oldest first.
     */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The analytics events that reached Firebase, as "name param=value".
     */
    protected static List<String> events() {
        return logs("FirebaseAnalytics");
    }
}
