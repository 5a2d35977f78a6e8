/*
 * Binds the PlayerStatistics model to a Realm table whose four persisted fields, team, opponent,
 * homeTeam and awayTeam, are each a list of links to PlayerStatistic rows. A proxy instance is
 * tied to one row: newProxyInstance fills the thread-local object context,
 * realm$injectObjectContext pulls realm, row and column indexes from it, and each accessor then
 * reads or writes that row's OsList for its column. Static helpers import JSON, copy objects into
 * a Realm, insert them by row index and detach them again. The copy, insert and detach helpers
 * record each object in a shared identity cache before filling its lists, so cyclic references end
 * on a cache hit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.PlayerStatistic;
import com.ixmerex.fan.model.realm.PlayerStatistics;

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
 * Managed view of one PlayerStatistics row. It extends the model class so it can be returned
 * wherever a PlayerStatistics is expected, and it implements the accessor interface that the
 * static helpers cast to when they read or write fields of either managed or plain instances.
 */
public class com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy extends PlayerStatistics
    implements RealmObjectProxy, com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface {

    /**
     * Column indexes for the four list columns, looked up by name in the runtime schema of the
     * PlayerStatistics table. The accessors, copy and insert helpers address columns only through
     * these values, so they must come from the same schema as the Realm in use.
     */
    static final class PlayerStatisticsColumnInfo extends ColumnInfo {
        long teamIndex;
        long opponentIndex;
        long homeTeamIndex;
        long awayTeamIndex;
        long maxColumnIndexValue;

        PlayerStatisticsColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for four column entries, matching the four addColumnDetails calls below;
            // adding a list field needs both a larger count and a new call.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PlayerStatistics");
            // The Java field name and the stored column name are both "team"; the returned index
            // is what realmGet$team, realmSet$team and the insert helpers pass to OsList.
            this.teamIndex = addColumnDetails("team", "team", objectSchemaInfo);
            this.opponentIndex = addColumnDetails("opponent", "opponent", objectSchemaInfo);
            this.homeTeamIndex = addColumnDetails("homeTeam", "homeTeam", objectSchemaInfo);
            this.awayTeamIndex = addColumnDetails("awayTeam", "awayTeam", objectSchemaInfo);
            // Largest column index in the table, handed to OsObjectBuilder in copy as its column
            // bound.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a snapshot of src with the given mutability; the base constructor handles the
         * shared details and copy(src, this) then carries over the five index fields declared
         * here.
         */
        PlayerStatisticsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a PlayerStatisticsColumnInfo rather than a plain ColumnInfo, so the five index
         * fields travel with the copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PlayerStatisticsColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be PlayerStatisticsColumnInfo or the casts throw ClassCastException;
         * every index field, maxColumnIndexValue included, is copied so the destination addresses
         * exactly the same columns.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final PlayerStatisticsColumnInfo src = (PlayerStatisticsColumnInfo) rawSrc;
            final PlayerStatisticsColumnInfo dst = (PlayerStatisticsColumnInfo) rawDst;
            dst.teamIndex = src.teamIndex;
            dst.opponentIndex = src.opponentIndex;
            dst.homeTeamIndex = src.homeTeamIndex;
            dst.awayTeamIndex = src.awayTeamIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialized and shared by all callers of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this and proxyState are filled by realm$injectObjectContext from the thread-local
     * context and are required by every accessor below.
     */
    private PlayerStatisticsColumnInfo columnInfo;
    private ProxyState<PlayerStatistics> proxyState;
    /**
     * Lazily built list views, one per column, kept after the first getter call so repeated reads
     * return the same RealmList instance; this class never resets them.
     */
    private RealmList<PlayerStatistic> teamRealmList;
    private RealmList<PlayerStatistic> opponentRealmList;
    private RealmList<PlayerStatistic> homeTeamRealmList;
    private RealmList<PlayerStatistic> awayTeamRealmList;

    /**
     * Package-private; instances come from newProxyInstance. The body dereferences proxyState, so
     * the object context must already have been injected when it runs, which is why
     * newProxyInstance sets the context before calling new.
     */
    com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value flag and the excluded fields from the
     * thread-local context into a new ProxyState. The early return makes repeat calls do nothing,
     * so once proxyState exists the original row binding is kept. The cast of getColumnInfo
     * requires the context to hold a PlayerStatisticsColumnInfo.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PlayerStatisticsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PlayerStatistics>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a live RealmList over the row's team column. The Realm is checked on every call,
     * even when the cached list is returned, so use of an invalid Realm fails here rather than
     * inside the list; the first call wraps the column's OsList and later calls reuse that
     * wrapper.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PlayerStatistic> realmGet$team() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (teamRealmList != null) {
            return teamRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.teamIndex);
            teamRealmList = new RealmList<PlayerStatistic>(PlayerStatistic.class, osList, proxyState.getRealm$realm());
            return teamRealmList;
        }
    }

    /**
     * Replaces the team links with the rows of value, in order; a null value empties the column.
     * Each element is checked with checkValidObject and then cast to RealmObjectProxy to read its
     * row index, so outside construction the list must hold proxies.
     */
    @Override
    public void realmSet$team(RealmList<PlayerStatistic> value) {
        // While the object is being created through the object context, the context flags decide
        // whether this assignment is applied at all: with default values refused, or with "team"
        // in excludeFields (as the JSON importer sets for keys it fills itself), the call does
        // nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("team")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt: null items and
            // already-managed items are kept, every other item is copied into the Realm with
            // copyToRealm and the managed copy takes its place. Example: [managed A, unmanaged B]
            // becomes [A, copy of B]. This rewrite happens only during construction.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PlayerStatistic> original = value;
                value = new RealmList<PlayerStatistic>();
                for (PlayerStatistic item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Reached only when the assignment is to be applied; the Realm is checked before the row's
        // list is read.
        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.teamIndex);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
        if (value != null && value.size() == links.size()) {
            // Example: links holds 3 rows and value has 3 items, so each slot i is overwritten
            // with the row of value's item i and the list is never cleared; had value held 2
            // items, the else branch would clear all 3 links and append 2.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Clearing first and then appending gives the column exactly value's order; a null
            // value stops right after the clear, leaving zero links.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, validity-checked list view as realmGet$team, over the opponent column.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PlayerStatistic> realmGet$opponent() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (opponentRealmList != null) {
            return opponentRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.opponentIndex);
            opponentRealmList = new RealmList<PlayerStatistic>(PlayerStatistic.class, osList, proxyState.getRealm$realm());
            return opponentRealmList;
        }
    }

    /**
     * Same rules as realmSet$team, applied to the opponent column and gated by "opponent" in
     * excludeFields.
     */
    @Override
    public void realmSet$opponent(RealmList<PlayerStatistic> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("opponent")) {
                return;
            }
            // Unmanaged input is rebuilt with managed copies before linking, as in realmSet$team;
            // null and managed items pass through unchanged.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PlayerStatistic> original = value;
                value = new RealmList<PlayerStatistic>();
                for (PlayerStatistic item : original) {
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
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
        if (value != null && value.size() == links.size()) {
            // Equal sizes: overwrite in place, e.g. 4 existing links and 4 new items give 4 setRow
            // calls and no removal.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Different sizes or a null value: empty the column first; null ends here with an
            // empty list.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, validity-checked list view as realmGet$team, over the homeTeam column.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PlayerStatistic> realmGet$homeTeam() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (homeTeamRealmList != null) {
            return homeTeamRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.homeTeamIndex);
            homeTeamRealmList = new RealmList<PlayerStatistic>(PlayerStatistic.class, osList, proxyState.getRealm$realm());
            return homeTeamRealmList;
        }
    }

    /**
     * Same rules as realmSet$team for the homeTeam column; "homeTeam" in excludeFields suppresses
     * the assignment during construction.
     */
    @Override
    public void realmSet$homeTeam(RealmList<PlayerStatistic> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("homeTeam")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PlayerStatistic> original = value;
                value = new RealmList<PlayerStatistic>();
                for (PlayerStatistic item : original) {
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
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
        if (value != null && value.size() == links.size()) {
            // Sizes match, so slots are overwritten one by one instead of clearing a list that
            // value might itself be reading from.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A size mismatch or null value rebuilds the column from scratch, e.g. 5 links and 2
            // items end as exactly those 2 links.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Same lazy, validity-checked list view as realmGet$team, over the awayTeam column.
     */
    @SuppressWarnings("cast")
    @Override
    public RealmList<PlayerStatistic> realmGet$awayTeam() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (awayTeamRealmList != null) {
            return awayTeamRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.awayTeamIndex);
            awayTeamRealmList = new RealmList<PlayerStatistic>(PlayerStatistic.class, osList, proxyState.getRealm$realm());
            return awayTeamRealmList;
        }
    }

    /**
     * Same rules as realmSet$team for the awayTeam column; "awayTeam" in excludeFields suppresses
     * the assignment during construction.
     */
    @Override
    public void realmSet$awayTeam(RealmList<PlayerStatistic> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("awayTeam")) {
                return;
            }
            // During construction an unmanaged list is replaced by one holding only managed
            // objects or nulls, copying unmanaged items into the Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PlayerStatistic> original = value;
                value = new RealmList<PlayerStatistic>();
                for (PlayerStatistic item : original) {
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
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Null clears the column and returns; any other mismatched list is appended after the
            // clear in its own order.
            links.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this class expects: name "PlayerStatistics", four persisted properties
     * and no computed ones, each a LIST link to the PlayerStatistic table. Names must agree with
     * the PlayerStatisticsColumnInfo lookups and with getSimpleClassName.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PlayerStatistics", 4, 0);
        builder.addPersistedLinkProperty("team", RealmFieldType.LIST, "PlayerStatistic");
        builder.addPersistedLinkProperty("opponent", RealmFieldType.LIST, "PlayerStatistic");
        builder.addPersistedLinkProperty("homeTeam", RealmFieldType.LIST, "PlayerStatistic");
        builder.addPersistedLinkProperty("awayTeam", RealmFieldType.LIST, "PlayerStatistic");
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialization, so every caller sees the same
     * schema object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column indexes against a concrete schema, which must contain a
     * PlayerStatistics table.
     */
    public static PlayerStatisticsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PlayerStatisticsColumnInfo(schemaInfo);
    }

    /**
     * Creates a new managed PlayerStatistics in realm from a JSON object. Each list key present in
     * json replaces that list, and missing keys keep whatever creation gave them; update is only
     * passed on to the nested PlayerStatistic items. Example:
     * {"team":[{...},{...}],"opponent":null} yields 2 team items, an empty opponent list, and
     * homeTeam and awayTeam as created.
     */
    @SuppressWarnings("cast")
    public static PlayerStatistics createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Keys present in json are excluded from default assignment during creation, because a
        // realmSet$ call for an excluded field returns early while under construction; the JSON
        // values below are then the only source for those lists.
        final List<String> excludeFields = new ArrayList<String>(4);
        if (json.has("team")) {
            excludeFields.add("team");
        }
        if (json.has("opponent")) {
            excludeFields.add("opponent");
        }
        if (json.has("homeTeam")) {
            excludeFields.add("homeTeam");
        }
        if (json.has("awayTeam")) {
            excludeFields.add("awayTeam");
        }
        // Creates the row and its proxy; from here on obj is managed, so its setters write
        // straight to the row.
        PlayerStatistics obj = realm.createObjectInternal(PlayerStatistics.class, true, excludeFields);

        // obj is viewed through the accessor interface so the list getters and setters can be
        // called on it.
        final com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) obj;
        if (json.has("team")) {
            // An explicit JSON null clears the list through the setter's null path; an array first
            // clears the list, then appends each element in array order.
            if (json.isNull("team")) {
                objProxy.realmSet$team(null);
            } else {
                objProxy.realmGet$team().clear();
                JSONArray array = json.getJSONArray("team");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is created or updated by the PlayerStatistic proxy with the
                    // same update flag. A non-object element makes getJSONObject throw
                    // JSONException after the list has already been cleared; a non-array value
                    // makes getJSONArray throw before any element is read.
                    PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // realmGet$team returns the cached view, so calling it once per element does
                    // not rebuild the list.
                    objProxy.realmGet$team().add(item);
                }
            }
        }
        // opponent follows the same null-or-array handling as team.
        if (json.has("opponent")) {
            if (json.isNull("opponent")) {
                objProxy.realmSet$opponent(null);
            } else {
                objProxy.realmGet$opponent().clear();
                JSONArray array = json.getJSONArray("opponent");
                for (int i = 0; i < array.length(); i++) {
                    PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$opponent().add(item);
                }
            }
        }
        // homeTeam follows the same null-or-array handling as team.
        if (json.has("homeTeam")) {
            if (json.isNull("homeTeam")) {
                objProxy.realmSet$homeTeam(null);
            } else {
                objProxy.realmGet$homeTeam().clear();
                JSONArray array = json.getJSONArray("homeTeam");
                for (int i = 0; i < array.length(); i++) {
                    PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$homeTeam().add(item);
                }
            }
        }
        // awayTeam follows the same null-or-array handling as team.
        if (json.has("awayTeam")) {
            if (json.isNull("awayTeam")) {
                objProxy.realmSet$awayTeam(null);
            } else {
                objProxy.realmGet$awayTeam().clear();
                JSONArray array = json.getJSONArray("awayTeam");
                for (int i = 0; i < array.length(); i++) {
                    PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$awayTeam().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(11)
    @SuppressWarnings("cast")
    public static PlayerStatistics createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain instance, not a proxy, so nothing reaches realm until copyToRealm below.
        PlayerStatistics obj = new PlayerStatistics();
        final com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may arrive in any order; a repeated key is processed again and its later value
            // wins.
            String name = reader.nextName();
            if (name.equals("team")) {
                // The next token is peeked so a null value is consumed with skipValue instead of
                // reaching beginArray, which would throw on a null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$team(null);
                } else {
                    // A fresh list is installed first so realmGet$team returns a non-null list to
                    // append into; it also discards any list from an earlier team key.
                    objProxy.realmSet$team(new RealmList<PlayerStatistic>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // Nested objects are read from the same reader, which is left after each
                        // element so hasNext sees the next element or the end of the array.
                        PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$team().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("opponent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$opponent(null);
                } else {
                    objProxy.realmSet$opponent(new RealmList<PlayerStatistic>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$opponent().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("homeTeam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$homeTeam(null);
                } else {
                    objProxy.realmSet$homeTeam(new RealmList<PlayerStatistic>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$homeTeam().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("awayTeam")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$awayTeam(null);
                } else {
                    objProxy.realmSet$awayTeam(new RealmList<PlayerStatistic>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$awayTeam().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested or not.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm writes the assembled object, and with it the collected list items, and
        // returns the managed proxy.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to row: the context is filled with realm, the row, this class's column
     * info, no default values and no excluded fields, so construction picks them up; clearing
     * afterwards keeps the next object built on this thread from inheriting this row.
     */
    private static com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The constructor reads realm, row and column info from the thread-local object context
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PlayerStatistics.class), false, Collections.<String>emptyList());
        com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy obj = new com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a PlayerStatistics managed by realm for object. A managed object from another thread
     * is rejected with IllegalArgumentException; one already in a Realm at the same path is
     * returned unchanged. Otherwise the cache of already-copied sources is consulted before a
     * fresh copy is made, so each source maps to one copy per call tree.
     */
    public static PlayerStatistics copyOrUpdate(Realm realm, PlayerStatisticsColumnInfo columnInfo, PlayerStatistics object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Thread ids are compared before paths, so a cross-thread object is rejected even when
            // it lives in the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                    " threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PlayerStatistics) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Writes newObject into realm as a new row and returns its proxy. The proxy is cached under
     * newObject before any list is filled, so when a nested copy reaches newObject again it finds
     * the cache entry instead of copying it a second time.
     */
    public static PlayerStatistics copy(Realm realm, PlayerStatisticsColumnInfo columnInfo, PlayerStatistics newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PlayerStatistics) cachedRealmObject;
        }

        // The source is read only through the accessor interface, so it may be a plain object or a
        // proxy of another Realm file.
        final com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) newObject;

        Table table = realm.getTable(PlayerStatistics.class);
        // The table holds only list columns, so the builder creates an empty row; the lists are
        // filled afterwards through the proxy.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<PlayerStatistic> teamList = realmObjectSource.realmGet$team();
        // A null source list leaves the new row's team column as created; a non-null list is
        // cleared and refilled in source order, reusing cached copies and otherwise copying each
        // item through the PlayerStatistic proxy with the same update flag, cache and flags.
        if (teamList != null) {
            RealmList<PlayerStatistic> teamClonedList = realmObjectCopy.realmGet$team();
            teamClonedList.clear();
            for (int i = 0; i < teamList.size(); i++) {
                PlayerStatistic teamItem = teamList.get(i);
                // A cache hit means the item was already copied earlier in this call tree; e.g.
                // the same statistic listed under both team and homeTeam is copied once and linked
                // twice.
                PlayerStatistic cachePlayerStatistic = (PlayerStatistic) cache.get(teamItem);
                if (cachePlayerStatistic != null) {
                    teamClonedList.add((PlayerStatistic) cachePlayerStatistic);
                } else {
                    teamClonedList.add(com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.PlayerStatisticColumnInfo) realm.getSchema().getColumnInfo(PlayerStatistic.class), teamItem, update, cache, flags));
                }
            }
        }

        RealmList<PlayerStatistic> opponentList = realmObjectSource.realmGet$opponent();
        // opponent is copied the same way as team, sharing the one cache.
        if (opponentList != null) {
            RealmList<PlayerStatistic> opponentClonedList = realmObjectCopy.realmGet$opponent();
            opponentClonedList.clear();
            for (int i = 0; i < opponentList.size(); i++) {
                PlayerStatistic opponentItem = opponentList.get(i);
                PlayerStatistic cachePlayerStatistic = (PlayerStatistic) cache.get(opponentItem);
                if (cachePlayerStatistic != null) {
                    opponentClonedList.add((PlayerStatistic) cachePlayerStatistic);
                } else {
                    opponentClonedList.add(com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.PlayerStatisticColumnInfo) realm.getSchema().getColumnInfo(PlayerStatistic.class), opponentItem, update, cache, flags));
                }
            }
        }

        RealmList<PlayerStatistic> homeTeamList = realmObjectSource.realmGet$homeTeam();
        // homeTeam is copied the same way as team, sharing the one cache.
        if (homeTeamList != null) {
            RealmList<PlayerStatistic> homeTeamClonedList = realmObjectCopy.realmGet$homeTeam();
            homeTeamClonedList.clear();
            for (int i = 0; i < homeTeamList.size(); i++) {
                PlayerStatistic homeTeamItem = homeTeamList.get(i);
                PlayerStatistic cachePlayerStatistic = (PlayerStatistic) cache.get(homeTeamItem);
                if (cachePlayerStatistic != null) {
                    homeTeamClonedList.add((PlayerStatistic) cachePlayerStatistic);
                } else {
                    homeTeamClonedList.add(com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.PlayerStatisticColumnInfo) realm.getSchema().getColumnInfo(PlayerStatistic.class), homeTeamItem, update, cache, flags));
                }
            }
        }

        RealmList<PlayerStatistic> awayTeamList = realmObjectSource.realmGet$awayTeam();
        // awayTeam is copied the same way as team, sharing the one cache.
        if (awayTeamList != null) {
            RealmList<PlayerStatistic> awayTeamClonedList = realmObjectCopy.realmGet$awayTeam();
            awayTeamClonedList.clear();
            for (int i = 0; i < awayTeamList.size(); i++) {
                PlayerStatistic awayTeamItem = awayTeamList.get(i);
                PlayerStatistic cachePlayerStatistic = (PlayerStatistic) cache.get(awayTeamItem);
                if (cachePlayerStatistic != null) {
                    awayTeamClonedList.add((PlayerStatistic) cachePlayerStatistic);
                } else {
                    awayTeamClonedList.add(com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.PlayerStatisticColumnInfo) realm.getSchema().getColumnInfo(PlayerStatistic.class), awayTeamItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Inserts object and everything reachable through its lists, returning its row index without
     * building a proxy. An object already managed by a Realm at this path is not inserted again;
     * its existing row index is returned. Each list item is looked up in cache first, so an item
     * met twice gets one row; otherwise the PlayerStatistic proxy inserts it and reports its row
     * index.
     */
    public static long insert(Realm realm, PlayerStatistics object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PlayerStatistics.class);
        table.getNativePtr();
        PlayerStatisticsColumnInfo columnInfo = (PlayerStatisticsColumnInfo) realm.getSchema().getColumnInfo(PlayerStatistics.class);
        long rowIndex = OsObject.createRow(table);
        // Recorded before the lists are walked, so any lookup of object in this cache during the
        // walk gets rowIndex instead of inserting a second row.
        cache.put(object, rowIndex);

        RealmList<PlayerStatistic> teamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$team();
        // Null lists are skipped, leaving the new row's column as created; items are appended in
        // iteration order.
        if (teamList != null) {
            // The OsList is opened on the row just created, and addRow stores each child's row
            // index, which comes from the PlayerStatistic table through the cache or the child
            // insert.
            OsList teamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamIndex);
            for (PlayerStatistic teamItem : teamList) {
                Long cacheItemIndexteam = cache.get(teamItem);
                if (cacheItemIndexteam == null) {
                    cacheItemIndexteam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, teamItem, cache);
                }
                teamOsList.addRow(cacheItemIndexteam);
            }
        }

        RealmList<PlayerStatistic> opponentList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$opponent();
        // opponent is filled the same way as team.
        if (opponentList != null) {
            OsList opponentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.opponentIndex);
            for (PlayerStatistic opponentItem : opponentList) {
                Long cacheItemIndexopponent = cache.get(opponentItem);
                if (cacheItemIndexopponent == null) {
                    cacheItemIndexopponent = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, opponentItem, cache);
                }
                opponentOsList.addRow(cacheItemIndexopponent);
            }
        }

        RealmList<PlayerStatistic> homeTeamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$homeTeam();
        // homeTeam is filled the same way as team.
        if (homeTeamList != null) {
            OsList homeTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeTeamIndex);
            for (PlayerStatistic homeTeamItem : homeTeamList) {
                Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                if (cacheItemIndexhomeTeam == null) {
                    cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, homeTeamItem, cache);
                }
                homeTeamOsList.addRow(cacheItemIndexhomeTeam);
            }
        }

        RealmList<PlayerStatistic> awayTeamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$awayTeam();
        // awayTeam is filled the same way as team.
        if (awayTeamList != null) {
            OsList awayTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awayTeamIndex);
            for (PlayerStatistic awayTeamItem : awayTeamList) {
                Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                if (cacheItemIndexawayTeam == null) {
                    cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, awayTeamItem, cache);
                }
                awayTeamOsList.addRow(cacheItemIndexawayTeam);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of PlayerStatistics; table and column info are fetched
     * once for the whole batch. An object already in cache is skipped entirely, so duplicates in
     * the iterator give one row, and a managed object of this Realm only has its existing row
     * index recorded. Each element must be a PlayerStatistics or the cast throws
     * ClassCastException.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlayerStatistics.class);
        table.getNativePtr();
        PlayerStatisticsColumnInfo columnInfo = (PlayerStatisticsColumnInfo) realm.getSchema().getColumnInfo(PlayerStatistics.class);
        PlayerStatistics object = null;
        while (objects.hasNext()) {
            object = (PlayerStatistics) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            // Same per-object steps as the single insert: record the row index, then fill each
            // non-null list from cached or newly inserted PlayerStatistic rows.
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            RealmList<PlayerStatistic> teamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$team();
            if (teamList != null) {
                OsList teamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamIndex);
                for (PlayerStatistic teamItem : teamList) {
                    Long cacheItemIndexteam = cache.get(teamItem);
                    if (cacheItemIndexteam == null) {
                        cacheItemIndexteam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, teamItem, cache);
                    }
                    teamOsList.addRow(cacheItemIndexteam);
                }
            }

            RealmList<PlayerStatistic> opponentList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$opponent();
            if (opponentList != null) {
                OsList opponentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.opponentIndex);
                for (PlayerStatistic opponentItem : opponentList) {
                    Long cacheItemIndexopponent = cache.get(opponentItem);
                    if (cacheItemIndexopponent == null) {
                        cacheItemIndexopponent = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, opponentItem, cache);
                    }
                    opponentOsList.addRow(cacheItemIndexopponent);
                }
            }

            RealmList<PlayerStatistic> homeTeamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$homeTeam();
            if (homeTeamList != null) {
                OsList homeTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeTeamIndex);
                for (PlayerStatistic homeTeamItem : homeTeamList) {
                    Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                    if (cacheItemIndexhomeTeam == null) {
                        cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, homeTeamItem, cache);
                    }
                    homeTeamOsList.addRow(cacheItemIndexhomeTeam);
                }
            }

            RealmList<PlayerStatistic> awayTeamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$awayTeam();
            if (awayTeamList != null) {
                OsList awayTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awayTeamIndex);
                for (PlayerStatistic awayTeamItem : awayTeamList) {
                    Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                    if (cacheItemIndexawayTeam == null) {
                        cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, awayTeamItem, cache);
                    }
                    awayTeamOsList.addRow(cacheItemIndexawayTeam);
                }
            }
            }
        }
    }

    /**
     * Like insert, but every list column is written even when the source list is null: a null list
     * ends with the column emptied, a list of the same length overwrites slot by slot, and any
     * other length clears and appends. Child items not yet in cache are passed to insertOrUpdate
     * of the PlayerStatistic proxy.
     */
    public static long insertOrUpdate(Realm realm, PlayerStatistics object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(PlayerStatistics.class);
        table.getNativePtr();
        PlayerStatisticsColumnInfo columnInfo = (PlayerStatisticsColumnInfo) realm.getSchema().getColumnInfo(PlayerStatistics.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        OsList teamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamIndex);
        RealmList<PlayerStatistic> teamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$team();
        // Example: a source list of 2 and a column of 2 give two setRow calls; a source of 2 and a
        // column of 0 take the else branch and append 2; a null source only clears.
        if (teamList != null && teamList.size() == teamOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objectCount = teamList.size();
            for (int i = 0; i < objectCount; i++) {
                PlayerStatistic teamItem = teamList.get(i);
                Long cacheItemIndexteam = cache.get(teamItem);
                if (cacheItemIndexteam == null) {
                    cacheItemIndexteam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, teamItem, cache);
                }
                teamOsList.setRow(i, cacheItemIndexteam);
            }
        } else {
            // Cleared even for a null source list, so null means empty here, whereas insert skips
            // a null list.
            teamOsList.removeAll();
            if (teamList != null) {
                for (PlayerStatistic teamItem : teamList) {
                    Long cacheItemIndexteam = cache.get(teamItem);
                    if (cacheItemIndexteam == null) {
                        cacheItemIndexteam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, teamItem, cache);
                    }
                    teamOsList.addRow(cacheItemIndexteam);
                }
            }
        }

        // opponent gets the same overwrite-or-rebuild treatment as team.
        OsList opponentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.opponentIndex);
        RealmList<PlayerStatistic> opponentList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$opponent();
        if (opponentList != null && opponentList.size() == opponentOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objectCount = opponentList.size();
            for (int i = 0; i < objectCount; i++) {
                PlayerStatistic opponentItem = opponentList.get(i);
                Long cacheItemIndexopponent = cache.get(opponentItem);
                if (cacheItemIndexopponent == null) {
                    cacheItemIndexopponent = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, opponentItem, cache);
                }
                opponentOsList.setRow(i, cacheItemIndexopponent);
            }
        } else {
            opponentOsList.removeAll();
            if (opponentList != null) {
                for (PlayerStatistic opponentItem : opponentList) {
                    Long cacheItemIndexopponent = cache.get(opponentItem);
                    if (cacheItemIndexopponent == null) {
                        cacheItemIndexopponent = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, opponentItem, cache);
                    }
                    opponentOsList.addRow(cacheItemIndexopponent);
                }
            }
        }

        // homeTeam gets the same overwrite-or-rebuild treatment as team.
        OsList homeTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeTeamIndex);
        RealmList<PlayerStatistic> homeTeamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$homeTeam();
        if (homeTeamList != null && homeTeamList.size() == homeTeamOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objectCount = homeTeamList.size();
            for (int i = 0; i < objectCount; i++) {
                PlayerStatistic homeTeamItem = homeTeamList.get(i);
                Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                if (cacheItemIndexhomeTeam == null) {
                    cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, homeTeamItem, cache);
                }
                homeTeamOsList.setRow(i, cacheItemIndexhomeTeam);
            }
        } else {
            homeTeamOsList.removeAll();
            if (homeTeamList != null) {
                for (PlayerStatistic homeTeamItem : homeTeamList) {
                    Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                    if (cacheItemIndexhomeTeam == null) {
                        cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, homeTeamItem, cache);
                    }
                    homeTeamOsList.addRow(cacheItemIndexhomeTeam);
                }
            }
        }

        // awayTeam gets the same overwrite-or-rebuild treatment as team.
        OsList awayTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awayTeamIndex);
        RealmList<PlayerStatistic> awayTeamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$awayTeam();
        if (awayTeamList != null && awayTeamList.size() == awayTeamOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
            int objectCount = awayTeamList.size();
            for (int i = 0; i < objectCount; i++) {
                PlayerStatistic awayTeamItem = awayTeamList.get(i);
                Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                if (cacheItemIndexawayTeam == null) {
                    cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, awayTeamItem, cache);
                }
                awayTeamOsList.setRow(i, cacheItemIndexawayTeam);
            }
        } else {
            awayTeamOsList.removeAll();
            if (awayTeamList != null) {
                for (PlayerStatistic awayTeamItem : awayTeamList) {
                    Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                    if (cacheItemIndexawayTeam == null) {
                        cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, awayTeamItem, cache);
                    }
                    awayTeamOsList.addRow(cacheItemIndexawayTeam);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same per-object rules; objects already in cache are
     * skipped and managed objects of this Realm only have their row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(PlayerStatistics.class);
        table.getNativePtr();
        PlayerStatisticsColumnInfo columnInfo = (PlayerStatisticsColumnInfo) realm.getSchema().getColumnInfo(PlayerStatistics.class);
        PlayerStatistics object = null;
        while (objects.hasNext()) {
            object = (PlayerStatistics) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            // Each list column is handled as in the single insertOrUpdate: overwrite on equal
            // length, otherwise clear and append, with a null source ending as an empty column.
            OsList teamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.teamIndex);
            RealmList<PlayerStatistic> teamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$team();
            if (teamList != null && teamList.size() == teamOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                int objectCount = teamList.size();
                for (int i = 0; i < objectCount; i++) {
                    PlayerStatistic teamItem = teamList.get(i);
                    Long cacheItemIndexteam = cache.get(teamItem);
                    if (cacheItemIndexteam == null) {
                        cacheItemIndexteam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, teamItem, cache);
                    }
                    teamOsList.setRow(i, cacheItemIndexteam);
                }
            } else {
                teamOsList.removeAll();
                if (teamList != null) {
                    for (PlayerStatistic teamItem : teamList) {
                        Long cacheItemIndexteam = cache.get(teamItem);
                        if (cacheItemIndexteam == null) {
                            cacheItemIndexteam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, teamItem, cache);
                        }
                        teamOsList.addRow(cacheItemIndexteam);
                    }
                }
            }

            OsList opponentOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.opponentIndex);
            RealmList<PlayerStatistic> opponentList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$opponent();
            if (opponentList != null && opponentList.size() == opponentOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                int objectCount = opponentList.size();
                for (int i = 0; i < objectCount; i++) {
                    PlayerStatistic opponentItem = opponentList.get(i);
                    Long cacheItemIndexopponent = cache.get(opponentItem);
                    if (cacheItemIndexopponent == null) {
                        cacheItemIndexopponent = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, opponentItem, cache);
                    }
                    opponentOsList.setRow(i, cacheItemIndexopponent);
                }
            } else {
                opponentOsList.removeAll();
                if (opponentList != null) {
                    for (PlayerStatistic opponentItem : opponentList) {
                        Long cacheItemIndexopponent = cache.get(opponentItem);
                        if (cacheItemIndexopponent == null) {
                            cacheItemIndexopponent = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, opponentItem, cache);
                        }
                        opponentOsList.addRow(cacheItemIndexopponent);
                    }
                }
            }

            OsList homeTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.homeTeamIndex);
            RealmList<PlayerStatistic> homeTeamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$homeTeam();
            if (homeTeamList != null && homeTeamList.size() == homeTeamOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                int objectCount = homeTeamList.size();
                for (int i = 0; i < objectCount; i++) {
                    PlayerStatistic homeTeamItem = homeTeamList.get(i);
                    Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                    if (cacheItemIndexhomeTeam == null) {
                        cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, homeTeamItem, cache);
                    }
                    homeTeamOsList.setRow(i, cacheItemIndexhomeTeam);
                }
            } else {
                homeTeamOsList.removeAll();
                if (homeTeamList != null) {
                    for (PlayerStatistic homeTeamItem : homeTeamList) {
                        Long cacheItemIndexhomeTeam = cache.get(homeTeamItem);
                        if (cacheItemIndexhomeTeam == null) {
                            cacheItemIndexhomeTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, homeTeamItem, cache);
                        }
                        homeTeamOsList.addRow(cacheItemIndexhomeTeam);
                    }
                }
            }

            OsList awayTeamOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.awayTeamIndex);
            RealmList<PlayerStatistic> awayTeamList = ((com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) object).realmGet$awayTeam();
            if (awayTeamList != null && awayTeamList.size() == awayTeamOsList.size()) {
                // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are backed by the same row.
                int objectCount = awayTeamList.size();
                for (int i = 0; i < objectCount; i++) {
                    PlayerStatistic awayTeamItem = awayTeamList.get(i);
                    Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                    if (cacheItemIndexawayTeam == null) {
                        cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, awayTeamItem, cache);
                    }
                    awayTeamOsList.setRow(i, cacheItemIndexawayTeam);
                }
            } else {
                awayTeamOsList.removeAll();
                if (awayTeamList != null) {
                    for (PlayerStatistic awayTeamItem : awayTeamList) {
                        Long cacheItemIndexawayTeam = cache.get(awayTeamItem);
                        if (cacheItemIndexawayTeam == null) {
                            cacheItemIndexawayTeam = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, awayTeamItem, cache);
                        }
                        awayTeamOsList.addRow(cacheItemIndexawayTeam);
                    }
                }
            }
            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject down to maxDepth levels of links; beyond maxDepth,
     * or for a null object, null is returned. At exactly maxDepth the object itself is copied but
     * its four lists are set to null rather than followed. The cache maps each managed object to
     * its copy and the shallowest depth it was filled at, so shared items yield one unmanaged
     * instance.
     */
    public static PlayerStatistics createDetachedCopy(PlayerStatistics realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PlayerStatistics unmanagedObject;
        if (cachedObject == null) {
            // Deep copy not in cache, create unmanaged object, add it to cache and start population
            unmanagedObject = new PlayerStatistics();
            // Cached before the lists are filled, so a cycle back to realmObject at a deeper level
            // returns this same unmanaged instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Object found in cache. As it was read from a managed source, it has been interacted
            // with previously and can be safely returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (PlayerStatistics) cachedObject.object;
            }
            // Object is present in the cache, but was added at a higher depth than what
            // currently is being requested. Make sure to update the depth and keep populating it.
            unmanagedObject = (PlayerStatistics) cachedObject.object;
            // Example with maxDepth 3: an object first reached at depth 3 got null lists; meeting
            // it again at depth 1 lowers minDepth to 1 and refills its lists, now with room for
            // two more levels.
            cachedObject.minDepth = currentDepth;
        }
        com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxyInterface) realmObject;
        // At the depth limit the link lists are cut to null; below it a new unmanaged list is
        // attached first and then filled with detached copies made one level deeper, in the
        // managed list's order.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$team(null);
        } else {
            RealmList<PlayerStatistic> managedteamList = realmSource.realmGet$team();
            RealmList<PlayerStatistic> unmanagedteamList = new RealmList<PlayerStatistic>();
            // Attached before filling, so the list is already in place if a nested call reaches
            // this object again through the cache.
            unmanagedCopy.realmSet$team(unmanagedteamList);
            int nextDepth = currentDepth + 1;
            int size = managedteamList.size();
            for (int i = 0; i < size; i++) {
                PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createDetachedCopy(managedteamList.get(i), nextDepth, maxDepth, cache);
                unmanagedteamList.add(item);
            }
        }
        // opponent is cut or copied under the same depth rule as team.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$opponent(null);
        } else {
            RealmList<PlayerStatistic> managedopponentList = realmSource.realmGet$opponent();
            RealmList<PlayerStatistic> unmanagedopponentList = new RealmList<PlayerStatistic>();
            unmanagedCopy.realmSet$opponent(unmanagedopponentList);
            int nextDepth = currentDepth + 1;
            int size = managedopponentList.size();
            for (int i = 0; i < size; i++) {
                PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createDetachedCopy(managedopponentList.get(i), nextDepth, maxDepth, cache);
                unmanagedopponentList.add(item);
            }
        }
        // homeTeam is cut or copied under the same depth rule as team.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$homeTeam(null);
        } else {
            RealmList<PlayerStatistic> managedhomeTeamList = realmSource.realmGet$homeTeam();
            RealmList<PlayerStatistic> unmanagedhomeTeamList = new RealmList<PlayerStatistic>();
            unmanagedCopy.realmSet$homeTeam(unmanagedhomeTeamList);
            int nextDepth = currentDepth + 1;
            int size = managedhomeTeamList.size();
            for (int i = 0; i < size; i++) {
                PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createDetachedCopy(managedhomeTeamList.get(i), nextDepth, maxDepth, cache);
                unmanagedhomeTeamList.add(item);
            }
        }
        // awayTeam is cut or copied under the same depth rule as team.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$awayTeam(null);
        } else {
            RealmList<PlayerStatistic> managedawayTeamList = realmSource.realmGet$awayTeam();
            RealmList<PlayerStatistic> unmanagedawayTeamList = new RealmList<PlayerStatistic>();
            unmanagedCopy.realmSet$awayTeam(unmanagedawayTeamList);
            int nextDepth = currentDepth + 1;
            int size = managedawayTeamList.size();
            for (int i = 0; i < size; i++) {
                PlayerStatistic item = com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createDetachedCopy(managedawayTeamList.get(i), nextDepth, maxDepth, cache);
                unmanagedawayTeamList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid rejects this proxy; otherwise it prints
     * only list sizes, e.g. PlayerStatistics =
     * proxy[{team:RealmList<PlayerStatistic>[2]},{opponent:RealmList<PlayerStatistic>[0]},...].
     * Reading the sizes goes through the getters, so it also builds and caches the list views.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("PlayerStatistics = proxy[");
        stringBuilder.append("{team:");
        stringBuilder.append("RealmList<PlayerStatistic>[").append(realmGet$team().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{opponent:");
        stringBuilder.append("RealmList<PlayerStatistic>[").append(realmGet$opponent().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{homeTeam:");
        stringBuilder.append("RealmList<PlayerStatistic>[").append(realmGet$homeTeam().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{awayTeam:");
        stringBuilder.append("RealmList<PlayerStatistic>[").append(realmGet$awayTeam().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Lets the setters and the copy and insert helpers reach the Realm and row behind a linked
     * proxy through RealmObjectProxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash of the Realm path, table name and row index, the same three values equals compares, so
     * equal proxies hash alike. It starts at 17 and multiplies by 31 per part; the row index is
     * folded to 32 bits by XORing its high and low halves, e.g. index 5 contributes 5 since its
     * high half is 0.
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
     * Two proxies are equal when they are of the same proxy class and point at the same row index
     * of the same table in the same Realm file; a plain PlayerStatistics never equals a proxy
     * because getClass differs. A null path or table name matches only another null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy aPlayerStatistics = (com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aPlayerStatistics.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPlayerStatistics.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aPlayerStatistics.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Name used for this model's table; it must match the "PlayerStatistics" used in the schema
     * builder and the column lookup.
     */
    public static String getSimpleClassName() {
        return "PlayerStatistics";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PlayerStatistics";
    }
}
