/* Stand-in for the Google Mobile Ads SDK, which is not served here: called members only; it draws nothing. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * An empty banner view; a load reports loaded to the listener.
 */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) listener.onAdLoaded();
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        listener = null;
    }
}
