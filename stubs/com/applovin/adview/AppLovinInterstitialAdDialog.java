/* Stand-in for the AppLovin SDK (ad services are not rebuilt): only what InterstitialControlar calls. */
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

/**
 * Shown with nobody to look at it, an ad is displayed and hidden at once.
 */
public class AppLovinInterstitialAdDialog {
    private AppLovinAdDisplayListener mAdDisplayListener;

    AppLovinInterstitialAdDialog() {
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        mAdDisplayListener = listener;
    }

    public void showAndRender(AppLovinAd ad) {
        // With no listener this stub shows nothing; the real dialog still shows the ad.
        if (mAdDisplayListener == null)
            return;
        mAdDisplayListener.adDisplayed(ad);
        mAdDisplayListener.adHidden(ad);
    }
}
