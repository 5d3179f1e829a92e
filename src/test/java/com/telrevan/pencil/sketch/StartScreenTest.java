package com.telrevan.pencil.sketch;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.aviary.launcher3d.ProVersionActivity;
import com.aviary.launcher3d.R;
import com.aviary.launcher3d.share.ShareActivity;
import com.base.Activities.ReviewActivity;
import com.base.Config;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartScreenTest extends AppTest {

    @Test
    public void launcherScreenHasGridCameraAndGallery() {
        StartActivity activity = start();
        assertTrue(activity.findViewById(R.id.gallery_grid) instanceof GridView);
        assertTrue(activity.findViewById(R.id.photo_layout).isShown());
        assertTrue(activity.findViewById(R.id.gallery_button).isShown());
    }

    @Test
    public void gridShowsNewestFirstWithThumbnailsAndOpensTheTappedImage() throws Exception {
        File old = MediaRows.add(pictures, "old.jpg", Color.RED, 64);
        MediaRows.add(pictures, "new.jpg", Color.BLUE, 64);
        StartActivity activity = start();
        final GridView grid = (GridView) activity.findViewById(R.id.gallery_grid);
        assertEquals(2, grid.getCount());
        waitFor(() -> ((ImageView) grid.getChildAt(1)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) grid.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        int first = ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap().getPixel(5, 5);
        assertTrue(Color.blue(first) > 200 && Color.red(first) < 50);
        // The cell width comes from the screen: (320px - 4 x 8dp) / 3 on Robolectric's screen.
        assertEquals(96, ((BitmapDrawable) ((ImageView) grid.getChildAt(0)).getDrawable()).getBitmap().getWidth());

        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent editor = next(activity);
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(Uri.fromFile(old), editor.getParcelableExtra("photo_uri"));
    }

    @Test
    public void zeroRowsLeaveTheGridAsItWas() throws Exception {
        MediaRows.add(pictures, "a.jpg", Color.RED, 16);
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        MediaRows.rows.clear();
        controller.pause().stop().restart().start().resume();
        assertEquals(1, ((GridView) controller.get().findViewById(R.id.gallery_grid)).getCount());
    }

    @Test
    public void cameraOpensTheEditorOnThePhotoEvenAfterRecreation() {
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class).setup();
        controller.get().findViewById(R.id.photo_layout).performClick();
        Intent camera = next(controller.get());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(pictures.getAbsolutePath(), new File(output.getPath()).getParentFile().getParent());

        controller.recreate();
        shadowOf(controller.get()).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        Intent editor = next(controller.get());
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(output, editor.getParcelableExtra("photo_uri"));
    }

    @Test
    public void cancelledCameraShowsItsToastAndOpensNothing() {
        StartActivity activity = start();
        activity.findViewById(R.id.photo_layout).performClick();
        shadowOf(activity).receiveResult(next(activity), android.app.Activity.RESULT_CANCELED, null);
        assertEquals("Photo was not taken. Try one's more please.", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }

    @Test
    public void galleryPickOpensTheEditorAndCancelShowsItsToast() {
        StartActivity activity = start();
        activity.findViewById(R.id.gallery_button).performClick();
        Intent chooser = next(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", pick.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, next(activity).getParcelableExtra("photo_uri"));

        activity.findViewById(R.id.gallery_button).performClick();
        shadowOf(activity).receiveResult(next(activity), android.app.Activity.RESULT_CANCELED, null);
        assertEquals("Photo was not selected. Try one's more please.", ShadowToast.getTextOfLatestToast());
        assertNull(next(activity));
    }

    @Test
    public void startAdIsRequestedAndShownOnlyWithItsFlag() throws Exception {
        start();
        waitFor(() -> events().contains("facebookAd Impression"));
        assertEquals(events().indexOf("facebookAd Request") + 1, events().indexOf("facebookAd Impression"));
    }

    @Test
    public void noStartAdWithTheFlagOff() {
        Config.IS_SHOW_START_ADD = false;
        start();
        assertFalse(events().contains("facebookAd Request"));
    }

    @Test
    public void drawerListsItsEntriesAndOpensEach() {
        StartActivity activity = start();
        ListView drawer = (ListView) activity.findViewById(R.id.slider_list);
        assertFalse(drawer.isShown());
        activity.findViewById(R.id.button_nav_menu).performClick();
        assertTrue(drawer.isShown());
        assertEquals(5, drawer.getAdapter().getCount());
        android.view.View row = drawer.getAdapter().getView(1, null, drawer);
        assertEquals(activity.getString(R.string.hd), ((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());

        String[] opened = new String[5];
        for (int i = 0; i < 5; i++) {
            drawer.performItemClick(null, i, i);
            Intent intent = next(activity);
            opened[i] = intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData();
        }
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.momento.cam&referrer=editor", opened[0]);
        assertEquals(ProVersionActivity.class.getName(), opened[1]);
        assertEquals(ReviewActivity.class.getName(), opened[2]);
        assertEquals(ShareActivity.class.getName(), opened[3]);
        assertEquals(Intent.ACTION_CHOOSER + " null", opened[4]);
        assertFalse(drawer.isShown());
    }
}
