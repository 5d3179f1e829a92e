/* Stand-in for the Facebook Audience Network SDK, which is not served here: called members only; it draws nothing. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view; its load reports success to the listener, if one is set.
 */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        if (listener != null) listener.onAdLoaded(this);
    }

    @Override
    public void destroy() {
        listener = null;
    }
}
