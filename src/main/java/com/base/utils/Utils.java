/*
 * Reports the width in pixels of the display that the given context's resources describe.
 */
package com.base.utils;

import android.content.Context;

public class Utils {

    private final Context context;

    public Utils(Context context) {
        this.context = context;
    }

    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
