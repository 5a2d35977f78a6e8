/*
 * Holds the rewards program settings as a Realm-persisted object: identifiers, timestamps, email
 * template text, rules text, introduction content, images, email suffix restrictions, default
 * event points, membership categories and student affirmation options. Apart from plain getters
 * and setters, the only logic is the copy constructor, which getDetached calls. Scalar and String
 * fields are copied directly, while the nested images and both lists are routed through
 * ModelUtil.detach and detachList, so a copy can be obtained as an object built with new and
 * separate from a stored instance.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Implements Detachable so callers can ask any instance, stored or not, for a copy through
 * getDetached.
 */
public class RewardsConfiguration extends RealmObject implements Detachable<RewardsConfiguration> {

    /**
     * Realm uses this id as the primary key, so two stored configurations cannot share an id.
     */
    @PrimaryKey
    private String id;
    /**
     * Both timestamps are primitive longs, so an unset value reads as 0 rather than null and is
     * copied as is.
     */
    private long _ts;
    private long _expirationTs;
    private String emailTemplatePrefix;
    private String emailTemplate;
    private String unformattedRulesText;
    private String formattedRulesText;

    /**
     * Linked Attachment objects; unlike the String fields they are not copied by reference in the
     * copy constructor.
     */
    private Attachment introductionImage;
    private Attachment rulesImage;

    private String introductionTitle;
    private String introductionMessage;
    /**
     * A single suffix and a list of suffixes are kept side by side; neither is derived from the
     * other here, and both are copied independently.
     */
    private String restrictedEmailSuffix;
    /**
     * Boxed type, so null is possible and means no value was set; unboxing a null here throws
     * NullPointerException.
     */
    private Integer defaultEventPoints;
    private RealmList<RewardsMembershipCategory> membershipCategories;

    private RealmList<RealmString> restrictedEmailSuffixes;

    /**
     * Nullable Boolean, so callers must handle three states: true, false and null.
     */
    private Boolean enableStudentAffirmation;
    private String studentAffirmationCheckBoxText;
    private String studentAffirmationRewardsNote;

    public RewardsConfiguration() {
    }

    /**
     * Copies every field from r; passing null fails on the first getter call. The image fields and
     * both lists go through ModelUtil rather than being assigned as is, while Strings, numbers and
     * the Boolean are shared or copied by value.
     */
    public RewardsConfiguration(RewardsConfiguration r) {
        setId(r.getId());
        set_ts(r.get_ts());
        set_expirationTs(r.get_expirationTs());
        setEmailTemplatePrefix(r.getEmailTemplatePrefix());
        setEmailTemplate(r.getEmailTemplate());
        setUnformattedRulesText(r.getUnformattedRulesText());
        setFormattedRulesText(r.getFormattedRulesText());
        // Each image is detached separately so the copy does not hold the source's linked
        // Attachment instances.
        setIntroductionImage(ModelUtil.detach(r.getIntroductionImage()));
        setRulesImage(ModelUtil.detach(r.getRulesImage()));
        setIntroductionTitle(r.getIntroductionTitle());
        setIntroductionMessage(r.getIntroductionMessage());
        setRestrictedEmailSuffix(r.getRestrictedEmailSuffix());
        setDefaultEventPoints(r.getDefaultEventPoints());
        // Lists are detached with detachList, producing list values for the copy instead of
        // reusing the source's RealmList objects.
        setMembershipCategories(ModelUtil.detachList(r.getMembershipCategories()));
        setRestrictedEmailSuffixes(ModelUtil.detachList(r.getRestrictedEmailSuffixes()));
        setEnableStudentAffirmation(r.getEnableStudentAffirmation());
        setStudentAffirmationCheckBoxText(r.getStudentAffirmationCheckBoxText());
        setStudentAffirmationRewardsNote(r.getStudentAffirmationRewardsNote());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long get_ts() {
        return _ts;
    }

    public void set_ts(long _ts) {
        this._ts = _ts;
    }

    public long get_expirationTs() {
        return _expirationTs;
    }

    public void set_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    public String getEmailTemplatePrefix() {
        return emailTemplatePrefix;
    }

    public void setEmailTemplatePrefix(String emailTemplatePrefix) {
        this.emailTemplatePrefix = emailTemplatePrefix;
    }

    public String getEmailTemplate() {
        return emailTemplate;
    }

    public void setEmailTemplate(String emailTemplate) {
        this.emailTemplate = emailTemplate;
    }

    public String getUnformattedRulesText() {
        return unformattedRulesText;
    }

    public void setUnformattedRulesText(String unformattedRulesText) {
        this.unformattedRulesText = unformattedRulesText;
    }

    public String getFormattedRulesText() {
        return formattedRulesText;
    }

    public void setFormattedRulesText(String formattedRulesText) {
        this.formattedRulesText = formattedRulesText;
    }

    public Attachment getIntroductionImage() {
        return introductionImage;
    }

    public void setIntroductionImage(Attachment introductionImage) {
        this.introductionImage = introductionImage;
    }

    public Attachment getRulesImage() {
        return rulesImage;
    }

    public void setRulesImage(Attachment rulesImage) {
        this.rulesImage = rulesImage;
    }

    public String getIntroductionTitle() {
        return introductionTitle;
    }

    public void setIntroductionTitle(String introductionTitle) {
        this.introductionTitle = introductionTitle;
    }

    public String getIntroductionMessage() {
        return introductionMessage;
    }

    public void setIntroductionMessage(String introductionMessage) {
        this.introductionMessage = introductionMessage;
    }

    public String getRestrictedEmailSuffix() {
        return restrictedEmailSuffix;
    }

    public void setRestrictedEmailSuffix(String restrictedEmailSuffix) {
        this.restrictedEmailSuffix = restrictedEmailSuffix;
    }

    public Integer getDefaultEventPoints() {
        return defaultEventPoints;
    }

    public void setDefaultEventPoints(Integer defaultEventPoints) {
        this.defaultEventPoints = defaultEventPoints;
    }

    /**
     * Returns the stored list itself, not a copy, so edits to the returned list change this
     * object's membership categories.
     */
    public RealmList<RewardsMembershipCategory> getMembershipCategories() {
        return membershipCategories;
    }

    public void setMembershipCategories(RealmList<RewardsMembershipCategory> membershipCategories) {
        this.membershipCategories = membershipCategories;
    }

    /**
     * Returns the stored list itself as well; callers wanting an independent list should use
     * getDetached first.
     */
    public RealmList<RealmString> getRestrictedEmailSuffixes() {
        return restrictedEmailSuffixes;
    }

    public void setRestrictedEmailSuffixes(RealmList<RealmString> restrictedEmailSuffixes) {
        this.restrictedEmailSuffixes = restrictedEmailSuffixes;
    }

    /**
     * May return null when the flag was never set; compare with Boolean.TRUE instead of unboxing.
     */
    public Boolean getEnableStudentAffirmation() {
        return enableStudentAffirmation;
    }

    public void setEnableStudentAffirmation(Boolean enableStudentAffirmation) {
        this.enableStudentAffirmation = enableStudentAffirmation;
    }

    public String getStudentAffirmationCheckBoxText() {
        return studentAffirmationCheckBoxText;
    }

    public void setStudentAffirmationCheckBoxText(String studentAffirmationCheckBoxText) {
        this.studentAffirmationCheckBoxText = studentAffirmationCheckBoxText;
    }

    public String getStudentAffirmationRewardsNote() {
        return studentAffirmationRewardsNote;
    }

    public void setStudentAffirmationRewardsNote(String studentAffirmationRewardsNote) {
        this.studentAffirmationRewardsNote = studentAffirmationRewardsNote;
    }

    @Override
    public RewardsConfiguration getDetached() {
        return new RewardsConfiguration(this);
    }
}
