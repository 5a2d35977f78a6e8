/*
 * Serves as the common parent of the SDK screens. Its onCreate applies the transition, portrait
 * lock, optional toolbar theme, action bar logo, status bar flags and a modal progress dialog, and
 * it hands any incoming link URI to MobileAppLink. Two static fields are shared by every instance:
 * the most recently created or resumed activity, and a switch that blocks both back paths.
 * Progress bar helpers record the id of the visible bar so handleOfflineScenario can hide it.
 * Subclasses set page name, type and context data during onCreate, and onResume then sends the
 * page view. authenticateRedirectIntent sends logged-out users to a login screen that carries the
 * intended Intent.
 */
package com.belrelia.sdk.ui.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.managers.ConnectionManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.UserPreference;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.LoginActivity;
import com.belrelia.sdk.ui.activities.login.SignInActivity;
import com.belrelia.sdk.ui.applink.MobileAppLink;
import com.belrelia.sdk.ui.enums.AuthType;
import com.belrelia.sdk.ui.listeners.PermissionCallback;
import com.belrelia.sdk.ui.manager.PermissionManager;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in both onCreate and onResume and never cleared here, so it refers to the last
     * activity that was created or resumed.
     */
    private static BaseActivity currentInstance;
    private ProgressDialog progressDialog;
    /**
     * Static, so disableBackButton affects every BaseActivity screen until enableBackButton is
     * called. It gates both the toolbar up arrow and the system back key.
     */
    private static boolean canEnableBackButton = true;
    /**
     * -1 means no bar is recorded as visible; handleOfflineScenario acts only on values above
     * zero.
     */
    private int progressBarId = -1;
    /**
     * Replaced on each requestPermission call, so only the latest manager receives permission
     * results.
     */
    private PermissionManager permissionManager;

    // Tracking data
    private Map<String, String> trackContextDataOnLoad;
    private String trackPageType;
    private String trackPageName;
    private boolean isTrackingOnLoadEnabled = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        currentInstance = this;
        // A fresh map is made on each create; setTrackContextDataOnLoad may swap it for a caller's
        // map.
        trackContextDataOnLoad = new HashMap<>();
        isTrackingOnLoadEnabled = true;
        overridePendingTransition(R.anim.abc_grow_fade_in_from_bottom, R.anim.abc_shrink_fade_out_from_bottom);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if(Settings.getInstance().getHasCustomToolBarTheme()) {
            setTheme(Settings.getInstance().getToolbarStyle());
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(true);
            actionBar.setLogo(Settings.getInstance().getClientLogo());
        }

        setStatusBarColor();
        setUpProgressDialog();

        // for universal link used
        Uri data = getIntent().getData();
        if( data != null) {
            MobileAppLink.handleApplicationURI(data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        currentInstance = this;
        performTracking();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal;

        switch (item.getItemId()) {
            case android.R.id.home:
                // With back disabled, the up arrow is reported as not handled and the activity
                // stays open.
                retVal = false;
                if(canEnableBackButton) {
                    finish();
                    retVal = true;
                }
                break;

            default:
                retVal = super.onOptionsItemSelected(item);
        }

        return retVal;
    }

    @Override
    public void onBackPressed() {
        if(canEnableBackButton) {
            super.onBackPressed();
        }
    }

    private void setStatusBarColor() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void setUpProgressDialog() {
        this.progressDialog = new ProgressDialog(this);
        // Neither outside taps nor the back key close the dialog, so only hideProgressDialog
        // dismisses it.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
    }

    public void showProgressDialogWithTitle(String message) {
        this.progressDialog.setMessage(message);
        this.progressDialog.show();
    }

    public void hideProgressDialog() {
        this.progressDialog.dismiss();
    }

    public static BaseActivity getCurrentInstance() {
        return currentInstance;
    }

    public void disableUserInteraction() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void enableUserInteraction() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void showSnackbar(String message, int length) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, length);
        TextView tv = snackbar.getView().findViewById(R.id.snackbar_text);
        snackbar.setActionTextColor(Color.WHITE);
        // The colour string is ARGB with alpha 0x80, giving the message text a half-transparent
        // grey background.
        tv.setBackgroundColor(Color.parseColor("#80404040"));
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    public boolean isNetworkAvailable() {
        return ConnectionManager.getInstance().isConnected();
    }

    public void handleOfflineScenario() {
        // Hides only a bar that showProgressBar or showProgressBarWithOutUserInteraction recorded.
        if(progressBarId > 0) {
            hideProgressBar(progressBarId);
        }
        // Restores touch in case showProgressBarWithOutUserInteraction blocked it.
        enableUserInteraction();
        showSnackbar(getResources().getString(R.string.offline_message), Snackbar.LENGTH_LONG);
    }

    public void showProgressBar(int progressBarId) {
        this.progressBarId = progressBarId;
        ProgressBar progressBar = findViewById(progressBarId);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar(int progressBarId) {
        // The recorded id is reset to -1 whichever id is passed in.
        this.progressBarId = -1;
        ProgressBar progressBar = findViewById(progressBarId);
        progressBar.setVisibility(View.GONE);
    }

    public void showProgressBarWithOutUserInteraction(int progressBarId) {
        this.progressBarId = progressBarId;
        ProgressBar progressBar = findViewById(progressBarId);
        progressBar.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until enableUserInteraction or
        // hideProgressBarWithInteraction clears it.
        disableUserInteraction();
    }

    public void hideProgressBarWithInteraction(int progressBarId) {
        this.progressBarId = -1;
        ProgressBar progressBar = findViewById(progressBarId);
        progressBar.setVisibility(View.GONE);
        enableUserInteraction();
    }

    public static void enableBackButton() {
        canEnableBackButton = true;
    }

    public static void disableBackButton() {
        canEnableBackButton = false;
    }

    public void requestPermission(String permission, PermissionCallback permissionCallback) {
        this.permissionManager = new PermissionManager(this);
        this.permissionManager.checkAndRequestPermission(permission, permissionCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The manager is null when requestPermission was never called; the result is then only
        // passed to the superclass.
        if (this.permissionManager != null) {
            this.permissionManager.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Returns true when the user is logged in for the given type, or when the type is neither AXS
     * nor FLASHSEATS. Returning false means a login screen was started and this activity finished.
     * For example, AXS with a logged-out user starts SignInActivity, puts the caller's Intent
     * under "loginRedirectType", and returns false.
     */
    public Boolean authenticateRedirectIntent(AuthType authType, Intent intent) {
        if(authType == AuthType.AXS) {
            if(!UserPreference.getInstance().isUserLoggedIn()) {
                gotoAXSLoginActivity(intent);
                return false;
            }
        } else if(authType == AuthType.FLASHSEATS) {
            if(!UserManager.getInstance().isUserLoggedIn()) {
                gotoFSLoginActivity(intent);
                return false;
            }
        }
        return true;
    }

    private void gotoAXSLoginActivity(Intent intent) {
        Intent loginIntent = new Intent(getApplicationContext(), SignInActivity.class);
        loginIntent.putExtra("loginRedirectType", intent);
        startActivity(loginIntent);
        finish();
    }

    private void gotoFSLoginActivity(Intent intent) {
        Intent loginIntent = new Intent(getApplicationContext(), LoginActivity.class);
        loginIntent.putExtra("loginRedirectType", intent);
        // With NO_HISTORY the login screen is not kept on the back stack once the user leaves it.
        loginIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(loginIntent);
        finish();
    }

    public void setTrackContextDataOnLoad(Map<String, String> trackContextDataOnLoad) {
        // The map passed in is used directly, and later page views add their load data into that
        // same map.
        this.trackContextDataOnLoad = trackContextDataOnLoad;
    }

    public Map<String, String> getTrackContextDataOnLoad() {
        return this.trackContextDataOnLoad;
    }

    public String getTrackPageType() {
        return trackPageType;
    }

    public void setTrackPageType(String trackPageType) {
        this.trackPageType = trackPageType;
    }

    public String getTrackPageName() {
        return trackPageName;
    }

    public void setTrackPageName(String trackPageName) {
        this.trackPageName = trackPageName;
    }

    public boolean isTrackingOnLoadEnabled() {
        return isTrackingOnLoadEnabled;
    }

    public void setTrackingOnLoadEnabled(boolean trackingOnLoadEnabled) {
        isTrackingOnLoadEnabled = trackingOnLoadEnabled;
    }

    private void performTracking() {
        // When disabled, onResume sends nothing; a subclass can send the view later with
        // performAfterLoadTracking.
        if(isTrackingOnLoadEnabled) {
            Map<String, String> contextDataOnLoad = AnalyticsUtils.contextDataForPageLoad(this.trackPageName, this.trackPageType);
            // putAll lets the page-load keys overwrite any context entries with the same key
            // before the view is sent.
            trackContextDataOnLoad.putAll(contextDataOnLoad);
            AnalyticsManager.getInstance().trackPageView(this.trackPageName, trackContextDataOnLoad);
        }
    }

    public void performAfterLoadTracking() {
        // Same steps as performTracking, but it ignores isTrackingOnLoadEnabled.
        Map<String, String> contextDataOnLoad = AnalyticsUtils.contextDataForPageLoad(this.trackPageName, this.trackPageType);
        trackContextDataOnLoad.putAll(contextDataOnLoad);
        AnalyticsManager.getInstance().trackPageView(this.trackPageName, trackContextDataOnLoad);
    }
}
