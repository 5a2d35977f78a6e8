/*
 * Binds the twelve nullable Boolean properties of the AppFeatures model to a Realm table row, and
 * moves that data between rows, JSON, unmanaged objects and other Realms. A proxy is tied to its
 * row through the per-thread object context. newProxyInstance fills that context,
 * realm$injectObjectContext copies it into proxyState, and every accessor then goes through
 * proxyState using the column indices held in AppFeaturesColumnInfo. Static helpers do the rest:
 * build the expected schema, create objects from a JSONObject or a streaming JsonReader, copy
 * unmanaged objects in through OsObjectBuilder, bulk-insert through native table setters, and
 * build detached copies. Equality and hashing use the Realm path, table name and row index, never
 * the field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.AppFeatures;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of AppFeatures. It implements the accessor interface by reading and writing the
 * bound row instead of Java fields, so an instance is only usable once proxyState and columnInfo
 * have been injected.
 */
@SuppressWarnings("all")
public class com_ixmerex_fan_model_realm_AppFeaturesRealmProxy extends AppFeatures
    implements RealmObjectProxy, com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface {

    /**
     * Holds the column index of each AppFeatures property in one opened Realm file. Indices are
     * looked up by property name rather than fixed, so the accessors keep working whatever column
     * order the file uses.
     */
    static final class AppFeaturesColumnInfo extends ColumnInfo {
        /**
         * Highest column index in the table. copy passes it to OsObjectBuilder so the builder can
         * size its value buffer to cover every column.
         */
        long maxColumnIndexValue;
        /**
         * Each of these index fields is filled once by the schema constructor and then only
         * changed by copy, which transfers all of them together.
         */
        long augmentedRealityIndex;
        long cueIndex;
        long dfpIndex;
        long experienceTicketingIndex;
        long firestoreIndex;
        long flashSeatsIndex;
        long guideTreeIndex;
        long newsIndex;
        long rewardsConfigurationIndex;
        long socialMediaIndex;
        long ticketmasterIndex;
        long xperielIndex;

        AppFeaturesColumnInfo(OsSchemaInfo schemaInfo) {
            // 12 is the number of columns this info tracks, one for each addColumnDetails call
            // below.
            super(12);
            // The lookup name must match the class name used in createExpectedObjectSchemaInfo and
            // ClassNameHelper, or no object schema is found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AppFeatures");
            // addColumnDetails returns the column index recorded in the schema for this property
            // name. Java name and internal name are identical for every property here.
            this.augmentedRealityIndex = addColumnDetails("augmentedReality", "augmentedReality", objectSchemaInfo);
            this.cueIndex = addColumnDetails("cue", "cue", objectSchemaInfo);
            this.dfpIndex = addColumnDetails("dfp", "dfp", objectSchemaInfo);
            this.experienceTicketingIndex = addColumnDetails("experienceTicketing", "experienceTicketing", objectSchemaInfo);
            this.firestoreIndex = addColumnDetails("firestore", "firestore", objectSchemaInfo);
            this.flashSeatsIndex = addColumnDetails("flashSeats", "flashSeats", objectSchemaInfo);
            this.guideTreeIndex = addColumnDetails("guideTree", "guideTree", objectSchemaInfo);
            this.newsIndex = addColumnDetails("news", "news", objectSchemaInfo);
            this.rewardsConfigurationIndex = addColumnDetails("rewardsConfiguration", "rewardsConfiguration", objectSchemaInfo);
            this.socialMediaIndex = addColumnDetails("socialMedia", "socialMedia", objectSchemaInfo);
            this.ticketmasterIndex = addColumnDetails("ticketmaster", "ticketmaster", objectSchemaInfo);
            this.xperielIndex = addColumnDetails("xperiel", "xperiel", objectSchemaInfo);
            // Read after all properties are registered, so it reflects the full table even if the
            // file holds more columns than this model declares.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a copy, mutable or frozen as requested, by letting the base class copy its own
         * state and then transferring every index field through copy.
         */
        AppFeaturesColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AppFeaturesColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be AppFeaturesColumnInfo instances; any other ColumnInfo
            // subclass makes these casts throw ClassCastException.
            final AppFeaturesColumnInfo src = (AppFeaturesColumnInfo) rawSrc;
            final AppFeaturesColumnInfo dst = (AppFeaturesColumnInfo) rawDst;
            dst.augmentedRealityIndex = src.augmentedRealityIndex;
            dst.cueIndex = src.cueIndex;
            dst.dfpIndex = src.dfpIndex;
            dst.experienceTicketingIndex = src.experienceTicketingIndex;
            dst.firestoreIndex = src.firestoreIndex;
            dst.flashSeatsIndex = src.flashSeatsIndex;
            dst.guideTreeIndex = src.guideTreeIndex;
            dst.newsIndex = src.newsIndex;
            dst.rewardsConfigurationIndex = src.rewardsConfigurationIndex;
            dst.socialMediaIndex = src.socialMediaIndex;
            dst.ticketmasterIndex = src.ticketmasterIndex;
            dst.xperielIndex = src.xperielIndex;
            // maxColumnIndexValue is copied with the indices so a copied info still sizes
            // OsObjectBuilder correctly in copy.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads. Every caller of getExpectedObjectSchemaInfo shares this one
     * instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. After that it is the Realm's column info for this
     * class, cast to the typed subclass.
     */
    private AppFeaturesColumnInfo columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields for this proxy. Its null state
     * doubles as the marker that injection has not happened yet.
     */
    private ProxyState<AppFeatures> proxyState;

    /**
     * proxyState must already be set by realm$injectObjectContext when this body runs, otherwise
     * this call throws NullPointerException. Until this call finishes, setters take the
     * under-construction branch.
     */
    com_ixmerex_fan_model_realm_AppFeaturesRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run at most once per instance, so a second call cannot rebind the proxy
        // to whatever row the context holds later.
        if (this.proxyState != null) {
            return;
        }

        // Reads the per-thread context that newProxyInstance fills just before construction; the
        // row and column info come only from there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AppFeaturesColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AppFeatures>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // With false, which newProxyInstance passes, setter calls made during construction are
        // dropped and the existing row keeps its values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Maps a null column to a null Boolean and otherwise boxes the stored value, so callers can
     * tell "unset" apart from false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$augmentedReality() {
        proxyState.getRealm$realm().checkIfValid();
        // The Realm check comes first, so a closed or otherwise invalid Realm is reported before
        // the row is touched.
        if (proxyState.getRow$realm().isNull(columnInfo.augmentedRealityIndex)) {
            return null;
        }
        // The (boolean) cast is a no-op on the primitive result; autoboxing produces the Boolean
        // returned.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.augmentedRealityIndex);
    }

    /**
     * Has two write paths. While the proxy is being built, the value goes straight to the table as
     * a default. After construction, it is an ordinary managed write on the bound row.
     */
    public void realmSet$augmentedReality(Boolean value) {
        // True only between injection and the setConstructionFinished call in the constructor.
        if (proxyState.isUnderConstruction()) {
            // Skipping here keeps values from the AppFeatures side of construction from
            // overwriting a row that already holds data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the table with the row index and a final true flag that marks the
                // value as a default. This is the only branch in this setter that passes such a
                // flag.
                row.getTable().setNull(columnInfo.augmentedRealityIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.augmentedRealityIndex, row.getIndex(), value, true);
            }
            return;
        }

        // From here on the write is a normal managed change. As with any Realm write, it needs an
        // active write transaction on the owning Realm.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.augmentedRealityIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.augmentedRealityIndex, value);
        }
    }

    /**
     * Same null-or-boxed read as realmGet$augmentedReality, on the cue column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$cue() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.cueIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.cueIndex);
    }

    /**
     * Same construction and managed write paths as realmSet$augmentedReality; null becomes setNull
     * on the cue column.
     */
    public void realmSet$cue(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.cueIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.cueIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.cueIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.cueIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the dfp column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$dfp() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dfpIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.dfpIndex);
    }

    /**
     * Same two-path write, on the dfp column; null clears the column rather than storing false.
     */
    public void realmSet$dfp(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dfpIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.dfpIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dfpIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.dfpIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the experienceTicketing column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$experienceTicketing() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.experienceTicketingIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.experienceTicketingIndex);
    }

    /**
     * Same two-path write, on the experienceTicketing column; construction-time calls are dropped
     * unless default values are accepted.
     */
    public void realmSet$experienceTicketing(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.experienceTicketingIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.experienceTicketingIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.experienceTicketingIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.experienceTicketingIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the firestore column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$firestore() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.firestoreIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.firestoreIndex);
    }

    /**
     * Same two-path write, on the firestore column.
     */
    public void realmSet$firestore(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firestoreIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.firestoreIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firestoreIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.firestoreIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the flashSeats column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$flashSeats() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.flashSeatsIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.flashSeatsIndex);
    }

    /**
     * Same two-path write, on the flashSeats column; null is stored as a null cell.
     */
    public void realmSet$flashSeats(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.flashSeatsIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.flashSeatsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.flashSeatsIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.flashSeatsIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the guideTree column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$guideTree() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.guideTreeIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.guideTreeIndex);
    }

    /**
     * Same two-path write, on the guideTree column.
     */
    public void realmSet$guideTree(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.guideTreeIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.guideTreeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.guideTreeIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.guideTreeIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the news column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$news() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.newsIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.newsIndex);
    }

    /**
     * Same two-path write, on the news column.
     */
    public void realmSet$news(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.newsIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.newsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.newsIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.newsIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the rewardsConfiguration column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$rewardsConfiguration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.rewardsConfigurationIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.rewardsConfigurationIndex);
    }

    /**
     * Same two-path write, on the rewardsConfiguration column.
     */
    public void realmSet$rewardsConfiguration(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.rewardsConfigurationIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.rewardsConfigurationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.rewardsConfigurationIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.rewardsConfigurationIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the socialMedia column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$socialMedia() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.socialMediaIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.socialMediaIndex);
    }

    /**
     * Same two-path write, on the socialMedia column.
     */
    public void realmSet$socialMedia(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.socialMediaIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.socialMediaIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.socialMediaIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.socialMediaIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the ticketmaster column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$ticketmaster() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ticketmasterIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ticketmasterIndex);
    }

    /**
     * Same two-path write, on the ticketmaster column.
     */
    public void realmSet$ticketmaster(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ticketmasterIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.ticketmasterIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ticketmasterIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.ticketmasterIndex, value);
        }
    }

    /**
     * Same null-or-boxed read, on the xperiel column.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$xperiel() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.xperielIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.xperielIndex);
    }

    /**
     * Same two-path write, on the xperiel column; it is the last of the twelve properties.
     */
    public void realmSet$xperiel(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.xperielIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.xperielIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.xperielIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.xperielIndex, value);
        }
    }

    /**
     * Describes the table this model expects. The property names and count here must stay in step
     * with AppFeaturesColumnInfo and with every per-field block below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 12 persisted properties and 0 computed ones. A new property means raising the first
        // count as well as adding a line.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AppFeatures", 12, 0);
        // The three false flags leave the column as not a primary key, not indexed and not
        // required, which is what lets every getter return null.
        builder.addPersistedProperty("augmentedReality", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("cue", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("dfp", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("experienceTicketing", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("firestore", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("flashSeats", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("guideTree", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("news", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("rewardsConfiguration", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("socialMedia", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("ticketmaster", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("xperiel", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built at class load rather than building a new one per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the schema of an opened Realm. Each call returns a new info
     * object.
     */
    public static AppFeaturesColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AppFeaturesColumnInfo(schemaInfo);
    }

    /**
     * Returns the class name as stored in the schema; it matches the name used in the column
     * lookup and schema builder.
     */
    public static String getSimpleClassName() {
        return "AppFeatures";
    }

    /**
     * Exposes the same internal class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AppFeatures";
    }

    /**
     * Always creates a new managed object, then copies over only the keys present in the JSON.
     * Absent keys keep what the new object was created with, and a JSON null clears the column.
     */
    @SuppressWarnings("cast")
    public static AppFeatures createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every key below may be applied.
        final List<String> excludeFields = Collections.emptyList();
        // The true argument asks the new object to accept default values, so values set while it
        // is created are kept until a JSON key replaces them.
        AppFeatures obj = realm.createObjectInternal(AppFeatures.class, true, excludeFields);

        final com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) obj;
        // has decides whether the column is touched at all, and isNull then separates an explicit
        // null from a value; the same pattern repeats for every key.
        if (json.has("augmentedReality")) {
            if (json.isNull("augmentedReality")) {
                objProxy.realmSet$augmentedReality(null);
            } else {
                // getBoolean accepts a JSON boolean or the strings "true"/"false" in any case and
                // throws JSONException for anything else, which aborts the method after earlier
                // keys were already written.
                objProxy.realmSet$augmentedReality((boolean) json.getBoolean("augmentedReality"));
            }
        }
        if (json.has("cue")) {
            if (json.isNull("cue")) {
                objProxy.realmSet$cue(null);
            } else {
                objProxy.realmSet$cue((boolean) json.getBoolean("cue"));
            }
        }
        if (json.has("dfp")) {
            if (json.isNull("dfp")) {
                objProxy.realmSet$dfp(null);
            } else {
                objProxy.realmSet$dfp((boolean) json.getBoolean("dfp"));
            }
        }
        if (json.has("experienceTicketing")) {
            if (json.isNull("experienceTicketing")) {
                objProxy.realmSet$experienceTicketing(null);
            } else {
                objProxy.realmSet$experienceTicketing((boolean) json.getBoolean("experienceTicketing"));
            }
        }
        if (json.has("firestore")) {
            if (json.isNull("firestore")) {
                objProxy.realmSet$firestore(null);
            } else {
                objProxy.realmSet$firestore((boolean) json.getBoolean("firestore"));
            }
        }
        if (json.has("flashSeats")) {
            if (json.isNull("flashSeats")) {
                objProxy.realmSet$flashSeats(null);
            } else {
                objProxy.realmSet$flashSeats((boolean) json.getBoolean("flashSeats"));
            }
        }
        if (json.has("guideTree")) {
            if (json.isNull("guideTree")) {
                objProxy.realmSet$guideTree(null);
            } else {
                objProxy.realmSet$guideTree((boolean) json.getBoolean("guideTree"));
            }
        }
        if (json.has("news")) {
            if (json.isNull("news")) {
                objProxy.realmSet$news(null);
            } else {
                objProxy.realmSet$news((boolean) json.getBoolean("news"));
            }
        }
        if (json.has("rewardsConfiguration")) {
            if (json.isNull("rewardsConfiguration")) {
                objProxy.realmSet$rewardsConfiguration(null);
            } else {
                objProxy.realmSet$rewardsConfiguration((boolean) json.getBoolean("rewardsConfiguration"));
            }
        }
        if (json.has("socialMedia")) {
            if (json.isNull("socialMedia")) {
                objProxy.realmSet$socialMedia(null);
            } else {
                objProxy.realmSet$socialMedia((boolean) json.getBoolean("socialMedia"));
            }
        }
        if (json.has("ticketmaster")) {
            if (json.isNull("ticketmaster")) {
                objProxy.realmSet$ticketmaster(null);
            } else {
                objProxy.realmSet$ticketmaster((boolean) json.getBoolean("ticketmaster"));
            }
        }
        if (json.has("xperiel")) {
            if (json.isNull("xperiel")) {
                objProxy.realmSet$xperiel(null);
            } else {
                objProxy.realmSet$xperiel((boolean) json.getBoolean("xperiel"));
            }
        }
        // The object returned is managed; the method does not commit anything.
        return obj;
    }

    /**
     * Android's JsonReader needs API level 11, hence the target annotation. Fields are filled on
     * an unmanaged object and copied into the Realm in one step at the end.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AppFeatures createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain unmanaged instance, so the setters here only set Java fields and do not need a
        // transaction.
        AppFeatures obj = new AppFeatures();
        final com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) obj;
        // The stream must be positioned at the start of a JSON object; anything else makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("augmentedReality")) {
                // peek decides between reading a boolean and recording null. A value that is
                // neither makes nextBoolean throw IllegalStateException. If a key appears twice,
                // the later value wins.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$augmentedReality((boolean) reader.nextBoolean());
                } else {
                    // The null token must still be consumed; without skipValue the next nextName
                    // call would fail.
                    reader.skipValue();
                    objProxy.realmSet$augmentedReality(null);
                }
            } else if (name.equals("cue")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$cue((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$cue(null);
                }
            } else if (name.equals("dfp")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dfp((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dfp(null);
                }
            } else if (name.equals("experienceTicketing")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$experienceTicketing((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$experienceTicketing(null);
                }
            } else if (name.equals("firestore")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$firestore((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$firestore(null);
                }
            } else if (name.equals("flashSeats")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$flashSeats((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$flashSeats(null);
                }
            } else if (name.equals("guideTree")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$guideTree((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$guideTree(null);
                }
            } else if (name.equals("news")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$news((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$news(null);
                }
            } else if (name.equals("rewardsConfiguration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$rewardsConfiguration((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$rewardsConfiguration(null);
                }
            } else if (name.equals("socialMedia")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$socialMedia((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$socialMedia(null);
                }
            } else if (name.equals("ticketmaster")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticketmaster((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticketmaster(null);
                }
            } else if (name.equals("xperiel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$xperiel((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$xperiel(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left after this object for any caller
        // reading further.
        reader.endObject();
        // copyToRealm turns the unmanaged object into a managed one. This write needs an open
        // transaction on realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns an existing managed object untouched when it already lives in this Realm file.
     * Objects from another thread are rejected, and anything else is copied through copy.
     */
    public static AppFeatures copyOrUpdate(Realm realm, AppFeaturesColumnInfo columnInfo, AppFeatures object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Only objects that are proxies with a Realm attached are checked; unmanaged
            // AppFeatures instances go straight to the cache and copy path.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Crossing threads is refused before the path is compared, so even the same file
                // opened on another thread throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object is already in this Realm, so no
                // copy is made. A different path falls through and copies it.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects already copied in this operation to their copies, so an
        // object seen twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AppFeatures) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Copies all twelve Boolean values of a source object into a new row and returns the managed
     * proxy for it. Null values are passed to the builder as they are.
     */
    public static AppFeatures copy(Realm realm, AppFeaturesColumnInfo columnInfo, AppFeatures newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy may be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AppFeatures) cachedRealmObject;
        }

        final com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface source = (com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) newObject;

        Table table = realm.getTable(AppFeatures.class);
        // maxColumnIndexValue sizes the builder so any column index from columnInfo fits; the
        // flags go to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addBoolean(columnInfo.augmentedRealityIndex, source.realmGet$augmentedReality());
        builder.addBoolean(columnInfo.cueIndex, source.realmGet$cue());
        builder.addBoolean(columnInfo.dfpIndex, source.realmGet$dfp());
        builder.addBoolean(columnInfo.experienceTicketingIndex, source.realmGet$experienceTicketing());
        builder.addBoolean(columnInfo.firestoreIndex, source.realmGet$firestore());
        builder.addBoolean(columnInfo.flashSeatsIndex, source.realmGet$flashSeats());
        builder.addBoolean(columnInfo.guideTreeIndex, source.realmGet$guideTree());
        builder.addBoolean(columnInfo.newsIndex, source.realmGet$news());
        builder.addBoolean(columnInfo.rewardsConfigurationIndex, source.realmGet$rewardsConfiguration());
        builder.addBoolean(columnInfo.socialMediaIndex, source.realmGet$socialMedia());
        builder.addBoolean(columnInfo.ticketmasterIndex, source.realmGet$ticketmaster());
        builder.addBoolean(columnInfo.xperielIndex, source.realmGet$xperiel());

        // Create the underlying object and cache it
        com_ixmerex_fan_model_realm_AppFeaturesRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Keyed by the source object, so later references to the same source within this operation
        // reuse this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through static native setters without creating a proxy, and
     * returns the row index. An object already managed by a Realm at this path only returns its
     * existing index.
     */
    public static long insert(Realm realm, AppFeatures object, Map<RealmModel,Long> cache) {
        // Only the Realm path is compared here, not the thread, unlike copyOrUpdate.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppFeatures.class);
        long tableNativePtr = table.getNativePtr();
        AppFeaturesColumnInfo columnInfo = (AppFeaturesColumnInfo) realm.getSchema().getColumnInfo(AppFeatures.class);
        // The row is created before any value is read, so a failing getter leaves an empty row
        // behind.
        long rowIndex = OsObject.createRow(table);
        // Cached before the fields are written, keyed by the source object; callers can use it to
        // see which rows this operation produced.
        cache.put(object, rowIndex);
        Boolean realmGet$augmentedReality = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$augmentedReality();
        // A null Boolean is not written at all, so that column keeps whatever the freshly created
        // row holds. insertOrUpdate writes the null explicitly instead.
        if (realmGet$augmentedReality != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, realmGet$augmentedReality, false);
        }
        Boolean realmGet$cue = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$cue();
        if (realmGet$cue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cueIndex, rowIndex, realmGet$cue, false);
        }
        Boolean realmGet$dfp = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$dfp();
        if (realmGet$dfp != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.dfpIndex, rowIndex, realmGet$dfp, false);
        }
        Boolean realmGet$experienceTicketing = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$experienceTicketing();
        if (realmGet$experienceTicketing != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.experienceTicketingIndex, rowIndex, realmGet$experienceTicketing, false);
        }
        Boolean realmGet$firestore = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$firestore();
        if (realmGet$firestore != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.firestoreIndex, rowIndex, realmGet$firestore, false);
        }
        Boolean realmGet$flashSeats = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$flashSeats();
        if (realmGet$flashSeats != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flashSeatsIndex, rowIndex, realmGet$flashSeats, false);
        }
        Boolean realmGet$guideTree = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$guideTree();
        if (realmGet$guideTree != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.guideTreeIndex, rowIndex, realmGet$guideTree, false);
        }
        Boolean realmGet$news = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$news();
        if (realmGet$news != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.newsIndex, rowIndex, realmGet$news, false);
        }
        Boolean realmGet$rewardsConfiguration = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$rewardsConfiguration();
        if (realmGet$rewardsConfiguration != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.rewardsConfigurationIndex, rowIndex, realmGet$rewardsConfiguration, false);
        }
        Boolean realmGet$socialMedia = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$socialMedia();
        if (realmGet$socialMedia != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.socialMediaIndex, rowIndex, realmGet$socialMedia, false);
        }
        Boolean realmGet$ticketmaster = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$ticketmaster();
        if (realmGet$ticketmaster != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketmasterIndex, rowIndex, realmGet$ticketmaster, false);
        }
        Boolean realmGet$xperiel = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$xperiel();
        if (realmGet$xperiel != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.xperielIndex, rowIndex, realmGet$xperiel, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of the single-object insert. It resolves table, native pointer and column info
     * once for the whole iterator instead of once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppFeatures.class);
        long tableNativePtr = table.getNativePtr();
        AppFeaturesColumnInfo columnInfo = (AppFeaturesColumnInfo) realm.getSchema().getColumnInfo(AppFeatures.class);
        AppFeatures object = null;
        while (objects.hasNext()) {
            object = (AppFeatures) objects.next();
            // Skips objects already handled in this operation, so an iterator yielding a, a, b
            // creates two rows, not three.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already stored in this Realm file are not copied; their existing row index
            // is recorded in the cache instead.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            // From here the per-object steps match the single-object insert: create the row, cache
            // it, then write each non-null value.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Boolean realmGet$augmentedReality = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$augmentedReality();
            if (realmGet$augmentedReality != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, realmGet$augmentedReality, false);
            }
            Boolean realmGet$cue = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$cue();
            if (realmGet$cue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cueIndex, rowIndex, realmGet$cue, false);
            }
            Boolean realmGet$dfp = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$dfp();
            if (realmGet$dfp != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dfpIndex, rowIndex, realmGet$dfp, false);
            }
            Boolean realmGet$experienceTicketing = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$experienceTicketing();
            if (realmGet$experienceTicketing != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.experienceTicketingIndex, rowIndex, realmGet$experienceTicketing, false);
            }
            Boolean realmGet$firestore = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$firestore();
            if (realmGet$firestore != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.firestoreIndex, rowIndex, realmGet$firestore, false);
            }
            Boolean realmGet$flashSeats = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$flashSeats();
            if (realmGet$flashSeats != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.flashSeatsIndex, rowIndex, realmGet$flashSeats, false);
            }
            Boolean realmGet$guideTree = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$guideTree();
            if (realmGet$guideTree != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.guideTreeIndex, rowIndex, realmGet$guideTree, false);
            }
            Boolean realmGet$news = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$news();
            if (realmGet$news != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.newsIndex, rowIndex, realmGet$news, false);
            }
            Boolean realmGet$rewardsConfiguration = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$rewardsConfiguration();
            if (realmGet$rewardsConfiguration != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rewardsConfigurationIndex, rowIndex, realmGet$rewardsConfiguration, false);
            }
            Boolean realmGet$socialMedia = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$socialMedia();
            if (realmGet$socialMedia != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.socialMediaIndex, rowIndex, realmGet$socialMedia, false);
            }
            Boolean realmGet$ticketmaster = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$ticketmaster();
            if (realmGet$ticketmaster != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketmasterIndex, rowIndex, realmGet$ticketmaster, false);
            }
            Boolean realmGet$xperiel = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$xperiel();
            if (realmGet$xperiel != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.xperielIndex, rowIndex, realmGet$xperiel, false);
            }
        }
    }

    /**
     * Same shape as the single-object insert, but every column is written: a null Boolean becomes
     * an explicit null cell instead of being left as the new row has it. A new row is created on
     * every call that reaches createRow.
     */
    public static long insertOrUpdate(Realm realm, AppFeatures object, Map<RealmModel,Long> cache) {
        // An object already managed at this path is returned by index without touching its row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(AppFeatures.class);
        long tableNativePtr = table.getNativePtr();
        AppFeaturesColumnInfo columnInfo = (AppFeaturesColumnInfo) realm.getSchema().getColumnInfo(AppFeatures.class);
        // There is no lookup of an existing row before this; each object that reaches here gets a
        // new one.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Boolean realmGet$augmentedReality = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$augmentedReality();
        if (realmGet$augmentedReality != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, realmGet$augmentedReality, false);
        } else {
            // Clears the column explicitly, so the stored value matches the source's null even if
            // the new row started with some other value.
            Table.nativeSetNull(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, false);
        }
        Boolean realmGet$cue = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$cue();
        if (realmGet$cue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.cueIndex, rowIndex, realmGet$cue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.cueIndex, rowIndex, false);
        }
        Boolean realmGet$dfp = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$dfp();
        if (realmGet$dfp != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.dfpIndex, rowIndex, realmGet$dfp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dfpIndex, rowIndex, false);
        }
        Boolean realmGet$experienceTicketing = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$experienceTicketing();
        if (realmGet$experienceTicketing != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.experienceTicketingIndex, rowIndex, realmGet$experienceTicketing, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.experienceTicketingIndex, rowIndex, false);
        }
        Boolean realmGet$firestore = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$firestore();
        if (realmGet$firestore != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.firestoreIndex, rowIndex, realmGet$firestore, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firestoreIndex, rowIndex, false);
        }
        Boolean realmGet$flashSeats = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$flashSeats();
        if (realmGet$flashSeats != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.flashSeatsIndex, rowIndex, realmGet$flashSeats, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.flashSeatsIndex, rowIndex, false);
        }
        Boolean realmGet$guideTree = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$guideTree();
        if (realmGet$guideTree != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.guideTreeIndex, rowIndex, realmGet$guideTree, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.guideTreeIndex, rowIndex, false);
        }
        Boolean realmGet$news = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$news();
        if (realmGet$news != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.newsIndex, rowIndex, realmGet$news, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.newsIndex, rowIndex, false);
        }
        Boolean realmGet$rewardsConfiguration = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$rewardsConfiguration();
        if (realmGet$rewardsConfiguration != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.rewardsConfigurationIndex, rowIndex, realmGet$rewardsConfiguration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.rewardsConfigurationIndex, rowIndex, false);
        }
        Boolean realmGet$socialMedia = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$socialMedia();
        if (realmGet$socialMedia != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.socialMediaIndex, rowIndex, realmGet$socialMedia, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.socialMediaIndex, rowIndex, false);
        }
        Boolean realmGet$ticketmaster = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$ticketmaster();
        if (realmGet$ticketmaster != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketmasterIndex, rowIndex, realmGet$ticketmaster, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ticketmasterIndex, rowIndex, false);
        }
        Boolean realmGet$xperiel = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$xperiel();
        if (realmGet$xperiel != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.xperielIndex, rowIndex, realmGet$xperiel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.xperielIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of the single-object insertOrUpdate. It uses the same duplicate and
     * already-managed skipping as the bulk insert, plus explicit null writes.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AppFeatures.class);
        long tableNativePtr = table.getNativePtr();
        AppFeaturesColumnInfo columnInfo = (AppFeaturesColumnInfo) realm.getSchema().getColumnInfo(AppFeatures.class);
        AppFeatures object = null;
        while (objects.hasNext()) {
            object = (AppFeatures) objects.next();
            // Repeated objects in the iterator are written once, since the first pass puts them in
            // the cache.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already in this Realm file keep their row and only have its index recorded.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            Boolean realmGet$augmentedReality = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$augmentedReality();
            if (realmGet$augmentedReality != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, realmGet$augmentedReality, false);
            } else {
                // Each null property becomes a null cell, matching the single-object
                // insertOrUpdate.
                Table.nativeSetNull(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, false);
            }
            Boolean realmGet$cue = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$cue();
            if (realmGet$cue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.cueIndex, rowIndex, realmGet$cue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.cueIndex, rowIndex, false);
            }
            Boolean realmGet$dfp = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$dfp();
            if (realmGet$dfp != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.dfpIndex, rowIndex, realmGet$dfp, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.dfpIndex, rowIndex, false);
            }
            Boolean realmGet$experienceTicketing = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$experienceTicketing();
            if (realmGet$experienceTicketing != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.experienceTicketingIndex, rowIndex, realmGet$experienceTicketing, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.experienceTicketingIndex, rowIndex, false);
            }
            Boolean realmGet$firestore = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$firestore();
            if (realmGet$firestore != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.firestoreIndex, rowIndex, realmGet$firestore, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firestoreIndex, rowIndex, false);
            }
            Boolean realmGet$flashSeats = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$flashSeats();
            if (realmGet$flashSeats != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.flashSeatsIndex, rowIndex, realmGet$flashSeats, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.flashSeatsIndex, rowIndex, false);
            }
            Boolean realmGet$guideTree = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$guideTree();
            if (realmGet$guideTree != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.guideTreeIndex, rowIndex, realmGet$guideTree, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.guideTreeIndex, rowIndex, false);
            }
            Boolean realmGet$news = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$news();
            if (realmGet$news != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.newsIndex, rowIndex, realmGet$news, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.newsIndex, rowIndex, false);
            }
            Boolean realmGet$rewardsConfiguration = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$rewardsConfiguration();
            if (realmGet$rewardsConfiguration != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.rewardsConfigurationIndex, rowIndex, realmGet$rewardsConfiguration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.rewardsConfigurationIndex, rowIndex, false);
            }
            Boolean realmGet$socialMedia = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$socialMedia();
            if (realmGet$socialMedia != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.socialMediaIndex, rowIndex, realmGet$socialMedia, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.socialMediaIndex, rowIndex, false);
            }
            Boolean realmGet$ticketmaster = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$ticketmaster();
            if (realmGet$ticketmaster != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ticketmasterIndex, rowIndex, realmGet$ticketmaster, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ticketmasterIndex, rowIndex, false);
            }
            Boolean realmGet$xperiel = ((com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) object).realmGet$xperiel();
            if (realmGet$xperiel != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.xperielIndex, rowIndex, realmGet$xperiel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.xperielIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged AppFeatures holding the current values of a managed one. Depth
     * bookkeeping is shared with the other model classes through the cache. Example: with maxDepth
     * 0, a call at depth 0 copies, while a call at depth 1 returns null.
     */
    public static AppFeatures createDetachedCopy(AppFeatures realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source or a depth past the limit returns null rather than a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AppFeatures unmanagedObject;
        // First visit: a new unmanaged object is cached with the depth it was reached at, so later
        // visits to the same source return this object.
        if (cachedObject == null) {
            unmanagedObject = new AppFeatures();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: an object cached at minDepth 2 and met again at depth 3 is returned as
                // is, because the earlier visit already went at least as deep.
                return (AppFeatures)cachedObject.object;
            }
            // Met again at a shallower depth, for example 1 after 2, the same instance is refilled
            // and its minDepth lowered, so references elsewhere keep pointing at one object.
            unmanagedObject = (AppFeatures)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_AppFeaturesRealmProxyInterface) realmObject;
        // The getters read the managed row, so the source's Realm must still be valid here; the
        // setters only set fields on the unmanaged copy.
        unmanagedCopy.realmSet$augmentedReality(realmSource.realmGet$augmentedReality());
        unmanagedCopy.realmSet$cue(realmSource.realmGet$cue());
        unmanagedCopy.realmSet$dfp(realmSource.realmGet$dfp());
        unmanagedCopy.realmSet$experienceTicketing(realmSource.realmGet$experienceTicketing());
        unmanagedCopy.realmSet$firestore(realmSource.realmGet$firestore());
        unmanagedCopy.realmSet$flashSeats(realmSource.realmGet$flashSeats());
        unmanagedCopy.realmSet$guideTree(realmSource.realmGet$guideTree());
        unmanagedCopy.realmSet$news(realmSource.realmGet$news());
        unmanagedCopy.realmSet$rewardsConfiguration(realmSource.realmGet$rewardsConfiguration());
        unmanagedCopy.realmSet$socialMedia(realmSource.realmGet$socialMedia());
        unmanagedCopy.realmSet$ticketmaster(realmSource.realmGet$ticketmaster());
        unmanagedCopy.realmSet$xperiel(realmSource.realmGet$xperiel());

        return unmanagedObject;
    }

    /**
     * Constructs a proxy bound to the given row. The context is filled before the constructor runs
     * because realm$injectObjectContext reads it from there.
     */
    private static com_ixmerex_fan_model_realm_AppFeaturesRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The object context is cleared at the end of the method.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false rejects default values, so setter calls made during construction cannot overwrite
        // the row; no fields are excluded.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AppFeatures.class), false, Collections.<String>emptyList());
        // Construction consumes the context just set, giving the proxy its realm, row and column
        // info.
        com_ixmerex_fan_model_realm_AppFeaturesRealmProxy obj = new com_ixmerex_fan_model_realm_AppFeaturesRealmProxy();
        // Clearing before returning keeps a later object creation on this thread from picking up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the injected state, which is null only if injection never ran.
     */
    @Override
    @SuppressWarnings("unchecked")
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Gives "Invalid object" when the object is no longer valid, since reading columns would fail.
     * Otherwise gives each property as {name:value}, for example AppFeatures =
     * proxy[{augmentedReality:true},{cue:null},...].
     */
    @Override
    public String toString() {
        // Checked first because every getter below checks the Realm and would throw on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each getter is called twice per property, once for the null test and once for the value,
        // so each column is read twice.
        StringBuilder stringBuilder = new StringBuilder("AppFeatures = proxy[");
        stringBuilder.append("{augmentedReality:");
        stringBuilder.append(realmGet$augmentedReality() != null ? realmGet$augmentedReality() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cue:");
        stringBuilder.append(realmGet$cue() != null ? realmGet$cue() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dfp:");
        stringBuilder.append(realmGet$dfp() != null ? realmGet$dfp() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{experienceTicketing:");
        stringBuilder.append(realmGet$experienceTicketing() != null ? realmGet$experienceTicketing() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firestore:");
        stringBuilder.append(realmGet$firestore() != null ? realmGet$firestore() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{flashSeats:");
        stringBuilder.append(realmGet$flashSeats() != null ? realmGet$flashSeats() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guideTree:");
        stringBuilder.append(realmGet$guideTree() != null ? realmGet$guideTree() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{news:");
        stringBuilder.append(realmGet$news() != null ? realmGet$news() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rewardsConfiguration:");
        stringBuilder.append(realmGet$rewardsConfiguration() != null ? realmGet$rewardsConfiguration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{socialMedia:");
        stringBuilder.append(realmGet$socialMedia() != null ? realmGet$socialMedia() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ticketmaster:");
        stringBuilder.append(realmGet$ticketmaster() != null ? realmGet$ticketmaster() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{xperiel:");
        stringBuilder.append(realmGet$xperiel() != null ? realmGet$xperiel() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes row identity (path, table name, row index), never field values, so two proxies for
     * the same row hash alike and editing a value does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Example: null path and table name with rowIndex 5 gives 17*31 = 527, then 527*31 =
        // 16337, then 16337*31 + 5 = 506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XORing its halves. For example, 2^32 + 3 becomes
        // (2^32 + 3) ^ 1 = 2^32 + 2, which truncates to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row of the same
     * table in the same Realm file. Field values play no part, which keeps this consistent with
     * hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so an unmanaged AppFeatures is never equal to a proxy
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixmerex_fan_model_realm_AppFeaturesRealmProxy aAppFeatures = (com_ixmerex_fan_model_realm_AppFeaturesRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAppFeatures.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, while exactly one null path makes
        // the proxies unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAppFeatures.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table name have matched, since a row index means the same
        // row only within the same table.
        if (proxyState.getRow$realm().getIndex() != aAppFeatures.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
