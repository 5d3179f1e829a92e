/*
 * Builds the same house ad as an HTML string from the Config fields and loads it into a WebView.
 * Any navigation the page tries is handed to the system as a view intent, logged as a MyAds
 * Install, and closes the screen; the close button only finishes.
 */
package com.base.Activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.base.Config;
import com.base.R;
import com.base.managers.AnalitycsManager;

/**
 * The house ad of InterstitialActivity as an HTML page; its link opens the store.
 */
public class InterstitialHtmlActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial_html);

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Fires for any link the page follows, so every navigation counts as an install.
                AnalitycsManager.get().trackUIEvent("MyAds", "Install");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                finish();
                // Returning true keeps the WebView from loading the link itself; it opens in
                // whichever app handles its scheme, such as the store for market links.
                return true;
            }
        });
        // Each value goes through htmlEncode, so quotes or angle brackets in the server's text
        // can't end an attribute or tag; example: a name of A<B> is shown as written.
        String html = "<html><body style=\"text-align:center\">"
                + "<img src=\"" + TextUtils.htmlEncode(Config.ADD_APP_IMAGE) + "\" width=\"160\"/>"
                + "<h2>" + TextUtils.htmlEncode(Config.ADD_APP_NAME) + "</h2>"
                + "<p>" + TextUtils.htmlEncode(Config.ADD_APP_DESCRIPTION) + "</p>"
                + "<a href=\"" + TextUtils.htmlEncode(Config.ADD_APP_LINK_FULL) + "\">Install</a>"
                + "</body></html>";
        // A null base URL makes WebView use about:blank as the page's address.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
