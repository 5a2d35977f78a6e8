package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Mediator for the default Realm module. Holds the registry of model classes and
 * the map of expected object schema information for each of them.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(72);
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
        modelClasses.add(com.ixmerex.fan.model.realm.RealmInteger.class);
        modelClasses.add(com.ixmerex.fan.model.realm.RealmString.class);
        modelClasses.add(com.ixmerex.fan.model.realm.RewardsConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.School.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Section.class);
        modelClasses.add(com.ixmerex.fan.model.realm.SocialMedia.class);
        modelClasses.add(com.ixmerex.fan.model.realm.SportStatConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Standing.class);
        modelClasses.add(com.ixmerex.fan.model.realm.StatConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.StatConfigs.class);
        modelClasses.add(com.ixmerex.fan.model.realm.StatConfigsContainer.class);
        modelClasses.add(com.ixmerex.fan.model.realm.StatisticLeader.class);
        modelClasses.add(com.ixmerex.fan.model.realm.StatTuple.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Summary.class);
        modelClasses.add(com.ixmerex.fan.model.realm.SummaryStatConfig.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Tags.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Team.class);
        modelClasses.add(com.ixmerex.fan.model.realm.TicketingProvider.class);
        modelClasses.add(com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration.class);
        modelClasses.add(com.ixmerex.fan.model.realm.TimeoutsRemaining.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Tournament.class);
        modelClasses.add(com.ixmerex.fan.model.realm.Video.class);
        modelClasses.add(com.ixmerex.fan.model.realm.XperielAppConfig.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.Relationship.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.RewardablePoints.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.RewardsInventory.class);
        modelClasses.add(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(72);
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
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class, com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.Relationship.class, com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class, com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class, com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class, com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.RewardablePoints.class, com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class, com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.RewardsInventory.class, com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class, com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

}
