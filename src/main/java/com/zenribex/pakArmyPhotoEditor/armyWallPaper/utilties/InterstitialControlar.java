/*
 * Keeps one process-wide instance that loads interstitials from AdMob and AppLovin and decides,
 * per request, whether to show one and from which network. initInterstitial must run first: it
 * creates both ad objects, starts their loads and installs listeners. Those listeners reload an ad
 * after it is closed or hidden and bump Global's interstitial count when one is displayed.
 * showInterstitial asks Global whether the current count allows a display, tries the preferred
 * network, falls back to the other, and reports the outcome through ShowingInterstitial.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import android.content.Context;
import android.util.Log;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialControlar {
    private static InterstitialControlar sObj;
    /**
     * Rotation counter for network order, starting at 4: when it is a multiple of 3, AppLovin is
     * tried first, otherwise AdMob; it advances only when Global allows a display.
     */
    private static int interstitialNetworkCount = 4;
    /**
     * Set by callers; only AdMob's close event notifies it.
     */
    public InterstitialControlarListener listener;
    private Context mContext;
    private Global mGlobal;
    private InterstitialAd mInterstitialAd;
    private AdRequest mInterstitialAdRequest;
    private AppLovinInterstitialAdDialog appLovinInterstitialAd;
    private AppLovinAd appLovinLoadedAd;

    private InterstitialControlar(Context context) {
        mContext = context;
        mGlobal = new Global(mContext);
        // One request object is built here and reused for every AdMob load.
        mInterstitialAdRequest = new AdRequest.Builder().build();
    }

    /**
     * The first call creates the instance with its context; later calls return it and ignore their
     * argument.
     */
    public static InterstitialControlar getInstance(Context context) {
        if (sObj == null) {
            sObj = new InterstitialControlar(context);
        }
        return sObj;
    }

    public void initInterstitial() {
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(Global.interstitial_ad_unit_id);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Starts the next AdMob load as soon as the shown ad closes, then notifies
                // listener.
                loadAdmobInterstitial();
                if (listener != null)
                    listener.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("InterstitialAd", "onAdFailedToLoad " + errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("InterstitialAd", "onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                Log.e("InterstitialAd", "onAdOpened");
                // Counting on open means each displayed AdMob ad advances the pacing count once.
                mGlobal.interstitialCountIncrement();
            }


            @Override
            public void onAdLoaded() {
                Log.e("InterstitialAd", "onAdLoaded");
            }
        });
        // mInterstitialAd is set by now, so this loads instead of re-entering initInterstitial.
        loadAdmobInterstitial();

        appLovinInterstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(mContext), mContext);
        loadAppLovinInterstitial();
        appLovinInterstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {
                // AppLovin mirrors the AdMob listener: a display bumps the count, and hiding
                // fetches the next ad.
                mGlobal.interstitialCountIncrement();
            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                loadAppLovinInterstitial();
            }
        });

    }

    private void loadAppLovinInterstitial() {
        Log.e("ItersControlar", "loadAppLovinInterstitial");

        AppLovinSdk.getInstance(mContext).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                // Only a successful load stores an ad; on failure the field keeps whatever it
                // held.
                appLovinLoadedAd = ad;
            }

            @Override
            public void failedToReceiveAd(int errorCode) {

            }
        });
    }

    private void loadAdmobInterstitial() {
        // If initInterstitial hasn't run yet, it runs now; it sets mInterstitialAd before calling
        // back here, so the recursion stops after one level.
        if (mInterstitialAd == null) {
            initInterstitial();
        } else {
            mInterstitialAd.loadAd(mInterstitialAdRequest);
        }
    }

    public void showInterstitial(ShowingInterstitial showingInterstitial) {
        if (mGlobal.showInterstitial()) {
            // Worked order: the counter starts at 4, so allowed calls 4 and 5 try AdMob first, 6
            // tries AppLovin first, 7 and 8 try AdMob, and 9 tries AppLovin.
            if (interstitialNetworkCount % 3 == 0) {
                if (appLovinInterstitialAd != null && appLovinLoadedAd != null) {
                    appLovinInterstitialAd.showAndRender(appLovinLoadedAd);
                    if (showingInterstitial != null)
                        showingInterstitial.interstitialShown();
                } else if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    if (showingInterstitial != null)
                        showingInterstitial.interstitialShown();
                } else {
                    // Neither network has an ad ready: both loads restart, and the caller is told
                    // nothing was shown.
                    loadAdmobInterstitial();
                    loadAppLovinInterstitial();
                    if (showingInterstitial != null)
                        showingInterstitial.interstitialNotShown();
                }
            } else {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    if (showingInterstitial != null)
                        showingInterstitial.interstitialShown();
                } else if (appLovinInterstitialAd != null && appLovinLoadedAd != null) {
                    appLovinInterstitialAd.showAndRender(appLovinLoadedAd);
                    if (showingInterstitial != null)
                        showingInterstitial.interstitialShown();
                } else {
                    // Only AdMob is requested again on this path.
                    loadAdmobInterstitial();
                    if (showingInterstitial != null)
                        showingInterstitial.interstitialNotShown();
                }
            }
            interstitialNetworkCount++;
        } else {
            // A refused request still advances the count; e.g. from count 0 a shown ad bumps it to
            // 1 on open, then four refused calls bring it to 5, which passes again.
            mGlobal.interstitialCountIncrement();
            if (showingInterstitial != null)
                showingInterstitial.interstitialNotShown();
        }
    }

    public boolean isInterstitialReady() {
        // Besides the pacing gate this checks only the AdMob ad; a loaded AppLovin ad doesn't make
        // it true.
        return (mGlobal.showInterstitial() && mInterstitialAd != null && mInterstitialAd.isLoaded());
    }

    public interface InterstitialControlarListener {
        void onAdClosed();
    }

    /**
     * Lets the caller continue after showInterstitial; when the argument is non-null, exactly one
     * of these two methods is called per request.
     */
    public interface ShowingInterstitial {
        void interstitialShown();

        void interstitialNotShown();
    }
}
