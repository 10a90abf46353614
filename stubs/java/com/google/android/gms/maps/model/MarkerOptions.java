/*
 * Stand-in for com.google.android.gms.maps.model.MarkerOptions (Google Play services maps), which needs the
 * Google Play services app. What it really does: holds the position and title GoogleMap.addMarker copies into
 * its Marker.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    private String title;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
