package com.ixmerex.fan.app.model;

/**
 * What a list is filtered by: the schedule's filters (all, an arena, a sport, a team, my teams,
 * events that earn rewards) and the news feed's sources (news, Twitter, Instagram, and their
 * removal); NONE for a choice that filters nothing.
 */
public enum FilterType {
    NONE,
    ALL,
    ARENA,
    SPORT,
    TEAM,
    MY_TEAMS,
    REWARDABLE_EVENTS,
    NEWS,
    TWITTER,
    INSTAGRAM,
    REMOVE_NEWS,
    REMOVE_TWITTER,
    REMOVE_INSTAGRAM
}
