/*
 * Declares the accessor contract for a game record stored in a Realm database. Each stored field
 * has a realmGet$ reader and a realmSet$ writer of the same type, and Realm's proxy for a managed
 * object implements both so that reads and writes reach the database row. The fields mix scalars,
 * strings, links to other Realm objects and lists of media and links, so a game is loaded or
 * stored as a whole graph. Changing a field means changing both methods of its pair together.
 */
package io.realm;

import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.GameState;
import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.GeneralUrl;
import com.ixmerex.fan.model.realm.PlayerStatistics;
import com.ixmerex.fan.model.realm.Tags;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

public interface com_ixmerex_fan_model_realm_GameRealmProxyInterface {
    /**
     * _ts and _expirationTs are primitive long, so they can never be null, and an unset value
     * reads back as 0.
     */
    public long realmGet$_ts();
    public void realmSet$_ts(long value);
    public long realmGet$_expirationTs();
    public void realmSet$_expirationTs(long value);
    /**
     * Tags, like the other single model types below, is a link to another Realm object, so the
     * getter can return null when nothing is linked.
     */
    public Tags realmGet$_tags();
    public void realmSet$_tags(Tags value);
    /**
     * The String fields are nullable, so a null return means no value was stored, which is
     * distinct from an empty string.
     */
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$sport();
    public void realmSet$sport(String value);
    public String realmGet$teamId();
    public void realmSet$teamId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$opponentName();
    public void realmSet$opponentName(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * endEpoch and epoch are primitive longs, so an unset time and a time of 0 cannot be told
     * apart.
     */
    public long realmGet$endEpoch();
    public void realmSet$endEpoch(long value);
    public long realmGet$epoch();
    public void realmSet$epoch(long value);
    public String realmGet$self();
    public void realmSet$self(String value);
    public String realmGet$homeTeamId();
    public void realmSet$homeTeamId(String value);
    public String realmGet$homeTeamName();
    public void realmSet$homeTeamName(String value);
    /**
     * Unlike the long times, the scores are boxed Integer, so null marks a score that was never
     * stored rather than a score of 0. Unboxing a null into int throws NullPointerException.
     */
    public Integer realmGet$homeScore();
    public void realmSet$homeScore(Integer value);
    public String realmGet$awayTeamId();
    public void realmSet$awayTeamId(String value);
    public String realmGet$awayTeamName();
    public void realmSet$awayTeamName(String value);
    public Integer realmGet$awayScore();
    public void realmSet$awayScore(Integer value);
    /**
     * Links one GameState object that holds the period, the clock and the sport-specific
     * sub-states. The link is null when none is stored.
     */
    public GameState realmGet$gameState();
    public void realmSet$gameState(GameState value);
    /**
     * conferenceGame, atHome, playHasStarted, customLocation and priority are primitive boolean,
     * so each reads false when unset.
     */
    public boolean realmGet$conferenceGame();
    public void realmSet$conferenceGame(boolean value);
    public String realmGet$winLossTie();
    public void realmSet$winLossTie(String value);
    public String realmGet$externalStatsUrl();
    public void realmSet$externalStatsUrl(String value);
    public boolean realmGet$atHome();
    public void realmSet$atHome(boolean value);
    public String realmGet$ticketsUrl();
    public void realmSet$ticketsUrl(String value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$eventTimeNotice();
    public void realmSet$eventTimeNotice(String value);
    public boolean realmGet$playHasStarted();
    public void realmSet$playHasStarted(boolean value);
    public boolean realmGet$customLocation();
    public void realmSet$customLocation(boolean value);
    public boolean realmGet$priority();
    public void realmSet$priority(boolean value);
    /**
     * audio and video are RealmList fields. On a managed object the getter returns a list backed
     * by the database, and the setter replaces the stored contents with the given elements.
     */
    public RealmList<Audio> realmGet$audio();
    public void realmSet$audio(RealmList<Audio> value);
    public RealmList<Video> realmGet$video();
    public void realmSet$video(RealmList<Video> value);
    public String realmGet$formattedDescription();
    public void realmSet$formattedDescription(String value);
    public Integer realmGet$opponentScore();
    public void realmSet$opponentScore(Integer value);
    public String realmGet$customScore();
    public void realmSet$customScore(String value);
    public String realmGet$customOutcome();
    public void realmSet$customOutcome(String value);
    public Integer realmGet$score();
    public void realmSet$score(Integer value);
    /**
     * playerStatistics and gameStatistics link the same types that GameStats holds as
     * playerStatistics and teamStatistics.
     */
    public PlayerStatistics realmGet$playerStatistics();
    public void realmSet$playerStatistics(PlayerStatistics value);
    public String realmGet$statisticsId();
    public void realmSet$statisticsId(String value);
    public String realmGet$statProvider();
    public void realmSet$statProvider(String value);
    public String realmGet$tournamentName();
    public void realmSet$tournamentName(String value);
    public GameStatistics realmGet$gameStatistics();
    public void realmSet$gameStatistics(GameStatistics value);
    /**
     * audioDisabled, videoDisabled, neutral, disableRewardGeofence and featuredEvent are boxed
     * Boolean, so each can be true, false or null. Check for null before unboxing, or test with
     * Boolean.TRUE.equals.
     */
    public Boolean realmGet$audioDisabled();
    public void realmSet$audioDisabled(Boolean value);
    public Boolean realmGet$videoDisabled();
    public void realmSet$videoDisabled(Boolean value);
    public Boolean realmGet$neutral();
    public void realmSet$neutral(Boolean value);
    public Boolean realmGet$disableRewardGeofence();
    public void realmSet$disableRewardGeofence(Boolean value);
    public String realmGet$locationName();
    public void realmSet$locationName(String value);
    /**
     * The five Attachment fields are independent links, so any one of them may be null while the
     * others are set.
     */
    public Attachment realmGet$image();
    public void realmSet$image(Attachment value);
    public Attachment realmGet$awayTeamLogoImage();
    public void realmSet$awayTeamLogoImage(Attachment value);
    public Attachment realmGet$homeTeamLogoImage();
    public void realmSet$homeTeamLogoImage(Attachment value);
    public Attachment realmGet$opponentLogoImage();
    public void realmSet$opponentLogoImage(Attachment value);
    public Integer realmGet$rewardPoints();
    public void realmSet$rewardPoints(Integer value);
    /**
     * Links an object of the Relationship type from the rewards package rather than a type from
     * the realm model package.
     */
    public Relationship realmGet$rewardableLocation();
    public void realmSet$rewardableLocation(Relationship value);
    public Boolean realmGet$featuredEvent();
    public void realmSet$featuredEvent(Boolean value);
    public RealmList<GeneralUrl> realmGet$generalUrls();
    public void realmSet$generalUrls(RealmList<GeneralUrl> value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$audioUrl();
    public void realmSet$audioUrl(String value);
    public String realmGet$audioBannerExternalUrl();
    public void realmSet$audioBannerExternalUrl(String value);
    public String realmGet$audioSubtitle();
    public void realmSet$audioSubtitle(String value);
    public String realmGet$audioTitle();
    public void realmSet$audioTitle(String value);
    public String realmGet$audioUrlType();
    public void realmSet$audioUrlType(String value);
    public Attachment realmGet$audioBannerImage();
    public void realmSet$audioBannerImage(Attachment value);
    public String realmGet$videoSubtitle();
    public void realmSet$videoSubtitle(String value);
    public String realmGet$videoTitle();
    public void realmSet$videoTitle(String value);
}
