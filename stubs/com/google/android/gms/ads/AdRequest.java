/* Stand-in for Google Mobile Ads (an ad service, not rebuilt here): a request answers on the main
 * thread, loaded when the ad unit id is set, ERROR_CODE_INVALID_REQUEST when it is null or empty. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /**
     * Runs loaded, or hands failed the error code, on the main thread.
     */
    public static void answer(final String adUnitId, final Runnable loaded, final Failed failed) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    failed.onFailed(ERROR_CODE_INVALID_REQUEST);
                } else {
                    loaded.run();
                }
            }
        });
    }

    public interface Failed {
        void onFailed(int errorCode);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
