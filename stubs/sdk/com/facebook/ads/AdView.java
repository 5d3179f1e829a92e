/* Stand-in for the Facebook Audience Network SDK, which is not served here: called members only; it draws nothing. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view; nothing listens to its load here.
 */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
