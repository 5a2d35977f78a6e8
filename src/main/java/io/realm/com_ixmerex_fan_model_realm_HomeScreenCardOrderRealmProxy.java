/*
 * Backs HomeScreenCardOrder objects with rows of a Realm table that has fifteen nullable integer
 * columns, and moves those values between Java objects, JSON and the database.
 * HomeScreenCardOrderColumnInfo resolves the column positions once per schema. The proxy's getters
 * and setters then read and write through a ProxyState, which realm$injectObjectContext fills from
 * the thread-local object context that newProxyInstance sets just before construction. Data comes
 * in along several paths: JSON objects or streams, copy and copyOrUpdate through an
 * OsObjectBuilder, or insert and insertOrUpdate writing native cells directly, with identity maps
 * keyed by the source object so no row is made twice. createDetachedCopy goes the other way and
 * fills plain unmanaged objects from a managed row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.ixmerex.fan.model.realm.HomeScreenCardOrder;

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

public class com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy extends HomeScreenCardOrder
    implements RealmObjectProxy, com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface {

  /**
   * Holds the column index of each of the fifteen properties for one schema, so the accessors and
   * insert methods can address cells by number instead of resolving names on each call.
   */
  static final class HomeScreenCardOrderColumnInfo extends ColumnInfo {
    /**
     * Highest column index in the table as reported by the schema; copy passes it, together with
     * the table, to OsObjectBuilder when it creates rows.
     */
    long maxColumnIndexValue;
    /**
     * The fifteen index fields from here on each hold the position found for the property of the
     * same name; they are set once in the schema constructor and otherwise changed only by
     * copy(ColumnInfo, ColumnInfo).
     */
    long augmentedRealityIndex;
    long concessionsIndex;
    long cueIndex;
    long eventsIndex;
    long guideIndex;
    long mapIndex;
    long merchandiseIndex;
    long newsIndex;
    long promotionHighIndex;
    long promotionMediumIndex;
    long promotionLowIndex;
    long promotionLowestIndex;
    long teamsIndex;
    long ticketsIndex;
    long tournamentBracketIndex;

    /**
     * Resolves indices against the schema entry for the table named HomeScreenCardOrder; the two
     * name arguments are the Java field name and the stored column name, which are identical for
     * every property here.
     */
    HomeScreenCardOrderColumnInfo(OsSchemaInfo schemaInfo) {
      // Sizes the base class for fifteen column entries, one per addColumnDetails call below;
      // adding a property means raising this count as well.
      super(15);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeScreenCardOrder");
      this.augmentedRealityIndex = addColumnDetails("augmentedReality", "augmentedReality", objectSchemaInfo);
      this.concessionsIndex = addColumnDetails("concessions", "concessions", objectSchemaInfo);
      this.cueIndex = addColumnDetails("cue", "cue", objectSchemaInfo);
      this.eventsIndex = addColumnDetails("events", "events", objectSchemaInfo);
      this.guideIndex = addColumnDetails("guide", "guide", objectSchemaInfo);
      this.mapIndex = addColumnDetails("map", "map", objectSchemaInfo);
      this.merchandiseIndex = addColumnDetails("merchandise", "merchandise", objectSchemaInfo);
      this.newsIndex = addColumnDetails("news", "news", objectSchemaInfo);
      this.promotionHighIndex = addColumnDetails("promotionHigh", "promotionHigh", objectSchemaInfo);
      this.promotionMediumIndex = addColumnDetails("promotionMedium", "promotionMedium", objectSchemaInfo);
      this.promotionLowIndex = addColumnDetails("promotionLow", "promotionLow", objectSchemaInfo);
      this.promotionLowestIndex = addColumnDetails("promotionLowest", "promotionLowest", objectSchemaInfo);
      this.teamsIndex = addColumnDetails("teams", "teams", objectSchemaInfo);
      this.ticketsIndex = addColumnDetails("tickets", "tickets", objectSchemaInfo);
      this.tournamentBracketIndex = addColumnDetails("tournamentBracket", "tournamentBracket", objectSchemaInfo);
      // Read after the indices, from the same schema entry, so both describe one table layout.
      this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
    }

    /**
     * Clone constructor. The base class copies its own state and takes the mutable flag, then copy
     * fills in the per-property indices. A field added to this class but left out of
     * copy(ColumnInfo, ColumnInfo) would keep Java's default 0 in clones and point at the wrong
     * column.
     */
    HomeScreenCardOrderColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new HomeScreenCardOrderColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      // Both casts throw ClassCastException if a ColumnInfo of another model class is passed, so
      // source and destination must both be instances of this class.
      final HomeScreenCardOrderColumnInfo src = (HomeScreenCardOrderColumnInfo) rawSrc;
      final HomeScreenCardOrderColumnInfo dst = (HomeScreenCardOrderColumnInfo) rawDst;
      dst.augmentedRealityIndex = src.augmentedRealityIndex;
      dst.concessionsIndex = src.concessionsIndex;
      dst.cueIndex = src.cueIndex;
      dst.eventsIndex = src.eventsIndex;
      dst.guideIndex = src.guideIndex;
      dst.mapIndex = src.mapIndex;
      dst.merchandiseIndex = src.merchandiseIndex;
      dst.newsIndex = src.newsIndex;
      dst.promotionHighIndex = src.promotionHighIndex;
      dst.promotionMediumIndex = src.promotionMediumIndex;
      dst.promotionLowIndex = src.promotionLowIndex;
      dst.promotionLowestIndex = src.promotionLowestIndex;
      dst.teamsIndex = src.teamsIndex;
      dst.ticketsIndex = src.ticketsIndex;
      dst.tournamentBracketIndex = src.tournamentBracketIndex;
      // maxColumnIndexValue is copied along with the indices because copy reads it from whichever
      // instance it is given.
      dst.maxColumnIndexValue = src.maxColumnIndexValue;
    }
  }

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
   * every call.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column indices for the Realm this proxy belongs to; taken from the object context in
   * realm$injectObjectContext and used by every getter and setter.
   */
  private HomeScreenCardOrderColumnInfo columnInfo;
  /**
   * Realm, row and construction flags for this proxy; null until realm$injectObjectContext runs,
   * and the accessors, hashCode and equals dereference it without a check.
   */
  private ProxyState<HomeScreenCardOrder> proxyState;

  /**
   * Package-private; newProxyInstance is the creator shown here and sets the thread-local context
   * first. proxyState must already be non-null when this body runs, or the call throws
   * NullPointerException. Marking construction finished moves every setter from its default-value
   * branch to its validated branch.
   */
  com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy() {
    proxyState.setConstructionFinished();
  }

  /**
   * Copies the current thread's object context into this proxy. The early return means repeated
   * calls keep the first context, so the context has to be in place before the first call and stay
   * unchanged until it is made.
   */
  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }
    // The context is thread-local, so realm, row and column info must have been set on this same
    // thread just before the proxy is built.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (HomeScreenCardOrderColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<HomeScreenCardOrder>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Decides whether setters called while the proxy is still under construction write to the row;
    // newProxyInstance passes false, createOrUpdateUsingJsonObject asks for true.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Reads the column as a nullable Integer. checkIfValid runs first so a closed Realm fails before
   * the row is read. The null test comes before getLong so an empty cell is reported as null. The
   * stored long is then narrowed to int, so a cell holding 4294967297 would read as 1.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$augmentedReality() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.augmentedRealityIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.augmentedRealityIndex);
  }

  /**
   * Two paths. While the proxy is still being constructed, a write is honoured only if the context
   * accepts default values, and it goes through the table with the default flag set. After
   * construction the Realm is validated and the row is written directly, which Realm allows only
   * inside a write transaction.
   */
  public void realmSet$augmentedReality(Integer value) {
    if (proxyState.isUnderConstruction()) {
      // When the context disallows defaults, as newProxyInstance arranges, values set during
      // construction are dropped here, so wrapping an existing row does not overwrite what it
      // already holds.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        // The trailing true marks this write as a default value rather than an explicit one.
        row$realm.getTable().setNull(columnInfo.augmentedRealityIndex, row$realm.getIndex(), true);
        return;
      }
      // The Integer is unboxed to int and widened to long for storage, so 7 is stored as 7L.
      row$realm.getTable().setLong(columnInfo.augmentedRealityIndex, row$realm.getIndex(), value, true);
      return;
    }
    // Reached only once construction has finished, so ordinary writes are checked against the
    // Realm's state.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.augmentedRealityIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.augmentedRealityIndex, value);
  }

  /**
   * Same read path as augmentedReality: validate, test for null, narrow to int. A caller that
   * unboxes the result into an int gets a NullPointerException when the cell is empty.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$concessions() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.concessionsIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.concessionsIndex);
  }

  /**
   * Mirrors the augmentedReality setter. Passing null clears the cell rather than writing zero, in
   * both the construction branch and the normal branch.
   */
  public void realmSet$concessions(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.concessionsIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.concessionsIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.concessionsIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.concessionsIndex, value);
  }

  /**
   * Reads from the row on each call instead of from a cached field, so the value reflects the
   * row's current content, including changes made through other proxies of the same row.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$cue() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.cueIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.cueIndex);
  }

  /**
   * isUnderConstruction is checked before checkIfValid, so writes made during construction skip
   * the Realm validation and reach the table directly.
   */
  public void realmSet$cue(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.cueIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.cueIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.cueIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.cueIndex, value);
  }

  /**
   * Each call returns a newly boxed Integer, so results should be compared with equals; == on two
   * reads of a value such as 1000 can be false.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$events() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.eventsIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.eventsIndex);
  }

  /**
   * The construction branch uses the table-level setLong, which takes the extra default flag; the
   * row-level call in the normal branch has no such argument.
   */
  public void realmSet$events(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.eventsIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.eventsIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.eventsIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.eventsIndex, value);
  }

  /**
   * Identical in shape to the other getters; only the column index differs, so a wrong index in
   * HomeScreenCardOrderColumnInfo would quietly read another property's value.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$guide() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.guideIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.guideIndex);
  }

  /**
   * Writes go to the shared row, not to a Java field, so another proxy for the same row reads the
   * new value on its next get.
   */
  public void realmSet$guide(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.guideIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.guideIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.guideIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.guideIndex, value);
  }

  /**
   * Example: a cell holding 3 returns Integer 3; an empty cell returns null without getLong being
   * called.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$map() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.mapIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.mapIndex);
  }

  /**
   * null is handled before any unboxing in both branches; passing null straight to setLong would
   * throw NullPointerException during unboxing.
   */
  public void realmSet$map(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.mapIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.mapIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.mapIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.mapIndex, value);
  }

  /**
   * checkIfValid throws if the owning Realm is no longer usable, so keeping this proxy after the
   * Realm is closed turns reads into exceptions instead of stale values.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$merchandise() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.merchandiseIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.merchandiseIndex);
  }

  /**
   * Outside construction, checkIfValid runs before the null test, so even clearing the value
   * requires a usable Realm.
   */
  public void realmSet$merchandise(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.merchandiseIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.merchandiseIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.merchandiseIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.merchandiseIndex, value);
  }

  /**
   * copy and createDetachedCopy read through this method, so they get null for an empty cell and
   * pass it on unchanged.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$news() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.newsIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.newsIndex);
  }

  /**
   * createOrUpdateUsingJsonObject calls this on an object that is already constructed, so JSON
   * values take the validated, non-default branch.
   */
  public void realmSet$news(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.newsIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.newsIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.newsIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.newsIndex, value);
  }

  /**
   * Values written as int come back unchanged: setting -5 stores -5L, and the (int) cast returns
   * -5.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$promotionHigh() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.promotionHighIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.promotionHighIndex);
  }

  /**
   * For the plain HomeScreenCardOrder built in createUsingJsonStream this proxy method is not
   * involved; those setter calls go to the model class itself.
   */
  public void realmSet$promotionHigh(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.promotionHighIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.promotionHighIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.promotionHighIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.promotionHighIndex, value);
  }

  /**
   * hashCode and equals do not read this or any other column, so two rows holding identical values
   * are still unequal.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$promotionMedium() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.promotionMediumIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.promotionMediumIndex);
  }

  /**
   * The early return in the construction branch matters: falling through would also run
   * checkIfValid and the row setter, writing the value a second time.
   */
  public void realmSet$promotionMedium(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.promotionMediumIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.promotionMediumIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.promotionMediumIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.promotionMediumIndex, value);
  }

  /**
   * The schema declares this column as not required, which is why the getter has to allow for
   * null.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$promotionLow() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.promotionLowIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.promotionLowIndex);
  }

  /**
   * insert reads this property through the getter and skips null, while insertOrUpdate writes an
   * explicit null; neither calls this setter.
   */
  public void realmSet$promotionLow(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.promotionLowIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.promotionLowIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.promotionLowIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.promotionLowIndex, value);
  }

  /**
   * Narrowing keeps the low 32 bits: a stored -1L reads as -1, and 2147483648L would read as
   * -2147483648.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$promotionLowest() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.promotionLowestIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.promotionLowestIndex);
  }

  /**
   * Any int is accepted, including zero and negative values; no range is enforced here or in the
   * schema.
   */
  public void realmSet$promotionLowest(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.promotionLowestIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.promotionLowestIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.promotionLowestIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.promotionLowestIndex, value);
  }

  /**
   * proxyState is dereferenced without a null check, so this works only on a proxy whose context
   * has been injected.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$teams() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.teamsIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.teamsIndex);
  }

  /**
   * The row is read once into row$realm so that the table and the row index passed to it come from
   * the same Row object.
   */
  public void realmSet$teams(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.teamsIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.teamsIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.teamsIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.teamsIndex, value);
  }

  /**
   * Realm validity is checked on every read rather than once per proxy, since the Realm can be
   * closed between two calls.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$tickets() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.ticketsIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.ticketsIndex);
  }

  /**
   * createDetachedCopy does not reach this method: it calls the setters of a plain
   * HomeScreenCardOrder it constructs itself.
   */
  public void realmSet$tickets(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.ticketsIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.ticketsIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ticketsIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.ticketsIndex, value);
  }

  /**
   * Last of the fifteen getters; toString, copy, the insert methods and createDetachedCopy visit
   * the properties in this same order, which matches the schema.
   */
  @SuppressWarnings("cast")
  public Integer realmGet$tournamentBracket() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.tournamentBracketIndex)) {
      return null;
    }
    return (int) proxyState.getRow$realm().getLong(columnInfo.tournamentBracketIndex);
  }

  /**
   * A new property needs a getter and setter shaped like this pair, plus entries in the column
   * info, the schema builder, both JSON readers, copy, the four insert methods, createDetachedCopy
   * and toString.
   */
  public void realmSet$tournamentBracket(Integer value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.tournamentBracketIndex, row$realm.getIndex(), true);
        return;
      }
      row$realm.getTable().setLong(columnInfo.tournamentBracketIndex, row$realm.getIndex(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.tournamentBracketIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.tournamentBracketIndex, value);
  }

  /**
   * Describes the table this class expects: fifteen INTEGER properties and no computed ones, which
   * the 15 and 0 passed to the builder count. The three false flags mark each column as not a
   * primary key, not indexed and not required, which matches the nullable Integer accessors. The
   * order here matches the column info.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeScreenCardOrder", 15, 0);
    builder.addPersistedProperty("augmentedReality", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("concessions", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("cue", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("events", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("guide", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("map", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("merchandise", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("news", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("promotionHigh", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("promotionMedium", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("promotionLow", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("promotionLowest", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("teams", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("tickets", RealmFieldType.INTEGER, false, false, false);
    builder.addPersistedProperty("tournamentBracket", RealmFieldType.INTEGER, false, false, false);
    return builder.build();
  }

  /**
   * Returns the prebuilt description, so callers share one instance and nothing is rebuilt per
   * call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Builds fresh column info for the given schema; the indices it holds are valid only for that
   * schema.
   */
  public static HomeScreenCardOrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new HomeScreenCardOrderColumnInfo(schemaInfo);
  }

  /**
   * Same literal as the schema builder, the column info lookup and ClassNameHelper; the four must
   * stay in step or lookups of the table would not match.
   */
  public static String getSimpleClassName() {
    return "HomeScreenCardOrder";
  }

  /**
   * Exposes the internal table name as a constant alongside getSimpleClassName.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "HomeScreenCardOrder";
  }

  /**
   * Creates a new managed row with defaults accepted, then copies each of the fifteen keys that
   * appears in the JSON. Absent keys leave the column as the row was created, and a JSON null
   * clears it. Example: {"cue": 3, "news": null} sets cue to 3, clears news and touches nothing
   * else. This needs an open write transaction, and getInt throws JSONException for a value that
   * cannot be read as a number.
   */
  @SuppressWarnings("cast")
  public static HomeScreenCardOrder createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Empty exclusion list, so no field is skipped when the object is created.
    final List<String> excludeFields = Collections.<String> emptyList();
    // The true argument lets values set while the object is being constructed reach the new row
    // before the JSON values are applied over them.
    HomeScreenCardOrder obj = realm.createObjectInternal(HomeScreenCardOrder.class, true, excludeFields);
    final com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) obj;
    // has is tested before isNull so a missing key and an explicit null stay distinct: only an
    // explicit null writes null.
    if (json.has("augmentedReality")) {
      if (json.isNull("augmentedReality")) {
        objProxy.realmSet$augmentedReality(null);
      } else {
        // getInt converts numeric JSON values to int, so 4.9 would be stored as 4; the outer (int)
        // cast changes nothing.
        objProxy.realmSet$augmentedReality((int) json.getInt("augmentedReality"));
      }
    }
    if (json.has("concessions")) {
      if (json.isNull("concessions")) {
        objProxy.realmSet$concessions(null);
      } else {
        objProxy.realmSet$concessions((int) json.getInt("concessions"));
      }
    }
    if (json.has("cue")) {
      if (json.isNull("cue")) {
        objProxy.realmSet$cue(null);
      } else {
        objProxy.realmSet$cue((int) json.getInt("cue"));
      }
    }
    if (json.has("events")) {
      if (json.isNull("events")) {
        objProxy.realmSet$events(null);
      } else {
        objProxy.realmSet$events((int) json.getInt("events"));
      }
    }
    if (json.has("guide")) {
      if (json.isNull("guide")) {
        objProxy.realmSet$guide(null);
      } else {
        objProxy.realmSet$guide((int) json.getInt("guide"));
      }
    }
    if (json.has("map")) {
      if (json.isNull("map")) {
        objProxy.realmSet$map(null);
      } else {
        objProxy.realmSet$map((int) json.getInt("map"));
      }
    }
    if (json.has("merchandise")) {
      if (json.isNull("merchandise")) {
        objProxy.realmSet$merchandise(null);
      } else {
        objProxy.realmSet$merchandise((int) json.getInt("merchandise"));
      }
    }
    if (json.has("news")) {
      if (json.isNull("news")) {
        objProxy.realmSet$news(null);
      } else {
        objProxy.realmSet$news((int) json.getInt("news"));
      }
    }
    if (json.has("promotionHigh")) {
      if (json.isNull("promotionHigh")) {
        objProxy.realmSet$promotionHigh(null);
      } else {
        objProxy.realmSet$promotionHigh((int) json.getInt("promotionHigh"));
      }
    }
    if (json.has("promotionMedium")) {
      if (json.isNull("promotionMedium")) {
        objProxy.realmSet$promotionMedium(null);
      } else {
        objProxy.realmSet$promotionMedium((int) json.getInt("promotionMedium"));
      }
    }
    if (json.has("promotionLow")) {
      if (json.isNull("promotionLow")) {
        objProxy.realmSet$promotionLow(null);
      } else {
        objProxy.realmSet$promotionLow((int) json.getInt("promotionLow"));
      }
    }
    if (json.has("promotionLowest")) {
      if (json.isNull("promotionLowest")) {
        objProxy.realmSet$promotionLowest(null);
      } else {
        objProxy.realmSet$promotionLowest((int) json.getInt("promotionLowest"));
      }
    }
    if (json.has("teams")) {
      if (json.isNull("teams")) {
        objProxy.realmSet$teams(null);
      } else {
        objProxy.realmSet$teams((int) json.getInt("teams"));
      }
    }
    if (json.has("tickets")) {
      if (json.isNull("tickets")) {
        objProxy.realmSet$tickets(null);
      } else {
        objProxy.realmSet$tickets((int) json.getInt("tickets"));
      }
    }
    if (json.has("tournamentBracket")) {
      if (json.isNull("tournamentBracket")) {
        objProxy.realmSet$tournamentBracket(null);
      } else {
        objProxy.realmSet$tournamentBracket((int) json.getInt("tournamentBracket"));
      }
    }
    // Returns the managed object, so later reads on it go through the proxy getters.
    return obj;
  }

  /**
   * Reads one JSON object into a plain unmanaged HomeScreenCardOrder, then stores it in one step
   * with copyToRealm, which needs an open write transaction. Unknown keys are skipped and a JSON
   * null sets the property to null. A repeated key overwrites the earlier value, since each match
   * calls the setter again.
   */
  @SuppressWarnings("cast")
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static HomeScreenCardOrder createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    HomeScreenCardOrder obj = new HomeScreenCardOrder();
    final com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) obj;
    // Consumes the opening brace; if the reader is not positioned at an object, beginObject
    // throws.
    reader.beginObject();
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("augmentedReality")) {
        // Peeking leaves the token unread, so the null case can be consumed with skipValue and the
        // number case with nextInt.
        if (reader.peek() != JsonToken.NULL) {
          // nextInt throws NumberFormatException for a number that does not fit an int, such as
          // 2.5 or 3000000000.
          objProxy.realmSet$augmentedReality((int) reader.nextInt());
        } else {
          // The null token still has to be consumed; otherwise the next nextName call would find a
          // value and throw.
          reader.skipValue();
          objProxy.realmSet$augmentedReality(null);
        }
      } else if (name.equals("concessions")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$concessions((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$concessions(null);
        }
      } else if (name.equals("cue")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$cue((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$cue(null);
        }
      } else if (name.equals("events")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$events((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$events(null);
        }
      } else if (name.equals("guide")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$guide((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$guide(null);
        }
      } else if (name.equals("map")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$map((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$map(null);
        }
      } else if (name.equals("merchandise")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$merchandise((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$merchandise(null);
        }
      } else if (name.equals("news")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$news((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$news(null);
        }
      } else if (name.equals("promotionHigh")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$promotionHigh((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$promotionHigh(null);
        }
      } else if (name.equals("promotionMedium")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$promotionMedium((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$promotionMedium(null);
        }
      } else if (name.equals("promotionLow")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$promotionLow((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$promotionLow(null);
        }
      } else if (name.equals("promotionLowest")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$promotionLowest((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$promotionLowest(null);
        }
      } else if (name.equals("teams")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$teams((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$teams(null);
        }
      } else if (name.equals("tickets")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$tickets((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$tickets(null);
        }
      } else if (name.equals("tournamentBracket")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$tournamentBracket((int) reader.nextInt());
        } else {
          reader.skipValue();
          objProxy.realmSet$tournamentBracket(null);
        }
      } else {
        // Unrecognised names have their whole value skipped, including nested objects or arrays,
        // so extra fields do not break parsing.
        reader.skipValue();
      }
    }
    // Closes the object; anything after it is left in the reader for the caller.
    reader.endObject();
    // Up to this point obj is unmanaged; the returned value is the managed copy, not obj, which
    // callers should use from here on.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row of realm in a new proxy.
   */
  private static com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy newProxyInstance(
      BaseRealm realm, Row row) {
    // Ignore default values
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Publishes realm, row and column info on this thread's context for the constructor call that
    // follows; the false is the acceptDefaultValue that the setters' construction branch reads
    // back.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(HomeScreenCardOrder.class), false, Collections.<String>emptyList());
    // Construction has to happen between set and clear, so the context that
    // realm$injectObjectContext reads is the one just set.
    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy obj = new com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy();
    // Cleared at once so a later construction on this thread cannot pick up this realm and row.
    objectContext.clear();
    return obj;
  }

  /**
   * Returns a managed HomeScreenCardOrder for object in realm. That is the object itself if it
   * already lives in a Realm with the same path, the earlier copy if the cache has one, or
   * otherwise a new row made by copy. A managed object from a Realm on another thread is rejected
   * with IllegalArgumentException before anything is written.
   */
  public static HomeScreenCardOrder copyOrUpdate(Realm realm, HomeScreenCardOrderColumnInfo columnInfo,
      HomeScreenCardOrder object, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    if (object instanceof RealmObjectProxy) {
      final RealmObjectProxy proxy = (RealmObjectProxy) object;
      // Unmanaged objects, and proxies without a Realm, skip these checks and fall through to the
      // cache lookup and copy.
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // Thread ids are compared before paths, so an object from the same file but another thread
        // is rejected rather than returned.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the same file, so the object is already stored in this Realm and no copy
        // is made.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // cache maps source objects to copies made earlier in the same operation, so an object reached
    // twice yields one row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (HomeScreenCardOrder) cachedRealmObject;
    }
    return copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Makes a new row from newObject's fifteen values, returns a proxy for it and records the pair
   * in cache. Values are read through the proxy interface, so newObject may be a plain model
   * instance or a proxy of another Realm, and nulls go to the builder as read. Requires an open
   * write transaction.
   */
  public static HomeScreenCardOrder copy(Realm realm, HomeScreenCardOrderColumnInfo columnInfo,
      HomeScreenCardOrder newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache,
      Set<ImportFlag> flags) {
    // Checked again here because copy can be called directly, not only through copyOrUpdate.
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (HomeScreenCardOrder) cachedRealmObject;
    }

    // The cast works for plain model instances too, as createUsingJsonStream also relies on.
    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface realmObjectSource = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) newObject;

    Table table = realm.getTable(HomeScreenCardOrder.class);
    // flags are handed to the builder; this method does not read them itself.
    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.augmentedRealityIndex, realmObjectSource.realmGet$augmentedReality());
    builder.addInteger(columnInfo.concessionsIndex, realmObjectSource.realmGet$concessions());
    builder.addInteger(columnInfo.cueIndex, realmObjectSource.realmGet$cue());
    builder.addInteger(columnInfo.eventsIndex, realmObjectSource.realmGet$events());
    builder.addInteger(columnInfo.guideIndex, realmObjectSource.realmGet$guide());
    builder.addInteger(columnInfo.mapIndex, realmObjectSource.realmGet$map());
    builder.addInteger(columnInfo.merchandiseIndex, realmObjectSource.realmGet$merchandise());
    builder.addInteger(columnInfo.newsIndex, realmObjectSource.realmGet$news());
    builder.addInteger(columnInfo.promotionHighIndex, realmObjectSource.realmGet$promotionHigh());
    builder.addInteger(columnInfo.promotionMediumIndex, realmObjectSource.realmGet$promotionMedium());
    builder.addInteger(columnInfo.promotionLowIndex, realmObjectSource.realmGet$promotionLow());
    builder.addInteger(columnInfo.promotionLowestIndex, realmObjectSource.realmGet$promotionLowest());
    builder.addInteger(columnInfo.teamsIndex, realmObjectSource.realmGet$teams());
    builder.addInteger(columnInfo.ticketsIndex, realmObjectSource.realmGet$tickets());
    builder.addInteger(columnInfo.tournamentBracketIndex, realmObjectSource.realmGet$tournamentBracket());

    // createNewObject writes the collected values as a new row; newProxyInstance then wraps that
    // row with default-value writes turned off.
    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
    // Recorded after the row exists, so later lookups of the same source object reuse this row.
    cache.put(newObject, realmObjectCopy);
    return realmObjectCopy;
  }

  /**
   * Writes object as a new row without creating a proxy and returns the row index. An object
   * already managed by a Realm at the same path is not copied; its own row index is returned
   * instead. Null properties are skipped rather than written, so those cells keep whatever the new
   * row starts with. Requires an open write transaction.
   */
  public static long insert(Realm realm, HomeScreenCardOrder object, Map<RealmModel,Long> cache) {
    // Only the Realm path is compared to decide that the object is already stored.
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(HomeScreenCardOrder.class);
    // The native table pointer is fetched once and used by the static nativeSetLong calls below,
    // so no Row object is made for the new row.
    long tableNativePtr = table.getNativePtr();
    HomeScreenCardOrderColumnInfo columnInfo = (HomeScreenCardOrderColumnInfo) realm.getSchema().getColumnInfo(HomeScreenCardOrder.class);
    long rowIndex = OsObject.createRow(table);
    // The index is put into cache before any field is written, keyed by the source object, so
    // callers can map the object to its row.
    cache.put(object, rowIndex);
    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) object;
    Integer realmGet$augmentedReality = objProxy.realmGet$augmentedReality();
    if (realmGet$augmentedReality != null) {
      // The final false marks this as an explicit write rather than a default value.
      Table.nativeSetLong(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, realmGet$augmentedReality, false);
    }
    Integer realmGet$concessions = objProxy.realmGet$concessions();
    if (realmGet$concessions != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.concessionsIndex, rowIndex, realmGet$concessions, false);
    }
    Integer realmGet$cue = objProxy.realmGet$cue();
    if (realmGet$cue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.cueIndex, rowIndex, realmGet$cue, false);
    }
    Integer realmGet$events = objProxy.realmGet$events();
    if (realmGet$events != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.eventsIndex, rowIndex, realmGet$events, false);
    }
    Integer realmGet$guide = objProxy.realmGet$guide();
    if (realmGet$guide != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.guideIndex, rowIndex, realmGet$guide, false);
    }
    Integer realmGet$map = objProxy.realmGet$map();
    if (realmGet$map != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.mapIndex, rowIndex, realmGet$map, false);
    }
    Integer realmGet$merchandise = objProxy.realmGet$merchandise();
    if (realmGet$merchandise != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.merchandiseIndex, rowIndex, realmGet$merchandise, false);
    }
    Integer realmGet$news = objProxy.realmGet$news();
    if (realmGet$news != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.newsIndex, rowIndex, realmGet$news, false);
    }
    Integer realmGet$promotionHigh = objProxy.realmGet$promotionHigh();
    if (realmGet$promotionHigh != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.promotionHighIndex, rowIndex, realmGet$promotionHigh, false);
    }
    Integer realmGet$promotionMedium = objProxy.realmGet$promotionMedium();
    if (realmGet$promotionMedium != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.promotionMediumIndex, rowIndex, realmGet$promotionMedium, false);
    }
    Integer realmGet$promotionLow = objProxy.realmGet$promotionLow();
    if (realmGet$promotionLow != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.promotionLowIndex, rowIndex, realmGet$promotionLow, false);
    }
    Integer realmGet$promotionLowest = objProxy.realmGet$promotionLowest();
    if (realmGet$promotionLowest != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.promotionLowestIndex, rowIndex, realmGet$promotionLowest, false);
    }
    Integer realmGet$teams = objProxy.realmGet$teams();
    if (realmGet$teams != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.teamsIndex, rowIndex, realmGet$teams, false);
    }
    Integer realmGet$tickets = objProxy.realmGet$tickets();
    if (realmGet$tickets != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.ticketsIndex, rowIndex, realmGet$tickets, false);
    }
    Integer realmGet$tournamentBracket = objProxy.realmGet$tournamentBracket();
    if (realmGet$tournamentBracket != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.tournamentBracketIndex, rowIndex, realmGet$tournamentBracket, false);
    }
    // Index of the newly created row in this table.
    return rowIndex;
  }

  /**
   * Bulk form of insert: table, pointer and column info are looked up once for the whole
   * iteration. Objects already in cache are skipped, so a duplicate in the iterator produces one
   * row. Managed objects from the same path are recorded with their existing index and not copied.
   * An element of another model class fails the cast with ClassCastException.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(HomeScreenCardOrder.class);
    long tableNativePtr = table.getNativePtr();
    HomeScreenCardOrderColumnInfo columnInfo = (HomeScreenCardOrderColumnInfo) realm.getSchema().getColumnInfo(HomeScreenCardOrder.class);
    HomeScreenCardOrder object = null;
    while (objects.hasNext()) {
      object = (HomeScreenCardOrder) objects.next();
      // This test also skips objects stored by earlier calls that share this cache.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          // Moves to the next object without creating a row.
          continue;
        }
        // Same per-object steps as the single-object insert, including skipping null properties.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) object;
        Integer realmGet$augmentedReality = objProxy.realmGet$augmentedReality();
        if (realmGet$augmentedReality != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, realmGet$augmentedReality, false);
        }
        Integer realmGet$concessions = objProxy.realmGet$concessions();
        if (realmGet$concessions != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.concessionsIndex, rowIndex, realmGet$concessions, false);
        }
        Integer realmGet$cue = objProxy.realmGet$cue();
        if (realmGet$cue != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.cueIndex, rowIndex, realmGet$cue, false);
        }
        Integer realmGet$events = objProxy.realmGet$events();
        if (realmGet$events != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.eventsIndex, rowIndex, realmGet$events, false);
        }
        Integer realmGet$guide = objProxy.realmGet$guide();
        if (realmGet$guide != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.guideIndex, rowIndex, realmGet$guide, false);
        }
        Integer realmGet$map = objProxy.realmGet$map();
        if (realmGet$map != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.mapIndex, rowIndex, realmGet$map, false);
        }
        Integer realmGet$merchandise = objProxy.realmGet$merchandise();
        if (realmGet$merchandise != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.merchandiseIndex, rowIndex, realmGet$merchandise, false);
        }
        Integer realmGet$news = objProxy.realmGet$news();
        if (realmGet$news != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.newsIndex, rowIndex, realmGet$news, false);
        }
        Integer realmGet$promotionHigh = objProxy.realmGet$promotionHigh();
        if (realmGet$promotionHigh != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.promotionHighIndex, rowIndex, realmGet$promotionHigh, false);
        }
        Integer realmGet$promotionMedium = objProxy.realmGet$promotionMedium();
        if (realmGet$promotionMedium != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.promotionMediumIndex, rowIndex, realmGet$promotionMedium, false);
        }
        Integer realmGet$promotionLow = objProxy.realmGet$promotionLow();
        if (realmGet$promotionLow != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.promotionLowIndex, rowIndex, realmGet$promotionLow, false);
        }
        Integer realmGet$promotionLowest = objProxy.realmGet$promotionLowest();
        if (realmGet$promotionLowest != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.promotionLowestIndex, rowIndex, realmGet$promotionLowest, false);
        }
        Integer realmGet$teams = objProxy.realmGet$teams();
        if (realmGet$teams != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.teamsIndex, rowIndex, realmGet$teams, false);
        }
        Integer realmGet$tickets = objProxy.realmGet$tickets();
        if (realmGet$tickets != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.ticketsIndex, rowIndex, realmGet$tickets, false);
        }
        Integer realmGet$tournamentBracket = objProxy.realmGet$tournamentBracket();
        if (realmGet$tournamentBracket != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.tournamentBracketIndex, rowIndex, realmGet$tournamentBracket, false);
        }
      }
    }
  }

  /**
   * Like insert, this creates a new row for any object not already managed in a Realm at this
   * path. The difference is that null properties are written as explicit nulls instead of being
   * skipped. Example: tickets null and teams 2 writes null to tickets and 2L to teams.
   */
  public static long insertOrUpdate(Realm realm, HomeScreenCardOrder object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
    }
    Table table = realm.getTable(HomeScreenCardOrder.class);
    long tableNativePtr = table.getNativePtr();
    HomeScreenCardOrderColumnInfo columnInfo = (HomeScreenCardOrderColumnInfo) realm.getSchema().getColumnInfo(HomeScreenCardOrder.class);
    // Past the managed check, a row is always created; no existing row is looked up by value, and
    // the schema declares no primary key to look one up by.
    long rowIndex = OsObject.createRow(table);
    cache.put(object, rowIndex);
    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) object;
    Integer realmGet$augmentedReality = objProxy.realmGet$augmentedReality();
    if (realmGet$augmentedReality != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, realmGet$augmentedReality, false);
    } else {
      // Explicit null write; false again marks it as non-default.
      Table.nativeSetNull(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, false);
    }
    Integer realmGet$concessions = objProxy.realmGet$concessions();
    if (realmGet$concessions != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.concessionsIndex, rowIndex, realmGet$concessions, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.concessionsIndex, rowIndex, false);
    }
    Integer realmGet$cue = objProxy.realmGet$cue();
    if (realmGet$cue != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.cueIndex, rowIndex, realmGet$cue, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.cueIndex, rowIndex, false);
    }
    Integer realmGet$events = objProxy.realmGet$events();
    if (realmGet$events != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.eventsIndex, rowIndex, realmGet$events, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.eventsIndex, rowIndex, false);
    }
    Integer realmGet$guide = objProxy.realmGet$guide();
    if (realmGet$guide != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.guideIndex, rowIndex, realmGet$guide, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.guideIndex, rowIndex, false);
    }
    Integer realmGet$map = objProxy.realmGet$map();
    if (realmGet$map != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.mapIndex, rowIndex, realmGet$map, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.mapIndex, rowIndex, false);
    }
    Integer realmGet$merchandise = objProxy.realmGet$merchandise();
    if (realmGet$merchandise != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.merchandiseIndex, rowIndex, realmGet$merchandise, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.merchandiseIndex, rowIndex, false);
    }
    Integer realmGet$news = objProxy.realmGet$news();
    if (realmGet$news != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.newsIndex, rowIndex, realmGet$news, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.newsIndex, rowIndex, false);
    }
    Integer realmGet$promotionHigh = objProxy.realmGet$promotionHigh();
    if (realmGet$promotionHigh != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.promotionHighIndex, rowIndex, realmGet$promotionHigh, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.promotionHighIndex, rowIndex, false);
    }
    Integer realmGet$promotionMedium = objProxy.realmGet$promotionMedium();
    if (realmGet$promotionMedium != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.promotionMediumIndex, rowIndex, realmGet$promotionMedium, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.promotionMediumIndex, rowIndex, false);
    }
    Integer realmGet$promotionLow = objProxy.realmGet$promotionLow();
    if (realmGet$promotionLow != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.promotionLowIndex, rowIndex, realmGet$promotionLow, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.promotionLowIndex, rowIndex, false);
    }
    Integer realmGet$promotionLowest = objProxy.realmGet$promotionLowest();
    if (realmGet$promotionLowest != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.promotionLowestIndex, rowIndex, realmGet$promotionLowest, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.promotionLowestIndex, rowIndex, false);
    }
    Integer realmGet$teams = objProxy.realmGet$teams();
    if (realmGet$teams != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.teamsIndex, rowIndex, realmGet$teams, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.teamsIndex, rowIndex, false);
    }
    Integer realmGet$tickets = objProxy.realmGet$tickets();
    if (realmGet$tickets != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.ticketsIndex, rowIndex, realmGet$tickets, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ticketsIndex, rowIndex, false);
    }
    Integer realmGet$tournamentBracket = objProxy.realmGet$tournamentBracket();
    if (realmGet$tournamentBracket != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.tournamentBracketIndex, rowIndex, realmGet$tournamentBracket, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.tournamentBracketIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Bulk form of insertOrUpdate with the bulk insert's cache rules: cached objects are skipped,
   * managed objects from the same path are recorded under their own index, and others become new
   * rows with nulls stored explicitly.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(HomeScreenCardOrder.class);
    long tableNativePtr = table.getNativePtr();
    HomeScreenCardOrderColumnInfo columnInfo = (HomeScreenCardOrderColumnInfo) realm.getSchema().getColumnInfo(HomeScreenCardOrder.class);
    HomeScreenCardOrder object = null;
    while (objects.hasNext()) {
      object = (HomeScreenCardOrder) objects.next();
      // The cache check comes before the managed check, so a cached object is not examined again
      // at all.
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
          continue;
        }
        // From here on, the steps match the single-object insertOrUpdate, with the shared table
        // pointer and column info.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface objProxy = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) object;
        Integer realmGet$augmentedReality = objProxy.realmGet$augmentedReality();
        if (realmGet$augmentedReality != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, realmGet$augmentedReality, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.augmentedRealityIndex, rowIndex, false);
        }
        Integer realmGet$concessions = objProxy.realmGet$concessions();
        if (realmGet$concessions != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.concessionsIndex, rowIndex, realmGet$concessions, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.concessionsIndex, rowIndex, false);
        }
        Integer realmGet$cue = objProxy.realmGet$cue();
        if (realmGet$cue != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.cueIndex, rowIndex, realmGet$cue, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.cueIndex, rowIndex, false);
        }
        Integer realmGet$events = objProxy.realmGet$events();
        if (realmGet$events != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.eventsIndex, rowIndex, realmGet$events, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.eventsIndex, rowIndex, false);
        }
        Integer realmGet$guide = objProxy.realmGet$guide();
        if (realmGet$guide != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.guideIndex, rowIndex, realmGet$guide, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.guideIndex, rowIndex, false);
        }
        Integer realmGet$map = objProxy.realmGet$map();
        if (realmGet$map != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.mapIndex, rowIndex, realmGet$map, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.mapIndex, rowIndex, false);
        }
        Integer realmGet$merchandise = objProxy.realmGet$merchandise();
        if (realmGet$merchandise != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.merchandiseIndex, rowIndex, realmGet$merchandise, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.merchandiseIndex, rowIndex, false);
        }
        Integer realmGet$news = objProxy.realmGet$news();
        if (realmGet$news != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.newsIndex, rowIndex, realmGet$news, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.newsIndex, rowIndex, false);
        }
        Integer realmGet$promotionHigh = objProxy.realmGet$promotionHigh();
        if (realmGet$promotionHigh != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.promotionHighIndex, rowIndex, realmGet$promotionHigh, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.promotionHighIndex, rowIndex, false);
        }
        Integer realmGet$promotionMedium = objProxy.realmGet$promotionMedium();
        if (realmGet$promotionMedium != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.promotionMediumIndex, rowIndex, realmGet$promotionMedium, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.promotionMediumIndex, rowIndex, false);
        }
        Integer realmGet$promotionLow = objProxy.realmGet$promotionLow();
        if (realmGet$promotionLow != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.promotionLowIndex, rowIndex, realmGet$promotionLow, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.promotionLowIndex, rowIndex, false);
        }
        Integer realmGet$promotionLowest = objProxy.realmGet$promotionLowest();
        if (realmGet$promotionLowest != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.promotionLowestIndex, rowIndex, realmGet$promotionLowest, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.promotionLowestIndex, rowIndex, false);
        }
        Integer realmGet$teams = objProxy.realmGet$teams();
        if (realmGet$teams != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.teamsIndex, rowIndex, realmGet$teams, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.teamsIndex, rowIndex, false);
        }
        Integer realmGet$tickets = objProxy.realmGet$tickets();
        if (realmGet$tickets != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.ticketsIndex, rowIndex, realmGet$tickets, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ticketsIndex, rowIndex, false);
        }
        Integer realmGet$tournamentBracket = objProxy.realmGet$tournamentBracket();
        if (realmGet$tournamentBracket != null) {
          Table.nativeSetLong(tableNativePtr, columnInfo.tournamentBracketIndex, rowIndex, realmGet$tournamentBracket, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.tournamentBracketIndex, rowIndex, false);
        }
      }
    }
  }

  /**
   * Builds a plain unmanaged HomeScreenCardOrder holding realmObject's current values; the copy is
   * not tied to the row. It returns null when realmObject is null or currentDepth exceeds
   * maxDepth. cache maps each managed object to its copy and the shallowest depth it was copied
   * at, so repeated visits share one copy, and a visit at a shallower depth refills that same copy
   * rather than making a new one.
   */
  public static HomeScreenCardOrder createDetachedCopy(HomeScreenCardOrder realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    HomeScreenCardOrder unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new HomeScreenCardOrder();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // Example: first reached at depth 2 and reached again at depth 2 or 3, the stored copy is
        // returned without being refilled.
        return (HomeScreenCardOrder)cachedObject.object;
      }
      unmanagedObject = (HomeScreenCardOrder)cachedObject.object;
      // Example: first reached at depth 2 and now at depth 1, the same object is reused, its
      // recorded depth drops to 1, and its values are copied again below.
      cachedObject.minDepth = currentDepth;
    }
    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface unmanagedCopy = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) unmanagedObject;
    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface realmSource = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface) realmObject;
    // Values are read through the managed getters, so the source's Realm must still be usable
    // while copying.
    unmanagedCopy.realmSet$augmentedReality(realmSource.realmGet$augmentedReality());
    unmanagedCopy.realmSet$concessions(realmSource.realmGet$concessions());
    unmanagedCopy.realmSet$cue(realmSource.realmGet$cue());
    unmanagedCopy.realmSet$events(realmSource.realmGet$events());
    unmanagedCopy.realmSet$guide(realmSource.realmGet$guide());
    unmanagedCopy.realmSet$map(realmSource.realmGet$map());
    unmanagedCopy.realmSet$merchandise(realmSource.realmGet$merchandise());
    unmanagedCopy.realmSet$news(realmSource.realmGet$news());
    unmanagedCopy.realmSet$promotionHigh(realmSource.realmGet$promotionHigh());
    unmanagedCopy.realmSet$promotionMedium(realmSource.realmGet$promotionMedium());
    unmanagedCopy.realmSet$promotionLow(realmSource.realmGet$promotionLow());
    unmanagedCopy.realmSet$promotionLowest(realmSource.realmGet$promotionLowest());
    unmanagedCopy.realmSet$teams(realmSource.realmGet$teams());
    unmanagedCopy.realmSet$tickets(realmSource.realmGet$tickets());
    unmanagedCopy.realmSet$tournamentBracket(realmSource.realmGet$tournamentBracket());

    return unmanagedObject;
  }

  /**
   * Describes the row's current values, for example HomeScreenCardOrder =
   * proxy[{augmentedReality:1},{concessions:null},...,{tournamentBracket:4}]. A deleted row or
   * closed Realm yields "Invalid object" instead of an exception from the getters.
   */
  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("HomeScreenCardOrder = proxy[");
    stringBuilder.append("{augmentedReality:");
    // The getter runs twice, once for the null test and once for the value, so each property is
    // read from the row twice.
    stringBuilder.append(realmGet$augmentedReality() != null ? realmGet$augmentedReality() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{concessions:");
    stringBuilder.append(realmGet$concessions() != null ? realmGet$concessions() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cue:");
    stringBuilder.append(realmGet$cue() != null ? realmGet$cue() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{events:");
    stringBuilder.append(realmGet$events() != null ? realmGet$events() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{guide:");
    stringBuilder.append(realmGet$guide() != null ? realmGet$guide() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{map:");
    stringBuilder.append(realmGet$map() != null ? realmGet$map() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{merchandise:");
    stringBuilder.append(realmGet$merchandise() != null ? realmGet$merchandise() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{news:");
    stringBuilder.append(realmGet$news() != null ? realmGet$news() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{promotionHigh:");
    stringBuilder.append(realmGet$promotionHigh() != null ? realmGet$promotionHigh() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{promotionMedium:");
    stringBuilder.append(realmGet$promotionMedium() != null ? realmGet$promotionMedium() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{promotionLow:");
    stringBuilder.append(realmGet$promotionLow() != null ? realmGet$promotionLow() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{promotionLowest:");
    stringBuilder.append(realmGet$promotionLowest() != null ? realmGet$promotionLowest() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{teams:");
    stringBuilder.append(realmGet$teams() != null ? realmGet$teams() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tickets:");
    stringBuilder.append(realmGet$tickets() != null ? realmGet$tickets() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{tournamentBracket:");
    stringBuilder.append(realmGet$tournamentBracket() != null ? realmGet$tournamentBracket() : "null");
    stringBuilder.append("}");
    // Closes the bracket opened after the class name; no separator follows the last field.
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Exposes this proxy's state to the static methods, which use it to find another object's Realm
   * and row.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Combines Realm path, table name and row index with the usual 17 and 31 scheme, so the hash
   * identifies a row location rather than its values, matching equals. The long index is folded to
   * an int by XOR of its two halves: index 5 gives 5, and 4294967301 gives 4.
   */
  @Override
  public int hashCode() {
    // proxyState is dereferenced without a check, so a proxy needs its context injected before it
    // is hashed, for example as a map key.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Comparing getClass means a plain HomeScreenCardOrder is never equal to a proxy, even if it
    // holds the same values.
    if (o == null || getClass() != o.getClass()) return false;

    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy aHomeScreenCardOrder = (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy)o;

    String path = proxyState.getRealm$realm().getPath();
    String otherPath = aHomeScreenCardOrder.proxyState.getRealm$realm().getPath();
    // A null path on both sides counts as equal; otherwise the two strings are compared.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aHomeScreenCardOrder.proxyState.getRow$realm().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Two proxies for the same row of the same table in the same file are equal even when they are
    // different Java objects.
    if (proxyState.getRow$realm().getIndex() != aHomeScreenCardOrder.proxyState.getRow$realm().getIndex()) return false;

    return true;
  }

}
