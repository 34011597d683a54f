/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): MobileAds starts nothing and
 * hands out the one rewarded video ad of the process. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    private static RewardedVideoAd rewardedVideoAd;

    public static void initialize(Context context, String applicationCode) {
        Log.i("MobileAds", "initialize " + applicationCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null) {
            rewardedVideoAd = new RewardedVideoAd();
        }
        return rewardedVideoAd;
    }
}
