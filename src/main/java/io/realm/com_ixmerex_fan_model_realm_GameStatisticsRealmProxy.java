/*
 * Binds the GameStatistics model to a Realm table that has five link-list columns. team, opponent,
 * homeTeam and awayTeam point at StatTuple rows, and periods points at PeriodStat rows. An
 * instance wraps one table row through proxyState and columnInfo. Both must be filled by
 * realm$injectObjectContext from the per-thread object context before the constructor body runs,
 * and after that the accessors read and write the row's lists directly. The static methods move
 * whole object graphs into a Realm: JSON import from a tree or a stream, copy and copyOrUpdate for
 * object copies, and insert and insertOrUpdate for row-level writes. Each of them hands list
 * elements to the StatTuple or PeriodStat proxy and shares one cache map, so an object reached
 * twice maps to one row, while createDetachedCopy goes the other way and builds unmanaged copies
 * down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.StatTuple;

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
 * Subclasses the model so that every list accessor can be routed to a table row instead of Java
 * fields. RealmObjectProxy exposes proxyState to library code. The proxy interface lets the static
 * helpers call realmGet$ and realmSet$ on proxies and on plain GameStatistics instances through
 * one cast, as createUsingJsonStream does with a freshly constructed GameStatistics.
 */
public class com_ixmerex_fan_model_realm_GameStatisticsRealmProxy extends GameStatistics
        implements RealmObjectProxy, com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface {

    /**
     * Holds the column keys of the five link-list columns as read from an opened Realm's schema,
     * so the accessors never look a column up by name while running. A proxy receives its instance
     * through the object context in realm$injectObjectContext.
     */
    static final class GameStatisticsColumnInfo extends ColumnInfo {
        /**
         * These keys are passed to Row.getModelList and to the OsList constructor. Each one is the
         * value addColumnDetails returned for that property name, not a position fixed in this
         * file.
         */
        long teamIndex;
        long opponentIndex;
        long periodsIndex;
        long homeTeamIndex;
        long awayTeamIndex;
        /**
         * Largest column index in the table schema; copy passes it to OsObjectBuilder when it
         * builds a new row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column key once from the schema of the opened Realm.
         */
        GameStatisticsColumnInfo(OsSchemaInfo schemaInfo) {
            // Five matches the number of addColumnDetails calls that follow.
            super(5);
            // The schema must contain a GameStatistics class. Each lookup below maps one property
            // to its column key, and the Java field name and the stored column name are the same
            // string.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GameStatistics");
            this.teamIndex = addColumnDetails("team", "team", objectSchemaInfo);
            this.opponentIndex = addColumnDetails("opponent", "opponent", objectSchemaInfo);
            this.periodsIndex = addColumnDetails("periods", "periods", objectSchemaInfo);
            this.homeTeamIndex = addColumnDetails("homeTeam", "homeTeam", objectSchemaInfo);
            this.awayTeamIndex = addColumnDetails("awayTeam", "awayTeam", objectSchemaInfo);
            // Recorded after the five columns so that it reflects the table as it is in this
            // schema.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). super copies the base part, then copy(src, this)
         * moves the six typed fields, which the base class cannot know about.
         */
        GameStatisticsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GameStatisticsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GameStatisticsColumnInfo src = (GameStatisticsColumnInfo) rawSrc;
            final GameStatisticsColumnInfo dst = (GameStatisticsColumnInfo) rawDst;
            dst.teamIndex = src.teamIndex;
            dst.opponentIndex = src.opponentIndex;
            dst.periodsIndex = src.periodsIndex;
            dst.homeTeamIndex = src.homeTeamIndex;
            dst.awayTeamIndex = src.awayTeamIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * sees the same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the row this proxy wraps. They are set in realm$injectObjectContext and only
     * read afterwards.
     */
    private GameStatisticsColumnInfo columnInfo;
    /**
     * Link to the owning Realm, the backing row and the construction-time flags. It stays null
     * until realm$injectObjectContext runs, and that null check is what lets that method fill it
     * only once.
     */
    private ProxyState<GameStatistics> proxyState;
    /**
     * Lazily built wrappers around the row's list columns, one per property. Each is created on
     * the first realmGet$ call and then returned as is, so repeated gets hand back the same
     * RealmList instance.
     */
    private RealmList<StatTuple> teamRealmList;
    private RealmList<StatTuple> opponentRealmList;
    private RealmList<PeriodStat> periodsRealmList;
    private RealmList<StatTuple> homeTeamRealmList;
    private RealmList<StatTuple> awayTeamRealmList;

    /**
     * Dereferences proxyState without a null check, so realm$injectObjectContext must have filled
     * it before this body executes; otherwise this line throws NullPointerException. Marking
     * construction finished makes later setter calls skip the under-construction branch of the
     * realmSet$ methods.
     */
    com_ixmerex_fan_model_realm_GameStatisticsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so an existing binding is never replaced by whatever context
        // the thread holds at that moment.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was prepared for GameStatistics. Column info for another
        // class would throw ClassCastException here.
        this.columnInfo = (GameStatisticsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GameStatistics>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values steer the under-construction branch of every setter. When default
        // values are not accepted, or the field is excluded, the setter drops the assignment.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<StatTuple> realmGet$team() {
        // Validates the owning Realm before anything else, cache hits included, so a stale proxy
        // fails here rather than returning a cached list over a row that can no longer be used.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teamRealmList != null) {
            return teamRealmList;
        } else {
            // Fetches the native list for the team column of this proxy's row. The cached wrapper
            // and the setters reach the same column of the same row.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teamIndex);
            teamRealmList = new RealmList<StatTuple>(StatTuple.class, osList, proxyState.getRealm$realm());
            return teamRealmList;
        }
    }

    /**
     * Replaces the team list with the rows behind value, kept in order, and a null value empties
     * the column. During construction the call may be dropped entirely, or it may first copy
     * unmanaged items into the Realm. After construction, value is written as given.
     */
    public void realmSet$team(RealmList<StatTuple> value) {
        // A setter call arriving before the proxy constructor's body has finished comes from the
        // construction of GameStatistics itself, since the superclass constructor runs first.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance turns default values off, so wrapping an existing row never
            // overwrites its stored list with a model default.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in excludeFields, such as a key present in the JSON being imported, is
            // written later by the caller, so any default is dropped here.
            if (proxyState.getExcludeFields$realm().contains("team")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt with managed elements.
            // Nulls and already-managed items are kept as they are, and every other item is copied
            // with copyToRealm. Example: [managed A, unmanaged B] becomes [A, managed copy of B].
            if (value != null && !value.isManaged()) {
                // The cast requires the proxy's Realm to be a typed Realm instance; any other
                // BaseRealm subclass would throw ClassCastException on this path.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StatTuple> original = value;
                value = new RealmList<StatTuple>();
                for (StatTuple item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Checked again here because the construction branch may have been skipped, and the writes
        // below touch the row.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.teamIndex);
        // A null value counts as size zero. Example: the column holds 3 links and value has 3
        // items, so slots are overwritten in place. If value has 2 items or is null, the column is
        // cleared and then appended to, and nothing is appended for null.
        int objects = (value == null) ? 0 : value.size();
        if (objects != links.size()) {
            // Update entire list (in a copy made of items in value). This will also take care of value being null.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // Outside construction no copying happens, so each element must already be a
                // managed object this proxy can link to. checkValidObject runs before the cast to
                // RealmObjectProxy and the row index read.
                proxyState.checkValidObject(linkedObject);
                // Only the target row index is stored. The list holds links, not copies, so later
                // edits to a linked StatTuple show through this list.
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Update the items of the list based on indexes while avoiding list destruction
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // setRow overwrites position i and keeps the list's length, so the column never
                // passes through an empty state.
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<StatTuple> realmGet$opponent() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (opponentRealmList != null) {
            return opponentRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.opponentIndex);
            opponentRealmList = new RealmList<StatTuple>(StatTuple.class, osList, proxyState.getRealm$realm());
            return opponentRealmList;
        }
    }

    /**
     * Follows realmSet$team exactly, but checks the name opponent against excludeFields and writes
     * the opponent column.
     */
    public void realmSet$opponent(RealmList<StatTuple> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("opponent")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StatTuple> original = value;
                value = new RealmList<StatTuple>();
                for (StatTuple item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.opponentIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects != links.size()) {
            // Update entire list (in a copy made of items in value). This will also take care of value being null.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Update the items of the list based on indexes while avoiding list destruction
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<PeriodStat> realmGet$periods() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (periodsRealmList != null) {
            return periodsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.periodsIndex);
            periodsRealmList = new RealmList<PeriodStat>(PeriodStat.class, osList, proxyState.getRealm$realm());
            return periodsRealmList;
        }
    }

    /**
     * Same rules as realmSet$team with PeriodStat elements. Unmanaged PeriodStat items are copied
     * only during construction; after construction each element must already be managed.
     */
    public void realmSet$periods(RealmList<PeriodStat> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("periods")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<PeriodStat> original = value;
                value = new RealmList<PeriodStat>();
                for (PeriodStat item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.periodsIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects != links.size()) {
            // Update entire list (in a copy made of items in value). This will also take care of value being null.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Update the items of the list based on indexes while avoiding list destruction
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<StatTuple> realmGet$homeTeam() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (homeTeamRealmList != null) {
            return homeTeamRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.homeTeamIndex);
            homeTeamRealmList = new RealmList<StatTuple>(StatTuple.class, osList, proxyState.getRealm$realm());
            return homeTeamRealmList;
        }
    }

    /**
     * Same construction rules and the same overwrite-or-rebuild choice as realmSet$team, applied
     * to homeTeam.
     */
    public void realmSet$homeTeam(RealmList<StatTuple> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("homeTeam")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StatTuple> original = value;
                value = new RealmList<StatTuple>();
                for (StatTuple item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.homeTeamIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects != links.size()) {
            // Update entire list (in a copy made of items in value). This will also take care of value being null.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Update the items of the list based on indexes while avoiding list destruction
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<StatTuple> realmGet$awayTeam() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (awayTeamRealmList != null) {
            return awayTeamRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.awayTeamIndex);
            awayTeamRealmList = new RealmList<StatTuple>(StatTuple.class, osList, proxyState.getRealm$realm());
            return awayTeamRealmList;
        }
    }

    /**
     * Same rules as realmSet$team, applied to the awayTeam column.
     */
    public void realmSet$awayTeam(RealmList<StatTuple> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("awayTeam")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<StatTuple> original = value;
                value = new RealmList<StatTuple>();
                for (StatTuple item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.awayTeamIndex);
        int objects = (value == null) ? 0 : value.size();
        if (objects != links.size()) {
            // Update entire list (in a copy made of items in value). This will also take care of value being null.
            links.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Update the items of the list based on indexes while avoiding list destruction
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: class name GameStatistics and five persisted
     * link-list properties, four of them targeting StatTuple and one targeting PeriodStat. The
     * property names here must stay identical to those in GameStatisticsColumnInfo, because both
     * sides find columns by the same strings.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 5 and 0 size the builder for the five persisted properties added below and no
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GameStatistics", 5, 0);
        builder.addPersistedLinkProperty("team", RealmFieldType.LIST, "StatTuple");
        builder.addPersistedLinkProperty("opponent", RealmFieldType.LIST, "StatTuple");
        builder.addPersistedLinkProperty("periods", RealmFieldType.LIST, "PeriodStat");
        builder.addPersistedLinkProperty("homeTeam", RealmFieldType.LIST, "StatTuple");
        builder.addPersistedLinkProperty("awayTeam", RealmFieldType.LIST, "StatTuple");
        return builder.build();
    }

    /**
     * Hands out the shared instance built at class load instead of rebuilding it on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call reads the given schema anew, so the column keys come from schemaInfo and not from
     * expectedObjectSchemaInfo.
     */
    public static GameStatisticsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GameStatisticsColumnInfo(schemaInfo);
    }

    /**
     * Same string as INTERNAL_CLASS_NAME and as the class name in createExpectedObjectSchemaInfo;
     * all three must agree.
     */
    public static String getSimpleClassName() {
        return "GameStatistics";
    }

    /**
     * Makes the stored class name available as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GameStatistics";
    }

    @SuppressWarnings("cast")
    public static GameStatistics createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of five matches the number of list keys that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("team")) {
            excludeFields.add("team");
        }
        if (json.has("opponent")) {
            excludeFields.add("opponent");
        }
        if (json.has("periods")) {
            excludeFields.add("periods");
        }
        if (json.has("homeTeam")) {
            excludeFields.add("homeTeam");
        }
        if (json.has("awayTeam")) {
            excludeFields.add("awayTeam");
        }
        // The keys collected above keep construction-time defaults out of those columns, because
        // the setters find them in excludeFields and return early. The JSON values are written
        // below.
        GameStatistics obj = realm.createObjectInternal(GameStatistics.class, true, excludeFields);

        final com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) obj;
        if (json.has("team")) {
            // isNull is true for an explicit JSON null. realmSet$team(null) then removes every
            // link from the column.
            if (json.isNull("team")) {
                objProxy.realmSet$team(null);
            } else {
                // Clears the list before appending, so the result holds exactly the array's
                // elements in array order. For example, [s1, s2] gives a two-link list whatever
                // the column held before.
                objProxy.realmGet$team().clear();
                // getJSONArray and getJSONObject throw JSONException when the value is not an
                // array or an element is not an object. The exception leaves this method with the
                // GameStatistics row already created.
                JSONArray array = json.getJSONArray("team");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each element is built by the StatTuple proxy's own JSON import with the same
                    // update flag, and the result is appended to the managed list.
                    StatTuple statTupleObj = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$team().add(statTupleObj);
                }
            }
        }
        // Same handling as team, for the opponent key.
        if (json.has("opponent")) {
            if (json.isNull("opponent")) {
                objProxy.realmSet$opponent(null);
            } else {
                objProxy.realmGet$opponent().clear();
                JSONArray array = json.getJSONArray("opponent");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    StatTuple statTupleObj = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$opponent().add(statTupleObj);
                }
            }
        }
        // Same handling for periods, but each element is built by the PeriodStat proxy.
        if (json.has("periods")) {
            if (json.isNull("periods")) {
                objProxy.realmSet$periods(null);
            } else {
                objProxy.realmGet$periods().clear();
                JSONArray array = json.getJSONArray("periods");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    PeriodStat periodStatObj = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$periods().add(periodStatObj);
                }
            }
        }
        // Same handling for homeTeam with StatTuple elements.
        if (json.has("homeTeam")) {
            if (json.isNull("homeTeam")) {
                objProxy.realmSet$homeTeam(null);
            } else {
                objProxy.realmGet$homeTeam().clear();
                JSONArray array = json.getJSONArray("homeTeam");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    StatTuple statTupleObj = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$homeTeam().add(statTupleObj);
                }
            }
        }
        // Same handling for awayTeam with StatTuple elements.
        if (json.has("awayTeam")) {
            if (json.isNull("awayTeam")) {
                objProxy.realmSet$awayTeam(null);
            } else {
                objProxy.realmGet$awayTeam().clear();
                JSONArray array = json.getJSONArray("awayTeam");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    StatTuple statTupleObj = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$awayTeam().add(statTupleObj);
                }
            }
        }
        // Returns the managed object from createObjectInternal, not a new instance.
        return obj;
    }

    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static GameStatistics createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        GameStatistics obj = new GameStatistics();
        final com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("team")) {
                // peek has to be checked before beginArray, which cannot consume a null token.
                // skipValue consumes the null so the reader stays lined up on the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$team(null);
                } else {
                    // A fresh empty list is installed first and then filled through realmGet$team,
                    // so the elements land in the list just set on the unmanaged object.
                    objProxy.realmSet$team(new RealmList<StatTuple>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Each array element is parsed from the same reader by the StatTuple proxy
                        // with the same realm.
                        StatTuple item = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$team().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("opponent")) {
                // The opponent key follows the same null-or-array handling as team.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$opponent(null);
                } else {
                    objProxy.realmSet$opponent(new RealmList<StatTuple>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StatTuple item = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$opponent().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("periods")) {
                // periods follows the same pattern, but its elements are parsed by the PeriodStat
                // proxy.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$periods(null);
                } else {
                    objProxy.realmSet$periods(new RealmList<PeriodStat>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PeriodStat item = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$periods().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("homeTeam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homeTeam(null);
                } else {
                    objProxy.realmSet$homeTeam(new RealmList<StatTuple>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StatTuple item = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$homeTeam().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("awayTeam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$awayTeam(null);
                } else {
                    objProxy.realmSet$awayTeam(new RealmList<StatTuple>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StatTuple item = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$awayTeam().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unrecognised keys are consumed whole, including any nested objects or arrays
                // under them, so parsing resumes at the next key.
                reader.skipValue();
            }
        }
        // Consumes the closing brace; a reader holding an unfinished object fails here instead of
        // being copied.
        reader.endObject();
        // Copies the object together with the items in its lists. The unmanaged obj is left behind
        // and the managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row. The thread-local context is filled just before the
     * constructor so realm$injectObjectContext can pick it up, and it is cleared right after so
     * later construction on this thread does not reuse it.
     */
    private static com_ixmerex_fan_model_realm_GameStatisticsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false with an empty exclude list makes every setter call during construction a
        // no-op, which leaves the row's stored lists as they are.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GameStatistics.class), false, Collections.<String>emptyList());
        com_ixmerex_fan_model_realm_GameStatisticsRealmProxy obj = new com_ixmerex_fan_model_realm_GameStatisticsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by realm for object. A proxy from a Realm on another thread is
     * rejected, and a proxy already in a Realm with the same path is returned unchanged. Anything
     * else is looked up in cache and, if absent, copied with copy.
     */
    public static GameStatistics copyOrUpdate(Realm realm, GameStatisticsColumnInfo columnInfo, GameStatistics object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose proxyState has no Realm is treated like an unmanaged object and falls
            // through to the cache and copy path.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Objects stay bound to their Realm's thread, so mixing threads is refused with
                // IllegalArgumentException before any row is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // A matching file path means the object already belongs here, so no copy is made
                // and update has no effect.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole operation. Reusing
        // an entry keeps an object reachable twice from being copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GameStatistics) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Inserts a new row for newObject and fills its five lists. Each list element is taken from
     * cache if it was already copied during this operation; otherwise it goes to the element
     * proxy's copyOrUpdate with the same cache, update flag and import flags. A null source list
     * leaves the new row's column empty.
     */
    public static GameStatistics copy(Realm realm, GameStatisticsColumnInfo columnInfo, GameStatistics newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This check guards direct callers and cycles: a source object copied earlier in this
        // operation maps to its existing copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GameStatistics) cachedRealmObject;
        }

        // The cast works for plain GameStatistics objects and proxies alike, and every source
        // value is read through this interface.
        com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) newObject;

        Table table = realm.getTable(GameStatistics.class);
        // The table has no scalar columns, so the builder only creates the row; all list contents
        // are written afterwards through the new proxy.
        final OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance turns default values off, so the new proxy starts with empty lists
        // rather than model defaults.
        com_ixmerex_fan_model_realm_GameStatisticsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<StatTuple> teamList = realmObjectSource.realmGet$team();
        // A null source list skips this column entirely, and the new row keeps an empty team list.
        if (teamList != null) {
            RealmList<StatTuple> teamRealmList = realmObjectCopy.realmGet$team();
            // Clears the list first, so the copy matches the source element for element.
            teamRealmList.clear();
            for (int i = 0; i < teamList.size(); i++) {
                StatTuple item = teamList.get(i);
                // A cache hit is linked again rather than duplicated, even if it was copied under
                // another property. Example: the same StatTuple object in team and in homeTeam
                // ends up as one row linked from both lists.
                StatTuple cacheitem = (StatTuple) cache.get(item);
                if (cacheitem != null) {
                    teamRealmList.add(cacheitem);
                } else {
                    // Column info for StatTuple is fetched from the schema for each element and
                    // cast to the StatTuple proxy's column info type.
                    teamRealmList.add(com_ixmerex_fan_model_realm_StatTupleRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatTupleRealmProxy.StatTupleColumnInfo) realm.getSchema().getColumnInfo(StatTuple.class), item, update, cache, flags));
                }
            }
        }

        // The opponent list is copied the same way as team.
        RealmList<StatTuple> opponentList = realmObjectSource.realmGet$opponent();
        if (opponentList != null) {
            RealmList<StatTuple> opponentRealmList = realmObjectCopy.realmGet$opponent();
            opponentRealmList.clear();
            for (int i = 0; i < opponentList.size(); i++) {
                StatTuple item = opponentList.get(i);
                StatTuple cacheitem = (StatTuple) cache.get(item);
                if (cacheitem != null) {
                    opponentRealmList.add(cacheitem);
                } else {
                    opponentRealmList.add(com_ixmerex_fan_model_realm_StatTupleRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatTupleRealmProxy.StatTupleColumnInfo) realm.getSchema().getColumnInfo(StatTuple.class), item, update, cache, flags));
                }
            }
        }

        // periods elements go through the PeriodStat proxy and use PeriodStat column info; cache
        // hits must be PeriodStat objects.
        RealmList<PeriodStat> periodsList = realmObjectSource.realmGet$periods();
        if (periodsList != null) {
            RealmList<PeriodStat> periodsRealmList = realmObjectCopy.realmGet$periods();
            periodsRealmList.clear();
            for (int i = 0; i < periodsList.size(); i++) {
                PeriodStat item = periodsList.get(i);
                PeriodStat cacheitem = (PeriodStat) cache.get(item);
                if (cacheitem != null) {
                    periodsRealmList.add(cacheitem);
                } else {
                    periodsRealmList.add(com_ixmerex_fan_model_realm_PeriodStatRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PeriodStatRealmProxy.PeriodStatColumnInfo) realm.getSchema().getColumnInfo(PeriodStat.class), item, update, cache, flags));
                }
            }
        }

        // The homeTeam list is copied the same way as team.
        RealmList<StatTuple> homeTeamList = realmObjectSource.realmGet$homeTeam();
        if (homeTeamList != null) {
            RealmList<StatTuple> homeTeamRealmList = realmObjectCopy.realmGet$homeTeam();
            homeTeamRealmList.clear();
            for (int i = 0; i < homeTeamList.size(); i++) {
                StatTuple item = homeTeamList.get(i);
                StatTuple cacheitem = (StatTuple) cache.get(item);
                if (cacheitem != null) {
                    homeTeamRealmList.add(cacheitem);
                } else {
                    homeTeamRealmList.add(com_ixmerex_fan_model_realm_StatTupleRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatTupleRealmProxy.StatTupleColumnInfo) realm.getSchema().getColumnInfo(StatTuple.class), item, update, cache, flags));
                }
            }
        }

        // The awayTeam list is copied the same way as team.
        RealmList<StatTuple> awayTeamList = realmObjectSource.realmGet$awayTeam();
        if (awayTeamList != null) {
            RealmList<StatTuple> awayTeamRealmList = realmObjectCopy.realmGet$awayTeam();
            awayTeamRealmList.clear();
            for (int i = 0; i < awayTeamList.size(); i++) {
                StatTuple item = awayTeamList.get(i);
                StatTuple cacheitem = (StatTuple) cache.get(item);
                if (cacheitem != null) {
                    awayTeamRealmList.add(cacheitem);
                } else {
                    awayTeamRealmList.add(com_ixmerex_fan_model_realm_StatTupleRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatTupleRealmProxy.StatTupleColumnInfo) realm.getSchema().getColumnInfo(StatTuple.class), item, update, cache, flags));
                }
            }
        }

        // Returns the new proxy, which is also the value stored in cache for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object as a new row and returns the row index, using cache to map objects already
     * written to their row indices. A proxy already in this Realm (same path) is not written, and
     * its existing index is returned. Lists are only appended to, and a null source list leaves
     * the column empty.
     */
    public static long insert(Realm realm, GameStatistics object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GameStatistics.class);
        long tableNativePtr = table.getNativePtr();
        GameStatisticsColumnInfo columnInfo = (GameStatisticsColumnInfo) realm.getSchema().getColumnInfo(GameStatistics.class);
        // The row is created and cached before any list is walked, so a cycle through the list
        // elements resolves to rowIndex instead of recursing.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface objectSource = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) object;

        RealmList<StatTuple> teamList = objectSource.realmGet$team();
        if (teamList != null) {
            // The OsList is opened on the list column of the row that createRow just returned;
            // getUncheckedRow is used on that index.
            OsList teamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamIndex);
            for (StatTuple teamItem : teamList) {
                // A cached element is linked by its stored index; otherwise the StatTuple proxy
                // inserts it and returns the index to link. Example: three elements with the
                // second already cached give two child inserts and three addRow calls.
                Long cacheItemIndexteam = cache.get(teamItem);
                if (cacheItemIndexteam == null) {
                    cacheItemIndexteam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, teamItem, cache);
                }
                teamOsList.addRow(cacheItemIndexteam);
            }
        }

        // opponent follows the same append-only pattern as team.
        RealmList<StatTuple> opponentList = objectSource.realmGet$opponent();
        if (opponentList != null) {
            OsList opponentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.opponentIndex);
            for (StatTuple opponentItem : opponentList) {
                Long cacheItemIndexopponent = cache.get(opponentItem);
                if (cacheItemIndexopponent == null) {
                    cacheItemIndexopponent = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, opponentItem, cache);
                }
                opponentOsList.addRow(cacheItemIndexopponent);
            }
        }

        // periods follows the same pattern, with PeriodStat elements inserted through the
        // PeriodStat proxy.
        RealmList<PeriodStat> periodsList = objectSource.realmGet$periods();
        if (periodsList != null) {
            OsList periodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.periodsIndex);
            for (PeriodStat periodsItem : periodsList) {
                Long cacheItemIndexperiods = cache.get(periodsItem);
                if (cacheItemIndexperiods == null) {
                    cacheItemIndexperiods = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insert(realm, periodsItem, cache);
                }
                periodsOsList.addRow(cacheItemIndexperiods);
            }
        }

        // homeTeam follows the same append-only pattern.
        RealmList<StatTuple> homeTeamList = objectSource.realmGet$homeTeam();
        if (homeTeamList != null) {
            OsList homeTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeTeamIndex);
            for (StatTuple homeTeamItem : homeTeamList) {
                Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                if (cacheItemIndexhomeTeam == null) {
                    cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, homeTeamItem, cache);
                }
                homeTeamOsList.addRow(cacheItemIndexhomeTeam);
            }
        }

        // awayTeam follows the same append-only pattern.
        RealmList<StatTuple> awayTeamList = objectSource.realmGet$awayTeam();
        if (awayTeamList != null) {
            OsList awayTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awayTeamIndex);
            for (StatTuple awayTeamItem : awayTeamList) {
                Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                if (cacheItemIndexawayTeam == null) {
                    cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, awayTeamItem, cache);
                }
                awayTeamOsList.addRow(cacheItemIndexawayTeam);
            }
        }

        // Returns the index of the row created above.
        return rowIndex;
    }

    /**
     * Bulk form of insert for a sequence of GameStatistics objects, using one table lookup and one
     * column info for all of them. Objects already in cache are skipped, so a duplicate in the
     * iterator is written once. Proxies already in this Realm are only recorded with their row
     * index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GameStatistics.class);
        long tableNativePtr = table.getNativePtr();
        GameStatisticsColumnInfo columnInfo = (GameStatisticsColumnInfo) realm.getSchema().getColumnInfo(GameStatistics.class);
        GameStatistics object = null;
        while (objects.hasNext()) {
            // Every element must be a GameStatistics. Anything else throws ClassCastException
            // partway through, after the earlier objects were written.
            object = (GameStatistics) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the index makes a repeat of this object later in the iterator hit
                    // the containsKey check.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // From here on, the steps for each object are the same as in the single-object
                // insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface objectSource = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) object;

                RealmList<StatTuple> teamList = objectSource.realmGet$team();
                if (teamList != null) {
                    OsList teamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamIndex);
                    for (StatTuple teamItem : teamList) {
                        Long cacheItemIndexteam = cache.get(teamItem);
                        if (cacheItemIndexteam == null) {
                            cacheItemIndexteam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, teamItem, cache);
                        }
                        teamOsList.addRow(cacheItemIndexteam);
                    }
                }

                RealmList<StatTuple> opponentList = objectSource.realmGet$opponent();
                if (opponentList != null) {
                    OsList opponentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.opponentIndex);
                    for (StatTuple opponentItem : opponentList) {
                        Long cacheItemIndexopponent = cache.get(opponentItem);
                        if (cacheItemIndexopponent == null) {
                            cacheItemIndexopponent = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, opponentItem, cache);
                        }
                        opponentOsList.addRow(cacheItemIndexopponent);
                    }
                }

                RealmList<PeriodStat> periodsList = objectSource.realmGet$periods();
                if (periodsList != null) {
                    OsList periodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.periodsIndex);
                    for (PeriodStat periodsItem : periodsList) {
                        Long cacheItemIndexperiods = cache.get(periodsItem);
                        if (cacheItemIndexperiods == null) {
                            cacheItemIndexperiods = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insert(realm, periodsItem, cache);
                        }
                        periodsOsList.addRow(cacheItemIndexperiods);
                    }
                }

                RealmList<StatTuple> homeTeamList = objectSource.realmGet$homeTeam();
                if (homeTeamList != null) {
                    OsList homeTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeTeamIndex);
                    for (StatTuple homeTeamItem : homeTeamList) {
                        Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                        if (cacheItemIndexhomeTeam == null) {
                            cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, homeTeamItem, cache);
                        }
                        homeTeamOsList.addRow(cacheItemIndexhomeTeam);
                    }
                }

                RealmList<StatTuple> awayTeamList = objectSource.realmGet$awayTeam();
                if (awayTeamList != null) {
                    OsList awayTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awayTeamIndex);
                    for (StatTuple awayTeamItem : awayTeamList) {
                        Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                        if (cacheItemIndexawayTeam == null) {
                            cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, awayTeamItem, cache);
                        }
                        awayTeamOsList.addRow(cacheItemIndexawayTeam);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but list elements go through the child proxies' insertOrUpdate, and a null
     * source list clears the column instead of leaving it alone. The GameStatistics row itself is
     * still created with createRow. Only an object already managed by this Realm returns its
     * existing index.
     */
    public static long insertOrUpdate(Realm realm, GameStatistics object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(GameStatistics.class);
        long tableNativePtr = table.getNativePtr();
        GameStatisticsColumnInfo columnInfo = (GameStatisticsColumnInfo) realm.getSchema().getColumnInfo(GameStatistics.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the lists are walked, for the same cycle reason as in insert.
        cache.put(object, rowIndex);
        // Opened before the source list is read, because its size decides whether slots are
        // overwritten or the list is rebuilt.
        OsList teamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamIndex);
        com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface objectSource = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) object;

        RealmList<StatTuple> teamList = objectSource.realmGet$team();
        // Equal sizes mean one setRow per index; otherwise the column gets removeAll followed by
        // appends. With a null source the else branch clears the column and adds nothing.
        if (teamList != null && teamList.size() == teamOsList.size()) {
            int objectCount = teamList.size();
            for (int i = 0; i < objectCount; i++) {
                StatTuple teamItem = teamList.get(i);
                Long cacheItemIndexteam = cache.get(teamItem);
                if (cacheItemIndexteam == null) {
                    // An uncached element is passed to the StatTuple proxy's insertOrUpdate, and
                    // the index it returns is stored at slot i.
                    cacheItemIndexteam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, teamItem, cache);
                }
                teamOsList.setRow(i, cacheItemIndexteam);
            }
        } else {
            // Clears every existing link before the appends, so the final order matches the source
            // list.
            teamOsList.removeAll();
            if (teamList != null) {
                for (StatTuple teamItem : teamList) {
                    Long cacheItemIndexteam = cache.get(teamItem);
                    if (cacheItemIndexteam == null) {
                        cacheItemIndexteam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, teamItem, cache);
                    }
                    teamOsList.addRow(cacheItemIndexteam);
                }
            }
        }

        // opponent uses the same overwrite-or-rebuild choice as team.
        OsList opponentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.opponentIndex);
        RealmList<StatTuple> opponentList = objectSource.realmGet$opponent();
        if (opponentList != null && opponentList.size() == opponentOsList.size()) {
            int objectCount = opponentList.size();
            for (int i = 0; i < objectCount; i++) {
                StatTuple opponentItem = opponentList.get(i);
                Long cacheItemIndexopponent = cache.get(opponentItem);
                if (cacheItemIndexopponent == null) {
                    cacheItemIndexopponent = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, opponentItem, cache);
                }
                opponentOsList.setRow(i, cacheItemIndexopponent);
            }
        } else {
            opponentOsList.removeAll();
            if (opponentList != null) {
                for (StatTuple opponentItem : opponentList) {
                    Long cacheItemIndexopponent = cache.get(opponentItem);
                    if (cacheItemIndexopponent == null) {
                        cacheItemIndexopponent = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, opponentItem, cache);
                    }
                    opponentOsList.addRow(cacheItemIndexopponent);
                }
            }
        }

        // periods uses the same choice, with PeriodStat elements passed to the PeriodStat proxy.
        OsList periodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.periodsIndex);
        RealmList<PeriodStat> periodsList = objectSource.realmGet$periods();
        if (periodsList != null && periodsList.size() == periodsOsList.size()) {
            int objectCount = periodsList.size();
            for (int i = 0; i < objectCount; i++) {
                PeriodStat periodsItem = periodsList.get(i);
                Long cacheItemIndexperiods = cache.get(periodsItem);
                if (cacheItemIndexperiods == null) {
                    cacheItemIndexperiods = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insertOrUpdate(realm, periodsItem, cache);
                }
                periodsOsList.setRow(i, cacheItemIndexperiods);
            }
        } else {
            periodsOsList.removeAll();
            if (periodsList != null) {
                for (PeriodStat periodsItem : periodsList) {
                    Long cacheItemIndexperiods = cache.get(periodsItem);
                    if (cacheItemIndexperiods == null) {
                        cacheItemIndexperiods = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insertOrUpdate(realm, periodsItem, cache);
                    }
                    periodsOsList.addRow(cacheItemIndexperiods);
                }
            }
        }

        // homeTeam uses the same overwrite-or-rebuild choice.
        OsList homeTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeTeamIndex);
        RealmList<StatTuple> homeTeamList = objectSource.realmGet$homeTeam();
        if (homeTeamList != null && homeTeamList.size() == homeTeamOsList.size()) {
            int objectCount = homeTeamList.size();
            for (int i = 0; i < objectCount; i++) {
                StatTuple homeTeamItem = homeTeamList.get(i);
                Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                if (cacheItemIndexhomeTeam == null) {
                    cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, homeTeamItem, cache);
                }
                homeTeamOsList.setRow(i, cacheItemIndexhomeTeam);
            }
        } else {
            homeTeamOsList.removeAll();
            if (homeTeamList != null) {
                for (StatTuple homeTeamItem : homeTeamList) {
                    Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                    if (cacheItemIndexhomeTeam == null) {
                        cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, homeTeamItem, cache);
                    }
                    homeTeamOsList.addRow(cacheItemIndexhomeTeam);
                }
            }
        }

        // awayTeam uses the same overwrite-or-rebuild choice.
        OsList awayTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awayTeamIndex);
        RealmList<StatTuple> awayTeamList = objectSource.realmGet$awayTeam();
        if (awayTeamList != null && awayTeamList.size() == awayTeamOsList.size()) {
            int objectCount = awayTeamList.size();
            for (int i = 0; i < objectCount; i++) {
                StatTuple awayTeamItem = awayTeamList.get(i);
                Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                if (cacheItemIndexawayTeam == null) {
                    cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, awayTeamItem, cache);
                }
                awayTeamOsList.setRow(i, cacheItemIndexawayTeam);
            }
        } else {
            awayTeamOsList.removeAll();
            if (awayTeamList != null) {
                for (StatTuple awayTeamItem : awayTeamList) {
                    Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                    if (cacheItemIndexawayTeam == null) {
                        cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, awayTeamItem, cache);
                    }
                    awayTeamOsList.addRow(cacheItemIndexawayTeam);
                }
            }
        }

        // Returns the index of the newly created row.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate applies the single-object rules to each GameStatistics from the
     * iterator. Objects already in cache are skipped, and same-Realm proxies are recorded by their
     * existing index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GameStatistics.class);
        long tableNativePtr = table.getNativePtr();
        GameStatisticsColumnInfo columnInfo = (GameStatisticsColumnInfo) realm.getSchema().getColumnInfo(GameStatistics.class);
        GameStatistics object = null;
        while (objects.hasNext()) {
            object = (GameStatistics) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Recording the index makes a repeat of this object in the iterator hit the
                    // containsKey check.
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a new row, cached before its lists so that cyclic
                // references resolve to it.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                OsList teamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamIndex);
                com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface objectSource = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) object;

                RealmList<StatTuple> teamList = objectSource.realmGet$team();
                if (teamList != null && teamList.size() == teamOsList.size()) {
                    int objectCount = teamList.size();
                    for (int i = 0; i < objectCount; i++) {
                        StatTuple teamItem = teamList.get(i);
                        Long cacheItemIndexteam = cache.get(teamItem);
                        if (cacheItemIndexteam == null) {
                            cacheItemIndexteam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, teamItem, cache);
                        }
                        teamOsList.setRow(i, cacheItemIndexteam);
                    }
                } else {
                    teamOsList.removeAll();
                    if (teamList != null) {
                        for (StatTuple teamItem : teamList) {
                            Long cacheItemIndexteam = cache.get(teamItem);
                            if (cacheItemIndexteam == null) {
                                cacheItemIndexteam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, teamItem, cache);
                            }
                            teamOsList.addRow(cacheItemIndexteam);
                        }
                    }
                }

                // opponent, periods, homeTeam and awayTeam below repeat the team step with their
                // own column keys.
                OsList opponentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.opponentIndex);
                RealmList<StatTuple> opponentList = objectSource.realmGet$opponent();
                if (opponentList != null && opponentList.size() == opponentOsList.size()) {
                    int objectCount = opponentList.size();
                    for (int i = 0; i < objectCount; i++) {
                        StatTuple opponentItem = opponentList.get(i);
                        Long cacheItemIndexopponent = cache.get(opponentItem);
                        if (cacheItemIndexopponent == null) {
                            cacheItemIndexopponent = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, opponentItem, cache);
                        }
                        opponentOsList.setRow(i, cacheItemIndexopponent);
                    }
                } else {
                    opponentOsList.removeAll();
                    if (opponentList != null) {
                        for (StatTuple opponentItem : opponentList) {
                            Long cacheItemIndexopponent = cache.get(opponentItem);
                            if (cacheItemIndexopponent == null) {
                                cacheItemIndexopponent = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, opponentItem, cache);
                            }
                            opponentOsList.addRow(cacheItemIndexopponent);
                        }
                    }
                }

                OsList periodsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.periodsIndex);
                RealmList<PeriodStat> periodsList = objectSource.realmGet$periods();
                if (periodsList != null && periodsList.size() == periodsOsList.size()) {
                    int objectCount = periodsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        PeriodStat periodsItem = periodsList.get(i);
                        Long cacheItemIndexperiods = cache.get(periodsItem);
                        if (cacheItemIndexperiods == null) {
                            cacheItemIndexperiods = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insertOrUpdate(realm, periodsItem, cache);
                        }
                        periodsOsList.setRow(i, cacheItemIndexperiods);
                    }
                } else {
                    periodsOsList.removeAll();
                    if (periodsList != null) {
                        for (PeriodStat periodsItem : periodsList) {
                            Long cacheItemIndexperiods = cache.get(periodsItem);
                            if (cacheItemIndexperiods == null) {
                                cacheItemIndexperiods = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insertOrUpdate(realm, periodsItem, cache);
                            }
                            periodsOsList.addRow(cacheItemIndexperiods);
                        }
                    }
                }

                OsList homeTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeTeamIndex);
                RealmList<StatTuple> homeTeamList = objectSource.realmGet$homeTeam();
                if (homeTeamList != null && homeTeamList.size() == homeTeamOsList.size()) {
                    int objectCount = homeTeamList.size();
                    for (int i = 0; i < objectCount; i++) {
                        StatTuple homeTeamItem = homeTeamList.get(i);
                        Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                        if (cacheItemIndexhomeTeam == null) {
                            cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, homeTeamItem, cache);
                        }
                        homeTeamOsList.setRow(i, cacheItemIndexhomeTeam);
                    }
                } else {
                    homeTeamOsList.removeAll();
                    if (homeTeamList != null) {
                        for (StatTuple homeTeamItem : homeTeamList) {
                            Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                            if (cacheItemIndexhomeTeam == null) {
                                cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, homeTeamItem, cache);
                            }
                            homeTeamOsList.addRow(cacheItemIndexhomeTeam);
                        }
                    }
                }

                OsList awayTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awayTeamIndex);
                RealmList<StatTuple> awayTeamList = objectSource.realmGet$awayTeam();
                if (awayTeamList != null && awayTeamList.size() == awayTeamOsList.size()) {
                    int objectCount = awayTeamList.size();
                    for (int i = 0; i < objectCount; i++) {
                        StatTuple awayTeamItem = awayTeamList.get(i);
                        Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                        if (cacheItemIndexawayTeam == null) {
                            cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, awayTeamItem, cache);
                        }
                        awayTeamOsList.setRow(i, cacheItemIndexawayTeam);
                    }
                } else {
                    awayTeamOsList.removeAll();
                    if (awayTeamList != null) {
                        for (StatTuple awayTeamItem : awayTeamList) {
                            Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                            if (cacheItemIndexawayTeam == null) {
                                cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, awayTeamItem, cache);
                            }
                            awayTeamOsList.addRow(cacheItemIndexawayTeam);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject whose lists are filled down to maxDepth link hops
     * from the starting object. At currentDepth == maxDepth the lists are set to null instead of
     * copied. Past maxDepth, or for a null input, the result is null. cache maps managed objects
     * to their copies and to the shallowest depth at which each was built, so shared objects stay
     * shared in the copy.
     */
    public static GameStatistics createDetachedCopy(GameStatistics realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GameStatistics unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GameStatistics();
            // Registered before the lists are filled, so a cycle back to realmObject finds this
            // copy instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GameStatistics)cachedObject.object;
            }
            // The same unmanaged instance is refilled from the shallower depth. Example: first met
            // at depth 3 with maxDepth 3, its lists were nulled. Met again at depth 1, minDepth
            // drops to 1 and its lists are copied.
            unmanagedObject = (GameStatistics)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxyInterface) realmObject;
        // At the depth limit the copy's list is null, not an empty list. Example: maxDepth 0 gives
        // all five lists null, and maxDepth 1 fills them with element copies made at depth 1.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$team(null);
        } else {
            RealmList<StatTuple> managedteamList = realmSource.realmGet$team();
            RealmList<StatTuple> unmanagedteamList = new RealmList<StatTuple>();
            // The new list is installed before it is filled, and the elements are then added to
            // that same instance.
            unmanagedCopy.realmSet$team(unmanagedteamList);
            // The elements sit one hop further away, so they are copied at currentDepth + 1.
            int nextDepth = currentDepth + 1;
            int size = managedteamList.size();
            for (int i = 0; i < size; i++) {
                StatTuple item = managedteamList.get(i);
                // The StatTuple proxy's createDetachedCopy shares cache with this call, and its
                // result is appended whatever it is.
                StatTuple proxyobject = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedteamList.add(proxyobject);
            }
        }

        if (currentDepth == maxDepth) {
            // opponent, periods, homeTeam and awayTeam below follow the same nulled-or-copied rule
            // as team.
            unmanagedCopy.realmSet$opponent(null);
        } else {
            RealmList<StatTuple> managedopponentList = realmSource.realmGet$opponent();
            RealmList<StatTuple> unmanagedopponentList = new RealmList<StatTuple>();
            unmanagedCopy.realmSet$opponent(unmanagedopponentList);
            int nextDepth = currentDepth + 1;
            int size = managedopponentList.size();
            for (int i = 0; i < size; i++) {
                StatTuple item = managedopponentList.get(i);
                StatTuple proxyobject = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedopponentList.add(proxyobject);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$periods(null);
        } else {
            RealmList<PeriodStat> managedperiodsList = realmSource.realmGet$periods();
            RealmList<PeriodStat> unmanagedperiodsList = new RealmList<PeriodStat>();
            unmanagedCopy.realmSet$periods(unmanagedperiodsList);
            int nextDepth = currentDepth + 1;
            int size = managedperiodsList.size();
            for (int i = 0; i < size; i++) {
                PeriodStat item = managedperiodsList.get(i);
                // periods elements are detached by the PeriodStat proxy with the same cache and
                // depth limit.
                PeriodStat proxyobject = com_ixmerex_fan_model_realm_PeriodStatRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedperiodsList.add(proxyobject);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$homeTeam(null);
        } else {
            RealmList<StatTuple> managedhomeTeamList = realmSource.realmGet$homeTeam();
            RealmList<StatTuple> unmanagedhomeTeamList = new RealmList<StatTuple>();
            unmanagedCopy.realmSet$homeTeam(unmanagedhomeTeamList);
            int nextDepth = currentDepth + 1;
            int size = managedhomeTeamList.size();
            for (int i = 0; i < size; i++) {
                StatTuple item = managedhomeTeamList.get(i);
                StatTuple proxyobject = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedhomeTeamList.add(proxyobject);
            }
        }

        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$awayTeam(null);
        } else {
            RealmList<StatTuple> managedawayTeamList = realmSource.realmGet$awayTeam();
            RealmList<StatTuple> unmanagedawayTeamList = new RealmList<StatTuple>();
            unmanagedCopy.realmSet$awayTeam(unmanagedawayTeamList);
            int nextDepth = currentDepth + 1;
            int size = managedawayTeamList.size();
            for (int i = 0; i < size; i++) {
                StatTuple item = managedawayTeamList.get(i);
                StatTuple proxyobject = com_ixmerex_fan_model_realm_StatTupleRealmProxy.createDetachedCopy(item, nextDepth, maxDepth, cache);
                unmanagedawayTeamList.add(proxyobject);
            }
        }

        // Returns the copy, which stays registered in cache for later hits.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted row or a closed Realm, gets a fixed string and its
        // row is never touched.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each size comes from realmGet$, so printing also creates and caches any list wrappers
        // not yet built.
        StringBuilder stringBuilder = new StringBuilder("GameStatistics = proxy[");
        stringBuilder.append("{team:");
        stringBuilder.append("RealmList<StatTuple>[").append(realmGet$team().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opponent:");
        stringBuilder.append("RealmList<StatTuple>[").append(realmGet$opponent().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{periods:");
        stringBuilder.append("RealmList<PeriodStat>[").append(realmGet$periods().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeTeam:");
        stringBuilder.append("RealmList<StatTuple>[").append(realmGet$homeTeam().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awayTeam:");
        stringBuilder.append("RealmList<StatTuple>[").append(realmGet$awayTeam().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the usual 17 and 31 seeds, so each component shifts the result before the next is
        // added.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Example: index 5 gives 5, and index 4294967297 (high
        // word 1, low word 1) gives 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixmerex_fan_model_realm_GameStatisticsRealmProxy aGameStatistics = (com_ixmerex_fan_model_realm_GameStatisticsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aGameStatistics.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison in which two null paths count as equal; the table name check
        // below works the same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGameStatistics.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once the Realm and the table are known to match.
        if (proxyState.getRow$realm().getIndex() != aGameStatistics.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
