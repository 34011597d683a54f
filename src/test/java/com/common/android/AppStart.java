package com.common.android;

import com.fenvabex.schoolparty.AppActivity;

import org.cyderix.libray.ads.PPAdsLauncher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/**
 * The start: launches AppActivity under MyApplication twice, each time through create, start,
 * resume, pause, stop and destroy, and lets the main thread run after each step. The README's
 * start command runs it and prints the log.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        for (int launch = 1; launch <= 2; launch++) {
            ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
            AppActivity activity = controller.get();
            System.out.println("AppStart: launch " + launch + " under " + activity.getApplication().getClass().getSimpleName()
                    + ", first launch " + activity.isFirstTimeLaunch);
            idleMainLooper();
            controller.start();
            idleMainLooper();
            controller.resume();
            idleMainLooper();
            controller.pause();
            idleMainLooper();
            controller.stop();
            idleMainLooper();
            controller.destroy();
            idleMainLooper();
            // Android drops a destroyed activity's receivers; Robolectric keeps them.
            new PPAdsLauncher(activity).finalizei();
        }
    }
}
