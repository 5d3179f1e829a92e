/*
 * Sets up the shared preferences store once per process, before any activity calls
 * getBasePreferencies.
 */
package com.base;

import android.app.Application;

import com.base.preferencies.BasePreferencies;

public class BaseApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BasePreferencies.init(this);
    }
}
