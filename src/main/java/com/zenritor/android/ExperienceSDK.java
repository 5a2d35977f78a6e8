/*
 * Entry point holding process-wide state: a singleton instance that wraps the app config, plus
 * static fan details and an SSO signing key that exist independently of that instance. Callers
 * first pass a config to sharedExperienceSDK(config), because the no-argument accessor and
 * getExpApiClient depend on it. The class also registers observers for local broadcasts and
 * launches the web view activity with a freshly refreshed nonce. On logout it clears web storage
 * and the fan details.
 */
package com.zenritor.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.webkit.WebStorage;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenritor.android.activities.ExperienceWebViewActivity;
import com.zenritor.android.api.ExpApiClient;
import com.zenritor.android.events.ExpObserver;
import com.zenritor.android.model.ExpappConfig;
import com.zenritor.android.model.FanDetails;
import com.zenritor.android.model.UserInfo;
import com.zenritor.android.requests.WebViewRequest;
import com.zenritor.android.utils.ExpRequestUtil;
import com.zenritor.android.utils.ExpSecurityUtils;

public class ExperienceSDK {

    public final class EXP_ACTIVITY_RESULT_CODES {
        /**
         * Result code constant for the activity started with EXP_ACTIVITY_REQUEST_CODE.
         */
        public final static int FAN_HAS_UPDATES = 1;
    }

    /**
     * Request code that launchExperienceActivity passes to startActivityForResult, so callers can
     * match the result when it comes back.
     */
    public static final int EXP_ACTIVITY_REQUEST_CODE = 231;

    private static FanDetails fanDetails;
    private static String ssoSigningKey = "";
    public ExpappConfig getExpappConfig() {
        return expappConfig;
    }
    private ExpappConfig expappConfig;
    private static ExperienceSDK instance;

    // The SSO signing key is kept globally accessible
    public static String getSsoSigningKey() {
        return ssoSigningKey;
    }
    public static void setSsoSigningKey(String ssoSigningKey) {
        ExperienceSDK.ssoSigningKey = ssoSigningKey;
    }

    // Use sdk object to hold the user details.
    public static void setFanDetails(FanDetails profile) {
        fanDetails = profile;
    }
    public static FanDetails getFanDetails() {
        return fanDetails;
    }

    private ExperienceSDK(ExpappConfig config) {
        this.expappConfig = config;
    }

    // Call when you need to use a previously allocated instance.  Returns null if absent or no config.
    public static ExperienceSDK sharedExperienceSDK() {
        // A null config is treated the same as having no instance.
        if(instance != null && instance.expappConfig != null)
            return instance;
        else
            return null;
    }

    // Call with a config to update or initialize the instance, returns with an instance object
    public static ExperienceSDK sharedExperienceSDK(ExpappConfig config) {
        // Reuses the existing instance and swaps its config, so references held elsewhere see the
        // new config. Passing null makes the no-argument accessor return null.
        if(instance != null)
            instance.expappConfig = config;
        else
            instance = new ExperienceSDK(config);

        return instance;
    }

    public static void addExperienceObserver(Context context, ExpObserver observer){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        IntentFilter filter = new IntentFilter();
        // The observer receives only broadcasts whose action matches its own broadcast type.
        filter.addAction(observer.getBroadcastType().getValue());
        localBroadcastManager.registerReceiver(observer, filter);
    }

    public static void removeExperienceObserver(Context context, ExpObserver observer){
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.unregisterReceiver(observer);
    }

    public static void logout() {
        // Leaves the SDK instance, its config and the signing key untouched.
        WebStorage.getInstance().deleteAllData();
        setFanDetails(null);
    }

    /*************
     * ACTIVITIES
     *************/
    public void launchExperienceActivity(Activity activity, UserInfo userInfo, WebViewRequest viewRequest) {
        Intent i = new Intent(activity, ExperienceWebViewActivity.class);
        String url = ExpRequestUtil.getUrl(viewRequest);
        // Refresh the nonce before launching the activity
        userInfo.setNonce(ExpSecurityUtils.getServerNonce(userInfo));
        i.putExtra("URL_TO_LOAD", url);
        // The headers are built after the nonce refresh above, so any nonce they take from
        // userInfo is the new one. The refreshed nonce also stays on the caller's userInfo object.
        i.putExtra("HEADERS", ExpRequestUtil.buildHeaders(userInfo));
        activity.startActivityForResult(i, EXP_ACTIVITY_REQUEST_CODE);
    }

    /*************
     * API
     *************/

    public static ExpApiClient getExpApiClient() {
        ExpApiClient apiClient = null;;
        ExperienceSDK experienceSDK = sharedExperienceSDK();
        // A non-null instance from the no-argument accessor always has a config, so only the API
        // key needs checking here. Otherwise the caller gets null and must handle it.
        if(experienceSDK == null || experienceSDK.getExpappConfig().getApiKey() == null){
            Log.d("ExperienceSDK","ExpappConfig.initApi must be configured.");
        }
        else {
            apiClient = ExpApiClient.sharedInstance;
        }
        return apiClient;
    }

    public static String getSdkVersion() {
        return "7.5.1";
    }
}
