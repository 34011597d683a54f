/*
 * Base Cocos2d-x activity that connects the game to the ads, analytics and social SDKs and passes
 * its own lifecycle on to them. onCreate records whether this is the first launch, initializes the
 * social center and PPAdsManager, registers itself as the ads listener and opens an analytics
 * session. Each lifecycle callback logs a Session event and broadcasts a life_circle intent, which
 * PPAdsLauncher's receiver turns into Chartboost and AdMob calls. The PPAdsListener callbacks turn
 * ad events from PPAdsManager into Ads analytics events labelled with the AdsType name.
 */
package com.common.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.common.android.social_network.SocialNetworkCenter;
import com.common.android.systemfunction.moregame.PPMoreGameCenetr;
import com.jirbo.adcolony.AdColony;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cyderix.libray.ads.PPAdsLauncher;
import org.cyderix.libray.ads.PPAdsManager;
import org.cyderix.libray.ads.PPAdsManager.AdsType;
import org.cyderix.libray.ads.listener.PPAdsListener;
import org.cyderix.libray.ads.util.AdsTools;
import org.cyderix.libray.analyticssdk.PPAnalytics;
import org.cyderix.libray.analyticssdk.PPAnalyticsInfo;

public abstract class LaunchActivity extends Cocos2dxActivity implements PPAdsListener {

    public static final String TAG =  "LaunchActivity";
    /**
     * Used both as the SharedPreferences file name and as the key inside that file.
     */
    protected static final String FIRST_INSTALL_LAUNCH = "is_first_install_launch";

    protected int platformCode;
    protected boolean isFirstTimeLaunch;
    protected SharedPreferences sharedPre;

    public abstract boolean getDebugMode();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * 初始化变量
         */
        sharedPre = getSharedPreferences(FIRST_INSTALL_LAUNCH, Context.MODE_PRIVATE);
        // A missing key reads as true, so only a fresh install, or cleared app data, starts with
        // isFirstTimeLaunch set; the field then stays true for this activity instance.
        isFirstTimeLaunch = sharedPre.getBoolean(FIRST_INSTALL_LAUNCH, true);
        if (isFirstTimeLaunch) {
            // commit() writes synchronously, so any later onCreate, including a recreated
            // activity, reads false.
            sharedPre.edit().putBoolean(FIRST_INSTALL_LAUNCH, false).commit();
        }

        // PPAndroid初始化
        SocialNetworkCenter.getInstance().init(this);
        // initAdsSDK registers PPAdsLauncher's lifecycle receiver; it has to run before onStart so
        // that the START broadcast and the later ones reach it.
        PPAdsManager.getInstance().initAdsSDK(this);
        PPAdsManager.getInstance().setListener(this);

        // PPAnalytics
        PPAnalytics.getInstance().startSession(this, PPAnalytics.UMENG | PPAnalytics.FIREBASE);
        // The label joins the analytics versions and the ads library version with a '|'.
        PPAnalytics.getInstance().sendEvent("App_info", "Version", PPAnalyticsInfo.getAllVersions(this) + "|" + AdsTools.getVersion());
    }

    @Override
    protected void onStart() {
        super.onStart();

        PPAnalytics.getInstance().sendEvent("Session", "start", "start");
        // The lifecycle step travels in the life_circle extra; the first START broadcast only
        // clears PPAdsLauncher's first-launch flag and does not reach Chartboost.
        Intent intent = new Intent(PPAdsLauncher.ACTION_FILTER);
        intent.putExtra("life_circle", PPAdsLauncher.LIFE_START);
        this.sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PPAnalytics.getInstance().sendEvent("Session", "resume", "resume");
        AdColony.resume(this);
        Intent intent = new Intent(PPAdsLauncher.ACTION_FILTER);
        intent.putExtra("life_circle", PPAdsLauncher.LIFE_RESUME);
        this.sendBroadcast(intent);

        PPMoreGameCenetr.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        PPAnalytics.getInstance().sendEvent("Session", "pause", "pause");
        AdColony.pause();
        Intent intent = new Intent(PPAdsLauncher.ACTION_FILTER);
        intent.putExtra("life_circle", PPAdsLauncher.LIFE_PAUSE);
        this.sendBroadcast(intent);

        PPMoreGameCenetr.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        PPAnalytics.getInstance().sendEvent("Session", "stop", "stop");
        Intent intent = new Intent(PPAdsLauncher.ACTION_FILTER);
        intent.putExtra("life_circle", PPAdsLauncher.LIFE_STOP);
        this.sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PPAnalytics.getInstance().sendEvent("Session", "destroy", "destroy");
        Intent intent = new Intent(PPAdsLauncher.ACTION_FILTER);
        intent.putExtra("life_circle", PPAdsLauncher.LIFE_DESTROY);
        this.sendBroadcast(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAdsLoaded(int adsType) {
        // Maps the AdsType value back to its name, so AdsType.BANNER's value is logged with the
        // label banner.
        PPAnalytics.getInstance().sendEvent("Ads", "Loaded", AdsType.getTypeByValue(adsType).getName());
    }

    @Override
    public void onAdsClicked(int adsType) {
        PPAnalytics.getInstance().sendEvent("Ads", "Clicked", AdsType.getTypeByValue(adsType).getName());
    }

    @Override
    public void onAdsFailed(int adsType, String errCode) {
        // The label has the error code appended, e.g. interstitial| errorCode:<code>.
        PPAnalytics.getInstance().sendEvent("Ads", "Failed", AdsType.getTypeByValue(adsType).getName() + "| errorCode:" + errCode);
    }

    @Override
    public void onAdsExpanded(int adsType) {
        PPAnalytics.getInstance().sendEvent("Ads", "Expanded", AdsType.getTypeByValue(adsType).getName());
    }

    @Override
    public void onAdsCollapsed(int adsType) {
        // Collapse events are recorded under the action Dismiss.
        PPAnalytics.getInstance().sendEvent("Ads", "Dismiss", AdsType.getTypeByValue(adsType).getName());
    }

    @Override
    public void onAdsRewarded(String unitId, int amount, boolean isSkipped) {
        // unitId, amount and isSkipped are not logged; the label is always rewarded.
        PPAnalytics.getInstance().sendEvent("Ads", "Rewarded", AdsType.REWARDED.getName());
    }
}
