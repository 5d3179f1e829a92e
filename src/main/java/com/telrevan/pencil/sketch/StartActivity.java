/*
 * Launch screen that opens EditorActivity with the chosen photo. When Config.IS_SHOW_START_ADD is
 * set, it loads a Facebook interstitial and shows it as soon as it loads. The ad is kept in a
 * field so onDestroy can release it.
 */
package com.telrevan.pencil.sketch;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.appnext.appnextsdk.Appnext;
import com.aviary.launcher3d.AdvertActivity;
import com.base.Config;
import com.base.managers.AnalitycsManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class StartActivity extends com.aviary.launcher3d.StartActivity {
    private InterstitialAd startAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the start interstitial only if showStartAd created one.
        if (startAd != null) startAd.destroy();
    }

    @Override
    protected void startMainActivity(Uri photoUri) {
        // The photo URI travels as a Parcelable extra under PHOTO_URI; the editor must read that
        // same key.
        Intent intent = new Intent(this, EditorActivity.class);
        intent.putExtra(PHOTO_URI, photoUri);
        startActivity(intent);
    }

    @Override
    protected void showStartAd() {
        // Load errors, dismissals and clicks are ignored, so when no ad loads the screen simply
        // carries on without one.
        if (Config.IS_SHOW_START_ADD) {
            AnalitycsManager.get().trackUIEvent("facebookAd", "Request");

            final InterstitialAd facebookInterstitialAd = new InterstitialAd(this, Config.FACEBOOK_INTERSTITIAL_START);
            startAd = facebookInterstitialAd;

            facebookInterstitialAd.setAdListener(new InterstitialAdListener() {

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Native ads are switched off through AdvertActivity before the impression is
                    // logged and the interstitial is shown.
                    if (facebookInterstitialAd.isAdLoaded()) {
                        AdvertActivity.disableNativeAdsStatic();
                        AnalitycsManager.get().trackUIEvent("facebookAd", "Impression");
                        facebookInterstitialAd.show();

                    }
                }

                @Override
                public void onAdClicked(Ad ad) {

                }
            });

            facebookInterstitialAd.loadAd();
        }
    }

    /**
     * Shows an Appnext bubble for the same Appnext id that ApiAppnext sends in its offer request.
     */
    private void showAppnext() {
        Appnext appnext1 = new Appnext(this);
        appnext1.setAppID(Config.AppNextBannerId);
        appnext1.showBubble();
    }


}
