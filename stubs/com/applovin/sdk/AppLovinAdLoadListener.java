/* Stand-in for the AppLovin SDK (ad services are not rebuilt): only what InterstitialControlar calls. */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
