/*
 * Callbacks through which the more-games center reads the game's settings and reaches its activity
 * and root layout; PPMoreGameCenetr.setup stores one implementation as its delegate.
 */
package com.common.android.systemfunction.moregame;

import android.widget.FrameLayout;

import com.common.android.LaunchActivity;
import com.fenvabex.sdk.moregame.LBMoreGame;

/**
 * What the more-games center asks of the game.
 */
public interface PPMGDelegate {

    boolean isMultipleTouch();

    LBMoreGame.Platform getPlatform();

    String getChannel();

    String getApplicationID();

    LaunchActivity getActivity();

    FrameLayout getRootLayout();
}
