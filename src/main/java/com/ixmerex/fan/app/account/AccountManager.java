/*
 * Keeps the signed-in account's state in a single shared instance. The first getInstance call
 * binds the default shared preferences and an EndpointService and loads any saved token; later
 * calls ignore their Context. authenticate hands the credentials to the endpoint service and, on
 * success, saves the returned token and an authenticated flag before telling the caller. The token
 * is kept both in preferences and in memory, while the flag is read back from preferences on each
 * call.
 */
package com.ixmerex.fan.app.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.account.callbacks.AuthenticationCallback;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.account.model.AuthenticationInfo;
import com.ixmerex.fan.app.account.model.AuthenticationResponse;
import com.ixmerex.fan.app.activity.rewards.RewardsHomeActivity;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.service.EndpointService;

public class AccountManager {

    private static final String AUTHENTICATED = "authenticated";
    /**
     * Preference key under which setToken saves the token and getInstance reads it back.
     */
    public static final String TOKEN = "token";

    private SharedPreferences sharedPreferences;
    private static AccountManager instance;
    private EndpointService endpointService;
    private AccountProfile profile;
    private String token;

    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager();
            instance.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            instance.endpointService = new EndpointService(context);
            // A missing key reads as the empty string, so getToken returns "" rather than null
            // until a token is set.
            instance.token = instance.sharedPreferences.getString(TOKEN, "");
        }
        return instance;
    }

    public void authenticate(String email, String installationIdentifier,
                             String deviceDescription, final AuthenticationCallback callback) {

        AuthenticationInfo authenticationInfo = new AuthenticationInfo(email,
                installationIdentifier, deviceDescription);

        endpointService.authenticate(authenticationInfo, new AuthenticationCallback() {
            @Override
            public void onSuccess(AuthenticationResponse response) {
                // Token and flag are saved before the caller's callback runs, so the caller can
                // read getToken and isAuthenticated from inside onSuccess.
                setToken(response.getToken());
                setAuthenticated(true);
                // The caller gets null, not the response, so the token can only be read through
                // getToken.
                callback.onSuccess(null);
            }

            @Override
            public void onFailure(String error) {
                // A failure clears the flag but leaves any earlier token in memory and in
                // preferences.
                setAuthenticated(false);
                callback.onFailure(error);
            }
        });
    }

    public AccountProfile getProfile() {
        // Only a non-null result is cached, so a null fetch is tried again on the next call;
        // setProfile(null) also forces a new fetch.
        if (profile != null) {
            return profile;
        }

        profile = App.dataService().fetchAccountData();
        return profile;
    }

    public void setProfile(AccountProfile profile) {
        this.profile = profile;
    }

    public boolean isAuthenticated() {
        return instance.sharedPreferences.getBoolean(AUTHENTICATED, false);
    }

    public void setAuthenticated(boolean isAuthenticated) {
        instance.sharedPreferences.edit().putBoolean(AUTHENTICATED, isAuthenticated).commit();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        // commit writes synchronously, so the token is stored before the in-memory field changes.
        sharedPreferences.edit().putString(TOKEN, token).commit();
        this.token = token;
    }

    public boolean isRewardsEnabled() {
        RewardsConfiguration config = App.dataService().fetchRewardsConfiguration();

        // Needs both the school's rewards feature flag and a stored rewards configuration; if
        // either is missing the result is false.
        return EnabledFeaturesUtil.isRewardsEnabled(App.dataService().fetchSchool()) && config != null;
    }

    public RewardsConfiguration getRewardsConfig() {
        return App.dataService().fetchRewardsConfiguration();
    }

    public boolean hasValidatedEmail() {
        // A missing key reads as STATE_LOGIN, so this stays false until the stored value is exactly STATE_PROFILE.
        int state = sharedPreferences.getInt(RewardsHomeActivity.CURRENT_STATE, RewardsHomeActivity.STATE_LOGIN);
        return state == RewardsHomeActivity.STATE_PROFILE;
    }
}
