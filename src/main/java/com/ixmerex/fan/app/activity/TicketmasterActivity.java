/*
 * Hosts a Presence SDK ticket view inside this screen. onCreate styles the toolbar and status bar,
 * then reads the consumer key from the launching intent. It configures the SDK with that key, and
 * with the school's experience configuration when one exists. It then launches the SDK into the
 * ticketmaster_view container with the login listener below, and finally stores the key's hash
 * code in default shared preferences. Configuration always runs before the launch call. The
 * listener handles logout events by returning the user to the SDK login or moving on to the event
 * list, and leaves every other event to the base listener.
 */
package com.ixmerex.fan.app.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.utils.TicketmasterUtil;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.dranotix.presencesdk.PresenceSDK;
import com.dranotix.presencesdk.login.PresenceSimpleLoginListener;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.UserInfoManager;
import com.dranotix.presencesdk.util.Log;

public class TicketmasterActivity extends AppCompatActivity {

  /**
   * Intent extra name for the consumer key; TicketsAndPassesActivity fills it from a presence
   * configuration's Android consumer key.
   */
  public static final String TICKETMASTER_CONSUMER_KEY = "ticketmaster_consumer_key";
  /**
   * Preferences key holding the hash code of the last consumer key used, not the key text itself.
   */
  private static final String LAST_USED_TICKETMASTER_CONSUMER_KEY = "last_used_ticketmaster_consumer_key";

  /**
   * Nullable because the layout may have no toolbar, in which case all toolbar setup is skipped.
   */
  @Nullable @BindView(R.id.toolbar) Toolbar toolbar;

  private SharedPreferences sharedPreferences;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ticketmaster);

    ButterKnife.bind(this);

    // Must be assigned before the preference getter and setter below run later in onCreate, since
    // both read this field.
    sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

    // set up the toolbar
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));
      toolbar.setNavigationIcon(R.drawable.ic_up);
      toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
      toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Up navigation just finishes this activity, the same as the back button.
          finish();
        }
      });
      toolbar.setNavigationContentDescription(R.string.back);
      getSupportActionBar().setTitle(getString(R.string.my_ticketmaster));
    }

    // setStatusBarColor exists only from API 21, so older devices keep the default status bar
    // colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
    }

    School school = App.dataService().fetchSchool();
    // Callers must supply this extra, because a switch on a null String throws
    // NullPointerException.
    String consumerKey = getIntent().getStringExtra(TICKETMASTER_CONSUMER_KEY);
    int lastTicketMasterConsumerIdUsed = getLastTicketMasterConsumerIdUsed();
    ExperienceConfiguration experienceConfiguration = school.getExpappConfiguration();

    // Every key takes the default branch, so each launch configures the SDK with whatever key was
    // passed in.
    switch (consumerKey) {
      default:
        TicketmasterUtil.configurePresenceSDK(getApplicationContext(), consumerKey);
        // The experience configuration is optional; without it only the presence configuration is
        // applied.
        if (experienceConfiguration != null) {
          TicketmasterUtil.configureExperienceSDK(PresenceSDK.getPresenceSDK(getApplicationContext()), experienceConfiguration);
        }
        break;
    }

    // launch Presence SDK
    TicketmasterUtil.launchPresenceSDK(getApplicationContext(), this, R.id.ticketmaster_view, mSimpleLoginListener);

    // Recorded after launching. For example, key "abc" is stored as "abc".hashCode(), which is
    // 96354, and commit() writes it synchronously.
    setLastTicketMasterConfigUsed(consumerKey);
  }

  private int getLastTicketMasterConsumerIdUsed() {
    // Returns 0 when nothing has been stored yet.
    return sharedPreferences.getInt(LAST_USED_TICKETMASTER_CONSUMER_KEY, 0);
  }

  private void setLastTicketMasterConfigUsed(String consumerKey) {
    // Only the hash is kept, so two keys with the same hash code cannot be told apart later.
    sharedPreferences.edit().putInt(LAST_USED_TICKETMASTER_CONSUMER_KEY, consumerKey.hashCode()).commit();
  }

  //region TMLoginApi Implementation
  private final PresenceSimpleLoginListener mSimpleLoginListener = new PresenceSimpleLoginListener() {

    @Override
    public void onLoginSuccessful(TMLoginApi.BackendName backendName, String s) {
      // Runs the base handler first, then logs which backend succeeded; the second argument is not
      // logged.
      super.onLoginSuccessful(backendName, s);
      Log.d("TicketmasterActivity", "onLoginSuccessful() called with: backendName = ["
              + backendName + "]");
    }

    @Override
    public void onLogoutSuccessful(TMLoginApi.BackendName backendName) {
      // After a logout, the host login is shown again if no session remains; if the SDK still
      // reports a login, the user goes straight to the event list.
      if (!PresenceSDK.getPresenceSDK(TicketmasterActivity.this).isLoggedIn()) {
        PresenceSDK.getPresenceSDK(TicketmasterActivity.this).loginToHost();
      } else {
        TMLoginApi.getInstance(TicketmasterActivity.this).proceedToEventList();
      }
    }

    @Override
    public void onLogoutAllSuccessful() {
      // Logging out of everything always returns directly to the host login.
      PresenceSDK.getPresenceSDK(TicketmasterActivity.this).loginToHost();
    }

    @Override
    public void onLoginFailed(TMLoginApi.BackendName backendName, String s) {
      // This and the remaining callbacks only delegate to the base listener and add no behaviour.
      super.onLoginFailed(backendName, s);
    }

    @Override
    public void onLoginCancelled(TMLoginApi.BackendName backendName) {
      super.onLoginCancelled(backendName);
    }

    @Override
    public void onLoginMethodUsed(TMLoginApi.BackendName backendName, TMLoginApi.LoginMethod loginMethod) {
      super.onLoginMethodUsed(backendName, loginMethod);
    }

    @Override
    public void onLoginForgotPasswordClicked(TMLoginApi.BackendName backendName) {
      super.onLoginForgotPasswordClicked(backendName);
    }

    @Override
    public void onCacheCleared() {
      super.onCacheCleared();
    }

    @Override
    public void onMemberUpdated(TMLoginApi.BackendName backendName, @Nullable UserInfoManager.MemberInfo memberInfo) {
      super.onMemberUpdated(backendName, memberInfo);
    }

    @Override
    public void onTokenRefreshed(TMLoginApi.BackendName backendName, String s) {
      super.onTokenRefreshed(backendName, s);
    }

    @Override
    public void onRefreshTokenFailed(TMLoginApi.BackendName backendName) {
      super.onRefreshTokenFailed(backendName);
    }

    @Override
    public void onLoginWindowDidDisplay(TMLoginApi.BackendName backendName) {
      super.onLoginWindowDidDisplay(backendName);
    }
  };

  @Override
  public void onBackPressed() {
    // Back finishes the activity directly, matching the toolbar up button.
    finish();
  }
  //endregion
}
