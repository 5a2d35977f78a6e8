package com.ixmerex.fan.app.widget;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;

/**
 * Shows a formatted description (HTML from the content server) inside a screen: wrapWithHTML gives
 * it the app's text and link colours, and the client lays the surrounding content out again once
 * the page has its height, and opens tapped links in the app's web view.
 */
public class StyledWebViewClient extends WebViewClient {

    private final View contentLayout;

    public StyledWebViewClient(View contentLayout) {
        this.contentLayout = contentLayout;
    }

    public static String wrapWithHTML(Context context, String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>"
                + "body{margin:0;padding:0;font-family:sans-serif;color:" + hex(context, R.color.text_dark) + ";}"
                + "a{color:" + hex(context, R.color.navbar_2) + ";}img{max-width:100%;height:auto;}"
                + "</style></head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    private static String hex(Context context, int colorRes) {
        return String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (contentLayout != null) {
            contentLayout.requestLayout();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        UiUtil.openInternalWebview(view.getContext(), url);
        return true;
    }
}
