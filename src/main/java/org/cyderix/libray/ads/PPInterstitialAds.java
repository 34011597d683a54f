/*
 * Wraps an AdMob InterstitialAd. createAds() picks a tablet or phone ad unit from meta-data,
 * preload() requests an ad on the main looper, and googleListener turns SDK events into isLoaded
 * changes and PPInterstitialAdsListener calls. show() presents an ad only when isLoaded is set and
 * the shared isAdsShowing flag is clear; with no ad loaded, it starts a preload and returns false.
 * Closing an ad clears isLoaded, resets the flag 300 ms later and preloads the next ad, so the
 * cycle repeats without outside calls.
 */
package org.cyderix.libray.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cyderix.libray.ads.listener.PPInterstitialAdsListener;
import org.cyderix.libray.ads.util.AdsTools;

public class PPInterstitialAds extends PPFullScreenAds {

    public static final String TABLET_FULL_SCREEN_KEY = "tablet_fullscreen_id";
    public static final String PHONE_FULL_SCREEN_KEY = "phone_fullscreen_id";
    protected static PPInterstitialAds instance;
    private static final String TAG = "";
    protected InterstitialAd adsView;
    protected PPInterstitialAdsListener listener;

    protected boolean isAutoSHow = false;
    /**
     * Debug logging starts off here, while the banner and reward classes start with it on.
     */
    protected boolean isDebug = false;
    protected boolean isLoaded = false;



    /**
     * Receives every SDK event for adsView. It reads and writes the outer fields, so it shares
     * isLoaded and listener with the public methods.
     */
    AdListener googleListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();

            isLoaded = false;

            if (isDebug)
                Log.i(getClass().getName(), "CydeRixLog onInterstitialDismissed.");

            // Delay 0.3s to reset isAdsShowing flag in base full screen class.
            Handler handler = new Handler();
            // This Handler uses the looper of the thread running the callback. For 300 ms after a
            // close, show() still sees isAdsShowing and returns true without showing anything.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    PPInterstitialAds.isAdsShowing = false;
                }
            }, 300);
            // Starts loading the next ad right away, so a later show() usually finds one ready.
            preload();

            if (listener != null)
                listener.onInterstitialCollapsed();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);

            if (isDebug)
                Log.i(getClass().getName(), "CydeRixLog onBannerFailed errorCode = " + errorCode);

            isLoaded = false;

            if (listener != null) {
                // Same error mapping as the banner: internal error and unlisted codes become
                // UNSPECIFIED.
                switch (errorCode) {
                    case AdRequest.ERROR_CODE_NETWORK_ERROR:
                        listener.onInterstitialFailed(AdsErrorCode.NETWORK_TIMEOUT);
                        break;
                    case AdRequest.ERROR_CODE_NO_FILL:
                        listener.onInterstitialFailed(AdsErrorCode.NO_FILL);
                        break;
                    case AdRequest.ERROR_CODE_INVALID_REQUEST:
                        listener.onInterstitialFailed(AdsErrorCode.NETWORK_INVALID_STATE);
                        break;
                    case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    default:
                        listener.onInterstitialFailed(AdsErrorCode.UNSPECIFIED);
                        break;
                }
            }

        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            if (isDebug)
                Log.i(getClass().getName(), "CydeRixLog onInterstitialClicked.");

            if (listener != null)
                listener.onInterstitialClicked();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            if (isDebug)
                Log.i(getClass().getName(), "CydeRixLog onInterstitialShown.");

            // Set on open, so another show() while the ad is up returns early. isLoaded clears
            // because this ad has now been used.
            isAdsShowing = true;
            isLoaded = false;

            if (listener != null)
                listener.onInterstitialExpanded();

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            if (isDebug)
                Log.i(getClass().getName(), "CydeRixLog onInterstitialLoaded.");

            isLoaded = true;

            if (listener != null)
                listener.onInterstitialLoaded();

        }
    };

    public PPInterstitialAds(Context context) {
        super(context);

        createAds();
    }

    /**
     * Only the first call creates the instance. Later calls are ignored until onDestroy() clears it.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new PPInterstitialAds(context);
        }
    }

    /**
     * Returns null, after logging, if init() was never called or onDestroy() cleared the instance.
     */
    public static PPInterstitialAds getInstance() {
        if (instance == null) {
            Log.i(TAG, "CydeRixLog: reward ads did not initialized, please call \'PPRewardAds.init(context)\' ");
        }
        return instance;
    }

    /**
     * Builds a new InterstitialAd with the device's ad unit id and attaches googleListener.
     * preload() calls this again if adsView is null.
     */
    protected void createAds() {

        String adId = "";
        if (AdsTools.isTablet(context)) {
            adId = (AdsTools.getMetaData(context, TABLET_FULL_SCREEN_KEY));
        } else {
            adId = (AdsTools.getMetaData(context, PHONE_FULL_SCREEN_KEY));
        }

        adsView = new InterstitialAd(context);
        adsView.setAdUnitId(adId);
        adsView.setAdListener(googleListener);
    }

    @Override
    public void preload() {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog preload Interstitial ads.");

        // An ad that is already loaded is not requested again. onAdLoaded() is replayed instead,
        // so the listener still hears that an ad is ready.
        if (!isLoaded) {
            // Posted to the main looper, so the load runs on the main thread whichever thread
            // called preload().
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (adsView == null)
                        createAds();

                    // You can create an ad request with various settings attached.
                    // For example: .addKeyword("sports")
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adsView.loadAd(adRequest);

                }
            });
        } else {
            googleListener.onAdLoaded();
        }
    }

    @Override
    public boolean isPreloaded() {
        return isLoaded;
    }

    @Override
    public boolean show() {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog show Interstitial ads.");

        // The shared flag is checked first, so an open ad from either subclass makes this return
        // true at once. A loaded ad is posted to show and returns true; otherwise a preload starts
        // and false means nothing was shown.
        if (isAdsShowing) {
            return true;
        } else if (adsView != null && isLoaded) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    adsView.show();
                }
            });
            return true;
        } else {
            preload();
        }

        return false;
    }

    @Override
    public void setAutoShow(boolean autoShow) {
        isAutoSHow = autoShow;
    }

    @Override
    public boolean isAutoShow() {
        return isAutoSHow;
    }


    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void setAdsListener(PPInterstitialAdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        // Only clears the singleton; adsView and listener stay on this object.
        instance = null;
    }
}
