/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a banner's size in dp. */
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * As wide as the space it is given, 50 dp high.
     */
    public static final AdSize SMART_BANNER = new AdSize(-1, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
