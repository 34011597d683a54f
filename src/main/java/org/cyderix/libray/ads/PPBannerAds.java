/*
 * Manages one AdMob banner inside an Activity, and sends the SDK's events to an optional
 * PPBannerAdsListener. It builds an AdView using an ad unit id read from meta-data for the device
 * class, loads it, and adds it to the activity's content frame the first time it is shown. This
 * object is also the AdView's listener, so load results set or clear isLoaded, and show() checks
 * that flag. When autoShow is set, onAdLoaded() calls show() itself. View changes are posted
 * through the Activity to the UI thread, so the context must be an Activity.
 */
package org.cyderix.libray.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.cyderix.libray.ads.listener.PPBannerAdsListener;
import org.cyderix.libray.ads.util.AdsTools;

/**
 * Registered as the AdView's listener in initBannerView(), so the SDK callbacks below run on this
 * object and share its fields.
 */
public class PPBannerAds extends AdListener {


    /**
     * Placement codes for setLayout(). The nine consecutive values run through the top, centre and
     * bottom rows, each from left to right.
     */
    public static final class LAYOUT_TYPE {
        public static final int kLayoutTopLeft = 0xa0;
        public static final int kLayoutTopCenter = 0xa1;
        public static final int kLayoutTopRight = 0xa2;
        public static final int kLayoutCenterLeft = 0xa3;
        public static final int kLayoutCenter = 0xa4;
        public static final int kLayoutCenterRight = 0xa5;
        public static final int kLayoutBottomLeft = 0xa6;
        public static final int kLayoutBottomCenter = 0xa7;
        public static final int kLayoutBottomRight = 0xa8;
    }


    /**
     * Meta-data keys read by initBannerView(). AdsTools.isTablet() decides which one is used.
     */
    public static final String TABLET_BANNER_KEY = "tablet_banner_id";
    public static final String PHONE_BANNER_KEY = "phone_banner_id";
    private static final String TAG = "PPBannerAds";
    /**
     * Set only by init() and cleared by onDestroy(), so calling init() after onDestroy() builds a
     * fresh banner.
     */
    protected static PPBannerAds mInstance = null;
    protected Context context;
    protected AdView banner;
    protected boolean autoShow;
    /**
     * The activity's android.R.id.content frame. show() adds the banner here and remove() takes it
     * out.
     */
    protected ViewGroup adViewContainer;
    /**
     * Where the banner sits inside the content frame. setLayout() edits it, and show() applies it
     * on the first attach.
     */
    protected FrameLayout.LayoutParams bannerAdViewLayoutParams;
    protected PPBannerAdsListener listener;
    protected boolean isDebug;
    /**
     * True from onAdLoaded() until the next preload() or failed load. show() does nothing while it
     * is false.
     */
    protected boolean isLoaded;

    public PPBannerAds(Context context) {
        this.context = context;
        this.isDebug = true;
        this.autoShow = false;
        this.isLoaded = false;
        // The context is cast to Activity here and in every UI-thread post, so any other Context
        // throws ClassCastException.
        adViewContainer = ((Activity) context).findViewById(android.R.id.content);
        initBannerView();
    }

    public static void init(Context context) {
        if (mInstance == null) {
            mInstance = new PPBannerAds(context);
        }
    }

    public static PPBannerAds getInstance() {
        if (mInstance == null) {
            Log.i(TAG,"CydeRixLog: banner ads did not initialized, please call \'PPBannerAds.init(context)\' ");
        }
        return mInstance;
    }

    protected void initBannerView() {
        banner = new AdView(context);
        banner.setAdSize(AdSize.SMART_BANNER); // Smart Banner
        // Tablets and phones use separate ad unit ids.
        if (AdsTools.isTablet(context)) {
            banner.setAdUnitId(AdsTools.getMetaData(context, TABLET_BANNER_KEY)); // Banner ad unit id from meta-data
        } else {
            banner.setAdUnitId(AdsTools.getMetaData(context, PHONE_BANNER_KEY)); // Banner ad unit id from meta-data
        }

        // The banner sits at the bottom, centred horizontally, until setLayout() changes it.
        bannerAdViewLayoutParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
        banner.setAdListener(this);
    }

    public void preload() {

        // Cleared at once, before the request runs, so show() is ignored until the new ad reports
        // that it has loaded.
        isLoaded = false;
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog preload Banner Ads.");

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Rebuilds the AdView if it is null, then requests an ad with default targeting.
                if (banner == null)
                    initBannerView();

                // You can create an ad request with various settings attached.
                // For example: .addKeyword("sports")
                AdRequest adRequest = new AdRequest.Builder().build();
                banner.loadAd(adRequest);

            }
        });
    }

    public void show() {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog show Banner Ads.");
        if (isLoaded)
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first show attaches the banner with the current params and reports
                    // expansion. Later calls only make it visible again, so the view is never
                    // added twice.
                    if (banner != null && banner.getParent() == null) {
                        banner.setLayoutParams(bannerAdViewLayoutParams);
                        adViewContainer.addView(banner);
                        banner.setVisibility(View.VISIBLE);
                        if (listener != null)
                            listener.onBannerExpanded();
                    } else if (banner != null) {
                        banner.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    public void setVisible(boolean isVisible) {
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog set Banner Ads visible \"visibiliy\" : " + isVisible);

        // INVISIBLE, not GONE, so the banner keeps its space in the layout.
        final int visibility = (isVisible ? View.VISIBLE : View.INVISIBLE);
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (banner != null) {
                    banner.setVisibility(visibility);
                }
            }
        });
    }

    public void setLayout(int type) {
        // Recreates the params if onDestroy() nulled them, using bottom gravity.
        if (bannerAdViewLayoutParams == null) {
            bannerAdViewLayoutParams = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        }

        // Unknown codes leave the gravity as it was. For example, kLayoutTopRight (0xa2) gives TOP
        // | RIGHT.
        switch (type) {
            case LAYOUT_TYPE.kLayoutTopLeft:
                bannerAdViewLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case LAYOUT_TYPE.kLayoutTopCenter:
                bannerAdViewLayoutParams.gravity = Gravity.TOP | Gravity.CENTER;
                break;
            case LAYOUT_TYPE.kLayoutTopRight:
                bannerAdViewLayoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case LAYOUT_TYPE.kLayoutCenterLeft:
                bannerAdViewLayoutParams.gravity = Gravity.CENTER | Gravity.LEFT;
                break;
            case LAYOUT_TYPE.kLayoutCenter:
                bannerAdViewLayoutParams.gravity = Gravity.CENTER;
                break;
            case LAYOUT_TYPE.kLayoutCenterRight:
                bannerAdViewLayoutParams.gravity = Gravity.CENTER | Gravity.RIGHT;
                break;
            case LAYOUT_TYPE.kLayoutBottomLeft:
                bannerAdViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case LAYOUT_TYPE.kLayoutBottomCenter:
                bannerAdViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
                break;
            case LAYOUT_TYPE.kLayoutBottomRight:
                bannerAdViewLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An attached banner moves at once. An unattached one keeps these params until
                // show() adds it.
                banner.setLayoutParams(bannerAdViewLayoutParams);
            }
        });
    }

    public void setAdsListener(PPBannerAdsListener listener) {
        this.listener = listener;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void setDebugMode(boolean isDebug) {
        this.isDebug = isDebug;
    }

    /**
     * Detaches the banner but keeps the AdView and isLoaded, so a later show() can attach the same
     * ad again.
     */
    public void remove() {

        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog remove Banner Ads.");

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (banner != null && banner.getParent() != null) {
                    adViewContainer.removeView(banner);
                }
            }
        });

        // Runs on the caller's thread, so it can fire before the posted removal has run.
        if (listener != null)
            listener.onBannerCollapsed();
    }

    public void onDestroy() {
        remove();

        context = null;
        adViewContainer = null;
        bannerAdViewLayoutParams = null;
        mInstance = null;

        banner.destroy();
    }


    /* override to google listener */
    @Override
    public void onAdClosed() {
        super.onAdClosed();  
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog onBannerCollapsed.");

        if (listener != null)
            listener.onBannerCollapsed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);

        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog onBannerFailed errorCode = " + errorCode);

        isLoaded = false;
        if (listener != null) {
            // Error mapping: network error becomes NETWORK_TIMEOUT, no fill becomes NO_FILL, and
            // invalid request becomes NETWORK_INVALID_STATE. Internal error and any other code
            // become UNSPECIFIED.
            switch (errorCode) {
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    listener.onBannerFailed(AdsErrorCode.NETWORK_TIMEOUT);
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    listener.onBannerFailed(AdsErrorCode.NO_FILL);
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    listener.onBannerFailed(AdsErrorCode.NETWORK_INVALID_STATE);
                    break;
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                default:
                    listener.onBannerFailed(AdsErrorCode.UNSPECIFIED);
                    break;
            }
        }


    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog  onBannerLoaded. auto show : " + autoShow);

        // Must be set before show() runs, because show() returns early while it is false.
        isLoaded = true;
        if (autoShow)
            show();

        if (listener != null)
            listener.onBannerLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();

        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog onBannerExpanded.");

        // show() also sends onBannerExpanded on the first attach, so a listener can receive it
        // from both places.
        if (listener != null)
            listener.onBannerExpanded();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        if (isDebug)
            Log.i(getClass().getName(), "CydeRixLog onBannerClicked.");

        // Leaving the app after a tap is reported to the listener as a click.
        if (listener != null)
            listener.onBannerClicked();
    }


}
