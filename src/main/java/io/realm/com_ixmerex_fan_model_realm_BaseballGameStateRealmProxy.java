/*
 * Backs a BaseballGameState with one row of a Realm table, so every accessor reads or writes that
 * row through ProxyState, using the column indexes held in BaseballGameStateColumnInfo. Static
 * helpers move whole object graphs into and out of the Realm: from a JSON object or a JSON stream,
 * by copying unmanaged objects (copyOrUpdate then copy), by writing straight to native tables
 * (insert, insertOrUpdate), and back out as unmanaged copies cut off at a depth limit
 * (createDetachedCopy). The linked types' proxies receive the same identity map through each
 * recursive call, so an object reached twice is written once and cycles end. A proxy must see its
 * realm, row and column info in the per-thread object context while it is constructed, which
 * newProxyInstance arranges.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.BaseballGameState;
import com.ixmerex.fan.model.realm.BatterOrPitcher;
import com.ixmerex.fan.model.realm.HomeAwayStatTuple;
import com.ixmerex.fan.model.realm.RealmInteger;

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
 * Extends the model class so that code holding a BaseballGameState gets these row-backed
 * accessors, and implements the proxy interface that the static helpers cast to when they read or
 * set fields on any instance, managed or not.
 */
public class com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy extends BaseballGameState
    implements RealmObjectProxy,
               com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface {

    /**
     * Maps each of the nine persisted properties to its column index in this Realm's schema; one
     * instance is shared by every proxy of this type in that Realm, and every accessor and static
     * writer looks up columns through it.
     */
    static final class BaseballGameStateColumnInfo extends ColumnInfo {
        long ballsIndex;
        long strikesIndex;
        long outsIndex;
        long inningProgressIndex;
        long hitsIndex;
        long errorsIndex;
        long batterIndex;
        long pitcherIndex;
        long occupiedBasesIndex;
        /**
         * Highest column index in the table, handed to OsObjectBuilder in copy so it can size its
         * column set.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property name in the "BaseballGameState" schema entry to a column index;
         * super(9) reserves room for exactly the nine properties registered below, and both name
         * arguments are the same because the field names are stored unchanged.
         */
        BaseballGameStateColumnInfo(OsSchemaInfo schemaInfo) {
            super(9);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BaseballGameState");
            this.ballsIndex = addColumnDetails("balls", "balls", objectSchemaInfo);
            this.strikesIndex = addColumnDetails("strikes", "strikes", objectSchemaInfo);
            this.outsIndex = addColumnDetails("outs", "outs", objectSchemaInfo);
            this.inningProgressIndex = addColumnDetails("inningProgress", "inningProgress", objectSchemaInfo);
            this.hitsIndex = addColumnDetails("hits", "hits", objectSchemaInfo);
            this.errorsIndex = addColumnDetails("errors", "errors", objectSchemaInfo);
            this.batterIndex = addColumnDetails("batter", "batter", objectSchemaInfo);
            this.pitcherIndex = addColumnDetails("pitcher", "pitcher", objectSchemaInfo);
            this.occupiedBasesIndex = addColumnDetails("occupiedBases", "occupiedBases", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class copies its own data first, then copy(src, this) fills
         * in the nine index fields and the max column index.
         */
        BaseballGameStateColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance built from this one, with mutability chosen by the caller.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BaseballGameStateColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be BaseballGameStateColumnInfo, since the casts below throw
         * ClassCastException for any other ColumnInfo subtype.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BaseballGameStateColumnInfo src = (BaseballGameStateColumnInfo) rawSrc;
            final BaseballGameStateColumnInfo dst = (BaseballGameStateColumnInfo) rawDst;
            dst.ballsIndex = src.ballsIndex;
            dst.strikesIndex = src.strikesIndex;
            dst.outsIndex = src.outsIndex;
            dst.inningProgressIndex = src.inningProgressIndex;
            dst.hitsIndex = src.hitsIndex;
            dst.errorsIndex = src.errorsIndex;
            dst.batterIndex = src.batterIndex;
            dst.pitcherIndex = src.pitcherIndex;
            dst.occupiedBasesIndex = src.occupiedBasesIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    public static final class ClassNameHelper {
        /**
         * Same name as the schema entry in createExpectedObjectSchemaInfo and the value of
         * getSimpleClassName; all three must stay equal for the table lookup to work.
         */
        public static final String INTERNAL_CLASS_NAME = "BaseballGameState";
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; each accessor depends on it being set before use.
     */
    private BaseballGameStateColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags; the constructor and every accessor
     * dereference it.
     */
    private ProxyState<BaseballGameState> proxyState;
    /**
     * The RealmList wrapper around the occupiedBases column, created on first read and then
     * returned on every later read of this proxy.
     */
    private RealmList<RealmInteger> occupiedBasesRealmList;

    /**
     * Needs proxyState to be set already, and only realm$injectObjectContext sets it; marking
     * construction as finished switches the setters from their default-value branch to normal row
     * writes.
     */
    com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills proxyState from the per-thread object context that newProxyInstance sets just before
     * it constructs the object.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call does nothing, so state injected once is never replaced by whatever context
        // the thread holds later.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BaseballGameStateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BaseballGameState>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance passes false here, so any setter called during construction returns
        // early and the row keeps the values copy or the insert methods wrote.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names of link and list fields that setters must leave alone during construction;
        // createOrUpdateUsingJsonObject passes the link keys present in its JSON.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable integer column balls; an empty cell comes back as null rather than as a
     * number.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$balls() {
        // Checks that the Realm instance is still usable before the row is touched; the other
        // getters and the setters do the same check.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ballsIndex)) {
            return null;
        }
        // The column holds a long, and the cast narrows it to int; setters only ever store Integer
        // values, so those round-trip unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ballsIndex);
    }

    /**
     * Writes balls, choosing between the construction path and the normal path.
     */
    @Override
    public void realmSet$balls(Integer value) {
        // While the object is being built, the value is written straight through the table with
        // the trailing flag true, which marks it as a default value, and then the method returns.
        if (proxyState.isUnderConstruction()) {
            // With default values refused (newProxyInstance passes false), writes made during
            // construction are dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ballsIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.ballsIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        // After construction, a null clears the cell and any other value is stored as a long.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ballsIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.ballsIndex, value);
        }
    }

    /**
     * Reads strikes the same way realmGet$balls reads balls: a null cell gives null, and otherwise
     * the stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$strikes() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.strikesIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.strikesIndex);
    }

    /**
     * Writes strikes with the same two paths as realmSet$balls, during construction and after it.
     */
    @Override
    public void realmSet$strikes(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.strikesIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.strikesIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.strikesIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.strikesIndex, value);
        }
    }

    /**
     * Reads outs; a null cell gives null, and otherwise the stored long is narrowed to int.
     */
    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$outs() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.outsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.outsIndex);
    }

    /**
     * Writes outs with the same two paths as realmSet$balls.
     */
    @Override
    public void realmSet$outs(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.outsIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.outsIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.outsIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.outsIndex, value);
        }
    }

    /**
     * Returns the string cell as the row reports it; unlike the integer getters there is no
     * separate null test here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$inningProgress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.inningProgressIndex);
    }

    /**
     * Writes inningProgress; null clears the cell in both the construction path and the normal
     * path.
     */
    @Override
    public void realmSet$inningProgress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.inningProgressIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.inningProgressIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inningProgressIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.inningProgressIndex, value);
        }
    }

    /**
     * Follows the hits link; a null link gives null, and otherwise Realm builds a
     * HomeAwayStatTuple proxy for the target row, with default values refused and no excluded
     * fields.
     */
    @SuppressWarnings("cast")
    @Override
    public HomeAwayStatTuple realmGet$hits() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.hitsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(HomeAwayStatTuple.class, proxyState.getRow$realm().getLink(columnInfo.hitsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Points the hits link at the row of a managed HomeAwayStatTuple, or clears it when value is
     * null.
     */
    @Override
    public void realmSet$hits(HomeAwayStatTuple value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipped when hits is an excluded field, so an initializer in the model class cannot
            // create a linked object that createOrUpdateUsingJsonObject is about to replace from
            // its JSON.
            if (proxyState.getExcludeFields$realm().contains("hits")) {
                return;
            }
            // A link can only name an existing row, so an unmanaged value is first copied into the
            // Realm and that copy is linked instead.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.hitsIndex);
            } else {
                // Validates the target object before its row index is read and stored in the link.
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.hitsIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // After construction, the write goes through this proxy's own row instead of through the
        // table.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.hitsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.hitsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the errors link in the same way as realmGet$hits.
     */
    @SuppressWarnings("cast")
    @Override
    public HomeAwayStatTuple realmGet$errors() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.errorsIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(HomeAwayStatTuple.class, proxyState.getRow$realm().getLink(columnInfo.errorsIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes the errors link with the same steps as realmSet$hits: exclusion check, copy of an
     * unmanaged value, then link or clear.
     */
    @Override
    public void realmSet$errors(HomeAwayStatTuple value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("errors")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.errorsIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.errorsIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.errorsIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.errorsIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the batter link, which points at a BatterOrPitcher row.
     */
    @SuppressWarnings("cast")
    @Override
    public BatterOrPitcher realmGet$batter() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.batterIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BatterOrPitcher.class, proxyState.getRow$realm().getLink(columnInfo.batterIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes the batter link, copying an unmanaged BatterOrPitcher into the Realm first, as
     * realmSet$hits does.
     */
    @Override
    public void realmSet$batter(BatterOrPitcher value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("batter")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.batterIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.batterIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.batterIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.batterIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Reads the pitcher link, which points at a BatterOrPitcher row.
     */
    @SuppressWarnings("cast")
    @Override
    public BatterOrPitcher realmGet$pitcher() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.pitcherIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BatterOrPitcher.class, proxyState.getRow$realm().getLink(columnInfo.pitcherIndex), false, Collections.<String>emptyList());
    }

    /**
     * Writes the pitcher link with the same steps as realmSet$batter.
     */
    @Override
    public void realmSet$pitcher(BatterOrPitcher value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("pitcher")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.pitcherIndex);
            } else {
                proxyState.checkValidObject(value);
                row$realm.getTable().setLink(columnInfo.pitcherIndex, row$realm.getIndex(), ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.pitcherIndex);
        } else {
            proxyState.checkValidObject(value);
            proxyState.getRow$realm().setLink(columnInfo.pitcherIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns a live list over the occupiedBases column, never null; the wrapper is built once and
     * then reused.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<RealmInteger> realmGet$occupiedBases() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (occupiedBasesRealmList != null) {
            return occupiedBasesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.occupiedBasesIndex);
            occupiedBasesRealmList = new RealmList<RealmInteger>(RealmInteger.class, osList, proxyState.getRealm$realm());
            return occupiedBasesRealmList;
        }
    }

    /**
     * Replaces the contents of occupiedBases with the elements of value, or empties it when value
     * is null.
     */
    @Override
    public void realmSet$occupiedBases(RealmList<RealmInteger> value) {
        // Unlike the link setters, this construction branch does not return: after preparing the
        // elements it falls through to the write below.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("occupiedBases")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list in which each unmanaged element becomes
            // its managed copy, while null and already managed elements are kept as they are; the
            // caller's list is not changed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmInteger> original = value;
                value = new RealmList<RealmInteger>();
                for (RealmInteger item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        // Reads a fresh native list for the column each time rather than using the cached wrapper.
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.occupiedBasesIndex);
        // For lists of equal lengths, set each element directly instead of clearing the receiver list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Cleared before the null test, so setting null leaves an empty list rather than
            // keeping the old elements.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger linkedObject = value.get(i);
                // Each element is validated before its row index is appended to the list.
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table that Realm should find for this type: nine persisted properties and no
     * computed ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BaseballGameState", 9, 0);
        // The three false flags mean not a primary key, not indexed and not required, so balls,
        // strikes, outs and inningProgress may hold null.
        builder.addPersistedProperty("balls", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("strikes", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("outs", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("inningProgress", RealmFieldType.STRING, false, false, false);
        // Single-object links to HomeAwayStatTuple and BatterOrPitcher; each can be null, which
        // the getters report as null.
        builder.addPersistedLinkProperty("hits", RealmFieldType.OBJECT, "HomeAwayStatTuple");
        builder.addPersistedLinkProperty("errors", RealmFieldType.OBJECT, "HomeAwayStatTuple");
        builder.addPersistedLinkProperty("batter", RealmFieldType.OBJECT, "BatterOrPitcher");
        builder.addPersistedLinkProperty("pitcher", RealmFieldType.OBJECT, "BatterOrPitcher");
        // A list of links to RealmInteger rows, which is why the list code stores row indexes and
        // not plain integers.
        builder.addPersistedLinkProperty("occupiedBases", RealmFieldType.LIST, "RealmInteger");
        return builder.build();
    }

    /**
     * Returns the description built once when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the column index map for a given schema; each call resolves the names again.
     */
    public static BaseballGameStateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BaseballGameStateColumnInfo(schemaInfo);
    }

    /**
     * Same name as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "BaseballGameState";
    }

    /**
     * Creates a new object from a JSON object: keys that are absent leave a field as the object
     * was created, an explicit JSON null sets null, and nested objects are built by the linked
     * types' proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static BaseballGameState createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 5 matches the five link and list fields; each one present in the JSON is
        // excluded so that construction does not fill it first.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("hits")) {
            excludeFields.add("hits");
        }
        if (json.has("errors")) {
            excludeFields.add("errors");
        }
        if (json.has("batter")) {
            excludeFields.add("batter");
        }
        if (json.has("pitcher")) {
            excludeFields.add("pitcher");
        }
        if (json.has("occupiedBases")) {
            excludeFields.add("occupiedBases");
        }
        // Accepts default values (true) except for the excluded fields, so only links the JSON
        // will set are left untouched during construction.
        BaseballGameState obj = realm.createObjectInternal(BaseballGameState.class, true, excludeFields);

        final com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) obj;
        // has and isNull are checked apart, so a missing key and a key set to null behave
        // differently: only the second one clears the field.
        if (json.has("balls")) {
            if (json.isNull("balls")) {
                objProxy.realmSet$balls(null);
            } else {
                objProxy.realmSet$balls((int) json.getInt("balls"));
            }
        }
        if (json.has("strikes")) {
            if (json.isNull("strikes")) {
                objProxy.realmSet$strikes(null);
            } else {
                objProxy.realmSet$strikes((int) json.getInt("strikes"));
            }
        }
        if (json.has("outs")) {
            if (json.isNull("outs")) {
                objProxy.realmSet$outs(null);
            } else {
                objProxy.realmSet$outs((int) json.getInt("outs"));
            }
        }
        if (json.has("inningProgress")) {
            if (json.isNull("inningProgress")) {
                objProxy.realmSet$inningProgress(null);
            } else {
                objProxy.realmSet$inningProgress((String) json.getString("inningProgress"));
            }
        }
        if (json.has("hits")) {
            if (json.isNull("hits")) {
                objProxy.realmSet$hits(null);
            } else {
                // The nested JSON must be an object, because getJSONObject throws JSONException
                // otherwise; the linked proxy creates or updates that object and the link is then
                // set to it.
                HomeAwayStatTuple hitsObj = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("hits"), update);
                objProxy.realmSet$hits(hitsObj);
            }
        }
        if (json.has("errors")) {
            if (json.isNull("errors")) {
                objProxy.realmSet$errors(null);
            } else {
                HomeAwayStatTuple errorsObj = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("errors"), update);
                objProxy.realmSet$errors(errorsObj);
            }
        }
        if (json.has("batter")) {
            if (json.isNull("batter")) {
                objProxy.realmSet$batter(null);
            } else {
                BatterOrPitcher batterObj = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("batter"), update);
                objProxy.realmSet$batter(batterObj);
            }
        }
        if (json.has("pitcher")) {
            if (json.isNull("pitcher")) {
                objProxy.realmSet$pitcher(null);
            } else {
                BatterOrPitcher pitcherObj = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("pitcher"), update);
                objProxy.realmSet$pitcher(pitcherObj);
            }
        }
        if (json.has("occupiedBases")) {
            if (json.isNull("occupiedBases")) {
                objProxy.realmSet$occupiedBases(null);
            } else {
                // Any elements already in the list are removed first, so the JSON array becomes
                // the full content; each array element must itself be a JSON object.
                objProxy.realmGet$occupiedBases().clear();
                JSONArray array = json.getJSONArray("occupiedBases");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    RealmInteger realmIntegerObj = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$occupiedBases().add(realmIntegerObj);
                }
            }
        }
        return obj;
    }

    /**
     * Reads a single JSON object from the stream into an unmanaged object, then copies it into the
     * Realm in one call; fields missing from the stream keep the values the new object was created
     * with.
     */
    @TargetApi(11)
    @SuppressWarnings("cast")
    public static BaseballGameState createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final BaseballGameState obj = new BaseballGameState();
        final com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) obj;
        // The reader must stand at the start of an object, and endObject below consumes its
        // closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("balls")) {
                // A JSON null must still be consumed with skipValue, or the next nextName call
                // would find the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$balls(null);
                } else {
                    objProxy.realmSet$balls((int) reader.nextInt());
                }
            } else if (name.equals("strikes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$strikes(null);
                } else {
                    objProxy.realmSet$strikes((int) reader.nextInt());
                }
            } else if (name.equals("outs")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$outs(null);
                } else {
                    objProxy.realmSet$outs((int) reader.nextInt());
                }
            } else if (name.equals("inningProgress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$inningProgress(null);
                } else {
                    objProxy.realmSet$inningProgress((String) reader.nextString());
                }
            } else if (name.equals("hits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hits(null);
                } else {
                    // The linked proxy reads the whole nested object from the same reader, which
                    // leaves it just after that object for the next name.
                    HomeAwayStatTuple hitsObj = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$hits(hitsObj);
                }
            } else if (name.equals("errors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$errors(null);
                } else {
                    HomeAwayStatTuple errorsObj = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$errors(errorsObj);
                }
            } else if (name.equals("batter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$batter(null);
                } else {
                    BatterOrPitcher batterObj = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$batter(batterObj);
                }
            } else if (name.equals("pitcher")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$pitcher(null);
                } else {
                    BatterOrPitcher pitcherObj = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$pitcher(pitcherObj);
                }
            } else if (name.equals("occupiedBases")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$occupiedBases(null);
                } else {
                    // A fresh unmanaged list is set first, so realmGet$occupiedBases below returns
                    // that list and each item read from the array is appended to it.
                    objProxy.realmSet$occupiedBases(new RealmList<RealmInteger>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RealmInteger item = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$occupiedBases().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names not listed above are skipped with their values, so extra keys in the
                // stream do nothing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The object built above is unmanaged; the copy made here is what the method returns, and
        // it is the managed one.
        return realm.copyToRealm(obj);
    }

    /**
     * Constructs a proxy over an existing row: the per-thread context is filled just before
     * construction, with default values refused and nothing excluded, and cleared right after.
     */
    private static com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
            realm.getSchema().getColumnInfo(BaseballGameState.class),
            false, Collections.<String>emptyList());
        com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy obj = new com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy();
        // Clearing prevents a later proxy built on this thread from picking up this realm and row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself if it is already managed by a Realm at the same path, returns the
     * earlier copy if the identity map has one, and otherwise copies it; a managed object from
     * another thread is rejected.
     */
    public static BaseballGameState copyOrUpdate(Realm realm, BaseballGameStateColumnInfo columnInfo, BaseballGameState object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy) cachedProxy).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check, so an object from another thread
            // throws even when it belongs to the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The map holds the copies made so far in this operation, so an object reached a second
        // time returns its earlier copy.
        RealmModel realmObject = cache.get(object);
        if (realmObject != null) {
            return (BaseballGameState) realmObject;
        }
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the four scalar fields into a new row, wraps that row in a proxy, then sets each link
     * and list element by recursing into the linked types' proxies; the type has no primary key,
     * so update only changes how linked objects are handled.
     */
    public static BaseballGameState copy(Realm realm, BaseballGameStateColumnInfo columnInfo, BaseballGameState newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BaseballGameState) cachedRealmObject;
        }

        final com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) newObject;

        Table table = realm.getTable(BaseballGameState.class);
        // The builder collects the scalar values and writes them all when createNewObject is
        // called.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.ballsIndex, realmObjectSource.realmGet$balls());
        builder.addInteger(columnInfo.strikesIndex, realmObjectSource.realmGet$strikes());
        builder.addInteger(columnInfo.outsIndex, realmObjectSource.realmGet$outs());
        builder.addString(columnInfo.inningProgressIndex, realmObjectSource.realmGet$inningProgress());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // The proxy refuses default values, so the model class's initializers cannot overwrite the
        // columns the builder just wrote.
        com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registered before any link is followed, so a linked object that points back here finds
        // this copy instead of starting another one.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        HomeAwayStatTuple hitsObj = realmObjectSource.realmGet$hits();
        // A null source link is written as an explicit null on the copy.
        if (hitsObj == null) {
            realmObjectCopy.realmSet$hits(null);
        } else {
            // Checking the map first lets shared targets stay shared: if hits and errors are the
            // same object, the second lookup returns the copy made for the first, and both links
            // point to one row.
            HomeAwayStatTuple cacherealmGet$hits = (HomeAwayStatTuple) cache.get(hitsObj);
            if (cacherealmGet$hits != null) {
                realmObjectCopy.realmSet$hits(cacherealmGet$hits);
            } else {
                realmObjectCopy.realmSet$hits(com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.HomeAwayStatTupleColumnInfo) realm.getSchema().getColumnInfo(HomeAwayStatTuple.class), hitsObj, update, cache, flags));
            }
        }

        HomeAwayStatTuple errorsObj = realmObjectSource.realmGet$errors();
        if (errorsObj == null) {
            realmObjectCopy.realmSet$errors(null);
        } else {
            HomeAwayStatTuple cacherealmGet$errors = (HomeAwayStatTuple) cache.get(errorsObj);
            if (cacherealmGet$errors != null) {
                realmObjectCopy.realmSet$errors(cacherealmGet$errors);
            } else {
                realmObjectCopy.realmSet$errors(com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.HomeAwayStatTupleColumnInfo) realm.getSchema().getColumnInfo(HomeAwayStatTuple.class), errorsObj, update, cache, flags));
            }
        }

        BatterOrPitcher batterObj = realmObjectSource.realmGet$batter();
        if (batterObj == null) {
            realmObjectCopy.realmSet$batter(null);
        } else {
            BatterOrPitcher cacherealmGet$batter = (BatterOrPitcher) cache.get(batterObj);
            if (cacherealmGet$batter != null) {
                realmObjectCopy.realmSet$batter(cacherealmGet$batter);
            } else {
                realmObjectCopy.realmSet$batter(com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.BatterOrPitcherColumnInfo) realm.getSchema().getColumnInfo(BatterOrPitcher.class), batterObj, update, cache, flags));
            }
        }

        BatterOrPitcher pitcherObj = realmObjectSource.realmGet$pitcher();
        if (pitcherObj == null) {
            realmObjectCopy.realmSet$pitcher(null);
        } else {
            BatterOrPitcher cacherealmGet$pitcher = (BatterOrPitcher) cache.get(pitcherObj);
            if (cacherealmGet$pitcher != null) {
                realmObjectCopy.realmSet$pitcher(cacherealmGet$pitcher);
            } else {
                realmObjectCopy.realmSet$pitcher(com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.BatterOrPitcherColumnInfo) realm.getSchema().getColumnInfo(BatterOrPitcher.class), pitcherObj, update, cache, flags));
            }
        }

        RealmList<RealmInteger> occupiedBasesList = realmObjectSource.realmGet$occupiedBases();
        // A null source list leaves the new row's list empty; otherwise the list is cleared and
        // then filled in source order.
        if (occupiedBasesList != null) {
            RealmList<RealmInteger> cacheoccupiedBasesList = realmObjectCopy.realmGet$occupiedBases();
            cacheoccupiedBasesList.clear();
            for (int i = 0; i < occupiedBasesList.size(); i++) {
                RealmInteger item = occupiedBasesList.get(i);
                // Each element goes through the same map, so the same RealmInteger appearing twice
                // in the list is copied only once.
                RealmInteger cacheItem = (RealmInteger) cache.get(item);
                if (cacheItem != null) {
                    cacheoccupiedBasesList.add(cacheItem);
                } else {
                    cacheoccupiedBasesList.add(com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(RealmInteger.class), item, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row through native table calls, without building proxies, and
     * returns its row index; an object already managed by this Realm path just returns its
     * existing index.
     */
    public static long insert(Realm realm, BaseballGameState object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BaseballGameState.class);
        long tableNativePtr = table.getNativePtr();
        BaseballGameStateColumnInfo columnInfo = (BaseballGameStateColumnInfo) realm.getSchema().getColumnInfo(BaseballGameState.class);
        // A new row is always created, since the schema defines no primary key to match an
        // existing row against.
        long rowIndex = OsObject.createRow(table);
        // Stored before links are followed, so a cycle back to this object finds its row index
        // instead of recursing forever.
        cache.put(object, rowIndex);
        Integer ballsValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$balls();
        // Null scalars are skipped, not written, so those columns keep whatever value a newly
        // created row has; the trailing false marks each write as not a default value.
        if (ballsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ballsIndex, rowIndex, ballsValue, false);
        }
        Integer strikesValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$strikes();
        if (strikesValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.strikesIndex, rowIndex, strikesValue, false);
        }
        Integer outsValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$outs();
        if (outsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.outsIndex, rowIndex, outsValue, false);
        }
        String inningProgressValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$inningProgress();
        if (inningProgressValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inningProgressIndex, rowIndex, inningProgressValue, false);
        }

        HomeAwayStatTuple hitsObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$hits();
        if (hitsObj != null) {
            // A target inserted earlier reuses its row index; otherwise it is inserted now and its
            // index is used for the link.
            Long cachehits = cache.get(hitsObj);
            if (cachehits == null) {
                cachehits = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insert(realm, hitsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hitsIndex, rowIndex, cachehits, false);
        }

        HomeAwayStatTuple errorsObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$errors();
        if (errorsObj != null) {
            Long cacheerrors = cache.get(errorsObj);
            if (cacheerrors == null) {
                cacheerrors = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insert(realm, errorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.errorsIndex, rowIndex, cacheerrors, false);
        }

        BatterOrPitcher batterObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$batter();
        if (batterObj != null) {
            Long cachebatter = cache.get(batterObj);
            if (cachebatter == null) {
                cachebatter = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insert(realm, batterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.batterIndex, rowIndex, cachebatter, false);
        }

        BatterOrPitcher pitcherObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$pitcher();
        if (pitcherObj != null) {
            Long cachepitcher = cache.get(pitcherObj);
            if (cachepitcher == null) {
                cachepitcher = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insert(realm, pitcherObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pitcherIndex, rowIndex, cachepitcher, false);
        }

        RealmList<RealmInteger> occupiedBasesList = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$occupiedBases();
        if (occupiedBasesList != null) {
            // Opens the list column of the new row, and each element's row index is appended in
            // source order.
            OsList occupiedBasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.occupiedBasesIndex);
            for (RealmInteger occupiedBasesItem : occupiedBasesList) {
                Long cacheItemIndexoccupiedBases = cache.get(occupiedBasesItem);
                if (cacheItemIndexoccupiedBases == null) {
                    cacheItemIndexoccupiedBases = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insert(realm, occupiedBasesItem, cache);
                }
                occupiedBasesOsList.addRow(cacheItemIndexoccupiedBases);
            }
        }

        return rowIndex;
    }

    /**
     * Inserts a run of objects into one table, reading the table and column info only once, with
     * the same per-object steps as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BaseballGameState.class);
        long tableNativePtr = table.getNativePtr();
        BaseballGameStateColumnInfo columnInfo = (BaseballGameStateColumnInfo) realm.getSchema().getColumnInfo(BaseballGameState.class);
        BaseballGameState object = null;
        while (objects.hasNext()) {
            object = (BaseballGameState) objects.next();
            // Objects already in the map, either inserted earlier in this batch or reached as a
            // link target, are skipped, so each object gets at most one row.
            if(!cache.containsKey(object)) {
                // An object managed by this Realm is recorded with its existing index, and no new
                // row is made for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer ballsValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$balls();
                if (ballsValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ballsIndex, rowIndex, ballsValue, false);
                }
                Integer strikesValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$strikes();
                if (strikesValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.strikesIndex, rowIndex, strikesValue, false);
                }
                Integer outsValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$outs();
                if (outsValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.outsIndex, rowIndex, outsValue, false);
                }
                String inningProgressValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$inningProgress();
                if (inningProgressValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inningProgressIndex, rowIndex, inningProgressValue, false);
                }

                HomeAwayStatTuple hitsObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$hits();
                if (hitsObj != null) {
                    Long cachehits = cache.get(hitsObj);
                    if (cachehits == null) {
                        cachehits = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insert(realm, hitsObj, cache);
                    }
                    // Links are set through the Table wrapper here, while the single-object insert
                    // calls the native method directly; both pass false for the default flag.
                    table.setLink(columnInfo.hitsIndex, rowIndex, cachehits, false);
                }

                HomeAwayStatTuple errorsObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$errors();
                if (errorsObj != null) {
                    Long cacheerrors = cache.get(errorsObj);
                    if (cacheerrors == null) {
                        cacheerrors = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insert(realm, errorsObj, cache);
                    }
                    table.setLink(columnInfo.errorsIndex, rowIndex, cacheerrors, false);
                }

                BatterOrPitcher batterObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$batter();
                if (batterObj != null) {
                    Long cachebatter = cache.get(batterObj);
                    if (cachebatter == null) {
                        cachebatter = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insert(realm, batterObj, cache);
                    }
                    table.setLink(columnInfo.batterIndex, rowIndex, cachebatter, false);
                }

                BatterOrPitcher pitcherObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$pitcher();
                if (pitcherObj != null) {
                    Long cachepitcher = cache.get(pitcherObj);
                    if (cachepitcher == null) {
                        cachepitcher = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insert(realm, pitcherObj, cache);
                    }
                    table.setLink(columnInfo.pitcherIndex, rowIndex, cachepitcher, false);
                }

                RealmList<RealmInteger> occupiedBasesList = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$occupiedBases();
                if (occupiedBasesList != null) {
                    OsList occupiedBasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.occupiedBasesIndex);
                    for (RealmInteger occupiedBasesItem : occupiedBasesList) {
                        Long cacheItemIndexoccupiedBases = cache.get(occupiedBasesItem);
                        if (cacheItemIndexoccupiedBases == null) {
                            cacheItemIndexoccupiedBases = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insert(realm, occupiedBasesItem, cache);
                        }
                        occupiedBasesOsList.addRow(cacheItemIndexoccupiedBases);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but null scalars are written as explicit nulls, null links are cleared, and
     * linked objects go through their own insertOrUpdate; this row is still always new because the
     * type has no primary key.
     */
    public static long insertOrUpdate(Realm realm, BaseballGameState object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(BaseballGameState.class);
        long tableNativePtr = table.getNativePtr();
        BaseballGameStateColumnInfo columnInfo = (BaseballGameStateColumnInfo) realm.getSchema().getColumnInfo(BaseballGameState.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Integer ballsValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$balls();
        if (ballsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ballsIndex, rowIndex, ballsValue, false);
        } else {
            // An explicit null write, unlike insert, which leaves the column unwritten when the
            // value is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.ballsIndex, rowIndex, false);
        }
        Integer strikesValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$strikes();
        if (strikesValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.strikesIndex, rowIndex, strikesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.strikesIndex, rowIndex, false);
        }
        Integer outsValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$outs();
        if (outsValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.outsIndex, rowIndex, outsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.outsIndex, rowIndex, false);
        }
        String inningProgressValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$inningProgress();
        if (inningProgressValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.inningProgressIndex, rowIndex, inningProgressValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inningProgressIndex, rowIndex, false);
        }

        HomeAwayStatTuple hitsObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$hits();
        if (hitsObj != null) {
            Long cachehits = cache.get(hitsObj);
            if (cachehits == null) {
                cachehits = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insertOrUpdate(realm, hitsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.hitsIndex, rowIndex, cachehits, false);
        } else {
            // A null link is cleared explicitly rather than left unset.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.hitsIndex, rowIndex);
        }

        HomeAwayStatTuple errorsObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$errors();
        if (errorsObj != null) {
            Long cacheerrors = cache.get(errorsObj);
            if (cacheerrors == null) {
                cacheerrors = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insertOrUpdate(realm, errorsObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.errorsIndex, rowIndex, cacheerrors, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.errorsIndex, rowIndex);
        }

        BatterOrPitcher batterObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$batter();
        if (batterObj != null) {
            Long cachebatter = cache.get(batterObj);
            if (cachebatter == null) {
                cachebatter = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insertOrUpdate(realm, batterObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.batterIndex, rowIndex, cachebatter, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.batterIndex, rowIndex);
        }

        BatterOrPitcher pitcherObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$pitcher();
        if (pitcherObj != null) {
            Long cachepitcher = cache.get(pitcherObj);
            if (cachepitcher == null) {
                cachepitcher = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insertOrUpdate(realm, pitcherObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.pitcherIndex, rowIndex, cachepitcher, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.pitcherIndex, rowIndex);
        }

        // The list is opened before the source list is read, so the two sizes can be compared to
        // choose between in-place writes and clear-and-append.
        OsList occupiedBasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.occupiedBasesIndex);
        RealmList<RealmInteger> occupiedBasesList = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$occupiedBases();
        // On the row just created the list is empty, so the in-place branch runs only for an empty
        // source list, as zero iterations; a longer source list goes to the else branch, which
        // empties the list and appends.
        if (occupiedBasesList != null && occupiedBasesList.size() == occupiedBasesOsList.size()) {
            // For lists of equal lengths, set each element directly instead of clearing the receiver list.
            int objects = occupiedBasesList.size();
            for (int i = 0; i < objects; i++) {
                RealmInteger occupiedBasesItem = occupiedBasesList.get(i);
                Long cacheItemIndexoccupiedBases = cache.get(occupiedBasesItem);
                if (cacheItemIndexoccupiedBases == null) {
                    cacheItemIndexoccupiedBases = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, occupiedBasesItem, cache);
                }
                // setRow replaces the link at position i without changing the list length.
                occupiedBasesOsList.setRow(i, cacheItemIndexoccupiedBases);
            }
        } else {
            // A null source list leaves the row's list empty.
            occupiedBasesOsList.removeAll();
            if (occupiedBasesList != null) {
                for (RealmInteger occupiedBasesItem : occupiedBasesList) {
                    Long cacheItemIndexoccupiedBases = cache.get(occupiedBasesItem);
                    if (cacheItemIndexoccupiedBases == null) {
                        cacheItemIndexoccupiedBases = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, occupiedBasesItem, cache);
                    }
                    occupiedBasesOsList.addRow(cacheItemIndexoccupiedBases);
                }
            }
        }

        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: the table and column info are looked up once, objects
     * already in the map are skipped, and each new object goes through the same null-writing
     * steps.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BaseballGameState.class);
        long tableNativePtr = table.getNativePtr();
        BaseballGameStateColumnInfo columnInfo = (BaseballGameStateColumnInfo) realm.getSchema().getColumnInfo(BaseballGameState.class);
        BaseballGameState object = null;
        while (objects.hasNext()) {
            object = (BaseballGameState) objects.next();
            // The map check keeps an object that appears twice in the iterator, or was already
            // written as a link target, from getting a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Integer ballsValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$balls();
                if (ballsValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ballsIndex, rowIndex, ballsValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ballsIndex, rowIndex, false);
                }
                Integer strikesValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$strikes();
                if (strikesValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.strikesIndex, rowIndex, strikesValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.strikesIndex, rowIndex, false);
                }
                Integer outsValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$outs();
                if (outsValue != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.outsIndex, rowIndex, outsValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.outsIndex, rowIndex, false);
                }
                String inningProgressValue = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$inningProgress();
                if (inningProgressValue != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.inningProgressIndex, rowIndex, inningProgressValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inningProgressIndex, rowIndex, false);
                }

                HomeAwayStatTuple hitsObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$hits();
                if (hitsObj != null) {
                    Long cachehits = cache.get(hitsObj);
                    if (cachehits == null) {
                        cachehits = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insertOrUpdate(realm, hitsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.hitsIndex, rowIndex, cachehits, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.hitsIndex, rowIndex);
                }

                HomeAwayStatTuple errorsObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$errors();
                if (errorsObj != null) {
                    Long cacheerrors = cache.get(errorsObj);
                    if (cacheerrors == null) {
                        cacheerrors = com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insertOrUpdate(realm, errorsObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.errorsIndex, rowIndex, cacheerrors, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.errorsIndex, rowIndex);
                }

                BatterOrPitcher batterObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$batter();
                if (batterObj != null) {
                    Long cachebatter = cache.get(batterObj);
                    if (cachebatter == null) {
                        cachebatter = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insertOrUpdate(realm, batterObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.batterIndex, rowIndex, cachebatter, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.batterIndex, rowIndex);
                }

                BatterOrPitcher pitcherObj = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$pitcher();
                if (pitcherObj != null) {
                    Long cachepitcher = cache.get(pitcherObj);
                    if (cachepitcher == null) {
                        cachepitcher = com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insertOrUpdate(realm, pitcherObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.pitcherIndex, rowIndex, cachepitcher, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.pitcherIndex, rowIndex);
                }

                OsList occupiedBasesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.occupiedBasesIndex);
                RealmList<RealmInteger> occupiedBasesList = ((com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) object).realmGet$occupiedBases();
                // Same size comparison as the single-object form, with a local named objectsSize
                // so it does not hide the objects iterator parameter.
                if (occupiedBasesList != null && occupiedBasesList.size() == occupiedBasesOsList.size()) {
                    // For lists of equal lengths, set each element directly instead of clearing the receiver list.
                    int objectsSize = occupiedBasesList.size();
                    for (int i = 0; i < objectsSize; i++) {
                        RealmInteger occupiedBasesItem = occupiedBasesList.get(i);
                        Long cacheItemIndexoccupiedBases = cache.get(occupiedBasesItem);
                        if (cacheItemIndexoccupiedBases == null) {
                            cacheItemIndexoccupiedBases = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, occupiedBasesItem, cache);
                        }
                        occupiedBasesOsList.setRow(i, cacheItemIndexoccupiedBases);
                    }
                } else {
                    occupiedBasesOsList.removeAll();
                    if (occupiedBasesList != null) {
                        for (RealmInteger occupiedBasesItem : occupiedBasesList) {
                            Long cacheItemIndexoccupiedBases = cache.get(occupiedBasesItem);
                            if (cacheItemIndexoccupiedBases == null) {
                                cacheItemIndexoccupiedBases = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, occupiedBasesItem, cache);
                            }
                            occupiedBasesOsList.addRow(cacheItemIndexoccupiedBases);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object and its links, down to maxDepth levels; links
     * beyond that limit come back as null, and the map lets objects reached more than once share
     * one copy.
     */
    public static BaseballGameState createDetachedCopy(BaseballGameState realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null; with maxDepth 0, for
        // example, the top object is copied but each link, one level down at depth 1, is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BaseballGameState unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BaseballGameState();
            // The entry records the depth at which the copy was first made, so a later visit from
            // a shallower depth can still copy more of the graph.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object already copied at this depth or a shallower one is reused as it is;
                // reaching it from a deeper path could only copy less.
                return (BaseballGameState)cachedObject.object;
            }
            // Reached now from a shallower depth than before, so the same copy is filled again
            // with the larger remaining depth budget, and the recorded depth is lowered.
            unmanagedObject = (BaseballGameState)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$balls(realmSource.realmGet$balls());
        unmanagedCopy.realmSet$strikes(realmSource.realmGet$strikes());
        unmanagedCopy.realmSet$outs(realmSource.realmGet$outs());
        unmanagedCopy.realmSet$inningProgress(realmSource.realmGet$inningProgress());

        // Deep copy of hits
        unmanagedCopy.realmSet$hits(com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.createDetachedCopy(realmSource.realmGet$hits(), currentDepth + 1, maxDepth, cache));

        // Deep copy of errors
        unmanagedCopy.realmSet$errors(com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.createDetachedCopy(realmSource.realmGet$errors(), currentDepth + 1, maxDepth, cache));

        // Deep copy of batter
        unmanagedCopy.realmSet$batter(com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.createDetachedCopy(realmSource.realmGet$batter(), currentDepth + 1, maxDepth, cache));

        // Deep copy of pitcher
        unmanagedCopy.realmSet$pitcher(com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.createDetachedCopy(realmSource.realmGet$pitcher(), currentDepth + 1, maxDepth, cache));

        // Deep copy of occupiedBases
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list, so a caller
            // can tell a list that was cut off from one that was empty.
            unmanagedCopy.realmSet$occupiedBases(null);
        } else {
            RealmList<RealmInteger> managedoccupiedBasesList = realmSource.realmGet$occupiedBases();
            RealmList<RealmInteger> unmanagedoccupiedBasesList = new RealmList<RealmInteger>();
            unmanagedCopy.realmSet$occupiedBases(unmanagedoccupiedBasesList);
            int nextDepth = currentDepth + 1;
            // The managed list is read and sized directly, since the managed getter always returns
            // a list.
            int size = managedoccupiedBasesList.size();
            for (int i = 0; i < size; i++) {
                // Each element is copied one level deeper, through the same map, so shared
                // RealmInteger objects stay shared in the copy.
                RealmInteger item = com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.createDetachedCopy(managedoccupiedBasesList.get(i), nextDepth, maxDepth, cache);
                unmanagedoccupiedBasesList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Lists each field in braces; links are shown only by their type name, or as null, and the
     * list only by its size, so nested objects are never read here.
     */
    @Override
    public String toString() {
        // A deleted or closed object is reported as "Invalid object" before any getter runs, since
        // the getters would fail on it.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BaseballGameState = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("balls:");
        stringBuilder.append(realmGet$balls() != null ? realmGet$balls() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("strikes:");
        stringBuilder.append(realmGet$strikes() != null ? realmGet$strikes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("outs:");
        stringBuilder.append(realmGet$outs() != null ? realmGet$outs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("inningProgress:");
        stringBuilder.append(realmGet$inningProgress() != null ? realmGet$inningProgress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("hits:");
        stringBuilder.append(realmGet$hits() != null ? "HomeAwayStatTuple" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("errors:");
        stringBuilder.append(realmGet$errors() != null ? "HomeAwayStatTuple" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("batter:");
        stringBuilder.append(realmGet$batter() != null ? "BatterOrPitcher" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("pitcher:");
        stringBuilder.append(realmGet$pitcher() != null ? "BatterOrPitcher" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("occupiedBases:");
        // Calls realmGet$occupiedBases, which may create and cache the list wrapper as a side
        // effect.
        stringBuilder.append("RealmList<RealmInteger>[").append(realmGet$occupiedBases().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the static helpers reach the realm and row behind any proxy through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row index, which is the same identity that
     * equals compares, so equal proxies always hash alike; the long index is folded into an int,
     * so an index of 5 adds (int)(5 ^ 0) = 5.
     */
    @Override
    public int hashCode() {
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
     * Two proxies are equal when they have the same exact class and point at the same Realm path,
     * table and row index; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain unmanaged BaseballGameState is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy aBaseballGameState = (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBaseballGameState.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBaseballGameState.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Checked last, after path and table, since the same row index in another file or table
        // means a different object.
        if (proxyState.getRow$realm().getIndex() != aBaseballGameState.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
