/*
 * Keeps one process-wide downloader that createInstance makes from the application context;
 * downloadFromURL hands the URL and the target view to Picasso.
 */
package com.base.walley;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads ad images from the network into views; Picasso does the downloading and caching.
 */
public class ImageDownloader {

    private static ImageDownloader instance;

    private final Context context;

    private ImageDownloader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void createInstance(Context context) {
        // Later calls keep the first instance, so the context passed then is ignored.
        if (instance == null) {
            instance = new ImageDownloader(context);
        }
    }

    public static ImageDownloader getInstance() {
        return instance;
    }

    public void downloadFromURL(String url, ImageView imageView) {
        Picasso.with(context).load(url).into(imageView);
    }
}
