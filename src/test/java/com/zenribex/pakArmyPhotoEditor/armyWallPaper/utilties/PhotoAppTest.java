/*
 * Runs the manifest's PhotoApp under Robolectric and checks what its onCreate sets up: the static
 * instance and context, a MyExceptionHandler installed as the default, and an interstitial
 * controller ready at count 0. It then calls onCreate again over a recording handler to show that
 * crashes are logged and then handed on to the handler that was current before.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoAppTest {
    @Test
    public void startsFromTheManifest() {
        PhotoApp app = (PhotoApp) RuntimeEnvironment.getApplication();
        assertSame(app, PhotoApp.getPhotoApp());
        assertSame(app, app.getContext());
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof MyExceptionHandler);
        assertTrue(InterstitialControlar.getInstance(app).isInterstitialReady());

        // Started again over a known handler, the app's handler hands an exception on to it.
        List<Throwable> handedOn = new ArrayList<>();
        // The recording handler is installed before onCreate because MyExceptionHandler captures
        // the current default when it is built, so one installed afterwards would not be chained.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> handedOn.add(throwable));
        app.onCreate();
        RuntimeException crash = new RuntimeException("crash");
        // The installed handler is called directly instead of crashing a thread, so the test
        // process keeps running.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        assertSame(crash, handedOn.get(0));
        // ShadowLog keeps Log.e output by tag, which shows the exception was logged as well as
        // handed on.
        assertFalse(ShadowLog.getLogsForTag("MyExceptionHandler").isEmpty());
    }
}
