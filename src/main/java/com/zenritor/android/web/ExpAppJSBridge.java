/*
 * Gives page JavaScript access to native features through the object that ExperienceWebView
 * registers, with each @JavascriptInterface method callable from the page. Calls go to module
 * objects built once from the web view's context, to LocalBroadcastManager, or to the hosting
 * Activity. Results come back either as returned strings (JSON for location) or by loading
 * javascript: URLs that call functions on the page's ExpAppBridge object. The web view's context
 * must be an Activity, and scanBarcodes also requires it to be an ExperienceWebViewActivity.
 * JavaScript interface calls arrive on a WebView background thread, so updatePageTitle posts its
 * UI work to the UI thread.
 */
package com.zenritor.android.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Vibrator;
import android.text.Html;
import android.webkit.JavascriptInterface;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritor.android.ExperienceSDK;
import com.zenritor.android.activities.BasicWebViewActivity;
import com.zenritor.android.activities.ExperienceWebViewActivity;
import com.zenritor.android.integration.zxing.config.ZXingLibConfig;
import com.zenritor.android.integration.zxing.integrator.IntentIntegrator;
import com.zenritor.android.model.FanDetails;
import com.zenritor.android.modules.BrightnessModule;
import com.zenritor.android.modules.EmailModule;
import com.zenritor.android.modules.LocationModule;
import com.zenritor.android.modules.NotificationModule;
import com.zenritor.android.modules.SmsModule;
import com.zenritor.android.views.ExperienceWebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpAppJSBridge {
    /**
     * The global name pages use to reach this object; runJS also calls page functions under this
     * same name.
     */
    public static final String BRIDGE_NAME = "ExpAppBridge";
    /**
     * Passed to Vibrator.vibrate as a duration in milliseconds.
     */
    public static final int VIBRATION_DURATION_IN_MS = 300;

    ExperienceWebView webView;
    SmsModule smsModule;
    EmailModule emailModule;
    LocationModule locationModule;
    NotificationModule notificationModule;
    BrightnessModule brightnessModule;
    LocalBroadcastManager localBroadcastManager;

    public ExpAppJSBridge(ExperienceWebView webView) {
        this.webView = webView;
        initModules();
    }

    /**
     * Modules are built once, in the constructor, and every later bridge call reuses these
     * instances.
     */
    private void initModules() {
        Context context = webView.getContext();
        emailModule = new EmailModule(context);
        locationModule = new LocationModule(context);
        notificationModule = new NotificationModule(context);
        smsModule = new SmsModule(context);
        brightnessModule = new BrightnessModule(context);
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }

    public void stopLocationUpdates() {
        locationModule.stopLocationUpdates();
    }

    @JavascriptInterface
    public void broadcastEvent(String eventName, String payload) {
        // The page-supplied event name becomes the broadcast action, so only receivers registered
        // with LocalBroadcastManager for that exact action get the payload string.
        Intent intent = new Intent(eventName);
        intent.putExtra("payload", payload);
        localBroadcastManager.sendBroadcast(intent);
    }

    @JavascriptInterface
    public String getLocation() {
        // Produces JSON such as {"latitude":"51.5","longitude":"-0.12"}, with the numbers as
        // strings, or {"errorCode":"1"} when the location module returns null.
        Location location = locationModule.getLocation();
        Map<String, String> parameters = new HashMap<>();
        if (location != null) {
            parameters.put("latitude", location.getLatitude()+"");
            parameters.put("longitude", location.getLongitude()+"");
        } else {
            parameters.put("errorCode", "1");
        }
        JSONObject jsonObject = new JSONObject(parameters);
        return convertJSONObject(jsonObject);
    }

    @JavascriptInterface
    public void scanBarcodes() {
        Activity activity = (Activity)webView.getContext();
        ExperienceWebViewActivity experienceActivity = (ExperienceWebViewActivity)activity;
        // With camera permission, starts a scan that turns on the front light and vibrates on
        // decode. Without permission, it only requests permission, and no scan starts on this
        // call.
        if (experienceActivity.hasCameraPermission()) {
            ZXingLibConfig zxingLibConfig = new ZXingLibConfig();
            zxingLibConfig.useFrontLight = true;
            zxingLibConfig.vibrateOnDecoded = true;
            IntentIntegrator.initiateScan(activity, zxingLibConfig);
        } else {
            experienceActivity.requestCameraPermission();
        }
    }

    @JavascriptInterface
    public void sendSms(String recipients, String body) {
        smsModule.sendMessage(recipients, body);
    }

    @JavascriptInterface
    public void sendEmail(String receiverList, String subject, String body) {
        emailModule.sendEmail(receiverList, subject, body);
    }

    @JavascriptInterface
    public void sendLocalNotification(String title, String message) {
        notificationModule.sendLocalNotification(message, title);
    }

    @JavascriptInterface
    public void maxBrightness() {
        brightnessModule.maxBrightness();
    }

    @JavascriptInterface
    public void resetBrightness() {
        brightnessModule.resetBrightness();
    }

    @JavascriptInterface
    public void vibrate() {
       Context context = webView.getContext();
       Vibrator v = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
       v.vibrate(VIBRATION_DURATION_IN_MS);
    }

    @JavascriptInterface
    public void updateFanDetails(String fanDetailsJson) {
        // Parses the page's JSON into FanDetails and stores it as SDK-wide state through
        // ExperienceSDK.
        FanDetails fanDetails = new FanDetails(fanDetailsJson);
        ExperienceSDK.setFanDetails(fanDetails);
    }

    @JavascriptInterface
    public void fanHasUpdates() {
        // Sets the hosting Activity's result to FAN_HAS_UPDATES, which is reported to the starting
        // component when the Activity finishes.
        webView.setFanHasUpdates(ExperienceSDK.EXP_ACTIVITY_RESULT_CODES.FAN_HAS_UPDATES);
    }

    @JavascriptInterface
    public void presentWebView(String urlToLoad, String activityTitle) {
        Context context = webView.getContext();
        // Opens BasicWebViewActivity with the URL and title passed as the URL_TO_LOAD and
        // activity_title extras.
        Intent intent = new Intent(context, BasicWebViewActivity.class);
        intent.putExtra("URL_TO_LOAD", urlToLoad);
        intent.putExtra("activity_title", activityTitle);
        context.startActivity(intent);
    }

    @JavascriptInterface
    public void updatePageTitle(final String title) {
        final Activity activity = (Activity) webView.getContext();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Black is the default, and it is kept if the metadata lookup throws for any
                // reason.
                int titleColorInteger = 0x000000;
                String titleColor = "#000000";
                try {
                    PackageManager packageManager = activity.getApplicationContext().getPackageManager();
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
                    titleColorInteger = applicationInfo.metaData.getInt("com.zenritor.actionBarTitle.color");
                    // toHexString gives eight digits for a colour with a nonzero alpha, and
                    // substring(2) drops the alpha pair, so 0xFF336699 becomes "ff336699" and then
                    // "#336699".
                    titleColor = "#" + Integer.toHexString(titleColorInteger).substring(2);
                } catch (Exception e) {
                    // Use default color
                }

                // The title is shown as HTML wrapped in a font tag that carries the chosen colour.
                activity.setTitle(Html.fromHtml("<font color='"+titleColor+"'>"+title+"</font>"));
            }
        });
    }

    @JavascriptInterface
    public void enableBackButton(boolean isEnabled) {
        // Controls what ExperienceWebView.canGoBack reports.
        webView.setIsBackEnabled(isEnabled);
    }

    @JavascriptInterface
    public void dismissView() {
        webView.dismiss();
    }

    // HELPER METHODS

    public void closeCard() {
        // Called from ExperienceWebView.goBack, so the page's own closeCard function handles back
        // presses.
        runJS("ExpAppBridge.closeCard()");
    }

    public void sendBarcodesScanned(ArrayList<String> barcodes) {
        // The barcodes are inserted as a JSON array literal argument; for example, "123" and "456"
        // produce ExpAppBridge.barcodesScanned(["123","456"]);.
        String scanResult = new JSONArray(barcodes).toString();
        String js = "ExpAppBridge.barcodesScanned(" + scanResult + ");";

        runJS(js);
    }

    private String convertJSONObject(JSONObject jsonObject) {
        return jsonObject.toString();
    }

    private void runJS(String js) {
        // Loading a javascript: URL runs the script in the current page instead of navigating.
        String uriToLoad = "javascript:" + js;
        webView.loadUrl(uriToLoad);
    }

    /**
     * Does nothing; calls from pages succeed with no effect.
     */
    @Deprecated
    @JavascriptInterface
    public void hideLoading() {
    }

    @JavascriptInterface
    public boolean isApplePaySupported() {
        // Always reports false to the page.
        return false;
    }

    @Deprecated
    @JavascriptInterface
    public void showLoading() {
    }
}
