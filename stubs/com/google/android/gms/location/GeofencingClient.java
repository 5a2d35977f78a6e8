/*
 * Stand-in for play-services-location's GeofencingClient, whose geofences are watched by the Google
 * Play services app, which this device does not have (the served class is left out of the build).
 * This one watches them itself over Android's LocationManager: it follows the enabled providers'
 * locations and, when one enters or leaves a geofence's circle, sends the geofences' PendingIntent
 * with the extras that Play services' geofencing sends and GeofencingEvent.fromIntent reads (the
 * transition and the triggering location). With the initial trigger ENTER, a first location inside
 * a geofence counts as entering it.
 */
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {

    private static final String EXTRA_TRANSITION = "com.google.android.location.intent.extra.transition";
    private static final String EXTRA_TRIGGERING_LOCATION = "com.google.android.location.intent.extra.triggering_location";

    private final Context context;
    private final LocationManager locationManager;
    private final Map<PendingIntent, Watch> watches = new HashMap<>();

    public GeofencingClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        // Play services keeps earlier geofences on the same PendingIntent and replaces only those
        // with a matching request id; here a new request drops all of the intent's earlier
        // geofences.
        removeGeofences(pendingIntent);
        Watch watch = new Watch(pendingIntent, request.getInitialTrigger());
        for (Geofence geofence : request.getGeofences()) {
            watch.circles.add(circleOf(geofence));
        }
        watches.put(pendingIntent, watch);
        // Only the providers enabled at this moment are followed.
        for (String provider : locationManager.getProviders(true)) {
            locationManager.requestLocationUpdates(provider, 0, 0, watch, Looper.getMainLooper());
        }
        // The task succeeds at once, where Play services' task can fail, for example when
        // geofencing is not available.
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        Watch watch = watches.remove(pendingIntent);
        if (watch != null) {
            locationManager.removeUpdates(watch);
        }
        return Tasks.forResult(null);
    }

    /** A geofence's circle, from its parcel (fields 4 latitude, 5 longitude, 6 radius, 7 transition types). */
    private static Circle circleOf(Geofence geofence) {
        Circle circle = new Circle();
        Parcel parcel = Parcel.obtain();
        try {
            ((Parcelable) geofence).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 4: circle.latitude = SafeParcelReader.readDouble(parcel, header); break;
                    case 5: circle.longitude = SafeParcelReader.readDouble(parcel, header); break;
                    case 6: circle.radius = SafeParcelReader.readFloat(parcel, header); break;
                    case 7: circle.transitions = SafeParcelReader.readInt(parcel, header); break;
                    default: SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
        } finally {
            parcel.recycle();
        }
        return circle;
    }

    private static final class Circle {
        double latitude;
        double longitude;
        float radius;
        int transitions;
        Boolean inside;
    }

    private final class Watch implements LocationListener {
        final PendingIntent pendingIntent;
        final int initialTrigger;
        final List<Circle> circles = new ArrayList<>();

        Watch(PendingIntent pendingIntent, int initialTrigger) {
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
        }

        @Override
        public void onLocationChanged(Location location) {
            boolean entered = false;
            boolean exited = false;
            for (Circle circle : circles) {
                float[] distance = new float[1];
                Location.distanceBetween(location.getLatitude(), location.getLongitude(), circle.latitude, circle.longitude, distance);
                boolean inside = distance[0] <= circle.radius;
                boolean first = circle.inside == null;
                // Unlike Play services, initial triggers EXIT and DWELL do nothing here, and dwell
                // transitions and expiry are never reported.
                if (inside && (first ? (initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0 : !circle.inside)) {
                    entered |= (circle.transitions & Geofence.GEOFENCE_TRANSITION_ENTER) != 0;
                } else if (!inside && !first && circle.inside) {
                    exited |= (circle.transitions & Geofence.GEOFENCE_TRANSITION_EXIT) != 0;
                }
                circle.inside = inside;
            }
            if (entered) {
                send(Geofence.GEOFENCE_TRANSITION_ENTER, location);
            }
            if (exited) {
                send(Geofence.GEOFENCE_TRANSITION_EXIT, location);
            }
        }

        private void send(int transition, Location location) {
            try {
                // Play services also sends the list of triggering geofences; this intent holds
                // only the transition and the location.
                pendingIntent.send(context, 0, new Intent()
                        .putExtra(EXTRA_TRANSITION, transition)
                        .putExtra(EXTRA_TRIGGERING_LOCATION, location));
            } catch (PendingIntent.CanceledException e) {
                removeGeofences(pendingIntent);
            }
        }
    }
}
