/*
 * Shows activity_share: button_shareus opens the system share sheet with Config.SHARE_URL, stores
 * the isshown marker and closes, while close only closes.
 */
package com.aviary.launcher3d.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.aviary.launcher3d.R;
import com.base.Config;
import com.base.preferencies.BasePreferencies;

/**
 * Asks the user to share the app; a share stores "isshown", after which AdvertActivity stops
 * offering this screen.
 */
public class ShareActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        findViewById(R.id.button_shareus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, Config.SHARE_URL);
                startActivity(Intent.createChooser(intent, "Share"));
                // The marker is saved as soon as the chooser is started, not after a target is
                // picked, so backing out of the sheet still counts as shared.
                BasePreferencies.getBasePreferencies().save("isshown", "isshown");
                // Finishing lets the chooser run on its own while this screen leaves the back
                // stack.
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
