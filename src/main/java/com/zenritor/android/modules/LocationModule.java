/*
 * Obtains a single device location for the activity, either from listener callbacks or from the
 * providers' last known fixes. When location permission is held, the constructor registers for
 * network and GPS updates; otherwise it asks the activity for permission. The first callback
 * stores its fix and unregisters. getLocation prefers that stored fix, falls back to the last
 * known GPS and then network locations, and also unregisters once it has a location.
 */
package com.zenritor.android.modules;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.zenritor.android.activities.ExperienceWebViewActivity;

public class LocationModule implements LocationListener {

    private ExperienceWebViewActivity activity;

    Context context;
    LocationManager locationManager;
    private Location lastLocation;

    public LocationModule( Context context ) {
        this.context = context;
        // The context must be an ExperienceWebViewActivity, which supplies the permission check
        // and the permission request.
        activity = (ExperienceWebViewActivity) context;
        locationManager = (LocationManager) context.getSystemService( Context.LOCATION_SERVICE );

        if( activity.hasLocationPermission() ) {

            if( locationManager.getAllProviders().contains( LocationManager.NETWORK_PROVIDER ) ) {
                // A minimum time and distance of 0 ask for every update, and each provider is
                // registered only if the device lists it.
                locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 0, 0, this );
            }

            if( locationManager.getAllProviders().contains( LocationManager.GPS_PROVIDER ) ) {
                locationManager.requestLocationUpdates( LocationManager.GPS_PROVIDER, 0, 0, this );
            }
        }else {
            // Updates are requested only in this constructor, so if permission is granted later,
            // this instance relies on last known fixes alone.
            activity.requestLocationPermission();
        }
    }

    public Location getLocation() {
        Location location;
        if( activity.hasLocationPermission() ) {
            Location gpsLocation = locationManager.getLastKnownLocation( LocationManager.GPS_PROVIDER );
            Location networkLocation = locationManager.getLastKnownLocation( LocationManager.NETWORK_PROVIDER );
            // For example, with no callback fix yet, a null GPS fix and a network fix present, the
            // network fix is returned. With neither fix available, null is returned and updates
            // stay registered.
            location = (lastLocation != null) ? lastLocation
                                              : (gpsLocation == null) ? networkLocation : gpsLocation;
            if( location != null ) {
                locationManager.removeUpdates( this );
            }
        }else {
            location = null;
        }
        return location;
    }

    public void stopLocationUpdates() {
        locationManager.removeUpdates( this );
    }

    @Override
    public void onLocationChanged( Location location ) {
        lastLocation = location;
        if( activity.hasLocationPermission() ) {
            locationManager.removeUpdates( this );
        }
    }

    @Override
    public void onStatusChanged( String provider, int status, Bundle extras ) {

    }

    @Override
    public void onProviderEnabled( String provider ) {

    }

    @Override
    public void onProviderDisabled( String provider ) {

    }

}
