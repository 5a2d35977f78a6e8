/*
 * Hosts an ExperienceWebView and picks the first page to show. A VIEW deep link whose "url" query
 * parameter decodes to an Exp URI is loaded with merged request headers. Any other intent, or a
 * rejected link, goes to loadExpUrl. That method uses the URL_TO_LOAD extra or the experience_url
 * resource, and turns user:password credentials in the URL into a Basic Authorization header. The
 * HEADERS extra is read into a field that both load paths share. Refresh reloads through
 * loadExpUrl, and Back steps back through web history before it closes the activity.
 */
package com.zenritor.android.activities;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import com.zenritor.android.androidexperiencesdk.R;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.utils.ExpRequestUtil;
import com.zenritor.android.utils.ExpUrlUtils;
import com.zenritor.android.utils.ExpUtils;
import com.zenritor.android.views.ExperienceWebView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Default Activity that loads the URL_TO_LOAD extra or the experience_url string resource.
 */
public class BasicWebViewActivity extends Activity {
    private static final int REFRESH_MENU_ITEM = Menu.NONE;

    /**
     * Created in onCreate before any load, since both load paths call it.
     */
    ExperienceWebView webView;
    /**
     * Extra headers from the HEADERS intent extra. loadExpUrl also writes Authorization into this
     * map, so later deep-link loads carry that header too.
     */
    HashMap<String, String> headers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Must run before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        webView = new ExperienceWebView(this);
        setupConfigurables();
        setupActionBar();

        // Read before onNewIntent below, because both load paths use this map and would throw on
        // null.
        headers = (HashMap<String, String>) getIntentExtra("HEADERS",
                new HashMap<String, String>());

        setContentView(webView);

        // Routes the launch intent through the same path that later intents take.
        onNewIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent() in loadExpUrl still returns the launch intent
        // and its extras.
        parseDeeplinkIntent(intent);
    }

    protected void parseDeeplinkIntent(Intent intent) {
        parseDeeplinkIntent(intent, null, null);
    }

    protected void parseDeeplinkIntent(Intent intent, String email, String userAccountId) {
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            Map<String, String> headers = new HashMap<>();
            UserInfo userInfo = new UserInfo();

            String url = ExpRequestUtil.getUrl(ExpUrlUtils.decodeUrl(uri.getQueryParameter("url")));
            // Identity is attached only when both values are non-empty. The one-argument overload
            // passes nulls, so that path builds headers from an empty UserInfo.
            if (email != null && !email.isEmpty() && userAccountId != null && !userAccountId.isEmpty()) {
                userInfo.setEmail(email);
                userInfo.setUserAccountId(userAccountId);
            }
            // Merge order decides which value wins on a duplicate key: the app-URL header first,
            // then the user headers, then the HEADERS extra last.
            headers.put("X-EXP-APP-URL", "https://" + getString(R.string.expappSubdomain));
            headers.putAll(ExpRequestUtil.buildHeaders(userInfo));
            headers.putAll(this.headers);

            Uri parsedUri = url != null ? Uri.parse(url) : null;
            // Only Exp URIs load from a deep link. A missing, undecodable or foreign url falls
            // back to the configured page.
            if (parsedUri != null && ExpUrlUtils.isExpUri(parsedUri)) {
                webView.loadUrl(url, headers);
            } else {
                loadExpUrl();
            }
        } else {
            loadExpUrl();
        }
    }

    protected void loadExpUrl() {
        int id = ExpUtils.getResourceId(this, "experience_url", "string");
        // The experience_url string resource wins when it exists, because getResourceId returned a
        // positive id.
        String defaultUrl = id > 0 ? getResources().getString(id)
                : "https://m.sdkhost.example/?app=true&utm_source=undefinedAndroidApp&utm_medium=app";
        String url = getIntentExtra("URL_TO_LOAD", defaultUrl);
        // A URL_TO_LOAD value is kept only if it equals the default or is an Exp URI. It is null
        // when the extra exists but is not a String, and then the default is used.
        if (url == null || (!url.equals(defaultUrl) && !ExpUrlUtils.isExpUri(Uri.parse(url)))) {
            url = defaultUrl;
        }
        Log.i("ExpappSDK", "Loading EXP url: " + url);

        // Turn user:password credentials in the URL into a Basic Authorization header, if present
        Matcher matcher = Pattern.compile("\\/\\/([^/?#@]+:[^/?#@]+)@"
        ).matcher(url);
        if (matcher.find()) {
            try {
                String basicAuth = matcher.group(1);
                String encodedAuth = Base64.encodeToString(basicAuth.getBytes("UTF-8"), Base64.NO_WRAP);
                headers.put("Authorization", "Basic " + encodedAuth);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        webView.loadUrl(url, headers);
    }

    private void setupConfigurables() {
        String actionBarTitle = getIntentExtra("activity_title", "activity_title", "Experience");
        String textColor = "#000000";

        try {
            Bundle metaData = getMetaData();
            // The meta-data int is an ARGB color. For 0xFF336699, toHexString gives "ff336699",
            // and dropping the alpha digits leaves "#336699". A missing key gives 0, toHexString
            // gives "0", and substring throws, so the color stays black.
            textColor = "#" + Integer.toHexString(metaData.getInt("com.zenritor.actionBarTitle.color")).substring(2);
        } catch(Exception e) {}
        setTitle(Html.fromHtml("<font color='" + textColor + "'>" + actionBarTitle + "</font>"));
    }

    protected String getIntentExtra(String key, String defaultValue) {
        Intent intent = getIntent();
        return intent != null && intent.hasExtra(key) ? intent.getStringExtra(key) : defaultValue;
    }

    protected Serializable getIntentExtra(String key, Serializable defaultValue) {
        Intent intent = getIntent();
        return intent != null && intent.hasExtra(key) ? intent.getSerializableExtra(key) : defaultValue;
    }

    protected String getIntentExtra(String key, String metaDataKey, String defaultValue) {
        int id = ExpUtils.getResourceId(this, metaDataKey, "string");

        // A string resource named metaDataKey replaces the default, and the intent extra still
        // overrides both.
        defaultValue = id > 0 ? getResources().getString(id) : defaultValue;
        return getIntentExtra(key, defaultValue);
    }

    private void setupActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Launcher starts (ACTION_MAIN) hide the bar entirely, so no Up button or title is
            // shown.
            if (Intent.ACTION_MAIN.equals(getIntent().getAction())) {
                actionBar.hide();
            } else {
                try {
                    Bundle metaData = getMetaData();
                    // An absent key leaves the theme color. Null meta-data throws and is
                    // ignored, which leaves the theme color.
                    if (metaData.containsKey("com.zenritor.actionBar.color")) {
                        Integer color = metaData.getInt("com.zenritor.actionBar.color");
                        actionBar.setBackgroundDrawable(new ColorDrawable(color));
                    }
                } catch(Exception e) {}
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(false);
                actionBar.setDisplayShowTitleEnabled(true);
                actionBar.setDisplayUseLogoEnabled(false);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (shouldShowControls()) {
            MenuItem refreshItem = menu.add(Menu.NONE, REFRESH_MENU_ITEM, Menu.NONE, "Refresh");
            refreshItem.setIcon(ExpUtils.getDrawableResource(this, "ic_menu_refresh"));
            refreshItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            // REFRESH_MENU_ITEM equals Menu.NONE (0), the id that onCreateOptionsMenu gives the
            // Refresh item.
            case REFRESH_MENU_ITEM:
                loadExpUrl();
                consumed = true;
                break;
            // The Up button closes this activity instead of navigating in the page.
            case android.R.id.home:
                this.finish();
                consumed = true;
                break;
        }

        // Unmatched items return false without calling super.
        return consumed;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView history, and only finishes the activity when the history is
        // empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private Bundle getMetaData() throws PackageManager.NameNotFoundException {
        // Can return null when the app declares no meta-data. Callers wrap their use in a catch.
        return getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
    }

    /**
     * Returns whether the options menu with controls should be shown. Override to compute
     * visibility for extended classes.
     * @return Should the refresh action item be displayed?
     */
    protected boolean shouldShowControls() {
        return true;
    }
}
