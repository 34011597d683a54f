/*
 * Central ads facade: a lazily created singleton that initializes the banner, interstitial and
 * rewarded wrappers, sends preload and show requests to them and fans their events out. initAdsSDK
 * must run first; it registers the lifecycle receiver, calls each wrapper's init and makes this
 * manager the listener of all three. Each wrapper callback is turned into an AdsType value and
 * sent to two independent targets. One is the native methods at the end, used only when
 * navtiveInit returned true at construction; the other is the Java PPAdsListener, when one is set.
 * The isActivated flag gates preloading and showing, but not banner removal, layout or visibility.
 */
package org.cyderix.libray.ads;

import android.content.Context;

import org.cyderix.libray.ads.listener.PPAdsListener;
import org.cyderix.libray.ads.listener.PPBannerAdsListener;
import org.cyderix.libray.ads.listener.PPInterstitialAdsListener;
import org.cyderix.libray.ads.listener.PPRewardedAdsListener;

public class PPAdsManager implements PPBannerAdsListener, PPRewardedAdsListener, PPInterstitialAdsListener {

    /**
     * Pairs each ad kind with the int value passed to the native methods and listeners, and with
     * the name used in analytics labels.
     */
    public enum AdsType {

        BANNER(3568, "banner"),
        INTERSTITIAL(3569, "interstitial"),
        CROSSPROMO(3570, "crosspromo"),
        REWARDED(3571, "rewarded");

        private int value;
        private String name;

        private AdsType(final int value, final String name) {
            this.value = value;
            this.name = name;
        }

        public final int getValue() {
            return value;
        }

        public final String getName() {
            return name;
        }

        /**
         * Switches on the same constants passed to the constructors; any other value returns null.
         */
        public static final AdsType getTypeByValue(final int value) {
            AdsType type = null;
            switch (value) {
            case 3568:
                type = BANNER;
                break;
            case 3569:
                type = INTERSTITIAL;
                break;
            case 3570:
                type = CROSSPROMO;
                break;
            case 3571:
                type = REWARDED;
                break;
            default:
                break;
            }

            return type;
        }
    }

    protected static PPAdsManager instance;

    protected PPAdsListener listener;
    /**
     * Evaluated once, when getInstance first builds the manager; the result decides for the
     * manager's lifetime whether events reach the native methods.
     */
    public boolean nativeEnvironmentPrepared = navtiveInit();

    /**
     * While false, preload, show and the show*Ads methods return without reaching the wrappers,
     * and showRewardedAds returns false.
     */
    private boolean isActivated = true;
    private boolean isDebugMode = false;
    public boolean isFullScreenAdsShowing = false;

    protected PPAdsManager() {

    }

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static PPAdsManager getInstance() {
        if (instance == null) {
            instance = new PPAdsManager();
        }
        return instance;
    }

    /**
     * Order matters: each wrapper's init runs before its getInstance is used to attach this
     * manager as listener. The context is handed to PPAdsLauncher, whose receiver casts it to
     * Activity.
     */
    public void initAdsSDK(Context activity) {
        PPAdsLauncher.initialize(activity);
        PPBannerAds.init(activity);
        PPInterstitialAds.init(activity);
        PPRewardAds.init(activity);

        PPBannerAds.getInstance().setAdsListener(this);
        PPInterstitialAds.getInstance().setAdsListener(this);
        PPRewardAds.getInstance().setAdsListener(this);
    }

    public void preloadAllAds() {
        if (!isActivated) {
            return;
        }

        PPBannerAds.getInstance().preload();
        PPInterstitialAds.getInstance().preload();
        PPRewardAds.getInstance().preload();
    }

    /**
     * Takes an AdsType value: BANNER, INTERSTITIAL and REWARDED reach their wrapper, while
     * CROSSPROMO and any other value do nothing. E.g. preload(AdsType.REWARDED.getValue())
     * preloads only the rewarded wrapper.
     */
    public void preload(int type){
        if (!isActivated) {
            return;
        }

        switch (type){
            case 3568:
                PPBannerAds.getInstance().preload();
                break;
            case 3569:
                PPInterstitialAds.getInstance().preload();
                break;
            case 3571:
                PPRewardAds.getInstance().preload();
                break;
            default:
                break;
        }
    }

    /**
     * Same dispatch as preload; show(AdsType.BANNER.getValue()) does the same as showBannerAds().
     */
    public void show(int type){
        if (!isActivated) {
            return;
        }

        switch (type){
            case 3568:
                PPBannerAds.getInstance().show();
                break;
            case 3569:
                PPInterstitialAds.getInstance().show();
                break;
            case 3571:
                PPRewardAds.getInstance().show();
                break;
            default:
                break;
        }
    }

    /**
     * Only one listener is held: a later call replaces it, and null stops Java delivery while
     * native delivery goes on.
     */
    public void setListener(PPAdsListener listener) {
        this.listener = listener;
    }

    public void showBannerAds() {
        if (!isActivated) {
            return;
        }

        PPBannerAds.getInstance().show();
    }

    public void showInterstitialAds() {
        if (!isActivated) {
            return;
        }

        PPInterstitialAds.getInstance().show();
    }

    public void showCrosspromoAds() {

    }

    /**
     * Returns the rewarded wrapper's show result, or false without calling it while ads are
     * deactivated.
     */
    public boolean showRewardedAds() {
        if (!isActivated) {
            return false;
        }

        return PPRewardAds.getInstance().show();
    }

    /**
     * Not gated by isActivated, so a banner can still be removed after ads are switched off.
     */
    public void removeBannerAds() {
        PPBannerAds.getInstance().remove();
    }

    public void setLayout(int layout) {
        PPBannerAds.getInstance().setLayout(layout);
    }

    public void setBannerAdsVisibility(boolean visible) {
        PPBannerAds.getInstance().setVisible(visible);
    }

    /**
     * Takes effect on the next preload or show call; nothing already on screen is changed here.
     */
    public void setAdsActive(boolean isActivated) {
        this.isActivated = isActivated;
    }

    /**
     * Pushes the flag to all three wrappers; AppActivity calls this after initAdsSDK has run.
     */
    public void setDebugMode(boolean isDebug) {
        this.isDebugMode = isDebug;
        
        PPBannerAds.getInstance().setDebugMode(isDebug);
        PPInterstitialAds.getInstance().setDebugMode(isDebug);
        PPRewardAds.getInstance().setDebugMode(isDebug);
    }

    /**
     * Reports availability from the rewarded wrapper's preload state, whatever isActivated is.
     */
    public boolean isRewardAdsAvailable() {
        return PPRewardAds.getInstance().isPreloaded();
    }


    /***********************************Banner****************************************/

    @Override
    public void onBannerLoaded() {
        // Native first, then the Java listener; e.g. a banner load reaches native onAdsLoaded and
        // then LaunchActivity.onAdsLoaded, which logs Ads/Loaded/banner.
        if (nativeEnvironmentPrepared) {
            onAdsLoaded(AdsType.BANNER.getValue());
        }

        if (listener != null) {
            listener.onAdsLoaded(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerFailed(AdsErrorCode errorCode) {
        if (nativeEnvironmentPrepared) {
            // The error code object is passed on as its toString() text.
            onAdsFailed(AdsType.BANNER.getValue(), errorCode.toString());
        }

        if (listener != null) {
            listener.onAdsFailed(AdsType.BANNER.getValue(), errorCode.toString());
        }
    }

    @Override
    public void onBannerClicked() {
        if (nativeEnvironmentPrepared) {
            onAdsClicked(AdsType.BANNER.getValue());
        }

        if (listener != null) {
            listener.onAdsClicked(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerCollapsed() {
        if (nativeEnvironmentPrepared) {
            // Collapse is forwarded as onAdsCollapsed, which LaunchActivity logs as Dismiss.
            onAdsCollapsed(AdsType.BANNER.getValue());
        }

        if (listener != null) {
            listener.onAdsCollapsed(AdsType.BANNER.getValue());
        }
    }

    @Override
    public void onBannerExpanded() {
        if (nativeEnvironmentPrepared) {
            onAdsExpanded(AdsType.BANNER.getValue());
        }

        if (listener != null) {
            listener.onAdsExpanded(AdsType.BANNER.getValue());
        }
    }

    /***********************************Interstitial****************************************/

    @Override
    public void onInterstitialLoaded() {
        if (nativeEnvironmentPrepared) {
            onAdsLoaded(AdsType.INTERSTITIAL.getValue());
        }

        if (listener != null) {
            listener.onAdsLoaded(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialFailed(AdsErrorCode errorCode) {
        if (nativeEnvironmentPrepared) {
            onAdsFailed(AdsType.INTERSTITIAL.getValue(), errorCode.toString());
        }

        if (listener != null) {
            listener.onAdsFailed(AdsType.INTERSTITIAL.getValue(), errorCode.toString());
        }
    }

    @Override
    public void onInterstitialExpanded() {
        if (nativeEnvironmentPrepared) {
            onAdsExpanded(AdsType.INTERSTITIAL.getValue());
        }

        if (listener != null) {
            listener.onAdsExpanded(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialCollapsed() {
        if (nativeEnvironmentPrepared) {
            onAdsCollapsed(AdsType.INTERSTITIAL.getValue());
        }

        if (listener != null) {
            listener.onAdsCollapsed(AdsType.INTERSTITIAL.getValue());
        }
    }

    @Override
    public void onInterstitialClicked() {
        if (nativeEnvironmentPrepared) {
            onAdsClicked(AdsType.INTERSTITIAL.getValue());
        }

        if (listener != null) {
            listener.onAdsClicked(AdsType.INTERSTITIAL.getValue());
        }
    }

    /***********************************Rewarded****************************************/

    @Override
    public void onRewardedLoaded() {
        if (nativeEnvironmentPrepared) {
            onAdsLoaded(AdsType.REWARDED.getValue());
        }

        if (listener != null) {
            listener.onAdsLoaded(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onRewardedFailed(AdsErrorCode errorCode) {
        if (nativeEnvironmentPrepared) {
            onAdsFailed(AdsType.REWARDED.getValue(), errorCode.toString());
        }

        if (listener != null) {
            listener.onAdsFailed(AdsType.REWARDED.getValue(), errorCode.toString());
        }
    }

    @Override
    public void onRewardedExpanded() {
        if (nativeEnvironmentPrepared) {
            onAdsExpanded(AdsType.REWARDED.getValue());
        }

        if (listener != null) {
            listener.onAdsExpanded(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onRewardedCollapsed() {
        if (nativeEnvironmentPrepared) {
            onAdsCollapsed(AdsType.REWARDED.getValue());
        }

        if (listener != null) {
            listener.onAdsCollapsed(AdsType.REWARDED.getValue());
        }
    }

    @Override
    public void onRewarded(String adsPlatform, int amount, boolean isVideoSkipped) {
        if (nativeEnvironmentPrepared) {
            // Unlike the other callbacks, no AdsType value is added; the platform string, amount
            // and skip flag pass through unchanged.
            onAdsRewarded(adsPlatform, amount, isVideoSkipped);
        }

        if (listener != null) {
            listener.onAdsRewarded(adsPlatform, amount, isVideoSkipped);
        }
    }

    @Override
    public void onRewardedClicked() {
        if (nativeEnvironmentPrepared) {
            onAdsClicked(AdsType.REWARDED.getValue());
        }

        if (listener != null) {
            listener.onAdsClicked(AdsType.REWARDED.getValue());
        }
    }


    /******************************** Native ***********************************/

    public native boolean navtiveInit();

    /**
     * These native methods share names with PPAdsListener's methods, but this class does not
     * implement that interface; they are reached only through the nativeEnvironmentPrepared checks
     * above.
     */
    public native void onAdsLoaded(int adsType);

    public native void onAdsClicked(int adsType);

    public native void onAdsFailed(int adsType, String errCode);

    public native void onAdsExpanded(int adsType);

    public native void onAdsCollapsed(int adsType);

    public native void onAdsRewarded(String adsPlatform, int amount, boolean isVideoSkipped);
}
