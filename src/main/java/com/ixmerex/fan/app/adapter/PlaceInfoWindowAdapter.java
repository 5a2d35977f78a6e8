/*
 * Builds the custom Google Maps info window for place and arena markers. The marker's id is looked
 * up in a private copy of the id-to-marker map. The marker kind and place type then decide the
 * title, description, icon, action text and which rows show, and configInfoWindow writes these
 * onto one view inflated in the constructor. The same view object is returned for every marker, so
 * each call overwrites what the previous marker showed.
 */
package com.ixmerex.fan.app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.devspark.robototextview.widget.RobotoTextView;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.model.ArenaMarker;
import com.ixmerex.fan.app.model.BaseMarker;
import com.ixmerex.fan.app.model.PlaceMarker;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import logging.AppLogger;

import java.util.HashMap;
import java.util.Map;

public class PlaceInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

    /**
     * Copied in the constructor, so markers added to the caller's map afterwards are not found
     * here.
     */
    private final Map<String, BaseMarker> placesByMarkerId;
    private final View view;
    private final Context context;
    /**
     * Child views are re-fetched on every getInfoWindow call and kept in these fields for
     * configInfoWindow to read, so they must be assigned before it runs.
     */
    private View divider;
    private RobotoTextView titleView;
    private RobotoTextView descriptionView;
    private ImageView placeTypeIconView;
    private ImageView contentIcon;
    private View contentIndicatorRow;
    private RobotoTextView contentIndicatorText;

    @SuppressLint("InflateParams")
    public PlaceInfoWindowAdapter(Context context, Map<String, BaseMarker> placesByMarkerId) {
        // Inflated with no parent because the map renders the window itself; this single view is
        // reused for all markers.
        this.view = LayoutInflater.from(context).inflate(R.layout.mm_place_info, null);
        this.context = context;
        this.placesByMarkerId = new HashMap<>(placesByMarkerId);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        BaseMarker placeMarker = placesByMarkerId.get(marker.getId());
        ImageView pointerView = (ImageView) view.findViewById(R.id.pointer);
        titleView = (RobotoTextView) view.findViewById(R.id.title);
        descriptionView = (RobotoTextView) view.findViewById(R.id.description);
        placeTypeIconView = (ImageView) view.findViewById(R.id.place_image);
        divider  = view.findViewById(R.id.divider);
        contentIndicatorRow  = view.findViewById(R.id.content_indicator_row);
        contentIndicatorText = (RobotoTextView) view.findViewById(R.id.content_indicator_text);
        contentIcon = (ImageView) view.findViewById(R.id.content_icon);


        // Default action text; only the content branch below replaces it with the view-details
        // text.
        String directionsText = context.getString(R.string.get_directions);
        int pointerResource = R.drawable.arrow_down_interactive;

        if (placeMarker instanceof PlaceMarker) {
            int imageVisibility = View.VISIBLE, dividerVisibility = View.VISIBLE;
            int contentIndicatorVisibility = View.VISIBLE, contentIconVisibility = View.VISIBLE;

            PlaceMarker place = (PlaceMarker) placeMarker;
            // Branch order matters: showDirections wins over content, and content wins over
            // parking lots. For example, a place with content and a null showDirections shows view
            // details, hides the content icon and keeps the interactive arrow.
            if (place.getShowDirections() != null && place.getShowDirections()) {
                // Showing directions
                contentIconVisibility = View.VISIBLE;

            } else if (place.getPlaceType().hasContent()) {

                // Showing View Details for all markers which has on-board content
                directionsText = context.getString(R.string.view_details);
                contentIconVisibility = View.GONE;

            } else if (place.getPlaceType().equals(PlaceSubTypeEnum.PARKING_LOTS)) {

                // parking lots keep the directions row and icon visible

            } else {
                // Plain places hide the action row and its icon and use the non-interactive arrow,
                // matching the click listener, which only logs taps on such places.
                contentIndicatorVisibility = View.GONE;
                contentIconVisibility = View.GONE;
                pointerResource = R.drawable.arrow_down;
            }

            configInfoWindow(place.getName(), place.getDescription(), directionsText, place.getMarkerResourceId(),
                    imageVisibility, dividerVisibility, contentIndicatorVisibility, contentIconVisibility);

        } else if (placeMarker instanceof ArenaMarker) {
            ArenaMarker arenaMarker = (ArenaMarker) placeMarker;
            configInfoWindow(arenaMarker.getName(), arenaMarker.getDescription(), directionsText,
            		arenaMarker.getMarkerLabelResourceId(), View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE);

        } else {
            // A null result lets the map fall back to getInfoContents, which also returns null, so
            // unknown markers get the map's default window.
            return null;
        }
        
        // ignore a missing pointer resource
        try {
            // show the pointer resource needed for this marker
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The themed getDrawable overload exists only from Lollipop, so older releases use
                // the unthemed call. A missing drawable is logged and the window is still
                // returned.
                pointerView.setImageDrawable(context.getResources().getDrawable(pointerResource, context.getTheme()));
            } else {
                pointerView.setImageDrawable(context.getResources().getDrawable(pointerResource));
            }
        } catch(Resources.NotFoundException ex) {
            AppLogger.error(ex.getMessage());
        }
        
        return view;
    }

    /**
     * Each visibility argument is a View constant such as VISIBLE or GONE, applied to the matching
     * cached child view.
     */
    private void configInfoWindow(String name, String description, String directions, int iconResource, int imageVisible,
                                  int dividerVisible, int contentIndicatorVisibility, int contentIconVisibility) {
        titleView.setText(name);
        descriptionView.setText(description);
        contentIndicatorText.setText(directions);
        placeTypeIconView.setImageResource(iconResource);

        placeTypeIconView.setVisibility(imageVisible);
        divider.setVisibility(dividerVisible);
        contentIndicatorRow.setVisibility(contentIndicatorVisibility);
        contentIcon.setVisibility(contentIconVisibility);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
