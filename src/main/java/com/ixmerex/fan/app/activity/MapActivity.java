/*
 * Shows a Google Map of places, arena markers, the user's section markers and image ground
 * overlays, with a bottom-sheet filter by place subtype and a footer ad. Startup loads places from
 * the local data service and reads default camera values and overlay definitions from resources.
 * Once the map is ready, it adds the markers and moves the camera to a requested place or a
 * default view. Each camera move sets marker visibility by zoom, and the first move adds ground
 * overlays. A one-time remote places call in onResume rebuilds the markers, and DATALOAD_UPDATE
 * broadcasts recompute the default view; the marker maps are shared with the info window adapter
 * and click listener.
 */
package com.ixmerex.fan.app.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmerex.fan.app.App;
import com.ixmerex.fan.app.R;
import com.ixmerex.fan.app.adapter.MapMarkerFilterAdapter;
import com.ixmerex.fan.app.adapter.PlaceInfoWindowAdapter;
import com.ixmerex.fan.app.adapter.PlaceInfoWindowClickListener;
import com.ixmerex.fan.app.model.ArenaItem;
import com.ixmerex.fan.app.model.ArenaMarker;
import com.ixmerex.fan.app.model.BaseMarker;
import com.ixmerex.fan.app.model.MapOverlay;
import com.ixmerex.fan.app.model.PlaceMarker;
import com.ixmerex.fan.app.service.UiUtil;
import com.ixmerex.fan.app.utils.EnabledFeaturesUtil;
import com.ixmerex.fan.app.widget.DFPAd;
import com.ixmerex.fan.app.widget.DividerItemDecoration;
import com.ixmerex.fan.app.widget.ScrimInsetsFrameLayout;
import com.ixmerex.fan.app.widget.StaticAd;
import com.ixmerex.fan.app.widget.Updateable;
import com.ixmerex.fan.model.ModelUtil;
import com.ixmerex.fan.model.PlaceSubTypeEnum;
import com.ixmerex.fan.model.realm.DfpConfiguration;
import com.ixmerex.fan.model.realm.Place;
import com.ixmerex.fan.model.realm.School;
import com.ixmerex.fan.model.realm.Section;
import com.ixmerex.fan.service.RemoteLogger;
import com.ixmerex.fan.service.aws.AwsCallManager;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;

import logging.AppLogger;

import io.realm.Sort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MapActivity extends BaseActivity implements MapMarkerFilterAdapter.OnFilterSelectListener,
    ScrimInsetsFrameLayout.OnInsetsCallback, Updateable, AwsCallManager.CallManagerCallback,
    GoogleMap.OnCameraMoveListener, GoogleMap.OnMapLoadedCallback {

  /**
   * Request code matched in onRequestPermissionsResult to route the fine-location permission
   * answer.
   */
  private static final int ACCESS_LOCATION_DATA_PERMISSION_REQUEST = 0;

  /**
   * Anchors info windows at the centre of the marker icon, as fractions of its width and height.
   */
  private static final float INFO_WINDOW_ANCHOR_X = 0.5f;
  private static final float INFO_WINDOW_ANCHOR_Y = 0.5f;
  /**
   * Section markers show only at zoom 19 or more; for example, at zoom 18.5 they are hidden.
   */
  private static final float ZOOM_LEVEL_SECTION_MARKER_THRESHOLD = 19.0f;
  /**
   * Arena markers show only below zoom 16.5, so zooming in past it hides them in favour of place
   * and section detail.
   */
  private static final float ZOOM_LEVEL_SHOW_ALL_ARENAS_MARKER_THRESHOLD = 16.5f;

  /**
   * Intent extra key holding the id of a place to centre on; it is read both from the launch
   * intent and from results handed back in onActivityResult.
   */
  private static final String ZOOM_MAP = MapActivity.class.getName() + ".intent.ZOOM_MAP";

  /**
   * Set while the update receiver handles a broadcast, so a call that arrives before it finishes
   * returns at once.
   */
  private boolean isCurrentlyLoading;
  private GoogleMap map;
  private AwsCallManager callManager;

  @BindView(R.id.drawerLayout)
  DrawerLayout drawerLayout;

  @BindView(R.id.mapScrimInset)
  ScrimInsetsFrameLayout mapScrimInset;

  @BindView(R.id.mapDfpAd)
  DFPAd mapDfpAd;

  @BindView(R.id.mapStaticAd)
  StaticAd mapStaticAd;

  @BindView(R.id.bottom_sheet)
  LinearLayout markerFilterSheet;

  @BindView(R.id.filterList)
  RecyclerView markerFilterList;

  protected BroadcastReceiver updateReceiver;

  /**
   * Place id to focus on, taken from the ZOOM_MAP extra; null or empty means show the default
   * view.
   */
  private String id;
  /**
   * Keyed by Google Maps marker id, holding both place and arena markers; the info window adapter
   * and click listeners look markers up here, so it must be filled before setupInfoWindows.
   */
  private Map<String, BaseMarker> placesByMarkerId = Maps.newHashMap();
  /**
   * Keyed by place id, holding place markers only; zoomMapToPlaceOrDefault and showHideMarkers use
   * it.
   */
  private Map<String, PlaceMarker> placesToMarkers = Maps.newHashMap();

  private List<Place> places;
  private ArrayList<PlaceSubTypeEnum> placeTypes;
  private BottomSheetBehavior markerFilterBehavior;

  private List<Marker> arenaMarkers = new ArrayList<>();
  private List<Marker> sectionMarkers = new ArrayList<>();
  private List<MapOverlay> mapOverlays = new ArrayList<>();
  private ArrayList<Map<String, String>> mapOverlaysArrayList = new ArrayList<>();
  /**
   * True from initMapDefaultValues until the first camera move, which adds the ground overlays
   * once.
   */
  private boolean initialLoad;
  /**
   * Last camera position seen in onCameraMove, reused by onSuccess to reapply visibility after a
   * rebuild.
   */
  private CameraPosition cameraPosition;
  private float defaultCenterZoom;
  private LatLng defaultCenterPoint;
  private float defaultPlaceZoom;
  private float defaultArenaZoom;
  private float defaultAllLocationZoom;
  private LatLngBounds defaultZoomBounds;
  private boolean permissionRequested;
  /**
   * Ensures the remote places call runs only on the first onResume of this instance.
   */
  private boolean madePlacesCallOnce = false;

  private static Intent getLaunchIntent(Activity activity) {
    return new Intent(activity, MapActivity.class);
  }

  public static void launch(Activity activity) {
    launch(activity, null);
  }

  /**
   * With a null zoomMap no extra is set, so the map opens on its default view.
   */
  public static void launch(Activity activity, String zoomMap) {
    final Intent launch = getLaunchIntent(activity);

    if (zoomMap != null) {
      launch.putExtra(ZOOM_MAP, zoomMap);
    }

    // Coming from a place detail screen, the intent is handed back as that screen's result and it
    // finishes instead of stacking a new map; onActivityResult then reads the same ZOOM_MAP extra.
    if (activity instanceof MapPlaceDetailActivity) {
      activity.setResult(Activity.RESULT_OK, launch);
      activity.finish();
    } else {
      ActivityCompat.startActivity(activity, launch, null);
      activity.overridePendingTransition(R.anim.pull_in_right, 0);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      setInsetListener();
    }

    // ZoomMap extra could come from this intent or result back from intent depending on if we
    // came from place detail activity or not
    id = getIntent().getStringExtra(ZOOM_MAP);

    // Places are loaded before the map is ready because the marker filter sheet, set up below, and
    // addMarkers in the map callback both read them.
    places = App.dataService().fetchAllPlacesWithLocation("type", Sort.ASCENDING);
    initMapDefaultValues();

    // The callback runs later, after setupActionBar and setupMarkerFilterSheet, so anything it
    // uses must be initialised before then or inside it.
    getMapFragment().getMapAsync(new OnMapReadyCallback() {
      @Override
      public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        map.setOnMapLoadedCallback(MapActivity.this);
        map.setOnCameraMoveListener(MapActivity.this);
        setupMap();
        // Runs after setupMap so the place markers exist when looking up the requested id.
        zoomMapToPlaceOrDefault(id, null, true);
      }
    });

    setupActionBar();
    setupMarkerFilterSheet();

    // Created here but first used in onResume, which always follows onCreate.
    callManager = new AwsCallManager(this);
  }

  private void initMapDefaultValues() {
    // These resource strings must parse as floats; a malformed value makes Float.parseFloat throw
    // and onCreate fail.
    defaultAllLocationZoom = Float.parseFloat(getString(R.string.defaultAllLocationZoom));

    defaultCenterZoom = Float.parseFloat(getString(R.string.defaultCenterZoom));
    defaultCenterPoint = UiUtil.createLatLng(getString(R.string.defaultCenterLat),
        getString(R.string.defaultCenterLng));
    defaultPlaceZoom = Float.parseFloat(getString(R.string.defaultPlaceZoom));
    defaultArenaZoom = Float.parseFloat(getString(R.string.defaultArenaZoom));

    // Initial Map Load
    initialLoad = true;

    LatLng nE = UiUtil.createLatLng(getString(R.string.defaultZoomCornerNELat),
        getString(R.string.defaultZoomCornerNELon));
    LatLng sW = UiUtil.createLatLng(getString(R.string.defaultZoomCornerSWLat),
        getString(R.string.defaultZoomCornerSWLon));
    // Bounds from the arena list are the fallback, replaced below when all four corner coordinates
    // are configured.
    defaultZoomBounds = getCenterFromArenas();

    // Any corner component equal to 0.0 counts as not configured; for example, a NE latitude of
    // 0.0 keeps the arena-derived bounds even if the other three are set.
    if (nE.latitude != 0.0 && nE.longitude != 0.0 && sW.latitude != 0.0 && sW.longitude != 0.0) {
      defaultZoomBounds = new LatLngBounds(sW, nE);
    }

    // Each entry is one overlay's attribute map from res/xml/map_overlays.xml, turned into a
    // MapOverlay below.
    mapOverlaysArrayList =
        UiUtil.getHashMapRes(getResources().getXml(R.xml.map_overlays), null, null, null);

    // Load overlay resources from res/xml/map_overlays.xml
    for (Map<String, String> map : mapOverlaysArrayList) {
      mapOverlays.add(new MapOverlay(getBaseContext(), map));
    }

    // Set default zoom and lat/lng for current venue
    setOverlayDefaults(getSelectedMenuItemIndex());
  }

  /**
   * Builds bounds around the arena coordinates, starting from index 1 so the first entry of
   * arenaItems is left out.
   */
  private LatLngBounds getCenterFromArenas() {
    LatLngBounds.Builder builder = new LatLngBounds.Builder();

    for (int i = 1; i < arenaItems.size(); i++) {
      builder.include(arenaItems.get(i).getArena().getLatLng());
    }

    return builder.build();
  }

  private void setupMap() {
    map.getUiSettings().setMapToolbarEnabled(false);
    map.getUiSettings().setZoomGesturesEnabled(true);
    map.getUiSettings().setZoomControlsEnabled(true);

    map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    // Top padding keeps the map's controls and camera centring clear of the header bar.
    map.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.header_bar_height), 0, 0);

    // The location layer is enabled by default unless the user turned the location preference off.
    boolean isLocationServiceEnabled =
        sharedPreferences.getBoolean(getString(R.string.pref_location), true);

    if (isLocationServiceEnabled) {
      enableMyLocation();
    }

    try {
      // Clears section markers from an earlier setup so addSectionMarker below starts from an
      // empty list.
      if (sectionMarkers != null && !sectionMarkers.isEmpty()) {
        sectionMarkers.clear();
      }

      // setMapStyle returns false when the style cannot be applied; a missing raw resource instead
      // throws NotFoundException and skips the marker setup below.
      if (map.setMapStyle(MapStyleOptions.loadRawResourceStyle(getBaseContext(), R.raw.map_styles))) {
        AppLogger.info("Loading map_styles.json was a success!");
      } else {
        AppLogger.error("Loading map_styles.json failed!");
      }

      // Place markers go in before setupInfoWindows, which hands placesByMarkerId to the adapter
      // and listeners.
      addMarkers();
      addSectionMarker();
      addArenaMarker();
      setupInfoWindows();

    } catch (Resources.NotFoundException e) {
      AppLogger.warn("map_styles.json not found!\n%s", e.getMessage());
    } catch (Throwable throwable) {
      AppLogger.exception(throwable, "Something went wrong OnMapReadyCallback() -> onMapReady(GoogleMap)\n");
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    RemoteLogger.logPageView(id, RemoteLogger.Page.map_page);
    RemoteLogger.logGeneralPageView();

    // getUpdateReceiver creates the receiver on first call, so this branch always registers it;
    // onPause unregisters it.
    if (getUpdateReceiver() != null) {
      registerReceiver(updateReceiver, getIntentFilter());
    }

    setupAd();

    // The callback's onSuccess or onFailure reports the result; success rebuilds all markers from
    // fresh data.
    if (!madePlacesCallOnce) {
      callManager.addCall("places");
      callManager.doCalls(this);
      madePlacesCallOnce = true;
    }
  }

  @Override
  public void onPause() {
    super.onPause();

    if (updateReceiver != null) {
      unregisterReceiver(updateReceiver);
    }

    mapStaticAd.setActive(false);
  }

  @Override
  public int getLayoutResource() {
    return R.layout.activity_map;
  }

  @Override
  public BroadcastReceiver getUpdateReceiver() {

    // Created lazily once and reused, so register and unregister work on the same instance.
    if (updateReceiver == null) {
      updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

          if (isCurrentlyLoading) {
            return; // return every subsequent call to onReceive() until we're done loading
          }

          isCurrentlyLoading = true;
          int venueMenuSelectedItemIndex;

          // A broadcast may name the selected venue index; otherwise the current menu selection is
          // used to recompute the default camera.
          if (intent.hasExtra("venueMenuSelectedIndex")) {
            venueMenuSelectedItemIndex = intent.getIntExtra("venueMenuSelectedIndex", 0);
          } else {
            venueMenuSelectedItemIndex = getSelectedMenuItemIndex();
          }

          setOverlayDefaults(venueMenuSelectedItemIndex);
          zoomMapToPlaceOrDefault(id, null, true);

          isCurrentlyLoading = false;
        }
      };
    }

    return updateReceiver;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {

    if (R.id.menu_arena == menuItem.getItemId()) {
      RemoteLogger.logEvent(RemoteLogger.RemoteLogEvent.venue_menu_icon_tap);
      showVenueList(findViewById(menuItem.getItemId()), false);

    } else if (R.id.menu_filter == menuItem.getItemId()) {
      showHideMarkerFilterSheet();
    }

    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.map_menu, menu);

    // In single-venue mode the venue picker item is hidden.
    if (!App.isMultiVenue() && menu != null && menu.findItem(R.id.menu_arena) != null) {
      menu.findItem(R.id.menu_arena).setVisible(false);
    }

    // The filter item is made visible only when there are places; otherwise it keeps whatever
    // visibility the menu resource gives it.
    if (menu != null && menu.findItem(R.id.menu_filter) != null) {
      if (shouldShowMarkerFilter()) {
        menu.findItem(R.id.menu_filter).setVisible(true);
      }
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onBackPressed() {
    // Back on a visible, collapsed filter sheet hides the sheet instead of leaving the screen.
    if (markerFilterSheet.getVisibility() == View.VISIBLE &&
        markerFilterBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
      markerFilterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void showVenueList(View anchor, boolean mapClick) {
    // Only multi-venue builds show the venue list; otherwise the request is ignored.
    if (App.isMultiVenue()) {
      super.showVenueList(anchor, mapClick);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    if (resultCode == Activity.RESULT_OK && intent != null) {

      // A returned place id replaces the current one, and the camera is re-targeted once the map
      // is available.
      id = intent.getStringExtra(ZOOM_MAP);

      getMapFragment().getMapAsync(new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap) {
          map = googleMap;
          MapOverlay overlay = null;
          // Without a default arena, passing the first overlay makes the fallback view use
          // defaultArenaZoom instead of defaultAllLocationZoom.
          if (defaultArena == null && !mapOverlays.isEmpty()) {
            overlay = mapOverlays.get(0);
          }
          zoomMapToPlaceOrDefault(id, overlay, true);
        }
      });
    }
  }

  @Override
  protected void finishTransition() {
    finish();
    overridePendingTransition(0, R.anim.push_out_right);
  }

  @Override
  public void onInsetsChanged(Rect rect) {
    // Move the toolbar to below the status bar.
    if (toolbar != null) {
      // The toolbar's top margin takes the top inset so it sits below the status bar; rect.top is
      // restored to its incoming value before returning.
      ViewGroup.MarginLayoutParams layoutParams =
          (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
      layoutParams.topMargin = rect.top;
      int top = rect.top;
      rect.top += toolbar.getHeight();
      toolbar.setLayoutParams(layoutParams);
      rect.top = top;
    }
  }

  @Override
  public void onCameraMove() {
    // The first camera move adds parking overlays, and in single-venue mode arena overlays too; in
    // multi-venue mode onMapLoaded adds arena overlays instead.
    if (initialLoad) {
      addParkingOverlays();

      if (!App.isMultiVenue()) {
        addArenaOverlays();
      }
      initialLoad = false;
    }

    cameraPosition = map.getCameraPosition();

    AppLogger.verbose("Zoom: %f   Lat: %f   Lng: %f",
        cameraPosition.zoom,
        cameraPosition.target.latitude,
        cameraPosition.target.longitude
    );

    showHideMarkers(cameraPosition);
  }

  /**
   * Applies zoom-based visibility to every arena, place and section marker and sets overlay
   * opacity; a null position falls back to the map's current camera, and if that is unavailable
   * nothing changes.
   */
  private void showHideMarkers(CameraPosition position) {

    if (position == null && map != null) {
      position = map.getCameraPosition();
    }

    if (position == null) {
      AppLogger.warn("CameraPosition is NULL  ->  showHideMarkers( ... )!");
      return;
    }

    // Hidden at zoom 16.5 and above; for example, zoom 16 shows arena markers and zoom 17 hides
    // them.
    boolean isArnVisisble = !arenaMarkers.isEmpty() && position.zoom < ZOOM_LEVEL_SHOW_ALL_ARENAS_MARKER_THRESHOLD;

    if (!arenaMarkers.isEmpty()) {
      for (Marker marker : arenaMarkers) {
        marker.setVisible(isArnVisisble);
      }
    }

    for (PlaceMarker placeMarker : placesToMarkers.values()) {
      Marker marker = placeMarker.getMarker();
      // A place marker needs both its subtype's zoom threshold reached and its filter flag on; for
      // example, threshold 15 at zoom 14 hides it even when the flag is on.
      boolean isVisible = position.zoom >= placeMarker.getZoomThreshold() && placeMarker.isVisible();
      marker.setVisible(isVisible);
    }

    if (sectionMarkers != null && !sectionMarkers.isEmpty()) {

      for (Marker marker : sectionMarkers) {
        marker.setVisible(position.zoom >= ZOOM_LEVEL_SECTION_MARKER_THRESHOLD);
      }
    }

    for (MapOverlay mapOverlay : mapOverlays) {
      // Overlays not yet added to the map have no ground overlay and are skipped.
      if (mapOverlay.getGroundOverlay() == null) {
        continue;
      }

      mapOverlay.setOverlayOpacity(position.zoom);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Cleared on any result so a later enableMyLocation may ask again.
    permissionRequested = false;

    switch (requestCode) {
      // Request location data
      case ACCESS_LOCATION_DATA_PERMISSION_REQUEST:
        // Once granted, the location layer is enabled and geofence membership is rechecked.
        if (UiUtil.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION)) {
          enableMyLocation();
          getMainApplication().checkInsideOfExistingGeofences();
        } else {
          AppLogger.info("Location permission denied.");
        }
        break;
      default:
        AppLogger.warn("Unknown Permission Request. Request Code: %d", requestCode);
        break;
    }
  }

  private void setupMarkerFilterSheet() {
    preparePlaceTypeList();
    setupMarkerFilterBehavior();
    setupMarkerFilterList();
  }

  private boolean shouldShowMarkerFilter() {
    return places.size() > 0;
  }

  /**
   * Collects the distinct known subtypes of loaded places for the filter list; a HashSet drops
   * duplicates and gives no fixed order, and unknown subtypes are dropped.
   */
  private void preparePlaceTypeList() {
    Set<PlaceSubTypeEnum> uniquePlaceSubTypes = new HashSet<>();

    for (Place place : places) {
      PlaceSubTypeEnum placeSubTypeEnum = PlaceSubTypeEnum.fromString(place.getSubType());
      if (placeSubTypeEnum != null) {
        uniquePlaceSubTypes.add(placeSubTypeEnum);
      }
    }

    placeTypes = new ArrayList<>(uniquePlaceSubTypes);
  }

  private void setupMarkerFilterBehavior() {
    markerFilterBehavior = BottomSheetBehavior.from(markerFilterSheet);

    // Hiding an INVISIBLE sheet makes it visible and collapses it, which is how
    // showHideMarkerFilterSheet reveals the sheet on first use.
    markerFilterBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override
      public void onStateChanged(@NonNull View bottomSheet, int newState) {
        switch (newState) {
          case BottomSheetBehavior.STATE_HIDDEN:
            AppLogger.info("Marker Filter Sheet State: Hidden");

            if (markerFilterSheet.getVisibility() == View.INVISIBLE) {
              markerFilterSheet.setVisibility(View.VISIBLE);
              markerFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            break;

          case BottomSheetBehavior.STATE_COLLAPSED:
            AppLogger.info("Marker Filter Sheet State: Collapsed");
            break;
        }
      }

      @Override
      public void onSlide(@NonNull View bottomSheet, float slideOffset) {

      }
    });

    setupMarkerFilterSheetHeight();
  }

  private void setupMarkerFilterList() {
    MapMarkerFilterAdapter adapter = new MapMarkerFilterAdapter(placeTypes, this);
    markerFilterList.setLayoutManager(new LinearLayoutManager(this));
    markerFilterList.setHasFixedSize(true);
    markerFilterList.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider, false, false));
    markerFilterList.setAdapter(adapter);
  }

  private void setupMarkerFilterSheetHeight() {
    ViewGroup.LayoutParams markerFilterSheetLayoutParams = markerFilterSheet.getLayoutParams();
    // Sheet and peek height are both half the usable height; for example, 1920 px minus a 72 px
    // status bar gives 1848, so 924 px.
    markerFilterSheetLayoutParams.height = getDeviceScreenHeight() / 2;

    markerFilterSheet.setLayoutParams(markerFilterSheetLayoutParams);
    markerFilterBehavior.setPeekHeight(getDeviceScreenHeight() / 2);
  }

  private int getDeviceScreenHeight() {
    return getResources().getDisplayMetrics().heightPixels - getStatusBarHeight();
  }

  public int getStatusBarHeight() {
    int statusBarHeight = 0;
    // Looks up the platform dimension by name; when it is not found the id is 0 and the height
    // stays 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    }

    return statusBarHeight;
  }

  private void showHideMarkerFilterSheet() {
    // While the sheet is still INVISIBLE, asking for HIDDEN lets the sheet callback make it
    // visible and collapse it.
    if (markerFilterSheet.getVisibility() == View.INVISIBLE) {
      markerFilterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    } else {
      // After that, each tap toggles between hidden and collapsed and logs whether the sheet
      // opened.
      if (markerFilterBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
        RemoteLogger.logMapMarkerFilterIconTapEvent(true);
        markerFilterBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
      } else {
        RemoteLogger.logMapMarkerFilterIconTapEvent(false);
        markerFilterBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
      }
    }
  }

  private void setupAd() {
    DfpConfiguration config = App.dataService().fetchDfpConfiguration();
    School school = App.dataService().fetchSchool();
    boolean disableStaticSponsors = false;
    // A null flag from the school record counts as false.
    if (school.getDisableStaticSponsors() != null) {
      disableStaticSponsors = school.getDisableStaticSponsors().booleanValue();
    }

    // The ad-server ad is used only when that feature is enabled, a configuration exists and
    // static sponsors are disabled; otherwise the static sponsor ad is shown.
    if ((EnabledFeaturesUtil.isDfpEnabled(school)) && config != null && disableStaticSponsors) {
      // Falls back to the default ad server when no map-footer server is configured.
      if (Strings.isNullOrEmpty(config.getMapFooterDfpServer(this))) {
        mapDfpAd.init(config.getDefaultDfpServer(this));
      } else {
        mapDfpAd.init(config.getMapFooterDfpServer(this));
      }

      mapDfpAd.bind();
      mapDfpAd.setVisibility(View.VISIBLE);

    } else {
      this.mapStaticAd.setupAd("MAP");
      mapStaticAd.setActive(true);
    }
  }

  /**
   * Sets defaultCenterZoom and defaultCenterPoint from the overlay whose arena order equals the
   * venue index. A negative index, or one with no matching overlay, resets to the all-locations
   * zoom and the resource centre when the index is 0 or below, and keeps the current values when
   * it is above 0.
   */
  private void setOverlayDefaults(int venueMenuSelectedItemIndex) {

    // Selecting the ALL_LOCATIONS entry uses the all-locations zoom, which the steps below may
    // still override.
    if  (defaultArena != null && defaultArena.getId().equals("ALL_LOCATIONS")) {
      defaultCenterZoom = defaultAllLocationZoom;
    }

    // An index above the overlay count leaves the defaults unchanged; for example, index 3 with 2
    // overlays returns here.
    if (mapOverlays == null || mapOverlays.size() < venueMenuSelectedItemIndex) { return; }

    MapOverlay mapOverlay = getMapOverlayByArenaOrder(venueMenuSelectedItemIndex);

    if (venueMenuSelectedItemIndex < 0 || mapOverlay == null) {

      if (venueMenuSelectedItemIndex > 0) { return; }

      defaultCenterZoom = defaultAllLocationZoom;
      defaultCenterPoint = UiUtil.createLatLng(
          getString(R.string.defaultCenterLat),
          getString(R.string.defaultCenterLng));

      return;
    }

    defaultCenterZoom = mapOverlay.getDefaultZoom();
    defaultCenterPoint = mapOverlay.getCenterLatLng();
  }

  private void addArenaMarker() {
    if (map == null || arenaItems == null || arenaItems.isEmpty()) {
      return;
    }

    // The ALL_LOCATIONS entry has no map position, so it gets no marker.
    for (ArenaItem item : arenaItems) {

      if (item.getId().equals("ALL_LOCATIONS")) {
        continue;
      }

      int resource = item.getMapIconResId();
      int labelResource = item.getMapLabelIconResId();

      Marker marker = map.addMarker(new MarkerOptions().infoWindowAnchor(INFO_WINDOW_ANCHOR_X, INFO_WINDOW_ANCHOR_Y)
          .position(item.getArena().getLatLng())
          .title(item.getName())
          .icon(BitmapDescriptorFactory.fromResource(resource))
      );

      BaseMarker arenaMarker = ArenaMarker.builder()
          .marker(marker)
          .name(item.getName())
          .description(item.getArena().getDescription())
          .position(item.getArena().getLatLng())
          .markerResourceId(resource)
          .markerLabelResourceId(labelResource)
          .build();

      // Registered both for info window lookup by marker id and for zoom-based visibility in
      // showHideMarkers.
      placesByMarkerId.put(marker.getId(), arenaMarker);
      arenaMarkers.add(marker);
    }
  }

  /**
   * Adds the overlay's image stretched over its bounds and returns the handle, which the caller
   * stores on the MapOverlay.
   */
  private GroundOverlay addMapGroundOverlay(MapOverlay mapOverlay) {
    return map.addGroundOverlay(new GroundOverlayOptions()
        .image(BitmapDescriptorFactory.fromResource(mapOverlay.getMapOverlayRes()))
        .positionFromBounds(mapOverlay.getLatLngBounds()));
  }

  private void addSectionMarker() {
    //Add a Marker for the users' section.
    for (ArenaItem item : arenaItems) {
      if (item.getId().equals("ALL_LOCATIONS")) {
        continue;
      }

      Section section = null;
      // The saved section for each arena, if any, gets a marker; arenas without a saved section or
      // whose section has no location are skipped.
      String sectionId = UiUtil.getCurrentSection(this, item.getId());
      if(sectionId != null) {
        section = App.dataService().fetchSection(sectionId);
      }

      if (section != null && section.getLocation() != null) {
        LatLng position = section.getLocation();

        Marker marker = map.addMarker(new MarkerOptions().infoWindowAnchor(INFO_WINDOW_ANCHOR_X, INFO_WINDOW_ANCHOR_Y)
            .position(position)
            .title("Your Section: " + ModelUtil.valueOf(section.getName()))
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.mm_section))
        );

        sectionMarkers.add(marker);
      }
    }
  }

  /**
   * Tries in order: a known place id centres on that place at defaultPlaceZoom without animation
   * and opens its info window; multi-venue with a default arena centres on the arena; more than
   * two arena entries fit defaultZoomBounds; otherwise defaultCenterPoint at the arena or
   * all-locations zoom, depending on whether an overlay was passed.
   */
  private void zoomMapToPlaceOrDefault(String id, MapOverlay overlay, boolean animate) {
    if (!TextUtils.isEmpty(id) && placesToMarkers.containsKey(id)) {
      PlaceMarker marker = placesToMarkers.get(id);

      if (marker != null) {
        AppLogger.debug("name: %s", marker.getName());
        moveCamera(marker.getPosition(), defaultPlaceZoom, false);
        marker.getMarker().showInfoWindow();
      }
    } else {
      if (App.isMultiVenue() && defaultArena != null) {
        moveCamera(defaultArena.getLatLng(), defaultArenaZoom, animate);
      } else {
        if (defaultZoomBounds != null && arenaItems.size() > 2) {
          moveCamera(defaultZoomBounds, animate);
        } else {
          moveCamera(defaultCenterPoint, overlay != null ? defaultArenaZoom : defaultAllLocationZoom, animate);
        }
      }
    }
  }

  /**
   * Parking overlays are those with arena order -1.
   */
  private void addParkingOverlays() {
    for (MapOverlay mapOverlay : mapOverlays) {
      if (mapOverlay.getArenaOrder() != -1) {
        continue;
      }
      mapOverlay.setGroundOverlay(addMapGroundOverlay(mapOverlay));
    }
  }

  /**
   * Arena overlays are those with any arena order other than -1.
   */
  private void addArenaOverlays() {
    for (MapOverlay mapOverlay : mapOverlays) {
      if (mapOverlay.getArenaOrder() == -1) {
        continue;
      }
      mapOverlay.setGroundOverlay(addMapGroundOverlay(mapOverlay));
    }
  }

  /**
   * Creates one marker per place with a known subtype and a location; others are skipped and
   * absent from both lookup maps.
   */
  private void addMarkers() {
    for (Place place : places) {

      PlaceSubTypeEnum placeSubTypeEnum = PlaceSubTypeEnum.fromString(place.getSubType());
      if (placeSubTypeEnum != null && place.getLocation() != null) {
        LatLng location = place.getLocation();

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(placeSubTypeEnum.getIconResourceId());

        MarkerOptions markerOptions =
            new MarkerOptions().title(ModelUtil.valueOf(ModelUtil.valueOf(place.getName())))
                         .icon(bitmapDescriptor)
                         .infoWindowAnchor(INFO_WINDOW_ANCHOR_X, INFO_WINDOW_ANCHOR_Y)
                         .position(location);

        if (!Strings.isNullOrEmpty(place.getDescription())) {
          markerOptions.snippet(place.getDescription());
        }

        Marker marker = map.addMarker(markerOptions);
        PlaceMarker placeMarker = PlaceMarker.builder()
            .placeId(place.getId())
            .name(ModelUtil.valueOf(place.getName()))
            .description(ModelUtil.valueOf(place.getDescription()))
            .position(location)
            .placeType(placeSubTypeEnum)
            .marker(marker)
            .visible(placeSubTypeEnum.isVisibleOnMap())
            .zoomThreshold(UiUtil.getFloatFromDimen(this, placeSubTypeEnum.getZoomThresholdResourceId()))
            .arenaId(place.getArenaId())
            .showDirections(place.getShowDirections())
            .build();

        placesByMarkerId.put(marker.getId(), placeMarker);
        placesToMarkers.put(place.getId(), placeMarker);
      }
    }
  }

  /**
   * Info windows and their clicks resolve markers through placesByMarkerId, so it must already
   * hold the current markers.
   */
  private void setupInfoWindows() {
    map.setInfoWindowAdapter(new PlaceInfoWindowAdapter(this, placesByMarkerId));
    map.setOnInfoWindowClickListener(new PlaceInfoWindowClickListener(this, placesByMarkerId));

    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {

        BaseMarker element = placesByMarkerId.get(marker.getId());
        if (element instanceof PlaceMarker) {
          RemoteLogger.logMapMarkerTapEvent((PlaceMarker) element);
        }
        // Returning false keeps the default marker behaviour, centring on the marker and opening
        // its info window.
        return false;
      }
    });
  }

  /**
   * Moves the map camera to the given position and zoom.
   */
  private void moveCamera(LatLng latLng, float zoom, boolean animate) {
    if (animate) {
      map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    } else {
      map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }
  }

  /**
   * Passing the display's pixel size lets a bounds update be built without waiting for map layout;
   * the padding keeps edge points off the border.
   */
  private void moveCamera(LatLngBounds latLngBounds, boolean animate) {

    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);

    if (animate) {
      map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,
          metrics.widthPixels,
          metrics.heightPixels,
          getResources().getDimensionPixelOffset(R.dimen.default_map_padding)));
    } else {
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds,
          metrics.widthPixels,
          metrics.heightPixels,
          getResources().getDimensionPixelOffset(R.dimen.default_map_padding)));
    }
  }

  /**
   * Gets the {@link SupportMapFragment}.
   * @return The fragment.
   */
  private SupportMapFragment getMapFragment() {
    return (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
  }

  /**
   * Sets the listener for system inset changes.
   */
  private void setInsetListener() {
    mapScrimInset.setOnInsetsCallback(this);
  }

  /**
   * Enables the my-location layer, requesting the location permission if needed.
   */
  private void enableMyLocation() {
    // From API 23 the runtime permission is checked first and requested when missing; older
    // versions enable the layer directly.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
      if (!UiUtil.isPermissionEnabled(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        requestLocationPermission();
      } else if (map != null){
        map.setMyLocationEnabled(true);
      }
    } else {
      map.setMyLocationEnabled(true);
    }
  }

  /**
   * Requests Location permission once.
   */
  private void requestLocationPermission() {
    // The flag stops repeated prompts while a request is pending; onRequestPermissionsResult
    // clears it.
    if (!permissionRequested) {
      ActivityCompat.requestPermissions(this,
          new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
          ACCESS_LOCATION_DATA_PERMISSION_REQUEST);
      permissionRequested = true;
    }
  }

  /**
   * Sets up the action bar and locks the navigation drawer closed.
   */
  private void setupActionBar() {
    ActionBar actionBar = getSupportActionBar();

    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_up);
      actionBar.setTitle(R.string.map_title);

      // The drawer is locked closed on this screen; toolbar menu taps go to onOptionsItemSelected.
      drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

      if (toolbar != null) {
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
          @Override
          public boolean onMenuItemClick(MenuItem item) {
            return MapActivity.this.onOptionsItemSelected(item);
          }
        });
      }
    } else {
      setTitle(null);
    }
  }

  private IntentFilter getIntentFilter() {
    return new IntentFilter("DATALOAD_UPDATE");
  }

  /**
   * Returns the first overlay with the given arena order, or null when there is none or the list
   * is empty.
   */
  private MapOverlay getMapOverlayByArenaOrder(int arenaOrder) {
    MapOverlay mapOverlay = null;

    if (mapOverlays == null || mapOverlays.isEmpty()) {
      return null;
    }

    for (MapOverlay mapOverlayElement : mapOverlays) {

      if (mapOverlayElement.getArenaOrder() == arenaOrder) {
        mapOverlay = mapOverlayElement;
        break;
      }

    }

    return mapOverlay;
  }

  /**
   * Draws a circle with the arena's geofence radius, in metres, centred on the arena and drawn at
   * z-index 0.5.
   */
  private void showGeofenceRadius(ArenaItem arenaToCheck) {
    CircleOptions circleOptions = new CircleOptions()
        .center(new LatLng(arenaToCheck.getArena().getLatitude(), arenaToCheck.getArena().getLongitude()))
        .radius(arenaToCheck.getArena().getGeofenceRadius())
        .fillColor(0x1000FF00)
        .strokeColor(0xAA000000)
        .strokeWidth(2)
        .zIndex(0.5f);

    map.addCircle(circleOptions);
  }

  @Override
  public void onFilterSelect(PlaceSubTypeEnum filterSelected) {

    // Only place markers of the selected subtype take the subtype's visibility flag; arena markers
    // are left alone.
    for (BaseMarker baseMarker : placesByMarkerId.values()) {
      if (baseMarker instanceof PlaceMarker) {
        PlaceMarker placeMarker = (PlaceMarker) baseMarker;

        if (placeMarker.getPlaceType().equals(filterSelected)) {
          placeMarker.setVisible(filterSelected.isVisibleOnMap());
        }
      }
    }

    // Reapplies visibility at the current camera, so a turned-on type appears only where its zoom
    // threshold is met.
    showHideMarkers(null);

  }

  @Override
  public void onMapLoaded() {
    AppLogger.debug("Map Loaded.");
    // In multi-venue mode arena overlays are added once the map has loaded, not on the first
    // camera move.
    if (App.isMultiVenue()) {
      addArenaOverlays();
    }
  }

  @Override
  public void onSuccess() {
    // Lookup maps and section markers are emptied before the reload so they only refer to the new
    // markers.
    placesByMarkerId.clear();
    placesToMarkers.clear();

    places = App.dataService().fetchAllPlacesWithLocation("type", Sort.ASCENDING);

    sectionMarkers.clear();

    preparePlaceTypeList();

    // With no map yet, only the data is refreshed; the map-ready callback builds markers from the
    // new places.
    if (map == null) {
      return;
    }
    // map.clear removes all markers and ground overlays, so overlays are re-added below along with
    // the markers.
    map.clear();
    addMarkers();
    addSectionMarker();

    addArenaMarker();
    setupInfoWindows();
    addParkingOverlays();

    // In single-venue mode before the first camera move, arena overlays are left for onCameraMove
    // to add.
    if (App.isMultiVenue() || !initialLoad) {
      addArenaOverlays();
    }

    showHideMarkers(cameraPosition);
  }

  @Override
  public void onFailure(String errorMessage) {
    // The existing markers stay on the map when the call fails.
    Toast.makeText(this, "Unable to fetch places at this time", Toast.LENGTH_LONG).show();
  }

  @Override
  public void onUpdate(String update) {}
}
