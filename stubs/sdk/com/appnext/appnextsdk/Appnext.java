/* Stand-in for the Appnext SDK, which is not served here: called members only; it draws nothing. */
package com.appnext.appnextsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * showBubble reports the popup opened on the main thread; the popup shows nothing and reports
 * closed three seconds later, as if the user had closed it.
 */
public class Appnext {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PopupOpenedInterface popupOpenedInterface;
    private PopupClosedInterface popupClosedInterface;

    public Appnext(Context context) {
    }

    public void setAppID(String appId) {
    }

    public void cacheAd() {
    }

    public void setNoAdsInterface(NoAdsInterface noAdsInterface) {
    }

    public void setPopupOpenedInterface(PopupOpenedInterface popupOpenedInterface) {
        this.popupOpenedInterface = popupOpenedInterface;
    }

    public void setPopupClosedCallback(PopupClosedInterface popupClosedInterface) {
        this.popupClosedInterface = popupClosedInterface;
    }

    public void showBubble() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (popupOpenedInterface != null) popupOpenedInterface.popupOpened();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (popupClosedInterface != null) popupClosedInterface.popupClosed();
            }
        }, 3000);
    }
}
