package com.ixmerex.fan.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.service.ContextEngine;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.diagnostics.DiagnosticLogger;
import com.ixmerex.fan.model.realm.Arena;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.google.common.collect.Sets;

import io.realm.Sort;

import java.util.List;
import java.util.Set;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {

    /**
     * Receives and handles Geofence transition alerts and notifications.
     * <p/>
     */
    @Override
    public void onReceive(Context context, final Intent intent) {

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent.hasError()) {
            DiagnosticLogger.log("GeofenceBroadcastReceiver error " + geofencingEvent.getErrorCode());
            return;
        }

        // Get the location that triggered the event
        Location triggeringLocation = geofencingEvent.getTriggeringLocation();

        List<Arena> arenaList = App.dataService().fetchAllArenas("name", Sort.ASCENDING);

        Set<String> ids = Sets.newHashSet();

        if (triggeringLocation != null) {
            DiagnosticLogger.log("GeofenceBroadcastReceiver " + triggeringLocation.toString());
        }

        // Update the geofence state for the transition
        getGeofenceTransitionDetails(
                geofencingEvent.getGeofenceTransition(),
                triggeringLocation
        );

        UiUtil.setInArenaNotificationTags(context, triggeringLocation);

        // add arena to set
        for (Arena arena : arenaList) {
            if (UiUtil.isInArena(arena, triggeringLocation)) {
                ids.add(arena.getId());
            }
        }

        App.setInArenaIds(ids);
    }

    /**
     * Maps geofence transition types to their human-readable equivalents.
     *
     * @param geofenceTransition    A transition type constant defined in Geofence
     * @param loc                   The location that triggered the transition
     * @return A String indicating the type of transition
     */
    private String getGeofenceTransitionDetails(int geofenceTransition, Location loc) {

        switch (geofenceTransition) {

            case Geofence.GEOFENCE_TRANSITION_ENTER:
                ContextEngine.setInGeofence(true, loc);
                DiagnosticLogger.log("Geofence entered");
                return "Enjoy your stay.";
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return "Been here a while eh?";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                ContextEngine.setInGeofence(false, loc);
                DiagnosticLogger.log("Geofence exited");
                return "Come back soon.";
            default:
                return "UNKNOWN";
        }
    }
}
