/*
 * Helpers over the stored model: detached copies, null-safe text, epoch times (seconds, local day
 * boundaries), the stat configurations keyed for display, period and player statistics, and the raw
 * JSON statistics of teams and players flattened to key/text maps.
 */
package com.ixmerex.fan.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.Html;
import android.text.Spanned;

import com.google.common.base.Strings;
import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.model.realm.Detachable;
import com.ixmerex.fan.model.realm.Game;
import com.ixmerex.fan.model.realm.GameStatistics;
import com.ixmerex.fan.model.realm.IdReference;
import com.ixmerex.fan.model.realm.PeriodStat;
import com.ixmerex.fan.model.realm.PlayerStatConfig;
import com.ixmerex.fan.model.realm.RealmInteger;
import com.ixmerex.fan.model.realm.StatConfig;
import com.ixmerex.fan.model.realm.StatTuple;
import com.ixmerex.fan.model.realm.StatType;
import com.ixmerex.fan.model.realm.SummaryStatConfig;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ModelUtil {

    private ModelUtil() {
    }

    /** A detached copy of a model that can give one, else the object itself; null stays null. */
    public static <T extends RealmObject> T detach(T model) {
        if (model instanceof Detachable) {
            @SuppressWarnings("unchecked")
            T detached = ((Detachable<T>) model).getDetached();
            return detached;
        }
        return model;
    }

    public static <T extends RealmObject> List<T> detach(List<T> models) {
        List<T> detached = new ArrayList<>();
        for (T model : models) {
            detached.add(detach(model));
        }
        return detached;
    }

    /** A new RealmList of the items, each one that can give a detached copy detached; null stays null. */
    @SuppressWarnings("unchecked")
    public static <E> RealmList<E> detachList(RealmList<E> list) {
        if (list == null) {
            return null;
        }
        RealmList<E> copy = new RealmList<>();
        for (E item : list) {
            copy.add(item instanceof Detachable ? (E) ((Detachable<?>) item).getDetached() : item);
        }
        return copy;
    }

    /** The text, or "" for null. */
    public static String valueOf(String value) {
        return value == null ? "" : value;
    }

    public static String valueOf(boolean value) {
        return String.valueOf(value);
    }

    /** The number as text; null gives "0" when zeroIfNull, else "". */
    public static String valueOf(Integer value, boolean zeroIfNull) {
        if (value == null) {
            return zeroIfNull ? "0" : "";
        }
        return value.toString();
    }

    /** Whether the app is a debuggable build, which shows the debug settings. */
    public static boolean debugModeOn(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // ---- epoch times: the model's epochs are seconds

    public static long epochToMillis(long epoch) {
        return epoch * 1000L;
    }

    private static Calendar todayAtMidnight() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    public static long todayAtMidnightEpoch() {
        return dayOffsetFromTodayAtMidnightEpoch(0);
    }

    /** The start of the day that lies the given number of days from today (negative: before). */
    public static long dayOffsetFromTodayAtMidnightEpoch(int days) {
        Calendar day = todayAtMidnight();
        day.add(Calendar.DAY_OF_MONTH, days);
        return day.getTimeInMillis() / 1000L;
    }

    /** 11:59:59 pm of the day that lies the given number of days from today. */
    public static long dayOffsetFromTodayAt1159pm(int days) {
        return dayOffsetFromTodayAtMidnightEpoch(days + 1) - 1;
    }

    /** The midnight that ends the day of the given epoch. */
    public static long midnightAfterEpoch(long epoch) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(epochToMillis(epoch));
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, 1);
        return day.getTimeInMillis() / 1000L;
    }

    // ---- configurations and statistics

    /** The given map if it is filled, else the configs' attributes mapped to their labels, in order. */
    public static Map<String, String> getStatConfigsMap(Map<String, String> map,
            List<StatConfig> statConfigs) {
        if (map != null && !map.isEmpty()) {
            return map;
        }
        Map<String, String> built = new LinkedHashMap<>();
        if (statConfigs != null) {
            for (StatConfig statConfig : statConfigs) {
                built.put(statConfig.getAttribute(), statConfig.getDisplayName());
            }
        }
        return built;
    }

    /** The configs by display name, in order; none for null. */
    public static LinkedHashMap<String, PlayerStatConfig> getPlayerStatConfig(
            List<PlayerStatConfig> configs) {
        LinkedHashMap<String, PlayerStatConfig> byName = new LinkedHashMap<>();
        if (configs != null) {
            for (PlayerStatConfig config : configs) {
                byName.put(config.getDisplayName(), config);
            }
        }
        return byName;
    }

    /** The configs by display name, in order; none for null. */
    public static LinkedHashMap<String, SummaryStatConfig> getSummaryStatConfig(
            List<SummaryStatConfig> configs) {
        LinkedHashMap<String, SummaryStatConfig> byName = new LinkedHashMap<>();
        if (configs != null) {
            for (SummaryStatConfig config : configs) {
                byName.put(config.getDisplayName(), config);
            }
        }
        return byName;
    }

    /** The value of the statistic with the given key, or null. */
    public static String findStat(List<StatTuple> statistics, String key) {
        if (statistics != null) {
            for (StatTuple statistic : statistics) {
                if (statistic.getKey() != null && statistic.getKey().equals(key)) {
                    return statistic.getValue();
                }
            }
        }
        return null;
    }

    /** "number name", or the name alone when there is no number. */
    public static String getPlayerDisplayName(String number, String name) {
        if (Strings.isNullOrEmpty(number)) {
            return valueOf(name);
        }
        return number + " " + valueOf(name);
    }

    /** The period being played: the one of the highest order. */
    public static PeriodStat getCurrentPeriodStats(List<PeriodStat> periodStats) {
        PeriodStat current = null;
        for (PeriodStat periodStat : periodStats) {
            if (current == null || periodStat.getOrder() >= current.getOrder()) {
                current = periodStat;
            }
        }
        return current;
    }

    /**
     * The periods in order, with the periods not played yet added as empty ones (no scores) up to
     * the sport's regular number of periods.
     */
    public static List<PeriodStat> getRefactoredPeriodStats(List<PeriodStat> periodStats,
            int minNumberOfPeriods) {
        List<PeriodStat> ordered = new ArrayList<>(periodStats);
        Collections.sort(ordered, new Comparator<PeriodStat>() {
            @Override
            public int compare(PeriodStat a, PeriodStat b) {
                return Integer.compare(a.getOrder(), b.getOrder());
            }
        });
        int highest = ordered.isEmpty() ? 0 : ordered.get(ordered.size() - 1).getOrder();
        for (int order = highest + 1; order <= minNumberOfPeriods; order++) {
            PeriodStat empty = new PeriodStat();
            empty.setOrder(order);
            ordered.add(empty);
        }
        return ordered;
    }

    /** The ids of the references. */
    public static List<String> getIds(List<IdReference> references) {
        List<String> ids = new ArrayList<>();
        if (references != null) {
            for (IdReference reference : references) {
                ids.add(reference.getId());
            }
        }
        return ids;
    }

    /** The stored integers as ints, in order; null ones left out. */
    public static List<Integer> toList(List<RealmInteger> integers) {
        List<Integer> values = new ArrayList<>();
        if (integers != null) {
            for (RealmInteger integer : integers) {
                if (integer != null && integer.getValue() != null) {
                    values.add(integer.getValue());
                }
            }
        }
        return values;
    }

    /** A score with the penalty shoot-out score after it, smaller, in brackets. */
    public static Spanned formatPenaltyScore(String score, String penaltyScore) {
        return Html.fromHtml(score + " <small>(" + penaltyScore + ")</small>");
    }

    // ---- raw JSON

    /** The parsed object if there is one, else the raw text parsed; an empty object if neither. */
    public static JSONObject getJson(JSONObject json, String self) {
        if (json != null) {
            return json;
        }
        if (!Strings.isNullOrEmpty(self)) {
            try {
                return new JSONObject(self);
            } catch (JSONException e) {
                // not JSON: nothing to read
            }
        }
        return new JSONObject();
    }

    /**
     * Each key of the statistics with its value as text: numbers as written, an object or array as
     * its JSON text; null values left out.
     */
    public static Map<String, String> buildMap(JSONObject statistics) {
        Map<String, String> map = new LinkedHashMap<>();
        Iterator<String> keys = statistics.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            if (!statistics.isNull(key)) {
                map.put(key, statistics.optString(key));
            }
        }
        return map;
    }

    /** A football team's season statistics (own or opponents') as a key/text map. */
    public static Map<String, String> buildFootballTeamStatMap(JSONObject statistics) {
        return buildMap(statistics);
    }

    /** Whether the game is played at a neutral venue (neither team at home). */
    public static boolean isNeutralVenue(Game game) {
        return game != null && Boolean.TRUE.equals(game.isNeutral());
    }

    /** The venue list's entry with the given id (an arena's id or ALL_LOCATIONS), or null. */
    public static ArenaItem findArenaItemById(List<ArenaItem> arenaItems, String id) {
        if (arenaItems != null) {
            for (ArenaItem item : arenaItems) {
                if (item.getId() != null && item.getId().equals(id)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The timeouts each side has taken, from the game's team and opponent statistics (key
     * "timeouts"); null when the game has no statistics, without the sides that have the key.
     */
    public static Map<StatType, Integer> getTimeouts(Game game) {
        GameStatistics statistics = game == null ? null : game.getGameStatistics();
        if (statistics == null) {
            return null;
        }
        Map<StatType, Integer> timeouts = new LinkedHashMap<>();
        putTimeouts(timeouts, StatType.TEAM, findStat(statistics.getTeam(), "timeouts"));
        putTimeouts(timeouts, StatType.OPPONENT, findStat(statistics.getOpponent(), "timeouts"));
        return timeouts;
    }

    private static void putTimeouts(Map<StatType, Integer> timeouts, StatType side, String value) {
        try {
            if (value != null) {
                timeouts.put(side, Integer.parseInt(value.trim()));
            }
        } catch (NumberFormatException e) {
            // not a count: the side is left out
        }
    }
}
