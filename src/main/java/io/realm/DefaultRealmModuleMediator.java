/*
 * Registers the app's 72 Realm model classes and sends every per-class request to the matching
 * proxy class, whose name is the model's fully qualified name with dots turned into underscores
 * and RealmProxy appended. A static block builds the fixed class set once.
 * getExpectedObjectSchemaInfoMap collects each proxy's expected schema. createColumnInfo,
 * getSimpleClassNameImpl, newInstance and copyOrUpdate each walk the same 72 classes with exact
 * Class.equals tests, and throw the exception from getMissingProxyClassException when nothing
 * matches. The only state is that immutable set, plus the per-thread object context that
 * newInstance fills and clears. A class added to the module has to appear in the set, the map and
 * all four chains alike.
 */
package io.realm;

import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Ad;
import com.ixmerex.fan.model.realm.AppFeatures;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.AugmentedRealityConfig;
import com.ixmerex.fan.model.realm.BaseballGameState;
import com.ixmerex.fan.model.realm.BatterOrPitcher;
import com.ixmerex.fan.model.realm.CategoryLeaderStatConfig;
import com.ixmerex.fan.model.realm.Coach;
import com.ixmerex.fan.model.realm.ContainerGuide;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.DfpPlatformConfiguration;
import com.ixmerex.fan.model.realm.ExperienceConfiguration;
import com.ixmerex.fan.model.realm.ExperienceDoorConfiguration;
import com.ixmerex.fan.model.realm.FlashSeatsConfiguration;
import com.ixmerex.fan.model.realm.FootballGameState;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameState;
import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.GameStats;
import com.ixmerex.fan.model.realm.GeneralUrl;
import com.ixmerex.fan.model.realm.GuideTreeNode;
import com.ixmerex.fan.model.realm.GuideTrees;
import com.ixmerex.fan.model.realm.HomeAwayStatTuple;
import com.ixmerex.fan.model.realm.HomeScreenCardOrder;
import com.ixmerex.fan.model.realm.IdReference;
import com.ixmerex.fan.model.realm.Inventory;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.PlayerStatConfig;
import com.ixmerex.fan.model.realm.PlayerStatistic;
import com.ixmerex.fan.model.realm.PlayerStatistics;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.RealmInteger;
import com.ixmerex.fan.model.realm.RealmString;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Section;
import com.ixmerex.fan.model.realm.SocialMedia;
import com.ixmerex.fan.model.realm.SportStatConfig;
import com.ixmerex.fan.model.realm.Standing;
import com.ixmerex.fan.model.realm.StatConfig;
import com.ixmerex.fan.model.realm.StatConfigs;
import com.ixmerex.fan.model.realm.StatConfigsContainer;
import com.ixmerex.fan.model.realm.StatTuple;
import com.ixmerex.fan.model.realm.StatisticLeader;
import com.ixmerex.fan.model.realm.Summary;
import com.ixmerex.fan.model.realm.SummaryStatConfig;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.realm.TicketingProvider;
import com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration;
import com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration;
import com.ixmerex.fan.model.realm.TimeoutsRemaining;
import com.ixmerex.fan.model.realm.Tournament;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.model.realm.XperielAppConfig;
import com.ixmerex.fan.model.rewards.RewardablePoints;
import com.ixmerex.fan.model.rewards.RewardsCreditDebit;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.ixmerex.fan.model.rewards.RewardsLeaderboard;
import com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser;
import com.ixmerex.fan.model.rewards.fragments.Relationship;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup;
import com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Mediator for the default Realm module. Holds the registry of model classes and
 * the map of expected object schema information for each of them.
 * <p>
 * Mediator that maps each model class to its generated proxy class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Registry handed out by getModelClasses. It is static and final, so every mediator instance
     * shares one set. It is assigned exactly once, by the static block below, during class
     * initialisation, which Java completes before the class's methods are used. Its 72 members are
     * the same classes, one for one, that the map and the four dispatch chains below test for, so
     * it is the list to check first when a class is added or dropped.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The 72 passed in is a capacity hint equal to the number of entries. java.util.HashSet
        // backs it with a HashMap whose table rounds up to 128 slots, with a resize threshold of
        // 96 at the default 0.75 load factor, so adding all 72 classes never triggers a rehash.
        // Changing the number affects only speed; the contents come solely from the add calls that
        // follow.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(72);
        // AccountProfile is the one model class outside the model.realm and model.rewards
        // packages. Entries here are written with fully qualified names, so they do not depend on
        // the imports at the top; those imports matter only for the simple names used in
        // createColumnInfo, getSimpleClassNameImpl and newInstance.
        modelClasses.add(com.ixmerex.fan.app.account.model.AccountProfile.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Act.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Ad.class);
        modelClasses.add(com.ixmerex.fan.model.realm.AppFeatures.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Arena.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Attachment.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Audio.class);
        modelClasses.add(com.ixmerex.fan.model.realm.AugmentedRealityConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.BaseballGameState.class);
        modelClasses.add(com.ixmerex.fan.model.realm.BatterOrPitcher.class);
        modelClasses.add(com.ixmerex.fan.model.realm.CategoryLeaderStatConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Coach.class);
        modelClasses.add(com.ixmerex.fan.model.realm.ContainerGuide.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Cue.class);
        modelClasses.add(com.ixmerex.fan.model.realm.DetailGuide.class);
        modelClasses.add(com.ixmerex.fan.model.realm.DfpConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.DfpPlatformConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.ExperienceConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.FlashSeatsConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.FootballGameState.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Game.class);
        modelClasses.add(com.ixmerex.fan.model.realm.GameState.class);
        modelClasses.add(com.ixmerex.fan.model.realm.GameStatistics.class);
        modelClasses.add(com.ixmerex.fan.model.realm.GameStats.class);
        modelClasses.add(com.ixmerex.fan.model.realm.GeneralUrl.class);
        modelClasses.add(com.ixmerex.fan.model.realm.GuideTreeNode.class);
        modelClasses.add(com.ixmerex.fan.model.realm.GuideTrees.class);
        modelClasses.add(com.ixmerex.fan.model.realm.HomeAwayStatTuple.class);
        modelClasses.add(com.ixmerex.fan.model.realm.HomeScreenCardOrder.class);
        modelClasses.add(com.ixmerex.fan.model.realm.IdReference.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Inventory.class);
        modelClasses.add(com.ixmerex.fan.model.realm.PeriodStat.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Place.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Player.class);
        modelClasses.add(com.ixmerex.fan.model.realm.PlayerStatConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.PlayerStatistic.class);
        modelClasses.add(com.ixmerex.fan.model.realm.PlayerStatistics.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Promotion.class);
        // RealmInteger and RealmString here are the app's own classes in
        // com.ixmerex.fan.model.realm. This file is declared in package io.realm, and the chains
        // below write these classes by simple name. In Java a single-type import shadows any
        // same-named type of the current package, so those simple names resolve to these classes
        // whatever package io.realm itself declares.
        modelClasses.add(com.ixmerex.fan.model.realm.RealmInteger.class);
        modelClasses.add(com.ixmerex.fan.model.realm.RealmString.class);
        modelClasses.add(com.ixmerex.fan.model.realm.RewardsConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.School.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Section.class);
        modelClasses.add(com.ixmerex.fan.model.realm.SocialMedia.class);
        modelClasses.add(com.ixmerex.fan.model.realm.SportStatConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Standing.class);
        // StatConfig, StatConfigs and StatConfigsContainer are three distinct Class objects. Class
        // keeps Object's identity-based equals and hashCode, so near-identical names never merge
        // into one set entry. The same holds for GameStatistics and GameStats, for PlayerStatistic
        // and PlayerStatistics, and for Inventory and RewardsInventory.
        modelClasses.add(com.ixmerex.fan.model.realm.StatConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.StatConfigs.class);
        modelClasses.add(com.ixmerex.fan.model.realm.StatConfigsContainer.class);
        // StatisticLeader comes before StatTuple, and the rewards.fragments classes come before
        // the rewards classes, because the entries follow a case-insensitive order of fully
        // qualified names. A HashSet keeps no insertion order, so this ordering only helps a
        // reader. The map and the four dispatch chains list the classes in the same order.
        modelClasses.add(com.ixmerex.fan.model.realm.StatisticLeader.class);
        modelClasses.add(com.ixmerex.fan.model.realm.StatTuple.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Summary.class);
        modelClasses.add(com.ixmerex.fan.model.realm.SummaryStatConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Tags.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Team.class);
        modelClasses.add(com.ixmerex.fan.model.realm.TicketingProvider.class);
        // The two Ticketmaster entries, like the two Dfp entries above, are separate models with
        // separate proxies. One is not a variant of the other as far as this registry is
        // concerned: each pair is two keys in the set and two branches in every chain.
        modelClasses.add(com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.TimeoutsRemaining.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Tournament.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Video.class);
        modelClasses.add(com.ixmerex.fan.model.realm.XperielAppConfig.class);
        // The five rewards.fragments classes sit in their own subpackage. getSimpleClassNameImpl
        // answers with bare simple names, and those names stay distinct across packages only
        // because no two of the 72 classes share a simple name.
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.Relationship.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class);
        // The four classes from com.ixmerex.fan.model.rewards close the list. With the 62 from
        // model.realm, the five from rewards.fragments and AccountProfile, they make up the 72
        // entries: 62 + 5 + 4 + 1 = 72.
        modelClasses.add(com.ixmerex.fan.model.rewards.RewardablePoints.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.RewardsInventory.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class);
        // Collections.unmodifiableSet returns a read-only view over modelClasses. The local
        // variable goes out of scope when the static block ends, so the view is the only remaining
        // reference, and the registry cannot change after class initialisation. Any add, remove or
        // clear through the view throws UnsupportedOperationException.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the expected schema of every model class by asking each proxy's static
     * getExpectedObjectSchemaInfo, and keys each answer by the model class, never by the proxy
     * class. A new HashMap is created and filled on each call, with no caching. Every call
     * therefore repeats all 72 static calls, and each caller receives its own mutable map, so a
     * caller's edits cannot reach later calls. The key set matches MODEL_CLASSES entry for entry;
     * a class present in only one of the two would be listed by getModelClasses but get no
     * expected schema here, or the reverse.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the class set: an initial capacity of 72 rounds up to a 128-slot table
        // with a resize threshold of 96, so the 72 puts below fit without a rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(72);
        // Each value comes from a static method, so no proxy instance is created while the map is
        // built. Key and proxy follow one naming rule:
        // com.ixmerex.fan.app.account.model.AccountProfile pairs with
        // com_ixmerex_fan_app_account_model_AccountProfileRealmProxy, the package dots becoming
        // underscores and RealmProxy appended to the class name.
        infoMap.put(com.ixmerex.fan.app.account.model.AccountProfile.class, com_ixmerex_fan_app_account_model_AccountProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Act.class, com_ixmerex_fan_model_realm_ActRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Ad.class, com_ixmerex_fan_model_realm_AdRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.AppFeatures.class, com_ixmerex_fan_model_realm_AppFeaturesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Arena.class, com_ixmerex_fan_model_realm_ArenaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Attachment.class, com_ixmerex_fan_model_realm_AttachmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Audio.class, com_ixmerex_fan_model_realm_AudioRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.AugmentedRealityConfig.class, com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.BaseballGameState.class, com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.BatterOrPitcher.class, com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.CategoryLeaderStatConfig.class, com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Coach.class, com_ixmerex_fan_model_realm_CoachRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.ContainerGuide.class, com_ixmerex_fan_model_realm_ContainerGuideRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Cue.class, com_ixmerex_fan_model_realm_CueRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.DetailGuide.class, com_ixmerex_fan_model_realm_DetailGuideRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.DfpConfiguration.class, com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.DfpPlatformConfiguration.class, com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.ExperienceConfiguration.class, com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class, com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.FlashSeatsConfiguration.class, com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.FootballGameState.class, com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.getExpectedObjectSchemaInfo());
        // The map stores whatever object the proxy's getExpectedObjectSchemaInfo returns. Whether
        // two calls of this method hand out the same schema object for Game therefore depends on
        // the proxy, not on the map, which is new each time.
        infoMap.put(com.ixmerex.fan.model.realm.Game.class, com_ixmerex_fan_model_realm_GameRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.GameState.class, com_ixmerex_fan_model_realm_GameStateRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.GameStatistics.class, com_ixmerex_fan_model_realm_GameStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.GameStats.class, com_ixmerex_fan_model_realm_GameStatsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.GeneralUrl.class, com_ixmerex_fan_model_realm_GeneralUrlRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.GuideTreeNode.class, com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.GuideTrees.class, com_ixmerex_fan_model_realm_GuideTreesRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.HomeAwayStatTuple.class, com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.HomeScreenCardOrder.class, com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.IdReference.class, com_ixmerex_fan_model_realm_IdReferenceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Inventory.class, com_ixmerex_fan_model_realm_InventoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.PeriodStat.class, com_ixmerex_fan_model_realm_PeriodStatRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Place.class, com_ixmerex_fan_model_realm_PlaceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Player.class, com_ixmerex_fan_model_realm_PlayerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.PlayerStatConfig.class, com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.PlayerStatistic.class, com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.PlayerStatistics.class, com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Promotion.class, com_ixmerex_fan_model_realm_PromotionRealmProxy.getExpectedObjectSchemaInfo());
        // The key is written with its full package, so this entry belongs to the app's
        // RealmInteger, and the proxy name carries the same package path.
        infoMap.put(com.ixmerex.fan.model.realm.RealmInteger.class, com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.RealmString.class, com_ixmerex_fan_model_realm_RealmStringRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.RewardsConfiguration.class, com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.School.class, com_ixmerex_fan_model_realm_SchoolRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Section.class, com_ixmerex_fan_model_realm_SectionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.SocialMedia.class, com_ixmerex_fan_model_realm_SocialMediaRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.SportStatConfig.class, com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Standing.class, com_ixmerex_fan_model_realm_StandingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.StatConfig.class, com_ixmerex_fan_model_realm_StatConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.StatConfigs.class, com_ixmerex_fan_model_realm_StatConfigsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.StatConfigsContainer.class, com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.StatisticLeader.class, com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.StatTuple.class, com_ixmerex_fan_model_realm_StatTupleRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Summary.class, com_ixmerex_fan_model_realm_SummaryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.SummaryStatConfig.class, com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Tags.class, com_ixmerex_fan_model_realm_TagsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Team.class, com_ixmerex_fan_model_realm_TeamRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.TicketingProvider.class, com_ixmerex_fan_model_realm_TicketingProviderRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration.class, com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration.class, com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.TimeoutsRemaining.class, com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Tournament.class, com_ixmerex_fan_model_realm_TournamentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.Video.class, com_ixmerex_fan_model_realm_VideoRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.realm.XperielAppConfig.class, com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy.getExpectedObjectSchemaInfo());
        // The fragments subpackage appears in the proxy name too. LeaderBoardUser's proxy is
        // com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy, while
        // RewardablePoints, one package up, uses
        // com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class, com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.Relationship.class, com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class, com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class, com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class, com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.getExpectedObjectSchemaInfo());
        // The last four keys belong to com.ixmerex.fan.model.rewards itself, so their proxy names
        // lack the fragments segment that the five entries just above carry.
        infoMap.put(com.ixmerex.fan.model.rewards.RewardablePoints.class, com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class, com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.RewardsInventory.class, com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class, com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.getExpectedObjectSchemaInfo());
        // All 72 keys are distinct, so no put overwrote an earlier one. The returned map holds
        // exactly 72 entries, one per member of MODEL_CLASSES.
        return infoMap;
    }

    /**
     * Returns the ColumnInfo for one model class, built by that class's proxy from the schemaInfo
     * passed in. This mediator keeps no copy of the result and does not read schemaInfo itself.
     * The argument is first handed to the inherited checkClass, then compared against the 72 model
     * classes in order until one is equal. The branch depends only on clazz, so two calls with the
     * same class reach the same proxy method.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validation runs before the first comparison, so a class that checkClass turns away never
        // reaches any proxy code.
        checkClass(clazz);

        // Class.equals is identity, so only the exact model class matches. A proxy class, or a
        // subclass of a model class, equals none of the 72 and ends at the final throw unless
        // checkClass stops it first. The chain costs one comparison per class passed over:
        // AccountProfile matches on the first test, Team on the 56th and RewardsLeaderboard on the
        // 72nd. An unlisted class that gets past checkClass is compared 72 times before the throw.
        if (clazz.equals(AccountProfile.class)) {
            return com_ixmerex_fan_app_account_model_AccountProfileRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Act.class)) {
            return com_ixmerex_fan_model_realm_ActRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Ad.class)) {
            return com_ixmerex_fan_model_realm_AdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppFeatures.class)) {
            return com_ixmerex_fan_model_realm_AppFeaturesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Arena.class)) {
            return com_ixmerex_fan_model_realm_ArenaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Attachment.class)) {
            return com_ixmerex_fan_model_realm_AttachmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Audio.class)) {
            return com_ixmerex_fan_model_realm_AudioRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AugmentedRealityConfig.class)) {
            return com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BaseballGameState.class)) {
            return com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BatterOrPitcher.class)) {
            return com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CategoryLeaderStatConfig.class)) {
            return com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Coach.class)) {
            return com_ixmerex_fan_model_realm_CoachRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContainerGuide.class)) {
            return com_ixmerex_fan_model_realm_ContainerGuideRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Cue.class)) {
            return com_ixmerex_fan_model_realm_CueRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DetailGuide.class)) {
            return com_ixmerex_fan_model_realm_DetailGuideRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DfpConfiguration.class)) {
            return com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DfpPlatformConfiguration.class)) {
            return com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExperienceConfiguration.class)) {
            return com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExperienceDoorConfiguration.class)) {
            return com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FlashSeatsConfiguration.class)) {
            return com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FootballGameState.class)) {
            return com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Game.class)) {
            // Game, GameState, GameStatistics and GameStats take four neighbouring branches. Each
            // test is exact, so GameState does not match the Game test even though the names share
            // a prefix. Reordering these branches would change only how many comparisons a lookup
            // takes, not which proxy answers.
            return com_ixmerex_fan_model_realm_GameRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameState.class)) {
            return com_ixmerex_fan_model_realm_GameStateRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameStatistics.class)) {
            return com_ixmerex_fan_model_realm_GameStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GameStats.class)) {
            return com_ixmerex_fan_model_realm_GameStatsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeneralUrl.class)) {
            return com_ixmerex_fan_model_realm_GeneralUrlRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GuideTreeNode.class)) {
            return com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GuideTrees.class)) {
            return com_ixmerex_fan_model_realm_GuideTreesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeAwayStatTuple.class)) {
            return com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeScreenCardOrder.class)) {
            return com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IdReference.class)) {
            return com_ixmerex_fan_model_realm_IdReferenceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Inventory.class)) {
            // Inventory here and RewardsInventory near the end are unrelated classes, each with
            // its own proxy and its own ColumnInfo.
            return com_ixmerex_fan_model_realm_InventoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PeriodStat.class)) {
            return com_ixmerex_fan_model_realm_PeriodStatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Place.class)) {
            return com_ixmerex_fan_model_realm_PlaceRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Player.class)) {
            return com_ixmerex_fan_model_realm_PlayerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerStatConfig.class)) {
            return com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerStatistic.class)) {
            return com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PlayerStatistics.class)) {
            return com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Promotion.class)) {
            return com_ixmerex_fan_model_realm_PromotionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmInteger.class)) {
            // The RealmInteger tested here is the simple name brought in by the single-type import
            // of com.ixmerex.fan.model.realm.RealmInteger. That import shadows any same-named type
            // of package io.realm, so this branch serves the app's class; the same goes for
            // RealmString in the next branch.
            return com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmString.class)) {
            return com_ixmerex_fan_model_realm_RealmStringRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardsConfiguration.class)) {
            return com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(School.class)) {
            return com_ixmerex_fan_model_realm_SchoolRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Section.class)) {
            return com_ixmerex_fan_model_realm_SectionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SocialMedia.class)) {
            return com_ixmerex_fan_model_realm_SocialMediaRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SportStatConfig.class)) {
            return com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Standing.class)) {
            return com_ixmerex_fan_model_realm_StandingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatConfig.class)) {
            // StatConfig, StatConfigs and StatConfigsContainer each get their own proxy. The exact
            // class test keeps StatConfigs from being caught by the StatConfig test placed before
            // it.
            return com_ixmerex_fan_model_realm_StatConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatConfigs.class)) {
            return com_ixmerex_fan_model_realm_StatConfigsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatConfigsContainer.class)) {
            return com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatisticLeader.class)) {
            return com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StatTuple.class)) {
            return com_ixmerex_fan_model_realm_StatTupleRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Summary.class)) {
            return com_ixmerex_fan_model_realm_SummaryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SummaryStatConfig.class)) {
            return com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tags.class)) {
            return com_ixmerex_fan_model_realm_TagsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Team.class)) {
            // Team is the 56th class tested, so a Team lookup makes 55 failed comparisons before
            // this return. For a class picked uniformly from the 72, the average is (1 + 72) / 2 =
            // 36.5 comparisons.
            return com_ixmerex_fan_model_realm_TeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TicketingProvider.class)) {
            return com_ixmerex_fan_model_realm_TicketingProviderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TicketmasterPresenceConfiguration.class)) {
            return com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TicketmasterPresencePlatformConfiguration.class)) {
            return com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimeoutsRemaining.class)) {
            return com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tournament.class)) {
            return com_ixmerex_fan_model_realm_TournamentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Video.class)) {
            return com_ixmerex_fan_model_realm_VideoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(XperielAppConfig.class)) {
            return com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LeaderBoardUser.class)) {
            // From here on, the branches cover the two rewards packages. LeaderBoardUser and the
            // four classes after it resolve to com.ixmerex.fan.model.rewards.fragments through
            // their imports.
            return com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Relationship.class)) {
            return com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardsMembershipCategory.class)) {
            return com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardsMembershipGroup.class)) {
            return com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardsMembershipSegment.class)) {
            return com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardablePoints.class)) {
            // The last four branches use the proxies of com.ixmerex.fan.model.rewards, whose
            // names, unlike those just above, have no fragments segment.
            return com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardsCreditDebit.class)) {
            return com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardsInventory.class)) {
            return com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RewardsLeaderboard.class)) {
            return com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached only when checkClass lets through a class that equals none of the 72.
            // getMissingProxyClassException builds the exception and this method throws it, so
            // createColumnInfo never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the literal string of its simple name, after checkClass, using the
     * same exact-match chain as createColumnInfo. The strings are fixed literals rather than calls
     * to clazz.getSimpleName(), so they stay as written even if a Java class is renamed. The
     * package is dropped: com.ixmerex.fan.model.rewards.fragments.Relationship yields just
     * "Relationship". No two of the 72 classes share a simple name, so the mapping is one-to-one.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, checkClass runs before any string is chosen, so a class it turns
        // away never gets a name.
        checkClass(clazz);

        // Only the exact model class matches. Passing AccountProfile's proxy class instead of
        // AccountProfile.class compares unequal to every entry. Each returned literal equals the
        // simple name of the class tested just before it.
        if (clazz.equals(AccountProfile.class)) {
            return "AccountProfile";
        } else if (clazz.equals(Act.class)) {
            return "Act";
        } else if (clazz.equals(Ad.class)) {
            return "Ad";
        } else if (clazz.equals(AppFeatures.class)) {
            return "AppFeatures";
        } else if (clazz.equals(Arena.class)) {
            return "Arena";
        } else if (clazz.equals(Attachment.class)) {
            return "Attachment";
        } else if (clazz.equals(Audio.class)) {
            return "Audio";
        } else if (clazz.equals(AugmentedRealityConfig.class)) {
            return "AugmentedRealityConfig";
        } else if (clazz.equals(BaseballGameState.class)) {
            return "BaseballGameState";
        } else if (clazz.equals(BatterOrPitcher.class)) {
            return "BatterOrPitcher";
        } else if (clazz.equals(CategoryLeaderStatConfig.class)) {
            return "CategoryLeaderStatConfig";
        } else if (clazz.equals(Coach.class)) {
            return "Coach";
        } else if (clazz.equals(ContainerGuide.class)) {
            return "ContainerGuide";
        } else if (clazz.equals(Cue.class)) {
            return "Cue";
        } else if (clazz.equals(DetailGuide.class)) {
            return "DetailGuide";
        } else if (clazz.equals(DfpConfiguration.class)) {
            return "DfpConfiguration";
        } else if (clazz.equals(DfpPlatformConfiguration.class)) {
            return "DfpPlatformConfiguration";
        } else if (clazz.equals(ExperienceConfiguration.class)) {
            return "ExperienceConfiguration";
        } else if (clazz.equals(ExperienceDoorConfiguration.class)) {
            return "ExperienceDoorConfiguration";
        } else if (clazz.equals(FlashSeatsConfiguration.class)) {
            return "FlashSeatsConfiguration";
        } else if (clazz.equals(FootballGameState.class)) {
            return "FootballGameState";
        } else if (clazz.equals(Game.class)) {
            return "Game";
        } else if (clazz.equals(GameState.class)) {
            return "GameState";
        } else if (clazz.equals(GameStatistics.class)) {
            return "GameStatistics";
        } else if (clazz.equals(GameStats.class)) {
            return "GameStats";
        } else if (clazz.equals(GeneralUrl.class)) {
            return "GeneralUrl";
        } else if (clazz.equals(GuideTreeNode.class)) {
            return "GuideTreeNode";
        } else if (clazz.equals(GuideTrees.class)) {
            return "GuideTrees";
        } else if (clazz.equals(HomeAwayStatTuple.class)) {
            return "HomeAwayStatTuple";
        } else if (clazz.equals(HomeScreenCardOrder.class)) {
            return "HomeScreenCardOrder";
        } else if (clazz.equals(IdReference.class)) {
            return "IdReference";
        } else if (clazz.equals(Inventory.class)) {
            // "Inventory" and the later "RewardsInventory" differ, so the two classes stay apart.
            // Two classes named Inventory in different packages would both yield "Inventory" here,
            // because the package is not part of the string.
            return "Inventory";
        } else if (clazz.equals(PeriodStat.class)) {
            return "PeriodStat";
        } else if (clazz.equals(Place.class)) {
            return "Place";
        } else if (clazz.equals(Player.class)) {
            return "Player";
        } else if (clazz.equals(PlayerStatConfig.class)) {
            return "PlayerStatConfig";
        } else if (clazz.equals(PlayerStatistic.class)) {
            return "PlayerStatistic";
        } else if (clazz.equals(PlayerStatistics.class)) {
            return "PlayerStatistics";
        } else if (clazz.equals(Promotion.class)) {
            return "Promotion";
        } else if (clazz.equals(RealmInteger.class)) {
            // Only the simple name survives, so "RealmInteger" alone does not say which package
            // the class came from; the app's class is the one matched, through the import at the
            // top.
            return "RealmInteger";
        } else if (clazz.equals(RealmString.class)) {
            return "RealmString";
        } else if (clazz.equals(RewardsConfiguration.class)) {
            return "RewardsConfiguration";
        } else if (clazz.equals(School.class)) {
            return "School";
        } else if (clazz.equals(Section.class)) {
            return "Section";
        } else if (clazz.equals(SocialMedia.class)) {
            return "SocialMedia";
        } else if (clazz.equals(SportStatConfig.class)) {
            return "SportStatConfig";
        } else if (clazz.equals(Standing.class)) {
            return "Standing";
        } else if (clazz.equals(StatConfig.class)) {
            return "StatConfig";
        } else if (clazz.equals(StatConfigs.class)) {
            return "StatConfigs";
        } else if (clazz.equals(StatConfigsContainer.class)) {
            return "StatConfigsContainer";
        } else if (clazz.equals(StatisticLeader.class)) {
            return "StatisticLeader";
        } else if (clazz.equals(StatTuple.class)) {
            return "StatTuple";
        } else if (clazz.equals(Summary.class)) {
            return "Summary";
        } else if (clazz.equals(SummaryStatConfig.class)) {
            return "SummaryStatConfig";
        } else if (clazz.equals(Tags.class)) {
            return "Tags";
        } else if (clazz.equals(Team.class)) {
            return "Team";
        } else if (clazz.equals(TicketingProvider.class)) {
            return "TicketingProvider";
        } else if (clazz.equals(TicketmasterPresenceConfiguration.class)) {
            return "TicketmasterPresenceConfiguration";
        } else if (clazz.equals(TicketmasterPresencePlatformConfiguration.class)) {
            return "TicketmasterPresencePlatformConfiguration";
        } else if (clazz.equals(TimeoutsRemaining.class)) {
            return "TimeoutsRemaining";
        } else if (clazz.equals(Tournament.class)) {
            return "Tournament";
        } else if (clazz.equals(Video.class)) {
            return "Video";
        } else if (clazz.equals(XperielAppConfig.class)) {
            return "XperielAppConfig";
        } else if (clazz.equals(LeaderBoardUser.class)) {
            // For the rewards.fragments classes the subpackage is dropped like any other package,
            // so LeaderBoardUser yields "LeaderBoardUser", not a path.
            return "LeaderBoardUser";
        } else if (clazz.equals(Relationship.class)) {
            return "Relationship";
        } else if (clazz.equals(RewardsMembershipCategory.class)) {
            return "RewardsMembershipCategory";
        } else if (clazz.equals(RewardsMembershipGroup.class)) {
            return "RewardsMembershipGroup";
        } else if (clazz.equals(RewardsMembershipSegment.class)) {
            return "RewardsMembershipSegment";
        } else if (clazz.equals(RewardablePoints.class)) {
            // The rewards package classes follow the same rule: RewardablePoints yields
            // "RewardablePoints" with no package prefix.
            return "RewardablePoints";
        } else if (clazz.equals(RewardsCreditDebit.class)) {
            return "RewardsCreditDebit";
        } else if (clazz.equals(RewardsInventory.class)) {
            return "RewardsInventory";
        } else if (clazz.equals(RewardsLeaderboard.class)) {
            return "RewardsLeaderboard";
        } else {
            // Same fall-through as createColumnInfo: a class that passes checkClass but matches
            // none of the 72 gets an exception instead of a name. The method never returns null or
            // an empty string.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the shared MODEL_CLASSES instance itself, not a copy, so every caller sees the same
     * 72 classes and two results are the same object. Being an unmodifiable view, it rejects any
     * attempt by a caller to add or remove a class.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        // Returning the field directly allocates nothing, unlike getExpectedObjectSchemaInfoMap,
        // which builds a new map on every call.
        return MODEL_CLASSES;
    }

    /**
     * Creates a new proxy instance for clazz while the calling thread's object context holds the
     * given realm, row, column info, default-value flag and excluded-field list. The context is
     * filled first, then the class is validated and matched against the 72 model classes, and the
     * matching proxy's no-argument constructor runs. The finally block clears the context on every
     * exit, whether a proxy is returned or an exception leaves. Apart from clazz, the parameters
     * are not used directly here; they reach the proxy only through the context.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // BaseRealm.objectContext is a ThreadLocal, so get() returns the context of the calling
        // thread. Calls on different threads therefore never fill or clear each other's context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is set before checkClass and before any constructor, so whatever a proxy
            // reads from it while being built is already in place. baseRealm arrives as Object and
            // is cast to BaseRealm here; a value of another type throws ClassCastException before
            // set runs, and the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass sits inside the try. If it rejects clazz, the context set one step
            // earlier is still cleared by the finally block and cannot leak into the next
            // construction on this thread.
            checkClass(clazz);

            // clazz.cast checks at run time that the new proxy is an instance of the requested
            // model class, so the AccountProfile proxy comes back typed as E. As in the other
            // chains, only the exact model class matches, so a proxy class passed as clazz ends at
            // the throw unless checkClass stops it first.
            if (clazz.equals(AccountProfile.class)) {
                return clazz.cast(new com_ixmerex_fan_app_account_model_AccountProfileRealmProxy());
            } else if (clazz.equals(Act.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_ActRealmProxy());
            } else if (clazz.equals(Ad.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_AdRealmProxy());
            } else if (clazz.equals(AppFeatures.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_AppFeaturesRealmProxy());
            } else if (clazz.equals(Arena.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_ArenaRealmProxy());
            } else if (clazz.equals(Attachment.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_AttachmentRealmProxy());
            } else if (clazz.equals(Audio.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_AudioRealmProxy());
            } else if (clazz.equals(AugmentedRealityConfig.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy());
            } else if (clazz.equals(BaseballGameState.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy());
            } else if (clazz.equals(BatterOrPitcher.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy());
            } else if (clazz.equals(CategoryLeaderStatConfig.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy());
            } else if (clazz.equals(Coach.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_CoachRealmProxy());
            } else if (clazz.equals(ContainerGuide.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_ContainerGuideRealmProxy());
            } else if (clazz.equals(Cue.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_CueRealmProxy());
            } else if (clazz.equals(DetailGuide.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_DetailGuideRealmProxy());
            } else if (clazz.equals(DfpConfiguration.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy());
            } else if (clazz.equals(DfpPlatformConfiguration.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy());
            } else if (clazz.equals(ExperienceConfiguration.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy());
            } else if (clazz.equals(ExperienceDoorConfiguration.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy());
            } else if (clazz.equals(FlashSeatsConfiguration.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy());
            } else if (clazz.equals(FootballGameState.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_FootballGameStateRealmProxy());
            } else if (clazz.equals(Game.class)) {
                // Every branch constructs a fresh proxy object, and nothing is reused or cached
                // here. Two calls for the same row therefore return two distinct objects.
                return clazz.cast(new com_ixmerex_fan_model_realm_GameRealmProxy());
            } else if (clazz.equals(GameState.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_GameStateRealmProxy());
            } else if (clazz.equals(GameStatistics.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_GameStatisticsRealmProxy());
            } else if (clazz.equals(GameStats.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_GameStatsRealmProxy());
            } else if (clazz.equals(GeneralUrl.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_GeneralUrlRealmProxy());
            } else if (clazz.equals(GuideTreeNode.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy());
            } else if (clazz.equals(GuideTrees.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_GuideTreesRealmProxy());
            } else if (clazz.equals(HomeAwayStatTuple.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy());
            } else if (clazz.equals(HomeScreenCardOrder.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy());
            } else if (clazz.equals(IdReference.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_IdReferenceRealmProxy());
            } else if (clazz.equals(Inventory.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_InventoryRealmProxy());
            } else if (clazz.equals(PeriodStat.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_PeriodStatRealmProxy());
            } else if (clazz.equals(Place.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_PlaceRealmProxy());
            } else if (clazz.equals(Player.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_PlayerRealmProxy());
            } else if (clazz.equals(PlayerStatConfig.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy());
            } else if (clazz.equals(PlayerStatistic.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy());
            } else if (clazz.equals(PlayerStatistics.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy());
            } else if (clazz.equals(Promotion.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_PromotionRealmProxy());
            } else if (clazz.equals(RealmInteger.class)) {
                // As in the other chains, this RealmInteger is the app's class from the import,
                // and the proxy built is the app-package one.
                return clazz.cast(new com_ixmerex_fan_model_realm_RealmIntegerRealmProxy());
            } else if (clazz.equals(RealmString.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_RealmStringRealmProxy());
            } else if (clazz.equals(RewardsConfiguration.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy());
            } else if (clazz.equals(School.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_SchoolRealmProxy());
            } else if (clazz.equals(Section.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_SectionRealmProxy());
            } else if (clazz.equals(SocialMedia.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_SocialMediaRealmProxy());
            } else if (clazz.equals(SportStatConfig.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_SportStatConfigRealmProxy());
            } else if (clazz.equals(Standing.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_StandingRealmProxy());
            } else if (clazz.equals(StatConfig.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_StatConfigRealmProxy());
            } else if (clazz.equals(StatConfigs.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_StatConfigsRealmProxy());
            } else if (clazz.equals(StatConfigsContainer.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy());
            } else if (clazz.equals(StatisticLeader.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy());
            } else if (clazz.equals(StatTuple.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_StatTupleRealmProxy());
            } else if (clazz.equals(Summary.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_SummaryRealmProxy());
            } else if (clazz.equals(SummaryStatConfig.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy());
            } else if (clazz.equals(Tags.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_TagsRealmProxy());
            } else if (clazz.equals(Team.class)) {
                // Team is reached on the 56th comparison here, as in the other chains, after 55
                // failed tests; the order of all four chains is the same.
                return clazz.cast(new com_ixmerex_fan_model_realm_TeamRealmProxy());
            } else if (clazz.equals(TicketingProvider.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_TicketingProviderRealmProxy());
            } else if (clazz.equals(TicketmasterPresenceConfiguration.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy());
            } else if (clazz.equals(TicketmasterPresencePlatformConfiguration.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy());
            } else if (clazz.equals(TimeoutsRemaining.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy());
            } else if (clazz.equals(Tournament.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_TournamentRealmProxy());
            } else if (clazz.equals(Video.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_VideoRealmProxy());
            } else if (clazz.equals(XperielAppConfig.class)) {
                return clazz.cast(new com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy());
            } else if (clazz.equals(LeaderBoardUser.class)) {
                // The five fragments branches build proxies whose names include the fragments
                // subpackage, for example
                // com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy for
                // LeaderBoardUser.
                return clazz.cast(new com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy());
            } else if (clazz.equals(Relationship.class)) {
                return clazz.cast(new com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy());
            } else if (clazz.equals(RewardsMembershipCategory.class)) {
                return clazz.cast(new com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy());
            } else if (clazz.equals(RewardsMembershipGroup.class)) {
                return clazz.cast(new com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy());
            } else if (clazz.equals(RewardsMembershipSegment.class)) {
                return clazz.cast(new com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy());
            } else if (clazz.equals(RewardablePoints.class)) {
                return clazz.cast(new com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy());
            } else if (clazz.equals(RewardsCreditDebit.class)) {
                return clazz.cast(new com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy());
            } else if (clazz.equals(RewardsInventory.class)) {
                return clazz.cast(new com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy());
            } else if (clazz.equals(RewardsLeaderboard.class)) {
                return clazz.cast(new com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy());
            } else {
                // The throw sits inside the try, so this path too passes through the finally block
                // and leaves the context cleared.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit keeps one construction's realm, row and column info from
            // being seen by the next newInstance, or by any other reader of the context on this
            // thread.
            objectContext.clear();
        }
    }

    /**
     * Hands obj to the copyOrUpdate method of its class's proxy and returns whatever the proxy
     * returns, cast to the caller's type. Realm, that class's ColumnInfo from realm's schema,
     * update, cache and flags are passed through unchanged. The class is taken from obj itself
     * rather than passed in, and there is no checkClass call, so the chain alone decides: a class
     * outside the 72 ends at the final throw. A null obj fails with NullPointerException at
     * getClass, since instanceof is false for null.
     */
    @SuppressWarnings("cast")
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (obj instanceof RealmObjectProxy)
                ? (Class<E>) obj.getClass().getSuperclass()
                : (Class<E>) obj.getClass();

        // Managed and unmanaged objects land on the same branch. An unmanaged Team yields
        // Team.class directly, while a com_ixmerex_fan_model_realm_TeamRealmProxy yields its
        // superclass, again Team.class. An object of a non-proxy subclass of a model keeps its own
        // class and so matches no branch.
        if (clazz.equals(com.ixmerex.fan.app.account.model.AccountProfile.class)) {
            // Each branch takes three steps before delegating: it fetches the ColumnInfo for the
            // model class through realm.getSchema().getColumnInfo, casts that ColumnInfo to the
            // proxy's own nested type (AccountProfileColumnInfo here), and casts obj to the model
            // type. The ColumnInfo cast throws ClassCastException if the schema holds a ColumnInfo
            // of another type for this class. The outer clazz.cast checks the proxy's result
            // against the model class before the unchecked (E) cast.
            return (E) clazz.cast(com_ixmerex_fan_app_account_model_AccountProfileRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_app_account_model_AccountProfileRealmProxy.AccountProfileColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.app.account.model.AccountProfile.class), (com.ixmerex.fan.app.account.model.AccountProfile) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Act.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_ActRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_ActRealmProxy.ActColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Act.class), (com.ixmerex.fan.model.realm.Act) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Ad.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_AdRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AdRealmProxy.AdColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Ad.class), (com.ixmerex.fan.model.realm.Ad) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.AppFeatures.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_AppFeaturesRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AppFeaturesRealmProxy.AppFeaturesColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.AppFeatures.class), (com.ixmerex.fan.model.realm.AppFeatures) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Arena.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_ArenaRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_ArenaRealmProxy.ArenaColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Arena.class), (com.ixmerex.fan.model.realm.Arena) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Attachment.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_AttachmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Attachment.class), (com.ixmerex.fan.model.realm.Attachment) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Audio.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_AudioRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AudioRealmProxy.AudioColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Audio.class), (com.ixmerex.fan.model.realm.Audio) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.AugmentedRealityConfig.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy.AugmentedRealityConfigColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.AugmentedRealityConfig.class), (com.ixmerex.fan.model.realm.AugmentedRealityConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.BaseballGameState.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.BaseballGameStateColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.BaseballGameState.class), (com.ixmerex.fan.model.realm.BaseballGameState) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.BatterOrPitcher.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.BatterOrPitcherColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.BatterOrPitcher.class), (com.ixmerex.fan.model.realm.BatterOrPitcher) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.CategoryLeaderStatConfig.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy.CategoryLeaderStatConfigColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.CategoryLeaderStatConfig.class), (com.ixmerex.fan.model.realm.CategoryLeaderStatConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Coach.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_CoachRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_CoachRealmProxy.CoachColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Coach.class), (com.ixmerex.fan.model.realm.Coach) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.ContainerGuide.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_ContainerGuideRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_ContainerGuideRealmProxy.ContainerGuideColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ContainerGuide.class), (com.ixmerex.fan.model.realm.ContainerGuide) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Cue.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_CueRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_CueRealmProxy.CueColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Cue.class), (com.ixmerex.fan.model.realm.Cue) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.DetailGuide.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_DetailGuideRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_DetailGuideRealmProxy.DetailGuideColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.DetailGuide.class), (com.ixmerex.fan.model.realm.DetailGuide) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.DfpConfiguration.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy.DfpConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.DfpConfiguration.class), (com.ixmerex.fan.model.realm.DfpConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.DfpPlatformConfiguration.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy.DfpPlatformConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.DfpPlatformConfiguration.class), (com.ixmerex.fan.model.realm.DfpPlatformConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.ExperienceConfiguration.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.ExperienceConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ExperienceConfiguration.class), (com.ixmerex.fan.model.realm.ExperienceConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.ExperienceDoorConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class), (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.FlashSeatsConfiguration.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy.FlashSeatsConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.FlashSeatsConfiguration.class), (com.ixmerex.fan.model.realm.FlashSeatsConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.FootballGameState.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.FootballGameStateColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.FootballGameState.class), (com.ixmerex.fan.model.realm.FootballGameState) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Game.class)) {
            // The schema lookup is repeated on every call; nothing here keeps the GameColumnInfo
            // between calls, so each copy of a Game asks realm's schema again.
            return (E) clazz.cast(com_ixmerex_fan_model_realm_GameRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_GameRealmProxy.GameColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Game.class), (com.ixmerex.fan.model.realm.Game) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GameState.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_GameStateRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_GameStateRealmProxy.GameStateColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.GameState.class), (com.ixmerex.fan.model.realm.GameState) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GameStatistics.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_GameStatisticsRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_GameStatisticsRealmProxy.GameStatisticsColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.GameStatistics.class), (com.ixmerex.fan.model.realm.GameStatistics) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GameStats.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_GameStatsRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_GameStatsRealmProxy.GameStatsColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.GameStats.class), (com.ixmerex.fan.model.realm.GameStats) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GeneralUrl.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_GeneralUrlRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_GeneralUrlRealmProxy.GeneralUrlColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.GeneralUrl.class), (com.ixmerex.fan.model.realm.GeneralUrl) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GuideTreeNode.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy.GuideTreeNodeColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.GuideTreeNode.class), (com.ixmerex.fan.model.realm.GuideTreeNode) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GuideTrees.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_GuideTreesRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_GuideTreesRealmProxy.GuideTreesColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.GuideTrees.class), (com.ixmerex.fan.model.realm.GuideTrees) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.HomeAwayStatTuple.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.HomeAwayStatTupleColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.HomeAwayStatTuple.class), (com.ixmerex.fan.model.realm.HomeAwayStatTuple) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.HomeScreenCardOrder.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy.HomeScreenCardOrderColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.HomeScreenCardOrder.class), (com.ixmerex.fan.model.realm.HomeScreenCardOrder) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.IdReference.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_IdReferenceRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_IdReferenceRealmProxy.IdReferenceColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.IdReference.class), (com.ixmerex.fan.model.realm.IdReference) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Inventory.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_InventoryRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_InventoryRealmProxy.InventoryColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Inventory.class), (com.ixmerex.fan.model.realm.Inventory) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.PeriodStat.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_PeriodStatRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PeriodStatRealmProxy.PeriodStatColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.PeriodStat.class), (com.ixmerex.fan.model.realm.PeriodStat) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Place.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_PlaceRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlaceRealmProxy.PlaceColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Place.class), (com.ixmerex.fan.model.realm.Place) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Player.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_PlayerRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerRealmProxy.PlayerColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Player.class), (com.ixmerex.fan.model.realm.Player) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatConfig.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.PlayerStatConfigColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.PlayerStatConfig.class), (com.ixmerex.fan.model.realm.PlayerStatConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatistic.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.PlayerStatisticColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.PlayerStatistic.class), (com.ixmerex.fan.model.realm.PlayerStatistic) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatistics.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy.PlayerStatisticsColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.PlayerStatistics.class), (com.ixmerex.fan.model.realm.PlayerStatistics) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Promotion.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_PromotionRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_PromotionRealmProxy.PromotionColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Promotion.class), (com.ixmerex.fan.model.realm.Promotion) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.RealmInteger.class)) {
            // The RealmInteger branch pairs the app's class with RealmIntegerColumnInfo, nested in
            // the app-package proxy, and casts obj to com.ixmerex.fan.model.realm.RealmInteger by
            // full name.
            return (E) clazz.cast(com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.RealmIntegerColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.RealmInteger.class), (com.ixmerex.fan.model.realm.RealmInteger) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.RealmString.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_RealmStringRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_RealmStringRealmProxy.RealmStringColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.RealmString.class), (com.ixmerex.fan.model.realm.RealmString) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.RewardsConfiguration.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy.RewardsConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.RewardsConfiguration.class), (com.ixmerex.fan.model.realm.RewardsConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.School.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_SchoolRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_SchoolRealmProxy.SchoolColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.School.class), (com.ixmerex.fan.model.realm.School) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Section.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_SectionRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_SectionRealmProxy.SectionColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Section.class), (com.ixmerex.fan.model.realm.Section) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.SocialMedia.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_SocialMediaRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_SocialMediaRealmProxy.SocialMediaColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.SocialMedia.class), (com.ixmerex.fan.model.realm.SocialMedia) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.SportStatConfig.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.SportStatConfigColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.SportStatConfig.class), (com.ixmerex.fan.model.realm.SportStatConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Standing.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_StandingRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StandingRealmProxy.StandingColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Standing.class), (com.ixmerex.fan.model.realm.Standing) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfig.class)) {
            // The nested ColumnInfo types follow the simple class name, so StatConfig uses
            // StatConfigColumnInfo and the next branch uses StatConfigsColumnInfo. Swapping the
            // two casts would fail with ClassCastException at run time.
            return (E) clazz.cast(com_ixmerex_fan_model_realm_StatConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatConfigRealmProxy.StatConfigColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.StatConfig.class), (com.ixmerex.fan.model.realm.StatConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfigs.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_StatConfigsRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatConfigsRealmProxy.StatConfigsColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.StatConfigs.class), (com.ixmerex.fan.model.realm.StatConfigs) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfigsContainer.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy.StatConfigsContainerColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.StatConfigsContainer.class), (com.ixmerex.fan.model.realm.StatConfigsContainer) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatisticLeader.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy.StatisticLeaderColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.StatisticLeader.class), (com.ixmerex.fan.model.realm.StatisticLeader) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatTuple.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_StatTupleRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_StatTupleRealmProxy.StatTupleColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.StatTuple.class), (com.ixmerex.fan.model.realm.StatTuple) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Summary.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_SummaryRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_SummaryRealmProxy.SummaryColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Summary.class), (com.ixmerex.fan.model.realm.Summary) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.SummaryStatConfig.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.SummaryStatConfigColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.SummaryStatConfig.class), (com.ixmerex.fan.model.realm.SummaryStatConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Tags.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_TagsRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TagsRealmProxy.TagsColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Tags.class), (com.ixmerex.fan.model.realm.Tags) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Team.class)) {
            // The cache map and flags set are the caller's own objects, handed on as they are.
            // Whatever the Team proxy records in cache during this call is therefore visible to
            // the caller afterwards, with no copy in between.
            return (E) clazz.cast(com_ixmerex_fan_model_realm_TeamRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TeamRealmProxy.TeamColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Team.class), (com.ixmerex.fan.model.realm.Team) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketingProvider.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_TicketingProviderRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TicketingProviderRealmProxy.TicketingProviderColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.TicketingProvider.class), (com.ixmerex.fan.model.realm.TicketingProvider) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy.TicketmasterPresenceConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration.class), (com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy.TicketmasterPresencePlatformConfigurationColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration.class), (com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.TimeoutsRemaining.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy.TimeoutsRemainingColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.TimeoutsRemaining.class), (com.ixmerex.fan.model.realm.TimeoutsRemaining) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Tournament.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_TournamentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_TournamentRealmProxy.TournamentColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Tournament.class), (com.ixmerex.fan.model.realm.Tournament) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Video.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_VideoRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_VideoRealmProxy.VideoColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.Video.class), (com.ixmerex.fan.model.realm.Video) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.realm.XperielAppConfig.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy.XperielAppConfigColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.realm.XperielAppConfig.class), (com.ixmerex.fan.model.realm.XperielAppConfig) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class)) {
            // The nested ColumnInfo type carries only the simple class name,
            // LeaderBoardUserColumnInfo, even though the enclosing proxy's name spells out the
            // fragments subpackage.
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.LeaderBoardUserColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class), (com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.Relationship.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.RelationshipColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.fragments.Relationship.class), (com.ixmerex.fan.model.rewards.fragments.Relationship) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.RewardsMembershipCategoryColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class), (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.RewardsMembershipGroupColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class), (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.RewardsMembershipSegmentColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class), (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardablePoints.class)) {
            // The rewards package branches follow the same three-step pattern, with proxies and
            // ColumnInfo types named without the fragments segment.
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.RewardablePointsColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.RewardablePoints.class), (com.ixmerex.fan.model.rewards.RewardablePoints) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.RewardsCreditDebitColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class), (com.ixmerex.fan.model.rewards.RewardsCreditDebit) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsInventory.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.RewardsInventoryColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.RewardsInventory.class), (com.ixmerex.fan.model.rewards.RewardsInventory) obj, update, cache, flags));
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class)) {
            return (E) clazz.cast(com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.copyOrUpdate(realm, (com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.RewardsLeaderboardColumnInfo) realm.getSchema().getColumnInfo(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class), (com.ixmerex.fan.model.rewards.RewardsLeaderboard) obj, update, cache, flags));
        } else {
            // Reached for any obj whose class, after the proxy-to-superclass step, equals none of
            // the 72. No checkClass call comes before it, so this throw is the only class check
            // that copyOrUpdate makes itself.
            throw getMissingProxyClassException(clazz);
        }
    }

}
