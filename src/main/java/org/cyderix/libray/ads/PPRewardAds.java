/*
 * Wraps the SDK's RewardedVideoAd for one ad unit read from meta-data, and acts as its listener.
 * preload() posts a load to the main looper when nothing is loaded. The load callbacks set
 * isLoaded, which show() needs, and notify a PPRewardedAdsListener. Failed loads are retried every
 * 5 seconds, up to MAX_REQUEST_TIMES times, and the count resets on success. Starting and closing
 * an ad toggle the shared isAdsShowing flag, and closing also preloads the next ad.
 */
package org.cyderix.libray.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cyderix.libray.ads.listener.PPRewardedAdsListener;
import org.cyderix.libray.ads.util.AdsTools;

public class PPRewardAds extends PPFullScreenAds implements RewardedVideoAdListener {

    protected static PPRewardAds mInstance;
    private static final String TAG = "PPRewardAds";
    protected static final String REWARD_ADS_ID = "reward_ads_id";
    protected static final int MAX_REQUEST_TIMES = 6;

    protected RewardedVideoAd mRewardedVideoAd;

    protected boolean isDebug;
    protected boolean isAutoShow;
    protected boolean isLoaded;
    /**
     * Failed loads since the last success. onRewardedVideoAdLoaded() resets it to 0.
     */
    protected int request_times = 0;
    protected boolean isSkipped;
    protected Context context;
    protected PPRewardedAdsListener listener;
    private String ADS_UNIT_ID;

    public PPRewardAds(Context context) {
        super(context);
        this.context = context;
        this.isLoaded = false;
        this.isAutoShow = false;
        this.isDebug = true;
        // Resets the flag shared with the other full-screen class.
        isAdsShowing = false;

        // Read once here; every load uses this id.
        ADS_UNIT_ID = AdsTools.getMetaData(context, REWARD_ADS_ID);

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(this);
    }

    public static void init(Context context) {
        if (mInstance == null) {
            mInstance = new PPRewardAds(context);
        }
    }

    public static PPRewardAds getInstance() {
        if (mInstance == null) {
            Log.i(TAG, "CydeRixLog: reward ads did not initialized, please call \'PPRewardAds.init(context)\' ");
        }
        return mInstance;
    }

    @Override
    public void preload() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Checked inside the posted task, so it sees isLoaded when the task runs, not when
                // preload() was called.
                if (!isLoaded) {
                    if (isDebug)
                        Log.i(getClass().getName(), "CydeRixLog preload rewardedVideo ads.");
                    AdRequest adRequest = new AdRequest.Builder().build();

                    mRewardedVideoAd.loadAd(ADS_UNIT_ID, adRequest);
                }
            }
        });
        // When an ad is already loaded, the load callback is replayed at once, so the listener is
        // told again and the retry count resets.
        if (isLoaded) {
            onRewardedVideoAdLoaded();
        }
    }

    @Override
    public boolean isPreloaded() {
        return isLoaded;
    }

    @Override
    public boolean show() {
        // Unlike the interstitial, the loaded check comes first. With nothing loaded, this
        // preloads and returns false even while another full-screen ad is open.
        if (!isLoaded) {
            preload();
            return false;
        }

        if (isAdsShowing)
            return true;

        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog show rewardedVideo ads.");

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mRewardedVideoAd.show();
            }
        });

        return true;

    }

    
    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }

    public void setAdsListener(PPRewardedAdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAutoShow(boolean autoShow) {
        isAutoShow = autoShow;
    }

    @Override
    public boolean isAutoShow() {
        return isAutoShow;
    }

    @Override
    public void onDestroy() {
        mInstance = null;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog  onRewardedVideoAdLoaded");

        isLoaded = true;

        if (listener != null)
            listener.onRewardedLoaded();

        request_times = 0;
    }

    @Override
    public void onRewardedVideoAdOpened() {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog  onRewardedVideoAdOpened");

        if (listener != null)
            listener.onRewardedExpanded();
    }

    @Override
    public void onRewardedVideoStarted() {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog  onRewardedVideoStarted");

        isAdsShowing = true;
        // Cleared when playback starts, so show() cannot replay the same ad.
        isLoaded = false;
    }

    @Override
    public void onRewardedVideoAdClosed() {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog  onRewardedVideoAdClosed");

        if (listener != null)
            listener.onRewardedCollapsed();

        isLoaded = false;
        // Delay 0.3s to reset isAdsShowing flag in base full screen class.
        Handler handler = new Handler();
        // As in the interstitial, the shared flag stays set for 300 ms after a close, and the next
        // ad is preloaded at once.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                PPRewardAds.isAdsShowing = false;
            }
        }, 300);
        preload();
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        int count = rewardItem.getAmount();
        String type = rewardItem.getType();
        if (listener != null)
            listener.onRewarded(type, count, isSkipped);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog  onRewardedVideoAdLeftApplication");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {


        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog  onRewardedVideoAdFailedToLoad errorcode is " + errorCode);

        if (listener != null)
            listener.onRewardedFailed(AdsErrorCode.UNSPECIFIED);

        isLoaded = false;

        // Waits 5 s (1000 * 5 ms) and retries while request_times is below 6. Failures at counts 0
        // through 5 each schedule one retry, and later failures schedule none until a load
        // succeeds.
        if (request_times < MAX_REQUEST_TIMES) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    preload();
                }
            }, 1000 * 5);
            request_times++;
        }

    }


}
