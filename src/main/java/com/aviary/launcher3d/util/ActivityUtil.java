package com.aviary.launcher3d.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.aviary.launcher3d.MainActivity;

/**
 * Static helpers that start other activities for a result.
 */
public class ActivityUtil {

    /**
     * Asks the camera app for a photo written to output; the answer comes back as request
     * MainActivity.ACTION_REQUEST_PHOTO (101).
     */
    public static void openTakePhoto(Uri output, Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT set, the camera writes the full image to output, and the result intent
        // may carry no data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, MainActivity.ACTION_REQUEST_PHOTO);
    }
}
