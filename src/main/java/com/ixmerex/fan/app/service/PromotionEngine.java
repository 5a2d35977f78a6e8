/*
 * Builds the home screen's promotion cards, adding at most one card per priority tier.
 * getPromotionCards needs the default school's card order and otherwise falls back to
 * getPromotionCardsLegacy. When the order exists, fetched promotions are split by whether they are
 * venue-only and whether the device is inside that arena. Team promotions are then filtered
 * against the user's team subscriptions, the rest are bucketed by priority code, and the newest
 * promotion of each bucket becomes a card. Both entry points clear and refill one shared static
 * CardList, so a returned list is overwritten by the next call.
 */
package com.ixmerex.fan.app.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.CardList;
import com.ixmerex.fan.app.model.PromotionType;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.realm.HomeScreenCardOrder;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.School;
import com.google.common.base.Strings;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PromotionEngine {
    /**
     * Single instance shared by every call; a caller keeping an earlier result will see it cleared
     * and refilled.
     */
    private static final CardList cardList = new CardList();
    /**
     * Priority codes matched in the switch below; a promotion whose priority is any other value
     * gets no card.
     */
    private static final int HIGH = 5, MEDIUM = 15, LOW = 25, LOWEST = 50;

    public static CardList getPromotionCards(Context context){
        cardList.clear();
        School defaultSchool = App.dataService().fetchSchool();
        HomeScreenCardOrder homeScreenCardOrder = defaultSchool != null ? defaultSchool.getHomeScreenCardOrder() : null;

        // No school or no configured card order means the type-based legacy ordering is used
        // instead.
        if(homeScreenCardOrder == null)
            return getPromotionCardsLegacy(context);

        List<Promotion> promos = App.dataService().fetchPromotions();
        List<Promotion> inVenuePromos = new ArrayList<>();
        List<Promotion> remoteInVenuePromos = new ArrayList<>();
        List<Promotion> anywherePromos = new ArrayList<>();
        Location lastLocation = App.getCurrentLocation();

        for(Promotion promo : promos){
            if(promo.isInVenueOnly()){
                // Without a known location, venue-only promotions are dropped entirely rather than
                // treated as remote.
                if(lastLocation != null) {
                    boolean isInArena = UiUtil.isInArena(App.dataService().fetchArenaById(promo.getArenaId()), lastLocation);
                    if(isInArena)
                        inVenuePromos.add(promo);
                    else
                        remoteInVenuePromos.add(promo);
                }
            }
            else
                anywherePromos.add(promo);
        }

        // Anywhere promotions keep those with no team or a subscribed team, while remote venue
        // promotions keep only subscribed teams.
        anywherePromos = filterUnsubscribedTeamPromos(context, anywherePromos, false);
        remoteInVenuePromos = filterUnsubscribedTeamPromos(context, remoteInVenuePromos, true);

        // The fetched list is reused, refilled as in-venue, anywhere, then remote. Because
        // Collections.sort is stable, this order breaks timestamp ties below.
        promos.clear();
        promos.addAll(inVenuePromos);
        promos.addAll(anywherePromos);
        promos.addAll(remoteInVenuePromos);

        ArrayList<Promotion> _high = new ArrayList<>();
        ArrayList<Promotion> _medium = new ArrayList<>();
        ArrayList<Promotion> _low = new ArrayList<>();
        ArrayList<Promotion> _lowest = new ArrayList<>();

        for(Promotion promo : promos){
            int prio = promo.getPriority();

            // Each code is replaced by the card order's value for that tier. For example, a
            // priority-15 promotion takes getPromotionMedium() and goes into _medium; if that
            // value is null, the promotion is left out.
            switch (prio){
                case PromotionEngine.HIGH :
                    if(homeScreenCardOrder.getPromotionHigh() != null) {
                        promo.setPriority(homeScreenCardOrder.getPromotionHigh());
                        _high.add(promo);
                    }
                    break;
                case PromotionEngine.MEDIUM :
                    if(homeScreenCardOrder.getPromotionMedium() != null) {
                        promo.setPriority(homeScreenCardOrder.getPromotionMedium() );
                        _medium.add(promo);
                    }
                    break;
                case PromotionEngine.LOW :
                    if(homeScreenCardOrder.getPromotionLow() != null) {
                        promo.setPriority(homeScreenCardOrder.getPromotionLow() );
                        _low.add(promo);
                    }
                    break;
                case PromotionEngine.LOWEST :
                    if(homeScreenCardOrder.getPromotionLowest() != null) {
                        promo.setPriority(homeScreenCardOrder.getPromotionLowest() );
                        _lowest.add(promo);
                    }
                    break;
                default:
                    break;
            }
        }

        // Newest push timestamp first, so index 0 of each bucket is the most recently pushed
        // promotion.
        Collections.sort(_high, (promo1, promo2) -> Long.compare(promo2.get_pushTs(), promo1.get_pushTs()));
        Collections.sort(_medium, (promo1, promo2) -> Long.compare(promo2.get_pushTs(), promo1.get_pushTs()));
        Collections.sort(_low, (promo1, promo2) -> Long.compare(promo2.get_pushTs(), promo1.get_pushTs()));
        Collections.sort(_lowest, (promo1, promo2) -> Long.compare(promo2.get_pushTs(), promo1.get_pushTs()));

        if(_high.size() > 0)
            addCard(_high.get(0), cardList);

        if(_medium.size() > 0)
            addCard(_medium.get(0), cardList);

        if(_low.size() > 0)
            addCard(_low.get(0), cardList);

        if(_lowest.size() > 0)
            addCard(_lowest.get(0), cardList);

        return cardList;
    }

    private static void addCard(List<Promotion> promos, CardList cardList) {
        if (promos == null || promos.isEmpty()) return;
        addCard(promos.get(0), cardList);
    }

    private static void addCard(Promotion promotion, CardList cardList) {
        if(promotion == null) return;

        if(promotion != null) {
            // The card is ranked by the promotion's priority, which the new path has already
            // remapped, and loading of its image starts here.
            cardList.addCard(new Card(ViewType.PROMOTION, promotion.getPriority(), promotion));
            ImageUriLoaderFactory.configure().source(promotion.getImage()).load();
        }
    }

    private static List<Promotion> filterUnsubscribedTeamPromos(Context context, List<Promotion> input, boolean remote){
        final List<Promotion> outputList = new ArrayList<>();
        final String key = context.getString(R.string.pref_segment_eventtypes);
        final SharedPreferences pref = context.getSharedPreferences(context.getString(R.string.segmented_notification_prefs), 0);
        final Set<String> subscribedTeams = new HashSet<>();

        if(pref.contains(key)){
            // Only entries containing "TEAM:" count, and the id is the text after the first colon,
            // e.g. "TEAM:42" gives "42".
            final Set<String> teamSubscriptions = pref.getStringSet(key, Sets.newCopyOnWriteArraySet());
            for(String subscription : teamSubscriptions){
                if(subscription.contains("TEAM:"))
                    subscribedTeams.add(subscription.substring(subscription.indexOf(":") + 1));
            }
        }

        for(Promotion promo : input){
            // In remote mode a promotion with a null or empty team id never matches, so it is
            // excluded.
            if(remote){
                if(subscribedTeams.contains(promo.getTeamId()))
                    outputList.add(promo);
            }
            else {
                if(!Strings.isNullOrEmpty(promo.getTeamId())
                        && !subscribedTeams.contains(promo.getTeamId()))
                    continue;

                outputList.add(promo);
            }
        }

        return outputList;
    }

    /**
     * Adds the first promotion of each of the four type lists in this fixed order, each list
     * filtered as anywhere promotions.
     */
    public static CardList getPromotionCardsLegacy(Context context) {
        cardList.clear();

        addCard(filterUnsubscribedTeamPromos(context, App.dataService().fetchActiveInVenuePromotions(PromotionType.IN_VENUE_REDEEMABLE), false), cardList);
        addCard(filterUnsubscribedTeamPromos(context, App.dataService().fetchActivePromotions(PromotionType.ANYWHERE_REDEEMABLE), false), cardList);
        addCard(filterUnsubscribedTeamPromos(context, App.dataService().fetchActiveInVenuePromotions(PromotionType.IN_VENUE_NON_REDEEMABLE), false), cardList);
        addCard(filterUnsubscribedTeamPromos(context, App.dataService().fetchActivePromotions(PromotionType.ANYWHERE_NON_REDEEMABLE), false), cardList);

        return cardList;
    }
}
