/*
 * Exercises Global under Robolectric and reads results back from framework shadows: started
 * intents from the Activity's shadow, inserts and deletes from the content resolver's shadow, and
 * network state from the ConnectivityManager's shadow. Persistence is checked by writing through
 * one object and reading through a newly built Global or MySharedPreferences over the same file.
 * The ad schedules are driven by writing counts straight into the preference file named by the
 * app_name string, so Global must read its counts from that file under the keys BannerCount and
 * InterstitialCount.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.zenribex.pakArmyPhotoEditor.armyWallPaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {
    /**
     * The web store URL expected in the share text, in the gallery description and as openMarket's
     * fallback.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.zenribex.pakArmyPhotoEditor.armyWallPaper";
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own Global and
     * Activity, and Robolectric resets the stored preferences between tests.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final Global global = new Global(app);
    /**
     * setup() moves the Activity through create, start and resume, and its shadow records every
     * startActivity call made on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void preferencesSurviveCommitAndANewGlobal() {
        MySharedPreferences preferences = MySharedPreferences.getInstance(app, "test");
        preferences.putInt("int", 3);
        preferences.putBoolean("boolean", true);
        // Without commit the puts stay in the first wrapper's Editor, and the second wrapper would
        // read only the defaults.
        preferences.commit();
        MySharedPreferences again = MySharedPreferences.getInstance(app, "test");
        assertEquals(3, again.getInt("int", 0));
        assertTrue(again.getBoolean("boolean", false));
        assertEquals(7, again.getInt("absent", 7));

        // A brand-new Global reading 1 from a starting count of 0 shows that the increment was
        // written to storage, not just held in memory.
        global.bannerCountIncrement();
        assertEquals(1, new Global(app).getBannerCount());
    }

    @Test
    public void directoryIsTheAppFolderOnExternalStorage() {
        // The trailing slash is part of the expected value.
        assertEquals(Environment.getExternalStorageDirectory() + "/Photo Editor/", global.getDirectory());
    }

    @Test
    public void shareAppOffersTheStoreLinkInAChooser() {
        // Global is built on the Activity here because the started intent is read from that
        // Activity's shadow. The chooser wraps a plain-text SEND intent whose text is the app
        // name, a newline and the store link.
        new Global(activity).shareApp(activity);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share to friends", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Photo Editor\n" + STORE_PAGE, send.getCharSequenceExtra(Intent.EXTRA_TEXT).toString());
    }

    @Test
    public void moreAppsOpensTheDeveloperPageAndThrowsNothingWithoutAViewer() {
        Global activityGlobal = new Global(activity);
        // Activity checks are off by default, so the shadow records the intent even though nothing
        // could handle it.
        activityGlobal.moreApps();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper", shadowOf(activity).getNextStartedActivity().getDataString());
        // With checks on, an intent that no activity can resolve makes startActivity throw
        // ActivityNotFoundException. The second moreApps call must catch it, so no intent is
        // recorded and the test does not fail.
        shadowOf(app).checkActivities(true);
        activityGlobal.moreApps();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void openMarketFallsBackToTheWebStorePage() {
        Global activityGlobal = new Global(activity);
        activityGlobal.openMarket();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        // Only the web URL is made resolvable, so the market: intent throws and openMarket must
        // start the web store page instead.
        shadowOf(app).checkActivities(true);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), new ResolveInfo());
        activityGlobal.openMarket();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerIsDueEveryCountTo10ThenEvery2ndTo42ThenEvery3rd() {
        // Worked cases: 11 is past 10 and odd, so it is not due. 42 is even and not past 42, so it
        // is due. 44 is even but past 42, and 44 % 3 is 2, so it is not due, while 45 % 3 is 0, so
        // it is due.
        assertDue("BannerCount", global::showBanner, new int[]{0, 7, 10, 12, 42, 45}, new int[]{11, 43, 44});
    }

    @Test
    public void interstitialIsDueEvery5thTo20ThenEvery6thTo40ThenEvery8th() {
        // Worked cases: 40 is past 20 and 40 % 6 is 4, so it is not due. 44 is past 40 and 44 % 8
        // is 4, so it is not due, while 48 % 8 is 0, so it is due. In Java -5 % 5 is 0, yet -5
        // must not be due, so a remainder check alone would fail this test.
        assertDue("InterstitialCount", global::showInterstitial, new int[]{0, 5, 20, 24, 48}, new int[]{4, 21, 40, 44, -5});
    }

    /**
     * Each count is committed before the supplier runs, so Global's read sees it. The assertion
     * message names the count that failed.
     */
    private void assertDue(String key, BooleanSupplier due, int[] dueCounts, int[] notDueCounts) {
        // This is the same file and keys Global must open for the written counts to reach its due
        // checks.
        MySharedPreferences preferences = MySharedPreferences.getInstance(app, app.getString(R.string.app_name));
        for (int count : dueCounts) {
            preferences.putInt(key, count);
            preferences.commit();
            assertTrue("due at " + count, due.getAsBoolean());
        }
        for (int count : notDueCounts) {
            preferences.putInt(key, count);
            preferences.commit();
            assertFalse("not due at " + count, due.getAsBoolean());
        }
    }

    @Test
    public void connectedOnlyWithAnActiveNetwork() {
        // Robolectric starts with an active, connected network, so the first assertion holds with
        // no setup.
        assertTrue(global.isConnected());
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(global.isConnected());
    }

    @Test
    public void notificationsAreOnUntilTurnedOff() {
        // The flag is true when it was never written. The false written here must persist for a
        // new Global to read it.
        assertTrue(global.isShowNotifications());
        global.setShowNotifications(false);
        assertFalse(new Global(app).isShowNotifications());
    }

    @Test
    public void addImageToGalleryInsertsAJpegRow() {
        // The shadow resolver records each insert as a statement, and the first one is checked for
        // its target URI and its values.
        global.addImageToGallery("/pictures/a.jpg");
        ShadowContentResolver.InsertStatement insert = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        ContentValues values = insert.getContentValues();
        assertEquals("/pictures/a.jpg", values.getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.ImageColumns.MIME_TYPE));
        assertEquals("Saved by Photo Editor\n" + STORE_PAGE, values.getAsString(MediaStore.Images.Media.DESCRIPTION));
    }

    @Test
    public void deleteFromMediaStoreRetriesWithTheAbsolutePathWhenNothingMatched() throws Exception {
        // The ".." segment makes the canonical path (cache/a.jpg) differ from the absolute one
        // (cache/folder/../a.jpg), so the test can tell the first delete's selection argument from
        // the retry's.
        File file = new File(app.getCacheDir(), "folder/../a.jpg");
        // With no provider registered, this call records a single delete by canonical path, so the
        // resolver's answer here was not 0 and no retry followed.
        global.deleteFileFromMediaStore(file);
        // From now on, MediaStore calls reach NoRowsProvider, whose delete reports 0 rows. The
        // second call therefore deletes by canonical path, then retries by absolute path, giving
        // three statements in all.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new NoRowsProvider());
        global.deleteFileFromMediaStore(file);
        List<ShadowContentResolver.DeleteStatement> deletes = shadowOf(app.getContentResolver()).getDeleteStatements();
        assertEquals(3, deletes.size());
        assertEquals(MediaStore.Files.getContentUri("external"), deletes.get(0).getUri());
        assertEquals(file.getCanonicalPath(), deletes.get(0).getSelectionArgs()[0]);
        assertEquals(file.getCanonicalPath(), deletes.get(1).getSelectionArgs()[0]);
        assertEquals(file.getAbsolutePath(), deletes.get(2).getSelectionArgs()[0]);
    }

    /**
     * A MediaStore in which no row matches.
     */
    public static class NoRowsProvider extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        /**
         * Reporting 0 rows is what makes deleteFileFromMediaStore retry with the absolute path.
         */
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
