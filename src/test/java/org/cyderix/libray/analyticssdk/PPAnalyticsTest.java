/*
 * Checks how PPAnalytics names the events it sends to Firebase and when it sends nothing.
 */
package org.cyderix.libray.analyticssdk;

import com.fenvabex.schoolparty.RunningApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class PPAnalyticsTest extends RunningApp {

    @Test
    public void eventsAreNamedCategoryActionWithPlaceholdersForEmptyNames() {
        launch();
        PPAnalytics analytics = PPAnalytics.getInstance();
        analytics.sendEvent("Level", "start", "3");
        // An empty category and a null action are replaced: category becomes "Default", action
        // "no_action_info", and a null value is logged as empty.
        analytics.sendEvent("", null, (String) null);
        Map<String, String> params = new HashMap<>();
        params.put("score", "120");
        // The map form writes its entries as param=value in place of "Value=".
        analytics.sendEvent(null, "end", params);

        assertEquals(Arrays.asList("Level_start Value=3", "Default_no_action_info Value=", "Default_end score=120"),
                events().subList(events().size() - 3, events().size()));
    }

    @Test
    public void debugModeAndUnflaggedServicesSendNothing() {
        // These are fresh instances, not the singleton, and no launch runs, so the event list
        // starts empty.
        PPAnalytics debug = new PPAnalytics();
        debug.setDebugMode(true);
        debug.startSession(RuntimeEnvironment.getApplication(), PPAnalytics.UMENG | PPAnalytics.FIREBASE);
        debug.sendEvent("Level", "start", "3");

        PPAnalytics umengOnly = new PPAnalytics();
        // With only the UMENG flag, nothing reaches the Firebase log.
        umengOnly.startSession(RuntimeEnvironment.getApplication(), PPAnalytics.UMENG);
        umengOnly.sendEvent("Level", "start", "3");
        assertEquals(Collections.emptyList(), events());
    }
}
