package com.aviary.launcher3d.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * General image utils
 */
public class ImageUtil {

    public static final int REQUEST_CODE_TAKE_PHOTO = 1; // request code for take photo intent.

    public static final String PHOTO_PREFIX = "photo_";
    public static final String DATA_PATH = "/editor";
    /**
     * Holds the tag name that saveExifOrientation writes and getExifOrientationValue reads. Both
     * must use the same constant to match.
     */
    public static final String EXIF_TAG_ORIENTATION = ExifInterface.TAG_ORIENTATION;
    /**
     * Divisor that turns bytes into kB in getBitmapMemory.
     */
    public static final long MEMORY_MEASUREMENT = 1024;
    
    private static final String TAG = ImageUtil.class.getSimpleName();

    /**
     * Load bitmap from view.
     *
     * @param v view to make bitmap of.
     * @return bitmap of view
     */
    public static Bitmap loadBitmapFromView (View v) {
        Bitmap b = null;
        try {
            // Throws for a view with zero width or height. That is caught below and gives null.
            b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas lCanvas = new Canvas(b);
            // Lays the view out at its current size so draw() renders into the full canvas.
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(lCanvas);
        } catch (Exception e) {
            b = null;
        }
        return b;
    }
    
    /**
     * Get the thumbnail.
     *
     * @param path path of the image file.
     * @param thumbWidth width of thumbnail.
     * @param thumbHeight height of thumbnail.
     * @return bitmap
     */
    public static Bitmap extractThumb (final String path, final int thumbWidth, final int thumbHeight) {
        
        Bitmap lBitmap = null;
        try {
            BitmapFactory.Options lOptions = new BitmapFactory.Options();
            // First pass reads only the image size into lOptions, without allocating pixels.
            lOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, lOptions);
            
            // The sample size must be computed between the two passes, from the out sizes of the
            // first.
            lOptions.inSampleSize = calculateInSampleSize(lOptions, thumbWidth, thumbHeight);
            lOptions.inJustDecodeBounds = false;
            lBitmap = BitmapFactory.decodeFile(path, lOptions);
        } catch (Exception e) {
        }
        return lBitmap;
    }
    
    /**
     * Calculate in sample size.
     *
     * @param options options of bitmap.
     * @param reqWidth required width.
     * @param reqHeight required height.
     * @return sample size for decoding.
     */
    private static int calculateInSampleSize (BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int lHeight = options.outHeight;
        final int lWidth = options.outWidth;
        int inSampleSize = 1;

        // Images already within the requested size decode at full scale (sample size 1).
        if (lHeight > reqHeight || lWidth > reqWidth) {
            
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) lHeight / (float) reqHeight);
            final int widthRatio = Math.round((float) lWidth / (float) reqWidth);
            
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
    
    /**
     * Rotate the bitmap.
     *
     * @param bitmap bitmap to be rotated.
     * @param angle angle of the bitmap to rotated.
     * @return new bitmap after rotation, the same bitmap if angle is 0, or null on failure.
     */
    public static Bitmap rotateBitmap (Bitmap bitmap, int angle) {
        Bitmap b = bitmap;
        try {
            // Angle 0 returns the input bitmap itself, not a copy. Callers compare references
            // before recycling.
            if (angle != 0) {
                final int lWidth = bitmap.getWidth();
                final int lHeight = bitmap.getHeight();
                Matrix lMatrix = new Matrix();
                lMatrix.postRotate(angle);
                b = Bitmap.createBitmap(bitmap, 0, 0, lWidth, lHeight, lMatrix, true);
            }
        } catch (Exception e) {
            b = null;
        }
        return b;
    }
    
    /**
     * Save bitmap to jpeg file format.
     *
     * @param context context of application
     * @param bitmap bitmap to be saved.
     * @param fileName fileName of the bitmap.
     * @return true, if is saved
     */
    public static boolean saveBitmapToJpeg (Context context, Bitmap bitmap, String fileName) {
        boolean lSuccess = false;
        FileOutputStream lFileOutputStream;
        try {
            // Writes into the app's private files dir, overwriting any existing file of that name.
            lFileOutputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            
            // save bitmap to the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, lFileOutputStream);
            lFileOutputStream.close();
            lSuccess = true;
        } catch (Exception e) {
        }
        return lSuccess;
    }
    
    /**
     * Write device orientation exif to photo.
     *
     * @param activity activity of application
     * @param fileName fileName of the bitmap.
     */
    public static void saveExifOrientation (Activity activity, String fileName) {
        try {
            final String lFilePath = activity.getFilesDir().getPath() + "/" + fileName;
            
            ExifInterface lExif = new ExifInterface(lFilePath);
            // Stores the current display rotation, mapped to an EXIF orientation constant, as a
            // decimal string.
            lExif.setAttribute(EXIF_TAG_ORIENTATION, String.valueOf(screenRotationToExif(activity)));
            // saveAttributes rewrites the file. Any failure is swallowed and leaves it as it was.
            lExif.saveAttributes();
        } catch (Exception e) {
        }
    }
    
    /**
     * Screen rotation to exif orientation.
     *
     * @param activity activity of application
     * @return exif orientation.
     */
    public static int screenRotationToExif (Activity activity) {

        final Display lDisplay = activity.getWindowManager().getDefaultDisplay();
        int exifOrientation = ExifInterface.ORIENTATION_NORMAL;
        final int rotation = lDisplay.getRotation();

        switch (rotation) {
            case Surface.ROTATION_0:
                exifOrientation = ExifInterface.ORIENTATION_NORMAL;
                break;
            case Surface.ROTATION_90:
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case Surface.ROTATION_180:
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            case Surface.ROTATION_270:
                exifOrientation = ExifInterface.ORIENTATION_ROTATE_270;
                break;

            // Rotations other than the four Surface constants fall back to ORIENTATION_NORMAL.
            default:
                Log.e(TAG, "Unknown screen orientation. Defaulting to " + "normal.");
                exifOrientation = ExifInterface.ORIENTATION_NORMAL;
                break;
        }

        return exifOrientation;
    }
    
    /**
     * Exif orientation to screen rotation
     *
     * @param exifOrientation exif orientation
     * @return screen rotation
     */
    public static int screenExifToRotation (int exifOrientation) {
        int screenRotation = Surface.ROTATION_0;
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                screenRotation = Surface.ROTATION_0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                screenRotation = Surface.ROTATION_90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                screenRotation = Surface.ROTATION_180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                screenRotation = Surface.ROTATION_270;
                break;
            default:
                Log.e(TAG, "Unknown exif orientation. Defaulting to " + "normal.");
                screenRotation = Surface.ROTATION_0;
                break;
        }
        return screenRotation;
    }
    
    /**
     * Get exif orientation value
     *
     * @param fileName path of photo
     * @return exif orientation value.
     */
    public static int getExifOrientationValue(String fileName) {
        // Defaults to 1 when the tag is missing, empty or not a number. A NumberFormatException
        // from valueOf is caught.
        int image_orientation = 1;
        try {
            ExifInterface exif = new ExifInterface(fileName);
            final String angle = exif.getAttribute(EXIF_TAG_ORIENTATION);
            if (angle != null && !"".equals(angle)) {
                image_orientation = Integer.valueOf(angle);
            }
        } catch (Exception e) {
        }
        return image_orientation;
    }
    
    /**
     * Get exif rotation angle
     *
     * @param context context of application
     * @param fileName fileName of photo
     * @return angle.
     */
    public static int getExifOrientation (Context context, String fileName) {
        int lAngle = 0;
        try {
            final String lFilePath = context.getFilesDir().getPath() + "/" + fileName;
            ExifInterface lExif = new ExifInterface(lFilePath);
            int image_orientation = lExif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            // Orientations other than these four, such as flips and transposes, leave the angle at
            // 0.
            switch (image_orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                    lAngle = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    lAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    lAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    lAngle = 270;
                    break;
            }
        } catch (Exception e) {
        }
        return lAngle;
    }

    /**
     * Decode file bitmap with orientation.
     * @param context context of application.
     * @param fileName fileName of the photo
     * @param currentOrientation orientation.
     * @return bitmap.
     */
    public static Bitmap decodeFile (Context context, String fileName, int currentOrientation) {
        // 800x800 is the default bound for decoding.
        return decodeFile(context, fileName, 800, 800, currentOrientation);
    }
    
    /**
     * Decode file bitmap with orientation.
     * @param context context of application.
     * @param fileName fileName of the photo
     * @param width width of the photo.
     * @param height height of the photo.
     * @param currentOrientation orientation.
     * @return bitmap.
     */
    public static Bitmap decodeFile (Context context, String fileName, int width, int height, int currentOrientation) {
        
        Bitmap b = null;
        
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // The stream is consumed by the bounds pass, so it is closed and reopened before the
            // real decode.
            FileInputStream f = context.openFileInput(fileName);
            BitmapFactory.decodeStream(f, null, o);
            f.close();
            
            o.inSampleSize = calculateInSampleSize(o, width, height);
            o.inJustDecodeBounds = false;
            
            f = context.openFileInput(fileName);
            Bitmap oriBitmap = BitmapFactory.decodeStream(f, null, o);
            f.close();

            // need to include exif information.
            int angleToRotate = getExifOrientation(context, fileName);
            b = rotateBitmap(oriBitmap, angleToRotate);
            if (null != b) {
                // Recycles the decoded source only when rotation produced a new bitmap. If b is
                // the same object, recycling would destroy the result.
                if (!b.equals(oriBitmap) && oriBitmap != null && !oriBitmap.isRecycled()) oriBitmap.recycle();
            }

        } catch (IOException e) {
            b = null;
        }
        
        return b;
    }
    
     /**
     * Decode the file
     *
     * @param f The file to decode
     * @param orientation the orientation
     * @return Bitmap The decoded bitmap
     */
    public static Bitmap decodeFile(File f, int orientation) {
        return ImageUtil.decodeFile(f, 800, 800, orientation);
    }
    
    /**
     * Decode the file, scaled down and rotated according to its exif orientation.
     *
     * @param f The file to decode
     * @param width the maximum width
     * @param height the maximum height
     * @return Bitmap The decoded bitmap
     */
    public static Bitmap decodeFile(File f, int width, int height, int orientation) {
        Bitmap b = null;

        try {
            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;

            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int scale = 1;
            if (o.outHeight > height || o.outWidth > width) {
                // Rounds the sample size to a power of two, using the smaller of width and height
                // as the bound. Example: 3200x2400 into 800x800 gives log(800/3200)/log(0.5)=2, so
                // the scale is 4.
                scale = (int) Math.pow(
                    2, (int) Math.round(Math.log(Math.min(width, height) / (double) Math.max(o.outHeight, o.outWidth)) / Math
                        .log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            Bitmap oriBitmap = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
            if (oriBitmap == null) return null;
            
            // EXIF is read from the original file path, not the decoded stream.
            int image_orientation = new ExifInterface(f.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

            Matrix matrix = new Matrix();

            switch (image_orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
            }

            // When the matrix is identity, createBitmap may return the source itself. The check
            // below relies on that.
            b = Bitmap.createBitmap(oriBitmap, 0, 0, oriBitmap.getWidth(), oriBitmap.getHeight(), matrix, true);
            if (b != null) {
                if (!b.equals(oriBitmap) && oriBitmap != null && !oriBitmap.isRecycled()) oriBitmap.recycle();
            }

        } catch (IOException e) {
            b = null;
            Log.e("SDKAPP", "Exception: " + e.getMessage());
        }
        return b;
    }
    
    /**
     * Decode the asset
     *
     * @param context context of application
     * @param path path of the photo
     * @return bitmap
     */
    public static Bitmap decodeAsset(Context context, String path) {
        Bitmap b = null;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;

        InputStream is = null;
        try {
            is = context.getAssets().open(path);
        } catch (IOException exception) {
        }
        // Returns null when the asset cannot be opened.
        if (null != is) {
            BitmapFactory.decodeStream(is, null, o);

            int scale = 1;
            // Uses the fixed 800 bound with the same power-of-two rounding as decodeFile. A
            // 1600-pixel side gives scale 2.
            if (o.outHeight > 800 || o.outWidth > 800) {
                scale = (int) Math.pow(2, (int) Math.round(Math.log(800
                    / (double) Math.max(o.outHeight, o.outWidth))
                    / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                }
                is = null;
            }
            // Asset streams are reopened because the bounds pass consumed the first one.
            try {
                is = context.getAssets().open(path);
            } catch (IOException exception) {
            }
            if(null != is) {
                b = BitmapFactory.decodeStream(is, null, o2); 
                try {
                    is.close();
                } catch (IOException e) {
                }
            }
        }

        return b;
    }
    
    /**
     * Decode the resource.
     *
     * @param context to get the context
     * @param resourceID to get the resource id.
     * @return bitmap
     */
    public static Bitmap decodeResource (Context context, int resourceID) {
        return decodeResource(context, resourceID, 800);
    }
    
    /**
     * Decode the resource with size.
     *
     * @param context to get the context
     * @param resourceID to get the resource id.
     * @param maxSize of resource.
     * @return bitmap
     */
    public static Bitmap decodeResource (Context context, int resourceID, int maxSize) {
        BitmapFactory.Options o = new BitmapFactory.Options();

        // decode bounds.
        o.inJustDecodeBounds = true;
        // inDensity is filled in by this bounds-only decode and reused in the second pass.
        o.inTargetDensity = getDeviceDensity(context);

        BitmapFactory.decodeResource(context.getResources(), resourceID, o);

        int scale = 1;
        if (o.outHeight > maxSize || o.outWidth > maxSize) {
            scale = (int) Math.pow(2, (int) Math.round(Math.log(maxSize / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
        }

        // decode with inSampleSize
        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        o2.inDensity = o.inDensity;
        // Setting the target density equal to the source density stops the resource from being
        // scaled for the screen. Only inSampleSize shrinks it.
        o2.inTargetDensity = o.inDensity;
        o2.inScaled = true;

        return BitmapFactory.decodeResource(context.getResources(), resourceID, o2);
    }
    
    /**
     * Device d.p.i.
     *
     * @param context context of the application
     * @return density.
     */
    private static int getDeviceDensity (Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.densityDpi;
    }
    
    /**
     * Get the bitmap memory.
     *
     * @param o option of bitmap
     * @param multiplier scale factor applied to both dimensions.
     * @return memory of the bitmap in kB.
     */
    public static long getBitmapMemory(BitmapFactory.Options o, float multiplier) {
        // Example: 1000x800 ARGB_8888 with multiplier 0.5 gives 1000*800*4*0.5*0.5 = 800000 bytes,
        // divided by 1024 = 781 kB.
        return ((long) (((o.outHeight * o.outWidth * getBytesPerPixel(o.inPreferredConfig)) * multiplier) * multiplier) / MEMORY_MEASUREMENT);
    }
    
    /**
     * Bytes per pixel of the given bitmap config.
     *
     * @param config of configuration.
     * @return bytes per pixel.
     */
    private static long getBytesPerPixel(Bitmap.Config config) {
        // Configs not listed here count as 0 bytes per pixel, so their memory estimate is 0.
        long size = 0;
        switch (config) {
        case ALPHA_8:
            size = 1;
            break;

        case ARGB_4444:
        case RGB_565:
            size = 2;
            break;

        case ARGB_8888:
            size = 4;
            break;

        default:
            break;
        }
        return size;
    }
    
    /**
     * Rounded corner bitmap.
     *
     * @param bitmap to make bitmap
     * @return bitmap of rounded corner.
     */
    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the opaque alpha of this colour matters. SRC_IN later keeps source pixels only
        // where the mask was drawn.
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = 12;

        paint.setAntiAlias(true);
        // Clears the output to fully transparent so the corners outside the rounded rectangle stay
        // empty.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN draws the bitmap only inside the rounded rectangle drawn above.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
    
    public static Uri getImageUri (Activity context) throws IOException {
        final String path = getAlbumFolder();
        Time now = new Time();
        now.setToNow();
        // Names have one-second resolution, so two calls within the same second return the same
        // file.
        File file = FileUtils.buildFile(path, PHOTO_PREFIX + now.format("%d%m%Y%H%M%S") + ".jpg");
        return Uri.fromFile(file);
    }
    
    public static String getAlbumFolder () {

        // Uses the shared public Pictures directory, not app-specific storage.
        String lypath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        lypath = lypath + DATA_PATH;

        File f = new File(lypath);

        // mkdirs() failure is not checked, so the returned path may not exist.
        if (!f.exists()) {
            f.mkdirs();
        }

        return lypath;
    }
    
    
    //loading bitmap from path and scaling to available resolution.
    private static Bitmap decodeSampledBitmapFromResource(String path,
            int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
    
    public static Bitmap getPhotoByUri(String uri, float width, float height) {
        Bitmap bmp = null;
        String path;
        try {
            URI tmpUri = new URI(uri);
            path = tmpUri.getPath();
        } catch (URISyntaxException e) {
            Log.e(null, "Unable to get image. Path wrong.", e);
            return null;
        }
        if (path != null) {
            // Float sizes are truncated to int. A 0 request side falls through the float ratio
            // math in calculateInSampleSize.
            bmp = decodeSampledBitmapFromResource(path, (int)width, (int)height);
        }
        if (bmp == null) {
            return null;
        }
        
        int orientation = 0;
        try {
            orientation = getOrientationFromExif(path);
        } catch (IOException e) {
            Log.e(null, "Unable to get image exif orientation", e);
        }

        // Only positive angles rotate. Orientations outside the four handled ones come back as 0.
        if (bmp != null && orientation > 0) {
            final Matrix matrix = new Matrix();
            matrix.preRotate(orientation);
            // Filtering is off here, unlike rotateBitmap. The unrotated bitmap is not recycled.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
        }
        return bmp;
    }
    
    
    private static int getOrientationFromExif(String path) throws IOException {
        int rotate = 0;
        ExifInterface exif = new ExifInterface(path);
        // Getting the rotation of the image
        final int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);

        // We rotate the same amount as the exif
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                rotate = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
            default:
                // Unhandled orientations are logged and treated as no rotation.
                Log.e(null, null, new IllegalStateException("Unknow Exif orientation: " + orientation));
                break;

        }
        return rotate;
    }
    
    private void logMemoryUsages(Bitmap lBitmap, long lBitmapMemory, boolean lAllocated) {
        Runtime lRuntime = Runtime.getRuntime();
        long lAllocatedMemory = (lRuntime.totalMemory() - lRuntime.freeMemory()) / MEMORY_MEASUREMENT;
        long lAvailableMemory = lRuntime.maxMemory() / MEMORY_MEASUREMENT;
        
        Log.d("MemoryLeak", (lAllocated ? "allocated " : "need to allocate ") + lBitmapMemory
            + "kB " + (lBitmap != null && lBitmap.isRecycled() ? "[recycled]" : "") + "[used "
            + lAllocatedMemory + "kB("
            + (int) (100 * lAllocatedMemory / (float) lAvailableMemory) + "%) from "
            + lAvailableMemory + "kB available].");
    }
}
