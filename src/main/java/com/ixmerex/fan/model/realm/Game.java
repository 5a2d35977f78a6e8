/*
 * Stores one scheduled sporting event as a Realm object and works out display state from its
 * stored fields. The copy constructor turns a managed instance into an unmanaged one by detaching
 * each nested object and rebuilding each list, and getDetached exposes that copy. Logo lookup
 * tries logos stored on the game first, then teams fetched by id from App.dataService(), then the
 * school's team logo; the neutral flag and the home team id decide which side is which. gameStage
 * picks one GameStage from completion, playHasStarted, the recorded result, the start epoch and a
 * 4 AM local cutoff. The audio URL type is held as a string and read back through the nested
 * AudioUrlType enum.
 */
package com.ixmerex.fan.model.realm;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.model.SportEnum;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.Side;
import com.ixmerex.fan.model.rewards.fragments.Relationship;
import com.google.common.base.Strings;

import logging.AppLogger;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Interval;
import org.joda.time.Period;
import org.json.JSONObject;

@RealmClass
public class Game extends RealmObject implements Detachable<Game>, Event, RawJson, Sport {

    @PrimaryKey
    @Required
    private String id;
    @Required
    private String type;
    private String name, description;
    /**
     * Indexed, like winLossTie and teamId, so Realm queries that filter on it can use the index.
     * assumedToBeOver maps this name to a SportEnum to get the average game length.
     */
    @Index
    private String sport;
    @Ignore
    private JSONObject json;
    private String self;
    private long _ts, _expirationTs;
    private Tags _tags;

    /**
     * Start and end instants. gameStage and isStale convert epoch with ModelUtil.epochToMillis,
     * while assumedToBeOver compares it directly with the current time in seconds, so the code
     * treats it as seconds.
     */
    private long epoch, endEpoch;


    /**
     * A non-null value marks that a result is recorded. gameStage uses this to tell finished games
     * apart from games not yet played.
     */
    @Index
    private String winLossTie;

    // General Game Data
    private String locationName;
    /**
     * gameStage combines playHasStarted with gameState completion to decide whether the game
     * counts as in progress.
     */
    private boolean atHome, conferenceGame, playHasStarted;
    private String tournamentName, shortName;

    /**
     * Required and indexed, so every stored game carries a team id that queries can filter on.
     */
    @Index
    @Required
    private String teamId;

    //relationships
    private GameState gameState;


    /**
     * hasStats reads both statistics objects, and the copy constructor detaches both.
     */
    private PlayerStatistics playerStatistics;
    private GameStatistics gameStatistics;


    // broadcast fields
    private String videoUrl;
    private String videoTitle;
    private String videoSubtitle;
    private String audioUrl;
    private String audioTitle;
    private String audioSubtitle;
    private String audioBannerExternalUrl;
    /**
     * Holds the enum constant's name. getAudioUrlType reads a null or unknown name as NONE.
     */
    private String audioUrlType;
    private String ticketsUrl;

    // Stats Data

    private String opponentName;
    private Integer opponentScore, score;
    private String externalStatsUrl, homeTeamId, awayTeamId, homeTeamName, awayTeamName, statProvider;
    private Integer homeScore, awayScore;
    /**
     * Tri-state. Only TRUE makes logo lookup treat the game as neutral, and only FALSE lets
     * isHomeGame return true; null matches neither.
     */
    private Boolean neutral;

    /**
     * Logos stored on the game itself. homeLogo and awayLogo return these before trying any team
     * lookup.
     */
    private Attachment homeTeamLogoImage;
    private Attachment awayTeamLogoImage;
    private Attachment opponentLogoImage;

    private boolean priority;
    private boolean customLocation;

    private Attachment image;

    private RealmList<GeneralUrl> generalUrls;
    private Relationship rewardableLocation;
    private Integer rewardPoints;

    private Attachment audioBannerImage;

    private String formattedDescription;

    private RealmList<Audio> audio;
    private RealmList<Video> video;
    private String statisticsId;

    private String eventTimeNotice;

    private Boolean videoDisabled;
    private Boolean audioDisabled;

    private String customOutcome;
    private String customScore;

    private Boolean featuredEvent;


    private Boolean disableRewardGeofence;


    @Ignore
    private final Game detached;

    public Game() {
        detached = null;
    }


    /**
     * Builds an unmanaged copy of a Realm-managed game. Plain values are copied as they are, and
     * each nested Realm object goes through ModelUtil.detach. The audio and video lists are
     * rebuilt item by item, and generalUrls goes through ModelUtil.detachList.
     */
    public Game(final Game realmProxy) {
        detached = null;

        // game model
        set_ts(realmProxy.get_ts());
        set_expirationTs(realmProxy.get_expirationTs());
        setId(realmProxy.getId());
        setType(realmProxy.getType());
        setName(realmProxy.getName());
        setDescription(realmProxy.getDescription());
        setImage(ModelUtil.detach(realmProxy.getImage()));
        set_tags(ModelUtil.detach(realmProxy.get_tags()));
        setSelf(realmProxy.getSelf());
        setJson(realmProxy.getJson());
        setSport(realmProxy.getSport());
        setOpponentName(realmProxy.getOpponentName());
        setScore(realmProxy.getScore());
        setOpponentScore(realmProxy.getOpponentScore());
        setLocationName(realmProxy.getLocationName());
        setAtHome(realmProxy.isAtHome());
        setConferenceGame(realmProxy.isConferenceGame());
        setWinLossTie(realmProxy.getWinLossTie());
        setEpoch(realmProxy.getEpoch());
        setEndEpoch(realmProxy.getEndEpoch());

        setTournamentName(realmProxy.getTournamentName());
        setShortName(realmProxy.getShortName());
        setTeamId(realmProxy.getTeamId());


        setGameState(ModelUtil.detach(realmProxy.getGameState()));

        setPlayHasStarted(realmProxy.getPlayHasStarted());


        // media
        setVideoUrl(realmProxy.getVideoUrl());
        setVideoTitle(realmProxy.getVideoTitle());
        setVideoSubtitle(realmProxy.getVideoSubtitle());

        setAudioUrl(realmProxy.getAudioUrl());
        setAudioTitle(realmProxy.getAudioTitle());
        setAudioSubtitle(realmProxy.getAudioSubtitle());

        setAudioBannerImage(ModelUtil.detach(realmProxy.getAudioBannerImage()));
        setAudioBannerExternalUrl(realmProxy.getAudioBannerExternalUrl());
        // The stored string goes through AudioUrlType and back, so a value that names no constant
        // is copied as "NONE".
        setAudioUrlType(realmProxy.getAudioUrlType());

        setTicketsUrl(realmProxy.getTicketsUrl());
        setExternalStatsUrl(realmProxy.getExternalStatsUrl());

        setHomeTeamId(realmProxy.getHomeTeamId());
        setAwayTeamId(realmProxy.getAwayTeamId());

        setHomeTeamName(realmProxy.getHomeTeamName());
        setAwayTeamName(realmProxy.getAwayTeamName());

        setStatProvider(realmProxy.getStatProvider());

        setNeutral(realmProxy.isNeutral());

        setPriority(realmProxy.isPriority());
        setCustomLocation(realmProxy.getCustomLocation());

        setGameStatistics(ModelUtil.detach(realmProxy.getGameStatistics()));
        setPlayerStatistics(ModelUtil.detach(realmProxy.getPlayerStatistics()));
        setHomeTeamLogoImage(ModelUtil.detach(realmProxy.getHomeTeamLogoImage()));
        setAwayTeamLogoImage(ModelUtil.detach(realmProxy.getAwayTeamLogoImage()));

        setOpponentLogoImage(ModelUtil.detach(realmProxy.getOpponentLogoImage()));

        // A fresh list is filled with detached items, so the copy holds neither the source's
        // managed list nor its elements.
        setAudio(new RealmList<Audio>());
        for (Audio audio : realmProxy.getAudio()) {
            getAudio().add(ModelUtil.detach(audio));
        }

        setVideo(new RealmList<Video>());
        for (Video video : realmProxy.getVideo()) {
            getVideo().add(ModelUtil.detach(video));
        }

        setEventTimeNotice(realmProxy.getEventTimeNotice());

        setStatisticsId(realmProxy.getStatisticsId());

        setRewardPoints(realmProxy.getRewardPoints());

        setRewardableLocation(ModelUtil.detach(realmProxy.getRewardableLocation()));

        setGeneralUrls(ModelUtil.detachList(realmProxy.getGeneralUrls()));

        setFormattedDescription(realmProxy.getFormattedDescription());

        setVideoDisabled(realmProxy.getVideoDisabled());
        setAudioDisabled(realmProxy.getAudioDisabled());

        setHomeScore(realmProxy.getHomeScore());
        setAwayScore(realmProxy.getAwayScore());

        setCustomOutcome(realmProxy.getCustomOutcome());
        setCustomScore(realmProxy.getCustomScore());

        setFeaturedEvent(realmProxy.getFeaturedEvent());

        setDisableRewardGeofence(realmProxy.getDisableRewardGeofence());
    }

    @Override
    public long get_ts() { return this._ts; }

    public void set_ts(final long _ts) { this._ts = _ts; }

    @Override
    public long get_expirationTs() { return this._expirationTs; }

    public void set_expirationTs(final long _expirationTs) { this._expirationTs = _expirationTs; }

    @Override
    public String getId() { return this.id; }

    public void setId(final String id) { this.id = id; }

    @Override
    public String getType() { return this.type; }

    public void setType(String type) { this.type = type; }

    @Override
    public String getName() { return this.name; }

    public void setName(final String name) { this.name = name; }

    @Override
    public String getDescription() { return this.description; }

    public void setDescription(final String description) { this.description = description; }

    @Override
    public Attachment getImage() { return this.image; }

    public void setImage(final Attachment image) { this.image = image; }

    public Tags get_tags() { return this._tags; }

    public void set_tags(final Tags tags) { this._tags = tags; }

    @Override
    public String getSelf() {
        return self;
    }

    @Override
    public void setSelf(final String self) {
        this.self = self;
    }

    @Override
    public JSONObject getJson() { return json; }

    @Override
    public void setJson(JSONObject jsonObject) {
        this.json = jsonObject;
    }

    @Override
    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

    public String getOpponentName() {
        return opponentName;
    }

    public void setOpponentName(String opponentName) {
        this.opponentName = opponentName;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getOpponentScore() {
        return opponentScore;
    }

    public void setOpponentScore(Integer opponentScore) {
        this.opponentScore = opponentScore;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public boolean isAtHome() {
        return atHome;
    }

    public void setAtHome(boolean atHome) {
        this.atHome = atHome;
    }

    public boolean isConferenceGame() {
        return conferenceGame;
    }

    public void setConferenceGame(boolean conferenceGame) {
        this.conferenceGame = conferenceGame;
    }

    public String getWinLossTie() {
        return winLossTie;
    }

    public void setWinLossTie(String winLossTie) {
        this.winLossTie = winLossTie;
    }


    @Override
    public long getEpoch() {
        return epoch;
    }

    @Override
    public long getEndEpoch() {
        return endEpoch;
    }

    @Override
    public void setEpoch(long epoch) {
        this.epoch = epoch;
    }

    public void setEndEpoch(long endEpoch) {
        this.endEpoch = endEpoch;
    }

    @Override
    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }


    public GameState getGameState() {
        return gameState;
    }

    public void setGameState(final GameState gameState) {
        this.gameState = gameState;
    }



    public boolean getPlayHasStarted() {
        return playHasStarted;
    }

    public void setPlayHasStarted(boolean playHasStarted) {
        this.playHasStarted = playHasStarted;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoSubtitle() {
        return videoSubtitle;
    }

    public void setVideoSubtitle(String videoSubtitle) {
        this.videoSubtitle = videoSubtitle;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public void setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public String getAudioSubtitle() {
        return audioSubtitle;
    }

    public void setAudioSubtitle(String audioSubtitle) {
        this.audioSubtitle = audioSubtitle;
    }

    public Attachment getAudioBannerImage() {
        return audioBannerImage;
    }

    public void setAudioBannerImage(Attachment audioBannerImage) {
        this.audioBannerImage = audioBannerImage;
    }

    public String getAudioBannerExternalUrl() {
        return audioBannerExternalUrl;
    }

    public void setAudioBannerExternalUrl(String audioBannerExternalUrl) {
        this.audioBannerExternalUrl = audioBannerExternalUrl;
    }

    public AudioUrlType getAudioUrlType(){
        return AudioUrlType.getValueOF(audioUrlType);
    }

    /**
     * Stores the constant's name, which getAudioUrlType maps back with AudioUrlType.getValueOF.
     */
    public void setAudioUrlType(AudioUrlType audioUrlType) {
        this.audioUrlType = audioUrlType.toString();
    }

    public String getTicketsUrl() {
        return ticketsUrl;
    }

    public void setTicketsUrl(String ticketsUrl) {
        this.ticketsUrl = ticketsUrl;
    }

    public String getExternalStatsUrl() {
        return externalStatsUrl;
    }

    public void setExternalStatsUrl(String externalStatsUrl) {
        this.externalStatsUrl = externalStatsUrl;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getStatProvider() {
        return statProvider;
    }

    public void setStatProvider(String statProvider) {
        this.statProvider = statProvider;
    }

    public Boolean isNeutral() {
        return neutral;
    }

    public void setNeutral(Boolean neutral) {
        this.neutral = neutral;
    }

    /**
     * Compares the notice without regard to case, so both "TBD" and "tbd" count. A null notice is
     * not TBD.
     */
    @Override
    public boolean isTbd() {
        return getEventTimeNotice() != null && getEventTimeNotice().equalsIgnoreCase("tbd");
    }

    @Override
    public boolean isPriority() { return priority; }

    public void setPriority(boolean priority) { this.priority = priority; }

    public boolean getCustomLocation() {
        return customLocation;
    }

    public void setCustomLocation(boolean customLocation) {
        this.customLocation = customLocation;
    }



    public GameStatistics getGameStatistics() {
        return this.gameStatistics;
    }

    public void setGameStatistics(final GameStatistics gameStatistics) {
        this.gameStatistics = gameStatistics;
    }

    public PlayerStatistics getPlayerStatistics() {
        return this.playerStatistics;
    }

    public void setPlayerStatistics(final PlayerStatistics playerStatistics) {
        this.playerStatistics = playerStatistics;
    }

    public Attachment getHomeTeamLogoImage() {
        return homeTeamLogoImage;
    }

    public void setHomeTeamLogoImage(Attachment homeTeamLogoImage) {
        this.homeTeamLogoImage = homeTeamLogoImage;
    }

    public Attachment getAwayTeamLogoImage() {
        return awayTeamLogoImage;
    }

    public void setAwayTeamLogoImage(Attachment awayTeamLogoImage) {
        this.awayTeamLogoImage = awayTeamLogoImage;
    }

    public Attachment getOpponentLogoImage() {
        return opponentLogoImage;
    }

    public void setOpponentLogoImage(Attachment opponentLogoImage) {
        this.opponentLogoImage = opponentLogoImage;
    }

    public RealmList<Audio> getAudio() {
        return audio;
    }

    public void setAudio(RealmList<Audio> audio) {
        this.audio = audio;
    }

    public RealmList<Video> getVideo() {
        return video;
    }

    public void setVideo(RealmList<Video> video) {
        this.video = video;
    }

    public String getStatisticsId() {
        return statisticsId;
    }

    public void setStatisticsId(String statisticsId) {
        this.statisticsId = statisticsId;
    }

    public String getCustomOutcome() {
        return customOutcome;
    }

    public void setCustomOutcome(String customOutcome) {
        this.customOutcome = customOutcome;
    }

    public String getCustomScore() {
        return customScore;
    }

    public void setCustomScore(String customScore) {
        this.customScore = customScore;
    }

    public Boolean getDisableRewardGeofence() {
        return disableRewardGeofence;
    }

    public void setDisableRewardGeofence(Boolean disableRewardGeofence) {
        this.disableRewardGeofence = disableRewardGeofence;
    }

    /**
     * Each call returns a new copy built by the copy constructor; the detached field is not read.
     */
    @Override
    public Game getDetached() {
        return new Game(this);
    }

    /**
     * Returns an empty string when no game state is attached; otherwise the period goes through
     * ModelUtil.valueOf. getClock below works the same way for the clock.
     */
    public String getPeriod() {
        if (gameState == null)
            return "";
        return ModelUtil.valueOf(gameState.getPeriod());
    }

    public String getClock() {
        if (gameState == null)
            return "";
        return ModelUtil.valueOf(gameState.getClock());
    }

    /**
     * Tries the logo stored on the game first, then the logo of the team fetched by homeTeamId.
     * Returns null when neither exists or the fetch finds no team. awayLogo below follows the same
     * order with the away fields.
     */
    private Attachment homeLogo() {
        if (getHomeTeamLogoImage() != null) {
            return getHomeTeamLogoImage();
        } else if (getHomeTeamId() != null) {
            final Team team = App.dataService().fetchTeam(getHomeTeamId());
            if (team != null)
                return team.getLogoImage();
        }

        return null;
    }

    private Attachment awayLogo() {
        if (getAwayTeamLogoImage() != null) {
            return getAwayTeamLogoImage();
        } else if (getAwayTeamId() != null) {
            final Team team = App.dataService().fetchTeam(getAwayTeamId());
            if (team != null)
                return team.getLogoImage();
        }
        return null;
    }

    /**
     * Chooses which stored side fills the US and THEM slots. For a neutral game, US is home and
     * THEM is away. With a home team id, US is home and falls back to the school's team logo. With
     * no home team id, the game is read as away: US takes the away logo with the same school
     * fallback, and THEM takes the home logo. Example: with homeTeamId null and no stored home
     * logo, THEM yields null.
     */
    public Attachment getLogoImageForSide(final Side side) {
        if (neutral != null && neutral ) {
            switch (side) {
                case US:
                    return homeLogo();
                case THEM:
                    return awayLogo();
            }
        } else if (getHomeTeamId() != null) {
            switch (side) {
                case US:
                    Attachment logo = homeLogo();
                    if ( logo == null ) {
                        // The school's team logo stands in when this side has none; if the data
                        // service returns no school, the result is null.
                        School school = App.dataService().fetchSchool();
                        if (school == null) return null;
                        return school.getTeamsLogoImage();
                    }
                    return logo;
                case THEM:
                    return awayLogo();
            }
        } else {
            switch (side) {
                case US:
                    Attachment logo = awayLogo();
                    if ( logo == null ) {
                        School school = App.dataService().fetchSchool();
                        if (school == null) return null;
                        return school.getTeamsLogoImage();
                    }
                    return logo;
                case THEM:
                    return homeLogo();
            }
        }

        // Reached only when the switch in the chosen branch matches no case, since every matched
        // case returns.
        AppLogger.d("Tried to fetch a logo for a game that isn't home, away, or neutral.");

        return null;
    }

    public boolean isHomeGame() {

        // Needs a non-empty home team id and neutral set explicitly to FALSE. A null neutral gives
        // false even when a home team id is set.
        return !Strings.isNullOrEmpty(getHomeTeamId()) && neutral != null && !neutral;

    }

    /**
     * The cutoff is today's 4 AM in the default time zone, and a game that started before it is
     * stale. Example: at 11 PM, a game that started at 2 AM the same day is stale and one that
     * started at 5 PM is not. Before 4 AM the cutoff is still today's 4 AM, so a game that started
     * at 1 AM that night is already stale.
     */
    public boolean isStale() {
        // cutoff is 4 AM local time today
        final DateTime start = new DateTime()
                .withZone(DateTimeZone.getDefault())
                .withTime(4, 0, 0, 0)
                .toDateTime(DateTimeZone.UTC);
        // The zone of this DateTime does not matter, because isBefore compares instants.
        final DateTime gameDay = new DateTime(ModelUtil.epochToMillis(getEpoch()));
        return gameDay.isBefore(start);
    }

    /**
     * The window starts at the start of dayToLook, in its own zone, and lasts one day. A complete
     * game, or one whose play has not started, is classified by result and date. With a result, it
     * is COMPLETE or COMPLETE_NO_STATS (split by hasStats) inside the window, and PAST outside it.
     * Without a result, it is TODAY inside the window and UPCOMING outside it, earlier or later. A
     * started, incomplete game ignores dayToLook: it is STALE past the isStale cutoff and LIVE
     * otherwise.
     */
    @Override
    public GameStage gameStage(final DateTime dayToLook) {
        final DateTime startOfDayToLook = dayToLook.withTimeAtStartOfDay();
        final Interval interval = new Interval(startOfDayToLook, Period.days(1));
        if ((gameState != null && gameState.getIsComplete()) || !playHasStarted) {
            if (winLossTie != null) {
                if (interval.contains(ModelUtil.epochToMillis(getEpoch())))
                    return hasStats() ? GameStage.COMPLETE : GameStage.COMPLETE_NO_STATS;

                return GameStage.PAST;

            } else {
                if (interval.contains(ModelUtil.epochToMillis(getEpoch())))
                    return GameStage.TODAY;

                return GameStage.UPCOMING;
            }
        } else {
            if (isStale()) return GameStage.STALE;
            return GameStage.LIVE;
        }
    }

    /**
     * Status check keyed by UiUtil.RelativeDate. PAST_GAME and LIVE test assumedToBeOver against
     * the current time in seconds, and LIVE also needs play started and no completed state. TODAY,
     * FUTURE and PAST compare against UiUtil.dateRelativeToToday, and COMPLETE reads only the game
     * state. Any other value returns false.
     */
    @Deprecated
    public boolean isGameStatus(UiUtil.RelativeDate status) {
        final UiUtil.RelativeDate actualRelativeDate = UiUtil.dateRelativeToToday(getEpoch());
        final long seconds = System.currentTimeMillis() / 1000L;
        switch (status) {
            case PAST_GAME:
                return assumedToBeOver(getEpoch(), seconds);
            case TODAY:
                return UiUtil.RelativeDate.TODAY.equals(actualRelativeDate);
            case FUTURE:
                return UiUtil.RelativeDate.FUTURE.equals(actualRelativeDate);
            case LIVE:
                return !(gameState != null && gameState.getIsComplete()) && playHasStarted &&
                        !assumedToBeOver(getEpoch(), seconds);
            case COMPLETE:
                return gameState != null && gameState.getIsComplete();
            case PAST:
                return UiUtil.RelativeDate.PAST.equals(actualRelativeDate);
        }
        return false;
    }

    /**
     * Adds the sport's average length to the start, or 6 hours when the sport name maps to no
     * SportEnum. Minutes become milliseconds and are then divided by 1000, which gives seconds.
     * Example: 150 minutes becomes 9,000,000 ms, then 9,000 s, so a game at epoch 1,000 counts as
     * over once now passes 10,000.
     */
    private boolean assumedToBeOver(long gameEpochInSeconds, long secondsNow) {
        final SportEnum sportEnum = SportEnum.getSport(getSport());
        long epochFullDayFromStartInSeconds = gameEpochInSeconds + (sportEnum != null ?
                TimeUnit.MINUTES.toMillis(sportEnum.getAvgGameLengthInMins())
                : TimeUnit.HOURS.toMillis(6)) / 1000L;
        return secondsNow > epochFullDayFromStartInSeconds;
    }

    /**
     * Only the first audio item is consulted, and a null or empty list gives null. The two video
     * getters below follow the same rule with the video list.
     */
    public Attachment getAudioSlicePromoIcon() {
        if (audio != null && audio.size() > 0) {
            return audio.get(0).getSlicePromoIcon();
        }
        return null;
    }

    public Attachment getVideoSlicePromoIcon() {
        if (video != null && video.size() > 0) {
            return video.get(0).getSlicePromoIcon();
        }
        return null;
    }

    public Attachment getVideoDetailPromoImage() {
        if (video != null && video.size() > 0) {
            return video.get(0).getDetailPromoImage();
        }
        return null;
    }

    /**
     * True when any of the four collections (team and opponent, from both game and player
     * statistics) is non-null and non-empty. If everything is missing, the result is false.
     * gameStage uses this to tell COMPLETE from COMPLETE_NO_STATS.
     */
    @Override
    public boolean hasStats() {
        final GameStatistics gameStatistics = getGameStatistics();
        final PlayerStatistics playerStatistics = getPlayerStatistics();
        boolean hasStats = false;
        if (gameStatistics != null) {
            if (gameStatistics.getTeam() != null) {
                hasStats |= !gameStatistics.getTeam().isEmpty();
            }
            if (gameStatistics.getOpponent() != null) {
                hasStats |= !gameStatistics.getOpponent().isEmpty();
            }
        }
        if (playerStatistics != null) {
            if (playerStatistics.getTeam() != null) {
                hasStats |= !playerStatistics.getTeam().isEmpty();
            }
            if (playerStatistics.getOpponent() != null) {
                hasStats |= !playerStatistics.getOpponent().isEmpty();
            }
        }
        return hasStats;
    }

    @Override
    public String getEventTimeNotice() {
        return eventTimeNotice;
    }

    public void setEventTimeNotice(String eventTimeNotice) {
        this.eventTimeNotice = eventTimeNotice;
    }

    @Override
    public Integer getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(Integer rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    @Override
    public Relationship getRewardableLocation() {
        return rewardableLocation;
    }

    public void setRewardableLocation(Relationship rewardableLocation) {
        this.rewardableLocation = rewardableLocation;
    }

    public RealmList<GeneralUrl> getGeneralUrls() {
        return generalUrls;
    }

    public void setGeneralUrls(RealmList<GeneralUrl> generalUrls) {
        this.generalUrls = generalUrls;
    }

    public String getFormattedDescription() {
        return formattedDescription;
    }

    public void setFormattedDescription(String formattedDescription) {
        this.formattedDescription = formattedDescription;
    }

    public Boolean getVideoDisabled() {
        return videoDisabled;
    }

    public void setVideoDisabled(Boolean videoDisabled) {
        this.videoDisabled = videoDisabled;
    }

    public Boolean getAudioDisabled() {
        return audioDisabled;
    }

    public void setAudioDisabled(Boolean audioDisabled) {
        this.audioDisabled = audioDisabled;
    }

    public Integer getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(Integer homeScore) {
        this.homeScore = homeScore;
    }

    public Integer getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(Integer awayScore) {
        this.awayScore = awayScore;
    }

    public Boolean getFeaturedEvent() {
        return featuredEvent;
    }

    public void setFeaturedEvent(Boolean featuredEvent) {
        this.featuredEvent = featuredEvent;
    }

    /**
     * gameStage picks among these values. COMPLETE and COMPLETE_NO_STATS differ only in the result
     * of hasStats.
     */
    public enum GameStage {
        LIVE, TODAY, UPCOMING, COMPLETE, COMPLETE_NO_STATS, PAST, STALE, NON_GAME_EVENT
    }

    public enum AudioUrlType {
        STREAMING, BROWSER, NONE;

        /**
         * valueOf is case-sensitive and throws on a null or unknown name, and catching Throwable
         * maps both cases to NONE. Example: "STREAMING" gives STREAMING, while "streaming" gives
         * NONE.
         */
        public static AudioUrlType getValueOF(String audioUrlType) {
            try {
                return valueOf(audioUrlType);
            } catch (Throwable throwable) {
                return NONE;
            }
        }
    }
}
