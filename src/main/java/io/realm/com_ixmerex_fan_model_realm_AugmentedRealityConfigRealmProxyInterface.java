/*
 * Declares the accessor pairs that Realm's proxy for the AugmentedRealityConfig model implements.
 * It stores String texts and titles for the onboarding and scanning screens, a primitive long
 * createdAt, and one Attachment link for the example reference image.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;

public interface com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxyInterface {
    public String realmGet$schoolId();
    public void realmSet$schoolId(String value);
    /**
     * createdAt is a primitive long, so it can never be null.
     */
    public long realmGet$createdAt();
    public void realmSet$createdAt(long value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$referenceImageTitle();
    public void realmSet$referenceImageTitle(String value);
    public String realmGet$referenceImageText();
    public void realmSet$referenceImageText(String value);
    /**
     * A single Attachment link, which is null when no example image is stored.
     */
    public Attachment realmGet$exampleReferenceImage();
    public void realmSet$exampleReferenceImage(Attachment value);
    public String realmGet$onboardingText();
    public void realmSet$onboardingText(String value);
    public String realmGet$scanImageTitle();
    public void realmSet$scanImageTitle(String value);
    public String realmGet$scanImageText();
    public void realmSet$scanImageText(String value);
}
