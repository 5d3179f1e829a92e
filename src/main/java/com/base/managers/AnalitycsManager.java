package com.base.managers;

import android.content.Context;
import android.util.Log;

/**
 * Records the app's UI events. No analytics service is connected, so each event goes to the log.
 */
public class AnalitycsManager {

    public static final String TAG = "AnalitycsManager";

    private static AnalitycsManager analitycsManager;

    private final Context context;

    private AnalitycsManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        // The application context is kept, so the singleton does not hold on to an activity.
        analitycsManager = new AnalitycsManager(context.getApplicationContext());
    }

    public static AnalitycsManager get() {
        // Returns null until init has run.
        return analitycsManager;
    }

    public void trackUIEvent(String category, String action) {
        // Logs at INFO under the AnalitycsManager tag, e.g. "com.example.app: MyAds Install".
        Log.i(TAG, context.getPackageName() + ": " + category + " " + action);
    }
}
