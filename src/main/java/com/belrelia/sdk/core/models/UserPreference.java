/*
 * Keeps one shared set of user profile, alert and consent preferences, loaded lazily from a JSON
 * string in the SDK's SharedPreferences and synchronised with the users/0/preferences endpoint. A
 * successful GET or POST replaces the shared instance with the parsed response, passes it to the
 * caller's callback, then writes it back to storage, so getInstance returns the server copy
 * afterwards. A pending barcode token is kept under its own key, sent with the next update and
 * removed once that update succeeds. clearPreference drops both the stored copy and the instance.
 */
package com.belrelia.sdk.core.models;

import android.content.SharedPreferences;

import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.events.HttpClientCallback;
import com.belrelia.sdk.core.exceptions.NetworkException;
import com.belrelia.sdk.core.http.HttpRequest;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.utils.JsonUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UserPreference extends BaseModel {
    private static final String USER_PREFERENCES_KEY = "user_preferences";
    public static final String BARCODE_TOKENT_KEY = "com.axssdk.barcode.token";

    /**
     * Null until the first getInstance call, and null again after clearPreference. Network
     * callbacks replace this object outright, so references taken earlier keep pointing at the old
     * one.
     */
    private static UserPreference sharedInstance;

    private String firstName;
    private String lastName;
    private String email;
    private String phone;
    private Boolean isTrackingCurrentLocation;
    private String postalCode;
    private Boolean isVenueAlertActive;
    private Boolean isEventPerformerAlertActive;
    private Boolean isAXSNewsletterAlertActive;
    private Boolean isSpecialOffersAlertActive;
    private Location location;
    private String id;

    /**
     * This field and the two below are serialised under snake_case names, and the body sent by
     * updateUserPreferences carries those keys.
     */
    @SerializedName("marketing_consent")
    private Boolean isConsent;

    @SerializedName("privacy_policy")
    private String acceptedPolicy;

    @SerializedName("terms_conditions")
    private String acceptedTerms;

    public void setConsent(Boolean consent) {
        isConsent = consent;
    }

    public void setAcceptedPolicy(String acceptedPolicy) {
        this.acceptedPolicy = acceptedPolicy;
    }

    public void setAcceptedTerms(String acceptedTerms) {
        this.acceptedTerms = acceptedTerms;
    }

    protected UserPreference() {}

    /**
     * Reads from storage only when no instance is held. If nothing is stored,
     * getSavedUserPreference returns null and a new empty instance is created.
     */
    public static UserPreference getInstance(){
        if(sharedInstance == null){
            UserPreference userPreferenceFromSharedPreferences = getSavedUserPreference();
            if(userPreferenceFromSharedPreferences != null)
                sharedInstance = userPreferenceFromSharedPreferences;
            else sharedInstance = new UserPreference();
        }
        return sharedInstance;
    }


    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserId() {
        return id;
    }

    public void setUserId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Boolean getIsVenueAlertActive() {
        return isVenueAlertActive;
    }

    public void setIsVenueAlertActive(Boolean venueAlertActive) {
        isVenueAlertActive = venueAlertActive;
    }

    public Boolean getIsEventPerformerAlertActive() {
        return isEventPerformerAlertActive;
    }

    public void setIsEventPerformerAlertActive(Boolean eventPerformerAlertActive) {
        isEventPerformerAlertActive = eventPerformerAlertActive;
    }

    public Boolean getIsAXSNewsletterAlertActive() {
        return isAXSNewsletterAlertActive;
    }

    public void setIsAXSNewsletterAlertActive(Boolean AXSNewsletterAlertActive) {
        isAXSNewsletterAlertActive = AXSNewsletterAlertActive;
    }

    public Boolean getIsSpecialOffersAlertActive() {
        return isSpecialOffersAlertActive;
    }

    public void setIsSpecialOffersAlertActive(Boolean specialOffersAlertActive) {
        isSpecialOffersAlertActive = specialOffersAlertActive;
    }

    public Boolean getIsTrackingCurrentLocation() {
        return isTrackingCurrentLocation;
    }

    public void setIsTrackingCurrentLocation(Boolean trackingCurrentLocation) {
        isTrackingCurrentLocation = trackingCurrentLocation;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Checks only that a current token with a non-null access token string exists locally. No
     * network call is made.
     */
    public Boolean isUserLoggedIn(){
        return (AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken().getAccessToken() != null);
    }

    /**
     * Can be called on any instance, but the response replaces the shared instance rather than
     * this one. The success path needs a current AccessToken, because it saves that token to the
     * cookie.
     */
    public void fetchUserPreferences(final Callback callback){


        HashMap<String, Object> queryParam = new HashMap<>();

        HttpRequest request = new HttpRequest("users/0/preferences", queryParam, UserPreference.class, new HttpClientCallback() {
            @Override
            public void onSuccess(Object response) {
                // Assigned before saveUserPreferences, which writes sharedInstance. In the reverse
                // order the old preferences would be stored.
                UserPreference.sharedInstance = (UserPreference)response;
                callback.onSuccess(response);
                saveUserPreferences();
                AccessToken.getCurrentAccessToken().saveTokenToCookie();
            }

            @Override
            public void onFailure(NetworkException exception) {
                callback.onFailure(exception);
            }
        });
        request.performGetRequest();

    }

    /**
     * Sends this instance's fields as the body and the saved barcode token, if any, as the
     * barcode_token query parameter. Gson skips static fields such as sharedInstance when building
     * the body.
     */
    public void updateUserPreferences(final Callback callback){
        HashMap<String, Object> queryParam = new HashMap<>();

        if (getSavedBarCode() != null) {
            queryParam.put("barcode_token", getSavedBarCode());
        }

        HashMap<String, Object> paramMap = null;


        // Goes through JSON so the body uses the serialised names. If the conversion throws,
        // paramMap stays null and the POST is still sent with it.
        try{paramMap = JsonUtils.jsontoHashMap(new Gson().toJson(this));}catch(Exception ex){

        }


        HttpRequest request = new HttpRequest("users/0/preferences", queryParam, UserPreference.class,  new HttpClientCallback() {
            @Override
            public void onSuccess(Object response) {
                UserPreference.sharedInstance = (UserPreference)response;
                callback.onSuccess(response);
                saveUserPreferences();
                // The token is removed only after a successful update, so a failed update keeps it
                // for the next attempt.
                deleteBarcode();
            }

            @Override
            public void onFailure(NetworkException exception) {
                callback.onFailure(exception);
            }
        });
        request.performPostRequest(paramMap);
    }

    /**
     * Afterwards getInstance finds no stored JSON and returns a new empty instance. The barcode
     * token key is left untouched.
     */
    public void clearPreference(){
        deleteUserPreferences();
        sharedInstance = null;
    }

    private void saveUserPreferences(){
        SharedPreferences sharedPreferences = Settings.getInstance().getSharedPreferences();
        SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
        // apply writes asynchronously, so the in-memory instance is current before the stored copy
        // is.
        sharedPreferenceEditor.putString(USER_PREFERENCES_KEY, sharedInstance.toJson());
        sharedPreferenceEditor.apply();
    }

    private void deleteUserPreferences(){
        SharedPreferences sharedPreferences = Settings.getInstance().getSharedPreferences();
        SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
        sharedPreferenceEditor.remove(USER_PREFERENCES_KEY);
        sharedPreferenceEditor.apply();
    }

    private static UserPreference getSavedUserPreference(){
        SharedPreferences sharedPreferences = Settings.getInstance().getSharedPreferences();
        String jsonPreferences = sharedPreferences.getString(USER_PREFERENCES_KEY, null);

        Gson gson = ResourceManager.getInstance().getGsonInstance();
        // Gson returns null for a null string, which is how getInstance knows that nothing was
        // stored.
        return gson.fromJson(jsonPreferences, UserPreference.class);
    }

    public static String getSavedBarCode(){
        SharedPreferences sharedPreferences = Settings.getInstance().getSharedPreferences();
        return sharedPreferences.getString(BARCODE_TOKENT_KEY, null);
    }

    public static void deleteBarcode(){
        SharedPreferences sharedPreferences = Settings.getInstance().getSharedPreferences();
        SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
        sharedPreferenceEditor.remove(BARCODE_TOKENT_KEY);
        sharedPreferenceEditor.apply();
    }
    /**
     * Stores the token that the next updateUserPreferences call sends, replacing any earlier
     * token.
     */
    public static void saveBarcode(String barcodeToken){
        SharedPreferences sharedPreferences = Settings.getInstance().getSharedPreferences();
        SharedPreferences.Editor sharedPreferenceEditor = sharedPreferences.edit();
        sharedPreferenceEditor.putString(BARCODE_TOKENT_KEY, barcodeToken);
        sharedPreferenceEditor.apply();

    }

}
