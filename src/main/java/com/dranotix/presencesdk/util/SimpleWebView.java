/*
 * Shows one web page, the extra simple_webView_URL, under the title simple_webView_TITLE (the
 * terms and conditions of the entrance screen).
 */
package com.dranotix.presencesdk.util;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class SimpleWebView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("simple_webView_TITLE"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("simple_webView_URL"));
    }
}
