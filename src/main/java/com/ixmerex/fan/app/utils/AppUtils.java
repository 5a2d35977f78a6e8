/*
 * Static helpers that read app state: whether this app's own process is in the foreground, and
 * which segmented-push subscriptions are stored in a private SharedPreferences file. The two
 * subscription helpers read the same string set under the same key. One turns each entry into a
 * team id; the other only checks for the special-event marker.
 */
package com.ixmerex.fan.app.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.ixmerex.fan.app.R;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;

public class AppUtils {

    public static boolean appInForeground(@NonNull Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The system may return no process list; that counts as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process whose name equals the package name counts, so processes with other
            // names are ignored, and only IMPORTANCE_FOREGROUND qualifies, not lower importance
            // levels.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    // Helper for segmented push, returns collection of team ids from shared preferences
    public static List<String> getSubscribedTeams(Context context) {
        List<String> listSubscribedTeams = new ArrayList<>();
        String prefSegmentEventTypes = context.getString(R.string.pref_segment_eventtypes);
        ArrayList<String> segmentedListEventTypes = new ArrayList<>();
        SharedPreferences notificationsPrefs; // contains segmented push data
        notificationsPrefs = context.getSharedPreferences(context.getString(R.string.segmented_notification_prefs),0);
        // A missing key leaves the result empty.
        if (notificationsPrefs.contains(prefSegmentEventTypes)) {
            segmentedListEventTypes.addAll(notificationsPrefs.getStringSet(prefSegmentEventTypes, Sets.<String>newCopyOnWriteArraySet()));

            for (String value : segmentedListEventTypes) {
                // Keeps the text after the first colon, e.g. "GAME:team42" gives "team42"; with no
                // colon indexOf returns -1, so substring(0) keeps the whole value.
                int indexOfColon = value.indexOf(":");
                String teamSubscription = value.substring(indexOfColon+1);
                listSubscribedTeams.add(teamSubscription);
            }
        }
        return listSubscribedTeams;
    }

    // Helper for segmented push. Returns true if subscribed to Special Events.
    public static boolean getSubscribedToSpecialEvents(Context context) {
        String prefSegmentEventTypes = context.getString(R.string.pref_segment_eventtypes);
        SharedPreferences notificationsPrefs; // contains segmented push data
        notificationsPrefs = context.getSharedPreferences(context.getString(R.string.segmented_notification_prefs), 0);
        ArrayList<String> segmentedListEventTypes = new ArrayList<String>();
        if(notificationsPrefs.contains(prefSegmentEventTypes)) {
            segmentedListEventTypes.addAll(notificationsPrefs.getStringSet(prefSegmentEventTypes, Sets.<String>newCopyOnWriteArraySet()));
        }
        // This needs an exact, case-sensitive match of the whole entry "EVENT"; an entry such as
        // "EVENT:x" does not count.
        if(segmentedListEventTypes.contains("EVENT")) {
            return true;
        }
        else {
            return false;
        }
    }
}
