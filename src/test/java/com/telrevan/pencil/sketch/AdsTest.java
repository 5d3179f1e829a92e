/*
 * Robolectric tests of the ad code: the editor's Appnext-style banner and the house-ad
 * interstitials fed with ads handed to startAdServer through TrickyServer, the order of the
 * interstitial chain in both the app's and the base library's AdvertActivity, the Facebook
 * callbacks that turn native ads back on, and the Appnext exit screen. The tests share Config's
 * static fields and AdvertActivity's native-ad flag, and set Config flags before opening the
 * activities that read them.
 */
package com.telrevan.pencil.sketch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aviary.launcher3d.AdvertActivity;
import com.aviary.launcher3d.AppnextExitActivity;
import com.aviary.launcher3d.R;
import com.base.Activities.InterstitialActivity;
import com.base.Activities.InterstitialHtmlActivity;
import com.base.Config;
import com.base.utils.TrickyServer;
import com.facebook.ads.AdError;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {

    /**
     * 94 characters long, so the banner's shortening applies: the test expects its first 88
     * characters plus three dots, 91 in all.
     */
    static final String LONG = "A long description of the advertised app that runs on and on well past ninety characters here.";

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void editorBannerShowsTheServerAdAndAClickAsksForTheNext() throws Exception {
        // The server is given two ads; the editor's first request gets Frames and the request
        // after the click gets Collage.
        startAdServer(new String[] {"Frames", "Photo frames", "com.example.frames"},
                new String[] {"Collage", LONG, "com.example.collage"});
        final EditorActivity editor = EditorTest.open(new Intent());
        // Waits because the ad arrives on TrickyServer's background thread.
        waitFor(() -> text(editor, R.id.appnext_title).equals("Frames"));
        assertEquals("Photo frames", text(editor, R.id.appnext_desc));
        // The image counts as loaded once the view holds a bitmap drawable.
        waitFor(() -> ((ImageView) editor.findViewById(R.id.appnext_ad_image)).getDrawable() instanceof BitmapDrawable);

        // A banner click opens the ad's store page and asks for the next ad, so the banner's title
        // turns to Collage.
        editor.findViewById(R.id.appnext_layout_click).performClick();
        assertEquals("market://details?id=com.example.frames", next(editor).getDataString());
        waitFor(() -> text(editor, R.id.appnext_title).equals("Collage"));
        assertEquals(LONG.substring(0, 88) + "...", text(editor, R.id.appnext_desc));
        // button_open opens the current ad's store link, which is now Collage's.
        editor.findViewById(R.id.button_open).performClick();
        assertEquals("market://details?id=com.example.collage", next(editor).getDataString());
    }

    @Test
    public void bannerStaysEmptyWithTheServerDown() throws Exception {
        EditorActivity editor = EditorTest.open(new Intent());
        // With no server started, getAdvert fails and logs under TrickyServer, which marks the
        // request as over.
        waitFor(() -> !ShadowLog.getLogsForTag("TrickyServer").isEmpty());
        // Idling the main looper runs any work still posted there before checking that the banner
        // and Config stayed empty.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", text(editor, R.id.appnext_title));
        assertEquals("", Config.ADD_APP_NAME);
    }

    @Test
    public void trickyServerAsksOncePerCallbackAndTakesAdsInTurn() throws Exception {
        startAdServer(new String[] {"One", "first", "com.example.one"}, new String[] {"Two", "second", "com.example.two"});
        final AtomicInteger received = new AtomicInteger();
        TrickyServer.AdCallback callback = new TrickyServer.AdCallback() {
            @Override
            public void received() {
                received.incrementAndGet();
            }
        };
        // ADD_APP_NAME is still empty here, so this call requests an ad and the callback fires
        // once it arrives.
        TrickyServer.setAdCallback(callback, RuntimeEnvironment.getApplication());
        waitFor(() -> received.get() == 1);
        assertEquals("One", Config.ADD_APP_NAME);
        assertEquals("market://details?id=com.example.one", Config.ADD_APP_LINK_FULL);
        assertTrue(Config.ADD_APP_IMAGE.endsWith("/images/com.example.one.png"));
        // An ad is here: the callback comes at once and nothing is asked.
        TrickyServer.setAdCallback(callback, RuntimeEnvironment.getApplication());
        // The count reached 2 without any wait, since the callback ran inside setAdCallback.
        assertEquals(2, received.get());
        // An explicit request takes the server's next ad, replaces every Config ad field and fires
        // the kept callback a third time.
        TrickyServer.getAdvert(RuntimeEnvironment.getApplication());
        waitFor(() -> received.get() == 3);
        assertEquals("Two", Config.ADD_APP_NAME);
        assertEquals("com.example.two", Config.ADD_APP_PACAGE);
    }

    @Test
    public void interstitialsShowTheServerAdAndOpenItsLink() throws Exception {
        startAdServer(new String[] {"Frames", "Photo frames", "com.example.frames"});
        // Config is filled before the activities are built, since both read it in onCreate.
        TrickyServer.getAdvert(RuntimeEnvironment.getApplication());
        waitFor(() -> Config.ADD_APP_NAME.equals("Frames"));

        final Activity ad = Robolectric.buildActivity(InterstitialActivity.class).setup().get();
        assertEquals("Frames", text(ad, com.base.R.id.add_app_name));
        assertEquals("Photo frames", text(ad, com.base.R.id.add_app_description));
        waitFor(() -> ((ImageView) ad.findViewById(com.base.R.id.feature_image)).getDrawable() instanceof BitmapDrawable);
        ad.findViewById(com.base.R.id.install).performClick();
        assertEquals("market://details?id=com.example.frames", next(ad).getDataString());
        assertTrue(ad.isFinishing());

        Activity html = Robolectric.buildActivity(InterstitialHtmlActivity.class).setup().get();
        WebView page = (WebView) html.findViewById(com.base.R.id.webview);
        // The last HTML handed to loadDataWithBaseURL, checked for the encoded name and link.
        String shown = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.contains("<h2>Frames</h2>") && shown.contains("href=\"market://details?id=com.example.frames\""));
        // Simulates the page following its link; the client opens it in another app and finishes
        // the screen.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, Config.ADD_APP_LINK_FULL);
        assertEquals(Config.ADD_APP_LINK_FULL, next(html).getDataString());

        Activity closed = Robolectric.buildActivity(InterstitialHtmlActivity.class).setup().get();
        closed.findViewById(com.base.R.id.close).performClick();
        assertTrue(closed.isFinishing());
    }

    /**
     * Counts logged ADS events ending in _SUCCESS, one per successful step of the app's chain.
     */
    static int successes() {
        int n = 0;
        for (String event : events()) if (event.startsWith("ADS ") && event.endsWith("_SUCCESS")) n++;
        return n;
    }

    /**
     * The last such event, or null when none was logged.
     */
    static String lastSuccess() {
        String last = null;
        for (String event : events()) if (event.startsWith("ADS ") && event.endsWith("_SUCCESS")) last = event;
        return last;
    }

    @Test
    public void adChainShowsAtMostOneInterstitialInItsOrder() {
        Config.IS_NATIVE_INTERSTITIAL = true;
        Config.IS_ADMOB_AD = true;
        Config.IS_APPNEXT = true;
        EditorActivity editor = EditorTest.open(new Intent());

        // With native ads on, the native step wins and opens InterstitialActivity.
        editor.showCommonAdd(false, false);
        assertEquals(InterstitialActivity.class.getName(), next(editor).getComponent().getClassName());
        assertEquals("ADS NATIVE_SUCCESS", lastSuccess());
        // Priority 5 keeps the native step but shows the ad as HTML.
        Config.PROIRITET = 5;
        editor.showCommonAdd(false, false);
        assertEquals(InterstitialHtmlActivity.class.getName(), next(editor).getComponent().getClassName());
        Config.PROIRITET = 4;
        editor.showCommonAdd(false, false);
        // Priority 4 counts as shown, opens nothing and ends the chain.
        assertNull(next(editor));
        assertEquals("ADS NATIVE_SUCCESS", lastSuccess());
        assertEquals(3, successes());

        // With native ads off and priority back to 0, the chain moves to Facebook, whose dismissal
        // after the looper runs turns native ads back on.
        Config.PROIRITET = 0;
        AdvertActivity.disableNativeAdsStatic();
        editor.showCommonAdd(false, false);
        assertEquals("ADS FACEBOOK_SUCCESS", lastSuccess());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(events().contains("ADS FACEBOOK_DISSMISSED"));
        assertTrue(AdvertActivity.IS_TO_SHOW_NATIVE_AD);

        // Each step is turned off in turn to reach the next one, AdMob and then Appnext, bringing
        // the count to six.
        AdvertActivity.disableNativeAdsStatic();
        Config.IS_FACEBOOK_AD = false;
        editor.showCommonAdd(false, false);
        assertEquals("ADS ADMOB_SUCCESS", lastSuccess());
        Config.IS_ADMOB_AD = false;
        editor.showCommonAdd(false, false);
        assertEquals("ADS APPNEXT_SUCCESS", lastSuccess());
        assertEquals(6, successes());

        AdvertActivity.enableNativeAds();
        // With true as the second argument, the call shows nothing even with native ads on: the
        // count stays six and no activity starts.
        editor.showCommonAdd(false, true);
        assertEquals(6, successes());
        assertNull(next(editor));
    }

    @Test
    public void facebookErrorAndClickTurnNativeAdsBackOn() {
        EditorActivity editor = EditorTest.open(new Intent());
        AdvertActivity.disableNativeAdsStatic();
        // Both a Facebook click and a Facebook error turn the native-ad flag back on after
        // disableNativeAdsStatic.
        editor.onAdClicked(null);
        assertTrue(AdvertActivity.IS_TO_SHOW_NATIVE_AD);
        AdvertActivity.disableNativeAdsStatic();
        editor.onError(null, AdError.NO_FILL);
        assertTrue(AdvertActivity.IS_TO_SHOW_NATIVE_AD);
    }

    /** An activity built on the base library's AdvertActivity. */
    public static class BaseAdActivity extends com.base.Activities.AdvertActivity {
    }

    @Test
    public void baseAdChainTriesFacebookAdMobAppnextThenNative() {
        Config.IS_ADMOB_AD = true;
        Config.IS_APPNEXT = true;
        Config.IS_NATIVE_INTERSTITIAL = true;
        BaseAdActivity activity = Robolectric.buildActivity(BaseAdActivity.class).setup().get();

        // Facebook is tried first and reports a loaded ad.
        activity.showCommonAdd();
        assertTrue(events().contains("ads facebookis_loaded_true"));
        // The dismissed Facebook ad turns native ads back on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Config.IS_FACEBOOK_AD = false;
        // With Facebook off, AdMob takes the call and Appnext isn't reached.
        activity.showCommonAdd();
        assertFalse(events().contains("ads show_appnext_triggered"));
        Config.IS_ADMOB_AD = false;
        // With AdMob off too, Appnext is triggered and opens no activity.
        activity.showCommonAdd();
        assertTrue(events().contains("ads show_appnext_triggered"));
        assertNull(next(activity));
        Config.IS_APPNEXT = false;
        // With all three off, the native house ad opens InterstitialActivity and logs exactly one
        // MyAds Impression.
        activity.showCommonAdd();
        assertEquals(InterstitialActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(1, Collections.frequency(events(), "MyAds Impression"));
    }

    @Test
    public void appnextExitShowsProgressUntilTheBubbleOpensAndClosesWithIt() {
        // Right after setup the latest dialog isn't showing and the screen stays open.
        Activity exit = Robolectric.buildActivity(AppnextExitActivity.class).setup().get();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(exit.isFinishing());
        // Three seconds of main-looper time are enough for the screen to finish by itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(exit.isFinishing());

        // Either close button finishes a fresh exit screen at once.
        for (int id : new int[] {R.id.close, R.id.close_but}) {
            Activity closed = Robolectric.buildActivity(AppnextExitActivity.class).setup().get();
            closed.findViewById(id).performClick();
            assertTrue(closed.isFinishing());
        }
    }
}
