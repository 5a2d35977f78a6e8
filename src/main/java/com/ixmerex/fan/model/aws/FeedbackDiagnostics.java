/*
 * Holds string diagnostic values about location and notification state as a plain mutable bean,
 * with one public getter and setter per field and no validation or derivation. Each setter stores
 * its argument as is, null included, and every field stays null until set. The fields are
 * package-private, so classes in the same package can read and write them directly without the
 * accessors.
 */
package com.ixmerex.fan.model.aws;

public class FeedbackDiagnostics {
    public String getLocationStatus() {
        return locationStatus;
    }

    public void setLocationStatus(String locationStatus) {
        this.locationStatus = locationStatus;
    }

    String locationStatus;

    public String getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(String notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    String notificationStatus;

    public String getNotificationToken() {
        return notificationToken;
    }

    public void setNotificationToken(String notificationToken) {
        this.notificationToken = notificationToken;
    }

    String notificationToken;

    public String getNotificationRegistrationId() {
        return notificationRegistrationId;
    }

    public void setNotificationRegistrationId(String notificationRegistrationId) {
        this.notificationRegistrationId = notificationRegistrationId;
    }

    String notificationRegistrationId;

    String segments;

    public String getSegments() {
        return segments;
    }

    public void setSegments(String segments) {
        this.segments = segments;
    }
}
