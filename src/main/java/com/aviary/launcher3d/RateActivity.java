/*
 * Shows activity_rate with three buttons: rate opens this app's own store page, feedback starts
 * ReviewActivity for a result, and close finishes without storing anything. Both rate and a review
 * answered with result code 2 save true under token_instagram before finishing.
 */
package com.aviary.launcher3d;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.base.Activities.ReviewActivity;
import com.base.preferencies.BasePreferencies;

/**
 * Asks for a store rating or a review. Rating, or a sent review (result 2), stores
 * "token_instagram", so the editor's save no longer opens this screen.
 */
public class RateActivity extends Activity {

    /**
     * Request code that lets onActivityResult tell the review's answer apart from any other
     * result.
     */
    private static final int ACTION_REQUEST_REVIEW = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate);

        findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                // Stored right after the store page is started, whether or not the user actually
                // rates there.
                BasePreferencies.getBasePreferencies().save("token_instagram", true);
                finish();
            }
        });
        findViewById(R.id.feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen stays open under the review screen until the review's answer
                // arrives.
                startActivityForResult(new Intent(RateActivity.this, ReviewActivity.class), ACTION_REQUEST_REVIEW);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 2 from the review request counts; any other code, such as a cancel, leaves
        // the flag unset and this screen open.
        if (requestCode == ACTION_REQUEST_REVIEW && resultCode == 2) {
            BasePreferencies.getBasePreferencies().save("token_instagram", true);
            finish();
        }
    }
}
