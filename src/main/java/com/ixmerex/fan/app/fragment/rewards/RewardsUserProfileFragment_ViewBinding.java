/*
 * Connects the rewards user profile fragment's fields to the views of its inflated layout, and
 * later releases them. The constructor looks up each view by id inside the given root view and
 * casts it to the field's type. A missing view, or one of the wrong type, fails at once with an
 * exception that names the field. unbind may run only once after construction: it clears the
 * stored target first, so a second call throws, and then nulls each field the constructor set so
 * the fragment no longer holds views from the released layout.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;

public class RewardsUserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; null means unbind has already run.
   */
  private RewardsUserProfileFragment target;

  @UiThread
  public RewardsUserProfileFragment_ViewBinding(RewardsUserProfileFragment target, View source) {
    this.target = target;

    // Each error label is bound next to the entry field it belongs to: first name, last name,
    // username and, further down, phone number.
    target.invalidFirstName = Utils.findRequiredViewAsType(source, R.id.rewards_invalid_first_name, "field 'invalidFirstName'", RobotoTextView.class);
    target.firstNameEntry = Utils.findRequiredViewAsType(source, R.id.first_name_entry, "field 'firstNameEntry'", EditText.class);
    target.invalidLastName = Utils.findRequiredViewAsType(source, R.id.rewards_invalid_last_name, "field 'invalidLastName'", RobotoTextView.class);
    target.lastNameEntry = Utils.findRequiredViewAsType(source, R.id.last_name_entry, "field 'lastNameEntry'", EditText.class);
    target.invalidUsername = Utils.findRequiredViewAsType(source, R.id.rewards_invalid_username, "field 'invalidUsername'", RobotoTextView.class);
    target.userNameEntry = Utils.findRequiredViewAsType(source, R.id.username_entry, "field 'userNameEntry'", EditText.class);
    // Container for categories, the progress bar and the error container are bound as plain
    // layouts; filling or toggling them is left to the fragment.
    target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.categories_containers, "field 'categoryContainer'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'errorContainer'", LinearLayout.class);
    target.phoneNumberEntry = Utils.findRequiredViewAsType(source, R.id.phone_number_entry, "field 'phoneNumberEntry'", EditText.class);
    target.invalidPhoneNumber = Utils.findRequiredViewAsType(source, R.id.rewards_invalid_phone_number, "field 'invalidPhoneNumber'", RobotoTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.skipForNow = Utils.findRequiredViewAsType(source, R.id.skip_for_now, "field 'skipForNow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsUserProfileFragment target = this.target;
    // Reading and clearing target before touching the fields makes a repeated unbind fail loudly
    // instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same thirteen fields the constructor set, in the same order.
    target.invalidFirstName = null;
    target.firstNameEntry = null;
    target.invalidLastName = null;
    target.lastNameEntry = null;
    target.invalidUsername = null;
    target.userNameEntry = null;
    target.categoryContainer = null;
    target.progressBar = null;
    target.errorContainer = null;
    target.phoneNumberEntry = null;
    target.invalidPhoneNumber = null;
    target.scrollView = null;
    target.skipForNow = null;
  }
}
