/*
 * Stores the settings for a seat service as a Realm object: a display title, client id and secret,
 * and a user id and password. The copy constructor copies each of the five strings into an
 * unmanaged instance, and getDetached returns such a copy for use outside a Realm.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;

public class FlashSeatsConfiguration extends RealmObject implements Detachable<FlashSeatsConfiguration> {

    /**
     * All five fields are nullable strings with no checks, so unset values come back as null.
     */
    private String clientId;
    private String clientSecret;
    private String flashSeatsUserId;
    private String flashSeatsPassword;
    private String title;

    /**
     * Default constructor required by Realm
     */
    public FlashSeatsConfiguration() {
    }

    /**
     * Constructor used for detached objects
     *
     * @param flashSeatsConfiguration managed or detached FlashSeatsConfiguration to make detached copy from
     */
    public FlashSeatsConfiguration(FlashSeatsConfiguration flashSeatsConfiguration) {
        // The setters are independent, so the order of these copies does not matter; the title
        // being first has no effect.
        super();
        setTitle(flashSeatsConfiguration.getTitle());
        setClientId(flashSeatsConfiguration.getClientId());
        setClientSecret(flashSeatsConfiguration.getClientSecret());
        setFlashSeatsUserId(flashSeatsConfiguration.getFlashSeatsUserId());
        setFlashSeatsPassword(flashSeatsConfiguration.getFlashSeatsPassword());
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientSecret() {
        return clientSecret;
    }

    public void setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public String getFlashSeatsUserId() {
        return flashSeatsUserId;
    }

    public void setFlashSeatsUserId(String flashSeatsUserId) {
        this.flashSeatsUserId = flashSeatsUserId;
    }

    public String getFlashSeatsPassword() {
        return flashSeatsPassword;
    }

    public void setFlashSeatsPassword(String flashSeatsPassword) {
        this.flashSeatsPassword = flashSeatsPassword;
    }

    /**
     * Builds a new instance on every call, so changes to the returned copy do not reach the stored
     * object.
     */
    @Override
    public FlashSeatsConfiguration getDetached() {
        return new FlashSeatsConfiguration(this);
    }
}
