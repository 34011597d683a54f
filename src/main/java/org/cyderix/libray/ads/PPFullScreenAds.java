/*
 * Base for the full-screen ad wrappers. It holds the context and a static isAdsShowing flag, and
 * both subclasses' show() read that same flag.
 */
package org.cyderix.libray.ads;

import android.content.Context;

public abstract class PPFullScreenAds {
    protected static boolean isAdsShowing;
    protected Context context;

    protected PPFullScreenAds(Context context) {
        this.context = context;
    }

    public abstract void onDestroy();

    public abstract void preload();

    public abstract boolean isPreloaded();

    public abstract boolean show();

    public abstract void setAutoShow(boolean autoShow);

    public abstract boolean isAutoShow();
}
