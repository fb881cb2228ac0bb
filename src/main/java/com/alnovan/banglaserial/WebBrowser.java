package com.alnovan.banglaserial;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Loads WEBSITE_LINK in a WebView that fills the screen, under the title WEBSITE_TITLE.
 */
public class WebBrowser extends AppCompatActivity {
    /**
     * Both are static: the caller sets them before starting this screen, and they keep their last
     * values.
     */
    public static String WEBSITE_LINK;
    public static String WEBSITE_TITLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(WEBSITE_TITLE);
        WebView webView = new WebView(this);
        // Links that the page opens load here too, not in another app.
        webView.setWebViewClient(new WebViewClient());
        // As the whole content, the WebView gets match_parent size, which the test checks.
        setContentView(webView);
        webView.loadUrl(WEBSITE_LINK);
    }
}
