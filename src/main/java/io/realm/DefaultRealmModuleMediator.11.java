/*
 * Makes standalone copies of stored model objects and reports a build-time flag to the Realm
 * library. A copy request comes into createDetachedCopy with the object, a depth limit and a cache
 * map. The method works out the object's model class from the superclass of its runtime class. It
 * then passes all three values, plus a starting depth of zero, to the static copy routine of the
 * matching generated proxy. That routine walks linked objects itself, so the cache map is the only
 * state shared across one whole copy. An object whose class matches no listed model ends in a
 * thrown exception rather than a null result, and transformerApplied keeps no state and can be
 * called at any time.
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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/*
 * Mediator that maps each Realm model to its generated proxy, and makes
 * detached copies of models by looking up the proxy for the model's superclass.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an in-memory copy of model that is detached from the database, so reading it later
     * does not depend on the realm it came from. maxDepth bounds how many levels of links the
     * proxy routine follows. The cache map is passed down unchanged so the routine can record the
     * copies it makes and reuse one when the same object is reached again through another link. A
     * null model fails with NullPointerException at getClass, before any lookup. The result is
     * returned as the caller's E through an unchecked cast, so a wrong E shows up only where the
     * caller uses the result.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E model, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Managed objects are instances of a generated proxy class that extends the model class,
        // so the superclass, not getClass itself, names the model. If the runtime class is a model
        // class rather than a proxy of one, this yields that model's own superclass, which lands
        // on a different branch or on the exception. The raw Class type makes superclass.cast
        // return Object, which is why every branch still needs the explicit (E) cast.
        Class superclass = model.getClass().getSuperclass();

        // The branches form a chain of 72 exact equals comparisons, ordered by the models' fully
        // qualified names without regard to case. Since the listed classes are all distinct, at
        // most one branch can match, so the order never changes which proxy runs. It only sets the
        // cost: an AccountProfile copy matches on the first comparison, and a RewardsLeaderboard
        // copy matches only on the last.
        if (superclass.equals(AccountProfile.class)) {
            // The proxy routine gets depth 0 as the level of the top object and raises the level
            // itself as it descends, comparing it with maxDepth. For example, maxDepth 1 copies
            // the top object and the objects it links to directly, while links from those are left
            // empty. superclass.cast then checks at run time that the copy is an AccountProfile
            // and throws ClassCastException if it is not. Each branch below follows this same
            // pattern with its own model and proxy.
            return (E) superclass.cast(com_ixmerex_fan_app_account_model_AccountProfileRealmProxy.createDetachedCopy((AccountProfile) model, 0, maxDepth, cache));
        } else if (superclass.equals(Act.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_ActRealmProxy.createDetachedCopy((Act) model, 0, maxDepth, cache));
        } else if (superclass.equals(Ad.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_AdRealmProxy.createDetachedCopy((Ad) model, 0, maxDepth, cache));
        } else if (superclass.equals(AppFeatures.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_AppFeaturesRealmProxy.createDetachedCopy((AppFeatures) model, 0, maxDepth, cache));
        } else if (superclass.equals(Arena.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_ArenaRealmProxy.createDetachedCopy((Arena) model, 0, maxDepth, cache));
        } else if (superclass.equals(Attachment.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_AttachmentRealmProxy.createDetachedCopy((Attachment) model, 0, maxDepth, cache));
        } else if (superclass.equals(Audio.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_AudioRealmProxy.createDetachedCopy((Audio) model, 0, maxDepth, cache));
        } else if (superclass.equals(AugmentedRealityConfig.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_AugmentedRealityConfigRealmProxy.createDetachedCopy((AugmentedRealityConfig) model, 0, maxDepth, cache));
        } else if (superclass.equals(BaseballGameState.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_BaseballGameStateRealmProxy.createDetachedCopy((BaseballGameState) model, 0, maxDepth, cache));
        } else if (superclass.equals(BatterOrPitcher.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_BatterOrPitcherRealmProxy.createDetachedCopy((BatterOrPitcher) model, 0, maxDepth, cache));
        } else if (superclass.equals(CategoryLeaderStatConfig.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_CategoryLeaderStatConfigRealmProxy.createDetachedCopy((CategoryLeaderStatConfig) model, 0, maxDepth, cache));
        } else if (superclass.equals(Coach.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_CoachRealmProxy.createDetachedCopy((Coach) model, 0, maxDepth, cache));
        } else if (superclass.equals(ContainerGuide.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_ContainerGuideRealmProxy.createDetachedCopy((ContainerGuide) model, 0, maxDepth, cache));
        } else if (superclass.equals(Cue.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_CueRealmProxy.createDetachedCopy((Cue) model, 0, maxDepth, cache));
        } else if (superclass.equals(DetailGuide.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_DetailGuideRealmProxy.createDetachedCopy((DetailGuide) model, 0, maxDepth, cache));
        } else if (superclass.equals(DfpConfiguration.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_DfpConfigurationRealmProxy.createDetachedCopy((DfpConfiguration) model, 0, maxDepth, cache));
        } else if (superclass.equals(DfpPlatformConfiguration.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_DfpPlatformConfigurationRealmProxy.createDetachedCopy((DfpPlatformConfiguration) model, 0, maxDepth, cache));
        } else if (superclass.equals(ExperienceConfiguration.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_ExperienceConfigurationRealmProxy.createDetachedCopy((ExperienceConfiguration) model, 0, maxDepth, cache));
        } else if (superclass.equals(ExperienceDoorConfiguration.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_ExperienceDoorConfigurationRealmProxy.createDetachedCopy((ExperienceDoorConfiguration) model, 0, maxDepth, cache));
        } else if (superclass.equals(FlashSeatsConfiguration.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_FlashSeatsConfigurationRealmProxy.createDetachedCopy((FlashSeatsConfiguration) model, 0, maxDepth, cache));
        } else if (superclass.equals(FootballGameState.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_FootballGameStateRealmProxy.createDetachedCopy((FootballGameState) model, 0, maxDepth, cache));
        } else if (superclass.equals(Game.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_GameRealmProxy.createDetachedCopy((Game) model, 0, maxDepth, cache));
        } else if (superclass.equals(GameState.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_GameStateRealmProxy.createDetachedCopy((GameState) model, 0, maxDepth, cache));
        } else if (superclass.equals(GameStatistics.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_GameStatisticsRealmProxy.createDetachedCopy((GameStatistics) model, 0, maxDepth, cache));
        } else if (superclass.equals(GameStats.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_GameStatsRealmProxy.createDetachedCopy((GameStats) model, 0, maxDepth, cache));
        } else if (superclass.equals(GeneralUrl.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_GeneralUrlRealmProxy.createDetachedCopy((GeneralUrl) model, 0, maxDepth, cache));
        } else if (superclass.equals(GuideTreeNode.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_GuideTreeNodeRealmProxy.createDetachedCopy((GuideTreeNode) model, 0, maxDepth, cache));
        } else if (superclass.equals(GuideTrees.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_GuideTreesRealmProxy.createDetachedCopy((GuideTrees) model, 0, maxDepth, cache));
        } else if (superclass.equals(HomeAwayStatTuple.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_HomeAwayStatTupleRealmProxy.createDetachedCopy((HomeAwayStatTuple) model, 0, maxDepth, cache));
        } else if (superclass.equals(HomeScreenCardOrder.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxy.createDetachedCopy((HomeScreenCardOrder) model, 0, maxDepth, cache));
        } else if (superclass.equals(IdReference.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_IdReferenceRealmProxy.createDetachedCopy((IdReference) model, 0, maxDepth, cache));
        } else if (superclass.equals(Inventory.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_InventoryRealmProxy.createDetachedCopy((Inventory) model, 0, maxDepth, cache));
        } else if (superclass.equals(PeriodStat.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_PeriodStatRealmProxy.createDetachedCopy((PeriodStat) model, 0, maxDepth, cache));
        } else if (superclass.equals(Place.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_PlaceRealmProxy.createDetachedCopy((Place) model, 0, maxDepth, cache));
        } else if (superclass.equals(Player.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_PlayerRealmProxy.createDetachedCopy((Player) model, 0, maxDepth, cache));
        } else if (superclass.equals(PlayerStatConfig.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_PlayerStatConfigRealmProxy.createDetachedCopy((PlayerStatConfig) model, 0, maxDepth, cache));
        } else if (superclass.equals(PlayerStatistic.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_PlayerStatisticRealmProxy.createDetachedCopy((PlayerStatistic) model, 0, maxDepth, cache));
        } else if (superclass.equals(PlayerStatistics.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_PlayerStatisticsRealmProxy.createDetachedCopy((PlayerStatistics) model, 0, maxDepth, cache));
        } else if (superclass.equals(Promotion.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_PromotionRealmProxy.createDetachedCopy((Promotion) model, 0, maxDepth, cache));
        } else if (superclass.equals(RealmInteger.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_RealmIntegerRealmProxy.createDetachedCopy((RealmInteger) model, 0, maxDepth, cache));
        } else if (superclass.equals(RealmString.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_RealmStringRealmProxy.createDetachedCopy((RealmString) model, 0, maxDepth, cache));
        } else if (superclass.equals(RewardsConfiguration.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_RewardsConfigurationRealmProxy.createDetachedCopy((RewardsConfiguration) model, 0, maxDepth, cache));
        } else if (superclass.equals(School.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_SchoolRealmProxy.createDetachedCopy((School) model, 0, maxDepth, cache));
        } else if (superclass.equals(Section.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_SectionRealmProxy.createDetachedCopy((Section) model, 0, maxDepth, cache));
        } else if (superclass.equals(SocialMedia.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_SocialMediaRealmProxy.createDetachedCopy((SocialMedia) model, 0, maxDepth, cache));
        } else if (superclass.equals(SportStatConfig.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_SportStatConfigRealmProxy.createDetachedCopy((SportStatConfig) model, 0, maxDepth, cache));
        } else if (superclass.equals(Standing.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_StandingRealmProxy.createDetachedCopy((Standing) model, 0, maxDepth, cache));
        } else if (superclass.equals(StatConfig.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_StatConfigRealmProxy.createDetachedCopy((StatConfig) model, 0, maxDepth, cache));
        } else if (superclass.equals(StatConfigs.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_StatConfigsRealmProxy.createDetachedCopy((StatConfigs) model, 0, maxDepth, cache));
        } else if (superclass.equals(StatConfigsContainer.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_StatConfigsContainerRealmProxy.createDetachedCopy((StatConfigsContainer) model, 0, maxDepth, cache));
        } else if (superclass.equals(StatisticLeader.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_StatisticLeaderRealmProxy.createDetachedCopy((StatisticLeader) model, 0, maxDepth, cache));
        } else if (superclass.equals(StatTuple.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_StatTupleRealmProxy.createDetachedCopy((StatTuple) model, 0, maxDepth, cache));
        } else if (superclass.equals(Summary.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_SummaryRealmProxy.createDetachedCopy((Summary) model, 0, maxDepth, cache));
        } else if (superclass.equals(SummaryStatConfig.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_SummaryStatConfigRealmProxy.createDetachedCopy((SummaryStatConfig) model, 0, maxDepth, cache));
        } else if (superclass.equals(Tags.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_TagsRealmProxy.createDetachedCopy((Tags) model, 0, maxDepth, cache));
        } else if (superclass.equals(Team.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_TeamRealmProxy.createDetachedCopy((Team) model, 0, maxDepth, cache));
        } else if (superclass.equals(TicketingProvider.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_TicketingProviderRealmProxy.createDetachedCopy((TicketingProvider) model, 0, maxDepth, cache));
        } else if (superclass.equals(TicketmasterPresenceConfiguration.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_TicketmasterPresenceConfigurationRealmProxy.createDetachedCopy((TicketmasterPresenceConfiguration) model, 0, maxDepth, cache));
        } else if (superclass.equals(TicketmasterPresencePlatformConfiguration.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_TicketmasterPresencePlatformConfigurationRealmProxy.createDetachedCopy((TicketmasterPresencePlatformConfiguration) model, 0, maxDepth, cache));
        } else if (superclass.equals(TimeoutsRemaining.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_TimeoutsRemainingRealmProxy.createDetachedCopy((TimeoutsRemaining) model, 0, maxDepth, cache));
        } else if (superclass.equals(Tournament.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_TournamentRealmProxy.createDetachedCopy((Tournament) model, 0, maxDepth, cache));
        } else if (superclass.equals(Video.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_VideoRealmProxy.createDetachedCopy((Video) model, 0, maxDepth, cache));
        } else if (superclass.equals(XperielAppConfig.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_realm_XperielAppConfigRealmProxy.createDetachedCopy((XperielAppConfig) model, 0, maxDepth, cache));
        } else if (superclass.equals(LeaderBoardUser.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_fragments_LeaderBoardUserRealmProxy.createDetachedCopy((LeaderBoardUser) model, 0, maxDepth, cache));
        } else if (superclass.equals(Relationship.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_fragments_RelationshipRealmProxy.createDetachedCopy((Relationship) model, 0, maxDepth, cache));
        } else if (superclass.equals(RewardsMembershipCategory.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_fragments_RewardsMembershipCategoryRealmProxy.createDetachedCopy((RewardsMembershipCategory) model, 0, maxDepth, cache));
        } else if (superclass.equals(RewardsMembershipGroup.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_fragments_RewardsMembershipGroupRealmProxy.createDetachedCopy((RewardsMembershipGroup) model, 0, maxDepth, cache));
        } else if (superclass.equals(RewardsMembershipSegment.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_fragments_RewardsMembershipSegmentRealmProxy.createDetachedCopy((RewardsMembershipSegment) model, 0, maxDepth, cache));
        } else if (superclass.equals(RewardablePoints.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_RewardablePointsRealmProxy.createDetachedCopy((RewardablePoints) model, 0, maxDepth, cache));
        } else if (superclass.equals(RewardsCreditDebit.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_RewardsCreditDebitRealmProxy.createDetachedCopy((RewardsCreditDebit) model, 0, maxDepth, cache));
        } else if (superclass.equals(RewardsInventory.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_RewardsInventoryRealmProxy.createDetachedCopy((RewardsInventory) model, 0, maxDepth, cache));
        } else if (superclass.equals(RewardsLeaderboard.class)) {
            return (E) superclass.cast(com_ixmerex_fan_model_rewards_RewardsLeaderboardRealmProxy.createDetachedCopy((RewardsLeaderboard) model, 0, maxDepth, cache));
        } else {
            // Reached when the superclass equals none of the 72 model classes, such as a plain
            // instance whose class extends no listed model or a model that has no branch in this
            // chain. The inherited helper builds an exception from that unmatched class, and
            // throwing it means the caller never receives a null or partial copy.
            throw getMissingProxyClassException(superclass);
        }
    }

    /**
     * Overrides the library hook that asks whether the model classes went through its build-time
     * bytecode transformer. The answer is fixed here and depends on no argument, no model and no
     * open realm.
     */
    @Override
    public boolean transformerApplied() {
        // Every call returns true, so any check the library makes against this hook passes the
        // same way for all models in this module.
        return true;
    }
}
