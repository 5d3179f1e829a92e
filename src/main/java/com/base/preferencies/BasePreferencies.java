/*
 * Wraps one private SharedPreferences file, base_preferencies, behind a process-wide instance that
 * init creates from the application context. Readers pass a default for missing keys, and each
 * save writes one key through apply.
 */
package com.base.preferencies;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored flags and counters, kept in one SharedPreferences file.
 */
public class BasePreferencies {

    /**
     * Null until init runs; getBasePreferencies returns it as it is.
     */
    private static BasePreferencies basePreferencies;

    private final SharedPreferences preferences;

    private BasePreferencies(Context context) {
        preferences = context.getSharedPreferences("base_preferencies", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept so the instance doesn't hold on to whichever component
        // called init.
        basePreferencies = new BasePreferencies(context.getApplicationContext());
    }

    public static BasePreferencies getBasePreferencies() {
        return basePreferencies;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void save(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void save(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
