/*
 * Stand-in for com.google.android.gms.maps.model.Marker (Google Play services maps), which needs the Google
 * Play services app. What it really does: holds the position and title it was added with (GoogleMap keeps it).
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final LatLng position;
    private final String title;

    public Marker(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
