/*
 * Sets this app's switches in the shared Config at startup: of the ad networks listed, only
 * Facebook is enabled, the native banner and start ad are on, and the app is marked free.
 */
package com.telrevan.pencil.sketch;

import com.aviary.launcher3d.MainApplication;
import com.base.Config;
import com.base.managers.AnalitycsManager;

public class EditorApplication extends MainApplication {
    @Override
    public void onCreate() {
        // The base onCreate runs before these assignments, so anything it reads from Config during
        // that call still sees the earlier values.
        super.onCreate();
        // Analytics is set up here because the ad classes call AnalitycsManager.get() when logging
        // requests, impressions and clicks.
        AnalitycsManager.init(this);
        Config.AVIARY_SECRET = "YOUR_AVIARY_SECRET";

        Config.IS_SHOW_NATIVE_BANNER = true;
        Config.IS_SHOW_FACEBOOK_BANNER = false;


        Config.FACEBOOK_BANNER = "YOUR_FACEBOOK_BANNER_PLACEMENT_ID";
        Config.FACEBOOK_INTERSTITIAL = "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID";
        Config.FACEBOOK_INTERSTITIAL_START = "YOUR_FACEBOOK_INTERSTITIAL_START_PLACEMENT_ID";
        Config.FACEBOOK_NATIVE = "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID";


        Config.PUSH_WOOSH_ENABLED = false;
        Config.IS_NATIVE_INTERSTITIAL = false;
        Config.IS_MOPUB = false;
        Config.IS_FACEBOOK_AD = true;
        Config.IS_MADNET = false;
        Config.IS_APPNEXT = false;
        Config.IS_AD_COLONY_AD = false;
        Config.IS_IN_MOBY_AD = false;
        Config.IS_FREE = true;
        Config.IS_SHOW_START_ADD = true;

    }



}
