/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): show() of a loaded video opens,
 * starts, rewards and closes it at once. The reward is the ad unit's setting below. */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    public static final String REWARD_TYPE = "coins";
    public static final int REWARD_AMOUNT = 10;
    private static final String TAG = "RewardedVideoAd";

    private RewardedVideoAdListener listener;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        AdRequest.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        }, new AdRequest.Failed() {
            @Override
            public void onFailed(int errorCode) {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem(REWARD_TYPE, REWARD_AMOUNT));
            listener.onRewardedVideoAdClosed();
        }
    }

    public void resume(Context context) {
        Log.i(TAG, "resume");
    }

    public void pause(Context context) {
        Log.i(TAG, "pause");
    }

    public void destroy(Context context) {
        Log.i(TAG, "destroy");
    }
}
