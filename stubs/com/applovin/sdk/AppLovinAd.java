/* Stand-in for the AppLovin SDK (ad services are not rebuilt): only what InterstitialControlar calls. */
package com.applovin.sdk;

public class AppLovinAd {
}
