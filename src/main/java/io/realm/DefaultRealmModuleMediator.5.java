/*
 * Hands a single model object to the insert routine of the proxy class for its model class, for
 * the Realm database library. The one method first works out the object's model class, stepping
 * from a proxy subclass up to the class it extends. It then compares that class for exact equality
 * against each known model class in turn. On a match it casts the object and passes the realm, the
 * object and the caller's cache to that class's static proxy insert. No state is held in this
 * class between calls, and an object whose class matches no branch ends in an exception.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * RealmModule is the library's annotation for grouping model classes into a module; the class
 * extends RealmProxyMediator, whose getMissingProxyClassException supplies the error thrown for an
 * unmatched class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {


    /**
     * Writes one object into the realm by choosing a proxy from the object's exact model class.
     * The realm and the cache are never read or changed here; both go as they are to the chosen
     * proxy insert. So when a caller reuses one map across calls, every proxy insert in that run
     * sees the same record of objects already handled. A null object fails at getClass with a
     * NullPointerException before any branch runs, and nothing is written.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // An object attached to a realm is an instance of a proxy subclass of its model class, so
        // getSuperclass recovers the model class. For example, a proxy of Team yields Team, while
        // an unattached Team yields Team directly from getClass. Without this step a proxy's class
        // would equal none of the listed classes and the call would always reach the exception.
        Class<?> clazz = (object instanceof RealmObjectProxy)
                ? object.getClass().getSuperclass()
                : object.getClass();

        // Matching uses equals rather than instanceof, so only the exact model class is accepted.
        // A plain subclass of a model class that is not a proxy matches no branch and falls
        // through to the exception. Each class appears in exactly one branch, so the order changes
        // only how many comparisons run before a match, with classes further down costing more.
        if (clazz.equals(com.ixmerex.fan.app.account.model.AccountProfile.class)) {
            // The cast cannot fail, because the object is either an instance of the matched class
            // or of a proxy that extends it. The proxy class's static insert does the actual
            // writing, using the same realm and cache received by this method.
            com_ixmerex_fan_app_account_model_AccountProfileRealmProxy.insert(realm, (com.ixmerex.fan.app.account.model.AccountProfile) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Act.class)) {
            com_ixmerex_fan_model_realm_ActRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Act) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Ad.class)) {
            com_ixmerex_fan_model_realm_AdRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Ad) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.AppFeatures.class)) {
            com_ixmerex_fan_model_realm_AppFeaturesRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.AppFeatures) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Arena.class)) {
            com_ixmerex_fan_model_realm_ArenaRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Arena) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Attachment.class)) {
            com_ixmerex_fan_model_realm_AttachmentRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Attachment) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Audio.class)) {
            com_ixmerex_fan_model_realm_AudioRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Audio) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.AugmentedRealityConfig.class)) {
            com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.AugmentedRealityConfig) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.BaseballGameState.class)) {
            com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.BaseballGameState) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.BatterOrPitcher.class)) {
            com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.BatterOrPitcher) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.CategoryLeaderStatConfig.class)) {
            com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.CategoryLeaderStatConfig) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Coach.class)) {
            com_ixmerex_fan_model_realm_CoachRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Coach) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.ContainerGuide.class)) {
            com_ixmerex_fan_model_realm_ContainerGuideRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.ContainerGuide) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Cue.class)) {
            com_ixmerex_fan_model_realm_CueRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Cue) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.DetailGuide.class)) {
            com_ixmerex_fan_model_realm_DetailGuideRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.DetailGuide) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.DfpConfiguration.class)) {
            com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.DfpConfiguration) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.DfpPlatformConfiguration.class)) {
            com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.DfpPlatformConfiguration) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.ExperienceConfiguration.class)) {
            com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.ExperienceConfiguration) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class)) {
            com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.FlashSeatsConfiguration.class)) {
            com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.FlashSeatsConfiguration) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.FootballGameState.class)) {
            com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.FootballGameState) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Game.class)) {
            com_ixmerex_fan_model_realm_GameRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Game) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GameState.class)) {
            com_ixmerex_fan_model_realm_GameStateRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.GameState) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GameStatistics.class)) {
            com_ixmerex_fan_model_realm_GameStatisticsRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.GameStatistics) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GameStats.class)) {
            com_ixmerex_fan_model_realm_GameStatsRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.GameStats) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GeneralUrl.class)) {
            com_ixmerex_fan_model_realm_GeneralUrlRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.GeneralUrl) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GuideTreeNode.class)) {
            com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.GuideTreeNode) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.GuideTrees.class)) {
            com_ixmerex_fan_model_realm_GuideTreesRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.GuideTrees) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.HomeAwayStatTuple.class)) {
            com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.HomeAwayStatTuple) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.HomeScreenCardOrder.class)) {
            com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.HomeScreenCardOrder) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.IdReference.class)) {
            com_ixmerex_fan_model_realm_IdReferenceRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.IdReference) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Inventory.class)) {
            com_ixmerex_fan_model_realm_InventoryRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Inventory) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.PeriodStat.class)) {
            com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.PeriodStat) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Place.class)) {
            com_ixmerex_fan_model_realm_PlaceRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Place) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Player.class)) {
            com_ixmerex_fan_model_realm_PlayerRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Player) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatConfig.class)) {
            com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.PlayerStatConfig) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatistic.class)) {
            com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.PlayerStatistic) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatistics.class)) {
            com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.PlayerStatistics) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Promotion.class)) {
            com_ixmerex_fan_model_realm_PromotionRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Promotion) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.RealmInteger.class)) {
            com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.RealmInteger) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.RealmString.class)) {
            com_ixmerex_fan_model_realm_RealmStringRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.RealmString) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.RewardsConfiguration.class)) {
            com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.RewardsConfiguration) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.School.class)) {
            com_ixmerex_fan_model_realm_SchoolRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.School) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Section.class)) {
            com_ixmerex_fan_model_realm_SectionRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Section) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.SocialMedia.class)) {
            com_ixmerex_fan_model_realm_SocialMediaRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.SocialMedia) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.SportStatConfig.class)) {
            com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.SportStatConfig) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Standing.class)) {
            com_ixmerex_fan_model_realm_StandingRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Standing) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfig.class)) {
            com_ixmerex_fan_model_realm_StatConfigRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.StatConfig) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfigs.class)) {
            com_ixmerex_fan_model_realm_StatConfigsRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.StatConfigs) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfigsContainer.class)) {
            com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.StatConfigsContainer) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatisticLeader.class)) {
            com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.StatisticLeader) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.StatTuple.class)) {
            com_ixmerex_fan_model_realm_StatTupleRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.StatTuple) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Summary.class)) {
            com_ixmerex_fan_model_realm_SummaryRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Summary) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.SummaryStatConfig.class)) {
            com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.SummaryStatConfig) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Tags.class)) {
            com_ixmerex_fan_model_realm_TagsRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Tags) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Team.class)) {
            com_ixmerex_fan_model_realm_TeamRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Team) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketingProvider.class)) {
            com_ixmerex_fan_model_realm_TicketingProviderRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.TicketingProvider) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration.class)) {
            com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration.class)) {
            com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.TimeoutsRemaining.class)) {
            com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.TimeoutsRemaining) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Tournament.class)) {
            com_ixmerex_fan_model_realm_TournamentRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Tournament) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.Video.class)) {
            com_ixmerex_fan_model_realm_VideoRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.Video) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.realm.XperielAppConfig.class)) {
            com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy.insert(realm, (com.ixmerex.fan.model.realm.XperielAppConfig) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class)) {
            com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.Relationship.class)) {
            com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.fragments.Relationship) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class)) {
            com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class)) {
            com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class)) {
            com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardablePoints.class)) {
            com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.RewardablePoints) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class)) {
            com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.RewardsCreditDebit) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsInventory.class)) {
            com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.RewardsInventory) object, cache);
        } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class)) {
            com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.insert(realm, (com.ixmerex.fan.model.rewards.RewardsLeaderboard) object, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

}
