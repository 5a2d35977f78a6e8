package com.ixmerex.fan.app.model;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Attachment;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GeneralUrl;
import com.ixmerex.fan.model.realm.Video;
import com.ixmerex.fan.model.rewards.fragments.Relationship;

import io.realm.RealmList;

/**
 * One face for a game or an act on the event screens (media, social, check-in): the fields both
 * have, the game-only ones (teams, home flag) with act defaults, and the event's home arena.
 */
public class EventViewModel {

    private final Game game;
    private final Act act;

    public EventViewModel(Game game) {
        this.game = game;
        this.act = null;
    }

    public EventViewModel(Act act) {
        this.game = null;
        this.act = act;
    }

    public boolean isGame() {
        return game != null;
    }

    public Game getGame() {
        return game;
    }

    public Act getAct() {
        return act;
    }

    public Event getAsEvent() {
        return game != null ? game : act;
    }

    public String getId() {
        return getAsEvent().getId();
    }

    public String getName() {
        return getAsEvent().getName();
    }

    public String getTeamId() {
        return getAsEvent().getTeamId();
    }

    public String getHomeTeamId() {
        return game != null ? game.getHomeTeamId() : null;
    }

    public String getAwayTeamId() {
        return game != null ? game.getAwayTeamId() : null;
    }

    /** A game at its home arena; an act is always at its own arena. */
    public boolean isAtHome() {
        return game == null || game.isAtHome();
    }

    /** The arena the event is held at: the home team's arena for a game, the act's arena for an act. */
    public Arena getHomeArena() {
        if (game != null) {
            return game.getHomeTeamId() == null ? null : App.dataService().fetchArenaByTeamId(game.getHomeTeamId());
        }
        return act.getArenaId() == null ? null : App.dataService().fetchArenaById(act.getArenaId());
    }

    public String getLocationName() {
        return game != null ? game.getLocationName() : act.getLocationName();
    }

    public String getEventTimeNotice() {
        return getAsEvent().getEventTimeNotice();
    }

    public String getFormattedDescription() {
        return game != null ? game.getFormattedDescription() : act.getFormattedDescription();
    }

    public String getTicketsUrl() {
        return game != null ? game.getTicketsUrl() : act.getTicketsUrl();
    }

    public RealmList<GeneralUrl> getGeneralUrls() {
        return game != null ? game.getGeneralUrls() : act.getGeneralUrls();
    }

    public RealmList<Audio> getAudio() {
        return game != null ? game.getAudio() : act.getAudio();
    }

    public RealmList<Video> getVideo() {
        return game != null ? game.getVideo() : act.getVideo();
    }

    /** Never null: an unset flag means enabled. */
    public Boolean getAudioDisabled() {
        return Boolean.TRUE.equals(game != null ? game.getAudioDisabled() : act.getAudioDisabled());
    }

    /** Never null: an unset flag means enabled. */
    public Boolean getVideoDisabled() {
        return Boolean.TRUE.equals(game != null ? game.getVideoDisabled() : act.getVideoDisabled());
    }

    /** True when rewards check-in does not require being inside the arena's geofence. */
    public boolean getGeofenceDisabled() {
        return Boolean.TRUE.equals(game != null ? game.getDisableRewardGeofence() : act.getDisableRewardGeofence());
    }

    public Attachment getVideoDetailPromoImage() {
        return game != null ? game.getVideoDetailPromoImage() : act.getVideoDetailPromoImage();
    }

    public Relationship getRewardableLocation() {
        return getAsEvent().getRewardableLocation();
    }

    public Integer getRewardPoints() {
        return getAsEvent().getRewardPoints();
    }
}
