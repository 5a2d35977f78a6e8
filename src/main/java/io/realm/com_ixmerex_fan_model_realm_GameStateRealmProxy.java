/*
 * Backs the GameState model with a row in a Realm table. Each persisted field is read from and
 * written to that row through a column index held in GameStateColumnInfo, and the baseball,
 * softball and football fields are stored as links to BaseballGameState and FootballGameState
 * rows. Static methods move data into the table from a JSONObject, from a streaming JsonReader, by
 * copying an unmanaged object graph through an OsObjectBuilder, or through bulk insert and
 * insertOrUpdate paths that write cells by the native table pointer; createDetachedCopy moves data
 * back out to unmanaged objects up to a depth limit. Proxies here are built by newProxyInstance,
 * which fills a thread-local object context that realm$injectObjectContext reads during
 * construction, so columnInfo and proxyState exist before any accessor runs. Hashing and equality
 * depend on the realm path, table name and row index, never on field values.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.BaseballGameState;
import com.ixmerex.fan.model.realm.FootballGameState;
import com.ixmerex.fan.model.realm.GameState;

import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of GameState: every realmGet$/realmSet$ override reads or writes the backing
 * row instead of Java fields. A GameState reference that implements RealmObjectProxy and has a
 * non-null realm is treated by the static copy and insert methods below as already stored.
 */
@SuppressWarnings("all")
public class com_ixmerex_fan_model_realm_GameStateRealmProxy extends GameState
    implements RealmObjectProxy, com_ixmerex_fan_model_realm_GameStateRealmProxyInterface {

    /**
     * Maps each of the 17 persisted GameState fields to its column index in the table, plus the
     * highest column index. The accessors, copy, insert and insertOrUpdate all address cells only
     * through these values, so a field added to the schema needs a matching index here, in both
     * copy paths and in createExpectedObjectSchemaInfo.
     */
    static final class GameStateColumnInfo extends ColumnInfo {
        /**
         * Column index of each persisted field, looked up by field name from the schema in the
         * first constructor; the three link columns (baseball, softball, football) sit among the
         * scalar ones with no difference in how their index is stored.
         */
        long clockIndex;
        long onYardLineIndex;
        long teamLineOrOpponentsIndex;
        long completeIndex;
        long periodIndex;
        long possessionIndex;
        long downIndex;
        long yardsToGoIndex;
        long baseballIndex;
        long softballIndex;
        long footballIndex;
        long homeBonusIndex;
        long awayBonusIndex;
        long homeFoulsIndex;
        long awayFoulsIndex;
        long homeVisitorPossessionIndex;
        long homeVisitorTerritoryIndex;
        /**
         * Highest column index reported by the object schema; copy hands it to OsObjectBuilder,
         * which uses it to size the set of values it collects before creating a row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column index from the live schema under the table name "GameState", so
         * indexes come from the file actually opened rather than from field order in this class.
         */
        GameStateColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 is the number of columns this info tracks, the same count given to the schema
            // builder in createExpectedObjectSchemaInfo; the two must change together.
            super(17);
            // Each addColumnDetails call pairs a Java field name with the stored column name and
            // returns that column's index; here both names are identical for all 17 fields.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GameState");
            this.clockIndex = addColumnDetails("clock", "clock", objectSchemaInfo);
            this.onYardLineIndex = addColumnDetails("onYardLine", "onYardLine", objectSchemaInfo);
            this.teamLineOrOpponentsIndex = addColumnDetails("teamLineOrOpponents", "teamLineOrOpponents", objectSchemaInfo);
            this.completeIndex = addColumnDetails("complete", "complete", objectSchemaInfo);
            this.periodIndex = addColumnDetails("period", "period", objectSchemaInfo);
            this.possessionIndex = addColumnDetails("possession", "possession", objectSchemaInfo);
            this.downIndex = addColumnDetails("down", "down", objectSchemaInfo);
            this.yardsToGoIndex = addColumnDetails("yardsToGo", "yardsToGo", objectSchemaInfo);
            this.baseballIndex = addColumnDetails("baseball", "baseball", objectSchemaInfo);
            this.softballIndex = addColumnDetails("softball", "softball", objectSchemaInfo);
            this.footballIndex = addColumnDetails("football", "football", objectSchemaInfo);
            this.homeBonusIndex = addColumnDetails("homeBonus", "homeBonus", objectSchemaInfo);
            this.awayBonusIndex = addColumnDetails("awayBonus", "awayBonus", objectSchemaInfo);
            this.homeFoulsIndex = addColumnDetails("homeFouls", "homeFouls", objectSchemaInfo);
            this.awayFoulsIndex = addColumnDetails("awayFouls", "awayFouls", objectSchemaInfo);
            this.homeVisitorPossessionIndex = addColumnDetails("homeVisitorPossession", "homeVisitorPossession", objectSchemaInfo);
            this.homeVisitorTerritoryIndex = addColumnDetails("homeVisitorTerritory", "homeVisitorTerritory", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the full object schema, not
            // just the columns named above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean); the base class records the mutability flag and
         * copy(src, this) then transfers every index field, so the new instance addresses the same
         * columns as src.
         */
        GameStateColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh GameStateColumnInfo with the same indexes and the requested mutability,
         * letting the base class hand out copies without knowing the subclass fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GameStateColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from one GameStateColumnInfo to another; any index field left
         * out here would stay at zero in copies and make accessors on those copies address column
         * 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be GameStateColumnInfo instances; passing another
            // ColumnInfo subclass fails here with a ClassCastException before anything is copied.
            final GameStateColumnInfo src = (GameStateColumnInfo) rawSrc;
            final GameStateColumnInfo dst = (GameStateColumnInfo) rawDst;
            dst.clockIndex = src.clockIndex;
            dst.onYardLineIndex = src.onYardLineIndex;
            dst.teamLineOrOpponentsIndex = src.teamLineOrOpponentsIndex;
            dst.completeIndex = src.completeIndex;
            dst.periodIndex = src.periodIndex;
            dst.possessionIndex = src.possessionIndex;
            dst.downIndex = src.downIndex;
            dst.yardsToGoIndex = src.yardsToGoIndex;
            dst.baseballIndex = src.baseballIndex;
            dst.softballIndex = src.softballIndex;
            dst.footballIndex = src.footballIndex;
            dst.homeBonusIndex = src.homeBonusIndex;
            dst.awayBonusIndex = src.awayBonusIndex;
            dst.homeFoulsIndex = src.homeFoulsIndex;
            dst.awayFoulsIndex = src.awayFoulsIndex;
            dst.homeVisitorPossessionIndex = src.homeVisitorPossessionIndex;
            dst.homeVisitorTerritoryIndex = src.homeVisitorTerritoryIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Holds the table name as a constant so callers can refer to it without loading the proxy's
     * schema; it matches the name used in createExpectedObjectSchemaInfo and getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GameState";
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo,
     * describing the columns this proxy expects to find in the file.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this proxy's table; assigned only in realm$injectObjectContext and read
     * by every accessor, so it is null until injection has run.
     */
    private GameStateColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this object; like
     * columnInfo it is assigned only in realm$injectObjectContext, and a non-null value marks
     * injection as done.
     */
    private ProxyState<GameState> proxyState;

    /**
     * Package-private constructor; proxyState is dereferenced here, so realm$injectObjectContext
     * must already have run for this instance, which newProxyInstance arranges by filling the
     * thread-local context before construction.
     */
    com_ixmerex_fan_model_realm_GameStateRealmProxy() {
        // Ends the under-construction phase: from now on the setters take their normal path with
        // validity checks instead of the default-value path.
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls the realm, row, column info, default-value flag and excluded field names from the
     * thread-local object context into this proxy; it must run while newProxyInstance still holds
     * that context, because the context is cleared right after construction.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing state alone, so injecting twice cannot rebind the
        // proxy to a different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones newProxyInstance set on
        // this same thread just before constructing the object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GameStateColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GameState>(this);
        // These four values decide how setters behave while under construction: the realm and row
        // are the write target, the flag decides whether writes happen at all, and the excluded
        // names skip specific link fields.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the clock string straight from the row on each call, so the value always reflects the
     * current row contents; a null column yields null.
     */
    @Override
    public String realmGet$clock() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.clockIndex);
    }

    /**
     * Every String and Integer setter here follows this pattern. While under construction, a write
     * happens only if default values are accepted, and goes through the table with the
     * default-value flag set to true. After construction, the realm is checked first, then the row
     * is written directly; a null argument clears the column rather than storing an empty value.
     */
    @Override
    public void realmSet$clock(String value) {
        // True only between injection and the constructor's setConstructionFinished call, which is
        // when field initialisers of the model class would be running.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false for this flag, so any value assigned during
            // construction of such a proxy is discarded and the row keeps its stored contents.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is written as a real null cell, which the schema allows because the column was
            // declared nullable.
            if (value == null) {
                row.getTable().setNull(columnInfo.clockIndex, row.getIndex(), true);
                return;
            }
            // The final true is the default-value flag, distinguishing this write from an ordinary
            // user assignment.
            row.getTable().setString(columnInfo.clockIndex, row.getIndex(), value, true);
            return;
        }

        // Normal assignment path: the realm must still be usable before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.clockIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clockIndex, value);
    }

    /**
     * Same read pattern as realmGet$clock, using the onYardLine column.
     */
    @Override
    public String realmGet$onYardLine() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.onYardLineIndex);
    }

    /**
     * Same construction and null handling as realmSet$clock, applied to the onYardLine column.
     */
    @Override
    public void realmSet$onYardLine(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.onYardLineIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.onYardLineIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.onYardLineIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.onYardLineIndex, value);
    }

    /**
     * Returns the teamLineOrOpponents string from the row, or null when the cell is empty.
     */
    @Override
    public String realmGet$teamLineOrOpponents() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.teamLineOrOpponentsIndex);
    }

    /**
     * Writes or clears the teamLineOrOpponents cell using the pattern described on realmSet$clock.
     */
    @Override
    public void realmSet$teamLineOrOpponents(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.teamLineOrOpponentsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.teamLineOrOpponentsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.teamLineOrOpponentsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.teamLineOrOpponentsIndex, value);
    }

    /**
     * Stored as a string, not a boolean, so any text value can come back; null means the cell is
     * empty.
     */
    @Override
    public String realmGet$complete() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.completeIndex);
    }

    /**
     * Writes or clears the complete cell; since the column is a string, no conversion or
     * validation of its content happens here.
     */
    @Override
    public void realmSet$complete(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.completeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.completeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.completeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.completeIndex, value);
    }

    /**
     * Returns the period cell as text, or null when unset.
     */
    @Override
    public String realmGet$period() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.periodIndex);
    }

    /**
     * Writes or clears the period cell following the realmSet$clock pattern.
     */
    @Override
    public void realmSet$period(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.periodIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.periodIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.periodIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.periodIndex, value);
    }

    /**
     * Returns the possession cell as text, or null when unset.
     */
    @Override
    public String realmGet$possession() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.possessionIndex);
    }

    /**
     * Writes or clears the possession cell following the realmSet$clock pattern.
     */
    @Override
    public void realmSet$possession(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.possessionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.possessionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.possessionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.possessionIndex, value);
    }

    /**
     * Returns the down cell as text; the column is a string, so no numeric parsing happens here.
     */
    @Override
    public String realmGet$down() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.downIndex);
    }

    /**
     * Writes or clears the down cell following the realmSet$clock pattern.
     */
    @Override
    public void realmSet$down(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.downIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.downIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.downIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.downIndex, value);
    }

    /**
     * Returns the yardsToGo cell as text, or null when unset.
     */
    @Override
    public String realmGet$yardsToGo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.yardsToGoIndex);
    }

    /**
     * Writes or clears the yardsToGo cell following the realmSet$clock pattern.
     */
    @Override
    public void realmSet$yardsToGo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.yardsToGoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.yardsToGoIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.yardsToGoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.yardsToGoIndex, value);
    }

    /**
     * Resolves the baseball link to a managed BaseballGameState for the linked row, building a new
     * accessor object on every call rather than caching one.
     */
    @Override
    public BaseballGameState realmGet$baseball() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null without asking the realm to build an object.
        if (proxyState.getRow$realm().isNullLink(columnInfo.baseballIndex)) {
            return null;
        }
        // getLink gives the target row index; the realm turns it into a BaseballGameState proxy
        // with default values disabled and no excluded fields.
        return proxyState.getRealm$realm().get(BaseballGameState.class, proxyState.getRow$realm().getLink(columnInfo.baseballIndex), false, Collections.<String>emptyList());
    }

    /**
     * All three link setters work like this. During construction, an unmanaged value is first
     * copied into the realm so a row exists to link to. After construction, the value must already
     * be a valid managed object; it is never copied implicitly there.
     */
    @Override
    public void realmSet$baseball(BaseballGameState value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the excluded list is skipped during construction, so a default link
            // is not created for a field the caller intends to fill afterwards, as
            // createOrUpdateUsingJsonObject does.
            if (proxyState.getExcludeFields$realm().contains("baseball")) {
                return;
            }

            // Only unmanaged values are copied; a value already managed is linked as is, without
            // creating a second row.
            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.baseballIndex);
                return;
            }

            // The value, now managed by the copy above when needed, is checked before its row
            // index is read for the link.
            proxyState.checkValidObject(value);

            final RealmObjectProxy valueProxy = (RealmObjectProxy) value;
            // Links this row to the target row index, with the default-value flag true as in the
            // scalar setters.
            row.getTable().setLink(columnInfo.baseballIndex, row.getIndex(), valueProxy.realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        // Outside construction, the realm's validity is confirmed before the link cell is changed.
        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.baseballIndex);
            return;
        }

        // Here an unmanaged value is not copied in first; checkValidObject is the gate before its
        // proxy state is read.
        proxyState.checkValidObject(value);

        // Stores the target's row index as the link value; a later change to which row that object
        // sits in is not tracked through this cell.
        proxyState.getRow$realm().setLink(columnInfo.baseballIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Reads the softball link, which targets BaseballGameState rows just like baseball but through
     * its own column, so the two links are independent.
     */
    @Override
    public BaseballGameState realmGet$softball() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.softballIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(BaseballGameState.class, proxyState.getRow$realm().getLink(columnInfo.softballIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$baseball for the softball column, including copying unmanaged values
     * only while under construction.
     */
    @Override
    public void realmSet$softball(BaseballGameState value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("softball")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.softballIndex);
                return;
            }

            proxyState.checkValidObject(value);

            final RealmObjectProxy valueProxy = (RealmObjectProxy) value;
            row.getTable().setLink(columnInfo.softballIndex, row.getIndex(), valueProxy.realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.softballIndex);
            return;
        }

        proxyState.checkValidObject(value);

        proxyState.getRow$realm().setLink(columnInfo.softballIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Resolves the football link to a managed FootballGameState, or null when the link is empty.
     */
    @Override
    public FootballGameState realmGet$football() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.footballIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(FootballGameState.class, proxyState.getRow$realm().getLink(columnInfo.footballIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same flow as realmSet$baseball but for FootballGameState targets in the football column.
     */
    @Override
    public void realmSet$football(FootballGameState value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("football")) {
                return;
            }

            if (value != null && !RealmObject.isManaged(value)) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.footballIndex);
                return;
            }

            proxyState.checkValidObject(value);

            final RealmObjectProxy valueProxy = (RealmObjectProxy) value;
            row.getTable().setLink(columnInfo.footballIndex, row.getIndex(), valueProxy.realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();

        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.footballIndex);
            return;
        }

        proxyState.checkValidObject(value);

        proxyState.getRow$realm().setLink(columnInfo.footballIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Integer columns are nullable, so the getter checks for null before reading the long value; a
     * cell never written reads as null, not 0.
     */
    @Override
    public Integer realmGet$homeBonus() {
        proxyState.getRealm$realm().checkIfValid();
        // Without this check an empty cell would be read through getLong and reported as a number
        // instead of null.
        if (proxyState.getRow$realm().isNull(columnInfo.homeBonusIndex)) {
            return null;
        }
        // The stored long is narrowed to int; a stored 7 returns Integer 7, while a value outside
        // the int range would wrap when cast.
        return (int) proxyState.getRow$realm().getLong(columnInfo.homeBonusIndex);
    }

    /**
     * Writes or clears the homeBonus cell; the Integer is widened to long for storage, so any int
     * round-trips exactly.
     */
    @Override
    public void realmSet$homeBonus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homeBonusIndex, row.getIndex(), true);
                return;
            }
            // Auto-unboxing here is safe because the null case already returned above.
            row.getTable().setLong(columnInfo.homeBonusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homeBonusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.homeBonusIndex, value);
    }

    /**
     * Same nullable integer read as realmGet$homeBonus, for awayBonus.
     */
    @Override
    public Integer realmGet$awayBonus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.awayBonusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.awayBonusIndex);
    }

    /**
     * Writes or clears awayBonus following the nullable integer pattern of realmSet$homeBonus.
     */
    @Override
    public void realmSet$awayBonus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awayBonusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.awayBonusIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.awayBonusIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.awayBonusIndex, value);
    }

    /**
     * Same nullable integer read as realmGet$homeBonus, for homeFouls.
     */
    @Override
    public Integer realmGet$homeFouls() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.homeFoulsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.homeFoulsIndex);
    }

    /**
     * Writes or clears homeFouls following the nullable integer pattern of realmSet$homeBonus.
     */
    @Override
    public void realmSet$homeFouls(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homeFoulsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.homeFoulsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homeFoulsIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.homeFoulsIndex, value);
    }

    /**
     * Same nullable integer read as realmGet$homeBonus, for awayFouls.
     */
    @Override
    public Integer realmGet$awayFouls() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.awayFoulsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.awayFoulsIndex);
    }

    /**
     * Writes or clears awayFouls following the nullable integer pattern of realmSet$homeBonus.
     */
    @Override
    public void realmSet$awayFouls(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.awayFoulsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.awayFoulsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.awayFoulsIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.awayFoulsIndex, value);
    }

    /**
     * Returns the homeVisitorPossession cell as text, or null when unset.
     */
    @Override
    public String realmGet$homeVisitorPossession() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homeVisitorPossessionIndex);
    }

    /**
     * Writes or clears homeVisitorPossession following the realmSet$clock pattern.
     */
    @Override
    public void realmSet$homeVisitorPossession(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homeVisitorPossessionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.homeVisitorPossessionIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homeVisitorPossessionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.homeVisitorPossessionIndex, value);
    }

    /**
     * Returns the homeVisitorTerritory cell as text, or null when unset.
     */
    @Override
    public String realmGet$homeVisitorTerritory() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.homeVisitorTerritoryIndex);
    }

    /**
     * Writes or clears homeVisitorTerritory following the realmSet$clock pattern.
     */
    @Override
    public void realmSet$homeVisitorTerritory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.homeVisitorTerritoryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.homeVisitorTerritoryIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.homeVisitorTerritoryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.homeVisitorTerritoryIndex, value);
    }

    /**
     * Describes the table this proxy expects: 17 persisted columns in a fixed order. The order
     * here matches the field list in GameStateColumnInfo, and link properties name their target
     * tables by class name.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 17 persisted properties and 0 computed ones; the first count must equal the number of
        // add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GameState", 17, 0);
        // The three false flags declare the column as neither primary key nor indexed and as not
        // required, which is why every setter may store null.
        builder.addPersistedProperty("clock", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("onYardLine", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("teamLineOrOpponents", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("complete", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("period", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("possession", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("down", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("yardsToGo", RealmFieldType.STRING, false, false, false);
        // Link columns take no nullability flags; an empty link is how a missing object is stored,
        // and both baseball and softball point at the same BaseballGameState table.
        builder.addPersistedLinkProperty("baseball", RealmFieldType.OBJECT, "BaseballGameState");
        builder.addPersistedLinkProperty("softball", RealmFieldType.OBJECT, "BaseballGameState");
        builder.addPersistedLinkProperty("football", RealmFieldType.OBJECT, "FootballGameState");
        builder.addPersistedProperty("homeBonus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("awayBonus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("homeFouls", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("awayFouls", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("homeVisitorPossession", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("homeVisitorTerritory", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema description built at class load; callers receive the shared instance each
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indexes from a concrete schema, which may differ in index values from another
     * file with the same columns.
     */
    public static GameStateColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GameStateColumnInfo(schemaInfo);
    }

    /**
     * Same name as the table and ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "GameState";
    }

    /**
     * Creates a new GameState row and fills only the keys present in the JSON. A present key with
     * JSON null clears that column; an absent key leaves it untouched. For example, {"homeFouls":
     * 4, "baseball": null} sets homeFouls to 4, nulls the baseball link and changes nothing else.
     * The update flag is only passed down to the nested link objects, since this row is always
     * new.
     */
    public static GameState createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update)
        throws JSONException {
        // Link keys found in the JSON are listed as excluded so that default values assigned
        // during object creation do not build extra linked objects that the JSON is about to
        // replace.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("baseball")) {
            excludeFields.add("baseball");
        }
        if (json.has("softball")) {
            excludeFields.add("softball");
        }
        if (json.has("football")) {
            excludeFields.add("football");
        }
        // The true argument accepts default values during construction, so scalar defaults are
        // kept while the excluded link fields are skipped.
        GameState obj = realm.createObjectInternal(GameState.class, true, excludeFields);

        // All writes below go through the proxy interface, so they take the normal setter path on
        // the managed row.
        final com_ixmerex_fan_model_realm_GameStateRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) obj;
        // has() is true even when the value is JSON null, which is why isNull is checked next
        // instead of reading straight away.
        if (json.has("clock")) {
            if (json.isNull("clock")) {
                objProxy.realmSet$clock(null);
            } else {
                // getString also accepts non-string JSON values and returns their text form, so a
                // number such as 3 is stored as "3".
                objProxy.realmSet$clock((String) json.getString("clock"));
            }
        }
        if (json.has("onYardLine")) {
            if (json.isNull("onYardLine")) {
                objProxy.realmSet$onYardLine(null);
            } else {
                objProxy.realmSet$onYardLine((String) json.getString("onYardLine"));
            }
        }
        if (json.has("teamLineOrOpponents")) {
            if (json.isNull("teamLineOrOpponents")) {
                objProxy.realmSet$teamLineOrOpponents(null);
            } else {
                objProxy.realmSet$teamLineOrOpponents((String) json.getString("teamLineOrOpponents"));
            }
        }
        if (json.has("complete")) {
            if (json.isNull("complete")) {
                objProxy.realmSet$complete(null);
            } else {
                objProxy.realmSet$complete((String) json.getString("complete"));
            }
        }
        if (json.has("period")) {
            if (json.isNull("period")) {
                objProxy.realmSet$period(null);
            } else {
                objProxy.realmSet$period((String) json.getString("period"));
            }
        }
        if (json.has("possession")) {
            if (json.isNull("possession")) {
                objProxy.realmSet$possession(null);
            } else {
                objProxy.realmSet$possession((String) json.getString("possession"));
            }
        }
        if (json.has("down")) {
            if (json.isNull("down")) {
                objProxy.realmSet$down(null);
            } else {
                objProxy.realmSet$down((String) json.getString("down"));
            }
        }
        if (json.has("yardsToGo")) {
            if (json.isNull("yardsToGo")) {
                objProxy.realmSet$yardsToGo(null);
            } else {
                objProxy.realmSet$yardsToGo((String) json.getString("yardsToGo"));
            }
        }
        // The nested object is created first, then linked; if the nested creation throws a
        // JSONException, this row stays with its baseball link unchanged.
        if (json.has("baseball")) {
            if (json.isNull("baseball")) {
                objProxy.realmSet$baseball(null);
            } else {
                // The nested proxy class builds the BaseballGameState from its own JSON object;
                // getJSONObject throws if the value is present but not an object.
                BaseballGameState baseballObj = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("baseball"), update);
                objProxy.realmSet$baseball(baseballObj);
            }
        }
        if (json.has("softball")) {
            if (json.isNull("softball")) {
                objProxy.realmSet$softball(null);
            } else {
                // softball reuses the BaseballGameState JSON creator, matching the schema where
                // both links target that table.
                BaseballGameState softballObj = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("softball"), update);
                objProxy.realmSet$softball(softballObj);
            }
        }
        if (json.has("football")) {
            if (json.isNull("football")) {
                objProxy.realmSet$football(null);
            } else {
                FootballGameState footballObj = com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("football"), update);
                objProxy.realmSet$football(footballObj);
            }
        }
        if (json.has("homeBonus")) {
            if (json.isNull("homeBonus")) {
                objProxy.realmSet$homeBonus(null);
            } else {
                // getInt coerces numeric JSON values and numeric strings to int and throws
                // JSONException when it cannot, so "4" and 4 both store 4.
                objProxy.realmSet$homeBonus((int) json.getInt("homeBonus"));
            }
        }
        if (json.has("awayBonus")) {
            if (json.isNull("awayBonus")) {
                objProxy.realmSet$awayBonus(null);
            } else {
                objProxy.realmSet$awayBonus((int) json.getInt("awayBonus"));
            }
        }
        if (json.has("homeFouls")) {
            if (json.isNull("homeFouls")) {
                objProxy.realmSet$homeFouls(null);
            } else {
                objProxy.realmSet$homeFouls((int) json.getInt("homeFouls"));
            }
        }
        if (json.has("awayFouls")) {
            if (json.isNull("awayFouls")) {
                objProxy.realmSet$awayFouls(null);
            } else {
                objProxy.realmSet$awayFouls((int) json.getInt("awayFouls"));
            }
        }
        if (json.has("homeVisitorPossession")) {
            if (json.isNull("homeVisitorPossession")) {
                objProxy.realmSet$homeVisitorPossession(null);
            } else {
                objProxy.realmSet$homeVisitorPossession((String) json.getString("homeVisitorPossession"));
            }
        }
        if (json.has("homeVisitorTerritory")) {
            if (json.isNull("homeVisitorTerritory")) {
                objProxy.realmSet$homeVisitorTerritory(null);
            } else {
                objProxy.realmSet$homeVisitorTerritory((String) json.getString("homeVisitorTerritory"));
            }
        }
        // Returns the managed proxy for the new row, not a separate unmanaged object.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged GameState, then copies it into the
     * realm in one step at the end. Unlike the JSONObject path, every field starts from the
     * model's own defaults and only keys seen in the stream are set; unknown keys are consumed and
     * ignored. For example, {"down":"3","extra":1} sets down to "3" and skips extra.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static GameState createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Working on an unmanaged instance means these setters store into plain object state, not
        // into any row, until the final copy.
        final GameState obj = new GameState();
        final com_ixmerex_fan_model_realm_GameStateRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) obj;
        // The reader must be positioned at an object start; beginObject throws otherwise, and
        // endObject later requires all members to be consumed.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("clock")) {
                // A JSON null must still be consumed from the stream, so skipValue runs before the
                // field is set to null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$clock((String) reader.nextString());
                } else {
                    // Without skipping the null token, the next nextName call would see a value
                    // instead of a name and fail.
                    reader.skipValue();
                    objProxy.realmSet$clock(null);
                }
            } else if (name.equals("onYardLine")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$onYardLine((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$onYardLine(null);
                }
            } else if (name.equals("teamLineOrOpponents")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$teamLineOrOpponents((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$teamLineOrOpponents(null);
                }
            } else if (name.equals("complete")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$complete((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$complete(null);
                }
            } else if (name.equals("period")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$period((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$period(null);
                }
            } else if (name.equals("possession")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$possession((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$possession(null);
                }
            } else if (name.equals("down")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$down((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$down(null);
                }
            } else if (name.equals("yardsToGo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$yardsToGo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$yardsToGo(null);
                }
            } else if (name.equals("baseball")) {
                // Link fields check for null first because a non-null value is an entire nested
                // object that the nested reader consumes on its own.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$baseball(null);
                } else {
                    // The nested reader consumes the whole baseball object, leaving the stream at
                    // the next member of this object.
                    BaseballGameState baseballObj = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$baseball(baseballObj);
                }
            } else if (name.equals("softball")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$softball(null);
                } else {
                    BaseballGameState softballObj = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$softball(softballObj);
                }
            } else if (name.equals("football")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$football(null);
                } else {
                    FootballGameState footballObj = com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$football(footballObj);
                }
            } else if (name.equals("homeBonus")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt also accepts a numeric string and throws NumberFormatException if
                    // the value cannot be read exactly as an int.
                    objProxy.realmSet$homeBonus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$homeBonus(null);
                }
            } else if (name.equals("awayBonus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$awayBonus((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$awayBonus(null);
                }
            } else if (name.equals("homeFouls")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$homeFouls((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$homeFouls(null);
                }
            } else if (name.equals("awayFouls")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$awayFouls((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$awayFouls(null);
                }
            } else if (name.equals("homeVisitorPossession")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$homeVisitorPossession((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$homeVisitorPossession(null);
                }
            } else if (name.equals("homeVisitorTerritory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$homeVisitorTerritory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$homeVisitorTerritory(null);
                }
            } else {
                // Unknown names are skipped with their full value, including nested objects or
                // arrays, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Closes the object so the caller's reader is left just after it.
        reader.endObject();
        // copyToRealm copies the unmanaged object into a new row and returns the managed copy; the
        // unmanaged obj built above is not the returned instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row by filling the thread-local object context,
     * constructing the proxy, and clearing the context; construction must happen between set and
     * clear because realm$injectObjectContext reads it.
     */
    private static com_ixmerex_fan_model_realm_GameStateRealmProxy newProxyInstance(
        BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Column info comes from the realm schema, and the false flag disables default values so
        // construction leaves the row unchanged.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GameState.class), false, Collections.<String> emptyList());
        com_ixmerex_fan_model_realm_GameStateRealmProxy obj = new com_ixmerex_fan_model_realm_GameStateRealmProxy();
        // Clearing right after construction keeps the context from leaking into the next proxy
        // built on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object already managed by this same realm file unchanged; otherwise it reuses a
     * copy already made during this operation, or makes a new one with copy. The cache maps source
     * objects to their managed copies for the whole object graph being copied.
     */
    public static GameState copyOrUpdate(Realm realm, GameStateColumnInfo columnInfo,
        GameState object, boolean update, Map<RealmModel, RealmObjectProxy> cache,
        Set<ImportFlag> flags) {
        // Only proxies can already belong to a realm; plain unmanaged GameState instances always
        // go to the cache check.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects owned by a realm on another thread are refused outright instead of being
                // read across threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Comparing file paths rather than realm instances treats any realm on the same
                // file as this one, so the object is returned without a new row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied earlier in the same graph, so the existing
        // copy is shared instead of creating a duplicate row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GameState) cachedRealmObject;
        }

        // Reached for unmanaged objects and for managed objects from a different realm file on the
        // same thread.
        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a source object: scalar fields go into an OsObjectBuilder in one
     * batch, the row is created, a proxy is bound to it and cached, and only then are the three
     * links resolved recursively.
     */
    public static GameState copy(Realm realm, GameStateColumnInfo columnInfo, GameState newObject,
        boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Repeats the cache check because copy may also be entered without copyOrUpdate in front
        // of it.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GameState) cachedRealmObject;
        }

        // The source is read through the proxy interface, so a managed source from another file is
        // read through its own accessors.
        final com_ixmerex_fan_model_realm_GameStateRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) newObject;

        Table table = realm.getTable(GameState.class);
        // The builder collects values by column index and writes them all when createNewObject
        // runs; the flags are passed straight through.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.clockIndex, realmObjectSource.realmGet$clock());
        builder.addString(columnInfo.onYardLineIndex, realmObjectSource.realmGet$onYardLine());
        builder.addString(columnInfo.teamLineOrOpponentsIndex, realmObjectSource.realmGet$teamLineOrOpponents());
        builder.addString(columnInfo.completeIndex, realmObjectSource.realmGet$complete());
        builder.addString(columnInfo.periodIndex, realmObjectSource.realmGet$period());
        builder.addString(columnInfo.possessionIndex, realmObjectSource.realmGet$possession());
        builder.addString(columnInfo.downIndex, realmObjectSource.realmGet$down());
        builder.addString(columnInfo.yardsToGoIndex, realmObjectSource.realmGet$yardsToGo());
        // A null Integer here leaves the integer cell null in the new row rather than 0.
        builder.addInteger(columnInfo.homeBonusIndex, realmObjectSource.realmGet$homeBonus());
        builder.addInteger(columnInfo.awayBonusIndex, realmObjectSource.realmGet$awayBonus());
        builder.addInteger(columnInfo.homeFoulsIndex, realmObjectSource.realmGet$homeFouls());
        builder.addInteger(columnInfo.awayFoulsIndex, realmObjectSource.realmGet$awayFouls());
        builder.addString(columnInfo.homeVisitorPossessionIndex, realmObjectSource.realmGet$homeVisitorPossession());
        builder.addString(columnInfo.homeVisitorTerritoryIndex, realmObjectSource.realmGet$homeVisitorTerritory());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_ixmerex_fan_model_realm_GameStateRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        BaseballGameState baseballObj = realmObjectSource.realmGet$baseball();
        // A null link on the source sets the copy's link empty through the normal setter path,
        // since construction of the copy has finished.
        if (baseballObj == null) {
            realmObjectCopy.realmSet$baseball(null);
        } else {
            // A cached target means it was copied earlier in this graph, possibly as an ancestor
            // of this object, so the link reuses it and recursion stops.
            BaseballGameState cachebaseball = (BaseballGameState) cache.get(baseballObj);
            if (cachebaseball != null) {
                realmObjectCopy.realmSet$baseball(cachebaseball);
            } else {
                // Otherwise the target is copied or reused through its own proxy class, with
                // column info taken from this realm's schema, and the returned managed object is
                // linked.
                realmObjectCopy.realmSet$baseball(com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.BaseballGameStateColumnInfo) realm.getSchema().getColumnInfo(BaseballGameState.class), baseballObj, update, cache, flags));
            }
        }

        // softball is resolved exactly like baseball, so if both point at the same source object
        // the cache makes them link to one row.
        BaseballGameState softballObj = realmObjectSource.realmGet$softball();
        if (softballObj == null) {
            realmObjectCopy.realmSet$softball(null);
        } else {
            BaseballGameState cachesoftball = (BaseballGameState) cache.get(softballObj);
            if (cachesoftball != null) {
                realmObjectCopy.realmSet$softball(cachesoftball);
            } else {
                realmObjectCopy.realmSet$softball(com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.BaseballGameStateColumnInfo) realm.getSchema().getColumnInfo(BaseballGameState.class), softballObj, update, cache, flags));
            }
        }

        // football is resolved like the other links, through FootballGameState's own copyOrUpdate.
        FootballGameState footballObj = realmObjectSource.realmGet$football();
        if (footballObj == null) {
            realmObjectCopy.realmSet$football(null);
        } else {
            FootballGameState cachefootball = (FootballGameState) cache.get(footballObj);
            if (cachefootball != null) {
                realmObjectCopy.realmSet$football(cachefootball);
            } else {
                realmObjectCopy.realmSet$football(com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.FootballGameStateColumnInfo) realm.getSchema().getColumnInfo(FootballGameState.class), footballObj, update, cache, flags));
            }
        }

        // The managed copy is returned, while the source object is left as it was.
        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row by native cell setters and returns its row index. A proxy
     * already in this realm file returns its existing index with no write. Null scalar and link
     * fields are skipped, so those cells keep whatever the fresh row starts with. Linked objects
     * are inserted recursively, or reused by row index from the cache.
     */
    public static long insert(Realm realm, GameState object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // Checking the path catches objects already stored in this file, so inserting them
            // again does not duplicate rows.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(GameState.class);
        long tableNativePtr = table.getNativePtr();
        GameStateColumnInfo columnInfo = (GameStateColumnInfo) realm.getSchema().getColumnInfo(GameState.class);
        // The row is created before any field is read, so its index can be cached at once.
        long rowIndex = OsObject.createRow(table);
        // Caching before the links are handled means a link that cycles back to this object finds
        // this row index instead of inserting again.
        cache.put(object, rowIndex);
        String realmGet$clock = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$clock();
        // Only non-null values are written; the final false marks these as ordinary writes rather
        // than default values.
        if (realmGet$clock != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clockIndex, rowIndex, realmGet$clock, false);
        }
        String realmGet$onYardLine = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$onYardLine();
        if (realmGet$onYardLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onYardLineIndex, rowIndex, realmGet$onYardLine, false);
        }
        String realmGet$teamLineOrOpponents = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$teamLineOrOpponents();
        if (realmGet$teamLineOrOpponents != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamLineOrOpponentsIndex, rowIndex, realmGet$teamLineOrOpponents, false);
        }
        String realmGet$complete = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$complete();
        if (realmGet$complete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completeIndex, rowIndex, realmGet$complete, false);
        }
        String realmGet$period = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$period();
        if (realmGet$period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
        }
        String realmGet$possession = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$possession();
        if (realmGet$possession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.possessionIndex, rowIndex, realmGet$possession, false);
        }
        String realmGet$down = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$down();
        if (realmGet$down != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downIndex, rowIndex, realmGet$down, false);
        }
        String realmGet$yardsToGo = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$yardsToGo();
        if (realmGet$yardsToGo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yardsToGoIndex, rowIndex, realmGet$yardsToGo, false);
        }

        // A linked object is inserted only when the cache has no row index for it, so an object
        // shared by several links or parents is stored once.
        BaseballGameState baseballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$baseball();
        if (baseballObj != null) {
            // The cache holds row indexes, not proxies, so a cached value can be written directly
            // as the link target.
            Long cacheItemIndexbaseball = cache.get(baseballObj);
            if (cacheItemIndexbaseball == null) {
                cacheItemIndexbaseball = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insert(realm, baseballObj, cache);
            }
            // Links by row index; a null link on the source is simply not written here.
            Table.nativeSetLink(tableNativePtr, columnInfo.baseballIndex, rowIndex, cacheItemIndexbaseball, false);
        }
        BaseballGameState softballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$softball();
        if (softballObj != null) {
            Long cacheItemIndexsoftball = cache.get(softballObj);
            if (cacheItemIndexsoftball == null) {
                cacheItemIndexsoftball = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insert(realm, softballObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.softballIndex, rowIndex, cacheItemIndexsoftball, false);
        }
        FootballGameState footballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$football();
        if (footballObj != null) {
            Long cacheItemIndexfootball = cache.get(footballObj);
            if (cacheItemIndexfootball == null) {
                cacheItemIndexfootball = com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.insert(realm, footballObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.footballIndex, rowIndex, cacheItemIndexfootball, false);
        }
        // Integer values are widened to long for the native call; a null Integer skips the cell.
        Integer realmGet$homeBonus = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeBonus();
        if (realmGet$homeBonus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.homeBonusIndex, rowIndex, realmGet$homeBonus, false);
        }
        Integer realmGet$awayBonus = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$awayBonus();
        if (realmGet$awayBonus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.awayBonusIndex, rowIndex, realmGet$awayBonus, false);
        }
        Integer realmGet$homeFouls = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeFouls();
        if (realmGet$homeFouls != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.homeFoulsIndex, rowIndex, realmGet$homeFouls, false);
        }
        Integer realmGet$awayFouls = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$awayFouls();
        if (realmGet$awayFouls != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.awayFoulsIndex, rowIndex, realmGet$awayFouls, false);
        }
        String realmGet$homeVisitorPossession = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeVisitorPossession();
        if (realmGet$homeVisitorPossession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeVisitorPossessionIndex, rowIndex, realmGet$homeVisitorPossession, false);
        }
        String realmGet$homeVisitorTerritory = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeVisitorTerritory();
        if (realmGet$homeVisitorTerritory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeVisitorTerritoryIndex, rowIndex, realmGet$homeVisitorTerritory, false);
        }
        // The index of the newly created row, which callers may use to link other rows to it.
        return rowIndex;
    }

    /**
     * Bulk form of insert: resolves the table, native pointer and column info once for all
     * objects, then writes each object not already in the cache. Objects already in this realm
     * file are recorded with their existing row index and skipped, and nested links use the
     * single-object insert of their proxy class.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GameState.class);
        long tableNativePtr = table.getNativePtr();
        // Looked up once outside the loop; every object in the iterator must be a GameState or the
        // cast in the loop throws.
        GameStateColumnInfo columnInfo = (GameStateColumnInfo) realm.getSchema().getColumnInfo(GameState.class);
        GameState object = null;
        while (objects.hasNext()) {
            object = (GameState) objects.next();
            // Objects already cached, for example inserted as a link target earlier in the same
            // batch, are not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    // A managed object from this file is only recorded in the cache, so later
                    // links from other objects can point at its existing row.
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                // As in the single insert, the row is created and cached before fields and links
                // are written so cycles end at the cache.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$clock = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$clock();
                if (realmGet$clock != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clockIndex, rowIndex, realmGet$clock, false);
                }
                String realmGet$onYardLine = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$onYardLine();
                if (realmGet$onYardLine != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onYardLineIndex, rowIndex, realmGet$onYardLine, false);
                }
                String realmGet$teamLineOrOpponents = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$teamLineOrOpponents();
                if (realmGet$teamLineOrOpponents != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamLineOrOpponentsIndex, rowIndex, realmGet$teamLineOrOpponents, false);
                }
                String realmGet$complete = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$complete();
                if (realmGet$complete != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.completeIndex, rowIndex, realmGet$complete, false);
                }
                String realmGet$period = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$period();
                if (realmGet$period != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
                }
                String realmGet$possession = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$possession();
                if (realmGet$possession != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.possessionIndex, rowIndex, realmGet$possession, false);
                }
                String realmGet$down = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$down();
                if (realmGet$down != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.downIndex, rowIndex, realmGet$down, false);
                }
                String realmGet$yardsToGo = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$yardsToGo();
                if (realmGet$yardsToGo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yardsToGoIndex, rowIndex, realmGet$yardsToGo, false);
                }

                BaseballGameState baseballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$baseball();
                if (baseballObj != null) {
                    Long cacheItemIndexbaseball = cache.get(baseballObj);
                    if (cacheItemIndexbaseball == null) {
                        cacheItemIndexbaseball = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insert(realm, baseballObj, cache);
                    }
                    // Sets the link through the Table object rather than the native pointer, with
                    // the same target row index and a false default-value flag.
                    table.setLink(columnInfo.baseballIndex, rowIndex, cacheItemIndexbaseball, false);
                }
                BaseballGameState softballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$softball();
                if (softballObj != null) {
                    Long cacheItemIndexsoftball = cache.get(softballObj);
                    if (cacheItemIndexsoftball == null) {
                        cacheItemIndexsoftball = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insert(realm, softballObj, cache);
                    }
                    table.setLink(columnInfo.softballIndex, rowIndex, cacheItemIndexsoftball, false);
                }
                FootballGameState footballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$football();
                if (footballObj != null) {
                    Long cacheItemIndexfootball = cache.get(footballObj);
                    if (cacheItemIndexfootball == null) {
                        cacheItemIndexfootball = com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.insert(realm, footballObj, cache);
                    }
                    table.setLink(columnInfo.footballIndex, rowIndex, cacheItemIndexfootball, false);
                }
                Integer realmGet$homeBonus = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeBonus();
                if (realmGet$homeBonus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.homeBonusIndex, rowIndex, realmGet$homeBonus, false);
                }
                Integer realmGet$awayBonus = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$awayBonus();
                if (realmGet$awayBonus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.awayBonusIndex, rowIndex, realmGet$awayBonus, false);
                }
                Integer realmGet$homeFouls = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeFouls();
                if (realmGet$homeFouls != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.homeFoulsIndex, rowIndex, realmGet$homeFouls, false);
                }
                Integer realmGet$awayFouls = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$awayFouls();
                if (realmGet$awayFouls != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.awayFoulsIndex, rowIndex, realmGet$awayFouls, false);
                }
                String realmGet$homeVisitorPossession = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeVisitorPossession();
                if (realmGet$homeVisitorPossession != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeVisitorPossessionIndex, rowIndex, realmGet$homeVisitorPossession, false);
                }
                String realmGet$homeVisitorTerritory = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeVisitorTerritory();
                if (realmGet$homeVisitorTerritory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeVisitorTerritoryIndex, rowIndex, realmGet$homeVisitorTerritory, false);
                }
            }
        }
    }

    /**
     * Same as insert, except each column is written even when the source value is null: null
     * scalars become null cells and null links are explicitly emptied. Linked objects go through
     * their own insertOrUpdate rather than insert. A managed object from this file still returns
     * its existing index unchanged.
     */
    public static long insertOrUpdate(Realm realm, GameState object,
        Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(GameState.class);
        long tableNativePtr = table.getNativePtr();
        GameStateColumnInfo columnInfo = (GameStateColumnInfo) realm.getSchema().getColumnInfo(GameState.class);
        // A new row is created for each unmanaged object; the schema declares no primary key, so
        // nothing here looks up an existing row to update.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$clock = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$clock();
        if (realmGet$clock != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.clockIndex, rowIndex, realmGet$clock, false);
        } else {
            // Writing null explicitly ensures the column is set by this call whatever value the
            // new row started with.
            Table.nativeSetNull(tableNativePtr, columnInfo.clockIndex, rowIndex, false);
        }
        String realmGet$onYardLine = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$onYardLine();
        if (realmGet$onYardLine != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.onYardLineIndex, rowIndex, realmGet$onYardLine, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.onYardLineIndex, rowIndex, false);
        }
        String realmGet$teamLineOrOpponents = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$teamLineOrOpponents();
        if (realmGet$teamLineOrOpponents != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.teamLineOrOpponentsIndex, rowIndex, realmGet$teamLineOrOpponents, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.teamLineOrOpponentsIndex, rowIndex, false);
        }
        String realmGet$complete = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$complete();
        if (realmGet$complete != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.completeIndex, rowIndex, realmGet$complete, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.completeIndex, rowIndex, false);
        }
        String realmGet$period = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$period();
        if (realmGet$period != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.periodIndex, rowIndex, false);
        }
        String realmGet$possession = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$possession();
        if (realmGet$possession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.possessionIndex, rowIndex, realmGet$possession, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.possessionIndex, rowIndex, false);
        }
        String realmGet$down = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$down();
        if (realmGet$down != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.downIndex, rowIndex, realmGet$down, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.downIndex, rowIndex, false);
        }
        String realmGet$yardsToGo = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$yardsToGo();
        if (realmGet$yardsToGo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.yardsToGoIndex, rowIndex, realmGet$yardsToGo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.yardsToGoIndex, rowIndex, false);
        }

        BaseballGameState baseballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$baseball();
        if (baseballObj != null) {
            Long cacheItemIndexbaseball = cache.get(baseballObj);
            if (cacheItemIndexbaseball == null) {
                // Nested objects go through insertOrUpdate so their null fields are written
                // explicitly too.
                cacheItemIndexbaseball = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insertOrUpdate(realm, baseballObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.baseballIndex, rowIndex, cacheItemIndexbaseball, false);
        } else {
            // An empty source link empties this link cell rather than leaving it untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.baseballIndex, rowIndex);
        }
        BaseballGameState softballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$softball();
        if (softballObj != null) {
            Long cacheItemIndexsoftball = cache.get(softballObj);
            if (cacheItemIndexsoftball == null) {
                cacheItemIndexsoftball = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insertOrUpdate(realm, softballObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.softballIndex, rowIndex, cacheItemIndexsoftball, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.softballIndex, rowIndex);
        }
        FootballGameState footballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$football();
        if (footballObj != null) {
            Long cacheItemIndexfootball = cache.get(footballObj);
            if (cacheItemIndexfootball == null) {
                cacheItemIndexfootball = com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.insertOrUpdate(realm, footballObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.footballIndex, rowIndex, cacheItemIndexfootball, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.footballIndex, rowIndex);
        }
        Integer realmGet$homeBonus = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeBonus();
        if (realmGet$homeBonus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.homeBonusIndex, rowIndex, realmGet$homeBonus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeBonusIndex, rowIndex, false);
        }
        Integer realmGet$awayBonus = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$awayBonus();
        if (realmGet$awayBonus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.awayBonusIndex, rowIndex, realmGet$awayBonus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awayBonusIndex, rowIndex, false);
        }
        Integer realmGet$homeFouls = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeFouls();
        if (realmGet$homeFouls != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.homeFoulsIndex, rowIndex, realmGet$homeFouls, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeFoulsIndex, rowIndex, false);
        }
        Integer realmGet$awayFouls = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$awayFouls();
        if (realmGet$awayFouls != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.awayFoulsIndex, rowIndex, realmGet$awayFouls, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.awayFoulsIndex, rowIndex, false);
        }
        String realmGet$homeVisitorPossession = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeVisitorPossession();
        if (realmGet$homeVisitorPossession != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeVisitorPossessionIndex, rowIndex, realmGet$homeVisitorPossession, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeVisitorPossessionIndex, rowIndex, false);
        }
        String realmGet$homeVisitorTerritory = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeVisitorTerritory();
        if (realmGet$homeVisitorTerritory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.homeVisitorTerritoryIndex, rowIndex, realmGet$homeVisitorTerritory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.homeVisitorTerritoryIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: the same cache and same-file rules as the bulk insert, but
     * every column is written, nulls and empty links included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
        Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GameState.class);
        long tableNativePtr = table.getNativePtr();
        GameStateColumnInfo columnInfo = (GameStateColumnInfo) realm.getSchema().getColumnInfo(GameState.class);
        GameState object = null;
        while (objects.hasNext()) {
            object = (GameState) objects.next();
            // Objects already in the cache, whether from earlier in the iterator or as link
            // targets, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getIndex());
                        continue;
                    }
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$clock = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$clock();
                if (realmGet$clock != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.clockIndex, rowIndex, realmGet$clock, false);
                } else {
                    // Null sources produce null cells here too, matching the single-object
                    // insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.clockIndex, rowIndex, false);
                }
                String realmGet$onYardLine = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$onYardLine();
                if (realmGet$onYardLine != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.onYardLineIndex, rowIndex, realmGet$onYardLine, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.onYardLineIndex, rowIndex, false);
                }
                String realmGet$teamLineOrOpponents = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$teamLineOrOpponents();
                if (realmGet$teamLineOrOpponents != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.teamLineOrOpponentsIndex, rowIndex, realmGet$teamLineOrOpponents, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.teamLineOrOpponentsIndex, rowIndex, false);
                }
                String realmGet$complete = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$complete();
                if (realmGet$complete != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.completeIndex, rowIndex, realmGet$complete, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.completeIndex, rowIndex, false);
                }
                String realmGet$period = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$period();
                if (realmGet$period != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.periodIndex, rowIndex, realmGet$period, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.periodIndex, rowIndex, false);
                }
                String realmGet$possession = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$possession();
                if (realmGet$possession != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.possessionIndex, rowIndex, realmGet$possession, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.possessionIndex, rowIndex, false);
                }
                String realmGet$down = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$down();
                if (realmGet$down != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.downIndex, rowIndex, realmGet$down, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.downIndex, rowIndex, false);
                }
                String realmGet$yardsToGo = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$yardsToGo();
                if (realmGet$yardsToGo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.yardsToGoIndex, rowIndex, realmGet$yardsToGo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.yardsToGoIndex, rowIndex, false);
                }

                BaseballGameState baseballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$baseball();
                if (baseballObj != null) {
                    Long cacheItemIndexbaseball = cache.get(baseballObj);
                    if (cacheItemIndexbaseball == null) {
                        cacheItemIndexbaseball = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insertOrUpdate(realm, baseballObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.baseballIndex, rowIndex, cacheItemIndexbaseball, false);
                } else {
                    // A missing source link clears this link cell.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.baseballIndex, rowIndex);
                }
                BaseballGameState softballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$softball();
                if (softballObj != null) {
                    Long cacheItemIndexsoftball = cache.get(softballObj);
                    if (cacheItemIndexsoftball == null) {
                        cacheItemIndexsoftball = com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insertOrUpdate(realm, softballObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.softballIndex, rowIndex, cacheItemIndexsoftball, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.softballIndex, rowIndex);
                }
                FootballGameState footballObj = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$football();
                if (footballObj != null) {
                    Long cacheItemIndexfootball = cache.get(footballObj);
                    if (cacheItemIndexfootball == null) {
                        cacheItemIndexfootball = com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.insertOrUpdate(realm, footballObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.footballIndex, rowIndex, cacheItemIndexfootball, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.footballIndex, rowIndex);
                }
                Integer realmGet$homeBonus = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeBonus();
                if (realmGet$homeBonus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.homeBonusIndex, rowIndex, realmGet$homeBonus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeBonusIndex, rowIndex, false);
                }
                Integer realmGet$awayBonus = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$awayBonus();
                if (realmGet$awayBonus != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.awayBonusIndex, rowIndex, realmGet$awayBonus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awayBonusIndex, rowIndex, false);
                }
                Integer realmGet$homeFouls = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeFouls();
                if (realmGet$homeFouls != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.homeFoulsIndex, rowIndex, realmGet$homeFouls, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeFoulsIndex, rowIndex, false);
                }
                Integer realmGet$awayFouls = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$awayFouls();
                if (realmGet$awayFouls != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.awayFoulsIndex, rowIndex, realmGet$awayFouls, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.awayFoulsIndex, rowIndex, false);
                }
                String realmGet$homeVisitorPossession = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeVisitorPossession();
                if (realmGet$homeVisitorPossession != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeVisitorPossessionIndex, rowIndex, realmGet$homeVisitorPossession, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeVisitorPossessionIndex, rowIndex, false);
                }
                String realmGet$homeVisitorTerritory = ((com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) object).realmGet$homeVisitorTerritory();
                if (realmGet$homeVisitorTerritory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.homeVisitorTerritoryIndex, rowIndex, realmGet$homeVisitorTerritory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.homeVisitorTerritoryIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed GameState, following links no deeper than maxDepth.
     * The cache maps each managed object to its copy and the shallowest depth it was copied at, so
     * shared objects become one shared copy. For example with maxDepth 0 the top object copies its
     * scalars, but each link is requested at depth 1, which exceeds 0, so all three links come
     * back null.
     */
    public static GameState createDetachedCopy(GameState realmObject, int currentDepth,
        int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Both over-deep requests and null links end here with null, which is how deep links are
        // cut off.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache key is the managed source object, so two different proxies for the same row
        // count as the same key only when their equals and hashCode match, which they do through
        // row identity.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GameState unmanagedObject;
        // First visit: a new unmanaged GameState is created and cached at this depth before fields
        // are filled, so a cycle back to this object returns it instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new GameState();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An earlier copy made at the same or a shallower depth already has links at least
                // as deep as this one could, so it is reused as is.
                return (GameState)cachedObject.object;
            }
            // The object was first reached deeper, where its links were cut short; it is refilled
            // from this shallower depth so its links can reach further. For example, first reached
            // at depth 2 with maxDepth 2 its links were null; reached again at depth 1 they now
            // copy.
            unmanagedObject = (GameState) cachedObject.object;
            // Recording the shallower depth stops later visits at the same or deeper depth from
            // refilling it again.
            cachedObject.minDepth = currentDepth;
        }
        com_ixmerex_fan_model_realm_GameStateRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_GameStateRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_GameStateRealmProxyInterface) realmObject;
        // Scalar values are passed across through the proxy getters into the unmanaged setters,
        // which store them in plain object state.
        unmanagedCopy.realmSet$clock(realmSource.realmGet$clock());
        unmanagedCopy.realmSet$onYardLine(realmSource.realmGet$onYardLine());
        unmanagedCopy.realmSet$teamLineOrOpponents(realmSource.realmGet$teamLineOrOpponents());
        unmanagedCopy.realmSet$complete(realmSource.realmGet$complete());
        unmanagedCopy.realmSet$period(realmSource.realmGet$period());
        unmanagedCopy.realmSet$possession(realmSource.realmGet$possession());
        unmanagedCopy.realmSet$down(realmSource.realmGet$down());
        unmanagedCopy.realmSet$yardsToGo(realmSource.realmGet$yardsToGo());

        // Deep copy of baseball
        unmanagedCopy.realmSet$baseball(com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.createDetachedCopy(realmSource.realmGet$baseball(), currentDepth + 1, maxDepth, cache));

        // Deep copy of softball
        unmanagedCopy.realmSet$softball(com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.createDetachedCopy(realmSource.realmGet$softball(), currentDepth + 1, maxDepth, cache));

        // Deep copy of football
        unmanagedCopy.realmSet$football(com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.createDetachedCopy(realmSource.realmGet$football(), currentDepth + 1, maxDepth, cache));
        // Integer fields carry their nulls over, so an unset cell stays null in the copy.
        unmanagedCopy.realmSet$homeBonus(realmSource.realmGet$homeBonus());
        unmanagedCopy.realmSet$awayBonus(realmSource.realmGet$awayBonus());
        unmanagedCopy.realmSet$homeFouls(realmSource.realmGet$homeFouls());
        unmanagedCopy.realmSet$awayFouls(realmSource.realmGet$awayFouls());
        unmanagedCopy.realmSet$homeVisitorPossession(realmSource.realmGet$homeVisitorPossession());
        unmanagedCopy.realmSet$homeVisitorTerritory(realmSource.realmGet$homeVisitorTerritory());

        // Returns the unmanaged copy, which may be the cached instance shared with other links in
        // the same graph.
        return unmanagedObject;
    }

    /**
     * Produces a one-line description of every field; links show only the target type name or
     * null, so nested contents are never printed and cycles cannot recurse. A proxy whose object
     * is no longer valid yields a fixed text instead of reading the row.
     */
    @Override
    public String toString() {
        // Checked first because every getter below would otherwise fail on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GameState = proxy[");
        stringBuilder.append("{clock:");
        stringBuilder.append(realmGet$clock() != null ? realmGet$clock() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{onYardLine:");
        stringBuilder.append(realmGet$onYardLine() != null ? realmGet$onYardLine() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{teamLineOrOpponents:");
        stringBuilder.append(realmGet$teamLineOrOpponents() != null ? realmGet$teamLineOrOpponents() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{complete:");
        stringBuilder.append(realmGet$complete() != null ? realmGet$complete() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{period:");
        stringBuilder.append(realmGet$period() != null ? realmGet$period() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{possession:");
        stringBuilder.append(realmGet$possession() != null ? realmGet$possession() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{down:");
        stringBuilder.append(realmGet$down() != null ? realmGet$down() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{yardsToGo:");
        stringBuilder.append(realmGet$yardsToGo() != null ? realmGet$yardsToGo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{baseball:");
        // Only the presence of the link is reported, as the class name, never the linked object's
        // fields.
        stringBuilder.append(realmGet$baseball() != null ? "BaseballGameState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{softball:");
        stringBuilder.append(realmGet$softball() != null ? "BaseballGameState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{football:");
        stringBuilder.append(realmGet$football() != null ? "FootballGameState" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeBonus:");
        // Integers print their number and null cells print the word null, so 0 and unset stay
        // distinguishable.
        stringBuilder.append(realmGet$homeBonus() != null ? realmGet$homeBonus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awayBonus:");
        stringBuilder.append(realmGet$awayBonus() != null ? realmGet$awayBonus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeFouls:");
        stringBuilder.append(realmGet$homeFouls() != null ? realmGet$homeFouls() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awayFouls:");
        stringBuilder.append(realmGet$awayFouls() != null ? realmGet$awayFouls() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeVisitorPossession:");
        stringBuilder.append(realmGet$homeVisitorPossession() != null ? realmGet$homeVisitorPossession() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeVisitorTerritory:");
        stringBuilder.append(realmGet$homeVisitorTerritory() != null ? realmGet$homeVisitorTerritory() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state to the static methods, which use it to read the owning realm and row
     * index of other proxies.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm file path, table name and row index, matching the three checks in equals,
     * so two proxies for the same row hash alike regardless of field values.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before each addition, so the order of path, table and
        // row changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves; a row index of 5
        // contributes 5, since its high half is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share the same class, realm path, table name and row index;
     * field contents are never compared, so two rows holding identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass comparison means an unmanaged GameState never equals a proxy, even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_ixmerex_fan_model_realm_GameStateRealmProxy aGameState = (com_ixmerex_fan_model_realm_GameStateRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGameState.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, a null and a non-null path do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGameState.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is checked last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aGameState.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
