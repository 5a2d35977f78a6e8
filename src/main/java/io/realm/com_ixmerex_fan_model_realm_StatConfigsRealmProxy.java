/*
 * Maps the StatConfigs model onto a Realm database row that holds three link lists: player, sport
 * and summary. StatConfigsColumnInfo resolves the column indices once per schema. Each proxy
 * instance takes those indices, its realm and its row from the thread's BaseRealm.objectContext
 * when realm$injectObjectContext runs. The list getters and setters read and rewrite those columns
 * through OsList. The static helpers move data in from JSON, from unmanaged objects (copy,
 * copyOrUpdate) and by raw row insertion (insert, insertOrUpdate), and back out as unmanaged
 * graphs (createDetachedCopy). The copy, insert and detach helpers share a caller-supplied
 * identity cache, so an object reached twice in one pass maps to one row or one copy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.PlayerStatConfig;
import com.ixmerex.fan.model.realm.SportStatConfig;
import com.ixmerex.fan.model.realm.StatConfigs;
import com.ixmerex.fan.model.realm.SummaryStatConfig;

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
 * A proxy is bound to one row of one realm. columnInfo and proxyState are filled by
 * realm$injectObjectContext, and the three RealmList fields lazily cache wrappers over that row's
 * list columns.
 */
public class com_ixmerex_fan_model_realm_StatConfigsRealmProxy extends StatConfigs
        implements RealmObjectProxy, com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface {

    /**
     * Holds the column index of each of the three list properties for one schema, so the accessors
     * can go straight to a column instead of looking it up by name on every call.
     */
    static final class StatConfigsColumnInfo extends ColumnInfo {
        long playerIndex;
        long sportIndex;
        long summaryIndex;
        long maxColumnIndexValue;

        /**
         * Resolves each property's index from the live schema by name. super(3) sizes the base
         * class for exactly the three columns added below, so adding a property means changing
         * that count as well.
         */
        StatConfigsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("StatConfigs");
            this.playerIndex = addColumnDetails("player", "player", objectSchemaInfo);
            this.sportIndex = addColumnDetails("sport", "sport", objectSchemaInfo);
            this.summaryIndex = addColumnDetails("summary", "summary", objectSchemaInfo);
            // Kept so copy() can size its OsObjectBuilder for the table's whole column range, not
            // just these three columns.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Builds a duplicate of another instance: the base constructor handles src and mutable,
         * then copy(src, this) fills in the four index fields defined here.
         */
        StatConfigsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new StatConfigsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be StatConfigsColumnInfo, or these casts throw
            // ClassCastException. All four fields are copied, so any new index field must be added
            // here too, or copies will carry its default of 0.
            final StatConfigsColumnInfo src = (StatConfigsColumnInfo) rawSrc;
            final StatConfigsColumnInfo dst = (StatConfigsColumnInfo) rawDst;
            dst.playerIndex = src.playerIndex;
            dst.sportIndex = src.sportIndex;
            dst.summaryIndex = src.summaryIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; it then points at the column indices taken from
     * the thread's object context.
     */
    private StatConfigsColumnInfo columnInfo;
    /**
     * Holds this proxy's realm, row, default-value policy and excluded fields; every accessor
     * below reads through it.
     */
    private ProxyState<StatConfigs> proxyState;
    /**
     * Wrapper over the player column, created on first read and returned by every later
     * realmGet$player call on this proxy.
     */
    private RealmList<PlayerStatConfig> playerRealmList;
    private RealmList<SportStatConfig> sportRealmList;
    private RealmList<SummaryStatConfig> summaryRealmList;

    /**
     * Relies on proxyState already being set by realm$injectObjectContext. newProxyInstance fills
     * the thread's object context before calling this constructor and clears it afterwards.
     * Marking construction finished ends the isUnderConstruction phase, which the setters use to
     * tell field defaults apart from real writes.
     */
    com_ixmerex_fan_model_realm_StatConfigsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Runs only once per proxy: a second call keeps the existing state, so the thread context
        // is read only the first time.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local, so it must already be set on this same thread, as
        // newProxyInstance does, or the values read below belong to whatever was last stored
        // there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (StatConfigsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<StatConfigs>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two settings are consulted by the setters only while the proxy is still under
        // construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public RealmList<PlayerStatConfig> realmGet$player() {
        // Fails before touching the row if the owning realm is no longer valid for use.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (playerRealmList != null) {
            return playerRealmList;
        } else {
            // The RealmList is backed by the row's OsList, so the cached wrapper keeps reflecting
            // later writes to this column and never needs rebuilding.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playerIndex);
            playerRealmList = new RealmList<PlayerStatConfig>(PlayerStatConfig.class, osList, proxyState.getRealm$realm());
            return playerRealmList;
        }
    }

    public void realmSet$player(RealmList<PlayerStatConfig> value) {
        // While under construction, an assignment comes from the model's own field initializers,
        // so it is treated as a default value rather than a user write.
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted (newProxyInstance passes false), the assignment is
            // dropped and the column keeps whatever the database already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field on the exclude list, such as one a JSON import is about to fill, also
            // ignores its default.
            if (proxyState.getExcludeFields$realm().contains("player")) {
                return;
            }
            // An unmanaged default list is rebuilt: null items and already-managed items are kept
            // as they are, and every other item is first copied into the realm. The cast means
            // this path expects a Realm rather than another BaseRealm subclass.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<PlayerStatConfig> original = value;
                value = new RealmList<PlayerStatConfig>();
                for (PlayerStatConfig item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((PlayerStatConfig) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playerIndex);
        int objects = (value == null) ? 0 : value.size();
        // With equal lengths, each slot is overwritten in place. For example, 3 stored links and 3
        // given produce three setRow calls and no removal, while 3 stored and 2 given fall through
        // to the else branch, which empties the list and appends 2.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                PlayerStatConfig linkedObject = value.get(i);
                // Each element must pass checkValidObject before the cast to RealmObjectProxy,
                // because only a proxy carries the row index that the list stores.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // The list is emptied before a null check, so a null value leaves the column holding
            // an empty list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            // The count is recomputed here because this branch is also reached when the sizes
            // differ.
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                PlayerStatConfig linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                // Appends in the given order, so the stored link order matches the argument.
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<SportStatConfig> realmGet$sport() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (sportRealmList != null) {
            return sportRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sportIndex);
            sportRealmList = new RealmList<SportStatConfig>(SportStatConfig.class, osList, proxyState.getRealm$realm());
            return sportRealmList;
        }
    }

    /**
     * Applies the same default, exclusion, copy-to-realm and set-or-replace rules as
     * realmSet$player, for the sport column.
     */
    public void realmSet$sport(RealmList<SportStatConfig> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sport")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<SportStatConfig> original = value;
                value = new RealmList<SportStatConfig>();
                for (SportStatConfig item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((SportStatConfig) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.sportIndex);
        int objects = (value == null) ? 0 : value.size();
        // Overwrites in place only when the stored and given sizes match; otherwise the list is
        // cleared and rebuilt.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                SportStatConfig linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                SportStatConfig linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @SuppressWarnings("cast")
    public RealmList<SummaryStatConfig> realmGet$summary() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (summaryRealmList != null) {
            return summaryRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.summaryIndex);
            summaryRealmList = new RealmList<SummaryStatConfig>(SummaryStatConfig.class, osList, proxyState.getRealm$realm());
            return summaryRealmList;
        }
    }

    /**
     * Applies the same default, exclusion, copy-to-realm and set-or-replace rules as
     * realmSet$player, for the summary column.
     */
    public void realmSet$summary(RealmList<SummaryStatConfig> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("summary")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.getRealm$realm();
                RealmList<SummaryStatConfig> original = value;
                value = new RealmList<SummaryStatConfig>();
                for (SummaryStatConfig item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm((SummaryStatConfig) item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.summaryIndex);
        int objects = (value == null) ? 0 : value.size();
        // Overwrites in place only when the stored and given sizes match; otherwise the list is
        // cleared and rebuilt.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, set each element directly
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                SummaryStatConfig linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            objects = value.size();
            for (int i = 0; i < objects; i++) {
                SummaryStatConfig linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 3 matches the three link-list properties added below, and each property names
        // its target class by that class's schema name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("StatConfigs", 3, 0);
        builder.addPersistedLinkProperty("player", RealmFieldType.LIST, "PlayerStatConfig");
        builder.addPersistedLinkProperty("sport", RealmFieldType.LIST, "SportStatConfig");
        builder.addPersistedLinkProperty("summary", RealmFieldType.LIST, "SummaryStatConfig");
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh set of column indices from the given schema each time it is called.
     */
    public static StatConfigsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new StatConfigsColumnInfo(schemaInfo);
    }

    /**
     * Always creates a new StatConfigs object in the realm; update is only passed on to the child
     * proxies' JSON import. Keys missing from json leave their columns with whatever the creation
     * step put there, while keys that are present replace their whole list.
     */
    public static StatConfigs createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Every key present in json is excluded from default values, so the constructor's defaults
        // are not written to a column that is about to be overwritten anyway.
        final List<String> excludeFields = new ArrayList<String>(3);
        if (json.has("player")) {
            excludeFields.add("player");
        }
        if (json.has("sport")) {
            excludeFields.add("sport");
        }
        if (json.has("summary")) {
            excludeFields.add("summary");
        }
        StatConfigs obj = realm.createObjectInternal(StatConfigs.class, true, excludeFields);

        final com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) obj;
        if (json.has("player")) {
            // JSON null goes through the setter, which leaves the list empty.
            if (json.isNull("player")) {
                objProxy.realmSet$player(null);
            } else {
                // The list is cleared first so the array replaces rather than extends it; for
                // example, a two-element array leaves exactly two links. Each array element must
                // be a JSON object, or getJSONObject throws JSONException.
                objProxy.realmGet$player().clear();
                JSONArray array = json.getJSONArray("player");
                for (int i = 0; i < array.length(); i++) {
                    // The child proxy builds or updates the PlayerStatConfig from this element;
                    // update decides which of the two happens.
                    PlayerStatConfig item = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$player().add(item);
                }
            }
        }
        if (json.has("sport")) {
            // A null value empties the sport list, and an array replaces it item by item,
            // following the same steps as the player key.
            if (json.isNull("sport")) {
                objProxy.realmSet$sport(null);
            } else {
                objProxy.realmGet$sport().clear();
                JSONArray array = json.getJSONArray("sport");
                for (int i = 0; i < array.length(); i++) {
                    SportStatConfig item = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$sport().add(item);
                }
            }
        }
        if (json.has("summary")) {
            // A null value empties the summary list, and an array replaces it item by item,
            // following the same steps as the player key.
            if (json.isNull("summary")) {
                objProxy.realmSet$summary(null);
            } else {
                objProxy.realmGet$summary().clear();
                JSONArray array = json.getJSONArray("summary");
                for (int i = 0; i < array.length(); i++) {
                    SummaryStatConfig item = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$summary().add(item);
                }
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static StatConfigs createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Builds a plain unmanaged StatConfigs first. Nothing reaches the realm until the single
        // copyToRealm call at the end, which copies the whole graph at once.
        StatConfigs obj = new StatConfigs();
        final com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("player")) {
                // JSON null is consumed with skipValue, and then the list is set to null on the
                // unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$player(null);
                } else {
                    // A fresh unmanaged list is set first, so the realmGet$player calls below
                    // return that same list to append to.
                    objProxy.realmSet$player(new RealmList<PlayerStatConfig>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child reader consumes exactly one object from the stream, leaving
                        // the reader positioned at the next array element.
                        PlayerStatConfig item = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$player().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("sport")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sport(null);
                } else {
                    // Same pattern as player: install an empty list, then append one child per
                    // array element.
                    objProxy.realmSet$sport(new RealmList<SportStatConfig>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SportStatConfig item = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$sport().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("summary")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$summary(null);
                } else {
                    // Same pattern as player: install an empty list, then append one child per
                    // array element.
                    objProxy.realmSet$summary(new RealmList<SummaryStatConfig>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SummaryStatConfig item = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$summary().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys and their values are skipped whole, so extra JSON fields do not
                // break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Returns the managed copy, not obj; changes made later to obj do not reach the database.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy by passing the realm, row and column info through the
     * thread-local object context.
     */
    private static com_ixmerex_fan_model_realm_StatConfigsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for accepting defaults means the model's field initializers are dropped by
        // the setters, so building the proxy does not overwrite the row's stored lists.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(StatConfigs.class), false, Collections.<String>emptyList());
        com_ixmerex_fan_model_realm_StatConfigsRealmProxy obj = new com_ixmerex_fan_model_realm_StatConfigsRealmProxy();
        // Cleared right after construction, so a later construction on this thread does not pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed StatConfigs for object. An object already managed by a realm at the same
     * path is returned unchanged, an object already copied in this pass comes from cache, and
     * anything else goes to copy.
     */
    public static StatConfigs copyOrUpdate(Realm realm, StatConfigsColumnInfo columnInfo, StatConfigs object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm on another thread is rejected with
                // IllegalArgumentException, before any path comparison is made.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A managed object from a realm file at a different path is not returned here; it
                // falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for the whole copy pass.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (StatConfigs) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    public static StatConfigs copy(Realm realm, StatConfigsColumnInfo columnInfo, StatConfigs newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be called directly, without going through
        // copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (StatConfigs) cachedRealmObject;
        }

        com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface unmanagedSource = (com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) newObject;

        Table table = realm.getTable(StatConfigs.class);
        // The builder is sized by maxColumnIndexValue and carries the import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // createNewObject adds an empty row, and the proxy is then created over that row with
        // defaults ignored.
        com_ixmerex_fan_model_realm_StatConfigsRealmProxy managedCopy = newProxyInstance(realm, builder.createNewObject());
        // Registered before any list is copied, so a child that links back to newObject gets this
        // same managed copy instead of starting another copy.
        cache.put(newObject, managedCopy);

        RealmList<PlayerStatConfig> playerUnmanagedList = unmanagedSource.realmGet$player();
        // A null source list leaves the new row's list empty. Otherwise the managed list is
        // cleared and each item is taken from cache or copied through the child proxy's
        // copyOrUpdate, which adds the result to cache.
        if (playerUnmanagedList != null) {
            RealmList<PlayerStatConfig> playerManagedList = managedCopy.realmGet$player();
            playerManagedList.clear();
            for (int i = 0; i < playerUnmanagedList.size(); i++) {
                PlayerStatConfig playerUnmanagedItem = playerUnmanagedList.get(i);
                PlayerStatConfig cachePlayer = (PlayerStatConfig) cache.get(playerUnmanagedItem);
                if (cachePlayer != null) {
                    playerManagedList.add(cachePlayer);
                } else {
                    playerManagedList.add(com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.PlayerStatConfigColumnInfo) realm.getSchema().getColumnInfo(PlayerStatConfig.class), playerUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<SportStatConfig> sportUnmanagedList = unmanagedSource.realmGet$sport();
        // Follows the same null check, clear and cache-or-copy steps as the player list, for
        // sport.
        if (sportUnmanagedList != null) {
            RealmList<SportStatConfig> sportManagedList = managedCopy.realmGet$sport();
            sportManagedList.clear();
            for (int i = 0; i < sportUnmanagedList.size(); i++) {
                SportStatConfig sportUnmanagedItem = sportUnmanagedList.get(i);
                SportStatConfig cacheSport = (SportStatConfig) cache.get(sportUnmanagedItem);
                if (cacheSport != null) {
                    sportManagedList.add(cacheSport);
                } else {
                    sportManagedList.add(com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.SportStatConfigColumnInfo) realm.getSchema().getColumnInfo(SportStatConfig.class), sportUnmanagedItem, update, cache, flags));
                }
            }
        }

        RealmList<SummaryStatConfig> summaryUnmanagedList = unmanagedSource.realmGet$summary();
        // Follows the same null check, clear and cache-or-copy steps as the player list, for
        // summary.
        if (summaryUnmanagedList != null) {
            RealmList<SummaryStatConfig> summaryManagedList = managedCopy.realmGet$summary();
            summaryManagedList.clear();
            for (int i = 0; i < summaryUnmanagedList.size(); i++) {
                SummaryStatConfig summaryUnmanagedItem = summaryUnmanagedList.get(i);
                SummaryStatConfig cacheSummary = (SummaryStatConfig) cache.get(summaryUnmanagedItem);
                if (cacheSummary != null) {
                    summaryManagedList.add(cacheSummary);
                } else {
                    summaryManagedList.add(com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.SummaryStatConfigColumnInfo) realm.getSchema().getColumnInfo(SummaryStatConfig.class), summaryUnmanagedItem, update, cache, flags));
                }
            }
        }

        return managedCopy;
    }

    /**
     * Writes object as a new row and returns its row index, without building a managed proxy. An
     * object already managed by a realm at the same path is not inserted again; its existing index
     * is returned instead.
     */
    public static long insert(Realm realm, StatConfigs object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StatConfigs.class);
        table.getNativePtr();
        // The column indices come from the realm's current schema, not from a passed-in
        // StatConfigsColumnInfo.
        StatConfigsColumnInfo columnInfo = (StatConfigsColumnInfo) realm.getSchema().getColumnInfo(StatConfigs.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the lists are written, so a child that links back here gets this row index
        // rather than causing another insert.
        cache.put(object, rowIndex);

        RealmList<PlayerStatConfig> playerList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$player();
        // A null list leaves the column empty. Items are looked up in cache first, so if the same
        // PlayerStatConfig appears twice it is inserted once and linked twice.
        if (playerList != null) {
            OsList playerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playerIndex);
            for (PlayerStatConfig playerItem : playerList) {
                Long cacheItemIndexplayer = cache.get(playerItem);
                if (cacheItemIndexplayer == null) {
                    cacheItemIndexplayer = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insert(realm, playerItem, cache);
                }
                playerOsList.addRow(cacheItemIndexplayer);
            }
        }

        RealmList<SportStatConfig> sportList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$sport();
        // Follows the same cache-or-insert steps as the player list, for sport.
        if (sportList != null) {
            OsList sportOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sportIndex);
            for (SportStatConfig sportItem : sportList) {
                Long cacheItemIndexsport = cache.get(sportItem);
                if (cacheItemIndexsport == null) {
                    cacheItemIndexsport = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insert(realm, sportItem, cache);
                }
                sportOsList.addRow(cacheItemIndexsport);
            }
        }

        RealmList<SummaryStatConfig> summaryList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$summary();
        // Follows the same cache-or-insert steps as the player list, for summary.
        if (summaryList != null) {
            OsList summaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.summaryIndex);
            for (SummaryStatConfig summaryItem : summaryList) {
                Long cacheItemIndexsummary = cache.get(summaryItem);
                if (cacheItemIndexsummary == null) {
                    cacheItemIndexsummary = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insert(realm, summaryItem, cache);
                }
                summaryOsList.addRow(cacheItemIndexsummary);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that returns nothing. Objects already in cache are skipped entirely,
     * and objects already managed by this realm only have their existing index recorded.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StatConfigs.class);
        table.getNativePtr();
        StatConfigsColumnInfo columnInfo = (StatConfigsColumnInfo) realm.getSchema().getColumnInfo(StatConfigs.class);
        StatConfigs object = null;
        while (objects.hasNext()) {
            object = (StatConfigs) objects.next();
            // Keeps a duplicate in the iterator, or an object already inserted as someone's child,
            // from getting a second row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object is given its row and cached before its lists are filled, for the
                // same back-link reason as in the single insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                RealmList<PlayerStatConfig> playerList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$player();
                if (playerList != null) {
                    OsList playerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playerIndex);
                    for (PlayerStatConfig playerItem : playerList) {
                        Long cacheItemIndexplayer = cache.get(playerItem);
                        if (cacheItemIndexplayer == null) {
                            cacheItemIndexplayer = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insert(realm, playerItem, cache);
                        }
                        playerOsList.addRow(cacheItemIndexplayer);
                    }
                }

                RealmList<SportStatConfig> sportList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$sport();
                if (sportList != null) {
                    OsList sportOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sportIndex);
                    for (SportStatConfig sportItem : sportList) {
                        Long cacheItemIndexsport = cache.get(sportItem);
                        if (cacheItemIndexsport == null) {
                            cacheItemIndexsport = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insert(realm, sportItem, cache);
                        }
                        sportOsList.addRow(cacheItemIndexsport);
                    }
                }

                RealmList<SummaryStatConfig> summaryList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$summary();
                if (summaryList != null) {
                    OsList summaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.summaryIndex);
                    for (SummaryStatConfig summaryItem : summaryList) {
                        Long cacheItemIndexsummary = cache.get(summaryItem);
                        if (cacheItemIndexsummary == null) {
                            cacheItemIndexsummary = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insert(realm, summaryItem, cache);
                        }
                        summaryOsList.addRow(cacheItemIndexsummary);
                    }
                }
            }
        }
    }

    /**
     * Like insert, but list columns are written with the set-or-replace logic and children go
     * through their own insertOrUpdate. The row is still created fresh by OsObject.createRow here.
     */
    public static long insertOrUpdate(Realm realm, StatConfigs object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(StatConfigs.class);
        table.getNativePtr();
        StatConfigsColumnInfo columnInfo = (StatConfigsColumnInfo) realm.getSchema().getColumnInfo(StatConfigs.class);
        long rowIndex = OsObject.createRow(table);
        // Cached before the lists are written, so back-links from children resolve to this row
        // index.
        cache.put(object, rowIndex);

        OsList playerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playerIndex);
        RealmList<PlayerStatConfig> playerList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$player();
        // On the fresh row, playerOsList.size() is 0, so the slot-by-slot branch runs only for an
        // empty non-null list; any other list goes through removeAll and addRow.
        if (playerList != null && playerList.size() == playerOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = playerList.size();
            for (int i = 0; i < objects; i++) {
                PlayerStatConfig playerItem = playerList.get(i);
                Long cacheItemIndexplayer = cache.get(playerItem);
                if (cacheItemIndexplayer == null) {
                    cacheItemIndexplayer = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insertOrUpdate(realm, playerItem, cache);
                }
                playerOsList.setRow(i, cacheItemIndexplayer);
            }
        } else {
            playerOsList.removeAll();
            if (playerList != null) {
                for (PlayerStatConfig playerItem : playerList) {
                    Long cacheItemIndexplayer = cache.get(playerItem);
                    if (cacheItemIndexplayer == null) {
                        cacheItemIndexplayer = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insertOrUpdate(realm, playerItem, cache);
                    }
                    playerOsList.addRow(cacheItemIndexplayer);
                }
            }
        }

        OsList sportOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sportIndex);
        RealmList<SportStatConfig> sportList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$sport();
        // Uses the same size-match choice between setRow and removeAll/addRow as the player list,
        // for sport.
        if (sportList != null && sportList.size() == sportOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = sportList.size();
            for (int i = 0; i < objects; i++) {
                SportStatConfig sportItem = sportList.get(i);
                Long cacheItemIndexsport = cache.get(sportItem);
                if (cacheItemIndexsport == null) {
                    cacheItemIndexsport = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insertOrUpdate(realm, sportItem, cache);
                }
                sportOsList.setRow(i, cacheItemIndexsport);
            }
        } else {
            sportOsList.removeAll();
            if (sportList != null) {
                for (SportStatConfig sportItem : sportList) {
                    Long cacheItemIndexsport = cache.get(sportItem);
                    if (cacheItemIndexsport == null) {
                        cacheItemIndexsport = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insertOrUpdate(realm, sportItem, cache);
                    }
                    sportOsList.addRow(cacheItemIndexsport);
                }
            }
        }

        OsList summaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.summaryIndex);
        RealmList<SummaryStatConfig> summaryList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$summary();
        // Uses the same size-match choice between setRow and removeAll/addRow as the player list,
        // for summary.
        if (summaryList != null && summaryList.size() == summaryOsList.size()) {
            // For lists of equal lengths, set each element directly
            int objects = summaryList.size();
            for (int i = 0; i < objects; i++) {
                SummaryStatConfig summaryItem = summaryList.get(i);
                Long cacheItemIndexsummary = cache.get(summaryItem);
                if (cacheItemIndexsummary == null) {
                    cacheItemIndexsummary = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insertOrUpdate(realm, summaryItem, cache);
                }
                summaryOsList.setRow(i, cacheItemIndexsummary);
            }
        } else {
            summaryOsList.removeAll();
            if (summaryList != null) {
                for (SummaryStatConfig summaryItem : summaryList) {
                    Long cacheItemIndexsummary = cache.get(summaryItem);
                    if (cacheItemIndexsummary == null) {
                        cacheItemIndexsummary = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insertOrUpdate(realm, summaryItem, cache);
                    }
                    summaryOsList.addRow(cacheItemIndexsummary);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same skip rules as the batch insert: cached objects
     * are skipped, and managed ones of this realm only record their index.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(StatConfigs.class);
        table.getNativePtr();
        StatConfigsColumnInfo columnInfo = (StatConfigsColumnInfo) realm.getSchema().getColumnInfo(StatConfigs.class);
        StatConfigs object = null;
        while (objects.hasNext()) {
            object = (StatConfigs) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);

                OsList playerOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playerIndex);
                RealmList<PlayerStatConfig> playerList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$player();
                // As in the single form, the new row's list starts empty, so the size match only
                // holds for an empty non-null list.
                if (playerList != null && playerList.size() == playerOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectsCount = playerList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        PlayerStatConfig playerItem = playerList.get(i);
                        Long cacheItemIndexplayer = cache.get(playerItem);
                        if (cacheItemIndexplayer == null) {
                            cacheItemIndexplayer = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insertOrUpdate(realm, playerItem, cache);
                        }
                        playerOsList.setRow(i, cacheItemIndexplayer);
                    }
                } else {
                    playerOsList.removeAll();
                    if (playerList != null) {
                        for (PlayerStatConfig playerItem : playerList) {
                            Long cacheItemIndexplayer = cache.get(playerItem);
                            if (cacheItemIndexplayer == null) {
                                cacheItemIndexplayer = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insertOrUpdate(realm, playerItem, cache);
                            }
                            playerOsList.addRow(cacheItemIndexplayer);
                        }
                    }
                }

                OsList sportOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sportIndex);
                RealmList<SportStatConfig> sportList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$sport();
                // Uses the same size-match choice between setRow and removeAll/addRow as the
                // player list, for sport.
                if (sportList != null && sportList.size() == sportOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectsCount = sportList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SportStatConfig sportItem = sportList.get(i);
                        Long cacheItemIndexsport = cache.get(sportItem);
                        if (cacheItemIndexsport == null) {
                            cacheItemIndexsport = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insertOrUpdate(realm, sportItem, cache);
                        }
                        sportOsList.setRow(i, cacheItemIndexsport);
                    }
                } else {
                    sportOsList.removeAll();
                    if (sportList != null) {
                        for (SportStatConfig sportItem : sportList) {
                            Long cacheItemIndexsport = cache.get(sportItem);
                            if (cacheItemIndexsport == null) {
                                cacheItemIndexsport = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insertOrUpdate(realm, sportItem, cache);
                            }
                            sportOsList.addRow(cacheItemIndexsport);
                        }
                    }
                }

                OsList summaryOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.summaryIndex);
                RealmList<SummaryStatConfig> summaryList = ((com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) object).realmGet$summary();
                // Uses the same size-match choice between setRow and removeAll/addRow as the
                // player list, for summary.
                if (summaryList != null && summaryList.size() == summaryOsList.size()) {
                    // For lists of equal lengths, set each element directly
                    int objectsCount = summaryList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        SummaryStatConfig summaryItem = summaryList.get(i);
                        Long cacheItemIndexsummary = cache.get(summaryItem);
                        if (cacheItemIndexsummary == null) {
                            cacheItemIndexsummary = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insertOrUpdate(realm, summaryItem, cache);
                        }
                        summaryOsList.setRow(i, cacheItemIndexsummary);
                    }
                } else {
                    summaryOsList.removeAll();
                    if (summaryList != null) {
                        for (SummaryStatConfig summaryItem : summaryList) {
                            Long cacheItemIndexsummary = cache.get(summaryItem);
                            if (cacheItemIndexsummary == null) {
                                cacheItemIndexsummary = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insertOrUpdate(realm, summaryItem, cache);
                            }
                            summaryOsList.addRow(cacheItemIndexsummary);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns an unmanaged copy of realmObject, following its links down to maxDepth. currentDepth
     * counts the links followed from the starting object, and cache maps each managed object to
     * its copy and the lowest depth it was met at.
     */
    public static StatConfigs createDetachedCopy(StatConfigs realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        StatConfigs unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new StatConfigs();
            // Cached before the lists are filled, so a cycle back to this object returns the copy
            // instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (StatConfigs)cachedObject.object;
            }
            unmanagedObject = (StatConfigs) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) unmanagedObject;
        com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_StatConfigsRealmProxyInterface) realmObject;
        int nextDepth = currentDepth + 1;

        // At the depth limit the lists are set to null, not empty. For example, with maxDepth 1
        // the root at depth 0 gets filled lists, and each child at depth 1 gets null lists.
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$player(null);
        } else {
            RealmList<PlayerStatConfig> managedplayerList = realmSource.realmGet$player();
            RealmList<PlayerStatConfig> unmanagedplayerList = new RealmList<PlayerStatConfig>();
            // Set before filling; it is the same list object, so the appends below land in the
            // copy.
            unmanagedCopy.realmSet$player(unmanagedplayerList);
            int size = managedplayerList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied one level deeper and shares the same cache, so a child that
                // appears in several lists becomes one shared unmanaged object.
                PlayerStatConfig item = com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.createDetachedCopy(managedplayerList.get(i), nextDepth, maxDepth, cache);
                unmanagedplayerList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            // The sport list follows the same rule as player: null at the limit, otherwise a
            // filled unmanaged list.
            unmanagedCopy.realmSet$sport(null);
        } else {
            RealmList<SportStatConfig> managedsportList = realmSource.realmGet$sport();
            RealmList<SportStatConfig> unmanagedsportList = new RealmList<SportStatConfig>();
            unmanagedCopy.realmSet$sport(unmanagedsportList);
            int size = managedsportList.size();
            for (int i = 0; i < size; i++) {
                SportStatConfig item = com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.createDetachedCopy(managedsportList.get(i), nextDepth, maxDepth, cache);
                unmanagedsportList.add(item);
            }
        }

        if (currentDepth == maxDepth) {
            // The summary list follows the same rule as player: null at the limit, otherwise a
            // filled unmanaged list.
            unmanagedCopy.realmSet$summary(null);
        } else {
            RealmList<SummaryStatConfig> managedsummaryList = realmSource.realmGet$summary();
            RealmList<SummaryStatConfig> unmanagedsummaryList = new RealmList<SummaryStatConfig>();
            unmanagedCopy.realmSet$summary(unmanagedsummaryList);
            int size = managedsummaryList.size();
            for (int i = 0; i < size; i++) {
                SummaryStatConfig item = com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.createDetachedCopy(managedsummaryList.get(i), nextDepth, maxDepth, cache);
                unmanagedsummaryList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one deleted or from a closed realm, prints a fixed marker
        // instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Shows only list sizes, not their contents; for example "StatConfigs =
        // proxy[{player:RealmList<PlayerStatConfig>[2]},{sport:RealmList<SportStatConfig>[0]},{summary:RealmList<SummaryStatConfig>[1]}]".
        StringBuilder stringBuilder = new StringBuilder("StatConfigs = proxy[");
        stringBuilder.append("{player:");
        stringBuilder.append("RealmList<PlayerStatConfig>[").append(realmGet$player().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sport:");
        stringBuilder.append("RealmList<SportStatConfig>[").append(realmGet$sport().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{summary:");
        stringBuilder.append("RealmList<SummaryStatConfig>[").append(realmGet$summary().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the row and realm to other proxies' helpers, which use it to read this object's
        // row index.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the realm file path, table name and row index, the same three values equals
        // compares, so proxies for the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // For example, with both names null the result becomes 31*(31*17) plus the row term; row
        // index 5 contributes (int)(5 ^ 0) = 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The xor with the value shifted right by 32 folds the high bits of the long index into
        // the int result.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass matching means a plain unmanaged StatConfigs never equals a proxy, even with
        // the same lists.
        if (o == null || getClass() != o.getClass()) return false;
        com_ixmerex_fan_model_realm_StatConfigsRealmProxy aStatConfigs = (com_ixmerex_fan_model_realm_StatConfigsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aStatConfigs.proxyState.getRealm$realm().getPath();
        // Two null paths count as matching; a null on one side only does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aStatConfigs.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aStatConfigs.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Matches the schema class name used in the column lookup and in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "StatConfigs";
    }

    public static final class ClassNameHelper {
        /**
         * Holds the same schema name as a compile-time constant.
         */
        public static final String INTERNAL_CLASS_NAME = "StatConfigs";
    }
}
