/*
 * Shows an upgrade screen in one of two modes, chosen in onCreate. Normally its button opens the
 * app's Play Store page. When NoLongerSupportedUtils reports this device as unsupported, the texts
 * switch to an unsupported notice, and the same button instead records the user's acceptance and
 * closes the screen. The noLongerSupported flag carries that choice from onCreate to the click
 * handler.
 */
package com.ixmerex.fan.app.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.NoLongerSupportedUtils;

public class UpgradeActivity extends BaseActivity {

  /**
   * Extra holding the required version string, which is shown next to App.version().
   */
  private static final String STR_APP_VERSION = "appVersion";

  @BindView(R.id.appName)
  RobotoTextView appName;

  @BindView(R.id.versions_info)
  RobotoTextView versionsInfo;

  //region Methods
  @Override
  public int getLayoutResource() {
    return R.layout.activity_upgrade;
  }

  /**
   * Set only in onCreate; the default false means the button upgrades.
   */
  private boolean noLongerSupported = false;

  @OnClick(R.id.upgradeNow)
  protected void onUpgradeNowClick() {
    if (noLongerSupported) {
      continueToApp();
    } else {
      upgradeApp();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    if (intent != null) {
      if (intent.hasExtra(STR_APP_VERSION)) {
        // For example, current "1.2" and required "1.5" are formatted into
        // message_upgrade_required_versions in that order; an empty required value hides the line
        // instead.
        String versionInfo = getIntent().getExtras().getString("appVersion");
        String currentAppVersion = String.format(getString(R.string.message_upgrade_required_versions), App.version(), versionInfo);

        if (!versionInfo.isEmpty()) {
          versionsInfo.setText(currentAppVersion);
        } else {
          versionsInfo.setVisibility(View.GONE);
        }
      }

      // Checked after the version text is set, so in unsupported mode versionsInfo is overwritten
      // with the unsupported message.
      if (NoLongerSupportedUtils.isNoLongerSupported(this)) {
        noLongerSupported = true;

        RobotoTextView upgradeButton = (RobotoTextView) findViewById(R.id.upgradeNow);
        upgradeButton.setText(getString(android.R.string.ok));

        ((RobotoTextView)findViewById(R.id.upgradeOrUnsupported)).setText(R.string.unsupported);
        findViewById(R.id.newAndImproved).setVisibility(View.GONE);
        findViewById(R.id.upgradeRequired).setVisibility(View.GONE);

        // Formats the app name with the device's Android release string, not the app version.
        String currentAndroidVersion = String.format(getString(R.string.app_unsupported), getString(R.string.app_name), Build.VERSION.RELEASE);
        versionsInfo.setText(currentAndroidVersion);
      }
    }

    appName.setText(R.string.app_name);

  }

  private void upgradeApp() {
    String packageName = getPackageName();
    // Tries the store app URI built from the package name first; if no activity can handle it,
    // falls back to the store web URL for the same package.
    Uri playStoreURI = Uri.parse(getString(R.string.play_store_intent_uri) + packageName);
    Intent playStoreIntent = UiUtil.addPlayStoreIntentFlags(new Intent(Intent.ACTION_VIEW, playStoreURI));

    try {
      startActivity(playStoreIntent);
    } catch (ActivityNotFoundException e) {
      e.printStackTrace();
      Uri playStoreURL = Uri.parse(getString(R.string.play_store_url) + packageName);
      playStoreIntent = UiUtil.addPlayStoreIntentFlags(new Intent(Intent.ACTION_VIEW, playStoreURL));
      startActivity(playStoreIntent);
    }
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  private void continueToApp() {
    // The acceptance is stored before the screen closes.
    NoLongerSupportedUtils.setNotSupportedAccepted(this, true);
    onBackPressed();
  }
  //endregion
}
