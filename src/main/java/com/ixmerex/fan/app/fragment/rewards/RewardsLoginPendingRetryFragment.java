/*
 * Shows the screen that reminds the user to verify their email, and fills in the hooks of
 * RewardsLoginPendingFragment: the layout, the top image, the close link and two bottom buttons.
 * onViewCreated builds the footer message around the email saved in the host activity and caches
 * that activity's shared progress bar. Resend calls AccountManager.authenticate again with the
 * saved email, the Firebase instance id and the device name. The progress bar stays visible until
 * the callback arrives. Start over clears the saved login and sends the activity back to its login
 * state.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.account.callbacks.AuthenticationCallback;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.app.service.ImageUriLoaderFactory;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Display to remind the user to verify their email address and let them resend the email or
 * start over.
 */
public class RewardsLoginPendingRetryFragment extends RewardsLoginPendingFragment {
    /**
     * Filled in by the generated RewardsLoginPendingRetryFragment_ViewBinding from the required
     * view check_in_footer.
     */
    @BindView(R.id.check_in_footer)     RobotoTextView footerText;

    /**
     * The host activity's shared progress bar, assigned in onViewCreated and shown or hidden by
     * the resend click and its callbacks.
     */
    private ProgressBar progressBar;

    /**
     * True while a resend may start. A tap clears it and each authenticate callback sets it back,
     * so if no callback ever arrives, further resend taps do nothing.
     */
    private boolean debounce = true;

    public static RewardsLoginPendingRetryFragment newInstance() {
        return new RewardsLoginPendingRetryFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The three parts are joined with no separators added, so any spacing must be in the two
        // string resources; a null email would appear as the text "null".
        String frontText = this.getString(R.string.retry_pending_front);
        String email = this.homeActivity.getEmailAddress();
        String endText = this.getString(R.string.retry_pending_end);
        footerText.setText(frontText + email + endText);

        // Cached here so the resend click and its callbacks can use the bar without looking it up
        // again.
        progressBar = this.homeActivity.getProgressBar();

        RemoteLogger.logPageView(RemoteLogger.Page.rewards_email_verification_page);
    }

    @Override
    protected void setupBottomButtons() {
        positiveButton.setVisibility(View.VISIBLE);
        negativeButton.setVisibility(View.VISIBLE);

        positiveButton.setText(R.string.resend_email);
        negativeButton.setText(R.string.start_over);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignores taps while an earlier resend request is still waiting for its callback.
                if (!debounce) {
                    return;
                }

                debounce = false;

                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_verify_resend_tap);

                String email = homeActivity.getEmailAddress();
                // The Firebase instance id and Build.DEVICE go to authenticate together with the
                // email, so the resend is a repeat of the same authentication request.
                String identifier = FirebaseInstanceId.getInstance().getId();
                progressBar.setVisibility(View.VISIBLE);
                AccountManager.getInstance(getActivity()).authenticate(email, identifier, Build.DEVICE, new AuthenticationCallback() {
                    @Override
                    public void onFailure(String message) {
                        // Both outcomes hide the bar, show a toast and re-enable resend; only the
                        // toast text differs.
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(RewardsLoginPendingRetryFragment.this.homeActivity, "Unable to resend registration email at this time.", Toast.LENGTH_LONG).show();
                        debounce = true;
                    }

                    @Override
                    public void onSuccess(AuthenticationResponse authenticationResponse) {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(RewardsLoginPendingRetryFragment.this.homeActivity, "Registration email was resent.", Toast.LENGTH_LONG).show();
                        debounce = true;
                    }
                });

            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_verify_start_over_tap);
                // The login is reset and the saved email is replaced with an empty string before
                // switching phase, so the login state starts without the old address.
                homeActivity.resetLogin();
                homeActivity.saveEmailAddress("");
                homeActivity.gotoNextPhase(RewardsHomeActivity.STATE_LOGIN);
            }
        });
    }

    @Override
    protected void setupBottomLinkText() {
        bottomLinkText.setText(R.string.close);
        bottomLinkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_verify_close_tap);
                // Leaves through the base class's goHome after logging the close tap.
                goHome();
            }
        });
    }

    @Override
    protected void setupTopImage() {
        // The image loads only when the config and its introduction image are both present;
        // otherwise the top image keeps whatever the layout provides.
        if (config != null && config.getIntroductionImage() != null) {
            ImageUriLoaderFactory.configure()
                    .source(config.getIntroductionImage())
                    .placeholder(R.drawable.ph_rewards_unregistered)
                    .load(topImage);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.rewards_login_pending_retry_fragment;
    }

}
