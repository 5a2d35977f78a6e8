/*
 * Serves as the app's data access layer over the default Realm database: most public methods open
 * a Realm instance, query one model type, copy the managed rows out with copyFromRealm,
 * ModelUtil.detach or getDetached, and close the instance in a finally block so the returned
 * objects outlive it. Server data enters through updateData, which orders the JSON records,
 * converts each one with a lazily built Gson and upserts the batch in a single transaction before
 * storing the fetch timestamp and broadcasting the outcome. Arena-aware queries read the selected
 * arena id from the injected SharedPreferences, where an unset value or ALL_LOCATIONS means no
 * arena filter. Home-screen event lists also read subscribed ids from a separate preferences file.
 * Stat configurations are pulled from the School record and memoized per sport in in-memory maps,
 * and guide lookups first walk the GuideTrees hierarchy to turn tree node ids into guide ids.
 */
package com.ixmerex.fan.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.MainApplication;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.AppUtils;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.DoubleTypeAdapter;
import com.ixmerex.fan.model.EventAscendingComparator;
import com.ixmerex.fan.model.IntTypeAdapter;
import com.ixmerex.fan.model.LongTypeAdapter;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.RealmIntegerListAdapter;
import com.ixmerex.fan.model.SportHolder;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Ad;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.AugmentedRealityConfig;
import com.ixmerex.fan.model.realm.CategoryLeaderStatConfig;
import com.ixmerex.fan.model.realm.Coach;
import com.ixmerex.fan.model.realm.ContainerGuide;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.GuideTreeNode;
import com.ixmerex.fan.model.realm.GuideTrees;
import com.ixmerex.fan.model.realm.IdReference;
import com.ixmerex.fan.model.realm.Inventory;
import com.ixmerex.fan.model.realm.Model;
import com.ixmerex.fan.model.realm.ModelEnum;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.PlayerStatConfig;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.RealmInteger;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Section;
import com.ixmerex.fan.model.realm.SocialMedia;
import com.ixmerex.fan.model.realm.Sport;
import com.ixmerex.fan.model.realm.SportStatConfig;
import com.ixmerex.fan.model.realm.StatTuple;
import com.ixmerex.fan.model.realm.SummaryStatConfig;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.realm.XperielAppConfig;
import com.ixmerex.fan.model.rewards.RewardablePoints;
import com.ixmerex.fan.model.rewards.RewardsCreditDebit;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.ixmerex.fan.model.rewards.RewardsLeaderboard;
import com.google.common.base.Strings;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import logging.AppLogger;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Each instance keeps its own caches (the School copy, the per-sport stat config maps and the Gson
 * instance), while the stored data itself is shared through the default Realm; most methods return
 * unmanaged copies so callers can keep using them after the Realm instance opened for the call has
 * been closed.
 */
public class DataService {

    /**
     * Realm field names used in queries. Each must match a property of the queried model class;
     * Realm rejects an unknown field with IllegalArgumentException, which fetchScheduleByTeamId
     * and isTagInDefaultArena catch on purpose.
     */
    private static final String ARENA_ID = "arenaId";
    private static final String AT_HOME = "atHome";
    /**
     * Audit timestamp field: updateData tracks its highest value across stored records, and the
     * promotion and game stats queries sort on it newest first.
     */
    private static final String AUDIT_TS = "_ts";
    private static final String AWAY_TEAM_ID = "awayTeamId";
    private static final String CATEGORY = "category";
    private static final String END_EPOCH = "endEpoch";
    private static final String EPOCH = "epoch";
    private static final String EXPIRATION_TS = "_expirationTs";
    private static final String FEATURED_EVENT = "featuredEvent";
    private static final String GAME_ID = "gameId";
    private static final String HOME_TEAM_ID = "homeTeamId";
    private static final String ID = "id";
    /**
     * The hide flag can be true, false or unset, so visibility filters combine notEqualTo(true)
     * with isNull to keep both false and unset teams.
     */
    private static final String IS_HIDDEN = "hideTeamFromApp";
    private static final String LATITUDE = "latitude";
    private static final String LIST = "list";
    private static final String LONGITUDE = "longitude";
    private static final String NAME = "name";
    private static final String NUMBER = "number";
    private static final String PUSH_TS = "_pushTs";
    private static final String REDEEMABLE = "redeemable";
    private static final String REWARDABLE_LOCATION = "rewardableLocation";
    /**
     * Compared case-sensitively with a promotion's animation value in doesPromotionAnimate.
     */
    private static final String ROTATE = "ROTATE";
    private static final String SPORT = "sport";
    private static final String TEAM_ID = "teamId";
    private static final String TITLE = "title";
    private static final String TYPE = "type";
    public static final String SOCIAL_MEDIA_UPDATED = "social_media_updated";
    /**
     * Name of the boolean extra that broadcastDataLoadSuccess puts on every success broadcast.
     */
    public static final String UPDATED = "UPDATED";

    /**
     * Shared stateless comparators; EVENT_ASCENDING_COMPARATOR orders most event lists returned
     * here, while the two home-screen queries build their own epoch-then-name comparator.
     */
    private static final EventAscendingComparator EVENT_ASCENDING_COMPARATOR = new EventAscendingComparator();
    private static final AlphanumPlayerComparator PLAYER_COMPARATOR = new AlphanumPlayerComparator();
    private static final HeadCoachComparator HEAD_COACH_COMPARATOR = new HeadCoachComparator();

    public static final String FILTER_SELECTED = "filter_selected";
    public static final String FETCH_SCHOOL_DATA_LOG_KEY = "fetch_school_data";
    /**
     * Preference key for the chosen arena id, read from the injected preferences; a null value or
     * the literal ALL_LOCATIONS means no arena is selected.
     */
    public static final String SELECTED_ARENA = "selectedArena";

    /**
     * Broadcast actions: failures always use DATALOAD_ERROR, progress messages use DATALOAD_STATUS
     * with the UPDATE_MESSAGE extra, and success uses whatever action the caller passes, which is
     * DATALOAD_UPDATE for updateData.
     */
    public static final String DATALOAD_ERROR = "DATALOAD_ERROR";
    public static final String DATALOAD_STATUS = "DATALOAD_STATUS";
    public static final String DATALOAD_SUCCESS = "DATALOAD_SUCCESS";
    public static final String DATALOAD_UPDATE = "DATALOAD_UPDATE";
    public static final String UPDATE_MESSAGE = "UPDATE_MESSAGE";
    public static final String STATS_UPDATED = "STATS_UPDATED";

    /**
     * Places whose latitude or longitude equals this value are treated as having no location and
     * are left off the location list.
     */
    private static final Double DOUBLE_DEFAULT_VALUE = 0.0;

    /**
     * Count reported by the child-count methods when no model class is given.
     */
    private static final int SINGLE_MERCHANDISE = 1;

    private final Context context;

    /**
     * Last School copied out by fetchSchool; it is only replaced when a School row is found, so an
     * earlier copy survives a lookup that finds none.
     */
    private School school;

    /**
     * Largest _ts seen among records stored by updateData in this instance; it starts at 0 and
     * only grows through Math.max.
     */
    private long highestTsInDatabase;

    /**
     * Built lazily by buildGsonAdapter and reused for every record afterwards.
     */
    private Gson gson;

    /**
     * Per-sport cache; a null lookup result is stored too, but get then returns null again, so a
     * missing config is queried anew on each call.
     */
    private final Map<String, CategoryLeaderStatConfig> categoryLeaderStatConfigsMap = new HashMap<>();

    /**
     * Per-sport caches of stat configs taken from the School record; they are filled on the first
     * request for a sport and no method here clears them, so later data updates do not reach them
     * within this instance.
     */
    private final Map<String, List<PlayerStatConfig>> playerGameStatConfigsMap = new HashMap<>();
    private final Map<String, List<SummaryStatConfig>> summaryStatConfigMap = new HashMap<>();
    private final Map<String, List<PlayerStatConfig>> playerSeasonStatConfigsMap = new HashMap<>();
    private final Map<String, SportStatConfig> sportGameStatConfigsMap = new HashMap<>();
    private final Map<String, SportStatConfig> sportSeasonStatConfigsMap = new HashMap<>();

    /**
     * Filled by the injector in the constructor; every arena-aware method reads the selected arena
     * from it.
     */
    @Inject
    SharedPreferences sharedPreferences;

    public DataService(Context context) {
        this.context = context;
        // Injection must happen here, before any method that reads sharedPreferences can run.
        MainApplication.component().inject(this);
    }

    /**
     * Returns the cached Gson or builds it once; the same configuration deserializes every record
     * that updateData stores, with custom adapters for the numeric types and for RealmLists of
     * StatTuple and RealmInteger.
     */
    private Gson buildGsonAdapter(){
        if(gson != null) return gson;
        return gson = new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Fields declared on RealmObject itself belong to Realm's base class, not
                        // to the model data, so Gson skips them and only maps the model's own
                        // properties.
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        // No class is skipped as a whole; only RealmObject's own fields are
                        // excluded.
                        return false;
                    }
                })
                .registerTypeAdapter(new TypeToken<RealmList<StatTuple>>(){}.getType(), new StatTupleRealmListConverter())
                .registerTypeAdapter(int.class, new IntTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(new TypeToken<RealmList<RealmInteger>>(){}.getType(), new RealmIntegerListAdapter())
                .create();
    }

    /**
     * The class must implement Model because the row is cast to it; the image is detached so it
     * stays readable after the Realm closes, and a missing row yields null.
     */
    public <T extends RealmObject> Attachment fetchImageForModel(String id, Class<T> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Model model = (Model) fetchModelById(realm, id, clazz);
            return model == null ? null : ModelUtil.detach(model.getImage());
        } finally {
            realm.close();
        }
    }

    /**
     * Loads the row and builds the context from it while the Realm is open; the id must match a
     * stored row, because buildAppContext reads the model's name.
     */
    public <T extends RealmObject> AppContext buildAppContextForModel(String id, Class<T> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Model model = (Model) fetchModelById(realm, id, clazz);
            return buildAppContext(clazz, model, id);
        } finally {
            realm.close();
        }
    }

    /**
     * Uses the two-argument team fetch, so hidden teams are included; each context carries the
     * team's id, class name, name and sport.
     */
    public List<AppContext> buildAppContextForTeamsInDefaultArena(String field, Sort sort) {
        List<AppContext> appContexts = new ArrayList<>();
        List<Team> teams = fetchAllTeamsForDefaultArena(field, sort);
        for(Team team : teams) {
            appContexts.add(buildAppContext(Team.class, team, team.getId()));
        }
        return appContexts;
    }

    /**
     * Returns a detached copy of the first School row and caches it in the school field; the stat
     * config methods reach the School through this call.
     */
    public School fetchSchool() {
        Realm realm = Realm.getDefaultInstance();
        try {
            School tmpSchool = realm.where(School.class).findFirst();
            if (tmpSchool != null) {
                school = realm.copyFromRealm(tmpSchool);
            } else {
                // need to advance to latest version of the Realm
                realm.refresh();
                // Queries again after refresh so a School committed since this instance's version
                // was read can still be found.
                tmpSchool = realm.where(School.class).findFirst();
                if (tmpSchool != null) {
                    school = realm.copyFromRealm(tmpSchool);
                }
            }
            // Returns the field, so when no row exists now the previously cached School, or null
            // if there never was one, comes back.
            return school;
        } finally {
            realm.close();
        }
    }

    /**
     * The first row in Realm's storage order is used; no sort is applied.
     */
    public Arena fetchFirstArena() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return ModelUtil.detach(fetchFirst(realm, Arena.class));
        }
        finally {
            realm.close();
        }
    }

    /**
     * In a multi-venue app the selected arena is looked up by id, and an unset or ALL_LOCATIONS
     * selection gives null, which callers read as no arena filter. In a single-venue app the
     * preference is ignored and the first arena is returned. Example: multi-venue with the stored
     * value ALL_LOCATIONS returns null.
     */
    public Arena fetchDefaultArena() {
        Realm realm = Realm.getDefaultInstance();
        Arena arena;

        try {
            String arenaId = sharedPreferences.getString(SELECTED_ARENA, null);
            if (App.isMultiVenue()) {
                if (arenaId != null && !arenaId.equals("ALL_LOCATIONS")) {
                    arena = ModelUtil.detach(fetchModelById(realm, arenaId, Arena.class));
                } else {
                    arena = null;
                }
            } else {
                // fetchFirstArena opens and closes its own instance; default instances on one
                // thread are reference counted, so the outer one stays open.
                arena = fetchFirstArena();
            }

            return arena;
        }
        finally {
            realm.close();
        }
    }

    /**
     * Resolves the team first, then its arena through the team's arenaId; null when the team is
     * missing or its arena id matches no row.
     */
    public Arena fetchArenaByTeamId(String teamId) {
        Realm realm = Realm.getDefaultInstance();

        try {
            Team team = fetchModelById(realm, teamId, Team.class);
            if (team == null) {
                return null;
            }
            return ModelUtil.detach(fetchModelById(realm, team.getArenaId(), Arena.class));
        }
        finally {
            realm.close();
        }
    }

    public Arena fetchArenaById(String id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return ModelUtil.detach(fetchModelById(realm, id, Arena.class));
        }
        finally {
            realm.close();
        }
    }

    /**
     * When fieldname is empty or order is null, fetchAllModels leaves the rows in storage order.
     */
    public List<Arena> fetchAllArenas(String fieldname, Sort order) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Arena> arenas = new ArrayList<>();
            List<Arena> rows = fetchAllModels(realm, Arena.class, fieldname, order);
            for (Arena arena : rows) {
                if (arena != null) {
                    arenas.add(arena.getDetached());
                }
            }
            return arenas;
        }
        finally {
            realm.close();
        }
    }

    /**
     * Only arenas whose latitude differs from 0.0 are kept; the longitude is not checked here,
     * unlike fetchAllPlacesWithLocation.
     */
    public List<Arena> fetchAllArenasForMap(String fieldname, Sort order) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Arena> arenas = new ArrayList<>();
            List<Arena> rows = realm.where(Arena.class)
                    .notEqualTo(LATITUDE, 0.0)
                    .findAll().sort(fieldname, order);
            for (Arena arena : rows) {
                if (arena != null) {
                    arenas.add(arena.getDetached());
                }
            }
            return arenas;
        }
        finally {
            realm.close();
        }
    }

    public Player fetchPlayer(String playerId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return ModelUtil.detach(fetchModelById(realm, playerId, Player.class));
        }
        finally {
            realm.close();
        }
    }

    /**
     * Returns the first GuideTrees row, detached, or null when none is stored.
     */
    public GuideTrees fetchGuideTrees(){
        Realm realm = Realm.getDefaultInstance();
        try {
            return ModelUtil.detach(fetchFirst(realm, GuideTrees.class));
        }
        finally {
            realm.close();
        }
    }

    /**
     * The tree id is turned into a guide id inside fetchModelById before the lookup, so either id
     * form works.
     */
    public ContainerGuide fetchContainerGuideNode(String treeId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return ModelUtil.detach(fetchModelById(realm, treeId, ContainerGuide.class));
        }
        finally {
            realm.close();
        }
    }

    /**
     * Depth-first search in pre-order. A matching node returns its guide id; if that guide id is
     * null the caller's loop treats it as not found and keeps searching the remaining siblings.
     */
    private String findGuideIdForTreeId(GuideTreeNode node, String treeId) {
        if(node.getId().equals(treeId)) {
            return node.getGuideId();
        }
        RealmList<GuideTreeNode> children = node.getChildren();
        if(children == null) return null;
        for(GuideTreeNode child : children) {
            String guideId = findGuideIdForTreeId(child, treeId);
            if(guideId != null) return guideId;
        }
        return null;
    }

    /**
     * Same depth-first walk as findGuideIdForTreeId but returns the matching node itself, stopping
     * at the first match.
     */
    private GuideTreeNode findGuideTreeNode(GuideTreeNode node, String treeId){
        if(node.getId().equals(treeId)){
            return node;
        }
        RealmList<GuideTreeNode> children = node.getChildren();
        if(children == null) return null;
        for(GuideTreeNode child : children){
            GuideTreeNode found = findGuideTreeNode(child, treeId);
            if(found != null) return found;
        }
        return null;
    }

    /**
     * The trees are detached before walking so the returned node and its children stay usable
     * after the Realm closes; null when no trees exist or no node matches.
     */
    public GuideTreeNode findGuideTreeNode(String treeId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            GuideTrees trees = ModelUtil.detach(fetchFirst(realm, GuideTrees.class));
            if(trees == null) return null;
            for(GuideTreeNode node : trees.getTrees()) {
                GuideTreeNode found = findGuideTreeNode(node, treeId);
                if(found != null) return found;
            }
            return null;
        }
        finally {
            realm.close();
        }
    }

    /**
     * Maps a tree node id to that node's guide id by searching each root in order. It opens its
     * own Realm instance, which works when called from fetchModelById while another instance is
     * open on the same thread.
     */
    private String treeIdToGuideId(String treeId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            GuideTrees trees = ModelUtil.detach(fetchFirst(realm, GuideTrees.class));
            if(trees == null) return null;
            for(GuideTreeNode node : trees.getTrees()) {
                String guideId = findGuideIdForTreeId(node, treeId);
                if(guideId != null) return guideId;
            }
            return null;
        }
        finally {
            realm.close();
        }
    }

    /**
     * Returns an unmanaged copy or null; the id may be a tree id, which fetchModelById translates.
     */
    public DetailGuide fetchDetailGuideNode(String treeId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            DetailGuide detail = fetchModelById(realm, treeId, DetailGuide.class);
            if(detail == null) return detail;
            return realm.copyFromRealm(detail);
        }
        finally {
            realm.close();
        }
    }

    /**
     * Picks the id a guide tree entry should open: a node backed by a detail guide returns itself;
     * a container resolves through its children, returning the only child that resolves or the
     * container when several do; anything else gives null. Example: a container whose children are
     * a detail guide and an empty container resolves to the detail guide's id, because the empty
     * container yields null and exactly one child remains. Each level opens Realm instances
     * through the fetch calls, so the cost grows with one lookup per node.
     */
    public String getEffectiveChild(GuideTreeNode node) {
        DetailGuide detailGuide = fetchDetailGuideNode(node.getId());
        // Detail guides are checked before containers, so a node with both is treated as a leaf.
        if(detailGuide != null) return node.getId();
        ContainerGuide containerGuide = fetchContainerGuideNode(node.getId());
        if(containerGuide == null) return null;
        RealmList<GuideTreeNode> children = node.getChildren();
        if(children == null || children.size() == 0) return null;
        // With a single child the child's result is returned as is, including null.
        if(children.size() == 1) return getEffectiveChild(children.get(0));
        // Counts children that resolve; returnId keeps the last one, which only matters when
        // exactly one resolves.
        int found = 0;
        String returnId = null;
        for(GuideTreeNode child : children) {
            String childId = getEffectiveChild(child);
            if (childId != null) {
                returnId = childId;
                found++;
            }
        }
        if(found == 0) return null;
        if(found == 1) return returnId;
        // Two or more children resolve, so the container itself is shown rather than skipping a
        // level.
        return node.getId();
    }


    /**
     * Lists the effective ids of the node's direct children, dropping those that resolve to null;
     * an unknown node or a node without children gives an empty list, never null.
     */
    public List<String> fetchContainerChildren(String treeId) {
        List<String> children = new ArrayList<>();
        GuideTreeNode containerNode = findGuideTreeNode(treeId);
        if(containerNode == null) return children;
        RealmList<GuideTreeNode> guideTreeChildren = containerNode.getChildren();
        if(guideTreeChildren == null || guideTreeChildren.size() == 0) return children;
        for(GuideTreeNode node : guideTreeChildren) {
            String effectiveChild = getEffectiveChild(node);
            if(effectiveChild == null) continue;
            children.add(effectiveChild);
        }
        return children;
    }

    public Coach fetchCoach(String coachId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return ModelUtil.detach(fetchModelById(realm, coachId, Coach.class));
        }
        finally {
            realm.close();
        }
    }

    /**
     * Any exception inside the lookup and copy, including the one copyFromRealm raises when no
     * team matches and it receives null, is turned into a null result.
     */
    public Team fetchTeam(String teamId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.copyFromRealm(fetchModelById(realm, teamId,
                    Team.class));
        } catch (Exception e) {
            return null;
        } finally {
            realm.close();
        }
    }

    /**
     * Reads the selected arena directly without checking multi-venue mode, so in a single-venue
     * app a stored arena id still filters. With no selection the first team in storage order is
     * returned, otherwise the first team of that arena, and null when none match.
     */
    public Team fetchFirstTeam() {
        String arenaId = sharedPreferences.getString(SELECTED_ARENA, null);
        Realm realm = Realm.getDefaultInstance();
        try {
            if (arenaId == null || arenaId.equals("ALL_LOCATIONS")) {
                return ModelUtil.detach(realm.where(Team.class).findFirst());
            }
            return ModelUtil.detach(realm.where(Team.class).equalTo(ARENA_ID, arenaId).findFirst());
        } finally {
            realm.close();
        }
    }

    /**
     * Returns visible teams only, each copied out individually and sorted by the given field;
     * Realm rejects a field name the Team class lacks.
     */
    public List<Team> fetchAllTeams(String field, Sort sort) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Team> teams = new ArrayList<>();
            List<Team> rows = realm.where(Team.class)
                    .notEqualTo(IS_HIDDEN, true)
                    .or()
                    .isNull(IS_HIDDEN)
                    .findAll().sort(field, sort);
            for (Team team : rows) {
                if (team != null) {
                    teams.add(realm.copyFromRealm(team));
                }
            }
            return teams;
        } finally {
            realm.close();
        }
    }

    /**
     * Visible teams ordered by displayOrder, with name breaking ties; the whole result is copied
     * in one call.
     */
    public List<Team> fetchAllTeamsForSegmentManager() {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Team> teams = new ArrayList<>();
            List<Team> rows = realm.where(Team.class)
                    .notEqualTo(IS_HIDDEN, true)
                    .or()
                    .isNull(IS_HIDDEN)
                    .findAll().sort("displayOrder",Sort.ASCENDING,NAME,Sort.ASCENDING);
            teams.addAll(realm.copyFromRealm(rows));
            return teams;
        } finally {
            realm.close();
        }
    }

    /**
     * The group keeps the OR confined to the hide flag test, so the sport filter applies to both
     * visible cases.
     */
    public List<Team> fetchAllTeamsBySport(String sport) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<Team> rows = realm.where(Team.class)
                    .equalTo(SPORT, sport)
                    .beginGroup()
                    .notEqualTo(IS_HIDDEN, true)
                    .or()
                    .isNull(IS_HIDDEN)
                    .endGroup()
                    .findAll();
            return realm.copyFromRealm(rows);
        } finally {
            realm.close();
        }
    }

    /**
     * Premier teams are filtered in Java after loading every team, so hidden premier teams are
     * included.
     */
    public List<Team> fetchAllPremierTeams(String field, Sort sort) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Team> teams = new ArrayList<>();
            List<Team> rows = fetchAllModels(realm, Team.class, field, sort);
            for (Team team : rows) {
                if (team != null && team.isPremier()) {
                    teams.add(team.getDetached());
                }
            }
            return teams;
        } finally {
            realm.close();
        }
    }

    /**
     * Keeps hidden teams; the three-argument form can drop them.
     */
    public List<Team> fetchAllTeamsForDefaultArena(String field, Sort sort) {
        return fetchAllTeamsForDefaultArena(field, sort, false);
    }

    /**
     * Filters by arena only when the app is multi-venue and a concrete arena is selected;
     * otherwise every team qualifies. Example: a single-venue app with a stored arena id still
     * gets all teams here, unlike fetchFirstTeam.
     */
    public List<Team> fetchAllTeamsForDefaultArena(String field, Sort sort, boolean excludeHidden) {
        String arenaId = sharedPreferences.getString(SELECTED_ARENA, null);

        Realm realm = Realm.getDefaultInstance();
        try {
            List<Team> rows = new ArrayList<>();
            if (App.isMultiVenue() && arenaId != null && !arenaId.equals("ALL_LOCATIONS")) {
                RealmQuery<Team> teamsQuery = realm.where(Team.class).equalTo(ARENA_ID, arenaId);
                if(excludeHidden){
                    // The group is needed because the arena condition precedes it; it keeps the OR
                    // inside the hide flag test so the arena filter still applies to both
                    // branches.
                    teamsQuery.beginGroup()
                            .notEqualTo(IS_HIDDEN, true)
                            .or()
                            .isNull(IS_HIDDEN)
                            .endGroup();
                }
                rows.addAll(teamsQuery.findAll()
                        .sort(field, sort));
            } else {
                RealmQuery<Team> teamsQuery = realm.where(Team.class);
                if(excludeHidden){
                    // No other condition exists on this query, so the OR needs no group.
                    teamsQuery.notEqualTo(IS_HIDDEN, true)
                            .or()
                            .isNull(IS_HIDDEN);
                }
                rows.addAll(teamsQuery.findAll()
                        .sort(field, sort));
            }

            // Copies the managed rows into unmanaged objects before the Realm closes.
            return realm.copyFromRealm(rows);
        } finally {
            realm.close();
        }
    }

    /**
     * Counts rows of the class for the selected arena, or all rows when none is selected. The
     * class needs an arenaId field whenever an arena is selected, or Realm rejects the query. A
     * null class counts as one item.
     */
    public long fetchNumberOfChildrenForDefaultArena(Class clazz) {
        if(clazz == null) {
            return SINGLE_MERCHANDISE;
        }
        String arenaId = sharedPreferences.getString(SELECTED_ARENA, null);

        Realm realm = Realm.getDefaultInstance();
        try {
            if (arenaId == null || arenaId.equals("ALL_LOCATIONS")) {
                return realm.where(clazz).count();
            } else {
                return realm.where(clazz).equalTo(ARENA_ID, arenaId).count();
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Same count for an explicit arena id, without consulting the preference.
     */
    public long fetchNumberOfChildrenForArena(Class clazz, String arenaId) {
        if(clazz == null) {
            return SINGLE_MERCHANDISE;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(clazz).equalTo(ARENA_ID, arenaId).count();
        } finally {
            realm.close();
        }
    }

    public Place fetchPlace(String placeId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return ModelUtil.detach(fetchModelById(realm, placeId, Place.class));
        }
        finally {
            realm.close();
        }
    }

    public Act fetchAct(String actId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Act act = fetchModelById(realm, actId, Act.class);
            if (act == null) {
                return null;
            } else {
                return realm.copyFromRealm(act);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Looks only at Game rows; fetchEventById also falls back to acts.
     */
    public Game fetchGame(String eventId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<Game> games;
            games = realm.where(Game.class).equalTo(ID, eventId).findAll();
            if (games.size() <= 0)
                return null;

            Game game = games.get(0);
            return realm.copyFromRealm(game);
        } finally {
            realm.close();
        }
    }

    public Inventory fetchInventory(String inventoryId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Inventory inventory = fetchModelById(realm, inventoryId, Inventory.class);
            return inventory == null ? null : realm.copyFromRealm(inventory);
        }
        finally {
            realm.close();
        }
    }

    /**
     * Ids with no matching row are skipped, so the result can be shorter than the input; the order
     * follows the id list.
     */
    public List<Inventory> fetchInventory(List<String> inventoryIds) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Inventory> list = new ArrayList<>();
            List<Inventory> rows = fetchModelsByIds(realm, inventoryIds,
                    Inventory.class);
            for (Inventory inventory : rows) {
                if (inventory != null) {
                    list.add(inventory.getDetached());
                }
            }
            return list;
        }
        finally {
            realm.close();
        }
    }

    public Promotion fetchPromotion(String promotionId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Promotion promotion = fetchModelById(realm, promotionId,
                    Promotion.class);
            if (promotion == null) {
                return null;
            } else {
                return realm.copyFromRealm(promotion);
            }
        } finally {
            realm.close();
        }
    }

    /**
     * Reads the name through the Model interface, so the class must implement it; null when the
     * row is missing.
     */
    public <T extends RealmObject> String fetchModelName(String id, Class<T> clazz) {
        final Realm realm = Realm.getDefaultInstance();
        try {
            Model model = (Model) fetchModelById(realm, id, clazz);
            return model == null ? null : model.getName();
        } finally {
            realm.close();
        }
    }


    /**
     * Tri-state result: null when the promotion is missing, true only when its animation is
     * exactly ROTATE, and false otherwise, including a null animation.
     */
    public Boolean doesPromotionAnimate(String promotionId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Promotion promotion = fetchModelById(realm, promotionId,
                    Promotion.class);
            if (promotion == null) {
                return null;
            } else {
                return ROTATE.equals(promotion.getAnimation());
            }
        } finally {
            realm.close();
        }
    }

    public Section fetchSection(String sectionId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return ModelUtil.detach(fetchModelById(realm, sectionId, Section.class));
        }
        finally {
            realm.close();
        }
    }

    public List<Section> fetchAllSections() {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Section> sections = new ArrayList<>();
            List<Section> rows = fetchAllModels(realm, Section.class);

            for (Section section : rows) {
                if (section != null) {
                    sections.add(section.getDetached());
                }
            }
            return sections;
        }
        finally {
            realm.close();
        }
    }

    /**
     * Stored in the default shared preferences under a resource-defined key;
     * getLastFetchedTimestamp reads the same entry.
     */
    public void updateLastFetchedTimestamp(long fetchTimestamp) {
        final Context ctx = context;
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        prefs.edit().putLong(ctx.getString(R.string.fetch_timestamp), fetchTimestamp)
                .apply();
    }

    /**
     * Stores a batch of server records and then signals completion. Records are reordered so all
     * ACT records go first, then EVENT, then the rest in their original order, and all are
     * upserted in one transaction. A failure that escapes addOrUpdate rolls back the whole batch,
     * broadcasts DATALOAD_ERROR and leaves the fetch timestamp unchanged. Every record must carry
     * a type string, since the ordering loops read it before the transaction starts.
     */
    public void updateData(JsonArray data, final String version,
            NotificationCallback callback, int delayMillis) {
        List<ModelEnum> modelEnumOrder = Arrays.asList(
                ModelEnum.ACT,
                ModelEnum.EVENT);

        // records of the types in modelEnumOrder are stored first, in that order, then the rest
        List<JsonObject> records = new ArrayList<>();
        // Example: types TEAM, EVENT, ACT, PLACE arriving in that order are stored as ACT, EVENT,
        // TEAM, PLACE. The input array is scanned once per ordered type.
        for (ModelEnum modelEnum : modelEnumOrder) {
            for (int i = 0; i < data.size(); i++) {
                JsonObject record = data.get(i).getAsJsonObject();
                if (modelEnum == ModelEnum.fromString(record.get(TYPE).getAsString())) {
                    records.add(record);
                }
            }
        }
        // A type that fromString cannot map gives null, which the ordered list does not contain,
        // so such records land here and are then skipped inside the transaction.
        for (int i = 0; i < data.size(); i++) {
            JsonObject record = data.get(i).getAsJsonObject();
            if (!modelEnumOrder.contains(ModelEnum.fromString(record.get(TYPE).getAsString()))) {
                records.add(record);
            }
        }

        Realm realm = Realm.getDefaultInstance();
        try {
            // One transaction covers the whole batch, so readers see either none or all of the new
            // records.
            realm.beginTransaction();
            for (JsonObject record : records) {
                ModelEnum modelEnum = ModelEnum.fromString(record.get(TYPE).getAsString());
                // Unknown record types are ignored rather than failing the batch.
                if (modelEnum == null) {
                    continue;
                }
                // addOrUpdate logs and skips records rejected with IllegalArgumentException or
                // JsonSyntaxException; any other exception reaches the catch below and aborts the
                // batch.
                addOrUpdate(realm, record, modelEnum.getClazz());
                // Records without _ts leave the high-water mark unchanged.
                if (record.has(AUDIT_TS)) {
                    highestTsInDatabase = Math.max(highestTsInDatabase, record.get(AUDIT_TS).getAsLong());
                }
            }
            realm.commitTransaction();
        } catch (Exception e) {
            // Rolls back every record from this batch before reporting the failure.
            realm.cancelTransaction();
            broadcastDataLoadFailure(DATALOAD_ERROR, e);
            return;
        } finally {
            realm.close();
        }

        long fetchTimestamp;
        // The version is expected to be a decimal long; null or non-numeric values fall back to
        // the current epoch in seconds. Example: "1700" stores 1700, while "v2" stores the current
        // time.
        try {
            fetchTimestamp = Long.parseLong(version);
        } catch (NumberFormatException | NullPointerException e) {
            fetchTimestamp = currentEpoch();
        }
        updateLastFetchedTimestamp(fetchTimestamp);
        // The success broadcast and callback run on the main thread after delayMillis, even when
        // this method is called from a worker thread.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> broadcastDataLoadSuccess(DATALOAD_UPDATE, true, callback), delayMillis);
    }

    /**
     * Players come back sorted by jersey number or last name and wrapped with the team's sport; an
     * unknown team gives an empty list.
     */
    public List<Model> fetchPlayersForTeamIdLite(String teamId) {
        Realm realm = Realm.getDefaultInstance();

        try {
            List<Model> teamMembers = new ArrayList<>();
            List<Player> players = getPlayers(teamId, realm);
            Team team = fetchTeam(teamId);
            if (team == null) {
                return teamMembers;
            }
            for (Player player : players) {
                if (player != null) {
                    teamMembers.add(new SportHolder(player, team.getSport()));
                }
            }
            return teamMembers;
        } finally {
            realm.close();
        }
    }

    /**
     * Raw players of the team in storage order, copied out; unlike the Lite variant no sorting or
     * wrapping is done.
     */
    public List<Player> fetchPlayersForTeamId(String teamId) {
        Realm realm = Realm.getDefaultInstance();

        try {
            List<Player> players = new ArrayList<>();
            RealmResults<Player> rows = realm.where(Player.class)
                    .equalTo(TEAM_ID, teamId)
                    .findAll();
            players.addAll(rows);
            return realm.copyFromRealm(players);
        } finally {
            realm.close();
        }
    }

    /**
     * Checks the team first, since getCoaches needs it to exist; coaches come back with head
     * coaches first, wrapped with the team's sport.
     */
    public List<Model> fetchCoachesForTeamIdLite(String teamId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Model> teamMembers = new ArrayList<>();
            Team team = fetchTeam(teamId);
            if (team == null) {
                return teamMembers;
            }
            List<Coach> coaches = getCoaches(teamId, realm);
            for (Coach coach : coaches) {
                teamMembers.add(new SportHolder(coach, team.getSport()));
            }
            return teamMembers;
        } finally {
            realm.close();
        }
    }

    /**
     * Coaches of the team in storage order, copied out, without the head coach ordering.
     */
    public List<Coach> fetchCoachesForTeamId(String teamId) {
        Realm realm = Realm.getDefaultInstance();

        try {
            List<Coach> coaches = new ArrayList<>();
            RealmResults<Coach> rows = realm.where(Coach.class)
                    .equalTo(TEAM_ID, teamId)
                    .findAll();
            coaches.addAll(rows);
            return realm.copyFromRealm(coaches);
        } finally {
            realm.close();
        }
    }

    /**
     * Looks in the per-sport cache first; otherwise reads the first config for that sport,
     * detached, and caches it.
     */
    public CategoryLeaderStatConfig fetchCategoryLeaderStatConfig(String sport) {
        CategoryLeaderStatConfig config = categoryLeaderStatConfigsMap.get(sport);
        if(config != null) return config;

        Realm realm = Realm.getDefaultInstance();

        try {
            config = ModelUtil.detach(realm.where(CategoryLeaderStatConfig.class)
                    .equalTo(SPORT, sport)
                    .findFirst());
            categoryLeaderStatConfigsMap.put(sport, config);
        } finally {
            realm.close();
        }
        return config;
    }

    /**
     * Filters the School's game-level player configs by sport. Returns null without caching when
     * the School or any level of the config tree is missing; an empty list is cached when the tree
     * exists but has no entry for the sport. Each config must carry a sport, since equals is
     * called on it.
     */
    public List<PlayerStatConfig> fetchPlayerGameStatConfig(String sport) {
        List<PlayerStatConfig> configs = playerGameStatConfigsMap.get(sport);
        if(configs != null) return configs;

        configs = new ArrayList<>();
        School school = fetchSchool();

        if (!playerGameStatsExist(school)) return null;

        for (PlayerStatConfig statConfig : school.getStatConfigs().getGame().getPlayer()) {
            if(statConfig.getSport().equals(sport)) {
                configs.add(statConfig);
            }
        }
        playerGameStatConfigsMap.put(sport, configs);
        return configs;
    }

    /**
     * Same pattern for game summary configs, with its own cache.
     */
    public List<SummaryStatConfig> fetchPlayerSummaryStatConfig(String sport) {
        List<SummaryStatConfig> configs = summaryStatConfigMap.get(sport);
        if(configs != null) return configs;

        configs = new ArrayList<>();
        School school = fetchSchool();

        if (!playerSummaryStatsExist(school)) return null;

        for (SummaryStatConfig statConfig : school.getStatConfigs().getGame().getSummary()) {
            if(statConfig.getSport().equals(sport)) {
                configs.add(statConfig);
            }
        }
        summaryStatConfigMap.put(sport, configs);
        return configs;
    }

    /**
     * Same pattern for season-level player configs, with its own cache.
     */
    public List<PlayerStatConfig> fetchPlayerSeasonStatConfig(String sport) {
        List<PlayerStatConfig> configs = playerSeasonStatConfigsMap.get(sport);
        if(configs != null) return configs;

        configs = new ArrayList<>();
        School school = fetchSchool();
        if (!playerSeasonStatsExist(school)) return null;

        for (PlayerStatConfig statConfig : school.getStatConfigs().getSeason().getPlayer()) {
            if(statConfig.getSport().equals(sport)) {
                configs.add(statConfig);
            }
        }
        playerSeasonStatConfigsMap.put(sport, configs);
        return configs;
    }

    /**
     * Returns the first game-level sport config whose sport, passed through ModelUtil.valueOf,
     * equals the argument. Only matches are cached, so an unmatched sport rescans the School on
     * each call.
     */
    public SportStatConfig fetchSportGameStatConfig(String sport) {
        SportStatConfig config = sportGameStatConfigsMap.get(sport);
        if(config != null) return config;

        School school = fetchSchool();
        if (!sportGameStatsExist(school)) return null;


        for (SportStatConfig sportStatConfig : school.getStatConfigs().getGame().getSport()) {
            if (ModelUtil.valueOf(sportStatConfig.getSport()).equals(sport)) {
                sportGameStatConfigsMap.put(sport, sportStatConfig);
                return sportStatConfig;
            }
        }
        return null;
    }

    /**
     * Season-level counterpart of fetchSportGameStatConfig with its own cache.
     */
    public SportStatConfig fetchSportSeasonStatConfig(String sport) {
        SportStatConfig config = sportSeasonStatConfigsMap.get(sport);
        if(config != null) return config;

        School school = fetchSchool();
        if (!sportSeasonStatsExist(school)) return null;

        for (SportStatConfig sportStatConfig : school.getStatConfigs().getSeason().getSport()) {
            if (ModelUtil.valueOf(sportStatConfig.getSport()).equals(sport)) {
                sportSeasonStatConfigsMap.put(sport, sportStatConfig);
                return sportStatConfig;
            }
        }
        return null;
    }

    /**
     * This and the following helpers are null guards for each level of the School's stat config
     * tree; the fetch methods return null when any level is absent.
     */
    private boolean sportSeasonStatsExist(School school) {
        return school != null
                && school.getStatConfigs() != null
                && school.getStatConfigs().getSeason() != null
                && school.getStatConfigs().getSeason().getSport() != null;
    }

    private boolean sportGameStatsExist(School school) {
        return school != null
                && school.getStatConfigs() != null
                && school.getStatConfigs().getGame() != null
                && school.getStatConfigs().getGame().getSport() != null;
    }

    private boolean playerSeasonStatsExist(School school) {
        return school != null
                && school.getStatConfigs() != null
                && school.getStatConfigs().getSeason() != null
                && school.getStatConfigs().getSeason().getPlayer() != null;
    }

    private boolean playerGameStatsExist(School school) {
        return school != null
                && school.getStatConfigs() != null
                && school.getStatConfigs().getGame() != null
                && school.getStatConfigs().getGame().getPlayer() != null;
    }

    private boolean playerSummaryStatsExist(School school) {
        return school != null
                && school.getStatConfigs() != null
                && school.getStatConfigs().getGame() != null
                && school.getStatConfigs().getGame().getSummary() != null;
    }

    /**
     * Searches tags for every word of two or more characters, lowercased; the contains conditions
     * are ANDed, so each such word must appear in the tag's list field. Example: "A Big game"
     * searches for big and game, dropping A. An empty or all-short search adds no condition and
     * matches every tag. Results are ordered by type then title and then limited to the selected
     * arena.
     */
    public List<Tags> searchTagsForDefaultArena(String search) {
        Realm realm = Realm.getDefaultInstance();
        List<Tags> tags = new ArrayList<>();
        // Resolved once before the query so each row's arena check reuses it; null means no arena
        // filter.
        Arena arena = fetchDefaultArena();
        try {
            String[] parts = search.split(" ");
            RealmQuery<Tags> query = realm.where(Tags.class);
            for (String part : parts) {
                if (TextUtils.isEmpty(part) || part.length() <= 1) {
                    continue;
                }
                query.contains(LIST, part.toLowerCase());
            }
            RealmResults<Tags> rows = query.findAll().sort(TYPE, Sort.ASCENDING, TITLE,
                    Sort.ASCENDING);
            for (Tags row : rows) {
                if (row != null
                        && isTagInDefaultArena(realm, arena, row.getType(), row.getId())) {
                    tags.add(row.getDetached());
                }
            }
            return tags;
        } finally {
            realm.close();
        }
    }

    /**
     * Decides whether a tag's target belongs to the arena: with no arena every tag passes, an
     * unknown type fails, and a known type passes only when a row with that id carries the arena's
     * id.
     */
    private boolean isTagInDefaultArena(Realm realm, Arena arena, String type, String id) {
        boolean inArena;
        if (arena == null) {
            // no arena
            inArena = true;
        } else {
            ModelEnum modelEnum = ModelEnum.fromString(type);
            if (modelEnum != null) {
                try {
                    RealmResults<?> results = realm.where(modelEnum.getClazz()).equalTo(ID, id)
                            .equalTo(ARENA_ID, arena.getId()).findAll();
                    inArena = results.size() > 0; //see if tag is in the arena
                } catch (IllegalArgumentException e) {
                    inArena = true;
                }
            } else {
                inArena = false;
            }
        }
        return inArena;
    }

    /**
     * Sections of one arena ordered by category, then number.
     */
    public List<Section> fetchSectionsForArena(String arenaId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Section> sections = new ArrayList<>();
            RealmResults<Section> rows = realm.where(Section.class)
                    .equalTo(ARENA_ID, arenaId).findAll().sort(CATEGORY,
                            Sort.ASCENDING, NUMBER, Sort.ASCENDING);
            for (Section section : rows) {
                if (section != null) {
                    sections.add(section.getDetached());
                }
            }
            return sections;
        } finally {
            realm.close();
        }
    }

    /**
     * Sorted players followed by coaches with head coaches first, all tagged with the team's
     * sport; an unknown team gives an empty list.
     */
    public List<Model> fetchRosterForTeamIdLite(String teamId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Model> teamMembers = new ArrayList<>();
            List<Player> players = getPlayers(teamId, realm);
            Team team = fetchTeam(teamId);
            if (team == null)
                return teamMembers;

            for (Player player : players) {
                if (player != null)
                    teamMembers.add(new SportHolder(player, team.getSport()));
            }
            List<Coach> coaches = getCoaches(teamId, realm);
            for (Coach coach : coaches) {
                teamMembers.add(new SportHolder(coach, team.getSport()));
            }
            return teamMembers;
        } finally {
            realm.close();
        }
    }

    /**
     * Collects games that name the team as teamId, home team or away team, plus the team's acts,
     * then sorts them ascending.
     */
    public List<Event> fetchScheduleByTeamId(String teamId) {
        Realm realm = Realm.getDefaultInstance();
        List<Event> events = new ArrayList<>();
        try {
            RealmResults<Game> homeAndAwayGames = realm.where(Game.class)
                    .equalTo(TEAM_ID, teamId)
                    .or()
                    .equalTo(HOME_TEAM_ID, teamId)
                    .or()
                    .equalTo(AWAY_TEAM_ID, teamId)
                    .findAll();
            events.addAll(realm.copyFromRealm(homeAndAwayGames));
            RealmResults<Act> teamActs = realm.where(Act.class)
                    .equalTo(TEAM_ID, teamId)
                    .findAll();
            events.addAll(realm.copyFromRealm(teamActs));
            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
        } catch (IllegalArgumentException e) {
            RealmResults<Game> homeAndAwayGames = realm.where(Game.class)
                    .equalTo(TEAM_ID, teamId)
                    .findAll();
            events.addAll(Arrays.asList(homeAndAwayGames.toArray(new Game[homeAndAwayGames.size()])));
            RealmResults<Act> teamActs = realm.where(Act.class)
                    .equalTo(TEAM_ID, teamId)
                    .findAll();
            events.addAll(ModelUtil.detach(teamActs));
            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
        } finally {
            realm.close();
        }
        return events;
    }

    /**
     * Acts whose epoch is at or after today's midnight, as computed by ModelUtil, copied and
     * sorted ascending.
     */
    public List<Event> fetchUpcomingActs() {
        final long todayAtMidnight = ModelUtil.todayAtMidnightEpoch();
        Realm realm = Realm.getDefaultInstance();

        List<Event> events = new ArrayList<>();
        try {
            RealmResults<Act> acts = realm.where(Act.class)
                    .greaterThanOrEqualTo(EPOCH, todayAtMidnight)
                    .findAll();
            events.addAll(realm.copyFromRealm(acts));
            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
        } finally {
            realm.close();
        }
        return events;
    }

    /**
     * Every act, copied and sorted ascending, without a time filter.
     */
    public List<Event> fetchActs() {
        Realm realm = Realm.getDefaultInstance();

        List<Event> events = new ArrayList<>();
        try {
            RealmResults<Act> acts = realm.where(Act.class).findAll();
            events.addAll(realm.copyFromRealm(acts));
            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
        } finally {
            realm.close();
        }
        return events;
    }

    /**
     * With an arena, returns games from today onward whose sport matches any sport in the team
     * list, plus the arena's acts that start or end today or later; without one, all games and
     * acts from today onward. In a single-venue app the arena is the first arena while the team
     * list holds every team.
     */
    public List<Event> fetchUpcomingDefaultArenaEvents() {
        Arena arena = fetchDefaultArena();
        List<Team> defaultArenaTeams = fetchAllTeamsForDefaultArena("displayOrder", Sort.ASCENDING);
        final long todayAtMidnight = ModelUtil.todayAtMidnightEpoch();

        Realm realm = Realm.getDefaultInstance();
        try {
            List<Event> events = new ArrayList<>();
            if (arena != null) {
                // get all games for all sports within the arena
                if (defaultArenaTeams.size() > 0) {
                    // The sport conditions are ORed inside one group and ANDed with the date
                    // filter.
                    RealmQuery<Game> eventQuery = realm.where(Game.class)
                            .greaterThanOrEqualTo(EPOCH, todayAtMidnight);
                    eventQuery.beginGroup();
                    for (int x = 0; x < defaultArenaTeams.size(); x++) {
                        String sport = defaultArenaTeams.get(x).getSport();
                        if (!Strings.isNullOrEmpty(sport)) {
                            eventQuery.equalTo(SPORT, defaultArenaTeams.get(x).getSport());
                        }
                        // An or() goes between consecutive teams, never after the last one.
                        if (x < defaultArenaTeams.size() - 1) {
                            eventQuery.or();
                        }
                    }
                    eventQuery.endGroup();
                    RealmResults<Game> games = eventQuery.findAll();
                    events.addAll(ModelUtil.detach(games));
                }
                // get all non-game acts within the arena
                RealmQuery<Act> actQuery = realm.where(Act.class)
                        .equalTo(ARENA_ID, arena.getId())
                        .beginGroup()
                        .greaterThanOrEqualTo(EPOCH, todayAtMidnight)
                        .or()
                        .greaterThanOrEqualTo(END_EPOCH, todayAtMidnight)
                        .endGroup();
                RealmResults<Act> nonGameEvents = actQuery.findAll();
                events.addAll(ModelUtil.detach(nonGameEvents));
            } else { // get all games
                RealmResults<Game> games = realm.where(Game.class)
                        .greaterThanOrEqualTo(EPOCH, todayAtMidnight)
                        .findAll();
                events.addAll(ModelUtil.detach(games));
                RealmResults<Act> acts = realm.where(Act.class)
                        .beginGroup()
                        .greaterThanOrEqualTo(EPOCH, todayAtMidnight)
                        .or()
                        .greaterThanOrEqualTo(END_EPOCH, todayAtMidnight)
                        .endGroup()
                        .findAll();
                events.addAll(ModelUtil.detach(acts));
            }
            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
            return events;
        } finally {
            realm.close();
        }
    }

    /**
     * Builds the home-screen list inside a window that starts and ends at day offsets from today's
     * midnight taken from integer resources, the end being exclusive. Subscribed ids come from the
     * segmented notification preferences; with none stored the list is empty. The entry EVENT
     * enables acts without a team. TBD events are moved to the following midnight before sorting
     * by epoch then name.
     */
    public List<Event> fetchHomeScreenEvents() {
        Arena arena = fetchDefaultArena();
        String segmentKey = context.getString(R.string.pref_segment_eventtypes);
        long startDateEpoch = ModelUtil.dayOffsetFromTodayAtMidnightEpoch(context.getResources().
                getInteger(R.integer.home_screen_days_past));
        long endDateEpoch = ModelUtil.dayOffsetFromTodayAtMidnightEpoch(context.getResources().
                getInteger(R.integer.home_screen_days_future));

        SharedPreferences sharedPrefs = context.getSharedPreferences(
                context.getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE);
        Set<String> oldEventPreferences = new HashSet<>();
        // The set from getStringSet must not be modified, so its contents are copied into a new
        // HashSet.
        if (sharedPrefs.contains(segmentKey)) {
            oldEventPreferences.addAll(sharedPrefs.getStringSet(segmentKey,
                    Sets.<String>newCopyOnWriteArraySet()));
        }
        String[] subscribedTeams = (oldEventPreferences.size() == 0) ? new String[0]
                : oldEventPreferences.toArray(new String[oldEventPreferences.size()]);

        // strip any prefix up to ':' from the stored ids
        if(subscribedTeams.length == 0) return new ArrayList<>();
        // Example: team:abc becomes abc; everything after the first colon is kept, so a:b:c
        // becomes b:c.
        for(int index = 0; index < subscribedTeams.length; ++index) {
            if (subscribedTeams[index].contains(":")) {
                subscribedTeams[index] = subscribedTeams[index].substring(
                        subscribedTeams[index].indexOf(":") + 1);
            }
        }

        // Team list used to find the games of the selected arena's teams.
        List<Team> defaultArenaTeams = fetchAllTeamsForDefaultArena("displayOrder",
                Sort.ASCENDING);

        Realm realm = Realm.getDefaultInstance();
        try {
            List<Event> events = new ArrayList<>();
            if (arena != null) {
                // get all games for all teams within the arena
                RealmResults<Game> games;
                if (defaultArenaTeams.size() > 0) {
                    // Each team with a sport contributes a home-team or away-team match, all ORed
                    // within one group; teams without a sport add no match condition.
                    RealmQuery<Game> eventQuery = realm.where(Game.class);
                    eventQuery.beginGroup();
                    for (int x = 0; x < defaultArenaTeams.size(); x++) {
                        String sport = defaultArenaTeams.get(x).getSport();
                        if (!Strings.isNullOrEmpty(sport)) {
                            eventQuery.equalTo(HOME_TEAM_ID, defaultArenaTeams.get(x).getId());
                            eventQuery.or();
                            eventQuery.equalTo(AWAY_TEAM_ID, defaultArenaTeams.get(x).getId());
                        }
                        if (x < defaultArenaTeams.size() - 1) {
                            eventQuery.or();
                        }
                    }
                    eventQuery.endGroup();
                    // Applies the date window and the subscribed home or away ids to the team
                    // group, with a trailing OR on featured games.
                    games = eventQuery
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .lessThan(EPOCH, endDateEpoch)
                            .beginGroup()
                            .in(HOME_TEAM_ID, subscribedTeams)
                            .or()
                            .in(AWAY_TEAM_ID, subscribedTeams)
                            .endGroup()
                            .or()
                            .equalTo(FEATURED_EVENT, true)
                            .findAll();
                    events.addAll(realm.copyFromRealm(games));
                }
                // get all non-game acts within the arena, if preferences turned on
                if (oldEventPreferences.contains("EVENT")) {
                    // Team-less acts at this arena or at none, inside the window, are included
                    // only when the EVENT entry is present.
                    RealmQuery<Act> eventQuery = realm.where(Act.class)
                            .beginGroup()
                            .equalTo(ARENA_ID, arena.getId())
                            .or()
                            .isNull(ARENA_ID)
                            .endGroup()
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .lessThan(EPOCH, endDateEpoch)
                            .isNull(TEAM_ID)
                            .or()
                            .equalTo(FEATURED_EVENT, true);
                    RealmResults<Act> acts = eventQuery.findAll();
                    events.addAll(realm.copyFromRealm(acts));
                }
                // get all subscribed team acts within the arena, if subscribed to teams
                if (subscribedTeams.length > 0) {
                    RealmQuery<Act> acts = realm.where(Act.class)
                            .beginGroup()
                            .equalTo(ARENA_ID, arena.getId())
                            .or()
                            .isNull(ARENA_ID)
                            .endGroup()
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .lessThan(EPOCH, endDateEpoch)
                            .in(TEAM_ID, subscribedTeams)
                            .or()
                            .equalTo(FEATURED_EVENT, true);
                    RealmResults<Act> subscribedActs = acts.findAll();
                    events.addAll(realm.copyFromRealm(subscribedActs));
                }
            } else { // get all games in range
                // Without an arena, games in the window are matched only by subscribed home or
                // away id, or by the featured flag.
                RealmResults<Game> games = realm.where(Game.class)
                        .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                        .lessThan(EPOCH, endDateEpoch)
                        .beginGroup().in(HOME_TEAM_ID, subscribedTeams).or().in(AWAY_TEAM_ID, subscribedTeams).endGroup()
                        .or()
                        .equalTo(FEATURED_EVENT, true)
                        .findAll();
                events.addAll(realm.copyFromRealm(games));

                // get featured or all other acts in range, if subscribed
                if (oldEventPreferences.contains("EVENT")) {
                    RealmResults<Act> acts = realm.where(Act.class)
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .lessThan(EPOCH, endDateEpoch)
                            .isNull(TEAM_ID)
                            .or()
                            .equalTo(FEATURED_EVENT, true)
                            .findAll();
                    events.addAll(realm.copyFromRealm(acts));
                }

                // get subscribed team acts in range, if subscribed
                if (subscribedTeams.length > 0) {
                    RealmResults<Act> teamAndFeaturedEvents = realm.where(Act.class)
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .lessThan(EPOCH, endDateEpoch)
                            .in(TEAM_ID, subscribedTeams)
                            .or()
                            .equalTo(FEATURED_EVENT, true)
                            .findAll();
                    events.addAll(realm.copyFromRealm(teamAndFeaturedEvents));
                }
            }
            // adjust for TBD events
            for (final Event event : events) {
                // TBD events get the midnight ModelUtil computes after their epoch; only the
                // unmanaged copies change, nothing is written back to Realm.
                if (event.isTbd()) {
                    event.setEpoch(ModelUtil.midnightAfterEpoch(event.getEpoch()));
                }
            }
            // Sorts by epoch, then by name normalized through ModelUtil.valueOf, so events at the
            // same time get a stable order.
            Collections.sort(events, new Comparator<Event>() {
                @Override
                public int compare(Event e1, Event e2) {
                    return ComparisonChain.start()
                            .compare(e1.getEpoch(), e2.getEpoch())
                            .compare(ModelUtil.valueOf(e1.getName()), ModelUtil.valueOf(e2.getName()))
                            .result();
                }
            });
            return events;
        } finally {
            realm.close();
        }
    }

    /**
     * Returns at most the five earliest events starting at the future day offset from the
     * resources, with no upper bound. Unlike fetchHomeScreenEvents, arena games and acts are
     * matched by the arena's team ids rather than the subscribed ids, and the no-arena branch
     * checks the entry other instead of EVENT.
     */
    public List<Event> fetchUpcomingHomeScreenEvents() {
        Arena arena = fetchDefaultArena();

        String segmentKey = context.getString(R.string.pref_segment_eventtypes);
        long startDateEpoch = ModelUtil.dayOffsetFromTodayAtMidnightEpoch(context.getResources().
                getInteger(R.integer.home_screen_days_future));

        SharedPreferences sharedPrefs = context.getSharedPreferences(
                context.getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE);
        Set<String> oldEventPreferences = new HashSet<>();
        if (sharedPrefs.contains(segmentKey)) {
            oldEventPreferences.addAll(sharedPrefs.getStringSet(segmentKey,
                    Sets.<String>newCopyOnWriteArraySet()));
        }
        // An empty subscription set returns early below, which also keeps the in() calls from
        // receiving an empty array.
        String[] subscribedTeams = (oldEventPreferences.size() == 0) ? new String[0]
                : oldEventPreferences.toArray(new String[oldEventPreferences.size()]);

        // strip any prefix up to ':' from the stored ids
        if(subscribedTeams.length == 0) return new ArrayList<>();
        for(int index = 0; index < subscribedTeams.length; ++index) {
            if (subscribedTeams[index].contains(":")) {
                subscribedTeams[index] = subscribedTeams[index].substring(
                        subscribedTeams[index].indexOf(":") + 1);
            }
        }

        List<Team> defaultArenaTeams = fetchAllTeamsForDefaultArena("displayOrder",
                Sort.ASCENDING);
        // Realm's in() rejects an empty array, so with no teams the array holds one null slot,
        // keeping it non-empty for the queries below.
        String[] defaultArenaTeamIds = {};
        if(defaultArenaTeams.size() == 0){
            defaultArenaTeamIds = new String[1];
        } else {
            defaultArenaTeamIds = new String[defaultArenaTeams.size()];
            for (int x = 0; x < defaultArenaTeams.size(); x++) {
                defaultArenaTeamIds[x] = (defaultArenaTeams.get(x).getId());
            }
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Event> events = new ArrayList<>();
            if (arena != null) {
                // get all games for all teams within the arena
                RealmResults<Game> games;
                if (defaultArenaTeams.size() > 0) {
                    RealmQuery<Game> eventQuery = realm.where(Game.class);
                    // The inner group matches any arena team as home or away; the outer group adds
                    // featured games, and the start bound is ANDed with the whole.
                    eventQuery.beginGroup().beginGroup();
                    for (int x = 0; x < defaultArenaTeams.size(); x++) {
                        eventQuery.equalTo(HOME_TEAM_ID, defaultArenaTeams.get(x).getId());
                        eventQuery.or();
                        eventQuery.equalTo(AWAY_TEAM_ID, defaultArenaTeams.get(x).getId());
                        if (x < defaultArenaTeams.size() - 1) {
                            eventQuery.or();
                        }
                    }
                    eventQuery.endGroup();
                    eventQuery.or().equalTo(FEATURED_EVENT, true).endGroup();
                    games = eventQuery
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .findAll();
                    events.addAll(ModelUtil.detach(games));

                }
                // get all non-game acts within the arena, if preferences turned on
                if (oldEventPreferences.contains("EVENT")) {
                    // Team-less acts at this arena or without an arena, from the start offset
                    // onward.
                    RealmQuery<Act> eventQuery = realm.where(Act.class)
                            .beginGroup()
                            .equalTo(ARENA_ID, arena.getId())
                            .or()
                            .isNull(ARENA_ID)
                            .endGroup()
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .isNull(TEAM_ID);
                    RealmResults<Act> acts = eventQuery.findAll();
                    events.addAll(realm.copyFromRealm(acts));
                }
                // get all team acts within the arena
                if (defaultArenaTeamIds.length > 0) {
                    // Acts at this arena or without one that belong to an arena team or are
                    // featured; the group keeps the OR from escaping the arena and date filters.
                    RealmQuery<Act> acts = realm.where(Act.class)
                            .beginGroup()
                            .equalTo(ARENA_ID, arena.getId())
                            .or()
                            .isNull(ARENA_ID)
                            .endGroup()
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .beginGroup()
                            .in(TEAM_ID, defaultArenaTeamIds)
                            .or()
                            .equalTo(FEATURED_EVENT, true)
                            .endGroup();
                    RealmResults<Act> subscribedActs = acts.findAll();
                    events.addAll(realm.copyFromRealm(subscribedActs));
                }
            } else { // get all games in range
                // Without an arena, games are matched by teamId against the subscribed ids, or by
                // the featured flag.
                RealmResults<Game> games = realm.where(Game.class)
                        .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                        .in(TEAM_ID, subscribedTeams)
                        .or()
                        .equalTo(FEATURED_EVENT, true)
                        .findAll();
                events.addAll(realm.copyFromRealm(games));

                // get all other acts in range, if subscribed
                if (oldEventPreferences.contains( "other" )) {
                    RealmResults<Act> acts = realm.where(Act.class)
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .isNull(TEAM_ID)
                            .findAll();
                    events.addAll(realm.copyFromRealm(acts));
                }

                // get team and featured acts in range
                if (defaultArenaTeamIds.length > 0) {
                    RealmResults<Act> teamAndFeaturedEvents = realm.where(Act.class)
                            .greaterThanOrEqualTo(EPOCH, startDateEpoch)
                            .in(TEAM_ID, defaultArenaTeamIds)
                            .or()
                            .equalTo(FEATURED_EVENT, true)
                            .findAll();
                    events.addAll(realm.copyFromRealm(teamAndFeaturedEvents));
                }
            }
            // adjust for TBD events
            for (final Event event : events) {
                if (event.isTbd()) {
                    event.setEpoch(ModelUtil.midnightAfterEpoch(event.getEpoch()));
                }
            }
            Collections.sort(events, new Comparator<Event>() {
                @Override
                public int compare(Event e1, Event e2) {
                    return ComparisonChain.start()
                            .compare(e1.getEpoch(), e2.getEpoch())
                            .compare(ModelUtil.valueOf(e1.getName()), ModelUtil.valueOf(e2.getName()))
                            .result();
                }
            });
            // subList returns a view backed by the sorted list; with eight events the first five
            // come back, with three all three.
            return events.subList(0, Math.min(events.size(), 5));
        } finally {
            realm.close();
        }
    }

    /**
     * Returns games and acts with no date filter. With an arena, games are limited to the sports
     * of the team list and acts to the arena; with no teams the game query has no conditions and
     * returns every game.
     */
    public List<Event> fetchDefaultArenaEvents() {
        Arena arena = fetchDefaultArena();
        List<Team> defaultArenaTeams = fetchAllTeamsForDefaultArena("displayOrder", Sort.ASCENDING);

        Realm realm = Realm.getDefaultInstance();
        try {
            List<Event> events = new ArrayList<>();
            RealmQuery<Game> eventQuery = realm.where(Game.class);
            if (arena != null) {
                // get all games for all sports within the arena
                if (defaultArenaTeams.size() > 0) {
                    eventQuery.beginGroup();
                    for (int x = 0; x < defaultArenaTeams.size(); x++) {
                        String sport = defaultArenaTeams.get(x).getSport();
                        if (!Strings.isNullOrEmpty(sport)) {
                            eventQuery.equalTo(SPORT, defaultArenaTeams.get(x).getSport());
                        }
                        if (x < defaultArenaTeams.size() - 1) {
                            eventQuery.or();
                        }
                    }
                    eventQuery.endGroup();
                }
                RealmResults<Game> games = eventQuery.findAll();
                events.addAll(realm.copyFromRealm(games));

                // get all non-game acts within the arena
                RealmResults<Act> otherEvents = realm.where(Act.class)
                        .equalTo(ARENA_ID, arena.getId())
                        .findAll();
                events.addAll(realm.copyFromRealm(otherEvents));
            } else { // get all games
                RealmResults<Game> games = eventQuery.findAll();
                events.addAll(realm.copyFromRealm(games));

                // get all non-game acts
                RealmResults<Act> otherEvents = realm.where(Act.class)
                        .findAll();
                events.addAll(realm.copyFromRealm(otherEvents));
            }
            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
            return events;
        } finally {
            realm.close();
        }
    }

    /**
     * Upcoming games and acts matched by teamId only, not by home or away team id, sorted
     * ascending.
     */
    public List<Event> fetchUpcomingEventsByTeamId(String teamId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            final long todayAtMidnight = ModelUtil.todayAtMidnightEpoch();

            List<Event> events = new ArrayList<>();
            RealmResults<Game> games = realm.where(Game.class)
                    .greaterThanOrEqualTo(EPOCH, todayAtMidnight)
                    .equalTo(TEAM_ID, teamId)
                    .findAll();
            events.addAll(ModelUtil.detach(games));

            RealmResults<Act> acts = realm.where(Act.class)
                    .greaterThanOrEqualTo(EPOCH, todayAtMidnight)
                    .equalTo(TEAM_ID, teamId)
                    .findAll();
            events.addAll(ModelUtil.detach(acts));

            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
            return events;
        } finally {
            realm.close();
        }
    }

    /**
     * Games of the sport plus acts that belong to a visible team of that sport or are featured.
     * With no such teams, only featured acts are added.
     */
    public List<Event> fetchEventBySport(String sport) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Event> events = new ArrayList<>();

            List<Team> teams = fetchAllTeamsBySport(sport);
            List<String> teamIds = new ArrayList<>();
            for (Team team : teams) {
                teamIds.add(team.getId());
            }

            RealmResults<Game> games = realm.where(Game.class)
                    .equalTo(SPORT, sport)
                    .findAll();
            events.addAll(realm.copyFromRealm(games));

            RealmQuery<Act> actQuery = realm.where(Act.class);
            if (!teamIds.isEmpty()) {
                // The trailing or() joins the team condition with the featured test added below.
                actQuery.in(TEAM_ID, teamIds.toArray(new String[teamIds.size()])).or();
            }
            RealmResults<Act> acts = actQuery
                    .equalTo(FEATURED_EVENT, true)
                    .findAll();
            events.addAll(realm.copyFromRealm(acts));

            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
            return events;
        } finally {
            realm.close();
        }
    }

    /**
     * Events of the teams from AppUtils.getSubscribedTeams, plus featured ones, and, when the user
     * follows special events, every act without a team. With no subscribed teams the list is empty
     * even if special events are followed.
     */
    public List<Event> fetchEventsForMyTeams() {
        Realm realm = Realm.getDefaultInstance();

        try {
            List<Event> events = new ArrayList<>();

            List<String> mySportsList = AppUtils.getSubscribedTeams(context);
            boolean attendedEvents = AppUtils.getSubscribedToSpecialEvents(context);
            String[] myTeams = new String[mySportsList.size()];
            myTeams = mySportsList.toArray(myTeams);
            if (myTeams.length == 0) {
                return events;
            }

            RealmResults<Game> games = realm.where(Game.class)
                    .in(TEAM_ID, myTeams)
                    .or()
                    .equalTo(FEATURED_EVENT, true)
                    .findAll();
            events.addAll(realm.copyFromRealm(games));

            RealmResults<Act> acts = realm.where(Act.class)
                    .in(TEAM_ID, myTeams)
                    .or()
                    .equalTo(FEATURED_EVENT, true)
                    .findAll();
            events.addAll(realm.copyFromRealm(acts));
            if (attendedEvents) {
                RealmResults<Act> teamLessActs = realm.where(Act.class)
                        .isNull(TEAM_ID)
                        .findAll();
                events.addAll(realm.copyFromRealm(teamLessActs));
            }
            Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
            return events;
        } finally {
            realm.close();
        }
    }

    /**
     * Candidates are upcoming games with a rewardable location, a home team or the featured flag,
     * and upcoming acts with a rewardable location or the featured flag. A positive global default
     * in the rewards configuration admits every candidate; otherwise an event needs positive
     * reward points of its own or a team with positive default points. Example: global default 0,
     * event points null and team default 10 admit the event through the team map.
     */
    public List<Event> fetchRewardableEvents() {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Event> events = new ArrayList<>();
            List<Event> rewardableEvents = new ArrayList<>();
            List<Team> teams = fetchAllTeams("name", Sort.ASCENDING);
            RewardsConfiguration rewardsConfiguration = fetchRewardsConfiguration();
            Integer globalDefault = rewardsConfiguration == null ? null : rewardsConfiguration.getDefaultEventPoints();
            // Holds only visible teams with positive default points, so a team id found here
            // always maps to a value above zero.
            Map<String, Integer> map = new HashMap<>();

            for(Team team : teams){
                if(team.getDefaultRewardablePoints() != null &&
                        team.getDefaultRewardablePoints() > 0) {
                    map.put(team.getId(), team.getDefaultRewardablePoints());
                }
            }

            final long todayAtMidnight = ModelUtil.todayAtMidnightEpoch();

            RealmResults<Game> games = realm.where(Game.class)
                    .beginGroup()
                    .isNotNull(REWARDABLE_LOCATION)
                    .or()
                    .isNotNull(HOME_TEAM_ID)
                    .or()
                    .equalTo(FEATURED_EVENT, true)
                    .endGroup()
                    .greaterThanOrEqualTo(EPOCH, todayAtMidnight)
                    .findAll();
            events.addAll(realm.copyFromRealm(games));

            RealmResults<Act> acts = realm.where(Act.class)
                    .beginGroup()
                    .isNotNull(REWARDABLE_LOCATION)
                    .or()
                    .equalTo(FEATURED_EVENT, true)
                    .endGroup()
                    .greaterThanOrEqualTo(EPOCH, todayAtMidnight)
                    .findAll();
            events.addAll(realm.copyFromRealm(acts));

            for(Event event : events){
                if(globalDefault != null && globalDefault > 0){
                    rewardableEvents.add(event);
                } else if(event.getRewardPoints() != null && event.getRewardPoints() > 0){
                    rewardableEvents.add(event);
                } else if(map.containsKey(event.getTeamId()) &&
                        map.get(event.getTeamId()) > 0){
                    rewardableEvents.add(event);
                }
            }

            Collections.sort(rewardableEvents, EVENT_ASCENDING_COMPARATOR);
            return rewardableEvents;
        } finally {
            realm.close();
        }
    }

    /**
     * Games are searched before acts, so an id present in both resolves to the game; null when
     * neither matches.
     */
    public Event fetchEventById(String eventId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<Game> games = realm.where(Game.class)
                    .equalTo(ID, eventId)
                    .findAll();
            if (games.size() > 0) {
                return ModelUtil.detach(games.get(0));
            } else {
                RealmResults<Act> acts = realm.where(Act.class)
                        .equalTo(ID, eventId)
                        .findAll();

                return (acts.size() > 0) ? ModelUtil.detach(acts.get(0)) : null;
            }
        }
        finally {
            realm.close();
        }
    }

    /**
     * Chooses places by sub type. CONCESSIONS and DRINKS both return the union of the two, across
     * all arenas. SHOPS ignores the arena when exactly one shop exists in total; other sub types
     * filter by arena when one is known. An empty arenaId falls back to the default arena's id.
     */
    public List<Place> fetchPlacesBySubType(PlaceSubTypeEnum subTypeEnum,
            boolean sortBySection, String arenaId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            if (Strings.isNullOrEmpty(arenaId)) {
                Arena arena = fetchDefaultArena();
                if(arena != null) {
                    arenaId = arena.getId();
                }
            }

            List<Place> lst = Lists.newArrayList();
            RealmResults<Place> rows;
            if (PlaceSubTypeEnum.CONCESSIONS.equals(subTypeEnum)
                    || PlaceSubTypeEnum.DRINKS.equals(subTypeEnum)) {
                rows = realm.where(Place.class)
                        .beginGroup()
                        .equalTo("subType", PlaceSubTypeEnum.CONCESSIONS.name())
                        .or()
                        .equalTo("subType", PlaceSubTypeEnum.DRINKS.name())
                        .endGroup()
                        .findAll();
            } else if (PlaceSubTypeEnum.SHOPS.equals(subTypeEnum)) {
                RealmQuery<Place> query = realm.where(Place.class)
                        .equalTo("subType", subTypeEnum.name());
                // Example: a single shop stored at another arena is still returned; with two
                // shops, only those at arenaId are kept.
                if (query.findAll().size() == 1) { // if only one shop dont do arena lookup
                    rows = query.findAll();
                } else {
                    if (!Strings.isNullOrEmpty(arenaId)) {
                        query = query.equalTo(ARENA_ID, arenaId);
                    }
                    rows = query.findAll();
                }
            } else {
                RealmQuery<Place> query = realm.where(Place.class)
                        .equalTo("subType", subTypeEnum.name());
                if (!Strings.isNullOrEmpty(arenaId)) {
                    query = query.equalTo(ARENA_ID, arenaId);
                }
                rows = query.findAll();
            }
            // When sorting by section, places in the current section move to the front. The
            // current section is only looked up while arenaId is still empty after the fallback
            // above.
            if (sortBySection) {
                String currentSectionId = null;
                if (Strings.isNullOrEmpty(arenaId)) {
                    currentSectionId = UiUtil.getCurrentSection(context, arenaId);
                }
                if (currentSectionId == null) {
                    for (Place place : rows) {
                        if (place != null) {
                            lst.add(place.getDetached());
                        }
                    }
                } else {
                    for (Place place : rows) {
                        if (place != null) {
                            boolean inCurrentSection = false;
                            if (place.getSections() != null) {
                                for (IdReference idRef : place.getSections()) {
                                    Section section = fetchModelById(realm, idRef.getId(),
                                            Section.class);
                                    if (section != null
                                            && section.getId().equals(currentSectionId)) {
                                        inCurrentSection = true;
                                        break;
                                    }
                                }
                            }
                            if (inCurrentSection) {
                                // Inserting at index 0 reverses the order among in-section places.
                                // Example: rows P1 in, P2 out, P3 in give P3, P1, P2.
                                lst.add(0, place.getDetached());
                            } else {
                                lst.add(place.getDetached());
                            }
                        }
                    }
                }
            } else {
                for (Place place : rows) {
                    if (place != null) {
                        lst.add(place.getDetached());
                    }
                }
            }
            return lst;
        } finally {
            realm.close();
        }
    }

    /**
     * Keeps places whose latitude and longitude both differ from 0.0, sorted by the given field.
     */
    public List<Place> fetchAllPlacesWithLocation(String fieldname, Sort order) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Place> places = new ArrayList<>();
            RealmQuery<Place> query = realm.where(Place.class)
                    .notEqualTo(LATITUDE, DOUBLE_DEFAULT_VALUE)
                    .notEqualTo(LONGITUDE, DOUBLE_DEFAULT_VALUE);
            List<Place> rows = query.findAll().sort(fieldname, order);
            for (Place place : rows) {
                if (place != null) {
                    places.add(place.getDetached());
                }
            }
            return places;
        } finally {
            realm.close();
        }
    }

    /**
     * Unexpired promotions, with _expirationTs compared against the current epoch in seconds;
     * ordered newest _ts first, then newest _pushTs, then name.
     */
    public List<Promotion> fetchPromotions() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<Promotion> promotions = realm.where(Promotion.class)
                    .greaterThanOrEqualTo(EXPIRATION_TS, currentEpoch())
                    .findAll().sort(AUDIT_TS, Sort.DESCENDING, PUSH_TS,
                            Sort.DESCENDING, NAME, Sort.ASCENDING);
            return realm.copyFromRealm(promotions);
        } finally {
            realm.close();
        }
    }

    /**
     * Unexpired redeemable promotions except those with the in_arena_only audience, newest first
     * by _ts then _pushTs.
     */
    public List<Promotion> fetchActiveRedeemablePromotions() {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<Promotion> promotions = new ArrayList<>();
            RealmResults<Promotion> rows = realm.where(Promotion.class)
                    .greaterThanOrEqualTo(EXPIRATION_TS, currentEpoch())
                    .equalTo(REDEEMABLE, true)
                    .notEqualTo("audienceType", "in_arena_only")
                    .findAll().sort(AUDIT_TS, Sort.DESCENDING, PUSH_TS, Sort.DESCENDING);
            for (Promotion promotion : rows) {
                if (promotion != null) {
                    promotions.add(realm.copyFromRealm(promotion));
                }
            }
            return promotions;
        } finally {
            realm.close();
        }
    }

    /**
     * The type filter runs on each copy in Java after the query, keeping only promotions whose
     * type equals the argument.
     */
    public List<Promotion> fetchActivePromotions(PromotionType promotionType) {
        Realm realm = Realm.getDefaultInstance();
        List<Promotion> promotions = new ArrayList<>();
        try {
            RealmResults<Promotion> rows = realm.where(Promotion.class)
                    .greaterThanOrEqualTo(EXPIRATION_TS, currentEpoch())
                    .findAll().sort(AUDIT_TS, Sort.DESCENDING,
                            PUSH_TS, Sort.DESCENDING,
                            NAME, Sort.ASCENDING);
            for (Promotion promotion : rows) {
                if (promotion != null) {
                    Promotion copiedPromotion = realm.copyFromRealm(promotion);
                    if (copiedPromotion != null && copiedPromotion.getPromotionType() != null
                            && copiedPromotion.getPromotionType().equals(promotionType)) {
                        promotions.add(copiedPromotion);
                    }
                }
            }
        } finally {
            realm.close();
        }
        return promotions;
    }

    /**
     * Unexpired promotions at any arena in App.getInArenaIds whose redeemable flag equals the
     * type's; with no such ids the result is empty. Any throwable is logged and also yields an
     * empty list.
     */
    public List<Promotion> fetchActiveInVenuePromotions(PromotionType type) {
        Realm realm = Realm.getDefaultInstance();
        List<Promotion> promotions;
        try {
            if (App.getInArenaIds() == null || App.getInArenaIds().isEmpty()) {
                return new ArrayList<>();
            }
            promotions = new ArrayList<>();
            RealmResults<Promotion> rows = realm.where(Promotion.class)
                    .greaterThanOrEqualTo(EXPIRATION_TS, currentEpoch())
                    .equalTo(REDEEMABLE, type.isRedeemable())
                    .in(ARENA_ID, App.getInArenaIds().toArray(new String[0]))
                    .findAll().sort(
                            AUDIT_TS, Sort.DESCENDING,
                            PUSH_TS, Sort.DESCENDING,
                            NAME, Sort.ASCENDING);
            for (Promotion promotion : rows) {
                if (promotion != null) {
                    promotions.add(realm.copyFromRealm(promotion));
                }
            }
        } catch (Throwable e) {
            AppLogger.logError(e);
            return new ArrayList<>();
        } finally {
            realm.close();
        }
        return promotions;
    }

    /**
     * Returns the first unexpired ad whose unit matches ignoring case, detached; any failure while
     * scanning is logged and reported as null.
     */
    public Ad fetchAdByUnit(String unit) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<Ad> adsRows = realm.where(Ad.class)
                    .greaterThanOrEqualTo(EXPIRATION_TS, currentEpoch())
                    .findAll();
            for (Ad ad : adsRows) {
                if ((ad != null) && ad.getUnit().equalsIgnoreCase(unit)) {
                    return ad.getDetached();
                }
            }
        } catch (Throwable throwable) {
            AppLogger.logError(throwable);
            return null;
        } finally {
            realm.close();
        }
        return null;
    }

    /**
     * Logs the throwable, then sends a DATALOAD_ERROR broadcast with no extras.
     */
    public void broadcastDataLoadFailure(String key, Throwable e) {
        AppLogger.logError(e);
        Context ctx = context;
        Intent broadcast = new Intent(DATALOAD_ERROR);
        ctx.sendBroadcast(broadcast);
    }

    /**
     * Sends the broadcast first and then runs the callback on the calling thread; updateData calls
     * this on the main thread.
     */
    public void broadcastDataLoadSuccess(String key, boolean updated,
            NotificationCallback callback) {
        Context ctx = context;
        Intent broadcast = new Intent(key);
        broadcast.putExtra(UPDATED, updated);
        ctx.sendBroadcast(broadcast);
        if (callback != null)
            callback.execute();
    }

    /**
     * Progress broadcast carrying the message in the UPDATE_MESSAGE extra.
     */
    public void broadcastDataLoadUpdate(String message) {
        Context ctx = context;
        Intent broadcast = new Intent(DATALOAD_STATUS);
        broadcast.putExtra(UPDATE_MESSAGE, message);
        ctx.sendBroadcast(broadcast);
    }

    /**
     * Wraps the private lookup in its own Realm instance; any throwable is logged and gives null.
     */
    public <T extends RealmObject> T fetchModelById(String id, Class<T> clazz) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return fetchModelById(realm, id, clazz);
        } catch (Throwable throwable) {
            AppLogger.logError(throwable);
            return null;
        } finally {
            realm.close();
        }
    }

    /**
     * A null id gives null without querying. For the two guide classes the id is first mapped from
     * a tree node id to a guide id; when no mapping exists the id is used as given.
     */
    private <T extends RealmObject> T fetchModelById(Realm realm, String id, Class<T> clazz) {
        if (id == null)
            return null;
        if(clazz == DetailGuide.class || clazz == ContainerGuide.class) {
            String fakeId = treeIdToGuideId(id);
            if(fakeId != null) id = fakeId;
        }
        return realm.where(clazz).equalTo(ID, id).findFirst();
    }

    /**
     * Looks each id up in turn inside the caller's Realm; missing rows are skipped.
     */
    private <T extends RealmObject> List<T> fetchModelsByIds(Realm realm, List<String> ids,
            Class<T> clazz) {
        List<T> list = Lists.newArrayList();
        for (String id : ids) {
            T model = fetchModelById(realm, id, clazz);
            if (model != null) {
                list.add(model);
            }
        }
        return list;
    }

    private <T extends RealmObject> List<T> fetchAllModels(Realm realm, Class<T> clazz) {
        return fetchAllModels(realm, clazz, null, null);
    }

    /**
     * Sorts only when both a field name and an order are given; otherwise rows stay in storage
     * order.
     */
    private <T extends RealmObject> List<T> fetchAllModels(Realm realm, Class<T> clazz,
            String fieldname, Sort order) {
        RealmQuery<T> query = realm.where(clazz);
        if (order == null || Strings.isNullOrEmpty(fieldname)) {
            return query.findAll();
        }
        return query.findAll().sort(fieldname, order);
    }

    private <T extends RealmObject> T fetchFirst(Realm realm, Class<T> clz) {
        return realm.where(clz).findFirst();
    }

    @NonNull
    private <T extends RealmObject> AppContext buildAppContext(Class<T> clazz, Model object, String id) {
        AppContext sharedSelection = new AppContext();
        sharedSelection.setId(id);
        sharedSelection.setClassForId(clazz.getName());
        sharedSelection.setTitle(object.getName());
        if(object instanceof Sport) {
            sharedSelection.setSport(ModelUtil.valueOf(((Sport) object).getSport()));
        }
        if(object instanceof Place) {
            sharedSelection.setPlaceSubTypeEnum(PlaceSubTypeEnum.fromString(((Place)object).getSubType()));
        }
        return sharedSelection;
    }

    /**
     * Current time in whole seconds, the unit the expiration queries compare against.
     */
    private long currentEpoch() {
        long currentTimeInMillis = System.currentTimeMillis();
        return currentEpoch(currentTimeInMillis);
    }

    /**
     * Integer division drops the milliseconds. Example: 12345 ms gives 12.
     */
    private long currentEpoch(long currentTimeInMillis) {
        return currentTimeInMillis / 1000;
    }

    /**
     * Converts one JSON record and upserts it by primary key, so it must run inside an open
     * transaction. Rejected records are logged with their class and JSON and skipped, so one bad
     * record does not abort the batch.
     */
    private <T extends RealmObject> void addOrUpdate(Realm realm, JsonObject jsonObject, Class<T> clazz) {
        try {
            T model = buildGsonAdapter().fromJson(jsonObject, clazz);
            realm.copyToRealmOrUpdate(model);
        } catch (IllegalArgumentException | JsonSyntaxException e) {
            AppLogger.logErrorWithFormat(e, "ModelClass= %s -> JSON= %s", clazz.getName(), jsonObject.toString());
        }

    }

    /**
     * Returns 0 when no fetch has been recorded.
     */
    public long getLastFetchedTimestamp() {
        final Context ctx = context;
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
        return prefs.getLong(ctx.getString(R.string.fetch_timestamp), 0);
    }

    /**
     * Returns the team's players copied out and sorted by AlphanumPlayerComparator.
     */
    @NonNull
    private List<Player> getPlayers(String teamId, Realm realm) {
        Team team = fetchModelById(realm, teamId, Team.class);
        List<Player> players = getPlayersByTeamId(teamId, realm);
        Collections.sort(players, PLAYER_COMPARATOR);
        return players;
    }

    /**
     * Players are copied out of Realm so the caller can reorder a plain list.
     */
    private List<Player> getPlayersByTeamId(String teamId, Realm realm) {
        RealmResults<Player> playersByTeam = realm.where(Player.class).equalTo(
                TEAM_ID, teamId).findAll();
        return realm.copyFromRealm(playersByTeam);
    }

    /**
     * The team must exist, since its id is read for the coach query; the Lite callers check this
     * first. Coaches are detached and ordered head coach first.
     */
    @NonNull
    private List<Coach> getCoaches(String teamId, Realm realm) {
        Team team = fetchModelById(realm, teamId, Team.class);
        List<Coach> coaches = new ArrayList<>();
        RealmResults<Coach> rows = realm.where(Coach.class)
                .equalTo(TEAM_ID, team.getId()).findAll();
        for (Coach coach : rows) {
            if (coach != null) {
                coaches.add(coach.getDetached());
            }
        }
        Collections.sort(coaches, HEAD_COACH_COMPARATOR);
        return coaches;
    }

    /**
     * Every game and act, copied out; the sort runs after the Realm closes, which works because
     * the copies are unmanaged.
     */
    public List<Event> getAllEvents(){
        Realm realm = Realm.getDefaultInstance();
        List<Event> events = new ArrayList<>();
        try {
            RealmResults<Game> games;
            games = realm.where(Game.class).findAll();
            events.addAll(realm.copyFromRealm(games));
            RealmResults<Act> acts;
            acts = realm.where(Act.class).findAll();
            events.addAll(realm.copyFromRealm(acts));
        } finally {
            realm.close();
        }

        Collections.sort(events, EVENT_ASCENDING_COMPARATOR);
        return events;
    }

    /**
     * Copies the first configuration through its copy constructor; null when none is stored.
     */
    public DfpConfiguration fetchDfpConfiguration() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<DfpConfiguration> config = realm.where(DfpConfiguration.class).findAll();
            if (config.size() <= 0)
                return null;
            DfpConfiguration dfpConfig = config.first();
            return new DfpConfiguration(dfpConfig);
        } finally {
            realm.close();
        }
    }

    public RewardsConfiguration fetchRewardsConfiguration() {
        Realm realm = Realm.getDefaultInstance();

        try {
            RealmResults<RewardsConfiguration> config = realm.where(RewardsConfiguration.class)
                    .findAll();
            if (config.size() <= 0) {
                return null;
            }
            return realm.copyFromRealm(config.first());
        } finally {
            realm.close();
        }
    }

    /**
     * Several stat rows may exist for one game; the one with the highest _ts is returned.
     */
    public GameStats fetchGameStatsByGameId(String gameId) {
        Realm realm = Realm.getDefaultInstance();

        try {
            RealmResults<GameStats> gameStats = realm.where(GameStats.class)
                    .equalTo(GAME_ID, gameId)
                    .findAll()
                    .sort(AUDIT_TS, Sort.DESCENDING);

            if (gameStats.size() <= 0)
                return null;


            return realm.copyFromRealm(gameStats.first());
        } finally {
            realm.close();
        }
    }

    /**
     * Inserts a copy of the object in one transaction; with clearFirst all rows of the object's
     * class are deleted in the same transaction, so readers never see the table empty in between.
     * Only IllegalArgumentException and JsonSyntaxException are caught and rolled back.
     */
    public <T extends RealmObject> void add(T object, boolean clearFirst) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            if (clearFirst)
                realm.delete(object.getClass());
            realm.copyToRealm(object);
            realm.commitTransaction();
        } catch (IllegalArgumentException | JsonSyntaxException e) {
            AppLogger.logError(e);
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Inserts or replaces by primary key in its own transaction, with the same limited rollback as
     * add.
     */
    public <T extends RealmObject> void update(T object) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(object);
            realm.commitTransaction();
        } catch (IllegalArgumentException | JsonSyntaxException e) {
            AppLogger.logError(e);
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * First leaderboard row, copied, or null.
     */
    public RewardsLeaderboard fetchLeaderboardData(){
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<RewardsLeaderboard> results = realm.where(RewardsLeaderboard.class).findAll();
            if (results.size() <= 0) {
                return null;
            }

            return realm.copyFromRealm(results.first());
        } finally {
            realm.close();
        }
    }

    /**
     * First stored account profile, copied, or null.
     */
    public AccountProfile fetchAccountData(){
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<AccountProfile> profiles = realm.where(AccountProfile.class).findAll();
            if (profiles.size() <= 0) {
                return null;
            }

            return realm.copyFromRealm(profiles.first());
        } finally {
            realm.close();
        }
    }

    /**
     * All rewards inventory rows, each detached, in storage order.
     */
    public ArrayList<RewardsInventory> fetchRewardsInventory(){
        Realm realm = Realm.getDefaultInstance();
        try {
            ArrayList<RewardsInventory> inventories = new ArrayList<>();
            RealmResults<RewardsInventory> rows = realm.where(RewardsInventory.class)
                    .findAll();
            for (RewardsInventory inventory : rows) {
                if (inventory != null) {
                    inventories.add(inventory.getDetached());
                }
            }
            return inventories;
        } finally {
            realm.close();
        }
    }

    /**
     * Builds the result through RewardsInventory's copy constructor; null when no row has the id.
     */
    public RewardsInventory fetchRewardsInventoryById(String id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RewardsInventory inventory = null;
            RealmResults<RewardsInventory> inventories;
            inventories = realm.where(RewardsInventory.class).equalTo(ID, id).findAll();
            if (inventories.size() > 0) inventory = new RewardsInventory(inventories.get(0));
            return inventory;
        } finally {
            realm.close();
        }
    }

    /**
     * Credit and debit records ordered newest epoch first.
     */
    public ArrayList<RewardsCreditDebit> fetchRewardsTransactions(){
        Realm realm = Realm.getDefaultInstance();
        try {
            ArrayList<RewardsCreditDebit> transactions = new ArrayList<>();
            transactions.addAll(ModelUtil.detach(realm.where(RewardsCreditDebit.class)
                    .findAll().sort(EPOCH, Sort.DESCENDING)));
            return transactions;
        } finally {
            realm.close();
        }
    }

    /**
     * Rewardable points ordered newest epoch first, copied out.
     */
    public ArrayList<RewardablePoints> fetchRewardablePoints(){
        Realm realm = Realm.getDefaultInstance();
        try {
            ArrayList<RewardablePoints> rewardablePoints = new ArrayList<>();
            rewardablePoints.addAll(realm.copyFromRealm(realm.where(RewardablePoints.class).findAll().sort(EPOCH, Sort.DESCENDING)));
            return rewardablePoints;
        } finally {
            realm.close();
        }
    }

    /**
     * Highest-epoch row for the id, copied, or null.
     */
    public RewardablePoints fetchRewardablePointsById(String id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RewardablePoints rewardablePoints = null;
            RealmResults<RewardablePoints> rewardablePointsList;
            rewardablePointsList = realm.where(RewardablePoints.class).equalTo(ID, id).findAll().sort(EPOCH, Sort.DESCENDING);
            if (rewardablePointsList.size() > 0)
                rewardablePoints = realm.copyFromRealm(rewardablePointsList.get(0));
            return rewardablePoints;
        } finally {
            realm.close();
        }
    }

    /**
     * Scans every REWARDS_CREDIT record and keeps the last one whose source id matches ignoring
     * case, so with two matches the second in storage order wins; null when none match.
     */
    public RewardsCreditDebit getTransactionForId(String id){
        Realm realm = Realm.getDefaultInstance();
        try {
            RewardsCreditDebit transaction = null;
            RealmResults<RewardsCreditDebit> creditDebitRewardsList = realm.where(RewardsCreditDebit.class)
                    .equalTo(TYPE,"REWARDS_CREDIT")
                    .findAll();
            for(RewardsCreditDebit rewardsCreditDebit : creditDebitRewardsList){
                if(rewardsCreditDebit.getSource() != null && rewardsCreditDebit.getSource().getId().equalsIgnoreCase(id))
                    transaction = new RewardsCreditDebit(rewardsCreditDebit);
            }
            return transaction;
        } finally {
            realm.close();
        }
    }

    /**
     * Same lookup as fetchRewardsInventoryById, built through the copy constructor.
     */
    public RewardsInventory fetchRewardsInventoryByID(String id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<RewardsInventory> inventory = realm.where(RewardsInventory.class).equalTo(ID, id).findAll();
            if (inventory.size() <= 0) {
                return null;
            }
            return new RewardsInventory(inventory.get(0));
        } finally {
            realm.close();
        }
    }

    /**
     * First social media config through its copy constructor, or null.
     */
    public SocialMedia fetchSocialMediaConfig() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<SocialMedia> config = realm.where(SocialMedia.class).findAll();
            if (config.size() <= 0)
                return null;
            SocialMedia socialMediaConfig = config.get(0);
            return new SocialMedia(socialMediaConfig);
        } finally {
            realm.close();
        }
    }

    public AugmentedRealityConfig fetchAugmentedRealityConfiguration() {
        Realm realm = Realm.getDefaultInstance();

        try {
            RealmResults<AugmentedRealityConfig> config = realm.where(AugmentedRealityConfig.class)
                    .findAll();
            if (config.size() <= 0) {
                return null;
            }
            return realm.copyFromRealm(config.first());
        } finally {
            realm.close();
        }
    }

    /**
     * Copies the School's config list into an ArrayList; null when there is no School or no list,
     * and an empty list when the stored list is empty.
     */
    public ArrayList<XperielAppConfig> fetchXperielConfig() {
        Realm realm = Realm.getDefaultInstance();
        try {
            School school = realm.where(School.class).findFirst();
            if (school == null || school.getXperielAppConfiguration() == null) {
                return null;
            }
            RealmList<XperielAppConfig> configs = school.getXperielAppConfiguration();
            ArrayList<XperielAppConfig> arrayList = new ArrayList<>();
            arrayList.addAll(realm.copyFromRealm(configs));
            return arrayList;
        } finally {
            realm.close();
        }
    }

    public Cue fetchCueConfig() {
        Realm realm = Realm.getDefaultInstance();

        try {
            RealmResults<Cue> config = realm.where(Cue.class).findAll();
            if (config.size() <= 0) {
                return null;
            }

            return realm.copyFromRealm(config.first());
        } finally {
            realm.close();
        }
    }

    /**
     * Removes the account profile and all credit and debit records in one transaction; any failure
     * rolls both back without logging.
     */
    public void deleteRewardsInfo() {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.delete(AccountProfile.class);
            realm.delete(RewardsCreditDebit.class);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Deletes every row of the class whose id is not in idList, in one transaction; School rows
     * are never deleted. Each id adds an ANDed notEqualTo condition. Example: rows a, b, c with
     * idList [a, b] delete c. A null or empty list deletes every row of the class.
     */
    public <T extends RealmObject> void deleteByTypeAndNotInList(Class<T> clazz, ArrayList<String> idList) {
        if (clazz == School.class) {
            return;
        }
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmQuery<T> query = realm.where(clazz);
            if (idList != null && idList.size() > 0) {
                for (String s : idList) {
                    query = query.notEqualTo(ID, s);
                }
            }
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            AppLogger.logMessage(e.getMessage());
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Same deletion restricted to rows whose teamId equals teamId, without the School guard; an
     * empty list deletes all of that team's rows.
     */
    public <T extends RealmObject> void deleteByTypeAndNotInListWithTeamId(Class<T> clazz, ArrayList<String> idList, String teamId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            RealmQuery<T> query = realm.where(clazz);
            query.equalTo(TEAM_ID, teamId);
            if (idList != null && idList.size() > 0) {
                for (String s : idList) {
                    query = query.notEqualTo(ID, s);
                }
            }
            query.findAll().deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            AppLogger.logMessage(e.getMessage());
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Upserts one object by primary key in its own transaction; any exception is logged by message
     * and rolled back.
     */
    public void saveRealmObject(RealmObject realmObject) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(realmObject);
            realm.commitTransaction();
        } catch (Exception e) {
            AppLogger.logMessage(e.getMessage());
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Orders players by jersey number in natural order, using the last name when the number is
     * empty; players with neither sort last.
     */
    public static class AlphanumPlayerComparator implements Comparator<Player> {
        /**
         * Returns the maximal run of digits or of non-digits starting at marker. Example: for
         * 12ab3, marker 0 gives 12 and marker 2 gives ab.
         */
        private String getChunk(String s, int slength, int marker) {
            StringBuilder chunk = new StringBuilder();
            char c = s.charAt(marker);
            chunk.append(c);
            marker++;
            if (Character.isDigit(c)) {
                while (marker < slength) {
                    c = s.charAt(marker);
                    if (!Character.isDigit(c)) {
                        break;
                    }
                    chunk.append(c);
                    marker++;
                }
            } else {
                while (marker < slength) {
                    c = s.charAt(marker);
                    if (Character.isDigit(c)) {
                        break;
                    }
                    chunk.append(c);
                    marker++;
                }
            }
            return chunk.toString();
        }

        /**
         * Strips leading zeros one at a time. Example: 007 becomes 7 and 00 becomes the empty
         * string.
         */
        private String removePrefixZero(String s) {
            if (s.length() == 0 || s.charAt(0) != '0')
                return s;
            return removePrefixZero(s.substring(1, s.length()));
        }

        @Override
        public int compare(Player o1, Player o2) {
            String s1 = ModelUtil.valueOf(o1.getNumber());
            String s2 = ModelUtil.valueOf(o2.getNumber());
            // Zeros are stripped only after the empty check, so a number of 00 becomes empty
            // rather than falling back to the last name.
            s1 = (Strings.isNullOrEmpty(s1)) ?
                    o1.getLastName() : removePrefixZero(s1);
            s2 = (Strings.isNullOrEmpty(s2)) ?
                    o2.getLastName() : removePrefixZero(s2);
            // A null key sorts after any non-null key.
            if ((s1 == null) && (s2 == null)) {
                return 0;
            }
            if (s1 == null) {
                return 1;
            }
            if (s2 == null) {
                return -1;
            }
            int thisMarker = 0;
            int thatMarker = 0;
            int s1Length = s1.length();
            int s2Length = s2.length();
            // Compares chunk by chunk while both keys have characters left.
            while (thisMarker < s1Length && thatMarker < s2Length) {
                String thisChunk = getChunk(s1, s1Length, thisMarker);
                thisMarker += thisChunk.length();
                String thatChunk = getChunk(s2, s2Length, thatMarker);
                thatMarker += thatChunk.length();
                int result = 0;
                // Both numeric: the longer run is the larger number, so 9 comes before 10; equal
                // lengths are decided by the first differing digit.
                if (Character.isDigit(thisChunk.charAt(0)) && Character.isDigit(thatChunk.charAt(0))) {
                    // Simple chunk comparison by length.
                    int thisChunkLength = thisChunk.length();
                    result = thisChunkLength - thatChunk.length();
                    // If equal, the first different number counts
                    if (result == 0) {
                        for (int i = 0; i < thisChunkLength; i++) {
                            result = thisChunk.charAt(i) - thatChunk.charAt(i);
                            if (result != 0) {
                                return result;
                            }
                        }
                    }
                } else {
                    // Otherwise plain case-sensitive string order, which also puts a digit chunk
                    // before a letter chunk.
                    result = thisChunk.compareTo(thatChunk);
                }
                if (result != 0)
                    return result;
            }
            // All compared chunks equal: the shorter key comes first, so 12 comes before 12A.
            return s1Length - s2Length;
        }
    }

    /**
     * Places head coaches first: comparing o2 with o1 reverses Boolean order, where false is below
     * true. Both flags must be non-null; a null coach compares equal to anything.
     */
    private static class HeadCoachComparator implements Comparator<Coach> {
        @Override
        public int compare(Coach o1, Coach o2) {
            if (o1 == null || o2 == null) {
                return 0;
            }
            Boolean o1IsHeadCoach = o1.getHeadCoach();
            Boolean o2IsHeadCoach = o2.getHeadCoach();
            return o2IsHeadCoach.compareTo(o1IsHeadCoach);
        }
    }

    /**
     * Compacts the default Realm file on an AsyncTask worker thread so the caller is not blocked;
     * exceptions are logged by message and otherwise ignored.
     */
    public void compactDatabase() {
        (new AsyncTask<Void,Void,Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Realm realm = Realm.getDefaultInstance();
                try {
                    RealmConfiguration config = Realm.getDefaultConfiguration();
                    Realm.compactRealm(config);
                }
                catch(Exception e) {
                    AppLogger.logMessage(e.getMessage());
                }
                finally {
                    realm.close();
                }
                return null;
            }
        }).execute();
    }
}
