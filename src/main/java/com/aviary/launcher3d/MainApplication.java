/*
 * Application that records in a static flag that the device configuration changed;
 * AdvertActivity.onStart clears it, so isConfigChanged tells whether a change happened since then.
 */
package com.aviary.launcher3d;

import android.content.res.Configuration;

import com.base.BaseApplication;

public class MainApplication extends BaseApplication {

   public static boolean IS_CONFIG_CHAGED = false;

    public static void resetIsConfigChanged(){
        IS_CONFIG_CHAGED = false;
    }

    public static boolean isConfigChanged(){
        return IS_CONFIG_CHAGED;
    }
   @Override
   public void onConfigurationChanged(Configuration newConfig) {
      super.onConfigurationChanged(newConfig);
       IS_CONFIG_CHAGED = true;
   }
}
