/*
 * Fills one shared ad view with content from one of three sources: Config fields made ready when
 * TrickyServer's callback fires, a Facebook native ad, or one Appnext offer parsed from a JSON
 * reply. showBannerAppnextAd keeps the view and activity in static fields. It first installs click
 * handlers that open the Play Store link, then registers the server callback and, if enabled,
 * loads the Facebook ad. A loaded Facebook ad sets a flag that stops later server content from
 * being drawn. Every view change is posted to the activity's UI thread, so background callbacks
 * can trigger fills.
 */
package com.base.appnextapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.Config;
import com.base.R;
import com.base.managers.AnalitycsManager;
import com.base.utils.NetUtils;
import com.base.utils.TrickyServer;
import com.base.walley.ImageDownloader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

import java.net.URLEncoder;

public class ApiAppnext {
    /**
     * Holds the last parsed Appnext offer; asyncSend writes it on a background thread and
     * fillViewAPI reads it on the UI thread.
     */
    public static AppnextAd appnextAd = new AppnextAd();
    private static Activity activity;
    private static NativeAd nativeAd;
    /**
     * Link opened by goToPlayStore. It is read from Config when the class loads and read again
     * each time fillView runs, so clicks before the server callback use the earlier value.
     */
    private static String ADD_APP_LINK_FULL_CACHED = Config.ADD_APP_LINK_FULL;


    /**
     * Only one view and one activity are held; each showBannerAppnextAd call replaces both, so
     * later fills and clicks act on the latest pair.
     */
    private static View view = null;
    /**
     * Set only when a Facebook native ad loads and never reset in this class, so from then on the
     * server callback no longer redraws the view.
     */
    private static boolean facebookLoaded = false;


    /**
     * Asks for one offer (cnt=1) as JSON for this app's Appnext id; the category is URL-encoded,
     * so "Photo & Video" becomes "Photo+%26+Video".
     */
    private static String getAppnextParams() {
        return "https://admin.appnext.com/offerWallApi.aspx?pimg=1&id=" + Config.AppNextBannerId + "&cnt=1&cat=" + encode("Photo & Video") + "&type=json";
    }

    private static String encode(String toEncode) {
        return URLEncoder.encode(toEncode);
    }


    /**
     * prefillView runs first so the view is clickable before any source answers; a server answer
     * arriving after a Facebook load is then ignored because of facebookLoaded.
     */
    public static void showBannerAppnextAd(View pview, final Activity pactivity) {
        view = pview;
        activity = pactivity;


        prefillView();
        TrickyServer.setAdCallback(new TrickyServer.AdCallback() {
            @Override
            public void received() {

                // the server ad is only shown when no Facebook native ad has been loaded
                if (!facebookLoaded) {
                    fillView();

                }
            }
        }, pactivity.getApplicationContext());
        if (Config.IS_SHOW_FACEBOOK_NATIVE) {
            showFaceBookNative(pactivity);
        }


    }


    private static void showFaceBookNative(final Activity activity) {


        // A new NativeAd is created on each call; errors and clicks are ignored, so a failed load
        // leaves the view with whatever it already shows.
        nativeAd = new NativeAd(activity, Config.FACEBOOK_NATIVE);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
            }

            @Override
            public void onAdLoaded(Ad ad) {

                facebookLoaded = true;
                fillViewAPIFacebook();

            }

            @Override
            public void onAdClicked(Ad ad) {

            }
        });
        nativeAd.loadAd();


    }


    /**
     * Request, parse and fill run on a new thread; any Throwable from the network or the parser is
     * dropped and the view keeps its current content.
     */
    protected static void asyncSend(final String url) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    String responce = NetUtils.request(url);
                    appnextAd.parseAd(responce);
                    fillViewAPI();
                } catch (Throwable e) {

                }
            }
        }).start();
    }

    private static void fillViewAPIFacebook() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((TextView) view.findViewById(R.id.appnext_title)).setText(nativeAd.getAdTitle());
                    // Bodies under 90 characters are shown whole; from 90 on they are cut to 88
                    // characters plus "...", so a 120-character body shows as 91 characters.
                    if (nativeAd.getAdBody().length() < 90) {
                        ((TextView) view.findViewById(R.id.appnext_desc)).setText(nativeAd.getAdBody());
                    } else {
                        ((TextView) view.findViewById(R.id.appnext_desc)).setText(nativeAd.getAdBody().substring(0, 88) + "...");
                    }

                    ImageView image = (ImageView) view.findViewById(R.id.appnext_ad_image);

                    ImageDownloader.createInstance(activity);

                    NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), image);
                    // Hands the whole view to the Facebook SDK, which then handles clicks and
                    // impressions for this ad.
                    nativeAd.registerViewForInteraction(view);


                }
            });
        }
    }

    private static void fillViewAPI() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ((TextView) view.findViewById(R.id.appnext_title)).setText(appnextAd.getName());
                    // Same rule as the Facebook path: under 90 characters whole, otherwise the
                    // first 88 characters plus "...".
                    if (appnextAd.getDescription().length() < 90) {
                        ((TextView) view.findViewById(R.id.appnext_desc)).setText(appnextAd.getDescription());
                    } else {
                        ((TextView) view.findViewById(R.id.appnext_desc)).setText(appnextAd.getDescription().substring(0, 88) + "...");
                    }

                    ImageView image = (ImageView) view.findViewById(R.id.appnext_ad_image);
                    ImageDownloader.createInstance(activity);
                    // Image URLs of 10 characters or fewer, an empty string included, are skipped
                    // and the image view keeps its previous picture.
                    if (appnextAd.getImage().length() > 10)
                        ImageDownloader.getInstance().downloadFromURL(appnextAd.getImage(), image);
                    // These listeners replace the Play Store handlers set by prefillView, so
                    // clicks now open the offer's own link. If anything in the try throws, such as
                    // startActivity finding no app for that link, the Play Store link is opened
                    // instead.
                    view.findViewById(R.id.appnext_layout_click).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                ((DisableActivity) activity).disableNativeAds();
                                goToLink(appnextAd.getLink());
                                AnalitycsManager.get().trackUIEvent("NativeAppnext", "Clickedlayout");
                            } catch (Throwable e) {
                                // fall back to the Play Store link
                                ((DisableActivity) activity).disableNativeAds();
                                goToPlayStore();
                                AnalitycsManager.get().trackUIEvent("NativeAppnext", "Exception");
                            }

                        }
                    });

                    view.findViewById(R.id.button_open).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                goToLink(appnextAd.getLink());
                                AnalitycsManager.get().trackUIEvent("NativeAppnext", "ClickedOpenButton");
                                ((DisableActivity) activity).disableNativeAds();
                            } catch (Throwable e) {
                                // fall back to the Play Store link
                                goToPlayStore();
                                ((DisableActivity) activity).disableNativeAds();
                                AnalitycsManager.get().trackUIEvent("NativeAppnext", "Exception");
                            }

                        }
                    });
                }
            });
        }
    }

    /**
     * Logs the click under Config.ADD_APP_NAME whatever source supplied the link, then opens it
     * with ACTION_VIEW through the stored activity, so showBannerAppnextAd must have run first.
     */
    public static void goToLink(String link) {
        AnalitycsManager.get().trackUIEvent("AdsClicked", Config.ADD_APP_NAME);

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(link));
        activity.startActivity(intent);
    }

    /**
     * Uses the cached link rather than Config directly, so it matches what fillView last drew.
     */
    public static void goToPlayStore() {
        AnalitycsManager.get().trackUIEvent("AdsClicked", Config.ADD_APP_NAME);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(ADD_APP_LINK_FULL_CACHED));
        activity.startActivity(intent);
    }


    /**
     * Posting to the UI thread lets this be called from any thread; with no stored activity
     * nothing happens.
     */
    private static void hideAdd() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    view.setVisibility(View.GONE);
                }
            });
        }

    }

    private static void showAdd() {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    view.setVisibility(View.VISIBLE);
                }
            });
        }


    }

    private static void fillView() {
        if (activity != null && view != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // The cached link is refreshed in the same UI step that draws the texts, so
                    // the Play Store link and the shown app stay together.
                    ADD_APP_LINK_FULL_CACHED = Config.ADD_APP_LINK_FULL;
                    ((TextView) view.findViewById(R.id.appnext_title)).setText(Config.ADD_APP_NAME);
                    if (Config.ADD_APP_DESCRIPTION.length() < 90) {
                        ((TextView) view.findViewById(R.id.appnext_desc)).setText(Config.ADD_APP_DESCRIPTION);
                    } else {
                        ((TextView) view.findViewById(R.id.appnext_desc)).setText(Config.ADD_APP_DESCRIPTION.substring(0, 88) + "...");
                    }
                    // When Config.PROIRITET equals 6, the description set just above is
                    // overwritten with a fixed line.
                    if (Config.PROIRITET == 6) {
                        ((TextView) view.findViewById(R.id.appnext_desc)).setText("Best App from Play Store for today.");
                    }

                    ImageView image = (ImageView) view.findViewById(R.id.appnext_ad_image);
                    ImageDownloader.createInstance(activity);
                    if (Config.ADD_APP_IMAGE.length() > 10)
                        ImageDownloader.getInstance().downloadFromURL(Config.ADD_APP_IMAGE, image);


                }
            });
        }
    }

    /**
     * Installs handlers that work before any ad content arrives: each click calls
     * TrickyServer.getAdvert with the application context, opens the cached Play Store link and
     * disables native ads.
     */
    private static void prefillView() {
        if (activity != null && view != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {

                    view.findViewById(R.id.appnext_layout_click).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity != null)
                                TrickyServer.getAdvert(activity.getApplicationContext());

                            goToPlayStore();
                            ((DisableActivity) activity).disableNativeAds();
                            AnalitycsManager.get().trackUIEvent("MYAddServer", "layoutclick");
                        }
                    });

                    view.findViewById(R.id.button_open).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (activity != null)
                                TrickyServer.getAdvert(activity.getApplicationContext());

                            goToPlayStore();
                            ((DisableActivity) activity).disableNativeAds();
                            AnalitycsManager.get().trackUIEvent("MYAddServer", "openclick");
                        }
                    });

                }
            });
        }
    }



    /**
     * Every click handler casts the stored activity to this type, so the activity given to
     * showBannerAppnextAd must implement it or a click throws ClassCastException.
     */
    public interface DisableActivity {
        public void disableNativeAds();
    }
}
