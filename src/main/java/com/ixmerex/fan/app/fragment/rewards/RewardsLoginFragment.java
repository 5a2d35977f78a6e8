/*
 * Collects an email address for rewards sign-in, validates it locally and then authenticates it
 * with the AccountManager. It builds on RewardsBaseFragment: its own layout goes into the base
 * layout's screen_specific_additional area, and it reuses base views such as the positive and
 * negative buttons. To pass validation the address must be well formed. Its domain must also match
 * one of the restricted suffixes from the rewards configuration when any are set, and the student
 * switch must be ticked when student affirmation is enabled. A valid submit saves the email on the
 * host activity, locks the field and calls authenticate with the Firebase instance id and device
 * name; success moves the host to its pending state.
 */
package com.ixmerex.fan.app.fragment.rewards;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.AccountManager;
import com.ixmerex.fan.app.account.callbacks.AuthenticationCallback;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.model.realm.RealmString;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.common.base.Strings;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.Locale;

public class RewardsLoginFragment extends RewardsBaseFragment {
    @BindView(R.id.rewards_invalid_email) RobotoTextView invalidEmail;
    @BindView(R.id.email_entry) EditText emailEntry;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.error_container) LinearLayout errorContainer;
    @BindView(R.id.is_a_student_title) RobotoTextView isAStudentTitle;
    @BindView(R.id.is_a_student_secondary_title) RobotoTextView isAStudentSecondaryTitle;
    @BindView(R.id.is_a_student_switch) SwitchCompat isAStudentSwitch;
    @BindView(R.id.is_a_student_container) RelativeLayout isAStudentContainer;
    @BindView(R.id.is_a_student_error) RobotoTextView isAStudentError;

    private RewardsConfiguration config;
    private RewardsHomeActivity homeActivity;
    /**
     * Guards the submit button, and true means a tap is accepted. It goes false at the start of
     * each handled tap and back to true when validation fails or either authentication callback
     * runs, so taps during a pending request are ignored.
     */
    private boolean debounce;
    /**
     * Set by setupIsAStudent; when true, the student switch must be checked for a submit to pass.
     */
    private boolean checkStudent;
    /**
     * Holds the email field's key listener while it is removed during authentication, so the
     * callbacks can restore editing.
     */
    private KeyListener listener;

    public static RewardsLoginFragment newInstance() {
        return new RewardsLoginFragment();
    }

    public RewardsLoginFragment() {
        debounce = true;
        checkStudent = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        View content = inflater.inflate(R.layout.rewards_login_fragment, null);

        // bottomArea and the other base views are fields of RewardsBaseFragment, available once
        // its onCreateView has run.
        bottomArea = (FrameLayout)rootView.findViewById(R.id.screen_specific_additional);
        bottomArea.addView(content);

        // Config may be null; the submit handler then applies no suffix restriction.
        config = App.dataService().fetchRewardsConfiguration();
        homeActivity = (RewardsHomeActivity)getActivity();
        RemoteLogger.logPageView(RemoteLogger.Page.rewards_login_page);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        topImageParent.setVisibility(View.GONE);
        bottomLinkText.setVisibility(View.GONE);
        setBottomPaddingVisibility(false);
        homeActivity.setToolbarRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_login_rules_tap);
                homeActivity.gotoRules();
            }
        });
        // Sets checkStudent, which the submit handler wired up next reads on each tap.
        setupIsAStudent();
        setupBottomButtons();
    }

    private void setupBottomButtons() {
        positiveButton.setText(R.string.submit);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps while an earlier one is still validating or authenticating.
                if(debounce == false)
                    return;

                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_login_submit_tap);
                debounce = false;
                boolean valid = false;
                boolean suffixValid = true;
                boolean studentValid = true;
                String email = emailEntry.getText().toString();
                // Hides all earlier error views first, so only this tap's failures are shown.
                invalidEmail.setVisibility(View.GONE);
                isAStudentError.setVisibility(View.GONE);
                errorContainer.setVisibility(View.GONE);
                ArrayList<String> suffixes = new ArrayList<>();
                if(!TextUtils.isEmpty(email)) {
                    valid = Patterns.EMAIL_ADDRESS.matcher(email).matches();
                }
                // An empty or malformed address also fails the suffix check; because valid is
                // false, the error display then shows the generic invalid-email message instead of
                // the suffix list.
                if(!valid) {
                    suffixValid = false;
                } else if(config != null && (!Strings.isNullOrEmpty(config.getRestrictedEmailSuffix()) || ((config.getRestrictedEmailSuffixes() != null)&&(config.getRestrictedEmailSuffixes().size() != 0)))) {
                    // Once restrictions apply, the address fails unless one of the suffixes below
                    // matches.
                    suffixValid = false;
                    // Restrictions apply when the config has either a single suffix or a non-empty
                    // list; a non-null list is used on its own, and the single suffix is used only
                    // when the list is null.
                    if(config.getRestrictedEmailSuffixes() == null) {
                        suffixes.add(config.getRestrictedEmailSuffix());
                    } else {
                        for (RealmString suffix : config.getRestrictedEmailSuffixes()) {
                            suffixes.add(suffix.getValue());
                        }
                    }
                    for(String suffix : suffixes) {
                        int at = email.indexOf("@");
                        int index = -1;
                        if(at > -1 && email.substring(at).toLowerCase(Locale.ROOT).endsWith(suffix.toLowerCase(Locale.ROOT)))
                            index = at;
                        if(index > -1) {
                            suffixValid = true;
                            break;
                        }
                    }
                }
                if(checkStudent) {
                    if(isAStudentSwitch.isChecked())
                        studentValid = true;
                    else
                        studentValid = false;
                }
                // Both errors can show at once, and in either case the tap is released by
                // resetting debounce.
                if((suffixValid == false)||(studentValid == false)) {
                    if(studentValid == false) {
                        isAStudentError.setText(R.string.is_a_student_error);
                        isAStudentError.setVisibility(View.VISIBLE);
                    }
                    if (suffixValid == false) {
                        if (valid == false) {
                            invalidEmail.setVisibility(View.VISIBLE);
                            invalidEmail.setText(R.string.enter_valid_email);
                        } else {
                            StringBuilder errorText = new StringBuilder();
                            errorText.append(getString(R.string.use_your));
                            errorText.append(getString(R.string.space));
                            StringBuilder suffixList = new StringBuilder();
                            // lastShown is the index of the last suffix that will be listed, so
                            // the R.string.or word goes before it and commas go before the others.
                            // For suffixes [a.edu, b.edu, c.edu] the list reads "a.edu, b.edu",
                            // then space, or, space, then "c.edu". If a hidden domain is at the
                            // end, lastShown points to the shown entry before it.
                            int lastShown = -1;
                            for (int j = 0; j < suffixes.size(); ++j) {
                                if (!suffixes.get(j).equalsIgnoreCase("rewardsvendor.example"))
                                    lastShown = j;
                            }
                            for (int i = 0; i < suffixes.size(); ++i) {
                                // This domain is accepted but not listed to the user.
                                if(suffixes.get(i).equalsIgnoreCase("rewardsvendor.example"))
                                    continue;

                                if (suffixList.length() > 0) {
                                    if (i == lastShown) {
                                        suffixList.append(getString(R.string.space));
                                        suffixList.append(getString(R.string.or));
                                        suffixList.append(getString(R.string.space));
                                    } else if (!Strings.isNullOrEmpty(suffixList.toString())) {
                                        suffixList.append(", ");
                                    }
                                }
                                suffixList.append(suffixes.get(i));
                            }
                            errorText.append(suffixList.toString());
                            errorText.append(getString(R.string.space));
                            errorText.append(getString(R.string.email_addresses));

                            invalidEmail.setVisibility(View.VISIBLE);
                            invalidEmail.setText(errorText.toString());
                        }

                        emailEntry.setBackgroundResource(R.drawable.rewards_entry_error_border);
                    }
                    debounce = true;
                } else {
                    // Removing the key listener makes the field read-only until an authentication
                    // callback puts it back.
                    listener = emailEntry.getKeyListener();
                    emailEntry.setKeyListener(null);
                    invalidEmail.setVisibility(View.GONE);
                    homeActivity.saveEmailAddress(email);
                    // The Firebase instance id is sent as the token, together with Build.DEVICE.
                    String token = FirebaseInstanceId.getInstance().getId();
                    progressBar.setVisibility(View.VISIBLE);

                    AccountManager.getInstance(getActivity()).authenticate(email, token, Build.DEVICE, new AuthenticationCallback() {
                        @Override
                        public void onFailure(String error) {
                            // On failure the generic error container is shown, and the field and
                            // the button are released for another try.
                            progressBar.setVisibility(View.GONE);
                            errorContainer.setVisibility(View.VISIBLE);
                            emailEntry.setKeyListener(listener);
                            debounce = true;
                        }

                        @Override
                        public void onSuccess(AuthenticationResponse response) {
                            // Advances the host to STATE_PENDING before the field and button are
                            // released.
                            homeActivity.gotoNextPhase(RewardsHomeActivity.STATE_PENDING);
                            progressBar.setVisibility(View.GONE);
                            emailEntry.setKeyListener(listener);
                            debounce = true;
                        }
                    });
                }
            }
        });
        negativeButton.setText(R.string.rewards_cancel);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteLogger.logButtonTapEvent(RemoteLogger.RemoteLogEvent.rewards_login_cancel_tap);
                getActivity().onBackPressed();
            }
        });
    }

    private void setupIsAStudent() {
        // Reads the configuration again rather than using the config field set in onCreateView.
        RewardsConfiguration config = App.dataService().fetchRewardsConfiguration();

        // getEnableStudentAffirmation returns a Boolean, so it is null-checked before unboxing,
        // and null counts as disabled.
        if(config != null && config.getEnableStudentAffirmation() != null && config.getEnableStudentAffirmation()) {
            isAStudentContainer.setVisibility(View.VISIBLE);
            checkStudent = true;

            if(!Strings.isNullOrEmpty(config.getStudentAffirmationCheckBoxText())) {
                isAStudentTitle.setText(config.getStudentAffirmationCheckBoxText());
                // The title is made bold using the secondary title's current typeface as the base.
                isAStudentTitle.setTypeface(isAStudentSecondaryTitle.getTypeface(), Typeface.BOLD);
            }
            if(!Strings.isNullOrEmpty(config.getStudentAffirmationRewardsNote())) {
                isAStudentSecondaryTitle.setTypeface(isAStudentSecondaryTitle.getTypeface(), Typeface.ITALIC);
                isAStudentSecondaryTitle.setText(config.getStudentAffirmationRewardsNote());
            } else {
                // With no note text, the secondary line is hidden entirely.
                isAStudentSecondaryTitle.setVisibility(View.GONE);
            }
        } else {
            isAStudentContainer.setVisibility(View.GONE);
            checkStudent = false;
        }
    }
}
