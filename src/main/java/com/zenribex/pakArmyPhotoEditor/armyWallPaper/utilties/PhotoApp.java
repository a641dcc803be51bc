/*
 * Application subclass that, at process start, exposes itself through a static accessor, installs
 * a process-wide uncaught-exception handler and starts interstitial loading with the application
 * context.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import android.app.Application;
import android.content.Context;

public class PhotoApp extends Application {

    private static PhotoApp sPhotoApp;

    @Override
    public void onCreate() {
        super.onCreate();
        sPhotoApp = this;
        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler());
        InterstitialControlar.getInstance(this).initInterstitial();
    }

    public static PhotoApp getPhotoApp() {
        return sPhotoApp;
    }

    public Context getContext() {
        return sPhotoApp.getApplicationContext();
    }
}
