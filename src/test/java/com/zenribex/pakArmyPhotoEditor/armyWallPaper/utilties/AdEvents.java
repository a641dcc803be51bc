/*
 * Acts as both the caller callback and the listener for InterstitialControlar, appending "shown",
 * "not shown" or "closed" to itself so a test can compare the whole sequence as one list.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import java.util.ArrayList;

/**
 * Records, in order, what the interstitial controller tells its caller and its listener.
 */
class AdEvents extends ArrayList<String> implements InterstitialControlar.ShowingInterstitial, InterstitialControlar.InterstitialControlarListener {
    public void interstitialShown() {
        add("shown");
    }

    public void interstitialNotShown() {
        add("not shown");
    }

    public void onAdClosed() {
        add("closed");
    }
}
