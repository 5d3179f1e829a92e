package com.base.utils;

import android.content.Context;
import android.util.Log;

import com.base.Config;
import com.renvatec.ActionsContainer;

import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Client of the app's own house-ad and review server (Config.SERVER_URL). A request is
 * GET SERVER_URL?action=NUMBER&package=APP&..., with the number of ActionsContainer.Actions, and the
 * ad comes back as a JSON object.
 */
public class TrickyServer {

    private static final String TAG = "TrickyServer";

    public interface AdCallback {
        void received();
    }

    /**
     * Only one callback is held. A new setAdCallback replaces it, and it stays set after it fires,
     * so every later ad reaches it.
     */
    private static AdCallback adCallback;

    /**
     * Keeps the callback for every ad that arrives; calls it at once when an ad is already here,
     * else asks the server for one.
     */
    public static void setAdCallback(AdCallback callback, Context context) {
        adCallback = callback;
        // A non-empty name means an ad is already here, so no request is made.
        if (Config.ADD_APP_NAME.length() > 0) {
            callback.received();
        } else {
            getAdvert(context);
        }
    }

    /**
     * Asks for the next ad off the main thread; a failure leaves the current ad as it is.
     */
    public static void getAdvert(Context context) {
        // The URL is built on the calling thread, so the worker thread never touches the context.
        final String url = url(ActionsContainer.Actions.GETAD, context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fields are set one by one. A missing key throws partway through, leaving the
                    // earlier fields from the new ad and the later ones from the old.
                    JSONObject ad = new JSONObject(NetUtils.request(url));
                    Config.ADD_APP_NAME = ad.getString("name");
                    Config.ADD_APP_DESCRIPTION = ad.getString("description");
                    Config.ADD_APP_IMAGE = ad.getString("image");
                    Config.ADD_APP_PACAGE = ad.getString("package");
                    Config.ADD_APP_LINK_FULL = ad.getString("link");
                    // The callback runs on this worker thread, so any UI work in it must be posted
                    // to the main thread.
                    if (adCallback != null) {
                        adCallback.received();
                    }
                } catch (Exception e) {
                    // A failure is only logged and the callback is not called.
                    Log.w(TAG, "no ad: " + e);
                }
            }
        }).start();
    }

    public static void sendReview(Context context, String email, String description, int stars) {
        final String url = url(ActionsContainer.Actions.SAVEREVIEW, context) + "&email=" + encode(email)
                + "&description=" + encode(description) + "&stars=" + stars;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The reply body is ignored; only a failure is logged.
                    NetUtils.request(url);
                } catch (Exception e) {
                    Log.w(TAG, "review not sent: " + e);
                }
            }
        }).start();
    }

    private static String url(ActionsContainer.Actions action, Context context) {
        // Gives, for example, SERVER_URL + "?action=" + the action's number +
        // "&package=com.example.app".
        return Config.SERVER_URL + "?action=" + action.getNumber() + "&package=" + encode(context.getPackageName());
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not reached.
            throw new IllegalStateException(e);
        }
    }
}
