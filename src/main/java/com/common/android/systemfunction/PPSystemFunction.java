package com.common.android.systemfunction;

import android.app.Activity;

/**
 * The system functions that the game turns on, as bit flags combined with |, like
 * PPAnalytics.startSession takes them.
 */
public class PPSystemFunction {

    public static final int MULTIPLE_TOUCH = 1 << 5;

    private static PPSystemFunction instance;

    protected int flags;

    public static void setup(Activity activity, int flags) {
        instance = new PPSystemFunction();
        instance.flags = flags;
    }

    /**
     * Null until setup() has run.
     */
    public static PPSystemFunction getInstance() {
        return instance;
    }

    public boolean isMultipleTouchEnabled() {
        return (flags & MULTIPLE_TOUCH) == MULTIPLE_TOUCH;
    }
}
