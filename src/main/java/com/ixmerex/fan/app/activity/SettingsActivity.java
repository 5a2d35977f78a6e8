/*
 * Settings screen that binds switches for live-game notifications, location and a debug toggle to
 * stored preferences, and shows the app version in the footer. The live-game and location switches
 * share one listener. It writes the matching preference keys, then turns geofencing on (asking for
 * fine-location permission first on API 23+) or off, re-registers notification tags and logs the
 * change. Permission results and returns from the system app-details screen both use request code
 * 0, and both update the rationale banner and the location switch. The banner can only become
 * visible once hasUserHadLocationRequest is true.
 */
package com.ixmerex.fan.app.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.BuildConfig;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.service.RemoteLogger;

import logging.AppLogger;

public class SettingsActivity extends DrawerActivity {

    /**
     * Key of the boolean in the debugger-named preferences file that holds the debug toggle; reads
     * default to false when it is absent.
     */
    private static final String TOGGLE = "toggle";

    @BindView(R.id.liveGameSwitch) CompoundButton liveGameSwitch;
    @BindView(R.id.locationSwitch) CompoundButton locationSwitch;

    @BindView(R.id.locationRationaleWrapper) View locationRationaleWrapper;
    @BindView(R.id.locationSettingsContainer) RelativeLayout locationSettingsContainer;
    @BindView(R.id.locationRationalBtn) View locationRationalSettingsBtn;

    @BindView(R.id.debugSwitchContainer) RelativeLayout debugSwitchContainer;
    @BindView(R.id.debugSwitch) SwitchCompat debugSwitch;

    @BindView(R.id.gamedaySettingsContainer) RelativeLayout gamedaySettingsContainer;
    @BindView(R.id.gamedayLiveDesc) RobotoTextView gamedayLiveDesc;

    @BindView(R.id.footer) RelativeLayout footer;
    @BindView(R.id.version) RobotoTextView version;
    @BindView(R.id.version_info) RelativeLayout versionInfo;

    /**
     * Whether a fine-location request has been made before. setupLocationPrefs loads it, and it is
     * set true after the first permission result. Below API 23 it is forced true, since there is
     * no runtime request there.
     */
    private boolean hasUserHadLocationRequest = false;

    /**
     * Shared by the live-game and location switches. setupPreferences sets each switch's tag to
     * its preference key, and the tag tells which one changed.
     */
    private CompoundButton.OnCheckedChangeListener toggleSettingsListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                @SuppressLint("CommitPrefEdits")
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(SettingsActivity.this);
                    String tag = String.valueOf(buttonView.getTag());

                    String liveGame = getString(R.string.pref_livegame);
                    String autoNotification = getString(R.string.pref_auto_notification);
                    String location = getString(R.string.pref_location);

                    SharedPreferences.Editor prefEdit = prefs.edit();

                    // The live-game and auto-notification keys are always written together with
                    // the same value, so either tag toggles both.
                    if(tag.equals(liveGame) || tag.equals(autoNotification)){
                        prefEdit.putBoolean(liveGame, isChecked).putBoolean(autoNotification, isChecked);
                        if (isChecked) {
                            DiagnosticLogger.log("Notifications enabled");
                        } else {
                            DiagnosticLogger.log("Notifications disabled");
                        }
                    } else if(location.equals(tag)){
                        prefEdit.putBoolean(location, isChecked);
                        if (isChecked) {
                            DiagnosticLogger.log("Location services enabled");
                        } else {
                            DiagnosticLogger.log("Location services disabled");
                        }
                    }

                    // commit is synchronous, so the new value is stored before the geofence and
                    // tag steps below run.
                    prefEdit.commit();

                    // Geofencing follows the stored location preference (default true) after every
                    // toggle, including live-game ones. Enabling may start a permission request
                    // through activateGeoFence.
                    if (prefs.getBoolean(location, true)) {
                        activateGeoFence();
                    } else {
                        getMainApplication().turnGeofenceOff();
                    }

                    // Notification tags are rebuilt from the current preferences and registered
                    // again after each change.
                    App.mobileService().registerTags(UiUtil.getNotificationTags(SettingsActivity.this));

                    RemoteLogger.logSettingEvent(tag, isChecked);
                }
            };

    /**
     * Opens this app's system details page so the user can grant location by hand. Request code 0
     * makes onActivityResult re-check the permission on return. NO_HISTORY and
     * EXCLUDE_FROM_RECENTS keep that screen out of the back stack and the recents list.
     */
    @OnClick(R.id.locationRationalBtn)
    public void launchSettingsOnClick() {
        RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.location_settings_button_tap);

        startActivityForResult(new Intent()
                .setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setData(Uri.parse("package:" + getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The footer shows text of the form "v <version> (<code>)", built from App.version and
        // App.versionCode.
        setupDebugButton();
        setupPreferences();
        footer.setVisibility(View.VISIBLE);
        String verStr = "v " + App.version() + " (" + App.versionCode() + ")";
        version.setText(verStr);
    }

    private void setupDebugButton() {
        // The debug switch appears only when debug mode is on. Its checked state comes from the
        // TOGGLE key (default false), and each change is saved back through saveDebugMode.
        if(ModelUtil.debugModeOn(this)){
            debugSwitchContainer.setVisibility(View.VISIBLE);
            SharedPreferences settings = getSharedPreferences(getString(R.string.debugger), MODE_PRIVATE);
            boolean debugToggle = settings.getBoolean(TOGGLE, false);
            debugSwitch.setChecked(debugToggle);
            debugSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean wasClicked) {
                    saveDebugMode(wasClicked);
                }
            });
        } else {
            debugSwitchContainer.setVisibility(View.GONE);
        }
    }

    private void saveDebugMode(boolean isDebugMode){
        SharedPreferences.Editor editor = getSharedPreferences(getString(R.string.debugger), MODE_PRIVATE).edit();
        editor.putBoolean(TOGGLE, isDebugMode).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        RemoteLogger.logPageView(RemoteLogger.Page.settings_page);
        RemoteLogger.logGeneralPageView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 0 here is the return from the app-details screen. If no request is recorded yet,
        // the flag is reloaded from storage first, because isShowRequestPermRationale depends on
        // it; then the banner and the switch are refreshed.
        if (requestCode == 0) {
            if (!hasUserHadLocationRequest) {
                setupLocationPrefs();
            }
            checkLocationPerms();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.blink_fade_in_out);

        // Code 0 is the fine-location request made in activateGeoFence; any other code is only
        // logged.
        switch (requestCode) {
            case 0:
                if (UiUtil.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    getMainApplication().checkInsideOfExistingGeofences();
                } else {
                    // The banner blinks in only when isShowRequestPermRationale holds. The switch
                    // is unchecked either way, and if it was checked this fires the shared
                    // listener, which stores location as false and turns geofencing off.
                    if (isShowRequestPermRationale()) {
                        locationRationaleWrapper.setVisibility(View.VISIBLE);
                        locationRationaleWrapper.startAnimation(animation);
                    } else {
                        locationRationaleWrapper.setVisibility(View.GONE);
                    }
                    locationSwitch.setChecked(false);
                }
                break;
            default:
                AppLogger.logException(new Exception(), "Permission result for request = %d is not handled.", requestCode);
        }

        // Runs after the first result of any code. The flag is stored so that later launches pick
        // it up in setupLocationPrefs.
        if (!hasUserHadLocationRequest) {
            updateSharedPrefs("hashadlocationrequested", true);
            hasUserHadLocationRequest = true;
        }
    }

    /**
     * Each switch's tag is set to its preference key before the listener is attached, because the
     * listener dispatches on the tag. Both switches default to checked when their key is unset.
     */
    private void setupPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        if (hasLiveStats()) {
            String pref = getString(R.string.pref_livegame);
            liveGameSwitch.setChecked(prefs.getBoolean(pref, true));
            liveGameSwitch.setTag(pref);
            if(!liveGameSwitch.hasOnClickListeners()){
                liveGameSwitch.setOnCheckedChangeListener(toggleSettingsListener);
            }
        } else {
            // Without live stats the whole gameday section is hidden and the live-game switch gets
            // no listener.
            gamedaySettingsContainer.setVisibility(View.GONE);
        }

        // High-school builds hide the location section entirely, so the location switch gets no
        // listener, and a different gameday description is used.
        if(BuildConfig.IS_HIGH_SCHOOL){
            locationSettingsContainer.setVisibility(View.GONE);
            gamedayLiveDesc.setText(R.string.drawer_gameday_live_desc_hs);
        } else {
            String pref = getString(R.string.pref_location);
            locationSwitch.setChecked(prefs.getBoolean(pref, true));
            locationSwitch.setTag(pref);
            if(!locationSwitch.hasOnClickListeners()){
                locationSwitch.setOnCheckedChangeListener(toggleSettingsListener);
            }

            setupLocationPrefs();
        }
    }

    private boolean hasLiveStats() {
        return getResources().getBoolean(R.bool.has_live_stats);
    }

    private void setupLocationPrefs() {
        // Below API 23 permissions are granted at install, so the user counts as already asked.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            hasUserHadLocationRequest = true;
        } else {
            hasUserHadLocationRequest = UiUtil.getBooleanSharedPrefResult(this, "hashadlocationrequested", false);
        }
    }

    private void checkLocationPerms() {
        // Passes false, which shows the banner and unchecks the switch, when
        // isShowRequestPermRationale holds. Otherwise the banner is hidden and the switch checked;
        // if the switch was off, the listener then stores location as true and calls
        // activateGeoFence.
        if (isShowRequestPermRationale()) {
            checkLocationPerms(false);
        } else {
            checkLocationPerms(true);
        }
    }

    private void checkLocationPerms(boolean locationGranted) {
        if (locationGranted) {
            locationRationaleWrapper.setVisibility(View.GONE);
        } else {
            locationRationaleWrapper.setVisibility(View.VISIBLE);
        }
        locationSwitch.setChecked(locationGranted);
    }

    /**
     * True only on API 23+, after a recorded request, with fine location not granted and
     * shouldShowRequestPermissionRationale returning false, so the system will not show its own
     * explanation.
     */
    private boolean isShowRequestPermRationale() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hasUserHadLocationRequest &&
                !UiUtil.isPermissionEnabled(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void activateGeoFence(){
        // On API 23+ without fine location, a request is made with code 0 and geofencing is not
        // turned on here. The grant is handled in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if(!UiUtil.isPermissionEnabled(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        0);
            } else {
                getMainApplication().turnGeofenceOn();
            }
        } else {
            getMainApplication().turnGeofenceOn();
        }
    }

    private void updateSharedPrefs(String key, boolean value) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(key, value);
        // apply writes asynchronously, unlike the commit calls elsewhere in this class.
        editor.apply();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_settings;
    }

    @Override
    protected int title() {
        return R.string.drawer_settings;
    }

    @Override
    public boolean isSetArenaTitle() {
        return false;
    }
}
