/*
 * Carries the email, installation identifier and device description that
 * AccountManager.authenticate passes to the endpoint service. The constructor takes them in that
 * order.
 */
package com.ixmerex.fan.app.account.model;

public class AuthenticationInfo {

    private String email;
    private String installationIdentifier;
    /**
     * Filled from the deviceDescription argument of AccountManager.authenticate.
     */
    private String phoneDescription;

    public AuthenticationInfo(String email, String installationIdentifier, String phoneDescription) {
        this.email = email;
        this.installationIdentifier = installationIdentifier;
        this.phoneDescription = phoneDescription;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getInstallationIdentifier() {
        return installationIdentifier;
    }

    public void setInstallationIdentifier(String installationIdentifier) {
        this.installationIdentifier = installationIdentifier;
    }

    public String getPhoneDescription() {
        return phoneDescription;
    }

    public void setPhoneDescription(String phoneDescription) {
        this.phoneDescription = phoneDescription;
    }
}
