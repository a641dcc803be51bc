/*
 * Captures whatever default handler is installed when the object is built, so it must be built
 * before it is set as the default; each crash is logged with the thread name, then passed on to
 * the captured handler unless there was none.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the default handler that was in place before
 * this one, so a crash still ends the app.
 */
public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e("MyExceptionHandler", "Uncaught exception in " + thread.getName(), throwable);
        if (mDefaultHandler != null)
            mDefaultHandler.uncaughtException(thread, throwable);
    }
}
