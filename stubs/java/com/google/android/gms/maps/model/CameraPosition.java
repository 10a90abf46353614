/*
 * Stand-in for com.google.android.gms.maps.model.CameraPosition (Google Play services maps), which needs the
 * Google Play services app. What it really does: holds the target and zoom GoogleMap.getCameraPosition reports
 * (no tilt or bearing).
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
