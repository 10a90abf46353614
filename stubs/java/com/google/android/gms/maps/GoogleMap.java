/*
 * Stand-in for com.google.android.gms.maps.GoogleMap (Google Play services maps), which needs the Google Play
 * services app. What it really does: keeps the markers added and the last camera position moved to (target
 * (0,0) at zoom 0 before any move), and shows the markers' titles, one a line, as the text of its fragment's
 * view. getMarkers is not in the real API; it is here so tests can read the markers.
 */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 0f);
    private TextView view;

    GoogleMap() {
    }

    void setView(TextView view) {
        this.view = view;
        showTitles();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), options.getTitle());
        markers.add(marker);
        showTitles();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = new CameraPosition(update.target, update.zoom);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public List<Marker> getMarkers() {
        return markers;
    }

    private void showTitles() {
        if (view == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (Marker marker : markers) {
            if (marker.getTitle() != null) {
                text.append(text.length() == 0 ? "" : "\n").append(marker.getTitle());
            }
        }
        view.setText(text);
    }
}
