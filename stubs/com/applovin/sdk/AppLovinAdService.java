/* Stand-in for the AppLovin SDK (ad services are not rebuilt): only what InterstitialControlar calls. */
package com.applovin.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A load gives a new ad while the device has an active network, and fails without one.
 */
public class AppLovinAdService {
    public static final int NO_NETWORK = -103;
    private Context mContext;

    AppLovinAdService(Context context) {
        mContext = context;
    }

    /**
     * Answers at once on the caller's thread; the real SDK loads asynchronously.
     */
    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (network != null && network.isConnected())
            listener.adReceived(new AppLovinAd());
        else
            listener.failedToReceiveAd(NO_NETWORK);
    }
}
