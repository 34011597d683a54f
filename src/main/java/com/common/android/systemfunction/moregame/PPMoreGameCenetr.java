package com.common.android.systemfunction.moregame;

import android.util.Log;

/**
 * Process-wide more-games center. It keeps the delegate that the game hands it and follows the
 * activity's resume and pause.
 */
public class PPMoreGameCenetr {

    private static final String TAG = "PPMoreGameCenetr";
    private static PPMoreGameCenetr instance;

    protected PPMGDelegate delegate;

    public static PPMoreGameCenetr getInstance() {
        if (instance == null) {
            instance = new PPMoreGameCenetr();
        }
        return instance;
    }

    public void setup(PPMGDelegate delegate) {
        this.delegate = delegate;
    }

    public void onResume() {
        Log.i(TAG, "onResume");
    }

    public void onPause() {
        Log.i(TAG, "onPause");
    }
}
