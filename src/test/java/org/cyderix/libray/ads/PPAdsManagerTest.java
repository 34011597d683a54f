/*
 * Drives PPAdsManager and its banner, interstitial and rewarded kinds through one launched
 * AppActivity. Each step is checked through the "Ads_" analytics events that reach the Firebase
 * log. Ad requests answer through a message posted to the main looper, so each preload or show is
 * followed by idleMainLooper before any assertion. Each test starts with the ad singletons cleared
 * by RunningApp.
 */
package org.cyderix.libray.ads;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvabex.schoolparty.RunningApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.cyderix.libray.ads.listener.PPAdsListener;
import org.cyderix.libray.ads.util.AdsTools;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

public class PPAdsManagerTest extends RunningApp {

    /**
     * Looked up on each call, because the singleton is cleared between tests and can be replaced
     * during one.
     */
    private PPAdsManager ads() {
        return PPAdsManager.getInstance();
    }

    @Test
    public void bannerLoadsShowsMovesHidesAndIsRemoved() {
        launch();
        ads().preload(3568);
        idleMainLooper();
        // Showing a loaded banner attaches it to the activity's content FrameLayout.
        ads().show(3568);
        View banner = PPBannerAds.getInstance().banner;
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());

        ads().setLayout(PPBannerAds.LAYOUT_TYPE.kLayoutTopLeft);
        assertEquals(Gravity.TOP | Gravity.LEFT, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        ads().setBannerAdsVisibility(false);
        // Hiding uses INVISIBLE rather than GONE, so the banner keeps its place in the layout.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        ads().setBannerAdsVisibility(true);
        assertEquals(View.VISIBLE, banner.getVisibility());
        ads().removeBannerAds();
        assertNull(banner.getParent());

        // Loaded comes from preload, Expanded from show and Dismiss from removeBannerAds.
        assertEquals(Arrays.asList("Ads_Loaded Value=banner", "Ads_Expanded Value=banner", "Ads_Dismiss Value=banner"),
                adEvents());
    }

    @Test
    public void bannerAutoShowAttachesOnLoadAndDestroyClearsIt() {
        launch();
        // With auto-show on, finishing the load alone attaches the banner, with no show call.
        PPBannerAds.getInstance().setAutoShow(true);
        ads().preload(3568);
        idleMainLooper();
        View banner = PPBannerAds.getInstance().banner;
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());

        PPBannerAds.getInstance().onDestroy();
        assertNull(banner.getParent());
        // onDestroy detaches the banner and also clears the singleton, so getInstance gives null
        // afterwards.
        assertNull(PPBannerAds.getInstance());
    }

    @Test
    public void eachSdkErrorCodeMapsToItsAdsErrorCode() {
        launch();
        // The expected mapping is NETWORK_ERROR to NETWORK_TIMEOUT, NO_FILL to NO_FILL,
        // INVALID_REQUEST to NETWORK_INVALID_STATE, and INTERNAL_ERROR and the unknown 99 both to
        // UNSPECIFIED.
        int[] codes = {AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_NO_FILL,
                AdRequest.ERROR_CODE_INVALID_REQUEST, AdRequest.ERROR_CODE_INTERNAL_ERROR, 99};
        for (int code : codes) {
            PPBannerAds.getInstance().onAdFailedToLoad(code);
            PPInterstitialAds.getInstance().googleListener.onAdFailedToLoad(code);
        }
        // The rewarded kind is expected to report UNSPECIFIED here, even for NO_FILL.
        PPRewardAds.getInstance().onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);

        List<String> expected = new ArrayList<>();
        for (String error : new String[] {"NETWORK_TIMEOUT", "NO_FILL", "NETWORK_INVALID_STATE", "UNSPECIFIED", "UNSPECIFIED"}) {
            expected.add("Ads_Failed Value=banner| errorCode:" + error);
            expected.add("Ads_Failed Value=interstitial| errorCode:" + error);
        }
        expected.add("Ads_Failed Value=rewarded| errorCode:UNSPECIFIED");
        assertEquals(expected, adEvents());
    }

    @Test
    public void interstitialShowBeforeLoadStartsOneAndClosingReloads() {
        launch();
        // A show before any load returns false but starts a load, which finishes once the looper
        // runs.
        assertFalse(PPInterstitialAds.getInstance().show());
        idleMainLooper();
        assertTrue(PPInterstitialAds.getInstance().isPreloaded());

        ads().showInterstitialAds();
        idleMainLooper();
        // The interstitial opens and closes at once, and the close starts the next load, which
        // gives the fourth event.
        assertEquals(Arrays.asList("Ads_Loaded Value=interstitial", "Ads_Expanded Value=interstitial",
                "Ads_Dismiss Value=interstitial", "Ads_Loaded Value=interstitial"), adEvents());
        // Still counted as showing for 300 ms after the close.
        assertTrue(PPInterstitialAds.getInstance().show());
        idleMainLooper();
        assertTrue(PPInterstitialAds.getInstance().isPreloaded());
        // isAdsShowing is still true after the close and clears only once the looper runs past 300
        // ms.
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(PPFullScreenAds.isAdsShowing);

        // onDestroy lets the activity go; init then takes the application context as well.
        PPInterstitialAds.getInstance().onDestroy();
        assertNull(PPInterstitialAds.getInstance());
        // Initialising again without an activity still loads: the first show starts a load and the
        // second show succeeds.
        PPInterstitialAds.init(activity.getApplicationContext());
        assertFalse(PPInterstitialAds.getInstance().show());
        idleMainLooper();
        assertTrue(PPInterstitialAds.getInstance().show());
    }

    @Test
    public void rewardedVideoRewardsAndReloads() {
        launch();
        final List<String> rewards = new ArrayList<>();
        // Records each reward on its way to the activity.
        ads().setListener((PPAdsListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {PPAdsListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAdsRewarded")) {
                        rewards.add(args[0] + " " + args[1]);
                    }
                    // Every callback is passed on to the activity, so its own handling still runs.
                    return method.invoke(activity, args);
                }));
        ads().preload(3571);
        idleMainLooper();
        assertTrue(ads().isRewardAdsAvailable());

        assertTrue(ads().showRewardedAds());
        idleMainLooper();
        assertEquals(Collections.singletonList(RewardedVideoAd.REWARD_TYPE + " " + RewardedVideoAd.REWARD_AMOUNT), rewards);
        List<String> events = adEvents();
        // Index 0 is the Loaded event from the preload.
        assertEquals("Ads_Expanded Value=rewarded", events.get(1));
        assertTrue(events.contains("Ads_Dismiss Value=rewarded"));
        // Closing loads the next one.
        assertEquals("Ads_Loaded Value=rewarded", events.get(events.size() - 1));
        assertTrue(ads().isRewardAdsAvailable());

        PPRewardAds.getInstance().onDestroy();
        PPRewardAds.init(activity.getApplicationContext());
        assertFalse(PPRewardAds.getInstance().show());
        idleMainLooper();
        assertTrue(PPRewardAds.getInstance().show());
    }

    @Test
    public void failedRewardedLoadIsRetriedEveryFiveSecondsSixTimes() {
        // Without this meta-data the rewarded ad unit id is null, so every request fails with
        // ERROR_CODE_INVALID_REQUEST.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.fenvabex.schoolparty").applicationInfo.metaData.remove("reward_ads_id");
        launch();
        ads().preload(3571);
        idleMainLooper();
        assertEquals(1, adEvents().size());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, adEvents().size());
        shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // One failure at load plus one retry every 5 s, capped at six retries, gives 1 + 6 = 7
        // events, even after 65 s.
        assertEquals(7, adEvents().size());
        assertFalse(ads().showRewardedAds());
    }

    @Test
    public void inactiveAdsAndUnknownCodesDoNothing() {
        launch();
        // While ads are inactive, no preload or show produces an event or an available reward.
        ads().setAdsActive(false);
        ads().preload(3568);
        ads().preloadAllAds();
        ads().show(3569);
        ads().showBannerAds();
        idleMainLooper();
        assertFalse(ads().showRewardedAds());

        ads().setAdsActive(true);
        ads().preload(3570);
        ads().show(3570);
        // CROSSPROMO (3570) and the unknown code 1 also produce no ad events.
        ads().preload(1);
        idleMainLooper();
        assertEquals(Collections.emptyList(), adEvents());
        assertEquals(PPAdsManager.AdsType.CROSSPROMO, PPAdsManager.AdsType.getTypeByValue(3570));
        assertNull(PPAdsManager.AdsType.getTypeByValue(1));
    }

    @Test
    public void adsToolsTellTabletsAndReadMetaData() {
        launch();
        assertFalse(AdsTools.isTablet(activity));
        // The "+large" screen qualifier makes the same device count as a tablet.
        RuntimeEnvironment.setQualifiers("+large");
        assertTrue(AdsTools.isTablet(activity.getApplicationContext()));
        // Absent meta-data gives null rather than an exception.
        assertNull(AdsTools.getMetaData(activity, "absent_id"));
        assertEquals("ca-app-pub-0000000000000000/0000000005", AdsTools.getMetaData(activity, "reward_ads_id"));
    }

    /**
     * Keeps only the ad events, in order, and drops session and version events.
     */
    private static List<String> adEvents() {
        List<String> ads = new ArrayList<>();
        for (String event : events()) {
            if (event.startsWith("Ads_")) {
                ads.add(event);
            }
        }
        return ads;
    }
}
