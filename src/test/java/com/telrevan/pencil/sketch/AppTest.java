package com.telrevan.pencil.sketch;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.aviary.launcher3d.AdvertActivity;
import com.base.Config;
import com.base.managers.AnalitycsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its manifest (EditorApplication, then the launcher activity), with the media
 * provider's rows that each test makes and the house-ad server setting pointed at this machine.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    /**
     * Public Pictures directory. EditorTest.withPictures overwrites it for instances that never
     * ran setUpApp.
     */
    File pictures;

    @Before
    public void setUpApp() {
        // Must run before any activity is built, because install() also empties the static rows so
        // earlier tests' images are not listed.
        MediaRows.install();
        // The app writes to external storage only while it is mounted, as LibraryTest's last test
        // shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // MediaRows.add writes files here. mkdirs is a no-op when the directory already exists.
        pictures.mkdirs();
        // Config is static: put back what EditorApplication leaves to the defaults.
        Config.PROIRITET = 0;
        Config.IS_ADMOB_AD = false;
        Config.IS_NATIVE_INTERSTITIAL = false;
        Config.hasFacebookId = false;
        // Until startAdServer replaces it, this keeps every server request on this machine.
        Config.SERVER_URL = "http://localhost:1/";
        Config.ADD_APP_NAME = Config.ADD_APP_DESCRIPTION = Config.ADD_APP_IMAGE = "";
        Config.ADD_APP_PACAGE = Config.ADD_APP_LINK_FULL = "";
        // Static ad state outlives a test within one JVM, so it is reset here together with
        // Config.
        AdvertActivity.enableNativeAds();
    }

    @After
    public void stopAdServer() {
        // Null when the test never called startAdServer.
        if (adServer != null) adServer.stop(0);
    }

    HttpServer adServer;
    File adServerDir;

    /**
     * Starts the stand-in house-ad server on a free loopback port, with the ads given as
     * "name, description, package" and a solid image each, and points the app's setting at it.
     */
    void startAdServer(String[]... ads) throws Exception {
        // A fresh directory per call, so ads and reviews.tsv from earlier runs never mix.
        adServerDir = Files.createTempDirectory("adserver").toFile();
        new File(adServerDir, "images").mkdirs();
        StringBuilder tsv = new StringBuilder();
        for (String[] ad : ads) {
            // One line per ad: name, description, image path, package. For example {"Frames",
            // "Edit", "com.x"} gives "Frames\tEdit\tcom.x.png\tcom.x", and the image file is
            // images/com.x.png.
            tsv.append(ad[0]).append('\t').append(ad[1]).append('\t').append(ad[2]).append(".png\t").append(ad[2]).append('\n');
            Bitmap image = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.MAGENTA);
            try (FileOutputStream out = new FileOutputStream(new File(adServerDir, "images/" + ad[2] + ".png"))) {
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Written after the images, so every path listed here already exists when the server
        // starts.
        Files.write(new File(adServerDir, "ads.tsv").toPath(), tsv.toString().getBytes("UTF-8"));
        // Port 0 lets the OS pick a free port. The real port is read back on the next line.
        adServer = server.AdServer.start(0, adServerDir);
        Config.SERVER_URL = "http://localhost:" + adServer.getAddress().getPort() + "/";
    }

    /**
     * Always builds StartActivity, but hands it the manifest's launch intent so it sees the same
     * action and categories as a launcher start.
     */
    static StartActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telrevan.pencil.sketch");
        return Robolectric.buildActivity(StartActivity.class, launch).setup().get();
    }

    static Intent next(Activity activity) {
        // Removes the intent it returns, so each call yields the next start. Returns null once
        // nothing else was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The analytics events logged so far, as "category action". */
    static List<String> events() {
        List<String> events = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AnalitycsManager.TAG)) {
            // Keeps what follows the first ": ". For "share: click" that is "click". With no ": "
            // only the first character is dropped, since indexOf gives -1 and -1 + 2 = 1.
            events.add(item.msg.substring(item.msg.indexOf(": ") + 2));
        }
        return events;
    }

    /** Lets the main looper and the clock run until the condition holds (5 s at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 250 rounds of 20 ms real sleep is about 5 s of wall time. Each round also advances the
        // main looper's clock by 250 ms. The sleep lets other threads, such as the ad server, make
        // progress.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Checked once more so a timeout fails the test instead of passing silently.
        assertTrue(condition.call());
    }
}
