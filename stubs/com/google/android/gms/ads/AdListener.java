/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the callbacks of a banner or
 * an interstitial ad, which do nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
