/*
 * Maps the Promotion model onto a Realm table. A proxy subclass reads and writes a native row
 * instead of Java fields, and static helpers create, copy, insert, update, detach and parse
 * Promotion rows. A PromotionColumnInfo resolved against the open schema gives each of the 28
 * properties its column index, and every accessor and static writer addresses the row through it.
 * A proxy works only after realm$injectObjectContext has taken the Realm, row, column info,
 * default-value flag and excluded fields from the thread's BaseRealm.objectContext, so each call
 * to the proxy constructor here first sets that context and then clears it. The copy, insert and
 * update paths share an identity map from source objects to written rows or proxies, so linked
 * Attachment, Tags, Audio and Relationship objects are written once and cycles end.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.Promotion;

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
 * Extends Promotion so a managed object can be used wherever a Promotion is expected. Every
 * realmGet$/realmSet$ override goes through proxyState's row rather than any inherited field, so
 * two proxies over the same row always see the same values.
 */
@SuppressWarnings("all")
public class com_ixmerex_fan_model_realm_PromotionRealmProxy extends com.ixmerex.fan.model.realm.Promotion
    implements RealmObjectProxy, com_ixmerex_fan_model_realm_PromotionRealmProxyInterface {

    /**
     * Holds the column index of each Promotion property in the open schema. Indices are looked up
     * by property name, not assumed from declaration order, so the accessors find the right column
     * whatever order the stored table uses.
     */
    static final class PromotionColumnInfo extends ColumnInfo {
        /**
         * One field per persisted property. Each is filled by addColumnDetails in the schema
         * constructor and read by every accessor and static writer that touches that column.
         */
        long _tsIndex;
        long _expirationTsIndex;
        long idIndex;
        long typeIndex;
        long nameIndex;
        long unformattedDescriptionIndex;
        long formattedDescriptionIndex;
        long imageIndex;
        long _tagsIndex;
        long urlIndex;
        long redeemableIndex;
        long priorityIndex;
        long animationIndex;
        long notificationIndex;
        long _linkIndex;
        long termsIndex;
        long merchantNameIndex;
        long arenaIdIndex;
        long cardImageIndex;
        long socialDescriptionIndex;
        long videoUrlIndex;
        long _pushTsIndex;
        long audioIndex;
        long audienceTypeIndex;
        long urlsShouldOpenInSystemBrowserIndex;
        long teamIdIndex;
        long springboardToUrlIndex;
        long deepLinkResourceIndex;
        /**
         * Largest column index of the Promotion table as reported by the schema. It is passed to
         * each OsObjectBuilder in copy and update together with the table.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every property against the live schema. The count passed to super must equal
         * the number of addColumnDetails calls that follow.
         */
        PromotionColumnInfo(OsSchemaInfo schemaInfo) {
            // 28 is the property count: the 28 addColumnDetails calls below, from _ts to
            // deepLinkResource. It matches the 28 passed to the schema builder in
            // createExpectedObjectSchemaInfo.
            super(28);
            // The key "Promotion" is the table's internal class name. It must agree with
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName, or the lookup targets a
            // different table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Promotion");
            // The Java field name and the internal column name are the same string for every
            // property here, so no property is renamed in storage. The returned value is the
            // column index the accessors use.
            this._tsIndex = addColumnDetails("_ts", "_ts", objectSchemaInfo);
            this._expirationTsIndex = addColumnDetails("_expirationTs", "_expirationTs", objectSchemaInfo);
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.unformattedDescriptionIndex = addColumnDetails("unformattedDescription", "unformattedDescription", objectSchemaInfo);
            this.formattedDescriptionIndex = addColumnDetails("formattedDescription", "formattedDescription", objectSchemaInfo);
            this.imageIndex = addColumnDetails("image", "image", objectSchemaInfo);
            this._tagsIndex = addColumnDetails("_tags", "_tags", objectSchemaInfo);
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.redeemableIndex = addColumnDetails("redeemable", "redeemable", objectSchemaInfo);
            this.priorityIndex = addColumnDetails("priority", "priority", objectSchemaInfo);
            this.animationIndex = addColumnDetails("animation", "animation", objectSchemaInfo);
            this.notificationIndex = addColumnDetails("notification", "notification", objectSchemaInfo);
            this._linkIndex = addColumnDetails("_link", "_link", objectSchemaInfo);
            this.termsIndex = addColumnDetails("terms", "terms", objectSchemaInfo);
            this.merchantNameIndex = addColumnDetails("merchantName", "merchantName", objectSchemaInfo);
            this.arenaIdIndex = addColumnDetails("arenaId", "arenaId", objectSchemaInfo);
            this.cardImageIndex = addColumnDetails("cardImage", "cardImage", objectSchemaInfo);
            this.socialDescriptionIndex = addColumnDetails("socialDescription", "socialDescription", objectSchemaInfo);
            this.videoUrlIndex = addColumnDetails("videoUrl", "videoUrl", objectSchemaInfo);
            this._pushTsIndex = addColumnDetails("_pushTs", "_pushTs", objectSchemaInfo);
            this.audioIndex = addColumnDetails("audio", "audio", objectSchemaInfo);
            this.audienceTypeIndex = addColumnDetails("audienceType", "audienceType", objectSchemaInfo);
            this.urlsShouldOpenInSystemBrowserIndex = addColumnDetails("urlsShouldOpenInSystemBrowser", "urlsShouldOpenInSystemBrowser", objectSchemaInfo);
            this.teamIdIndex = addColumnDetails("teamId", "teamId", objectSchemaInfo);
            this.springboardToUrlIndex = addColumnDetails("springboardToUrl", "springboardToUrl", objectSchemaInfo);
            this.deepLinkResourceIndex = addColumnDetails("deepLinkResource", "deepLinkResource", objectSchemaInfo);

            // Read after all columns are registered, so it covers the whole table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state first, then
         * every Promotion-specific index is copied field by field.
         */
        PromotionColumnInfo(ColumnInfo src, boolean mutable){
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new column info with the same indices and hands mutable on to the base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PromotionColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to PromotionColumnInfo and copies each index plus maxColumnIndexValue.
         * A property added to the model needs a matching assignment here; otherwise the copy keeps
         * that index at its initial zero.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PromotionColumnInfo src = (PromotionColumnInfo) rawSrc;
            final PromotionColumnInfo dst = (PromotionColumnInfo) rawDst;
            dst._tsIndex = src._tsIndex;
            dst._expirationTsIndex = src._expirationTsIndex;
            dst.idIndex = src.idIndex;
            dst.typeIndex = src.typeIndex;
            dst.nameIndex = src.nameIndex;
            dst.unformattedDescriptionIndex = src.unformattedDescriptionIndex;
            dst.formattedDescriptionIndex = src.formattedDescriptionIndex;
            dst.imageIndex = src.imageIndex;
            dst._tagsIndex = src._tagsIndex;
            dst.urlIndex = src.urlIndex;
            dst.redeemableIndex = src.redeemableIndex;
            dst.priorityIndex = src.priorityIndex;
            dst.animationIndex = src.animationIndex;
            dst.notificationIndex = src.notificationIndex;
            dst._linkIndex = src._linkIndex;
            dst.termsIndex = src.termsIndex;
            dst.merchantNameIndex = src.merchantNameIndex;
            dst.arenaIdIndex = src.arenaIdIndex;
            dst.cardImageIndex = src.cardImageIndex;
            dst.socialDescriptionIndex = src.socialDescriptionIndex;
            dst.videoUrlIndex = src.videoUrlIndex;
            dst._pushTsIndex = src._pushTsIndex;
            dst.audioIndex = src.audioIndex;
            dst.audienceTypeIndex = src.audienceTypeIndex;
            dst.urlsShouldOpenInSystemBrowserIndex = src.urlsShouldOpenInSystemBrowserIndex;
            dst.teamIdIndex = src.teamIdIndex;
            dst.springboardToUrlIndex = src.springboardToUrlIndex;
            dst.deepLinkResourceIndex = src.deepLinkResourceIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Column indices for this proxy's table, taken from the object context in
     * realm$injectObjectContext. Null until then.
     */
    private com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm and row and tracks whether construction is still running. Every
     * accessor goes through it, so it must be set before any getter or setter runs.
     */
    private ProxyState<com.ixmerex.fan.model.realm.Promotion> proxyState;
    /**
     * Lazily built wrapper over the native audio list. realmGet$audio creates it on first use and
     * returns the same instance afterwards.
     */
    private RealmList<com.ixmerex.fan.model.realm.Audio> audioRealmList;
    /**
     * Schema this class expects. createExpectedObjectSchemaInfo builds it once when the class
     * loads, and getExpectedObjectSchemaInfo hands it out.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Package-private, so proxies come only from this file's helpers after BaseRealm.objectContext
     * has been primed. proxyState is dereferenced here, so realm$injectObjectContext must already
     * have filled it. Before this line the setters treat writes as default values; after it they
     * write to the row directly.
     */
    com_ixmerex_fan_model_realm_PromotionRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Takes the Realm, row, column info, default-value flag and excluded field names from the
     * thread-local object context, which the caller sets just before constructing the proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent. Once proxyState exists, a second call returns without
        // rereading the context, which may already have been cleared.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the caller must set it on the same thread and keep it
        // until construction is done.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Promotion>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether field initialisers that run during construction may write into the row.
        // When false, each setter's construction branch returns early.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link or list fields that the creating call will fill itself. Construction-time
        // writes to those fields are skipped.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each scalar getter first checks that the owning Realm instance is still valid, then reads
     * the column by index. A closed Realm therefore fails here with an exception rather than
     * inside native code.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$_ts() {
        proxyState.getRealm$realm().checkIfValid();
        // Integer columns hold 64-bit values, so _ts needs no narrowing.
        return (long) proxyState.getRow$realm().getLong(columnInfo._tsIndex);
    }

    /**
     * Each scalar setter has two paths. While the proxy is under construction, the value is a
     * field default and is written through the table with the default flag set. Afterwards the
     * Realm is checked and the row is written directly.
     */
    @Override
    public void realmSet$_ts(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // With default values disabled, an initialiser's value is dropped, so the row
                // keeps whatever the creating call stored.
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through Table by row index while the row is still being set up. The trailing
            // true marks the write as a default value rather than an explicit one.
            row.getTable().setLong(columnInfo._tsIndex, row.getIndex(), value, true);
        } else {
            // On the normal path the validity check runs before the write, so a closed Realm fails
            // before any column changes.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo._tsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public long realmGet$_expirationTs() {
        proxyState.getRealm$realm().checkIfValid();
        // Same read pattern as _ts. The column is required, so the getter has no null branch.
        return (long) proxyState.getRow$realm().getLong(columnInfo._expirationTsIndex);
    }

    @Override
    public void realmSet$_expirationTs(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo._expirationTsIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo._expirationTsIndex, value);
        }
    }

    /**
     * Returns the primary key. The schema marks id as required, indexed and primary.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.idIndex);
    }

    /**
     * The primary key is write-once: it is supplied when the row is created, so any later
     * assignment on a managed proxy throws RealmException.
     */
    @Override
    public void realmSet$id(String value) {
        // Returning here keeps a Promotion field initialiser that assigns id from tripping the
        // exception below.
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created
            return;
        }
        // The validity check comes first, so a closed Realm is reported instead of the primary key
        // error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns type. The column is required, so a managed row holds a string here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * type is required in the schema, so null is rejected on both paths with
     * IllegalArgumentException before anything is written. An empty string is accepted.
     */
    @Override
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Checked only after the default-value gate, so a null initialiser is dropped silently
            // when defaults are not accepted and throws only when they are.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Nullable string setter: null clears the column with setNull instead of reaching setString.
     * The same shape is used for unformattedDescription, formattedDescription, url, animation,
     * _link, terms, merchantName, arenaId, socialDescription, videoUrl, audienceType and teamId.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-flagged null write. The return skips the setString below.
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // A null value after construction becomes an explicit null cell, which the getter
                // then returns as null.
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$unformattedDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.unformattedDescriptionIndex);
    }

    @Override
    public void realmSet$unformattedDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.unformattedDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.unformattedDescriptionIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.unformattedDescriptionIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.unformattedDescriptionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$formattedDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formattedDescriptionIndex);
    }

    @Override
    public void realmSet$formattedDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formattedDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.formattedDescriptionIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.formattedDescriptionIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.formattedDescriptionIndex, value);
        }
    }

    /**
     * A link column holds a reference to an Attachment row. When it is unset the getter returns
     * null; otherwise it wraps the linked row index in an Attachment proxy from the same Realm.
     */
    @Override
    @SuppressWarnings("cast")
    public com.ixmerex.fan.model.realm.Attachment realmGet$image() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.imageIndex)) {
            return null;
        }
        // The false and the empty list mean the returned proxy accepts no default values and
        // excludes no fields, as fits a plain read of an existing row.
        return proxyState.getRealm$realm().get(com.ixmerex.fan.model.realm.Attachment.class, proxyState.getRow$realm().getLink(columnInfo.imageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Link setter. During construction it honours both the default-value flag and the exclude
     * list, and it copies an unmanaged Attachment into this Realm first so there is a row to link
     * to.
     */
    @Override
    public void realmSet$image(com.ixmerex.fan.model.realm.Attachment value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When the creating call will set image itself, as createOrUpdateUsingJsonObject does
            // after finding "image" in the JSON, an initialiser must not copy an Attachment into
            // the Realm here.
            if (proxyState.getExcludeFields$realm().contains("image")) {
                return;
            }
            // Only unmanaged objects are copied. A managed one is linked as it is, subject to
            // checkValidObject below.
            if (value != null && !RealmObject.isManaged(value)) {
                // The cast to Realm means this path expects the proxy to belong to a typed Realm
                // instance. The returned managed copy replaces the local value.
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.imageIndex);
            } else {
                // checkValidObject throws for objects that are not valid managed objects of this
                // Realm. That is what the RealmObjectProxy cast on the next line depends on.
                proxyState.checkValidObject(value);
                // Links by the target object's row index, with the default flag set because the
                // owner is still under construction.
                row.getTable().setLink(columnInfo.imageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // After construction, the value is used as given. An unmanaged Attachment is not
            // copied here, so checkValidObject rejects it.
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.imageIndex);
            } else {
                proxyState.checkValidObject(value);
                // Stores the linked Attachment's row index in this row's image column.
                proxyState.getRow$realm().setLink(columnInfo.imageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same link-read pattern as image, for the Tags table.
     */
    @Override
    @SuppressWarnings("cast")
    public com.ixmerex.fan.model.realm.Tags realmGet$_tags() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo._tagsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.ixmerex.fan.model.realm.Tags.class, proxyState.getRow$realm().getLink(columnInfo._tagsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Mirrors realmSet$image, with "_tags" as the excluded-field name and Tags as the target. The
     * name checked must match the one createOrUpdateUsingJsonObject adds to excludeFields.
     */
    @Override
    public void realmSet$_tags(com.ixmerex.fan.model.realm.Tags value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("_tags")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo._tagsIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo._tagsIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo._tagsIndex);
            } else {
                proxyState.checkValidObject(value);
                // Stores the linked Tags row index once the object has passed checkValidObject.
                proxyState.getRow$realm().setLink(columnInfo._tagsIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void realmSet$url(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.urlIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.urlIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.urlIndex, value);
        }
    }

    /**
     * Required boolean column, so there is no null branch. redeemable, notification and
     * urlsShouldOpenInSystemBrowser share this shape.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$redeemable() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.redeemableIndex);
    }

    @Override
    public void realmSet$redeemable(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.redeemableIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.redeemableIndex, value);
        }
    }

    /**
     * The column stores 64-bit integers, and the (int) cast narrows them to the field type. Values
     * written through the int setter always fit, so they round-trip unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$priority() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.priorityIndex);
    }

    /**
     * An int widens to long without loss. For example, -5 is stored as -5 and read back as -5.
     */
    @Override
    public void realmSet$priority(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.priorityIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.priorityIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$animation() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.animationIndex);
    }

    @Override
    public void realmSet$animation(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.animationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.animationIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.animationIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.animationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$notification() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.notificationIndex);
    }

    @Override
    public void realmSet$notification(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.notificationIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.notificationIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$_link() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._linkIndex);
    }

    @Override
    public void realmSet$_link(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._linkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo._linkIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._linkIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo._linkIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$terms() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.termsIndex);
    }

    @Override
    public void realmSet$terms(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.termsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.termsIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.termsIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.termsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$merchantName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.merchantNameIndex);
    }

    @Override
    public void realmSet$merchantName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchantNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.merchantNameIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.merchantNameIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.merchantNameIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$arenaId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.arenaIdIndex);
    }

    @Override
    public void realmSet$arenaId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.arenaIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.arenaIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.arenaIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.arenaIdIndex, value);
        }
    }

    /**
     * Second Attachment link, independent of image. The two columns may reference the same
     * Attachment row or different ones.
     */
    @Override
    @SuppressWarnings("cast")
    public com.ixmerex.fan.model.realm.Attachment realmGet$cardImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.cardImageIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.ixmerex.fan.model.realm.Attachment.class, proxyState.getRow$realm().getLink(columnInfo.cardImageIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$image, keyed on "cardImage" in the exclude list.
     */
    @Override
    public void realmSet$cardImage(com.ixmerex.fan.model.realm.Attachment value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("cardImage")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.cardImageIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.cardImageIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.cardImageIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.cardImageIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$socialDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.socialDescriptionIndex);
    }

    @Override
    public void realmSet$socialDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.socialDescriptionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.socialDescriptionIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.socialDescriptionIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.socialDescriptionIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoUrlIndex);
    }

    @Override
    public void realmSet$videoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoUrlIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.videoUrlIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.videoUrlIndex, value);
        }
    }

    /**
     * Nullable integer. isNull is checked before getLong so that an empty cell comes back as a
     * null Long instead of a number.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Long realmGet$_pushTs() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo._pushTsIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo._pushTsIndex);
    }

    /**
     * A null Long goes to setNull. A non-null one is unboxed into setLong.
     */
    @Override
    public void realmSet$_pushTs(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._pushTsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo._pushTsIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo._pushTsIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo._pushTsIndex, value);
        }
    }

    /**
     * Returns one cached RealmList per proxy. It is backed by the row's native link list, so later
     * changes to that list show through the same instance.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<com.ixmerex.fan.model.realm.Audio> realmGet$audio() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (audioRealmList != null) {
            return audioRealmList;
        } else {
            // getModelList opens the native list of Audio row references held in this row's audio
            // column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.audioIndex);
            audioRealmList = new RealmList<com.ixmerex.fan.model.realm.Audio>(com.ixmerex.fan.model.realm.Audio.class, osList, proxyState.getRealm$realm());
            return audioRealmList;
        }
    }

    /**
     * Replaces the audio links with the elements of the given list. Unlike the other setters, the
     * construction branch does not return after preparing the value; it falls through to the
     * shared code that rewrites the native list.
     */
    @Override
    public void realmSet$audio(RealmList<com.ixmerex.fan.model.realm.Audio> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("audio")) {
                return;
            }
            // An unmanaged input list is rebuilt into a fresh RealmList. Its unmanaged items are
            // copied into this Realm, while null entries and already managed items are kept as
            // they are. The caller's list is not modified.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.ixmerex.fan.model.realm.Audio> original = value;
                value = new RealmList<com.ixmerex.fan.model.realm.Audio>();
                for (com.ixmerex.fan.model.realm.Audio item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Runs on both paths, so the Realm's validity is checked even during construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.audioIndex);
        // When value is null or its size differs from the stored size, the native list is emptied
        // and rebuilt. When the sizes match, each slot is overwritten in place. For example,
        // stored 3 and given 3 gives three setRow calls; stored 3 and given 2 gives removeAll then
        // two addRow calls.
        int objects = (value == null) ? 0 : value.size();
        if (value == null || objects != links.size()) {
            // Emptying comes before the null check, so a null argument leaves an empty list rather
            // than the old contents.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.ixmerex.fan.model.realm.Audio linkedObject = value.get(i);
                // Each element must be a valid managed Audio of this Realm. An element that fails
                // checkValidObject throws after removeAll, leaving the list only partly rebuilt.
                proxyState.checkValidObject(linkedObject);
                // Appends the element's row index. Order follows the given list, and duplicates
                // are kept.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Overwriting each position keeps the call correct when value is this proxy's own
            // list, because clearing first would empty the list being read from.
            for (int i = 0; i < objects; i++) {
                com.ixmerex.fan.model.realm.Audio linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow replaces the reference at position i without shifting the others.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$audienceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audienceTypeIndex);
    }

    @Override
    public void realmSet$audienceType(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audienceTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.audienceTypeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.audienceTypeIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.audienceTypeIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$urlsShouldOpenInSystemBrowser() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.urlsShouldOpenInSystemBrowserIndex);
    }

    @Override
    public void realmSet$urlsShouldOpenInSystemBrowser(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.urlsShouldOpenInSystemBrowserIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.urlsShouldOpenInSystemBrowserIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$teamId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teamIdIndex);
    }

    @Override
    public void realmSet$teamId(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teamIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.teamIdIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.teamIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.teamIdIndex, value);
        }
    }

    /**
     * Nullable Boolean, unlike the other three booleans, so an empty cell reads as null instead of
     * false.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Boolean realmGet$springboardToUrl() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.springboardToUrlIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.springboardToUrlIndex);
    }

    @Override
    public void realmSet$springboardToUrl(java.lang.Boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.springboardToUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.springboardToUrlIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.springboardToUrlIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.springboardToUrlIndex, value);
        }
    }

    /**
     * Link to a Relationship row. Returns null when the link is unset.
     */
    @Override
    @SuppressWarnings("cast")
    public com.ixmerex.fan.model.rewards.fragments.Relationship realmGet$deepLinkResource() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.deepLinkResourceIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(com.ixmerex.fan.model.rewards.fragments.Relationship.class, proxyState.getRow$realm().getLink(columnInfo.deepLinkResourceIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same construction rules as realmSet$image, keyed on "deepLinkResource" in the exclude list.
     */
    @Override
    public void realmSet$deepLinkResource(com.ixmerex.fan.model.rewards.fragments.Relationship value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("deepLinkResource")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.deepLinkResourceIndex);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.deepLinkResourceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.deepLinkResourceIndex);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.deepLinkResourceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: 28 persisted properties and no computed ones. Each
     * addPersistedProperty call gives the name, the type, then the primary-key, indexed and
     * required flags. Link and list properties name their target table instead.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Promotion", 28, 0);
        // _ts is a required INTEGER, neither key nor indexed, matching the primitive long field.
        builder.addPersistedProperty("_ts", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("_expirationTs", RealmFieldType.INTEGER, false, false, true);
        // id is the only property flagged as primary key, indexed and required. The JSON, copy and
        // insert paths all look rows up by it.
        builder.addPersistedProperty("id", RealmFieldType.STRING, true, true, true);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, true);
        // name is optional (last flag false), which is why its setter stores null. type, just
        // above, is required, and its setter rejects null.
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unformattedDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("formattedDescription", RealmFieldType.STRING, false, false, false);
        // Link properties take no flags. The last argument is the target table's internal class
        // name.
        builder.addPersistedLinkProperty("image", RealmFieldType.OBJECT, "Attachment");
        builder.addPersistedLinkProperty("_tags", RealmFieldType.OBJECT, "Tags");
        builder.addPersistedProperty("url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("redeemable", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("priority", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("animation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("notification", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("_link", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("terms", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("merchantName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("arenaId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedLinkProperty("cardImage", RealmFieldType.OBJECT, "Attachment");
        builder.addPersistedProperty("socialDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("videoUrl", RealmFieldType.STRING, false, false, false);
        // _pushTs is an optional INTEGER matching the boxed Long field. priority, above, is
        // required and maps to a primitive int.
        builder.addPersistedProperty("_pushTs", RealmFieldType.INTEGER, false, false, false);
        // LIST marks audio as an ordered list of links to Audio rows rather than a single link.
        builder.addPersistedLinkProperty("audio", RealmFieldType.LIST, "Audio");
        builder.addPersistedProperty("audienceType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("urlsShouldOpenInSystemBrowser", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("teamId", RealmFieldType.STRING, false, false, false);
        // springboardToUrl is the only optional BOOLEAN, matching its boxed Boolean field.
        builder.addPersistedProperty("springboardToUrl", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedLinkProperty("deepLinkResource", RealmFieldType.OBJECT, "Relationship");
        return builder.build();
    }

    /**
     * Returns the schema built when the class loaded. Every call shares the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new PromotionColumnInfo for the given schema. Each call resolves all 28 columns
     * again.
     */
    public static com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates a managed Promotion from a JSONObject. With update true and a non-null id
     * that already exists, the existing row is wrapped and overwritten; otherwise a new row is
     * created with the JSON id. Only keys present in the JSON are written, so absent keys keep the
     * row's current or default values.
     */
    public static com.ixmerex.fan.model.realm.Promotion createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 5 matches the five link and list fields that may be added below: image, _tags,
        // cardImage, audio and deepLinkResource.
        final List<String> excludeFields = new ArrayList<String>(5);
        com.ixmerex.fan.model.realm.Promotion obj = null;
        if (update) {
            Table table = realm.getTable(com.ixmerex.fan.model.realm.Promotion.class);
            // The primary key column comes from the Realm's schema column info, since this static
            // method has no instance columnInfo.
            long pkColumnIndex = ((com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Promotion.class)).idIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a missing id and for JSON null. Either way rowIndex stays
            // NO_MATCH, and update mode falls through to creating a new object.
            if (!json.isNull("id")) {
                // Finds the first row whose id equals the JSON string. The id is primary, so at
                // most one row matches.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set only for the proxy constructor, which reads it through
                    // realm$injectObjectContext. false and the empty list mean no default values
                    // and no excluded fields for an existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Promotion.class), false, Collections.<String> emptyList());
                    // The new proxy wraps the found row, so the setters below overwrite its
                    // columns.
                    obj = new io.realm.com_ixmerex_fan_model_realm_PromotionRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave the row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // New-object path. A link or list key present in the JSON is excluded from
        // construction-time defaults because it will be filled from the JSON below; a default
        // would otherwise copy an extra object into the Realm.
        if (obj == null) {
            if (json.has("image")) {
                excludeFields.add("image");
            }
            if (json.has("_tags")) {
                excludeFields.add("_tags");
            }
            if (json.has("cardImage")) {
                excludeFields.add("cardImage");
            }
            if (json.has("audio")) {
                excludeFields.add("audio");
            }
            if (json.has("deepLinkResource")) {
                excludeFields.add("deepLinkResource");
            }
            // The id key must be present, but its value may be JSON null. In that case null is
            // passed as the key to createObjectInternal.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // true lets construction-time defaults be written, except for the excluded
                    // fields collected above.
                    obj = (io.realm.com_ixmerex_fan_model_realm_PromotionRealmProxy) realm.createObjectInternal(com.ixmerex.fan.model.realm.Promotion.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_ixmerex_fan_model_realm_PromotionRealmProxy) realm.createObjectInternal(com.ixmerex.fan.model.realm.Promotion.class, json.getString("id"), true, excludeFields);
                }
            } else {
                // Reached when id is absent, including in update mode when no row was found. It
                // throws before any other field is read.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on every write goes through the proxy's setters, so each setter's managed-path
        // rules apply, such as null checks and the primary key lock.
        final com_ixmerex_fan_model_realm_PromotionRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) obj;
        // Required primitive fields reject JSON null explicitly. A missing key only leaves the
        // current value in place.
        if (json.has("_ts")) {
            if (json.isNull("_ts")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_ts' to null.");
            } else {
                // getLong converts numbers and numeric strings. A value it cannot convert throws
                // JSONException.
                objProxy.realmSet$_ts((long) json.getLong("_ts"));
            }
        }
        if (json.has("_expirationTs")) {
            if (json.isNull("_expirationTs")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_expirationTs' to null.");
            } else {
                objProxy.realmSet$_expirationTs((long) json.getLong("_expirationTs"));
            }
        }
        // For type, JSON null is passed on to realmSet$type, which throws IllegalArgumentException
        // because the column is required.
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("unformattedDescription")) {
            if (json.isNull("unformattedDescription")) {
                objProxy.realmSet$unformattedDescription(null);
            } else {
                objProxy.realmSet$unformattedDescription((String) json.getString("unformattedDescription"));
            }
        }
        if (json.has("formattedDescription")) {
            if (json.isNull("formattedDescription")) {
                objProxy.realmSet$formattedDescription(null);
            } else {
                objProxy.realmSet$formattedDescription((String) json.getString("formattedDescription"));
            }
        }
        if (json.has("image")) {
            if (json.isNull("image")) {
                objProxy.realmSet$image(null);
            } else {
                // The nested object goes to the Attachment proxy's own JSON method with the same
                // update flag, and the returned managed object is then linked.
                com.ixmerex.fan.model.realm.Attachment imageObj = com_ixmerex_fan_model_realm_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("image"), update);
                objProxy.realmSet$image(imageObj);
            }
        }
        if (json.has("_tags")) {
            if (json.isNull("_tags")) {
                objProxy.realmSet$_tags(null);
            } else {
                com.ixmerex.fan.model.realm.Tags _tagsObj = com_ixmerex_fan_model_realm_TagsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("_tags"), update);
                objProxy.realmSet$_tags(_tagsObj);
            }
        }
        if (json.has("url")) {
            if (json.isNull("url")) {
                objProxy.realmSet$url(null);
            } else {
                objProxy.realmSet$url((String) json.getString("url"));
            }
        }
        if (json.has("redeemable")) {
            if (json.isNull("redeemable")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'redeemable' to null.");
            } else {
                // getBoolean accepts true/false and the strings "true"/"false". Anything else
                // throws JSONException.
                objProxy.realmSet$redeemable((boolean) json.getBoolean("redeemable"));
            }
        }
        if (json.has("priority")) {
            if (json.isNull("priority")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
            } else {
                // getInt converts the JSON number to an int before it reaches the int setter.
                objProxy.realmSet$priority((int) json.getInt("priority"));
            }
        }
        if (json.has("animation")) {
            if (json.isNull("animation")) {
                objProxy.realmSet$animation(null);
            } else {
                objProxy.realmSet$animation((String) json.getString("animation"));
            }
        }
        if (json.has("notification")) {
            if (json.isNull("notification")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notification' to null.");
            } else {
                objProxy.realmSet$notification((boolean) json.getBoolean("notification"));
            }
        }
        if (json.has("_link")) {
            if (json.isNull("_link")) {
                objProxy.realmSet$_link(null);
            } else {
                objProxy.realmSet$_link((String) json.getString("_link"));
            }
        }
        if (json.has("terms")) {
            if (json.isNull("terms")) {
                objProxy.realmSet$terms(null);
            } else {
                objProxy.realmSet$terms((String) json.getString("terms"));
            }
        }
        if (json.has("merchantName")) {
            if (json.isNull("merchantName")) {
                objProxy.realmSet$merchantName(null);
            } else {
                objProxy.realmSet$merchantName((String) json.getString("merchantName"));
            }
        }
        if (json.has("arenaId")) {
            if (json.isNull("arenaId")) {
                objProxy.realmSet$arenaId(null);
            } else {
                objProxy.realmSet$arenaId((String) json.getString("arenaId"));
            }
        }
        if (json.has("cardImage")) {
            if (json.isNull("cardImage")) {
                objProxy.realmSet$cardImage(null);
            } else {
                com.ixmerex.fan.model.realm.Attachment cardImageObj = com_ixmerex_fan_model_realm_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("cardImage"), update);
                objProxy.realmSet$cardImage(cardImageObj);
            }
        }
        if (json.has("socialDescription")) {
            if (json.isNull("socialDescription")) {
                objProxy.realmSet$socialDescription(null);
            } else {
                objProxy.realmSet$socialDescription((String) json.getString("socialDescription"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                objProxy.realmSet$videoUrl(null);
            } else {
                objProxy.realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        if (json.has("_pushTs")) {
            if (json.isNull("_pushTs")) {
                objProxy.realmSet$_pushTs(null);
            } else {
                objProxy.realmSet$_pushTs((long) json.getLong("_pushTs"));
            }
        }
        // A non-null array replaces the list: existing links are cleared, then each element is
        // created or updated and appended in order. An empty array leaves an empty list, and JSON
        // null goes through realmSet$audio(null), which also empties it.
        if (json.has("audio")) {
            if (json.isNull("audio")) {
                objProxy.realmSet$audio(null);
            } else {
                // clear() on a managed list removes only the links; the Audio rows themselves stay
                // in their table.
                objProxy.realmGet$audio().clear();
                JSONArray array = json.getJSONArray("audio");
                for (int i = 0; i < array.length(); i++) {
                    com.ixmerex.fan.model.realm.Audio item = com_ixmerex_fan_model_realm_AudioRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$audio returns the cached list, so each append goes to the same
                    // managed list.
                    objProxy.realmGet$audio().add(item);
                }
            }
        }
        if (json.has("audienceType")) {
            if (json.isNull("audienceType")) {
                objProxy.realmSet$audienceType(null);
            } else {
                objProxy.realmSet$audienceType((String) json.getString("audienceType"));
            }
        }
        if (json.has("urlsShouldOpenInSystemBrowser")) {
            if (json.isNull("urlsShouldOpenInSystemBrowser")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'urlsShouldOpenInSystemBrowser' to null.");
            } else {
                objProxy.realmSet$urlsShouldOpenInSystemBrowser((boolean) json.getBoolean("urlsShouldOpenInSystemBrowser"));
            }
        }
        if (json.has("teamId")) {
            if (json.isNull("teamId")) {
                objProxy.realmSet$teamId(null);
            } else {
                objProxy.realmSet$teamId((String) json.getString("teamId"));
            }
        }
        if (json.has("springboardToUrl")) {
            if (json.isNull("springboardToUrl")) {
                objProxy.realmSet$springboardToUrl(null);
            } else {
                objProxy.realmSet$springboardToUrl((boolean) json.getBoolean("springboardToUrl"));
            }
        }
        if (json.has("deepLinkResource")) {
            if (json.isNull("deepLinkResource")) {
                objProxy.realmSet$deepLinkResource(null);
            } else {
                com.ixmerex.fan.model.rewards.fragments.Relationship deepLinkResourceObj = com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("deepLinkResource"), update);
                objProxy.realmSet$deepLinkResource(deepLinkResourceObj);
            }
        }
        // Returns the managed proxy, whether it wraps an existing row or a newly created one.
        return obj;
    }

    /**
     * Streams a JSON object into an unmanaged Promotion, then copies the finished object into the
     * Realm. Unlike the JSONObject variant it never looks up an existing row, and nested objects
     * are parsed by their own streaming methods.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.ixmerex.fan.model.realm.Promotion createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Parsing fills an unmanaged Promotion first, so the Realm is not touched until the whole
        // object has been read.
        final com.ixmerex.fan.model.realm.Promotion obj = new com.ixmerex.fan.model.realm.Promotion();
        final com_ixmerex_fan_model_realm_PromotionRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        // Names may come in any order. Each known name consumes exactly its value, which keeps the
        // reader aligned on the next name.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("_ts")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, though the exception still
                    // abandons the rest of the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_ts' to null.");
                } else {
                    // nextLong accepts numbers and numeric strings. A value that is not a valid
                    // long throws NumberFormatException.
                    objProxy.realmSet$_ts((long) reader.nextLong());
                }
            } else if (name.equals("_expirationTs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_expirationTs' to null.");
                } else {
                    objProxy.realmSet$_expirationTs((long) reader.nextLong());
                }
            } else if (name.equals("id")) {
                // id accepts a string or JSON null. Either way, the key counts as found.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // A JSON null id is stored on the unmanaged object. What happens to it is
                    // decided later by copyToRealm.
                    objProxy.realmSet$id(null);
                }
                // Only the key's presence is tracked, so a JSON null id still passes the check at
                // the end.
                foundPrimaryKey = true;
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else if (name.equals("unformattedDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$unformattedDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$unformattedDescription(null);
                }
            } else if (name.equals("formattedDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$formattedDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$formattedDescription(null);
                }
            } else if (name.equals("image")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$image(null);
                } else {
                    // The nested object is parsed from the same reader, which is left positioned
                    // just after it.
                    com.ixmerex.fan.model.realm.Attachment imageObj = com_ixmerex_fan_model_realm_AttachmentRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$image(imageObj);
                }
            } else if (name.equals("_tags")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$_tags(null);
                } else {
                    com.ixmerex.fan.model.realm.Tags _tagsObj = com_ixmerex_fan_model_realm_TagsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$_tags(_tagsObj);
                }
            } else if (name.equals("url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$url(null);
                }
            } else if (name.equals("redeemable")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'redeemable' to null.");
                } else {
                    // nextBoolean accepts only a boolean token. Anything else throws
                    // IllegalStateException.
                    objProxy.realmSet$redeemable((boolean) reader.nextBoolean());
                }
            } else if (name.equals("priority")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'priority' to null.");
                } else {
                    // nextInt throws NumberFormatException when the number is not an integer or
                    // does not fit in an int.
                    objProxy.realmSet$priority((int) reader.nextInt());
                }
            } else if (name.equals("animation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$animation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$animation(null);
                }
            } else if (name.equals("notification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notification' to null.");
                } else {
                    objProxy.realmSet$notification((boolean) reader.nextBoolean());
                }
            } else if (name.equals("_link")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_link((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_link(null);
                }
            } else if (name.equals("terms")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$terms((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$terms(null);
                }
            } else if (name.equals("merchantName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$merchantName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$merchantName(null);
                }
            } else if (name.equals("arenaId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$arenaId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$arenaId(null);
                }
            } else if (name.equals("cardImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$cardImage(null);
                } else {
                    com.ixmerex.fan.model.realm.Attachment cardImageObj = com_ixmerex_fan_model_realm_AttachmentRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$cardImage(cardImageObj);
                }
            } else if (name.equals("socialDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$socialDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$socialDescription(null);
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$videoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$videoUrl(null);
                }
            } else if (name.equals("_pushTs")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_pushTs((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_pushTs(null);
                }
            } else if (name.equals("audio")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$audio(null);
                } else {
                    // A fresh list is assigned before the array is read, and each parsed Audio is
                    // appended through realmGet$audio. An empty array leaves the list empty.
                    objProxy.realmSet$audio(new RealmList<com.ixmerex.fan.model.realm.Audio>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each element must itself be a JSON object, parsed by the Audio proxy's
                        // streaming method.
                        com.ixmerex.fan.model.realm.Audio item = com_ixmerex_fan_model_realm_AudioRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$audio().add(item);
                    }
                    // Closes the array so the reader returns to this object's next name.
                    reader.endArray();
                }
            } else if (name.equals("audienceType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$audienceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$audienceType(null);
                }
            } else if (name.equals("urlsShouldOpenInSystemBrowser")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'urlsShouldOpenInSystemBrowser' to null.");
                } else {
                    objProxy.realmSet$urlsShouldOpenInSystemBrowser((boolean) reader.nextBoolean());
                }
            } else if (name.equals("teamId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$teamId((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$teamId(null);
                }
            } else if (name.equals("springboardToUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$springboardToUrl((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$springboardToUrl(null);
                }
            } else if (name.equals("deepLinkResource")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$deepLinkResource(null);
                } else {
                    com.ixmerex.fan.model.rewards.fragments.Relationship deepLinkResourceObj = com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$deepLinkResource(deepLinkResourceObj);
                }
            } else {
                // Unknown names are skipped together with their whole value, so extra JSON keys
                // are tolerated.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for an enclosing
        // parser.
        reader.endObject();
        // The check runs after endObject, so a missing id is reported only once the whole object
        // has been read, and nothing has been written to the Realm yet.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm writes the object together with its linked objects and returns the managed
        // proxy. The local obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an already created row, with no default values and no excluded
     * fields, using the same set, construct and clear sequence as the other call sites.
     */
    private static com_ixmerex_fan_model_realm_PromotionRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Promotion.class), false, Collections.<String>emptyList());
        // The constructor reads the context set on the line above through
        // realm$injectObjectContext.
        io.realm.com_ixmerex_fan_model_realm_PromotionRealmProxy obj = new io.realm.com_ixmerex_fan_model_realm_PromotionRealmProxy();
        // Clearing right after construction keeps the row from being picked up by the next proxy
        // built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Promotion for the given object. A proxy already in this Realm is returned
     * unchanged, and an object seen earlier in this operation comes from the cache. Otherwise,
     * with update true and a matching id, the existing row is overwritten through update; in every
     * other case copy writes a new row.
     */
    public static com.ixmerex.fan.model.realm.Promotion copyOrUpdate(Realm realm, com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo columnInfo, com.ixmerex.fan.model.realm.Promotion object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            ProxyState<?> cachedState = cachedRealmObject.realmGet$proxyState();
            // A proxy without a Realm falls through and is copied like any other source.
            if (cachedState.getRealm$realm() != null) {
                BaseRealm otherRealm = cachedState.getRealm$realm();
                // A proxy from a Realm on another thread is rejected before anything is read from
                // it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so it is
                // returned and nothing is written. A proxy from a different file on this thread is
                // copied like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies produced during this operation. A hit means
        // this Promotion was already handled, for example because it was reached twice through
        // links.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            // Returns the earlier result, so a source object yields one managed object however
            // many times it is reached.
            return (com.ixmerex.fan.model.realm.Promotion) cachedRealmObject;
        } else {
            com.ixmerex.fan.model.realm.Promotion realmObject = null;
            // canUpdate drops to false when no row has this id, turning the request into a plain
            // copy. update itself still goes to copy, so linked objects can still be updated.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.ixmerex.fan.model.realm.Promotion.class);
                // Uses the column info passed in, so the caller decides which resolved schema
                // applies.
                long pkColumnIndex = columnInfo.idIndex;
                String value = ((com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) object).realmGet$id();
                // Looks up the source object's id. NO_MATCH means there is no row to update.
                long rowIndex = table.findFirstString(pkColumnIndex, value);
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Set for the constructor only, with no defaults or exclusions, because
                        // the row already exists.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_ixmerex_fan_model_realm_PromotionRealmProxy();
                        // Caching the proxy before update runs lets links back to this object, met
                        // during the update, resolve to it instead of being written again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes a new Promotion row from newObject. Scalar values are collected in an OsObjectBuilder
     * and the row is created in one step. The proxy is then cached, and the links and list are
     * filled one by one, using copyOrUpdate for linked objects not yet in the cache.
     */
    public static com.ixmerex.fan.model.realm.Promotion copy(Realm realm, com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo columnInfo, com.ixmerex.fan.model.realm.Promotion newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.ixmerex.fan.model.realm.Promotion) cachedRealmObject;
        } else {
            com_ixmerex_fan_model_realm_PromotionRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) newObject;
            Table table = realm.getTable(com.ixmerex.fan.model.realm.Promotion.class);
            // flags go to the builder and to every nested copyOrUpdate, so the whole object graph
            // is imported with the same options.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addInteger(columnInfo._tsIndex, realmObjectSource.realmGet$_ts());
            builder.addInteger(columnInfo._expirationTsIndex, realmObjectSource.realmGet$_expirationTs());
            // id is part of the scalar batch, so the new row is created with its primary key
            // already set.
            builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
            builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
            builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
            builder.addString(columnInfo.unformattedDescriptionIndex, realmObjectSource.realmGet$unformattedDescription());
            builder.addString(columnInfo.formattedDescriptionIndex, realmObjectSource.realmGet$formattedDescription());
            builder.addString(columnInfo.urlIndex, realmObjectSource.realmGet$url());
            builder.addBoolean(columnInfo.redeemableIndex, realmObjectSource.realmGet$redeemable());
            builder.addInteger(columnInfo.priorityIndex, realmObjectSource.realmGet$priority());
            builder.addString(columnInfo.animationIndex, realmObjectSource.realmGet$animation());
            builder.addBoolean(columnInfo.notificationIndex, realmObjectSource.realmGet$notification());
            builder.addString(columnInfo._linkIndex, realmObjectSource.realmGet$_link());
            builder.addString(columnInfo.termsIndex, realmObjectSource.realmGet$terms());
            builder.addString(columnInfo.merchantNameIndex, realmObjectSource.realmGet$merchantName());
            builder.addString(columnInfo.arenaIdIndex, realmObjectSource.realmGet$arenaId());
            builder.addString(columnInfo.socialDescriptionIndex, realmObjectSource.realmGet$socialDescription());
            builder.addString(columnInfo.videoUrlIndex, realmObjectSource.realmGet$videoUrl());
            // The boxed _pushTs, like springboardToUrl below, may be null and is passed to the
            // builder as it is.
            builder.addInteger(columnInfo._pushTsIndex, realmObjectSource.realmGet$_pushTs());
            builder.addString(columnInfo.audienceTypeIndex, realmObjectSource.realmGet$audienceType());
            builder.addBoolean(columnInfo.urlsShouldOpenInSystemBrowserIndex, realmObjectSource.realmGet$urlsShouldOpenInSystemBrowser());
            builder.addString(columnInfo.teamIdIndex, realmObjectSource.realmGet$teamId());
            builder.addBoolean(columnInfo.springboardToUrlIndex, realmObjectSource.realmGet$springboardToUrl());

            // Create the underlying object and cache it before setting any object/objectlist references
            // This will allow us to break any circular dependencies by using the object cache.
            Row row = builder.createNewObject();
            // Binds a proxy to the new row through the thread's object context.
            com_ixmerex_fan_model_realm_PromotionRealmProxy realmObjectCopy = newProxyInstance(realm, row);
            // The cache key is the source object, so later lookups by the same source instance hit
            // this entry; a different instance with the same id does not.
            cache.put(newObject, realmObjectCopy);

            // Finally add all fields that reference other Realm Objects, either directly or through a list
            com.ixmerex.fan.model.realm.Attachment imageObj = realmObjectSource.realmGet$image();
            // Each link is set through the new proxy's setter, which is past construction, so the
            // value passed must already be managed in this Realm.
            if (imageObj == null) {
                realmObjectCopy.realmSet$image(null);
            } else {
                // A cached entry is the managed copy made earlier in this operation for that
                // source object.
                com.ixmerex.fan.model.realm.Attachment cachedimage = (com.ixmerex.fan.model.realm.Attachment) cache.get(imageObj);
                if (cachedimage != null) {
                    realmObjectCopy.realmSet$image(cachedimage);
                } else {
                    // Not yet handled: the nested copyOrUpdate gets the same update flag, cache
                    // and flags, so the Attachment is reused, updated or newly written.
                    realmObjectCopy.realmSet$image(com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Attachment.class), imageObj, update, cache, flags));
                }
            }

            com.ixmerex.fan.model.realm.Tags _tagsObj = realmObjectSource.realmGet$_tags();
            if (_tagsObj == null) {
                realmObjectCopy.realmSet$_tags(null);
            } else {
                com.ixmerex.fan.model.realm.Tags cached_tags = (com.ixmerex.fan.model.realm.Tags) cache.get(_tagsObj);
                if (cached_tags != null) {
                    realmObjectCopy.realmSet$_tags(cached_tags);
                } else {
                    // Same resolution for Tags: cache first, otherwise a nested copyOrUpdate whose
                    // result is then linked.
                    realmObjectCopy.realmSet$_tags(com_ixmerex_fan_model_realm_TagsRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TagsRealmProxy.TagsColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Tags.class), _tagsObj, update, cache, flags));
                }
            }

            com.ixmerex.fan.model.realm.Attachment cardImageObj = realmObjectSource.realmGet$cardImage();
            if (cardImageObj == null) {
                realmObjectCopy.realmSet$cardImage(null);
            } else {
                com.ixmerex.fan.model.realm.Attachment cachedcardImage = (com.ixmerex.fan.model.realm.Attachment) cache.get(cardImageObj);
                if (cachedcardImage != null) {
                    realmObjectCopy.realmSet$cardImage(cachedcardImage);
                } else {
                    realmObjectCopy.realmSet$cardImage(com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Attachment.class), cardImageObj, update, cache, flags));
                }
            }

            // A null source list leaves the new row's audio list untouched. Otherwise the list is
            // cleared and refilled in source order.
            RealmList<com.ixmerex.fan.model.realm.Audio> audioList = realmObjectSource.realmGet$audio();
            if (audioList != null) {
                RealmList<com.ixmerex.fan.model.realm.Audio> audioRealmList = realmObjectCopy.realmGet$audio();
                // Clearing first makes the result exactly match the source list, including
                // duplicates. An Audio listed twice is appended twice but copied only once, thanks
                // to the cache.
                audioRealmList.clear();
                for (int i = 0; i < audioList.size(); i++) {
                    com.ixmerex.fan.model.realm.Audio audioItem = audioList.get(i);
                    com.ixmerex.fan.model.realm.Audio cacheaudio = (com.ixmerex.fan.model.realm.Audio) cache.get(audioItem);
                    if (cacheaudio != null) {
                        audioRealmList.add(cacheaudio);
                    } else {
                        // The managed result of copyOrUpdate is appended, so the list holds only
                        // objects of this Realm.
                        audioRealmList.add(com_ixmerex_fan_model_realm_AudioRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AudioRealmProxy.AudioColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Audio.class), audioItem, update, cache, flags));
                    }
                }
            }

            // deepLinkResource is resolved last, in the same way as the other single links.
            com.ixmerex.fan.model.rewards.fragments.Relationship deepLinkResourceObj = realmObjectSource.realmGet$deepLinkResource();
            if (deepLinkResourceObj == null) {
                realmObjectCopy.realmSet$deepLinkResource(null);
            } else {
                com.ixmerex.fan.model.rewards.fragments.Relationship cacheddeepLinkResource = (com.ixmerex.fan.model.rewards.fragments.Relationship) cache.get(deepLinkResourceObj);
                if (cacheddeepLinkResource != null) {
                    realmObjectCopy.realmSet$deepLinkResource(cacheddeepLinkResource);
                } else {
                    realmObjectCopy.realmSet$deepLinkResource(com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.RelationshipColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.fragments.Relationship.class), deepLinkResourceObj, update, cache, flags));
                }
            }

            return realmObjectCopy;
        }
    }

    /**
     * Inserts one Promotion through native Table calls without creating a proxy and returns its
     * row index. The cache maps already written objects to row indices so shared and cyclic links
     * are written once. An id that already exists in the table is treated as an error;
     * insertOrUpdate is the variant that overwrites.
     */
    public static long insert(Realm realm, com.ixmerex.fan.model.realm.Promotion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
            // An object already managed by this Realm is not inserted again; its own row index is
            // returned.
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                return proxyState.getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.ixmerex.fan.model.realm.Promotion.class);
        long tableNativePtr = table.getNativePtr();
        com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo columnInfo = (com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Promotion.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_ixmerex_fan_model_realm_PromotionRealmProxyInterface object_PromotionRealmProxyInterface = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) object;
        // The id is read through the model's interface, so this works for plain Promotion objects
        // as well as proxies.
        String primaryKeyValue = object_PromotionRealmProxyInterface.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        // A null id skips the lookup and goes straight to creating a row with a null key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Creates the row with its primary key set, and the returned index is used for every
            // column write below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            // An existing id is handed to throwDuplicatePrimaryKeyException instead of overwriting
            // that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before links are followed, so a linked object that points back
        // to this Promotion resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        // The last argument false marks these as explicit values rather than defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo._tsIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$_ts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._expirationTsIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$_expirationTs(), false);
        // Null strings are skipped rather than written as null, because the row was just created
        // and its columns still hold their initial values.
        String realmGet$type = object_PromotionRealmProxyInterface.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$name = object_PromotionRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$unformattedDescription = object_PromotionRealmProxyInterface.realmGet$unformattedDescription();
        if (realmGet$unformattedDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unformattedDescriptionIndex, rowIndex, realmGet$unformattedDescription, false);
        }
        String realmGet$formattedDescription = object_PromotionRealmProxyInterface.realmGet$formattedDescription();
        if (realmGet$formattedDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedDescriptionIndex, rowIndex, realmGet$formattedDescription, false);
        }

        // Links resolve through the shared cache first. On a miss, the Attachment is inserted with
        // the same cache and its row index is linked.
        com.ixmerex.fan.model.realm.Attachment imageObj = object_PromotionRealmProxyInterface.realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, imageObj, cache);
            }
            // Writes the linked row index directly into the image column of the new row.
            Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
        }

        com.ixmerex.fan.model.realm.Tags _tagsObj = object_PromotionRealmProxyInterface.realmGet$_tags();
        if (_tagsObj != null) {
            Long cache_tags = cache.get(_tagsObj);
            if (cache_tags == null) {
                cache_tags = com_ixmerex_fan_model_realm_TagsRealmProxy.insert(realm, _tagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._tagsIndex, rowIndex, cache_tags, false);
        }
        String realmGet$url = object_PromotionRealmProxyInterface.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.redeemableIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$redeemable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$priority(), false);
        String realmGet$animation = object_PromotionRealmProxyInterface.realmGet$animation();
        if (realmGet$animation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animationIndex, rowIndex, realmGet$animation, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$notification(), false);
        String realmGet$_link = object_PromotionRealmProxyInterface.realmGet$_link();
        if (realmGet$_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._linkIndex, rowIndex, realmGet$_link, false);
        }
        String realmGet$terms = object_PromotionRealmProxyInterface.realmGet$terms();
        if (realmGet$terms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termsIndex, rowIndex, realmGet$terms, false);
        }
        String realmGet$merchantName = object_PromotionRealmProxyInterface.realmGet$merchantName();
        if (realmGet$merchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
        }
        String realmGet$arenaId = object_PromotionRealmProxyInterface.realmGet$arenaId();
        if (realmGet$arenaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arenaIdIndex, rowIndex, realmGet$arenaId, false);
        }

        com.ixmerex.fan.model.realm.Attachment cardImageObj = object_PromotionRealmProxyInterface.realmGet$cardImage();
        if (cardImageObj != null) {
            Long cachecardImage = cache.get(cardImageObj);
            if (cachecardImage == null) {
                cachecardImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, cardImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cardImageIndex, rowIndex, cachecardImage, false);
        }
        String realmGet$socialDescription = object_PromotionRealmProxyInterface.realmGet$socialDescription();
        if (realmGet$socialDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialDescriptionIndex, rowIndex, realmGet$socialDescription, false);
        }
        String realmGet$videoUrl = object_PromotionRealmProxyInterface.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoUrl, false);
        }
        // Read as Number so the boxed value can be null-checked and then unboxed with longValue().
        Number realmGet$_pushTs = object_PromotionRealmProxyInterface.realmGet$_pushTs();
        if (realmGet$_pushTs != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo._pushTsIndex, rowIndex, realmGet$_pushTs.longValue(), false);
        }

        // Each element's row index is appended to a native list over the new row. A null list is
        // skipped, and an empty list appends nothing.
        RealmList<com.ixmerex.fan.model.realm.Audio> audioList = object_PromotionRealmProxyInterface.realmGet$audio();
        if (audioList != null) {
            // getUncheckedRow wraps the index without checking it. The index here is the row just
            // created.
            OsList audioOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audioIndex);
            for (com.ixmerex.fan.model.realm.Audio audioItem : audioList) {
                Long cacheItemIndexaudio = cache.get(audioItem);
                if (cacheItemIndexaudio == null) {
                    cacheItemIndexaudio = com_ixmerex_fan_model_realm_AudioRealmProxy.insert(realm, audioItem, cache);
                }
                // Duplicates in the source list are appended again but inserted only once, because
                // the second lookup hits the cache.
                audioOsList.addRow(cacheItemIndexaudio);
            }
        }
        String realmGet$audienceType = object_PromotionRealmProxyInterface.realmGet$audienceType();
        if (realmGet$audienceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audienceTypeIndex, rowIndex, realmGet$audienceType, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.urlsShouldOpenInSystemBrowserIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$urlsShouldOpenInSystemBrowser(), false);
        String realmGet$teamId = object_PromotionRealmProxyInterface.realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        }
        java.lang.Boolean realmGet$springboardToUrl = object_PromotionRealmProxyInterface.realmGet$springboardToUrl();
        if (realmGet$springboardToUrl != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.springboardToUrlIndex, rowIndex, realmGet$springboardToUrl, false);
        }

        com.ixmerex.fan.model.rewards.fragments.Relationship deepLinkResourceObj = object_PromotionRealmProxyInterface.realmGet$deepLinkResource();
        if (deepLinkResourceObj != null) {
            Long cachedeepLinkResource = cache.get(deepLinkResourceObj);
            if (cachedeepLinkResource == null) {
                cachedeepLinkResource = com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.insert(realm, deepLinkResourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deepLinkResourceIndex, rowIndex, cachedeepLinkResource, false);
        }
        // Returns the new row's index, which callers such as a linking object's insert store as
        // the link target.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Each Promotion from the iterator goes through the same steps, and the
     * table, native pointer and column info are looked up once for all of them. An object whose id
     * already exists goes to throwDuplicatePrimaryKeyException, as in the single form.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixmerex.fan.model.realm.Promotion.class);
        long tableNativePtr = table.getNativePtr();
        com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo columnInfo = (com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Promotion.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.ixmerex.fan.model.realm.Promotion object = null;
        while (objects.hasNext()) {
            object = (com.ixmerex.fan.model.realm.Promotion) objects.next();
            // Objects already in the cache were written earlier in this call or reached through a
            // link, and are skipped. The same instance appearing twice in the iterator is
            // therefore inserted once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        // A proxy already in this Realm only records its row index, so later links
                        // to it resolve without another lookup.
                        cache.put(object, proxyState.getRow$realm().getIndex());
                        continue;
                    }
                }
                com_ixmerex_fan_model_realm_PromotionRealmProxyInterface object_PromotionRealmProxyInterface = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) object;
                String primaryKeyValue = object_PromotionRealmProxyInterface.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // Same key handling as the single form: create when no row matches, including
                    // a null id.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before links are written, for the same cycle reason as in the single
                // form.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo._tsIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$_ts(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo._expirationTsIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$_expirationTs(), false);
                String realmGet$type = object_PromotionRealmProxyInterface.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$name = object_PromotionRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$unformattedDescription = object_PromotionRealmProxyInterface.realmGet$unformattedDescription();
                if (realmGet$unformattedDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unformattedDescriptionIndex, rowIndex, realmGet$unformattedDescription, false);
                }
                String realmGet$formattedDescription = object_PromotionRealmProxyInterface.realmGet$formattedDescription();
                if (realmGet$formattedDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formattedDescriptionIndex, rowIndex, realmGet$formattedDescription, false);
                }

                com.ixmerex.fan.model.realm.Attachment imageObj = object_PromotionRealmProxyInterface.realmGet$image();
                if (imageObj != null) {
                    Long cacheimage = cache.get(imageObj);
                    if (cacheimage == null) {
                        cacheimage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, imageObj, cache);
                    }
                    // Links through the Table wrapper's setLink rather than the static native
                    // call, writing the row index with the default flag off.
                    table.setLink(columnInfo.imageIndex, rowIndex, cacheimage, false);
                }

                com.ixmerex.fan.model.realm.Tags _tagsObj = object_PromotionRealmProxyInterface.realmGet$_tags();
                if (_tagsObj != null) {
                    Long cache_tags = cache.get(_tagsObj);
                    if (cache_tags == null) {
                        cache_tags = com_ixmerex_fan_model_realm_TagsRealmProxy.insert(realm, _tagsObj, cache);
                    }
                    table.setLink(columnInfo._tagsIndex, rowIndex, cache_tags, false);
                }
                String realmGet$url = object_PromotionRealmProxyInterface.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.redeemableIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$redeemable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$priority(), false);
                String realmGet$animation = object_PromotionRealmProxyInterface.realmGet$animation();
                if (realmGet$animation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animationIndex, rowIndex, realmGet$animation, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$notification(), false);
                String realmGet$_link = object_PromotionRealmProxyInterface.realmGet$_link();
                if (realmGet$_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._linkIndex, rowIndex, realmGet$_link, false);
                }
                String realmGet$terms = object_PromotionRealmProxyInterface.realmGet$terms();
                if (realmGet$terms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termsIndex, rowIndex, realmGet$terms, false);
                }
                String realmGet$merchantName = object_PromotionRealmProxyInterface.realmGet$merchantName();
                if (realmGet$merchantName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
                }
                String realmGet$arenaId = object_PromotionRealmProxyInterface.realmGet$arenaId();
                if (realmGet$arenaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arenaIdIndex, rowIndex, realmGet$arenaId, false);
                }

                com.ixmerex.fan.model.realm.Attachment cardImageObj = object_PromotionRealmProxyInterface.realmGet$cardImage();
                if (cardImageObj != null) {
                    Long cachecardImage = cache.get(cardImageObj);
                    if (cachecardImage == null) {
                        cachecardImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, cardImageObj, cache);
                    }
                    table.setLink(columnInfo.cardImageIndex, rowIndex, cachecardImage, false);
                }
                String realmGet$socialDescription = object_PromotionRealmProxyInterface.realmGet$socialDescription();
                if (realmGet$socialDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialDescriptionIndex, rowIndex, realmGet$socialDescription, false);
                }
                String realmGet$videoUrl = object_PromotionRealmProxyInterface.realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoUrl, false);
                }
                Number realmGet$_pushTs = object_PromotionRealmProxyInterface.realmGet$_pushTs();
                if (realmGet$_pushTs != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo._pushTsIndex, rowIndex, realmGet$_pushTs.longValue(), false);
                }

                // Audio links are appended exactly as in the single-object insert.
                RealmList<com.ixmerex.fan.model.realm.Audio> audioList = object_PromotionRealmProxyInterface.realmGet$audio();
                if (audioList != null) {
                    OsList audioOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audioIndex);
                    for (com.ixmerex.fan.model.realm.Audio audioItem : audioList) {
                        Long cacheItemIndexaudio = cache.get(audioItem);
                        if (cacheItemIndexaudio == null) {
                            cacheItemIndexaudio = com_ixmerex_fan_model_realm_AudioRealmProxy.insert(realm, audioItem, cache);
                        }
                        audioOsList.addRow(cacheItemIndexaudio);
                    }
                }
                String realmGet$audienceType = object_PromotionRealmProxyInterface.realmGet$audienceType();
                if (realmGet$audienceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audienceTypeIndex, rowIndex, realmGet$audienceType, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.urlsShouldOpenInSystemBrowserIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$urlsShouldOpenInSystemBrowser(), false);
                String realmGet$teamId = object_PromotionRealmProxyInterface.realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
                }
                java.lang.Boolean realmGet$springboardToUrl = object_PromotionRealmProxyInterface.realmGet$springboardToUrl();
                if (realmGet$springboardToUrl != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.springboardToUrlIndex, rowIndex, realmGet$springboardToUrl, false);
                }

                com.ixmerex.fan.model.rewards.fragments.Relationship deepLinkResourceObj = object_PromotionRealmProxyInterface.realmGet$deepLinkResource();
                if (deepLinkResourceObj != null) {
                    Long cachedeepLinkResource = cache.get(deepLinkResourceObj);
                    if (cachedeepLinkResource == null) {
                        cachedeepLinkResource = com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.insert(realm, deepLinkResourceObj, cache);
                    }
                    table.setLink(columnInfo.deepLinkResourceIndex, rowIndex, cachedeepLinkResource, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is overwritten instead of rejected. Every
     * nullable column and link is written on each call, and a null value clears whatever the row
     * held before.
     */
    public static long insertOrUpdate(Realm realm, com.ixmerex.fan.model.realm.Promotion object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
            if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                // As in insert, an object already in this Realm only reports its row index and is
                // not rewritten.
                return proxyState.getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.ixmerex.fan.model.realm.Promotion.class);
        long tableNativePtr = table.getNativePtr();
        com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo columnInfo = (com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Promotion.class);
        long pkColumnIndex = columnInfo.idIndex;
        com_ixmerex_fan_model_realm_PromotionRealmProxyInterface object_PromotionRealmProxyInterface = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) object;
        String primaryKeyValue = object_PromotionRealmProxyInterface.realmGet$id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // There is no duplicate check: a row with this id is reused and every column below is
        // overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // Cached before links are followed, so cycles end at this row.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo._tsIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$_ts(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo._expirationTsIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$_expirationTs(), false);
        String realmGet$type = object_PromotionRealmProxyInterface.realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            // Unlike insert, null is written explicitly, because a reused row may still hold a
            // value from before.
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$name = object_PromotionRealmProxyInterface.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$unformattedDescription = object_PromotionRealmProxyInterface.realmGet$unformattedDescription();
        if (realmGet$unformattedDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unformattedDescriptionIndex, rowIndex, realmGet$unformattedDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unformattedDescriptionIndex, rowIndex, false);
        }
        String realmGet$formattedDescription = object_PromotionRealmProxyInterface.realmGet$formattedDescription();
        if (realmGet$formattedDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formattedDescriptionIndex, rowIndex, realmGet$formattedDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formattedDescriptionIndex, rowIndex, false);
        }

        com.ixmerex.fan.model.realm.Attachment imageObj = object_PromotionRealmProxyInterface.realmGet$image();
        if (imageObj != null) {
            Long cacheimage = cache.get(imageObj);
            if (cacheimage == null) {
                cacheimage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, imageObj, cache);
            }
            // The cached or newly written Attachment row replaces any previous image link.
            Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
        } else {
            // A null link clears any link the existing row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
        }

        com.ixmerex.fan.model.realm.Tags _tagsObj = object_PromotionRealmProxyInterface.realmGet$_tags();
        if (_tagsObj != null) {
            Long cache_tags = cache.get(_tagsObj);
            if (cache_tags == null) {
                cache_tags = com_ixmerex_fan_model_realm_TagsRealmProxy.insertOrUpdate(realm, _tagsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo._tagsIndex, rowIndex, cache_tags, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo._tagsIndex, rowIndex);
        }
        String realmGet$url = object_PromotionRealmProxyInterface.realmGet$url();
        if (realmGet$url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.redeemableIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$redeemable(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$priority(), false);
        String realmGet$animation = object_PromotionRealmProxyInterface.realmGet$animation();
        if (realmGet$animation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.animationIndex, rowIndex, realmGet$animation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.animationIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$notification(), false);
        String realmGet$_link = object_PromotionRealmProxyInterface.realmGet$_link();
        if (realmGet$_link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._linkIndex, rowIndex, realmGet$_link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._linkIndex, rowIndex, false);
        }
        String realmGet$terms = object_PromotionRealmProxyInterface.realmGet$terms();
        if (realmGet$terms != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.termsIndex, rowIndex, realmGet$terms, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.termsIndex, rowIndex, false);
        }
        String realmGet$merchantName = object_PromotionRealmProxyInterface.realmGet$merchantName();
        if (realmGet$merchantName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
        }
        String realmGet$arenaId = object_PromotionRealmProxyInterface.realmGet$arenaId();
        if (realmGet$arenaId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.arenaIdIndex, rowIndex, realmGet$arenaId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.arenaIdIndex, rowIndex, false);
        }

        com.ixmerex.fan.model.realm.Attachment cardImageObj = object_PromotionRealmProxyInterface.realmGet$cardImage();
        if (cardImageObj != null) {
            Long cachecardImage = cache.get(cardImageObj);
            if (cachecardImage == null) {
                cachecardImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, cardImageObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.cardImageIndex, rowIndex, cachecardImage, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.cardImageIndex, rowIndex);
        }
        String realmGet$socialDescription = object_PromotionRealmProxyInterface.realmGet$socialDescription();
        if (realmGet$socialDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.socialDescriptionIndex, rowIndex, realmGet$socialDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialDescriptionIndex, rowIndex, false);
        }
        String realmGet$videoUrl = object_PromotionRealmProxyInterface.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, false);
        }
        Number realmGet$_pushTs = object_PromotionRealmProxyInterface.realmGet$_pushTs();
        if (realmGet$_pushTs != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo._pushTsIndex, rowIndex, realmGet$_pushTs.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._pushTsIndex, rowIndex, false);
        }
        // The native list is opened first so its current length can decide between overwriting in
        // place and rebuilding.
        OsList audioOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audioIndex);
        RealmList<com.ixmerex.fan.model.realm.Audio> audioList = object_PromotionRealmProxyInterface.realmGet$audio();
        // For example, stored [A, B] with source [C, D] gives two setRow calls. Source [C] gives
        // removeAll then one append, and a null source gives removeAll only.
        if (audioList != null && audioList.size() == audioOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objectCount = audioList.size();
            for (int i = 0; i < objectCount; i++) {
                com.ixmerex.fan.model.realm.Audio audioItem = audioList.get(i);
                Long cacheItemIndexaudio = cache.get(audioItem);
                if (cacheItemIndexaudio == null) {
                    // Linked Audio objects use insertOrUpdate, so existing Audio rows with the
                    // same key are overwritten too.
                    cacheItemIndexaudio = com_ixmerex_fan_model_realm_AudioRealmProxy.insertOrUpdate(realm, audioItem, cache);
                }
                audioOsList.setRow(i, cacheItemIndexaudio);
            }
        } else {
            // A null source list also empties the stored list here, whereas insert leaves a null
            // list untouched.
            audioOsList.removeAll();
            if (audioList != null) {
                for (com.ixmerex.fan.model.realm.Audio audioItem : audioList) {
                    Long cacheItemIndexaudio = cache.get(audioItem);
                    if (cacheItemIndexaudio == null) {
                        cacheItemIndexaudio = com_ixmerex_fan_model_realm_AudioRealmProxy.insertOrUpdate(realm, audioItem, cache);
                    }
                    audioOsList.addRow(cacheItemIndexaudio);
                }
            }
        }

        String realmGet$audienceType = object_PromotionRealmProxyInterface.realmGet$audienceType();
        if (realmGet$audienceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audienceTypeIndex, rowIndex, realmGet$audienceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audienceTypeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.urlsShouldOpenInSystemBrowserIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$urlsShouldOpenInSystemBrowser(), false);
        String realmGet$teamId = object_PromotionRealmProxyInterface.realmGet$teamId();
        if (realmGet$teamId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
        }
        java.lang.Boolean realmGet$springboardToUrl = object_PromotionRealmProxyInterface.realmGet$springboardToUrl();
        if (realmGet$springboardToUrl != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.springboardToUrlIndex, rowIndex, realmGet$springboardToUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.springboardToUrlIndex, rowIndex, false);
        }

        com.ixmerex.fan.model.rewards.fragments.Relationship deepLinkResourceObj = object_PromotionRealmProxyInterface.realmGet$deepLinkResource();
        if (deepLinkResourceObj != null) {
            Long cachedeepLinkResource = cache.get(deepLinkResourceObj);
            if (cachedeepLinkResource == null) {
                cachedeepLinkResource = com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.insertOrUpdate(realm, deepLinkResourceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.deepLinkResourceIndex, rowIndex, cachedeepLinkResource, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.deepLinkResourceIndex, rowIndex);
        }
        // Returns the reused or new row index.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same per-object steps. Objects already in the cache are
     * skipped, and existing ids are overwritten rather than rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.ixmerex.fan.model.realm.Promotion.class);
        long tableNativePtr = table.getNativePtr();
        com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo columnInfo = (com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Promotion.class);
        long pkColumnIndex = columnInfo.idIndex;
        com.ixmerex.fan.model.realm.Promotion object = null;
        while (objects.hasNext()) {
            object = (com.ixmerex.fan.model.realm.Promotion) objects.next();
            // The cache check also covers objects written earlier in this call through links from
            // other objects.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    ProxyState<?> proxyState = objectProxy.realmGet$proxyState();
                    if (proxyState.getRealm$realm() != null && proxyState.getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxyState.getRow$realm().getIndex());
                        continue;
                    }
                }
                com_ixmerex_fan_model_realm_PromotionRealmProxyInterface object_PromotionRealmProxyInterface = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) object;
                String primaryKeyValue = object_PromotionRealmProxyInterface.realmGet$id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before any link or list is written, for the same cycle reason as in the
                // single form.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo._tsIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$_ts(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo._expirationTsIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$_expirationTs(), false);
                String realmGet$type = object_PromotionRealmProxyInterface.realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$name = object_PromotionRealmProxyInterface.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$unformattedDescription = object_PromotionRealmProxyInterface.realmGet$unformattedDescription();
                if (realmGet$unformattedDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unformattedDescriptionIndex, rowIndex, realmGet$unformattedDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.unformattedDescriptionIndex, rowIndex, false);
                }
                String realmGet$formattedDescription = object_PromotionRealmProxyInterface.realmGet$formattedDescription();
                if (realmGet$formattedDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formattedDescriptionIndex, rowIndex, realmGet$formattedDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formattedDescriptionIndex, rowIndex, false);
                }

                com.ixmerex.fan.model.realm.Attachment imageObj = object_PromotionRealmProxyInterface.realmGet$image();
                if (imageObj != null) {
                    Long cacheimage = cache.get(imageObj);
                    if (cacheimage == null) {
                        cacheimage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, imageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.imageIndex, rowIndex, cacheimage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.imageIndex, rowIndex);
                }

                com.ixmerex.fan.model.realm.Tags _tagsObj = object_PromotionRealmProxyInterface.realmGet$_tags();
                if (_tagsObj != null) {
                    Long cache_tags = cache.get(_tagsObj);
                    if (cache_tags == null) {
                        cache_tags = com_ixmerex_fan_model_realm_TagsRealmProxy.insertOrUpdate(realm, _tagsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo._tagsIndex, rowIndex, cache_tags, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo._tagsIndex, rowIndex);
                }
                String realmGet$url = object_PromotionRealmProxyInterface.realmGet$url();
                if (realmGet$url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, realmGet$url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.redeemableIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$redeemable(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.priorityIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$priority(), false);
                String realmGet$animation = object_PromotionRealmProxyInterface.realmGet$animation();
                if (realmGet$animation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.animationIndex, rowIndex, realmGet$animation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.animationIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$notification(), false);
                String realmGet$_link = object_PromotionRealmProxyInterface.realmGet$_link();
                if (realmGet$_link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo._linkIndex, rowIndex, realmGet$_link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._linkIndex, rowIndex, false);
                }
                String realmGet$terms = object_PromotionRealmProxyInterface.realmGet$terms();
                if (realmGet$terms != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.termsIndex, rowIndex, realmGet$terms, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.termsIndex, rowIndex, false);
                }
                String realmGet$merchantName = object_PromotionRealmProxyInterface.realmGet$merchantName();
                if (realmGet$merchantName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, realmGet$merchantName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.merchantNameIndex, rowIndex, false);
                }
                String realmGet$arenaId = object_PromotionRealmProxyInterface.realmGet$arenaId();
                if (realmGet$arenaId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.arenaIdIndex, rowIndex, realmGet$arenaId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.arenaIdIndex, rowIndex, false);
                }

                com.ixmerex.fan.model.realm.Attachment cardImageObj = object_PromotionRealmProxyInterface.realmGet$cardImage();
                if (cardImageObj != null) {
                    Long cachecardImage = cache.get(cardImageObj);
                    if (cachecardImage == null) {
                        cachecardImage = com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, cardImageObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.cardImageIndex, rowIndex, cachecardImage, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.cardImageIndex, rowIndex);
                }
                String realmGet$socialDescription = object_PromotionRealmProxyInterface.realmGet$socialDescription();
                if (realmGet$socialDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.socialDescriptionIndex, rowIndex, realmGet$socialDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.socialDescriptionIndex, rowIndex, false);
                }
                String realmGet$videoUrl = object_PromotionRealmProxyInterface.realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, false);
                }
                Number realmGet$_pushTs = object_PromotionRealmProxyInterface.realmGet$_pushTs();
                if (realmGet$_pushTs != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo._pushTsIndex, rowIndex, realmGet$_pushTs.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo._pushTsIndex, rowIndex, false);
                }
                // Same equal-length test as the single form, so an unchanged list is rewritten
                // slot by slot.
                OsList audioOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.audioIndex);
                RealmList<com.ixmerex.fan.model.realm.Audio> audioList = object_PromotionRealmProxyInterface.realmGet$audio();
                if (audioList != null && audioList.size() == audioOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = audioList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.ixmerex.fan.model.realm.Audio audioItem = audioList.get(i);
                        Long cacheItemIndexaudio = cache.get(audioItem);
                        if (cacheItemIndexaudio == null) {
                            cacheItemIndexaudio = com_ixmerex_fan_model_realm_AudioRealmProxy.insertOrUpdate(realm, audioItem, cache);
                        }
                        audioOsList.setRow(i, cacheItemIndexaudio);
                    }
                } else {
                    audioOsList.removeAll();
                    if (audioList != null) {
                        for (com.ixmerex.fan.model.realm.Audio audioItem : audioList) {
                            Long cacheItemIndexaudio = cache.get(audioItem);
                            if (cacheItemIndexaudio == null) {
                                cacheItemIndexaudio = com_ixmerex_fan_model_realm_AudioRealmProxy.insertOrUpdate(realm, audioItem, cache);
                            }
                            audioOsList.addRow(cacheItemIndexaudio);
                        }
                    }
                }

                String realmGet$audienceType = object_PromotionRealmProxyInterface.realmGet$audienceType();
                if (realmGet$audienceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audienceTypeIndex, rowIndex, realmGet$audienceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audienceTypeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.urlsShouldOpenInSystemBrowserIndex, rowIndex, object_PromotionRealmProxyInterface.realmGet$urlsShouldOpenInSystemBrowser(), false);
                String realmGet$teamId = object_PromotionRealmProxyInterface.realmGet$teamId();
                if (realmGet$teamId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamIdIndex, rowIndex, realmGet$teamId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamIdIndex, rowIndex, false);
                }
                java.lang.Boolean realmGet$springboardToUrl = object_PromotionRealmProxyInterface.realmGet$springboardToUrl();
                if (realmGet$springboardToUrl != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.springboardToUrlIndex, rowIndex, realmGet$springboardToUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.springboardToUrlIndex, rowIndex, false);
                }

                com.ixmerex.fan.model.rewards.fragments.Relationship deepLinkResourceObj = object_PromotionRealmProxyInterface.realmGet$deepLinkResource();
                if (deepLinkResourceObj != null) {
                    Long cachedeepLinkResource = cache.get(deepLinkResourceObj);
                    if (cachedeepLinkResource == null) {
                        cachedeepLinkResource = com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.insertOrUpdate(realm, deepLinkResourceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.deepLinkResourceIndex, rowIndex, cachedeepLinkResource, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.deepLinkResourceIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Promotion, following links down to maxDepth. Depth
     * counts link hops from the starting object. The cache records each managed object's copy and
     * the shallowest depth it was copied at, so shared objects become one copy and cycles end.
     */
    public static com.ixmerex.fan.model.realm.Promotion createDetachedCopy(com.ixmerex.fan.model.realm.Promotion realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the allowed depth, or for a missing link, the result is null. For example, with
        // maxDepth 1 the top object is at depth 0, its image at depth 1 is copied, and that
        // image's own links at depth 2 come back null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.ixmerex.fan.model.realm.Promotion unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.ixmerex.fan.model.realm.Promotion();
            // The copy is cached before its fields are filled, so a cycle back to this object
            // returns the same instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth already has at least as many levels
                // filled in, so it is returned unchanged.
                return (com.ixmerex.fan.model.realm.Promotion)cachedObject.object;
            }
            // This visit is shallower, so the same instance is refilled from here to gain the
            // extra levels, and minDepth records the new depth. For example, an object first
            // copied at depth 3 with maxDepth 3 and then met at depth 1 is refilled, and its links
            // now get two more levels.
            unmanagedObject = (com.ixmerex.fan.model.realm.Promotion) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Both sides are accessed through the model interface, so reads go to the managed row and
        // writes go to the plain object.
        com_ixmerex_fan_model_realm_PromotionRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_PromotionRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$_ts(realmSource.realmGet$_ts());
        unmanagedCopy.realmSet$_expirationTs(realmSource.realmGet$_expirationTs());
        // unmanagedObject is a plain Promotion, not this proxy class, so the primary key lock in
        // this file's realmSet$id does not apply to it.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$unformattedDescription(realmSource.realmGet$unformattedDescription());
        unmanagedCopy.realmSet$formattedDescription(realmSource.realmGet$formattedDescription());
        // Linked objects are copied with currentDepth + 1, the same maxDepth and the same cache.
        unmanagedCopy.realmSet$image(com_ixmerex_fan_model_realm_AttachmentRealmProxy.createDetachedCopy(realmSource.realmGet$image(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$_tags(com_ixmerex_fan_model_realm_TagsRealmProxy.createDetachedCopy(realmSource.realmGet$_tags(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$url(realmSource.realmGet$url());
        unmanagedCopy.realmSet$redeemable(realmSource.realmGet$redeemable());
        unmanagedCopy.realmSet$priority(realmSource.realmGet$priority());
        unmanagedCopy.realmSet$animation(realmSource.realmGet$animation());
        unmanagedCopy.realmSet$notification(realmSource.realmGet$notification());
        unmanagedCopy.realmSet$_link(realmSource.realmGet$_link());
        unmanagedCopy.realmSet$terms(realmSource.realmGet$terms());
        unmanagedCopy.realmSet$merchantName(realmSource.realmGet$merchantName());
        unmanagedCopy.realmSet$arenaId(realmSource.realmGet$arenaId());
        unmanagedCopy.realmSet$cardImage(com_ixmerex_fan_model_realm_AttachmentRealmProxy.createDetachedCopy(realmSource.realmGet$cardImage(), currentDepth + 1, maxDepth, cache));
        unmanagedCopy.realmSet$socialDescription(realmSource.realmGet$socialDescription());
        unmanagedCopy.realmSet$videoUrl(realmSource.realmGet$videoUrl());
        unmanagedCopy.realmSet$_pushTs(realmSource.realmGet$_pushTs());

        // At the last allowed level the audio list becomes null instead of a list, since its
        // elements would lie beyond maxDepth.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$audio(null);
        } else {
            RealmList<com.ixmerex.fan.model.realm.Audio> managedListaudio = realmSource.realmGet$audio();
            RealmList<com.ixmerex.fan.model.realm.Audio> unmanagedListaudio = new RealmList<com.ixmerex.fan.model.realm.Audio>();
            // The empty list is attached before it is filled, so the copy already holds it if an
            // element copy leads back to this Promotion.
            unmanagedCopy.realmSet$audio(unmanagedListaudio);
            int nextDepth = currentDepth + 1;
            // The size is read once, and elements are copied in order into the unmanaged list.
            int size = managedListaudio.size();
            for (int i = 0; i < size; i++) {
                com.ixmerex.fan.model.realm.Audio item = com_ixmerex_fan_model_realm_AudioRealmProxy.createDetachedCopy(managedListaudio.get(i), nextDepth, maxDepth, cache);
                unmanagedListaudio.add(item);
            }
        }
        unmanagedCopy.realmSet$audienceType(realmSource.realmGet$audienceType());
        unmanagedCopy.realmSet$urlsShouldOpenInSystemBrowser(realmSource.realmGet$urlsShouldOpenInSystemBrowser());
        unmanagedCopy.realmSet$teamId(realmSource.realmGet$teamId());
        unmanagedCopy.realmSet$springboardToUrl(realmSource.realmGet$springboardToUrl());
        unmanagedCopy.realmSet$deepLinkResource(com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.createDetachedCopy(realmSource.realmGet$deepLinkResource(), currentDepth + 1, maxDepth, cache));

        // Returns the plain object, including when it was a cached instance refilled at a
        // shallower depth.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row (realmObject) with every field of newObject and returns
     * realmObject. All values, links and the audio list go into one OsObjectBuilder and are
     * applied by a single updateExistingObject call. Linked objects come from the cache or from
     * copyOrUpdate with update set to true.
     */
    static com.ixmerex.fan.model.realm.Promotion update(Realm realm, com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo columnInfo, com.ixmerex.fan.model.realm.Promotion realmObject, com.ixmerex.fan.model.realm.Promotion newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_ixmerex_fan_model_realm_PromotionRealmProxyInterface realmObjectTarget = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) realmObject;
        com_ixmerex_fan_model_realm_PromotionRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_PromotionRealmProxyInterface) newObject;
        Table table = realm.getTable(com.ixmerex.fan.model.realm.Promotion.class);
        // The builder collects values by column index and writes nothing until
        // updateExistingObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        builder.addInteger(columnInfo._tsIndex, realmObjectSource.realmGet$_ts());
        builder.addInteger(columnInfo._expirationTsIndex, realmObjectSource.realmGet$_expirationTs());
        // id is part of the batch like any other column. It equals the target row's key, because
        // copyOrUpdate found realmObject by it.
        builder.addString(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        builder.addString(columnInfo.unformattedDescriptionIndex, realmObjectSource.realmGet$unformattedDescription());
        builder.addString(columnInfo.formattedDescriptionIndex, realmObjectSource.realmGet$formattedDescription());

        com.ixmerex.fan.model.realm.Attachment imageObj = realmObjectSource.realmGet$image();
        if (imageObj == null) {
            // A null link is recorded as an explicit null, so the update clears any existing link.
            builder.addNull(columnInfo.imageIndex);
        } else {
            com.ixmerex.fan.model.realm.Attachment cachedimage = (com.ixmerex.fan.model.realm.Attachment) cache.get(imageObj);
            if (cachedimage != null) {
                builder.addObject(columnInfo.imageIndex, cachedimage);
            } else {
                // Nested objects are always handled in update mode here, since update runs only
                // when the outer call asked for updates.
                builder.addObject(columnInfo.imageIndex, com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Attachment.class), imageObj, true, cache, flags));
            }
        }

        com.ixmerex.fan.model.realm.Tags _tagsObj = realmObjectSource.realmGet$_tags();
        if (_tagsObj == null) {
            builder.addNull(columnInfo._tagsIndex);
        } else {
            com.ixmerex.fan.model.realm.Tags cached_tags = (com.ixmerex.fan.model.realm.Tags) cache.get(_tagsObj);
            if (cached_tags != null) {
                builder.addObject(columnInfo._tagsIndex, cached_tags);
            } else {
                builder.addObject(columnInfo._tagsIndex, com_ixmerex_fan_model_realm_TagsRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TagsRealmProxy.TagsColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Tags.class), _tagsObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.urlIndex, realmObjectSource.realmGet$url());
        builder.addBoolean(columnInfo.redeemableIndex, realmObjectSource.realmGet$redeemable());
        builder.addInteger(columnInfo.priorityIndex, realmObjectSource.realmGet$priority());
        builder.addString(columnInfo.animationIndex, realmObjectSource.realmGet$animation());
        builder.addBoolean(columnInfo.notificationIndex, realmObjectSource.realmGet$notification());
        builder.addString(columnInfo._linkIndex, realmObjectSource.realmGet$_link());
        builder.addString(columnInfo.termsIndex, realmObjectSource.realmGet$terms());
        builder.addString(columnInfo.merchantNameIndex, realmObjectSource.realmGet$merchantName());
        builder.addString(columnInfo.arenaIdIndex, realmObjectSource.realmGet$arenaId());

        com.ixmerex.fan.model.realm.Attachment cardImageObj = realmObjectSource.realmGet$cardImage();
        if (cardImageObj == null) {
            builder.addNull(columnInfo.cardImageIndex);
        } else {
            com.ixmerex.fan.model.realm.Attachment cachedcardImage = (com.ixmerex.fan.model.realm.Attachment) cache.get(cardImageObj);
            if (cachedcardImage != null) {
                builder.addObject(columnInfo.cardImageIndex, cachedcardImage);
            } else {
                builder.addObject(columnInfo.cardImageIndex, com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Attachment.class), cardImageObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.socialDescriptionIndex, realmObjectSource.realmGet$socialDescription());
        builder.addString(columnInfo.videoUrlIndex, realmObjectSource.realmGet$videoUrl());
        builder.addInteger(columnInfo._pushTsIndex, realmObjectSource.realmGet$_pushTs());

        // The audio list is resolved into managed objects first and then handed to the builder as
        // a whole.
        RealmList<com.ixmerex.fan.model.realm.Audio> audioList = realmObjectSource.realmGet$audio();
        if (audioList != null) {
            RealmList<com.ixmerex.fan.model.realm.Audio> managedAudioList = new RealmList<com.ixmerex.fan.model.realm.Audio>();
            for(int i = 0; i < audioList.size(); i++) {
                com.ixmerex.fan.model.realm.Audio audioItem = audioList.get(i);
                com.ixmerex.fan.model.realm.Audio cacheaudio = (com.ixmerex.fan.model.realm.Audio) cache.get(audioItem);
                if (cacheaudio != null) {
                    managedAudioList.add(cacheaudio);
                } else {
                    managedAudioList.add(com_ixmerex_fan_model_realm_AudioRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AudioRealmProxy.AudioColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Audio.class), audioItem, true, cache, flags));
                }
            }
            // The whole list is passed as one value and replaces the stored list.
            builder.addObjectList(columnInfo.audioIndex, managedAudioList);
        } else {
            // A null source list is sent as an empty list, so the stored audio list ends up
            // cleared.
            builder.addObjectList(columnInfo.audioIndex, new RealmList<com.ixmerex.fan.model.realm.Audio>());
        }
        builder.addString(columnInfo.audienceTypeIndex, realmObjectSource.realmGet$audienceType());
        builder.addBoolean(columnInfo.urlsShouldOpenInSystemBrowserIndex, realmObjectSource.realmGet$urlsShouldOpenInSystemBrowser());
        builder.addString(columnInfo.teamIdIndex, realmObjectSource.realmGet$teamId());
        builder.addBoolean(columnInfo.springboardToUrlIndex, realmObjectSource.realmGet$springboardToUrl());

        com.ixmerex.fan.model.rewards.fragments.Relationship deepLinkResourceObj = realmObjectSource.realmGet$deepLinkResource();
        if (deepLinkResourceObj == null) {
            builder.addNull(columnInfo.deepLinkResourceIndex);
        } else {
            com.ixmerex.fan.model.rewards.fragments.Relationship cacheddeepLinkResource = (com.ixmerex.fan.model.rewards.fragments.Relationship) cache.get(deepLinkResourceObj);
            if (cacheddeepLinkResource != null) {
                builder.addObject(columnInfo.deepLinkResourceIndex, cacheddeepLinkResource);
            } else {
                builder.addObject(columnInfo.deepLinkResourceIndex, com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.RelationshipColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.fragments.Relationship.class), deepLinkResourceObj, true, cache, flags));
            }
        }

        // Applies every collected value to the existing row in one step. No column of this row
        // changes before this call, though nested objects above may already have been written.
        builder.updateExistingObject();
        // Returns the proxy passed in, which reads the same row and so sees the new values.
        return realmObject;
    }

    /**
     * Debug text listing every field. Linked objects show only their type name and the audio list
     * only its size, so printing never walks the object graph.
     */
    @Override
    public String toString() {
        // A deleted object or a closed Realm yields a fixed string instead of reading an invalid
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Promotion = proxy[");
        stringBuilder.append("{_ts:");
        stringBuilder.append(realmGet$_ts());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_expirationTs:");
        stringBuilder.append(realmGet$_expirationTs());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // Nullable strings print as the word null when empty. The same ternary is used for every
        // nullable field below.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unformattedDescription:");
        stringBuilder.append(realmGet$unformattedDescription() != null ? realmGet$unformattedDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{formattedDescription:");
        stringBuilder.append(realmGet$formattedDescription() != null ? realmGet$formattedDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{image:");
        // Links print only the target type name, or null, and never the linked object's fields.
        stringBuilder.append(realmGet$image() != null ? "Attachment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_tags:");
        stringBuilder.append(realmGet$_tags() != null ? "Tags" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{url:");
        stringBuilder.append(realmGet$url() != null ? realmGet$url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redeemable:");
        stringBuilder.append(realmGet$redeemable());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{priority:");
        stringBuilder.append(realmGet$priority());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{animation:");
        stringBuilder.append(realmGet$animation() != null ? realmGet$animation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notification:");
        stringBuilder.append(realmGet$notification());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_link:");
        stringBuilder.append(realmGet$_link() != null ? realmGet$_link() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{terms:");
        stringBuilder.append(realmGet$terms() != null ? realmGet$terms() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchantName:");
        stringBuilder.append(realmGet$merchantName() != null ? realmGet$merchantName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{arenaId:");
        stringBuilder.append(realmGet$arenaId() != null ? realmGet$arenaId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cardImage:");
        stringBuilder.append(realmGet$cardImage() != null ? "Attachment" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialDescription:");
        stringBuilder.append(realmGet$socialDescription() != null ? realmGet$socialDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_pushTs:");
        stringBuilder.append(realmGet$_pushTs() != null ? realmGet$_pushTs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audio:");
        // Only the size is shown; for example, two linked Audio rows print as RealmList<Audio>[2].
        stringBuilder.append("RealmList<Audio>[").append(realmGet$audio().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audienceType:");
        stringBuilder.append(realmGet$audienceType() != null ? realmGet$audienceType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{urlsShouldOpenInSystemBrowser:");
        stringBuilder.append(realmGet$urlsShouldOpenInSystemBrowser());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamId:");
        stringBuilder.append(realmGet$teamId() != null ? realmGet$teamId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{springboardToUrl:");
        stringBuilder.append(realmGet$springboardToUrl() != null ? realmGet$springboardToUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deepLinkResource:");
        stringBuilder.append(realmGet$deepLinkResource() != null ? "Relationship" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static helpers and to other proxies that need this object's
     * Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm file path, the table name and the row index, so two proxy objects over
     * the same row have the same hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 combination. With both strings null and row index 5: 31*17 = 527, then
        // 31*527 = 16337, then 16337 + 5 = 16342.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high and low halves before the
        // cast.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal when both are this exact proxy class and point at the same row of the same table in
     * the same Realm file. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a plain unmanaged Promotion never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixmerex_fan_model_realm_PromotionRealmProxy aPromotion = (com_ixmerex_fan_model_realm_PromotionRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPromotion.proxyState.getRealm$realm().getPath();
        // The null-aware comparisons match the null handling in hashCode, so equal objects also
        // hash alike.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPromotion.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is the last part of the identity, matching the third input to hashCode.
        if (proxyState.getRow$realm().getIndex() != aPromotion.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Name of this model in the schema; the same string used for the table and column lookups
     * above.
     */
    public static String getSimpleClassName() {
        return "Promotion";
    }

    /**
     * Exposes the internal class name as a compile-time constant. It must stay equal to the
     * "Promotion" used for the schema and column lookups.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Promotion";
    }

}
