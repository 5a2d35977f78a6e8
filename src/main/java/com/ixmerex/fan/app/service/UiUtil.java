/*
 * Helpers the screens share: dates relative to today, resources looked up by name, permissions,
 * links (the in-app browser, other apps, the Play Store), the slide animations of the audio
 * panel, map values, the selected seat section, and the push notification tags (the selected
 * segments, live-game alerts, rewards membership and the arenas the device is in).
 */
package com.ixmerex.fan.app.service;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.LatLng;
import com.google.common.base.Strings;
import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.activity.InternalWebView;
import com.ixmerex.fan.app.model.DisplayableDate;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.realm.Arena;
import com.ixmerex.fan.model.realm.Game;

import io.realm.Sort;

import org.joda.time.LocalDate;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logging.AppLogger;

public final class UiUtil {

    /** Where an event stands against today (and, for games, against its play). */
    public enum RelativeDate {
        PAST, PAST_GAME, TODAY, LIVE, FUTURE, COMPLETE, STALE
    }

    /** The kinds of notification segments a fan can pick. */
    public enum SegmentType {
        EVENT_TYPES, DEMOGRAPHICS
    }

    /** Default-preferences key prefix of the seat section picked per arena; the arena id follows. */
    private static final String CURRENT_SECTION = "current_section_";
    /** Default-preferences key of the in-arena notification tags. */
    private static final String IN_ARENA_TAGS = "in_arena_tags";
    private static final String IN_ARENA_TAG_PREFIX = "in_arena_";

    private UiUtil() {
    }

    public static RelativeDate dateRelativeToToday(long epoch) {
        LocalDate day = new LocalDate(epoch * 1000L);
        LocalDate today = LocalDate.now();
        if (day.isBefore(today)) {
            return RelativeDate.PAST;
        }
        return day.isEqual(today) ? RelativeDate.TODAY : RelativeDate.FUTURE;
    }

    public static DisplayableDate getDate(long epoch) {
        return new DisplayableDate(epoch);
    }

    public static void openInternalWebview(Context context, String url) {
        Intent intent = new Intent(context, InternalWebView.class);
        intent.putExtra(InternalWebView.URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openExternalLink(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLogger.error(e, "No app opens " + url);
        }
    }

    /** Opens the store in its own task, leaving no trace in the back stack. */
    public static Intent addPlayStoreIntentFlags(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return intent;
    }

    /** The drawable of that name, or null when the app has none. */
    public static Drawable getDrawableRes(Context context, String name) {
        int id = getDrawableResId(context, name);
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /** The id of the drawable of that name, 0 when the app has none. */
    public static int getDrawableResId(Context context, String name) {
        if (Strings.isNullOrEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** A resource name made from a name pattern (a string with one %s) and a number. */
    public static String getResName(Context context, int patternRes, int number) {
        return context.getString(patternRes, String.valueOf(number));
    }

    public static boolean isPermissionEnabled(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether a permission request's result grants the given permission. */
    public static boolean isPermissionGranted(String[] permissions, int[] grantResults, String permission) {
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (permissions[i].equals(permission)) {
                return grantResults[i] == PackageManager.PERMISSION_GRANTED;
            }
        }
        return false;
    }

    public static boolean getBooleanSharedPrefResult(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static LatLng createLatLng(String latitude, String longitude) {
        return new LatLng(parseDouble(latitude), parseDouble(longitude));
    }

    private static double parseDouble(String value) {
        try {
            return Strings.isNullOrEmpty(value) ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static float getFloatFromDimen(Context context, int dimenRes) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(dimenRes, value, true);
        return value.type == TypedValue.TYPE_FLOAT ? value.getFloat() : value.getDimension(context.getResources().getDisplayMetrics());
    }

    /**
     * Reads a list of string maps from an XML resource, one map per element under the root, from
     * the element's attributes: {@code <overlays><overlay img="..." centerLat="..."/>...</overlays>}.
     * The list to add to, the name of the elements to read and the values every map starts from may
     * be given; null stands for a new list, every element, and no values.
     */
    public static ArrayList<Map<String, String>> getHashMapRes(XmlPullParser parser, ArrayList<Map<String, String>> maps,
                                                               String elementName, Map<String, String> defaults) {
        ArrayList<Map<String, String>> result = maps == null ? new ArrayList<>() : maps;
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getDepth() == 2
                        && (elementName == null || elementName.equals(parser.getName()))) {
                    Map<String, String> map = defaults == null ? new HashMap<>() : new HashMap<>(defaults);
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        map.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    result.add(map);
                }
            }
        } catch (XmlPullParserException | IOException e) {
            AppLogger.error(e, "Could not read a map resource");
        }
        return result;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** Grows from 0 to 1 like an exponential: slowly at first, fast near the end. */
    public static float exponentialDelayedGrowth(float offset) {
        return (float) ((Math.exp(5 * offset) - 1) / (Math.exp(5) - 1));
    }

    /** Cross-fades two views with the slide of a panel: the first shows when closed, the second when open. */
    public static void swapViewsAnimation(float offset, View collapsedView, View expandedView) {
        collapsedView.setAlpha(1 - offset);
        expandedView.setAlpha(offset);
        collapsedView.setVisibility(offset >= 1 ? View.INVISIBLE : View.VISIBLE);
        expandedView.setVisibility(offset <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    /** Screens opened to slide in over a background get the detail background, others the general one. */
    public static void setBackground(AppContext appContext, View baseLayout, Context context) {
        if (baseLayout == null || appContext == null || context == null) {
            return;
        }
        baseLayout.setBackgroundColor(ContextCompat.getColor(context,
                appContext.isTransitionBackground() ? R.color.detail_background : R.color.general_bg));
    }

    /** "1st", "2nd", "3rd", "4th", ... for a number given as text; other text comes back as it is. */
    public static String getNumericSuffix(Context context, String number) {
        int n;
        try {
            n = Integer.parseInt(Strings.nullToEmpty(number).trim());
        } catch (NumberFormatException e) {
            return Strings.nullToEmpty(number);
        }
        int suffix;
        if (n % 100 >= 11 && n % 100 <= 13) {
            suffix = R.string.gd_round_suffix_th;
        } else if (n % 10 == 1) {
            suffix = R.string.gd_round_suffix_st;
        } else if (n % 10 == 2) {
            suffix = R.string.gd_round_suffix_nd;
        } else if (n % 10 == 3) {
            suffix = R.string.gd_round_suffix_rd;
        } else {
            suffix = R.string.gd_round_suffix_th;
        }
        return n + context.getString(suffix);
    }

    /** Whether the app's own team is the home side of the game. */
    public static boolean appTeamIsHomeTeam(Game game) {
        if (!Strings.isNullOrEmpty(game.getHomeTeamId())) {
            return game.getHomeTeamId().equals(game.getTeamId());
        }
        return game.isAtHome();
    }

    /** The id of the seat section the fan picked at that arena, or null. */
    public static String getCurrentSection(Context context, String arenaId) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(CURRENT_SECTION + arenaId, null);
    }

    /** The segment keys the fan picked for a segment (by its preference key), or null when never picked. */
    public static List<String> getSelectedSegments(Context context, int prefTag) {
        Set<String> stored = segmentPrefs(context).getStringSet(context.getString(prefTag), null);
        return stored == null ? null : new ArrayList<>(stored);
    }

    /**
     * The device's push tags: the keys of the picked segments, the live-game preference key when
     * live-game alerts are on, the rewards member tag, and a tag per arena the device is in.
     */
    public static Set<String> getNotificationTags(Context context) {
        Set<String> tags = new LinkedHashSet<>();
        SharedPreferences segments = segmentPrefs(context);
        for (int prefTag : new int[]{R.string.pref_segment_eventtypes, R.string.pref_segment_demographics}) {
            tags.addAll(segments.getStringSet(context.getString(prefTag), new HashSet<>()));
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String liveGame = context.getString(R.string.pref_livegame);
        if (prefs.getBoolean(liveGame, true)) {
            tags.add(liveGame);
        }
        String rewardsMember = context.getString(R.string.rewards_member_tag);
        if (segments.getBoolean(rewardsMember, false)) {
            tags.add(rewardsMember);
        }
        tags.addAll(prefs.getStringSet(IN_ARENA_TAGS, new HashSet<>()));
        return tags;
    }

    /** Keeps one tag per arena that the location is in, and registers the device's tags again. */
    public static void setInArenaNotificationTags(Context context, Location location) {
        Set<String> inArena = new HashSet<>();
        for (Arena arena : App.dataService().fetchAllArenas("name", Sort.ASCENDING)) {
            if (isInArena(arena, location)) {
                inArena.add(IN_ARENA_TAG_PREFIX + arena.getId());
            }
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit().putStringSet(IN_ARENA_TAGS, inArena).apply();
        App.mobileService().registerTags(getNotificationTags(context));
    }

    /** Whether the location lies within the arena's geofence radius (metres) of its centre. */
    public static boolean isInArena(Arena arena, Location location) {
        if (arena == null || location == null || arena.getGeofenceRadius() <= 0) {
            return false;
        }
        float[] distance = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), arena.getLatitude(), arena.getLongitude(), distance);
        return distance[0] <= arena.getGeofenceRadius();
    }

    private static SharedPreferences segmentPrefs(Context context) {
        return context.getSharedPreferences(context.getString(R.string.segmented_notification_prefs), Context.MODE_PRIVATE);
    }
}
