/*
 * Wraps one named private SharedPreferences file. Puts go into a single Editor that lives as long
 * as the wrapper, and reads do not see them until commit() writes them synchronously.
 */
package com.zenribex.pakArmyPhotoEditor.armyWallPaper.utilties;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences file of one name. What is put is written by commit().
 */
public class MySharedPreferences {
    private SharedPreferences mPreferences;
    private SharedPreferences.Editor mEditor;

    private MySharedPreferences(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    /**
     * Each call builds a new wrapper. Two wrappers over one name share the file but not each
     * other's pending puts.
     */
    public static MySharedPreferences getInstance(Context context, String name) {
        return new MySharedPreferences(context, name);
    }

    public void putInt(String key, int value) {
        mEditor.putInt(key, value);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * The boolean that commit() returns, which tells whether the write succeeded, is not passed
     * back to the caller.
     */
    public void commit() {
        mEditor.commit();
    }
}
