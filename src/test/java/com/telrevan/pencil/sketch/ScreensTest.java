/*
 * Exercises the secondary screens: rate, review, pro and share, plus the confirm dialog and the
 * application's configuration-change flag. Screens are reached as a user would reach them, by a
 * click in the editor or a drawer entry on the start screen, and started() turns the resulting
 * intent into a real activity. Several tests read the base preferences afterwards, because those
 * flags decide whether a screen is offered again. The review test also needs the local server from
 * startAdServer, since it checks the sent form in the file that server writes.
 */
package com.telrevan.pencil.sketch;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.aviary.launcher3d.ConfirmDialog;
import com.aviary.launcher3d.MainApplication;
import com.aviary.launcher3d.R;
import com.aviary.launcher3d.RateActivity;
import com.base.Activities.ReviewActivity;
import com.base.Config;
import com.base.preferencies.BasePreferencies;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    /** The screen that the drawer's entry at this position opens. */
    static Activity fromDrawer(int position) {
        // performItemClick gets a null view and reuses the position as the id; in the tests below,
        // entry 2 opens the review screen and entry 3 the share screen.
        StartActivity start = start();
        ((ListView) start.findViewById(R.id.slider_list)).performItemClick(null, position, position);
        return started(start);
    }

    /**
     * Turns a missing class into an AssertionError so the helpers need no throws clause; the
     * intent must name an explicit component.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static Activity started(Activity from) {
        // Pops the next started intent, so from must have started one; if it has not, this ends in
        // a NullPointerException.
        Intent intent = next(from);
        return Robolectric.buildActivity(classOf(intent).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void rateOpensTheStorePageAndSaveStopsAskingAfterIt() throws Exception {
        // A fresh EditorTest has not run its own setUp, so it borrows this test's pictures
        // directory to produce an edited editor.
        EditorActivity editor = new EditorTest().withPictures(pictures).edited();
        editor.findViewById(R.id.button_save).performClick();
        Activity rate = started(editor);
        assertEquals(RateActivity.class, rate.getClass());
        // Rating opens the app's store page, finishes the screen and sets the boolean preference
        // read below; the second save then starts nothing, so the rate screen is not offered
        // again.
        rate.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.telrevan.pencil.sketch", next(rate).getDataString());
        assertTrue(rate.isFinishing());
        assertTrue(BasePreferencies.getBasePreferencies().getBoolean("token_instagram", false));
        editor.findViewById(R.id.button_save).performClick();
        assertNull(next(editor));
    }

    @Test
    public void rateFeedbackOpensTheReviewAndASentReviewCloses() {
        Activity rate = Robolectric.buildActivity(RateActivity.class).setup().get();
        rate.findViewById(R.id.feedback).performClick();
        Intent review = next(rate);
        assertEquals(ReviewActivity.class.getName(), review.getComponent().getClassName());
        // A cancelled review leaves the rate screen open. Result code 2, which the review test
        // shows a sent review returns, closes it and sets the same preference.
        shadowOf(rate).receiveResult(review, Activity.RESULT_CANCELED, null);
        assertFalse(rate.isFinishing());
        shadowOf(rate).receiveResult(review, 2, null);
        assertTrue(rate.isFinishing());
        assertTrue(BasePreferencies.getBasePreferencies().getBoolean("token_instagram", false));

        Activity closed = Robolectric.buildActivity(RateActivity.class).setup().get();
        // Close finishes the screen without starting anything.
        closed.findViewById(R.id.close).performClick();
        assertTrue(closed.isFinishing());
        assertNull(next(closed));
    }

    static int starColor(Activity review, int id) {
        // Reads pixel (1,1) of the star's background bitmap, which differs between a filled and an
        // empty star.
        return ((BitmapDrawable) review.findViewById(id).getBackground()).getBitmap().getPixel(1, 1);
    }

    @Test
    public void reviewFillsStarsAndSendsAValidFormToTheServer() throws Exception {
        // No ads are needed here; the server is started only so that SERVER_URL points at a local
        // address that records the review.
        startAdServer();
        Activity review = fromDrawer(2);
        // Tapping star 3 fills stars 1 to 3 with rgb(255,214,0) and leaves star 4 unfilled, so the
        // rating sent later is 3.
        review.findViewById(com.base.R.id.star3).performClick();
        int filled = Color.rgb(255, 214, 0);
        assertEquals(filled, starColor(review, com.base.R.id.star1));
        assertEquals(filled, starColor(review, com.base.R.id.star3));
        assertNotEquals(filled, starColor(review, com.base.R.id.star4));

        ((EditText) review.findViewById(com.base.R.id.email)).setText("a@b.c");
        ((EditText) review.findViewById(com.base.R.id.description)).setText("x");
        // A one-character description is rejected with the empty-description toast, and the screen
        // stays open.
        review.findViewById(com.base.R.id.send1).performClick();
        assertEquals(review.getString(com.base.R.string.review_description_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());

        ((EditText) review.findViewById(com.base.R.id.description)).setText("Great app & more");
        // A longer description is accepted on send2: result code 2, the screen finishes, and the
        // server writes email, rating and text separated by tabs, with the ampersand arriving
        // unchanged.
        review.findViewById(com.base.R.id.send2).performClick();
        assertEquals(2, shadowOf(review).getResultCode());
        assertTrue(review.isFinishing());
        final File reviews = new File(adServerDir, "reviews.tsv");
        // The file appears only once the send has completed, so the test waits for it instead of
        // reading at once.
        waitFor(() -> reviews.exists());
        assertEquals("a@b.c\t3\tGreat app & more", Files.readAllLines(reviews.toPath()).get(0));
    }

    @Test
    public void proScreenOpensTheProEditionsStorePage() {
        // button2 in the editor opens the pro screen; its buy button must open the pro package's
        // store page, and close must finish the screen.
        Activity pro = started(clicked(R.id.button2));
        pro.findViewById(R.id.buy).performClick();
        assertEquals("market://details?id=com.telrevan.pencil.sketch.pro", next(pro).getDataString());
        pro.findViewById(R.id.close).performClick();
        assertTrue(pro.isFinishing());
    }

    static EditorActivity clicked(int id) {
        EditorActivity editor = EditorTest.open(new Intent());
        editor.findViewById(id).performClick();
        return editor;
    }

    @Test
    public void shareScreenSharesTheAppAndRemembersIt() {
        // The share screen's button sends Config.SHARE_URL through a chooser and stores the string
        // "isshown" under the key "isshown".
        Activity share = fromDrawer(3);
        share.findViewById(R.id.button_shareus).performClick();
        Intent send = next(share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Config.SHARE_URL, send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("isshown", BasePreferencies.getBasePreferencies().getString("isshown", ""));
    }

    /**
     * Shows the dialog through the host's fragment manager; running the pending transactions and
     * idling the main looper ensure the dialog and its views exist before getDialog() is used.
     */
    static ConfirmDialog confirm(EditorActivity host, Bundle arguments) {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setArguments(arguments);
        dialog.show(host.getSupportFragmentManager(), "confirm");
        host.getSupportFragmentManager().executePendingTransactions();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void confirmDialogOpensThePackageOrTheHouseAdOrDismisses() {
        EditorActivity host = EditorTest.open(new Intent());
        Bundle arguments = new Bundle();
        arguments.putString("name", "Frames");
        arguments.putString("package", "com.example.frames");
        ConfirmDialog dialog = confirm(host, arguments);
        // With a "package" argument, the positive button opens that package's store page; the test
        // also expects IS_TO_SHOW_NATIVE_AD to be false afterwards, even though setUp called
        // enableNativeAds.
        dialog.getDialog().findViewById(R.id.button_positive).performClick();
        assertEquals("market://details?id=com.example.frames", next(host).getDataString());
        assertFalse(com.aviary.launcher3d.AdvertActivity.IS_TO_SHOW_NATIVE_AD);

        // Without the argument, the dialog falls back to Config.ADD_APP_PACAGE.
        Config.ADD_APP_PACAGE = "com.example.house";
        arguments.remove("package");
        confirm(host, arguments).getDialog().findViewById(R.id.button_positive).performClick();
        assertEquals("market://details?id=com.example.house", next(host).getDataString());

        ConfirmDialog declined = confirm(host, arguments);
        // The negative button starts nothing, and the fragment is gone once pending transactions
        // run.
        declined.getDialog().findViewById(R.id.button_negative).performClick();
        host.getSupportFragmentManager().executePendingTransactions();
        assertNull(next(host));
        assertFalse(declined.isAdded());
    }

    @Test
    public void configurationChangeIsFlaggedUntilAnAdvertActivityStarts() {
        // The application raises the flag on a configuration change; an editor created before a
        // second change still clears the flag when it is started.
        RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
        assertTrue(MainApplication.isConfigChanged());
        ActivityController<EditorActivity> editor = Robolectric.buildActivity(EditorActivity.class).create();
        RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
        editor.start();
        assertFalse(MainApplication.isConfigChanged());
    }
}
