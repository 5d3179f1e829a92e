/*
 * Drives EditorActivity through Robolectric, on top of the media rows and static Config defaults
 * that AppTest prepares before each test. Opening the editor on a photo makes it start the photo
 * editor for a result at once. Tests build that activity from the captured request and hand its
 * result code and intent back with receiveResult, which is how an edited image reaches the screen.
 * Each test then clicks a view and reads what followed from the next started intent, the latest
 * toast, the media scanner's saved paths or a pixel of the shown bitmap. next() pops started
 * intents one at a time, so each check sees only the start caused by the click just before it.
 */
package com.telrevan.pencil.sketch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.aviary.android.feather.sdk.FeatherActivity;
import com.aviary.launcher3d.ProVersionActivity;
import com.aviary.launcher3d.R;
import com.aviary.launcher3d.RateActivity;
import com.base.Activities.InterstitialActivity;
import com.base.Activities.InterstitialHtmlActivity;
import com.base.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EditorTest extends AppTest {

    /**
     * setup() runs create, start, resume and visible, so anything the activity starts during those
     * steps is already queued for next().
     */
    static EditorActivity open(Intent intent) {
        return Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
    }

    /**
     * The photo travels in the "photo_uri" extra, and the explicit component means no launcher
     * filter is involved.
     */
    static EditorActivity openOn(Uri photo) {
        return open(new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class).putExtra("photo_uri", photo));
    }

    /**
     * Samples pixel (2,2) of the bitmap behind R.id.image; the cast fails if the view holds no
     * BitmapDrawable, so call this only after an image has been shown.
     */
    static int shownColor(Activity activity) {
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.image)).getDrawable();
        return shown.getBitmap().getPixel(2, 2);
    }

    /**
     * The check is loose because photos are written as JPEG, whose compression shifts a pure
     * colour slightly: green above 200 with red and blue below 50 still counts as green.
     */
    static boolean isGreen(int color) {
        return Color.green(color) > 200 && Color.red(color) < 50 && Color.blue(color) < 50;
    }

    EditorTest withPictures(File pictures) {
        this.pictures = pictures;
        return this;
    }

    /** The editor as a tap on the start screen's grid opens it, edited and back with its result. */
    EditorActivity edited() throws Exception {
        // A 40 pixel green photo, registered as the newest media row.
        File photo = MediaRows.add(pictures, "photo.jpg", Color.GREEN, 40);
        EditorActivity editor = openOn(Uri.fromFile(photo));
        Intent request = next(editor);
        // setup() lets the editor activity run and set its result before the result is read;
        // passing back its own code and intent mirrors what the platform would deliver.
        Activity feather = Robolectric.buildActivity(FeatherActivity.class, request).setup().get();
        shadowOf(editor).receiveResult(request, shadowOf(feather).getResultCode(), shadowOf(feather).getResultIntent());
        return editor;
    }

    @Test
    public void editorRunsThePhotoEditorAndShowsItsResult() throws Exception {
        File photo = MediaRows.add(pictures, "photo.jpg", Color.GREEN, 40);
        EditorActivity editor = openOn(Uri.fromFile(photo));
        // The request must be started for a result with code 100; receiveResult later replays this
        // same request intent.
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        Intent request = started.intent;
        assertEquals(FeatherActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), request.getData().getPath());
        Uri output = request.getParcelableExtra("output");
        // The reserved output file sits in a PencilSketch folder under the public Pictures
        // directory.
        assertEquals(new File(pictures, "PencilSketch").getAbsolutePath(), new File(output.getPath()).getParent());
        assertEquals(90, request.getIntExtra("output-quality", 0));
        assertEquals("JPEG", request.getStringExtra("output-format"));
        assertEquals(20, request.getStringArrayExtra("tools-list").length);
        // No API key is configured, so the editor says so.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // Only after the dialog has appeared does the test run the editor activity to its result,
        // which must be RESULT_OK.
        Activity feather = Robolectric.buildActivity(FeatherActivity.class, request).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(feather).getResultCode());
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, shadowOf(feather).getResultIntent());
        // A non-empty output file together with a green pixel shows both that the editor wrote the
        // result and that the activity displayed it.
        assertTrue(new File(output.getPath()).length() > 0);
        assertTrue(isGreen(shownColor(editor)));
    }

    @Test
    public void cancelledEditDeletesTheReservedOutput() throws Exception {
        EditorActivity editor = openOn(Uri.fromFile(MediaRows.add(pictures, "photo.jpg", Color.GREEN, 8)));
        Intent request = next(editor);
        File output = new File(((Uri) request.getParcelableExtra("output")).getPath());
        // The test creates the reserved file itself so that a cancelled result has something to
        // remove.
        assertTrue(output.createNewFile());
        shadowOf(editor).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertFalse(output.exists());
    }

    @Test
    public void editResultWithoutAnIntentShowsTheWrittenOutput() throws Exception {
        EditorActivity editor = openOn(Uri.fromFile(MediaRows.add(pictures, "photo.jpg", Color.GREEN, 8)));
        Intent request = next(editor);
        // The editor activity runs only so that it writes the output; its result intent is dropped
        // and null is delivered, so the editor has to fall back to the output path it reserved.
        Robolectric.buildActivity(FeatherActivity.class, request).setup();
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK, null);
        assertTrue(isGreen(shownColor(editor)));
    }

    @Test
    public void saveScansTheImageAndOpensTheRateScreen() throws Exception {
        EditorActivity editor = edited();
        // Saving expects the "saving" toast, a RateActivity start and exactly one scanned path
        // with a sketch_ name inside PencilSketch.
        editor.findViewById(R.id.button_save).performClick();
        assertEquals(editor.getString(R.string.saving), ShadowToast.getTextOfLatestToast());
        Intent rate = next(editor);
        assertEquals(RateActivity.class.getName(), rate.getComponent().getClassName());
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().iterator().next().contains("PencilSketch/sketch_"));
    }

    @Test
    public void saveWithoutAnImageCannotSave() {
        // An empty intent carries no photo, so the editor opens with nothing to save and no scan
        // may happen.
        EditorActivity editor = open(new Intent());
        editor.findViewById(R.id.button_save).performClick();
        assertEquals("Could not save.", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }

    @Test
    public void shareSendsTheImageAndTheAppLink() throws Exception {
        EditorActivity editor = edited();
        // button4 wraps an ACTION_SEND in a chooser; the inner intent carries the saved sketch as
        // EXTRA_STREAM and Config.SHARE_URL as its text.
        editor.findViewById(R.id.button4).performClick();
        Intent chooser = next(editor);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().contains("PencilSketch/sketch_"));
        assertEquals(Config.SHARE_URL, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithoutAnImageStartsNothing() {
        EditorActivity editor = open(new Intent());
        // All four share buttons must refuse in the same way, and because next() pops the queue, a
        // stray start from one click cannot satisfy a later check.
        for (int id : new int[] {R.id.button4, R.id.bf_share, R.id.vk_share, R.id.ig_share}) {
            editor.findViewById(id).performClick();
            assertEquals("No Image to Share.", ShadowToast.getTextOfLatestToast());
            assertNull(next(editor));
        }
    }

    @Test
    public void socialShareIsLimitedToTheInstalledApp() throws Exception {
        ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.Share");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(facebook);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(facebook, filter);
        EditorActivity editor = edited();

        // bf_share must aim its send intent at that registered activity.
        editor.findViewById(R.id.bf_share).performClick();
        Intent target = next(editor).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(facebook, target.getComponent());

        // vk_share finds no installed match and must fall back to a plain ACTION_SEND with no
        // component.
        editor.findViewById(R.id.vk_share).performClick();
        Intent plain = next(editor).getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(plain.getComponent());
        assertEquals(Intent.ACTION_SEND, plain.getAction());
    }

    @Test
    public void imageTapTakesAPhotoFirstThenPicksALargeRandomImage() throws Exception {
        // There are two rows: a red 8 pixel image that stays under the size limit, and a green
        // 2000 pixel image that the next lines grow past it.
        MediaRows.add(pictures, "small.jpg", Color.RED, 8);
        File large = MediaRows.add(pictures, "large.png", Color.GREEN, 2000);
        // Only images over 90000 bytes are picked.
        try (java.io.RandomAccessFile grow = new java.io.RandomAccessFile(large, "rw")) {
            // setLength pads the file with trailing zero bytes, and the image data at the start
            // still decodes.
            grow.setLength(100000);
        }
        // add() recorded the length before the padding, so the second row's _size is updated by
        // hand; without this the size query would filter the large image out.
        MediaRows.rows.get(1)[2] = large.length();
        EditorActivity editor = open(new Intent());
        // The first tap starts the camera with an EXTRA_OUTPUT URI, and returning RESULT_OK with
        // no data must start the next screen on that same URI.
        editor.findViewById(R.id.image).performClick();
        Intent camera = next(editor);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(photo, next(editor).getData());

        // The second tap picks a random row from the size query; only the large green image
        // qualifies, so the pick is deterministic.
        editor.findViewById(R.id.image).performClick();
        assertTrue(isGreen(shownColor(editor)));
        // Decoded no larger than the screen needs.
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable();
        assertTrue(shown.getBitmap().getWidth() < 2000);
    }

    @Test
    public void cameraPhotoOutlivesARotationWhileTheCameraIsOpen() {
        // recreate() replaces the activity between the camera start and its result, so the output
        // URI must survive in saved state to reach the new instance.
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, new Intent()).setup();
        controller.get().findViewById(R.id.image).performClick();
        Intent camera = next(controller.get());
        controller.recreate();
        shadowOf(controller.get()).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), next(controller.get()).getData());
    }

    @Test
    public void imagesSentOrViewedFromOtherAppsAreShown() throws Exception {
        Uri photo = Uri.fromFile(MediaRows.add(pictures, "shared.jpg", Color.GREEN, 8));
        // Both the ACTION_SEND stream extra and the ACTION_VIEW data URI must put the image on
        // screen.
        EditorActivity sent = open(new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, photo));
        assertTrue(isGreen(shownColor(sent)));
        EditorActivity viewed = open(new Intent(Intent.ACTION_VIEW).setDataAndType(photo, "image/jpeg"));
        assertTrue(isGreen(shownColor(viewed)));
    }

    @Test
    public void topButtonsOpenStoreProAndHouseAd() {
        EditorActivity editor = open(new Intent());
        // button1 opens a store page carrying referrer=editor.
        editor.findViewById(R.id.button1).performClick();
        assertEquals("market://details?id=com.video.star.videostar.maker&referrer=editor", next(editor).getDataString());
        editor.findViewById(R.id.button2).performClick();
        assertEquals(ProVersionActivity.class.getName(), next(editor).getComponent().getClassName());
        // button3 picks its house ad by Config.PROIRITET: the 0 set in setUp gives
        // InterstitialActivity and 5 gives InterstitialHtmlActivity. Config is static, so setUp
        // restores the value for the next test.
        editor.findViewById(R.id.button3).performClick();
        assertEquals(InterstitialActivity.class.getName(), next(editor).getComponent().getClassName());
        Config.PROIRITET = 5;
        editor.findViewById(R.id.button3).performClick();
        assertEquals(InterstitialHtmlActivity.class.getName(), next(editor).getComponent().getClassName());
    }

    @Test
    public void editorHasTheDrawerToo() {
        EditorActivity editor = open(new Intent());
        // The menu button must show the drawer list with five entries.
        editor.findViewById(R.id.button_nav_menu).performClick();
        android.widget.ListView drawer = (android.widget.ListView) editor.findViewById(R.id.slider_list);
        assertTrue(drawer.isShown());
        assertEquals(5, drawer.getAdapter().getCount());
    }
}
