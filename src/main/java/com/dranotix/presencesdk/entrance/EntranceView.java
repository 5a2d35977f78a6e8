/*
 * Shows the login entrance screen as a Fragment with two login buttons, a forgot-password link and
 * the SDK version, coloured from the branding and theme settings. onCreateView binds the views and
 * wires the listeners. Each login click makes both buttons inert and hands off to TMLoginApi for
 * one backend, and onResume restores them when the screen returns. Static helpers that need no
 * fragment instance open the terms page, the forgot-password page in a browser, or a login
 * activity chosen by ConfigManager's dual-login flag. getTeamName derives the team name from the
 * ARCHTICS client id.
 */
package com.dranotix.presencesdk.entrance;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dranotix.presencesdk.R;
import com.dranotix.presencesdk.TmxGlobalConstants;
import com.dranotix.presencesdk.login.ConfigManager;
import com.dranotix.presencesdk.login.DualLoginView;
import com.dranotix.presencesdk.login.IdentityLoginView;
import com.dranotix.presencesdk.login.TMLoginApi;
import com.dranotix.presencesdk.login.TmxLoginView;
import com.dranotix.presencesdk.util.CommonUtils;
import com.dranotix.presencesdk.util.GameDayHelper;
import com.dranotix.presencesdk.util.LocaleHelper;
import com.dranotix.presencesdk.util.Log;
import com.dranotix.presencesdk.util.PresenceSdkBrandingColor;
import com.dranotix.presencesdk.util.PresenceSdkTheme;
import com.dranotix.presencesdk.util.PresenceSdkThemeUtil;
import com.dranotix.presencesdk.util.PsdkFlavorHelper;
import com.dranotix.presencesdk.util.SimpleWebView;

import java.util.Locale;

public final class EntranceView extends Fragment {
    public static final String URL_TERMS_AND_CONDITIONS = "https://www.dranotix.com/h/terms.html";
    public static final String URL_TERMS_AND_CONDITIONS_CA = "https://www.ticketmaster.ca/h/terms.html?lang=";
    public static final String URL_TERMS_AND_CONDTIONS_AUSTRALIA = "https://www.dranotix.com.au/h/terms.html";
    private static final String logTag = EntranceView.class.getSimpleName();

    private TextView teamInstructionText;
    private Button teamNameButton;
    private TextView forgotPwInstructionText;
    private TextView forgotPasswordText;
    private TextView sdkVersionText;
    private Button ticketmasterLogoButton;

    /**
     * Sets the bundle as fragment arguments only when it is non-null, so a null bundle leaves the
     * arguments unset.
     */
    public static EntranceView getInstance(Bundle bundle) {
        EntranceView entranceView = new EntranceView();
        if(bundle != null) {
            entranceView.setArguments(bundle);
        }

        return entranceView;
    }

    /**
     * Starts login for the ARCHTICS backend and is attached to teamNameButton. Both buttons are
     * made inert before starting, so a second tap cannot begin another login. If ConfigManager has
     * no configuration for the backend yet, both are restored at once and nothing starts.
     */
    private View.OnClickListener archticsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.setEnabled(false);

            ticketmasterLogoButton.setClickable(false);

            if (ConfigManager.getInstance(getContext()).getLoginConfiguration(TMLoginApi.BackendName.ARCHTICS) == null) {
                Log.e(logTag, "Archtics login configuration is not ready yet.");
                view.setEnabled(true);
                ticketmasterLogoButton.setClickable(true);
                return;
            }

            TMLoginApi.getInstance(getContext()).logIn(TMLoginApi.BackendName.ARCHTICS);
        }
    };

    /**
     * Same steps as archticsClickListener, but for the HOST backend and attached to the logo
     * button.
     */
    private View.OnClickListener hostClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            view.setEnabled(false);

            teamNameButton.setClickable(false);

            if (ConfigManager.getInstance(getContext()).getLoginConfiguration(TMLoginApi.BackendName.HOST) == null) {
                Log.e(logTag, "Host login configuration is not ready yet.");
                view.setEnabled(true);
                teamNameButton.setClickable(true);
                return;
            }

            TMLoginApi.getInstance(getContext()).logIn(TMLoginApi.BackendName.HOST);
        }
    };

    /**
     * A forced locale of en-AU selects the Australian page. Otherwise a default locale of fr_CA
     * selects the Canadian page, with a lang value made by lower-casing the locale and replacing
     * '_' with '-', so fr_CA gives fr-ca. Any other locale gets the general page, which opens in
     * SimpleWebView with a localized title.
     */
    public static void showTermsAndConditions(final Context context) {
       String URL="";

        final Intent intent = new Intent(context, SimpleWebView.class);
            if ("en-AU".equalsIgnoreCase(LocaleHelper.getForcedLocale(context))) {
                URL = URL_TERMS_AND_CONDTIONS_AUSTRALIA;
            } else {
                if (Locale.getDefault().toString().equalsIgnoreCase(Locale.CANADA_FRENCH.toString())) {
                    URL = URL_TERMS_AND_CONDITIONS_CA + (Locale.getDefault().toString().toLowerCase().replace("_","-"));
                } else {
                    URL = URL_TERMS_AND_CONDITIONS;
                }
            }
        intent.putExtra("simple_webView_URL", URL);
        intent.putExtra("simple_webView_TITLE", context.getResources().getString(R.string.presence_sdk_title_terms_and_conditions));
        context.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enable both login buttons, which a previous click disabled
        teamNameButton.setEnabled(true);
        teamNameButton.setClickable(true);

        ticketmasterLogoButton.setEnabled(true);
        ticketmasterLogoButton.setClickable(true);

        // If the game-day flow is still marked as in the foreground, returning to this screen
        // means it was closed, so GameDayHelper is told it was dismissed.
        if (GameDayHelper.isGameDayFlowInForeground()) {
            GameDayHelper.gameDayFlowIsDismissed();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View entranceView = inflater.inflate(R.layout.presence_sdk_fragment_entrance, container, false);

        teamNameButton                  = entranceView.findViewById(R.id.presence_sdk_tv_team_name);
        ticketmasterLogoButton          = entranceView.findViewById(R.id.presence_sdk_ib_ticketmaster_logo);
        teamInstructionText             = entranceView.findViewById(R.id.presence_sdk_tv_opening_login_instruction_team);
        forgotPasswordText              = entranceView.findViewById(R.id.presence_sdk_tv_forget_password);
        forgotPwInstructionText         = entranceView.findViewById(R.id.presence_sdk_tv_forgot_pw_instruction);
        sdkVersionText                  = entranceView.findViewById(R.id.presence_sdk_tv_sdk_version);

        int backgroundColor = PresenceSdkBrandingColor.getBrandingColor(getContext());
        int textColor = PresenceSdkThemeUtil.getTheme(getContext()).getColor();
        setButtonColor(backgroundColor, teamNameButton);
        setButtonColor(backgroundColor, ticketmasterLogoButton);

        int linkColor = backgroundColor;
        // On the dark theme the forgot-password link uses the fixed brand blue instead of the
        // branding colour.
        if (PresenceSdkThemeUtil.getTheme(getContext()) == PresenceSdkTheme.DARK) {
            linkColor = ContextCompat.getColor(getActivity(), R.color.presence_sdk_tm_brand_blue);
        }
        forgotPasswordText.setTextColor(linkColor);

        teamNameButton.setTextColor(textColor);
        ticketmasterLogoButton.setTextColor(textColor);

        TMLoginApi api = TMLoginApi.getInstance(getContext());

        // Without a login API the inflated view is returned early. No click listeners are set, and
        // the instruction, version and team texts are not filled in.
        if (api == null) {
            Log.e(logTag, "Failure to create tmx login api object.");
            return entranceView;
        }

        if (api.useNewAccountManagerFlag()) {
            forgotPwInstructionText.setText(getString(R.string.presence_sdk_login_opening_forgot_pw_instruction_nam));
        } else {
            forgotPwInstructionText.setText(getString(R.string.presence_sdk_login_opening_forgot_pw_instruction_oam));
        }

        sdkVersionText.setText(getString(R.string.presence_sdk_version, CommonUtils.getPsdkVersionString()));
        String teamName = ConfigManager.getInstance(getContext()).getTeamDisplayName();

        // Falls back to a generic team-account label when ConfigManager gives a null or empty
        // display name, so the button and the instruction are not left with an empty name.
        if (TextUtils.isEmpty(teamName)) {
            teamName = getString(R.string.presence_sdk_login_opening_team_account);
        }

        teamNameButton.setText(getString(R.string.presence_sdk_team_login_button_text, teamName));
        teamInstructionText.setText(getString(R.string.presence_sdk_login_opening_signin_instruction_team_first_part, teamName));

        teamNameButton.setOnClickListener(archticsClickListener);
        ticketmasterLogoButton.setOnClickListener(hostClickListener);

        forgotPasswordText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchForgotPasswordArchtics(getContext());
            }
        });

        return entranceView;
    }

    /**
     * Recolours the button's background drawable in place. The background must be a
     * GradientDrawable, since the cast throws ClassCastException otherwise.
     */
    void setButtonColor(int color, Button button) {
        Drawable buttonbg = button.getBackground();
        GradientDrawable gd = (GradientDrawable) buttonbg;
        gd.setColor(color);
    }

    /**
     * Opens the forgot-password page in a browser through ACTION_VIEW, and does nothing when
     * getTeamName is empty or TMLoginApi has no instance. Under the new account manager, pre-prod
     * and QA builds use the base URL unformatted. Other builds format it with the team name, using
     * the Canadian template when the default locale is fr_CA. The old account manager formats its
     * own template.
     */
    public static void launchForgotPasswordArchtics(Context context) {
        String teamName = getTeamName(context);

        if (TextUtils.isEmpty(teamName)) {
            Log.e(logTag, "Failed to fetch team name to construct url.");
            return;
        }

        String forgotPasswordURL = "";

        if (TMLoginApi.getInstance(context) != null) {
            if (TMLoginApi.getInstance(context).useNewAccountManagerFlag()) {
                if (PsdkFlavorHelper.isPreProdFlavor() || PsdkFlavorHelper.isQaFlavor()) {
                    forgotPasswordURL = TmxGlobalConstants.NEW_FORGET_PASSWORD_BASE_URL;
                } else {
                    if (Locale.getDefault().toString().equalsIgnoreCase(Locale.CANADA_FRENCH.toString())) {
                        forgotPasswordURL = String.format( TmxGlobalConstants.NEW_FORGET_PASSWORD_BASE_URL_CA, teamName);
                    } else {
                        forgotPasswordURL = String.format( TmxGlobalConstants.NEW_FORGET_PASSWORD_BASE_URL, teamName);
                    }
                }
            } else {
                forgotPasswordURL = String.format(TmxGlobalConstants.OLD_FORGOT_PASSWORD_URL, teamName);
            }

            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(forgotPasswordURL)));
        }
    }

    /**
     * Returns an empty string when the ARCHTICS client id is null or empty.
     */
    public static String getTeamName(Context context) {
        String clientId = ConfigManager.getInstance(context).getClientId(TMLoginApi.BackendName.ARCHTICS);

        if (TextUtils.isEmpty(clientId)) {
            return "";
        }

        // The team name is the lower-cased client id part before ".sdk" or ".integration"
        String teamName = "";
        // The contains checks look at the client id as given, while the cut is taken from the
        // lower-cased copy at the last occurrence of the marker. So myteam.sdk.android gives
        // myteam, and a.sdk.b.sdk gives a.sdk.b. A client id with neither marker gives the empty
        // string.
        if (clientId.contains(".sdk")) {
            String lowerCaseClientId = clientId.toLowerCase(Locale.ROOT);
            teamName = lowerCaseClientId.substring(0, lowerCaseClientId.lastIndexOf(".sdk"));
        } else if (clientId.contains(".integration")) {
            String lowerCaseClientId = clientId.toLowerCase(Locale.ROOT);
            teamName = lowerCaseClientId.substring(0, lowerCaseClientId.lastIndexOf(".integration"));
        }

        return teamName;
    }

    /**
     * Starts a login activity for the given backend and passes the flow code on in
     * goto_flow_param. Codes 20 and 10 get a matching title, and any other code gets an empty one.
     */
    public static void launchWebView(Context context,
                                     TMLoginApi.BackendName backendName,
                                     int extraGotoFlow) {
        Intent intent;
        String title = "";

        // 20: forgot password flow
        if (extraGotoFlow == 20) {
            title = context.getResources().getString(R.string.presence_sdk_login_opening_forgot_password);
        }

        // 10: create account flow
        if (extraGotoFlow == 10) {
            title = context.getResources().getString(R.string.presence_sdk_login_opening_create_account);
        }

        // With dual-login identity enabled, every backend opens DualLoginView and is passed only
        // as a login mode. HOST and ARCHTICS get their own modes, and anything else, null
        // included, stays dualLogin. Otherwise HOST opens IdentityLoginView, any other backend
        // opens TmxLoginView, and the backend itself goes in as an extra.
        if (ConfigManager.getInstance(context).mDualLoginIdentityEnabled) {

            intent = new Intent(context, DualLoginView.class);

            String loginMode = DualLoginView.LoginMode.dualLogin.name();

            if (backendName == TMLoginApi.BackendName.HOST) {
                loginMode = DualLoginView.LoginMode.hostLogin.name();
            }

            if (backendName == TMLoginApi.BackendName.ARCHTICS) {
                loginMode = DualLoginView.LoginMode.archticsLogin.name();
            }

            intent.putExtra("simple_webView_LOGIN_MODE", loginMode);
        } else {
            if (backendName == TMLoginApi.BackendName.HOST) {
                intent = new Intent(context, IdentityLoginView.class);
            } else {
                intent = new Intent(context, TmxLoginView.class);
            }

            intent.putExtra("Backend_Name_Key", backendName);
        }
        intent.putExtra("goto_flow_param", extraGotoFlow);
        intent.putExtra("CountDown_Timer_Num_Of_Sec_Key", 0);

        intent.putExtra("simple_webView_TITLE", title);
        // NEW_TASK lets the activity start from a context that is not an Activity, such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
