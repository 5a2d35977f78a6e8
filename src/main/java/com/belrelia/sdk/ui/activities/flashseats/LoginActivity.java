/*
 * Signs a user in by email and password, then starts a target screen. The target defaults to
 * MyEventsActivity and is replaced by an Intent passed in the "loginRedirectType" extra. onCreate
 * either redirects at once when UserManager reports a logged-in user, or inflates the form and
 * wires its views. Taps, the keyboard Done action and button focus changes all lead to
 * validateLoginForm, which doLogin runs before it calls UserManager.login. The login callback then
 * tracks and redirects, shows the server's error text, or for one error code offers a retry with
 * the relink flag set.
 */
package com.belrelia.sdk.ui.activities.flashseats;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belrelia.sdk.core.analytics.AnalyticsManager;
import com.belrelia.sdk.core.events.flashseats.OnLoginListener;
import com.belrelia.sdk.core.managers.ConnectionManager;
import com.belrelia.sdk.core.managers.flashseats.UserManager;
import com.belrelia.sdk.core.models.flashseats.LoginResponse;
import com.belrelia.sdk.core.models.flashseats.User;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.BaseActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {

    /**
     * Started after a successful or existing login; also forwarded to CreateAccountActivity so
     * that flow can end at the same place.
     */
    private Intent redirectActivityIntent;

    /**
     * Form views are assigned only when the form layout is inflated; on the already-logged-in path
     * they stay null, so validation and login must not run there.
     */
    private EditText txtEmailAddress;
    private EditText txtPassword;
    private TextView txtErrorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the sign-in page name and type first, so the purchase-flow check below can still
        // override the page type.
        prepareForTracking();

        redirectActivityIntent = new Intent(this, MyEventsActivity.class);
        Intent redirectIntent = getIntent().getParcelableExtra("loginRedirectType");
        if(redirectIntent != null){

            redirectActivityIntent = redirectIntent;

            // Compares by fully qualified class name, so the redirect intent must name an explicit
            // component; only a PurchaseTicketsActivity target switches tracking to the purchase
            // flow.
            if(redirectIntent.getComponent().getClassName().equals("com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.PurchaseTicketsActivity")){
                setTrackPageType("fs purchase flow");
                getTrackContextDataOnLoad().put("events", "event149");
            }
        }

        // Already signed in: the form is skipped, no layout is inflated and the target starts at
        // once.
        if(UserManager.getInstance().isUserLoggedIn()){
            gotoRedirectActivity();
            finish();
        } else {
            setContentView(R.layout.activity_flash_seats_login);

            TextView createAccountView = findViewById(R.id.txtCreateAccount);
            if (createAccountView != null) {
                createAccountView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Intent intent = new Intent(LoginActivity.this, CreateAccountActivity.class);
                        // Passes the redirect target on so account creation can finish where a
                        // login would; the forgot-password flow below gets no such extra.
                        intent.putExtra("loginRedirectType", redirectActivityIntent);
                        startActivity(intent);
                    }
                });
            }
            TextView forgotPasswordView = findViewById(R.id.txtForgotPassword);
            if(forgotPasswordView != null)
                forgotPasswordView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
                        startActivity(intent);
                    }
                });

            txtEmailAddress = findViewById(R.id.txtEmailAddress);
            txtPassword = findViewById(R.id.txtPassword);
            txtErrorMessage = findViewById(R.id.txtErrorMessage);
            Button loginButton = findViewById(R.id.btnLogin);
            if (loginButton != null) {
                loginButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doLogin(false);
                    }
                });
                // Validating when the button's focus changes shows field errors before any tap.
                loginButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean ishasFocus) {
                        validateLoginForm();
                    }
                });
            }

            // Done on the keyboard submits like the button; returning true consumes it, and any
            // other action id gets default handling.
            txtPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        doLogin(false);
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * isVGFReLink is false for normal submits and true only when the user accepts the dialog for
     * error code -177; it goes straight to UserManager.login.
     */
    private void doLogin(boolean isVGFReLink){
        if (validateLoginForm()) {
            txtErrorMessage.setText("");
            txtErrorMessage.setVisibility(View.GONE);
            // Offline, no request is sent and the progress bar is never shown, so nothing needs
            // hiding.
            if(!ConnectionManager.getInstance().isConnected()) {
                txtErrorMessage.setVisibility(View.VISIBLE);
                txtErrorMessage.setText(R.string.no_network_message);
            }
            else {
                // Blocks interaction while the request runs; both callbacks hide it before doing
                // anything else.
                showProgressBarWithOutUserInteraction(R.id.progress_bar);
                UserManager.getInstance().login(txtEmailAddress.getText().toString(), txtPassword.getText().toString(), isVGFReLink, new OnLoginListener() {

                    @Override
                    public void onLoginSuccess(User user) {
                        performPostLoginTracking();
                        hideProgressBarWithInteraction(R.id.progress_bar);
                        gotoRedirectActivity();
                    }

                    @Override
                    public void onLoginFailure(LoginResponse loginResponse) {
                        hideProgressBarWithInteraction(R.id.progress_bar);
                        // This code gets a dialog instead of inline text; its positive button
                        // reruns doLogin(true) with the current field contents, and Cancel only
                        // closes it.
                        if(loginResponse.errorCode == -177) {
                            // The dialog is skipped when the activity is finishing, since it needs
                            // a live activity window.
                            if (!isFinishing()) {
                                new AlertDialog.Builder(LoginActivity.this)
                                        .setTitle("")
                                        .setCancelable(false)
                                        .setMessage(loginResponse.errorMessages[0])
                                        .setPositiveButton(getResources().getString(R.string.title_unlink_account_button), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                doLogin(true);
                                            }
                                        })
                                        .setNegativeButton(getResources().getString(R.string.button_title_cancel), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .show();
                            }
                        }else {
                            // Only the first server message is shown, rendered as HTML so that
                            // markup in it is formatted.
                            String errorMessage = loginResponse.errorMessages[0];
                            txtErrorMessage.setText(Html.fromHtml(errorMessage));
                            txtErrorMessage.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Checks both fields without stopping at the first failure, so each invalid field gets its own
     * error in one pass.
     */
    private boolean validateLoginForm() {
        boolean isValid = true;
        if(!isValidEmail(txtEmailAddress.getText().toString())){
            isValid = false;
            txtEmailAddress.setError("Please enter a valid email");
        }
        if(!isValidPassword(txtPassword.getText().toString())){
            isValid = false;
            txtPassword.setError("Please enter your password");
        }
        return isValid;
    }

    private boolean isValidEmail(String email) {
        String regExpn ="^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern pattern = Pattern.compile(regExpn);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    private boolean isValidPassword(String pass) {
        boolean isValid = false;
        // Length must exceed six: "abcdef" (6) is rejected, "abcdefg" (7) accepted; null is
        // rejected.
        if(pass != null && pass.length() > 6){
            isValid = true;
        }
        return isValid;
    }

    private void gotoRedirectActivity(){
        // This activity is not finished here, so it stays beneath the target in the back stack.
        startActivity(redirectActivityIntent);
    }

    private void prepareForTracking(){
        setTrackPageName("fs sign in");
        setTrackPageType("fs sign in");
    }

    private void performPostLoginTracking(){

        // Reports the sign-in as a page view under the current page name, which onCreate set to
        // "fs sign in".
        Map<String, String> eventData = new HashMap<>();
        eventData.put("events", "event56");

        AnalyticsManager.getInstance().trackPageView(getTrackPageName(), eventData);

    }
}
