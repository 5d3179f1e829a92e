/*
 * Shows the pro offer from activity_pro: buy opens the store page of the package named in
 * R.string.pro_package, and close just finishes the screen.
 */
package com.aviary.launcher3d;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

/**
 * Offers the pro edition; buying happens on its store page (package in R.string.pro_package).
 */
public class ProVersionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro);

        findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sLink = "market://details?id=" + getString(R.string.pro_package);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sLink)));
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
