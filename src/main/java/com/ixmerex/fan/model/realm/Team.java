/*
 * Holds one team as a Realm-stored record, exposed through getters and setters that the
 * implemented interfaces and the rest of the app read. The copy constructor, reached through
 * getDetached, builds a standalone copy, detaching the tags, the image and card and logo
 * attachments, and every element of the four related lists through ModelUtil.detach. Fields marked
 * @Ignore, the raw JSON and the season statistics map, are kept only in memory and are never
 * written to the Realm store. Season statistics are parsed lazily from that JSON on the first
 * getSeasonStatsMap call and then cached on the same instance.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.model.ModelUtil;
import com.google.common.collect.Maps;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@RealmClass
public class Team extends RealmObject implements CardModel, Detachable<Team>, RawJson, Sport {

    /**
     * Each constant equals the name of the field it mirrors, so renaming the name or displayOrder
     * field without updating its constant breaks any lookup done by that string.
     */
    public static final String NAME = "name";
    public static final String DISPLAY_ORDER = "displayOrder";

    @Ignore
    private final Team detached = null;

    @Ignore
    private JSONObject json;

    /**
     * Copied through ModelUtil.detach in the copy constructor, so a detached team holds its own
     * tags object.
     */
    private Tags _tags;

    private int displayOrder;
    private String year;

    /**
     * Primary key, required to be non-null; Realm treats two Team objects with the same id as the
     * same row.
     */
    @PrimaryKey
    @Required
    private String id;

    /**
     * Required, so Realm refuses to store a team whose type is null; set it before saving.
     */
    @Required
    private String type;
    private String name;
    private String description;
    private String formattedDescription;
    private String unformattedDescription;
    private Attachment image;
    private Attachment cardImage;
    private Attachment logoImage;
    private Attachment sportIconImage;

    private String conferenceName;
    private String nicknameShort;
    private String self;
    private boolean premier;

    /**
     * Cache filled by getSeasonStatsMap and not persisted; null means not built yet on this
     * instance.
     */
    @SuppressWarnings("checkstyle:VisibilityModifier")
    @Ignore
    private Map<StatType, Map<String, String>> seasonStatsMap;

    /**
     * Indexed to speed up queries that filter by sport, and required to be non-null like id and
     * type.
     */
    @Index
    @Required
    private String sport;
    private long _ts;
    private long _expirationTs;
    /**
     * Win and loss totals are primitive and default to 0, while ties and the conference counts are
     * Integer and can be null when no value was set.
     */
    private int totalWins;
    private int totalLosses;
    private Integer totalTies;
    private Integer conferenceWins;
    private Integer conferenceLosses;
    private Integer conferenceTies;

    private String arenaId;
    private String recordStyle;

    private String ticketingProvider;
    private String ticketingProviderId;
    private String ticketingVenueId;
    private String ticketsUrl;

    private String twitterUsernames;
    /**
     * Related objects stored as Realm lists; the copy constructor rebuilds each of these four
     * lists element by element.
     */
    private RealmList<StatisticLeader> leaders;

    private RealmList<Standing> standings;

    private RealmList<IdReference> roster;

    private RealmList<Summary> summaries;

    private boolean notificationSegmentIsSelectedDuringOnboarding;
    private Audio defaultAudio;
    private Video defaultVideo;
    private Integer defaultRewardablePoints;
    private int defaultRewardableEventStartTimeOffsetSeconds;
    private int defaultRewardableEventEndTimeOffsetSeconds;
    private RealmList<GeneralUrl> generalUrls;
    /**
     * Boxed, so it may be null; it is read and written only through getHidden and setHidden, and
     * callers unboxing it must allow for null.
     */
    private Boolean hideTeamFromApp;


    public Team() {

    }

    /**
     * Copies the raw JSON and every persisted field from the given team; seasonStatsMap is not
     * copied, so the copy rebuilds it from the same JSON on first use. The source must not be
     * null, and its standings, roster, summaries and leaders lists must be non-null because the
     * loops iterate them directly.
     */
    public Team(Team team) {
        set_ts(team.get_ts());
        set_expirationTs(team.get_expirationTs());
        setId(team.getId());
        setType(team.getType());
        setName(team.getName());
        // getDescription returns unformattedDescription, so the copy's description field receives
        // the source's unformatted description rather than the source's own description field.
        setDescription(team.getDescription());
        // Single attachments and tags go through ModelUtil.detach, so the copy holds its own
        // objects for these rather than the source's.
        setImage(ModelUtil.detach(team.getImage()));
        set_tags(ModelUtil.detach(team.get_tags()));
        setSelf(team.getSelf());
        // The same JSONObject instance is shared with the source, so a change made to it through
        // one team shows in the other.
        setJson(team.getJson());
        setSport(team.getSport());
        setYear(team.getYear());
        setConferenceName(team.getConferenceName());
        setTotalWins(team.getTotalWins());
        setTotalLosses(team.getTotalLosses());
        setTotalTies(team.getTotalTies());
        setConferenceWins(team.getConferenceWins());
        setConferenceLosses(team.getConferenceLosses());
        setConferenceTies(team.getConferenceTies());
        setCardImage(ModelUtil.detach(team.getCardImage()));
        setLogoImage(ModelUtil.detach(team.getLogoImage()));
        setDisplayOrder(team.getDisplayOrder());
        setArenaId(team.getArenaId());
        setTicketingProvider(team.getTicketingProvider());
        setTicketingProviderId(team.getTicketingProviderId());
        setTicketingVenueId(team.getTicketingVenueId());
        // Each list is replaced by a fresh RealmList filled with detached elements in source
        // order, so the copy never holds the source's list or its members; an empty source list
        // gives an empty list.
        setStandings(new RealmList<>());
        for (Standing standing : team.getStandings()) {
            getStandings().add(ModelUtil.detach(standing));
        }
        setRoster(new RealmList<>());
        for (IdReference rosterIdReference : team.getRoster()) {
            getRoster().add(ModelUtil.detach(rosterIdReference));
        }
        setSummaries(new RealmList<>());
        for (Summary summary : team.getSummaries()) {
            getSummaries().add(ModelUtil.detach(summary));
        }
        setLeaders(new RealmList<>());
        for (StatisticLeader leader : team.getLeaders()) {
            getLeaders().add(ModelUtil.detach(leader));
        }
        setPremier(team.isPremier());
        setUnformattedDescription(team.getUnformattedDescription());
        setFormattedDescription(team.getFormattedDescription());
        setDefaultRewardableEventStartTimeOffsetSeconds(
                team.getDefaultRewardableEventStartTimeOffsetSeconds());
        setDefaultRewardableEventEndTimeOffsetSeconds(
                team.getDefaultRewardableEventEndTimeOffsetSeconds());
        setNotificationSegmentIsSelectedDuringOnboarding(
                team.isNotificationSegmentIsSelectedDuringOnboarding());
        // These members are assigned exactly as the source getters return them, without
        // ModelUtil.detach, so the copy refers to the same sport icon, audio, video and
        // generalUrls objects as the source.
        setSportIconImage(team.getSportIconImage());
        setRecordStyle(team.getRecordStyle());
        setTicketsUrl(team.getTicketsUrl());
        setDefaultAudio(team.getDefaultAudio());
        setDefaultVideo(team.getDefaultVideo());
        setDefaultRewardablePoints(team.getDefaultRewardablePoints());
        setTwitterUsernames(team.getTwitterUsernames());
        setNicknameShort(team.getNicknameShort());
        setGeneralUrls(team.getGeneralUrls());
        setHidden(team.getHidden());
    }

    @Override
    public long get_ts() {
        return _ts;
    }

    public void set_ts(long _ts) {
        this._ts = _ts;
    }

    @Override
    public long get_expirationTs() {
        return _expirationTs;
    }

    public void set_expirationTs(long _expirationTs) {
        this._expirationTs = _expirationTs;
    }

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns unformattedDescription, not the description field that setDescription writes; a
     * value set through setDescription is not read back here.
     */
    @Override
    public String getDescription() {
        return unformattedDescription;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Attachment getImage() {
        return image;
    }

    public void setImage(Attachment image) {
        this.image = image;
    }

    public Tags get_tags() {
        return _tags;
    }

    public void set_tags(Tags _tags) {
        this._tags = _tags;
    }

    @Override
    public String getSelf() {
        return self;
    }

    @Override
    public void setSelf(String self) {
        this.self = self;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }

    @Override
    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getConferenceName() {
        return conferenceName;
    }

    public void setConferenceName(String conferenceName) {
        this.conferenceName = conferenceName;
    }

    public int getTotalWins() {
        return totalWins;
    }

    public void setTotalWins(int wins) {
        this.totalWins = wins;
    }

    public int getTotalLosses() {
        return totalLosses;
    }

    public void setTotalLosses(int losses) {
        this.totalLosses = losses;
    }

    public Integer getTotalTies() {
        return totalTies;
    }

    public void setTotalTies(Integer totalTies) {
        this.totalTies = totalTies;
    }

    public Integer getConferenceWins() {
        return conferenceWins;
    }

    public void setConferenceWins(Integer conferenceWins) {
        this.conferenceWins = conferenceWins;
    }

    public Integer getConferenceLosses() {
        return conferenceLosses;
    }

    public void setConferenceLosses(Integer conferenceLosses) {
        this.conferenceLosses = conferenceLosses;
    }

    public Integer getConferenceTies() {
        return conferenceTies;
    }

    public void setConferenceTies(Integer conferenceTies) {
        this.conferenceTies = conferenceTies;
    }

    public RealmList<Standing> getStandings() {
        return standings;
    }

    public void setStandings(RealmList<Standing> standings) {
        this.standings = standings;
    }

    public RealmList<IdReference> getRoster() {
        return roster;
    }

    public void setRoster(RealmList<IdReference> roster) {
        this.roster = roster;
    }

    public RealmList<Summary> getSummaries() {
        return summaries;
    }

    public void setSummaries(RealmList<Summary> summaries) {
        this.summaries = summaries;
    }

    public RealmList<StatisticLeader> getLeaders() {
        return leaders;
    }

    public void setLeaders(RealmList<StatisticLeader> leaders) {
        this.leaders = leaders;
    }

    @Override
    public Attachment getCardImage() {
        return cardImage;
    }

    public void setCardImage(Attachment cardImage) {
        this.cardImage = cardImage;
    }

    public Attachment getLogoImage() {
        return logoImage;
    }

    public void setLogoImage(Attachment logoImage) {
        this.logoImage = logoImage;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public String getArenaId() {
        return arenaId;
    }

    public void setArenaId(String arenaId) {
        this.arenaId = arenaId;
    }

    public String getTicketingProvider() {
        return ticketingProvider;
    }

    public void setTicketingProvider(String ticketingProvider) {
        this.ticketingProvider = ticketingProvider;
    }

    public String getTicketingProviderId() {
        return ticketingProviderId;
    }

    public void setTicketingProviderId(String ticketingProviderId) {
        this.ticketingProviderId = ticketingProviderId;
    }

    public String getTicketingVenueId() {
        return ticketingVenueId;
    }

    public void setTicketingVenueId(String ticketingVenueId) {
        this.ticketingVenueId = ticketingVenueId;
    }

    public boolean isPremier() {
        return premier;
    }

    public void setPremier(boolean premier) {
        this.premier = premier;
    }

    /**
     * Builds a new team through the copy constructor; calling it again, even on a copy, gives
     * another independent object each time.
     */
    @Override
    public Team getDetached() {
        return new Team(this);
    }

    /**
     * Returns null when there is no default audio or its start offset is null, otherwise that
     * offset; an audio with start offset 15 yields 15.
     */
    public Integer getDefaultAudioStartTimeOffsetSeconds() {
        if (defaultAudio != null && defaultAudio.getStartTimeOffsetSeconds() != null) {
            return defaultAudio.getStartTimeOffsetSeconds();
        }
        return null;
    }

    /**
     * Same rule for the end offset: null if defaultAudio or its end offset is missing.
     */
    public Integer getDefaultAudioEndTimeOffsetSeconds() {
        if (defaultAudio != null && defaultAudio.getEndTimeOffsetSeconds() != null) {
            return defaultAudio.getEndTimeOffsetSeconds();
        }
        return null;
    }

    /**
     * The map is assigned before parsing starts, so even a failed parse leaves a non-null map that
     * every later call returns without retrying; setSeasonStatsMap(null) is the way to force a
     * rebuild.
     */
    public Map<StatType, Map<String, String>> getSeasonStatsMap() {
        if (seasonStatsMap == null) {
            seasonStatsMap = Maps.newHashMap();
            try {
                // ModelUtil.getJson receives the stored JSON and the self value; the object it
                // returns must contain a seasonStatistics object holding team and opponent
                // objects, or a JSONException ends parsing.
                JSONObject json = ModelUtil.getJson(this.json, getSelf());
                JSONObject statsJson = json.getJSONObject("seasonStatistics");
                JSONObject teamStatsJson = statsJson.getJSONObject("team");
                // The TEAM entry is stored before the opponent object is read, so JSON with team
                // stats but no opponent stats yields a map holding only TEAM, and JSON without
                // seasonStatistics yields an empty map.
                Map<String, String> ownStats = ModelUtil.buildFootballTeamStatMap(teamStatsJson);
                seasonStatsMap.put(StatType.TEAM, ownStats);

                JSONObject opponentStatsJson = statsJson.getJSONObject("opponent");
                Map<String, String> opponentStats = ModelUtil.buildFootballTeamStatMap(opponentStatsJson);
                seasonStatsMap.put(StatType.OPPONENT, opponentStats);
            } catch (JSONException ignore) {
                // Statistics missing from the JSON are left out of the map
            }
        }
        return seasonStatsMap;
    }

    /**
     * This is the same value getDescription returns.
     */
    public String getUnformattedDescription() {
        return unformattedDescription;
    }

    public void setUnformattedDescription(String description) {
        this.unformattedDescription = description;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public void setFormattedDescription(String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }

    public int getDefaultRewardableEventStartTimeOffsetSeconds() {
        return defaultRewardableEventStartTimeOffsetSeconds;
    }

    public void setDefaultRewardableEventStartTimeOffsetSeconds(int defaultRewardableEventStartTimeOffsetSeconds) {
        this.defaultRewardableEventStartTimeOffsetSeconds = defaultRewardableEventStartTimeOffsetSeconds;
    }

    public int getDefaultRewardableEventEndTimeOffsetSeconds() {
        return defaultRewardableEventEndTimeOffsetSeconds;
    }

    public void setDefaultRewardableEventEndTimeOffsetSeconds(int rewardableEventEndTimeOffsetSeconds) {
        this.defaultRewardableEventEndTimeOffsetSeconds = rewardableEventEndTimeOffsetSeconds;
    }

    public boolean isNotificationSegmentIsSelectedDuringOnboarding() {
        return notificationSegmentIsSelectedDuringOnboarding;
    }

    public void setNotificationSegmentIsSelectedDuringOnboarding(boolean notificationSegmentIsSelectedDuringOnboarding) {
        this.notificationSegmentIsSelectedDuringOnboarding = notificationSegmentIsSelectedDuringOnboarding;
    }

    public Attachment getSportIconImage() {
        return sportIconImage;
    }

    public void setSportIconImage(Attachment sportIconImage) {
        this.sportIconImage = sportIconImage;
    }

    public String getRecordStyle() {
        return recordStyle;
    }

    public void setRecordStyle(String recordStyle) {
        this.recordStyle = recordStyle;
    }

    /**
     * Replaces the cache directly; passing null makes the next getSeasonStatsMap parse the JSON
     * again.
     */
    public void setSeasonStatsMap(Map<StatType, Map<String, String>> seasonStatsMap) {
        this.seasonStatsMap = seasonStatsMap;
    }

    public String getTicketsUrl() {
        return ticketsUrl;
    }

    public void setTicketsUrl(String ticketsUrl) {
        this.ticketsUrl = ticketsUrl;
    }

    public Audio getDefaultAudio() {
        return defaultAudio;
    }

    public void setDefaultAudio(Audio defaultAudio) {
        this.defaultAudio = defaultAudio;
    }

    public Video getDefaultVideo() {
        return defaultVideo;
    }

    public void setDefaultVideo(Video defaultVideo) {
        this.defaultVideo = defaultVideo;
    }

    public Integer getDefaultRewardablePoints() {
        return defaultRewardablePoints;
    }

    public void setDefaultRewardablePoints(Integer defaultRewardablePoints) {
        this.defaultRewardablePoints = defaultRewardablePoints;
    }

    public String getTwitterUsernames() {
        return twitterUsernames;
    }

    public void setTwitterUsernames(String twitterUsernames) {
        this.twitterUsernames = twitterUsernames;
    }

    public String getNicknameShort() {
        return nicknameShort;
    }

    public void setNicknameShort(String nicknameShort) {
        this.nicknameShort = nicknameShort;
    }

    public RealmList<GeneralUrl> getGeneralUrls() {
        return generalUrls;
    }

    public void setGeneralUrls(RealmList<GeneralUrl> generalUrls) {
        this.generalUrls = generalUrls;
    }

    /**
     * Returns the hideTeamFromApp flag, which stays null until setHidden gives it a value.
     */
    public Boolean getHidden() {
        return hideTeamFromApp;
    }

    public void setHidden(Boolean hidden) {
        this.hideTeamFromApp = hidden;
    }
}
