/*
 * Lists the kinds of Realm-stored record the app handles, one constant per kind, each holding the
 * model class it stands for. A caller turns a name into a kind with fromString and gets its class
 * with getClazz. It then reads three flags: isMappable, isSearchable and skipDeletion, each false
 * by default and switched on by single constants. removeChildrenFromRealm takes a record of the
 * kind's class and deletes the Realm objects and lists it points to through the two shared remove
 * helpers. No constant deletes the record passed in, only what hangs off it.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.app.account.model.AccountProfile;
import com.ixmerex.fan.model.rewards.RewardablePoints;
import com.ixmerex.fan.model.rewards.RewardsCreditDebit;
import com.ixmerex.fan.model.rewards.RewardsInventory;
import com.ixmerex.fan.model.rewards.RewardsLeaderboard;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * fromString matches these constant names exactly, so renaming a constant changes which strings
 * resolve to it.
 */
public enum ModelEnum implements Mappable, RemoveFromRealm, Searchable {

    ACT(Act.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            // Each constant casts without checking, so the caller must pass an object of the class
            // given to that constant; any other type throws ClassCastException before anything is
            // deleted.
            Act act = (Act) realmObject;
            remove(act.getImage());
            remove(act.get_tags());
            remove(act.getAudio());
            remove(act.getVideo());
            if(act.getRewardableLocation() != null)
                remove(act.getRewardableLocation());
            if(act.getGeneralUrls() != null)
                remove(act.getGeneralUrls());
        }

        @Override
        public boolean isSearchable() {
            return true;
        }

        @Override
        public boolean skipDeletion() {
            return true;
        }
    },
    /**
     * EVENT stands for the Game class; it is not searchable but is flagged skipDeletion.
     */
    EVENT(Game.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Game game = (Game) realmObject;
            remove(game.getImage());
            remove(game.get_tags());
            // Nested children are deleted before the object holding them, because a deleted Realm
            // object's getters can no longer be read; removing getBaseball() first would leave the
            // batter, pitcher and the rest unreachable.
            if(game.getGameState() != null){
                if(game.getGameState().getBaseball() != null) {
                    remove(game.getGameState().getBaseball().getBatter());
                    remove(game.getGameState().getBaseball().getPitcher());
                    remove(game.getGameState().getBaseball().getHits());
                    remove(game.getGameState().getBaseball().getErrors());
                    remove(game.getGameState().getBaseball().getOccupiedBases());
                }
                // Needs no null guard of its own, because remove returns early on null.
                remove(game.getGameState().getBaseball());
                if(game.getGameState().getSoftball() != null) {
                    remove(game.getGameState().getSoftball().getBatter());
                    remove(game.getGameState().getSoftball().getPitcher());
                    remove(game.getGameState().getSoftball().getHits());
                    remove(game.getGameState().getSoftball().getErrors());
                    remove(game.getGameState().getSoftball().getOccupiedBases());
                }
                remove(game.getGameState().getSoftball());
            }
            // The game state itself goes last, after both sport sections have been reached through
            // it.
            remove(game.getGameState());
            // Same pattern as the game state: the team, opponent and period children first, then
            // the statistics object that holds them.
            if(game.getGameStatistics() != null){
                remove(game.getGameStatistics().getTeam());
                remove(game.getGameStatistics().getOpponent());
                remove(game.getGameStatistics().getPeriods());
            }
            remove(game.getGameStatistics());
            if(game.getPlayerStatistics() != null){
                remove(game.getPlayerStatistics().getTeam());
                remove(game.getPlayerStatistics().getOpponent());
            }
            remove(game.getPlayerStatistics());
            remove(game.getHomeTeamLogoImage());
            remove(game.getAwayTeamLogoImage());
            remove(game.getAudio());
            remove(game.getVideo());
            if(game.getRewardableLocation() != null)
                remove(game.getRewardableLocation());
            if(game.getGeneralUrls() != null)
                remove(game.getGeneralUrls());
        }

        @Override
        public boolean skipDeletion() {
            return true;
        }
    },
    /**
     * For each getter, the remove overload its return type selects decides whether a single object
     * or a whole list is deleted.
     */
    TEAM(Team.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Team team = (Team) realmObject;
            remove(team.getImage());
            remove(team.getLogoImage());
            remove(team.getCardImage());
            remove(team.get_tags());
            remove(team.getRoster());
            remove(team.getStandings());
            remove(team.getSummaries());
            remove(team.getLeaders());
            remove(team.getSportIconImage());
        }

        @Override
        public boolean isSearchable() {
            return true;
        }
    },
    PLAYER(Player.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Player player = (Player) realmObject;
            remove(player.getImage());
            remove(player.getCardImage());
            remove(player.get_tags());
            remove(player.getSummaries());
        }

        @Override
        public boolean isSearchable() {
            return true;
        }
    },
    COACH(Coach.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Coach coach = (Coach) realmObject;
            remove(coach.getImage());
            remove(coach.getCardImage());
        }

        @Override
        public boolean isSearchable() {
            return true;
        }
    },
    ARENA(Arena.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Arena arena = (Arena) realmObject;
            remove(arena.getImage());
            remove(arena.get_tags());
            remove(arena.getConcessionsImage());
            remove(arena.getConcessionsCardImage());
            remove(arena.getScheduleImage());
            remove(arena.getShopsImage());
            remove(arena.getShopsCardImage());
            remove(arena.getTeamsCardImage());
            remove(arena.getTeamsImage());
        }
    },
    SECTION(Section.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Section section = (Section) realmObject;
            remove(section.getImage());
            remove(section.get_tags());
        }
    },
    /**
     * PLACE is the only constant that reports isMappable as true.
     */
    PLACE(Place.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Place place = (Place) realmObject;
            remove(place.getImage());
            remove(place.getCardImage());
            remove(place.get_tags());
            remove(place.getInventoryIds());
            remove(place.getSections());
            remove(place.getLogo());
        }

        @Override
        public boolean isMappable() {
            return true;
        }

        @Override
        public boolean isSearchable() {
            return true;
        }
    },
    INVENTORY(Inventory.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Inventory inventory = (Inventory) realmObject;
            remove(inventory.getImage());
            remove(inventory.get_tags());
        }
    },
    PROMOTION(Promotion.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Promotion promotion = (Promotion) realmObject;
            remove(promotion.getImage());
            remove(promotion.getCardImage());
            remove(promotion.get_tags());
        }
    },
    /**
     * An empty body makes cleanup a no-op for this kind, as for the other empty overrides below.
     */
    SCHOOL(School.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },
    GUIDE_TREE(GuideTrees.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            GuideTrees guide =  (GuideTrees) realmObject;
            remove(guide.getTrees());
        }
    },
    CONTAINER_GUIDE(ContainerGuide.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            ContainerGuide guide =  (ContainerGuide) realmObject;
            remove(guide.getImage());
            remove(guide.getCardImage());
        }
    },
    DETAIL_GUIDE(DetailGuide.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            DetailGuide guide =  (DetailGuide) realmObject;
            remove(guide.getImage());
            remove(guide.getCardImage());
        }

        @Override
        public boolean isSearchable() {
            return true;
        }
    },
    AD(Ad.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            Ad ad =  (Ad) realmObject;
            remove(ad.getImage());
        }
    },
    DFP_CONFIGURATION(DfpConfiguration.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },
    REWARDS_CONFIGURATION(RewardsConfiguration.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            RewardsConfiguration rewardsConfiguration =  (RewardsConfiguration) realmObject;
            remove(rewardsConfiguration.getIntroductionImage());
            remove(rewardsConfiguration.getRulesImage());
        }
    },
    /**
     * Besides ACT and EVENT, the reward inventory, credit and debit kinds are the only ones
     * flagged skipDeletion.
     */
    REWARDS_INVENTORY(RewardsInventory.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            RewardsInventory inventory =  (RewardsInventory) realmObject;
            remove(inventory.getImage());
        }

        @Override
        public boolean skipDeletion() {
            return true;
        }
    },
    /**
     * REWARDS_CREDIT and REWARDS_DEBIT share RewardsCreditDebit, so a class alone does not pick
     * out one constant; a lookup from class to kind has to choose between the two.
     */
    REWARDS_CREDIT(RewardsCreditDebit.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }

        @Override
        public boolean skipDeletion() {
            return true;
        }
    },
    REWARDS_DEBIT(RewardsCreditDebit.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }

        @Override
        public boolean skipDeletion() {
            return true;
        }
    },
    GAME_STATISTICS(GameStats.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },
    MOBILE_USER(AccountProfile.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },
    REWARDS_LEADERBOARD(RewardsLeaderboard.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },
    REWARDABLE_POINTS(RewardablePoints.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },
    SOCIAL_MEDIA(SocialMedia.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },
    AUGMENTED_REALITY(AugmentedRealityConfig.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {
            AugmentedRealityConfig ar =  (AugmentedRealityConfig) realmObject;
            remove(ar.getExampleReferenceImage());

        }
    },
    CUE(Cue.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },

    TOURNAMENT(Tournament.class) {
        @Override
        public void removeChildrenFromRealm(RealmObject realmObject) {

        }
    },

    ;

    /**
     * Raw Class of the model for this kind; as noted above, the same class can belong to more than
     * one constant.
     */
    private Class clazz;

    ModelEnum(Class clazz) {
        this.clazz = clazz;
    }

    /**
     * Matches the exact, case-sensitive constant name: "TEAM" gives TEAM, while "team" or "GAME"
     * give null. A null value is not caught, since Enum.valueOf throws NullPointerException for
     * it.
     */
    public static ModelEnum fromString(String value) {
        try {
            return ModelEnum.valueOf(value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public Class getClazz() {
        return clazz;
    }

    /**
     * Deletes one child and does nothing for null; like any Realm delete, it must run inside an
     * open write transaction.
     */
    protected <T extends RealmObject> void remove(T child) {
        if(child == null) return;
        child.deleteFromRealm();
    }

    protected <T extends RealmObject> void remove(RealmList<T> children) {
        if(children == null) return;
        // Walks from the last index down so the indices still to visit stay valid if a deletion
        // shrinks the list; for three items it deletes index 2, then 1, then 0.
        for (int i = children.size() - 1; i >= 0; i--) {
            children.get(i).deleteFromRealm();
        }
        // Leaves the list empty whether or not the deletions already dropped its entries.
        children.clear();
    }

    /**
     * Default for every constant that does not override it.
     */
    @Override
    public boolean isMappable() {
        return false;
    }

    /**
     * Overridden to true by ACT, TEAM, PLAYER, COACH, PLACE and DETAIL_GUIDE only.
     */
    @Override
    public boolean isSearchable() {
        return false;
    }

    /**
     * True only for ACT, EVENT, REWARDS_INVENTORY, REWARDS_CREDIT and REWARDS_DEBIT.
     */
    public boolean skipDeletion() {
        return false;
    }
}
