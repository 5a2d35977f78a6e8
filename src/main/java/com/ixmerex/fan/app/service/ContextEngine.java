/*
 * Builds the home screen's card list and picks the next event day for the schedule.
 * getNextEventDay first loads the premier teams into the static premierTeamsIds set, then sorts
 * with EVENT_DAY_COMPARATOR, which reads that set, so the set must be filled before the comparator
 * runs. getAllHomeCards merges promotion cards with getHomeCards. getHomeCards places each card
 * using the school's HomeScreenCardOrder, or falls back to getHomeCardsLegacy with fixed
 * priorities when the school or its order is absent. A static geofence flag and small player text
 * helpers sit alongside.
 */
package com.ixmerex.fan.app.service;

import android.app.Activity;
import android.location.Location;
import android.text.TextUtils;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.BaseActivity;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.CardComparator;
import com.ixmerex.fan.app.model.CardList;
import com.ixmerex.fan.app.model.EventDay;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.ContainerGuide;
import com.ixmerex.fan.model.realm.Cue;
import com.ixmerex.fan.model.realm.DetailGuide;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GuideTreeNode;
import com.ixmerex.fan.model.realm.GuideTrees;
import com.ixmerex.fan.model.realm.HomeScreenCardOrder;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Player;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Predicate;
import com.google.common.collect.ComparisonChain;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;

import timber.log.Timber;

import io.realm.Sort;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.joda.time.Period;

public class ContextEngine {

    /**
     * Process-wide flag holding the last value passed to setInGeofence; false until the first
     * call.
     */
    private static boolean inGeofence;
    /**
     * Ids of premier teams, rebuilt on each non-empty getNextEventDay call and read by
     * EVENT_DAY_COMPARATOR; null until the first such call.
     */
    private static HashSet<String> premierTeamsIds;

    public static boolean isInGeofence() {
        return inGeofence;
    }

    /**
     * The location is used only for the debug log, but it is dereferenced there, so callers must
     * pass a non-null Location.
     */
    public static void setInGeofence(boolean isInGeofence, Location location) {
        inGeofence = isInGeofence;
        Timber.d("In GeoFence: %b  Lat: %f Long: %f", inGeofence, location.getLatitude(), location.getLongitude());
    }

    /**
     * Picks the calendar day of the earliest premier-team event, or of the first event as given
     * when there is none. It returns the top-ranked event on that day and how many events touch
     * the day. An empty list returns EventDay.NONE without touching the data service or
     * premierTeamsIds.
     */
    public static EventDay getNextEventDay(final List<Event> events) {
        if (events.isEmpty()) {
            return EventDay.NONE;
        }

        // Rebuilding the set on every call keeps EVENT_DAY_COMPARATOR in step with the current
        // premier teams; the displayOrder sort has no effect on membership.
        List<Team> teams = App.dataService().fetchAllPremierTeams("displayOrder", Sort.ASCENDING);
        premierTeamsIds = new HashSet<>();
        for (Team team : teams) {
            premierTeamsIds.add(team.getId());
        }

        // Keeps only events of premier teams and sorts them earliest epoch first, so index 0 is
        // the next premier-team event.
        List<Event> teamEvents = FluentIterable.from(events).filter(new Predicate<Event>() {
            @Override
            public boolean apply(Event event) {
                if (premierTeamsIds.contains(event.getTeamId())) {
                    return true;
                }
                return false;
            }
        }).toSortedList(EPOCH_COMPARATOR);

        long nextEpoch;
        if(teamEvents.size() > 0) {
            nextEpoch = teamEvents.get(0).getEpoch();
        } else {
            // Without premier-team events, the first element of the caller's list is used
            // unsorted, so the caller's order decides the day here.
            nextEpoch = events.get(0).getEpoch();
        }

        // Midnight of that event's day in the default time zone. Period.days(1) runs to the next
        // midnight, so a day with a clock change is still one calendar day. Example: an event at
        // 19:30 gives an interval from 00:00 that day to 00:00 the next day.
        DateTime eventDayStart = new DateTime(ModelUtil.epochToMillis(nextEpoch)).withTimeAtStartOfDay();
        final Interval dayInterval = new Interval(eventDayStart, Period.days(1));
        FluentIterable<Event> iterable = FluentIterable.from(events).filter(new Predicate<Event>() {
            @Override
            public boolean apply(Event event) {
                // An event with a real end after its start counts if any part of it falls in the
                // day, so one running 23:00 to 01:00 counts for both days. Other events count only
                // if their start lies inside the interval, whose end is excluded.
                if (event.getEndEpoch() != 0 && event.getEndEpoch() > event.getEpoch()) {
                    Interval interval = new Interval(ModelUtil.epochToMillis(event.getEpoch()), ModelUtil.epochToMillis(event.getEndEpoch()));
                    return dayInterval.overlaps(interval);
                }

                return dayInterval.contains(ModelUtil.epochToMillis(event.getEpoch()));
            }
        });
        // The event that chose the day always passes its own day's filter, so the sorted list has
        // at least one element for get(0). size() runs the lazy filter over events a second time.
        return new EventDay(iterable.toSortedList(EVENT_DAY_COMPARATOR).get(0), iterable.size());
    }

    /**
     * Ranks events for the chosen day in this order: premier-team events first, then priority
     * events, then lower gameStage at the current time, then games before other event types, then
     * non-TBD before TBD, then earlier start, then name. It reads premierTeamsIds, so it works
     * only after getNextEventDay has filled that set.
     */
    private static final Comparator<Event> EVENT_DAY_COMPARATOR = new Comparator<Event>() {
        @Override
        public int compare(Event o1, Event o2) {
            // Taken on every comparison, so each game stage is judged against the moment of that
            // compare.
            DateTime now = DateTime.now();
            return ComparisonChain.start()
                    .compareTrueFirst(premierTeamsIds.contains(o1.getTeamId()), premierTeamsIds.contains(o2.getTeamId()))
                    .compareTrueFirst(o1.isPriority(), o2.isPriority())
                    .compare(o1.gameStage(now), o2.gameStage(now))
                    .compareTrueFirst(o1 instanceof Game, o2 instanceof Game)
                    .compareFalseFirst(o1.isTbd(), o2.isTbd())
                    .compare(o1.getEpoch(), o2.getEpoch())
                    .compare(ModelUtil.valueOf(o1.getName()), ModelUtil.valueOf(o2.getName()))
                    .result();
        };
    };

    /**
     * Puts the earlier epoch first by subtracting the epochs and casting the difference to int.
     */
    private static final Comparator<Event> EPOCH_COMPARATOR = new Comparator<Event>() {
        @Override
        public int compare(Event o1, Event o2) {
            return (int) (o1.getEpoch() - o2.getEpoch());
        }
    };

    /**
     * Looks up the event's team by id and returns its display order boxed, or null when no team is
     * found.
     */
    private static Integer teamDisplayOrder(Event event) {
        Team team = App.dataService().fetchTeam(event.getTeamId());
        if (team != null) {
            return new Integer(team.getDisplayOrder());
        }
        return null;
    }

    /**
     * Promotion cards and home cards go into one list and are ordered together by CardComparator,
     * so the final order comes from that comparator and not from the order in which cards were
     * added.
     */
    public static List<Card> getAllHomeCards(BaseActivity activity) {
        List<Card> allCards = Lists.newArrayList();
        CardList promoCards = PromotionEngine.getPromotionCards(activity);
        CardList homeCards = getHomeCards(activity);
        allCards.addAll(promoCards.getCards());
        allCards.addAll(homeCards.getCards());

        Collections.sort(allCards, new CardComparator());
        return allCards;
    }

    /**
     * Adds a home card only when its slot in the school's HomeScreenCardOrder is non-null and its
     * content exists, using that slot's value as the card priority. A missing school or order
     * hands over to getHomeCardsLegacy.
     */
    private static CardList getHomeCards(BaseActivity activity) {
        App.dataService().fetchDefaultArena();
        School school = App.dataService().fetchSchool();
        Attachment teamsImage = null;
        Attachment concessionsImage = null;
        Attachment shopsImage = null;
        Attachment mapCardImage = null;
        Attachment newsCardImage = null;
        Attachment cueCardImage = null;
        Attachment tbCardImage = null;
        HomeScreenCardOrder homeScreenCardOrder = null;
        // Without a school every image stays null and homeScreenCardOrder stays null, which routes
        // to the legacy path.
        if (school != null) {
            teamsImage = school.getTeamsImage();
            concessionsImage = school.getConcessionsImage();
            shopsImage = school.getShopsImage();
            mapCardImage = school.getMapCardImage();
            newsCardImage = school.getNewsCardImage();
            cueCardImage = school.getCueCardImage();
            tbCardImage = school.getTournamentBracketCardImage();
            homeScreenCardOrder = school.getHomeScreenCardOrder();
        }

        if(homeScreenCardOrder == null) {
            return getHomeCardsLegacy(activity);
        }

        CardList cardList = new CardList();

        // News needs both the feature flag and an order slot. The card is added even when no news
        // image is set; only the image load is skipped.
        if (EnabledFeaturesUtil.isNewsEnabled(school) && homeScreenCardOrder.getNews() != null) {
            int priority = school.getHomeScreenCardOrder().getNews();
            final String cardTitle = activity.getString(R.string.news);
            cardList.addCard(new Card(ViewType.NEWS, priority, cardTitle, activity.getString(R.string.news_title), cardTitle));
            if (newsCardImage != null) {
                ImageUriLoaderFactory.configure()
                        .source(newsCardImage)
                        .load();
            }
        }

        long numberOfTeams;
        // In a multi-venue app only teams under the default arena count; otherwise every team
        // counts.
        if (App.isMultiVenue()) {
            numberOfTeams = App.dataService().fetchNumberOfChildrenForDefaultArena(Team.class);
        } else {
            numberOfTeams = App.dataService().fetchAllTeams("displayOrder", Sort.ASCENDING)
                    .size();
        }

        // add schedule card
        if (homeScreenCardOrder.getEvents() != null) {
            int priority = school.getHomeScreenCardOrder().getEvents();
            final String cardTitle = activity.getString(R.string.card_schedule);
            cardList.addCard(new Card(ViewType.EVENTS, priority, cardTitle, activity.getString(R.string.card_schedule_desc), cardTitle));
        }

        // team cards
        if (numberOfTeams > 0 && homeScreenCardOrder.getTeams() != null) {
            int priority = school.getHomeScreenCardOrder().getTeams();
            // A single team gets its own TEAM card holding that team. Two or more teams get one
            // TEAMS summary card with the school's teams image.
            if (numberOfTeams == 1) {
                Team team = App.dataService().fetchFirstTeam();
                cardList.addCard(new Card(ViewType.TEAM, priority, team, 0));
            } else {
                final String cardTitle = activity.getString(R.string.card_teams);
                cardList.addCard(new Card(ViewType.TEAMS, priority, cardTitle, activity.getString(R.string.card_teams_desc), cardTitle));
                ImageUriLoaderFactory.configure()
                        .source(teamsImage)
                        .load();
            }
        }

        // add concession card
        List<Place> concessionPlaces = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.CONCESSIONS, false, null);
        // One concession stand gets a PLACE card with that place's own card image. Several stands
        // get a single PLACES card with the school's concessions image; for example, 3 stands give
        // one PLACES card.
        if (concessionPlaces.size() > 0 && homeScreenCardOrder.getConcessions() != null) {
            int priority = school.getHomeScreenCardOrder().getConcessions();
            if (concessionPlaces.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, priority, concessionPlaces.get(0), PlaceSubTypeEnum.CONCESSIONS, 0));
                ImageUriLoaderFactory.configure()
                        .source(concessionPlaces.get(0).getCardImage())
                        .load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, priority, PlaceSubTypeEnum.CONCESSIONS, activity, PlaceSubTypeEnum.CONCESSIONS.name()));
                ImageUriLoaderFactory.configure()
                        .source(concessionsImage)
                        .load();
            }
        }

        // add shop card
        List<Place> shopPlaces = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.SHOPS, false, null);
        // Same one-versus-many rule as concessions, applied to shops and the merchandise slot.
        if (shopPlaces.size() > 0 && homeScreenCardOrder.getMerchandise() != null) {
            int priority = school.getHomeScreenCardOrder().getMerchandise();
            if (shopPlaces.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, priority, shopPlaces.get(0), PlaceSubTypeEnum.SHOPS, 0));
                ImageUriLoaderFactory.configure()
                        .source(shopPlaces.get(0).getCardImage())
                        .load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, priority, PlaceSubTypeEnum.SHOPS, activity, PlaceSubTypeEnum.SHOPS.name()));
                ImageUriLoaderFactory.configure()
                        .source(shopsImage)
                        .load();
            }
        }

        // add map card
        if (mapCardImage != null && homeScreenCardOrder.getMap() != null) {
            // The map card appears only when the school has a map card image as well as a map
            // slot.
            int priority = school.getHomeScreenCardOrder().getMap();
            final String cardTitle = activity.getString(R.string.card_map);
            cardList.addCard(new Card(ViewType.MAP, priority, cardTitle, activity.getString(R.string.card_map_desc), cardTitle));
            ImageUriLoaderFactory.configure()
                    .source(mapCardImage)
                    .load();
        }

        // add guide cards
        if (EnabledFeaturesUtil.isGuideTreeEnabled(school) && homeScreenCardOrder.getGuide() != null) {
            // Guide cards appear only when the feature is on, the guide slot is set and guide
            // trees exist.
            GuideTrees guideTrees = App.dataService().fetchGuideTrees();
            if (guideTrees != null) {
                int cardIndex = 0;
                for (GuideTreeNode guideTreeNode : guideTrees.getTrees()) {
                    // Resolves the tree node to the data id the card opens. Nodes without an id
                    // are skipped and do not use up an index.
                    String dataId = App.dataService().getEffectiveChild(guideTreeNode);
                    if (dataId == null) {
                        continue;
                    }

                    DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(dataId);
                    // Every guide card starts from the guide slot and adds cardIndex. With slot
                    // 20, three guides get priorities 20, 21 and 22 and keep their tree order.
                    int priority = homeScreenCardOrder.getGuide();
                    // A detail guide is tried first, and a container guide is looked up only if
                    // none exists. An id matching neither adds no card and leaves cardIndex
                    // unchanged.
                    if (detailGuide != null) {
                        cardList.addCard(new Card(ViewType.DETAIL_GUIDE, priority + cardIndex, detailGuide.getTitle(),
                                detailGuide.getSubtitle(), dataId));
                        Attachment cardImage = detailGuide.getCardImage();
                        ImageUriLoaderFactory.configure()
                                .source(cardImage)
                                .load();
                        cardIndex++;
                    } else {
                        ContainerGuide containerGuide = App.dataService().fetchContainerGuideNode(dataId);
                        if (containerGuide != null) {
                            cardList.addCard(new Card(ViewType.CONTAINER_GUIDE, priority + cardIndex, containerGuide.getTitle(),
                                    containerGuide.getSubtitle(), dataId));
                            Attachment cardImage = containerGuide.getCardImage();
                            ImageUriLoaderFactory.configure()
                                    .source(cardImage)
                                    .load();
                            cardIndex++;
                        }
                    }
                }
            }
        }

        // add ar card
        if (EnabledFeaturesUtil.isAugmentedRealityEnabled(school) && homeScreenCardOrder.getAugmentedReality() != null
                && App.dataService().fetchAugmentedRealityConfiguration() != null) {
            // The AR card also needs an AR configuration; its description reuses the map
            // description string.
            int priority = homeScreenCardOrder.getAugmentedReality();
            final String cardTitle = activity.getString(R.string.card_ar_experience);
            cardList.addCard(new Card(ViewType.AR, priority, cardTitle, activity.getString(R.string.card_map_desc), cardTitle));

            ImageUriLoaderFactory.configure()
                    .source(school.getAugmentedRealityCardImage())
                    .load();
        }

        // add cue card
        if (EnabledFeaturesUtil.isCueEnabled(school) && cueCardImage != null && homeScreenCardOrder.getCue() != null) {
            // The cue card is shown when a cue config exists and either names no arena or names
            // one of the arenas in App.getInArenaIds.
            Cue cue = App.dataService().fetchCueConfig();
            boolean isEnabled = false;
            if (cue != null) {
                if (cue.getArenaId() != null) {
                    if (App.getInArenaIds() != null && App.getInArenaIds().contains(cue.getArenaId())) {
                        isEnabled = true;
                    }
                } else {
                    isEnabled = true;
                }
            }

            if (isEnabled) {
                // The lightshow string is the title when the config gives none, and it is always
                // the description.
                String cueTitle = activity.getString(R.string.lightshow);
                if (cue.getTitle() != null) {
                    cueTitle = cue.getTitle();
                }
                int cueCardPriority = 4;
                if (homeScreenCardOrder != null && homeScreenCardOrder.getCue() != null) {
                    cueCardPriority = homeScreenCardOrder.getCue();
                }

                cardList.addCard(new Card(ViewType.CUE, cueCardPriority, cueTitle, activity.getString(R.string.lightshow), cueTitle));

                ImageUriLoaderFactory.configure()
                        .source(cueCardImage)
                        .load();
            }
        }

        // add tournament bracket card
        if (tbCardImage != null && homeScreenCardOrder.getTournamentBracket() != null) {
            // The tournament bracket card needs the school's bracket image and its own slot; its
            // title and description are both the bracket string.
            int tbCardPriority = homeScreenCardOrder.getTournamentBracket();

            String tbTitle = activity.getString(R.string.card_bracket);
            cardList.addCard(new Card(ViewType.TOURNAMENT, tbCardPriority, tbTitle, activity.getString(R.string.card_bracket), tbTitle));

            ImageUriLoaderFactory.configure()
                    .source(school.getTournamentBracketCardImage())
                    .load();
        }

        // Cards are in insertion order here; getAllHomeCards does the sorting.
        return cardList;
    }

    public static String getPlayerFormattedSummary(Player player) {
        // Passes the player's formatted summary through ModelUtil.valueOf before returning it.
        return ModelUtil.valueOf(player.getFormattedSummary());
    }

    /**
     * Without a hometown the bio is just the description. With one, bio_template_1 is filled with
     * the first name, the hometown and the description, in that order.
     */
    public static String buildPlayerBio(Player player, Activity activity) {
        String bio = ModelUtil.valueOf(player.getDescription());
        if (TextUtils.isEmpty(player.getHometown())) {
            return bio;
        } else {
            String bioTemplate = activity.getString(R.string.bio_template_1);
            return String.format(bioTemplate, player.getFirstName(), player.getHometown(), bio);
        }
    }

    /**
     * Builds the same kinds of cards as getHomeCards, but checks no order slots and uses fixed
     * priorities: news 8, schedule 10, teams 19, guides from 21, concessions 30, shops 40, map 45,
     * AR 50. The cue and bracket cards default to 4. The schedule card is always added.
     */
    private static CardList getHomeCardsLegacy(BaseActivity activity) {
        App.dataService().fetchDefaultArena();
        School school = App.dataService().fetchSchool();
        Attachment teamsImage = null;
        Attachment concessionsImage = null;
        Attachment shopsImage = null;
        Attachment mapCardImage = null;
        Attachment newsCardImage = null;
        Attachment cueCardImage = null;
        Attachment tbCardImage = null;
        if (school != null) {
            teamsImage = school.getTeamsImage();
            concessionsImage = school.getConcessionsImage();
            shopsImage = school.getShopsImage();
            mapCardImage = school.getMapCardImage();
            newsCardImage = school.getNewsCardImage();
            cueCardImage = school.getCueCardImage();
            tbCardImage = school.getTournamentBracketCardImage();
        }

        CardList cardList = new CardList();

        // Only the feature flag gates news here; there is no slot check.
        if (EnabledFeaturesUtil.isNewsEnabled(school)) {
            int priority = 8;
            final String cardTitle = activity.getString(R.string.news);
            cardList.addCard(new Card(ViewType.NEWS, priority, cardTitle, activity.getString(R.string.news_title), cardTitle));

            if (newsCardImage != null) {
                ImageUriLoaderFactory.configure()
                        .source(newsCardImage)
                        .load();
            }
        }

        long numberOfTeams;
        if (App.isMultiVenue()) {
            numberOfTeams = App.dataService().fetchNumberOfChildrenForDefaultArena(Team.class);
        } else {
            numberOfTeams = App.dataService().fetchAllTeams("displayOrder", Sort.ASCENDING)
                    .size();
        }

        // add schedule card
        int priority = 10;
        final String cardTitleSchedule = activity.getString(R.string.card_schedule);
        // The schedule card has no condition in this path.
        cardList.addCard(new Card(ViewType.EVENTS, priority, cardTitleSchedule, activity.getString(R.string.card_schedule_desc), cardTitleSchedule));

        // team cards
        if (numberOfTeams > 0) {
            priority = 19;
            if (numberOfTeams == 1) {
                Team team = App.dataService().fetchFirstTeam();
                cardList.addCard(new Card(ViewType.TEAM, priority, team, 0));
            } else {
                final String cardTitle = activity.getString(R.string.card_teams);
                cardList.addCard(new Card(ViewType.TEAMS, priority, cardTitle, activity.getString(R.string.card_teams_desc), cardTitle));
                ImageUriLoaderFactory.configure()
                        .source(teamsImage)
                        .load();
            }
        }

        // add concession card
        List<Place> concessionPlaces = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.CONCESSIONS, false, null);
        if (concessionPlaces.size() > 0) {
            priority = 30;
            if (concessionPlaces.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, priority, concessionPlaces.get(0), PlaceSubTypeEnum.CONCESSIONS, 0));
                ImageUriLoaderFactory.configure()
                        .source(concessionPlaces.get(0).getCardImage())
                        .load();
            } else {
                cardList.addCard(new Card(ViewType.PLACES, priority, PlaceSubTypeEnum.CONCESSIONS, activity, PlaceSubTypeEnum.CONCESSIONS.name()));
                ImageUriLoaderFactory.configure()
                        .source(concessionsImage)
                        .load();
            }
        }

        // add shop card
        List<Place> shopPlaces = App.dataService().fetchPlacesBySubType(PlaceSubTypeEnum.SHOPS, false, null);
        if (shopPlaces.size() > 0) {
            priority = 40;
            if (shopPlaces.size() == 1) {
                cardList.addCard(new Card(ViewType.PLACE, priority, shopPlaces.get(0), PlaceSubTypeEnum.SHOPS, 0));
                ImageUriLoaderFactory.configure()
                        .source(shopPlaces.get(0).getCardImage())
                        .load();
            }
            else {
                cardList.addCard(new Card(ViewType.PLACES, priority, PlaceSubTypeEnum.SHOPS, activity, PlaceSubTypeEnum.SHOPS.name()));
                ImageUriLoaderFactory.configure()
                        .source(shopsImage)
                        .load();
            }
        }

        // add map card
        if (mapCardImage != null) {
            priority = 45;
            final String cardTitle = activity.getString(R.string.card_map);
            cardList.addCard(new Card(ViewType.MAP, priority, cardTitle, activity.getString(R.string.card_map_desc), cardTitle));
            ImageUriLoaderFactory.configure()
                    .source(mapCardImage)
                    .load();
        }

        // add guide cards
        if (EnabledFeaturesUtil.isGuideTreeEnabled(school)) {
            GuideTrees guideTrees = App.dataService().fetchGuideTrees();
            if (guideTrees != null) {
                int cardIndex = 0;
                for (GuideTreeNode guideTreeNode : guideTrees.getTrees()) {
                    String dataId = App.dataService().getEffectiveChild(guideTreeNode);
                    if (dataId == null) {
                        continue;
                    }
                    DetailGuide detailGuide = App.dataService().fetchDetailGuideNode(dataId);
                    // Guides count up from 21, so a tenth guide (cardIndex 9) reaches 30 and ties
                    // with the concessions card.
                    priority = 21;
                    if (detailGuide != null) {
                        cardList.addCard(new Card(ViewType.DETAIL_GUIDE, priority + cardIndex, detailGuide.getTitle(),
                                detailGuide.getSubtitle(), dataId));
                        Attachment cardImage = detailGuide.getCardImage();
                        ImageUriLoaderFactory.configure()
                                .source(cardImage)
                                .load();
                        cardIndex++;
                    } else {
                        ContainerGuide containerGuide = App.dataService().fetchContainerGuideNode(dataId);
                        if (containerGuide != null) {
                            cardList.addCard(new Card(ViewType.CONTAINER_GUIDE, priority + cardIndex, containerGuide.getTitle(),
                                    containerGuide.getSubtitle(), dataId));
                            Attachment cardImage = containerGuide.getCardImage();
                            ImageUriLoaderFactory.configure()
                                    .source(cardImage)
                                    .load();
                            cardIndex++;
                        }
                    }
                }
            }
        }

        // add ar card
        if (EnabledFeaturesUtil.isAugmentedRealityEnabled(school) && App.dataService().fetchAugmentedRealityConfiguration() != null) {
            // AR needs the feature flag and a configuration; its priority is fixed at 50.
            priority = 50;
            final String cardTitle = activity.getString(R.string.card_ar_experience);
            cardList.addCard(new Card(ViewType.AR, priority, cardTitle, activity.getString(R.string.card_map_desc), cardTitle));

            ImageUriLoaderFactory.configure()
                    .source(school.getAugmentedRealityCardImage())
                    .load();
        }

        // add cue card
        if (EnabledFeaturesUtil.isCueEnabled(school) && cueCardImage != null) {
            Cue cue = App.dataService().fetchCueConfig();
            boolean isEnabled = false;
            if (cue != null) {
                if (cue.getArenaId() != null) {
                    if (App.getInArenaIds() != null && App.getInArenaIds().contains(cue.getArenaId())) {
                        isEnabled = true;
                    }
                } else {
                    isEnabled = true;
                }
            }

            if (isEnabled) {
                String cueTitle = activity.getString(R.string.lightshow);
                if (cue.getTitle() != null) {
                    cueTitle = cue.getTitle();
                }
                // Here the cue config's own priority is used when set, otherwise 4.
                int cueCardPriority = 4;
                if (cue.getPriority() != null) {
                    cueCardPriority = cue.getPriority();
                }

                cardList.addCard(new Card(ViewType.CUE, cueCardPriority, cueTitle, activity.getString(R.string.lightshow), cueTitle));

                ImageUriLoaderFactory.configure()
                        .source(cueCardImage)
                        .load();
            }
        }

        // add tournament bracket card
        if (tbCardImage != null) {
            // The bracket priority comes from the school's tournamentBracketPriority, otherwise 4.
            // A non-null tbCardImage already implies a school, so the later school call has one.
            int tbCardPriority = 4;
            if (school != null && school.getTournamentBracketPriority() != null) {
                tbCardPriority = school.getTournamentBracketPriority();
            }

            String tbTitle = activity.getString(R.string.card_bracket);
            cardList.addCard(new Card(ViewType.TOURNAMENT, tbCardPriority, tbTitle, activity.getString(R.string.card_bracket), tbTitle));

            ImageUriLoaderFactory.configure()
                    .source(school.getTournamentBracketCardImage())
                    .load();
        }

        return cardList;
    }
}
