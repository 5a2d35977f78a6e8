/*
 * Keeps one nullable Integer position for each of fifteen home screen card kinds, as a Realm
 * object with no primary key. Each public getter and setter forwards to its realmGet$/realmSet$
 * counterpart. On an unmanaged instance those read and write the fields, while a Realm proxy
 * overrides them to use the stored row. Nothing here compares or validates the values, so ranges,
 * gaps and duplicate positions are left to the code that reads them.
 */
package com.ixmerex.fan.model.realm;

import io.realm.RealmObject;
import io.realm.com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Ordering positions for the home screen cards.
 */
public class HomeScreenCardOrder extends RealmObject
        implements com_ixmerex_fan_model_realm_HomeScreenCardOrderRealmProxyInterface {
    /**
     * Every position is a boxed Integer, so a card with no value stays null rather than 0. Code
     * that unboxes a position must check for null first.
     */
    private Integer augmentedReality;
    private Integer concessions;
    private Integer cue;
    private Integer events;
    private Integer guide;
    private Integer map;
    private Integer merchandise;
    private Integer news;
    /**
     * The four promotion levels are separate columns, and nothing here ties them to each other or
     * keeps them in any order.
     */
    private Integer promotionHigh;
    private Integer promotionMedium;
    private Integer promotionLow;
    private Integer promotionLowest;
    private Integer teams;
    private Integer tickets;
    private Integer tournamentBracket;

    /**
     * Realm needs this public no-argument constructor to create instances. It sets no fields, so
     * every position starts as null.
     */
    public HomeScreenCardOrder() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public HomeScreenCardOrder(HomeScreenCardOrder detached) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$ rather than the field so that a managed proxy's override is used;
     * every getter below does the same.
     */
    public Integer getAugmentedReality() {
        return realmGet$augmentedReality();
    }

    /**
     * Stores the value as given, null included. Neither this setter nor any other makes a range or
     * uniqueness check.
     */
    public void setAugmentedReality(Integer augmentedReality) {
        realmSet$augmentedReality(augmentedReality);
    }

    public Integer getConcessions() {
        return realmGet$concessions();
    }

    public void setConcessions(Integer concessions) {
        realmSet$concessions(concessions);
    }

    public Integer getCue() {
        return realmGet$cue();
    }

    public void setCue(Integer cue) {
        realmSet$cue(cue);
    }

    public Integer getEvents() {
        return realmGet$events();
    }

    public void setEvents(Integer events) {
        realmSet$events(events);
    }

    /**
     * Returns null when no position was set for the guide card.
     */
    public Integer getGuide() {
        return realmGet$guide();
    }

    public void setGuide(Integer guide) {
        realmSet$guide(guide);
    }

    public Integer getMap() {
        return realmGet$map();
    }

    public void setMap(Integer map) {
        realmSet$map(map);
    }

    public Integer getMerchandise() {
        return realmGet$merchandise();
    }

    public void setMerchandise(Integer merchandise) {
        realmSet$merchandise(merchandise);
    }

    public Integer getNews() {
        return realmGet$news();
    }

    public void setNews(Integer news) {
        realmSet$news(news);
    }

    /**
     * Each promotion getter returns only its own column; no fallback to another promotion level is
     * applied.
     */
    public Integer getPromotionHigh() {
        return realmGet$promotionHigh();
    }

    public void setPromotionHigh(Integer promotionHigh) {
        realmSet$promotionHigh(promotionHigh);
    }

    public Integer getPromotionMedium() {
        return realmGet$promotionMedium();
    }

    public void setPromotionMedium(Integer promotionMedium) {
        realmSet$promotionMedium(promotionMedium);
    }

    public Integer getPromotionLow() {
        return realmGet$promotionLow();
    }

    public void setPromotionLow(Integer promotionLow) {
        realmSet$promotionLow(promotionLow);
    }

    public Integer getPromotionLowest() {
        return realmGet$promotionLowest();
    }

    public void setPromotionLowest(Integer promotionLowest) {
        realmSet$promotionLowest(promotionLowest);
    }

    public Integer getTeams() {
        return realmGet$teams();
    }

    public void setTeams(Integer teams) {
        realmSet$teams(teams);
    }

    public Integer getTickets() {
        return realmGet$tickets();
    }

    public void setTickets(Integer tickets) {
        realmSet$tickets(tickets);
    }

    /**
     * Like every other position, this can return null and must be checked before unboxing.
     */
    public Integer getTournamentBracket() {
        return realmGet$tournamentBracket();
    }

    public void setTournamentBracket(Integer tournamentBracket) {
        realmSet$tournamentBracket(tournamentBracket);
    }

    /**
     * On an unmanaged instance this reads the field directly, and a Realm proxy subclass overrides
     * every realmGet$ method to read its row instead.
     */
    @Override
    public Integer realmGet$augmentedReality() {
        return augmentedReality;
    }

    @Override
    public Integer realmGet$concessions() {
        return concessions;
    }

    @Override
    public Integer realmGet$cue() {
        return cue;
    }

    @Override
    public Integer realmGet$events() {
        return events;
    }

    @Override
    public Integer realmGet$guide() {
        return guide;
    }

    @Override
    public Integer realmGet$map() {
        return map;
    }

    @Override
    public Integer realmGet$merchandise() {
        return merchandise;
    }

    @Override
    public Integer realmGet$news() {
        return news;
    }

    @Override
    public Integer realmGet$promotionHigh() {
        return promotionHigh;
    }

    @Override
    public Integer realmGet$promotionLow() {
        return promotionLow;
    }

    @Override
    public Integer realmGet$promotionLowest() {
        return promotionLowest;
    }

    @Override
    public Integer realmGet$promotionMedium() {
        return promotionMedium;
    }

    @Override
    public Integer realmGet$teams() {
        return teams;
    }

    @Override
    public Integer realmGet$tickets() {
        return tickets;
    }

    @Override
    public Integer realmGet$tournamentBracket() {
        return tournamentBracket;
    }

    /**
     * Writes only the field on an unmanaged instance. A Realm proxy overrides every realmSet$
     * method, and on a managed object those calls must run inside a write transaction.
     */
    @Override
    public void realmSet$augmentedReality(Integer augmentedReality) {
        this.augmentedReality = augmentedReality;
    }

    @Override
    public void realmSet$concessions(Integer concessions) {
        this.concessions = concessions;
    }

    @Override
    public void realmSet$cue(Integer cue) {
        this.cue = cue;
    }

    @Override
    public void realmSet$events(Integer events) {
        this.events = events;
    }

    @Override
    public void realmSet$guide(Integer guide) {
        this.guide = guide;
    }

    @Override
    public void realmSet$map(Integer map) {
        this.map = map;
    }

    @Override
    public void realmSet$merchandise(Integer merchandise) {
        this.merchandise = merchandise;
    }

    @Override
    public void realmSet$news(Integer news) {
        this.news = news;
    }

    @Override
    public void realmSet$promotionHigh(Integer promotionHigh) {
        this.promotionHigh = promotionHigh;
    }

    @Override
    public void realmSet$promotionLow(Integer promotionLow) {
        this.promotionLow = promotionLow;
    }

    @Override
    public void realmSet$promotionLowest(Integer promotionLowest) {
        this.promotionLowest = promotionLowest;
    }

    @Override
    public void realmSet$promotionMedium(Integer promotionMedium) {
        this.promotionMedium = promotionMedium;
    }

    @Override
    public void realmSet$teams(Integer teams) {
        this.teams = teams;
    }

    @Override
    public void realmSet$tickets(Integer tickets) {
        this.tickets = tickets;
    }

    @Override
    public void realmSet$tournamentBracket(Integer tournamentBracket) {
        this.tournamentBracket = tournamentBracket;
    }
}
