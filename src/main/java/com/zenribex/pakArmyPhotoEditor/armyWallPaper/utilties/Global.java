/*
 * Collects app-wide helpers around one Context: a storage directory path, share and store-launch
 * intents, ad pacing, a notification flag, and MediaStore insert and delete. Pacing counts and the
 * flag live in a preference store opened under the app name. Each increment method reads the
 * stored count, adds one and commits. showBanner and showInterstitial turn that count into a yes
 * or no by divisibility. InterstitialControlar calls showInterstitial and
 * interstitialCountIncrement to decide on and record interstitial displays.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ShareCompat;
import android.util.Log;

import com.zenribex.pakArmyPhotoEditor.armyWallPaper.R;

import java.io.File;
import java.io.IOException;

public class Global {
    public static final String admob_id = "YOUR_ADMOB_APP_ID";
    public static final String banner_ad_unit_id = "YOUR_BANNER_AD_UNIT_ID";
    public static final String interstitial_ad_unit_id = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private Context mContext;
    private MySharedPreferences mySharedPreferences;

    public Global(Context context) {
        mContext = context;
        // The preference store is requested by the app_name string, and the counters and flag
        // below use fixed keys inside it.
        mySharedPreferences = MySharedPreferences.getInstance(context, mContext.getString(R.string.app_name));
    }

    public String getDirectory() {
        // Joins the external storage root, the app name and a trailing separator, giving
        // "<root>/AppName/"; it only builds the string and does not create the folder.
        return Environment.getExternalStorageDirectory() + File.separator + mContext.getResources().getString(R.string.app_name) + File.separator;
    }

    public void shareApp(Activity activity) {
        // The shared text is the app name, a newline, then the store web link for this package id.
        String textToShare = mContext.getResources().getString(R.string.app_name) + "\nhttp://play.google.com/store/apps/details?id=" + mContext.getPackageName();
        ShareCompat.IntentBuilder.from(activity)
                .setChooserTitle("Share to friends")
                .setText(textToShare)
                .setType("text/plain")
                .startChooser();
    }

    public void moreApps() {
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper")));
        } catch (ActivityNotFoundException anfe) {

        }
    }

    public void openMarket() {
        try {
            // The market: scheme opens the store app; when no activity handles it, the catch
            // retries with the web URL for the same package.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
        }
    }

    public boolean showBanner() {
        boolean rt = false;
        int count = getBannerCount();
        Log.e("banner", "bannerCount=" + count);

        int showAfter = 1;
        // Banner pacing by stored count: up to 10 every count passes, 11 to 42 only even counts
        // pass, above 42 only multiples of 3 pass; e.g. 12 passes, 13 fails, 43 fails, 45 passes.
        if (count <= 10) {
            showAfter = 1;
        } else if (count > 10 && count <= 42) {
            showAfter = 2;
        } else {
            showAfter = 3;
        }

        // A negative count never passes.
        if (count >= 0 && count % showAfter == 0) {
            Log.e("banner", "return true");
            rt = true;
        }
        Log.e("banner", "return " + rt);
        return rt;
    }

    public boolean showInterstitial() {
        int count = getInterstitialCount();

        int showAfter = 6;
        // Interstitial pacing: counts 0 to 20 pass on multiples of 5, counts 21 to 40 on multiples
        // of 6, and counts above 40 on multiples of 8; e.g. 0 and 20 pass, 24 passes, 25 fails, 48
        // passes.
        if (count <= 20) {
            showAfter = 5;
        } else if (count > 20 && count <= 40) {
            showAfter = 6;
        } else {
            showAfter = 8;
        }

        if (count >= 0 && count % showAfter == 0) {
            return true;
        }
        return false;
    }

    public void bannerCountIncrement() {
        // Read-modify-write: adds one to the stored value (0 if absent) and commits at once, so
        // the next getBannerCount sees it.
        mySharedPreferences.putInt("BannerCount", getBannerCount() + 1);
        mySharedPreferences.commit();
    }

    public int getBannerCount() {
        return mySharedPreferences.getInt("BannerCount", 0);
    }

    public void interstitialCountIncrement() {
        // InterstitialControlar calls this both when an interstitial opens and when a request is
        // refused, so the count advances on every request.
        mySharedPreferences.putInt("InterstitialCount", getInterstitialCount() + 1);
        mySharedPreferences.commit();
    }

    public int getInterstitialCount() {
        return mySharedPreferences.getInt("InterstitialCount", 0);
    }

    public boolean isConnected() {
        boolean isConnected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no active network; the resulting
            // exception, like any other here, is caught and yields false.
            isConnected = cm.getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
            isConnected = false;
        }
        return isConnected;
    }

    public void setShowNotifications(boolean isShow) {
        mySharedPreferences.putBoolean("isShowNotifications", isShow);
        mySharedPreferences.commit();
    }

    public boolean isShowNotifications() {
        // Stays true until setShowNotifications stores a value.
        return mySharedPreferences.getBoolean("isShowNotifications", true);
    }

    public void addImageToGallery(String filePath) {
        try {
            String desc = "Saved by " + mContext.getResources().getString(R.string.app_name) + "\nhttp://play.google.com/store/apps/details?id=" + mContext.getPackageName();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DESCRIPTION, desc);
            values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
            values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
            // The inserted row points at filePath and is typed as JPEG, with the current time as
            // date taken; any failure is only printed, not thrown.
            values.put(MediaStore.MediaColumns.DATA, filePath);
            mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void deleteFileFromMediaStore(final File file) {
        try {
            ContentResolver contentResolver = mContext.getContentResolver();
            String canonicalPath;
            try {
                // The canonical path is tried first; if it can't be resolved, the absolute path
                // stands in for it.
                canonicalPath = file.getCanonicalPath();
            } catch (IOException e) {
                canonicalPath = file.getAbsolutePath();
            }
            final Uri uri = MediaStore.Files.getContentUri("external");
            final int result = contentResolver.delete(uri,
                    MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});
            // If no row matched and the absolute path differs from the canonical one, a second
            // delete tries the absolute path; when the two are equal, a retry could match nothing
            // new.
            if (result == 0) {
                final String absolutePath = file.getAbsolutePath();
                if (!absolutePath.equals(canonicalPath)) {
                    contentResolver.delete(uri,
                            MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
