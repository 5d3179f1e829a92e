/*
 * Base activity that loads and shows ads from several networks for the screens that extend it:
 * Facebook and AdMob interstitials and banners, Appnext bubbles, and the app's own native
 * interstitial screens. loadAds creates the enabled interstitials and banners and starts loading
 * them. Later, showCommonAdd walks a fixed waterfall and stops at the first network that reports
 * it displayed something. The static IS_TO_SHOW_NATIVE_AD flag is shared by every instance and by
 * other screens: it is cleared whenever another full-screen page or ad is launched, and the
 * Facebook callbacks set it again. The lifecycle overrides pause, resume and destroy the banner
 * views, and onStart clears the application's configuration-changed flag.
 */
package com.aviary.launcher3d;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.appnext.appnextsdk.Appnext;
import com.aviary.launcher3d.share.ShareActivity;
import com.base.Activities.InitialBaseActivity;
import com.base.Activities.InterstitialActivity;
import com.base.Activities.InterstitialHtmlActivity;
import com.base.Config;
import com.base.appnextapi.ApiAppnext;
import com.base.managers.AnalitycsManager;
import com.base.preferencies.BasePreferencies;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class AdvertActivity extends InitialBaseActivity implements InterstitialAdListener, ApiAppnext.DisableActivity {
    protected boolean allowPaidAd = true;
    protected boolean isAdColonyAvailable = false;
    public static boolean IS_TO_SHOW_PAID_AD_ON_STOP = false;
    /**
     * Shared by all instances. When false, showNativeAdd opens a native interstitial only under
     * priority 3 or 6; priority 4 reports success without opening one.
     */
    public static boolean IS_TO_SHOW_NATIVE_AD = true;
    public static String SHOW_MY_AD_LABEL = "free of charge";
    public static String SHOW_PAID_LABEL = "great sale";
    private AdView adAdMobView;

    protected InterstitialAd adMobInterstitial;

    private com.facebook.ads.InterstitialAd facebookInterstitialAd;
    private com.facebook.ads.AdView facebookAdView;
    private boolean MAD_NET_READY = false;

    /**
     * The show methods use the interstitial objects created here. A Facebook banner is added only
     * when AdMob interstitials are off, and an AdMob banner is added whenever its flag is on. So
     * in a free build with AdMob banners on and AdMob interstitials off, both banners go into the
     * same adViewContainer.
     */
    public void loadAds() {
        if (Config.IS_FACEBOOK_AD) {
            loadInterstitialAd();
        }
        if (Config.IS_APPNEXT) {
            loadAppnextAd();
        }

        if (Config.IS_ADMOB_AD) {
            loadAdMobInterstitial();
        }

        if (Config.IS_FREE && !Config.IS_ADMOB_AD) {
            showFacebookBanner();
        }

        if (Config.IS_FREE && Config.IS_ADMOB_BANNER_AD) {
            showAdMobBanner();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * The rate screen opens only while the boolean preference "token_instagram" is false, and this
     * method does not set that preference. Unless retrurn is true or the build is not free, the
     * method then tries native, Facebook, AdMob and Appnext in that order. The else-if chain stops
     * at the first that returns true, so at most one network shows per call.
     */
    public void showCommonAdd(boolean showRate, boolean retrurn) {
        AnalitycsManager.get().trackUIEvent("ADS", "TRIGGERED");
        StartActivity.WAS_ADD_SHOWED_AT_EDITOR_ACTIVITY = true;

        boolean isRateShown = BasePreferencies.getBasePreferencies().getBoolean("token_instagram", false);
        if (!isRateShown && showRate) {
            Intent intent = new Intent(AdvertActivity.this, RateActivity.class);
            disableNativeAdsStatic();
            startActivity(intent);
        }

        if (!retrurn && Config.IS_FREE) {

            if (showNativeAdd()) {
                AnalitycsManager.get().trackUIEvent("ADS", "NATIVE_SUCCESS");
            } else if (showFacebookInterstitialAdd()) {
                AnalitycsManager.get().trackUIEvent("ADS", "FACEBOOK_SUCCESS");
            } else if (showAdMobInterstitial()) {
                AnalitycsManager.get().trackUIEvent("ADS", "ADMOB_SUCCESS");
            } else if (showAppNextAdd()) {
                AnalitycsManager.get().trackUIEvent("ADS", "APPNEXT_SUCCESS");
            }
        }
    }


    /**
     * Counts calls in the "isshownindex" preference and opens the share screen on every third call
     * after the first: a stored 0 only advances to 1, while 3, 6 and 9 open it and advance to 4, 7
     * and 10. Nothing happens without a Facebook id, or once the "isshown" preference string
     * contains "isshown".
     */
    private boolean showShareDialog() {
        boolean result = false;

        if (Config.hasFacebookId) {
            String issown = BasePreferencies.getBasePreferencies().getString("isshown", "");
            int isshownindex = BasePreferencies.getBasePreferencies().getInt("isshownindex", 0);
            if (!issown.contains("isshown")) {
                if (isshownindex % 3 == 0 && isshownindex != 0) {
                    Intent intent = new Intent(this, ShareActivity.class);
                    startActivity(intent);
                    BasePreferencies.getBasePreferencies().save("isshownindex", isshownindex + 1);
                    disableNativeAdsStatic();
                    result = true;
                } else {
                    BasePreferencies.getBasePreferencies().save("isshownindex", isshownindex + 1);
                }
            }
        }


        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Config.IS_ADMOB_BANNER_AD && adAdMobView != null) adAdMobView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (Config.IS_FACEBOOK_AD && facebookAdView != null) {
            facebookAdView.destroy();
        }
        if (Config.IS_ADMOB_BANNER_AD && adAdMobView != null) adAdMobView.destroy();
        if (facebookInterstitialAd != null) facebookInterstitialAd.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Config.IS_ADMOB_BANNER_AD && adAdMobView != null) adAdMobView.pause();
    }


    public boolean showAppNextAdd() {
        if (!Config.IS_APPNEXT) return false;
        // The bubble is shown on the UI thread, and then cacheAd prepares the next one. The method
        // returns true as soon as the task is posted, without knowing whether a bubble appeared,
        // so the waterfall in showCommonAdd ends here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                appnext.showBubble();
                appnext.cacheAd();
            }
        });
        return true;

    }

    /**
     * Priority 4 returns true without opening anything, which still ends the waterfall in
     * showCommonAdd. Priorities 3 and 6 open a native interstitial regardless of the shared flag.
     * Any other priority needs both IS_TO_SHOW_NATIVE_AD and Config.IS_NATIVE_INTERSTITIAL;
     * otherwise the method returns false and the next network is tried.
     */
    protected boolean showNativeAdd() {
        boolean result = true;

        if (Config.PROIRITET == 4) {
            // priority 4 reports success without opening a native ad
        } else if (Config.PROIRITET == 3 || Config.PROIRITET == 6) {

            cleanShowNativeAdd();

        } else if (IS_TO_SHOW_NATIVE_AD && Config.IS_NATIVE_INTERSTITIAL) {
            cleanShowNativeAdd();
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public void disableNativeAds() {
        IS_TO_SHOW_NATIVE_AD = false;
    }

    public static void disableNativeAdsStatic() {
        IS_TO_SHOW_NATIVE_AD = false;
    }

    public static void enableNativeAds() {
        IS_TO_SHOW_NATIVE_AD = true;
    }

    public void cleanShowNativeAdd() {
        IS_TO_SHOW_PAID_AD_ON_STOP = false;

        // Priorities 5 and 6 pick the HTML interstitial screen, and every other priority picks the
        // plain one.
        if (Config.PROIRITET == 5 || Config.PROIRITET == 6) {
            Intent intent = new Intent(this, InterstitialHtmlActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, InterstitialActivity.class);
            startActivity(intent);
        }
        AnalitycsManager.get().trackUIEvent("MyAds", "Impression");
        // This activity finishes when the top running task's top activity belongs to another
        // package; otherwise it stays open beneath the started screen.
        if (isApplicationBroughtToBackground()) {
            finish();
        }
    }

    /**
     * Reads only the single most recent task, and an empty task list counts as not being in the
     * background.
     */
    private boolean isApplicationBroughtToBackground() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /*FACEBOOK*/
    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AnalitycsManager.get().trackUIEvent("ADS", "FACEBOOK_DISPLAYED");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AnalitycsManager.get().trackUIEvent("ADS", "FACEBOOK_DISSMISSED");
        // Destroys the ad that was actually displayed. By now the field may already hold the fresh
        // instance created right after show, which is why the argument is used rather than the
        // field.
        ad.destroy();
        enableNativeAds();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Destroys whatever the field currently holds and starts no new load here.
        facebookInterstitialAd.destroy();
        AnalitycsManager.get().trackUIEvent("ADS", "FACEBOOK_NOT_LOADED");
        enableNativeAds();

    }

    @Override
    public void onAdLoaded(Ad ad) {
        AnalitycsManager.get().trackUIEvent("ADS", "FACEBOOK_LOADED");

    }

    @Override
    public void onAdClicked(Ad ad) {
        AnalitycsManager.get().trackUIEvent("ADS", "FACEBOOK_CLICKED");
        enableNativeAds();

    }

    /**
     * Each call creates a fresh instance and registers this activity as its listener, so the
     * callbacks above run for whichever ad is current.
     */
    private void loadInterstitialAd() {
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, Config.FACEBOOK_INTERSTITIAL);
        facebookInterstitialAd.setAdListener(this);
        facebookInterstitialAd.loadAd();
    }

    private boolean showFacebookInterstitialAdd() {
        boolean result = false;
        // The StartActivity flag is set on every call, even when Facebook ads are off or nothing
        // has loaded.
        StartActivity.ad_blocked_by_facebook_one = true;
        if (Config.IS_FACEBOOK_AD) {


            if (facebookInterstitialAd.isAdLoaded()) {
                // The native flag is cleared before showing; onInterstitialDismissed, onError or
                // onAdClicked set it again.
                disableNativeAdsStatic();
                AnalitycsManager.get().trackUIEvent("ADS", "FACEBOOK_METOD_ISLOADED_TRUE");
                facebookInterstitialAd.show();
                // A new instance starts loading at once so the next call can show it; the shown ad
                // is destroyed later in onInterstitialDismissed.
                loadInterstitialAd();
                result = true;
            } else {
                AnalitycsManager.get().trackUIEvent("ADS", "FACEBOOK_METOD_ISLOADED_FALSE");
            }

        }
        return result;
    }


    protected void showFacebookBanner() {
        if (Config.IS_SHOW_FACEBOOK_BANNER) {
            // Nothing is added when the current layout has no adViewContainer; when it exists, it
            // is cast to RelativeLayout.
            View view = findViewById(R.id.adViewContainer);
            if (view != null) {
                RelativeLayout adViewContainer = (RelativeLayout) view;
                facebookAdView = new com.facebook.ads.AdView(this, Config.FACEBOOK_BANNER, AdSize.BANNER_320_50);
                adViewContainer.addView(facebookAdView);
                facebookAdView.loadAd();
            }
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clearing the flag here means MainApplication.isConfigChanged reports only changes made
        // since an AdvertActivity last started.
        MainApplication.resetIsConfigChanged();
    }


    private void loadAppnextAd() {
        // Stores the instance in the inherited appnext field that showAppNextAdd later uses.
        appnext = new Appnext(this);
        appnext.setAppID(Config.AppNextLaunchId);
        appnext.cacheAd();
    }


    ////////////////////// ADMOB


    protected void loadAdMobInterstitial() {
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(Config.ADMOB_INTERSTITIAL_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Returns false when AdMob is off, no load was ever started, or the ad has not finished
     * loading. After a show, a new request replaces the instance so the next call has one ready.
     */
    public boolean showAdMobInterstitial() {
        boolean result = false;
        if (Config.IS_ADMOB_AD && adMobInterstitial != null) {
            if (adMobInterstitial.isLoaded()){
                adMobInterstitial.show();
                loadAdMobInterstitial();
                result = true;
            }
        }
        return result;
    }

    public void showAdMobBanner() {
        // The container is left as the layout set it until the first ad arrives, and then the
        // listener makes it visible.
        final View view = findViewById(R.id.adViewContainer);
        if (view != null) {
            adAdMobView = new AdView(this);
            adAdMobView.setAdUnitId(Config.ADMOB_BANNER_ID);
            adAdMobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            RelativeLayout layout = (RelativeLayout) view;
            layout.addView(adAdMobView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adAdMobView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    view.setVisibility(View.VISIBLE);
                }
            });
            adAdMobView.loadAd(adRequest);
        }

    }

}
