/* Stand-in for the Google Mobile Ads SDK (ad services are not rebuilt): only what InterstitialControlar calls. */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * A load succeeds while the device has an active network. Shown with nobody to look at it, the ad
 * opens and closes at once, and is no longer loaded.
 */
public class InterstitialAd {
    private Context mContext;
    private AdListener mAdListener = new AdListener() {
    };
    private boolean mLoaded;

    public InterstitialAd(Context context) {
        mContext = context;
    }

    /**
     * Ignored; the real class needs an ID before loadAd, else it throws.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Answers at once; the real load is asynchronous.
     */
    public void loadAd(AdRequest adRequest) {
        NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        mLoaded = network != null && network.isConnected();
        if (mLoaded)
            mAdListener.onAdLoaded();
        else
            mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded)
            return;
        mLoaded = false;
        mAdListener.onAdOpened();
        mAdListener.onAdClosed();
    }
}
