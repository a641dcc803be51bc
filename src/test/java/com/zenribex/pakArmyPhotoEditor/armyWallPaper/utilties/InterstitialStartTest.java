/*
 * Uses a plain Application so that this test builds the controller itself, then switches the
 * network through the ConnectivityManager shadow, which both stub ads read when they load. It
 * shows that initInterstitial asks both networks to load, and that showInterstitial falls back to
 * an AppLovin ad when AdMob has none.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;

import java.util.Arrays;

/**
 * A plain Application in PhotoApp's place, so that the controller is first made offline.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialStartTest {
    @Test
    public void initInterstitialLoadsBothNetworks() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured while connected so it can be restored later.
        NetworkInfo online = connectivityManager.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivityManager);
        InterstitialControlar controlar = InterstitialControlar.getInstance(app);
        AdEvents events = new AdEvents();
        controlar.listener = events;

        // Offline, both stub loads fail.
        network.setActiveNetworkInfo(null);
        controlar.initInterstitial();
        // Nothing can be shown, so this due call gives "not shown". It must also leave the count
        // at 0, since the ready check and the later "shown" both need count 0 to be due.
        controlar.showInterstitial(events);

        network.setActiveNetworkInfo(online);
        controlar.initInterstitial();
        // Online, both networks load, and count 0 is due.
        assertTrue(controlar.isInterstitialReady());

        // Offline, AdMob's new object loads nothing: the AppLovin ad loaded online is shown.
        network.setActiveNetworkInfo(null);
        controlar.initInterstitial();
        controlar.showInterstitial(events);
        // The online reload and the ready check add no events, so only two entries appear.
        assertEquals(Arrays.asList("not shown", "shown"), events);
    }
}
