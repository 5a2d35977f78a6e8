/*
 * Maps the RewardsConfiguration model onto one Realm table row per object. Each realmGet$ or
 * realmSet$ accessor reads or writes one column of the row held in proxyState, using the column
 * positions cached in RewardsConfigurationColumnInfo. The static methods move whole objects in and
 * out of the table: two JSON readers, copyOrUpdate with copy and update built on OsObjectBuilder,
 * insert and insertOrUpdate using native table calls, and createDetachedCopy, which makes
 * unmanaged copies up to a depth limit. A proxy is only constructed after the per-thread
 * BaseRealm.objectContext holds its realm, row and column info, which realm$injectObjectContext
 * reads. Links to Attachment, RewardsMembershipCategory and RealmString objects go through those
 * types' proxies, and each operation passes one identity cache along, so a source object reached
 * twice is written once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.RealmString;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed counterpart of RewardsConfiguration. Each instance is bound to one table row through
 * proxyState, and every accessor reads or writes that row rather than Java fields. It implements
 * RealmObjectProxy so that Realm internals can reach the row and realm through
 * realmGet$proxyState, and it implements the accessor interface that the static import and copy
 * methods cast objects to.
 */
@SuppressWarnings("all")
public class com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy extends RewardsConfiguration
    implements RealmObjectProxy, com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface {

    /**
     * Holds the column position of each of the 18 persisted properties in the RewardsConfiguration
     * table. The positions are looked up by name in the live schema, so they do not have to follow
     * declaration order. Accessors use them to index the row directly, and maxColumnIndexValue
     * sizes the OsObjectBuilder used by copy and update.
     */
    static final class RewardsConfigurationColumnInfo extends ColumnInfo {
        long idIndex;
        long _tsIndex;
        long _expirationTsIndex;
        long emailTemplatePrefixIndex;
        long emailTemplateIndex;
        long unformattedRulesTextIndex;
        long formattedRulesTextIndex;
        long introductionImageIndex;
        long rulesImageIndex;
        long introductionTitleIndex;
        long introductionMessageIndex;
        long restrictedEmailSuffixIndex;
        long defaultEventPointsIndex;
        long membershipCategoriesIndex;
        long restrictedEmailSuffixesIndex;
        long enableStudentAffirmationIndex;
        long studentAffirmationCheckBoxTextIndex;
        long studentAffirmationRewardsNoteIndex;
        /**
         * Highest column index reported by the object schema, not a count kept here; copy and
         * update pass it to OsObjectBuilder so that the builder can address every column of the
         * table.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property by name in the RewardsConfiguration object schema. The 18 passed
         * to super matches the number of addColumnDetails calls, one per persisted property.
         * Adding a property means adding an index field, a line here, a line in copy(ColumnInfo,
         * ColumnInfo) and a builder call in createExpectedObjectSchemaInfo, or the counts stop
         * matching.
         */
        RewardsConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            super(18);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RewardsConfiguration");
            // addColumnDetails receives the Java field name and the internal column name, which
            // are identical for every property here, and returns the column index that the row
            // accessors later use.
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this._tsIndex = addColumnDetails("_ts", "_ts", objectSchemaInfo);
            this._expirationTsIndex = addColumnDetails("_expirationTs", "_expirationTs", objectSchemaInfo);
            this.emailTemplatePrefixIndex = addColumnDetails("emailTemplatePrefix", "emailTemplatePrefix", objectSchemaInfo);
            this.emailTemplateIndex = addColumnDetails("emailTemplate", "emailTemplate", objectSchemaInfo);
            this.unformattedRulesTextIndex = addColumnDetails("unformattedRulesText", "unformattedRulesText", objectSchemaInfo);
            this.formattedRulesTextIndex = addColumnDetails("formattedRulesText", "formattedRulesText", objectSchemaInfo);
            this.introductionImageIndex = addColumnDetails("introductionImage", "introductionImage", objectSchemaInfo);
            this.rulesImageIndex = addColumnDetails("rulesImage", "rulesImage", objectSchemaInfo);
            this.introductionTitleIndex = addColumnDetails("introductionTitle", "introductionTitle", objectSchemaInfo);
            this.introductionMessageIndex = addColumnDetails("introductionMessage", "introductionMessage", objectSchemaInfo);
            this.restrictedEmailSuffixIndex = addColumnDetails("restrictedEmailSuffix", "restrictedEmailSuffix", objectSchemaInfo);
            this.defaultEventPointsIndex = addColumnDetails("defaultEventPoints", "defaultEventPoints", objectSchemaInfo);
            this.membershipCategoriesIndex = addColumnDetails("membershipCategories", "membershipCategories", objectSchemaInfo);
            this.restrictedEmailSuffixesIndex = addColumnDetails("restrictedEmailSuffixes", "restrictedEmailSuffixes", objectSchemaInfo);
            this.enableStudentAffirmationIndex = addColumnDetails("enableStudentAffirmation", "enableStudentAffirmation", objectSchemaInfo);
            this.studentAffirmationCheckBoxTextIndex = addColumnDetails("studentAffirmationCheckBoxText", "studentAffirmationCheckBoxText", objectSchemaInfo);
            this.studentAffirmationRewardsNoteIndex = addColumnDetails("studentAffirmationRewardsNote", "studentAffirmationRewardsNote", objectSchemaInfo);
            // Taken after all columns are registered, so it reflects the table as the schema
            // describes it rather than the 18 registrations above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class records the mutability flag, then
         * copy(src, this) transfers every index so the new instance points at the same columns as
         * src.
         */
        RewardsConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a duplicate of these indices with the requested mutability by delegating to the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RewardsConfigurationColumnInfo(this, mutable);
        }

        /**
         * Field-by-field transfer between two column-info objects. Both arguments are cast to this
         * type, so another ColumnInfo subclass causes a ClassCastException. Every index, including
         * maxColumnIndexValue, must be listed here; a long field that is left out keeps its Java
         * default of 0 in the destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RewardsConfigurationColumnInfo src = (RewardsConfigurationColumnInfo) rawSrc;
            final RewardsConfigurationColumnInfo dst = (RewardsConfigurationColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst._tsIndex = src._tsIndex;
            dst._expirationTsIndex = src._expirationTsIndex;
            dst.emailTemplatePrefixIndex = src.emailTemplatePrefixIndex;
            dst.emailTemplateIndex = src.emailTemplateIndex;
            dst.unformattedRulesTextIndex = src.unformattedRulesTextIndex;
            dst.formattedRulesTextIndex = src.formattedRulesTextIndex;
            dst.introductionImageIndex = src.introductionImageIndex;
            dst.rulesImageIndex = src.rulesImageIndex;
            dst.introductionTitleIndex = src.introductionTitleIndex;
            dst.introductionMessageIndex = src.introductionMessageIndex;
            dst.restrictedEmailSuffixIndex = src.restrictedEmailSuffixIndex;
            dst.defaultEventPointsIndex = src.defaultEventPointsIndex;
            dst.membershipCategoriesIndex = src.membershipCategoriesIndex;
            dst.restrictedEmailSuffixesIndex = src.restrictedEmailSuffixesIndex;
            dst.enableStudentAffirmationIndex = src.enableStudentAffirmationIndex;
            dst.studentAffirmationCheckBoxTextIndex = src.studentAffirmationCheckBoxTextIndex;
            dst.studentAffirmationRewardsNoteIndex = src.studentAffirmationRewardsNoteIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column positions for the realm this proxy belongs to; set once in realm$injectObjectContext
     * from the thread's object context and read by every accessor.
     */
    private RewardsConfigurationColumnInfo columnInfo;
    /**
     * Binds this proxy to its realm and row and tracks the construction state, whether default
     * values are accepted and which fields are excluded. It stays null until
     * realm$injectObjectContext runs, and that method tests for null so that it runs only once.
     */
    private ProxyState<RewardsConfiguration> proxyState;
    /**
     * Lazily created wrappers for the two list columns. They are cached so that repeated realmGet$
     * calls return the same RealmList instance over the same native list.
     */
    private RealmList<RewardsMembershipCategory> membershipCategoriesRealmList;
    private RealmList<RealmString> restrictedEmailSuffixesRealmList;
    /**
     * Built once when the class is loaded; describes the table layout this proxy expects and is
     * handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Package-private; every caller in this class fills BaseRealm.objectContext before invoking
     * it, because proxyState must already exist when this line runs. Marking construction finished
     * switches the setters from their default-value branch to normal writes, so any setter call
     * made before this point counts as a default.
     */
    com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the
     * per-thread BaseRealm.objectContext into a new ProxyState. The early return makes a second
     * call harmless: the first binding stays. The callers newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject set the context just before construction and clear it right
     * after.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so this reads whatever the constructing code on this thread
        // set immediately before; a context left set by some other code would bind the proxy to
        // that code's row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RewardsConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RewardsConfiguration>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column as a String. The result may be null, since the schema declares
     * id as an indexed primary key that is not required.
     */
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Every getter checks the owning Realm before touching the row, so a proxy whose realm is
        // no longer usable throws here instead of reading the native row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * During construction the write is dropped, because the key was already supplied when the row
     * was created, by createObjectInternal, OsObjectBuilder or createRowWithPrimaryKey. After
     * construction, any call with any value throws RealmException once the realm check passes,
     * even if the value equals the stored key.
     */
    public void realmSet$id(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is the primary key of the object and can not be changed after set in constructor.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * _ts is one of the two required integer columns, so it is read directly with no null branch
     * and returned as a primitive long.
     */
    @SuppressWarnings("cast")
    public long realmGet$_ts() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._tsIndex);
    }

    /**
     * Pattern shared by the scalar setters. While under construction, the value is written only if
     * the context accepts defaults, through the table-level setter whose trailing true marks it as
     * a default value; then the method returns. After construction, it checks the realm and writes
     * through the row. newProxyInstance and the update lookups refuse defaults, so
     * constructor-time values never overwrite stored data there.
     */
    public void realmSet$_ts(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level call takes the row index and an explicit default flag; the row-level
            // setLong used in the normal branch below has no such flag.
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._tsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo._tsIndex, value);
    }

    /**
     * Required integer column like _ts, so there is no null check and the return type is a
     * primitive long.
     */
    @SuppressWarnings("cast")
    public long realmGet$_expirationTs() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo._expirationTsIndex);
    }

    /**
     * The parameter is a primitive long, so this setter has no null branch; a null can only be
     * rejected earlier, as the JSON readers do with IllegalArgumentException.
     */
    public void realmSet$_expirationTs(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._expirationTsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo._expirationTsIndex, value);
    }

    /**
     * Nullable string column; a null stored in the cell comes back as a Java null through the
     * cast.
     */
    @SuppressWarnings("cast")
    public String realmGet$emailTemplatePrefix() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailTemplatePrefixIndex);
    }

    /**
     * Nullable string setter: null goes to setNull and any other value to setString, in both the
     * construction branch and the normal branch, which matches the schema declaring this column as
     * not required.
     */
    public void realmSet$emailTemplatePrefix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailTemplatePrefixIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailTemplatePrefixIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailTemplatePrefixIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailTemplatePrefixIndex, value);
        }
    }

    /**
     * Same nullable string read as emailTemplatePrefix, against its own column index.
     */
    @SuppressWarnings("cast")
    public String realmGet$emailTemplate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailTemplateIndex);
    }

    /**
     * Follows the emailTemplatePrefix setter exactly. During construction a refused default drops
     * the value silently and does not throw, so a value assigned there only survives when the
     * context accepts defaults.
     */
    public void realmSet$emailTemplate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.emailTemplateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.emailTemplateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.emailTemplateIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.emailTemplateIndex, value);
        }
    }

    /**
     * Nullable string read; this column is independent of formattedRulesText, and nothing in this
     * class derives one from the other.
     */
    @SuppressWarnings("cast")
    public String realmGet$unformattedRulesText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unformattedRulesTextIndex);
    }

    /**
     * Nullable string setter with the same construction and null handling as the other string
     * columns.
     */
    public void realmSet$unformattedRulesText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unformattedRulesTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.unformattedRulesTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.unformattedRulesTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.unformattedRulesTextIndex, value);
        }
    }

    /**
     * Nullable string read of formattedRulesText, unrelated in this class to unformattedRulesText.
     */
    @SuppressWarnings("cast")
    public String realmGet$formattedRulesText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formattedRulesTextIndex);
    }

    /**
     * Nullable string setter; keep both branches in step when changing how values are written,
     * because construction-time writes bypass the normal branch entirely.
     */
    public void realmSet$formattedRulesText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formattedRulesTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.formattedRulesTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.formattedRulesTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.formattedRulesTextIndex, value);
        }
    }

    /**
     * Returns null for an empty link. Otherwise asks the realm for an Attachment proxy on the
     * linked row index; the false argument and empty exclusion list build it with defaults
     * refused. A new proxy object is created on each call.
     */
    public Attachment realmGet$introductionImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.introductionImageIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Attachment.class, proxyState.getRow$realm().getLink(columnInfo.introductionImageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Construction branch: it is skipped when defaults are refused, or when
     * createOrUpdateUsingJsonObject listed introductionImage in excludeFields because the JSON
     * will supply the value. An unmanaged Attachment is first copied in with copyToRealm so that a
     * row exists to link to.
     */
    public void realmSet$introductionImage(Attachment value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("introductionImage")) {
                return;
            }
            // Only unmanaged values are copied here; an already managed Attachment is linked as it
            // is, after checkValidObject confirms it belongs to this realm.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.introductionImageIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.introductionImageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // Normal branch: null clears the link; otherwise checkValidObject verifies that the value
        // is a valid managed object of this realm before its row index is linked. Unlike the
        // construction branch, nothing is copied here, so a caller must copy an unmanaged
        // Attachment into the realm first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.introductionImageIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.introductionImageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Same link read as introductionImage, using rulesImageIndex; the two link columns are
     * separate, so both may point at the same Attachment row.
     */
    public Attachment realmGet$rulesImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rulesImageIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Attachment.class, proxyState.getRow$realm().getLink(columnInfo.rulesImageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$introductionImage for the rulesImage column, including the exclusion check
     * on the literal name rulesImage that createOrUpdateUsingJsonObject adds when the JSON carries
     * that key.
     */
    public void realmSet$rulesImage(Attachment value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("rulesImage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.rulesImageIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.rulesImageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.rulesImageIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.rulesImageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Nullable string read of introductionTitle with the same realm check as the other getters.
     */
    @SuppressWarnings("cast")
    public String realmGet$introductionTitle() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.introductionTitleIndex);
    }

    /**
     * Nullable string setter; the construction branch ignores the value entirely when defaults are
     * refused.
     */
    public void realmSet$introductionTitle(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.introductionTitleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.introductionTitleIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.introductionTitleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.introductionTitleIndex, value);
        }
    }

    /**
     * Nullable string read of introductionMessage.
     */
    @SuppressWarnings("cast")
    public String realmGet$introductionMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.introductionMessageIndex);
    }

    /**
     * Nullable string setter for introductionMessage, same two-branch pattern.
     */
    public void realmSet$introductionMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.introductionMessageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.introductionMessageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.introductionMessageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.introductionMessageIndex, value);
        }
    }

    /**
     * Reads the single restrictedEmailSuffix string column, which is stored separately from the
     * restrictedEmailSuffixes list; this class never derives one from the other.
     */
    @SuppressWarnings("cast")
    public String realmGet$restrictedEmailSuffix() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.restrictedEmailSuffixIndex);
    }

    /**
     * Nullable string setter for restrictedEmailSuffix; writing it leaves the
     * restrictedEmailSuffixes list untouched.
     */
    public void realmSet$restrictedEmailSuffix(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.restrictedEmailSuffixIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.restrictedEmailSuffixIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.restrictedEmailSuffixIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.restrictedEmailSuffixIndex, value);
        }
    }

    /**
     * Nullable integer column. isNull is checked first because getLong returns a primitive and
     * cannot report an empty cell. The stored long is narrowed to int. Values written through
     * realmSet$defaultEventPoints come from an Integer, so they fit; a larger value stored by
     * other means would keep only its low 32 bits.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$defaultEventPoints() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.defaultEventPointsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.defaultEventPointsIndex);
    }

    /**
     * Nullable Integer setter; a non-null value is unboxed and widened to long for setLong, so
     * Integer 250 is stored as 250L, and null clears the cell.
     */
    public void realmSet$defaultEventPoints(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.defaultEventPointsIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.defaultEventPointsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.defaultEventPointsIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.defaultEventPointsIndex, value);
        }
    }

    /**
     * On first use, wraps this row's native list for the column in a RealmList and caches it.
     * Later calls return the same wrapper, which reads through the OsList and therefore reflects
     * later changes to the list.
     */
    public RealmList<RewardsMembershipCategory> realmGet$membershipCategories() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (membershipCategoriesRealmList != null) {
            return membershipCategoriesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.membershipCategoriesIndex);
            // The RealmList is built over the native list and realm, so adding to or removing from
            // it writes to the row's list directly.
            membershipCategoriesRealmList = new RealmList<RewardsMembershipCategory>(RewardsMembershipCategory.class, osList, proxyState.getRealm$realm());
            return membershipCategoriesRealmList;
        }
    }

    /**
     * Construction branch: it returns early if defaults are refused or the field is excluded.
     * Otherwise an unmanaged list is rebuilt so that each unmanaged element is replaced by its
     * copyToRealm result, while null entries and already managed elements are kept. Unlike the
     * scalar setters, this branch does not return, so the rebuilt list continues to the write
     * below.
     */
    public void realmSet$membershipCategories(RealmList<RewardsMembershipCategory> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("membershipCategories")) {
                return;
            }
            // A managed list is passed through as it is; only an unmanaged list is rebuilt, and
            // the caller's original list is left unchanged because a new RealmList receives the
            // elements.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RewardsMembershipCategory> original = value;
                value = new RealmList<RewardsMembershipCategory>();
                for (RewardsMembershipCategory item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Write path used after either branch. The native list is fetched fresh and its size
        // compared with the new value. Example: stored size 3 and new size 3 gives setRow at
        // positions 0, 1 and 2; new size 2 gives removeAll followed by two addRow calls; a null
        // value clears the list and returns.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.membershipCategoriesIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element instead of being cleared.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RewardsMembershipCategory linkedObject = value.get(i);
                // Each element is checked before its row index is taken from its proxy state, so
                // an element that is not a valid managed object of this realm is rejected rather
                // than linked.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing before appending keeps the result in the order of value; without removeAll,
            // the new rows would be appended after the old ones.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RewardsMembershipCategory linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy caching as realmGet$membershipCategories, over RealmString rows in the
     * restrictedEmailSuffixes column.
     */
    public RealmList<RealmString> realmGet$restrictedEmailSuffixes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (restrictedEmailSuffixesRealmList != null) {
            return restrictedEmailSuffixesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.restrictedEmailSuffixesIndex);
            restrictedEmailSuffixesRealmList = new RealmList<RealmString>(RealmString.class, osList, proxyState.getRealm$realm());
            return restrictedEmailSuffixesRealmList;
        }
    }

    /**
     * Same construction handling and size-based write as realmSet$membershipCategories. Example:
     * stored 0 and new 4 gives removeAll on the empty list, then four addRow calls.
     */
    public void realmSet$restrictedEmailSuffixes(RealmList<RealmString> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("restrictedEmailSuffixes")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.restrictedEmailSuffixesIndex);
        if (value != null && value.size() == osList.size()) {
            // Lists of equal length are updated element by element instead of being cleared.
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmString linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Nullable Boolean; the null check comes first so that an unset flag returns null rather than
     * false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$enableStudentAffirmation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.enableStudentAffirmationIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.enableStudentAffirmationIndex);
    }

    /**
     * Nullable Boolean setter: null clears the cell, and true or false is unboxed for setBoolean
     * in either branch.
     */
    public void realmSet$enableStudentAffirmation(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enableStudentAffirmationIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.enableStudentAffirmationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enableStudentAffirmationIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.enableStudentAffirmationIndex, value);
        }
    }

    /**
     * Nullable string read of studentAffirmationCheckBoxText; this class does not tie it to
     * enableStudentAffirmation.
     */
    @SuppressWarnings("cast")
    public String realmGet$studentAffirmationCheckBoxText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentAffirmationCheckBoxTextIndex);
    }

    /**
     * Nullable string setter with the shared two-branch pattern.
     */
    public void realmSet$studentAffirmationCheckBoxText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentAffirmationCheckBoxTextIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.studentAffirmationCheckBoxTextIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentAffirmationCheckBoxTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.studentAffirmationCheckBoxTextIndex, value);
        }
    }

    /**
     * Nullable string read of studentAffirmationRewardsNote.
     */
    @SuppressWarnings("cast")
    public String realmGet$studentAffirmationRewardsNote() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.studentAffirmationRewardsNoteIndex);
    }

    /**
     * Nullable string setter; it is the last property in column registration order, in the schema
     * builder and in toString.
     */
    public void realmSet$studentAffirmationRewardsNote(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.studentAffirmationRewardsNoteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.studentAffirmationRewardsNoteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.studentAffirmationRewardsNoteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.studentAffirmationRewardsNoteIndex, value);
        }
    }

    /**
     * Describes the expected table. For addPersistedProperty the three flags are primary key,
     * indexed and required: id is an indexed primary key that may be null, _ts and _expirationTs
     * are the only required columns, and every other scalar may be null. The link and list
     * properties name their target tables: Attachment, RewardsMembershipCategory and RealmString.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The Builder is sized for 18 persisted properties, matching the 18 add calls below, and 0
        // for the second capacity; the count must change whenever a property is added or removed.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RewardsConfiguration", 18, 0);
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, false);
        builder.addPersistedProperty("_ts", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("_expirationTs", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("emailTemplatePrefix", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("emailTemplate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unformattedRulesText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("formattedRulesText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("introductionImage", RealmFieldType.OBJECT, "Attachment");
        builder.addPersistedLinkProperty("rulesImage", RealmFieldType.OBJECT, "Attachment");
        builder.addPersistedProperty("introductionTitle", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("introductionMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("restrictedEmailSuffix", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("defaultEventPoints", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedLinkProperty("membershipCategories", RealmFieldType.LIST, "RewardsMembershipCategory");
        builder.addPersistedLinkProperty("restrictedEmailSuffixes", RealmFieldType.LIST, "RealmString");
        builder.addPersistedProperty("enableStudentAffirmation", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("studentAffirmationCheckBoxText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("studentAffirmationRewardsNote", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built at class load; every call hands out that same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new RewardsConfigurationColumnInfo from the given schema on every call; this method
     * keeps no instance of its own.
     */
    public static RewardsConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RewardsConfigurationColumnInfo(schemaInfo);
    }

    /**
     * Internal table name of the model; the same literal is used in ClassNameHelper, the schema
     * builder and the ColumnInfo lookup, and all must agree.
     */
    public static String getSimpleClassName() {
        return "RewardsConfiguration";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RewardsConfiguration";
    }

    /**
     * Builds or updates a managed RewardsConfiguration from a JSONObject. With update true, it
     * first looks for an existing row by id and wraps it; otherwise, or when no row matches, it
     * creates a row keyed by the JSON id. Afterwards only keys present in the JSON are written, so
     * keys that are absent keep their stored or default values.
     */
    @SuppressWarnings("cast")
    public static RewardsConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 4 matches the four link and list keys that may be added below:
        // introductionImage, rulesImage, membershipCategories and restrictedEmailSuffixes.
        final List<String> excludeFields = new ArrayList<String>(4);
        RewardsConfiguration obj = null;
        if (update) {
            // The column info comes from the realm's schema rather than from a proxy, since no
            // proxy exists yet at this point.
            Table table = realm.getTable(RewardsConfiguration.class);
            RewardsConfigurationColumnInfo columnInfo = (RewardsConfigurationColumnInfo) realm.getSchema().getColumnInfo(RewardsConfiguration.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is true both for an explicit null and for a missing key, so a
            // JSON without id looks up the row whose primary key is null here.
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            // A matching row is wrapped with defaults refused and no excluded fields, so
            // constructor-time writes cannot touch stored values; the finally block clears the
            // thread context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RewardsConfiguration.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Each link or list key present in the
        // JSON is added to excludeFields so that the setters skip building default linked objects
        // that the JSON value would immediately replace.
        if (obj == null) {
            if (json.has("introductionImage")) {
                excludeFields.add("introductionImage");
            }
            if (json.has("rulesImage")) {
                excludeFields.add("rulesImage");
            }
            if (json.has("membershipCategories")) {
                excludeFields.add("membershipCategories");
            }
            if (json.has("restrictedEmailSuffixes")) {
                excludeFields.add("restrictedEmailSuffixes");
            }
            // The id key must be present: an explicit null creates a row with a null primary key,
            // and a missing key throws IllegalArgumentException. The third argument true lets
            // constructor defaults be written to the new row, except for the excluded fields.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (io.realm.com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy) realm.createObjectInternal(RewardsConfiguration.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy) realm.createObjectInternal(RewardsConfiguration.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // _ts and _expirationTs are required columns, so a JSON null is rejected with
        // IllegalArgumentException instead of being stored, while a numeric value is written
        // through the managed setter.
        if (json.has("_ts")) {
            if (json.isNull("_ts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_ts' to null.");
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$_ts((long) json.getLong("_ts"));
            }
        }
        if (json.has("_expirationTs")) {
            if (json.isNull("_expirationTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_expirationTs' to null.");
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$_expirationTs((long) json.getLong("_expirationTs"));
            }
        }
        // For nullable keys, an explicit null clears the column and any other value is read with
        // the matching getter; org.json getString coerces non-string values to their text form.
        if (json.has("emailTemplatePrefix")) {
            if (json.isNull("emailTemplatePrefix")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$emailTemplatePrefix(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$emailTemplatePrefix((String) json.getString("emailTemplatePrefix"));
            }
        }
        if (json.has("emailTemplate")) {
            if (json.isNull("emailTemplate")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$emailTemplate(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$emailTemplate((String) json.getString("emailTemplate"));
            }
        }
        if (json.has("unformattedRulesText")) {
            if (json.isNull("unformattedRulesText")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$unformattedRulesText(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$unformattedRulesText((String) json.getString("unformattedRulesText"));
            }
        }
        if (json.has("formattedRulesText")) {
            if (json.isNull("formattedRulesText")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$formattedRulesText(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$formattedRulesText((String) json.getString("formattedRulesText"));
            }
        }
        // A nested object goes to the Attachment proxy's JSON method with the same update flag,
        // and the Attachment it returns is linked; an explicit null unlinks the image instead.
        if (json.has("introductionImage")) {
            if (json.isNull("introductionImage")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionImage(null);
            } else {
                Attachment introductionImageObj = com_ixmerex_fan_model_realm_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("introductionImage"), update);
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionImage(introductionImageObj);
            }
        }
        // Same handling as introductionImage; the two image keys are parsed independently, even
        // when they describe the same attachment.
        if (json.has("rulesImage")) {
            if (json.isNull("rulesImage")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$rulesImage(null);
            } else {
                Attachment rulesImageObj = com_ixmerex_fan_model_realm_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("rulesImage"), update);
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$rulesImage(rulesImageObj);
            }
        }
        // Plain nullable string keys from here on follow the same null-clears, value-sets rule.
        if (json.has("introductionTitle")) {
            if (json.isNull("introductionTitle")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionTitle(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionTitle((String) json.getString("introductionTitle"));
            }
        }
        if (json.has("introductionMessage")) {
            if (json.isNull("introductionMessage")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionMessage(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionMessage((String) json.getString("introductionMessage"));
            }
        }
        if (json.has("restrictedEmailSuffix")) {
            if (json.isNull("restrictedEmailSuffix")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$restrictedEmailSuffix(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$restrictedEmailSuffix((String) json.getString("restrictedEmailSuffix"));
            }
        }
        // getInt reads the JSON value as an int, which is then boxed for the Integer setter; a
        // JSON null clears the column.
        if (json.has("defaultEventPoints")) {
            if (json.isNull("defaultEventPoints")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$defaultEventPoints(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$defaultEventPoints((int) json.getInt("defaultEventPoints"));
            }
        }
        // A non-null array replaces the list: the managed list is cleared, then each element
        // object is created or updated by the RewardsMembershipCategory proxy and appended in
        // array order. Every element must be a JSON object, since getJSONObject throws
        // JSONException otherwise.
        if (json.has("membershipCategories")) {
            if (json.isNull("membershipCategories")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$membershipCategories(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmGet$membershipCategories().clear();
                JSONArray array = json.getJSONArray("membershipCategories");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RewardsMembershipCategory _item = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmGet$membershipCategories().add(_item);
                }
            }
        }
        // Same replace-then-append handling for the RealmString list; an empty array leaves the
        // list empty after clear.
        if (json.has("restrictedEmailSuffixes")) {
            if (json.isNull("restrictedEmailSuffixes")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$restrictedEmailSuffixes(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmGet$restrictedEmailSuffixes().clear();
                JSONArray array = json.getJSONArray("restrictedEmailSuffixes");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmString _item = com_ixmerex_fan_model_realm_RealmStringRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmGet$restrictedEmailSuffixes().add(_item);
                }
            }
        }
        // getBoolean reads the value as a boolean and it is boxed for the nullable setter; a JSON
        // null clears the flag.
        if (json.has("enableStudentAffirmation")) {
            if (json.isNull("enableStudentAffirmation")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$enableStudentAffirmation(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$enableStudentAffirmation((boolean) json.getBoolean("enableStudentAffirmation"));
            }
        }
        if (json.has("studentAffirmationCheckBoxText")) {
            if (json.isNull("studentAffirmationCheckBoxText")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$studentAffirmationCheckBoxText(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$studentAffirmationCheckBoxText((String) json.getString("studentAffirmationCheckBoxText"));
            }
        }
        if (json.has("studentAffirmationRewardsNote")) {
            if (json.isNull("studentAffirmationRewardsNote")) {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$studentAffirmationRewardsNote(null);
            } else {
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$studentAffirmationRewardsNote((String) json.getString("studentAffirmationRewardsNote"));
            }
        }
        // Returns the managed proxy, either the one wrapping the existing row or the one created
        // above.
        return obj;
    }

    /**
     * Streams one JSON object into a plain unmanaged RewardsConfiguration and only then copies it
     * into the realm, so no row exists until the whole object has been read. Because obj is the
     * model class rather than this proxy, the setters here store into that object, and the proxy's
     * primary-key guard does not apply. This path never looks up an existing row.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static RewardsConfiguration createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set whenever an id key is read, even with a null value, so a null id is allowed but a
        // missing key fails once the object has been read.
        boolean jsonHasPrimaryKey = false;
        final RewardsConfiguration obj = new RewardsConfiguration();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // peek inspects the next token without consuming it; for a NULL token, skipValue
                // consumes it so that the reader is positioned on the next name.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$id(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("_ts")) {
                // The null token is consumed and IllegalArgumentException is thrown because _ts is
                // required; nothing reaches the realm, since copyToRealm has not run yet.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_ts' to null.");
                }
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$_ts((long) reader.nextLong());
            } else if (name.equals("_expirationTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_expirationTs' to null.");
                }
                ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$_expirationTs((long) reader.nextLong());
            } else if (name.equals("emailTemplatePrefix")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$emailTemplatePrefix((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$emailTemplatePrefix(null);
                }
            } else if (name.equals("emailTemplate")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$emailTemplate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$emailTemplate(null);
                }
            } else if (name.equals("unformattedRulesText")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$unformattedRulesText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$unformattedRulesText(null);
                }
            } else if (name.equals("formattedRulesText")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$formattedRulesText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$formattedRulesText(null);
                }
            } else if (name.equals("introductionImage")) {
                // For a non-null value, the Attachment proxy reads the nested object from this
                // same reader, which must consume the whole nested value so that the loop resumes
                // at the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionImage(null);
                } else {
                    Attachment introductionImageObj = com_ixmerex_fan_model_realm_AttachmentRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionImage(introductionImageObj);
                }
            } else if (name.equals("rulesImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$rulesImage(null);
                } else {
                    Attachment rulesImageObj = com_ixmerex_fan_model_realm_AttachmentRealmProxy.createUsingJsonStream(realm, reader);
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$rulesImage(rulesImageObj);
                }
            } else if (name.equals("introductionTitle")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionTitle((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionTitle(null);
                }
            } else if (name.equals("introductionMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$introductionMessage(null);
                }
            } else if (name.equals("restrictedEmailSuffix")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$restrictedEmailSuffix((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$restrictedEmailSuffix(null);
                }
            } else if (name.equals("defaultEventPoints")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$defaultEventPoints((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$defaultEventPoints(null);
                }
            } else if (name.equals("membershipCategories")) {
                // A non-null value must be a JSON array. A new unmanaged RealmList is set first so
                // that there is a list to append to, then each element is read by the
                // RewardsMembershipCategory proxy from the same reader until the array ends.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$membershipCategories(null);
                } else {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$membershipCategories(new RealmList<RewardsMembershipCategory>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RewardsMembershipCategory item = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmGet$membershipCategories().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("restrictedEmailSuffixes")) {
                // Same array handling for RealmString elements; endArray must follow the loop, or
                // the reader would stay inside the array.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$restrictedEmailSuffixes(null);
                } else {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$restrictedEmailSuffixes(new RealmList<RealmString>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmString item = com_ixmerex_fan_model_realm_RealmStringRealmProxy.createUsingJsonStream(realm, reader);
                        ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmGet$restrictedEmailSuffixes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("enableStudentAffirmation")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$enableStudentAffirmation((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$enableStudentAffirmation(null);
                }
            } else if (name.equals("studentAffirmationCheckBoxText")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$studentAffirmationCheckBoxText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$studentAffirmationCheckBoxText(null);
                }
            } else if (name.equals("studentAffirmationRewardsNote")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$studentAffirmationRewardsNote((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) obj).realmSet$studentAffirmationRewardsNote(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields do not stop the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing id is reported only once the whole object has been
        // consumed from the reader.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Copies the unmanaged object and its nested links and lists into the realm and returns
        // the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy for a row that already holds its data: the context is set with defaults
     * refused, so no constructor-time write reaches the row, and it is cleared right after
     * construction.
     */
    private static com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RewardsConfiguration.class), false, Collections.<String> emptyList());
        io.realm.com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy obj = new io.realm.com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying an object into this realm. A managed object from another thread is
     * rejected, and one already in a realm at the same path is returned unchanged. The cache maps
     * source objects to the managed objects already produced during this operation. With update
     * true and an existing row with the same id, update() overwrites that row; in every other case
     * copy() creates a new row.
     */
    public static RewardsConfiguration copyOrUpdate(Realm realm, RewardsConfigurationColumnInfo columnInfo, RewardsConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from the same file but
            // from another thread's instance still throws.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object already handled in this operation, for example one reached again through
        // a cycle, returns its managed counterpart without any further writes.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RewardsConfiguration) cachedRealmObject;
        }

        RewardsConfiguration realmObject = null;
        // Starts as the caller's flag and drops to false when no row has this id, so the choice
        // between update and copy is made once, at the return.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RewardsConfiguration.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$id();
            // A null id searches for the row whose primary key is null, consistent with the
            // nullable primary key declared in the schema.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy();
                    // The existing row is cached before update runs, so that a cycle leading back
                    // to this source object resolves to this proxy instead of recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // The original update flag is also passed to copy, so nested objects are still matched by
        // their own keys even when this object gets a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source. Scalars are collected in an OsObjectBuilder and
     * written by one createNewObject call; links and lists are then set through the new proxy's
     * setters. A cached result for the same source is returned without creating a second row.
     */
    public static RewardsConfiguration copy(Realm realm, RewardsConfigurationColumnInfo columnInfo, RewardsConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RewardsConfiguration) cachedRealmObject;
        }

        com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface unmanagedSource = (com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) newObject;

        Table table = realm.getTable(RewardsConfiguration.class);
        // The builder is sized by maxColumnIndexValue and receives the caller's ImportFlag set
        // along with the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, unmanagedSource.realmGet$id());
        builder.addInteger(columnInfo._tsIndex, unmanagedSource.realmGet$_ts());
        builder.addInteger(columnInfo._expirationTsIndex, unmanagedSource.realmGet$_expirationTs());
        builder.addString(columnInfo.emailTemplatePrefixIndex, unmanagedSource.realmGet$emailTemplatePrefix());
        builder.addString(columnInfo.emailTemplateIndex, unmanagedSource.realmGet$emailTemplate());
        builder.addString(columnInfo.unformattedRulesTextIndex, unmanagedSource.realmGet$unformattedRulesText());
        builder.addString(columnInfo.formattedRulesTextIndex, unmanagedSource.realmGet$formattedRulesText());
        builder.addString(columnInfo.introductionTitleIndex, unmanagedSource.realmGet$introductionTitle());
        builder.addString(columnInfo.introductionMessageIndex, unmanagedSource.realmGet$introductionMessage());
        builder.addString(columnInfo.restrictedEmailSuffixIndex, unmanagedSource.realmGet$restrictedEmailSuffix());
        builder.addInteger(columnInfo.defaultEventPointsIndex, unmanagedSource.realmGet$defaultEventPoints());
        builder.addBoolean(columnInfo.enableStudentAffirmationIndex, unmanagedSource.realmGet$enableStudentAffirmation());
        builder.addString(columnInfo.studentAffirmationCheckBoxTextIndex, unmanagedSource.realmGet$studentAffirmationCheckBoxText());
        builder.addString(columnInfo.studentAffirmationRewardsNoteIndex, unmanagedSource.realmGet$studentAffirmationRewardsNote());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row with defaults refused, so constructor writes do not
        // disturb the values just stored; after it returns, the proxy's setters take their normal
        // branch.
        io.realm.com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        Attachment introductionImageObj = unmanagedSource.realmGet$introductionImage();
        // Each link is resolved from the cache first; only an Attachment not yet seen in this
        // operation goes to the Attachment proxy's copyOrUpdate with the same update flag, cache
        // and flags. A null source link is written as an explicit null.
        if (introductionImageObj == null) {
            realmObjectCopy.realmSet$introductionImage(null);
        } else {
            Attachment cachedintroductionImage = (Attachment) cache.get(introductionImageObj);
            if (cachedintroductionImage != null) {
                realmObjectCopy.realmSet$introductionImage(cachedintroductionImage);
            } else {
                realmObjectCopy.realmSet$introductionImage(com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(Attachment.class), introductionImageObj, update, cache, flags));
            }
        }

        Attachment rulesImageObj = unmanagedSource.realmGet$rulesImage();
        if (rulesImageObj == null) {
            realmObjectCopy.realmSet$rulesImage(null);
        } else {
            Attachment cachedrulesImage = (Attachment) cache.get(rulesImageObj);
            if (cachedrulesImage != null) {
                realmObjectCopy.realmSet$rulesImage(cachedrulesImage);
            } else {
                realmObjectCopy.realmSet$rulesImage(com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(Attachment.class), rulesImageObj, update, cache, flags));
            }
        }

        // A null source list leaves the new row's list as it was created. Otherwise the managed
        // list is cleared and refilled in source order; an element found in the cache is linked
        // again rather than copied again.
        RealmList<RewardsMembershipCategory> membershipCategoriesList = unmanagedSource.realmGet$membershipCategories();
        if (membershipCategoriesList != null) {
            RealmList<RewardsMembershipCategory> membershipCategoriesRealmList = realmObjectCopy.realmGet$membershipCategories();
            membershipCategoriesRealmList.clear();
            for (int i = 0; i < membershipCategoriesList.size(); i++) {
                RewardsMembershipCategory membershipCategoriesItem = membershipCategoriesList.get(i);
                RewardsMembershipCategory cachemembershipCategories = (RewardsMembershipCategory) cache.get(membershipCategoriesItem);
                if (cachemembershipCategories != null) {
                    membershipCategoriesRealmList.add(cachemembershipCategories);
                } else {
                    membershipCategoriesRealmList.add(com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.RewardsMembershipCategoryColumnInfo) realm.getSchema().getColumnInfo(RewardsMembershipCategory.class), membershipCategoriesItem, update, cache, flags));
                }
            }
        }

        // Same cache-or-copy refill for the RealmString list, using the RealmString proxy's column
        // info from this realm's schema.
        RealmList<RealmString> restrictedEmailSuffixesList = unmanagedSource.realmGet$restrictedEmailSuffixes();
        if (restrictedEmailSuffixesList != null) {
            RealmList<RealmString> restrictedEmailSuffixesRealmList = realmObjectCopy.realmGet$restrictedEmailSuffixes();
            restrictedEmailSuffixesRealmList.clear();
            for (int i = 0; i < restrictedEmailSuffixesList.size(); i++) {
                RealmString restrictedEmailSuffixesItem = restrictedEmailSuffixesList.get(i);
                RealmString cacherestrictedEmailSuffixes = (RealmString) cache.get(restrictedEmailSuffixesItem);
                if (cacherestrictedEmailSuffixes != null) {
                    restrictedEmailSuffixesRealmList.add(cacherestrictedEmailSuffixes);
                } else {
                    restrictedEmailSuffixesRealmList.add(com_ixmerex_fan_model_realm_RealmStringRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), restrictedEmailSuffixesItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an unmanaged object straight into the table with native setters, without creating
     * proxies, and returns its row index. An object already managed by a realm at the same path
     * just returns its own row index. An id that already exists makes
     * throwDuplicatePrimaryKeyException throw, so this never overwrites. Null scalars and links
     * are skipped, leaving the new row's initial values.
     */
    public static long insert(Realm realm, RewardsConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RewardsConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        RewardsConfigurationColumnInfo columnInfo = (RewardsConfigurationColumnInfo) realm.getSchema().getColumnInfo(RewardsConfiguration.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created together with its key value, so the primary key never goes
            // through a separate set call.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached as soon as the row exists and before any link is followed, so a child that links
        // back to this object finds the row index instead of inserting it again.
        cache.put(object, rowIndex);
        // The trailing false on each native setter marks the write as not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo._tsIndex, rowIndex, ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$_ts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._expirationTsIndex, rowIndex, ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$_expirationTs(), false);
        String realmGet$emailTemplatePrefix = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$emailTemplatePrefix();
        if (realmGet$emailTemplatePrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailTemplatePrefixIndex, rowIndex, realmGet$emailTemplatePrefix, false);
        }
        String realmGet$emailTemplate = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$emailTemplate();
        if (realmGet$emailTemplate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailTemplateIndex, rowIndex, realmGet$emailTemplate, false);
        }
        String realmGet$unformattedRulesText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$unformattedRulesText();
        if (realmGet$unformattedRulesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unformattedRulesTextIndex, rowIndex, realmGet$unformattedRulesText, false);
        }
        String realmGet$formattedRulesText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$formattedRulesText();
        if (realmGet$formattedRulesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedRulesTextIndex, rowIndex, realmGet$formattedRulesText, false);
        }

        Attachment introductionImageObj = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$introductionImage();
        if (introductionImageObj != null) {
            // Links use the cache of row indices; an Attachment not yet written in this operation
            // is inserted through the Attachment proxy, and its row index is then linked.
            Long cacheintroductionImage = cache.get(introductionImageObj);
            if (cacheintroductionImage == null) {
                cacheintroductionImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, introductionImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.introductionImageIndex, rowIndex, cacheintroductionImage, false);
        }

        Attachment rulesImageObj = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$rulesImage();
        if (rulesImageObj != null) {
            Long cacherulesImage = cache.get(rulesImageObj);
            if (cacherulesImage == null) {
                cacherulesImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, rulesImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rulesImageIndex, rowIndex, cacherulesImage, false);
        }
        String realmGet$introductionTitle = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$introductionTitle();
        if (realmGet$introductionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionTitleIndex, rowIndex, realmGet$introductionTitle, false);
        }
        String realmGet$introductionMessage = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$introductionMessage();
        if (realmGet$introductionMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionMessageIndex, rowIndex, realmGet$introductionMessage, false);
        }
        String realmGet$restrictedEmailSuffix = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$restrictedEmailSuffix();
        if (realmGet$restrictedEmailSuffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.restrictedEmailSuffixIndex, rowIndex, realmGet$restrictedEmailSuffix, false);
        }
        Number realmGet$defaultEventPoints = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$defaultEventPoints();
        if (realmGet$defaultEventPoints != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.defaultEventPointsIndex, rowIndex, realmGet$defaultEventPoints.longValue(), false);
        }
        RealmList<RewardsMembershipCategory> membershipCategoriesList = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$membershipCategories();
        if (membershipCategoriesList != null) {
            // The list is opened on the row created above and elements are only appended; a null
            // source list writes nothing, and an element not yet cached is inserted through its
            // own proxy first.
            OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membershipCategoriesIndex);
            for (RewardsMembershipCategory membershipCategoriesItem : membershipCategoriesList) {
                Long cacheItemIndexmembershipCategories = cache.get(membershipCategoriesItem);
                if (cacheItemIndexmembershipCategories == null) {
                    cacheItemIndexmembershipCategories = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insert(realm, membershipCategoriesItem, cache);
                }
                osList0.addRow(cacheItemIndexmembershipCategories);
            }
        }

        RealmList<RealmString> restrictedEmailSuffixesList = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$restrictedEmailSuffixes();
        if (restrictedEmailSuffixesList != null) {
            OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.restrictedEmailSuffixesIndex);
            for (RealmString restrictedEmailSuffixesItem : restrictedEmailSuffixesList) {
                Long cacheItemIndexrestrictedEmailSuffixes = cache.get(restrictedEmailSuffixesItem);
                if (cacheItemIndexrestrictedEmailSuffixes == null) {
                    cacheItemIndexrestrictedEmailSuffixes = com_ixmerex_fan_model_realm_RealmStringRealmProxy.insert(realm, restrictedEmailSuffixesItem, cache);
                }
                osList1.addRow(cacheItemIndexrestrictedEmailSuffixes);
            }
        }
        Boolean realmGet$enableStudentAffirmation = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$enableStudentAffirmation();
        if (realmGet$enableStudentAffirmation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableStudentAffirmationIndex, rowIndex, realmGet$enableStudentAffirmation, false);
        }
        String realmGet$studentAffirmationCheckBoxText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$studentAffirmationCheckBoxText();
        if (realmGet$studentAffirmationCheckBoxText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentAffirmationCheckBoxTextIndex, rowIndex, realmGet$studentAffirmationCheckBoxText, false);
        }
        String realmGet$studentAffirmationRewardsNote = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$studentAffirmationRewardsNote();
        if (realmGet$studentAffirmationRewardsNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentAffirmationRewardsNoteIndex, rowIndex, realmGet$studentAffirmationRewardsNote, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column info are looked up once for all
     * objects. Objects already in the cache, such as those written earlier as links of another
     * object in the batch, are skipped, and managed objects of this realm are only recorded with
     * their row index. Every element is cast to RewardsConfiguration, so other types fail with
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RewardsConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        RewardsConfigurationColumnInfo columnInfo = (RewardsConfigurationColumnInfo) realm.getSchema().getColumnInfo(RewardsConfiguration.class);
        long pkColumnIndex = columnInfo.idIndex;
        RewardsConfiguration object = null;
        while (objects.hasNext()) {
            object = (RewardsConfiguration) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    Object primaryKeyValue = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$id();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    } else {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    } else {
                        // As in the single insert, an existing id makes the call throw, which
                        // stops the remaining objects from being written.
                        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo._tsIndex, rowIndex, ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$_ts(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo._expirationTsIndex, rowIndex, ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$_expirationTs(), false);
                    String realmGet$emailTemplatePrefix = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$emailTemplatePrefix();
                    if (realmGet$emailTemplatePrefix != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.emailTemplatePrefixIndex, rowIndex, realmGet$emailTemplatePrefix, false);
                    }
                    String realmGet$emailTemplate = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$emailTemplate();
                    if (realmGet$emailTemplate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.emailTemplateIndex, rowIndex, realmGet$emailTemplate, false);
                    }
                    String realmGet$unformattedRulesText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$unformattedRulesText();
                    if (realmGet$unformattedRulesText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.unformattedRulesTextIndex, rowIndex, realmGet$unformattedRulesText, false);
                    }
                    String realmGet$formattedRulesText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$formattedRulesText();
                    if (realmGet$formattedRulesText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.formattedRulesTextIndex, rowIndex, realmGet$formattedRulesText, false);
                    }

                    Attachment introductionImageObj = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$introductionImage();
                    if (introductionImageObj != null) {
                        Long cacheintroductionImage = cache.get(introductionImageObj);
                        if (cacheintroductionImage == null) {
                            cacheintroductionImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, introductionImageObj, cache);
                        }
                        // Links are set through the Table object here rather than the static
                        // native call, with the same column, row and non-default flag.
                        table.setLink(columnInfo.introductionImageIndex, rowIndex, cacheintroductionImage, false);
                    }

                    Attachment rulesImageObj = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$rulesImage();
                    if (rulesImageObj != null) {
                        Long cacherulesImage = cache.get(rulesImageObj);
                        if (cacherulesImage == null) {
                            cacherulesImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, rulesImageObj, cache);
                        }
                        table.setLink(columnInfo.rulesImageIndex, rowIndex, cacherulesImage, false);
                    }
                    String realmGet$introductionTitle = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$introductionTitle();
                    if (realmGet$introductionTitle != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.introductionTitleIndex, rowIndex, realmGet$introductionTitle, false);
                    }
                    String realmGet$introductionMessage = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$introductionMessage();
                    if (realmGet$introductionMessage != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.introductionMessageIndex, rowIndex, realmGet$introductionMessage, false);
                    }
                    String realmGet$restrictedEmailSuffix = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$restrictedEmailSuffix();
                    if (realmGet$restrictedEmailSuffix != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.restrictedEmailSuffixIndex, rowIndex, realmGet$restrictedEmailSuffix, false);
                    }
                    Number realmGet$defaultEventPoints = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$defaultEventPoints();
                    if (realmGet$defaultEventPoints != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.defaultEventPointsIndex, rowIndex, realmGet$defaultEventPoints.longValue(), false);
                    }
                    RealmList<RewardsMembershipCategory> membershipCategoriesList = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$membershipCategories();
                    if (membershipCategoriesList != null) {
                        OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membershipCategoriesIndex);
                        for (RewardsMembershipCategory membershipCategoriesItem : membershipCategoriesList) {
                            Long cacheItemIndexmembershipCategories = cache.get(membershipCategoriesItem);
                            if (cacheItemIndexmembershipCategories == null) {
                                cacheItemIndexmembershipCategories = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insert(realm, membershipCategoriesItem, cache);
                            }
                            osList0.addRow(cacheItemIndexmembershipCategories);
                        }
                    }

                    RealmList<RealmString> restrictedEmailSuffixesList = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$restrictedEmailSuffixes();
                    if (restrictedEmailSuffixesList != null) {
                        OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.restrictedEmailSuffixesIndex);
                        for (RealmString restrictedEmailSuffixesItem : restrictedEmailSuffixesList) {
                            Long cacheItemIndexrestrictedEmailSuffixes = cache.get(restrictedEmailSuffixesItem);
                            if (cacheItemIndexrestrictedEmailSuffixes == null) {
                                cacheItemIndexrestrictedEmailSuffixes = com_ixmerex_fan_model_realm_RealmStringRealmProxy.insert(realm, restrictedEmailSuffixesItem, cache);
                            }
                            osList1.addRow(cacheItemIndexrestrictedEmailSuffixes);
                        }
                    }
                    Boolean realmGet$enableStudentAffirmation = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$enableStudentAffirmation();
                    if (realmGet$enableStudentAffirmation != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableStudentAffirmationIndex, rowIndex, realmGet$enableStudentAffirmation, false);
                    }
                    String realmGet$studentAffirmationCheckBoxText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$studentAffirmationCheckBoxText();
                    if (realmGet$studentAffirmationCheckBoxText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.studentAffirmationCheckBoxTextIndex, rowIndex, realmGet$studentAffirmationCheckBoxText, false);
                    }
                    String realmGet$studentAffirmationRewardsNote = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$studentAffirmationRewardsNote();
                    if (realmGet$studentAffirmationRewardsNote != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.studentAffirmationRewardsNoteIndex, rowIndex, realmGet$studentAffirmationRewardsNote, false);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same id is reused and overwritten instead of rejected.
     * Because that row may hold older data, every null scalar is written as an explicit null and
     * every null link is nullified, so the stored row matches the object field for field.
     */
    public static long insertOrUpdate(Realm realm, RewardsConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(RewardsConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        RewardsConfigurationColumnInfo columnInfo = (RewardsConfigurationColumnInfo) realm.getSchema().getColumnInfo(RewardsConfiguration.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        } else {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo._tsIndex, rowIndex, ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$_ts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._expirationTsIndex, rowIndex, ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$_expirationTs(), false);
        String realmGet$emailTemplatePrefix = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$emailTemplatePrefix();
        if (realmGet$emailTemplatePrefix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailTemplatePrefixIndex, rowIndex, realmGet$emailTemplatePrefix, false);
        } else {
            // Unlike insert, the null is written explicitly, because a reused row could still hold
            // an older value in this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.emailTemplatePrefixIndex, rowIndex, false);
        }
        String realmGet$emailTemplate = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$emailTemplate();
        if (realmGet$emailTemplate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.emailTemplateIndex, rowIndex, realmGet$emailTemplate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.emailTemplateIndex, rowIndex, false);
        }
        String realmGet$unformattedRulesText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$unformattedRulesText();
        if (realmGet$unformattedRulesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unformattedRulesTextIndex, rowIndex, realmGet$unformattedRulesText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unformattedRulesTextIndex, rowIndex, false);
        }
        String realmGet$formattedRulesText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$formattedRulesText();
        if (realmGet$formattedRulesText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedRulesTextIndex, rowIndex, realmGet$formattedRulesText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedRulesTextIndex, rowIndex, false);
        }

        Attachment introductionImageObj = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$introductionImage();
        if (introductionImageObj != null) {
            Long cacheintroductionImage = cache.get(introductionImageObj);
            if (cacheintroductionImage == null) {
                cacheintroductionImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, introductionImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.introductionImageIndex, rowIndex, cacheintroductionImage, false);
        } else {
            // A null link removes any link the reused row had before, rather than leaving it in
            // place.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.introductionImageIndex, rowIndex);
        }

        Attachment rulesImageObj = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$rulesImage();
        if (rulesImageObj != null) {
            Long cacherulesImage = cache.get(rulesImageObj);
            if (cacherulesImage == null) {
                cacherulesImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, rulesImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rulesImageIndex, rowIndex, cacherulesImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rulesImageIndex, rowIndex);
        }
        String realmGet$introductionTitle = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$introductionTitle();
        if (realmGet$introductionTitle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionTitleIndex, rowIndex, realmGet$introductionTitle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.introductionTitleIndex, rowIndex, false);
        }
        String realmGet$introductionMessage = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$introductionMessage();
        if (realmGet$introductionMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.introductionMessageIndex, rowIndex, realmGet$introductionMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.introductionMessageIndex, rowIndex, false);
        }
        String realmGet$restrictedEmailSuffix = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$restrictedEmailSuffix();
        if (realmGet$restrictedEmailSuffix != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.restrictedEmailSuffixIndex, rowIndex, realmGet$restrictedEmailSuffix, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.restrictedEmailSuffixIndex, rowIndex, false);
        }
        Number realmGet$defaultEventPoints = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$defaultEventPoints();
        if (realmGet$defaultEventPoints != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.defaultEventPointsIndex, rowIndex, realmGet$defaultEventPoints.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultEventPointsIndex, rowIndex, false);
        }

        // The reused row's list may already hold items, so it is reconciled like
        // realmSet$membershipCategories. Example: stored 2 and new 2 gives setRow at 0 and 1;
        // stored 2 and new 0 gives removeAll with nothing added; a null source list also leaves it
        // empty.
        OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membershipCategoriesIndex);
        RealmList<RewardsMembershipCategory> membershipCategoriesList = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$membershipCategories();
        if (membershipCategoriesList != null && membershipCategoriesList.size() == osList0.size()) {
            // Lists of equal length are updated element by element instead of being cleared.
            int objects = membershipCategoriesList.size();
            for (int i = 0; i < objects; i++) {
                RewardsMembershipCategory membershipCategoriesItem = membershipCategoriesList.get(i);
                Long cacheItemIndexmembershipCategories = cache.get(membershipCategoriesItem);
                if (cacheItemIndexmembershipCategories == null) {
                    cacheItemIndexmembershipCategories = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insertOrUpdate(realm, membershipCategoriesItem, cache);
                }
                osList0.setRow(i, cacheItemIndexmembershipCategories);
            }
        } else {
            osList0.removeAll();
            if (membershipCategoriesList != null) {
                for (RewardsMembershipCategory membershipCategoriesItem : membershipCategoriesList) {
                    Long cacheItemIndexmembershipCategories = cache.get(membershipCategoriesItem);
                    if (cacheItemIndexmembershipCategories == null) {
                        cacheItemIndexmembershipCategories = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insertOrUpdate(realm, membershipCategoriesItem, cache);
                    }
                    osList0.addRow(cacheItemIndexmembershipCategories);
                }
            }
        }

        // Same reconciliation for the RealmString list, with elements resolved through the cache
        // or the RealmString proxy's insertOrUpdate.
        OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.restrictedEmailSuffixesIndex);
        RealmList<RealmString> restrictedEmailSuffixesList = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$restrictedEmailSuffixes();
        if (restrictedEmailSuffixesList != null && restrictedEmailSuffixesList.size() == osList1.size()) {
            // Lists of equal length are updated element by element instead of being cleared.
            int objects = restrictedEmailSuffixesList.size();
            for (int i = 0; i < objects; i++) {
                RealmString restrictedEmailSuffixesItem = restrictedEmailSuffixesList.get(i);
                Long cacheItemIndexrestrictedEmailSuffixes = cache.get(restrictedEmailSuffixesItem);
                if (cacheItemIndexrestrictedEmailSuffixes == null) {
                    cacheItemIndexrestrictedEmailSuffixes = com_ixmerex_fan_model_realm_RealmStringRealmProxy.insertOrUpdate(realm, restrictedEmailSuffixesItem, cache);
                }
                osList1.setRow(i, cacheItemIndexrestrictedEmailSuffixes);
            }
        } else {
            osList1.removeAll();
            if (restrictedEmailSuffixesList != null) {
                for (RealmString restrictedEmailSuffixesItem : restrictedEmailSuffixesList) {
                    Long cacheItemIndexrestrictedEmailSuffixes = cache.get(restrictedEmailSuffixesItem);
                    if (cacheItemIndexrestrictedEmailSuffixes == null) {
                        cacheItemIndexrestrictedEmailSuffixes = com_ixmerex_fan_model_realm_RealmStringRealmProxy.insertOrUpdate(realm, restrictedEmailSuffixesItem, cache);
                    }
                    osList1.addRow(cacheItemIndexrestrictedEmailSuffixes);
                }
            }
        }
        Boolean realmGet$enableStudentAffirmation = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$enableStudentAffirmation();
        if (realmGet$enableStudentAffirmation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.enableStudentAffirmationIndex, rowIndex, realmGet$enableStudentAffirmation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.enableStudentAffirmationIndex, rowIndex, false);
        }
        String realmGet$studentAffirmationCheckBoxText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$studentAffirmationCheckBoxText();
        if (realmGet$studentAffirmationCheckBoxText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentAffirmationCheckBoxTextIndex, rowIndex, realmGet$studentAffirmationCheckBoxText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentAffirmationCheckBoxTextIndex, rowIndex, false);
        }
        String realmGet$studentAffirmationRewardsNote = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$studentAffirmationRewardsNote();
        if (realmGet$studentAffirmationRewardsNote != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.studentAffirmationRewardsNoteIndex, rowIndex, realmGet$studentAffirmationRewardsNote, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.studentAffirmationRewardsNoteIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate with the same skip rules as the bulk insert; rows found by id are
     * overwritten rather than rejected, so duplicates within a batch end with the last object's
     * values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RewardsConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        RewardsConfigurationColumnInfo columnInfo = (RewardsConfigurationColumnInfo) realm.getSchema().getColumnInfo(RewardsConfiguration.class);
        long pkColumnIndex = columnInfo.idIndex;
        RewardsConfiguration object = null;
        while (objects.hasNext()) {
            object = (RewardsConfiguration) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                } else {
                    long rowIndex = Table.NO_MATCH;
                    Object primaryKeyValue = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$id();
                    if (primaryKeyValue != null) {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                    } else {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    Table.nativeSetLong(tableNativePtr, columnInfo._tsIndex, rowIndex, ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$_ts(), false);
                    Table.nativeSetLong(tableNativePtr, columnInfo._expirationTsIndex, rowIndex, ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$_expirationTs(), false);
                    String realmGet$emailTemplatePrefix = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$emailTemplatePrefix();
                    if (realmGet$emailTemplatePrefix != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.emailTemplatePrefixIndex, rowIndex, realmGet$emailTemplatePrefix, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.emailTemplatePrefixIndex, rowIndex, false);
                    }
                    String realmGet$emailTemplate = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$emailTemplate();
                    if (realmGet$emailTemplate != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.emailTemplateIndex, rowIndex, realmGet$emailTemplate, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.emailTemplateIndex, rowIndex, false);
                    }
                    String realmGet$unformattedRulesText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$unformattedRulesText();
                    if (realmGet$unformattedRulesText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.unformattedRulesTextIndex, rowIndex, realmGet$unformattedRulesText, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.unformattedRulesTextIndex, rowIndex, false);
                    }
                    String realmGet$formattedRulesText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$formattedRulesText();
                    if (realmGet$formattedRulesText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.formattedRulesTextIndex, rowIndex, realmGet$formattedRulesText, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.formattedRulesTextIndex, rowIndex, false);
                    }

                    Attachment introductionImageObj = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$introductionImage();
                    if (introductionImageObj != null) {
                        Long cacheintroductionImage = cache.get(introductionImageObj);
                        if (cacheintroductionImage == null) {
                            cacheintroductionImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, introductionImageObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.introductionImageIndex, rowIndex, cacheintroductionImage, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.introductionImageIndex, rowIndex);
                    }

                    Attachment rulesImageObj = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$rulesImage();
                    if (rulesImageObj != null) {
                        Long cacherulesImage = cache.get(rulesImageObj);
                        if (cacherulesImage == null) {
                            cacherulesImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, rulesImageObj, cache);
                        }
                        Table.nativeSetLink(tableNativePtr, columnInfo.rulesImageIndex, rowIndex, cacherulesImage, false);
                    } else {
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.rulesImageIndex, rowIndex);
                    }
                    String realmGet$introductionTitle = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$introductionTitle();
                    if (realmGet$introductionTitle != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.introductionTitleIndex, rowIndex, realmGet$introductionTitle, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.introductionTitleIndex, rowIndex, false);
                    }
                    String realmGet$introductionMessage = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$introductionMessage();
                    if (realmGet$introductionMessage != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.introductionMessageIndex, rowIndex, realmGet$introductionMessage, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.introductionMessageIndex, rowIndex, false);
                    }
                    String realmGet$restrictedEmailSuffix = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$restrictedEmailSuffix();
                    if (realmGet$restrictedEmailSuffix != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.restrictedEmailSuffixIndex, rowIndex, realmGet$restrictedEmailSuffix, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.restrictedEmailSuffixIndex, rowIndex, false);
                    }
                    Number realmGet$defaultEventPoints = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$defaultEventPoints();
                    if (realmGet$defaultEventPoints != null) {
                        Table.nativeSetLong(tableNativePtr, columnInfo.defaultEventPointsIndex, rowIndex, realmGet$defaultEventPoints.longValue(), false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.defaultEventPointsIndex, rowIndex, false);
                    }

                    OsList osList0 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.membershipCategoriesIndex);
                    RealmList<RewardsMembershipCategory> membershipCategoriesList = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$membershipCategories();
                    if (membershipCategoriesList != null && membershipCategoriesList.size() == osList0.size()) {
                        // Lists of equal length are updated element by element instead of being cleared.
                        int objectCount = membershipCategoriesList.size();
                        for (int i = 0; i < objectCount; i++) {
                            RewardsMembershipCategory membershipCategoriesItem = membershipCategoriesList.get(i);
                            Long cacheItemIndexmembershipCategories = cache.get(membershipCategoriesItem);
                            if (cacheItemIndexmembershipCategories == null) {
                                cacheItemIndexmembershipCategories = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insertOrUpdate(realm, membershipCategoriesItem, cache);
                            }
                            osList0.setRow(i, cacheItemIndexmembershipCategories);
                        }
                    } else {
                        osList0.removeAll();
                        if (membershipCategoriesList != null) {
                            for (RewardsMembershipCategory membershipCategoriesItem : membershipCategoriesList) {
                                Long cacheItemIndexmembershipCategories = cache.get(membershipCategoriesItem);
                                if (cacheItemIndexmembershipCategories == null) {
                                    cacheItemIndexmembershipCategories = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insertOrUpdate(realm, membershipCategoriesItem, cache);
                                }
                                osList0.addRow(cacheItemIndexmembershipCategories);
                            }
                        }
                    }

                    OsList osList1 = new OsList(table.getUncheckedRow(rowIndex), columnInfo.restrictedEmailSuffixesIndex);
                    RealmList<RealmString> restrictedEmailSuffixesList = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) object).realmGet$restrictedEmailSuffixes();
                    if (restrictedEmailSuffixesList != null && restrictedEmailSuffixesList.size() == osList1.size()) {
                        // Lists of equal length are updated element by element instead of being cleared.
                        int objectCount = restrictedEmailSuffixesList.size();
                        for (int i = 0; i < objectCount; i++) {
                            RealmString restrictedEmailSuffixesItem = restrictedEmailSuffixesList.get(i);
                            Long cacheItemIndexrestrictedEmailSuffixes = cache.get(restrictedEmailSuffixesItem);
                            if (cacheItemIndexrestrictedEmailSuffixes == null) {
                                cacheItemIndexrestrictedEmailSuffixes = com_ixmerex_fan_model_realm_RealmStringRealmProxy.insertOrUpdate(realm, restrictedEmailSuffixesItem, cache);
                            }
                            osList1.setRow(i, cacheItemIndexrestrictedEmailSuffixes);
                        }
                    } else {
                        osList1.removeAll();
                        if (restrictedEmailSuffixesList != null) {
                            for (RealmString restrictedEmailSuffixesItem : restrictedEmailSuffixesList) {
                                Long cacheItemIndexrestrictedEmailSuffixes = cache.get(restrictedEmailSuffixesItem);
                                if (cacheItemIndexrestrictedEmailSuffixes == null) {
                                    cacheItemIndexrestrictedEmailSuffixes = com_ixmerex_fan_model_realm_RealmStringRealmProxy.insertOrUpdate(realm, restrictedEmailSuffixesItem, cache);
                                }
                                osList1.addRow(cacheItemIndexrestrictedEmailSuffixes);
                            }
                        }
                    }
                    Boolean realmGet$enableStudentAffirmation = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$enableStudentAffirmation();
                    if (realmGet$enableStudentAffirmation != null) {
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.enableStudentAffirmationIndex, rowIndex, realmGet$enableStudentAffirmation, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.enableStudentAffirmationIndex, rowIndex, false);
                    }
                    String realmGet$studentAffirmationCheckBoxText = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$studentAffirmationCheckBoxText();
                    if (realmGet$studentAffirmationCheckBoxText != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.studentAffirmationCheckBoxTextIndex, rowIndex, realmGet$studentAffirmationCheckBoxText, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.studentAffirmationCheckBoxTextIndex, rowIndex, false);
                    }
                    String realmGet$studentAffirmationRewardsNote = ((com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface)object).realmGet$studentAffirmationRewardsNote();
                    if (realmGet$studentAffirmationRewardsNote != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.studentAffirmationRewardsNoteIndex, rowIndex, realmGet$studentAffirmationRewardsNote, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.studentAffirmationRewardsNoteIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. currentDepth counts links followed from the
     * first object and maxDepth bounds it, with null returned past the limit. The cache records,
     * for each source, its copy and the smallest depth it was reached at, so an object reached
     * twice shares one copy. Example: maxDepth 1 at depth 0 fills the lists with items copied at
     * depth 1.
     */
    public static RewardsConfiguration createDetachedCopy(RewardsConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source also returns null, which is how an empty link stays empty in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        RewardsConfiguration unmanagedObject;
        // An object first copied deeper than now had a smaller depth budget, so it is refilled at
        // this shallower depth and minDepth is lowered. Example: first met at depth 2 with
        // maxDepth 2 its lists were set to null; met again at depth 1, it is refilled and its
        // lists are copied.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (RewardsConfiguration)cachedObject.object;
            }
            unmanagedObject = (RewardsConfiguration)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The copy is cached before any field is filled, so a cycle that leads back here
            // returns this object instead of recursing without end.
            unmanagedObject = new RewardsConfiguration();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$_ts(realmSource.realmGet$_ts());
        unmanagedCopy.realmSet$_expirationTs(realmSource.realmGet$_expirationTs());
        unmanagedCopy.realmSet$emailTemplatePrefix(realmSource.realmGet$emailTemplatePrefix());
        unmanagedCopy.realmSet$emailTemplate(realmSource.realmGet$emailTemplate());
        unmanagedCopy.realmSet$unformattedRulesText(realmSource.realmGet$unformattedRulesText());
        unmanagedCopy.realmSet$formattedRulesText(realmSource.realmGet$formattedRulesText());

        // Deep copy of introductionImage
        unmanagedCopy.realmSet$introductionImage(com_ixmerex_fan_model_realm_AttachmentRealmProxy.createDetachedCopy(realmSource.realmGet$introductionImage(), currentDepth + 1, maxDepth, cache));

        // Deep copy of rulesImage
        unmanagedCopy.realmSet$rulesImage(com_ixmerex_fan_model_realm_AttachmentRealmProxy.createDetachedCopy(realmSource.realmGet$rulesImage(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$introductionTitle(realmSource.realmGet$introductionTitle());
        unmanagedCopy.realmSet$introductionMessage(realmSource.realmGet$introductionMessage());
        unmanagedCopy.realmSet$restrictedEmailSuffix(realmSource.realmGet$restrictedEmailSuffix());
        unmanagedCopy.realmSet$defaultEventPoints(realmSource.realmGet$defaultEventPoints());

        // Deep copy of membershipCategories
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$membershipCategories(null);
        } else {
            RealmList<RewardsMembershipCategory> managedmembershipCategoriesList = realmSource.realmGet$membershipCategories();
            RealmList<RewardsMembershipCategory> unmanagedmembershipCategoriesList = new RealmList<RewardsMembershipCategory>();
            // The new list is attached to the copy before it is filled, so an object reached again
            // through the cache during the loop already has its list.
            unmanagedCopy.realmSet$membershipCategories(unmanagedmembershipCategoriesList);
            int nextDepth = currentDepth + 1;
            int size = managedmembershipCategoriesList.size();
            for (int i = 0; i < size; i++) {
                RewardsMembershipCategory item = com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.createDetachedCopy(managedmembershipCategoriesList.get(i), nextDepth, maxDepth, cache);
                unmanagedmembershipCategoriesList.add(item);
            }
        }

        // Deep copy of restrictedEmailSuffixes
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$restrictedEmailSuffixes(null);
        } else {
            RealmList<RealmString> managedrestrictedEmailSuffixesList = realmSource.realmGet$restrictedEmailSuffixes();
            RealmList<RealmString> unmanagedrestrictedEmailSuffixesList = new RealmList<RealmString>();
            unmanagedCopy.realmSet$restrictedEmailSuffixes(unmanagedrestrictedEmailSuffixesList);
            int nextDepth = currentDepth + 1;
            int size = managedrestrictedEmailSuffixesList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = com_ixmerex_fan_model_realm_RealmStringRealmProxy.createDetachedCopy(managedrestrictedEmailSuffixesList.get(i), nextDepth, maxDepth, cache);
                unmanagedrestrictedEmailSuffixesList.add(item);
            }
        }
        unmanagedCopy.realmSet$enableStudentAffirmation(realmSource.realmGet$enableStudentAffirmation());
        unmanagedCopy.realmSet$studentAffirmationCheckBoxText(realmSource.realmGet$studentAffirmationCheckBoxText());
        unmanagedCopy.realmSet$studentAffirmationRewardsNote(realmSource.realmGet$studentAffirmationRewardsNote());

        return unmanagedObject;
    }

    /**
     * Overwrites the row wrapped by realmObject with every field of newObject, using one
     * OsObjectBuilder and updateExistingObject at the end. Links and list elements are resolved
     * through the cache or the target proxy's copyOrUpdate with update forced to true. A null list
     * in newObject is written as an empty list, which clears the row's list.
     */
    static RewardsConfiguration update(Realm realm, RewardsConfigurationColumnInfo columnInfo, RewardsConfiguration realmObject, RewardsConfiguration newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxyInterface) newObject;
        Table table = realm.getTable(RewardsConfiguration.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addInteger(columnInfo._tsIndex, realmObjectSource.realmGet$_ts());
        builder.addInteger(columnInfo._expirationTsIndex, realmObjectSource.realmGet$_expirationTs());
        builder.addString(columnInfo.emailTemplatePrefixIndex, realmObjectSource.realmGet$emailTemplatePrefix());
        builder.addString(columnInfo.emailTemplateIndex, realmObjectSource.realmGet$emailTemplate());
        builder.addString(columnInfo.unformattedRulesTextIndex, realmObjectSource.realmGet$unformattedRulesText());
        builder.addString(columnInfo.formattedRulesTextIndex, realmObjectSource.realmGet$formattedRulesText());
        Attachment introductionImageObj = realmObjectSource.realmGet$introductionImage();
        if (introductionImageObj == null) {
            // A null link is written as an explicit null, so an existing link on the row is
            // removed rather than kept.
            builder.addNull(columnInfo.introductionImageIndex);
        } else {
            Attachment cacheintroductionImage = (Attachment) cache.get(introductionImageObj);
            if (cacheintroductionImage != null) {
                builder.addObject(columnInfo.introductionImageIndex, cacheintroductionImage);
            } else {
                builder.addObject(columnInfo.introductionImageIndex, com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(Attachment.class), introductionImageObj, true, cache, flags));
            }
        }

        Attachment rulesImageObj = realmObjectSource.realmGet$rulesImage();
        if (rulesImageObj == null) {
            builder.addNull(columnInfo.rulesImageIndex);
        } else {
            Attachment cacherulesImage = (Attachment) cache.get(rulesImageObj);
            if (cacherulesImage != null) {
                builder.addObject(columnInfo.rulesImageIndex, cacherulesImage);
            } else {
                builder.addObject(columnInfo.rulesImageIndex, com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(Attachment.class), rulesImageObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.introductionTitleIndex, realmObjectSource.realmGet$introductionTitle());
        builder.addString(columnInfo.introductionMessageIndex, realmObjectSource.realmGet$introductionMessage());
        builder.addString(columnInfo.restrictedEmailSuffixIndex, realmObjectSource.realmGet$restrictedEmailSuffix());
        builder.addInteger(columnInfo.defaultEventPointsIndex, realmObjectSource.realmGet$defaultEventPoints());

        RealmList<RewardsMembershipCategory> membershipCategoriesList = realmObjectSource.realmGet$membershipCategories();
        if (membershipCategoriesList != null) {
            RealmList<RewardsMembershipCategory> membershipCategoriesManagedCopy = new RealmList<RewardsMembershipCategory>();
            for (int i = 0; i < membershipCategoriesList.size(); i++) {
                RewardsMembershipCategory membershipCategoriesItem = membershipCategoriesList.get(i);
                RewardsMembershipCategory cachemembershipCategories = (RewardsMembershipCategory) cache.get(membershipCategoriesItem);
                if (cachemembershipCategories != null) {
                    membershipCategoriesManagedCopy.add(cachemembershipCategories);
                } else {
                    membershipCategoriesManagedCopy.add(com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.RewardsMembershipCategoryColumnInfo) realm.getSchema().getColumnInfo(RewardsMembershipCategory.class), membershipCategoriesItem, true, cache, flags));
                }
            }
            // The managed elements are collected into a new list and handed to the builder, which
            // replaces the row's whole list in source order.
            builder.addObjectList(columnInfo.membershipCategoriesIndex, membershipCategoriesManagedCopy);
        } else {
            // A null source list becomes an empty list, so the row's previous list contents do not
            // survive the update.
            builder.addObjectList(columnInfo.membershipCategoriesIndex, new RealmList<RewardsMembershipCategory>());
        }

        RealmList<RealmString> restrictedEmailSuffixesList = realmObjectSource.realmGet$restrictedEmailSuffixes();
        if (restrictedEmailSuffixesList != null) {
            RealmList<RealmString> restrictedEmailSuffixesManagedCopy = new RealmList<RealmString>();
            for (int i = 0; i < restrictedEmailSuffixesList.size(); i++) {
                RealmString restrictedEmailSuffixesItem = restrictedEmailSuffixesList.get(i);
                RealmString cacherestrictedEmailSuffixes = (RealmString) cache.get(restrictedEmailSuffixesItem);
                if (cacherestrictedEmailSuffixes != null) {
                    restrictedEmailSuffixesManagedCopy.add(cacherestrictedEmailSuffixes);
                } else {
                    restrictedEmailSuffixesManagedCopy.add(com_ixmerex_fan_model_realm_RealmStringRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(RealmString.class), restrictedEmailSuffixesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.restrictedEmailSuffixesIndex, restrictedEmailSuffixesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.restrictedEmailSuffixesIndex, new RealmList<RealmString>());
        }
        builder.addBoolean(columnInfo.enableStudentAffirmationIndex, realmObjectSource.realmGet$enableStudentAffirmation());
        builder.addString(columnInfo.studentAffirmationCheckBoxTextIndex, realmObjectSource.realmGet$studentAffirmationCheckBoxText());
        builder.addString(columnInfo.studentAffirmationRewardsNoteIndex, realmObjectSource.realmGet$studentAffirmationRewardsNote());

        // Writes all collected values to the row in one step; realmObject already wraps that row,
        // so it is returned as it is.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for a proxy that is no longer valid instead of reading its row.
     * Otherwise it prints each field as {name:value}, shows links only as their type name or null,
     * and shows lists only by size, for example RealmList<RealmString>[3].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RewardsConfiguration = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_ts:");
        stringBuilder.append(realmGet$_ts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_expirationTs:");
        stringBuilder.append(realmGet$_expirationTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailTemplatePrefix:");
        stringBuilder.append(realmGet$emailTemplatePrefix() != null ? realmGet$emailTemplatePrefix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{emailTemplate:");
        stringBuilder.append(realmGet$emailTemplate() != null ? realmGet$emailTemplate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unformattedRulesText:");
        stringBuilder.append(realmGet$unformattedRulesText() != null ? realmGet$unformattedRulesText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedRulesText:");
        stringBuilder.append(realmGet$formattedRulesText() != null ? realmGet$formattedRulesText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introductionImage:");
        stringBuilder.append(realmGet$introductionImage() != null ? "Attachment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rulesImage:");
        stringBuilder.append(realmGet$rulesImage() != null ? "Attachment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introductionTitle:");
        stringBuilder.append(realmGet$introductionTitle() != null ? realmGet$introductionTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{introductionMessage:");
        stringBuilder.append(realmGet$introductionMessage() != null ? realmGet$introductionMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedEmailSuffix:");
        stringBuilder.append(realmGet$restrictedEmailSuffix() != null ? realmGet$restrictedEmailSuffix() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{defaultEventPoints:");
        stringBuilder.append(realmGet$defaultEventPoints() != null ? realmGet$defaultEventPoints() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membershipCategories:");
        stringBuilder.append("RealmList<RewardsMembershipCategory>[").append(realmGet$membershipCategories().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{restrictedEmailSuffixes:");
        stringBuilder.append("RealmList<RealmString>[").append(realmGet$restrictedEmailSuffixes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{enableStudentAffirmation:");
        stringBuilder.append(realmGet$enableStudentAffirmation() != null ? realmGet$enableStudentAffirmation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentAffirmationCheckBoxText:");
        stringBuilder.append(realmGet$studentAffirmationCheckBoxText() != null ? realmGet$studentAffirmationCheckBoxText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{studentAffirmationRewardsNote:");
        stringBuilder.append(realmGet$studentAffirmationRewardsNote() != null ? realmGet$studentAffirmationRewardsNote() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm internals access to the binding set up by realm$injectObjectContext; returns
     * null if that method has not run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity rather than content: realm path, table name and row index. The row index is
     * folded into an int by XORing its high and low halves, for example 4294967299 (2^32 + 3)
     * gives (2^32 + 3) XOR 1, whose low 32 bits are 2.
     */
    @Override
    public int hashCode() {
        // Reading the path and row assumes proxyState is set, which holds for every proxy built in
        // this class.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class, come from realms at the same path,
     * and point at the same row index of the same table. Field values are never compared, and an
     * unmanaged RewardsConfiguration never equals a proxy because of the class check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy aRewardsConfiguration = (com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aRewardsConfiguration.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path; any other mismatch returns false before the
        // table names are read.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRewardsConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aRewardsConfiguration.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
