/*
 * Turns app interactions into named analytics records. Public static methods pick an event or page
 * constant and pair it with key/value LogBundle entries taken from model objects or arguments.
 * Private helpers copy those pairs into an Android Bundle and call
 * AnalyticsService.getInstance().logEvent with the constant's name(). Apart from the end methods
 * and endTimedEvent, each public method catches any Throwable and hands it to AppLogger.logError,
 * so a failing getter or analytics call is logged locally and never reaches the caller. Timed
 * records are opened with isTimed true and closed by the matching end method, which must name the
 * same constant. The class holds no state; every call builds a fresh Bundle.
 */
package com.ixmerex.fan.service;

import android.os.Bundle;

import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.app.model.BaseMarker;
import com.ixmerex.fan.app.model.Card;
import com.ixmerex.fan.app.model.EventTag;
import com.ixmerex.fan.app.model.Notification;
import com.ixmerex.fan.app.model.PlaceMarker;
import com.ixmerex.fan.app.model.SectionView;
import com.ixmerex.fan.app.model.SegmentItem;
import com.ixmerex.fan.app.service.AnalyticsService;
import com.ixmerex.fan.model.LogBundle;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.SportHolder;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Inventory;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Sport;
import com.ixmerex.fan.model.realm.Tags;

import logging.AppLogger;

/**
 * Static-only entry point for analytics; callers never instantiate it. The singleton
 * AnalyticsService is looked up again on every call rather than cached here.
 */
public class RemoteLogger {

    /**
     * Each constant's name() is the exact event name sent to AnalyticsService. Renaming or
     * re-casing a constant therefore changes the reported name and separates new data from older
     * records. Only names are used, never ordinals, so inserting constants anywhere does not
     * change what existing calls send.
     */
    public enum RemoteLogEvent {
        promotion_impression,
        promotion_tap,
        promotion_link_tap,
        promotion_share,
        my_gameday_offers_icon_tap,
        search_closed,
        search_selected,
        search_tap,
        map_icon_tap,
        venue_menu_icon_tap,
        event_tap,
        venue_menu_select,
        team_and_special_events_select,
        card_tap,
        setting_change,
        inventory_item_tap,
        rate_app,
        submit_feedback,
        submit_feedback_success,
        submit_feedback_error,
        choose_section_tap,
        select_section_venue_tap,
        select_section,
        event_tracking_tap,
        affiliation_tap,
        segment_select,
        activate_location_button_tap,
        storage_permission_button_tap,
        get_tickets_button_tap,
        watch_button_tap,
        listen_button_tap,
        location_settings_button_tap,
        stats_tab_select,
        tix_and_media_tab_select,
        chatter_tab_select,
        orientation_change,
        team_detail_button_tap,
        act_link_tap,
        act_tickets_link_tap,
        map_info_window_tap,
        map_marker_tap,
        map_directions_tap,
        push_notification_received,
        push_notification_opened,
        silent_notification_received,
        dataload_retry,
        settings_tap,
        feedback_tap,
        my_gameday_offers_tap,
        sponsor_logo_tap,
        map_marker_filter_icon_tap,
        map_marker_filter_select,
        no_connection,
        audio_play_button_tap,
        audio_stop_button_tap,
        audio_close_player_tap,
        audio_banner_image_tap,
        audio_session_end,
        detail_guide_link_tap,
        static_ad_impression,
        static_ad_tap,
        detail_guide_image_tap,
        external_stats_link_tap,
        home_audio_button_tap,
        home_social_button_tap,
        home_video_button_tap,
        home_main_event_button_tap,
        home_preferences_button_tap,
        home_schedule_button_tap,
        promotion_body_link_tap,
        rewards_checkin_event_detail_tap,
        rewards_checkin_history_tap,
        rewards_checkin_quicknav_tap,
        rewards_intro_learn_more_tap,
        rewards_intro_yes_tap,
        rewards_intro_not_now_tap,
        rewards_login_cancel_tap,
        rewards_login_rules_tap,
        rewards_login_submit_tap,
        rewards_prize_cancel_tap,
        rewards_prize_close_tap,
        rewards_prize_confirm_redemption_tap,
        rewards_prize_detail_link_tap,
        rewards_prize_redeem_tap,
        rewards_profile_tap,
        rewards_profile_options_tap,
        rewards_profile_options_edit_profile_tap,
        rewards_profile_options_rules_tap,
        rewards_profile_options_feedback_other_tap,
        rewards_profile_options_feedback_report_problem_tap,
        rewards_profile_sign_out_tap,
        rewards_rules_dismiss_tap,
        rewards_rules_enable_location_tap,
        rewards_rules_enable_notifications_tap,
        rewards_rules_location_settings_tap,
        rewards_rules_notifications_settings_tap,
        rewards_rules_link_tap,
        rewards_verified_continue_tap,
        rewards_verified_preview_profile_tap,
        rewards_verify_close_tap,
        rewards_verify_resend_tap,
        rewards_verify_skip_tap,
        rewards_verify_start_over_tap,
        category_leader_tap,
        roster_tab_select,
        team_sort_button_tap,
        team_sort_descriptor_tap,
        staff_tab_select,
        team_detail_link_tap,
        team_info_tab_select,
        team_preferences_tap,
        team_preferences_following_button_tap,
        team_schedule_tap,
        team_tickets_tap,
        light_show_tap,
        /**
         * Timed event: logAudioSession(title, url, true) opens it and endAudioSession closes it,
         * both by this name.
         */
        audio_session,
        event_general_url_tap,
        event_link_tap,
        /**
         * Timed event opened by logArSession(true) and closed by endArSession.
         */
        ar_experience_duration,
        xperiel_drawer_item_tap,
        news_card_tap,
        /**
         * Timed event opened by logNewsSession(true) and closed by endNewsSession.
         */
        news_total_duration,
        news_total_tweets_viewed,
        news_total_sidearm_viewed,
        news_total_instagram_viewed,
        news_total_articles_viewed,
        news_source_twitter_tap,
        news_source_instagram_tap,
        news_source_sidearm_tap,
        news_source_article_tap,
        /**
         * Timed event opened by logLightshowSession(true) and closed by endLightSession.
         */
        light_show_experience_duration,
        light_show_card_tap,
        tickets_and_passes_tap
    }

    /**
     * Page names reach AnalyticsService through the same logEvent call as RemoteLogEvent names,
     * with isTimed false. A Page constant that shares its name with an event constant would
     * therefore be indistinguishable downstream.
     */
    public enum Page {
        splash_page,
        no_connection_page,
        welcome_page,
        home_page,
        event_tracking_page,
        affiliations_page,
        sections_page,
        settings_page,
        my_gameday_offers_page,
        feedback_page,
        map_page,
        teams_page,
        schedule_page,
        promotion_page,
        concessions_page,
        shops_page,
        team_page,
        team_detail_page,
        player_page,
        coach_page,
        place_page,
        act_page,
        game_page,
        container_guide_page,
        detail_guide_page,
        arenas_page,
        audio_detail_page,
        game_social_tab_page,
        game_statistics_tab_page,
        game_tix_and_media_tab_page,
        video_detail_page,
        rewards_inventory_detail_page,
        rewards_intro_page,
        rewards_login_page,
        rewards_email_verification_first_time_page,
        rewards_email_verification_page,
        rewards_email_verified_page,
        rewards_profile_page,
        rewards_profile_history_tab_page,
        rewards_profile_inventory_tab_page,
        rewards_profile_leaderboard_tab_page,
        rewards_options_page,
        rewards_profile_editor_page,
        rewards_rules_page,
        event_page,
        news_page_view,
        general_page_view
    }

    /**
     * Sent as the screen parameter through name() by logEventTappedEvent and logPromotionEvent.
     * For example, Screen.promotion_list is reported as the string "promotion_list".
     */
    public enum Screen {
        home,
        event,
        promotion_list,
        schedule,
        team
    }

    // Public API
    // Page View
    public static void logPageView(Page page){
        // No parameters are passed, so the Bundle reaching analytics holds only the page name and
        // no keys.
        try {
            logPageViewToServer(page);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logPageView");
        }
    }

    public static void logPageView(String title, Page page){
        try {
            // The title is reported under the id key, not a title key, so downstream reports find
            // it as the page's id.
            logPageViewToServer(page, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(title)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logPageView");
        }
    }

    public static void logTeamPageView(Page page, Sport team){
        try {
            // Team fields go in without ModelUtil.valueOf. A null team throws inside the try, the
            // error is logged, and no page view is sent.
            logPageViewToServer(page, new LogBundle(LogBundle.LogKey.id, team.getId()),
                    new LogBundle(LogBundle.LogKey.name, team.getName()),
                    new LogBundle(LogBundle.LogKey.sport, team.getSport()));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logTeamPageView");
        }
    }

    public static void logTeamMemberPageView(Page page, SportHolder sportHolder){
        try {
            // Uses the same id, name and sport keys as logTeamPageView, so team pages and player
            // or coach pages can be grouped on the same fields.
            logPageViewToServer(page, new LogBundle(LogBundle.LogKey.id, sportHolder.getId()),
                    new LogBundle(LogBundle.LogKey.name, sportHolder.getName()),
                    new LogBundle(LogBundle.LogKey.sport, sportHolder.getSport()));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logTeamMemberPageView");
        }
    }

    public static void logPlacePageView(Page page, String placeId, String placeName){
        try {
            // Both values are passed through ModelUtil.valueOf before being stored as strings.
            logPageViewToServer(page, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(placeId)),
                    new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(placeName)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logPlacePageView");
        }
    }

    // Event
    // Audio
    public static void logAudioSession(String title, String url, boolean isTimed){
        try {
            // With isTimed true the analytics service starts timing audio_session until
            // endAudioSession is called. With false it is a single record with the same name and
            // parameters.
            logEventToServer(RemoteLogEvent.audio_session, isTimed, new LogBundle(LogBundle.LogKey.title, title), new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logAudioSession(String duration, String title, String url, RemoteLogEvent remoteLogEvent){
        try {
            // Despite the shared name, this overload does not use audio_session. The caller
            // chooses the event, and the duration arrives already formatted as a string, which is
            // sent unchanged.
            logEventToServer(remoteLogEvent, new LogBundle(LogBundle.LogKey.duration, duration), new LogBundle(LogBundle.LogKey.title, title), new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logAudioSession");
        }
    }

    public static void endAudioSession(){
        // No try block here, so any exception from the analytics service propagates to the caller.
        // The constant must match the one used to start the session.
        endTimedEvent(RemoteLogEvent.audio_session);
    }

    public static void logAudioEvent(String title, String streamUrl, RemoteLogEvent remoteLogEvent){
        try {
            // Same title and url keys as logAudioSession, but the event constant is chosen by the
            // caller, such as a play or stop tap.
            logEventToServer(remoteLogEvent, new LogBundle(LogBundle.LogKey.title, title), new LogBundle(LogBundle.LogKey.url, streamUrl));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logAudioEvent");
        }
    }

    public static void logAudioPlayerBannerImageTapEvent(String title, String streamUrl){
        try {
            // Unlike logAudioEvent, the title is stored under the name key here, and both values
            // pass through ModelUtil.valueOf.
            logEventToServer(RemoteLogEvent.audio_banner_image_tap, new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(title)), new LogBundle(LogBundle.LogKey.url, ModelUtil.valueOf(streamUrl)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logAudioPlayerBannerImageTapEvent");
        }
    }

    public static void logAudioPlayButton(String title, RemoteLogEvent remoteLogEvent){
        try {
            // Only the title is attached; the event type decides which audio control is recorded.
            logEventToServer(remoteLogEvent, new LogBundle(LogBundle.LogKey.title, title));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logAudioPlayButton");
        }
    }

    // AR
    public static void logArSession(boolean isTimed){
        try {
            // isTimed true begins the AR duration measurement, which endArSession closes.
            logEventToServer(RemoteLogEvent.ar_experience_duration, isTimed);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logArSession");
        }
    }

    public static void endArSession(){
        // Not wrapped in try/catch, unlike the start call.
        endTimedEvent(RemoteLogEvent.ar_experience_duration);
    }

    public static void logHomeRoundySocialTap(){
        try {
            // The event name alone identifies the button; no parameters are attached.
            logEventToServer(RemoteLogEvent.home_social_button_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logHomeRoundyAudioTap(){
        try {
            logEventToServer(RemoteLogEvent.home_audio_button_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logHomeRoundyVideoTap(){
        try {
            logEventToServer(RemoteLogEvent.home_video_button_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logDetailGuideLinkTapEvent(String adId, String linkUrl){
        try {
            // The ad id goes under id and the tapped link under url, both through
            // ModelUtil.valueOf.
            logEventToServer(RemoteLogEvent.detail_guide_link_tap, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(adId)), new LogBundle(LogBundle.LogKey.url, ModelUtil.valueOf(linkUrl)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logDetailGuideLinkTapEvent");
        }
    }

    public static void logDetailGuideImageTapEvent(String adId, String unit){
        try {
            // The unit argument is stored under the url key, so image taps and link taps share the
            // same two keys.
            logEventToServer(RemoteLogEvent.detail_guide_image_tap, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(adId)), new LogBundle(LogBundle.LogKey.url, ModelUtil.valueOf(unit)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logDetailGuideImageTapEvent");
        }
    }

    public static void logEvent(RemoteLogEvent type) {
        try {
            // Generic path for events that need no parameters; equivalent to logButtonTapEvent.
            logEventToServer(type);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logEvent");
        }
    }

    public static void logStaticAdViewed(RemoteLogEvent type, String adId, String unit, String channel) {
        try {
            // The channel value is stored under the LogKey constant named key, alongside id and
            // unit. The caller supplies the impression event type.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(adId)),
                    new LogBundle(LogBundle.LogKey.unit, ModelUtil.valueOf(unit)),
                    new LogBundle(LogBundle.LogKey.key, ModelUtil.valueOf(channel)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMediaButtonTapEvent");
        }
    }

    public static void logStaticAdClicked(RemoteLogEvent type, String adId, String unit, String channel, String url) {
        try {
            // Same three keys as logStaticAdViewed, plus the url of the click target.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(adId)),
                    new LogBundle(LogBundle.LogKey.unit, ModelUtil.valueOf(unit)),
                    new LogBundle(LogBundle.LogKey.key, ModelUtil.valueOf(channel)),
                    new LogBundle(LogBundle.LogKey.url, ModelUtil.valueOf(url)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMediaButtonTapEvent");
        }
    }

    public static void logExternalStatsLinkTap(String adId, String unit, RemoteLogEvent type) {
        try {
            // The values are stored as given, without ModelUtil.valueOf, and unit is reported
            // under the url key.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.id, adId),
                    new LogBundle(LogBundle.LogKey.url, unit));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logNewsPageView(){
        try {
            // Recorded through the page-view path with the news_page_view name and no parameters.
            logPageViewToServer(Page.news_page_view);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logXperialTap");
        }
    }
    public static void logNewsSourceTaps(RemoteLogEvent type, String timestamp, String title, String url){
        try {
            // The timestamp string is stored unchanged under the date key. The caller picks which
            // news source tap event this is.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.date, timestamp),
                    new LogBundle(LogBundle.LogKey.title, title),
                    new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logXperialTap");
        }
    }

    public static void logNewsTotalsViews(RemoteLogEvent type, int count) {
        try {
            // The count is converted to decimal text, for example 12 becomes "12", because Bundle
            // values here are strings only.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.count, Integer.toString(count)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logNewsTotalsViews");
        }
    }

    public static void logNewsSession(boolean isTimed) {
        try {
            // Opens or records news_total_duration; with isTimed true, endNewsSession must be
            // called to close it.
            logEventToServer(RemoteLogEvent.news_total_duration, isTimed);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logNewsTotalDuration");
        }
    }

    public static void endNewsSession() {
        // No try block, so failures propagate to the caller.
        endTimedEvent(RemoteLogEvent.news_total_duration);
    }

    public static void logNewsCardTap(){
        try {
            logEventToServer(RemoteLogEvent.news_card_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logNewsCardTap");
        }
    }

    public static void logXperialTap(String modelName){
        try {
            // The model name is attached under the name key as given.
            logEventToServer(RemoteLogEvent.xperiel_drawer_item_tap, new LogBundle(LogBundle.LogKey.name, modelName));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logNewsCardTap");
        }
    }

    public static void logSponsorLogoTapEvent(String url) {
        try {
            // Only the url of the tapped logo is sent.
            logEventToServer(RemoteLogEvent.sponsor_logo_tap, new LogBundle(LogBundle.LogKey.url, ModelUtil.valueOf(url)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logSearchTapEvent");
        }
    }

    public static void logGeneralPageView(){
        try {
            // Page view with no parameters under the general_page_view name.
            logPageViewToServer(Page.general_page_view);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logSearchTapEvent(String name) {
        try {
            // The argument is reported under venue_name, not name.
            logEventToServer(RemoteLogEvent.search_tap, new LogBundle(LogBundle.LogKey.venue_name, ModelUtil.valueOf(name)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logSearchTapEvent");
        }
    }

    public static void logSearchSelectedEvent(Tags tags, String queryString) {
        try {
            // A null tags object throws on getId inside the try, so nothing is sent and the error
            // is logged.
            logEventToServer(RemoteLogEvent.search_selected, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(tags.getId())),
                    new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(tags.getTitle())),
                    new LogBundle(LogBundle.LogKey.query, ModelUtil.valueOf(queryString)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logSearchSelectedEvent");
        }
    }

    public static void logSearchClosedEvent(String queryString) {
        try {
            // The query string is stored as given, without ModelUtil.valueOf.
            logEventToServer(RemoteLogEvent.search_closed, new LogBundle(LogBundle.LogKey.query, queryString));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logSearchClosedEvent");
        }
    }

    public static void logEventTappedEvent(EventTag event, Screen screen, boolean multiEvent) {
        try {
            // screen is dereferenced with name(), so a null screen throws and the event is dropped
            // after logging, unlike logPromotionEvent. The multiEvent flag goes under the detail
            // key through ModelUtil.valueOf.
            logEventToServer(RemoteLogEvent.event_tap, new LogBundle(LogBundle.LogKey.id, event.getId()),
                    new LogBundle(LogBundle.LogKey.name, event.getName()),
                    new LogBundle(LogBundle.LogKey.sport, event.getSport()),
                    new LogBundle(LogBundle.LogKey.team_id, event.getTeamId()),
                    new LogBundle(LogBundle.LogKey.screen, screen.name()),
                    new LogBundle(LogBundle.LogKey.detail, ModelUtil.valueOf(multiEvent)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logEventTappedEvent");
        }
    }

    public static void logVenueMenuSelectEvent(String venueMenu) {
        try {
            // The selected menu label is sent under the name key.
            logEventToServer(RemoteLogEvent.venue_menu_select, new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(venueMenu)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logVenueMenuSelectEvent");
        }
    }

    public static void logMapIconTapEvent(String placeId, String placeName) {
        try {
            // Overload that attaches the place id and name. The no-argument form sends the same
            // event name with no parameters.
            logEventToServer(RemoteLogEvent.map_icon_tap, new LogBundle(LogBundle.LogKey.place_id, ModelUtil.valueOf(placeId)),
                    new LogBundle(LogBundle.LogKey.place_name, ModelUtil.valueOf(placeName)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMapIconTapEvent");
        }
    }

    public static void logMapIconTapEvent() {
        try {
            // Same event name as the overload above, but with an empty Bundle.
            logEventToServer(RemoteLogEvent.map_icon_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMapIconTapEvent");
        }
    }

    public static void logCardTappedEvent(Card item) {
        try {
            // The card's view type enum name is lower-cased before sending. For example, a
            // constant named LARGE_IMAGE would be sent as "large_image".
            logEventToServer(RemoteLogEvent.card_tap, new LogBundle(LogBundle.LogKey.card_type, item.getViewType().name().toLowerCase()),
                    new LogBundle(LogBundle.LogKey.title, item.getTitle()));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logCardTappedEvent");
        }
    }

    //
    // Settings
    //
    public static void logSettingEvent(String setting, boolean enable) {
        try {
            // The boolean is turned into "on" or "off". Setting-change reports for toggles
            // therefore read as text, not as true or false.
            logEventToServer(RemoteLogEvent.setting_change, new LogBundle(LogBundle.LogKey.setting, setting),
                    new LogBundle(LogBundle.LogKey.toggle, enable ? "on" : "off"));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logSettingEvent");
        }
    }

    public static void logInventoryItemTappedEvent(Inventory inventory, Place place) {
        try {
            // Both inventory and place must be non-null; if either is null, the getter throws and
            // the whole event is skipped. Place fields use the place_id and place_name keys,
            // keeping them apart from the item's own id and name.
            logEventToServer(RemoteLogEvent.inventory_item_tap, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(inventory.getId())),
                    new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(inventory.getName())),
                    new LogBundle(LogBundle.LogKey.url, ModelUtil.valueOf(inventory.getUrl())),
                    new LogBundle(LogBundle.LogKey.place_id, ModelUtil.valueOf(place.getId())),
                    new LogBundle(LogBundle.LogKey.place_name, ModelUtil.valueOf(place.getName())));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logInventoryItemTappedEvent");
        }
    }

    public static void logRateAppEvent(String schoolId) {
        try {
            // Only the school id is attached, under school_id.
            logEventToServer(RemoteLogEvent.rate_app, new LogBundle(LogBundle.LogKey.school_id, ModelUtil.valueOf(schoolId)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRateAppEvent");
        }
    }

    //
    // Seating Plan
    //
    public static void logSelectSectionVenueTapEvent(ArenaItem item) {
        try {
            // The arena item's name is reported as the venue_name.
            logEventToServer(RemoteLogEvent.select_section_venue_tap, new LogBundle(LogBundle.LogKey.venue_name, ModelUtil.valueOf(item.getName())));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logSelectSectionVenueTapEvent");
        }
    }

    public static void logSelectSectionEvent(SectionView view, boolean isOn, String arenaName) {
        try {
            // getSection() is called twice, once for the category and once for the name, so view
            // must hold a section. The arena name comes from the caller, not from the view.
            logEventToServer(RemoteLogEvent.select_section, new LogBundle(LogBundle.LogKey.category, ModelUtil.valueOf(view.getSection().getCategory())),
                    new LogBundle(LogBundle.LogKey.venue_name, ModelUtil.valueOf(arenaName)),
                    new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(view.getSection().getName())),
                    new LogBundle(LogBundle.LogKey.toggle, isOn ? "on" : "off"));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logSelectSectionEvent");
        }
    }

    public static void logSelectSegmentEvent(SegmentItem item, boolean isOn) {
        try {
            // isOn becomes "on" or "off" under the toggle key.
            logEventToServer(RemoteLogEvent.segment_select, new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(item.getTitle())),
                    new LogBundle(LogBundle.LogKey.toggle, isOn ? "on" : "off"));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logSelectSegmentEvent");
        }
    }

    public static void logMediaButtonTapEvent(RemoteLogEvent type, String name, String url, String urlType) {
        try {
            // Shared by several media buttons; the type argument decides the event, and urlType
            // distinguishes kinds of link.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(name)),
                    new LogBundle(LogBundle.LogKey.url, ModelUtil.valueOf(url)),
                    new LogBundle(LogBundle.LogKey.url_type, ModelUtil.valueOf(urlType)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMediaButtonTapEvent");
        }
    }

    public static void logButtonTapEvent(RemoteLogEvent type) {
        try {
            // Same behaviour as logEvent; the only difference is the message passed to AppLogger.
            logEventToServer(type);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logButtonTapEvent");
        }
    }

    public static void logOrientationChangeEvent(String newOrientation) {
        try {
            // The orientation is whatever string the caller passes, through ModelUtil.valueOf.
            logEventToServer(RemoteLogEvent.orientation_change, new LogBundle(LogBundle.LogKey.new_orientation, ModelUtil.valueOf(newOrientation)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logOrientationChangeEvent");
        }
    }

    public static void logActLinkTapEvent(Act act) {
        try {
            // Act fields are stored raw under id, name and url.
            logEventToServer(RemoteLogEvent.act_link_tap, new LogBundle(LogBundle.LogKey.id, act.getId()),
                    new LogBundle(LogBundle.LogKey.name, act.getName()),
                    new LogBundle(LogBundle.LogKey.url, act.getUrl()));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logActLinkTapEvent");
        }
    }
    public static void logActLinkTicketsTapEvent(Act act) {
        try {
            // Same keys as logActLinkTapEvent, but url carries the tickets url instead of the act
            // url.
            logEventToServer(RemoteLogEvent.act_tickets_link_tap, new LogBundle(LogBundle.LogKey.id, act.getId()),
                    new LogBundle(LogBundle.LogKey.name, act.getName()),
                    new LogBundle(LogBundle.LogKey.url, act.getTicketsUrl()));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logActLinkTicketsTapEvent");
        }
    }
    public static void logMapInfoWindowTapEvent(PlaceMarker marker) {
        try {
            // has_details is the text form of hasContent(), either "true" or "false". A marker
            // with no place type throws and is not logged.
            logEventToServer(RemoteLogEvent.map_info_window_tap, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(marker.getPlaceId())),
                    new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(marker.getName())),
                    new LogBundle(LogBundle.LogKey.has_details, Boolean.toString(marker.getPlaceType().hasContent())));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMapInfoWindowTapEvent");
        }
    }

    public static void logMapMarkerTapEvent(PlaceMarker marker) {
        try {
            // Identical parameters to the info-window tap, so the two events differ only in name.
            logEventToServer(RemoteLogEvent.map_marker_tap, new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(marker.getPlaceId())),
                    new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(marker.getName())),
                    new LogBundle(LogBundle.LogKey.has_details, Boolean.toString(marker.getPlaceType().hasContent())));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMapMarkerTapEvent");
        }
    }

    public static void logMapMarkerFilterSelectEvent(PlaceSubTypeEnum filter, boolean isOn) {
        try {
            // The filter is reported through toString() under the title key, with its new state as
            // "on" or "off".
            logEventToServer(RemoteLogEvent.map_marker_filter_select, new LogBundle(LogBundle.LogKey.title, ModelUtil.valueOf(filter.toString())),
                    new LogBundle(LogBundle.LogKey.toggle, isOn ? "on" : "off"));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMapMarkerFilterSelectEvent");
        }
    }

    public static void logMapMarkerFilterIconTapEvent(boolean isOn) {
        try {
            // Only the toggle state is sent.
            logEventToServer(RemoteLogEvent.map_marker_filter_icon_tap, new LogBundle(LogBundle.LogKey.toggle, isOn ? "on" : "off"));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logMapMarkerFilterIconTapEvent");
        }
    }

    public static void logGetdirectionsTapEvent(BaseMarker marker) {
        try {
            // Takes the base marker type, so any marker kind can be reported; only its name is
            // attached.
            logEventToServer(RemoteLogEvent.map_directions_tap, new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(marker.getName())));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logGetdirectionsTapEvent");
        }
    }

    public static void logLivePushNotificationReceivedEvent(RemoteLogEvent type) {
        try {
            // Live updates carry no notification details, only live_update "true".
            // logPushNotificationReceivedEvent sends "false", letting the two be told apart under
            // the same event type.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.live_update, "true"));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logLivePushNotificationReceivedEvent");
        }
    }

    public static void logPushNotificationReceivedEvent(RemoteLogEvent type, Notification notification) {
        try {
            // The notification's model enum is reported by name() under the type key. A
            // notification without a model enum throws, and the event is dropped after logging.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.action, notification.getAction()),
                    new LogBundle(LogBundle.LogKey.live_update, "false"),
                    new LogBundle(LogBundle.LogKey.id, notification.getId()),
                    new LogBundle(LogBundle.LogKey.name, notification.getTitle()),
                    new LogBundle(LogBundle.LogKey.type, notification.getModelEnum().name()),
                    new LogBundle(LogBundle.LogKey.url, notification.getUrl()));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logPushNotificationReceivedEvent");
        }
    }

    public static void logPushNotificationOpened(RemoteLogEvent type, String action, String id, String title, String modelName, String url) {
        try {
            // Unlike the received variant, the values come in as separate strings and no
            // live_update key is added.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.action, action),
                    new LogBundle(LogBundle.LogKey.id, id),
                    new LogBundle(LogBundle.LogKey.name, title),
                    new LogBundle(LogBundle.LogKey.type, modelName),
                    new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logPushNotificationOpened");
        }
    }

    public static void logDataloadRetryEvent(int retryCount) {
        try {
            // The retry count is sent as decimal text under retries; for example, a third retry
            // gives "3".
            logEventToServer(RemoteLogEvent.dataload_retry, new LogBundle(LogBundle.LogKey.retries, Integer.toString(retryCount)));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logDataloadRetryEvent");
        }
    }

    public static void logPromotionEvent(RemoteLogEvent type, Promotion promotion, Screen screen) {
        try {
            // The priority int is boxed with Integer.valueOf and passed to ModelUtil.valueOf with
            // true. screen may be null here, and then the screen key is stored with a null value
            // instead of throwing.
            logEventToServer(type, new LogBundle(LogBundle.LogKey.id, promotion.getId()),
                    new LogBundle(LogBundle.LogKey.name, promotion.getName()),
                    new LogBundle(LogBundle.LogKey.priority, ModelUtil.valueOf(Integer.valueOf(promotion.getPriority()), true)),
                    new LogBundle(LogBundle.LogKey.screen, screen == null ? null : screen.name()),
                    new LogBundle(LogBundle.LogKey.url, promotion.getUrl()));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logPromotionEvent");
        }
    }

    public static void logNoConnectionEvent(School school, int retries) {
        try {
            // Both branches send the same three keys, so reports keep a fixed shape whether or not
            // a school is known.
            if (null != school) {
                logEventToServer(RemoteLogEvent.no_connection,
                        new LogBundle(LogBundle.LogKey.id, ModelUtil.valueOf(school.getId())),
                        new LogBundle(LogBundle.LogKey.name, ModelUtil.valueOf(school.getName())),
                        new LogBundle(LogBundle.LogKey.arena_count, Integer.toString(retries)));
            } else {
                // Without a school, the literal text "null" is sent for id and name, not an absent
                // value.
                logEventToServer(RemoteLogEvent.no_connection,
                        new LogBundle(LogBundle.LogKey.id, "null"),
                        new LogBundle(LogBundle.LogKey.name, "null"),
                        new LogBundle(LogBundle.LogKey.arena_count, Integer.toString(retries)));
            }
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logNoConnectionEvent");
        }
    }



    /**
     * Every non-timed event goes through here with isTimed false.
     */
    private static void logEventToServer(RemoteLogEvent event, LogBundle... params) {
        logEventToServer(event, false, params);
    }

    private static void logEventToServer(RemoteLogEvent event, boolean isTimed, LogBundle... params) {
        // A new Bundle is built per call so parameters from one event never leak into another.
        Bundle bundle = new Bundle();
        for (LogBundle logBundle : params) {
            // Each key is the LogKey constant's name(). If the same key appears twice in params,
            // putString keeps the later value. An empty params array leaves the Bundle empty.
            bundle.putString(logBundle.getKey().name(), logBundle.getValue());
        }
        // Only the enum name reaches the analytics service, which receives the isTimed flag
        // unchanged.
        AnalyticsService.getInstance().logEvent(event.name(), bundle, isTimed);
    }

    /**
     * Closes a record started with isTimed true; the service matches it by event name, so the
     * constant must be the same one used to open it.
     */
    public static void endTimedEvent(RemoteLogEvent event){
        AnalyticsService.getInstance().endEvent(event.name());
    }

    private static void logPageViewToServer(Page page, LogBundle... params) {
        // Same key copying as logEventToServer, but for page names.
        Bundle bundle = new Bundle();
        for (LogBundle logBundle : params) {
            bundle.putString(logBundle.getKey().name(), logBundle.getValue());
        }
        // Page views are never timed; they go through the same logEvent method as events.
        AnalyticsService.getInstance().logEvent(page.name(), bundle, false);
    }

    public static void logMainEventButtonTap() {
        try {
            // Recorded with no parameters; the event name alone identifies the home button.
            logEventToServer(RemoteLogEvent.home_main_event_button_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logPreferencesButtonTap() {
        try {
            // Recorded with no parameters under home_preferences_button_tap.
            logEventToServer(RemoteLogEvent.home_preferences_button_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logHomeScheduleButtonTap() {
        try {
            // Recorded with no parameters under home_schedule_button_tap.
            logEventToServer(RemoteLogEvent.home_schedule_button_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logRewardsInventoryItemViewed(String id, String isLocked){
        try {
            // Recorded as a page view, not an event. The lock state arrives as a string and is
            // stored as given under the locked key.
            logPageViewToServer(Page.rewards_inventory_detail_page, new LogBundle(LogBundle.LogKey.id, id),
                    new LogBundle(LogBundle.LogKey.locked, isLocked));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsInventoryItemViewed");
        }
    }

    public static void logRewardsPrizeDetailLinkTap(String url){
        try {
            // The url is stored as given, without ModelUtil.valueOf.
            logEventToServer(RemoteLogEvent.rewards_prize_detail_link_tap, new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsPrizeDetailLinkTap");
        }
    }

    public static void logRewardsRulesLinkTap(String url){
        try {
            // Only the tapped rules link is attached, under url.
            logEventToServer(RemoteLogEvent.rewards_rules_link_tap, new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsRulesLinkTap");
        }
    }

    public static void logRewardsCheckinEventDetailTap(String id, String name){
        try {
            // The id and name are stored as given under the id and name keys.
            logEventToServer(RemoteLogEvent.rewards_checkin_event_detail_tap, new LogBundle(LogBundle.LogKey.id, id),
                    new LogBundle(LogBundle.LogKey.name, name));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logRewardsCheckinHistoryTap(String id, String name){
        try {
            // Same id and name keys as the event-detail tap; only the event name differs.
            logEventToServer(RemoteLogEvent.rewards_checkin_history_tap, new LogBundle(LogBundle.LogKey.id, id),
                    new LogBundle(LogBundle.LogKey.name, name));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logRewardsCheckinQuicknavTap(String id, String name){
        try {
            // Same parameters as the other check-in taps, under the quicknav event name.
            logEventToServer(RemoteLogEvent.rewards_checkin_quicknav_tap, new LogBundle(LogBundle.LogKey.id, id),
                    new LogBundle(LogBundle.LogKey.name, name));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logCategoryLeaderTap(String id, String name){
        try {
            // The name is stored under category_name, not name.
            logEventToServer(RemoteLogEvent.category_leader_tap, new LogBundle(LogBundle.LogKey.id, id),
                    new LogBundle(LogBundle.LogKey.category_name, name));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logRosterTabSelect() {
        try {
            // The tab selection is recorded with no parameters.
            logEventToServer(RemoteLogEvent.roster_tab_select);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logExternalStatsLinkTap");
        }
    }

    public static void logTeamSortTap(){
        try {
            // The sort button tap carries no parameters; the chosen option is reported by
            // logTeamSortDescriptorTap.
            logEventToServer(RemoteLogEvent.team_sort_button_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logTeamSortDescriptorTap(String descriptor){
        try {
            // The chosen sort option is sent under the description key.
            logEventToServer(RemoteLogEvent.team_sort_descriptor_tap, new LogBundle(LogBundle.LogKey.description, descriptor));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }


    public static void logStaffTabSelect(){
        try {
            // The tab selection is recorded with no parameters.
            logEventToServer(RemoteLogEvent.staff_tab_select);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logTeamDetailLinkTap(String id, String url){
        try {
            // The team id and tapped url are sent as given.
            logEventToServer(RemoteLogEvent.team_detail_link_tap, new LogBundle(LogBundle.LogKey.id, id),
                    new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logTeamInfoTabSelect(){
        try {
            // The tab selection is recorded with no parameters.
            logEventToServer(RemoteLogEvent.team_info_tab_select);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }


    public static void logTeamPreferencesTap(String id) {
        try {
            // Only the team id is attached.
            logEventToServer(RemoteLogEvent.team_preferences_tap, new LogBundle(LogBundle.LogKey.id, id));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }
    public static void logTeamPreferncesFollowingButtonTap(String id, Boolean isFollowing){
        try {
            // isFollowing is a boxed Boolean, so null throws on toString and the event is skipped
            // after logging. Otherwise it sends "true" or "false" under enabled.
            logEventToServer(RemoteLogEvent.team_preferences_following_button_tap, new LogBundle(LogBundle.LogKey.id, id),
                    new LogBundle(LogBundle.LogKey.enabled, isFollowing.toString()));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logTeamScheduleTap(){
        try {
            // The schedule tap is recorded with no parameters.
            logEventToServer(RemoteLogEvent.team_schedule_tap);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logTeamTicketsTap(String id) {
        try {
            // Only the team id is attached.
            logEventToServer(RemoteLogEvent.team_tickets_tap, new LogBundle(LogBundle.LogKey.id, id));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logRewardsCheckinEventDetailTap");
        }
    }

    public static void logEventGeneralUrlTap(String title, String eventId, String url) {
        try {
            // The title goes under name and the event id under id.
            logEventToServer(RemoteLogEvent.event_general_url_tap, new LogBundle(LogBundle.LogKey.name, title),
                    new LogBundle(LogBundle.LogKey.id, eventId), new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logEventGeneralUrlTap");
        }
    }

    public static void logEventLinkTap(String title, String linkId, String url) {
        try {
            // Same key layout as logEventGeneralUrlTap, but id holds the link's id, not the
            // event's.
            logEventToServer(RemoteLogEvent.event_link_tap, new LogBundle(LogBundle.LogKey.name, title),
                    new LogBundle(LogBundle.LogKey.id, linkId), new LogBundle(LogBundle.LogKey.url, url));
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logEventGeneralUrlTap");
        }
    }

    public static void logLightshowSession(boolean isTimed){
        try {
            // With isTimed true this starts the light show duration, which endLightSession closes.
            logEventToServer(RemoteLogEvent.light_show_experience_duration, isTimed);
        } catch (Throwable t) {
            AppLogger.logError(t, "Error in logArSession");
        }
    }

    public static void endLightSession(){
        // No try block, so failures here propagate to the caller.
        endTimedEvent(RemoteLogEvent.light_show_experience_duration);
    }
}
