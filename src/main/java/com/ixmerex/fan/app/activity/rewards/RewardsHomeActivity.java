/*
 * Drives the rewards sign-in flow as a small state machine. Each phase (login, pending, pending
 * retry, profile) maps to one fragment shown in rewards_content, and the phase is stored in
 * default SharedPreferences under CURRENT_STATE, so a later launch resumes where the user left
 * off. onCreate binds views and styles the toolbar and status bar, then picks the starting phase
 * through the overridable getInitialState and shows its fragment. Hosted fragments move the flow
 * forward with gotoNextPhase and adjust the shared toolbar through the public helpers. A static
 * field holds a SplashActivity reference that is cleared whenever this activity stops or is
 * destroyed.
 */
package com.ixmerex.fan.app.activity.rewards;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.SplashActivity;
import com.ixmerex.fan.app.fragment.rewards.RewardsBaseFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginPendingFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsLoginPendingRetryFragment;
import com.ixmerex.fan.app.fragment.rewards.RewardsProfileFragment;

public class RewardsHomeActivity extends AppCompatActivity {

    /**
     * Phase values must match the branches in showFragmentForPhase; a stored value with no branch
     * shows no fragment.
     */
    public static final int STATE_LOGIN = 0;
    public static final int STATE_PENDING = 1;
    public static final String CURRENT_STATE = "current_state";
    public static final String ACTIVE_TAB = "active_tab";
    public static final int STATE_PROFILE = 3;
    public static final int STATE_PENDING_RETRY = 4;
    /**
     * Preference key for the email written by saveEmailAddress.
     */
    private static final String EMAIL_ADDRESS = "email_address";

    /**
     * In-memory phase; changing it alone does not swap fragments, only showFragmentForPhase does.
     */
    protected int currentState;
    /**
     * Taken from the GOTO_PROFILE extra; it picks the close icon instead of the up arrow and is
     * read by subclasses choosing their first phase.
     */
    protected boolean startOnProfile = false;
    private SharedPreferences sharedPreferences;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Nullable
    @BindView(R.id.toolbar_right_text)
    RobotoTextView toolbarRightText;
    @Nullable
    @BindView(R.id.toolbar_options)
    ImageView toolbarOptions;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind can find the views.
        setContentView(R.layout.rewards_activity);
        ButterKnife.bind(this);

        // Assigned before getInitialState below, which reads from it.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        startOnProfile = getIntent().getBooleanExtra(GOTO_PROFILE, false);

        if (toolbar != null){
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.navbar_2));
            if (startOnProfile){
                toolbar.setNavigationIcon(R.drawable.ic_x);
            } else {
                toolbar.setNavigationIcon(R.drawable.ic_up);
            }
            toolbar.setTitleMarginStart(getResources().getDimensionPixelSize(R.dimen.margin_standard_and_half));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            toolbar.setNavigationContentDescription(R.string.back);
            getSupportActionBar().setTitle("");

        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.statusbar_2));
        }

        // Example: a stored CURRENT_STATE of 1 starts on the pending fragment; with nothing
        // stored, the default 0 starts on login.
        currentState = getInitialState();
        showFragmentForPhase();
    }

    protected int getCurrentState() {
        // The STATE_LOGIN default covers a first run with nothing stored.
        return sharedPreferences.getInt(CURRENT_STATE, STATE_LOGIN);
    }

    /**
     * Hook for subclasses that choose their starting phase without the stored value.
     */
    protected int getInitialState() {
        return getCurrentState();
    }

    /**
     * With no account data the phase drops to STATE_LOGIN in memory only, and the stored value is
     * left alone; with an account the given phase is both stored and kept. Either way no fragment
     * is shown; call showFragmentForPhase or use gotoNextPhase for that.
     */
    public void setCurrentState(int currentState) {
        if(App.dataService().fetchAccountData() == null){
            this.currentState = STATE_LOGIN;
        } else {
            sharedPreferences.edit().putInt(CURRENT_STATE, currentState).commit();
            this.currentState = currentState;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The static splash reference is dropped each time this screen stops, so getSplashActivity
        // returns null afterwards until it is set again.
        splash = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        splash = null;
    }

    /**
     * toolbar is optional in the layout but is not null-checked here, so callers must only use
     * this when the layout has one; the same holds for the right-text and options-listener methods
     * below.
     */
    public void setToolbarVisibility(boolean visibility){
        if (visibility) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    public void setRightTextVisibility(boolean visibility){
        if (visibility) {
            toolbarRightText.setVisibility(View.VISIBLE);
        } else {
            toolbarRightText.setVisibility(View.GONE);
        }
    }

    public void setToolbarIcon(@DrawableRes int icon){
        if (toolbar != null){
            toolbar.setNavigationIcon(icon);
        }
    }

    public void removeToolbarNavigationIcon(){
        if (toolbar != null){
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Unlike setCurrentState, this stores the phase without checking account data and then shows
     * its fragment.
     */
    public void gotoNextPhase(int nextPhase) {
        currentState = nextPhase;
        sharedPreferences.edit().putInt(CURRENT_STATE, nextPhase).commit();
        showFragmentForPhase();
    }

    protected void showFragmentForPhase() {

        RewardsBaseFragment fragment = null;

        // Example: STATE_PENDING_RETRY (4) shows RewardsLoginPendingRetryFragment; an unlisted
        // value such as 2 leaves fragment null and the screen unchanged.
        if(currentState == STATE_LOGIN) {
            fragment = RewardsLoginFragment.newInstance();
        } else if (currentState == STATE_PENDING) {
            fragment = RewardsLoginPendingFragment.newInstance();
        } else if (currentState == STATE_PENDING_RETRY) {
            fragment = RewardsLoginPendingRetryFragment.newInstance();
        } else if (currentState == STATE_PROFILE){
            fragment = RewardsProfileFragment.newInstance();
        }

        if(fragment!= null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // Allowing state loss lets the swap happen even after the activity has saved its
            // state, and executePendingTransactions makes sure the new fragment is attached by the
            // time this method returns.
            fragmentManager.beginTransaction().replace(R.id.rewards_content, fragment)
                    .commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
    }

    public void setToolbarRightTextClickListener(View.OnClickListener listener){
        toolbarRightText.setOnClickListener(null);
        toolbarRightText.setOnClickListener(listener);
    }

    public void gotoRules() {
        // Opens the rules screen sliding in from the bottom, with no exit animation for this one.
        ActivityCompat.startActivity(RewardsHomeActivity.this, new Intent(RewardsHomeActivity.this, RewardsRulesAndRegulations.class), null);
        overridePendingTransition(R.anim.pull_in_bottom, 0);
    }

    /**
     * Only the stored value changes; currentState and the visible fragment stay as they are until
     * the next launch or phase change reads it.
     */
    public void resetLogin() {
        sharedPreferences.edit().putInt(CURRENT_STATE, STATE_LOGIN).commit();
    }

    /**
     * Static, so a single reference is shared by every instance and subclass.
     */
    private static SplashActivity splash;
    public static SplashActivity getSplashActivity(){
        return splash;
    }

    public static void setSplashActivity(SplashActivity splashActivity){
        splash = splashActivity;
    }

    public static final String GOTO_PROFILE = "goto_profile";

    /**
     * Restores plain back navigation after setToolbarNavigationOnClickListener has swapped in
     * another handler.
     */
    public void setToolbarDefaultNavigationOnClickListener() {
        if (toolbar != null){
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void setToolbarNavigationOnClickListener(View.OnClickListener listener){
        if (toolbar != null){
            toolbar.setNavigationOnClickListener(listener);
        }
    }

    public ProgressBar getProgressBar(){
        return progressBar;
    }

    public void setRightTextText(String text){
        toolbarRightText.setText(text);
    }

    public void showOptionsIcon(boolean show){
        if (toolbarOptions != null){
            if (show){
                toolbarOptions.setVisibility(View.VISIBLE);
            } else {
                toolbarOptions.setVisibility(View.GONE);
            }
        }
    }

    public void setOptionsOnClickListener(View.OnClickListener onClickListener){
        toolbarOptions.setOnClickListener(null);
        toolbarOptions.setOnClickListener(onClickListener);
    }

    public void saveEmailAddress(String email) {
        sharedPreferences.edit().putString(EMAIL_ADDRESS, email).commit();
    }

    public String getEmailAddress() {
        // Returns an empty string when nothing has been saved.
        return sharedPreferences.getString(EMAIL_ADDRESS, "");
    }
}
