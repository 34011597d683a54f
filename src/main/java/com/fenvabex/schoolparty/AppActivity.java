/*
 * Concrete game activity: after the base setup it enables multitouch through PPSystemFunction,
 * registers itself as the more-game delegate and turns on ads debug mode. It answers the
 * PPMGDelegate queries with fixed values.
 */
package com.fenvabex.schoolparty;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.common.android.LaunchActivity;
import com.common.android.systemfunction.PPSystemFunction;
import com.common.android.systemfunction.moregame.PPMGDelegate;
import com.common.android.systemfunction.moregame.PPMoreGameCenetr;
import com.fenvabex.sdk.moregame.LBMoreGame;

import org.cyderix.libray.ads.PPAdsManager;

public class AppActivity extends LaunchActivity implements PPMGDelegate {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 初始化 PPSystemFunction
        PPSystemFunction.setup(this, PPSystemFunction.MULTIPLE_TOUCH);
        PPMoreGameCenetr.getInstance().setup(this);//初始化moregame
        // This runs after super.onCreate has called initAdsSDK, which initializes the three ad
        // wrappers that setDebugMode then reaches.
        PPAdsManager.getInstance().setDebugMode(getDebugMode());
    }

    @Override
    public boolean getDebugMode() {
        // Always true here, so debug mode is on for every ad wrapper.
        return true;
    }

    @Override
    public boolean isMultipleTouch() {
        return PPSystemFunction.getInstance().isMultipleTouchEnabled();
    }

    @Override
    public LBMoreGame.Platform getPlatform() {
        return LBMoreGame.Platform.GooglePlay;
    }

    @Override
    public String getChannel() {
        return "channel";
    }

    @Override
    public String getApplicationID() {
        return "20161101bp";
    }

    @Override
    public LaunchActivity getActivity() {
        return this;
    }

    @Override
    public FrameLayout getRootLayout() {
        // mFrameLayout is the layout field inherited from Cocos2dxActivity.
        return mFrameLayout;
    }

}
