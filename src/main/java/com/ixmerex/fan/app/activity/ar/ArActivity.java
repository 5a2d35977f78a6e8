/*
 * Decides whether to launch an ARCore image-tracking experience right away or to show a fragment
 * first. After dependency injection and toolbar styling, onCreate reads a stored flag. If
 * onboarding was already completed it calls startAr; otherwise it polls ARCore availability and
 * adds either the onboarding or the unsupported-device fragment into contentArea. startAr stores
 * the flag, pushes toolbar styling, the image database name and the video URL from the fetched AR
 * config into static ArFNO settings, then starts the AR screen and finishes this one.
 */
package com.ixmerex.fan.app.activity.ar;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fanx.augrel.augmentedimage.ArFNO;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.fragment.ar.Onboarding;
import com.ixmerex.fan.app.fragment.ar.UnsupportedDevice;
import com.ixmerex.fan.model.realm.AugmentedRealityConfig;
import com.google.ar.core.ArCoreApk;

public class ArActivity extends BaseActivity {

    /**
     * Container for whichever fragment checkAvailiblity chooses; showContentArea makes it visible
     * and hides the progress bar.
     */
    @BindView(R.id.ar_launch_content)
    FrameLayout contentArea;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_ar;
    }

    /**
     * Fetched once in onCreate; startAr reads its URL and getArConfig hands it out, so both see
     * null before onCreate runs.
     */
    private AugmentedRealityConfig augmentedRealityConfig;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the preference read below, since this is what assigns sharedPreferences.
        MainApplication.component().inject(this);
        // setStatusBarColor exists only from API 21, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }
        if (getToolbar() != null) {
            getToolbar().setBackgroundColor(getResources().getColor(R.color.navbar_2));
            getToolbar().setNavigationIcon(R.drawable.ic_up);
            getToolbar().setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            getToolbar().setNavigationContentDescription(R.string.back);
            setTitle(R.string.ar_experience);
        }
        augmentedRealityConfig = App.dataService().fetchAugmentedRealityConfiguration();

        // Once startAr has stored true under this key, later launches skip the availability check
        // and onboarding entirely.
        if (sharedPreferences.getBoolean(COMPLETED_AR_ONBOARDING_PREF_STRING, false)) {
            startAr();
        } else {
            checkAvailiblity();
        }
    }

    /**
     * Written only by startAr, and here only ever set to true.
     */
    private static final String COMPLETED_AR_ONBOARDING_PREF_STRING = "ar_onboarding_completed";

    void checkAvailiblity() {
        ArCoreApk.Availability availability = ArCoreApk.getInstance().checkAvailability(this);

        // A transient result means ARCore is still checking, so the method re-posts itself on the
        // current thread's looper every 200 ms until a final answer arrives or the activity is
        // destroyed, with no retry limit.
        if (availability.isTransient()) {
            // re-query at 200ms intervals
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) checkAvailiblity();
                }
            }, 200);
        } else if (availability.isSupported()) {
            // Supported devices get the onboarding fragment; any other final result, such as an
            // unsupported device, gets the unsupported-device fragment.
            showContentArea();
            showOnboarding();
        } else {
            showContentArea();
            showUnspported();
        }
    }

    private void showContentArea() {
        progressBar.setVisibility(View.GONE);
        contentArea.setVisibility(View.VISIBLE);
    }

    private void showOnboarding() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Onboarding onboarding = new Onboarding();

        // replace, so a recreated activity's check swaps out the restored fragment instead of
        // stacking another on it.
        fragmentManager.beginTransaction()
                .replace(R.id.ar_launch_content, onboarding)
                .commit();

    }

    private void showUnspported() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        UnsupportedDevice unsupportedDevice = new UnsupportedDevice();

        fragmentManager.beginTransaction()
                .replace(R.id.ar_launch_content, unsupportedDevice)
                .commit();

    }

    /**
     * Finishes directly, so both the toolbar up arrow and system back close this screen without
     * popping any fragment first.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public void startAr() {
        // commit() writes synchronously, so the flag is stored before the AR screen starts.
        sharedPreferences.edit().putBoolean(COMPLETED_AR_ONBOARDING_PREF_STRING, true).commit();

        // The ArFNO setters are static and must all run before startArActivity reads them.
        ArFNO.setModelFilename(getString(R.string.ar_image_reference_database));
        ArFNO.setVideoUrl(augmentedRealityConfig.getUrl());

        ArFNO.setToolbarColor(getResources().getColor(R.color.navbar_2));
        ArFNO.setToolbarText(getString(R.string.ar_experience));
        ArFNO.setToolbarTextColor(getResources().getColor(R.color.white));
        ArFNO.setBackButtonColor(getResources().getColor(R.color.white));

        ArFNO.startArActivity(this);
        // Finishing here means backing out of the AR screen does not return to this launcher.
        finish();
    }

    public AugmentedRealityConfig getArConfig(){
        return augmentedRealityConfig;
    }

}
