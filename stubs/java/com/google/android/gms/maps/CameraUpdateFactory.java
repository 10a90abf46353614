/*
 * Stand-in for com.google.android.gms.maps.CameraUpdateFactory (Google Play services maps), which needs the
 * Google Play services app. What it really does: makes a CameraUpdate holding the given target and zoom.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
