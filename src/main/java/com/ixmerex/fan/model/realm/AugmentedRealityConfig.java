/*
 * Realm model for an augmented-reality setup tied to a school id. It holds a type and URL,
 * onboarding text, titles and texts for the reference-image and scan-image steps, an example
 * reference image, and a creation time. The public accessors delegate to realmGet$/realmSet$
 * methods that read and write the fields directly on a plain instance. getDetached returns a
 * field-by-field copy made by the copy constructor, the Attachment detached through ModelUtil.
 * Unlike Audio, this class has no ignored detached field and no @RealmClass annotation.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class AugmentedRealityConfig extends RealmObject implements Detachable<AugmentedRealityConfig>,
        com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxyInterface {

    /**
     * Primary key. It is not marked required, so the no-arg constructor leaves it null until setId
     * is called.
     */
    @PrimaryKey
    private String id;
    private String schoolId;
    private String type;
    private String url;
    private String onboardingText;
    private String referenceImageTitle;
    private String referenceImageText;
    private String scanImageTitle;
    private String scanImageText;
    /**
     * Single nested Attachment. It is the only field that is a Realm object rather than a string
     * or number.
     */
    private Attachment exampleReferenceImage;
    /**
     * Primitive long, so a new instance holds 0 rather than null until setCreatedAt runs.
     */
    private long createdAt;

    /**
     * Leaves every field at its Java default: null strings, a null Attachment and a createdAt of
     * 0.
     */
    public AugmentedRealityConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies all eleven values through the source's getters, so a proxy source is read through its
     * accessors. The copy keeps the same id as the source.
     */
    public AugmentedRealityConfig(AugmentedRealityConfig config) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setId(config.getId());
        setSchoolId(config.getSchoolId());
        setType(config.getType());
        setUrl(config.getUrl());
        setOnboardingText(config.getOnboardingText());
        setReferenceImageTitle(config.getReferenceImageTitle());
        setReferenceImageText(config.getReferenceImageText());
        setScanImageTitle(config.getScanImageTitle());
        setScanImageText(config.getScanImageText());
        // The Attachment is detached too, so the copy does not refer to the source's instance.
        setExampleReferenceImage(ModelUtil.detach(config.getExampleReferenceImage()));
        // The long is copied by value, so a source timestamp of 0 stays 0 in the copy.
        setCreatedAt(config.getCreatedAt());
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getSchoolId() {
        return realmGet$schoolId();
    }

    public void setSchoolId(String schoolId) {
        realmSet$schoolId(schoolId);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getOnboardingText() {
        return realmGet$onboardingText();
    }

    public void setOnboardingText(String onboardingText) {
        realmSet$onboardingText(onboardingText);
    }

    public String getReferenceImageTitle() {
        return realmGet$referenceImageTitle();
    }

    public void setReferenceImageTitle(String referenceImageTitle) {
        realmSet$referenceImageTitle(referenceImageTitle);
    }

    public String getReferenceImageText() {
        return realmGet$referenceImageText();
    }

    public void setReferenceImageText(String referenceImageText) {
        realmSet$referenceImageText(referenceImageText);
    }

    public String getScanImageTitle() {
        return realmGet$scanImageTitle();
    }

    public void setScanImageTitle(String scanImageTitle) {
        realmSet$scanImageTitle(scanImageTitle);
    }

    public String getScanImageText() {
        return realmGet$scanImageText();
    }

    public void setScanImageText(String scanImageText) {
        realmSet$scanImageText(scanImageText);
    }

    public Attachment getExampleReferenceImage() {
        return realmGet$exampleReferenceImage();
    }

    public void setExampleReferenceImage(Attachment exampleReferenceImage) {
        realmSet$exampleReferenceImage(exampleReferenceImage);
    }

    public long getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(long createdAt) {
        realmSet$createdAt(createdAt);
    }

    /**
     * A new instance per call. Its scalar fields are independent of the source, and the Attachment
     * is handled as described at the copy constructor.
     */
    @Override
    public AugmentedRealityConfig getDetached() {
        return new AugmentedRealityConfig(this);
    }

    /**
     * Accessor layer that the public getters and setters call; a plain instance returns or assigns
     * the field here.
     */
    @Override
    public long realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public Attachment realmGet$exampleReferenceImage() {
        return exampleReferenceImage;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$onboardingText() {
        return onboardingText;
    }

    @Override
    public String realmGet$referenceImageText() {
        return referenceImageText;
    }

    @Override
    public String realmGet$referenceImageTitle() {
        return referenceImageTitle;
    }

    @Override
    public String realmGet$scanImageText() {
        return scanImageText;
    }

    @Override
    public String realmGet$scanImageTitle() {
        return scanImageTitle;
    }

    @Override
    public String realmGet$schoolId() {
        return schoolId;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$createdAt(long createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$exampleReferenceImage(Attachment exampleReferenceImage) {
        this.exampleReferenceImage = exampleReferenceImage;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$onboardingText(String onboardingText) {
        this.onboardingText = onboardingText;
    }

    @Override
    public void realmSet$referenceImageText(String referenceImageText) {
        this.referenceImageText = referenceImageText;
    }

    @Override
    public void realmSet$referenceImageTitle(String referenceImageTitle) {
        this.referenceImageTitle = referenceImageTitle;
    }

    @Override
    public void realmSet$scanImageText(String scanImageText) {
        this.scanImageText = scanImageText;
    }

    @Override
    public void realmSet$scanImageTitle(String scanImageTitle) {
        this.scanImageTitle = scanImageTitle;
    }

    @Override
    public void realmSet$schoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
