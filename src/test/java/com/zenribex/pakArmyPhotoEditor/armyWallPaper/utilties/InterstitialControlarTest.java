/*
 * Drives one InterstitialControlar through a run of showInterstitial calls while Robolectric's
 * network is connected, so both stub ad networks can load. It checks the ordered events and the
 * stored interstitial count, with the schedule that GlobalTest covers deciding which calls are
 * due.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialControlarTest {
    @Test
    public void dueCallsShowAdMobTwiceThenAppLovin() {
        Application app = RuntimeEnvironment.getApplication();
        Global global = new Global(app);
        // Setting the listener field directly makes ad-closed callbacks land in the same event
        // list as the caller callbacks.
        InterstitialControlar controlar = InterstitialControlar.getInstance(app);
        AdEvents events = new AdEvents();
        controlar.listener = events;

        controlar.showInterstitial(events);
        controlar.showInterstitial(events);
        // Count 0 is due, and the AdMob stub opens and closes at once, so "closed" comes before
        // "shown". Count 1 is not due and gives "not shown". Each call raises the count by one.
        assertEquals(Arrays.asList("closed", "shown", "not shown"), events);
        assertEquals(2, global.getInterstitialCount());

        // Counts 2 to 4 are not due, 5 is (AdMob), 6 to 9 are not, and at 10 the third due call prefers AppLovin.
        for (int i = 0; i < 9; i++)
            controlar.showInterstitial(events);
        // The AppLovin path adds only "shown": its hidden callback does not reach the listener's
        // onAdClosed here.
        assertEquals(Arrays.asList("closed", "shown", "not shown", "not shown", "not shown", "not shown", "closed", "shown",
                "not shown", "not shown", "not shown", "not shown", "shown"), events);
        // 11 calls give 11 increments, whether or not an ad was shown.
        assertEquals(11, global.getInterstitialCount());
    }
}
