/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): show() of a loaded
 * interstitial opens and closes it at once. */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.answer(adUnitId, new Runnable() {
            @Override
            public void run() {
                loaded = true;
                adListener.onAdLoaded();
            }
        }, new AdRequest.Failed() {
            @Override
            public void onFailed(int errorCode) {
                adListener.onAdFailedToLoad(errorCode);
            }
        });
    }

    public void show() {
        if (loaded) {
            loaded = false;
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
