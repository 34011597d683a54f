package com.common.android.social_network;

import android.app.Activity;

/**
 * Process-wide holder of the activity that the social network features work on.
 */
public class SocialNetworkCenter {

    private static SocialNetworkCenter instance;

    protected Activity activity;

    public static SocialNetworkCenter getInstance() {
        if (instance == null) {
            instance = new SocialNetworkCenter();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }
}
