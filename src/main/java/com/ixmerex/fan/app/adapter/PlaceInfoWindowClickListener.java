/*
 * Handles taps on a marker's info window. It resolves the marker through a private copy of the
 * id-to-marker map and logs the tap. It then either opens the place detail screen or starts
 * driving directions in an external maps app. Places with content go to MapPlaceDetailActivity,
 * while parking lots, places flagged to show directions, and arenas go to getDirections.
 */
package com.ixmerex.fan.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.ixmerex.fan.app.activity.MapPlaceDetailActivity;
import com.ixmerex.fan.app.model.ArenaMarker;
import com.ixmerex.fan.app.model.BaseMarker;
import com.ixmerex.fan.app.model.PlaceMarker;
import com.ixmerex.fan.app.model.ViewType;
import com.ixmerex.fan.model.AppContext;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.service.RemoteLogger;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.HashMap;
import java.util.Map;

public class PlaceInfoWindowClickListener implements GoogleMap.OnInfoWindowClickListener {

    private final Map<String, BaseMarker> placesByMarkerId;
    private final Activity mapActivity;

    public PlaceInfoWindowClickListener(Activity mapActivity, Map<String, BaseMarker> placesByMarkerId) {
        this.mapActivity = mapActivity;
        this.placesByMarkerId = new HashMap<String, BaseMarker>(placesByMarkerId);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        BaseMarker placeMarker = placesByMarkerId.get(marker.getId());
        // Checks run in this order: content (unless flagged to show directions), then parking lots,
        // then the showDirections flag, which must be non-null and true. A place matching none of
        // them is only logged.
        if (placeMarker instanceof PlaceMarker) {
            PlaceMarker place = (PlaceMarker) placeMarker;
            RemoteLogger.logMapInfoWindowTapEvent(place);
            if (place.getPlaceType().hasContent() && !Boolean.TRUE.equals(place.getShowDirections())) {
                // Launch Map Place Detail Activity
                AppContext context = new AppContext(ViewType.PLACE);
                context.setPlaceSubTypeEnum(place.getPlaceType());
                context.setId(place.getPlaceId());
                // The arena id is copied only when present; otherwise setArenaId is not called.
                if (place.getArenaId() != null) {
                    context.setArenaId(place.getArenaId());
                }
                MapPlaceDetailActivity.launch(mapActivity, context);
            } else if (place.getPlaceType().equals(PlaceSubTypeEnum.PARKING_LOTS)) {
                // Directions to Parking Lots
                // get directions
                RemoteLogger.logGetdirectionsTapEvent(placeMarker);
                getDirections(place.getPosition());
            } else if (place.getShowDirections() != null && place.getShowDirections()) {
                RemoteLogger.logGetdirectionsTapEvent(placeMarker);
                getDirections(place.getPosition());
            }

        } else if (placeMarker instanceof ArenaMarker) {

            //log "get directions" button tap
            RemoteLogger.logGetdirectionsTapEvent(placeMarker);

            // get directions
            getDirections(placeMarker.getPosition());
        }
    }

    private void getDirections(LatLng latLng) {
        // The destination is the marker's latitude and longitude joined by a comma; for a position
        // of 40.5, -111.9 the query starts daddr=40.5,-111.9.
        String uri = "http://maps.google.com/maps?daddr="+latLng.latitude+","+latLng.longitude+"&f=d&dirflg=d&nav=1";
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_DOCUMENT exists only from Lollipop, so older releases use CLEAR_WHEN_TASK_RESET
        // instead. NO_HISTORY keeps the maps screen off the back stack once the user leaves it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        }
        // startActivity throws ActivityNotFoundException if no installed app can handle the view
        // intent.
        mapActivity.startActivity(intent);
    }
}
