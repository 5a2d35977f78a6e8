/*
 * A WebView that enables JavaScript and storage, shows load progress in the hosting Activity,
 * sends some links to external apps, and fires a DOM event after each page load. The hosting
 * Context must be an Activity, since init and several methods cast to it. setupJavascriptBridge
 * must run before stopLocationUpdates, goBack, or a successful barcode result, because those calls
 * use the bridge field, which stays null until then. The page controls back behaviour: it sets the
 * flag that canGoBack reports, and goBack asks the page to close instead of stepping through
 * history.
 */
package com.zenritor.android.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenritor.android.androidexperiencesdk.R;
import com.zenritor.android.integration.zxing.integrator.IntentIntegrator;
import com.zenritor.android.integration.zxing.integrator.IntentResult;
import com.zenritor.android.web.ExpAppJSBridge;

import java.util.ArrayList;

public class ExperienceWebView extends WebView {

    /**
     * Set by the page through the bridge and returned by canGoBack instead of the real history
     * state; it is false until the page enables it.
     */
    private boolean isBackEnabled = false;
    private ExpAppJSBridge javascriptBridge;

    public ExperienceWebView(Context context) {
        this(context, null, 0);
    }

    public ExperienceWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExperienceWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Throws ClassCastException if the view is created with a Context that is not an Activity.
        final Activity activity = (Activity) this.getContext();
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSaveFormData(true);

        setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                // WebView reports progress as 0 to 100, while Activity.setProgress expects 0 to
                // 10000, so 50 becomes 5000.
                activity.setProgress(progress * 100);
                if (progress >= 100) {
                    activity.setProgressBarIndeterminateVisibility(false);
                } else {
                    activity.setProgressBarIndeterminateVisibility(true);
                }
            }
        });

        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL counts as part of the web flow if it contains this text anywhere,
                // including in a path or query.
                boolean isWebFlow = url.contains("expapp.com");
                boolean shouldOpenInApp = getResources().getBoolean(R.bool.shouldOpenLinksInApp);
                // mailto and tel links always leave the view. Other links leave only when they are
                // outside the web flow and the shouldOpenLinksInApp resource is false; for
                // example, an outside https link with the flag false opens through ACTION_VIEW.
                // Returning true stops the WebView loading the URL, and false lets it load in
                // place.
                if (url.startsWith("mailto:") ||
                        url.startsWith("tel:") ||
                        (!isWebFlow && !shouldOpenInApp)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dispatches ExpAppBridgeReady on the document after every finished load, so page
                // scripts can wait for that event before calling the bridge.
                view.evaluateJavascript("document.dispatchEvent(new Event('ExpAppBridgeReady'));", null);
            }
        });

        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus(View.FOCUS_DOWN);
    }

    /**
     * Registers the bridge under BRIDGE_NAME; pages loaded after this call can reach it as a
     * global object.
     */
    public void setupJavascriptBridge() {
        javascriptBridge = new ExpAppJSBridge(this);
        addJavascriptInterface(javascriptBridge, ExpAppJSBridge.BRIDGE_NAME);
    }

    public void stopLocationUpdates() {
        javascriptBridge.stopLocationUpdates();
    }

    @Override
    public boolean canGoBack() {
        return isBackEnabled;
    }

    public void setIsBackEnabled(boolean isBackEnabled) {
        this.isBackEnabled = isBackEnabled;
    }

    @Override
    public void goBack() {
        // Asks the page to close its current card rather than navigating back.
        javascriptBridge.closeCard();
    }

    public void setFanHasUpdates(int resultCode) {
        // Sets the result code that the hosting Activity hands back to whoever started it.
        Activity activity = (Activity) getContext();
        activity.setResult(resultCode);
    }

    public void dismiss() {
        Activity activity = (Activity) getContext();
        activity.finish();
    }

    public void handleBarcodeActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is parsed and forwarded to the page, and a null parse result stops there.
        // Cancellation is only logged, and any other result code is ignored.
        if (resultCode == Activity.RESULT_OK) {
            IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (scanResult == null) {
                return;
            }
            ArrayList<String> barcodes = scanResult.getBarcodes();
            javascriptBridge.sendBarcodesScanned(barcodes);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Log.i("zxing", "Barcode activity cancelled");
        }
    }
}
