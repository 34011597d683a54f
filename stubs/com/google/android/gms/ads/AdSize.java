/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a banner's size in dp. */
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * As wide as the space it is given, 50 dp high.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
