/*
 * Decides whether the user may check in to an event and how many reward points that event is
 * worth. The time checks turn an event's start and end epochs, shifted by its team's offsets, into
 * one of four ordered states. The place checks resolve a place or arena for the event and compare
 * its distance from the app's current location with a radius. The point lookups walk a fixed chain
 * of fallbacks from the event itself through its teams, the rewardable place and the global
 * rewards configuration. One shared instance holds the context and preferences of its first
 * caller.
 */
package com.ixmerex.fan.app.rewards;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.EventViewModel;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.realm.Act;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Event;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.RewardsConfiguration;
import com.ixmerex.fan.model.realm.Team;
import com.ixmerex.fan.model.rewards.fragments.Relationship;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.common.base.Strings;

import java.util.Calendar;

public class CheckInManager {

    /**
     * Time-window states returned by getTimeWindowState, numbered in the order an event passes
     * through them: before the countdown, in the countdown, in the open window, and after it.
     */
    public static final int BEFORE_TIME_WINDOW = 0;
    public static final int IN_COUNTDOWN_TIME = 1;
    public static final int IN_TIME_WINDOW = 2;
    public static final int AFTER_TIME_WINDOW = 3;
    /**
     * Length of the countdown phase in seconds (1800); the countdown ends exactly where the
     * check-in window opens.
     */
    private static final int COUNT_DOWN_TIME_WINDOW = 30 * 60; // 30 minutes
    private static FusedLocationProviderClient locationClient;
    private static CheckInManager instance;
    private SharedPreferences sharedPreferences;
    private static final String DEVELOPER_LOCATION_MODE = "developerLocationMode";

    private Context context;

    private boolean developerLocationModeOn = false;

    private Location currentLocation;

    private CheckInManager(Context activity) {
        this.context = activity;
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        developerLocationModeOn = sharedPreferences.getBoolean(DEVELOPER_LOCATION_MODE, false);
    }


    /**
     * Creates the shared instance on the first call only; that caller's context is the one kept,
     * and contexts passed on later calls are ignored.
     */
    public static CheckInManager getInstance(Context activity) {
        if (instance == null) {
            instance = new CheckInManager(activity);
        }

        return instance;
    }

    /**
     * Persists the flag asynchronously through apply(); the stored value is read back into the
     * field only when an instance is constructed.
     */
    public void setDeveloperLocationMode(boolean value) {
        sharedPreferences.edit().putBoolean(DEVELOPER_LOCATION_MODE, value).apply();
    }

    public boolean isInTimeWindow(Event event) {
        return getTimeWindowState(event) == IN_TIME_WINDOW;
    }

    /**
     * The window opens at the event epoch minus the team's start offset and closes at the end
     * epoch plus the team's end offset; with no team both offsets are zero. Example: epoch 36000
     * and start offset 3600 give a start of 32400 and a countdown start of 30600, so at a current
     * time of 31000 the result is IN_COUNTDOWN_TIME.
     */
    public int getTimeWindowState(Event event) {
        Team team = App.dataService().fetchTeam(event.getTeamId());
        int defaultStart = 0;
        int defaultEnd = 0;

        if (team != null) {
            defaultStart = team.getDefaultRewardableEventStartTimeOffsetSeconds();
            defaultEnd = team.getDefaultRewardableEventEndTimeOffsetSeconds();
        }

        // Current time in whole seconds, the same unit as the epoch fields, which the conversion
        // below multiplies by 1000 to get milliseconds.
        long currentTimeSeconds = System.currentTimeMillis() / 1000;

        long startTimeSeconds =  event.getEpoch() - defaultStart;
        long countDownTimeSeconds =  startTimeSeconds - COUNT_DOWN_TIME_WINDOW;
        // An end epoch of zero means no end time is known; the zero placeholder chosen here is
        // replaced by the block below.
        long endTimeSeconds = event.getEndEpoch() == 0 ? 0 : (event.getEndEpoch() + defaultEnd);

        // if no end time, set to 4AM on the day after the event
        if (event.getEndEpoch() == 0) {
            // The calendar uses the device's default time zone, so the 4AM cutoff is local time,
            // and the team's end offset is not added on this path.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(event.getEpoch() * 1000L);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 4);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            endTimeSeconds = calendar.getTimeInMillis() / 1000L;
        }

        // The checks run in time order, so each branch can rely on the earlier bounds having
        // passed; both ends of the open window are inclusive.
        if (currentTimeSeconds < countDownTimeSeconds) {
            return BEFORE_TIME_WINDOW;
        } else if (currentTimeSeconds < startTimeSeconds) {
            return IN_COUNTDOWN_TIME;
        } else if (currentTimeSeconds >= startTimeSeconds && currentTimeSeconds <= endTimeSeconds) {
            return IN_TIME_WINDOW;
        } else {
            return AFTER_TIME_WINDOW;
        }

    }

    /**
     * Minutes left until the window opens, truncated toward zero by integer division: 125 seconds
     * left gives 2, and once the start has passed the value turns negative, so 90 seconds past
     * gives -1.
     */
    public long getCountDownTimeRemaining(Event event) {
        Team team = App.dataService().fetchTeam(event.getTeamId());
        int defaultStart = 0;

        if (team != null) {
            defaultStart = team.getDefaultRewardableEventStartTimeOffsetSeconds();
        }

        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        long startTimeSeconds =  event.getEpoch() - defaultStart;

        return (startTimeSeconds - currentTimeSeconds) / 60;
    }

    /**
     * Finds the point to measure from in this order: the event's rewardable place, its rewardable
     * arena, the act's own arena, then the team's arena. If no arena is found at the end, the user
     * is reported as outside.
     */
    public boolean isInGeoFence(Event event) {

        Relationship rewardableLocation = event.getRewardableLocation();
        Place place =  null;
        Arena arena = null;
        Location eventLocation = null;

        if (rewardableLocation != null) {
            rewardableLocation = event.getRewardableLocation();

            // Any type other than PLACE, compared without regard to case, is treated as an arena
            // id. A PLACE id with no stored place leaves both lookups null, so the code falls
            // through to the act or team arena.
            if (rewardableLocation.getType().equalsIgnoreCase("PLACE")) {
                place = App.dataService().fetchPlace(rewardableLocation.getId());
            } else {
                // Arena
                arena = App.dataService().fetchArenaById(rewardableLocation.getId());
            }
        }

        // Default radius in meters, the unit Location.distanceTo returns; a stored radius of
        // exactly zero keeps this default.
        float geoFenceRadius = 100.0F;

        if (place == null) {
            // no rewardableLocation set, we assume arena is the team's home arena or the arena set on an act
            if (arena == null) {
                if (event instanceof Act) {
                    arena = App.dataService().fetchArenaById(((Act)event).getArenaId());
                } else {
                    arena = App.dataService().fetchArenaByTeamId(event.getTeamId());
                }
            }

            if (arena == null) return false;

            // Only latitude and longitude are set on the target location, which is all distanceTo
            // needs.
            eventLocation = new Location(LocationManager.GPS_PROVIDER);
            eventLocation.setLatitude(arena.getLatitude());
            eventLocation.setLongitude(arena.getLongitude());

            if (arena.getGeofenceRadius() != 0.0F) {
                geoFenceRadius = arena.getGeofenceRadius();
            }
        } else {
            eventLocation = new Location(LocationManager.GPS_PROVIDER);
            eventLocation.setLatitude(place.getLatitude());
            eventLocation.setLongitude(place.getLongitude());

            if (place.getGeofenceRadius() != 0.0F) {
                geoFenceRadius = place.getGeofenceRadius();
            }
        }

        return isInGeoFence(eventLocation, geoFenceRadius);
    }

    /**
     * Also stores the app's current location in the currentLocation field as a side effect.
     * Returns false when no current location is known; a distance exactly equal to the radius
     * counts as inside.
     */
    public boolean isInGeoFence(Location location, float geofence) {

        currentLocation = getCurrentLocation();

        if (currentLocation != null) {

            DiagnosticLogger.log(
                    "Current Location at check in: "
                            + currentLocation.getLatitude()
                            + " "
                            + currentLocation.getLongitude()
            );

            DiagnosticLogger.log(
                    "Arena Location to check in: "
                            + location.getLatitude()
                            + " "
                            + location.getLongitude()
            );

            // Straight-line distance in meters between the target point and the current location.
            double distance = location.distanceTo(currentLocation);
            DiagnosticLogger.log("CheckInManager Distance - " + distance + " Geofence - " + geofence);

            if (Math.abs(distance) <= geofence) {
                return true;
            }

        } else {
            DiagnosticLogger.log("Current Location at check in is null");
        }

        return false;
    }

    public Location getCurrentLocation() {
        return App.getCurrentLocation();
    }

    /**
     * True only when both the app's own location preference and the system location setting are
     * on; the preference is checked first, so the system setting is never read when the preference
     * is off.
     */
    public boolean areLocationServicesOn() {
        String prefKey = context.getString(R.string.pref_location);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        boolean locationOn = false;

        if (preferences.getBoolean(prefKey, false)) {

            // From KitKat on, the system location mode is read, and a missing setting counts as
            // off. On older releases location counts as on when the allowed-providers string is
            // non-empty.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try {
                    int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

                    locationOn = locationMode != Settings.Secure.LOCATION_MODE_OFF;
                } catch (Settings.SettingNotFoundException ex) {
                    locationOn = false;
                }
            } else {
                String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);

                locationOn = !TextUtils.isEmpty(locationProviders);
            }
        }

        return locationOn;
    }

    /**
     * Dispatches on the view model's kind; anything that is not a game is read as an act.
     */
    public static Integer getEventPoints(EventViewModel event) {

        if (event.isGame()) {
            return getEventPoints(event.getGame());
        } else {
            return getEventPoints(event.getAct());
        }

    }

    /**
     * A game counts as a home game when it has no location name and a non-null home team id. Both
     * branches try, in order, the game's own points, the home team's default, the away team's
     * default, the rewardable place's points and then the global default, returning null when none
     * is set. An away game with no rewardable location is worth 0 rather than null.
     */
    public static Integer getEventPoints(Game game) {

        if (Strings.isNullOrEmpty(game.getLocationName()) && game.getHomeTeamId() != null) {
            // This is a home game
            if (game.getRewardPoints() != null) return game.getRewardPoints();

            Team homeTeam = null;
            Team awayTeam = null;

            if (!Strings.isNullOrEmpty(game.getHomeTeamId())) {
                homeTeam = App.dataService().fetchTeam(game.getHomeTeamId());
            }

            if (!Strings.isNullOrEmpty(game.getAwayTeamId())) {
                awayTeam = App.dataService().fetchTeam(game.getAwayTeamId());
            }

            if (homeTeam != null && homeTeam.getDefaultRewardablePoints() != null) {
                return homeTeam.getDefaultRewardablePoints();
            }

            if (awayTeam != null && awayTeam.getDefaultRewardablePoints() != null) {
                return awayTeam.getDefaultRewardablePoints();
            }

            // neither team has a default rewardable point value set
            Relationship eventRewardableLocation = game.getRewardableLocation();

            // A home game without a rewardable location skips the place step and goes straight to
            // the rewards configuration.
            if (eventRewardableLocation != null) {
                Place eventPlace = App.dataService().fetchPlace(eventRewardableLocation.getId());
                if (eventPlace != null && eventPlace.getRewardPoints() != null) {
                    return eventPlace.getRewardPoints();
                }

                // TODO: How to handle an Arena Rewardable location?
            }

            // Nothing has a points value. Let's get the point value from the default configuration
            RewardsConfiguration rewardsConfiguration = App.dataService().fetchRewardsConfiguration();

            if (rewardsConfiguration != null && rewardsConfiguration.getDefaultEventPoints() != null) {
                return rewardsConfiguration.getDefaultEventPoints();
            }
        } else {
            // Away Game
            // Event must have an eventRewardableLocation set in order to have
            // rewards points
            if (game.getRewardableLocation() == null)  return 0;

            // Event has an eventRewardableLocation
            // Now checking to see if eventRewardablePoints value has been set
            if (game.getRewardPoints() != null) return game.getRewardPoints();

            // No event point value set
            // Now looking to see if default rewardable points has been set for the home or away team
            Team homeTeam = null;
            Team awayTeam = null;

            if (!Strings.isNullOrEmpty(game.getHomeTeamId())) {
                homeTeam = App.dataService().fetchTeam(game.getHomeTeamId());
            }

            if (!Strings.isNullOrEmpty(game.getAwayTeamId())) {
                awayTeam = App.dataService().fetchTeam(game.getAwayTeamId());
            }

            if (homeTeam != null && homeTeam.getDefaultRewardablePoints() != null) {
                return homeTeam.getDefaultRewardablePoints();
            }

            if (awayTeam != null && awayTeam.getDefaultRewardablePoints() != null) {
                return awayTeam.getDefaultRewardablePoints();
            }
            // Neither team has a default point value, fall back to the rewardable place
            if (game.getRewardableLocation() != null) {

                Relationship eventRewardableLocation = game.getRewardableLocation();
                // Only a Place record is looked up here, so an id that names an arena finds no
                // place and the lookup falls through to the configuration.
                Place eventPlace = App.dataService().fetchPlace(eventRewardableLocation.getId());

                if (eventPlace != null && eventPlace.getRewardPoints() != null) {
                    return eventPlace.getRewardPoints();
                }

                // TODO: How to handle an Arena Rewardable location?
            }

            // Nothing has a points value. Let's get the point value from the default configuration
            RewardsConfiguration rewardsConfiguration = App.dataService().fetchRewardsConfiguration();

            if (rewardsConfiguration != null && rewardsConfiguration.getDefaultEventPoints() != null) {
                return rewardsConfiguration.getDefaultEventPoints();
            }
        }

        return null;
    }

    /**
     * An act without a rewardable location returns null, unlike an away game, which returns 0.
     * Otherwise the order is the act's own points, its team's default, the rewardable place's
     * points and then the global default.
     */
    public static Integer getEventPoints(Act act) {

        if (act.getRewardableLocation() == null) return null;
        if (act.getRewardPoints() != null) return act.getRewardPoints();

        // Event does not have a point value, see if the team has a defaultRewardablePoint value
        if (!Strings.isNullOrEmpty(act.getTeamId())) {
            Team eventTeam = App.dataService().fetchTeam(act.getTeamId());
            if (eventTeam != null && eventTeam.getDefaultRewardablePoints() != null) {
                return eventTeam.getDefaultRewardablePoints();
            }
        }

        // If no team or team doesn't have a defaultRewardablePoints set, then use getRewardablePoints on a Place
        Relationship eventRewardableLocation = act.getRewardableLocation();
        // The rewardable location cannot be null here, because the first check in this method
        // already returned for that case.
        Place eventPlace = App.dataService().fetchPlace(eventRewardableLocation.getId());

        if (eventPlace != null && eventPlace.getRewardPoints() != null) {
            return eventPlace.getRewardPoints();
        }

        // TODO: Support getting point values from Arenas

        // Nothing has a points value. Let's get the point value from the default configuration
        RewardsConfiguration rewardsConfiguration = App.dataService().fetchRewardsConfiguration();

        if (rewardsConfiguration != null && rewardsConfiguration.getDefaultEventPoints() != null) {
            return rewardsConfiguration.getDefaultEventPoints();
        }

        return null;
    }

}
