/*
 * Sends a bulk insert-or-update of Realm model objects to the generated proxy code for their
 * class. The first element's model class is resolved once, with a managed proxy instance unwrapped
 * to its model superclass. That class picks a proxy from a fixed chain of exact-class tests, which
 * first writes the one element through the proxy's single-object overload. The same iterator and
 * the same cache map then go to that proxy's iterator overload for the remaining elements. The
 * order matters: the single-object call consumes element one, so the iterator overload starts at
 * element two.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Mediator that routes Realm model objects to their generated proxy classes.
 * The bulk insert picks the proxy for the first model in a collection and
 * then dispatches the remaining models the same way.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes every element of objects into realm by handing them to one generated proxy, chosen
     * only by the first element's class. A null collection fails with a NullPointerException at
     * the iterator call. An empty one returns without touching realm. A first element of an
     * unlisted class throws before anything is written. The cache map is created here and passed
     * to both proxy calls, so whatever the first call records in it is visible to the second. Its
     * Long values are produced and read only by the proxies.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator is shared by both dispatch stages, and its position is the hand-off between
        // them. The batch overload receives this iterator after next() has already been called
        // once, so the first element is neither skipped nor written twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sized to the element count as a capacity hint only. For example, 10 objects give a
        // HashMap table of 16 with a resize threshold of 12, so 10 entries fit without rehashing.
        // If more entries are stored, the map simply grows. Keys use the models' own equals and
        // hashCode.
        HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Only a non-empty collection gets past this test. With zero elements no class is
        // resolved, no proxy is called and no exception is raised, even though the method has no
        // way to tell which model type was intended.
        if (iterator.hasNext()) {
            // Taking the first element here advances the shared iterator. A null first element
            // passes the instanceof test as false and then fails with a NullPointerException on
            // getClass(), before any proxy call.
            RealmModel firstObject = iterator.next();
            // Managed objects are instances of a generated subclass that implements
            // RealmObjectProxy, so their superclass is the model class. Unmanaged objects are the
            // model class itself. For example, a managed Team has the Team proxy as its runtime
            // class, and getSuperclass() yields Team. An unmanaged instance of a subclass of a
            // listed model keeps the subclass here and matches no branch below, because every test
            // uses equals rather than isAssignableFrom.
            final Class<? extends  RealmModel> clazz = (Class<? extends RealmModel>) ((firstObject instanceof RealmObjectProxy) ? firstObject.getClass().getSuperclass() : firstObject.getClass());

            // Each test is an exact Class equality, so at most one branch can match and their
            // order changes only speed. This first chain makes 72 comparisons before reaching the
            // exception: the first class in the chain costs one comparison, and the last listed
            // class costs 72.
            if (clazz.equals(com.ixmerex.fan.app.account.model.AccountProfile.class)) {
                // The cast holds for both managed and unmanaged inputs: either the runtime class
                // is AccountProfile, or it is a proxy whose superclass is AccountProfile. This is
                // the only class here from the account model package; every other branch is in the
                // realm or rewards model packages.
                com_ixmerex_fan_app_account_model_AccountProfileRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.app.account.model.AccountProfile) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Act.class)) {
                com_ixmerex_fan_model_realm_ActRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Act) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Ad.class)) {
                com_ixmerex_fan_model_realm_AdRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Ad) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.AppFeatures.class)) {
                com_ixmerex_fan_model_realm_AppFeaturesRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.AppFeatures) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Arena.class)) {
                com_ixmerex_fan_model_realm_ArenaRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Arena) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Attachment.class)) {
                com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Attachment) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Audio.class)) {
                com_ixmerex_fan_model_realm_AudioRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Audio) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.AugmentedRealityConfig.class)) {
                com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.AugmentedRealityConfig) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.BaseballGameState.class)) {
                com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.BaseballGameState) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.BatterOrPitcher.class)) {
                com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.BatterOrPitcher) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.CategoryLeaderStatConfig.class)) {
                com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.CategoryLeaderStatConfig) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Coach.class)) {
                com_ixmerex_fan_model_realm_CoachRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Coach) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.ContainerGuide.class)) {
                com_ixmerex_fan_model_realm_ContainerGuideRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.ContainerGuide) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Cue.class)) {
                com_ixmerex_fan_model_realm_CueRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Cue) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.DetailGuide.class)) {
                com_ixmerex_fan_model_realm_DetailGuideRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.DetailGuide) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.DfpConfiguration.class)) {
                com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.DfpConfiguration) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.DfpPlatformConfiguration.class)) {
                com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.DfpPlatformConfiguration) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.ExperienceConfiguration.class)) {
                com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.ExperienceConfiguration) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class)) {
                com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.ExperienceDoorConfiguration) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.FlashSeatsConfiguration.class)) {
                com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.FlashSeatsConfiguration) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.FootballGameState.class)) {
                com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.FootballGameState) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Game.class)) {
                // Game and GameState are separate entries. A Game is routed only to the Game
                // proxy, and the objects it refers to are left to that proxy's own code.
                com_ixmerex_fan_model_realm_GameRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Game) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.GameState.class)) {
                // Because the match is exact, BaseballGameState and FootballGameState objects
                // reach their own branches, never this GameState branch, whatever their type
                // relationship to GameState is.
                com_ixmerex_fan_model_realm_GameStateRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.GameState) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.GameStatistics.class)) {
                // GameStatistics and GameStats are distinct classes with distinct proxies, and the
                // names differ only slightly. A branch copied between them must keep the class
                // literal, the cast and the proxy name in step.
                com_ixmerex_fan_model_realm_GameStatisticsRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.GameStatistics) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.GameStats.class)) {
                com_ixmerex_fan_model_realm_GameStatsRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.GameStats) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.GeneralUrl.class)) {
                com_ixmerex_fan_model_realm_GeneralUrlRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.GeneralUrl) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.GuideTreeNode.class)) {
                com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.GuideTreeNode) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.GuideTrees.class)) {
                com_ixmerex_fan_model_realm_GuideTreesRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.GuideTrees) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.HomeAwayStatTuple.class)) {
                com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.HomeAwayStatTuple) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.HomeScreenCardOrder.class)) {
                com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.HomeScreenCardOrder) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.IdReference.class)) {
                com_ixmerex_fan_model_realm_IdReferenceRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.IdReference) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Inventory.class)) {
                com_ixmerex_fan_model_realm_InventoryRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Inventory) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.PeriodStat.class)) {
                com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.PeriodStat) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Place.class)) {
                com_ixmerex_fan_model_realm_PlaceRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Place) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Player.class)) {
                com_ixmerex_fan_model_realm_PlayerRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Player) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatConfig.class)) {
                com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.PlayerStatConfig) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatistic.class)) {
                // PlayerStatistic and PlayerStatistics, on the next branch, are separate classes.
                // A mixed-up literal or cast would either skip this branch or fail the cast with a
                // ClassCastException.
                com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.PlayerStatistic) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatistics.class)) {
                com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.PlayerStatistics) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Promotion.class)) {
                com_ixmerex_fan_model_realm_PromotionRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Promotion) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.RealmInteger.class)) {
                // RealmInteger and RealmString are model classes in the application's realm
                // package, tested like any other entry. Collections of them follow the same
                // first-element rule as every other model.
                com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.RealmInteger) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.RealmString.class)) {
                com_ixmerex_fan_model_realm_RealmStringRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.RealmString) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.RewardsConfiguration.class)) {
                com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.RewardsConfiguration) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.School.class)) {
                com_ixmerex_fan_model_realm_SchoolRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.School) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Section.class)) {
                com_ixmerex_fan_model_realm_SectionRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Section) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.SocialMedia.class)) {
                com_ixmerex_fan_model_realm_SocialMediaRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.SocialMedia) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.SportStatConfig.class)) {
                com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.SportStatConfig) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Standing.class)) {
                com_ixmerex_fan_model_realm_StandingRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Standing) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfig.class)) {
                // StatConfig, StatConfigs and StatConfigsContainer are three separate entries
                // tested by equality. None of them stands in for the others.
                com_ixmerex_fan_model_realm_StatConfigRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.StatConfig) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfigs.class)) {
                com_ixmerex_fan_model_realm_StatConfigsRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.StatConfigs) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfigsContainer.class)) {
                com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.StatConfigsContainer) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.StatisticLeader.class)) {
                com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.StatisticLeader) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.StatTuple.class)) {
                com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.StatTuple) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Summary.class)) {
                com_ixmerex_fan_model_realm_SummaryRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Summary) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.SummaryStatConfig.class)) {
                com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.SummaryStatConfig) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Tags.class)) {
                com_ixmerex_fan_model_realm_TagsRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Tags) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Team.class)) {
                com_ixmerex_fan_model_realm_TeamRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Team) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketingProvider.class)) {
                com_ixmerex_fan_model_realm_TicketingProviderRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.TicketingProvider) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration.class)) {
                com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration.class)) {
                com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.TimeoutsRemaining.class)) {
                com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.TimeoutsRemaining) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Tournament.class)) {
                com_ixmerex_fan_model_realm_TournamentRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Tournament) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.Video.class)) {
                com_ixmerex_fan_model_realm_VideoRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.Video) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.realm.XperielAppConfig.class)) {
                com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.realm.XperielAppConfig) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class)) {
                // The rewards.fragments classes from here to the RewardsMembershipSegment branch
                // live in a different package from the rewards classes that follow. The fully
                // qualified literals keep same-named classes apart, so the package must be kept
                // when editing.
                com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.Relationship.class)) {
                com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.fragments.Relationship) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class)) {
                com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class)) {
                com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class)) {
                com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardablePoints.class)) {
                com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.RewardablePoints) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class)) {
                com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.RewardsCreditDebit) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsInventory.class)) {
                com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.RewardsInventory) firstObject, cache);
            } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class)) {
                // This is the last of the 72 single-object branches. Any class added to the module
                // needs a branch here and a matching branch, with the same class, in the second
                // chain below.
                com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.insertOrUpdate(realm, (com.ixmerex.fan.model.rewards.RewardsLeaderboard) firstObject, cache);
            } else {
                // No proxy has been called at this point, so an unlisted first class leaves realm
                // and the cache untouched. The exception comes from the mediator base class and is
                // built from the resolved class, not from the raw runtime class of the object.
                throw getMissingProxyClassException(clazz);
            }
            // Only collections with two or more elements reach the batch stage. For example, with
            // the elements a, b and c, the single-object call above wrote a, and the iterator
            // passed below still yields b, then c. With only a, this test fails and the method
            // ends.
            if (iterator.hasNext()) {
                // The later elements are never classified here. They all go to the proxy chosen by
                // the first element's class, so a collection holding, say, a Team then a Player
                // sends the Player to the Team proxy's iterator overload. Callers therefore pass
                // collections of a single model class. Since clazz already matched a branch above,
                // this chain finds the branch for that same class.
                if (clazz.equals(com.ixmerex.fan.app.account.model.AccountProfile.class)) {
                    // The iterator overload consumes the remaining elements from the shared
                    // iterator, and it reuses the cache that the single-object call may already
                    // have filled.
                    com_ixmerex_fan_app_account_model_AccountProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Act.class)) {
                    com_ixmerex_fan_model_realm_ActRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Ad.class)) {
                    com_ixmerex_fan_model_realm_AdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.AppFeatures.class)) {
                    com_ixmerex_fan_model_realm_AppFeaturesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Arena.class)) {
                    com_ixmerex_fan_model_realm_ArenaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Attachment.class)) {
                    com_ixmerex_fan_model_realm_AttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Audio.class)) {
                    com_ixmerex_fan_model_realm_AudioRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.AugmentedRealityConfig.class)) {
                    com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.BaseballGameState.class)) {
                    com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.BatterOrPitcher.class)) {
                    com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.CategoryLeaderStatConfig.class)) {
                    com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Coach.class)) {
                    com_ixmerex_fan_model_realm_CoachRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.ContainerGuide.class)) {
                    com_ixmerex_fan_model_realm_ContainerGuideRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Cue.class)) {
                    com_ixmerex_fan_model_realm_CueRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.DetailGuide.class)) {
                    com_ixmerex_fan_model_realm_DetailGuideRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.DfpConfiguration.class)) {
                    com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.DfpPlatformConfiguration.class)) {
                    com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.ExperienceConfiguration.class)) {
                    com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.ExperienceDoorConfiguration.class)) {
                    com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.FlashSeatsConfiguration.class)) {
                    com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.FootballGameState.class)) {
                    com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Game.class)) {
                    // The same Game class matched in the first chain is matched again here. Both
                    // chains must list identical classes, or a multi-element call writes the first
                    // element and then throws.
                    com_ixmerex_fan_model_realm_GameRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.GameState.class)) {
                    com_ixmerex_fan_model_realm_GameStateRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.GameStatistics.class)) {
                    com_ixmerex_fan_model_realm_GameStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.GameStats.class)) {
                    com_ixmerex_fan_model_realm_GameStatsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.GeneralUrl.class)) {
                    com_ixmerex_fan_model_realm_GeneralUrlRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.GuideTreeNode.class)) {
                    com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.GuideTrees.class)) {
                    com_ixmerex_fan_model_realm_GuideTreesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.HomeAwayStatTuple.class)) {
                    com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.HomeScreenCardOrder.class)) {
                    com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.IdReference.class)) {
                    com_ixmerex_fan_model_realm_IdReferenceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Inventory.class)) {
                    com_ixmerex_fan_model_realm_InventoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.PeriodStat.class)) {
                    com_ixmerex_fan_model_realm_PeriodStatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Place.class)) {
                    com_ixmerex_fan_model_realm_PlaceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Player.class)) {
                    // The Player branch in the batch stage pairs with the Player branch in the
                    // single-object stage. Each line in this chain has the same partner above,
                    // with the cast dropped, because the proxy reads the elements from the
                    // iterator.
                    com_ixmerex_fan_model_realm_PlayerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatConfig.class)) {
                    com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatistic.class)) {
                    com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.PlayerStatistics.class)) {
                    com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Promotion.class)) {
                    com_ixmerex_fan_model_realm_PromotionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.RealmInteger.class)) {
                    com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.RealmString.class)) {
                    com_ixmerex_fan_model_realm_RealmStringRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.RewardsConfiguration.class)) {
                    com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.School.class)) {
                    com_ixmerex_fan_model_realm_SchoolRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Section.class)) {
                    com_ixmerex_fan_model_realm_SectionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.SocialMedia.class)) {
                    com_ixmerex_fan_model_realm_SocialMediaRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.SportStatConfig.class)) {
                    com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Standing.class)) {
                    com_ixmerex_fan_model_realm_StandingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfig.class)) {
                    com_ixmerex_fan_model_realm_StatConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfigs.class)) {
                    com_ixmerex_fan_model_realm_StatConfigsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.StatConfigsContainer.class)) {
                    com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.StatisticLeader.class)) {
                    com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.StatTuple.class)) {
                    com_ixmerex_fan_model_realm_StatTupleRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Summary.class)) {
                    com_ixmerex_fan_model_realm_SummaryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.SummaryStatConfig.class)) {
                    com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Tags.class)) {
                    com_ixmerex_fan_model_realm_TagsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Team.class)) {
                    // The Team proxy's iterator overload receives every element after the first,
                    // whether or not each one is a Team. That follows from dispatching once on
                    // clazz.
                    com_ixmerex_fan_model_realm_TeamRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketingProvider.class)) {
                    com_ixmerex_fan_model_realm_TicketingProviderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketmasterPresenceConfiguration.class)) {
                    com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.TicketmasterPresencePlatformConfiguration.class)) {
                    com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.TimeoutsRemaining.class)) {
                    com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Tournament.class)) {
                    com_ixmerex_fan_model_realm_TournamentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.Video.class)) {
                    com_ixmerex_fan_model_realm_VideoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.realm.XperielAppConfig.class)) {
                    com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.LeaderBoardUser.class)) {
                    com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.Relationship.class)) {
                    com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipCategory.class)) {
                    com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipGroup.class)) {
                    com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.fragments.RewardsMembershipSegment.class)) {
                    com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardablePoints.class)) {
                    com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsCreditDebit.class)) {
                    com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsInventory.class)) {
                    com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.ixmerex.fan.model.rewards.RewardsLeaderboard.class)) {
                    // This is the last batch branch. The final rewards class gets its iterator
                    // overload call here, mirroring its single-object branch in the first chain.
                    com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This is reached only if clazz matched a branch in the first chain but has
                    // none here. At that point the first element has already been written, so the
                    // exception arrives after a partial write. Keeping both chains in step avoids
                    // that case.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

}
