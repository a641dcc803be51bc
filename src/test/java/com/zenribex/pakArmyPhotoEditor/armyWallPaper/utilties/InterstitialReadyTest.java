/*
 * Checks that isInterstitialReady needs both a due count and a loaded AdMob ad. The test switches
 * Robolectric's active network so the stub ads load or fail, then calls initInterstitial on the
 * shared controller to reload under the new conditions.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import static org.junit.Assert.assertFalse;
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

@RunWith(RobolectricTestRunner.class)
public class InterstitialReadyTest {
    @Test
    public void readyOnlyWhenDueAndAdMobLoaded() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivityManager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Captured while connected so it can be restored after the network is cleared.
        NetworkInfo online = connectivityManager.getActiveNetworkInfo();
        InterstitialControlar controlar = InterstitialControlar.getInstance(app);
        // Count 0 is due and the network is connected, so AdMob has loaded and the controller is
        // ready.
        assertTrue(controlar.isInterstitialReady());

        // Due, with only the AppLovin ad loaded.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        // Offline, AdMob's load fails, and a loaded AppLovin ad alone does not make the controller
        // ready.
        controlar.initInterstitial();
        assertFalse(controlar.isInterstitialReady());

        // AdMob loaded, not due.
        shadowOf(connectivityManager).setActiveNetworkInfo(online);
        controlar.initInterstitial();
        // Raising the count from 0 to 1 makes it not due, so even a loaded AdMob ad is not ready.
        new Global(app).interstitialCountIncrement();
        assertFalse(controlar.isInterstitialReady());
    }
}
