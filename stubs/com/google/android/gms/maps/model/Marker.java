/*
 * Stand-in for the Google Maps Android API's marker (see com.google.android.gms.maps.GoogleMap):
 * its id, options and visibility; the stand-in map shows it as a label and opens its info window.
 */
package com.google.android.gms.maps.model;

import android.view.View;

import java.util.function.Consumer;

public final class Marker {

    private final String id;
    private final MarkerOptions options;
    private final View label;
    private final Consumer<Marker> infoWindowOpener;

    public Marker(String id, MarkerOptions options, View label, Consumer<Marker> infoWindowOpener) {
        this.id = id;
        this.options = options;
        this.label = label;
        this.infoWindowOpener = infoWindowOpener;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setVisible(boolean visible) {
        label.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showInfoWindow() {
        infoWindowOpener.accept(this);
    }
}
