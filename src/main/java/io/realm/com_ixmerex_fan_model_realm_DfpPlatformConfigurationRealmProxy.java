/*
 * Maps the DfpPlatformConfiguration model onto a Realm table of ten nullable string columns, so
 * that managed instances read and write that table's row rather than Java fields.
 * DfpPlatformConfigurationColumnInfo resolves each column's index from the opened schema once, and
 * every getter, setter and bulk routine finds its column through it. Managed proxies are made by
 * newProxyInstance, which fills the thread-local object context that realm$injectObjectContext
 * reads during construction and then clears it. The static routines import data from JSON objects
 * and JSON streams, copy unmanaged objects into a Realm, insert them row by row through native
 * setters, and build detached unmanaged copies back out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.DfpPlatformConfiguration;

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

public class com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy extends DfpPlatformConfiguration
    implements RealmObjectProxy, com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface {

    /**
     * Holds the column index of each of the ten persisted fields for one opened schema. The
     * indexes are read from the schema rather than fixed, so every accessor stays correct wherever
     * a column sits in the file.
     */
    static final class DfpPlatformConfigurationColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the index that addColumnDetails returned for the property of
         * the same name. The getters, setters, copy and insert routines all pass these values to
         * the row, table or builder.
         */
        long defaultDfpServerIndex;
        long merchandiseKioskDfpServerIndex;
        long concessionsKioskDfpServerIndex;
        long eventScheduleDfpServerIndex;
        long mapFooterDfpServerIndex;
        long gameDetailFooterDfpServerIndex;
        long myGamedayOffersDfpServerIndex;
        long homeSlideDfpServerIndex;
        long teamDetailFooterServerIndex;
        long teamDetailInfoTabServerIndex;
        /**
         * Highest column index of this table as reported by the schema. copy passes it to
         * OsObjectBuilder as its column bound.
         */
        long maxColumnIndexValue;

        /**
         * Looks up the "DfpPlatformConfiguration" object schema and registers the ten columns in
         * the same order as createExpectedObjectSchemaInfo. The 10 passed to super matches the
         * number of addColumnDetails calls, so adding a field means changing both.
         */
        DfpPlatformConfigurationColumnInfo(OsSchemaInfo schemaInfo) {
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("DfpPlatformConfiguration");
            this.defaultDfpServerIndex = addColumnDetails("defaultDfpServer", "defaultDfpServer", objectSchemaInfo);
            this.merchandiseKioskDfpServerIndex = addColumnDetails("merchandiseKioskDfpServer", "merchandiseKioskDfpServer", objectSchemaInfo);
            this.concessionsKioskDfpServerIndex = addColumnDetails("concessionsKioskDfpServer", "concessionsKioskDfpServer", objectSchemaInfo);
            this.eventScheduleDfpServerIndex = addColumnDetails("eventScheduleDfpServer", "eventScheduleDfpServer", objectSchemaInfo);
            this.mapFooterDfpServerIndex = addColumnDetails("mapFooterDfpServer", "mapFooterDfpServer", objectSchemaInfo);
            this.gameDetailFooterDfpServerIndex = addColumnDetails("gameDetailFooterDfpServer", "gameDetailFooterDfpServer", objectSchemaInfo);
            this.myGamedayOffersDfpServerIndex = addColumnDetails("myGamedayOffersDfpServer", "myGamedayOffersDfpServer", objectSchemaInfo);
            this.homeSlideDfpServerIndex = addColumnDetails("homeSlideDfpServer", "homeSlideDfpServer", objectSchemaInfo);
            this.teamDetailFooterServerIndex = addColumnDetails("teamDetailFooterServer", "teamDetailFooterServer", objectSchemaInfo);
            this.teamDetailInfoTabServerIndex = addColumnDetails("teamDetailInfoTabServer", "teamDetailInfoTabServer", objectSchemaInfo);
            // Read only after all ten columns are registered, and taken from the schema rather
            // than counted here.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Backs copy(boolean). The base constructor receives the mutability flag, and copy(src,
         * this) then fills every index from the source.
         */
        DfpPlatformConfigurationColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DfpPlatformConfigurationColumnInfo(this, mutable);
        }

        /**
         * Copies every index field plus maxColumnIndexValue. An index field left out here would
         * keep Java's default 0 in copies, and accessors would then address column 0. Both
         * arguments must be DfpPlatformConfigurationColumnInfo, or the casts throw
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DfpPlatformConfigurationColumnInfo src = (DfpPlatformConfigurationColumnInfo) rawSrc;
            final DfpPlatformConfigurationColumnInfo dst = (DfpPlatformConfigurationColumnInfo) rawDst;
            dst.defaultDfpServerIndex = src.defaultDfpServerIndex;
            dst.merchandiseKioskDfpServerIndex = src.merchandiseKioskDfpServerIndex;
            dst.concessionsKioskDfpServerIndex = src.concessionsKioskDfpServerIndex;
            dst.eventScheduleDfpServerIndex = src.eventScheduleDfpServerIndex;
            dst.mapFooterDfpServerIndex = src.mapFooterDfpServerIndex;
            dst.gameDetailFooterDfpServerIndex = src.gameDetailFooterDfpServerIndex;
            dst.myGamedayOffersDfpServerIndex = src.myGamedayOffersDfpServerIndex;
            dst.homeSlideDfpServerIndex = src.homeSlideDfpServerIndex;
            dst.teamDetailFooterServerIndex = src.teamDetailFooterServerIndex;
            dst.teamDetailInfoTabServerIndex = src.teamDetailInfoTabServerIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads, describing the schema this model expects.
     * getExpectedObjectSchemaInfo hands out this single instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the thread's object context, so it is null
     * until that runs; every accessor dereferences it.
     */
    private DfpPlatformConfigurationColumnInfo columnInfo;
    /**
     * Binds this proxy to its Realm and Row. While it is null, the getters, setters, hashCode and
     * equals would throw NullPointerException.
     */
    private ProxyState<DfpPlatformConfiguration> proxyState;

    /**
     * Calls proxyState without assigning it, so realm$injectObjectContext must already have run
     * from the context that newProxyInstance prepared. Marking construction finished closes the
     * window in which setters take their under-construction path.
     */
    com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing the state and column info that are
        // already bound to this row.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so injection only sees values set on this same thread;
        // newProxyInstance sets them just before constructing.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DfpPlatformConfigurationColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DfpPlatformConfiguration>(this);
        // Realm, row, default-value flag and excluded fields are all copied out of the context
        // here, because newProxyInstance clears the context right after construction.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Each getter first checks that the owning Realm is still usable, then reads the string
     * straight from the row at this field's column. A null cell comes back as null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$defaultDfpServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.defaultDfpServerIndex);
    }

    /**
     * Setters have two paths. While the proxy is under construction, a value coming from a field
     * initializer is either dropped, when default values are not accepted, or written through the
     * table with the trailing true marking it as a default. After construction the Realm is
     * checked and the value goes to the row.
     */
    @Override
    public void realmSet$defaultDfpServer(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so initializer values never overwrite
            // data already stored in the existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table with the row's index
            // rather than through the row object itself.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.defaultDfpServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.defaultDfpServerIndex, row.getIndex(), value, true);
            return;
        }

        // On the normal path, validity is checked before the write, so writing to an unusable
        // Realm fails before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as a real null cell rather than an empty string, which the nullable
        // column allows.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.defaultDfpServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.defaultDfpServerIndex, value);
    }

    /**
     * Same pattern as realmGet$defaultDfpServer, reading the merchandiseKioskDfpServer column.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$merchandiseKioskDfpServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.merchandiseKioskDfpServerIndex);
    }

    /**
     * Same two-path logic as realmSet$defaultDfpServer; only the column index differs.
     */
    @Override
    public void realmSet$merchandiseKioskDfpServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.merchandiseKioskDfpServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.merchandiseKioskDfpServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.merchandiseKioskDfpServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.merchandiseKioskDfpServerIndex, value);
    }

    /**
     * Reads the concessionsKioskDfpServer column after the validity check; returns null for a null
     * cell.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$concessionsKioskDfpServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.concessionsKioskDfpServerIndex);
    }

    /**
     * Same two-path setter. A null during construction is written as a default null when defaults
     * are accepted.
     */
    @Override
    public void realmSet$concessionsKioskDfpServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.concessionsKioskDfpServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.concessionsKioskDfpServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.concessionsKioskDfpServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.concessionsKioskDfpServerIndex, value);
    }

    /**
     * Reads the eventScheduleDfpServer column of the bound row after checking the Realm.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$eventScheduleDfpServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventScheduleDfpServerIndex);
    }

    /**
     * Same construction-time and normal-time handling as the other setters, on the
     * eventScheduleDfpServer column.
     */
    @Override
    public void realmSet$eventScheduleDfpServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventScheduleDfpServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventScheduleDfpServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventScheduleDfpServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventScheduleDfpServerIndex, value);
    }

    /**
     * Reads the mapFooterDfpServer column of the bound row after checking the Realm.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$mapFooterDfpServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.mapFooterDfpServerIndex);
    }

    /**
     * Same two-path setter on the mapFooterDfpServer column. Null goes through setNull on both
     * paths.
     */
    @Override
    public void realmSet$mapFooterDfpServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.mapFooterDfpServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.mapFooterDfpServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.mapFooterDfpServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.mapFooterDfpServerIndex, value);
    }

    /**
     * Reads the gameDetailFooterDfpServer column; the index comes from columnInfo, so this works
     * whatever the column's position is.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$gameDetailFooterDfpServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.gameDetailFooterDfpServerIndex);
    }

    /**
     * Same two-path setter on the gameDetailFooterDfpServer column.
     */
    @Override
    public void realmSet$gameDetailFooterDfpServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.gameDetailFooterDfpServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.gameDetailFooterDfpServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.gameDetailFooterDfpServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.gameDetailFooterDfpServerIndex, value);
    }

    /**
     * Reads the myGamedayOffersDfpServer column after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$myGamedayOffersDfpServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.myGamedayOffersDfpServerIndex);
    }

    /**
     * Same two-path setter on the myGamedayOffersDfpServer column. Outside construction it
     * requires a usable Realm.
     */
    @Override
    public void realmSet$myGamedayOffersDfpServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.myGamedayOffersDfpServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.myGamedayOffersDfpServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.myGamedayOffersDfpServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.myGamedayOffersDfpServerIndex, value);
    }

    /**
     * Reads the homeSlideDfpServer column after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$homeSlideDfpServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.homeSlideDfpServerIndex);
    }

    /**
     * Same two-path setter on the homeSlideDfpServer column.
     */
    @Override
    public void realmSet$homeSlideDfpServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homeSlideDfpServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.homeSlideDfpServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homeSlideDfpServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.homeSlideDfpServerIndex, value);
    }

    /**
     * Reads the teamDetailFooterServer column after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$teamDetailFooterServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teamDetailFooterServerIndex);
    }

    /**
     * Same two-path setter on the teamDetailFooterServer column.
     */
    @Override
    public void realmSet$teamDetailFooterServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teamDetailFooterServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.teamDetailFooterServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teamDetailFooterServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.teamDetailFooterServerIndex, value);
    }

    /**
     * Reads the teamDetailInfoTabServer column, the last of the ten, after the validity check.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$teamDetailInfoTabServer() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.teamDetailInfoTabServerIndex);
    }

    /**
     * Same two-path setter on the teamDetailInfoTabServer column.
     */
    @Override
    public void realmSet$teamDetailInfoTabServer(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teamDetailInfoTabServerIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.teamDetailInfoTabServerIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teamDetailInfoTabServerIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.teamDetailInfoTabServerIndex, value);
    }

    /**
     * Declares the ten string properties in the same order as the column-info constructor. The
     * builder is sized for 10 persisted and 0 computed properties. The three false flags make no
     * property a primary key, indexed or required, so every column accepts null, as the setters
     * and insertOrUpdate expect.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DfpPlatformConfiguration", 10, 0);
        builder.addPersistedProperty("defaultDfpServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("merchandiseKioskDfpServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("concessionsKioskDfpServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventScheduleDfpServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("mapFooterDfpServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("gameDetailFooterDfpServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("myGamedayOffersDfpServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("homeSlideDfpServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("teamDetailFooterServer", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("teamDetailInfoTabServer", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-info by resolving the ten column names against the given schema
     * through the schema-based constructor.
     */
    public static DfpPlatformConfigurationColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DfpPlatformConfigurationColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed row first, accepting default values, and then copies over only the
     * keys that json contains. A missing key leaves that column as construction set it, while an
     * explicit JSON null writes null. For example, {"mapFooterDfpServer": null} clears that column
     * and leaves the other nine untouched. Keys not named here are ignored, and every call creates
     * a new row.
     */
    public static DfpPlatformConfiguration createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The exclude list is empty, so construction may set every column.
        final List<String> excludeFields = Collections.<String> emptyList();
        DfpPlatformConfiguration obj = realm.createObjectInternal(DfpPlatformConfiguration.class, true, excludeFields);
        final com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) obj;
        if (json.has("defaultDfpServer")) {
            // isNull is tested before getString, so a JSON null becomes a stored null rather than
            // a string value.
            if (json.isNull("defaultDfpServer")) {
                objProxy.realmSet$defaultDfpServer(null);
            } else {
                objProxy.realmSet$defaultDfpServer((String) json.getString("defaultDfpServer"));
            }
        }
        if (json.has("merchandiseKioskDfpServer")) {
            if (json.isNull("merchandiseKioskDfpServer")) {
                objProxy.realmSet$merchandiseKioskDfpServer(null);
            } else {
                objProxy.realmSet$merchandiseKioskDfpServer((String) json.getString("merchandiseKioskDfpServer"));
            }
        }
        if (json.has("concessionsKioskDfpServer")) {
            if (json.isNull("concessionsKioskDfpServer")) {
                objProxy.realmSet$concessionsKioskDfpServer(null);
            } else {
                objProxy.realmSet$concessionsKioskDfpServer((String) json.getString("concessionsKioskDfpServer"));
            }
        }
        if (json.has("eventScheduleDfpServer")) {
            if (json.isNull("eventScheduleDfpServer")) {
                objProxy.realmSet$eventScheduleDfpServer(null);
            } else {
                objProxy.realmSet$eventScheduleDfpServer((String) json.getString("eventScheduleDfpServer"));
            }
        }
        if (json.has("mapFooterDfpServer")) {
            if (json.isNull("mapFooterDfpServer")) {
                objProxy.realmSet$mapFooterDfpServer(null);
            } else {
                objProxy.realmSet$mapFooterDfpServer((String) json.getString("mapFooterDfpServer"));
            }
        }
        if (json.has("gameDetailFooterDfpServer")) {
            if (json.isNull("gameDetailFooterDfpServer")) {
                objProxy.realmSet$gameDetailFooterDfpServer(null);
            } else {
                objProxy.realmSet$gameDetailFooterDfpServer((String) json.getString("gameDetailFooterDfpServer"));
            }
        }
        if (json.has("myGamedayOffersDfpServer")) {
            if (json.isNull("myGamedayOffersDfpServer")) {
                objProxy.realmSet$myGamedayOffersDfpServer(null);
            } else {
                objProxy.realmSet$myGamedayOffersDfpServer((String) json.getString("myGamedayOffersDfpServer"));
            }
        }
        if (json.has("homeSlideDfpServer")) {
            if (json.isNull("homeSlideDfpServer")) {
                objProxy.realmSet$homeSlideDfpServer(null);
            } else {
                objProxy.realmSet$homeSlideDfpServer((String) json.getString("homeSlideDfpServer"));
            }
        }
        if (json.has("teamDetailFooterServer")) {
            if (json.isNull("teamDetailFooterServer")) {
                objProxy.realmSet$teamDetailFooterServer(null);
            } else {
                objProxy.realmSet$teamDetailFooterServer((String) json.getString("teamDetailFooterServer"));
            }
        }
        if (json.has("teamDetailInfoTabServer")) {
            if (json.isNull("teamDetailInfoTabServer")) {
                objProxy.realmSet$teamDetailInfoTabServer(null);
            } else {
                objProxy.realmSet$teamDetailInfoTabServer((String) json.getString("teamDetailInfoTabServer"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged DfpPlatformConfiguration and
     * copies it into the Realm only at the end, so an exception while parsing leaves nothing
     * written. When a name appears twice, the later value wins, because each occurrence calls the
     * setter again.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DfpPlatformConfiguration createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        DfpPlatformConfiguration obj = new DfpPlatformConfiguration();
        final com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) obj;
        // beginObject requires the stream to be positioned at a JSON object.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("defaultDfpServer"))  {
                // A null token is consumed with skipValue before null is stored. Without that, the
                // next nextName would meet the null token instead of a name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$defaultDfpServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$defaultDfpServer(null);
                }
            } else if (name.equals("merchandiseKioskDfpServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$merchandiseKioskDfpServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$merchandiseKioskDfpServer(null);
                }
            } else if (name.equals("concessionsKioskDfpServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$concessionsKioskDfpServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$concessionsKioskDfpServer(null);
                }
            } else if (name.equals("eventScheduleDfpServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventScheduleDfpServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventScheduleDfpServer(null);
                }
            } else if (name.equals("mapFooterDfpServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$mapFooterDfpServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$mapFooterDfpServer(null);
                }
            } else if (name.equals("gameDetailFooterDfpServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$gameDetailFooterDfpServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$gameDetailFooterDfpServer(null);
                }
            } else if (name.equals("myGamedayOffersDfpServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$myGamedayOffersDfpServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$myGamedayOffersDfpServer(null);
                }
            } else if (name.equals("homeSlideDfpServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$homeSlideDfpServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$homeSlideDfpServer(null);
                }
            } else if (name.equals("teamDetailFooterServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$teamDetailFooterServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$teamDetailFooterServer(null);
                }
            } else if (name.equals("teamDetailInfoTabServer"))  {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$teamDetailInfoTabServer((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$teamDetailInfoTabServer(null);
                }
            } else {
                // A value under an unrecognised name, including a nested object or array, is
                // skipped whole, so the loop stays aligned on names.
                reader.skipValue();
            }
        }
        // Closes the object so the reader is left just past it; copyToRealm then makes the managed
        // copy that is returned.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the object itself when a Realm at the same path already manages it, and rejects an
     * object managed on another thread with IllegalArgumentException. Otherwise it returns the
     * managed copy already recorded for this object in cache, or makes one with copy. An object
     * managed by a Realm at a different path on the same thread falls through and is copied.
     */
    public static DfpPlatformConfiguration copyOrUpdate(Realm realm, DfpPlatformConfigurationColumnInfo columnInfo, DfpPlatformConfiguration object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so an object from another thread fails even
            // when both Realms share a path.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies made earlier in the same operation, so
        // an object reached twice gets one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DfpPlatformConfiguration) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Gathers all ten values through the source's getters into an OsObjectBuilder and creates the
     * row in one step, then wraps that row in a new proxy. The copy is stored in cache under the
     * source, so later lookups in the same pass reuse it.
     */
    public static DfpPlatformConfiguration copy(Realm realm, DfpPlatformConfigurationColumnInfo columnInfo, DfpPlatformConfiguration newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DfpPlatformConfiguration) cachedRealmObject;
        }

        final com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) newObject;

        Table table = realm.getTable(DfpPlatformConfiguration.class);
        // maxColumnIndexValue bounds the builder's columns, and flags is handed through as
        // received.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Each value is read through the interface getter, which works on both plain objects and
        // proxies; null values are passed on as they are.
        builder.addString(columnInfo.defaultDfpServerIndex, realmObjectSource.realmGet$defaultDfpServer());
        builder.addString(columnInfo.merchandiseKioskDfpServerIndex, realmObjectSource.realmGet$merchandiseKioskDfpServer());
        builder.addString(columnInfo.concessionsKioskDfpServerIndex, realmObjectSource.realmGet$concessionsKioskDfpServer());
        builder.addString(columnInfo.eventScheduleDfpServerIndex, realmObjectSource.realmGet$eventScheduleDfpServer());
        builder.addString(columnInfo.mapFooterDfpServerIndex, realmObjectSource.realmGet$mapFooterDfpServer());
        builder.addString(columnInfo.gameDetailFooterDfpServerIndex, realmObjectSource.realmGet$gameDetailFooterDfpServer());
        builder.addString(columnInfo.myGamedayOffersDfpServerIndex, realmObjectSource.realmGet$myGamedayOffersDfpServer());
        builder.addString(columnInfo.homeSlideDfpServerIndex, realmObjectSource.realmGet$homeSlideDfpServer());
        builder.addString(columnInfo.teamDetailFooterServerIndex, realmObjectSource.realmGet$teamDetailFooterServer());
        builder.addString(columnInfo.teamDetailInfoTabServerIndex, realmObjectSource.realmGet$teamDetailInfoTabServer());

        // createNewObject returns the new Row, which newProxyInstance binds to a proxy for this
        // Realm.
        com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes one object as a new row using native setters and returns that row's index. An object
     * already managed by a Realm at the same path is not copied, and its existing index is
     * returned without touching cache. Only non-null fields are written, so a null field keeps the
     * value the new row was created with.
     */
    public static long insert(Realm realm, DfpPlatformConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DfpPlatformConfiguration.class);
        // The native table pointer is fetched once and reused for every nativeSetString call
        // below.
        long tableNativePtr = table.getNativePtr();
        // Column indexes come from this Realm's schema rather than from a passed-in column info,
        // so they match this Realm's file.
        DfpPlatformConfigurationColumnInfo columnInfo = (DfpPlatformConfigurationColumnInfo) realm.getSchema().getColumnInfo(DfpPlatformConfiguration.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$defaultDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$defaultDfpServer();
        if (realmGet$defaultDfpServer != null) {
            // The final false marks the written value as not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.defaultDfpServerIndex, rowIndex, realmGet$defaultDfpServer, false);
        }
        String realmGet$merchandiseKioskDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$merchandiseKioskDfpServer();
        if (realmGet$merchandiseKioskDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchandiseKioskDfpServerIndex, rowIndex, realmGet$merchandiseKioskDfpServer, false);
        }
        String realmGet$concessionsKioskDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$concessionsKioskDfpServer();
        if (realmGet$concessionsKioskDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.concessionsKioskDfpServerIndex, rowIndex, realmGet$concessionsKioskDfpServer, false);
        }
        String realmGet$eventScheduleDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$eventScheduleDfpServer();
        if (realmGet$eventScheduleDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventScheduleDfpServerIndex, rowIndex, realmGet$eventScheduleDfpServer, false);
        }
        String realmGet$mapFooterDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$mapFooterDfpServer();
        if (realmGet$mapFooterDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mapFooterDfpServerIndex, rowIndex, realmGet$mapFooterDfpServer, false);
        }
        String realmGet$gameDetailFooterDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$gameDetailFooterDfpServer();
        if (realmGet$gameDetailFooterDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameDetailFooterDfpServerIndex, rowIndex, realmGet$gameDetailFooterDfpServer, false);
        }
        String realmGet$myGamedayOffersDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$myGamedayOffersDfpServer();
        if (realmGet$myGamedayOffersDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.myGamedayOffersDfpServerIndex, rowIndex, realmGet$myGamedayOffersDfpServer, false);
        }
        String realmGet$homeSlideDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$homeSlideDfpServer();
        if (realmGet$homeSlideDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeSlideDfpServerIndex, rowIndex, realmGet$homeSlideDfpServer, false);
        }
        String realmGet$teamDetailFooterServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$teamDetailFooterServer();
        if (realmGet$teamDetailFooterServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamDetailFooterServerIndex, rowIndex, realmGet$teamDetailFooterServer, false);
        }
        String realmGet$teamDetailInfoTabServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$teamDetailInfoTabServer();
        if (realmGet$teamDetailInfoTabServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamDetailInfoTabServerIndex, rowIndex, realmGet$teamDetailInfoTabServer, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. It walks the iterator and skips any object already in cache, so a
     * duplicate in the sequence gets only one row. Objects already managed at this path are
     * recorded with their existing row index and not copied. Table, pointer and column info are
     * looked up once for the whole loop, and every element must be a DfpPlatformConfiguration or
     * the cast throws ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DfpPlatformConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        DfpPlatformConfigurationColumnInfo columnInfo = (DfpPlatformConfigurationColumnInfo) realm.getSchema().getColumnInfo(DfpPlatformConfiguration.class);
        DfpPlatformConfiguration object = null;
        while (objects.hasNext()) {
            object = (DfpPlatformConfiguration) objects.next();
            // A cache hit skips the object entirely, whether it was written earlier in this loop
            // or by an earlier call that shares the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Same per-field writes as the single insert, with null fields skipped.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$defaultDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$defaultDfpServer();
                if (realmGet$defaultDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultDfpServerIndex, rowIndex, realmGet$defaultDfpServer, false);
                }
                String realmGet$merchandiseKioskDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$merchandiseKioskDfpServer();
                if (realmGet$merchandiseKioskDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchandiseKioskDfpServerIndex, rowIndex, realmGet$merchandiseKioskDfpServer, false);
                }
                String realmGet$concessionsKioskDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$concessionsKioskDfpServer();
                if (realmGet$concessionsKioskDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.concessionsKioskDfpServerIndex, rowIndex, realmGet$concessionsKioskDfpServer, false);
                }
                String realmGet$eventScheduleDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$eventScheduleDfpServer();
                if (realmGet$eventScheduleDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventScheduleDfpServerIndex, rowIndex, realmGet$eventScheduleDfpServer, false);
                }
                String realmGet$mapFooterDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$mapFooterDfpServer();
                if (realmGet$mapFooterDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mapFooterDfpServerIndex, rowIndex, realmGet$mapFooterDfpServer, false);
                }
                String realmGet$gameDetailFooterDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$gameDetailFooterDfpServer();
                if (realmGet$gameDetailFooterDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameDetailFooterDfpServerIndex, rowIndex, realmGet$gameDetailFooterDfpServer, false);
                }
                String realmGet$myGamedayOffersDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$myGamedayOffersDfpServer();
                if (realmGet$myGamedayOffersDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.myGamedayOffersDfpServerIndex, rowIndex, realmGet$myGamedayOffersDfpServer, false);
                }
                String realmGet$homeSlideDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$homeSlideDfpServer();
                if (realmGet$homeSlideDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeSlideDfpServerIndex, rowIndex, realmGet$homeSlideDfpServer, false);
                }
                String realmGet$teamDetailFooterServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$teamDetailFooterServer();
                if (realmGet$teamDetailFooterServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamDetailFooterServerIndex, rowIndex, realmGet$teamDetailFooterServer, false);
                }
                String realmGet$teamDetailInfoTabServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$teamDetailInfoTabServer();
                if (realmGet$teamDetailInfoTabServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamDetailInfoTabServerIndex, rowIndex, realmGet$teamDetailInfoTabServer, false);
                }
            }
        }
    }

    /**
     * Like insert, except that each null field is written explicitly with nativeSetNull. This
     * schema has no primary key, so there is no existing row to match. Every object not already
     * managed at this path therefore gets a new row, while managed objects at the same path return
     * their existing index.
     */
    public static long insertOrUpdate(Realm realm, DfpPlatformConfiguration object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DfpPlatformConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        DfpPlatformConfigurationColumnInfo columnInfo = (DfpPlatformConfigurationColumnInfo) realm.getSchema().getColumnInfo(DfpPlatformConfiguration.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$defaultDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$defaultDfpServer();
        if (realmGet$defaultDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.defaultDfpServerIndex, rowIndex, realmGet$defaultDfpServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.defaultDfpServerIndex, rowIndex, false);
        }
        String realmGet$merchandiseKioskDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$merchandiseKioskDfpServer();
        if (realmGet$merchandiseKioskDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.merchandiseKioskDfpServerIndex, rowIndex, realmGet$merchandiseKioskDfpServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.merchandiseKioskDfpServerIndex, rowIndex, false);
        }
        String realmGet$concessionsKioskDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$concessionsKioskDfpServer();
        if (realmGet$concessionsKioskDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.concessionsKioskDfpServerIndex, rowIndex, realmGet$concessionsKioskDfpServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.concessionsKioskDfpServerIndex, rowIndex, false);
        }
        String realmGet$eventScheduleDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$eventScheduleDfpServer();
        if (realmGet$eventScheduleDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventScheduleDfpServerIndex, rowIndex, realmGet$eventScheduleDfpServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventScheduleDfpServerIndex, rowIndex, false);
        }
        String realmGet$mapFooterDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$mapFooterDfpServer();
        if (realmGet$mapFooterDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.mapFooterDfpServerIndex, rowIndex, realmGet$mapFooterDfpServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.mapFooterDfpServerIndex, rowIndex, false);
        }
        String realmGet$gameDetailFooterDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$gameDetailFooterDfpServer();
        if (realmGet$gameDetailFooterDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gameDetailFooterDfpServerIndex, rowIndex, realmGet$gameDetailFooterDfpServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gameDetailFooterDfpServerIndex, rowIndex, false);
        }
        String realmGet$myGamedayOffersDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$myGamedayOffersDfpServer();
        if (realmGet$myGamedayOffersDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.myGamedayOffersDfpServerIndex, rowIndex, realmGet$myGamedayOffersDfpServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.myGamedayOffersDfpServerIndex, rowIndex, false);
        }
        String realmGet$homeSlideDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$homeSlideDfpServer();
        if (realmGet$homeSlideDfpServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeSlideDfpServerIndex, rowIndex, realmGet$homeSlideDfpServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeSlideDfpServerIndex, rowIndex, false);
        }
        String realmGet$teamDetailFooterServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$teamDetailFooterServer();
        if (realmGet$teamDetailFooterServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamDetailFooterServerIndex, rowIndex, realmGet$teamDetailFooterServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamDetailFooterServerIndex, rowIndex, false);
        }
        String realmGet$teamDetailInfoTabServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$teamDetailInfoTabServer();
        if (realmGet$teamDetailInfoTabServer != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamDetailInfoTabServerIndex, rowIndex, realmGet$teamDetailInfoTabServer, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamDetailInfoTabServerIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping and same-path handling as bulk
     * insert, but every null field is set with nativeSetNull.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DfpPlatformConfiguration.class);
        long tableNativePtr = table.getNativePtr();
        DfpPlatformConfigurationColumnInfo columnInfo = (DfpPlatformConfigurationColumnInfo) realm.getSchema().getColumnInfo(DfpPlatformConfiguration.class);
        DfpPlatformConfiguration object = null;
        while (objects.hasNext()) {
            object = (DfpPlatformConfiguration) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$defaultDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$defaultDfpServer();
                if (realmGet$defaultDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.defaultDfpServerIndex, rowIndex, realmGet$defaultDfpServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.defaultDfpServerIndex, rowIndex, false);
                }
                String realmGet$merchandiseKioskDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$merchandiseKioskDfpServer();
                if (realmGet$merchandiseKioskDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.merchandiseKioskDfpServerIndex, rowIndex, realmGet$merchandiseKioskDfpServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.merchandiseKioskDfpServerIndex, rowIndex, false);
                }
                String realmGet$concessionsKioskDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$concessionsKioskDfpServer();
                if (realmGet$concessionsKioskDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.concessionsKioskDfpServerIndex, rowIndex, realmGet$concessionsKioskDfpServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.concessionsKioskDfpServerIndex, rowIndex, false);
                }
                String realmGet$eventScheduleDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$eventScheduleDfpServer();
                if (realmGet$eventScheduleDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventScheduleDfpServerIndex, rowIndex, realmGet$eventScheduleDfpServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventScheduleDfpServerIndex, rowIndex, false);
                }
                String realmGet$mapFooterDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$mapFooterDfpServer();
                if (realmGet$mapFooterDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.mapFooterDfpServerIndex, rowIndex, realmGet$mapFooterDfpServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.mapFooterDfpServerIndex, rowIndex, false);
                }
                String realmGet$gameDetailFooterDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$gameDetailFooterDfpServer();
                if (realmGet$gameDetailFooterDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.gameDetailFooterDfpServerIndex, rowIndex, realmGet$gameDetailFooterDfpServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.gameDetailFooterDfpServerIndex, rowIndex, false);
                }
                String realmGet$myGamedayOffersDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$myGamedayOffersDfpServer();
                if (realmGet$myGamedayOffersDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.myGamedayOffersDfpServerIndex, rowIndex, realmGet$myGamedayOffersDfpServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.myGamedayOffersDfpServerIndex, rowIndex, false);
                }
                String realmGet$homeSlideDfpServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$homeSlideDfpServer();
                if (realmGet$homeSlideDfpServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeSlideDfpServerIndex, rowIndex, realmGet$homeSlideDfpServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeSlideDfpServerIndex, rowIndex, false);
                }
                String realmGet$teamDetailFooterServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$teamDetailFooterServer();
                if (realmGet$teamDetailFooterServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamDetailFooterServerIndex, rowIndex, realmGet$teamDetailFooterServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamDetailFooterServerIndex, rowIndex, false);
                }
                String realmGet$teamDetailInfoTabServer = ((com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) object).realmGet$teamDetailInfoTabServer();
                if (realmGet$teamDetailInfoTabServer != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamDetailInfoTabServerIndex, rowIndex, realmGet$teamDetailInfoTabServer, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamDetailInfoTabServerIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of a managed object, or null when realmObject is null or
     * currentDepth exceeds maxDepth. The cache maps each source to its copy and to the smallest
     * depth at which it was copied. For example, an object copied first at depth 2 and reached
     * again at depth 3 is returned unchanged. All fields are strings, so no nested copies are made
     * and depth only matters for the cache.
     */
    public static DfpPlatformConfiguration createDetachedCopy(DfpPlatformConfiguration realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DfpPlatformConfiguration unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DfpPlatformConfiguration();
            // The new copy is recorded in cache with its depth before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached object; refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DfpPlatformConfiguration)cachedObject.object;
            }
            unmanagedObject = (DfpPlatformConfiguration)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxyInterface) realmObject;
        // Each field is read from the source's row through the interface and set on the unmanaged
        // copy. This happens both for a new copy and for a cached one reached at a lower depth.
        unmanagedCopy.realmSet$defaultDfpServer(realmSource.realmGet$defaultDfpServer());
        unmanagedCopy.realmSet$merchandiseKioskDfpServer(realmSource.realmGet$merchandiseKioskDfpServer());
        unmanagedCopy.realmSet$concessionsKioskDfpServer(realmSource.realmGet$concessionsKioskDfpServer());
        unmanagedCopy.realmSet$eventScheduleDfpServer(realmSource.realmGet$eventScheduleDfpServer());
        unmanagedCopy.realmSet$mapFooterDfpServer(realmSource.realmGet$mapFooterDfpServer());
        unmanagedCopy.realmSet$gameDetailFooterDfpServer(realmSource.realmGet$gameDetailFooterDfpServer());
        unmanagedCopy.realmSet$myGamedayOffersDfpServer(realmSource.realmGet$myGamedayOffersDfpServer());
        unmanagedCopy.realmSet$homeSlideDfpServer(realmSource.realmGet$homeSlideDfpServer());
        unmanagedCopy.realmSet$teamDetailFooterServer(realmSource.realmGet$teamDetailFooterServer());
        unmanagedCopy.realmSet$teamDetailInfoTabServer(realmSource.realmGet$teamDetailInfoTabServer());

        return unmanagedObject;
    }

    /**
     * Puts the Realm, row, column info, a false accept-default flag and an empty exclude list into
     * this thread's object context, constructs the proxy so realm$injectObjectContext can pick
     * them up, and then clears the context so the row is not left there. The false flag makes
     * construction-time setters return early instead of overwriting stored values.
     */
    private static com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(DfpPlatformConfiguration.class), false, Collections.<String> emptyList());
        com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy obj = new com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid reports false, otherwise lists every field
     * in schema order. For example, with only defaultDfpServer set to "a" the result is
     * "DfpPlatformConfiguration =
     * proxy[{defaultDfpServer:a},{merchandiseKioskDfpServer:null},...,{teamDetailInfoTabServer:null}]".
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DfpPlatformConfiguration = proxy[");
        stringBuilder.append("{defaultDfpServer:");
        // Null prints as the text null. Each getter runs twice here, once for the test and once
        // for the value.
        stringBuilder.append(realmGet$defaultDfpServer() != null ? realmGet$defaultDfpServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{merchandiseKioskDfpServer:");
        stringBuilder.append(realmGet$merchandiseKioskDfpServer() != null ? realmGet$merchandiseKioskDfpServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{concessionsKioskDfpServer:");
        stringBuilder.append(realmGet$concessionsKioskDfpServer() != null ? realmGet$concessionsKioskDfpServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventScheduleDfpServer:");
        stringBuilder.append(realmGet$eventScheduleDfpServer() != null ? realmGet$eventScheduleDfpServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mapFooterDfpServer:");
        stringBuilder.append(realmGet$mapFooterDfpServer() != null ? realmGet$mapFooterDfpServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gameDetailFooterDfpServer:");
        stringBuilder.append(realmGet$gameDetailFooterDfpServer() != null ? realmGet$gameDetailFooterDfpServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{myGamedayOffersDfpServer:");
        stringBuilder.append(realmGet$myGamedayOffersDfpServer() != null ? realmGet$myGamedayOffersDfpServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeSlideDfpServer:");
        stringBuilder.append(realmGet$homeSlideDfpServer() != null ? realmGet$homeSlideDfpServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamDetailFooterServer:");
        stringBuilder.append(realmGet$teamDetailFooterServer() != null ? realmGet$teamDetailFooterServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamDetailInfoTabServer:");
        stringBuilder.append(realmGet$teamDetailInfoTabServer() != null ? realmGet$teamDetailInfoTabServer() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static routines, which use it to test whether an object is
     * already managed, and by which Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Identity is the Realm path, table name and row index, the same three values that equals
     * compares, so equal proxies hash alike. For path hash P, table hash T and row 5, the result
     * is 31 * (31 * (527 + P) + T) + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32-bit halves folds the long row index into an int; for row 5
        // the high half is 0, so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have exactly the same class and point at the same row
     * index in the same table of a Realm at the same path. Because of the exact class check, a
     * plain DfpPlatformConfiguration never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy aDfpPlatformConfiguration = (com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDfpPlatformConfiguration.proxyState.getRealm$realm().getPath();
        // Two null paths count as equal; a null path and a non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDfpPlatformConfiguration.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after the path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aDfpPlatformConfiguration.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the schema name this model is registered under, the same string used by
     * createExpectedObjectSchemaInfo and by the column-info lookup. The two places must stay in
     * step for the lookup to find the table.
     */
    public static String getSimpleClassName() {
        return "DfpPlatformConfiguration";
    }

    /**
     * Exposes that same internal class name as a constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "DfpPlatformConfiguration";
    }
}
