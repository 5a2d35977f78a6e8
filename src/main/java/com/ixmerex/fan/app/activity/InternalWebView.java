/*
 * Shows a single web page in an in-app WebView with a toolbar to close, go back, go forward,
 * share, or open the page in an external browser. onCreate reads the url from the launching
 * intent's extras, builds the share intent, configures the WebView client and settings, and then
 * loads the page. The toolbar handlers and the back key act on the WebView's history. A progress
 * bar appears when a page starts loading and is hidden when it finishes.
 */
package com.ixmerex.fan.app.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AccessibilityUtils;

public class InternalWebView extends AppCompatActivity {

    /**
     * Extras key under which the launching intent must put the page address; onCreate reads it
     * with no fallback value.
     */
    public static final String URL = "url";

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.url)
    TextView urlField;

    @BindView(R.id.close)
    ImageButton close;

    @OnClick(R.id.close)
    public void close() {
        finish();
    }

    @BindView(R.id.backwards)
    ImageButton back;

    @OnClick(R.id.backwards)
    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    @BindView(R.id.forwards)
    ImageButton forward;

    @OnClick(R.id.forwards)
    public void forward() {
        if (webView.canGoForward()) {
            webView.goForward();
        }
    }

    @BindView(R.id.share)
    ImageButton share;

    @OnClick(R.id.share)
    public void share() {
        // Sends the share intent built in onCreate, whose text is the loaded url, through a system
        // chooser.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share_via)));
    }

    @BindView(R.id.to_browser)
    ImageButton browser;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @OnClick(R.id.to_browser)
    public void toBrowser() {
        UiUtil.openExternalLink(this, url);
    }

    private Intent shareIntent;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_internal_web_view);
        ButterKnife.bind(this);

        // Must run after ButterKnife.bind, because it sets an image on the bound forward button.
        setupForwardButton();

        Bundle extras = getIntent().getExtras();
        url = extras.getString(URL);

        // An address containing either video host is handed to an external app through UiUtil, and
        // the activity is asked to finish.
        if (url.contains("youtube.com") || url.contains("youtu.be")) {
            UiUtil.openExternalLink(this, url);
            this.finish();

        }

        // The status bar color can only be set from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }

        shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject Here");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, url);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }

            // An address with no "http" anywhere in its text, such as a mailto: or tel: link, goes
            // to an external handler, and true is returned so the WebView does not load it. Any
            // address containing "http" returns false and loads in place.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                if (!request.getUrl().toString().contains("http")) {
                    UiUtil.openExternalLink(InternalWebView.this, request.getUrl().toString());
                    return true;
                } else {
                    return false;
                }
            }
        });

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.loadUrl(url);

        urlField.setText(url);

    }

    /**
     * The back key first walks back through the WebView's history and closes the activity only
     * when there is no earlier page. Returning true consumes the key, so default back handling
     * does not also run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the forward icon from the up icon. It decodes the drawable into a bitmap and copies
     * it through a matrix rotated by 180 degrees, with filtering on.
     */
    private void setupForwardButton() {
        Matrix matrix = new Matrix();
        matrix.postRotate(180);
        Bitmap base = BitmapFactory.decodeResource(getResources(), R.drawable.ic_up);
        Bitmap newBitmap = Bitmap.createBitmap(base, 0, 0, base.getWidth(), base.getHeight(), matrix, true);

        forward.setImageBitmap(newBitmap);
    }

    /**
     * Announces the viewer's title to accessibility services each time the activity resumes.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();

        AccessibilityUtils.doAnnoucement(this, getString(R.string.web_link_viewer));
    }
}
