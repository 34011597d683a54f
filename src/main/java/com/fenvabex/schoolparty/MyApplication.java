/*
 * Uses MultiDexApplication as the application base; attachBaseContext only defers to the
 * superclass.
 */
package com.fenvabex.schoolparty;

import android.content.Context;
import android.support.multidex.MultiDexApplication;

public class MyApplication extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
