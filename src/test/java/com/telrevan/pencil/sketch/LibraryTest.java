/*
 * Checks the image and file helpers in ImageUtil and FileUtils against real encoded files. It
 * covers decoding with sample sizes and EXIF rotation, rotating, saving and rounding bitmaps,
 * mapping between EXIF orientations and screen rotations, bitmap memory estimates, and where photo
 * and data files are placed. Files are written into the Pictures directory that AppTest creates,
 * and the external-storage test starts from the mounted state that setUp sets.
 */
package com.telrevan.pencil.sketch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.view.Surface;

import com.aviary.launcher3d.util.FileUtils;
import com.aviary.launcher3d.util.ImageUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class LibraryTest extends AppTest {

    /**
     * Writes a grey JPEG and then sets its EXIF orientation tag; the name carries the size and
     * orientation, so two calls in one test never overwrite each other.
     */
    File jpeg(int width, int height, int orientation) throws Exception {
        File file = new File(pictures, "lib" + width + "x" + height + "-" + orientation + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // ExifInterface rewrites the tag into the file that was already written, so this must
        // follow the closed output stream.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    @Test
    public void imagesAreDecodedSampledAndTurnedUpright() throws Exception {
        File wide = jpeg(400, 200, ExifInterface.ORIENTATION_NORMAL);
        // 400x200 into 100x100: the smaller ratio, 2, is the sample size.
        Bitmap thumb = ImageUtil.extractThumb(wide.getPath(), 100, 100);
        assertEquals(200, thumb.getWidth());
        // 400 into 100 rounds to a power of two: 4.
        assertEquals(100, ImageUtil.decodeFile(wide, 100, 100, 0).getWidth());

        // A 40x20 image tagged ROTATE_90 must come back 20 wide and 40 high. getPhotoByUri applies
        // the same turn, and 100x100 bounds are large enough that the image is not sampled down.
        File turned = jpeg(40, 20, ExifInterface.ORIENTATION_ROTATE_90);
        Bitmap upright = ImageUtil.decodeFile(turned, 0);
        assertEquals(20, upright.getWidth());
        assertEquals(40, upright.getHeight());
        assertEquals(40, ImageUtil.getPhotoByUri(Uri.fromFile(turned).toString(), 100, 100).getHeight());

        // A file that is not an image must give null rather than throw.
        File text = new File(pictures, "notes.txt");
        java.nio.file.Files.write(text.toPath(), "not an image".getBytes("UTF-8"));
        assertNull(ImageUtil.decodeFile(text, 0));
    }

    @Test
    public void bitmapsAreSavedRotatedAndRounded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bitmap bitmap = Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // A rotation of zero returns the very same instance, while 270 swaps the sides, so 60x30
        // becomes 30 wide.
        assertSame(bitmap, ImageUtil.rotateBitmap(bitmap, 0));
        assertEquals(30, ImageUtil.rotateBitmap(bitmap, 270).getWidth());

        // saveBitmapToJpeg writes into the activity's files directory, which is where the next
        // lines look for saved.jpg.
        assertTrue(ImageUtil.saveBitmapToJpeg(activity, bitmap, "saved.jpg"));
        // Taken with the screen turned: the photo is stored with that orientation and read back upright.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        ImageUtil.saveExifOrientation(activity, "saved.jpg");
        assertEquals(ExifInterface.ORIENTATION_ROTATE_90,
                ImageUtil.getExifOrientationValue(new File(activity.getFilesDir(), "saved.jpg").getPath()));
        // getExifOrientation reports degrees (90), while getExifOrientationValue reports the raw
        // tag; decoding then turns the 60x30 image into one 30 wide.
        assertEquals(90, ImageUtil.getExifOrientation(activity, "saved.jpg"));
        assertEquals(30, ImageUtil.decodeFile(activity, "saved.jpg", 0).getWidth());

        Bitmap rounded = ImageUtil.getRoundedCornerBitmap(bitmap);
        // The corner pixel is fully transparent, and the centre (30,15) keeps the exact blue.
        assertEquals(0, Color.alpha(rounded.getPixel(0, 0)));
        assertEquals(Color.BLUE, rounded.getPixel(30, 15));
    }

    @Test
    public void exifOrientationsMapToScreenRotations() {
        assertEquals(Surface.ROTATION_0, ImageUtil.screenExifToRotation(ExifInterface.ORIENTATION_NORMAL));
        assertEquals(Surface.ROTATION_90, ImageUtil.screenExifToRotation(ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals(Surface.ROTATION_180, ImageUtil.screenExifToRotation(ExifInterface.ORIENTATION_ROTATE_180));
        assertEquals(Surface.ROTATION_270, ImageUtil.screenExifToRotation(ExifInterface.ORIENTATION_ROTATE_270));
        // Flip orientations carry no rotation and fall back to ROTATION_0.
        assertEquals(Surface.ROTATION_0, ImageUtil.screenExifToRotation(ExifInterface.ORIENTATION_FLIP_HORIZONTAL));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A new activity on the default display, at rotation 0, maps to ORIENTATION_NORMAL.
        assertEquals(ExifInterface.ORIENTATION_NORMAL, ImageUtil.screenRotationToExif(activity));
    }

    @Test
    public void bitmapMemoryCountsBytesPerPixel() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 1000;
        options.outHeight = 800;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // The expected values equal width times height times bytes per pixel, with the factor
        // applied to each side, divided by 1024. ARGB_8888 at 0.5 is 500x400x4 = 800000 bytes,
        // giving 781; RGB_565 at 1 is 1000x800x2 = 1600000, giving 1562; ALPHA_8 is 800000, giving
        // 781.
        assertEquals(781, ImageUtil.getBitmapMemory(options, 0.5f));
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        assertEquals(1562, ImageUtil.getBitmapMemory(options, 1f));
        options.inPreferredConfig = Bitmap.Config.ALPHA_8;
        assertEquals(781, ImageUtil.getBitmapMemory(options, 1f));
    }

    @Test
    public void photoFilesGoToTheAlbumAndAreDeletedByUri() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getImageUri reserves a file URI in the album folder, creates the folder, and uses a name
        // starting with PHOTO_PREFIX; the test creates the file itself, and deletePhoto takes the
        // URI as a string.
        Uri photo = ImageUtil.getImageUri(activity);
        File file = new File(photo.getPath());
        assertEquals(new File(ImageUtil.getAlbumFolder()), file.getParentFile());
        assertTrue(file.getParentFile().isDirectory());
        assertTrue(file.getName().startsWith(ImageUtil.PHOTO_PREFIX));
        assertTrue(file.createNewFile());
        FileUtils.deletePhoto(photo.toString());
        assertFalse(file.exists());
    }

    @Test
    public void filesGoToExternalStorageOnlyWhenMounted() throws Exception {
        // With storage mounted by setUp, buildFile puts the path under the external files
        // directory and creates its parent; read-only storage instead gives the internal files
        // directory.
        File external = FileUtils.buildFile(RuntimeEnvironment.getApplication(), "data", "a.txt");
        assertEquals(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "data/a.txt"), external);
        assertTrue(external.getParentFile().isDirectory());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        File internal = FileUtils.buildFile(RuntimeEnvironment.getApplication(), "data", "a.txt");
        assertEquals(new File(RuntimeEnvironment.getApplication().getFilesDir(), "data/a.txt"), internal);
    }
}
