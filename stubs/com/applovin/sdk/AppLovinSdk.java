/* Stand-in for the AppLovin SDK (ad services are not rebuilt): only what InterstitialControlar calls. */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private Context mContext;

    private AppLovinSdk(Context context) {
        mContext = context;
    }

    /**
     * New each call, unlike the SDK's singleton.
     */
    public static AppLovinSdk getInstance(Context context) {
        return new AppLovinSdk(context);
    }

    public AppLovinAdService getAdService() {
        return new AppLovinAdService(mContext);
    }
}
