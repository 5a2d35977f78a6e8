/*
 * Builds an AudioResource for a game, act or promotion and works out its start time, end time and
 * playback state from epoch seconds plus offsets. The game and act constructors compute the times
 * first, then derive the state and store the times in the resource. generateAudioResource later
 * fills the display fields and makes the resource MainActivity's current track. Static helpers
 * recompute the end time of that current track and format epoch seconds for display.
 */
package com.ixmerex.fan.app.utils;

import android.app.Activity;
import android.net.Uri;
import android.text.format.DateUtils;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.MainActivity;
import com.ixmerex.fan.app.adapter.AttachmentImageSource;
import com.ixmerex.fan.app.model.AudioResource;
import com.ixmerex.fan.app.model.AudioState;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Audio;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Promotion;
import com.ixmerex.fan.model.realm.Team;
import com.google.common.base.Optional;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AudioUtil {

    private Audio audio;
    private String eventName;
    private String id;
    private long startTime, endTime;
    private AudioState state;
    /**
     * Cast from the Activity passed in, so callers must pass a MainActivity or the constructor
     * throws ClassCastException.
     */
    private MainActivity mainActivity;


    /**
     * One per instance; the constructors set its times and image, and generateAudioResource fills
     * the rest.
     */
    private AudioResource audioResource = new AudioResource();
    private Act act;
    private Game game;

    public AudioUtil(Act act, Audio audio, Activity mainActivity) {
        this.eventName = act.getName();
        this.state = AudioState.Live;
        this.act = act;
        this.audio = audio;
        this.mainActivity = (MainActivity)mainActivity;
        this.id = act.getId();


        // The times must be computed before the state, because getStateFromDate reads startTime
        // and endTime.
        initStartEndTimeForActs();
        this.state = getStateFromDate(startTime, endTime);

        audioResource.setAudioStartTime(startTime);
        audioResource.setAudioEndTime(endTime);

        audioResource.setEventImage(act.getImage());

    }


    public AudioUtil(Game game, Audio audio, Activity mainActivity){
        this.eventName = game.getName();
        this.game = game;
        this.audio = audio;
        this.mainActivity = (MainActivity)mainActivity;
        this.id = game.getId();

        initStartEndTimeForGames();
        this.state = getStateFromDate(startTime, endTime);

        audioResource.setAudioStartTime(startTime);
        audioResource.setAudioEndTime(endTime);

        audioResource.setEventImage(game.getImage());
    }

    // This is for promotions-audio. startTime and endTime are not initialized here
    public AudioUtil(Promotion promotion, Activity mainActivity){
        this.eventName = promotion.getName();
        // The state stays Live because no state is derived from dates here, and only the
        // promotion's first audio is used, so the promotion needs at least one audio entry.
        this.state = AudioState.Live;
        this.audio = promotion.getAudio().get(0);
        this.mainActivity = (MainActivity)mainActivity;
        this.id = promotion.getId();
    }



    /**
     * All values are epoch seconds. Start is the game epoch minus an offset taken from the audio,
     * or else from the team default; it is 0 when neither exists. End is the end epoch plus an
     * offset from the same sources; with neither, it is the end epoch plus 86400, or 0 when the
     * end epoch is 0. E.g. epoch 1000 with an audio start offset of 600 gives start 400; end epoch
     * 5000 with no offsets gives end 91400.
     */
    private void initStartEndTimeForGames() {
        if(audio.getStartTimeOffsetSeconds() == null){
            if(getDefaultStartTimeOffset(game) == null) {
                startTime = 0;
            }else{
                startTime = game.getEpoch() - getDefaultStartTimeOffset(game).intValue();
            }

        }else {
            startTime = game.getEpoch() - audio.getStartTimeOffsetSeconds().intValue();
        }

        if(audio.getEndTimeOffsetSeconds() == null){
            if(getDefaultEndTimeOffset(game) == null) {
                if(game.getEndEpoch() == 0){
                    endTime = 0;
                }else {
                    endTime = game.getEndEpoch() + 86400;
                }
            }else{
                endTime = game.getEndEpoch() + getDefaultEndTimeOffset(game).intValue();
            }

        }else {
            endTime = game.getEndEpoch() + audio.getEndTimeOffsetSeconds().intValue();
        }
    }

    /**
     * These are the same rules as for games, applied to the act's epochs and team.
     */
    private void initStartEndTimeForActs() {
        if(audio.getStartTimeOffsetSeconds() == null){
            if(getDefaultStartTimeOffset(act) == null) {
                startTime = 0;
            }else{
                startTime = act.getEpoch() - getDefaultStartTimeOffset(act).intValue();
            }

        }else {
            startTime = act.getEpoch() - audio.getStartTimeOffsetSeconds().intValue();
        }

        if(audio.getEndTimeOffsetSeconds() == null){
            if(getDefaultEndTimeOffset(act) == null) {
                if(act.getEndEpoch() == 0){
                    endTime = 0;
                }else {
                    endTime = act.getEndEpoch() + 86400;
                }
            }else{
                endTime = act.getEndEpoch() + getDefaultEndTimeOffset(act).intValue();
            }

        }else {
            endTime = act.getEndEpoch() + audio.getEndTimeOffsetSeconds().intValue();
        }
    }


    // Team default offsets, used when the audio has no offsets of its own
    private static Integer getDefaultStartTimeOffset(Game game)
    {
        Team team = App.dataService().fetchTeam(game.getTeamId());

        // Null means no team default, so the caller falls back to 0 or to the 86400-second rule.
        if (team == null)
            return null;

        return team.getDefaultAudioStartTimeOffsetSeconds();
    }

    private static Integer getDefaultStartTimeOffset(Act act) {
        Team team = null;

        // An act may have no team id, so the lookup is skipped instead of being passed a null id.
        if (act.getTeamId() != null) {
            team = App.dataService().fetchTeam(act.getTeamId());
        }

        if (team == null) {
            return null;
        }

        return team.getDefaultAudioStartTimeOffsetSeconds();
    }

    private static Integer getDefaultEndTimeOffset(Game game) {
        Team team = App.dataService().fetchTeam(game.getTeamId());

        if (team == null)
            return null;

        return team.getDefaultAudioEndTimeOffsetSeconds();
    }

    private static Integer getDefaultEndTimeOffset(Act act) {
        Team team = null;

        if (act.getTeamId() != null) {
            team = App.dataService().fetchTeam(act.getTeamId());
        }

        if (team == null) {
            return null;
        }

        return team.getDefaultAudioEndTimeOffsetSeconds();
    }

    // Helper function that updates the end time of our global audio resource
    public static void UpdateExistingAudioResource(Game game) {
        Audio audio = null;
        if (game.getAudio() != null && game.getAudio().size() > 0) {
            audio = game.getAudio().get(0);
        } else { // Audio through team default
            Team team = App.dataService().fetchTeam(game.getTeamId());

            audio = team == null ? null : team.getDefaultAudio();
        }
        if (audio != null) {

            long endTime = 0;
            // Only the end time of the current track changes. It is the end epoch plus the team
            // default end offset when the audio has no offset of its own and a default exists; in
            // every other case it is the end epoch plus 86400. Unlike the constructors, an end
            // epoch of 0 still gives 86400 here.
            if(audio.getEndTimeOffsetSeconds() == null) {
                if (getDefaultEndTimeOffset(game) != null) {
                    endTime = game.getEndEpoch() + getDefaultEndTimeOffset(game).intValue();
                }else{
                    endTime = game.getEndEpoch() + 86400;
                }
            }else{
                endTime = game.getEndEpoch() + 86400;
            }



            // access the currently playing audio resource to modify it
            AudioResource ar = MainActivity.getAudioResource();
            ar.setAudioEndTime(endTime);
        }
    }

    // Helper function that updates the end time of our global audio resource
    public static void UpdateExistingAudioResource(Act act) {
        // Same rules as the game version, using the act's audio, team and end epoch.
        Audio audio = null;
        if (act.getAudio() != null && act.getAudio().size() > 0) {
            audio = act.getAudio().get(0);
        } else { // Audio through team default
            Team team = act.getTeamId() == null ? null : App.dataService().fetchTeam(act.getTeamId());
            audio = team == null ? null : team.getDefaultAudio();
        }
        if (audio != null) {

            long endTime = 0;
            if(audio.getEndTimeOffsetSeconds() == null) {
                if (getDefaultEndTimeOffset(act) != null) {
                    endTime = act.getEndEpoch() + getDefaultEndTimeOffset(act).intValue();
                }else{
                    endTime = act.getEndEpoch() + 86400;
                }
            }else{
                endTime = act.getEndEpoch() + 86400;
            }



            // access the currently playing audio resource to modify it
            AudioResource ar = MainActivity.getAudioResource();
            ar.setAudioEndTime(endTime);
        }
    }



    /**
     * Call this only after a constructor. It uses the listen_to string when the audio has no title
     * and leaves the banner image URL unset when the attachment yields no URI. Its last step
     * replaces MainActivity's current track with this resource.
     */
    public AudioResource generateAudioResource() {
        audioResource.setEventName(eventName);
        audioResource.setTitle(Optional.fromNullable(audio.getTitle()).or(mainActivity.getString(R.string.listen_to)));
        audioResource.setSubtitle(audio.getSubtitle());
        audioResource.setBannerExternalUrl(ModelUtil.valueOf(audio.getBannerExternalUrl()));
        audioResource.setMediaUrl(audio.getUrl());
        audioResource.setEventId(id);

        AttachmentImageSource attachmentImageSource = new AttachmentImageSource(audio.getBannerImage());
        Uri imageUri = attachmentImageSource.getImageUri();
        if (imageUri != null) {
            audioResource.setBannerImageUrl(imageUri.toString());
        }

        audioResource.setState(state);

        // Sets the audio resource so it holds the current track
        MainActivity.setAudioResource(audioResource);

        return audioResource;
    }

    /**
     * Order matters: Past is checked first, and only when an end time exists (0 means none). After
     * that the state is Live if now is after the start, Today if the start falls on today's date,
     * and Upcoming otherwise. A start of 0 always gives Live. E.g. start 400 and end 91400 give
     * Past at now 100000 and Live at now 500.
     */
    private AudioState getStateFromDate(long startTime, long endTime) {
        if(endTime != 0) {
            if(isInPast(startTime, endTime)){
                return AudioState.Past;
            }
        }

        if(this.isAudioLive()) {
            return AudioState.Live;
        }else if (DateUtils.isToday(startTime * 1000)) {
            return AudioState.Today;
        }else{
            return AudioState.Upcoming;
        }

    }


    private boolean isAudioLive() {
        return getNowEpoch() > startTime;
    }

    private boolean isInPast(long startTime, long endTime) {
        // An end before the start is never treated as past, so the live and date checks decide
        // instead.
        if(startTime > endTime) {
            return false;
        }else {
            return getNowEpoch() > endTime;
        }

    }

    private long getNowEpoch() {
        return System.currentTimeMillis()/1000;
    }

    /**
     * Adds 60 seconds before integer division, so 125 or 120 seconds left both give 3; because
     * Java truncates toward zero, up to 119 seconds past the end still gives 0.
     */
    public static long minutesLeft(long audioEndTime) {
        return ((audioEndTime - (System.currentTimeMillis()/1000)) + 60) / 60;
    }

    public static String dateStringFromEpoch(long epoch) {
        // Epoch seconds are scaled to milliseconds, and the result uses the device's default time
        // zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        return sdf.format(new Date(epoch * 1000));
    }

    public static String timeStringFromEpoch(long epoch) {
        // Uses a 12-hour clock with an AM/PM marker and the time zone name.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a z");
        return sdf.format(new Date(epoch * 1000));
    }



}
