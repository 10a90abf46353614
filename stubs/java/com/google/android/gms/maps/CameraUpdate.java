/*
 * Stand-in for com.google.android.gms.maps.CameraUpdate (Google Play services maps), which needs the Google
 * Play services app. What it really does: holds the target and zoom that GoogleMap.moveCamera takes over.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
