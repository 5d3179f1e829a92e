/*
 * Fills activity_interstitial from the house-ad fields in Config, loading the image only when
 * there is an image URL. install logs a MyAds Install event, opens ADD_APP_LINK_FULL and closes;
 * close only closes.
 */
package com.base.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.Config;
import com.base.R;
import com.base.managers.AnalitycsManager;
import com.base.walley.ImageDownloader;

/**
 * Full-screen house ad: the app that the server sent last, with its store link.
 */
public class InterstitialActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);

        ((TextView) findViewById(R.id.add_app_name)).setText(Config.ADD_APP_NAME);
        ((TextView) findViewById(R.id.add_app_description)).setText(Config.ADD_APP_DESCRIPTION);
        // An empty image URL skips the download, leaving feature_image with whatever the layout
        // sets.
        if (Config.ADD_APP_IMAGE.length() > 0) {
            // createInstance keeps the first instance it makes, so repeated showings reuse one
            // downloader.
            ImageDownloader.createInstance(this);
            ImageDownloader.getInstance().downloadFromURL(Config.ADD_APP_IMAGE, (ImageView) findViewById(R.id.feature_image));
        }

        findViewById(R.id.install).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalitycsManager.get().trackUIEvent("MyAds", "Install");
                // Config is read at click time, so an ad received meanwhile changes the link but
                // not the texts already shown.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Config.ADD_APP_LINK_FULL)));
                finish();
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
