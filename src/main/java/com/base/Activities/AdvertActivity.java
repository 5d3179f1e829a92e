/*
 * Base activity that loads interstitials and banners from several ad networks, each switched on by
 * a flag in Config, and shows one on demand. onCreate starts a load for each enabled network.
 * showCommonAdd then tries Facebook, MadNet, AdMob, Appnext and finally the in-house
 * InterstitialActivity, stopping at the first one that reports it handled the request. Lifecycle
 * callbacks pause, resume and destroy the AdMob banner and release the Facebook objects. The
 * static IS_TO_SHOW_NATIVE_AD flag is shared by every instance: it is cleared while a Facebook
 * interstitial is up and set again on start, dismissal, click or error.
 */
package com.base.Activities;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.appnext.appnextsdk.Appnext;
import com.base.Config;
import com.base.R;
import com.base.appnextapi.ApiAppnext;
import com.base.managers.AnalitycsManager;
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

    public static boolean MBAADS_RECEIVED = false;

    public static boolean IS_TO_SHOW_PAID_AD_ON_STOP = false;

    /**
     * Static, so one activity clearing it suppresses the in-house interstitial for all of them
     * until onStart or a Facebook callback sets it back.
     */
    public static boolean IS_TO_SHOW_NATIVE_AD = true;


    public static String SHOW_MY_AD_LABEL = "free of charge";
    public static String SHOW_PAID_LABEL =  "great sale";


    protected boolean allowPaidAd = true;
    protected boolean isAdColonyAvailable = false;


    /**
     * Checked and reset by the Facebook onAdLoaded and onError callbacks, which lets a caller ask
     * for an ad before the load finishes; whichever callback fires first consumes it.
     */
    protected boolean SHOW_WHEN_LOADED = false;//show an ad as soon as the interstitial loads


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Each enabled network starts loading here so that an ad may already be cached by the time
        // showCommonAdd runs.
        if (Config.IS_FACEBOOK_AD) {
            loadFacebookAd();
        }

        if (Config.IS_APPNEXT) {
            loadAppnextAd();
        }

        if (Config.IS_MADNET) {
            loadMADNETAd();
        }

        if (Config.IS_ADMOB_AD) {
            loadAdMobInterstitial();
        }
    }

    /**
     * Does nothing unless Config.IS_FREE is set. Because showAppNextAdd returns true whenever
     * Appnext is enabled, the native fallback is reached only when Config.IS_APPNEXT is false. For
     * example, with Facebook not loaded, MadNet not ready, AdMob not loaded and Appnext on, the
     * Appnext bubble is shown and InterstitialActivity is not.
     */
    public void showCommonAdd() {

        AnalitycsManager.get().trackUIEvent("ads", "show_triggered");

        if (Config.IS_FREE) {

            if (showFacebookInterstitialAdd()) {
                return;
            }
            if (showMadNet()) {
                return;
            }

            if (showAdMobInterstitial()) {
                return;
            }

            if (showAppNextAdd()) {
                return;
            }

            else {
                if (showNativeAdd())
                    return;
            }
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        if (Config.IS_ADMOB_AD) {
            // The banner exists only after showAdMobBanner found a container, hence the null
            // check; resume and pause here follow the activity lifecycle.
            if (adAdMobView != null) {
                adAdMobView.resume();
            }
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (Config.IS_FACEBOOK_AD) {
            // The banner stays null unless showFacebookBanner found a container.
            if (facebookAdView != null)
                facebookAdView.destroy();
            if (facebookInterstitialAd != null)
                facebookInterstitialAd.destroy();
        }


        if (Config.IS_ADMOB_AD) {
            if (adAdMobView != null) {
                adAdMobView.destroy();
            }
        }
    }

    @Override
    protected void onPause() {

        super.onPause();


        if (Config.IS_ADMOB_AD) {
            if (adAdMobView != null) {
                adAdMobView.pause();
            }
        }


    }

    /**
     * Reports success without knowing whether Appnext has an ad ready. The bubble is shown on the
     * UI thread and another ad is cached right after for the next call. The appnext object must
     * already have been created by loadAppnextAd in onCreate.
     */
    public boolean showAppNextAdd() {

        AnalitycsManager.get().trackUIEvent("ads", "show_appnext_triggered");

        if (!Config.IS_APPNEXT)
            return false;
        runOnUiThread(new Runnable() {
            public void run() {
                appnext.showBubble();
                appnext.cacheAd();
            }
        });

        return true;
    }

    protected boolean showNativeAdd() {

        // The in-house interstitial runs only when both the shared static flag and
        // Config.IS_NATIVE_INTERSTITIAL allow it.
        if (IS_TO_SHOW_NATIVE_AD && Config.IS_NATIVE_INTERSTITIAL ) {

            cleanShowNativeAdd();
            return true;

        }

        return false;
    }
    @Override
    public void disableNativeAds() {
        IS_TO_SHOW_NATIVE_AD = false;
    }

    public static void disableNativeAdsStatic(){
        IS_TO_SHOW_NATIVE_AD = false;
    }

    public static void enableNativeAds(){
        IS_TO_SHOW_NATIVE_AD = true;
    }

    /**
     * Opens InterstitialActivity. If the app's task is no longer in front when this runs, this
     * activity is finished as well.
     */
    public void cleanShowNativeAdd(){

        IS_TO_SHOW_PAID_AD_ON_STOP = false;

        Intent intent = new Intent(this, InterstitialActivity.class);
        startActivity(intent);

        AnalitycsManager.get().trackUIEvent("MyAds", "Impression");

        if (isApplicationBroughtToBackground()) {
            finish();
        }
    }



    /**
     * Asks ActivityManager for the single most recent task and returns true when its top activity
     * belongs to another package; an empty task list yields false.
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


    @Override
    public void onInterstitialDisplayed(Ad ad) {

        AnalitycsManager.get().trackUIEvent("ads", "facebook_displayed_callback");

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The dismissed ad is destroyed here because showFacebookInterstitialAdd already replaced
        // the field with a fresh instance. Re-enabling native ads lets the fallback run again.
        ad.destroy();
        enableNativeAds();
        AnalitycsManager.get().trackUIEvent("ads", "facebook_dissmissed_callback");
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // Releases the failed instance. If a show was pending through SHOW_WHEN_LOADED, the whole
        // chain is retried so another network can serve it.
        facebookInterstitialAd.destroy();
        AnalitycsManager.get().trackUIEvent("ads", "facebook_error_callback");
            enableNativeAds();

        if (SHOW_WHEN_LOADED)
            showCommonAdd();

        SHOW_WHEN_LOADED = false;
    }

    @Override
    public void onAdLoaded(Ad ad) {

        AnalitycsManager.get().trackUIEvent("ads", "facebook_loaded_callback");

        // A pending request goes through showCommonAdd, which tries Facebook first and now finds
        // this ad loaded.
        if (SHOW_WHEN_LOADED)
            showCommonAdd();

        SHOW_WHEN_LOADED = false;

    }

    @Override
    public void onAdClicked(Ad ad) {
        AnalitycsManager.get().trackUIEvent("ads", "facebook_clicked");

        enableNativeAds();

    }

    protected void loadFacebookAd(){


        AnalitycsManager.get().trackUIEvent("ads", "facebook_requested");
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, Config.FACEBOOK_INTERSTITIAL);
        facebookInterstitialAd.setAdListener(this);

        facebookInterstitialAd.loadAd();
    }

    /**
     * Requires that loadFacebookAd already ran in onCreate, because the field is used without a
     * null check. After showing, a new interstitial is requested at once so the next call can find
     * one ready.
     */
    public boolean showFacebookInterstitialAdd() {

        if (Config.IS_FACEBOOK_AD) {

            if (facebookInterstitialAd.isAdLoaded()) {

                disableNativeAdsStatic();
                AnalitycsManager.get().trackUIEvent("ads", "facebookis_loaded_true");
                facebookInterstitialAd.show();
                loadFacebookAd();

                IS_TO_SHOW_NATIVE_AD = false;
                return true;
            }
            else
            {
                AnalitycsManager.get().trackUIEvent("ads", "facebookis_loaded_false");
            }
        }

        return false;
    }




    private com.facebook.ads.AdView facebookAdView;

    /**
     * Needs a RelativeLayout with id adViewContainer in the current layout and does nothing
     * without one, so it must be called after setContentView.
     */
    protected void showFacebookBanner() {

        if (Config.IS_SHOW_FACEBOOK_BANNER) {
            View v = findViewById(R.id.adViewContainer);
            if (v != null) {
                final RelativeLayout adViewContainer = (RelativeLayout) v;
                facebookAdView = new com.facebook.ads.AdView(this, Config.FACEBOOK_BANNER, AdSize.BANNER_320_50);
                adViewContainer.addView(facebookAdView);
                facebookAdView.loadAd();
            }
        }

    }




    private InterstitialAd adMobInterstitial;
    private com.facebook.ads.InterstitialAd facebookInterstitialAd;
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every start re-enables the shared native-ad flag, undoing a suppression left behind by a
        // Facebook interstitial.
        IS_TO_SHOW_NATIVE_AD = true;
    }

    private void loadAppnextAd() {
        appnext = new Appnext(this);
        appnext.setAppID(Config.AppNextLaunchId);
        appnext.cacheAd();

    }

    private boolean MAD_NET_READY = false;

    private boolean showMadNet() {
        if (Config.IS_MADNET && MAD_NET_READY)
            return true;
        return false;
    }

    private void loadMADNETAd() {

        MAD_NET_READY = false;
    }



    public void loadMBAAds() {
        MBAADS_RECEIVED = false;

        System.out.println("Startsession onCreateInit ");


    }


    protected void loadAdMobInterstitial() {

        // Creates a new interstitial on every call with no listener attached, so a load here never
        // shows by itself; showAdMobInterstitial checks isLoaded later.
        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(Config.ADMOB_INTERSTITIAL_ID);


        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Shows the ad as soon as it loads and falls back to Appnext if the load fails. Once it shows,
     * showAdMobInterstitial replaces the field with a listenerless instance, so later loads do not
     * show themselves.
     */
    protected void loadAdMobInterstitialAndStart() {

        adMobInterstitial = new InterstitialAd(this);
        adMobInterstitial.setAdUnitId(Config.ADMOB_INTERSTITIAL_ID);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                showAppNextAdd();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdMobInterstitial();
            }
        });


        adMobInterstitial.loadAd(adRequest);
    }

    /**
     * Returns false when the flag is off, when nothing has been requested yet, or when the load
     * has not completed. On success a replacement is requested right away.
     */
    public boolean showAdMobInterstitial() {

        if (Config.IS_ADMOB_AD) {

            if (adMobInterstitial != null) {
                if (adMobInterstitial.isLoaded()) {

                    adMobInterstitial.show();

                    loadAdMobInterstitial();
                    return true;
                }
            }
        }

        return false;
    }

    private AdView adAdMobView;

    /**
     * Has the same container requirement as showFacebookBanner. The view stored here is what
     * onPause, onResume and onDestroy act on, and unlike the Facebook banner it is not gated by a
     * Config flag.
     */
    public void showAdMobBanner() {
        View v = findViewById(R.id.adViewContainer);
        if (v != null) {

            adAdMobView = new AdView(this);
            adAdMobView.setAdUnitId(Config.ADMOB_BANNER_ID);
            adAdMobView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);

            RelativeLayout adViewContainer = (RelativeLayout) v;
            adViewContainer.addView(adAdMobView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adAdMobView.loadAd(adRequest);
        }
    }
}
