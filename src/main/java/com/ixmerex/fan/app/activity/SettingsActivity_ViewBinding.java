/*
 * Binds SettingsActivity's annotated view fields to views in its layout and wires the
 * location-rationale button to launchSettingsOnClick; unbind undoes all of it. The one-argument
 * constructor looks views up under the window's decor view. Each lookup requires the view to exist
 * with the expected type. The button view is also kept here, so unbind can detach its click
 * listener after the activity's fields are cleared.
 */
package com.ixmerex.fan.app.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class SettingsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private SettingsActivity target;

  /**
   * Held separately because unbind nulls target.locationRationalSettingsBtn before the listener is
   * removed.
   */
  private View locationRationalBtnView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.liveGameSwitch = Utils.findRequiredViewAsType(source, R.id.liveGameSwitch, "field 'liveGameSwitch'", CompoundButton.class);
    target.locationSwitch = Utils.findRequiredViewAsType(source, R.id.locationSwitch, "field 'locationSwitch'", CompoundButton.class);
    target.locationRationaleWrapper = Utils.findRequiredView(source, R.id.locationRationaleWrapper, "field 'locationRationaleWrapper'");
    target.locationSettingsContainer = Utils.findRequiredViewAsType(source, R.id.locationSettingsContainer, "field 'locationSettingsContainer'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.locationRationalBtn, "field 'locationRationalSettingsBtn' and method 'launchSettingsOnClick'");
    target.locationRationalSettingsBtn = view;
    locationRationalBtnView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps launches the settings
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.launchSettingsOnClick();
      }
    });
    target.debugSwitchContainer = Utils.findRequiredViewAsType(source, R.id.debugSwitchContainer, "field 'debugSwitchContainer'", RelativeLayout.class);
    target.debugSwitch = Utils.findRequiredViewAsType(source, R.id.debugSwitch, "field 'debugSwitch'", SwitchCompat.class);
    target.gamedaySettingsContainer = Utils.findRequiredViewAsType(source, R.id.gamedaySettingsContainer, "field 'gamedaySettingsContainer'", RelativeLayout.class);
    target.gamedayLiveDesc = Utils.findRequiredViewAsType(source, R.id.gamedayLiveDesc, "field 'gamedayLiveDesc'", RobotoTextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", RelativeLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", RobotoTextView.class);
    target.versionInfo = Utils.findRequiredViewAsType(source, R.id.version_info, "field 'versionInfo'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveGameSwitch = null;
    target.locationSwitch = null;
    target.locationRationaleWrapper = null;
    target.locationSettingsContainer = null;
    target.locationRationalSettingsBtn = null;
    target.debugSwitchContainer = null;
    target.debugSwitch = null;
    target.gamedaySettingsContainer = null;
    target.gamedayLiveDesc = null;
    target.footer = null;
    target.version = null;
    target.versionInfo = null;

    locationRationalBtnView.setOnClickListener(null);
    locationRationalBtnView = null;

    // The base class releases its own bindings last, after this class's fields and listener.
    super.unbind();
  }
}
